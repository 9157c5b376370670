// Stand-in for the app's open-link step on the main screen (renamed navigation.OpenLinkAction): the
// main screen's current tab opens the link through the router.
package navigation;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.gson.YLLink;

public final class OpenLinkAction implements Function1<YLMainActivity, Unit> {
    public final YLLink link;

    public OpenLinkAction(YLLink link) {
        this.link = link;
    }

    @Override
    public Unit invoke(YLMainActivity activity) {
        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        if (tab != null) {
            YLRedirectConfig.Companion.from(tab).fakeEntry(link).build().redirect();
        }
        return Unit.INSTANCE;
    }
}

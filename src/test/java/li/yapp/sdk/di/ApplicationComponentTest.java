/*
 * Checks that the app's generated singleton component hands out the expected objects: the
 * application itself, system services, shared singletons and coroutine dispatchers. It also checks
 * that the activity and fragment child components pass their owner into the permission manager.
 * Both tests read the component straight from the Robolectric application, so each provider
 * checked is the one the running app would use. assertSame tells an object made once from one made
 * on each call. dateTimeProvider is the one provider here checked to give a new object on each
 * get.
 */
package li.yapp.sdk.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlinx.coroutines.Dispatchers;

import li.yapp.sdk.DaggerBaseApplication_HiltComponents_SingletonC;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.model.api.YLRetrofitModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Each module factory hands out its module's object through the app's component. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationComponentTest {
    /**
     * The cast on the next line throws ClassCastException unless this application implements
     * GeneratedComponentManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The cast to the generated component class lets the test read its provider fields, not only
     * its public entry methods.
     */
    private final DaggerBaseApplication_HiltComponents_SingletonC component =
            (DaggerBaseApplication_HiltComponents_SingletonC) ((GeneratedComponentManager<?>) app).generatedComponent();

    @Test
    public void applicationWideFactories() throws Exception {
        // Stores the local server's host in shared preferences before any provider is asked for an
        // object.
        YLAPIUtil.INSTANCE.setHostToSharedPreferences(app, AppServer.shared().host());
        assertSame(app, component.customApplicationProvider.get());
        assertSame(app.getSystemService(Context.ACCOUNT_SERVICE), component.accountManagerProvider.get());
        assertSame(app.getSystemService(Context.DOWNLOAD_SERVICE), component.downloadManagerProvider.get());
        assertSame(app.getResources(), component.resourcesProvider.get());
        assertSame(CookieManager.getInstance(), component.cookieManagerProvider.get());
        assertSame(AnalyticsManager.INSTANCE, component.analyticsManagerProvider.get());
        // provideGson is called directly, so this holds only if the module and the provider both
        // return one shared Gson.
        assertSame(YLRetrofitModule.INSTANCE.provideGson(), component.gsonProvider.get());
        assertSame(YLRetrofitModule.INSTANCE.provideYLAnalyticsService(app), component.ylAnalyticsServiceProvider.get());
        // Two gets give two different objects, so this provider is not cached.
        assertNotSame(component.dateTimeProvider.get(), component.dateTimeProvider.get());
        // The location and settings clients are checked through their context field, which must be
        // the application rather than an activity.
        assertSame(app, component.fusedLocationProviderClientProvider.get().context);
        assertSame(app, component.settingsClientProvider.get().context);
        assertSame(app, component.runtimeCheckerProvider.get().getContext());
        assertSame(app, component.roomProvider.get().getContext());
        // The SKU is written through YLDefaultManager.getInstance and read back through the
        // provider, so both paths must reach the same value.
        YLDefaultManager.getInstance(app).setSku("sku-2");
        assertEquals("sku-2", component.ylDefaultManagerProvider.get().getSku());

        // App-wide objects are made once.
        assertSame(component.roomProvider.get(), component.roomProvider.get());
        assertSame(component.tangerineProvider.get(), component.tangerineProvider.get());
        assertSame(component.coilImageLoaderProvider.get(), component.coilImageLoaderProvider.get());
        // okHttpClient() and ylAdIdManager() are entry methods on the component, and each must
        // return the object its provider field holds.
        assertSame(component.okHttpClient(), component.okHttpClientProvider.get());
        assertSame(component.ylAdIdManager(), component.ylAdIdManagerProvider.get());
        assertSame(component.applicationCoroutineScopeProvider.get(), component.applicationCoroutineScopeProvider.get());

        // The dispatchers are compared with the kotlinx globals, so the component must hand those
        // out and not dispatchers of its own.
        assertSame(Dispatchers.getDefault(), component.defaultDispatcherProvider.get());
        assertSame(Dispatchers.getIO(), component.ioDispatcherProvider.get());
        assertSame(Dispatchers.getMain(), component.mainDispatcherProvider.get());
    }

    @Test
    public void activityAndFragmentFactories() {
        // Robolectric's setup() takes the activity through create, start and resume before its
        // component is built.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each activityComponent call builds a child component for the given activity, and its
        // permission manager must hold that activity.
        assertSame(activity, component.activityComponent(activity).permissionManagerProvider.get().getActivity());
        Fragment fragment = new Fragment();
        // A fragment attached to no activity is enough, because only the object passed in is
        // compared.
        assertSame(fragment, component.fragmentComponent(fragment).permissionManagerProvider.get().getFragment());
    }
}

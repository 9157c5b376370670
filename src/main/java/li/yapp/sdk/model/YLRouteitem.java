package li.yapp.sdk.model;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A route of the main screen: one tab's title, icon and the fragment class that shows it.
 */
public class YLRouteitem {
    private String title;
    private String iconUrl;
    private int icon;
    private String filterType;
    private Class<? extends Fragment> clss;
    private String entry;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /** The bundled icon resource, or 0 when the icon comes from the URL. */
    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setClss(Class<? extends Fragment> clss) {
        this.clss = clss;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    /**
     * A new instance of the route's fragment class with {@code bundle} and the entry as its arguments, or null
     * when the route has no class.
     */
    public Fragment getFragment(Bundle bundle) {
        // A route without a class yields no fragment and leaves the bundle untouched.
        if (clss == null) {
            return null;
        }
        Fragment fragment;
        try {
            // The class needs a no-argument constructor it can call. Any reflection failure
            // becomes an IllegalStateException naming the class.
            fragment = clss.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clss.getName(), e);
        }
        if (entry != null) {
            // The caller's bundle itself gains the href and becomes the arguments. With a null
            // entry, any href already in it stays.
            bundle.putString(YLRedirectConfig.ARGUMENT_HREF, entry);
        }
        fragment.setArguments(bundle);
        return fragment;
    }
}

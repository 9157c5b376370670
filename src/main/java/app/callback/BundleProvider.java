package app.callback;

import androidx.media3.common.util.ListenerSet;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersion;

import java.util.Set;

public final class BundleProvider implements ListenerSet.Event, ComponentFactory {

    public BundleProvider(PlaybackListener.EventInfo eventInfo, int i) {
    }

    public BundleProvider() {
    }

    @Override
    public Object create(ComponentContainer container) {
        // components holds every LibraryVersion the container provides. It is handed to the new publisher.
        Set components = container.setOf(LibraryVersion.class);
        // Lazily creates the shared instance with double-checked locking.
        GlobalLibraryVersionRegistrar instance = GlobalLibraryVersionRegistrar.INSTANCE;
        if (instance == null) {
            synchronized (GlobalLibraryVersionRegistrar.class) {
                // Read again under the lock, since another thread may have set the instance after
                // the first check.
                instance = GlobalLibraryVersionRegistrar.INSTANCE;
                if (instance == null) {
                    instance = new GlobalLibraryVersionRegistrar();
                    GlobalLibraryVersionRegistrar.INSTANCE = instance;
                }
            }
        }
        // Each call returns a new publisher, but all of them share the one registrar.
        return new DefaultUserAgentPublisher(components, instance);
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}

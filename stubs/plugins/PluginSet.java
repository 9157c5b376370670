// Stand-in for the renamed plugin set plugins.PluginSet: the plugins bound in a container.
package plugins;

import java.util.Set;

public final class PluginSet {
    public final Set<Plugin> plugins;

    public PluginSet(Set<Plugin> plugins) {
        this.plugins = plugins;
    }

    public interface Plugin {
    }
}

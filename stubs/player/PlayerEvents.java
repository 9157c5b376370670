// Stand-in for Media3's player listener (renamed player.PlayerEvents, not served).
package player;

import java.util.Set;

public final class PlayerEvents {
    private PlayerEvents() {
    }

    public interface Listener {
        void onAvailableCommandsChanged(Set<Integer> availableCommands);
    }
}

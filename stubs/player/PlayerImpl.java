// Stand-in for Media3's player implementation (renamed player.PlayerImpl, not served): keeps the
// commands it offers.
package player;

import java.util.Set;

public final class PlayerImpl {
    private final Set<Integer> availableCommands;

    public PlayerImpl(Set<Integer> availableCommands) {
        this.availableCommands = availableCommands;
    }

    public Set<Integer> getAvailableCommands() {
        return availableCommands;
    }
}

// Stand-in for ML Kit's logged scanner options (shortened name).
package proto;

public final class OptionsInfo {
    public final int options;

    public OptionsInfo(OptionsInfoBuilder builder) {
        this.options = builder.options;
    }
}

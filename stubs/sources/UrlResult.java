// Stand-in for the renamed URL result sources.UrlResult: the callback a URL is emitted to.
package sources;

public final class UrlResult {
    private UrlResult() {
    }

    public interface Emitter {
        void emit(String url);
    }
}

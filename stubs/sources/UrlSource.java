// Stand-in for the renamed URL source sources.UrlSource: sends the URL of its file to a callback.
package sources;

public interface UrlSource {
    void sendFileUrl(UrlResult.Emitter callback);
}

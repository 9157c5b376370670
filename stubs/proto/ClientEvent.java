// Stand-in for ML Kit's logged client event (shortened name).
package proto;

public final class ClientEvent {
    public final ScanDetails details;
    public final int errorCode;

    public ClientEvent(ScanDetails details, int errorCode) {
        this.details = details;
        this.errorCode = errorCode;
    }
}

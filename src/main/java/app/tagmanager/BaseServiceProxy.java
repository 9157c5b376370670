package app.tagmanager;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client side of a remote service: the remote binder and the interface descriptor it serves.
 */
public class BaseServiceProxy implements IInterface {
    private final IBinder remote;
    final String descriptor;

    public BaseServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        // Returns the remote binder given at construction, not this proxy.
        return remote;
    }
}

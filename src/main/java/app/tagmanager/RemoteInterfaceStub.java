/*
 * Registers itself as the local interface for a descriptor, and routes incoming binder
 * transactions to handleTransaction after interface checks.
 */
package app.tagmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceStub extends Binder implements IInterface {
  public RemoteInterfaceStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  public boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
    throw new NullPointerException();
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above LAST_CALL_TRANSACTION are system transactions that Binder answers first.
    // Ordinary codes must carry this stub's interface token, or enforceInterface throws. The base
    // handleTransaction throws, so calls reaching it fail unless it is overridden.
    if (code > IBinder.LAST_CALL_TRANSACTION) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      data.enforceInterface(getInterfaceDescriptor());
    }

    return handleTransaction(code, data, reply);
  }
}

package app.tagmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteInterfaceStubTest {
    private static final String DESCRIPTOR =
            "com.google.android.gms.analytics.internal.IAnalyticsService";

    /** Answers every call by doubling the int it reads. */
    private static final class DoublingStub extends RemoteInterfaceStub {
        DoublingStub() {
            // The descriptor is the token callers must send for user-range codes.
            super(DESCRIPTOR);
        }

        @Override
        public boolean handleTransaction(int code, Parcel data, Parcel reply) {
            // The reply starts with the no-exception header because the caller reads it before the
            // result.
            reply.writeNoException();
            reply.writeInt(data.readInt() * 2);
            return true;
        }
    }

    /** Calls the binder the way an AIDL proxy does and returns the int in the reply. */
    private static int call(IBinder binder, int code, String token, int arg) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // A null token leaves out the interface header, for codes that skip the check.
            if (token != null) {
                data.writeInterfaceToken(token);
            }
            data.writeInt(arg);
            // Rewind so the stub reads from the start.
            data.setDataPosition(0);
            assertTrue(binder.transact(code, data, reply, 0));
            // Exceptions thrown by the stub come back in the reply, as across processes.
            reply.readException();
            return reply.readInt();
        } finally {
            // Parcels come from a pool and go back even when an assertion fails.
            data.recycle();
            reply.recycle();
        }
    }

    @Test
    public void proxyCallReachesStubUnderAnalyticsDescriptor() throws Exception {
        DoublingStub stub = new DoublingStub();
        IBinder binder = new AnalyticsServiceProxy(stub).asBinder();
        // In process, queryLocalInterface returns the stub itself, so callers can skip the Parcel
        // round trip.
        assertSame(stub, binder.queryLocalInterface(DESCRIPTOR));
        assertEquals(42, call(binder, 1, DESCRIPTOR, 21));
    }

    @Test
    public void interfaceCheckAppliesOnlyToUserCodes() throws Exception {
        DoublingStub stub = new DoublingStub();
        // A user-range code with the wrong token fails the interface check.
        assertThrows(SecurityException.class, () -> call(stub, 1, "other.Interface", 21));
        // A system-range code Binder does not handle skips the check.
        assertEquals(42, call(stub, 0x7000000, null, 21));
        // The base class has no transactions of its own.
        assertThrows(NullPointerException.class,
                () -> call(new RemoteInterfaceStub(DESCRIPTOR), 1, DESCRIPTOR, 0));
    }
}

/*
 * Defines a Binder interface for sending an int result code and an optional Bundle to another
 * process. Stub runs on the receiving side: it checks the interface token, reads the code, then a
 * presence flag, then the Bundle, and calls onResult. Proxy runs on the sending side and writes
 * the same fields in the same order. Both sides must agree on the descriptor and on transaction
 * code 1, or calls fail or are misread.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Bare-bones result callback shared between processes. */
public interface ResultCallback extends IInterface {
    /**
     * Each '$' is replaced with '.' to build the dotted descriptor. Proxy writes this token and
     * Stub checks it, so both sides must produce the same string.
     */
    static final String descriptor = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void onResult(int resultCode, Bundle resultData) throws RemoteException;

    public static abstract class Stub extends Binder implements ResultCallback {

        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = ResultCallback.descriptor;
            // Only user call codes carry an interface token. INTERFACE_TRANSACTION has none, so it
            // is answered without the check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            } else if (code == 1) {
                int _arg0 = data.readInt();
                Bundle _arg1;
                // An int flag comes before the Bundle: 0 means null and anything else means a
                // parceled Bundle follows. This matches the 0/1 marker Proxy writes.
                if (0 != data.readInt()) {
                    _arg1 = Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg1 = null;
                }
                onResult(_arg0, _arg1);
                return true;
            }
            // Codes other than the interface query and code 1 go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static final class Proxy implements ResultCallback {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResult(int resultCode, Bundle resultData) throws RemoteException {
                Parcel data = Parcel.obtain();
                String descriptor = ResultCallback.descriptor;
                try {
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The call is one-way with a null reply parcel, so the caller does not wait
                    // for onResult to run and reads nothing back.
                    remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling happens in finally, so the parcel goes back to the pool even when
                    // transact throws.
                    data.recycle();
                }
            }

        }
    }
}

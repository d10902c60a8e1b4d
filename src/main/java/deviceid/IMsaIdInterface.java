/*
 * Binder client that reads a device identifier string from a remote service through transaction 1,
 * with no arguments. asInterface returns a same-process implementation or a Proxy. When the remote
 * side does not handle the call, the Proxy can hand it to a shared default implementation.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMsaIdInterface extends IInterface {

    public abstract static class Stub extends Binder implements IMsaIdInterface {
        private static final String DESCRIPTOR = "com.bun.lib.MsaIdInterface";

        /**
         * A null binder gives null. A local object registered under DESCRIPTOR is returned
         * directly. Anything else gets a new Proxy that sends calls over IPC.
         */
        public static IMsaIdInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IMsaIdInterface)) {
                return new Proxy(obj);
            }
            return (IMsaIdInterface) iin;
        }

        public static class Proxy implements IMsaIdInterface {
            /**
             * Static, so it is shared by all proxies. It is consulted only when transact returns
             * false.
             */
            public static IMsaIdInterface sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Only the interface token is written, so the request carries no payload. The reply
             * holds an exception marker followed by the string.
             */
            public String getDeviceId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // fall back to the default implementation when the call was not handled
                    if (!_status && Stub.getDefaultImpl() != null) {
                        String deviceId = ((Proxy) Stub.getDefaultImpl()).getDeviceId();
                        return deviceId;
                    }
                    // Rethrows a remote exception before the string is read. The returned string
                    // may be null if the service wrote null.
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    // Both pooled parcels are released on every path, including the early fallback
                    // return.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static IMsaIdInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}

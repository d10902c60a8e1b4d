/*
 * Binder client for a remote service that returns device identifiers by type. asInterface picks
 * either a same-process implementation or a Proxy. The Proxy marshals getDeviceId into transaction
 * 2 and reads back a string.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdManager extends IInterface {

    public abstract static class Stub extends Binder implements IDeviceIdManager {
        private static final String DESCRIPTOR = "com.coolpad.deviceidsupport.IDeviceIdManager";

        /**
         * A null binder yields null. queryLocalInterface returns an object only for a same-process
         * implementation registered under DESCRIPTOR. Any other result is wrapped in a Proxy, so
         * calls cross processes.
         */
        public static IDeviceIdManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IDeviceIdManager)) {
                return new Proxy(obj);
            }
            return (IDeviceIdManager) iin;
        }

        public static class Proxy implements IDeviceIdManager {
            /**
             * Shared by every Proxy and stays null until some caller assigns it. While it is null,
             * the fallback in getDeviceId is skipped.
             */
            public static IDeviceIdManager sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Writes the interface token and then the type string, and the receiving side must
             * read them in that same order. Both parcels are recycled in finally even when
             * transact or readException throws.
             */
            public String getDeviceId(String deviceidType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    _data.writeString(deviceidType);
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    // fall back to the default implementation when the call was not handled
                    if (!_status && Stub.getDefaultImpl() != null) {
                        String deviceId = ((Proxy) Stub.getDefaultImpl()).getDeviceId(deviceidType);
                        return deviceId;
                    }
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // string is read.
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static IDeviceIdManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}

/*
 * Binder client that fetches a single device identifier string from a remote service through
 * transaction 1. asInterface reuses a same-process implementation when one is registered, and
 * otherwise wraps the binder in a Proxy.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {

    public abstract static class Stub extends Binder implements IDeviceIdService {

        public static IDeviceIdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // The same descriptor literal is written as the interface token in getDeviceId.
            // Changing one without the other breaks the match.
            IInterface iin = obj.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (iin == null || !(iin instanceof IDeviceIdService)) {
                return new Proxy(obj);
            }
            return (IDeviceIdService) iin;
        }

        public static class Proxy implements IDeviceIdService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getDeviceId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // The boolean result is ignored, so an unhandled call gives no fallback. What
                    // happens next rests on readException and readString.
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    // Recycling runs on every exit, which returns both pooled parcels.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

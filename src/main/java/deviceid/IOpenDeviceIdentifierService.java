/*
 * Binder wrapper for a remote device identifier service. asInterface returns the local
 * implementation registered under DESCRIPTOR when the binder lives in this process, and otherwise
 * wraps it in a Proxy. The Proxy holds the binder and defines no transactions.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IOpenDeviceIdentifierService extends IInterface {

    public abstract static class Stub extends Binder implements IOpenDeviceIdentifierService {
        private static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

        /**
         * Returns null when obj is null. Otherwise it never returns null, because an unmatched
         * binder still gets a Proxy.
         */
        public static IOpenDeviceIdentifierService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IOpenDeviceIdentifierService)) {
                return new Proxy(obj);
            }
            return (IOpenDeviceIdentifierService) iin;
        }

        public static class Proxy implements IOpenDeviceIdentifierService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}

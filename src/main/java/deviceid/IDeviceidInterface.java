/*
 * Binder wrapper for a remote device identifier interface. asInterface returns a same-process
 * implementation when one is registered under DESCRIPTOR, and otherwise a Proxy. That Proxy
 * declares no transactions and only holds the binder.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IDeviceidInterface extends IInterface {

    public abstract static class Stub extends Binder implements IDeviceidInterface {
        private static final String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";

        public static IDeviceidInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IDeviceidInterface)) {
                return new Proxy(obj);
            }
            return (IDeviceidInterface) iin;
        }

        /**
         * Holds the remote binder and exposes it through asBinder. No calls are declared on it
         * here.
         */
        public static class Proxy implements IDeviceidInterface {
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

/*
 * Binder wrapper for a remote device identifier interface. asInterface returns null for a null
 * binder, the local object when it is registered under DESCRIPTOR, and otherwise a Proxy. The
 * Proxy only stores and returns the binder.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IDidAidlInterface extends IInterface {

    public abstract static class Stub extends Binder implements IDidAidlInterface {
        private static final String DESCRIPTOR = "com.asus.msa.SupplementaryDID.IDidAidlInterface";

        public static IDidAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IDidAidlInterface)) {
                return new Proxy(obj);
            }
            return (IDidAidlInterface) iin;
        }

        /**
         * Carries no transaction methods. Its only use shown is handing back mRemote through
         * asBinder.
         */
        public static class Proxy implements IDidAidlInterface {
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

/*
 * Binder wrapper whose Proxy only holds the remote binder. asInterface prefers the same-process
 * implementation found under DESCRIPTOR.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IOpenID extends IInterface {

	public abstract static class Stub extends Binder implements IOpenID {

		private static final String DESCRIPTOR = "com.heytap.openid.IOpenID";

		public static IOpenID asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(Stub.DESCRIPTOR);
			// The instanceof test already rejects null, so the null check changes nothing. Any
			// other result falls through to a new Proxy.
			if (iin != null && iin instanceof IOpenID) {
				return (IOpenID) iin;
			}
			return new Stub.Proxy(obj);
		}

		public static class Proxy implements IOpenID {

			public IBinder mRemote;

			public Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

		}

	}

}

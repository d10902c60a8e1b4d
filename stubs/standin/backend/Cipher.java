/*
 * The trade envelope's cipher on the stand-in backend's side (stands for the servers' half of the app's
 * encryption): it uses the app's own com.evlavo.fund.net.util.DesOpt, so that both sides agree. DesOpt is
 * looked up when first used; without it an encrypted call is refused as the app's servers refuse a bad key.
 */
package standin.backend;

import java.lang.reflect.Method;

final class Cipher {

    private static final String DES_OPT = "com.evlavo.fund.net.util.DesOpt";

    private Cipher() {
    }

    /** The plain text of a request's encMsg, or null when DesOpt is missing or the signature does not match. */
    static String open(String encMsg, String signMsg) throws Exception {
        Method m = method("dentry", String.class, String.class);
        return m == null ? null : (String) m.invoke(null, encMsg, signMsg);
    }

    /** {returnEncMsg, returnSignMsg} for a reply's content, or null when DesOpt is missing. */
    static String[] seal(String text) throws Exception {
        Method entry = method("entry", String.class);
        Method sign = method("sign", String.class);
        if (entry == null || sign == null) {
            return null;
        }
        return new String[]{(String) entry.invoke(null, text), (String) sign.invoke(null, text)};
    }

    private static Method method(String name, Class<?>... types) {
        try {
            return Class.forName(DES_OPT).getMethod(name, types);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

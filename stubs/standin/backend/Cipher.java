/*
 * The trade envelope's cipher on the stand-in backend's side (stands for the servers' half of the app's
 * encryption). It uses the app's own DesOpt, so that both sides agree: the key comes from the client's tokenId
 * and the security key that getsercuritykey handed to that token (the server's RSA public key, Base64 X.509, as
 * DesOpt.entryRsa reads it); a token that was handed none uses the empty key, as DesOpt does until setRsa.
 * DesOpt keeps one token and key for its process, so each use sets them to the call's under DesOpt's lock and
 * gives the token back after (in-process, the app's own calls carry the same token and key).
 */
package standin.backend;

import com.evlavo.fund.net.util.DesOpt;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Cipher {

    private static final Map<String, String> ISSUED = new ConcurrentHashMap<>();
    private static KeyPair serverKeys;

    private Cipher() {
    }

    /** Hands the token its security key (getsercuritykey). */
    static synchronized String issue(String tokenId) throws Exception {
        if (serverKeys == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            serverKeys = g.generateKeyPair();
        }
        String key = Base64.getEncoder().encodeToString(serverKeys.getPublic().getEncoded());
        ISSUED.put(tokenId, key);
        return key;
    }

    /** A stopped server forgets the keys it handed out. */
    static void forget() {
        ISSUED.clear();
    }

    static boolean issued(String tokenId) {
        return ISSUED.containsKey(tokenId);
    }

    /** The plain text of a request's encMsg; SecurityException when its signature does not match. */
    static String open(String tokenId, String encMsg, String signMsg) throws Exception {
        synchronized (DesOpt.class) {
            String own = use(tokenId);
            try {
                return DesOpt.dentry(encMsg, signMsg);
            } finally {
                DesOpt.setToken(own);
            }
        }
    }

    /** {returnEncMsg, returnSignMsg} of a reply's content, for the token. */
    static String[] seal(String tokenId, String text) throws Exception {
        synchronized (DesOpt.class) {
            String own = use(tokenId);
            try {
                return new String[]{DesOpt.entry(text), DesOpt.sign(text)};
            } finally {
                DesOpt.setToken(own);
            }
        }
    }

    /** Sets DesOpt to the token's key; returns the token it had. */
    private static String use(String tokenId) {
        String own = DesOpt.getToken();
        DesOpt.setToken(tokenId);
        DesOpt.setRsa(ISSUED.getOrDefault(tokenId, ""));
        return own;
    }
}

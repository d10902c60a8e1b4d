package html5;

import android.util.Base64;

import com.google.gson.GsonUtils;
import com.evlavo.fund.net.util.DesOpt;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.utils.HexCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed user message that pages get (encMsg/signMsg): the user's account and token as JSON,
 * enciphered with the server's RSA key (Base64) and signed with the Base64 of its MD5, the form
 * WebViewUtils.buildCommonParams sends.
 */
public class RequestEncryptor {

    /** The plain message: the logged-in user's account, the trade token and the time. */
    public static String getEncMsgBase() {
        Map<String, String> map = new HashMap<>();
        TradeUserInf user = UserCache.getCurrentUser();
        map.put("hboneNo", user != null && user.isLogined() ? user.getHboneNo() : "");
        map.put("tokenId", DesOpt.getToken());
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return GsonUtils.toJson(map);
    }

    /** The enciphered and the signed form of {@link #getEncMsgBase()}. */
    public static String[] getEncSignMsg() {
        String base = getEncMsgBase();
        return new String[]{encrypt(base), sign(base)};
    }

    /** Enciphers with the server's RSA key, in Base64; null when that fails. */
    public static String encrypt(String data) {
        byte[] enData = DesOpt.entryRsa(data);
        return enData != null ? Base64.encodeToString(enData, Base64.NO_WRAP) : null;
    }

    /** Signs: the Base64 of the MD5 hex of the text. */
    public static String sign(String data) {
        return Base64.encodeToString(HexCodec.md5Hex(data).getBytes(), Base64.NO_WRAP);
    }
}

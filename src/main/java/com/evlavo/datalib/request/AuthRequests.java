package com.evlavo.datalib.request;

import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.lib.net.LibRequest;

/**
 * The SMS verification codes of the older account widgets (AuthCodeSender, AuthSmSender), sent on
 * the trade server; each answers a SimpleDto. The paths are this build's choice (no code names them).
 */
public class AuthRequests {

    /** A code to the mobile; type may be null. */
    public static LibRequest sendAuthCode(String mobile, String type) {
        return new LibRequest("/account/hbone/sendauthcode.htm", SimpleDto.class, true, CacheMode.ONLY_REQUEST_NETWORK,
                "mobile", mobile, "type", type);
    }

    /** A code for an account being activated: the mobile's id and the activation's extras. */
    public static LibRequest sendActiveAuthCode(String mobileId, String extras, String voice) {
        return new LibRequest("/account/hbone/sendactiveauthcode.htm", SimpleDto.class, true,
                CacheMode.ONLY_REQUEST_NETWORK, "mobileId", mobileId, "extras", extras, "voice", voice);
    }

    /** A code confirming an operation (extras) to the mobile. */
    public static LibRequest sendConfirmAuthCode(String extras, String voice, String mobile) {
        return new LibRequest("/account/hbone/sendconfirmauthcode.htm", SimpleDto.class, true,
                CacheMode.ONLY_REQUEST_NETWORK, "extras", extras, "voice", voice, "mobile", mobile);
    }
}

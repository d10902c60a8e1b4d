/*
 * Stand-in for the bank-card OCR SDK's licence verifier (com.ixlevia.sdk.bankcard, not in the tree, not served). The
 * licence check stays in force: this build has no licence file and no vendor key, so every licence is refused.
 */
package com.ixlevia.sdk.bankcard;

import java.util.Map;

class LicenseVerifier {

    static boolean verify(String licencePath, Map<String, String> args) {
        return false;
    }
}

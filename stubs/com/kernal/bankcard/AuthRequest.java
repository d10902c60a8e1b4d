/* Stand-in (vendor OCR SDK, not in the tree): what BankCardRecognizer.bindAuth hands the licence service. */
package com.kernal.bankcard;

public class AuthRequest {
    public String authCode;
}

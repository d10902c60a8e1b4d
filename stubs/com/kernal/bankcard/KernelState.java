/* Stand-in (vendor OCR SDK, not in the tree): the engine's last licence answer, as BankCardRecognizer keeps it. */
package com.kernal.bankcard;

public class KernelState {
    public int resultCode;
}

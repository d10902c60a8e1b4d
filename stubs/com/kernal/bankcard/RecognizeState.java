/* Stand-in (vendor OCR SDK, not in the tree): whether a module licence was checked, and the key it was checked with. */
package com.kernal.bankcard;

public class RecognizeState {
    public boolean licenseChecked;
    public String licenseKey = "";
}

/* Stand-in (vendor OCR SDK, not in the tree): what DateAuthFileOperate reads from a dated licence file. */
package com.kernal.bankcard.lisence;

public class NewDateAuthFileResult {
    public String devcode;
    public String androidPlatform;
    public String[] type, duedate, sum;
}

/* Stand-in (vendor OCR SDK, not in the tree): one activated licence as WintoneLSCOperateTools keeps it. */
package com.kernal.bankcard.lisence;

public class WintoneLSCXMLInformation {
    public String snoString = "", anoString = "", mnoString = "", deviceIdString = "", androidIdString = "",
            simnoString = "";
    public String[] typeStrings = {""}, duedateStrings = {""}, sumStrings = {""};
}

/*
 * Stand-in for the ChinaPay plugin's supported bank (com.lanvilio.chinapay.core, not in the tree, not served).
 */
package com.lanvilio.chinapay.core;

public class BankItem {
    private String iconUrl;
    private String flag;

    public String getIconUrl() { return iconUrl; }
    public String getFlag() { return flag; }
}

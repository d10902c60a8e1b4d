/*
 * One group search row: zhmc is its name, zhmcgl the highlight, text1–text3 details.
 */
package com.evlavo.fund.search;

public class SearchGmGroup {

    public String text1;
    public String text2;
    public String text3;

    public String zhdm;
    public String zhmc;
    public String urlLink;
    public String zhmcgl;
}

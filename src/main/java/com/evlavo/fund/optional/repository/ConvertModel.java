/*
 * A plain holder of two titles and two ints, all set by the constructor and left public and
 * mutable afterwards.
 */
package com.evlavo.fund.optional.repository;

public class ConvertModel {
    public String menuTitle;
    public String optionalTitle;
    public int reward;
    public int value;

    public ConvertModel(String menuTitle, String optionalTitle, int reward, int value) {
        this.menuTitle = menuTitle;
        this.optionalTitle = optionalTitle;
        this.reward = reward;
        this.value = value;
    }
}

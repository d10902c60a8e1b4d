/*
 * Pairs a tab label with the return type code that ThemeFundItem uses to pick which return field a
 * row shows.
 */
package com.evlavo.fund.board;

public class IncreaseTimeType {
    public String label;
    public String type;

    public IncreaseTimeType(String tabText, String time) {
        this.label = tabText;
        this.type = time;
    }

    public IncreaseTimeType() {

    }

    @Override
    public String toString() {
        // Prints the label under the key "text".
        return "IncreaseTimeType{" +
                "text='" + label + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}

/*
 * Holds one letter of the filter grid and whether it is currently highlighted. The grid adapter
 * and the filter view both read and write the flag on shared instances.
 */
package com.evlavo.fund.rank.entity;

import java.io.Serializable;

public class LetterEntity implements Serializable {
    private boolean isChecked;

    public LetterEntity(String letter) {
        this.letter = letter;
    }

    private String letter;

    public String getLetter() {
        return letter;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}

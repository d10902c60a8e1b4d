package com.evlavo.fund.user.account.dialog;

/**
 * One cell of the nationality dialog's A-Z bar (read from JSON by Gson): its letter and whether it
 * is the letter of the rows now shown.
 */
public class Letter {
    private String letter;
    private boolean checked;

    public String getLetter() {
        return letter;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

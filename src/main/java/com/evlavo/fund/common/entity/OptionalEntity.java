package com.evlavo.fund.common.entity;

/**
 * One watchlist entry to add, remove or store: its fund (or group) code, the status it is kept
 * with (stored as the fund class, jjfl) and its name.
 */
public class OptionalEntity {

    private String jjdm;
    private String jjmc;
    private String status;

    public OptionalEntity(String jjdm, String status) {
        this.jjdm = jjdm;
        this.status = status;
    }

    public String getJjdm() {
        return jjdm;
    }

    public String getJjmc() {
        return jjmc;
    }

    public void setJjmc(String jjmc) {
        this.jjmc = jjmc;
    }

    public String getStatus() {
        return status;
    }
}

package com.evlavo.fund.simu.personage.marquee;

/**
 * One line of the people card's marquee: a person's avatar and a short view of theirs. Written
 * from its one caller (FragCharacterSubRecomArea2).
 */
public class MarqueeItem {

    private String iconUrl;
    private String personView;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPersonView() {
        return personView;
    }

    public void setPersonView(String personView) {
        this.personView = personView;
    }
}

/*
 * Holds one user comment: the nickname, holding days, text and link that AdpComments shows on a
 * page; the no-arg constructor leaves every field null.
 */
package com.evlavo.fund.group.comments;

public class UserComments {
    public String userName;
    public String holdDays;
    public String content;
    public String urlLink;

    public UserComments(String userName, String holdDays, String content, String urlLink) {
        this.userName = userName;
        this.holdDays = holdDays;
        this.content = content;
        this.urlLink = urlLink;
    }

    public UserComments() {

    }
}

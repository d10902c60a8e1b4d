package com.evlavo.fund.user.entity;

/**
 * The user's private-fund authorization record in the "SmAuthorize" store (written from ApiImplSmAuthorize):
 * whether the user holds HZHK products and whether the authorization is given, each "1" for yes.
 */
public class SmAuthorizeInfo {

    private String hasHZHKProduct;
    private String isAuth;

    public String getHasHZHKProduct() {
        return hasHZHKProduct;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }
}

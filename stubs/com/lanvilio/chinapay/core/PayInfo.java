/*
 * Stand-in for the ChinaPay plugin's order and payer record (com.lanvilio.chinapay.core, not in the tree, not
 * served): what the pay screens show and fill in.
 */
package com.lanvilio.chinapay.core;

public class PayInfo {
    private String merchantName;
    private String productName;
    private String amount;
    private String money;
    private String bankName;
    private String cardNo;
    private String cardType = "";
    private String holderName;
    private String idType;
    private String idNo;
    private String phone;
    private String email;
    private String userId;
    private String token;
    private String sessionId;

    public String getMerchantName() { return merchantName; }
    public void setMerchantName(String v) { merchantName = v; }
    public String getProductName() { return productName; }
    public void setProductName(String v) { productName = v; }
    public String getAmount() { return amount; }
    public void setAmount(String v) { amount = v; }
    public String getMoney() { return money; }
    public void setMoney(String v) { money = v; }
    public String getBankName() { return bankName; }
    public String getCardNo() { return cardNo; }
    public void setCardNo(String v) { cardNo = v; }
    public String getCardType() { return cardType; }
    public String getHolderName() { return holderName; }
    public void setHolderName(String v) { holderName = v; }
    public String getIdType() { return idType; }
    public void setIdType(String v) { idType = v; }
    public String getIdNo() { return idNo; }
    public void setIdNo(String v) { idNo = v; }
    public String getPhone() { return phone; }
    public void setPhone(String v) { phone = v; }
    public String getEmail() { return email; }
    public void setEmail(String v) { email = v; }
    public String getUserId() { return userId; }
    public String getToken() { return token; }
    public String getSessionId() { return sessionId; }
}

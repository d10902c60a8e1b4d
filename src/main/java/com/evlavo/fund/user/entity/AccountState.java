package com.evlavo.fund.user.entity;

/**
 * 账户所属状态, the answer of AccountApi.queryAccountState; UserService copies it into CustInf.
 */
public class AccountState {
    //    accountState	账户所属
    public String accountState;
}

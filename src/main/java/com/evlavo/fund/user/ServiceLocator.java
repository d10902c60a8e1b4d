/*
 * Hands out one shared instance of each module service, each created lazily in its own static
 * holder class the first time that holder is touched, normally through its getter. Java class
 * initialisation makes each creation happen once, even across threads. The getters return
 * interface types, so callers never depend on the implementation classes.
 */
package com.evlavo.fund.user;

import com.evlavo.fund.user.acctnew.advisor.AdvisorBinder;
import com.evlavo.fund.user.acctnew.advisor.AdvisorBinding;
import com.evlavo.fund.user.account.data.AccountDataRepository;
import com.evlavo.fund.user.account.data.AccountDataSource;
import com.evlavo.fund.user.bind.cmb.CmbAppChecker;
import com.evlavo.fund.user.bind.cmb.CmbAppCheckerImpl;
import com.evlavo.fund.user.transaction.imageurl.ImageUrlSource;
import com.evlavo.fund.user.transaction.imageurl.PiggyBankImageUrl;

/**
 * Module内服务定位器, 封装Impl实现类
 *
 */
public class ServiceLocator {

    /**
     * The holder classes are public, but their INSTANCE fields are private, so the getters below
     * are the way to reach each instance.
     */
    public static class CmbHolder {
        private static final CmbAppChecker INSTANCE = new CmbAppCheckerImpl();
    }

    public static class AcctNewHolder {
        private static final AdvisorBinding INSTANCE = new AdvisorBinder();
    }

    public static class AccountHolder {
        private static final AccountDataSource INSTANCE = new AccountDataRepository();
    }

    public static class TransactionHolder {
        private static final ImageUrlSource INSTANCE = new PiggyBankImageUrl();
    }

    public static ImageUrlSource getTransactionService() {
        return TransactionHolder.INSTANCE;
    }

    public static AdvisorBinding getAcctNewService() {
        return AcctNewHolder.INSTANCE;
    }

    public static AccountDataSource getAccountService() {
        return AccountHolder.INSTANCE;
    }

    public static CmbAppChecker getCmbService() {
        return CmbHolder.INSTANCE;
    }
}

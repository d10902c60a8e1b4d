/*
 * Daily profit list contract reusing the paged-list view and presenter unchanged.
 */
package com.evlavo.fund.hold.profitdetail;

public interface DailyProfitContract {

    interface View2 extends BaseProfitContract.View2 {

    }

    interface Presenter extends BaseProfitContract.Presenter {

    }


}

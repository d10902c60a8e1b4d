/*
 * MVP contract in which isReady starts the presenter's loading, and the view shows the country and
 * province-city data and reports whether it is still active.
 */
package com.evlavo.fund.user.acctnew.tax;

import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.user.entity.CrsCountry;
import com.evlavo.fund.user.entity.CrsProvCity;

public class TaxStep1Contract {
    public interface Presenter {
        void isReady();
    }

    public interface View2 extends MvpView {

        void showCrsData(CrsCountry country, CrsProvCity provCity) ;

        boolean isActive();
    }


}

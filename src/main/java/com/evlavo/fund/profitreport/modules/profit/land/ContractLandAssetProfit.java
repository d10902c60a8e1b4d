package com.evlavo.fund.profitreport.modules.profit.land;

import androidx.fragment.app.FragmentActivity;

/**
 * The landscape accumulated-income page (AtyLandAccumuProfit) and its modules: the page hands each
 * module itself; a module keeps it until destroy.
 */
public interface ContractLandAssetProfit {

    interface LandProfitView {
        FragmentActivity getActivity();

        VMLandAssetProfit getViewModel();

        <T extends Module> T getModule(Class<T> type);
    }

    abstract class Module {
        protected LandProfitView view;

        public void attach(LandProfitView view) {
            this.view = view;
        }

        public void destroy() {
            view = null;
        }
    }
}

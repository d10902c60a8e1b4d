package com.evlavo.fund.profitreport.modules.profit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlavo.fund.profitreport.ContractAssetProfitOptionsReport;

public interface ContractProfit {
    /**
     * Base for report modules. attach stores the view and the module registry, and ON_DESTROY drops
     * the view reference so later callbacks can bail out on a null report.
     */
    abstract class Module implements LifecycleObserver {
        protected ContractAssetProfitOptionsReport.View2 report;
        protected ContractProfit contractProfit;

        public void attach(ContractAssetProfitOptionsReport.View2 view, ContractProfit contractProfit) {
            report = view;
            this.contractProfit = contractProfit;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void destroy() {
            // contractProfit is left set; subclasses check report for null before touching the
            // view.
            report = null;
        }
    }
    <T extends Module> T getModule(Class<T> module);
}

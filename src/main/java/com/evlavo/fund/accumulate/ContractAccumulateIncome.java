/*
 * Defines the contract between the accumulated-income list screen's host, its view modules and its
 * presenter. The host exposes one view model, one presenter and modules looked up by class. Each
 * ModuleView gets the host through setHost and drops it at ON_DESTROY. The two string constants
 * serve as default filter and calculation-type values.
 */
package com.evlavo.fund.accumulate;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlavo.fund.accumulate.model.UserFundAssetBean;

public interface ContractAccumulateIncome {
    String DEFAULT_ONE = "1";
    String DEFAULT_TWO = "2";

    interface ModuleHost {
        VMAccumulateIncome getViewModel();
        Presenter getPresenter();
        Fragment getFragment();
        <T extends ModuleView> T getModule(Class<T> clazz);
        void initModules();
    }

    abstract class ModuleView implements LifecycleObserver {
        protected ModuleHost host;

        protected void setHost(ModuleHost host) {
            this.host = host;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void destroy() {
            // After ON_DESTROY any use of host inside a module sees null.
            host = null;
        }
    }

    interface Presenter extends LifecycleObserver {
        // 自动生命周期销毁 接口
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void destroy();

        void start();


        boolean isFirstPage();

        void loadFirstPage();

        void openAsset(UserFundAssetBean asset);
    }



}

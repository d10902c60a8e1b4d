/*
 * Contract linking the fund-list screen's parts. A ModuleHost owns the view model, the presenter
 * and a registry of ModuleView parts, and each part looks up the others through it. The Presenter
 * handles conditions, paging, fund type, columns and range checks. Each ModuleView keeps its host
 * from attach until destroy.
 */
package com.evlavo.fund.select;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlavo.fund.select.mode.ColumnType;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 类名: ContractFundSelectList
 * 描述: 基金列表的合约类
 * </pre>
 *
 */
public interface ContractFundSelectList {

    interface ModuleHost {
        void initModules();

        VMFundSelectList getViewModel();

        Presenter getPresenter();

        <T extends ModuleView> T getModule(Class<T> klass );

        Activity getActivity();

    }

    interface Presenter extends LifecycleObserver {

        boolean isFirstPage();
        // 请求筛选条件列表
        void requestConditions();

        void requestFundList();

        void loadNextPage();

        void reload();

        void setFundType(String fundType);

        LiveData<String> getConditionValue(PeriodLabelMapper periodLabelMapper);

        void setCondition(String paramName, String paramValue);

        void setColumns(List<ColumnType> columns);

        boolean validateRange(String min, String max, String msg);

        String buildQuery(Map<String, String> paramMap, Map<String, String> labelMap);

        boolean isSelected(String paramName);

        boolean toggleCondition(String paramName, String paramValue, String limit);

        boolean canLoadMore();

        /**
         * Runs on ON_DESTROY only when the presenter is registered as an observer of a lifecycle.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void destroy();

    }

    abstract class ModuleView implements LifecycleObserver{

        protected ContractFundSelectList.ModuleHost host;

        /**
         * The activity's initModules calls this for every registered module.
         */
        protected void attach( ModuleHost host) {
            this.host = host;
        }

        /**
         * host is null before attach and after ON_DESTROY, so the module holds no activity
         * reference once the lifecycle ends.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void destroy() {
            this.host = null;
        }
    }
}

/*
 * Base for one home-screen asset module drawn as a row of a list adapter. It decides whether a
 * list entry belongs to it, picks either its own layout or a shared empty layout, and binds one or
 * the other. When the bound view is attached to a window, it subscribes to its typed LiveData in
 * ViewModelMine and to the loading flag, and it drops both subscriptions on detach. isForViewType
 * must run before getLayoutId, and getLayoutId before convert, because each stores the module id
 * or layout id that the next one reads.
 */
package com.evlavo.fund.init.home.hold;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evlavo.fund.base.adapter.ItemViewDelegate;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.init.home.data.HomeRepository;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * T is the type delivered to onChanged. getDataClass must return T's class so that the matching
 * LiveData is found.
 */
public abstract class BaseModule<T> implements Observer<T>, ItemViewDelegate<ModuleTypePriority>, HoldViewConstants {


    /**
     * Set by isForViewType, then read by getLayoutId and by the empty-view log. An instance keeps
     * a single value, so it reflects the most recent item tested.
     */
    private int moduleId;
    /**
     * Stores the layout chosen by getLayoutId. convert compares it with the empty layout to decide
     * what to bind.
     */
    private int layoutId;
    protected String moduleName;
    protected View itemView;
    protected FragMine fragment;


    /**
     * Created on the first bindView and reused afterwards, so the remove-then-add in bindView
     * always targets the same listener object.
     */
    private View.OnAttachStateChangeListener attachListener;

    /**
     * Ignores null values from loadingState and forwards any other value to onFlagChanged.
     */
    private Observer<Boolean> visibilityObserver = flag -> {
        if (flag == null) {
            return;
        }
        onFlagChanged(flag);
    };

    public BaseModule(FragMine fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isForViewType(ModuleTypePriority item, int position) {
        if (item == null) {
            return false;
        }
        // Recorded even when the item does not match, so moduleId follows whichever item was
        // tested last.
        moduleId = item.type;
        return matchesModule(item.type, item.getScale());
    }

    protected abstract boolean matchesModule(int moduleType, int scaleFlag);

    @Override
    public int getLayoutId() {
        boolean hasModule = fragment.getPresenter().isTabVisible(moduleId);
        AppLog.logTagged("BaseModule", "getItemViewLayoutId invoked, module nameis module has asset: " + hasModule);
        // A module that returns layout X from getItemLayoutId shows X only when
        // isTabVisible(moduleId) is true. Otherwise the shared empty layout is used.
        this.layoutId = hasModule ? getItemLayoutId() : R.layout.main_item_home_module_empty;
        return layoutId;
    }

    /**
     * Subclasses override this to supply their real layout. The default of 0 is not a layout
     * resource.
     */
    public int getItemLayoutId() {
        return 0;
    }

    /**
     * 根据隐藏参数显示金额
     *
     * @param amountView 显示的View
     * @param amount     需要显示文本
     */
    protected void bindAmount(TextView amountView, String amount) {
        boolean shouldShowActual = HomeRepository.isPropertyShow();
        // When the user is not logged in, a hidden state shows the mask and a shown state
        // shows "0.00"; the real amount is never drawn.
        if (!fragment.getPresenter().isLogined()) {
            if (!shouldShowActual) {
                ModuleRender.maskAmount(amountView);
            } else {
                amountView.setText("0.00");
            }
            return;
        }

        // Logged in: the coloured amount is always set first, and maskAmount is then applied on
        // top when amounts are hidden.
        amountView.setText(ModuleRender.buildColoredValue(amount));
        if (!shouldShowActual) {
            ModuleRender.maskAmount(amountView);
        }
    }


    protected void bindProfit(TextView profitLabelView, String profitLabelData, String profitLabelDate) {
        // 计算日期
        String date = DateUtils.formatDate(profitLabelDate, "yyyyMMdd", "MM-dd");
        String labelHint;
        // The dated label is used only when a date was given and formatDate did not return "(--)".
        // For example, a yyyyMMdd value is turned into MM-dd inside the brackets.
        if (!StringUtils.isEmpty(profitLabelDate) && !StringUtils.equals("(--)", date)) {
            labelHint = String.format("最新收益(%s) ", date);
        } else {
            labelHint = "最新收益 ";
        }

        // The hidden state wins over the logged-out state and shows the label plus ****. Only a
        // logged-in user with amounts shown gets the span from ModuleRender, and that span
        // replaces labelHint entirely.
        if (!HomeRepository.isPropertyShow()) {
            profitLabelView.setText(labelHint + "****");
        } else if (!fragment.getPresenter().isLogined()) {
            profitLabelView.setText(labelHint + "0.00");
        } else {
            profitLabelView.setText(ModuleRender.buildLatestIncomeSpan(profitLabelData, profitLabelDate));
        }
    }

    @Override
    public void convert(ViewHolder holder, ModuleTypePriority module, int position) {
        // Empty layout: fills the placeholder texts and uses one listener for both the button and
        // the whole row. bindView is not reached, so this row makes no LiveData subscription.
        if (layoutId == R.layout.main_item_home_module_empty) {
            TextView nameView = (TextView) holder.getView(R.id.tv_name);
            TextView descView = (TextView) holder.getView(R.id.tv_desc);
            TextView actionView = (TextView) holder.getView(R.id.btnBuy);
            nameView.setText(getEmptyTitle());
            descView.setText(getEmptyDesc());
            actionView.setText(getEmptyButtonText());
            View.OnClickListener clickListener = getEmptyClickListener();
            actionView.setOnClickListener(clickListener);
            holder.itemView.setOnClickListener(clickListener);
            onItemViewReady(holder.itemView);

            AppLog.logTagged("ModuleHideDebug", "BaseViewModule-convert, render empty view, module name: " + ModuleTypePriority.typeName(moduleId));
            return;
        }
        AppLog.logTagged("ModuleHideDebug", "BaseViewModule-convert, render view with asset, module name: " + module.resolveModuleName());
        bindView(holder);
    }

    /**
     * Final, so every module follows the same order: store itemView, let the subclass look up its
     * views in onBindView, then attach the listener.
     */
    protected final void bindView(ViewHolder holder) {
        this.itemView = holder.itemView;
        onBindView(itemView);
        if (attachListener == null) {
        attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                BaseModule.this.onAttach();
                // getLiveData returns null for a class that is not registered in ViewModelMine's
                // map. In that case the module receives no data and only the error is logged.
                MutableLiveData liveData = getViewModel().getLiveData(getDataClass());
                if (liveData != null) {
                    AppLog.logTagged("ModuleHideDebug", "BaseModule-viewAttach, add observer: " + BaseModule.this.getClass().getSimpleName() + ", instance: " + hashCode());
                    // LiveData delivers its latest value once the fragment is active, so the row
                    // renders at once if data has already arrived.
                    liveData.observe(fragment, BaseModule.this);
                } else {
                    AppLog.logErrorTagged("BaseModule", "liveData acquire failed, class: " + getDataClass().getName());
                }
                getViewModel().loadingState.observe(fragment, visibilityObserver);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                BaseModule.this.onDetach();
                MutableLiveData liveData = getViewModel().getLiveData(getDataClass());
                if (liveData != null) {
                    AppLog.logTagged("ModuleHideDebug", "BaseModule-Detached, remove observer: " + BaseModule.this.getClass().getSimpleName() + ", instance: " + hashCode());
                    liveData.removeObserver(BaseModule.this);
                }
                getViewModel().loadingState.removeObserver(visibilityObserver);
            }
        };
        }
        // Removing before adding means a recycled view that is bound again carries exactly one
        // copy of this listener.
        itemView.removeOnAttachStateChangeListener(attachListener);
        itemView.addOnAttachStateChangeListener(attachListener);
    }

    protected abstract Class<T> getDataClass();

    protected final ViewModelMine getViewModel() {
        return ViewModels.get(fragment, ViewModelMine.class);
    }

    /**
     * Hooks for the empty layout. The defaults give null texts and no click listener, so any
     * module that can render empty needs to override them.
     */
    protected String getEmptyTitle() {
        return null;
    }

    protected String getEmptyDesc() {
        return null;
    }

    protected String getEmptyButtonText() {
        return null;
    }

    protected View.OnClickListener getEmptyClickListener() {
        return null;
    }

    protected void onItemViewReady(View view) {

    }

    public void onBindView(View view) {

    }

    protected void onAttach() {
    }

    protected void onDetach() {
    }

    /**
     * Receives each non-null loadingState value, but only while the row is attached.
     */
    protected abstract void onFlagChanged(Boolean value);
}

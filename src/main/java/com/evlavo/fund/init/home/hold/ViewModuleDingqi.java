/*
 * Binds the card for key 2 from a DingqiModel and manages a hint view whose shown state is stored
 * per user in shared preferences. Data reaches bindModel in two ways: through onChanged and
 * updateModel, or from the view model's dingqiData when the display flag changes. Both paths drop
 * a null model. bindModel fills the texts, starts an asynchronous read of the hint flag and
 * installs a click handler. That handler hides the hint, writes the flag off and opens the H5
 * page. onBindView must have looked up the views first, because bindModel uses them directly.
 */
package com.evlavo.fund.init.home.hold;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.arch.ViewModelObserver;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.init.home.data.HomeRepository;
import com.evlavo.fund.init.home.entity.DingqiModel;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class ViewModuleDingqi extends BaseModule<DingqiModel> {
    private ConstraintLayout currentLayout;
    private TextView titleView;
    private TextView totalHoldView;
    private TextView lastIncomeView;
    private View assetCompatView;

    @Override
    public void onChanged(DingqiModel o) {
        updateModel((DingqiModel) o);
    }

    public ViewModuleDingqi(FragMine fragment) {
        super(fragment);
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        currentLayout = view.findViewById(R.id.cl_current);
        titleView = view.findViewById(R.id.tv_title);
        totalHoldView = view.findViewById(R.id.tv_total_hold);
        lastIncomeView = view.findViewById(R.id.tv_last_income);
        assetCompatView = view.findViewById(R.id.v_asset_compat);
    }

    /**
     * Each call reinstalls the click listener, so the handler always acts on the model from the
     * latest bind.
     */
    private void bindModel(DingqiModel model) {
        titleView.setText("定期理财");
        // The current property-visibility switch is passed along with the amount, so ModuleRender
        // decides how the value appears.
        ModuleRender.renderAmount(totalHoldView, HomeRepository.isPropertyShow(), model.totalAmt);
        // When the daily profit is empty, the line is set to GONE, so the layout collapses instead
        // of showing a blank value.
        if (!StringUtils.isEmpty(model.totalDayProfit)) {
            bindProfit(lastIncomeView, model.totalDayProfit, model.totalDayProfitDate);
            lastIncomeView.setVisibility(View.VISIBLE);
        } else {
            lastIncomeView.setVisibility(View.GONE);
        }

        loadAssetCompat();

        currentLayout.setOnClickListener(v -> {
            // Without an h5key there is no page to open, so the click only logs and the hint is
            // left as it is.
            if (!StringUtils.isEmpty(model.h5key)) {
                // The hint is hidden right away instead of waiting for the asynchronous write
                // below to finish.
                assetCompatView.setVisibility(View.GONE);
                saveAssetCompat();
                fragment.getPresenter().jumpH5(model.h5key, model.h5param);
            } else {
                AppLog.logTagged("ModuleDingqi", "H5key is empty");
            }
        });
    }

    // Per-user flag telling whether the asset-compat hint is still shown
    private void loadAssetCompat() {
        String userId = RouterManager.getInstance().getProvider(IUserProvider.class).getUserId();
        // The key joins a fixed prefix with the user id, so each user keeps a separate flag, and
        // an unset key reads as true, so the hint shows. The read runs on the io scheduler and the
        // result is delivered on the main thread, where the view may be touched.
        Single.fromCallable((Callable<Boolean>) () -> GlobalApp.getApp().getsF().getBoolean("716-Dingqi-AssetCompat-" + userId, true))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseViewModelObserver<Boolean>(getViewModel()) {
            @Override
            public void onSuccess(Boolean result) {
                applyAssetCompat(result);
            }

            @Override
            public void onError(Throwable e) {

            }

            void applyAssetCompat(Boolean showIt) {
                if (showIt == null) {
                    return;
                }
                assetCompatView.setVisibility(showIt ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void saveAssetCompat() {
        String userId = RouterManager.getInstance().getProvider(IUserProvider.class).getUserId();
        // commit() writes synchronously, which is why it runs on the io scheduler; its boolean
        // result goes to a ViewModelObserver and is not read here.
        Single.fromCallable(
            (Callable<Boolean>) () -> GlobalApp.getApp().getsF().edit().putBoolean("716-Dingqi-AssetCompat-" + userId, false).commit())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ViewModelObserver(getViewModel()));
    }

    @Override
    public void convert(ViewHolder holder, ModuleTypePriority item, int position) {
        // Logs at error level on every convert, then delegates to the inherited bindView.
        AppLog.logErrorTagged("ModuleDingqi", "convert invoked");
        bindView(holder);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.main_asset_module_dingqi;
    }

    @Override
    protected Class<DingqiModel> getDataClass() {
        return DingqiModel.class;
    }

    @Override
    protected void onFlagChanged(Boolean flag) {
        // A flag change redraws from the latest cached value; before any data has arrived there is
        // nothing to redraw.
        DingqiModel data = getViewModel().dingqiData.getValue();
        if (data == null) {
            return;
        }
        bindModel(data);
    }

    public void updateModel(DingqiModel data) {
        AppLog.logTagged("ModuleHideDebug", "Dingqi-onChanged, data changed: " + data);

        if (data == null) {
            return;
        }

        bindModel(data);
    }

    @Override
    protected boolean matchesModule(int key, int item) {
        // Only the key is checked, so every item value under key 2 selects this card.
        return key == 2;
    }

    @Override
    public void refresh() {

    }
}

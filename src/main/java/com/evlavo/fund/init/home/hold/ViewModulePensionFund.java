/*
 * Shows the personal pension card in its empty state. The title and button text are fixed. The
 * description is a config value read once when the instance is built, with "--" as its fallback.
 * The empty view's button is made visible and given an outlined style, and tapping opens the
 * elderly care zone page. Model updates are only logged and never rendered.
 */
package com.evlavo.fund.init.home.hold;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.common.PageRouter;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.init.home.entity.TaxDelayModel;
import com.evlavo.lib.utils.Logger;

public class ViewModulePensionFund extends BaseModule<TaxDelayModel> {

    private final static String TAG = "ViewModulePensionFund";
    private final String placeholderText;

    public ViewModulePensionFund(FragMine fragMine) {
        super(fragMine);
        // Read once here, so a later config change is not seen by this instance; "--" is used when
        // the key has no value.
        placeholderText = config.ConfigCenter.INSTANCE.getString("yanglaochicangwenan", "--");
    }

    @Override
    protected void initEmptyView(@NonNull View view) {
        super.initEmptyView(view);
        Logger.debug(TAG, "onEmptyViewInit");
        // The button is forced visible with the same text colour as its stroke, which is of width
        // 1 with radius 10 on all four corners.
        TextView textView = (TextView) view.findViewById(R.id.btnBuy);
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(0xff2a3050);
        textView.setBackground(new ShapeCreator().topLeftRadius(10).topRightRadius(10).bottomLeftRadius(10).bottomRightRadius(10).strokeWidth(1).strokeColor(0xff2a3050).build());
    }

    /**
     * Static, so the method reference needs no instance; the page is opened with the clicked
     * view's context and empty extra arguments.
     */
    private static void openElderlyCareZone(View v) {
        PageRouter.openPage(v.getContext(), "ELDERLY_CARE_ZONE","", "");
    }

    @Override
    @Nullable
    protected View.OnClickListener getClickListener() {
        return ViewModulePensionFund::openElderlyCareZone;
    }

    @NonNull
    @Override
    protected String getButtonText() {
        return "去养老专区";
    }

    @NonNull
    @SuppressLint("DefaultLocale")
    @Override
    protected String getDescription() {
        return placeholderText;
    }

    @NonNull
    @Override
    protected String getTitle() {
        return "个人养老金";
    }

    @NonNull
    @Override
    protected Class<TaxDelayModel> getModelClass() {
        return TaxDelayModel.class;
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
    }

    @Override
    protected void onLoadResult(Boolean isSucc) {
    }

    @Override
    public void onChanged(@Nullable TaxDelayModel value) {
        // Only logs the update; the card content stays whatever the empty view and fixed texts
        // set.
        Logger.debug(TAG, "养老金-私募无持仓-onChanged");
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public int getModuleType() {
        return 11;
    }
}

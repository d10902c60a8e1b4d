/*
 * Fills the header of the accumulated income screen. The income label, income value and product
 * count come from the view model's latestInfo through bindIncome. The filter button opens
 * ProductTypeDialog; the chosen hold and product tabs are written back to the view model, and then
 * the presenter reloads the first page. A bubble tip appears under the income value the first time
 * a non-empty income arrives, unless a saved preference shows it was closed before. setHost needs
 * the fragment to have both a view and a context; otherwise it returns early, no views are found
 * and no observer is registered.
 */
package com.evlavo.fund.accumulate.modules;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;

import com.evlavo.component.widgets.ArrowBubbleDrawable;
import com.evlavo.fund.R;
import com.evlavo.fund.accumulate.ContractAccumulateIncome;
import com.evlavo.fund.accumulate.ProductTypeDialog;
import com.evlavo.fund.accumulate.model.IncomeHoldTypeTabModel;
import com.evlavo.fund.accumulate.model.IncomeProductTypeTabModel;
import com.evlavo.fund.accumulate.model.UserLatestAccInfo;
import com.evlavo.fund.base.constants.SharedPrefsHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;

/**
 * desc: 头部筛选及累计收益.
 * <p>
 */
public class ViewHeader extends ContractAccumulateIncome.ModuleView {


    /**
     * Filter count text. It is found in setHost and written by bindIncome, and stays null if
     * setHost returned early.
     */
    private TextView productNumView;
    /**
     * 累计收益标签
     */
    private TextView incomeLabelView;
    /**
     * 累计收益值
     */
    private TextView incomeValueView;
    /**
     * Tip bubble, built at most once per instance. Once it is non-null it blocks later
     * showTipsPopup calls, even after being dismissed. destroy dismisses it if it is still
     * showing.
     */
    PopupWindow tipsPopup;

    @Override
    public void setHost(ContractAccumulateIncome.ModuleHost host) {
        super.setHost(host);
        if (host.getFragment().getView() == null || host.getFragment().getContext() == null) {
            return;
        }

        productNumView = host.getFragment().getView().findViewById(R.id.tv_product_num);

        LinearLayout btnSelectProductType = host.getFragment().getView().findViewById(R.id.lay_product_select);

        TextView tvProductSelect = host.getFragment().getView().findViewById(R.id.tv_product_select);

        incomeLabelView = host.getFragment().getView().findViewById(R.id.tv_income_label);
        incomeValueView = host.getFragment().getView().findViewById(R.id.tv_income_value);

        // 设置筛选按钮背景
        btnSelectProductType.setBackground(new ShapeCreator().setCornerRadius(5)
                .setStrokeWidth(1)
                .setStrokeColor(ContextCompat.getColor(host.getFragment().getContext(), R.color.cl_9ea7e3))
                .build()
        );

        // 绑定数据
        host.getViewModel().bind(host.getViewModel().latestInfo).observe(this::bindIncome);

        // 设置筛选按钮事件监听
        btnSelectProductType.setOnClickListener(v -> {
            // The click can arrive after the fragment has lost its context, so a missing context
            // ends the click before any dialog is built.
            if (host.getFragment().getContext() == null) {
                return;
            }
            // Each click builds a new dialog, seeded with the view model's current hold and
            // product tabs.
            ProductTypeDialog dialog = new ProductTypeDialog(host.getFragment().getContext(), host.getViewModel().holdTypeTab, host.getViewModel().productTypeTab);
            // The observer follows the fragment's lifecycle. A null pair is ignored; otherwise
            // both tabs are stored and the first page is reloaded.
            dialog.getLiveData().observe(host.getFragment(), pair -> {
                if (pair == null) {
                    return;
                }
                if (pair.first != null && pair.second != null) {
                    // The button text changes only when both tabs are present, while the
                    // assignments below store whatever came back, null included.
                    tvProductSelect.setText(String.format("%1s；%2s", pair.first.tabName, pair.second.tabName));
                }
                host.getViewModel().holdTypeTab = pair.first;
                host.getViewModel().productTypeTab = pair.second;
                // The reload runs only after both tabs are stored in the view model.
                host.getPresenter().loadFirstPage();
            });
            dialog.show();

            AnalyticsHelper.trackEventVarargs(host.getFragment().getContext(), "81770", new String[0]);
        });
    }

    /**
     * Renders one UserLatestAccInfo, with "--" standing in for each missing field; a null info
     * also resets the count to 0. incomeDt is converted from yyyyMMdd to MM-dd, so an eight-digit
     * year-month-day string shows only month and day in the label.
     */
    void bindIncome(UserLatestAccInfo latestAccInfo) {
        String empty = "--";
        if (latestAccInfo == null) {
            incomeLabelView.setText(String.format("累计收益(%s)", empty));
            incomeValueView.setText(empty);
            productNumView.setText(String.format("筛选(%s只)", "0"));
            return;
        }
        incomeLabelView.setText(String.format("累计收益(%s)", TextUtils.isEmpty(latestAccInfo.incomeDt) ? empty : DateUtils.convert(latestAccInfo.incomeDt, "yyyyMMdd", "MM-dd")));
        // A non-empty totalAccumuIncome is formatted by ProfitDetailMapper.formatAmount. An empty
        // one shows "--" and also keeps the tip below from showing.
        incomeValueView.setText(!TextUtils.isEmpty(latestAccInfo.totalAccumuIncome) ? ProfitDetailMapper.formatAmount(latestAccInfo.totalAccumuIncome, false) : empty);
        productNumView.setText(String.format("筛选(%s只)", !TextUtils.isEmpty(latestAccInfo.totals) ? latestAccInfo.totals : empty));
        // 有累计收益时显示提示
        if (!TextUtils.isEmpty(latestAccInfo.totalAccumuIncome)) {
            showTipsPopup();
        }
    }

    /**
     * 处理提示
     */
    private void showTipsPopup() {
        // The tip is skipped in three cases: when there is no host or context, when a bubble was
        // already built in this instance, or when the stored flag shows the user closed it
        // earlier.
        if (host == null || host.getFragment().getContext() == null) {
            return;
        }

        if (tipsPopup != null) {
            return;
        }

        SharedPreferences prefs = SharedPrefsHelper.getPrefs();
        if (prefs.getBoolean("SF_GM_ACCUMU_INCOME_LIST_TIPS", false)) {
            return;
        }

        tipsPopup = new PopupWindow(host.getFragment().getContext());

        tipsPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height is fixed at 32dp, while the width wraps the inflated layout.
        tipsPopup.setHeight(DensityUtils.dip2px(32));
        tipsPopup.setBackgroundDrawable(new ColorDrawable());

        // The popup neither takes focus nor closes on outside touches. Only the close button or
        // destroy removes it.
        tipsPopup.setFocusable(false);
        tipsPopup.setOutsideTouchable(false);

        View contentView = LayoutInflater.from(host.getFragment().getContext()).inflate(R.layout.gm_tips_accumulate_income, null);
        tipsPopup.setContentView(contentView);

        // 事件设置
        contentView.findViewById(R.id.tv_close).setOnClickListener(v -> {
            // Closing stores the flag before dismissing, so later instances of the screen skip the
            // tip. This instance keeps its non-null tipsPopup and never rebuilds it.
            SharedPrefsHelper.edit(SharedPrefsHelper.getPrefs(), editor -> {
                editor.putBoolean("SF_GM_ACCUMU_INCOME_LIST_TIPS", true);
                return null;
            });
            tipsPopup.dismiss();
        });

        // 弹窗背景
        ArrowBubbleDrawable drawable = new ArrowBubbleDrawable();
        drawable.setFillMode(ArrowBubbleDrawable.FillMode.FILL_AND_STROKE);

        drawable.setArrowWidth(DensityUtils.dip2px(5));

        drawable.setFillColor(ColorParser.parseColor("#ffffff"));
        drawable.setStrokeColor(ColorParser.parseColor("#4e91f0"));
        drawable.setStrokeWidth(DensityUtils.dip2px(1));
        drawable.setCornerRadius(DensityUtils.dip2px(5));
        drawable.setArrowDirection(ArrowBubbleDrawable.ArrowDirection.UP);
        // 测量弹窗的宽度
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The content was measured with UNSPECIFIED specs before being shown, so this is its
        // natural width, used to place both the arrow and the popup.
        int contentWidth = contentView.getMeasuredWidth();
        // The arrow offset is the content width minus 30dp and 5dp. At density 2 with 300px of
        // content, that gives 300 - 60 - 10 = 230px.
        drawable.setArrowOffset(contentWidth - DensityUtils.dp2px(30) - DensityUtils.dp2px(5));


        contentView.setBackground(drawable);
        // The x offset shifts the popup left by the content width minus the measured width of the
        // value text, so the bubble's right edge lines up with the end of text drawn from the
        // anchor's start. With 300px of content and 120px of text, the offset is -180. The 10px y
        // offset leaves a small gap below the anchor.
        PopupWindowCompat.showAsDropDown(tipsPopup, incomeValueView, -(contentWidth - (int) incomeValueView.getPaint().measureText(incomeValueView.getText().toString())), 10, Gravity.START);
    }

    @Override
    public void destroy() {
        Log.d("Rico", "ViewHeader destory");
        // Only a tip that is still showing needs dismissal; a dismissed or never-built one is left
        // as it is.
        if (tipsPopup != null && tipsPopup.isShowing()) {
            tipsPopup.dismiss();
        }
    }
}

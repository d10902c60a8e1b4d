/*
 * Binds the rows of a rebalancing-settings list. Each row shows a BalanceDetailBean's name, an
 * on/off label and its detail text. A row whose balance type equals the type taken from the
 * opinion bean or from the wave bean also gets a freshly inflated sub-view in subLayout: either an
 * opinion panel with fund ratios, or a deviation panel built from the detail info. The setters
 * fill shared adapter state that bind reads directly, so they must run before rows are bound. A
 * title click, or one automatic pass driven by triggerType, calls toggleExpand to show or hide
 * that section and rotate the arrow.
 */
package com.evlavo.fund.group.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.R;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.entity.BalanceDetailBean;
import com.evlavo.fund.entity.BalanceDetailInfo;
import com.evlavo.fund.entity.BalanceOpinionBean;
import com.evlavo.fund.entity.BanlanceWaveBean;
import com.evlavo.fund.entity.RatioBean;
import com.evlavo.fund.widgets.LayRobotNewRatioDetail;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class BalanceDetailAdapter extends AdapterProvider<BalanceDetailBean> {

    private Context context;

    /**
     * b becomes rebalanceEnabled. triggerType "1" auto-expands the opinion row and "2" the wave
     * row. jumpCode is handed to H5Navigator when the warehouse link is tapped.
     */
    public BalanceDetailAdapter(Context context, List data,
                                boolean b, String triggerType, String jumpCode) {
        super(context, data);
        this.context = context;
        this.rebalanceEnabled = b;
        this.triggerType = triggerType;
        this.jumpCode = jumpCode;
    }


    @Override
    protected View createItemView(int pos_, ViewGroup parent) {
        return layoutInflater.inflate(R.layout.item_intellingent_rebalancing, null);
    }

    private boolean rebalanceEnabled;
    private String triggerType;
    private String jumpCode;
    private String balanceType;
    private BalanceOpinionBean opinionBean;
    private BanlanceWaveBean waveBean;
    private String waveBalanceType;
    private BalanceDetailInfo detailInfo;
    /**
     * Starts true and is cleared after the first automatic expansion. Later rebinds then leave the
     * rows as they are; toggleExpand flips the state, so a repeat would collapse the row again.
     */
    boolean autoExpandPending = true;

    public void setRebalanceEnabled(boolean rebalanceEnabled) {
        this.rebalanceEnabled = rebalanceEnabled;
    }

    /**
     * balanceType is only overwritten for a non-null bean; it decides which row counts as the
     * opinion row.
     */
    public void setOpinionBean(BalanceOpinionBean opinionBean) {
        this.opinionBean = opinionBean;
        if (this.opinionBean != null) {
            this.balanceType = opinionBean.getBalanceType();
        }
    }

    /**
     * waveBalanceType is only overwritten for a non-null bean; it decides which row counts as the
     * wave row.
     */
    public void setWaveBean(BanlanceWaveBean waveBean) {
        this.waveBean = waveBean;
        if (this.waveBean != null) {
            this.waveBalanceType = waveBean.getBalanceType();
        }
    }

    public void setDetailInfo(BalanceDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new BalanceDetailViewHolder();
    }

    public class BalanceDetailViewHolder extends BaseViewHolder<BalanceDetailBean> {
        LinearLayout detailLayout;
        LinearLayout subLayout;

        private RelativeLayout titleLayout;
        private TextView titleView;
        private TextView toggleView;
        private TextView contentView;
        private ImageView arrowView;

        @Override
        protected void initViews(View view_, int pos_) {
            detailLayout = view_.findViewById(R.id.lay_detail);
            subLayout = view_.findViewById(R.id.lay_sub);
            titleLayout = view_.findViewById(R.id.rl_title);
            titleView = view_.findViewById(R.id.tv_title);
            toggleView = view_.findViewById(R.id.tv_toggle);
            contentView = view_.findViewById(R.id.tv_content);
            arrowView = view_.findViewById(R.id.iv_arrow);
        }

        @Override
        protected void bind(BalanceDetailBean model, boolean isSelected) {

            titleView.setText(model.getBalanceName());
            toggleView.setText(rebalanceEnabled ? "已开启" : "已关闭");
            // A row matches only when the stored type is non-empty and equal to the row's own
            // type. An empty type from either bean therefore matches no row.
            boolean isOpinionExpended = !StringUtils.isEmpty(balanceType)
                    && StringUtils.isEqual((Object) balanceType, (Object) model.getBalanceType());
            boolean isWaveExpended = !StringUtils.isEmpty(waveBalanceType)
                    && StringUtils.isEqual((Object) waveBalanceType, (Object) model.getBalanceType());

            // The wave sponsor title and description replace the row's own detail text only on the
            // wave row, and only when waveBean is present.
            if (isWaveExpended && waveBean != null) {
                contentView.setText(waveBean.getSponsorTitle() + "\n" + waveBean.getSponsorDesc());
            } else {
                contentView.setText(model.getBalanceDetail());
            }
            if (isOpinionExpended || isWaveExpended) {
                contentView.setVisibility(View.VISIBLE);
                // Index 0 is treated as the row's fixed content. Index 1 is the sub-view added by
                // an earlier bind of this recycled view. Each bind adds at most one view, so
                // removing one keeps the count at two or fewer.
                int childCount = subLayout.getChildCount();
                AppLog.logTagged("clildCount", "" + childCount);
                if (childCount > 1) {
                    //remove bottom row
                    subLayout.removeViewAt(1);
                }

                // Computed once and used twice: to decide whether the opinion panel is built, and
                // to decide whether trigger "1" may auto-expand.
                boolean hasChild = hasFundList();

                // If a row matches both types, the opinion branch wins and no wave panel is built.
                if (isOpinionExpended) {
                    if (hasChild) {
                        LayoutInflater inflater = LayoutInflater.from(context);
                        View parentView = inflater.inflate(R.layout.item_balance_opinion_view, detailLayout, false);
                        LinearLayout ll_guandian = parentView.findViewById(R.id.layGuanDian);
                        TextView tvOpinionName = parentView.findViewById(R.id.tvOpinionName);
                        TextView tvOpinionTime = parentView.findViewById(R.id.tvOpinionTime);
                        TextView tvOpinionDetail = parentView.findViewById(R.id.tvOpinionDetail);
                        LayRobotNewRatioDetail layRobotNewRatioDetail = parentView.findViewById(R.id.lay_robot_new_ratio_detail);

                        ll_guandian.setVisibility(View.VISIBLE);

                        tvOpinionName.setVisibility(StringUtils.isEmpty(opinionBean.getOpinionName()) ? View.GONE : View.VISIBLE);
                        tvOpinionName.setText(opinionBean.getOpinionName());
                        // The time is converted from yyyyMMdd to MM-dd for display. An empty time
                        // shows "--".
                        tvOpinionTime.setText(("本次观点更新时间：")
                                + (StringUtils.isEmpty(opinionBean.getOpinionTime()) ? "--" : (DateUtils.convertFormat(opinionBean.getOpinionTime(),
                                "yyyyMMdd", "MM-dd"))));
                        tvOpinionDetail.setVisibility(StringUtils.isEmpty(opinionBean.getOpinionDetail()) ? View.GONE : View.VISIBLE);
                        tvOpinionDetail.setText(opinionBean.getOpinionDetail());

                        layRobotNewRatioDetail.setDataInfo(opinionBean);

                        parentView.setId(R.id.robot_balance_sub);
                        subLayout.addView(parentView);
                    }
                } else if (detailInfo != null && waveBean != null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View parentView = inflater.inflate(R.layout.item_balance_wave_view, detailLayout, false);
                    TextView tvExecTimeDesc = parentView.findViewById(R.id.tv_execTimeDesc);
                    TextView tvDeviationDesc1 = parentView.findViewById(R.id.tv_deviationDesc1);
                    TextView tvDeviationDesc2 = parentView.findViewById(R.id.tv_deviationDesc2);
                    TextView tvDeviationTips = parentView.findViewById(R.id.tv_deviationTips);
                    TextView tvWarehouse = parentView.findViewById(R.id.tv_warehouse);
                    ImageView ivTips = parentView.findViewById(R.id.iv_tips);

                    // The manual-rebalance link is shown only when the detail info's canManualFlag
                    // passes isCanManualFlag.
                    tvWarehouse.setVisibility(BalanceDetailInfo.isCanManualFlag(detailInfo.getCanManualFlag()) ? View.VISIBLE : View.GONE);

                    // Three cases. An empty score shows "--" and hides the second line. A score
                    // below 0.01, which includes text that fails to parse and so defaults to 0,
                    // shows "<1%". Otherwise the score is shown as a percentage; for example
                    // 0.0523 gives 5.23 and then "5.23%".
                    if (TextUtils.isEmpty(detailInfo.getDeviationScore())) {
                        tvDeviationDesc1.setText("您当前的偏离度--");
                        tvDeviationDesc2.setVisibility(View.GONE);
                    } else if (FormatUtils.parseFloat(detailInfo.getDeviationScore(), 0f) < 0.01f) {
                        tvDeviationDesc1.setText("您当前的偏离度<1%");
                    } else {
                        float actvieScore = NumberUtils.multiply2(FormatUtils.parseFloat(detailInfo.getDeviationScore(), 0f),
                                100F);
                        tvDeviationDesc1.setText("您当前的偏离度:" + formatScore(actvieScore) + "%");
                    }
                    // Compares the user's deviation against the allowed deviation, both scaled by
                    // 100. For example, 0.03 and 0.05 give 3 − 5 = −2, so the label reads normal
                    // range. Any positive difference reads as a large deviation.
                    float active = NumberUtils.multiply2(FormatUtils.parseFloat(detailInfo.getDeviationScore(), 0f),
                            100F) - NumberUtils.multiply2(FormatUtils.parseFloat(detailInfo.getPerspectiveDeviationScore(), 0f),
                            100F);
                    if (active <= 0) {
                        tvDeviationDesc2.setText("(正常波动范围)");
                    } else {
                        tvDeviationDesc2.setText("(偏离较大)");
                    }

                    // Visibility is only switched off here and never back on, which works because
                    // parentView is newly inflated on every bind.
                    if (TextUtils.isEmpty(waveBean.getExecTimeDesc())) {
                        tvExecTimeDesc.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(waveBean.getDeviationDesc())) {
                        tvDeviationTips.setVisibility(View.GONE);
                    }
                    tvExecTimeDesc.setText(waveBean.getExecTimeDesc());
                    tvDeviationTips.setText(waveBean.getDeviationDesc());
                    ivTips.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The allowed deviation is read when the icon is clicked and shown as
                            // a percentage; for example 0.05 becomes "5".
                            float actvieScore = NumberUtils.multiply2(FormatUtils.parseFloat(detailInfo.getPerspectiveDeviationScore(), 0f),
                                    100F);
                            String info = "组合交易产生的手续费以及基金净值波动均会导致成分基金的市值变化。组合偏离度即每个成分基金的市值占比，偏离最新观点配比的衡量指标。偏离度在" +
                                    formatScore(actvieScore) +
                                    "%以内一般为正常波动范围。";
                            new DialogManager().showDialog(context, new DialogManager.Builder(
                                    "我知道了", "", "", info), 0);
                        }
                    });
                    tvWarehouse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // rebalanceEnabled is read at click time, so a later
                            // setRebalanceEnabled takes effect without a rebind. When enabled, the
                            // H5 page opens with jumpCode; otherwise a dialog says the service
                            // must be turned on first.
                            if (rebalanceEnabled) {
                                H5Navigator.startPage(context, "SUPER_HOUSE", null, null, jumpCode);
                            } else {
                                new DialogManager().showDialog(context, new DialogManager.Builder(
                                        "我知道了", "", "", "当前智能再平衡服务处于关闭状态，需要开启后才能发起主动平衡"), 0);
                            }
                        }
                    });
                    parentView.setId(R.id.robot_balance_sub_wave);
                    subLayout.addView(parentView);
                }
                // Auto-expansion runs only while autoExpandPending is true, so only the first row
                // that qualifies is opened. Trigger "1" needs an opinion row with funds. Trigger
                // "2" needs the wave row, a wave bean and rebalancing enabled.
                if (!StringUtils.isEmpty(triggerType) && autoExpandPending) {
                    if (StringUtils.isEqual((Object) "1", (Object) triggerType)
                            && !StringUtils.isEmpty(balanceType)
                            && hasChild) {
                        //open opinion section

                        if (isOpinionExpended) {
                            toggleExpand(arrowView, contentView, subLayout);
                            autoExpandPending = false;
                        }
                    } else if (StringUtils.isEqual((Object) "2", (Object) triggerType)
                            && waveBean != null && rebalanceEnabled && isWaveExpended) {

                        toggleExpand(arrowView, contentView, subLayout);
                        autoExpandPending = false;
                    }
                }
            }

            // The listener is set on every bind, so a recycled row always toggles its current
            // sub-views.
            titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleExpand(arrowView, contentView, subLayout);
                }
            });
        }
    }

    /**
     * Returns true only when opinionBean exists and the fund lists across all its product types
     * hold at least one fund. For example, types with 0 and 3 funds sum to 3, giving true. A null
     * or empty type list gives false.
     */
    private boolean hasFundList() {
        int childCount = 0;
        if (opinionBean == null) return false;
        childCount = opinionBean.getProductTypeList() == null ? 0 : opinionBean.getProductTypeList().size();
        if (childCount <= 0) return false;
        int len = 0;
        for (RatioBean bean : opinionBean.getProductTypeList()) {
            len += bean.getFundList() == null ? 0 : bean.getFundList().size();
        }
        if (len > 0) return true;
        return false;
    }


    private void toggleExpand(ImageView iv, TextView contentView,
                              LinearLayout layout) {

        Animation animation;
        // The direction comes from subLayout's current visibility alone. contentView is hidden or
        // shown together with it.
        boolean shrink = layout.getVisibility() == View.VISIBLE;

        if (shrink) {
            // Collapsing turns the arrow from 180° back to 0° about its centre. Expanding turns it
            // from 0° to 180°.
            animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            layout.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
        } else {
            animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            layout.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
        }
        animation.setDuration(200);
        // Fill-after keeps the arrow at its end angle after the 200 ms rotation instead of
        // snapping back.
        animation.setFillAfter(true);
        iv.startAnimation(animation);
    }

    private String formatScore(float score) {
        // Prints up to four decimals and drops trailing zeros. For example, 5.2 gives "5.2", 12.0
        // gives "12", and 3.14159 gives "3.1416".
        DecimalFormat df = new DecimalFormat("###.####");
        return df.format(score);
    }
}

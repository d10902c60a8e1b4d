/*
 * Binds SimuBestItem rows into a list layout whose three value/label pairs change meaning with the
 * item's cpfl code (4, 6 or 1), and routes taps to detail, diagnosis, badge dialogs and, for cpfl
 * 4 only, a long-press overlay with compare and create-group actions. The adapter creates one
 * BestItemViewHolder per row; initViews looks up views once, then bindData runs on every bind and
 * resets sizes, colours and listeners before filling them. Long-press state lives in the static
 * longClickPending flag, shared by every holder and adapter instance. Any tap elsewhere checks
 * that flag and triggers a full refresh, whose rebinds hide the overlay again through
 * setupLongClick.
 */
package com.evlavo.fund.simu.smbest;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.combination.create.CombinationFundItem;
import com.evlavo.fund.simu.entity.SimuBestItem;
import com.evlavo.fund.simu.entity.SmConstantEnum;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 私募优选列表适配器
 */
public class BestItemAdapter extends AdapterProvider<SimuBestItem>{

    /**
     * Kept for resource lookups, dialogs and routing from inside the holders.
     */
    private Context context;

    //长按操作浮层是否显示中
    public static boolean longClickPending;

    //产品分类 4策略 6投资方向 1产品
    private final static String TYPE_STRATEGY = "4";
    private final static String TYPE_DIRECTION = "6";
    private final static String TYPE_PRODUCT = "1";

    /**
     * The list is passed straight to AdapterProvider, which owns it.
     */
    public BestItemAdapter(Context context, List<SimuBestItem> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        // Inflated without a parent, so layout parameters on the root element are not resolved
        // against the list.
        return mInflater.inflate(R.layout.item_sm_best_item_layout, null);
    }

    @Override
    protected BaseViewHolder newViewHolder() {
        return createHolder();
    }

    protected BestItemAdapter.BestItemViewHolder createHolder() {
        return new BestItemAdapter.BestItemViewHolder();
    }

    /**
     * Inner rather than static so that listeners can reach context and notifyDataSetChanged on the
     * owning adapter.
     */
    public class BestItemViewHolder extends BaseViewHolder<SimuBestItem> {

        private View layContent, layLongClick, layReport, layHbReviews;
        private TextView tvFundName, tvSigningTime, tvLabel, tvBestValue1, tvBestValue2, tvBestValue3;
        private TextView tvBestDesc1, tvBestDesc2, tvBestDesc3;
        private TextView tvHmdp;
        private ImageView ivHorse;

        @Override
        protected void initViews(View view, int position) {
            layContent = view.findViewById(R.id.lay_content);
            layLongClick = view.findViewById(R.id.lay_long_click);
            tvFundName = view.findViewById(R.id.tv_fund_name);
            tvLabel = view.findViewById(R.id.tv_label);
            tvSigningTime = view.findViewById(R.id.tv_qianyue_time);
            tvBestValue1 = view.findViewById(R.id.tv_best_value1);
            tvBestDesc1 = view.findViewById(R.id.tv_best_desc1);
            tvBestValue2 = view.findViewById(R.id.tv_best_value2);
            tvBestDesc2 = view.findViewById(R.id.tv_best_desc2);
            tvBestValue3 = view.findViewById(R.id.tv_best_value3);
            tvBestDesc3 = view.findViewById(R.id.tv_best_desc3);
            layHbReviews = view.findViewById(R.id.lay_hb_reviews);
            tvHmdp = view.findViewById(R.id.tv_hmdp);

            ivHorse = view.findViewById(R.id.iv_horse);

            layReport = view.findViewById(R.id.lay_report);
            // Set once per holder, not per bind, so it reads mItem when clicked and sends the item
            // bound at that moment.
            layReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetLongClickState(true);
                    // Closes any open long-press overlay before opening diagnosis for this item's
                    // jjdm.
                    RouterHelper.launchFrag(context, "/sm/FragSmDiagnosis",
                            BundleBuilder.build("",
                                    "IT_ID", mItem.getJjdm()));
                }
            });
        }

        @Override
        protected void bindData(SimuBestItem data, boolean isUpdate) {
            tvFundName.setText(FormatUtils.formatText(data.getJjjc(), 0, "--"));

            // Both dates come in as yyyyMMdd and are reformatted. Today is rounded to midnight by
            // formatting and reparsing it, so an end date equal to today still counts as not yet
            // passed.
            String startTime = DateUtils.formatDate(data.getQysr(), "yyyyMMdd", "yyyy-MM-dd");
            String endTime = DateUtils.formatDate(data.getQyzr(), "yyyyMMdd", "yyyy-MM-dd");
            String nowTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
            long getEndTime = DateUtils.parseTime(endTime, "yyyy-MM-dd");
            long getNowTime = DateUtils.parseTime(nowTime, "yyyy-MM-dd");

            ViewUtils.setVisibility(tvSigningTime, View.VISIBLE);

            // The view was made visible just above because a recycled row may have hidden it. With
            // no dates at all, the row shows a pending label.
            if (StringUtils.isEmpty(startTime) && StringUtils.isEmpty(endTime)) {
                tvSigningTime.setText("签约时间:" + "待定");
            } else {
                // An end day before today hides the line, e.g. end 2-Mar against today 3-Mar.
                if (getEndTime < getNowTime) {
                    // 不显示
                    ViewUtils.setVisibility(tvSigningTime, View.GONE);
                } else {
                    // With no start date the range starts from today, e.g. "签约时间:today 至 endTime".
                    if (StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
                        tvSigningTime.setText(String.format("签约时间:%1$s 至 %2$s", nowTime, endTime));
                    } else if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
                        tvSigningTime.setText(String.format("签约时间:%1$s 至 %2$s", startTime, endTime));
                    }
                }
            }

            // Recycled rows keep the colour and sizes of their last item, so the defaults are
            // restored here before each branch overrides them.
            tvBestValue3.setTextColor(ContextCompat.getColor(context, R.color.fd_title));

            tvBestValue1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvBestValue2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvBestValue3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            // cpfl selects what the three columns mean: 4 shows strategy, net value and change; 6
            // shows direction, term and manager; 1 shows type, a server-given title/value pair and
            // a benchmark.
            String cpfl = data.getCpfl();
            if(StringUtils.isEqual(TYPE_STRATEGY, cpfl)){
                tvBestDesc1.setText("投资策略");
                tvBestValue1.setText(FormatUtils.formatText(data.getTzcl(), 0, "--"));
                // For a new fund, the second column shows jjjl and the third shows a fixed red
                // label instead of a change figure.
                if (StringUtils.isEqual("1", data.getIsNew())) { // 是新基
                    tvBestDesc2.setText("基金经理");
                    tvBestDesc3.setText(FormatUtils.formatText(data.getZfqjms(), 0, "--"));
                    tvBestValue2.setText(FormatUtils.formatText(data.getJjjl(), 0, "--"));
                    tvBestValue3.setText("新品首发");
                    tvBestValue3.setTextColor(ContextCompat.getColor(context, R.color.fd_rise));
                } else {
                    // The larger size applies only to the numeric change figure. Its "%" is shrunk
                    // to 14 by spanTextSize.
                    tvBestValue3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.5f);
                    tvBestValue2.setText(FormatUtils.formatText(data.getJjjz(), 0, "--"));
                    if (StringUtils.isEmpty(data.getJjzf())) {
                        tvBestValue3.setText("--");
                        tvBestValue3.setTextColor(ContextCompat.getColor(context, R.color.fd_unbiased));
                    } else {
                        tvBestValue3.setText(FormatUtils.spanTextSize(data.getJjzf() + "%", 14, "%"));
                        float value;
                        // The sign of the parsed change picks the colour: above 0 is rise, below 0
                        // is fall, and 0 or unparseable (the 0f default) is neutral.
                        value = NumberUtils.parseFloat(FormatUtils.formatValue(data.getJjzf(), null,""),0f);
                        int color = ContextCompat.getColor(context, R.color.fd_unbiased);
                        if (value > 0) {
                            color = ContextCompat.getColor(context, R.color.fd_rise);
                        } else if (value < 0) {
                            color = ContextCompat.getColor(context, R.color.fd_fall);
                        }
                        tvBestValue3.setTextColor(color);
                    }
                    // isqj only changes the net-value caption, e.g. "旗舰基金净值(jzrq)" instead of
                    // "净值(jzrq)". A missing jzrq shows "--" inside the brackets.
                    if (StringUtils.isEqual("1", data.getIsqj())) { // 是否旗舰
                        if (StringUtils.isEmpty(data.getJzrq())) {
                            tvBestDesc2.setText("旗舰基金净值" + "(" + "--" + ")");
                        } else {
                            tvBestDesc2.setText(String.format("旗舰基金净值(%1$s)", data.getJzrq()));
                        }
                        if (StringUtils.isEmpty(data.getZfqjms())) {
                            tvBestDesc3.setText("--");
                        } else {
                            tvBestDesc3.setText(String.format("%1$s", data.getZfqjms()));
                        }
                    } else {
                        if (StringUtils.isEmpty(data.getJzrq())) {
                            tvBestDesc2.setText("净值" + "(" + "--" + ")");
                        } else {
                            tvBestDesc2.setText(String.format("净值(%1$s)", data.getJzrq()));
                        }
                        if (StringUtils.isEmpty(data.getZfqjms())) {
                            tvBestDesc3.setText("--");
                        } else {
                            tvBestDesc3.setText(data.getZfqjms());
                        }
                    }
                }
            } else if(StringUtils.isEqual(TYPE_DIRECTION, cpfl)){
                tvBestDesc1.setText("投资方向");
                // Direction and manager names are text, so they are set smaller (14) than the
                // numeric term column (18).
                tvBestValue1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvBestValue1.setText(FormatUtils.formatText(data.getTzfx(), 0, "--"));
                tvBestDesc2.setText("存续期限(年)");
                tvBestValue2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvBestValue2.setText(FormatUtils.formatText(data.getCxqx(), 0, "--"));
                tvBestDesc3.setText("底层管理人");
                tvBestValue3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvBestValue3.setText(FormatUtils.formatText(data.getJgmc(), 0, "--"));
            } else if(StringUtils.isEqual(TYPE_PRODUCT, cpfl)){
                tvBestDesc1.setText("产品类型");
                tvBestValue1.setText(FormatUtils.formatText(data.getCplx(), 0, "--"));
                tvBestDesc2.setText(FormatUtils.formatText(data.getLgstitle(), 0, "--"));
                tvBestValue2.setText(FormatUtils.formatText(data.getLgsvalue(), 0, "--"));
                tvBestDesc3.setText(FormatUtils.formatText(data.getBjjzwa(), 0, "--"));
                // In product rows the benchmark column is always in the rise colour, including
                // when it shows "--".
                tvBestValue3.setTextColor(ContextCompat.getColor(context, R.color.fd_rise));

                // isqsjh "1" uses yjbjjz1/yjbjjz2 and syzslx; any other value falls back to the
                // single yjbjjz.
                if(TextUtils.equals(data.getIsqsjh(), "1")){
                    // Without yjbjjz1 the column shows "--", whether or not yjbjjz2 is set.
                    if(TextUtils.isEmpty(data.getYjbjjz1())){
                        tvBestValue3.setText("--");
                    }else
                    if(!TextUtils.isEmpty(data.getYjbjjz1()) && !TextUtils.isEmpty(data.getYjbjjz2())){
                        tvBestValue3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        if(TextUtils.equals("1", data.getSyzslx())){
                            tvBestValue3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                            tvBestValue3.setText(FormatUtils.spanTextSize(data.getYjbjjz1() + "%", 14, "%"));
                        }else if(TextUtils.equals("2", data.getSyzslx())){
                            // For yjbjjz1 "5" and yjbjjz2 "8" this gives "5%、8%". indexOf finds
                            // index 1 and lastIndexOf finds index 4, so only the two "%" signs are
                            // set to 14.
                            String yjbjjz = data.getYjbjjz1() + "%、" + data.getYjbjjz2() + "%";
                            int separatorIndex1 = yjbjjz.indexOf("%");
                            int separatorIndex2 = yjbjjz.lastIndexOf("%");
                            new SpanBuilder(yjbjjz)
                                    .setTextSize(separatorIndex1,separatorIndex1+1,14,true)
                                    .setTextSize(separatorIndex2,separatorIndex2+1,14,true)
                                    .apply(tvBestValue3);
                        }else if(TextUtils.equals("3", data.getSyzslx())){
                            String yjbjjz = data.getYjbjjz1() + "%" + "-" +data.getYjbjjz2() + "%";
                            int separatorIndex1 = yjbjjz.indexOf("%");
                            int separatorIndex2 = yjbjjz.lastIndexOf("%");
                            new SpanBuilder(yjbjjz)
                                    .setTextSize(separatorIndex1,separatorIndex1+1,14,true)
                                    .setTextSize(separatorIndex2,separatorIndex2+1,14,true)
                                    .apply(tvBestValue3);
                        }
                    }else{
                        // Reached when yjbjjz1 is set but yjbjjz2 is empty, so only the first
                        // value is shown.
                        tvBestValue3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        tvBestValue3.setText(FormatUtils.spanTextSize(data.getYjbjjz1() + "%", 14, "%"));
                    }
                }else{
                    if(StringUtils.isEmpty(data.getYjbjjz())){
                        tvBestValue3.setText("--");
                    }else{
                        tvBestValue3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.5f);
                        tvBestValue3.setText(FormatUtils.spanTextSize(data.getYjbjjz() + "%", 14, "%"));
                    }
                }
            }

            if(StringUtils.isEmpty(data.getHmdp())){
                ViewUtils.setVisibility(layHbReviews, View.GONE);
            }else{
                ViewUtils.setVisibility(layHbReviews, View.VISIBLE);
                // The leading "*" is the character that insertImage(0, 1, …) covers with the title
                // drawable. The two spaces keep a gap before the review text.
                String content = "*  " + data.getHmdp();

                Drawable drawable = context.getResources().getDrawable(R.drawable.sm_hmdp_title);
                // An image span draws using the drawable's bounds, so they are set to its
                // intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvHmdp.setText(new SpanBuilder(content).insertImage(0, 1, drawable));
            }

            // An empty label hides the view, so recycled rows don't show the previous item's
            // label.
            if(StringUtils.isEmpty(data.getLabel())){
                tvLabel.setVisibility(View.GONE);
            }else{
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText(data.getLabel());
            }

            //千里马头衔
            final boolean isQlm = StringUtils.isEqual(data.getTagType(), "2");
            // tagType "2" and "1" pick between the two badge images and dialogs. Any other value
            // hides the badge.
            final boolean isXbm = StringUtils.isEqual(data.getTagType(), "1");
            if(isQlm || isXbm){
                ivHorse.setVisibility(View.VISIBLE);
                ivHorse.setImageResource(isQlm ? R.drawable.sm_lable_qlm : R.drawable.sm_lable_xbm);
                // The listener is replaced on each bind, so the isQlm it captures always matches
                // the current item.
                ivHorse.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        resetLongClickState(true);
                        if(isQlm){
                            new SwiftHorseDialog(context).show();
                        }else {
                            new WhiteHorseDialog(context).show();
                        }
                    }
                });
            }else {
                ivHorse.setVisibility(View.GONE);
            }

            //深度诊断报告 1已有报告
            ViewUtils.setVisibility(layReport, TextUtils.equals("1",data.getDepthReport()) ? View.VISIBLE : View.GONE);

            // Opens the detail page for the item captured by this bind.
            layContent.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    openProductDetail(data);
                }
            });

            // Any press on the row closes an overlay left open on any row. It returns false, so
            // click and long-click handling still run.
            layContent.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // post defers the reset until the current touch event has been dispatched.
                    layContent.post(() -> resetLongClickState(true));
                }
                return false;
            });

            // Runs last so that the overlay is hidden and listeners set for this item's cpfl.
            setupLongClick(data);
        }

        //打开产品详情
        private void openProductDetail(SimuBestItem productInfo) {
            // Maps cpfl onto a product type through SmConstantEnum codes. With no match,
            // productType stays null and is passed on unchanged.
            ProductRouter.ProductType productType = null;
            if (StringUtils.isEqual(SmConstantEnum.SMProductType.TYPE_FIXED.getCode(), productInfo.getCpfl())) {
                productType = ProductRouter.ProductType.PROD_FIXED;
            } else if (StringUtils.isEqual(SmConstantEnum.SMProductType.TYPE_FUND.getCode(), productInfo.getCpfl())) {
                productType = ProductRouter.ProductType.PROD_SM;
            } else if (StringUtils.isEqual(SmConstantEnum.SMProductType.TYPE_STOCK.getCode(), productInfo.getCpfl())) {
                productType = ProductRouter.ProductType.PROD_STOCK;
            }
            ProductRouter.openProductDetail(context, productType, productInfo.getJjdm(), productInfo.getJjjc(), 0);
        }

        private void setupLongClick(SimuBestItem item) {
            // Hides any overlay a recycled row still shows and clears the shared flag before
            // listeners are set.
            resetLongClickState(false);

            // 只有策略支持长按功能
            if (StringUtils.isEqual(TYPE_STRATEGY, item.getCpfl())) {
                // 长按显示操作浮层
                layContent.setOnLongClickListener(v -> {
                    // Returning true consumes the long press, so the row's click does not also
                    // fire.
                    layLongClick.setVisibility(View.VISIBLE);
                    longClickPending = true;
                    return true;
                });

                // PK按钮点击事件
                layLongClick.findViewById(R.id.lay_pk).setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // Hides the overlay in this row directly, without a full refresh, before
                        // launching the compare screen.
                        resetLongClickState(false);
                        Bundle bundle = new Bundle();
                        bundle.putString("IT_NAME", "基金对比");
                        ArrayList<NetWorthBean> allFund = new ArrayList<>();
                        // The compare screen receives a one-element list holding just this item.
                        allFund.add(new NetWorthBean(item.getJjjc(), item.getJjdm(), item.getCpfl()));
                        bundle.putParcelableArrayList("IT_ENTITY", allFund);
                        RouterHelper.launchFrag(context, "/sm/FragSmFundPkResult", bundle);
                    }
                });

                // 创建组合按钮点击事件
                layLongClick.findViewById(R.id.lay_create_group).setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        resetLongClickState(false);
                        // Passes this item alone as the starting member of the new group, with
                        // IT_STATUS true.
                        ArrayList<CombinationFundItem> items = new ArrayList<>();
                        items.add(new CombinationFundItem(item.getJjdm(), item.getJjjc(), item.getTzcl()));
                        RouterHelper.launchFrag(context, "/sm/FragSmCreateGroup",
                                BundleBuilder.build("创建组合", "IT_ENTITY", items, "IT_STATUS", true));
                    }
                });

                // 长按布局触摸事件
                layLongClick.setOnTouchListener((v, event) -> {
                    // Presses on the overlay that no child handles reach this listener and close
                    // the overlay in place.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        resetLongClickState(false);
                    }
                    // Returning false leaves the event free for the overlay's own buttons.
                    return false;
                });
            } else {
                // Rows other than cpfl 4 drop the long-press listener a recycled strategy row may
                // have left behind.
                layContent.setOnLongClickListener(null);
            }
        }

        /**
         * true resets through a full refresh, and only if some row has an overlay open; false
         * hides only this holder's overlay.
         */
        private void resetLongClickState(boolean forceReset) {
            if (forceReset) {
                // 只有在强制重置且有待处理的长按时才刷新
                if (longClickPending) {
                    // Rebinding every row runs setupLongClick, which hides whichever row's overlay
                    // was open. This holder alone can't reach that row's views.
                    notifyDataSetChanged();
                    longClickPending = false;
                }
            } else {
                // 常规重置 - 只隐藏长按UI，不触发数据刷新
                layLongClick.setVisibility(View.GONE);
                // Cleared here as well so that a later forced reset does not refresh for an
                // overlay that is already hidden.
                longClickPending = false;
            }
        }
    }
}

/*
 * Drives a recycler list of up to three row kinds: a bar chart with a match hint, an amount input
 * that recomputes investment programs, and a plain clickable recommendation row. Each row's data
 * is looked up in the item map by its view type, so the map holds at most one item per kind. The
 * input row keeps the allocations, original amount, lower limit and holdings from binding. On
 * every text change it passes them with the typed amount to RecommendCalculator.calculatePrograms
 * and rebuilds two nested lists from the result. Buttons in the invest list dispatch by product
 * tag to one-click purchase, a web page, the dialer or a product link.
 */
package com.evlavo.fund.property.config.onekey;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import androidx.collection.SparseArrayCompat;
import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.evlavo.chart.AllocationChartHelper;
import com.evlavo.fund.entity.AllocationProduct;
import com.evlavo.fund.entity.GroupBuyEntity;
import com.evlavo.fund.entity.InvestmentProgram;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.base.utils.UrlOpener;
import com.evlavo.fund.chart.mpchart.ChartStyleHelper;
import com.evlavo.fund.chart.mpchart.bar.HbBarChart;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.common.proto.AssetAllocationListProto;
import com.evlavo.fund.group.buy.FragOneClickBuy;
import com.evlavo.fund.property.AssetAnalysisHelper;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.lib.utils.JsonUtils;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.TextFormatUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.widget.AmountInputWatcher;
import com.evlavo.lib.widget.TextInputHelper;

import evlavo.android.palmfund.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AdpInvestmentRecyView extends AbsHbRecyAdapter {

    /**
     * These codes double as keys into the item map, because bindItemHolder reads
     * mItems.get(viewType) and not the position.
     */
    public static final int VIEW_TYPE_CHART = 1;
    public static final int VIEW_TYPE_USER_INPUT = 2;
    public static final int VIEW_TYPE_HB_RECOMMEND = 3;


    public AdpInvestmentRecyView(Context context, SparseArrayCompat<HomeItem> data, View.OnClickListener clickListener) {
        super(context, data, clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // A type other than these three constants gets no holder, and null is returned.
        if (viewType == VIEW_TYPE_CHART) {
            return new RecommendChartHolder(inflate(viewGroup, R.layout.frag_investment_program_chart_item));
        } else if (viewType == VIEW_TYPE_USER_INPUT) {
            return new RecommendUserInputHolder(inflate(viewGroup, R.layout.frag_investment_program_user_item));
        }
        else if(viewType == VIEW_TYPE_HB_RECOMMEND){
            return new HbRecommendHolder(inflate(viewGroup,R.layout.frag_investment_program_hb_recommend_item));
        }

        return null;
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder viewHolder, int viewType) {

        if (viewType == VIEW_TYPE_CHART) {

            RecommendChartHolder chartHolder = (RecommendChartHolder) viewHolder;
            // The item is fetched by its type, and its payload is cast to the allocation info
            // proto that the chart binder reads.
            HomeItem homeItem = mItems.get(viewType);
            AssetAllocationListProto.AssetAllocationListProtoInfo info = (AssetAllocationListProto.AssetAllocationListProtoInfo)homeItem.getData();
            // bindChart draws the info into the chart and reports whether the current allocation
            // matches. That flag picks one of the two hint texts.
            boolean isMatch = AllocationChartHelper.bindChart(chartHolder.mBarChart, info);
            chartHolder.mTvOnekeyHint.setText(isMatch
                    ? "当前配置合适,继续保持该配置" : "根据配置建议,优化当前配置");
        } else if (viewType == VIEW_TYPE_USER_INPUT) {

            RecommendUserInputHolder userInputHolder = (RecommendUserInputHolder) viewHolder;
            HomeItem homeItem = mItems.get(viewType);
            AssetAllocationListProto.AssetAllocationListProtoInfo info = (AssetAllocationListProto.AssetAllocationListProtoInfo)homeItem.getData();
            // Holdings are read from the info only when it is present; otherwise toBigDecimal is
            // given null.
            userInputHolder.holdsAmount = NumberUtils.toBigDecimal(info != null ? info.getCustHoldsAmount() : null);
            // These values are stored on the holder because the listener set up in its constructor
            // reads them on each edit. When allocations are null the rest is skipped, and the
            // input and lists keep whatever an earlier bind or the field defaults left.
            userInputHolder.allocations = RecommendCalculator.getAllocations(info);
            if(userInputHolder.allocations != null){
                userInputHolder.originalAmount = RecommendCalculator.getOriginalAmount(info, userInputHolder.allocations);
                userInputHolder.lowerLimit = RecommendCalculator.getLowerLimit(userInputHolder.allocations);

                // The first list is computed with the original amount passed as both the typed and
                // the original amount, with the flag true. This is the same call the listener
                // makes for an amount at or above the original.
                userInputHolder.mEtUserInput.setText(formatAmount(userInputHolder.originalAmount.toString()));
                userInputHolder.refreshPrograms(RecommendCalculator.calculatePrograms(userInputHolder.originalAmount,
                        userInputHolder.originalAmount,userInputHolder.lowerLimit, userInputHolder.holdsAmount,
                        userInputHolder.allocations,true));
            }

        }
        else if(viewType == VIEW_TYPE_HB_RECOMMEND){
            HbRecommendHolder holder = (HbRecommendHolder) viewHolder;
            // This row binds no views of its own; its whole item view goes to the adapter's click
            // wiring with no extra data.
            bindClick(holder.itemView,viewType,null);
        }
    }

    class RecommendChartHolder extends AbsRecyHolder {

        @BindView(R.id.tv_onekey_hint)
        TextView mTvOnekeyHint;
        @BindView(R.id.bar_chart)
        HbBarChart mBarChart;

        public RecommendChartHolder(View itemView) {
            super(itemView);

            // Styling runs in the constructor, so it happens once per created holder rather than
            // on every bind.
            initBarChart(mBarChart);
        }
    }

    class RecommendUserInputHolder extends AbsRecyHolder {


        @BindView(R.id.et_investment_program)
        EditText mEtUserInput;
        @BindView(R.id.rcyview_investment_program)
        RecyclerView mRcyInvest;
        @BindView(R.id.lay_no_change_program)
        View mLayNoChanged;
        @BindView(R.id.rcyview_no_change_program)
        RecyclerView mRcyNoChanged;
        @BindView(R.id.lay_no_investment_view)
        View mLayNoInvest;
        @BindView(R.id.tv_investment_hint)
        View mTvInvestHint;

        /**
         * These are the calculator inputs. Until a bind with non-null allocations replaces them,
         * the listener compares against the ZERO defaults.
         */
        private List<AllocationProduct> allocations;
        private BigDecimal originalAmount = BigDecimal.ZERO;
        private BigDecimal lowerLimit = BigDecimal.ZERO;
        private BigDecimal holdsAmount = BigDecimal.ZERO;

        public RecommendUserInputHolder(View itemView) {
            super(itemView);

            // The listener reads the holder fields when it fires, not when it is attached, so it
            // always uses the values from the latest bind.
            AmountInputWatcher watcher = new AmountInputWatcher(3, ',', -1);
            watcher.attach(this.mEtUserInput, true, new TextInputHelper.OnTextChangedListener() {
                @Override
                public void onTextReplaced(EditText editText, String s, String s1) {
                }

                @Override
                public void onTextChanged(EditText editText, String s) {

                    BigDecimal investAmount = NumberUtils.toBigDecimal(s);
                    // Example with original 10,000 and lower limit 2,000: typing 15,000 recomputes
                    // with flag true, 5,000 recomputes with flag false, and 1,000 falls to the
                    // last branch. The first check wins, so an amount at or above the original
                    // never reaches the lower-limit branch.
                    boolean boTargetChanged = investAmount.compareTo(originalAmount) >= 0;
                    boolean boLowerLimit = investAmount.compareTo(lowerLimit) >= 0;
                    if (boTargetChanged) {
                        SparseArrayCompat<List<InvestmentProgram>> programs
                                = RecommendCalculator.calculatePrograms(investAmount,
                                originalAmount,lowerLimit, holdsAmount,
                                allocations,true);
                        refreshPrograms(programs);
                    } else if (boLowerLimit) {
                        SparseArrayCompat<List<InvestmentProgram>> programs
                                = RecommendCalculator.calculatePrograms(investAmount,
                                originalAmount,lowerLimit, holdsAmount,
                                allocations,false);
                        refreshPrograms(programs);
                    }else{
                        // below the lower limit no program applies
                        ViewUtils.setVisibility(mRcyInvest,View.GONE);
                        // This gives the same visibility as a null result in refreshPrograms,
                        // without calling the calculator. The list adapters already set stay
                        // attached but hidden.
                        ViewUtils.setVisibility(mTvInvestHint,View.GONE);
                        ViewUtils.setVisibility(mLayNoChanged,View.GONE);
                        ViewUtils.setVisibility(mLayNoInvest,View.VISIBLE);
                    }
                }
            });
        }

        /**
         * Builds fresh adapters for whichever lists have entries, then sets all four visibilities
         * from those same checks. A list that comes back empty keeps its previous adapter, but the
         * adapter is hidden.
         */
        private void refreshPrograms(SparseArrayCompat<List<InvestmentProgram>> programs){

            if (programs == null) {

                ViewUtils.setVisibility(mRcyInvest, View.GONE);
                ViewUtils.setVisibility(mTvInvestHint,View.GONE);
                ViewUtils.setVisibility(mLayNoChanged, View.GONE);
                ViewUtils.setVisibility(mLayNoInvest, View.VISIBLE);

                return;
            }

            // key 1 holds the programs to invest in, key 2 the unchanged categories
            final List<InvestmentProgram> investPrograms = programs.get(RecommendCalculator.KEY_INVEST);
            final List<InvestmentProgram> notChangePrograms = programs.get(RecommendCalculator.KEY_NOT_CHANGED);

            if (investPrograms != null && !investPrograms.isEmpty()) {

                // A new layout manager and adapter are made on every call, so each accepted text
                // change rebuilds the whole invest list.
                mRcyInvest.setLayoutManager(new LinearLayoutManager(mContext));
                mRcyInvest.setAdapter(new CommonAdapter<InvestmentProgram>(mContext,
                        R.layout.layout_investment_program_item, investPrograms) {
                    @Override
                    protected void convert(ViewHolder holder, InvestmentProgram investmentProgram, int dataPosition) {

                        // The colour bar is chosen from the allocation code.
                        holder.setBackgroundColor(R.id.tv_type_color, AssetAnalysisHelper.colorForCode(investmentProgram.getAllocationCode()));
                        holder.setText(R.id.tv_type_name, investmentProgram.getAllocationName());

                        String allowGM = investmentProgram.getAllowGm();

                        BigDecimal amount = investmentProgram.getProductBuyAmt();
                        // A null buy amount is formatted from an empty string. The result,
                        // amountStr, is also captured for the web-page click below.
                        final String amountStr = TextFormatUtils.format(amount != null ? amount.toString() : "", null, "");
                        ((TextView) holder.getView(R.id.tv_buy_amt)).setText(amountStr + "元");
                        // 大类配置比例
                        holder.setText(R.id.tv_allocation_weight,
                                FormatUtils.formatPercent(investmentProgram.getAlloWeight().toString(), "--", false, 2, true));

                        // 大类调整比例
                        holder.setText(R.id.tv_adjust_weight,
                                FormatUtils.formatPercent(investmentProgram.getAdjustWeight().multiply(NumberUtils.toBigDecimal("100")).toString(), "--", false, 2, true));


                        final String productTag = investmentProgram.getProductTag();
                        final String productUrl = investmentProgram.getProductUrl();

                        TextView mTvFundName = (TextView) holder.getView(R.id.tv_fund_limit_time);
                        // The calculator builds the name from product name and tag. Tags 3 and 4
                        // then overwrite it with a label followed by the time limit.
                        mTvFundName.setText(RecommendCalculator.getProductName(investmentProgram.getProductName(),productTag));

                        String timeLimit = investmentProgram.getProductTimeLimit();
                        if (RecommendCalculator.PRODUCT_TAGS[3].equals(productTag)) {
                            mTvFundName.setText("活期+: " + timeLimit);
                        }
                        else if (RecommendCalculator.PRODUCT_TAGS[4].equals(productTag)) {
                            mTvFundName.setText("定期: " + timeLimit);
                        }

                        // For tag 0, only rows whose isLast() holds get a button, and that one
                        // button buys every tag-0 program at once. Every other tag gets a button
                        // on each row.
                        if (RecommendCalculator.PRODUCT_TAGS[0].equals(productTag)) {

                            if (investmentProgram.isLast()) {
                                holder.setVisible(R.id.tv_submit, true);
                                holder.setTag(R.id.tv_submit, productTag);
                                // Buying is enabled only when allowGm equals "1"; any other value
                                // gets the disabled button text.
                                if (StringUtils.isEqual("1", allowGM)) {
                                    holder.setText(R.id.tv_submit, "一键购买");
                                    holder.getView(R.id.tv_submit).setEnabled(true);
                                } else {
                                    holder.setText(R.id.tv_submit, "暂不可购买");
                                    holder.getView(R.id.tv_submit).setEnabled(false);
                                }
                            } else {
                                holder.setVisible(R.id.tv_submit, false);
                            }

                        } else {
                            holder.setVisible(R.id.tv_submit, true);
                            // Tag 2 is a phone consult and is enabled whatever allowGm says.
                            if (RecommendCalculator.PRODUCT_TAGS[2].equals(productTag)) {
                                holder.setText(R.id.tv_submit, "电话咨询");
                                holder.getView(R.id.tv_submit).setEnabled(true);
                            } else {
                                if (StringUtils.isEqual("1", allowGM)) {
                                    holder.setText(R.id.tv_submit, "购买");
                                    holder.getView(R.id.tv_submit).setEnabled(true);
                                } else {
                                    holder.setText(R.id.tv_submit, "暂不可购买");
                                    holder.getView(R.id.tv_submit).setEnabled(false);
                                }
                            }
                            // The click handler dispatches on this tag, not on the captured
                            // productTag.
                            holder.setTag(R.id.tv_submit, productTag);
                        }

                        // A new listener is set on every bind, replacing the one from the row's
                        // previous data.
                        holder.setOnClickListener(R.id.tv_submit, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                String tag = (String) view.getTag();
                                if (StringUtils.isEqual(RecommendCalculator.PRODUCT_TAGS[0], tag)) {

                                    // Collects every tag-0 program in the whole invest list, not
                                    // just this row, taking code, name and buy amount. A null
                                    // amount leaves the discount unset.
                                    List<GroupBuyEntity> entities = new ArrayList<>();
                                    if (investPrograms != null) {
                                        for (InvestmentProgram item : investPrograms) {
                                            if (RecommendCalculator.PRODUCT_TAGS[0].equals(item.getProductTag())) {
                                                GroupBuyEntity groupBuyEntity = new GroupBuyEntity();
                                                groupBuyEntity.setFundCode(item.getProductCode());
                                                groupBuyEntity.setFundName(item.getProductName());
                                                BigDecimal value = item.getProductBuyAmt();
                                                if (value != null) {
                                                    groupBuyEntity.setDiscount(value.doubleValue());
                                                }
                                                entities.add(groupBuyEntity);
                                            }
                                        }
                                    }
                                    // Nothing happens unless at least one entry qualifies and
                                    // serializes to non-empty JSON.
                                    if (entities.size() > 0) {
                                        String content = com.google.gson.GsonUtils.toJson(entities);
                                        if (!TextUtils.isEmpty(content)) {
                                            LogUtils.debug("test", "investment detail 1 : " + content);
                                            openOneClickBuy(content);
                                        }
                                    }
                                } else if (RecommendCalculator.PRODUCT_TAGS[1].equals(tag)) {
                                    // The page receives this row's formatted amount.
                                    H5Navigator.startPage(mContext, "TI_SAVE_MONEY", null, null, amountStr);

                                } else if (RecommendCalculator.PRODUCT_TAGS[2].equals(tag)) {
                                    Uri uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(true));
                                    // ACTION_DIAL opens the dialer with the service number filled
                                    // in; it does not place the call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                    mContext.startActivity(intent);
                                } else if (RecommendCalculator.PRODUCT_TAGS[3].equals(tag)) {
                                    // Tags 3 and 4 behave the same way: they open the product link
                                    // only when one is set.
                                    if (!TextUtils.isEmpty(productUrl)) {
                                        UrlOpener.open(productUrl, "", false);
                                    }
                                } else if (RecommendCalculator.PRODUCT_TAGS[4].equals(tag)) {
                                    if (!TextUtils.isEmpty(productUrl)) {
                                        UrlOpener.open(productUrl, "", false);
                                    }
                                }
                            }
                        });
                    }
                });
            }
            // Unchanged categories show only colour, name and the two weights, with no button or
            // click handling.
            if (notChangePrograms != null && !notChangePrograms.isEmpty()) {

                // 不变的大类
                mRcyNoChanged.setLayoutManager(new LinearLayoutManager(mContext));
                mRcyNoChanged.setAdapter(new CommonAdapter<InvestmentProgram>(mContext,
                        R.layout.layout_no_change_program_item, notChangePrograms) {
                    @Override
                    protected void convert(ViewHolder holder, InvestmentProgram investmentProgram, int dataPosition) {

                        holder.setBackgroundColor(R.id.tv_type_color, AssetAnalysisHelper.colorForCode(
                                investmentProgram.getAllocationCode()));
                        holder.setText(R.id.tv_type_name, investmentProgram.getAllocationName());

                        holder.setText(R.id.tv_allocation_weight,
                                FormatUtils.formatPercent(investmentProgram.getAlloWeight().toString(), "--", false, 2, true));

                        // The adjust weight is scaled by 100 before formatting, while the
                        // allocation weight is passed as is, so the two are held in different
                        // units. For example, an adjust weight of 0.05 becomes 5.00 before
                        // formatPercent.
                        holder.setText(R.id.tv_adjust_weight,
                                FormatUtils.formatPercent(investmentProgram.getAdjustWeight().multiply(NumberUtils.toBigDecimal("100")).toString(), "--", false, 2, true));

                    }
                });
            }

            // The invest list and its hint are shown together, only when the invest list has
            // entries.
            ViewUtils.setVisibility(mRcyInvest,investPrograms != null && !investPrograms.isEmpty()
                    ? View.VISIBLE : View.GONE);

            ViewUtils.setVisibility(mTvInvestHint,investPrograms != null && !investPrograms.isEmpty()
                    ? View.VISIBLE : View.GONE);

            ViewUtils.setVisibility(mLayNoChanged,notChangePrograms != null && !notChangePrograms.isEmpty()
                    ? View.VISIBLE : View.GONE);

            // This view is shown only when neither list has entries, so the empty state never
            // appears alongside a list.
            ViewUtils.setVisibility(mLayNoInvest, (!(investPrograms != null && !investPrograms.isEmpty())
                    && !(notChangePrograms != null && !notChangePrograms.isEmpty()))
                    ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The public funds' one-click buy with their amounts (KEY_BUNDLE_FUND_ZBL, a json list of GroupBuyEntity);
     * a user not logged in logs in first.
     */
    private void openOneClickBuy(String content) {
        // The JSON content is not passed to the login page, so after logging in the user must tap
        // the button again.
        if (!UserCache.getInstance().isLogined()) {
            RouterHelper.launchFrag(mContext, "/user/FragLoginWithPassword", BundleBuilder.create("登录", "IT_FROM", 1));
            return;
        }
        ActivityLauncher.startFragment(mContext, AtyEmpty.class, FragOneClickBuy.class.getName(),
                BundleBuilder.create("一键购买", FragOneClickBuy.KEY_BUNDLE_FUND_ZBL, content), 0);
    }

    /**
     * Has no bound views; the adapter handles its row only through bindClick.
     */
    class HbRecommendHolder extends AbsRecyHolder{

        public HbRecommendHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Applies the shared chart style first, then overrides the left axis, legend and x axis, so
     * these settings win over the shared ones.
     */
    public void initBarChart(HbBarChart barChart) {

        ChartStyleHelper.initStyle(barChart);

        YAxis left = barChart.getAxisLeft();
        left.setDrawAxisLine(false);
        // With force false, MPAndroidChart treats four as a target and may choose a nearby count
        // that gives rounder values.
        left.setLabelCount(4, false);
        left.setDrawGridLines(false);
        barChart.getLegend().setEnabled(true);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setAxisLineColor(Color.parseColor("#FFDDDDDD"));
        // Keeps the first and last x labels inside the chart bounds instead of cutting them at the
        // edges.
        xAxis.setAvoidFirstLastClipping(true);
    }

    /**
     * Rounds to a whole number with comma grouping; for example, "12345.67" gives "12,346".
     * Double.parseDouble also accepts exponent text such as "1E+4" from BigDecimal.toString, which
     * gives "10,000".
     */
    public String formatAmount(String amountValue) {

        if (!StringUtils.isEmpty(amountValue)) {
            try {
                double amount = Double.parseDouble(amountValue);
                return new DecimalFormat("###,###").format(amount);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Empty input and text that fails to parse both end here with an empty string.
        return "";
    }
}

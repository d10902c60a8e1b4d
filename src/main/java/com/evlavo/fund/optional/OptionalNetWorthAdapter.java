/*
 * Binds NetWorthBean rows into the com_list_opt_item layout. AdapterProvider creates an
 * OptionalNetWorthHolder per row, which caches its views in initView and redraws them in bindData.
 * The type field picks the layout: 0 shows the estimate value and change with one date, and any
 * other value shows values picked by the optional repository's default sort and ascending flag for
 * that type. Callers set currentDate and showEstimate, and both are read on each bind. One code
 * stored under SF_OPTIONAL_DTHJ marks whose dtViewLayout is dismissed; tapping that layout or its
 * close icon writes the code and rebinds every row.
 */
package com.evlavo.fund.optional;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.R;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class OptionalNetWorthAdapter extends AdapterProvider<NetWorthBean> {

    /**
     * Layout mode read on every bind: 0 selects the estimate layout, and any other value selects
     * the sorted-value layout and is also the argument to the repository's getDefaultSort and
     * isSortAscending.
     */
    private int type;
    /**
     * Date compared with each bean's getJzrq: a matching bean shows no date label, and when both
     * are empty the date views are hidden.
     */
    private String currentDate;
    private Context context;
    /**
     * Consulted only in the type 0 layout and only while the NetEstimation preference is "1" (its
     * default); false shows a placeholder string instead of the estimate.
     */
    private boolean showEstimate;

    /**
     * Only context and list go to the superclass; context is kept here for colours, strings and
     * navigation, and rows are inflated in createItemView from the inherited inflater.
     */
    public OptionalNetWorthAdapter(Context context, LayoutInflater inflater, List<NetWorthBean> list, int type) {
        super(context, list);
        this.type = type;
        this.context = context;
    }

    public void setCurrentDate(String date) {
        currentDate = date;
    }

    public void setShowEstimate(boolean showEstimate) {
        this.showEstimate = showEstimate;
    }

    public boolean isShowEstimate() {
        return showEstimate;
    }

    /**
     * With isNotify false, rows already on screen keep the old layout until they are next rebound.
     */
    public void setType(int type, boolean isNotify) {
        this.type = type;
        if (isNotify) {
            notifyDataSetChanged();
        }
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        return inflater.inflate(R.layout.com_list_opt_item, parent, false);
    }

    @Override
    protected BaseViewHolder<NetWorthBean> createViewHolder() {
        return new OptionalNetWorthHolder();
    }

    /**
     * Each call builds a fresh params object: width 0 with weight 1.8 makes the column take its
     * weighted share of the parent's spare width, and gravity places it inside its LinearLayout
     * parent.
     */
    private LinearLayout.LayoutParams createLayoutParams(int gravity) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1.8f;
        params.gravity = gravity;
        return params;
    }

    /**
     * Views are looked up once in initView; because a holder is reused across beans, bindData must
     * set every visibility, text and listener again on each bind.
     */
    class OptionalNetWorthHolder extends BaseViewHolder<NetWorthBean> {
        TextView nameText, dateText, date2Text;
        TextView networthText, networthZfText;
        TextView otherTipsText, hbdrJzText;
        TextView sinceDateText;
        TextView codeText;
        LinearLayout otherWorthLayout, netWorthLayout;
        TextView wfsyLabelText, qrsyLabelText;
        TextView hasBuyText;
        TextView dtFundText;
        TextView recommendText;
        LinearLayout dtViewLayout, dtBgLayout;
        View view1;
        ImageView closeIcon;

        @Override
        protected void initView(View view, int position) {
            nameText = view.findViewById(R.id.name);
            dateText = view.findViewById(R.id.date);
            date2Text = view.findViewById(R.id.date2);
            wfsyLabelText = view.findViewById(R.id.wfsy_label);
            qrsyLabelText = view.findViewById(R.id.qrsy_label);
            networthText = view.findViewById(R.id.networth);
            networthZfText = view.findViewById(R.id.networth_zf);
            otherTipsText = view.findViewById(R.id.other_tips);
            hbdrJzText = view.findViewById(R.id.hbdr_jz);
            sinceDateText = view.findViewById(R.id.since_date);
            codeText = view.findViewById(R.id.tv_code);
            recommendText = view.findViewById(R.id.tv_fund_recommend);
            hasBuyText = view.findViewById(R.id.tv_hasbuy);
            dtBgLayout = view.findViewById(R.id.tv_dt_bg);
            dtFundText = view.findViewById(R.id.tv_fund_dt);
            view1 = view.findViewById(R.id.view_1);
            dtViewLayout = view.findViewById(R.id.lay_dt_view);
            closeIcon = view.findViewById(R.id.iv_close);

            otherWorthLayout = view.findViewById(R.id.lay_other_worth);
            netWorthLayout = view.findViewById(R.id.lay_net_worth);


            // Backgrounds are built once per holder with ShapeCreator, so bindData never has to
            // redraw them.
            hasBuyText.setBackground(new ShapeCreator().setStrokeWidth(1).setStrokeColor(ContextCompat.getColor(context, R.color.cl_6272af))
                    .setColor(ContextCompat.getColor(context, R.color.cl_ecf0fc)).build());
            dtBgLayout.setBackground(new ShapeCreator().setCornerRadius(10).setColor(ContextCompat.getColor(context, R.color.cl_ff5b38)).build());
            view1.setBackground(new ShapeCreator().setCornerRadius(2).setColor(ContextCompat.getColor(context, R.color.cl_ff5736)).build());
            dtBgLayout.setBackground(new ShapeCreator().setCornerRadius(30).setColor(ContextCompat.getColor(context, R.color.cl_ff5736)).build());
        }

        @Override
        protected void bindData(NetWorthBean bean, boolean isSelected) {
            // Any exception thrown while binding is printed, and the row keeps whatever state was
            // set before the failure.
            try {
                // Used as flags: date becomes 1 when dateText is GONE, and date2 becomes 1 when
                // both sinceDateText and date2Text are GONE.
                int date = 0;
                int date2 = 0;
                // SF_OPTIONAL_DTHJ holds one code. For the bean with that code dtViewLayout is
                // GONE but dtFundText stays VISIBLE, for any other dthj bean both show, and
                // non-dthj beans show neither.
                if (bean.isDthj()) {
                    String code = FundApp.getApp().getsF().getString("SF_OPTIONAL_DTHJ", "");
                    if (StringUtils.isEqual((Object) code, (Object) bean.getJjdm())) {
                        dtViewLayout.setVisibility(View.GONE);
                        dtFundText.setVisibility(View.VISIBLE);
                    } else {
                        dtViewLayout.setVisibility(View.VISIBLE);
                        dtFundText.setVisibility(View.VISIBLE);
                    }
                } else {
                    dtViewLayout.setVisibility(View.GONE);
                    dtFundText.setVisibility(View.GONE);

                }
                // Reads the visibility just set above, so it must stay after the dthj block: every
                // dthj bean hides recommendText, and other beans show it only when isHmtj.
                if (dtFundText.getVisibility() == View.VISIBLE) {
                    recommendText.setVisibility(View.GONE);
                } else {
                    recommendText.setVisibility(bean.isHmtj() ? View.VISIBLE : View.GONE);
                }

                hasBuyText.setVisibility(bean.isHasBuy() ? View.VISIBLE : View.GONE);

                // Listeners are reassigned on every bind so each captures the current bean, not
                // one that a reused holder showed earlier.
                dtViewLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = BundleBuilder.createBundle("定投评分", "IT_ID", bean.getJjdm());
                        RouterHelper.launchFrag(context, "/gm/FragDtScore", bundle);
                        // Writing this code replaces any code stored before. After
                        // notifyDataSetChanged this row's banner is hidden, and a banner dismissed
                        // earlier for another code shows again.
                        FundApp.getApp().getsF().edit().putString("SF_OPTIONAL_DTHJ", bean.getJjdm()).apply();
                        notifyDataSetChanged();
                    }
                });

                // Dismisses the banner the same way as a banner tap, but opens no page.
                closeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FundApp.getApp().getsF().edit().putString("SF_OPTIONAL_DTHJ", bean.getJjdm()).apply();
                        notifyDataSetChanged();
                    }
                });

                nameText.setText(!TextUtils.isEmpty(bean.getJjmc()) ? bean.getJjmc() : "--");
                codeText.setText(bean.getJjdm());
                // Any non-zero type uses the sorted-value layout; type 0 falls through to the
                // estimate layout below.
                if (type != 0) {
                    networthText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    // The colour is reset on every bind because the type 0 placeholder path turns
                    // networthText grey, and a reused holder would otherwise keep that colour.
                    networthText.setTextColor(ContextCompat.getColor(context, R.color.cl_4b4e61));
                    // 8 is the value of View.GONE.
                    networthZfText.setVisibility(8);
                    hbdrJzText.setVisibility(View.GONE);
                    bindFengeState(bean.isFenge(), bean, RepositoryProvider.getOptionalRepository().getDefaultSort(type));
                    // bindFengeState and bindJzrqDate must run before the gravity choice below,
                    // which reads the date and since-day visibilities they set.
                    bindJzrqDate(bean);
                    if (bean.isFenge()) {
                        // Fenge rows top-align both columns, whichever dates are shown.
                        netWorthLayout.setLayoutParams(createLayoutParams(Gravity.TOP));
                        otherWorthLayout.setLayoutParams(createLayoutParams(Gravity.TOP));
                    } else {
                        // Worked case: jzrq equals currentDate, so both date views are GONE and
                        // date is 1; with isSortAscending false, sinceDateText is GONE too, date2
                        // is 1, and both columns centre vertically.
                        date = dateText.getVisibility() == View.GONE ? 1 : 0;
                        date2 = sinceDateText.getVisibility() == View.GONE && date2Text.getVisibility() == View.GONE ? 1 : 0;
                        if (date != 0 && date2 != 0) {
                            netWorthLayout.setLayoutParams(createLayoutParams(Gravity.CENTER_VERTICAL));
                            otherWorthLayout.setLayoutParams(createLayoutParams(Gravity.CENTER_VERTICAL));
                        } else if (date != 0 && date2 == 0) {
                            netWorthLayout.setLayoutParams(createLayoutParams(Gravity.CENTER_VERTICAL));
                            otherWorthLayout.setLayoutParams(createLayoutParams(Gravity.TOP));
                        } else if (date == 0 && date2 != 0) {
                            netWorthLayout.setLayoutParams(createLayoutParams(Gravity.TOP));
                            otherWorthLayout.setLayoutParams(createLayoutParams(Gravity.CENTER_VERTICAL));
                        } else {
                            netWorthLayout.setLayoutParams(createLayoutParams(Gravity.TOP));
                            otherWorthLayout.setLayoutParams(createLayoutParams(Gravity.TOP));
                        }
                    }
                } else {
                    networthText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    // Reset for the same reason as in the other branch: the placeholder path below
                    // changes this colour.
                    networthText.setTextColor(ContextCompat.getColor(context, R.color.cl_4b4e61));
                    networthZfText.setVisibility(View.VISIBLE);
                    wfsyLabelText.setVisibility(View.GONE);
                    qrsyLabelText.setVisibility(View.GONE);
                    hbdrJzText.setVisibility(View.VISIBLE);
                    // NetEstimation defaults to "1"; only that value lets showEstimate hide the
                    // estimate, and any other value always shows it.
                    String estim = GlobalApp.getApp().getsF().getString("NetEstimation", "1");
                    if (StringUtils.isEqual((Object) estim, (Object) "1")) {
                        if (showEstimate) {
                            networthZfText.setVisibility(View.VISIBLE);
                            FormatUtils.setFormatText(networthZfText, FormatUtils.getValue(bean, 14), "", false, 14);
                            FormatUtils.setFormatText(networthText, FormatUtils.getValue(bean, 13), "", false, 13);
                        } else {
                            // INVISIBLE rather than GONE keeps the change column's space while
                            // only the placeholder text shows.
                            networthZfText.setVisibility(View.INVISIBLE);
                            networthText.setText(context.getString(R.string.gm_optional_gzzf_open));
                            networthText.setTextColor(ContextCompat.getColor(context, R.color.cl_bbbdcb));
                        }
                    } else {
                        networthZfText.setVisibility(View.VISIBLE);
                        FormatUtils.setFormatText(networthZfText, FormatUtils.getValue(bean, 14), "", false, 14);
                        FormatUtils.setFormatText(networthText, FormatUtils.getValue(bean, 13), "", false, 13);
                    }
                    // This layout shows at most date2Text; dateText and sinceDateText are always
                    // hidden here.
                    dateText.setVisibility(View.GONE);
                    if (bean.isFenge()) {
                        // Each key is passed both to read the value and to pick its format.
                        FormatUtils.setFormatText(otherTipsText, FormatUtils.getValue(bean, 4), "", false, 4);
                        FormatUtils.setFormatText(hbdrJzText, FormatUtils.getValue(bean, 3), "", false, 3);
                        // "(七)" and "(万)" are 3 characters long, so the later 10dp spans over
                        // characters 0 to 3 shrink exactly the prefix and leave the formatted
                        // value at normal size.
                        otherTipsText.setText("(七)" + otherTipsText.getText().toString());
                        hbdrJzText.setText("(万)" + hbdrJzText.getText().toString());
                        SpannableString string1 = new SpannableString(otherTipsText.getText().toString());
                        string1.setSpan(new AbsoluteSizeSpan(10, true), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        otherTipsText.setText(string1);
                        SpannableString string2 = new SpannableString(hbdrJzText.getText().toString());
                        string2.setSpan(new AbsoluteSizeSpan(10, true), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        hbdrJzText.setText(string2);
                    } else {
                        FormatUtils.setFormatText(otherTipsText, FormatUtils.getValue(bean, 5), "", false, 5);
                        FormatUtils.setFormatText(hbdrJzText, FormatUtils.getValue(bean, 1), "", false, 1);
                    }
                    sinceDateText.setVisibility(View.GONE);
                    // Four cases: both dates empty hides date2Text; only jzrq empty shows "--";
                    // jzrq equal to currentDate hides it; otherwise jzrq, read as yyyyMMdd, shows
                    // as "(MM-dd)".
                    if (TextUtils.isEmpty(currentDate) && TextUtils.isEmpty(bean.getJzrq())) {
                        date2Text.setVisibility(View.GONE);
                    } else if (TextUtils.isEmpty(bean.getJzrq())) {
                        date2Text.setVisibility(View.VISIBLE);
                        date2Text.setText("--");
                    } else if (StringUtils.isEqual((Object) currentDate, (Object) bean.getJzrq())) {
                        date2Text.setVisibility(View.GONE);
                    } else {
                        date2Text.setVisibility(View.VISIBLE);
                        date2Text.setText("(" + DateUtils.formatDate(bean.getJzrq(), "yyyyMMdd", "MM-dd") + ")");
                    }
                    // The estimate layout always top-aligns both columns.
                    netWorthLayout.setLayoutParams(createLayoutParams(Gravity.TOP));
                    otherWorthLayout.setLayoutParams(createLayoutParams(Gravity.TOP));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Fenge beans show keys 3 and 4 with the "(万)" and "(七)" labels; other beans hide the
         * labels and show key 1 plus the column chosen by indexType. The since-day text does not
         * depend on fenge and follows the repository's ascending flag for the adapter's type.
         */
        private void bindFengeState(boolean isFenge, NetWorthBean worthBean, int indexType) {
            if (isFenge) {
                bindNetWorthPercent(worthBean, 3, 4, 0, 0);
                wfsyLabelText.setVisibility(View.VISIBLE);
                qrsyLabelText.setVisibility(View.VISIBLE);
                wfsyLabelText.setText("(万)");
                qrsyLabelText.setText("(七)");

            } else {
                wfsyLabelText.setVisibility(View.GONE);
                qrsyLabelText.setVisibility(View.GONE);
                bindNetWorthValues(worthBean, indexType);
            }
            if (RepositoryProvider.getOptionalRepository().isSortAscending(type)) {
                sinceDateText.setVisibility(View.VISIBLE);
                // Shows "--" when getHbsince_day is empty; otherwise shows the day count followed
                // by 天.
                sinceDateText.setText(TextUtils.isEmpty(worthBean.getHbsince_day()) ? "--" : worthBean.getHbsince_day() + "天");
            } else {
                sinceDateText.setVisibility(View.GONE);
            }

        }

        /**
         * The parameter type shadows the adapter field: here it is the sort index passed from
         * bindFengeState, not the layout mode, while networthText always uses key 1.
         */
        private void bindNetWorthValues(NetWorthBean bean, int type) {
            FormatUtils.setNetWorthText(networthText, bean, 1);
            FormatUtils.setNetWorthText(otherTipsText, bean, type);
            networthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            otherTipsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        /**
         * Formats networthText from the first key and otherTipsText from the second, using each
         * key both to read the value and to pick its format; the visibilities arguments are not
         * read.
         */
        private void bindNetWorthPercent(NetWorthBean bean, int newProfitKey, int lastProfit, int... visibilities) {
            FormatUtils.setFormatText(networthText, FormatUtils.getValue(bean, newProfitKey), "", false, newProfitKey);
            FormatUtils.setFormatText(otherTipsText, FormatUtils.getValue(bean, lastProfit), "", false, lastProfit);
        }

        /**
         * Both views start VISIBLE and every branch sets them together, so they always end with
         * the same visibility. Both dates empty hides them; jzrq equal to currentDate hides them;
         * a different jzrq shows as "(MM-dd)"; an empty jzrq with currentDate set shows "--".
         */
        private void bindJzrqDate(NetWorthBean worthBean) {
            dateText.setVisibility(View.VISIBLE);
            date2Text.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(worthBean.getJzrq()) && TextUtils.isEmpty(currentDate)) {
                dateText.setVisibility(View.GONE);
                date2Text.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(worthBean.getJzrq())) {
                if (StringUtils.isEqual((Object) worthBean.getJzrq(), (Object) currentDate)) {
                    dateText.setVisibility(View.GONE);
                    date2Text.setVisibility(View.GONE);
                } else {
                    dateText.setVisibility(View.VISIBLE);
                    dateText.setText("(" + DateUtils.formatDate(worthBean.getJzrq(), "yyyyMMdd", "MM-dd") + ")");
                    date2Text.setVisibility(View.VISIBLE);
                    date2Text.setText("(" + DateUtils.formatDate(worthBean.getJzrq(), "yyyyMMdd", "MM-dd") + ")");
                }
            } else {
                dateText.setVisibility(View.VISIBLE);
                dateText.setText("--");
                date2Text.setVisibility(View.VISIBLE);
                date2Text.setText("--");
            }
        }
    }

}

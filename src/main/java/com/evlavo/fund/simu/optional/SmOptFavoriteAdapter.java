/*
 * List adapter that draws each favorite fund row in one of three layouts, chosen by the item's
 * getSmfl() code: "sm", "stock" or "fix". Column headings come from titleMap, keyed by the same
 * code, and are set only when that map has an entry for the code. For "sm" rows, mode picks which
 * return figure bindRate shows. hideAmount masks figures with asterisks; it starts from
 * SimuHeguiChecker.needsHegui() and is changed through setHideAmount. A buy tag appears when the
 * item is flagged as held and the current user is logged in.
 */
package com.evlavo.fund.simu.optional;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.entity.SmFavoriteItem;
import com.evlavo.fund.simu.entity.SmOptListHead;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;
import java.util.Map;

public class SmOptFavoriteAdapter extends AdapterProvider<SmFavoriteItem> {

    private Context context;
    /**
     * Read on every bind, which is why setHideAmount calls notifyDataSetChanged right after
     * changing it.
     */
    protected boolean hideAmount;

    /**
     * Setting mode does not refresh the list on its own. bindRate reads it on the next bind.
     */
    private int mode;
    /**
     * Category code to headings. When it is null or lacks a code, bindData leaves those heading
     * views untouched.
     */
    private Map<String, SmOptListHead> titleMap;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Map<String, SmOptListHead> getTitleMap() {
        return titleMap;
    }

    public void setTitleMap(Map<String, SmOptListHead> titleMap) {
        this.titleMap = titleMap;
    }

    public SmOptFavoriteAdapter(Context context, List<SmFavoriteItem> resultItems) {
        super(context, resultItems);
        this.context = context;
        hideAmount = SimuHeguiChecker.needsHegui();
    }

    public void setHideAmount(boolean hide) {
        this.hideAmount = hide;
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // Inflated with a null parent, so the layout_* attributes on the root of the XML are not
        // applied.
        View view = inflater.inflate(R.layout.adp_sm_optional_new_item_layout, null);
        return view;
    }

    @Override
    protected BaseViewHolder<SmFavoriteItem> createViewHolder() {
        return new SmOptFavoriteHolder();
    }

    class SmOptFavoriteHolder extends BaseViewHolder<SmFavoriteItem> {

        private TextView buyTag;
        private TextView fundName;
        private TextView fundType;
        private TextView title1;
        private TextView value1;
        private TextView title3;
        private TextView value3;

        @Override
        protected void initView(View convertView, int position) {
            buyTag = (TextView) convertView.findViewById(R.id.tv_sm_opt_buy_tag);
            title1 = convertView.findViewById(R.id.tv_sm_opt_title1);
            title3 = convertView.findViewById(R.id.tv_sm_opt_title3);
            value1 = convertView.findViewById(R.id.tv_sm_opt_value1);
            value3 = convertView.findViewById(R.id.tv_sm_opt_value3);
            fundName = convertView.findViewById(R.id.tv_sm_opt_fund_name);
            fundType = convertView.findViewById(R.id.tv_sm_opt_fund_type);
        }

        @Override
        protected void bindData(SmFavoriteItem obj, boolean isLoadedImg) {
            // The "1" flag is set by the presenter's markHeldFunds. The tag stays hidden for a
            // logged-out user even when the flag is set.
            ViewUtils.setVisibilityIfChanged(buyTag, (StringUtils.equals("1", obj.getSmHold()) && UserCache.getCurrentUser().isLogined()) ? View.VISIBLE : View.GONE);
            fundName.setText(FormatUtils.formatText(obj.getJjjc(), 0, "--"));
            if (StringUtils.equals("sm", obj.getSmfl())) {
                fundType.setText(FormatUtils.formatText(obj.getJjfl(), 0, "--"));
                value1.setText(FormatUtils.formatText(obj.getJjjz(), 0, "--"));
                // Reformats a yyyyMMdd string to its MM-dd part. An empty result is replaced with
                // "--" before it goes into the heading.
                String jzrq = DateUtils.formatDate(obj.getJzrq(), "yyyyMMdd", "MM-dd");
                jzrq = StringUtils.isEmpty(jzrq) ? "--" : jzrq;
                if (titleMap != null && titleMap.get(obj.getSmfl()) != null) {
                    // Heading is getHand1() followed by the date in parentheses, e.g. hand1 plus "
                    // (MM-dd)".
                    title1.setText(titleMap.get(obj.getSmfl()).getHand1() + String.format(" (%1$s)", jzrq));
                    title3.setText(FormatUtils.formatText(titleMap.get(obj.getSmfl()).getHand3(), 0, "--"));
                }
                bindRate(value3, obj);
                // Masking runs after the values are set so that it overrides both. bindRate has
                // already styled value3.
                if (hideAmount) {
                    value1.setText("****");
                    value3.setText("****");
                }
            } else if (StringUtils.equals("stock", obj.getSmfl())) {
                // Default suffix, used when titleMap has no entry for this code. The purchase
                // amount is printed directly before it.
                String qgje = "万起购";
                if (titleMap != null && titleMap.get(obj.getSmfl()) != null) {
                    qgje = titleMap.get(obj.getSmfl()).getHand1();
                }
                // Builds "<getJjfl()> | <getQgje()><suffix>", with formatText supplying "--" as
                // its default.
                String xsz = String.format("%1$s", FormatUtils.formatText(obj.getJjfl(), 0, "--")) + " | " + FormatUtils.formatText(obj.getQgje(), 0, "--") + qgje;
                fundType.setText(xsz);
                if (titleMap != null && titleMap.get(obj.getSmfl()) != null) {
                    title1.setText(FormatUtils.formatText(titleMap.get(obj.getSmfl()).getHand2(), 0, "--"));
                    title3.setText(FormatUtils.formatText(titleMap.get(obj.getSmfl()).getHand3(), 0, "--"));
                }
                // Text colors are set on every stock and fix bind because rows are recycled across
                // categories.
                value1.setTextColor(ContextCompat.getColor(context, R.color.fd_title));
                value1.setText(FormatUtils.formatText(obj.getXcqx(), 0, "--"));
                value3.setTextColor(ContextCompat.getColor(context, R.color.fd_rise));
                value3.setText(FormatUtils.formatText(obj.getTzfx(), 0, "--"));
            } else if (StringUtils.equals("fix", obj.getSmfl())) {
                String qgje = "万起购";
                if (titleMap != null && titleMap.get(obj.getSmfl()) != null) {
                    qgje = titleMap.get(obj.getSmfl()).getHand1();
                }
                // The type segment is a fixed label here. getJjfl() goes to title3 instead,
                // further down.
                String xsz = "固定收益 | " + FormatUtils.formatText(obj.getQgje(), 0, "--") + qgje;
                fundType.setText(xsz);
                if (titleMap != null && titleMap.get(obj.getSmfl()) != null) {
                    title1.setText(FormatUtils.formatText(titleMap.get(obj.getSmfl()).getHand2(), 0, "--"));
                }
                value1.setTextColor(ContextCompat.getColor(context, R.color.fd_title));
                value1.setText(FormatUtils.formatText(obj.getTzqx(), 0, "--"));
                value3.setTextColor(ContextCompat.getColor(context, R.color.fd_rise));
                // In the fix branch only this figure is masked; value1 (getTzqx()) stays visible.
                value3.setText(hideAmount ? "****" : FormatUtils.formatText(obj.getYjbjjz(), 0, "--"));
                // title3 shows the item's own category text, not a heading from titleMap.
                title3.setText(FormatUtils.formatText(obj.getJjfl(), 0, "--"));
            }
        }
    }

    // Shows the return for the period selected by mode, as a percentage.
    private void bindRate(TextView view, SmFavoriteItem obj) {
        // Starts from getHb1n(), so any mode outside 0 to 5 shows the same figure as mode 2.
        String value = obj.getHb1n();
        if (mode == 0) {
            value = obj.getHb6y();
        } else if (mode == 1) {
            value = obj.getHbjn();
        } else if (mode == 2) {
            value = obj.getHb1n();
        } else if (mode == 3) {
            value = obj.getHb3n();
        } else if (mode == 4) {
            value = obj.getHbcl();
        } else if (mode == 5) {
            value = obj.getHbzx();
        }
        if (StringUtils.isEmpty(value)) {
            FormatUtils.setRateText(view, "--");
        } else {
            // The value is read as a fraction and multiplied by 100, e.g. "0.25" becomes "25.0".
            // An unparseable string falls back to the 0f passed to the parser and shows "0.0".
            float val = NumberUtils.parseGroupedFloat(value, 0f);
            FormatUtils.setRateText(view, String.valueOf(val * 100f));
        }
    }
}

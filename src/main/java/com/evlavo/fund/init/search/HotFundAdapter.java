/*
 * Shows a ranked list of recommended funds, each row with a checkbox that changes the fund's
 * collect status. Each HotFundHolder fills the name, code, one-year rate, return description, type
 * label and rank from a RecommendItem. The checkbox stores its row position as its tag, and the
 * adapter's single onClick reads it back to find the item. onClick then calls FundCollectHelper,
 * updates the item's select flag only when that call succeeds, redraws the list and records an
 * analytics event. The title shown above the first row is adapter state changed through setTitle.
 */
package com.evlavo.fund.init.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.entity.RecommendItem;
import com.evlavo.fund.init.R;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class HotFundAdapter extends SearchFundAdapter implements View.OnClickListener {

    private Context context;
    /**
     * This is the default title, and setTitle may replace it. An empty value makes bindData skip
     * setText, so the title view keeps whatever text it had.
     */
    private String hotTitle = "热销基金";

    public HotFundAdapter(Context context, List<RecommendItem> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public void setTitle(String title) {
        // All rows are redrawn because bindData shows the title only on the row at position 0.
        hotTitle = title;
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(int type, ViewGroup parent) {
        return inflater.inflate(R.layout.layout_search_hot_item, null);
    }

    @Override
    protected BaseViewHolder<RecommendItem> createViewHolder() {
        return new HotFundHolder();
    }

    @Override
    public void onClick(View v) {
        CheckBox check = (CheckBox) v;
        // The tag is the position written in bindData, so it indexes items directly; a stale tag
        // would toggle the wrong fund.
        Integer position = (Integer) v.getTag();
        RecommendItem item = items.get(position);

        boolean ischeck = check.isChecked();
        int state = 0;
        if (ischeck) {
            // The second argument is 1 to collect and 0 to remove, and the returned boolean
            // decides whether selectFlag follows the checkbox.
            boolean cr = FundCollectHelper.updateCollectStatus(item.getJjdm(),
                    1, item.getJjjc(), null);

            if (cr) {
                item.setSelectFlag(1);
            }
            // The event is chosen from the checkbox state, not from the update result, so a failed
            // add is still logged as ADD_CUSTOM_FUNDS.
            state = 1;
        } else {
            boolean cr = FundCollectHelper.updateCollectStatus(item.getJjdm(),
                    0, item.getJjjc(), null);
            if (cr) {
                item.setSelectFlag(0);
            }
        }

        String eventId = (state == 0) ? "DELETE_CUSTOM_FUNDS" : "ADD_CUSTOM_FUNDS";

        // The redraw resets every checkbox from selectFlag, so after a failed update the checkbox
        // returns to its previous state.
        notifyDataSetChanged();

        GlobalApp.getApp().getAnalyticsHelper().trackEvent(context, eventId,
                "from", "热门基金");
    }

    class HotFundHolder extends BaseViewHolder<RecommendItem> {
        TextView titleView, nameView, codeView, incomeRateView, incomeTypeView, recommendView;
        CheckBox checkBox;
        View rootView;
        View hotIconView;
        @Override
        protected void initView(View view, int type) {
            rootView = view;
            titleView = view.findViewById(R.id.tv_search_title);
            nameView = view.findViewById(R.id.tv_search_hot_name);
            codeView = view.findViewById(R.id.tv_search_hot_code);
            incomeRateView = view.findViewById(R.id.tv_search_hot_incomeRate);
            incomeTypeView = view.findViewById(R.id.tv_search_hot_incomeType);
            checkBox = view.findViewById(R.id.chk_search_hot_checkbox);
            // One listener, the adapter itself, serves every row's checkbox and finds the row from
            // the tag.
            checkBox.setOnClickListener(HotFundAdapter.this);
            recommendView = view.findViewById(R.id.tv_recommend);
            hotIconView = view.findViewById(R.id.icon_hot);
        }

        @Override
        protected void bindData(RecommendItem item, boolean stateChanged) {
            if (!StringUtils.isEmpty(hotTitle)) {
                titleView.setText(hotTitle);
            }
            // Only position 0 shows the title, so it acts as a header for the whole list.
            titleView.setVisibility(itemPosition == 0 ? View.VISIBLE : View.GONE);

            nameView.setText(FormatUtils.formatOrDefault(item.getJjjc(), 0, "--"));
            codeView.setText(FormatUtils.formatOrDefault(item.getJjdm(), 0, "--"));

            FormatUtils.setRateText(incomeRateView, item.getHb1y());

            incomeTypeView.setText(FormatUtils.formatOrDefault(item.getHbdesc(), 0, "--"));

            // The recommend badge appears only when hmtj is exactly "1".
            recommendView.setVisibility(StringUtils.isEqual(item.getHmtj(), "1") ? View.VISIBLE : View.GONE);

            checkBox.setChecked(item.getSelectFlag() != 0);
            // The tag is reset on every bind so that a reused checkbox always reports its current
            // row.
            checkBox.setTag(itemPosition);

            // The type view is looked up on each bind instead of being kept from initView, and an
            // unknown fund class leaves the label empty.
            TextView typeTv = (TextView) rootView.findViewById(R.id.tv_type);
            FundClassTypes.FundTypeInfo info = FundClassTypes.getInstance().getTypeInfo(item.getJjfl());
            typeTv.setText(info!=null?info.FundName:"");
        }

        @Override
        protected void bindItem(RecommendItem item, int position) {
            super.bindItem(item, position);
            TextView index = rootView.findViewById(R.id.tv_index);
            // Ranks are 1-based, so position 0 shows "1" and position 3 shows "4".
            index.setText(String.valueOf(position+1));

            // the first three ranks get the hot icon
            if (position < 3) {
                hotIconView.setVisibility(View.VISIBLE);
                // The top three ranks are moved down by 4.5 dp, converted to pixels for the screen
                // density. The other branch sets padding, colour and background explicitly so a
                // reused row does not keep top-three styling.
                index.setPadding(0, DensityUtils.dip2px(4.5f), 0, 0);
                index.setTextColor(rootView.getContext().getResources().getColor(R.color.white));
            } else {
                hotIconView.setVisibility(View.GONE);
                index.setBackground(null);
                index.setPadding(0, 0, 0, 0);
                index.setTextColor(rootView.getContext().getResources().getColor(R.color.fd_title_column));
            }
        }
    }
}

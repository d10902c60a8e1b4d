/*
 * Works like the hot-fund list, with a collect checkbox per row, but picks one of two row layouts
 * per item from its fund class. getItemViewType returns 0 for classes starting with "200" or equal
 * to "700" or "1000", and returns 1 otherwise. createItemView and SmHotFundHolder.initView both
 * branch on that value, so they must stay in step with getViewTypeCount. Type-0 rows show a rank
 * and an on-sale tag. Type-1 rows show the full fund row, whose checkbox click goes through the
 * shared onClick. One bordered drawable, built in the constructor, is reused for on-sale tags.
 */
package com.evlavo.fund.init.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.entity.RecommendItem;
import com.evlavo.fund.init.R;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.SpanUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class SmHotFundAdapter extends SearchFundAdapter implements View.OnClickListener {

    private Context context;
    private String hotTitle = "热销基金";
    private Drawable borderDrawable;//加border颜色

    public SmHotFundAdapter(Context context, List<RecommendItem> list) {
        super(context, list);
        this.context = context;
        // The drawable is built once here because it needs the context for its colour, and
        // bindData reuses it for each on-sale tag.
        borderDrawable = new ShapeCreator().setStrokeWidth(1f).setStrokeColor(ContextCompat.getColor(context, R.color.cl_ec4d4f)).setCornerRadius(2f).build();
    }

    @Override
    public void setTitle(String title) {
        hotTitle = title;
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(int type, ViewGroup parent) {
        // Type 0 gets the compact layout, and any other value falls back to the standard hot-fund
        // row.
        if (type == 0 ) {
            return inflater.inflate(R.layout.layout_sm_search_hot_item, null);
        }else {
            return inflater.inflate(R.layout.layout_search_hot_item, null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        String type = items.get(position).getJjfl();
        // A blank fund class counts as a standard row. For example, "2001" gives 0, "700" gives 0,
        // "7001" gives 1 and "" gives 1.
        if (StringUtils.isEmpty(type)) {
            return 1;
        }
        if (type.startsWith("200") || StringUtils.isEqual(type, "700") || StringUtils.isEqual(type, "1000")) {
            return 0;//头部
        }else {
            return 1;
        }
    }

    @Override
    protected BaseViewHolder<RecommendItem> createViewHolder() {
        return new SmHotFundHolder();
    }

    @Override
    public void onClick(View v) {
        CheckBox check = (CheckBox) v;
        // The tag is the position set in the type-1 branch of bindData, and only type-1 rows have
        // a checkbox that calls this method.
        Integer position = (Integer) v.getTag();
        RecommendItem item = items.get(position);

        boolean ischeck = check.isChecked();
        int state = 0;
        if (ischeck) {
            boolean cr = FundCollectHelper.updateCollectStatus(item.getJjdm(),
                    1, item.getJjjc(), null);

            if (cr) {
                item.setSelectFlag(1);
            }
            state = 1;
        } else {
            boolean cr = FundCollectHelper.updateCollectStatus(item.getJjdm(),
                    0, item.getJjjc(), null);
            if (cr) {
                item.setSelectFlag(0);
            }
        }

        // As in HotFundAdapter, the event follows the checkbox state, not whether the collect
        // update succeeded.
        String eventId = (state == 0) ? "DELETE_CUSTOM_FUNDS" : "ADD_CUSTOM_FUNDS";

        notifyDataSetChanged();

        GlobalApp.getApp().getAnalyticsHelper().trackEvent(context, eventId,
                "from", "热门基金");
    }

    @Override
    public int getViewTypeCount() {
        // This must cover every value getItemViewType returns, which is 0 and 1, so the list keeps
        // separate row views for each layout.
        return 2;
    }

    class SmHotFundHolder extends BaseViewHolder<RecommendItem>{
        TextView titleView, nameView, codeView, incomeRateView, incomeTypeView, recommendView, rankView, historyNameView, historyCodeView;
        CheckBox checkBox;
        View headerLayout;
        @Override
        protected void initView(View view, int type) {
            // Only the views of this holder's own layout are looked up, so the fields for the
            // other type stay null and bindData must branch on the same type.
            if (type == 0 ){
                headerLayout = view.findViewById(R.id.lay_sm_header);
                rankView = view.findViewById(R.id.tv_rank_seq);
                titleView = view.findViewById(R.id.tv_search_title);
                historyNameView =  view.findViewById(R.id.tv_history_name1);
                historyCodeView =  view.findViewById(R.id.tv_history_code1);
            }else {
                titleView = view.findViewById(R.id.tv_search_title);
                nameView = view.findViewById(R.id.tv_search_hot_name);
                codeView = view.findViewById(R.id.tv_search_hot_code);
                incomeRateView = view.findViewById(R.id.tv_search_hot_incomeRate);
                incomeTypeView = view.findViewById(R.id.tv_search_hot_incomeType);
                checkBox = view.findViewById(R.id.chk_search_hot_checkbox);
                checkBox.setOnClickListener(SmHotFundAdapter.this);
                recommendView = view.findViewById(R.id.tv_recommend);
            }
        }

        @Override
        protected void bindData(RecommendItem item, boolean stateChanged) {
            // Both layouts set titleView in initView, so the title can be set before the type
            // branch.
            if (!StringUtils.isEmpty(hotTitle)) {
                titleView.setText(hotTitle);
            }
            if (viewType == 0){
                // In the compact layout the whole header block, not only the title, is shown just
                // on the row at position 0.
                ViewUtils.setVisibilityIfChanged(headerLayout, (itemPosition==0) ? View.VISIBLE : View.GONE);

                ViewUtils.setVisibilityIfChanged(historyCodeView, View.GONE);
                historyNameView.setText(item.getJjjc());
                // Positions count across both row types. Positions 0 to 2 get an ordinal in the
                // rise colour, with the suffix styled separately by SpanUtils. Later rows get a
                // plain 1-based number; for example, position 5 shows "6" in the subtitle colour.
                if (itemPosition == 0){
                    rankView.setTextColor(ContextCompat.getColor(context, R.color.fd_rise));
                    rankView.setText(SpanUtils.buildSizedSuffix("1st", 12, "st"));
                }else if (itemPosition == 1){
                    rankView.setTextColor(ContextCompat.getColor(context, R.color.fd_rise));
                    rankView.setText(SpanUtils.buildSizedSuffix("2nd", 12, "nd"));
                }else if (itemPosition == 2){
                    rankView.setTextColor(ContextCompat.getColor(context, R.color.fd_rise));
                    rankView.setText(SpanUtils.buildSizedSuffix("3rd", 12, "rd"));
                }else {
                    rankView.setTextColor(ContextCompat.getColor(context, R.color.fd_text_subtitle));
                    rankView.setText(""+(itemPosition+1));
                }

                // When isZs is "1", the code view is reused as a tag with the text 在售, red text
                // and the shared border. Otherwise the view stays hidden.
                if (StringUtils.isEqual("1", item.getIsZs())){
                    ViewUtils.setVisibilityIfChanged(historyCodeView, View.VISIBLE);
                    historyCodeView.setText("在售");
                    historyCodeView.setTextColor(ContextCompat.getColor(context,R.color.cl_ec4d4f));
                    ViewUtils.setBackgroundCompat(historyCodeView, borderDrawable);
                }else {
                    ViewUtils.setVisibilityIfChanged(historyCodeView, View.GONE);
                }

            }else {
                // In the standard layout only the title toggles, the same as in HotFundAdapter.
                titleView.setVisibility(itemPosition == 0 ? View.VISIBLE : View.GONE);

                nameView.setText(FormatUtils.formatOrDefault(item.getJjjc(), 0, "--"));
                codeView.setText(FormatUtils.formatOrDefault(item.getJjdm(), 0, "--"));

                FormatUtils.setRateText(incomeRateView, item.getHb1y());

                incomeTypeView.setText(FormatUtils.formatOrDefault(item.getHbdesc(), 0, "--"));

                recommendView.setVisibility(StringUtils.isEqual(item.getHmtj(), "1") ? View.VISIBLE : View.GONE);

                checkBox.setChecked(item.getSelectFlag() != 0);
                // The tag is written on every bind so that a reused checkbox leads onClick to its
                // current item.
                checkBox.setTag(itemPosition);
            }


        }
    }
}

/*
 * List adapter that shows one card for each AllocationDescription. The base adapter creates a view
 * for each item with createItemView, builds a holder for it with createViewHolder, binds its views
 * once, and then calls bindData each time an item is shown. bindData chooses the card's rounded
 * background and divider from the item's position, colours it by allocation code, and adds a
 * click-through only when the item has a URL.
 */
package com.evlavo.fund.property.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.entity.AllocationDescription;
import com.evlavo.lib.adapter.BaseHolderAdapter;
import com.evlavo.fund.base.utils.UrlOpener;
import com.evlavo.fund.property.AssetAnalysisHelper;
import com.evlavo.lib.adapter.AbsViewHolder;
import com.evlavo.lib.utils.ViewUtils;

import evlavo.android.palmfund.R;

import java.util.List;

/**
 * 资产配置建议
 */
public class AdpAllocationSuggest extends BaseHolderAdapter<AllocationDescription> {

    private Context context;

    public AdpAllocationSuggest(Context context, List<AllocationDescription> data) {
        super(context,data);
        this.context = context;
    }

    @Override protected View createItemView(int type, ViewGroup parent) {
        return mInflater.inflate(R.layout.lay_allocation_suggest_item, null);
    }

    /**
     * The holder is the adapter's own inner class, so bindData can read the adapter's mItems list.
     */
    @Override protected AbsViewHolder<AllocationDescription> createViewHolder() {
        return new AllocationSuggestViewHolder();
    }

    class AllocationSuggestViewHolder extends AbsViewHolder<AllocationDescription> {
        @BindView(R.id.ll_allocation_suggest) View     rootView;
        @BindView(R.id.cv_allocation_suggest) View     cvAllocationSuggest;
        @BindView(R.id.tv_allocation_suggest_content) TextView tvAllocationSuggestContent;
        @BindView(R.id.tv_allocation_des) TextView tvAllocationDes;
        @BindView(R.id.iv_allocation_arrow) ImageView  ivAllocationArrow;
        @BindView(R.id.lay_line) View      lineView;

        @Override protected void bindViews(View view, int type) {
            ButterKnife.bind(this, view);
        }

        /**
         * The background is chosen by position. A single item gets the top-and-bottom drawable and
         * no divider. Otherwise position 0 gets the top drawable, the last position gets the
         * bottom one, and the rest get the frameless one. With 3 items, positions 0, 1 and 2 map
         * to top, no_frame and bottom, and only the last one hides the divider.
         */
        @Override protected void bindData(AllocationDescription item, boolean refresh) {
            if (mItems.size() == 1) { //只有一条数据
                ViewUtils.setVisibility(lineView,View.GONE);
                rootView.setBackgroundResource(R.drawable.fd_bg_item_top_bottom);
            } else if(mPosition == 0) { //头
                ViewUtils.setVisibility(lineView,View.VISIBLE);
                rootView.setBackgroundResource(R.drawable.fd_bg_item_top);
            } else if(mPosition == mItems.size()-1) { //底
                ViewUtils.setVisibility(lineView,View.GONE);
                rootView.setBackgroundResource(R.drawable.fd_bg_item_bottom);
            } else { //中间
                ViewUtils.setVisibility(lineView,View.VISIBLE);
                rootView.setBackgroundResource(R.drawable.fd_bg_item_no_frame);
            }
            // The same colour tints both the card background and the suggestion text. Calling
            // mutate() stops this recolouring from changing other views that share the same
            // drawable. The cast throws if the background is not a GradientDrawable.
            int color = AssetAnalysisHelper.colorForCode(item.getAllocationCode());
            ((GradientDrawable) cvAllocationSuggest.getBackground().mutate()).setColor(color);
            tvAllocationSuggestContent.setTextColor(color);
            tvAllocationSuggestContent.setText(item.getAllocationSuggestion());
            // The description row hides when there is none.
            ViewUtils.setVisibility(tvAllocationDes, TextUtils.isEmpty(item.getAllocationDec()) ? View.GONE : View.VISIBLE);
            // The text is set even when the row is hidden. A reused view therefore never keeps an
            // older item's description.
            tvAllocationDes.setText(item.getAllocationDec());
            // The URL is final so that the anonymous click listener can use it.
            final String url = item.getAllocationUrl();
            // Views are reused, so the click listener is set when a URL exists and cleared otherwise.
            if (!TextUtils.isEmpty(url)) { //跳转
                // The arrow is shown only when a URL exists, so it marks exactly the rows that
                // respond to a tap.
                ViewUtils.setVisibility(ivAllocationArrow, View.VISIBLE);
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        UrlOpener.open(url, "", true);
                    }
                });
            } else { //无跳转
                ViewUtils.setVisibility(ivAllocationArrow, View.GONE);
                rootView.setOnClickListener(null);
            }
        }
    }
}

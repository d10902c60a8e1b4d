/*
 * Fills rows of a paged fund manager ranking list from SmMgrRankItem entries, including a circular
 * head image. setMgrCodeAndPage and setScoreLabel set state that each bind reads: the page for the
 * overall rank, the manager code to highlight by getRydm, and the heading text for the value
 * column. The shown value comes from getShowvalue and is formatted as a rate only when it contains
 * a percent sign.
 */
package com.evlavo.fund.simu.rank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmMgrRankItem;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * <Pre>
 * 基金经理排行 适配器
 * </Pre>
 */
public class ManagerRankAdapter extends AdapterProvider<SmMgrRankItem> {

    /**
     * Head images skip the memory cache but use the disk cache, are cropped to a circle, and fall
     * back to boy_y when loading fails.
     */
    DisplayOptions imageOptions = new DisplayOptions.Builder()
            .setMemoryCache(false).setDiskCache(true)
            .setErrorRes(R.drawable.boy_y)
            .setCircleCrop(true).build();
    private Context context;
    /**
     * Empty by default, which makes rankSortView show the fixed default heading.
     */
    private String scoreLabel = "";
    private String mgrCode;
    private int pageNum = 1;

    public ManagerRankAdapter(Context context, List<SmMgrRankItem> list) {
        super(context, list);
        this.context = context;
    }

    /**
     * Read at bind time; rows already shown keep their old rank and highlight until they are bound
     * again.
     */
    public void setMgrCodeAndPage(String mgrCode, int pageNum) {
        this.mgrCode = mgrCode;
        this.pageNum = pageNum;
    }

    @Override
    protected View onCreateItemView(int itemType, ViewGroup parent) {
        return inflater.inflate(R.layout.adp_sm_new_manger_rank_item_layout, null);
    }

    @Override
    protected BaseViewHolder<SmMgrRankItem> onCreateHolder() {
        return new ManagerRankHolder();
    }

    /**
     * An empty label falls back to the fixed default heading in bindData.
     */
    public void setScoreLabel(String scoreLabel) {
        this.scoreLabel = scoreLabel;
    }

    public class ManagerRankHolder extends BaseViewHolder<SmMgrRankItem> {
        private ImageView headImageView;
        private TextView rankSortView;
        private TextView mgrNameView;
        private TextView fundNameView;
        private TextView valueView;
        private TextView rankTagView;
        private View rowLayout;

        @Override
        protected void bindViews(View view, int itemType) {
            rowLayout = view.findViewById(R.id.lay_manager_rank_item);
            rankTagView = view.findViewById(R.id.tv_sm_mgr_rank_head_tag);
            mgrNameView = view.findViewById(R.id.tv_sm_mgr_rank_mgr_name);
            headImageView = view.findViewById(R.id.iv_sm_mgr_rank_head);
            fundNameView = view.findViewById(R.id.tv_sm_mgr_rank_fund_name);
            valueView = view.findViewById(R.id.tv_sm_mgr_rank_mgr_value);
            rankSortView = view.findViewById(R.id.tv_rank_sort);
        }

        @Override
        protected void bindData(SmMgrRankItem mData, boolean isSelected) {
            // Same rank rule as the other paged rank adapters, with 20 rows per page: page 1
            // position 2 gives 3, the last badged rank.
            int count = (pageNum - 1) * 20 + position + 1;
            if (count <= 3) {
                ViewUtils.setBackgroundCompat(rankTagView, ResourcesCompat.getDrawable(context.getResources(), R.drawable.sm_icon_list2, null));
            } else {
                ViewUtils.setBackgroundCompat(rankTagView, ResourcesCompat.getDrawable(context.getResources(), R.drawable.fd_bg_gray_bg_tag_fillet, null));
            }
            // Every row sets the same heading from scoreLabel, since the label belongs to the
            // adapter and not to each item.
            rankSortView.setText(StringUtils.isEmpty(scoreLabel) ? "好买评分" : scoreLabel);
            rankTagView.setText(count + "");
            // Loads the getZpdz image into the head view with imageOptions.
            ImageLoader.loadImage(mData.getZpdz(), headImageView, imageOptions);
            String dateStr = mData.getRyxm();
            if (StringUtils.isEmpty(dateStr)) {
                dateStr = "--";
            }
            mgrNameView.setText(dateStr);

            String managerNameStr = mData.getJjjcscclzyjj();
            if (StringUtils.isEmpty(managerNameStr)) {
                managerNameStr = "--";
            }
            fundNameView.setText(managerNameStr);
            String value = mData.getShowvalue();
            // Filling in "--" here also sends an empty value down the plain branch below, since it
            // has no percent sign.
            if (StringUtils.isEmpty(value)) {
                value = "--";
            }
            // 百分比数值按涨跌着色，其他数值（如评分）固定颜色
            if (value.indexOf("%") != -1) {
                FormatUtils.formatRate(valueView, value);
            } else {
                // For example, a value of 85 is drawn as-is in this fixed opaque colour, while
                // 12.5% goes to formatRate above.
                valueView.setTextColor(0xffff5736);
                valueView.setText(value);
            }

            // Highlights the row whose getRydm equals mgrCode; the other branch resets the
            // background for every other row.
            if (StringUtils.isEqual(mgrCode, mData.getRydm())) {
                ViewUtils.setBackgroundCompat(rowLayout, ContextCompat.getDrawable(context, R.drawable.fd_bg_sm_rank_item_top_bottom));
            } else {
                ViewUtils.setBackgroundCompat(rowLayout, ContextCompat.getDrawable(context, R.drawable.fd_bg_item_bottom));
            }
        }

    }

}

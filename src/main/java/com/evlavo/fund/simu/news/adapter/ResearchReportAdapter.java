/*
 * Renders research report items in a single row layout showing the title, an optional description,
 * the first label, the publish time, a capped visit count, an audio mark and an original badge.
 * The base adapter inflates one layout per row, bindViews looks up every view once, and bindData
 * refills them from the item on each bind. Each branch sets both the shown and the hidden state so
 * recycled rows do not keep stale values. No click handling is attached here.
 */
package com.evlavo.fund.simu.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.lib.adp.AbsAdapter;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmFundNewsItem;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;

import java.util.Arrays;
import java.util.List;

public class ResearchReportAdapter extends AbsAdapter<SmFundNewsItem>{

    /**
     * Used only to resolve the title colours.
     */
    private Context context;
    public ResearchReportAdapter(Context context, List<SmFundNewsItem> list) {
        super(context, list);
        this.context=context;
    }

    @Override
    protected View createItemView(int position,ViewGroup parent) {
        // Every row uses the same layout, so position is ignored.
        return inflater.inflate(R.layout.list_item_sm_research_report_detail, null);
    }
    @Override
    protected BaseViewHolder createViewHolder() {
        return new ResearchReportViewHolder();
    }

    class ResearchReportViewHolder extends BaseViewHolder<SmFundNewsItem>{
        TextView titleView;
        TextView tagView;
        TextView dateView;
        TextView favorView;
        TextView originalView;
        TextView subTitleView;
        ImageView audioFlagView;

        View itemView;

        @Override
        protected void bindViews(View view, int position) {
            itemView = view;
            titleView = view.findViewById(R.id.tv_title);
            originalView = view.findViewById(R.id.tv_original);
            subTitleView = view.findViewById(R.id.tv_sub_title);
            tagView = view.findViewById(R.id.tv_tag);
            dateView = view.findViewById(R.id.tv_date);
            favorView = view.findViewById(R.id.tv_favor);
            audioFlagView = view.findViewById(R.id.iv_audio_flag);
        }

        @Override
        protected void bindData(SmFundNewsItem data, boolean isUpdate) {
            // The title goes through TextHelper.setTextOrDefault. Read items then get the
            // cl_757575 colour, a different grey from the cl_999999 the news list uses.
            TextHelper.setTextOrDefault(titleView, data.getName(), 1);
            if(data.isRead()){
                titleView.setTextColor(ContextCompat.getColor(ResearchReportAdapter.this.context,R.color.cl_757575));
            }else
            {
                titleView.setTextColor(ContextCompat.getColor(ResearchReportAdapter.this.context,R.color.cl_sm_title));
            }
            // An empty description hides the subtitle's parent container rather than the text
            // view, so everything inside that container disappears with it.
            if (TextUtils.isEmpty(data.getDesc())) {
                ((View) subTitleView.getParent()).setVisibility(View.GONE);
            } else {
                subTitleView.setText(data.getDesc());
                ((View) subTitleView.getParent()).setVisibility(View.VISIBLE);
            }
            setTagText(tagView, data.getLabel());
            if (StringUtils.isEmpty(data.getPublishTime())) {
                dateView.setVisibility(View.GONE);
            } else {
                // Requires the publish time in yyyy-MM-dd HH:mm:ss form.
                String timeFormat = DateUtils.formatForDisplay(DateUtils.parse(data.getPublishTime(),"yyyy-MM-dd HH:mm:ss"));
                dateView.setVisibility(View.VISIBLE);
                dateView.setText(timeFormat);
            }

            if (StringUtils.isEmpty(data.getVisitCount())) {
                favorView.setVisibility(View.GONE);
            } else {
                // Same cap as the news list: non-numeric text counts as 0, and 20000 shows
                // 9999+阅读.
                int visitCount = NumberUtils.parseIntOrDefault(data.getVisitCount(), 0);
                String visitCountText = "9999+";
                if (visitCount <= 9999) {
                    visitCountText = String.valueOf(visitCount);
                }
                favorView.setText(visitCountText + "阅读");
                favorView.setVisibility(View.VISIBLE);
            }

            audioFlagView.setVisibility(StringUtils.isEqual((Object) data.getHasAudio(),(Object) "1")? View.VISIBLE:View.GONE);
            ViewUtils.setVisibilityIfChanged(originalView, TextUtils.equals("1", data.getOriginal()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same rule as the news adapter: the first comma-separated label, at most four characters,
     * hidden when the label is empty or its first piece is empty. For example, 量化策略,宏观 shows 量化策略
     * and 宏观对冲策略 shows 宏观对冲.
     */
    private void setTagText(TextView tvTag, String label) {
        if (StringUtils.isEmpty(label)) {
            tvTag.setVisibility(View.GONE);
        } else {
            List<String> listLabel = Arrays.asList(label.split(","));
            if (listLabel == null || listLabel.isEmpty() || StringUtils.isEmpty(listLabel.get(0))) {
                tvTag.setVisibility(View.GONE);
            } else {
                tvTag.setVisibility(View.VISIBLE);
                String laberTemp = listLabel.get(0);
                if (laberTemp.length() > 4) {
                    laberTemp = laberTemp.substring(0, 4);
                }
                tvTag.setText(laberTemp);
            }
        }
    }


}

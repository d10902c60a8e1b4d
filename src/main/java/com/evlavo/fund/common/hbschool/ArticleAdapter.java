/*
 * Shows business-school articles as list rows. AbsAdapter asks createItemView for a row view and
 * createViewHolder for a holder. The holder's initViews looks up the row's children before
 * bindData fills them from one BusiCollegeArticleProtoInfo. A row shows the title, an edit date, a
 * read count, a cover image with a bundled fallback, and a tag cut from the description.
 */
package com.evlavo.fund.common.hbschool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.lib.adp.AbsAdapter;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.proto.BusiCollegeArticleProto;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class ArticleAdapter extends AbsAdapter<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo> {
    public ArticleAdapter(Context context, List<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo> dataList) {
        super(context, dataList);
    }

    @Override
    protected View createItemView(int position, final ViewGroup parent) {
        // Inflating with a null parent means the layout root's own layout_* attributes are not
        // applied at this point.
        return inflater.inflate(R.layout.layout_school_arti_item, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new ArticleViewHolder();
    }

    public class ArticleViewHolder extends BaseViewHolder<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo> {
        private TextView tvSchDesc, tvSchTag, tvSchTime, tvSchReadcount;
        private ImageView ivSchManager;

        @Override
        protected void initViews(View contentView, int position) {
            tvSchDesc = (TextView) contentView.findViewById(R.id.tv_sch_desc);
            tvSchTag = (TextView) contentView.findViewById(R.id.tv_sch_tag);
            tvSchTime = (TextView) contentView.findViewById(R.id.tv_sch_time);
            tvSchReadcount = (TextView) contentView.findViewById(R.id.tv_sch_read_count);
            ivSchManager = (ImageView) contentView.findViewById(R.id.iv_sch_manager);
        }

        @Override
        protected void bindData(BusiCollegeArticleProto.BusiCollegeArticleProtoInfo data, boolean selected) {
            // The stored last-edit time is handed to TextHelper along with the pattern it is
            // written in and two shorter display patterns.
            String timetp = TextHelper.formatRelativeDate(data.getLastEditTime()
                    , "yyyy-MM-dd HH:mm:ss", "M-d", "yyyy-M-d");
            tvSchDesc.setText(data.getTitle());
            tvSchTime.setText(timetp);
            setCountText(tvSchReadcount, data.getVisitCount());
            // An empty image URL gets the bundled default drawable instead of a network load.
            if (StringUtils.isEmpty(data.getUrlImage())) {
                ivSchManager.setImageResource(R.drawable.business_default);
            } else {
                ImageLoader.loadImage(data.getUrlImage(), ivSchManager);
            }
            String description = data.getDescription();
            // Only the first four characters are kept, so a seven-character description shows its
            // first four and a shorter one shows whole.
            if (description.length() > 4) {
                description = description.substring(0, 4);
            }
            tvSchTag.setText(description);
        }

        /**
         * A count that does not parse, null included, falls back to 0 and leaves the text blank.
         * For example, "37" shows "37阅读" and "12345" is capped to "9999+阅读".
         */
        private void setCountText(TextView tv, String countStr) {
            int count = 0;
            try {
                count = Integer.parseInt(countStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (count == 0) {
                tv.setText("");
            } else {
                tv.setText(count > 9999 ? "9999+阅读" : String.valueOf(count) + "阅读");
            }
        }
    }
}

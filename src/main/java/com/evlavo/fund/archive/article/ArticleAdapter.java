/*
 * Turns news article records into list rows for the fund archive's news screens. The adapter
 * inflates one row layout per item and hands each row to a view holder. The holder looks up the
 * four text views once and then fills them from an article on every bind, showing post time, a
 * capped read count, title and category name.
 */
package com.evlavo.fund.archive.article;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * <Br>
 * 资讯
 *
 */
public class ArticleAdapter extends AdapterProvider<FundNewsArticleInfo> {


    public ArticleAdapter(Context context, List<FundNewsArticleInfo> datas) {
        super(context, datas);
    }

    @Override
    protected View createView(int index, ViewGroup parent) {
        // Inflated without a parent, so the root layout attributes in the row's layout file are
        // not applied here.
        return inflater.inflate(R.layout.adp_article_item, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new ArticleViewHolder();
    }

    public class ArticleViewHolder extends BaseViewHolder<FundNewsArticleInfo> {

        private TextView titleText;
        private TextView typeText;
        private TextView timeText;
        private TextView readNumText;

        @Override
        protected void initView(View root, int position) {
            titleText = root.findViewById(R.id.tv_article_title);
            typeText = root.findViewById(R.id.tv_article_type);
            timeText = root.findViewById(R.id.tv_article_time);
            readNumText = root.findViewById(R.id.tv_article_read_num);
        }

        @Override
        protected void bindData(FundNewsArticleInfo data, boolean isLast) {
            // Post time arrives in the yyyy-MM-dd HH:mm:ss pattern, and the helper chooses between
            // the short MM-dd form and the full yyyy-MM-dd form for display.
            TextHelper.formatChatTime(timeText, data.getPostTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd", "yyyy-MM-dd");
            // A missing or non-numeric count becomes 0, which leaves the count label empty.
            int readNum = StringUtils.isEmpty(data.getVisitCount()) ? 0 : NumberUtils.parseIntOrDefault(data.getVisitCount(), 0);
            // Views are recycled, so a zero count clears any earlier row's text.
            if(readNum > 0) {
                // Counts above four digits collapse to a fixed label, so 12000 shows as 阅读数(9999+)
                // while 42 shows as 阅读数(42).
                readNumText.setText(readNum > 9999 ? "阅读数(9999+)" : "阅读数(" + readNum + ")");
            } else {
                readNumText.setText("");
            }
            titleText.setText(data.getTitle() + "");
            typeText.setText(data.getBigTypeName() + "");
        }
    }
}

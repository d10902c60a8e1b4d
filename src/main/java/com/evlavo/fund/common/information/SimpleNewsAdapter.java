/*
 * Shows news items in a single row layout with a title, the first tag, a formatted date and a
 * small picture. createItemView inflates the detail layout for every row, SimpleNewsItemHolder
 * finds its four views, and bindData fills them. setTypeTag reduces the tag field to one short
 * label.
 */
package com.evlavo.fund.common.information;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.lib.adp.AbsAdapter;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.common.R;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

public class SimpleNewsAdapter extends AbsAdapter<NewsInfoItem> {

    /**
     * Picture loads show the default news background while loading and on error, and are cached in
     * memory and on disk.
     */
    private DisplayOptions.Builder imageOptions = new DisplayOptions.Builder()
            .setPlaceholderRes(R.drawable.bg_news_default)
            .setErrorRes(R.drawable.bg_news_default)
            .setMemoryCache(true)
            .setDiskCache(true);

    public SimpleNewsAdapter(Context c, List<NewsInfoItem> list) {
        super(c, list);
    }

    @Override
    protected View createItemView(int type, ViewGroup parent) {
        // There is only one layout, so the requested type is not used.
        return inflater.inflate(R.layout.list_item_new_fund_detail, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new SimpleNewsItemHolder();
    }

    class SimpleNewsItemHolder extends BaseViewHolder<NewsInfoItem> {
        TextView titleView;
        ImageView imageView;
        TextView tagView;
        TextView dateView;

        @Override
        protected void initView(View convertView, int viewType) {
            titleView = (TextView) convertView.findViewById(R.id.tv_title);
            tagView = (TextView) convertView.findViewById(R.id.tv_tag);
            dateView = (TextView) convertView.findViewById(R.id.tv_date);
            imageView = (ImageView) convertView.findViewById(R.id.iv_news);
        }

        @Override
        protected void bindData(NewsInfoItem item, boolean reUsed) {
            titleView.setText(item.getTitle());
            setTypeTag(tagView, item.getBigTypeName());

            // A blank post time hides the date; otherwise it is parsed from yyyy-MM-dd HH:mm:ss
            // and reformatted.
            if (StringUtils.isBlank(item.getPostTime())) {
                dateView.setVisibility(View.GONE);
            }
            else {
                String time = DateUtils.formatDefault(DateUtils.parseDate(item.getPostTime(), "yyyy-MM-dd HH:mm:ss"));

                dateView.setVisibility(View.VISIBLE);
                dateView.setText(time);
            }

            ImageLoader.display(item.getMiniPic(), imageView, imageOptions.build());
        }
    }

    /**
     * Shows only the first comma-separated tag, cut to 4 characters: "Bonds,Funds" gives "Bond". A
     * blank tag hides the view.
     */
    private void setTypeTag(TextView tv, String tag) {
        if (StringUtils.isBlank(tag)) {
            tv.setVisibility(View.GONE);
        }
        else {
            List<String> tagList = Arrays.asList(tag.split(","));
            // Covers a tag like ",Funds", whose first entry is empty, and a tag of only commas
            // such as ",", which splits into no entries at all.
            if (tagList.isEmpty() || StringUtils.isBlank(tagList.get(0))) {
                tv.setVisibility(View.GONE);
            }
            else {
                tv.setVisibility(View.VISIBLE);
                String tagStr = tagList.get(0);
                tv.setText((tagStr.length() > 4 ? tagStr.substring(0, 4) : tagStr));
            }
        }
    }
}

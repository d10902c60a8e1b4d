/*
 * Shows news items in one of four row layouts chosen per item. getItemViewType ranks each item by
 * source type, basic type and which pictures it has. createItemView inflates the matching layout,
 * NewsItemHolder.initView looks up the views that layout holds, and bindData fills them with one
 * branch per type. The type constants tie these steps together, so a new type needs a layout, a
 * lookup branch, a bind branch and a higher getViewTypeCount.
 */
package com.evlavo.fund.common.information;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.lib.adp.AbsAdapter;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.common.R;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class NewsListAdapter extends AbsAdapter<NewsInfoItem> {

    /**
     * Marker values compared as strings with an item's source type and basic type in
     * getItemViewType.
     */
    public static final String SOURCE_TYPE_SPECIAL = "2";
    public static final String BASIC_TYPE_SPECIAL = "611";

    /**
     * View type ids; they must stay within 0 to getViewTypeCount() - 1 because the list recycles
     * rows per type.
     */
    private static final int TYPE_NO_PIC = 0;
    private static final int TYPE_BIG_PIC = 1;
    private static final int TYPE_AVATAR = 2;
    private static final int TYPE_TITLE_ONLY = 3;
    private static final int TYPE_SUMMARY = 4;
    /**
     * Shared builder for small-picture loads: the default news background shows while loading and
     * on error, and results are cached in memory and on disk.
     */
    private DisplayOptions.Builder imageOptions = new DisplayOptions.Builder()
            .setPlaceholderRes(R.drawable.bg_news_default)
            .setErrorRes(R.drawable.bg_news_default)
            .setMemoryCache(true)
            .setDiskCache(true);

    public NewsListAdapter(Context c, List list) {
        super(c, list);
    }


    @Override
    protected View createItemView(int type, ViewGroup parent) {
        // NO_PIC and TITLE_ONLY share the detail layout, and an unknown type also gets it.
        int layoutId = R.layout.list_item_new_fund_detail;
        switch (type) {
            case TYPE_AVATAR:
                layoutId = R.layout.lay_fund_info_item3;
                break;
            case TYPE_BIG_PIC:
                layoutId = R.layout.lay_fund_info_item2;
                break;
            case TYPE_NO_PIC:
                layoutId = R.layout.list_item_new_fund_detail;
                break;
            case TYPE_TITLE_ONLY:
                layoutId = R.layout.list_item_new_fund_detail;
                break;
            case TYPE_SUMMARY:
                layoutId = R.layout.lay_fund_info_item1;
                break;
            default:
                break;
        }
        // With a null parent, the root's XML layout parameters are not applied and the list
        // supplies its own.
        return inflater.inflate(layoutId, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new NewsItemHolder();
    }

    @Override
    public int getViewTypeCount() {
        // Five types, matching the five constants 0 to 4.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        NewsInfoItem news = dataList.get(position);
        String sourceType = news.getSourceType();
        String basicType = news.getBasicType();
        // Checks run in this order and the first match wins. Source type 2 gives a title-only row
        // even when pictures exist; basic type 611 comes next, so an item with a big picture and
        // basic type 611 becomes an avatar row. An item with only a mini picture gets TYPE_NO_PIC,
        // whose layout shows that picture.
        if (StringUtils.isEqual(SOURCE_TYPE_SPECIAL, sourceType)) {
            return TYPE_TITLE_ONLY;
        }
        else if (StringUtils.isEqual(BASIC_TYPE_SPECIAL, basicType)) {
            return TYPE_AVATAR;
        }
        else if (!TextUtils.isEmpty(news.getBigPic())) {
            return TYPE_BIG_PIC;
        }
        else if (!TextUtils.isEmpty(news.getMiniPic())) {
            return TYPE_NO_PIC;
        }
        else {
            // Items with no picture at all fall through to the summary row.
            return TYPE_SUMMARY;
        }
    }

    /**
     * Caches the child views of one row. Which fields are set depends on the type passed to
     * initView, and bindData touches only the fields for that same type.
     */
    class NewsItemHolder extends BaseViewHolder<NewsInfoItem> {

        private TextView titleView;
        private ImageView smallImageView;
        private TextView tagView;
        private TextView dateView;
        private TextView readCountView;
        private ImageView bigImageView;
        private ImageView avatarView;
        private TextView avatarNameView;
        private TextView summaryView;


        @Override
        protected void initView(View convertView, int t) {
            // Title, date and tag are looked up in every branch because bindData uses them for all
            // types; their ids differ between the detail layout and the info layouts.
            switch (t) {
                case TYPE_NO_PIC:
                case TYPE_TITLE_ONLY:
                    titleView = (TextView) convertView.findViewById(R.id.tv_title);
                    tagView = (TextView) convertView.findViewById(R.id.tv_tag);
                    dateView = (TextView) convertView.findViewById(R.id.tv_date);
                    smallImageView = (ImageView) convertView.findViewById(R.id.iv_news);
                    break;
                case TYPE_BIG_PIC:
                    dateView = (TextView) convertView.findViewById(R.id.tv_info_date);
                    readCountView = (TextView) convertView.findViewById(R.id.tv_read_count);
                    titleView = (TextView) convertView.findViewById(R.id.tv_info_title);
                    bigImageView = (ImageView) convertView.findViewById(R.id.iv_info_big_img);
                    tagView = (TextView) convertView.findViewById(R.id.tv_info_tag);
                    break;
                case TYPE_AVATAR:
                    dateView = (TextView) convertView.findViewById(R.id.tv_info_date);
                    readCountView = (TextView) convertView.findViewById(R.id.tv_read_count);
                    titleView = (TextView) convertView.findViewById(R.id.tv_info_title);
                    avatarView = (ImageView) convertView.findViewById(R.id.iv_info_avatar);
                    avatarNameView = (TextView) convertView.findViewById(R.id.tv_avatar_name);
                    smallImageView = (ImageView) convertView.findViewById(R.id.iv_info_small_img);
                    tagView = (TextView) convertView.findViewById(R.id.tv_info_tag);
                    break;
                case TYPE_SUMMARY:
                    titleView = (TextView) convertView.findViewById(R.id.tv_info_title);
                    dateView = (TextView) convertView.findViewById(R.id.tv_info_date);
                    summaryView = (TextView) convertView.findViewById(R.id.tv_info_summary);
                    tagView = (TextView) convertView.findViewById(R.id.tv_info_tag);
                    smallImageView = (ImageView) convertView.findViewById(R.id.iv_info_small_img);
                    break;
                default:
                    break;
            }
        }

        @Override
        protected void bindData(NewsInfoItem news, boolean reUsed) {
            TextHelper.setTextOrDefault(titleView, news.getTitle(), 1);

            // A blank post time hides the date; otherwise it is parsed and reformatted with
            // DateUtils.formatDefault.
            if (StringUtils.isBlank(news.getPostTime())) {
                dateView.setVisibility(View.GONE);
            }
            else {
                // The post time must arrive as yyyy-MM-dd HH:mm:ss for this parse.
                String time = DateUtils.formatDefault(DateUtils.parseDate(news.getPostTime(), "yyyy-MM-dd HH:mm:ss"));
                dateView.setVisibility(View.VISIBLE);
                dateView.setText(time);
            }

            // Visibility is reset before setTextOrHide decides on it, so state left in a recycled
            // row does not carry over.
            ViewUtils.setVisibilityIfChanged(tagView, View.VISIBLE);
            TextHelper.setTextOrHide(tagView, tagView, news.getBigTypeName(), -2);

            // Type-specific fields are bound only in their own branch, because the fields of other
            // types are null in this holder.
            switch (viewType) {
                case TYPE_NO_PIC:
                case TYPE_TITLE_ONLY:
                    titleView.setText(news.getTitle());
                    ImageLoader.display(news.getMiniPic(), smallImageView, imageOptions.build());
                    break;
                case TYPE_BIG_PIC:
                    // The big picture keeps its last visibility until the load ends: it is shown
                    // on success and hidden on failure or when the URL is empty.
                    final String url = news.getBigPic();
                    if (TextUtils.isEmpty(url)) {
                        ViewUtils.setVisibilityIfChanged(bigImageView, View.GONE);
                    }
                    else {
                        ImageLoader.display(url, bigImageView, null, new LoadCallback.LoadCallbackAdapter() {
                            @Override
                            public void onSuccess(Bitmap bm) {
                                ViewUtils.setVisibilityIfChanged(bigImageView, View.VISIBLE);
                            }

                            @Override
                            public void onFailed(Exception e) {
                                ViewUtils.setVisibilityIfChanged(bigImageView, View.GONE);
                            }
                        });
                        ViewUtils.setVisibilityIfChanged(readCountView, View.GONE);
                    }
                    break;
                case TYPE_AVATAR:
                    // A missing author gives an empty name and an empty picture URL to the loader.
                    avatarNameView.setText(news.getAuthorInfo() == null ? "" : news.getAuthorInfo().getAuthorName());
                    ImageLoader.display(news.getAuthorInfo() == null ? "" : news.getAuthorInfo().getAuthorPic(), avatarView, ImageLoader.DEFAULT_OPTIONS);
                    ViewUtils.setVisibilityIfChanged(readCountView, View.GONE);
                    break;
                case TYPE_SUMMARY:
                    // Summary rows hide the small picture and show the summary text, leaving the
                    // final visibility to setTextOrHide.
                    ViewUtils.setVisibilityIfChanged(smallImageView, View.GONE);
                    ViewUtils.setVisibilityIfChanged(summaryView, View.VISIBLE);
                    TextHelper.setTextOrHide(summaryView, summaryView, news.getSummary(), -2);
                    break;
                default:
                    break;
            }
        }
    }
}

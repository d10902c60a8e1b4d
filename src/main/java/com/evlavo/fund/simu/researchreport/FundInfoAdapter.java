/*
 * Binds a list of FundInfoItem records to one of four row layouts, chosen item by item.
 * getItemViewType picks the layout from the item's source type, basic type and big picture, and
 * createItemView inflates it. FundInfoHolder then looks up only that layout's views in initViews
 * and fills them in bindData. Four display flags set from outside (checkable, header divider,
 * hidden avatar, hidden read count) are read on every bind, so they affect each row as it is next
 * drawn. Check state is kept on each item, and getCheckedItems collects it.
 */
package com.evlavo.fund.simu.researchreport;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.base.adapter.BaseHbAdapter;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.user.entity.FundInfoItem;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Information list adapter with four item layouts.
 */
public class FundInfoAdapter extends BaseHbAdapter<FundInfoItem> {

    /**
     * The four type constants must stay in the range 0 to 3, because getViewTypeCount returns 4
     * and list views expect every returned type to be below that count.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_BIG_PIC = 1;
    private static final int TYPE_AVATAR = 2;
    private static final int TYPE_SOURCE = 3;

    /**
     * Display flags are read during every bind. Only setCheckable asks the list to redraw, so the
     * other three take effect as rows are next bound.
     */
    private boolean checkable;
    private boolean showHeader;
    private boolean hideAvatar;
    private boolean hideReadCount;

    public FundInfoAdapter(Context context, List<FundInfoItem> items) {
        super(context, items);
    }

    public boolean isCheckable() {
        return checkable;
    }

    /**
     * notifyDataSetChanged makes the visible rows rebind at once, so check boxes appear or
     * disappear immediately.
     */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        notifyDataSetChanged();
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public boolean isHideAvatar() {
        return hideAvatar;
    }

    public void setHideAvatar(boolean hideAvatar) {
        this.hideAvatar = hideAvatar;
    }

    public boolean isHideReadCount() {
        return hideReadCount;
    }

    public void setHideReadCount(boolean hide) {
        this.hideReadCount = hide;
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        // Maps a view type to its layout. An unknown type falls back to the normal layout, so a
        // view is always returned.
        int resId;
        switch (viewType) {
            case TYPE_NORMAL:
                resId = R.layout.lay_fund_info_item1;
                break;
            case TYPE_BIG_PIC:
                resId = R.layout.lay_fund_info_item2;
                break;
            case TYPE_AVATAR:
                resId = R.layout.lay_fund_info_item3;
                break;
            case TYPE_SOURCE:
                resId = R.layout.lay_fund_info_item4;
                break;
            default:
                resId = R.layout.lay_fund_info_item1;
                break;
        }
        return inflater.inflate(resId, null);
    }

    @Override
    public int getItemViewType(int position) {
        // The order of the checks sets the priority. A source type of "2" wins over everything,
        // then a basic type of "611", then a non-empty big picture, and otherwise the row is
        // normal. For instance, an item with source type "2" and a big picture still gets
        // TYPE_SOURCE.
        FundInfoItem item = items.get(position);
        if("2".equals(item.getSourceType())) {
            return TYPE_SOURCE;
        }
        int type;
        if ("611".equals(item.getBasicType())){
            type = TYPE_AVATAR;
        }else if (!TextUtils.isEmpty(item.getBigPic())) {
            type = TYPE_BIG_PIC;
        } else {
            type = TYPE_NORMAL;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return; adding a type means
        // raising this count and adding a layout case.
        return 4;
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new FundInfoHolder();
    }

    /**
     * Holds one row's views. Each holder looks up only the views of its own layout, so fields for
     * the other types stay null. The bindData branch for a type must touch only the fields that
     * initViews filled for that same type.
     */
    class FundInfoHolder extends BaseViewHolder<FundInfoItem> {
        private View topDivider;
        private TextView titleText;
        private View contentLayout;
        private CheckBox checkBox;
        private TextView summaryText;
        private TextView tagText;
        private TextView dateText;
        private ImageView smallImage;
        private ImageView bigImage;
        private TextView readCountText;
        private ImageView avatarImage;
        private TextView authorNameText;
        private TextView subtitleText;
        private LinearLayout avatarLayout;
        private TextView sourceTag;

        @Override
        protected void initViews(View convertView, int viewType) {
            // Views shared by all four layouts are looked up before the type-specific ones.
            contentLayout = convertView.findViewById(R.id.ll_item_content);
            topDivider = convertView.findViewById(R.id.view_top);
            checkBox = (CheckBox) convertView.findViewById(R.id.cb);
            dateText = (TextView) convertView.findViewById(R.id.tv_info_date);
            readCountText = (TextView) convertView.findViewById(R.id.tv_read_count);
            titleText = (TextView) convertView.findViewById(R.id.tv_info_title);
            switch (viewType) {
                case TYPE_NORMAL:
                    summaryText = (TextView) convertView.findViewById(R.id.tv_info_summary);
                    tagText = (TextView) convertView.findViewById(R.id.tv_info_tag);
                    smallImage = (ImageView) convertView.findViewById(R.id.iv_info_small_img);
                    break;
                case TYPE_BIG_PIC:
                    bigImage = (ImageView) convertView.findViewById(R.id.iv_info_big_img);
                    tagText = (TextView) convertView.findViewById(R.id.tv_info_tag);
                    break;
                case TYPE_AVATAR:
                    avatarImage = (ImageView) convertView.findViewById(R.id.iv_info_avatar);
                    avatarLayout = (LinearLayout) convertView.findViewById(R.id.ll_info_avatar);
                    authorNameText = (TextView) convertView.findViewById(R.id.tv_avatar_name);
                    smallImage = (ImageView) convertView.findViewById(R.id.iv_info_small_img);
                    break;
                case TYPE_SOURCE:
                    subtitleText = (TextView) convertView.findViewById(R.id.tv_info_subtitle);
                    sourceTag = (TextView) convertView.findViewById(R.id.tv_info_tag);
                    // The source layout's tag view is hidden once here, and the source branch of
                    // bindData never shows it again.
                    sourceTag.setVisibility(View.GONE);//不显示tag
                    break;
            }
        }

        @Override
        protected void bindData(final FundInfoItem data, boolean drawByScrollStop) {
            // The divider appears only when headers are on and this row's type differs from the
            // row above, so the first row never gets one. Example: with types NORMAL, NORMAL,
            // BIG_PIC, only position 2 shows the divider.
            boolean showTop = false;
            if (isShowHeader()) {
                int prevType = position > 0
                        ? getItemViewType(position - 1) : -1;
                if (prevType != -1 && prevType != viewType) {
                    showTop = true;
                }
            }
            ViewUtils.setVisibilityIfChanged(topDivider, showTop ? View.VISIBLE : View.GONE);
            ViewUtils.setVisibilityIfChanged(checkBox, isCheckable() ? View.VISIBLE : View.GONE);
            // Rows are reused, so the selected state is reset to false when checking is off.
            // Without this, a reused row could keep the highlight of an earlier checked item.
            if (isCheckable()) {
                checkBox.setChecked(data.isCheck());
                contentLayout.setSelected(data.isCheck());
            } else {
                contentLayout.setSelected(false);
            }
            switch (viewType) {
                case TYPE_NORMAL:
                    TextHelper.setTextOrDefault(titleText, data.getTitle(),
                            1);
                    // With no small picture, the summary takes its place. With one, the summary is
                    // hidden and the image view's visibility is left to the load callback, which
                    // shows it on success and hides it on failure.
                    String imgPath = data.getMiniPic();
                    if (TextUtils.isEmpty(imgPath)) {
                        ViewUtils.setVisibilityIfChanged(smallImage, View.GONE);
                        ViewUtils.setVisibilityIfChanged(summaryText, View.VISIBLE);
                        TextHelper.setTextOrHide(summaryText, summaryText, data.getSummary(),
                                -2);
                    } else {
                        ViewUtils.setVisibilityIfChanged(summaryText, View.GONE);
                        ImageLoader.display(imgPath, smallImage, null, new LoadCallback.LoadCallbackAdapter() {
                            @Override
                            public void onSuccess(Bitmap result) {
                                ViewUtils.setVisibilityIfChanged(smallImage, View.VISIBLE);
                            }

                            @Override
                            public void onFailed(Exception e) {
                                ViewUtils.setVisibilityIfChanged(smallImage, View.GONE);
                            }
                        });
                    }
                    // Visibility is set back to visible before the text call on every bind,
                    // because the row may be reused from an item whose tag view ended up in
                    // another state.
                    ViewUtils.setVisibilityIfChanged(tagText, View.VISIBLE);
                    String tag = data.getBigTypeName();
                    TextHelper.setTextOrHide(tagText, tagText, tag,
                            -2);
                    // Null is passed instead of a view here, so only the formatted string comes
                    // back and is then combined with the tag. An empty date clears the date text,
                    // and with no tag the date stands alone. With a tag, a formatted value X
                    // becomes " | X" so it reads as a suffix to the tag.
                    String fmtDate = TextHelper.formatChatTime(null, data.getPostTime(),
                            "yyyy-MM-dd HH:mm:ss", "MM-dd", "yyyy-MM-dd");
                    if (TextUtils.isEmpty(fmtDate)) {
                        dateText.setText("");
                    } else if (TextUtils.isEmpty(tag)) {
                        dateText.setText(fmtDate);
                    } else {
                        dateText.setText(String.format(" | %1$s", fmtDate));
                    }
                    //阅读数
                    if(isHideReadCount()) {
                        // When read counts are hidden the text is emptied rather than the view
                        // removed. A null read-count view is simply skipped in this branch.
                        if(readCountText!=null)
                            readCountText.setText("");
                    } else {
                        TextHelper.setReadCount(readCountText,data.getVisitCount());
                    }
                    break;
                case TYPE_BIG_PIC:
                    // Same rule as the small picture in normal rows: an empty path hides the view
                    // at once, otherwise the load callback decides visibility.
                    String bigPic = data.getBigPic();
                    if (TextUtils.isEmpty(bigPic)) {
                        ViewUtils.setVisibilityIfChanged(bigImage, View.GONE);
                    } else {
                        ImageLoader.display(bigPic, bigImage, null, new LoadCallback.LoadCallbackAdapter() {
                            @Override
                            public void onSuccess(Bitmap result) {
                                ViewUtils.setVisibilityIfChanged(bigImage, View.VISIBLE);
                            }

                            @Override
                            public void onFailed(Exception e) {
                                ViewUtils.setVisibilityIfChanged(bigImage, View.GONE);
                            }
                        });
                    }
                    TextHelper.setTextOrDefault(titleText, data.getTitle(),
                            1);
                    ViewUtils.setVisibilityIfChanged(tagText, View.VISIBLE);
                    String bigTypeName = data.getBigTypeName();
                    TextHelper.setTextOrHide(tagText, tagText, bigTypeName,
                            -2);
                    String bigDate = TextHelper.formatChatTime(null, data.getPostTime(),
                            "yyyy-MM-dd HH:mm:ss", "MM-dd", "yyyy-MM-dd");
                    if (TextUtils.isEmpty(bigDate)) {
                        dateText.setText("");
                    } else if (TextUtils.isEmpty(bigTypeName)) {
                        dateText.setText(bigDate);
                    } else {
                        // Same tag-and-date joining as in normal rows, here against the big type
                        // name.
                        dateText.setText(String.format(" | %1$s", bigDate));
                    }
                    //阅读数
                    if(isHideReadCount()) {
                        if(readCountText!=null)
                            readCountText.setText("");
                    } else {
                        TextHelper.setReadCount(readCountText,data.getVisitCount());
                    }
                    break;
                case TYPE_AVATAR:
                    // Hiding the avatar hides the whole avatar block. Otherwise the author picture
                    // is loaded with default options and no callback, so the block stays visible
                    // whatever the load result.
                    if(isHideAvatar()) {
                        ViewUtils.setVisibilityIfChanged(avatarLayout,View.GONE);
                    } else {
                        ViewUtils.setVisibilityIfChanged(avatarLayout,View.VISIBLE);
                        ImageLoader.display(data.getAuthorPic(), avatarImage,
                                ImageLoader.DEFAULT_OPTIONS);
                    }

                    // The author name is set whether or not the avatar block is hidden.
                    TextHelper.setTextOrDefault(authorNameText, data.getAuthorName(),
                            1);
                    TextHelper.setTextOrDefault(titleText, data.getTitle(),
                            1);
                    // Unlike the normal and big-picture rows, the date view itself is handed to
                    // the helper and no tag separator is added.
                    TextHelper.formatChatTime(dateText, data.getPostTime(),
                            "yyyy-MM-dd HH:mm:ss", "MM-dd", "yyyy-MM-dd");
                    //阅读数
                    if(isHideReadCount()) {
                        if(readCountText!=null)
                            readCountText.setText("");
                    } else {
                        TextHelper.setReadCount(readCountText,data.getVisitCount());
                    }
                    // The small picture follows the same callback rule as in normal rows, but no
                    // summary takes its place when it is missing.
                    String minPic = data.getMiniPic();
                    if (TextUtils.isEmpty(minPic)) {
                        ViewUtils.setVisibilityIfChanged(smallImage, View.GONE);
                    } else {
                        ImageLoader.display(minPic, smallImage, null, new LoadCallback.LoadCallbackAdapter() {
                            @Override
                            public void onSuccess(Bitmap result) {
                                ViewUtils.setVisibilityIfChanged(smallImage, View.VISIBLE);
                            }

                            @Override
                            public void onFailed(Exception e) {
                                ViewUtils.setVisibilityIfChanged(smallImage, View.GONE);
                            }
                        });
                    }
                    break;
                case TYPE_SOURCE:
                    TextHelper.setTextOrDefault(titleText, data.getTitle(),
                            1);
                    // The subtitle shows the item's label and is set visible first on each bind,
                    // since the row may be reused.
                    ViewUtils.setVisibilityIfChanged(subtitleText, View.VISIBLE);
                    TextHelper.setTextOrHide(subtitleText,subtitleText, data.getLabel(),
                            -2);
                    // As in avatar rows, the date view is passed straight to the helper with no
                    // separator.
                    TextHelper.formatChatTime(dateText, data.getPostTime(),
                            "yyyy-MM-dd HH:mm:ss", "MM-dd", "yyyy-MM-dd");
                    if(isHideReadCount()) {
                        if(readCountText!=null)
                            readCountText.setText("");
                    } else {
                        TextHelper.setReadCount(readCountText,data.getVisitCount());
                    }
                    break;
            }
        }
    }

    /**
     * Builds a new list of the items whose check flag is set, in adapter order; it is empty when
     * nothing is checked. The flags live on the items, so they survive scrolling and rebinding.
     */
    public List<FundInfoItem> getCheckedItems() {
        List<FundInfoItem> list = new ArrayList<>();
        for (FundInfoItem item : getItems()) {
            if (item.isCheck()) {
                list.add(item);
            }
        }
        return list;
    }
}

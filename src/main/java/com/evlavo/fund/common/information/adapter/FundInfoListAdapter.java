/*
 * Binds a list of FundInfoItem news entries to four row layouts, picking each row's type from
 * fields of the item in getItemViewType. The inner holder looks up only the views its type's
 * layout needs in initView, and bindData fills them per type: title, tag, post date, read count,
 * and images loaded asynchronously whose visibility is set in the load callbacks. The adapter
 * flags (edit mode, top divider, hidden author, hidden read count) are read on every bind; only
 * setEditMode refreshes the list itself, so the other setters take effect at the next rebind. In
 * edit mode each row shows a check box bound to the item's check state, and getCheckedItems
 * collects the checked items.
 */
package com.evlavo.fund.common.information.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.common.R;
import com.evlavo.fund.user.entity.FundInfoItem;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.lib.adp.AbsAdapter;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表适配器
 */
public class FundInfoListAdapter extends AbsAdapter<FundInfoItem> {

    // 默认资讯
    private static final int TYPE_DEFAULT = 0;
    // 带有大图
    private static final int TYPE_BIG_PIC = 1;
    // 带有作者
    private static final int TYPE_AUTHOR = 2;
    // 带有副标题
    private static final int TYPE_SUBTITLE = 3;

    // 可编辑
    private boolean editMode;
    // top分割线
    private boolean showTopDivider;
    // 隐藏作者
    private boolean hideAuthor;
    // 隐藏浏览数
    private boolean hideReadCount;

    /**
     * The list must hold FundInfoItem elements, since getItemViewType and the holder use each
     * element as one and another type fails with a cast error at bind time.
     */
    public FundInfoListAdapter(Context ctx, List lst) {
        super(ctx, lst);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Refreshes at once because every row's check box visibility and selected state depend on
        // this flag.
        notifyDataSetChanged();
    }

    public boolean isShowTopDivider() {
        return showTopDivider;
    }

    public void setShowTopDivider(boolean showTopDivider) {
        // No refresh here: the flag is read only when rows next bind, so set it before the list is
        // shown or refresh the list afterwards.
        this.showTopDivider = showTopDivider;
    }

    public boolean isHideAuthor() {
        return hideAuthor;
    }

    public void setHideAuthor(boolean hideAuthor) {
        this.hideAuthor = hideAuthor;
    }

    public boolean isHideReadCount() {
        return hideReadCount;
    }

    public void setHideReadCount(boolean hideReadCount) {
        this.hideReadCount = hideReadCount;
    }

    /**
     * Must cover every value getItemViewType can return (0 to 3), since the list keeps its
     * recycled views apart per type using this count.
     */
    @Override
    public int getViewTypeCount() {
        // 总共4种Adapter的view类型
        return 4;
    }

    /**
     * Checks run in a fixed order and the first match wins: sourceType "2" gives the subtitle
     * layout even when basicType is "611" or a big picture is present, basicType "611" beats a big
     * picture, and an item matching none, such as one with an empty bigPic, falls to the default
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        FundInfoItem data = items.get(position);
        // 带有副标题
        if ("2".equals(data.getSourceType())) {
            return TYPE_SUBTITLE;
        }
        //带有作者
        if ("611".equals(data.getBasicType())) {
            return TYPE_AUTHOR;
        }
        //大图
        if (!TextUtils.isEmpty(data.getBigPic())) {
            return TYPE_BIG_PIC;
        }
        return TYPE_DEFAULT;
    }

    /**
     * Picks the layout by matching the first argument against the type constants; any value
     * outside 0 to 3 gets the default layout.
     */
    @Override
    protected View createItemView(int position, ViewGroup parent) {
        int layoutId = R.layout.lay_fund_info_item1;
        switch (position) {
            case TYPE_SUBTITLE:
                // 带有副标题
                layoutId = R.layout.lay_fund_info_item4;
                break;
            case TYPE_AUTHOR:
                // 带有作者
                layoutId = R.layout.lay_fund_info_item3;
                break;
            case TYPE_BIG_PIC:
                // 带有大图
                layoutId = R.layout.lay_fund_info_item2;
                break;
            case TYPE_DEFAULT:
            default:
                // 默认资讯
                layoutId = R.layout.lay_fund_info_item1;
                break;
        }
        // Inflated with no parent, so the layout_ attributes on the row layout's root are not
        // applied by this call.
        return inflater.inflate(layoutId, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new FundInfoItemViewHolder();
    }

    /**
     * 获取选中的资讯
     *
     * @return List
     */
    public List<FundInfoItem> getCheckedItems() {
        // Builds a new list in adapter order; when nothing is checked it is empty, never null.
        List<FundInfoItem> checkedItems = new ArrayList<>();
        for (FundInfoItem item : getItems()) {
            if (item.isCheck()) {
                checkedItems.add(item);
            }
        }
        return checkedItems;
    }

    class FundInfoItemViewHolder extends BaseViewHolder<FundInfoItem> {
        // 内容区域
        private View contentLayout;
        // top分割线
        private View topDivider;
        // 选择框
        private CheckBox checkBox;
        // 资讯标题
        private TextView titleText;
        // 标签
        private TextView tagText;
        // 作者
        private TextView authorNameText;
        // 副标题
        private TextView subtitleText;
        // 资讯摘要
        private TextView summaryText;
        // 阅读数
        private TextView readCountText;
        // 日期
        private TextView dateText;
        // 作者布局
        private LinearLayout authorLayout;
        // 作者头像
        private ImageView avatarImage;
        // 小图
        private ImageView smallImage;
        // 大图
        private ImageView bigImage;

        /**
         * Looks up the views common to all layouts first, then only those of this holder's
         * viewType; fields for the other types stay null, which is why bindData touches such a
         * view only under its matching type.
         */
        @Override
        protected void initView(View root, int type) {
            contentLayout = root.findViewById(R.id.ll_item_content);
            topDivider = root.findViewById(R.id.view_top);
            checkBox = root.findViewById(R.id.cb);
            dateText = root.findViewById(R.id.tv_info_date);
            readCountText = root.findViewById(R.id.tv_read_count);
            titleText = root.findViewById(R.id.tv_info_title);
            switch (viewType) {
                case TYPE_SUBTITLE:
                    // 带有副标题
                    subtitleText = root.findViewById(R.id.tv_info_subtitle);
                    tagText = root.findViewById(R.id.tv_info_tag);
                    break;
                case TYPE_AUTHOR:
                    // 带有作者
                    avatarImage = root.findViewById(R.id.iv_info_avatar);
                    authorLayout = root.findViewById(R.id.ll_info_avatar);
                    authorNameText = root.findViewById(R.id.tv_avatar_name);
                    smallImage = root.findViewById(R.id.iv_info_small_img);
                    break;
                case TYPE_BIG_PIC:
                    // 带有大图
                    bigImage = root.findViewById(R.id.iv_info_big_img);
                    tagText = root.findViewById(R.id.tv_info_tag);
                    break;
                case TYPE_DEFAULT:
                    // 默认资讯
                    summaryText = root.findViewById(R.id.tv_info_summary);
                    tagText = root.findViewById(R.id.tv_info_tag);
                    smallImage = root.findViewById(R.id.iv_info_small_img);
                    break;
            }
        }

        @Override
        protected void bindData(FundInfoItem data, boolean bNewView) {
            // top分割线
            boolean showTop = false;
            // A divider appears only where the type changes from the row above: for types 0, 0, 1
            // the third row gets one, the second does not, and the first row never does because
            // preType stays -1.
            if (isShowTopDivider()) {
                int preType = -1;
                if (position > 0) {
                    preType = getItemViewType(position - 1);
                }
                showTop = preType != -1 && preType != viewType;
            }
            // Visibility is set on every bind, hiding it otherwise, so a recycled view does not
            // keep a divider from the row it showed before.
            ViewUtils.setVisibilityIfChanged(topDivider, showTop ? View.VISIBLE : View.GONE);
            // 选择框
            ViewUtils.setVisibilityIfChanged(checkBox, isEditMode() ? View.VISIBLE : View.GONE);
            // Outside edit mode the selected state is forced off so a recycled row does not keep
            // the highlight of a previously checked item; the check box is hidden just above.
            if (isEditMode()) {
                checkBox.setChecked(data.isCheck());
                contentLayout.setSelected(data.isCheck());
            } else {
                contentLayout.setSelected(false);
            }

            switch (viewType) {
                case TYPE_SUBTITLE:
                    // 带有副标题
                    TextHelper.setTextOrDefault(titleText, data.getTitle(), 1);
                    // 副标题
                    ViewUtils.setVisibilityIfChanged(subtitleText, View.VISIBLE);
                    TextHelper.setTextOrHide(subtitleText, subtitleText, data.getLabel(), -2);
                    // 标签
                    String tag = data.getBigTypeName();
                    TextHelper.setTextOrHide(tagText, tagText, tag, -2);
                    // 日期
                    String date = DateUtils.formatTime(DateUtils.parseDate(data.getPostTime(), "yyyy-MM-dd HH:mm:ss"));
                    // Tag and date share a line: with a tag the date is written as " | date" so it
                    // reads after the tag, without one the bare date is shown, and an empty date
                    // clears the text.
                    if (TextUtils.isEmpty(date)) {
                        dateText.setText("");
                    } else if (TextUtils.isEmpty(tag)) {
                        dateText.setText(date);
                    } else {
                        dateText.setText(String.format(" | %1$s", date));
                    }
                    // 阅读数
                    if (isHideReadCount()) {
                        // Null-checked because findViewById returns null when a layout has no such
                        // id; hiding the count clears the text rather than hiding the view.
                        if (readCountText != null) {
                            readCountText.setText("");
                        }
                    } else {
                        TextHelper.setReadCount(readCountText, data.getVisitCount());
                    }
                    break;
                case TYPE_AUTHOR:
                    // 带有作者
                    if (isHideAuthor()) {
                        ViewUtils.setVisibilityIfChanged(authorLayout, View.GONE);
                    } else {
                        ViewUtils.setVisibilityIfChanged(authorLayout, View.VISIBLE);
                        ImageLoader.loadImage(data.getAuthorPic(), avatarImage, ImageLoader.DEFAULT_OPTIONS);
                    }
                    TextHelper.setTextOrDefault(authorNameText, data.getAuthorName(), 1);
                    TextHelper.setTextOrDefault(titleText, data.getTitle(), 1);
                    // 日期
                    if (StringUtils.isEmpty(data.getPostTime())) {
                        dateText.setVisibility(View.GONE);
                    } else {
                        String postTime = DateUtils.formatTime(DateUtils.parseDate(data.getPostTime(), "yyyy-MM-dd HH:mm:ss"));
                        dateText.setVisibility(View.VISIBLE);
                        dateText.setText(postTime);
                    }
                    // 阅读数
                    if (isHideReadCount()) {
                        if (readCountText != null) {
                            readCountText.setText("");
                        }
                    } else {
                        TextHelper.setReadCount(readCountText, data.getVisitCount());
                    }
                    // 小图
                    String smallPic = data.getMiniPic();
                    // No picture hides the image at once; otherwise visibility waits for the
                    // loader, shown on success and hidden on failure, so until the load ends the
                    // view keeps whatever visibility it had before.
                    if (TextUtils.isEmpty(smallPic)) {
                        ViewUtils.setVisibilityIfChanged(smallImage, View.GONE);
                    } else {
                        ImageLoader.loadImageWithCallback(smallPic, smallImage, null, new LoadCallback.LoadCallbackAdapter() {
                            @Override
                            public void onSuccess(Bitmap result) {
                                ViewUtils.setVisibilityIfChanged(smallImage, View.VISIBLE);
                            }

                            @Override
                            public void onFailed(Exception error) {
                                ViewUtils.setVisibilityIfChanged(smallImage, View.GONE);
                            }
                        });
                    }
                    break;
                case TYPE_BIG_PIC:
                    // 带有大图
                    String bigPic = data.getBigPic();
                    //大图
                    if (TextUtils.isEmpty(bigPic)) {
                        ViewUtils.setVisibilityIfChanged(bigImage, View.GONE);
                    } else {
                        ImageLoader.loadImageWithCallback(bigPic, bigImage, null, new LoadCallback.LoadCallbackAdapter() {
                            @Override
                            public void onSuccess(Bitmap result) {
                                ViewUtils.setVisibilityIfChanged(bigImage, View.VISIBLE);
                            }

                            @Override
                            public void onFailed(Exception error) {
                                ViewUtils.setVisibilityIfChanged(bigImage, View.GONE);
                            }
                        });
                    }
                    // 标题
                    TextHelper.setTextOrDefault(titleText, data.getTitle(), 1);
                    // 标签
                    ViewUtils.setVisibilityIfChanged(tagText, View.VISIBLE);
                    String ttag = data.getBigTypeName();
                    TextHelper.setTextOrHide(tagText, tagText, ttag, -2);
                    // 日期
                    String tdate = DateUtils.formatTime(DateUtils.parseDate(data.getPostTime(), "yyyy-MM-dd HH:mm:ss"));
                    // Same tag-then-date rule as the subtitle row: " | date" after a tag, bare
                    // date without one, cleared when empty.
                    if (TextUtils.isEmpty(tdate)) {
                        dateText.setText("");
                    } else if (TextUtils.isEmpty(ttag)) {
                        dateText.setText(tdate);
                    } else {
                        dateText.setText(String.format(" | %1$s", tdate));
                    }
                    // 阅读数
                    if (isHideReadCount()) {
                        if (readCountText != null) {
                            readCountText.setText("");
                        }
                    } else {
                        TextHelper.setReadCount(readCountText, data.getVisitCount());
                    }
                    break;
                case TYPE_DEFAULT:
                    // 默认资讯
                    TextHelper.setTextOrDefault(titleText, data.getTitle(), 1);
                    // 小图
                    String picUrl = data.getMiniPic();
                    // With no picture the summary takes the space; with a picture the summary is
                    // hidden at once, so if the image then fails to load both end up hidden.
                    if (TextUtils.isEmpty(picUrl)) {
                        ViewUtils.setVisibilityIfChanged(smallImage, View.GONE);
                        ViewUtils.setVisibilityIfChanged(summaryText, View.VISIBLE);
                        // 资讯摘要
                        TextHelper.setTextOrHide(summaryText, summaryText, data.getSummary(), -2);
                    } else {
                        ViewUtils.setVisibilityIfChanged(summaryText, View.GONE);
                        ImageLoader.loadImageWithCallback(picUrl, smallImage, null, new LoadCallback.LoadCallbackAdapter() {
                            @Override
                            public void onSuccess(Bitmap result) {
                                ViewUtils.setVisibilityIfChanged(smallImage, View.VISIBLE);
                            }

                            @Override
                            public void onFailed(Exception error) {
                                ViewUtils.setVisibilityIfChanged(smallImage, View.GONE);
                            }
                        });
                    }
                    // 标签
                    ViewUtils.setVisibilityIfChanged(tagText, View.VISIBLE);
                    String dtag = data.getBigTypeName();
                    TextHelper.setTextOrHide(tagText, tagText, dtag, -2);
                    // 日期
                    String ddate = DateUtils.formatTime(DateUtils.parseDate(data.getPostTime(), "yyyy-MM-dd HH:mm:ss"));
                    // Same tag-then-date rule as the other types.
                    if (TextUtils.isEmpty(ddate)) {
                        dateText.setText("");
                    } else if (TextUtils.isEmpty(dtag)) {
                        dateText.setText(ddate);
                    } else {
                        dateText.setText(String.format(" | %1$s", ddate));
                    }
                    // 阅读数
                    if (isHideReadCount()) {
                        if (readCountText != null) {
                            readCountText.setText("");
                        }
                    } else {
                        TextHelper.setReadCount(readCountText, data.getVisitCount());
                    }
                    break;
            }
        }
    }

    /** Whether rows carry a check box for edit mode; the collection page sets it, nothing reads it yet. */
    private boolean checkable;

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }
}

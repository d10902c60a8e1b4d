/*
 * Adapts FundInfoItem rows for a list, using one of four layouts per row. getItemViewType chooses
 * the layout from the row's source type, basic type and big picture. createItemView inflates the
 * matching layout, and ReportItemViewHolder binds the row data into it. initView looks up only the
 * views that exist for the holder's view type. onBind adds shared state first, namely the top
 * divider and the checkbox, and then fills in the views for that type.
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

import com.evlavo.base.entity.FundInfoItem;
import com.evlavo.fund.base.adapter.CountLimitAdapter;
import com.evlavo.fund.base.utils.TextDisplayUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.simu.R;
import com.evlavo.imageloader.ImageLoadListener;
import com.evlavo.lib.adp.ItemHolder;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：资讯适配器</p>
 */
public class ResearchReportAdapter extends CountLimitAdapter<FundInfoItem> {

    /**
     * View type 3, used for source type "2" rows, has no named constant and appears as a literal
     * below.
     */
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_BIG_PIC = 1;
    private static final int TYPE_AVATAR = 2;
    /**
     * When true, a top divider shows wherever a row's view type differs from the row above it. The
     * setter does not refresh, so a change shows only on the next bind.
     */
    private boolean showDivider;
    /**
     * The setter calls refresh(false) so that visible rows rebind and show or hide their
     * checkboxes at once.
     */
    private boolean selectable;
    private boolean hideAuthor;
    private boolean hideVisitCount;

    /**
     * Builds a new list on each call, holding the checked rows in adapter order. It is empty when
     * no row is checked.
     */
    public List<FundInfoItem> getCheckedItems() {
        List<FundInfoItem> items = new ArrayList<>();
        for (FundInfoItem item : getItems()) {
            if (item.isCheck()) {
                items.add(item);
            }
        }
        return items;
    }

    public ResearchReportAdapter(Context cxt, List list) {
        super(cxt, list);
    }

    public boolean isHideVisitCount() {
        return hideVisitCount;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public boolean isHideAuthor() {
        return hideAuthor;
    }

    public void setHideVisitCount(boolean hideVisitCount) {
        this.hideVisitCount = hideVisitCount;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        refresh(false);
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setHideAuthor(boolean hideAuthor) {
        this.hideAuthor = hideAuthor;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay above the highest value getItemViewType returns (3), because list recycling
        // expects view types within [0, count).
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order of priority: source type "2" wins over basic type "611", which wins
        // over a big picture. For example, a source "2" row that also has a big picture still gets
        // type 3.
        FundInfoItem item = items.get(position);
        if ("2".equals(item.getSourceType())) {
            return 3;
        }
        if ("611".equals(item.getBasicType())) {
            return TYPE_AVATAR;
        } else if (!TextUtils.isEmpty(item.getBigPic())) {
            return TYPE_BIG_PIC;
        }

        return TYPE_DEFAULT;
    }

    @Override
    protected View createItemView(int itemViewType, ViewGroup parent) {
        // The item1 layout serves TYPE_DEFAULT and any unlisted type. The last case needs no
        // break.
        int layoutId = R.layout.lay_fund_info_item1;
        switch (itemViewType) {
            case TYPE_BIG_PIC:
                layoutId = R.layout.lay_fund_info_item2;
                break;
            case TYPE_AVATAR:
                layoutId = R.layout.lay_fund_info_item3;
                break;
            case 3:
                layoutId = R.layout.lay_fund_info_item4;
        }
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // the list.
        return inflater.inflate(layoutId, null);
    }

    @Override
    protected ItemHolder createItemHolder() {
        return new ReportItemViewHolder();
    }

    /**
     * Only the views for this holder's view type are looked up, and all the others stay null.
     * onBind must therefore touch, for each type, only the fields found for it.
     */
    class ReportItemViewHolder extends ItemHolder<FundInfoItem> {

        private TextView title;
        private TextView subtitle;
        private TextView summary;
        private TextView tag;
        private TextView readCount;
        private TextView date;
        private ImageView smallImage;
        private ImageView bigImage;
        private LinearLayout avatarLayout;
        private ImageView avatar;
        private TextView authorName;
        private CheckBox checkBox;
        private View topDivider;
        private View content;
        private TextView hiddenTag;

        @Override
        protected void initView(View convertView, int viewType) {
            // These views are looked up for every layout, so onBind can set the divider, checkbox,
            // title, date and read count whatever the type.
            content = convertView.findViewById(R.id.ll_item_content);
            topDivider = convertView.findViewById(R.id.view_top);
            checkBox = (CheckBox) convertView.findViewById(R.id.cb);
            date = (TextView) convertView.findViewById(R.id.tv_info_date);
            readCount = (TextView) convertView.findViewById(R.id.tv_read_count);
            title = (TextView) convertView.findViewById(R.id.tv_info_title);
            switch (viewType) {
                case TYPE_DEFAULT:
                    summary = (TextView) convertView.findViewById(R.id.tv_info_summary);
                    tag = (TextView) convertView.findViewById(R.id.tv_info_tag);
                    smallImage = (ImageView) convertView.findViewById(R.id.iv_info_small_img);
                    break;
                case TYPE_BIG_PIC:
                    bigImage = (ImageView) convertView.findViewById(R.id.iv_info_big_img);
                    tag = (TextView) convertView.findViewById(R.id.tv_info_tag);
                    break;
                case TYPE_AVATAR:
                    avatar = (ImageView) convertView.findViewById(R.id.iv_info_avatar);
                    avatarLayout = (LinearLayout) convertView.findViewById(R.id.ll_info_avatar);
                    authorName = (TextView) convertView.findViewById(R.id.tv_avatar_name);
                    smallImage = (ImageView) convertView.findViewById(R.id.iv_info_small_img);
                    break;
                case 3:
                    subtitle = (TextView) convertView.findViewById(R.id.tv_info_subtitle);
                    // Type 3 rows hide their tag once, when the view is created, and onBind never
                    // shows it again.
                    hiddenTag = (TextView) convertView.findViewById(R.id.tv_info_tag);
                    hiddenTag.setVisibility(View.GONE);
                    break;
            }

        }

        @Override
        protected void onBind(FundInfoItem data, boolean isNewView) {
            // Example with row types [0, 0, 3]: row 0 has no previous row (-1), so it gets no
            // divider. Row 1 follows the same type, so it gets none either. Row 2 follows type 0
            // but is type 3, so its divider shows.
            boolean showTopDivider = false;
            if (isShowDivider()) {
                int prevType = -1;
                int position = this.position;
                if (position > 0) {
                    prevType = ResearchReportAdapter.this.getItemViewType(position - 1);
                }
                showTopDivider = prevType != -1 && prevType != viewType;
            }
            ViewUtils.setVisibility(topDivider, showTopDivider ? View.VISIBLE : View.GONE);
            // Visibility and selection are set on every bind because recycled views keep state
            // from whichever row used them before.
            ViewUtils.setVisibility(checkBox, isSelectable() ? View.VISIBLE : View.GONE);
            if (isSelectable()) {
                checkBox.setChecked(data.isCheck());
                content.setSelected(data.isCheck());
            } else {
                content.setSelected(false);
            }
            switch (viewType) {
                case TYPE_DEFAULT:
                    TextDisplayUtils.showText(title, data.getTitle(), 1);
                    // With no mini picture, the summary shows and the image is hidden. Otherwise
                    // the summary is hidden and the image's visibility waits for the load: it is
                    // hidden on failure and shown on success.
                    String logo = data.getMiniPic();
                    if (TextUtils.isEmpty(logo)) {
                        ViewUtils.setVisibility(smallImage, View.GONE);
                        ViewUtils.setVisibility(summary, View.VISIBLE);
                        TextDisplayUtils.showText(summary, data.getSummary(), -2);
                    } else {
                        ViewUtils.setVisibility(summary, View.GONE);
                        ImageLoader.loadImage(logo, smallImage, null, new ImageLoadListener.EmptyImageLoadListener() {
                            @Override
                            public void onFailed(Exception e) {
                                ViewUtils.setVisibility(smallImage, View.GONE);
                            }

                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                ViewUtils.setVisibility(smallImage, View.VISIBLE);
                            }
                        });
                    }
                    ViewUtils.setVisibility(tag, View.VISIBLE);
                    String bigType = data.getBigTypeName();
                    TextDisplayUtils.showText(tag, bigType, -2);

                    // With a null view, formatDate's returned string is used here. A non-empty
                    // type name puts " | " before the date to separate it from the tag text.
                    String dateStr = TextDisplayUtils.formatDate(
                            null, data.getPostTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd", "yyyy-MM-dd");
                    if (TextUtils.isEmpty(dateStr)) {
                        date.setText("");
                    } else {
                        if (TextUtils.isEmpty(bigType)) {
                            date.setText(dateStr);
                        } else {
                            date.setText(String.format(" | %1$s", dateStr));
                        }
                    }

                    // Hiding the visit count clears its text rather than hiding the view. The null
                    // check covers a layout without the count view.
                    if (isHideVisitCount()) {
                        if (null != readCount) {
                            readCount.setText("");
                        }
                    } else {
                        TextDisplayUtils.showVisitCount(readCount,
                                data.getVisitCount());
                    }
                    break;
                // Binds the tag, date and count the same way as TYPE_DEFAULT, but shows the big
                // picture and no summary.
                case TYPE_BIG_PIC:
                    String pic = data.getBigPic();
                    if (TextUtils.isEmpty(pic)) {
                        ViewUtils.setVisibility(bigImage, View.GONE);
                    } else {
                        ImageLoader.loadImage(pic, bigImage, null, new ImageLoadListener.EmptyImageLoadListener() {
                            @Override
                            public void onFailed(Exception e) {
                                ViewUtils.setVisibility(bigImage, View.GONE);
                            }

                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                ViewUtils.setVisibility(bigImage, View.VISIBLE);
                            }
                        });
                    }
                    TextDisplayUtils.showText(title, data.getTitle(), 1);
                    ViewUtils.setVisibility(tag, View.VISIBLE);
                    String bigTypeName = data.getBigTypeName();
                    TextDisplayUtils.showText(tag, bigTypeName, -2);
                    String dateString = TextDisplayUtils.formatDate(
                            null, data.getPostTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd", "yyyy-MM-dd");
                    if (TextUtils.isEmpty(dateString)) {
                        date.setText("");
                    } else {
                        if (TextUtils.isEmpty(bigTypeName)) {
                            date.setText(dateString);
                        } else {
                            date.setText(String.format(" | %1$s", dateString));
                        }
                    }

                    if (isHideVisitCount()) {
                        if (null != readCount) {
                            readCount.setText("");
                        }
                    } else {
                        TextDisplayUtils.showVisitCount(readCount,
                                data.getVisitCount());
                    }
                    break;
                case TYPE_AVATAR:
                    // Hiding the author removes only the avatar block. The author name below is
                    // still set either way.
                    if (isHideAuthor()) {
                        ViewUtils.setVisibility(avatarLayout, View.GONE);
                    } else {
                        ViewUtils.setVisibility(avatarLayout, View.VISIBLE);
                        ImageLoader.displayImage(data.getAuthorPic(), avatar, ImageLoader.ImageLoadOptions.defaults());
                    }

                    TextDisplayUtils.showText(authorName, data.getAuthorName(), 1);
                    TextDisplayUtils.showText(title, data.getTitle(), 1);
                    // Here formatDate writes straight into the date view, so no " | " prefix is
                    // added.
                    TextDisplayUtils.formatDate(date,
                            data.getPostTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd", "yyyy-MM-dd");
                    if (isHideVisitCount()) {
                        if (null != readCount) {
                            readCount.setText("");
                        }
                    } else {
                        TextDisplayUtils.showVisitCount(readCount,
                                data.getVisitCount());
                    }
                    String smallLogo = data.getMiniPic();
                    if (TextUtils.isEmpty(smallLogo)) {
                        ViewUtils.setVisibility(smallImage, View.GONE);
                    } else {
                        ImageLoader.loadImage(smallLogo, smallImage, null,
                                new ImageLoadListener.EmptyImageLoadListener() {
                                    @Override
                                    public void onFailed(Exception e) {
                                        ViewUtils.setVisibility(smallImage, View.GONE);
                                    }

                                    @Override
                                    public void onSuccess(Bitmap bitmap) {
                                        ViewUtils.setVisibility(smallImage, View.VISIBLE);
                                    }
                                });
                    }
                    break;
                // Shows the label as the subtitle, with no image or tag.
                case 3:
                    TextDisplayUtils.showText(title, data.getTitle(), 1);
                    ViewUtils.setVisibility(subtitle, View.VISIBLE);
                    TextDisplayUtils.showText(subtitle, data.getLabel(), -2);
                    TextDisplayUtils.formatDate(date,
                            data.getPostTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd", "yyyy-MM-dd");
                    if (isHideVisitCount()) {
                        if (null != readCount) {
                            readCount.setText("");
                        }
                    } else {
                        TextDisplayUtils.showVisitCount(readCount,
                                data.getVisitCount());
                    }
                    break;

            }
        }
    }

}

/*
 * Adapter for the home list that maps four row kinds to their layouts and holders: a closable
 * notice, a fixed risk-warning text, a flipping ticker of news titles and a user-guide image.
 * onCreateViewHolder picks the layout and holder class by view type. onBindItem fills a row from
 * the HomeItem held in mItems at that position, casting its data to the class that row expects.
 * Clicks go through the inherited bindClick, a closed notice goes through removeItem, and holders
 * with BindView fields have matching _ViewBinding classes that fill them.
 */
package com.evlavo.fund.home;

import android.content.Context;
import android.support.v4.l.r;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.evlavo.fund.base.adapter.BaseRecyclerAdapter;
import com.evlavo.fund.base.adapter.BaseViewHolder;
import com.evlavo.fund.base.notice.FundNotice;
import com.evlavo.fund.base.notice.FundNoticeManager;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.DataFormatter;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.chart.common.TendencyCircleRender;
import com.evlavo.fund.common.widget.SpaceItemDecoration;
import com.evlavo.fund.home.entity.FloatAdItem;
import com.evlavo.fund.home.entity.NewsItem2;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.DensityUtils;

import evlavo.android.palmfund.R;

import java.util.ArrayList;
import java.util.List;

public class AdpHomeRecycleView extends BaseRecyclerAdapter {

    /**
     * 公告
     */
    public static final int TYPE_NOTICE = 1;

    /**
     * 风险提示文字
     */
    public static final int TYPE_ADV_TEXT = 20;
    /**
     * 资讯标题轮播,每页两条
     */
    public static final int TYPE_TIPS = 3;
    /**
     * 新手引导
     */
    public static final int TYPE_USER_GUIDE = 4;

    /**
     * Hands the item store and the shared click listener to the base adapter; rows read their data
     * back through mItems.
     */
    public AdpHomeRecycleView(Context context, r<HomeItem> mItems, View.OnClickListener mLis) {
        super(context, mItems, mLis);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mViewHolder = null;
        View view = null;
        // An unmatched viewType leaves both locals null, so null is returned for it.
        switch (viewType) {
            case TYPE_NOTICE:
                view = inflateView(parent, com.evlavo.fund.base.R.layout.lay_notice);
                mViewHolder = new NoticeHolder(view);
                break;
            case TYPE_ADV_TEXT:
                view = inflateView(parent, com.evlavo.fund.base.R.layout.item_home_text_hint);
                mViewHolder = new AdvTextHint(view);
                break;
            case TYPE_TIPS:
                view = inflateView(parent, R.layout.item_home_tip_layout);
                mViewHolder = new HomeTipsHolder(view);
                break;
            case TYPE_USER_GUIDE:
                view = inflateView(parent, R.layout.lay_home_user_guide);
                mViewHolder = new UserGuideHolder(view);
                break;
        }

        return mViewHolder;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // The switch value is the position. Each case casts the holder and the item data to the
        // classes of one row kind, so a holder or data object of another class at that position
        // throws ClassCastException.
        switch (position) {
            case TYPE_NOTICE:
                final NoticeHolder noticeHolder = (NoticeHolder) holder;
                final FundNotice notice =  (FundNotice)mItems.a(position).getData();
                bindNotice(noticeHolder, notice);
                // The whole row and the message text are both passed to bindClick with the same
                // notice link.
                bindClick(noticeHolder.itemView, position, notice.getLink());
                bindClick(noticeHolder.tvMsg, position, notice.getLink());
                break;
            case TYPE_ADV_TEXT:
                AdvTextHint advTextHint = (AdvTextHint) holder;
                // Always the fixed risk-warning string resource; no item data is read for this
                // row.
                advTextHint.mTextHint.setText(com.evlavo.fund.base.R.string.risk_comm_warning);
                break;
            case TYPE_TIPS:
                bindTips((HomeTipsHolder) holder, position);
                break;
            case TYPE_USER_GUIDE:
                final UserGuideHolder userGuideHolder = (UserGuideHolder) holder;
                FloatAdItem item = (FloatAdItem) mItems.a(position).getData();
                bindUserGuide(userGuideHolder, item);
                // The click payload here is the whole FloatAdItem rather than a link.
                bindClick(userGuideHolder.itemView, position, item);
        }
    }

    /**
     * The tip type decides the close button. "1" shows it and also records the close with
     * FundNoticeManager by tip id and version, "2" shows it without recording, and "3", any other
     * value or null hides it. The message text is set for every non-null item.
     */
    private void bindNotice(final NoticeHolder holder, final FundNotice item) {
        if (null == item)
            return;
        String showType = item.getTipType();
        String tipMsg = item.getTipMsg();
        boolean isShow = false;
        boolean canCloseSave = false;
        if ("1".equals(showType)) {
            canCloseSave = true;
            isShow = true;
        }
        else if ("2".equals(showType)) {
            isShow = true;
        }
        else if ("3".equals(showType)) {
        }
        holder.tvMsg.setText(tipMsg);
        ViewUtils.setVisibility(holder.ibClose, isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            // Copied into a final local so the anonymous listener can read it.
            final boolean tmpSave = canCloseSave;
            holder.ibClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tmpSave) {
                        FundNoticeManager.markClosed(item.getTipId(), item.getTipVer());
                    }
                    // For both closable types the row is dropped by passing TYPE_NOTICE to
                    // removeItem, after the optional record.
                    removeItem(TYPE_NOTICE);
                }
            });
        }

    }

    private void bindUserGuide(final UserGuideHolder holder, final FloatAdItem item) {
        // Returns unless the item, its ad item and a non-empty image URL are all present; on an
        // early return a reused holder keeps whatever image it showed before.
        if (item == null || item.getAdItem() == null || StringUtils.isEmpty(item.getAdItem().getImgUrl())) {
            return;
        }
        ImageLoader.display(item.getAdItem().getImgUrl(),holder.mIvGuide);
    }

    /**
     * Builds pages of two titles for the ViewFlipper. An odd list longer than one is padded so the
     * last two items form the final page: with five items, sources becomes items 0 to 3 followed
     * by items 3 and 4, giving pages (0,1), (2,3) and (3,4), so item 3 appears twice. An even list
     * is used as is, while a single item or a null list gives no pages. Because sources always has
     * an even size, get(i + 1) stays in range.
     */
    private void bindTips(final HomeTipsHolder holder, int position) {
        final HomeItem item = mItems.a(position);
        final List<NewsItem2> datas = (List<NewsItem2>) item.getData();
        List<NewsItem2> sources = new ArrayList<NewsItem2>();
        int totalSize = datas == null ? 0 : datas.size();

        // 奇数条时把最后两条再拼一页,保证每页两条
        boolean isEvenSize = totalSize % 2 == 0;
        if (!isEvenSize && totalSize > 1) {
            NewsItem2 newsItem0 = datas.get(totalSize - 2);
            NewsItem2 newsItem1 = datas.get(totalSize - 1);
            sources.addAll(datas.subList(0, datas.size() - 1));
            sources.add(newsItem0);
            sources.add(newsItem1);
        }
        else if (datas != null && isEvenSize) {
            sources.addAll(datas);
        }
        int totalSize2 = sources.size();
        // Old pages are cleared first so a rebound holder does not pile up pages.
        holder.mvfpTips.removeAllViews();
        for (int i = 0; i < totalSize2; i = i + 2) {
            NewsItem2 news1 = sources.get(i);
            NewsItem2 news2 = sources.get(i + 1);
            // A pair containing a null entry is skipped and produces no page.
            if (news1 != null && news2 != null) {
                View inflate = View.inflate(mContext, R.layout.lay_tb_home_tip_item, null);
                TendencyCircleRender cicle1 = (TendencyCircleRender) inflate.findViewById(R.id.tv_color1);
                cicle1.setColor(mContext.getResources().getColor(com.evlavo.fund.base.R.color.fd_title));
                TendencyCircleRender cicle2 = (TendencyCircleRender) inflate.findViewById(R.id.tv_color2);
                cicle2.setColor(mContext.getResources().getColor(com.evlavo.fund.base.R.color.fd_title));
                TextView text1 = (TextView) inflate.findViewById(R.id.tv_news1);
                text1.setText(news1.getNewsTitle());
                TextView text2 = (TextView) inflate.findViewById(R.id.tv_news2);
                text2.setText(news2.getNewsTitle());
                holder.mvfpTips.addView(inflate);
                // Runs once for each page built, each time with the row view and the whole
                // HomeItem.
                bindClick(holder.itemView, position, item);
            }

        }

    }

    /**
     * Same as setupRecyclerViewWithDecoration with isDefault false, so only mIsPadding decides the
     * spacing.
     */
    protected void setupRecyclerView(RecyclerView mRecyclerView, BaseViewHolder holder, boolean mIsPadding) {
        setupRecyclerViewWithDecoration(mRecyclerView, holder, mIsPadding, false);
    }

    protected void setupRecyclerViewWithDecoration(RecyclerView mRecyclerView, BaseViewHolder holder, boolean mIsPadding, boolean isDefault) {
        // Vertical scrolling is turned off for the nested list's layout manager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A decoration is added only when the holder reports none yet, because addItemDecoration
        // adds another decoration on every call. isDefault takes precedence over mIsPadding, and
        // with neither flag set nothing is added. The padded spacing is 10 dp converted to pixels.
        if (!holder.hasItemDecoration()) {
            if (isDefault)
                mRecyclerView.addItemDecoration(new SpaceItemDecoration());
            else if (mIsPadding)
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(10.0F)));
        }
    }

    protected String formatValue(String value) {
        return DataFormatter.format(value, 0, "--");
    }

    public class PlainHolder extends BaseViewHolder {
        public PlainHolder(View itemView) {
            super(itemView);
        }
    }

    public class CommRecyclerHolder extends BaseViewHolder {
        @BindView(R.id.lay_title_with_title)
        LinearLayout mTitleLayout;
        @BindView(com.evlavo.fund.chart.R.id.tv_title)
        TextView mTitle;
        @BindView(com.evlavo.fund.user.R.id.tv_des)
        TextView mTitleDes;
        @BindView(com.evlavo.fund.simu.R.id.lay_root)
        LinearLayout mLayToot;

        @BindView(com.evlavo.fund.chart.R.id.rc_view)
        RecyclerView mRecycler;
        @BindView(R.id.view_line)
        View mLine;

        public CommRecyclerHolder(View itemView) {
            super(itemView);
        }
    }

    public class UserGuideHolder extends BaseViewHolder {
        @BindView(R.id.iv_user_guide)
        ImageView mIvGuide;

        public UserGuideHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * bindNotice fills tvMsg with the tip message and shows or hides ibClose according to the tip
     * type.
     */
    public class NoticeHolder extends BaseViewHolder {
        @BindView(com.evlavo.fund.base.R.id.tv_notice_message)
        TextView tvMsg;
        @BindView(com.evlavo.fund.base.R.id.ib_notice_close)
        ImageButton ibClose;

        public NoticeHolder(View itemView) {
            super(itemView);
        }
    }

    public class AdvTextHint extends BaseViewHolder {
        @BindView(com.evlavo.fund.base.R.id.tv_tb_home_hint)
        TextView mTextHint;

        public AdvTextHint(View itemView) {
            super(itemView);
        }
    }

    /**
     * mvfpTips gets one child view for each two-title page built in bindTips.
     */
    public class HomeTipsHolder extends BaseViewHolder {
        @BindView(R.id.vfp_tips)
        ViewFlipper mvfpTips;

        public HomeTipsHolder(View itemView) {
            super(itemView);
        }
    }
}

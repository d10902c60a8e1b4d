/*
 * Adapter for the home screen list, where each row kind is identified by a TYPE_ constant and its
 * HomeItem is stored under that constant in the inherited mData. onCreateViewHolder inflates one
 * layout per type and wraps it in the matching holder. onBindItem then casts the holder back,
 * reads the data stored for the same type and hands both to a bind helper. The two holders
 * implementing AutoPlayable start and stop their ViewFlipper through setFlipping.
 */
package com.evlavo.fund.wrapper.home;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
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

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.BaseRecycleAdapter;
import com.evlavo.fund.base.adapter.BaseViewHolder;
import com.evlavo.fund.base.notice.NoticeRecordStore;
import com.evlavo.fund.base.notice.NoticeData;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoadHelper;
import com.evlavo.fund.chart.common.TendencyCircleRender;
import com.evlavo.fund.common.widget.HomeMarketIndexLayout;
import com.evlavo.fund.common.widget.SpaceItemDecoration;
import com.evlavo.fund.core.play.AutoPlayable;
import com.evlavo.fund.wrapper.home.data.NewsItemData;
import com.evlavo.fund.wrapper.home.data.UserGuideData;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class AdpHomeRecycleView extends BaseRecycleAdapter {

    /**
     * These values serve both as view types and as keys into mData, so each must be unique and a
     * row type can occur at most once in the data set.
     */
    public static final int TYPE_NOTICE = 1;
    public static final int TYPE_TIPS = 3;


    public static final int TYPE_MARKET_INDEX = 4;
    /***
     * 新手引导
     */
    public static final int TYPE_USER_GUIDE = 5;


    public static final int TYPE_ADV_TEXT = 20;

    public AdpHomeRecycleView(Context context, SparseArrayCompat<HomeItem> data, View.OnClickListener listener) {
        super(context, data, listener);
    }


    /**
     * Each case inflates one layout into parent and wraps it in its holder; any other viewType
     * falls to default and the method returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder holder = null;
        switch (viewType) {
            case TYPE_MARKET_INDEX:
                holder = new HomeMarketIndexHolder(inflateView(parent, R.layout.com_home_market_index));
                break;
            case TYPE_TIPS:
                holder = new HomeTipsHolder(inflateView(parent, R.layout.item_home_tip_layout));
                break;
            case TYPE_NOTICE:
                holder = new NoticeHolder(inflateView(parent, R.layout.lay_notice));
                break;
            case TYPE_USER_GUIDE:
                holder = new UserGuideHolder(inflateView(parent, R.layout.lay_home_user_guide));
                break;
            case TYPE_ADV_TEXT:
                holder = new AdvTextHint(inflateView(parent, R.layout.item_home_text_hint));
                break;
            default:
                break;
        }
        return holder;
    }


    /***
     * 按类型绑定数据, 数据集以类型为键
     */
    @Override
    public void onBindItem(RecyclerView.ViewHolder vh, int viewType) {
        // vh is taken to be the holder built for the same viewType, so each cast matches the
        // switch above; TYPE_MARKET_INDEX has no case here and binds nothing.
        switch (viewType) {

            case TYPE_ADV_TEXT:
                AdvTextHint advTextHint = (AdvTextHint) vh;
                advTextHint.mTextHint.setText(R.string.risk_comm_warning);
                break;
            case TYPE_TIPS:
                // viewType goes into bindTips' position parameter, where it serves as the mData
                // key.
                bindTips((HomeTipsHolder) vh, viewType);
                break;
            case TYPE_NOTICE:
                NoticeHolder noticeHolder = (NoticeHolder) vh;
                NoticeData data = (NoticeData) mData.get(viewType).getData();
                bindNotice(noticeHolder, data);
                // Registering the message text as well as the row passes the same type and link to
                // bindItemClick for a tap on either view.
                bindItemClick(noticeHolder.itemView, TYPE_NOTICE, data.getLink());
                bindItemClick(noticeHolder.tvMsg, TYPE_NOTICE, data.getLink());
                break;
            case TYPE_USER_GUIDE:
                UserGuideHolder holderGuide = (UserGuideHolder) vh;
                UserGuideData guideData = (UserGuideData) mData.get(viewType).getData();
                bindUserGuide(holderGuide, guideData);
                // Unlike the notice case, the whole UserGuideData object is passed to
                // bindItemClick, not a link string.
                bindItemClick(holderGuide.itemView, viewType,guideData);
                break;
            default:
                break;
        }

    }


    /***
     * 绑定公告信息
     */
    private void bindNotice(NoticeHolder holder, NoticeData tip) {
        // Null data leaves the holder's text, button visibility and listener as they were.
        if (tip != null) {
            String tipType = tip.getTipType();
            String msg = tip.getTipMsg();
            // tipType "1" shows the close button and records the dismissal, "2" shows it without
            // recording, and "3", any other value or null keep it GONE. Calling equals on the
            // literal makes a null tipType safe.
            int display = View.GONE;
            boolean displayOnce = false;
            if ("1".equals(tipType)) {
                displayOnce = true;
                display = View.VISIBLE;
            } else if ("2".equals(tipType)) {
                display = View.VISIBLE;
            } else if ("3".equals(tipType)) {
                display = View.GONE;
            }
            holder.tvMsg.setText(msg);
            ViewUtils.setVisibility(holder.ibClose, display);
            if (display != View.GONE) {
                // displayOnce is assigned more than once, so it is not effectively final and the
                // anonymous listener cannot capture it; this final copy can be captured.
                final boolean save = displayOnce;
                holder.ibClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For type "1" the tip id and version are saved through NoticeRecordStore
                        // before the row is removed; type "2" only removes the row.
                        if (save) {
                            NoticeRecordStore.saveTipRecord(tip.getTipId(), tip.getTipVer());
                        }
                        removeItem(TYPE_NOTICE);
                    }
                });
            }
        }
    }

    private void bindUserGuide(UserGuideHolder holderGuide, UserGuideData guideData) {
        // The image is loaded only when the data, its guide info and a non-empty URL are all
        // present; otherwise mIvGuide keeps whatever it showed before.
        if (guideData != null && guideData.getGuideInfo() != null && !StringUtils.isEmpty(guideData.getGuideInfo().getImgUrl())) {
            ImageLoadHelper.loadImage(guideData.getGuideInfo().getImgUrl(), holderGuide.mIvGuide, ImageLoadHelper.DEFAULT_OPTIONS);
        }
    }

    /**
     * Rebuilds the tips flipper as pages of two news titles each. position receives the view type
     * and is used only as the mData key and as the bindItemClick argument.
     */
    private void bindTips(HomeTipsHolder holder, int position) {
        HomeItem item = mData.get(position);
        List<NewsItemData> newsList = (List<NewsItemData>) item.getData();
        // Clearing first keeps a rebind from appending a second set of pages to a recycled holder.
        holder.mvfpTips.removeAllViews();
        // A null or empty list leaves the flipper empty.
        if (FormatUtils.isEmpty(newsList)) {
            return;
        }
        int len = newsList.size();
        // A single title fills both lines of one page; a single null entry leaves the flipper
        // empty and registers no click.
        if (len == 1) {
            if (newsList.get(0) == null) {
                return;
            } else {
                View tipItemView = View.inflate(mContext, R.layout.lay_tb_home_tip_item, null);
                TendencyCircleRender tvColor1 = tipItemView.findViewById(R.id.tv_color1);
                tvColor1.setColor(mContext.getResources().getColor(R.color.fd_title));
                TendencyCircleRender tvColor2 = tipItemView.findViewById(R.id.tv_color2);
                tvColor2.setColor(mContext.getResources().getColor(R.color.fd_title));
                TextView tvContent = tipItemView.findViewById(R.id.tv_news1);
                tvContent.setText(newsList.get(0).getNewsTitle());
                TextView tvContent2 = tipItemView.findViewById(R.id.tv_news2);
                tvContent2.setText(newsList.get(0).getNewsTitle());
                holder.mvfpTips.addView(tipItemView);
                bindItemClick(holder.itemView, position, item);
                return;
            }
        }

        // An odd count is made even by showing the second-to-last item twice. For a,b,c,d,e the
        // list becomes a,b,c,d,d,e, giving pages (a,b), (c,d), (d,e); for a,b,c it becomes
        // a,b,b,c, giving pages (a,b), (b,c).
        boolean isDouble = len % 2 == 0;
        List<NewsItemData> tipsTemps = new ArrayList<>();
        if (!isDouble) {
            // 奇数条时, 最后两条单独组成一组
            NewsItemData d1 = newsList.get(len - 2);
            NewsItemData d2 = newsList.get(len - 1);
            tipsTemps.addAll(newsList.subList(0, newsList.size() - 1));
            tipsTemps.add(d1);
            tipsTemps.add(d2);
        } else {
            tipsTemps.addAll(newsList);
        }
        len = tipsTemps.size();
        // tipsTemps always has an even size here, so i + 1 stays in range; a pair with a null
        // entry is skipped without adding a page.
        for (int i = 0; i < len; i += 2) {
            NewsItemData d1 = tipsTemps.get(i);
            NewsItemData d2 = tipsTemps.get(i + 1);
            if (d1 == null || d2 == null) {
                continue;
            }
            View tipItemView = View.inflate(mContext, R.layout.lay_tb_home_tip_item, null);
            TendencyCircleRender tvColor1 = tipItemView.findViewById(R.id.tv_color1);
            tvColor1.setColor(mContext.getResources().getColor(R.color.fd_title));
            TendencyCircleRender tvColor2 = tipItemView.findViewById(R.id.tv_color2);
            tvColor2.setColor(mContext.getResources().getColor(R.color.fd_title));
            TextView tvContent = tipItemView.findViewById(R.id.tv_news1);
            tvContent.setText(d1.getNewsTitle());
            TextView tvContent2 = tipItemView.findViewById(R.id.tv_news2);
            tvContent2.setText(d2.getNewsTitle());
            holder.mvfpTips.addView(tipItemView);
            bindItemClick(holder.itemView, position, item);
        }
    }

    protected String formatText(String strValue) {
        return FormatUtils.formatValue(strValue, 0, "--");
    }

    /**
     * Calls setupRecyclerWithDecoration with addDefaultSpaceItems set to false, so only
     * addDecorate decides whether the 10 dp spacing is added.
     */
    protected void setupRecycler(RecyclerView recyclerView, BaseViewHolder holder, boolean addDecorate) {
        setupRecyclerWithDecoration(recyclerView, holder, addDecorate, false);
    }


    protected void setupRecyclerWithDecoration(RecyclerView recyclerView, BaseViewHolder holder, boolean addDecorate, boolean addDefaultSpaceItems) {
        // The anonymous LinearLayoutManager reports that it cannot scroll vertically, so the
        // nested list does not scroll on its own. Each call installs a new manager in place of the
        // previous one.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
                return false;
            }
        });
        // Decorations are added only if the holder reports none yet. addDefaultSpaceItems takes
        // priority and uses SpaceItemDecoration's no-argument form; addDecorate alone adds one
        // sized from 10 dp converted to pixels.
        if (!holder.hasItemDecoration()) {
            if (addDefaultSpaceItems) {
                recyclerView.addItemDecoration(new SpaceItemDecoration());
            } else if (addDecorate) {
                recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(10.0F)));
            }
        }
    }

    public class HomeMarketIndexHolder extends BaseViewHolder implements AutoPlayable {
        /**
         * The fields are package-private so that the matching _ViewBinding class in this package
         * can assign them.
         */
        @BindView(R.id.vfp_market_index)
        ViewFlipper mvfpIndex;
        @BindView(R.id.lay_home_market_index)
        HomeMarketIndexLayout layIndex;

        HomeMarketIndexHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void setFlipping(boolean isflipping) {
            layIndex.setAutoSlide(isflipping ? 5000 : 0);
            // The isFlipping checks mean that repeated calls with the same flag leave the flipper
            // as it is.
            if (isflipping) {
                if (!mvfpIndex.isFlipping()) {
                    mvfpIndex.startFlipping();
                }
            } else {
                if (mvfpIndex.isFlipping()) {
                    mvfpIndex.stopFlipping();
                }
            }

        }


    }


    /**
     * Holder for the tips row whose pages bindTips builds; setFlipping starts or stops cycling
     * them without changing the page list.
     */
    public class HomeTipsHolder extends BaseViewHolder implements AutoPlayable {
        @BindView(R.id.vfp_tips)
        ViewFlipper mvfpTips;

        HomeTipsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setFlipping(boolean isflipping) {
            if (isflipping) {
                if (!mvfpTips.isFlipping()) {
                    mvfpTips.startFlipping();
                }
            } else {
                if (mvfpTips.isFlipping()) {
                    mvfpTips.stopFlipping();
                }
            }
        }
    }

    public class NoticeHolder extends BaseViewHolder {
        @BindView(R.id.tv_notice_message)
        TextView tvMsg;

        @BindView(R.id.ib_notice_close)
        ImageButton ibClose;

        public NoticeHolder(View v1) {
            super(v1);
        }

    }

    public class UserGuideHolder extends BaseViewHolder {
        @BindView(R.id.iv_user_guide)
        ImageView mIvGuide;

        public UserGuideHolder(View v1) {
            super(v1);
        }
    }

    public class AdvTextHint extends BaseViewHolder {
        @BindView(R.id.tv_tb_home_hint)
        TextView mTextHint;

        public AdvTextHint(View v1) {
            super(v1);
        }
    }


    /**
     * Holds a titled section: root and title layouts, title and description text, a nested
     * RecyclerView and a divider view, all filled by its _ViewBinding.
     */
    public class CommRecyclerHolder extends BaseViewHolder {
        @BindView(R.id.lay_root)
        LinearLayout mLayToot;

        @BindView(R.id.lay_title_with_title)
        LinearLayout mTitleLayout;

        @BindView(R.id.tv_title)
        TextView mTitle;

        @BindView(R.id.tv_des)
        TextView mTitleDes;

        @BindView(R.id.rc_view)
        RecyclerView mRecycler;

        @BindView(R.id.view_line)
        View mLine;

        public CommRecyclerHolder(View view) {
            super(view);
        }

    }


    /**
     * Has no bound views; it only wraps the row view passed in.
     */
    public class SingleRecyclerHolder extends BaseViewHolder {

        public SingleRecyclerHolder(View view) {
            super(view);
        }

    }


    public class ProductSimpleRecyclerHolder extends BaseViewHolder {


        @BindView(R.id.iv_light)
        ImageView ivLight;

        @BindView(R.id.rc_view)
        RecyclerView mRcView;

        public ProductSimpleRecyclerHolder(View view) {
            super(view);
        }

    }

}

/*
 * Binds the sections of a home-screen RecyclerView: a five-column function grid, an image banner,
 * a school card, a three-tab research block, and nine sortable product sections that share one
 * sort-card layout. The nine sortable sections get their view types from static fields, which
 * updateSortOrder reassigns to 6–14 from a sort config. The same numbers serve as keys of mItems
 * and are compared with the position that bindItem receives. onCreateViewHolder picks a holder by
 * view type. bindItem first switches the shared SortHolder's blocks with resetSortVisibility and
 * then calls that section's binder. Because the type fields are static, a reorder affects every
 * instance of this adapter, while mSortType and mShowIncrease are read at bind time and change
 * what the sort cards show.
 */
package com.evlavo.fund.wrapper.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.AutoSplitTextView;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.adapter.BaseViewHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.CommonViewHolder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoadHelper;
import com.evlavo.fund.base.widget.banner.BannerAdapter;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.base.widget.banner.BannerUtils;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.callback.AutoPlayable;
import com.evlavo.fund.property.PropertyReportHelper;
import com.evlavo.fund.user.LoginHelper;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.acctnew.AcctNewHelper;
import com.evlavo.fund.wrapper.R;
import com.evlavo.fund.wrapper.home.entity.AssetReportSection;
import com.evlavo.fund.wrapper.home.entity.BannerItem;
import com.evlavo.fund.wrapper.home.entity.HbsyRangeSortItem;
import com.evlavo.fund.wrapper.home.entity.RecommendFund;
import com.evlavo.fund.wrapper.home.entity.QgjeSortItem;
import com.evlavo.fund.wrapper.home.entity.SaveSortItem;
import com.evlavo.fund.wrapper.home.entity.YzmjjSortItem;
import com.evlavo.fund.wrapper.home.entity.SmyxSortItem;
import com.evlavo.fund.wrapper.home.entity.TjjjSortItem;
import com.evlavo.fund.wrapper.home.entity.WeeklyReportSection;
import com.evlavo.fund.wrapper.home.entity.SchoolItem;
import com.evlavo.fund.wrapper.home.entity.FuncModelItem2;
import com.evlavo.fund.wrapper.home.entity.QgjeSortItemPlain;
import com.evlavo.fund.wrapper.home.entity.SortConfig;
import com.evlavo.fund.wrapper.home.entity.NewsItem;
import com.evlavo.fund.wrapper.home.entity.InvestResearchItem;
import com.evlavo.fund.wrapper.researchreport.FragHbReport;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SingleClickListener;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * @description 首頁產品精選
 */
public class AdpHomeRecycleViewChoice extends AdpHomeRecycleView {
    /**
     * Fixed view types for the non-sortable sections. Their values (2, 15, 16, 17) lie outside
     * 6–14, the range updateSortOrder hands out, so they never collide with a sort section.
     */
    public static final int TYPE_SINGLE = 2;
    public static final int TYPE_AD = 15;
    public static final int TYPE_SCHOOL = 16;
    public static final int TYPE_INVEST_RESEARCH = 17;
    /**
     * View types of the nine sortable sections, all static and mutable. updateSortOrder overwrites
     * them, and their current values are passed as the fallback to NumberUtils.parseInt when a new
     * config is read. Before any reorder they are 5 and 7–14.
     */
    public static int sQltzjhType = 5;
    public static int sSaveType = 7;
    public static int sTjjjType = 8;
    public static int sTjzhType = 9;
    public static int sHbzhType = 10;
    public static int sRobotType = 11;
    public static int sDzzhType = 12;
    public static int sSmyxType = 13;
    public static int sYzmjjType = 14;

    /**
     * Type number of the section that sorted first in the last updateSortOrder. bindSaveSort
     * compares it with sSaveType to drop the save block's margins when save leads. It stays 0
     * until a non-null config is applied.
     */
    private int mTopSortIndex;
    /**
     * Sort type string from the last non-null config. The value "1" switches the qltzjh section to
     * its dedicated block, and resetSortVisibility and bindQianLong both test it the same way.
     */
    private String mSortType;
    /**
     * False by default, so smyx and yzmjj rows show "认证可见" instead of a rate until
     * setShowIncrease(true) is called.
     */
    private boolean mShowIncrease;

    public AdpHomeRecycleViewChoice(Context context, SparseArrayCompat<HomeItem> items, View.OnClickListener listener) {
        super(context, items, listener);
    }


    /**
     * Reassigns the nine sort types from the config; a null config changes nothing, not even
     * mSortType. Each order string is parsed with the section's current type as fallback, the nine
     * orders are sorted ascending, and the i-th smallest gives type i + 6. If every parse falls
     * back on the starting values, orders 7,11,14,13,9,8,10,12,5 sort to 5..14, giving qltzjh 6,
     * save 7, tjjj 8, tjzh 9, hbzh 10, robot 11, dzzh 12, smyx 13, yzmjj 14, with mTopSortIndex 6.
     */
    public void updateSortOrder(SortConfig sortConfig, String sortType) {
        if (sortConfig != null) {
            this.mSortType = sortType;
            // The locals pair with getters as written: tdzOrder reads the robot sort, sumOrder the
            // yzmjj sort, SumOrder the smyx sort, tjOrder the tjzh sort and morningOrder the tjjj
            // sort. The else-if chain below matches each local to the same section.
            int saveOrder = NumberUtils.parseInt(sortConfig.getSaveSort(), sSaveType);
            int tdzOrder = NumberUtils.parseInt(sortConfig.getRobotSort(), sRobotType);
            int sumOrder = NumberUtils.parseInt(sortConfig.getYzmjjSort(), sYzmjjType);
            int SumOrder = NumberUtils.parseInt(sortConfig.getSmyxSort(), sSmyxType);
            int tjOrder = NumberUtils.parseInt(sortConfig.getTjzhSort(), sTjzhType);
            int morningOrder = NumberUtils.parseInt(sortConfig.getTjjjSort(), sTjjjType);
            int hbOrder = NumberUtils.parseInt(sortConfig.getHbzhSort(), sHbzhType);
            int dzzhOrder = NumberUtils.parseInt(sortConfig.getDzzhSort(), sDzzhType);
            int qltzjhOrder = NumberUtils.parseInt(sortConfig.getQltzjhSort(), sQltzjhType);
            //精选置顶排序
            List<Integer> temp = Arrays.asList(saveOrder, tdzOrder, sumOrder, SumOrder, tjOrder,
                    morningOrder, hbOrder, dzzhOrder, qltzjhOrder);

            // Compares by value instead of returning lhs - rhs, so very large or negative parsed
            // orders cannot overflow the result. The list from Arrays.asList is fixed-size but
            // allows the in-place element sets that sorting performs.
            Collections.sort(temp, (lhs, rhs) -> {
                if (lhs > rhs) {
                    return 1;
                } else if (lhs < rhs) {
                    return -1;
                } else {
                    return 0;
                }
            });
            // view types are reassigned from 6 upward in sorted order
            boolean[] taken = new boolean[9];
            // taken holds one flag per section, in chain order. temp holds exactly the nine parsed
            // orders, so for each i some section not yet taken has an equal order. As a result,
            // every section receives a distinct type in 6–14, and slot 0 always sets
            // mTopSortIndex.
            for (int i = 0; i < temp.size(); i++) {
                int index = i + 5 + 1;
                // The else-if chain gives each slot to the first section whose order matches and
                // that has no slot yet, so sections sharing an order each get their own type.
                if (!taken[0] && saveOrder == temp.get(i)) {
                    taken[0] = true;
                    sSaveType = index;
                    // Only the first slot records the top section; later slots leave mTopSortIndex
                    // unchanged.
                    if (i == 0) {
                        mTopSortIndex = sSaveType;
                    }
                } else if (!taken[1] && morningOrder == temp.get(i)) {
                    taken[1] = true;
                    sTjjjType = index;
                    if (i == 0) {
                        mTopSortIndex = sTjjjType;
                    }
                } else if (!taken[2] && tjOrder == temp.get(i)) {
                    taken[2] = true;
                    sTjzhType = index;
                    if (i == 0) {
                        mTopSortIndex = sTjzhType;
                    }
                } else if (!taken[3] && hbOrder == temp.get(i)) {
                    taken[3] = true;
                    sHbzhType = index;
                    if (i == 0) {
                        mTopSortIndex = sHbzhType;
                    }
                } else if (!taken[4] && tdzOrder == temp.get(i)) {
                    taken[4] = true;
                    sRobotType = index;
                    if (i == 0) {
                        mTopSortIndex = sRobotType;
                    }
                } else if (!taken[5] && dzzhOrder == temp.get(i)) {
                    taken[5] = true;
                    sDzzhType = index;
                    if (i == 0) {
                        mTopSortIndex = sDzzhType;
                    }
                } else if (!taken[6] && SumOrder == temp.get(i)) {
                    taken[6] = true;
                    sSmyxType = index;
                    if (i == 0) {
                        mTopSortIndex = sSmyxType;
                    }
                }else if (!taken[7] && sumOrder == temp.get(i)) {
                    taken[7] = true;
                    sYzmjjType = index;
                    if (i == 0) {
                        mTopSortIndex = sYzmjjType;
                    }
                }
                else if (!taken[8] && qltzjhOrder == temp.get(i)) {
                    taken[8] = true;
                    sQltzjhType = index;
                    if (i == 0) {
                        mTopSortIndex = sQltzjhType;
                    }
                }

            }
        }
    }
    /**
     * 创建 view holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // All nine sort sections share the SortHolder layout, and resetSortVisibility picks which
        // of its blocks shows on each bind. This test comes before the switch because the sort
        // types are mutable fields and cannot be case labels.
        if (viewType == sSaveType || viewType == sTjjjType || viewType == sSmyxType || viewType == sYzmjjType
                || viewType == sTjzhType || viewType == sRobotType || viewType == sHbzhType || viewType == sDzzhType||viewType==sQltzjhType) {
            // item_home_choice_sort holds every block any sort section needs, so one holder type
            // can be reused across sections whose types change after a reorder.
            holder = new SortHolder(inflateView(parent, R.layout.item_home_choice_sort));
        } else {
            switch (viewType) {
                case TYPE_SINGLE:
                    holder = new SingleRecyclerHolder(inflateView(parent, R.layout.item_home_recyclerview_single));
                    break;
                case TYPE_AD:
                    holder = new HomeAdHolder(inflateView(parent, R.layout.lay_common_banner_viewerpager));
                    break;
                case TYPE_SCHOOL:
                    holder = new SchoolHolder(inflateView(parent, R.layout.item_home_business_school));
                    break;
                case TYPE_INVEST_RESEARCH:
                    holder = new InvestResearchHolder(inflateView(parent, R.layout.item_home_invest_research));
                    break;
                // Any other type, including a section this class does not handle, is left to the
                // parent adapter.
                default:
                    holder = super.onCreateViewHolder(parent, viewType);
                    break;
            }
        }
        return holder;
    }

    /**
     * 绑定 view holder
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Runs first so the shared sort layout shows the right block before the section binder
        // fills it. For non-sort holders it does nothing.
        resetSortVisibility(holder, position);
        // position is matched against the type numbers and used as the key into mItems, so an
        // item's key is its section type. tjzh and robot share one binder below.
        if (position == sSaveType) {
            bindSaveSort(holder, position);
        } else if (position == sTjjjType) {
            bindQgjeSort(holder, position);
        } else if (position == sSmyxType) {
            bindSmyx(holder, position);
        } else if (position == sYzmjjType ){
            bindYzmjj(holder, position);
        } else if (position == sTjzhType || position == sRobotType) {
            bindQgjeSortItem(holder, position);
        } else if (position == sHbzhType) {
            bindQgjePlain(holder, position);
        } else if (position == sDzzhType) {
            bindHbsyRange(holder, position);
        }else if (position== sQltzjhType){
            bindQianLong(holder, position);
        }
        // The sort types are not cases here, so after their own binder they also reach the default
        // branch and super.bindItem runs for them.
        switch (position) {
            case TYPE_SINGLE:
                bindFuncGrid(holder, position);
                break;
            case TYPE_AD:
                bindAdHolder(holder, position);
                break;
            case TYPE_SCHOOL:
                bindSchool(holder, position);
                break;
            case TYPE_INVEST_RESEARCH:
                bindInvestResearch(holder, position);
                break;
            default:
                super.bindItem(holder, position);
                break;
        }
    }

    /**
     * Holder for the image banner. Implementing AutoPlayable lets the banner's auto-scroll
     * interval follow the row's visibility.
     */
    class HomeAdHolder extends BaseViewHolder implements AutoPlayable {

        @BindView(2131493661) HbBannerLayout mHomeAdvLayout;

        HomeAdHolder(View itemView) {
            super(itemView);
            // The banner view's params are cast to RecyclerView.LayoutParams, so the banner must
            // be the row's root view. The cast params carry a 10dp top margin above the banner.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mHomeAdvLayout.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dip2px(10F), 0, 0);
            mHomeAdvLayout.setLayoutParams(layoutParams);
            // invalidate and requestLayout on the pager make it redraw and re-measure after the
            // margin change.
            mHomeAdvLayout.getViewPage()
                    .invalidate();
            mHomeAdvLayout.getViewPage()
                    .requestLayout();
        }

        @Override
        public void onVisibleChanged(boolean visibleToUser) {
            // Sets 5000 ms between pages while the row is visible and 0 while it is hidden.
            mHomeAdvLayout.setAutoScrollInterval(visibleToUser ? 5000 : 0);
        }
    }

    /**
     * pic is the number of banner items, or 0 when the data is null. It gates the image load below
     * and is passed to setAdapter as the page count.
     */
    private void bindAdHolder(final RecyclerView.ViewHolder holder, int position) {
        final HomeAdHolder homeAdHolder = (HomeAdHolder) holder;
        HomeItem sectionItem = mItems.get(position);
        final int pic;
        if (sectionItem.getData() == null) {
            pic = 0;
        } else {
            pic = ((List) sectionItem.getData()).size();
        }

        // The first banner image is loaded into a throwaway ImageView only to obtain its bitmap.
        // The overridden callback hands that bitmap to BannerUtils.resizeBanner, so the pager's
        // size follows the first image.
        if (pic != 0) {
            ImageLoadHelper.loadImage(((BannerItem) ((List) sectionItem.getData()).get(0)).getImgUrl(), new ImageView(mContext),
                    ImageLoadHelper.DEFAULT_OPTIONS, new com.c.a.b.f.d() {
                        @Override
                        public void a(String s, View view, final Bitmap bitmap) {
                            super.a(s, view, bitmap);
                            BannerUtils.resizeBanner(mContext, bitmap, homeAdHolder.mHomeAdvLayout.getViewPage());
                        }
                    });
        }

        // Each BannerItem becomes a page built from its image URL and click action; the third page
        // argument is null.
        BannerAdapter adapter = new BannerAdapter<BannerItem>(mContext, (List) sectionItem.getData(),
                homeAdHolder.mHomeAdvLayout.getViewPage()) {
            @Override
            public BannerAdapter<BannerItem>.BannerPage createPage(BannerItem bannerAdv) {
                return new BannerAdapter.BannerPage(bannerAdv.getImgUrl(), bannerAdv.getOnClick(), null);
            }

            @Override
            public void onItemClick(int position, BannerItem bannerAdv) {
                // Zero-pads the page index to two digits and appends "319" to form the event id.
                // Page 3 gives "03319" and page 12 gives "12319".
                String _position;
                if (position < 10) {
                    _position = "0" + position;
                } else {
                    _position = String.valueOf(position);
                }
                Analytics.onEvent(context, _position + "319", new String[0]);
            }
        };
        // The count passed here is the same pic computed above, so a null data list gives a count
        // of 0.
        homeAdHolder.mHomeAdvLayout.setAdapter(adapter, pic);
    }

    @SuppressWarnings("unchecked")
    private void bindFuncGrid(RecyclerView.ViewHolder holder, final int position) {
        HomeItem sectionItem = mItems.get(position);
        RecyclerView recyclerView = (RecyclerView) holder.itemView;

        // Five columns, with vertical scrolling turned off so the grid does not scroll on its own
        // inside the home list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        List<FuncModelItem2> funcModel = (List<FuncModelItem2>) sectionItem.getData();
        recyclerView.setAdapter(new CommonAdapter<FuncModelItem2>(mContext, R.layout.frag_tbhome_func_model_item,
                funcModel) {
            @Override
            protected void convert(CommonViewHolder viewHolder, FuncModelItem2 item, int index) {
                // The title falls back to "暂无数据" through formatText. The icon loads only for a
                // non-empty URL. bindFuncItemClick receives both the outer section position and
                // the cell index.
                String url = item.getImageUrl();
                viewHolder.setText(R.id.tv_lable, FormatUtils.formatText(item.getTitle(), 0, "暂无数据"));
                if (!StringUtils.isEmpty(url)) {
                    ImageLoadHelper.loadImage(url, (ImageView) viewHolder.getView(R.id.iv_icon), ImageLoadHelper.DEFAULT_OPTIONS);
                }
                bindFuncItemClick(viewHolder.getConvertView(), position, item, index);
            }
        });
    }

    /**
     * One holder for all nine sort sections. Its layout holds four alternative blocks: mLayItem
     * for save, mViewRecycleLabel for the list sections, mViewLabel for single-product cards, and
     * mLayQianLong for qltzjh when mSortType is "1". It also holds the views each block's binder
     * fills.
     */
    class SortHolder extends BaseViewHolder {

        @BindView(R.id.tv_title) TextView mTvTitle;
        @BindView(R.id.tv_desc) TextView mTvDesc;
        @BindView(2131495648) TextView mTvLabel;
        @BindView(R.id.iv_title) ImageView mIvTitle;
        @BindView(R.id.recycler_last_month) RecyclerView mRecycler ;
        @BindView(2131495979) TextView mTvTitle1;
        @BindView(2131495097) TextView mTvTitleDes;
        @BindView(R.id.tv_content) TextView mTvContent;
        @BindView(R.id.lay_label) View mLayLabel;
        @BindView(R.id.tv_label0) TextView mTvLabel0;
        @BindView(R.id.tv_label1) TextView mTvLabel1;
        @BindView(R.id.tv_label2) TextView mTvLabel2;
        @BindView(R.id.iv_title1) ImageView mIvTitle1;
        @BindView(2131495373) TextView mTvIncrease;
        @BindView(R.id.tv_label_sy) TextView mTvSection;
        @BindView(R.id.lay_item) View mLayItem;
        @BindView(R.id.lay_toot) LinearLayout mLayToot;
        @BindView(R.id.tv_section) TextView tvSection;
        @BindView(R.id.tv_increase) TextView tvIncrease;
        @BindView(R.id.tv_description) TextView tvDescription;
        @BindView(R.id.tv_save) TextView tvSave;
        @BindView(2131493910) View mViewRecycleLabel;
        @BindView(R.id.tv_label) TextView tvLabel;
        @BindView(2131493830) View mViewLabel;
        @BindView(R.id.lay_qian_long) RelativeLayout mLayQianLong;
        @BindView(R.id.btn_qian_long) TextView mBtnQianLong;
        @BindView(2131494810) TextView mQianLongDetail;

        public SortHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Leaves exactly one of the four blocks visible: save shows mLayItem; tjjj, smyx and yzmjj
     * show mViewRecycleLabel; tjzh, robot, hbzh and dzzh show mViewLabel; qltzjh shows
     * mLayQianLong when mSortType is "1" and mViewLabel otherwise. Every branch sets all four, so
     * a holder reused from another section carries none of that section's block over.
     */
    private void resetSortVisibility(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SortHolder) {
            SortHolder mSortHolder = (SortHolder) holder;
            if (position == sSaveType) {
                mSortHolder.mLayItem.setVisibility(View.VISIBLE);
                mSortHolder.mViewRecycleLabel.setVisibility(View.GONE);
                mSortHolder.mViewLabel.setVisibility(View.GONE);
                mSortHolder.mLayQianLong.setVisibility(View.GONE);
            } else if (position == sTjjjType || position == sSmyxType || position == sYzmjjType) {
                mSortHolder.mLayItem.setVisibility(View.GONE);
                mSortHolder.mViewRecycleLabel.setVisibility(View.VISIBLE);
                mSortHolder.mViewLabel.setVisibility(View.GONE);
                mSortHolder.mLayQianLong.setVisibility(View.GONE);
            } else if (position == sTjzhType || position == sRobotType || position == sHbzhType
                    || position == sDzzhType) {
                mSortHolder.mLayItem.setVisibility(View.GONE);
                mSortHolder.mViewRecycleLabel.setVisibility(View.GONE);
                mSortHolder.mLayQianLong.setVisibility(View.GONE);
                mSortHolder.mViewLabel.setVisibility(View.VISIBLE);
            } else if (position == sQltzjhType) {
                // Same test as in bindQianLong, so the block shown here is the one that method
                // fills.
                if (StringUtils.isEqual("1", mSortType)) {
                    mSortHolder.mLayItem.setVisibility(View.GONE);
                    mSortHolder.mViewRecycleLabel.setVisibility(View.GONE);
                    mSortHolder.mLayQianLong.setVisibility(View.VISIBLE);
                    mSortHolder.mViewLabel.setVisibility(View.GONE);
                } else {
                    mSortHolder.mLayItem.setVisibility(View.GONE);
                    mSortHolder.mViewRecycleLabel.setVisibility(View.GONE);
                    mSortHolder.mLayQianLong.setVisibility(View.GONE);
                    mSortHolder.mViewLabel.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shrinks the text from the first "%" to the end to 12dp. For "4.25%" the span covers index 4
     * to 5, which is only the "%". A string without "%" comes back unstyled.
     */
    private SpannableString formatIncrease(String giftRate) {
        SpannableString valueSp = new SpannableString(giftRate);
        if (giftRate.contains("%")) {
            valueSp.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(12F)), giftRate.indexOf("%"), giftRate.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return valueSp;
    }

    /**
     * Shows the school icon when its URL is non-empty, then the description. Unlike the other
     * binders, the click is bound with TYPE_SCHOOL rather than the position.
     */
    private void bindSchool(RecyclerView.ViewHolder holder, int position) {
        HomeItem sectionItem = mItems.get(position);
        SchoolItem data = (SchoolItem) sectionItem.getData();
        SchoolHolder mSchoolHolder = (SchoolHolder) holder;
        if (!StringUtils.isEmpty(data.getFrontIcon())) {
            ImageLoadHelper.loadImage(data.getFrontIcon(), mSchoolHolder.mIvTitle, ImageLoadHelper.DEFAULT_OPTIONS);
        }
        mSchoolHolder.mDesc.setText(data.getDesc());
        bindItemClick(holder.itemView, TYPE_SCHOOL, data);
    }

    /**
     * description 投研快报
     */
    private void bindInvestResearch(RecyclerView.ViewHolder holder, final int position) {
        // Fills all three tab contents up front, and the tab listeners below only switch
        // visibility and log events. Binding itself never calls selectTab, so the visible tab
        // stays as the views last had it.
        HomeItem sectionItem = mItems.get(position);
        InvestResearchItem data = (InvestResearchItem) sectionItem.getData();
        final InvestResearchHolder mInvestResearchHolder = (InvestResearchHolder) holder;

        bindWeeklyReport(data.getMzjdArrays(), mInvestResearchHolder);
        bindAssetReport(data.getZcpzbgArrays(), mInvestResearchHolder);
        bindNews(data.getReportArrays(), mInvestResearchHolder);
        // Tab 0 shows the weekly interpretation and logs 78010.
        mInvestResearchHolder.mLay0.setOnClickListener(new com.evlavo.lib.utils.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                selectTab(0, mInvestResearchHolder);
                Analytics.onEvent(mContext, "78010", new String[0]);
            }
        });
        // Tab 1 shows the asset report and logs 78030.
        mInvestResearchHolder.mLay1.setOnClickListener(new com.evlavo.lib.utils.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                selectTab(1, mInvestResearchHolder);
                Analytics.onEvent(mContext, "78030", new String[0]);
            }
        });
        // Tab 2 shows the news list and logs 78050.
        mInvestResearchHolder.mLay2.setOnClickListener(new com.evlavo.lib.utils.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                selectTab(2, mInvestResearchHolder);
                Analytics.onEvent(mContext, "78050", new String[0]);
            }
        });
    }

    /**
     * flag picks the tab: 0 is weekly, 1 the asset report and 2 the news list. Each tab's checked
     * background, red title, underline and content show only when flag equals its index. A flag
     * outside 0–2 therefore unchecks all three tabs and hides every content block.
     */
    private void selectTab(int flag, InvestResearchHolder mInvestResearchHolder) {
        mInvestResearchHolder.mLay0.setBackgroundResource(flag == 0 ? R.drawable.bg_home_invest_research_checked
                : R.drawable.bg_home_invest_research);
        mInvestResearchHolder.mTitle0.setTextColor(flag == 0 ? mContext.getResources()
                .getColor(R.color.fd_red) : mContext.getResources()
                .getColor(R.color.fd_text_help));
        mInvestResearchHolder.mLine0.setVisibility(flag == 0 ? View.VISIBLE : View.GONE);
        mInvestResearchHolder.mLayUnscrambleWeekly.setVisibility(flag == 0 ? View.VISIBLE : View.GONE);

        mInvestResearchHolder.mLay1.setBackgroundResource(flag == 1 ? R.drawable.bg_home_invest_research_checked
                : R.drawable.bg_home_invest_research);
        mInvestResearchHolder.mTitle1.setTextColor(flag == 1 ? mContext.getResources()
                .getColor(R.color.fd_red) : mContext.getResources()
                .getColor(R.color.fd_text_help));
        mInvestResearchHolder.mLine1.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
        mInvestResearchHolder.mLayAssertReport.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);

        mInvestResearchHolder.mLay2.setBackgroundResource(flag == 2 ? R.drawable.bg_home_invest_research_checked
                : R.drawable.bg_home_invest_research);
        mInvestResearchHolder.mTitle2.setTextColor(flag == 2 ? mContext.getResources()
                .getColor(R.color.fd_red) : mContext.getResources()
                .getColor(R.color.fd_text_help));
        mInvestResearchHolder.mLine2.setVisibility(flag == 2 ? View.VISIBLE : View.GONE);
        mInvestResearchHolder.mListInvestNews.setVisibility(flag == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * A null section leaves the views as they were. The first two list entries fill last week and
     * this week, in that order.
     */
    private void bindWeeklyReport(final WeeklyReportSection weeklyReportSectionData,
            final InvestResearchHolder innerHolder) {
        if (weeklyReportSectionData != null) {
            final String reportAddr = weeklyReportSectionData.getReportAddr();
            // The date and the underline on the link are set even when the list is empty or
            // missing.
            innerHolder.mTvTimeUnscramble.setText(weeklyReportSectionData.getBelowDate());
            innerHolder.mTvLinkReport.getPaint()
                    .setFlags(Paint.UNDERLINE_TEXT_FLAG);

            // Joins the product name, the colon string and the reason, then colors only the name.
            // For the name "ABC" the span runs from 0 to 3.
            if (weeklyReportSectionData.getMzjdList() != null && weeklyReportSectionData.getMzjdList()
                    .size() > 0) {
                String recommendReason = weeklyReportSectionData.getMzjdList()
                        .get(0)
                        .getRecommendReason();
                String productName = weeklyReportSectionData.getMzjdList()
                        .get(0)
                        .getProductName();
                SpannableString ssb = new SpannableString(
                        productName + mContext.getResources().getString(R.string.colon_angle) + recommendReason);
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources()
                        .getColor(R.color.fd_title)), 0, productName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                innerHolder.mTvLastWeek.setText(ssb);
            }
            // Needs a second entry; with only one, mTvThisWeek keeps whatever text it had.
            if (weeklyReportSectionData.getMzjdList() != null && weeklyReportSectionData.getMzjdList()
                    .size() > 1) {
                String recommendReason = weeklyReportSectionData.getMzjdList()
                        .get(1)
                        .getRecommendReason();
                String productName = weeklyReportSectionData.getMzjdList()
                        .get(1)
                        .getProductName();
                SpannableString ssb = new SpannableString(
                        productName + mContext.getResources().getString(R.string.colon_angle) + recommendReason);
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources()
                        .getColor(R.color.fd_title)), 0, productName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                innerHolder.mTvThisWeek.setText(ssb);
            }

            // reportAddr is captured at bind time. An empty address makes the click do nothing,
            // including the event.
            innerHolder.mTvLinkReport.setOnClickListener(new com.evlavo.lib.utils.SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (!StringUtils.isEmpty(reportAddr)) {
                        FundApp.getApp()
                                .getDecoupleHelper()
                                .openUrl(mContext, reportAddr, null, true);
                        Analytics.onEvent(mContext, "78020", new String[0]);
                    }
                }
            });
        }
    }

    /**
     * A null section skips everything. Otherwise the method shows the date, underlines the link,
     * and fills the title and remark from the first list entry when one exists.
     */
    private void bindAssetReport(final AssetReportSection assetReportData,
            final InvestResearchHolder innerHolder) {
        if (assetReportData != null) {
            final String reportAddr = assetReportData.getReportAddr();
            innerHolder.mTvTime.setText(assetReportData.getBelowDate());
            innerHolder.mTvLink.getPaint()
                    .setFlags(Paint.UNDERLINE_TEXT_FLAG);
            if (assetReportData.getZcpzbgList() != null && assetReportData.getZcpzbgList()
                    .size() > 0) {
                innerHolder.mTvTitle.setText(assetReportData.getZcpzbgList()
                        .get(0)
                        .getTitleValue());
                innerHolder.mTvContent.setText(assetReportData.getZcpzbgList()
                        .get(0)
                        .getReportRemark());
            }
            // Login is checked at click time. Logged-in users open the report through
            // PropertyReportHelper, and everyone else is sent to launchLogin, with no report
            // opened.
            innerHolder.mTvLink.setOnClickListener(new com.evlavo.lib.utils.SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (UserManager.getUser() != null && UserManager.getUser()
                            .isLogined()) {
                        new PropertyReportHelper(mContext).openReport(reportAddr);
                    } else {
                        FundApp.getApp()
                                .getDecoupleHelper()
                                .launchLogin(mContext, null, 0, null, 64);
                    }
                }
            });
        }
    }

    /**
     * A new InvestNewsAdapter is created on every bind, starting with null items, and then given
     * newsData.
     */
    private void bindNews(final List<NewsItem> newsData, final InvestResearchHolder innerHolder) {
        InvestNewsAdapter adapter = new InvestNewsAdapter(mContext, null);
        // ListView footers survive rebinding, so the count check adds the footer only once per
        // holder. On the first bind the footer is added before setAdapter, which older ListView
        // versions require.
        if (innerHolder.mListInvestNews.getFooterViewsCount() <= 0) {
            View footer = LayoutInflater.from(mContext)
                    .inflate(R.layout.adp_invest_news_item_footer, null);
            innerHolder.mListInvestNews.addFooterView(footer);
            innerHolder.mListInvestNews.setFooterDividersEnabled(false);
            footer.setOnClickListener(new com.evlavo.lib.utils.SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Opens FragHbReport inside AtyEmpty with empty arguments, then logs 78060.
                    ActivityLauncher.launch(mContext, AtyEmpty.class,
                            FragHbReport.class.getName(), ActivityLauncher.buildArgs("",
                                    new Object[0]), 0);
                    Analytics.onEvent(mContext, "78060", new String[0]);
                }
            });
        }
        innerHolder.mListInvestNews.setAdapter(adapter);
        List<NewsItem> tempList = newsData;
        // The list is handed over as is; no copy or filtering happens here.
        adapter.setItems(tempList, true);
        // Runs last, after the adapter holds the new rows.
        ViewUtils.setListViewHeight(innerHolder.mListInvestNews);
    }

    /**
     * @description 投研信息
     */
    class InvestResearchHolder extends BaseViewHolder {

        /**
         * Tab headers. Each tab has a clickable container, a title and an underline, which
         * selectTab toggles together.
         */
        @BindView(2131494044) View mLay0;
        @BindView(R.id.tv_title_0) TextView mTitle0;
        @BindView(R.id.view_bottom_line0) View mLine0;
        @BindView(2131494045) View mLay1;
        @BindView(R.id.tv_title_1) TextView mTitle1;
        @BindView(R.id.view_bottom_line1) View mLine1;
        @BindView(2131494046) View mLay2;
        @BindView(R.id.tv_title_2) TextView mTitle2;
        @BindView(R.id.view_bottom_line2) View mLine2;

        /**
         * Content of tab 0: date, last-week and this-week texts, and the report link.
         */
        @BindView(R.id.lay_unscramble_weekly) View mLayUnscrambleWeekly;
        @BindView(R.id.tv_time_unscramble) TextView mTvTimeUnscramble;
        @BindView(R.id.tv_last_week) AutoSplitTextView mTvLastWeek;
        @BindView(R.id.tv_this_week) AutoSplitTextView mTvThisWeek;
        @BindView(R.id.tv_link_report) TextView mTvLinkReport;

        /**
         * Content of tab 1: date, title, remark and a link that requires login. mListInvestNews
         * below is the content of tab 2.
         */
        @BindView(R.id.lay_assert_report) View mLayAssertReport;
        @BindView(R.id.tv_time) TextView mTvTime;
        @BindView(R.id.tv_title) TextView mTvTitle;
        @BindView(R.id.tv_content) AutoSplitTextView mTvContent;
        @BindView(R.id.tv_link) TextView mTvLink;
        @BindView(R.id.list_invest_news) ListView mListInvestNews;

        InvestResearchHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 钱龙投资计划
     */
    class QianLongHolder extends BaseViewHolder {
        @BindView(R.id.btn_qian_long) TextView mBtnQianLong;
        @BindView(2131494810) TextView mIvDetail;

        QianLongHolder(View itemView) {
            super(itemView);
        }
    }



    /**
     * 商学院
     */
    class SchoolHolder extends BaseViewHolder {
        /**
         * Icon and description filled by bindSchool.
         */
        @BindView(R.id.iv_title) ImageView mIvTitle;
        @BindView(2131495097) TextView mDesc;

        SchoolHolder(View itemView) {
            super(itemView);
        }
    }

    private void bindSaveSort(RecyclerView.ViewHolder holder, int position) {
        HomeItem sectionItem = mItems.get(position);
        final SaveSortItem saveSort = (SaveSortItem) sectionItem.getData();
        SortHolder sortHolder = (SortHolder) holder;
        // tvLabel shows the module name and hides when that name is empty.
        sortHolder.tvLabel.setVisibility(StringUtils.isEmpty(saveSort.getModuleName()) ? View.GONE : View.VISIBLE);
        sortHolder.tvLabel.setText(saveSort.getModuleName());
        sortHolder.tvDescription.setText(saveSort.getTitleDefaultDesc());
        // The rate, the save button and the item click are bound only when saveList has at least
        // one entry. An empty list clears the save button's click action; other values from a
        // recycled holder stay in place.
        if (saveSort.getSaveList() != null && saveSort.getSaveList()
                .size() > 0) {
            // Return description and rate come from the first save entry only.
            sortHolder.tvSection.setText(saveSort.getSaveList()
                    .get(0)
                    .getSylDesc());
            String giftRate = FormatUtils.formatRate(sortHolder.tvIncrease, saveSort.getSaveList()
                    .get(0)
                    .getHbsy());
            sortHolder.tvIncrease.setText(formatIncrease(giftRate));
            // Click path: a logged-in user with an account opens saveUrl; a logged-in user without
            // one goes to LoginHelper.openAccount; anyone not logged in goes to launchLogin. Both
            // checks run at click time, not at bind time.
            sortHolder.tvSave.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (UserManager.getUser() != null && UserManager.getUser()
                            .isLogined()) {
                        boolean isOpened = AcctNewHelper.hasOpenedAccount();
                        if (!isOpened) {
                            LoginHelper.openAccount(mContext);
                        } else {
                            FundApp.getApp()
                                    .getDecoupleHelper()
                                    .openUrl(mContext, saveSort.getSaveUrl(), "", false);
                        }
                    } else {
                        FundApp.getApp()
                                .getDecoupleHelper()
                                .launchLogin(mContext, null, 0, null, 64);
                    }
                }
            });
            // The row click is bound to the first save entry rather than to the whole section
            // item.
            bindItemClick(holder.itemView, position, saveSort.getSaveList()
                    .get(0));
        } else {
            sortHolder.tvSave.setOnClickListener(null);
        }
        // When save is the top section, the save block's margins drop to zero. mLayItem's params
        // are cast to FrameLayout.LayoutParams, so its parent must be a FrameLayout. In every
        // other case the margins already on the view stay.
        if (mTopSortIndex == sSaveType) {
            ((FrameLayout.LayoutParams) sortHolder.mLayItem.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
    }

    /**
     * Binds tjjj as a title bar with an inner list of the funds in tjjjList.
     */
    private void bindQgjeSort(RecyclerView.ViewHolder holder, final int position) {
        HomeItem sectionItem = mItems.get(position);
        final TjjjSortItem sortItem = (TjjjSortItem) sectionItem.getData();
        SortHolder sortHolder = (SortHolder) holder;

        sortHolder.mTvTitle.setText(sortItem.getModuleName());
        sortHolder.mTvDesc.setText(sortItem.getTitleDefaultDesc());
        // mTvLabel shows qtje and hides when it is empty.
        sortHolder.mTvLabel.setVisibility(StringUtils.isEmpty(sortItem.getQtje()) ? View.GONE : View.VISIBLE);
        sortHolder.mTvLabel.setText(sortItem.getQtje());
        if (!StringUtils.isEmpty(sortItem.getFrontIcon())) {
            ImageLoadHelper.loadImage(sortItem.getFrontIcon(), sortHolder.mIvTitle, ImageLoadHelper.DEFAULT_OPTIONS);
        }
        // The inner list is prepared before its adapter is set below. The header container
        // mLayToot receives the title click with the section item.
        setupRecycler(sortHolder.mRecycler, sortHolder, false, true);
        bindTitleClick(sortHolder.mLayToot, position, sortItem, true);

        final List<RecommendFund> recommendList = sortItem.getTjjjList();
        sortHolder.mRecycler.setAdapter(new CommonAdapter<RecommendFund>(mContext, R.layout.item_home_recommend,
                recommendList) {
            @Override
            protected void convert(CommonViewHolder viewHolder, RecommendFund recommendFund, int index) {
                viewHolder.setText(R.id.tv_title, recommendFund.getFundName());
                if (!StringUtils.isEmpty(recommendFund.getFundCode())) {
                    // Caps the fund name's width so the bracketed code fits beside it: (screen −
                    // 23dp) / 4 * 3 − 60dp, dividing before multiplying. With a 1080px screen
                    // where 23dp is 69px and 60dp is 180px: 1011 / 4 = 252, × 3 = 756, − 180 =
                    // 576px.
                    int maxWidth=(SysUtils.getWidth(context) - DensityUtils.dip2px(23F)) / 4*3-DensityUtils.dip2px(60F);
                    ((TextView) viewHolder.getView(R.id.tv_title)).setMaxWidth(maxWidth);
                    viewHolder.setText(R.id.tv_code, "(" + recommendFund.getFundCode() + ")");
                    viewHolder.setVisible(R.id.tv_code, true);
                } else {
                    // Without a fund code, the code view is hidden.
                    viewHolder.setVisible(R.id.tv_code, false);
                }
                String giftRate = FormatUtils.formatRate(((TextView) viewHolder.getView(R.id.tv_increase)), recommendFund
                        .getHbsy());
                ((TextView) viewHolder.getView(R.id.tv_increase)).setText(formatIncrease(giftRate));
                // An empty return description shows "--".
                viewHolder.setText(R.id.tv_section, StringUtils.isEmpty(recommendFund.getSylDesc()) ? "--" :
                        recommendFund.getSylDesc());
                // Each fund row is clickable with the outer section position and that fund.
                bindItemClick(viewHolder.getConvertView(), position, recommendFund);
            }
        });
    }

    /**
     * Single-product card for hbzh: title, description, qgje tag, icon, rate, return description
     * and up to three labels.
     */
    private void bindQgjePlain(RecyclerView.ViewHolder holder, int position) {
        HomeItem sectionItem = mItems.get(position);
        final QgjeSortItemPlain qgjeItem = (QgjeSortItemPlain) sectionItem.getData();
        SortHolder sortHolder = (SortHolder) holder;

        sortHolder.mTvTitle1.setText(qgjeItem.getModuleName());
        sortHolder.mTvContent.setText(qgjeItem.getTitleDefaultDesc());
        sortHolder.mTvTitleDes.setVisibility(StringUtils.isEmpty(qgjeItem.getQgje()) ? View.GONE : View.VISIBLE);
        sortHolder.mTvTitleDes.setText(qgjeItem.getQgje());
        if (!StringUtils.isEmpty(qgjeItem.getFrontIcon())) {
            ImageLoadHelper.loadImage(qgjeItem.getFrontIcon(), sortHolder.mIvTitle1, ImageLoadHelper.DEFAULT_OPTIONS);
        }
        // A single rate value, shrunk after "%" by formatIncrease.
        String giftRate = FormatUtils.formatRate(sortHolder.mTvIncrease, qgjeItem.getHbsy());
        sortHolder.mTvIncrease.setText(formatIncrease(giftRate));
        sortHolder.mTvSection.setText(StringUtils.isEmpty(qgjeItem.getSylDesc()) ? "--" : qgjeItem.getSylDesc());

        // labelDefaultDesc is split on "|" into up to three labels, so "A|B" shows A and B and
        // hides the third. split drops trailing empty strings, so "|" alone gives an empty array;
        // label 0 then keeps its old text, which is why every index is length-checked.
        if (!StringUtils.isEmpty(qgjeItem.getLabelDefaultDesc())) {
            sortHolder.mLayLabel.setVisibility(View.VISIBLE);
            String[] labels = qgjeItem.getLabelDefaultDesc()
                    .split("\\|");
            if (labels.length > 0) {
                sortHolder.mTvLabel0.setText(labels[0]);
            }
            if (labels.length > 1) {
                sortHolder.mTvLabel1.setVisibility(View.VISIBLE);
                sortHolder.mTvLabel1.setText(labels[1]);
            } else {
                sortHolder.mTvLabel1.setVisibility(View.GONE);
            }
            if (labels.length > 2) {
                sortHolder.mTvLabel2.setVisibility(View.VISIBLE);
                sortHolder.mTvLabel2.setText(labels[2]);
            } else {
                sortHolder.mTvLabel2.setVisibility(View.GONE);
            }
        } else {
            sortHolder.mLayLabel.setVisibility(View.GONE);
        }
        // The whole row is clickable with the section item.
        bindItemClick(holder.itemView, position, qgjeItem);
    }

    /**
     * The same card as bindQgjePlain, used for dzzh, except that an empty hbsy switches to a
     * min~max range.
     */
    private void bindHbsyRange(RecyclerView.ViewHolder holder, int position) {
        HomeItem sectionItem = mItems.get(position);
        final HbsyRangeSortItem qgjeItem = (HbsyRangeSortItem) sectionItem.getData();
        SortHolder sortHolder = (SortHolder) holder;

        sortHolder.mTvTitle1.setText(qgjeItem.getModuleName());
        sortHolder.mTvContent.setText(qgjeItem.getTitleDefaultDesc());
        sortHolder.mTvTitleDes.setVisibility(StringUtils.isEmpty(qgjeItem.getQgje()) ? View.GONE : View.VISIBLE);
        sortHolder.mTvTitleDes.setText(qgjeItem.getQgje());
        if (!StringUtils.isEmpty(qgjeItem.getFrontIcon())) {
            ImageLoadHelper.loadImage(qgjeItem.getFrontIcon(), sortHolder.mIvTitle1, ImageLoadHelper.DEFAULT_OPTIONS);
        }
        // Both bounds go through formatRate with mTvIncrease. When both contain "%", the text from
        // each decimal point onward shrinks to 11dp. For "3.20%~5.80%" the spans are 1 to 6
        // (".20%~") and 7 to 11 (".80%"), so the integer digits stay larger.
        if (StringUtils.isEmpty(qgjeItem.getHbsy())) {
            String minGiftRate = FormatUtils.formatRate(sortHolder.mTvIncrease, qgjeItem.getHbsyMin());
            String maxGiftRate = FormatUtils.formatRate(sortHolder.mTvIncrease, qgjeItem.getHbsyMax());
            String giftRate=minGiftRate+"~"+maxGiftRate;
            if(minGiftRate.contains("%")&&maxGiftRate.contains("%")){
                SpannableString valueSp = new SpannableString(giftRate);
                valueSp.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(11F)), giftRate.indexOf("."), giftRate.indexOf("~")+1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                valueSp.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(11F)), giftRate.lastIndexOf("."), giftRate.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sortHolder.mTvIncrease.setText(valueSp);
                // When both bounds contain "-", the text turns #2ebc53. The size is then set to 12
                // in scaled pixels, the TextView default unit for this call.
                if(minGiftRate.contains("-")&&maxGiftRate.contains("-")){
                    sortHolder.mTvIncrease.setTextColor(Color.parseColor("#2ebc53"));
                }
                sortHolder.mTvIncrease.setTextSize(12F);
            }else {
                sortHolder.mTvIncrease.setText(giftRate);
            }

        } else {
            // A single hbsy is shown the way the other cards show their rate.
            String giftRate = FormatUtils.formatRate(sortHolder.mTvIncrease, qgjeItem.getHbsy());
            sortHolder.mTvIncrease.setText(formatIncrease(giftRate));
        }
        sortHolder.mTvSection.setText(StringUtils.isEmpty(qgjeItem.getSylDesc()) ? "--" : qgjeItem.getSylDesc());

        // Same "|" label split as bindQgjePlain.
        if (!StringUtils.isEmpty(qgjeItem.getLabelDefaultDesc())) {
            sortHolder.mLayLabel.setVisibility(View.VISIBLE);
            String[] labels = qgjeItem.getLabelDefaultDesc()
                    .split("\\|");
            if (labels.length > 0) {
                sortHolder.mTvLabel0.setText(labels[0]);
            }
            if (labels.length > 1) {
                sortHolder.mTvLabel1.setVisibility(View.VISIBLE);
                sortHolder.mTvLabel1.setText(labels[1]);
            } else {
                sortHolder.mTvLabel1.setVisibility(View.GONE);
            }
            if (labels.length > 2) {
                sortHolder.mTvLabel2.setVisibility(View.VISIBLE);
                sortHolder.mTvLabel2.setText(labels[2]);
            } else {
                sortHolder.mTvLabel2.setVisibility(View.GONE);
            }
        } else {
            sortHolder.mLayLabel.setVisibility(View.GONE);
        }
        bindItemClick(holder.itemView, position, qgjeItem);
    }
    /**
     * Reads HbsyRangeSortItem data, and null data skips binding entirely. The mSortType test
     * decides between the dedicated block and an ordinary single-product card.
     */
    private void bindQianLong(RecyclerView.ViewHolder holder, int position) {
        HomeItem sectionItem = mItems.get(position);
        final HbsyRangeSortItem qgjeItem = (HbsyRangeSortItem) sectionItem.getData();
        if(qgjeItem!=null){
            // Fills the block that resetSortVisibility shows for mSortType "1": the detail text, a
            // button background from ShapeCreator (stroke 3 in #ff8124, white fill, radius 10),
            // and a click bound only to the button.
            if(StringUtils.isEqual("1",mSortType)){
                SortHolder mQianLongHolder = (SortHolder) holder;
                mQianLongHolder.mQianLongDetail.setText(qgjeItem.getTitleDefaultDesc());
                mQianLongHolder.mBtnQianLong.setBackgroundDrawable(new ShapeCreator().strokeWidth(3F)
                        .strokeColor(Color.parseColor("#ff8124"))
                        .solidColor(Color.parseColor("#ffffff"))
                        .cornerRadius(10F)
                        .create());
                bindItemClick(mQianLongHolder.mBtnQianLong, position, qgjeItem);
            }else {
                // Otherwise binds a single-product card like bindQgjeSortItem, without the min~max
                // range handling of bindHbsyRange.
                SortHolder sortHolder = (SortHolder) holder;

                sortHolder.mTvTitle1.setText(qgjeItem.getModuleName());
                sortHolder.mTvContent.setText(qgjeItem.getTitleDefaultDesc());
                sortHolder.mTvTitleDes.setVisibility(StringUtils.isEmpty(qgjeItem.getQgje()) ? View.GONE : View.VISIBLE);
                sortHolder.mTvTitleDes.setText(qgjeItem.getQgje());
                if (!StringUtils.isEmpty(qgjeItem.getFrontIcon())) {
                    ImageLoadHelper.loadImage(qgjeItem.getFrontIcon(), sortHolder.mIvTitle1, ImageLoadHelper.DEFAULT_OPTIONS);
                }
                String giftRate = FormatUtils.formatRate(sortHolder.mTvIncrease, qgjeItem.getHbsy());
                sortHolder.mTvIncrease.setText(formatIncrease(giftRate));
                sortHolder.mTvSection.setText(StringUtils.isEmpty(qgjeItem.getSylDesc()) ? "--" : qgjeItem.getSylDesc());
                // Same "|" label split as bindQgjePlain.
                if (!StringUtils.isEmpty(qgjeItem.getLabelDefaultDesc())) {
                    sortHolder.mLayLabel.setVisibility(View.VISIBLE);
                    String[] labels = qgjeItem.getLabelDefaultDesc()
                            .split("\\|");
                    if (labels.length > 0) {
                        sortHolder.mTvLabel0.setText(labels[0]);
                    }
                    if (labels.length > 1) {
                        sortHolder.mTvLabel1.setVisibility(View.VISIBLE);
                        sortHolder.mTvLabel1.setText(labels[1]);
                    } else {
                        sortHolder.mTvLabel1.setVisibility(View.GONE);
                    }
                    if (labels.length > 2) {
                        sortHolder.mTvLabel2.setVisibility(View.VISIBLE);
                        sortHolder.mTvLabel2.setText(labels[2]);
                    } else {
                        sortHolder.mTvLabel2.setVisibility(View.GONE);
                    }
                } else {
                    sortHolder.mLayLabel.setVisibility(View.GONE);
                }
                bindItemClick(holder.itemView, position, qgjeItem);
            }

        }

    }

    /**
     * List section for smyxList using item_home_recommend_sm. Rates show only when mShowIncrease
     * is true, and setShowIncrease rebinds this row when the flag changes.
     */
    private void bindSmyx(RecyclerView.ViewHolder holder, final int position) {
        HomeItem sectionItem = mItems.get(position);
        final SmyxSortItem sortItem = (SmyxSortItem) sectionItem.getData();
        SortHolder sortHolder = (SortHolder) holder;

        sortHolder.mTvTitle.setText(sortItem.getModuleName());
        sortHolder.mTvDesc.setText(sortItem.getTitleDefaultDesc());
        sortHolder.mTvLabel.setVisibility(StringUtils.isEmpty(sortItem.getQtje()) ? View.GONE : View.VISIBLE);
        sortHolder.mTvLabel.setText(sortItem.getQtje());
        if (!StringUtils.isEmpty(sortItem.getFrontIcon())) {
            ImageLoadHelper.loadImage(sortItem.getFrontIcon(), sortHolder.mIvTitle, ImageLoadHelper.DEFAULT_OPTIONS);
        }
        setupRecycler(sortHolder.mRecycler, sortHolder, false, true);
        bindTitleClick(sortHolder.mLayToot, position, sortItem, true);

        final List<RecommendFund> recommendList = sortItem.getSmyxList();
        sortHolder.mRecycler.setAdapter(new CommonAdapter<RecommendFund>(mContext, R.layout.item_home_recommend_sm,
                recommendList) {
            @Override
            protected void convert(CommonViewHolder viewHolder, RecommendFund recommendFund, int index) {
                viewHolder.setText(R.id.tv_title, recommendFund.getFundName());
                // The right column is at least a quarter of (screen − 23dp): with a 1080px screen
                // where 23dp is 69px, that is 1011 / 4 = 252px.
                viewHolder.getView(R.id.lay_right).setMinimumWidth((SysUtils.getWidth(context) - DensityUtils.dip2px(23F)) / 4);
                if (mShowIncrease) {
                    String giftRate = FormatUtils.formatRate(((TextView) viewHolder.getView(R.id.tv_increase)), recommendFund
                            .getHbsy());
                    ((TextView) viewHolder.getView(R.id.tv_increase)).setText(formatIncrease(giftRate));
                } else {
                    // Without the flag, each row shows "认证可见" in place of its rate.
                    viewHolder.setText(R.id.tv_increase, "认证可见");
                }
                viewHolder.setText(R.id.tv_section, StringUtils.isEmpty(recommendFund.getSylDesc()) ? "--" :
                        recommendFund.getSylDesc());
                bindItemClick(viewHolder.getConvertView(), position, recommendFund);
            }
        });
    }

    /**
     * Same as bindSmyx but reads yzmjjList, sharing its layout, the width rule and the
     * mShowIncrease gate.
     */
    private void bindYzmjj(RecyclerView.ViewHolder holder, final int position) {
        HomeItem sectionItem = mItems.get(position);
        final YzmjjSortItem sortItem = (YzmjjSortItem) sectionItem.getData();
        SortHolder sortHolder = (SortHolder) holder;

        sortHolder.mTvTitle.setText(sortItem.getModuleName());
        sortHolder.mTvDesc.setText(sortItem.getTitleDefaultDesc());
        sortHolder.mTvLabel.setVisibility(StringUtils.isEmpty(sortItem.getQtje()) ? View.GONE : View.VISIBLE);
        sortHolder.mTvLabel.setText(sortItem.getQtje());
        if (!StringUtils.isEmpty(sortItem.getFrontIcon())) {
            ImageLoadHelper.loadImage(sortItem.getFrontIcon(), sortHolder.mIvTitle, ImageLoadHelper.DEFAULT_OPTIONS);
        }
        setupRecycler(sortHolder.mRecycler, sortHolder, false, true);
        bindTitleClick(sortHolder.mLayToot, position, sortItem, true);

        final List<RecommendFund> recommendList = sortItem.getYzmjjList();
        sortHolder.mRecycler.setAdapter(new CommonAdapter<RecommendFund>(mContext, R.layout.item_home_recommend_sm,
                recommendList) {
            @Override
            protected void convert(CommonViewHolder viewHolder, RecommendFund recommendFund, int index) {
                viewHolder.setText(R.id.tv_title, recommendFund.getFundName());
                viewHolder.getView(R.id.lay_right).setMinimumWidth((SysUtils.getWidth(context) - DensityUtils.dip2px(23F)) / 4);
                if (mShowIncrease) {
                    String giftRate = FormatUtils.formatRate(((TextView) viewHolder.getView(R.id.tv_increase)), recommendFund
                            .getHbsy());
                    ((TextView) viewHolder.getView(R.id.tv_increase)).setText(formatIncrease(giftRate));
                } else {
                    viewHolder.setText(R.id.tv_increase, "认证可见");
                }
                viewHolder.setText(R.id.tv_section, StringUtils.isEmpty(recommendFund.getSylDesc()) ? "--" :
                        recommendFund.getSylDesc());
                bindItemClick(viewHolder.getConvertView(), position, recommendFund);
            }
        });
    }

    /**
     * Single-product card shared by tjzh and robot. Null data leaves the holder as it was.
     */
    private void bindQgjeSortItem(RecyclerView.ViewHolder holder, int position) {
        HomeItem sectionItem = mItems.get(position);
        final QgjeSortItem qgjeItem = (QgjeSortItem) sectionItem.getData();
        if (qgjeItem != null) {
            SortHolder sortHolder = (SortHolder) holder;

            sortHolder.mTvTitle1.setText(qgjeItem.getModuleName());
            sortHolder.mTvContent.setText(qgjeItem.getTitleDefaultDesc());
            sortHolder.mTvTitleDes.setVisibility(StringUtils.isEmpty(qgjeItem.getQgje()) ? View.GONE : View.VISIBLE);
            sortHolder.mTvTitleDes.setText(qgjeItem.getQgje());
            if (!StringUtils.isEmpty(qgjeItem.getFrontIcon())) {
                ImageLoadHelper.loadImage(qgjeItem.getFrontIcon(), sortHolder.mIvTitle1, ImageLoadHelper.DEFAULT_OPTIONS);
            }
            // Rate through formatRate and formatIncrease; an empty return description shows "--".
            String giftRate = FormatUtils.formatRate(sortHolder.mTvIncrease, qgjeItem.getHbsy());
            sortHolder.mTvIncrease.setText(formatIncrease(giftRate));
            sortHolder.mTvSection.setText(StringUtils.isEmpty(qgjeItem.getSylDesc()) ? "--" : qgjeItem.getSylDesc());

            // Same "|" label split as bindQgjePlain.
            if (!StringUtils.isEmpty(qgjeItem.getLabelDefaultDesc())) {
                sortHolder.mLayLabel.setVisibility(View.VISIBLE);
                String[] labels = qgjeItem.getLabelDefaultDesc()
                        .split("\\|");
                if (labels.length > 0) {
                    sortHolder.mTvLabel0.setText(labels[0]);
                }
                if (labels.length > 1) {
                    sortHolder.mTvLabel1.setVisibility(View.VISIBLE);
                    sortHolder.mTvLabel1.setText(labels[1]);
                } else {
                    sortHolder.mTvLabel1.setVisibility(View.GONE);
                }
                if (labels.length > 2) {
                    sortHolder.mTvLabel2.setVisibility(View.VISIBLE);
                    sortHolder.mTvLabel2.setText(labels[2]);
                } else {
                    sortHolder.mTvLabel2.setVisibility(View.GONE);
                }
            } else {
                sortHolder.mLayLabel.setVisibility(View.GONE);
            }
            bindItemClick(holder.itemView, position, qgjeItem);
        }
    }

    /**
     * Rebinds the tjzh and robot rows. indexOfKey turns a type key into its index in mItems, and
     * that index is used as the adapter position.
     */
    public void notifySortItemsChanged() {
        notifyItemChanged(mItems.indexOfKey(sTjzhType));
        notifyItemChanged(mItems.indexOfKey(sRobotType));
    }

    /**
     * Stores the flag, then rebinds only the smyx and yzmjj rows, the two binders that read it.
     */
    public void setShowIncrease(boolean show) {
        mShowIncrease = show;
        notifyItemChanged(mItems.indexOfKey(sSmyxType));
        notifyItemChanged(mItems.indexOfKey(sYzmjjType));
    }
}

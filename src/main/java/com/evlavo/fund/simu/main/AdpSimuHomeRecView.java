/*
 * Turns a sparse array of home items into the sections of a RecyclerView. The sections are a
 * banner pager with a notice strip, a function block, a list of product groups and a custom area.
 * The function block holds two icon grids, a tip flipper and tabbed recommend cards.
 * onCreateViewHolder picks a holder by view type, and bindItemHolder reads the item for the given
 * position from mItems and hands it to one bind helper. Clicks go through the inherited bindClick
 * with an event or type code and a payload. The flags noticeUpdate and partialUpdate are set just
 * before notifyItemChanged and cleared by the next bind of that row, so each flag must be set
 * immediately before its notify.
 */
package com.evlavo.fund.simu.main;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.component.widgets.bannerview.BannerViewPagerLayout;
import com.evlavo.component.widgets.bannerview.utils.BannerDimens;
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.holder.AutoPlayable;
import com.evlavo.fund.base.constants.SharedPrefsHelper;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.contract.ContractQueryHelper;
import com.evlavo.fund.base.contract.HomeBanner2;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.DraweeImageLoader;
import com.evlavo.fund.base.widget.banner.BannerImgAdapter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmHome;
import com.evlavo.fund.simu.entity.SmHomeBaner;
import com.evlavo.fund.simu.entity.SmHomeIcon;
import com.evlavo.fund.simu.entity.SmHomeProduct;
import com.evlavo.fund.simu.entity.SmHomeProductDetail;
import com.evlavo.fund.simu.entity.SmTabHomeCustom;
import com.evlavo.fund.simu.entity.SmTabHomeTips;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 私募首页列表 adapter
 */
public class AdpSimuHomeRecView extends AbsHbRecyAdapter {

    /**
     * View types used by onCreateViewHolder. bindItemHolder also compares the bound position with
     * these values and uses them as keys into mItems, so each section is expected at the key equal
     * to its type.
     */
    public static final int TYPE_ADV = 1;
    public static final int TYPE_FUNC_ONE = 2;
    public static final int TYPE_SIMPLE_RECYCLER = 3;

    /** 通用样式 */
    public static final int TYPE_CUSTOM = 4;
    /** 文本提示 */
    public static final int TYPE_TEXT_HINT = 5;

    /**
     * Click kinds passed to bindClick for parts inside a section. The payload depends on the code:
     * a tip record or null for EVENT_TIPS, a flattened card for EVENT_RECOMMEND_CARD, a link for
     * EVENT_NOTICE, and an icon event for the two icon codes.
     */
    public static final int EVENT_TIPS = 100;
    public static final int EVENT_RECOMMEND_CARD = 101;
    public static final int EVENT_ADV = 102;
    public static final int EVENT_NOTICE = 103;
    public static final int EVENT_ICON_DATA = 104;
    public static final int EVENT_ICON_CONTENT = 105;
    /**
     * While false, bindProductDetail shows a fixed placeholder instead of product return figures.
     * setProfitVisible changes it and rebinds the product section.
     */
    private boolean profitVisible = false;
    /**
     * Notice shown in the strip under the banner. Null hides the strip, and hasNotice reports
     * whether one is set.
     */
    private HomeBanner2 notice;
    /**
     * Gate for the recommend title tap. While it is false, a tap triggers one partial rebind of
     * the function row and sets it back to true. resetRecommend also sets it to true.
     */
    private boolean recomLoaded = true;
    /**
     * One-shot flag. When true, the next bind of the function row rebuilds only the recommend
     * cards. That bind clears it.
     */
    private boolean partialUpdate = false;
    private boolean noticeUpdate = false;
    /**
     * Tab index last synced by the card scroll listener. The tab strip is redrawn only when the
     * first fully visible card maps to a different index. Each recommend bind seeds it from the
     * layout manager's first visible card position.
     */
    private int lastTabIndex = 0;
    /**
     * Called when the refresh text in the function row is tapped. While null, the tap does
     * nothing.
     */
    private RefreshListener refreshListener;
    /**
     * Subscription of the one-time auto tour over the recommend tabs. The timer disposes it after
     * the tour ends.
     */
    private Disposable disposable;

    /**
     * Options for recommend card background images: memory and disk cache are on, and RGB_565
     * stores two bytes per pixel instead of four, with no alpha.
     */
    protected DisplayOptions imageOptions = new DisplayOptions.Builder()
            .setMemoryCache(true)
            .setDiskCache(true)
            .setConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * Only the fragment's activity is passed on as the context, so the fragment must be attached
     * to an activity when the adapter is built.
     */
    public AdpSimuHomeRecView(AbsHbFrag context, SparseArrayCompat<HomeItem> data, View.OnClickListener listener) {
        super(context.getActivity(), data, listener);
    }

    /**
     * Re-arms nothing by itself. It only sets the gate to true, so a recommend title tap does not
     * rebind until something sets recomLoaded to false.
     */
    public void resetRecommend() {
        this.recomLoaded = true;
    }

    public boolean hasNotice() {
        return notice != null;
    }

    /**
     * The adapter index is read before removal because the key is gone afterwards. The index is
     * the rank of the key among the sorted keys: with keys {1, 2, 4}, removing key 2 notifies
     * index 1. An absent key is ignored.
     */
    public void removeItem(int position) {
        int index = mItems.indexOfKey(position);
        if (index >= 0) {
            mItems.remove(position);
            notifyItemRemoved(index);
        }
    }

    /**
     * The index is read after put because a new key can shift the ranks of later keys. Example:
     * inserting key 3 into {1, 2, 4} gives index 2, and key 4 moves to index 3.
     */
    public void insertItem(int position, HomeItem item) {
        mItems.put(position, item);
        int index = mItems.indexOfKey(position);
        if (index >= 0) {
            notifyItemInserted(index);
        }
    }

    /**
     * Returns the adapter's own array, not a copy. Changes made through it trigger no notify from
     * this method.
     */
    public SparseArrayCompat<HomeItem> getItemArray() {
        return mItems;
    }

    /**
     * Key 1 is the banner section (TYPE_ADV). The payload 1 together with noticeUpdate makes the
     * bind refresh only the notice strip and leave the banner pager untouched when the holder
     * already shows the current item. A null notice hides the strip.
     */
    public void setNotice(HomeBanner2 notice) {
        this.notice = notice;
        int ix = mItems.indexOfKey(1);
        if (ix >= 0) {
            noticeUpdate = true;
            notifyItemChanged(ix, 1);
        }
    }

    /**
     * Stores the item and notifies with payload 1 but sets no flag. The bind therefore takes its
     * full path unless partialUpdate or noticeUpdate was left set by an earlier call.
     */
    public void updateItem(int position, HomeItem item) {
        mItems.put(position, item);
        int index = mItems.indexOfKey(position);
        if (index >= 0) {
            notifyItemChanged(index, 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each known view type gets its own layout and holder. Any other type returns null.
        if (viewType == TYPE_ADV) {
            return new SimuAdvHolder(inflate(parent, R.layout.item_tb_simu_home_adv));
        } else if (viewType == TYPE_FUNC_ONE) {
            return new SimuFuncOneHolder(inflate(parent, R.layout.tab_sm_home_item_func_one_recyclerview));
        } else if (viewType == TYPE_SIMPLE_RECYCLER) {
            // This holder binds no child views. Its bind casts itemView to RecyclerView, so the
            // root of this layout must be a RecyclerView.
            return new CommSimpleRecyclerHolder(inflate(parent, R.layout.item_simu_recyclerview_single));
        } else if (viewType == TYPE_CUSTOM) {
            return new CustomHolder(inflate(parent, R.layout.item_simu_home_custom_area_layout));
        } else if (viewType == TYPE_TEXT_HINT) {
            return new AdvTextHintHodler(inflate(parent, R.layout.item_simu_text_hint));
        } else {
            return null;
        }
    }

    @Override
    public void bindItemHolder(final RecyclerView.ViewHolder vHolder, int position) {
        // The position passed in is compared with the type constants and also used as the key into
        // mItems. A missing item returns early and leaves the holder showing its previous content.
        if (position == TYPE_ADV) {
            HomeItem<SmHome> item = (HomeItem<SmHome>) mItems.get(position);
            if (item == null) {
                return;
            }
            SimuAdvHolder holder = (SimuAdvHolder) vHolder;
            // noticeUpdate is set by setNotice just before notifyItemChanged; when true and the
            // holder already shows this item, only the notice is rebound so the banner keeps its
            // state. It is cleared after every bind of this row.
            if (!noticeUpdate || holder.boundItem != item) {
                bindAdv(holder, item);
                holder.boundItem = item;
            }
            // The notice is rebound on every bind of the banner row, including full binds, so the
            // strip always follows the current notice field.
            bindNotice(holder, notice);
            noticeUpdate = false;
        } else if (position == TYPE_FUNC_ONE) {
            HomeItem<SmHome> item = (HomeItem<SmHome>) mItems.get(position);
            if (item == null) {
                return;
            }
            SimuFuncOneHolder holder = (SimuFuncOneHolder) vHolder;
            // getData is not null-checked. Each bind helper below reads its own list from this
            // object and hides its part when that list is empty.
            SmHome home = item.getData();
            // During a partial update the icon grids and tips are left as they are and only the
            // recommend cards are rebuilt. Rebinding tips would rebuild the flipper pages.
            if (!partialUpdate) {
                bindIconData(holder, home);
            }
            if (!partialUpdate) {
                bindIconContent(holder, home);
            }
            if (!partialUpdate) {
                bindTips(holder, home);
            }
            // Recommend cards are rebuilt on every bind of this row, partial or full.
            bindRecommend(holder, home);
            partialUpdate = false;
        } else if (position == TYPE_SIMPLE_RECYCLER) {
            // Reads by the type key rather than by position. Inside this branch the two are equal.
            HomeItem<List<SmHomeProduct>> item = (HomeItem<List<SmHomeProduct>>) mItems.get(TYPE_SIMPLE_RECYCLER);
            if (item == null) {
                return;
            }
            RecyclerView recyclerView = (RecyclerView) vHolder.itemView;
            // A new layout manager and adapter are set on every bind, including the full rebind
            // from setProfitVisible. Each product group and its rows are therefore rebuilt from
            // the current list and flag.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new CommonAdapter<SmHomeProduct>(mContext, R.layout.item_simu_recyclerview_with_title, item.getData()) {
                @Override
                protected void convert(final ViewHolder holder, final SmHomeProduct product, final int position) {
                    holder.setText(R.id.tv_title, product.getTjcpListName());
                    holder.setText(R.id.tv_des, product.getTjcpListTypeMemo());
                    View layTitle = holder.getView(R.id.lay_title_with_title);
                    // Title taps carry the whole product group and the group's position in the
                    // outer list.
                    AdpSimuHomeRecView.this.bindClick(layTitle, TYPE_SIMPLE_RECYCLER, product, true, position);
                    RecyclerView recyRecomend = holder.getView(R.id.rc_view);
                    recyRecomend.setLayoutManager(new LinearLayoutManager(mContext));
                    List<SmHomeProductDetail> detailList = product.getTjcpproList();
                    // Each group nests its own vertical list of product details, bound by
                    // bindProductDetail.
                    recyRecomend.setAdapter(new CommonAdapter<SmHomeProductDetail>(mContext, R.layout.item_simu_new_recomend_product_layout, detailList) {

                        @Override
                        protected void convert(ViewHolder holder, SmHomeProductDetail object, int detailPosition) {
                            // 点击事件使用所在分组的位置
                            bindProductDetail(holder, object, position);
                        }
                    });
                }
            });
        } else if (position == TYPE_CUSTOM) {
            @SuppressWarnings("unchecked")
            HomeItem<SmTabHomeCustom> item = (HomeItem<SmTabHomeCustom>) mItems.get(position);
            if (item == null) {
                return;
            }
            bindCustom(item, (CustomHolder) vHolder);
        }
    }

    /**
     * Fills the custom area with three parts. The module title gets a fixed label and opens the
     * module link. The content name opens the content link. An optional expand line comes last.
     */
    private void bindCustom(HomeItem<SmTabHomeCustom> item, CustomHolder holder) {
        SmTabHomeCustom custom = item.getData();
        holder.mTitle.setText(custom.getMoudlename());
        // A fixed label meaning "view more". The custom data supplies no text for it.
        holder.mTitleDes.setText("查看更多");

        bindClick(holder.mTitleLayout, TYPE_CUSTOM, custom.getMoudlelink(), true);
        holder.mTvExtendsContent.setText(custom.getContentname());
        bindClick(holder.mTvExtendsContent, TYPE_CUSTOM, custom.getContentlink(), false);
        // With an expand name, the content block wraps its content and the expand line is shown.
        // Without one, the line is hidden and the block gets a fixed 120dp height.
        if (!StringUtils.isEmpty(custom.getExpandname())) {
            ViewUtils.setVisibilityIfChanged(holder.mTvExtendsDesc, VISIBLE);
            holder.mLayExtendsContent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.mLayExtendsContent.requestLayout();
            if (!StringUtils.isEmpty(custom.getExpandlink())) {
                // A trailing '>' marks the line as a link, and the style range stops before it.
                // Example: the name "abc" becomes "abc>", with the style applied from 0 to 3.
                String title2 = custom.getExpandname() + ">";
                int index = title2.length() - 1;
                SpanBuilder spanBuilder = new SpanBuilder(title2);
                spanBuilder.setStyle(0, index, true).applyTo(holder.mTvExtendsDesc);
                // 新增一个事件
                bindClick(holder.mTvExtendsDesc, TYPE_CUSTOM, custom.getExpandlink(), false);
            } else {
                holder.mTvExtendsDesc.setText(custom.getExpandname());
            }
        } else {
            ViewUtils.setVisibilityIfChanged(holder.mTvExtendsDesc, GONE);
            // dp2px converts 120dp to pixels for the current screen density, for example 360px at
            // density 3.
            holder.mLayExtendsContent.getLayoutParams().height = DensityUtils.dp2px(120f);
            holder.mLayExtendsContent.requestLayout();
        }
    }

    /**
     * Flattens all recommend columns into one card list and one tab list, then binds a horizontal
     * tab strip and a horizontal card strip. It keeps them in sync both ways: tapping a tab
     * scrolls the cards, and scrolling the cards checks the matching tab. The first time the
     * shared prefs flag is unset, it also runs a one-second auto tour over the tabs.
     */
    private void bindRecommend(final SimuFuncOneHolder funcHolder,  SmHome home) {
        List<SmHome.Recommend> recommendList = home.getWntjList();
        if (!FormatUtils.isEmpty(recommendList)) {
            ViewUtils.setVisibilityIfChanged(funcHolder.mLayCardModuleTitle, VISIBLE);
            ViewUtils.setVisibilityIfChanged(funcHolder.mRcVSmFunc3, VISIBLE);
            // The old decoration is removed and a fresh one and a new layout manager are set
            // before new cards arrive. This keeps spacing from stacking across binds and restarts
            // the strip at its first card.
            funcHolder.resetCardDecoration();

            final List<SmHome.Recommend.Item> allCardItems = new ArrayList<>();
            final List<SmHome.Recommend.TabItem> allTabItems = new ArrayList<>();
            // Running count of cards in earlier columns. It becomes each tab's start position in
            // the flat card list. Example: columns with 3, 2 and 4 cards give tab offsets 0, 3 and
            // 5.
            int offset = 0;
            for (SmHome.Recommend recommend : recommendList) {
                // indexOf returns the first equal element, so if two columns are equal, both tabs
                // use the first column's index.
                int position = recommendList.indexOf(recommend);
                if (!StringUtils.isEmpty(recommend.getColumnName())) {
                    // Only the first column starts checked. A column with an empty name adds no
                    // tab but still adds its cards, which then point to the nearest earlier tab.
                    SmHome.Recommend.TabItem tabItem = new SmHome.Recommend.TabItem(recommend.getColumnName(), position == 0, offset);
                    allTabItems.add(tabItem);
                }
                if (recommend.getColumnCardList() != null) {
                    for (SmHome.Recommend.Item card : recommend.getColumnCardList()) {
                        // Each card stores the index of the last tab added so far. Cards before
                        // any named column get 0. Example: for named columns A then B, A's cards
                        // get 0 and B's cards get 1.
                        card.setIndex(Math.max(allTabItems.size() - 1, 0));
                        allCardItems.add(card);
                    }
                    // A column with a null card list adds no cards and leaves the offset
                    // unchanged, so the next tab starts at the same card position.
                    offset += recommend.getColumnCardList().size();
                }
            }
            // The same list object as allTabItems, captured by the tab click handlers.
            final List<SmHome.Recommend.TabItem> finalTabItems = allTabItems;
            RecyclerView recyclerView = funcHolder.mRcVSmFunc3Tab;
            recyclerView.setAdapter(new CommonAdapter<SmHome.Recommend.TabItem>(mContext,R.layout.item_simu_func_tab, allTabItems) {
                @Override
                protected void convert(ViewHolder holder, final SmHome.Recommend.TabItem item, final int position) {
                    TextView textView = (TextView) holder.getView(R.id.tv_tab_name);
                    holder.setVisible(R.id.iv_live_status, false);
                    // Falls back to "--" through FormatUtils when the name does not format.
                    textView.setText(FormatUtils.formatOrDefault(item.getColumnName(), 0, "--"));
                    // Padding and minimum width are reset on each convert because holders are
                    // recycled. The checked and unchecked branches below then adjust them.
                    holder.itemView.setPadding(DensityUtils.dp2px(5f), 0, DensityUtils.dp2px(5f), 0);
                    holder.itemView.setMinimumWidth(DensityUtils.dip2px(50f));
                    if (item.isChecked()) {
                        // Only the first tab, while checked, shows the local icon. Every other tab
                        // keeps it hidden from the setVisible call above.
                        if (position == 0) {
                            holder.setVisible(R.id.iv_live_status, true);
                            DraweeImageLoader.setLocalImage((SimpleDraweeView) holder.getView(R.id.iv_live_status), R.drawable.sm_icon_vote4);
                        }
                        holder.itemView.setBackgroundResource(R.drawable.sm_index_tagbg);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                        textView.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        // The first tab, while unchecked, drops its minimum width and left padding
                        // and keeps 10dp on the right, so it sits flush with the strip start.
                        if (position == 0) {
                            holder.itemView.setMinimumWidth(DensityUtils.dip2px(0f));
                            holder.itemView.setPadding(0, 0, DensityUtils.dp2px(10f), 0);
                        }
                        holder.itemView.setBackground(null);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        textView.setTextColor(mContext.getResources().getColor(R.color.cl_2a3050));
                    }
                    // A tap scrolls the cards to this tab and checks it. A tracking event is sent
                    // only for positions that have an entry in the code array.
                    holder.itemView.setOnClickListener(v -> {
                        AdpSimuHomeRecView.this.scrollToTab(funcHolder, item, finalTabItems,true);
                        // 点击埋点
                        if (position < AnalyticsHelper.codeGroup72240.length) {
                            AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(),AnalyticsHelper.codeGroup72240[position]);
                        }
                    });
                }
            });
            funcHolder.mRcVSmFunc3.setAdapter(new CommonAdapter<SmHome.Recommend.Item>(mContext,R.layout.item_simu_func_layout, allCardItems) {
                @Override
                protected void convert(ViewHolder holder, SmHome.Recommend.Item item, int position) {
                    // Template "1" is the full card: a title row, the first button, text up to
                    // 280dp wide with 15dp margins, and an optional second description. Any other
                    // value gives the compact card: a top title block, the second button, 172dp
                    // text with a 17dp start margin, two lines, and no second description.
                    boolean isFullContent = TextUtils.equals("1", item.getCardTemplate());
                    TextView carTitle1 = holder.getView(R.id.tv_title);
                    TextView cardContent1 = holder.getView(R.id.tv_sub_title);
                    RelativeLayout.LayoutParams lp =(RelativeLayout.LayoutParams) cardContent1.getLayoutParams();
                    if (isFullContent) {
                        ViewUtils.setVisibilityIfChanged(holder.getView(R.id.lay_top_title), GONE);
                        ViewUtils.setVisibilityIfChanged(holder.getView(R.id.tv_title), VISIBLE);
                        holder.setVisible(R.id.tv_btn_1,true);
                        holder.setVisible(R.id.tv_btn_2,false);
                        cardContent1.setTextColor(mContext.getResources().getColor(R.color.cl_sm_sub_title));
                        lp.setMarginStart(DensityUtils.dip2px(15f));
                        lp.setMarginEnd(DensityUtils.dip2px(15f));
                        cardContent1.setMaxWidth(DensityUtils.dip2px(280f));
                        cardContent1.setLayoutParams(lp);
                        // An empty title shows a fixed "tap to view" text instead.
                        carTitle1.setText(FormatUtils.formatOrDefault(item.getCardContentTitle(), 0, "点击查看"));
                        // 标题只有一行时内容可显示两行
                        carTitle1.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                carTitle1.getViewTreeObserver().removeOnPreDrawListener(this);
                                AppLog.d("TextView 行数：" + carTitle1.getLineCount());
                                if (carTitle1.getLineCount() == 1) {
                                    cardContent1.setMaxLines(2);
                                } else {
                                    cardContent1.setMaxLines(1);
                                }
                                cardContent1.setText(item.getCardContentDesc1());
                                return false;
                            }
                        });

                        holder.setText(R.id.tv_btn_1,item.getCardButtonText());
                        if (!StringUtils.isEmpty(item.getCardContentDesc2())) {
                            holder.setVisible(R.id.lay_desc_2,true);
                            holder.setText(R.id.tv_desc_2, item.getCardContentDesc2());
                        } else {
                            holder.setVisible(R.id.lay_desc_2,false);
                        }
                    } else {
                        ViewUtils.setVisibilityIfChanged(holder.getView(R.id.lay_top_title), VISIBLE);
                        ViewUtils.setVisibilityIfChanged(holder.getView(R.id.tv_title), GONE);
                        holder.setVisible(R.id.tv_btn_1,false);
                        holder.setVisible(R.id.tv_btn_2,true);
                        holder.setVisible(R.id.lay_desc_2,false);
                        cardContent1.setTextColor(mContext.getResources().getColor(R.color.cl_sm_title));
                        cardContent1.setMaxWidth(DensityUtils.dip2px(172f));
                        lp.setMarginStart(DensityUtils.dip2px(17f));
                        lp.setMarginEnd(DensityUtils.dip2px(15f));
                        cardContent1.setLayoutParams(lp);
                        cardContent1.setMaxLines(2);
                        cardContent1.setText(item.getCardContentDesc1());
                        holder.setText(R.id.tv_btn_2,item.getCardButtonText());
                    }
                    // The background image of both templates is loaded with the adapter's RGB_565
                    // cached options.
                    ImageLoader.display(item.getCardTempImg(), (ImageView) holder.getView(R.id.iv_item_bg), AdpSimuHomeRecView.this.imageOptions);
                    // Card taps carry the card and its position in the flattened card list, not
                    // within its column.
                    AdpSimuHomeRecView.this.bindClick(holder.getConvertView(), EVENT_RECOMMEND_CARD, item, position);
                }
            });
            // The layout manager was just replaced by resetCardDecoration, so this reads the
            // position the new manager reports right after the reset.
            LinearLayoutManager layoutManager = (LinearLayoutManager) funcHolder.mRcVSmFunc3.getLayoutManager();
            if (layoutManager != null) {
                lastTabIndex = layoutManager.findFirstVisibleItemPosition();
            }
            // setOnScrollListener replaces the listener of an earlier bind, so only the lists
            // built in this bind are synced.
            funcHolder.mRcVSmFunc3.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A failure inside the sync, such as an index outside a list, is caught and
                    // only printed, so scrolling continues.
                    try {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // The first fully visible card decides the checked tab. Its index is the
                        // tab index of its column, or of the nearest earlier tab for a column
                        // without a name.
                        if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() != -1) {
                            // Example: with tab offsets 0 and 3, when card 4 is the first fully
                            // visible card, its stored index 1 checks tab 1 and scrolls the tab
                            // strip to it.
                            int recommend = allCardItems.get(layoutManager.findFirstCompletelyVisibleItemPosition()).getIndex();
                            if (recommend != lastTabIndex) {
                                lastTabIndex = recommend;
                                for (SmHome.Recommend.TabItem item : allTabItems) {
                                    item.setChecked(false);
                                }
                                allTabItems.get(recommend).setChecked(true);
                                funcHolder.mRcVSmFunc3Tab.scrollToPosition(recommend);
                                if (funcHolder.mRcVSmFunc3Tab.getAdapter() != null) {
                                    funcHolder.mRcVSmFunc3Tab.getAdapter().notifyDataSetChanged();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // 自动滚动
            if (! SharedPrefsHelper.getPrefs().getBoolean("SF_SM_HOME_RECOMMEND_SCROLL", false)) {
                SharedPrefsHelper.applyEdit(SharedPrefsHelper.getPrefs(),(editor) -> {
                    editor.putBoolean("SF_SM_HOME_RECOMMEND_SCROLL", true);
                    return null;
                });
                // This is a one-element array so the observer can advance the counter. Once per
                // second the next tab is selected; after the last tab the tour goes back to tab 0
                // and stops. With no tabs it only stops.
                final int[] currentIndex = {0};
                // interval ticks every 1000 ms on the io scheduler, and the ticks are observed on
                // the main thread because scrollToTab touches views. Example with three tabs: the
                // first two ticks select tabs 1 and 2, and the third goes back to tab 0 and
                // disposes.
                Observable.interval(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Stored in the adapter field so onNext can dispose the
                                // subscription from inside the observer.
                                disposable = d;
                            }

                            @Override
                            public void onNext(Object o) {
                                // The tick value is cast but not needed. Progress comes only from
                                // the counter.
                                Long time = (Long) o;
                                currentIndex[0] += 1;
                                if (currentIndex[0] < allTabItems.size()) {
                                    scrollToTab(funcHolder, allTabItems.get(currentIndex[0]), allTabItems, false);
                                } else {
                                    if (!allTabItems.isEmpty()) {
                                        scrollToTab(funcHolder, allTabItems.get(0), allTabItems, false);
                                    }
                                    disposable.dispose();
                                }
                            }

                            // Errors from the timer are ignored, and the tour just ends.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            // With no recommend columns, the module title and card strip are hidden. The tab
            // strip's visibility is left as it is.
            ViewUtils.setVisibilityIfChanged(funcHolder.mLayCardModuleTitle, GONE);
            ViewUtils.setVisibilityIfChanged(funcHolder.mRcVSmFunc3, GONE);
        }
    }

    /**
     * Checks the given tab, unchecks all others and scrolls the card strip so that the tab's card
     * lands centered for a 280dp card. A tab that is already checked causes no scroll or redraw.
     */
    private void scrollToTab(SimuFuncOneHolder funcHolder, SmHome.Recommend.TabItem item, List<SmHome.Recommend.TabItem> tabItems, boolean isClick) {
        try {
            if (!item.isChecked()) {
                int size = item.getRecommendIndex();
                for (SmHome.Recommend.TabItem tabItem : tabItems) {
                    if (tabItem.isChecked()) {
                        int cSize = tabItem.getRecommendIndex();
                        tabItem.setChecked(false);
                    }
                }
                // 卡片居中显示
                int leftOffset = (SysUtils.getWidth(mContext) - DensityUtils.dp2px(280f)) / 2;
                DensityUtils.dp2px(280f);
                ((LinearLayoutManager)funcHolder.mRcVSmFunc3.getLayoutManager()).scrollToPositionWithOffset(item.getRecommendIndex(), leftOffset);
                item.setChecked(true);
                // The whole tab strip is redrawn so every tab picks up its new checked state.
                if (funcHolder.mRcVSmFunc3Tab.getAdapter() != null) {
                    funcHolder.mRcVSmFunc3Tab.getAdapter().notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one flipper page for each non-null tip. Earlier pages are removed first, so each full
     * rebind of this row rebuilds the pages.
     */
    private void bindTips(SimuFuncOneHolder funcHolder, SmHome data) {
        List<SmTabHomeTips> list = data.getSmttMsgList();
        if (FormatUtils.isEmpty(list)) {
            ViewUtils.setVisibilityIfChanged(funcHolder.mLayTips, GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(funcHolder.mLayTips, VISIBLE);
            if (FormatUtils.isEmpty(list)) {
                return;
            }
            // The tips icon click carries a null payload. Each page carries its own tip record.
            bindClick(funcHolder.ivTips, EVENT_TIPS, null, false);
            funcHolder.mvfpTips.removeAllViews();
            for (SmTabHomeTips record : list) {
                if (record == null) {
                    continue;
                }
                // Inflated with no parent, so the layout attributes on the item root are dropped
                // and the flipper's default layout params apply.
                View view = View.inflate(mContext, R.layout.layout_simu_home_tips_item, null);
                TextView tvTitle = view.findViewById(R.id.tv_sm_tips_title_1);
                tvTitle.setText(record.getTitle());
                funcHolder.mvfpTips.addView(view);
                bindClick(view, EVENT_TIPS, record, false);
            }
        }
    }

    /**
     * Binds the three-column text grid; its layout manager and spacing are set once in the holder.
     * Each cell shows a title, a label and an optional badge.
     */
    private void bindIconContent(SimuFuncOneHolder holder, SmHome data) {
        List<SmHomeIcon> list = data.getIconContentList();
        if (FormatUtils.isEmpty(list)) {
            ViewUtils.setVisibilityIfChanged(holder.mRcVSmFunc2, GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(holder.mRcVSmFunc2, VISIBLE);
            holder.mRcVSmFunc2.setAdapter(new CommonAdapter<SmHomeIcon>(mContext, R.layout.item_tb_simu_model_content_layout, list) {
                @Override
                protected void convert(ViewHolder holder, SmHomeIcon object, int position) {
                    holder.setText(R.id.tv_title, object.getIcontitle());
                    holder.setText(R.id.tv_lable, object.getIconDesc());
                    if (!StringUtils.isEmpty(object.getIconContent())) {
                        holder.setVisible(R.id.tv_top, true);
                        holder.setText(R.id.tv_top, object.getIconContent());
                        if (!TextUtils.isEmpty(object.getIcontitle())) {
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.getView(R.id.tv_top).getLayoutParams();
                            // The badge's right margin depends on text lengths. With a 2-character
                            // title, a 1-character badge gets 15dp and a 2-character badge gets
                            // 10dp. Any longer badge, or a title of another length, gets 0. A
                            // badge with an empty title is hidden.
                            if (object.getIcontitle().length() == 2) {
                                if (object.getIconContent().length() == 1) {
                                    lp.rightMargin = DensityUtils.dip2px(15f);
                                } else if (object.getIconContent().length() == 2) {
                                    lp.rightMargin = DensityUtils.dip2px(10f);
                                } else {
                                    lp.rightMargin = 0;
                                }
                            } else {
                                lp.rightMargin = 0;
                            }
                        } else {
                            holder.setVisible(R.id.tv_top, false);
                        }
                    } else {
                        holder.setVisible(R.id.tv_top, false);
                    }
                    // Cell taps carry the icon's event and the cell position in the grid.
                    AdpSimuHomeRecView.this.bindClick(holder.getView(R.id.lay_sm_func), EVENT_ICON_CONTENT, object.getIconEvent(), position);
                }
            });
        }
    }

    /**
     * Binds the five-column icon grid. Each cell shows a label, an image loaded from its URL, and
     * a badge only when the content is not empty.
     */
    private void bindIconData(SimuFuncOneHolder holder, SmHome data) {
        List<SmHomeIcon> list = data.getIconDataList();
        if (FormatUtils.isEmpty(list)) {
            ViewUtils.setVisibilityIfChanged(holder.mRcVSmFunc1, GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(holder.mRcVSmFunc1, VISIBLE);
            holder.mRcVSmFunc1.setAdapter(new CommonAdapter<SmHomeIcon>(mContext, R.layout.item_tb_simu_model_layout, list) {
                @Override
                protected void convert(ViewHolder holder, SmHomeIcon object, int position) {
                    holder.setText(R.id.tv_lable, object.getIcontitle());
                    String url = object.getIconimgurl();
                    if (!StringUtils.isEmpty(object.getIconContent())) {
                        holder.setVisible(R.id.tv_top, true);
                        holder.setText(R.id.tv_top, object.getIconContent());
                    } else {
                        holder.setVisible(R.id.tv_top, false);
                    }
                    ImageLoader.display(url, (ImageView) holder.getView(R.id.iv_icon));
                    AdpSimuHomeRecView.this.bindClick(holder.getView(R.id.lay_sm_func), EVENT_ICON_DATA, object.getIconEvent(), position);
                }
            });
        }
    }

    /**
     * The banner and its indicator are hidden together when there are no adverts. Otherwise the
     * pager receives the full advert list.
     */
    private void bindAdv(SimuAdvHolder holder, HomeItem<SmHome> item) {
        List<SmHomeBaner> list = item.getData().getActivityICAdvertList();
        if (FormatUtils.isEmpty(list)) {
            ViewUtils.setVisibilityIfChanged(holder.mHomeAdvLayout, GONE);
            ViewUtils.setVisibilityIfChanged(holder.mIndicatorView, GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(holder.mHomeAdvLayout, VISIBLE);
            ViewUtils.setVisibilityIfChanged(holder.mIndicatorView, VISIBLE);
            holder.mHomeAdvLayout.setData(list);

        }
    }

    /**
     * Tip types "1" and "2" show a close button, and any other type hides it. On close, only type
     * "1" passes the tip id and version to ContractQueryHelper.saveClosedTip. Both types then call
     * setNotice(null), which rebinds the row as a notice-only update and hides the strip.
     */
    private void bindNotice(SimuAdvHolder holder, final HomeBanner2 bannerNotice) {
        if (bannerNotice != null) {
            ViewUtils.setVisibilityIfChanged(holder.mNoticeLl, VISIBLE);
            final String tipType = bannerNotice.getTipType();
            String str = bannerNotice.getTipMsg();
            boolean showClose = true;
            boolean isContract = false;

            if ("1".equals(tipType)) {
                isContract = true;
            } else if ("2".equals(tipType)) {
                isContract = false;
            } else {
                showClose = false;
            }
            holder.tvMsg.setText(str);
            ViewUtils.setVisibilityIfChanged(holder.ibClose, showClose ? VISIBLE : GONE);
            if (showClose) {
                final boolean finalIsContract = isContract;
                holder.ibClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalIsContract) {
                            ContractQueryHelper.saveClosedTip(bannerNotice.getTipId(), bannerNotice.getTipVer());
                        }
                        setNotice(null);
                    }
                });
            }
            // Message taps carry the notice's link.
            bindClick(holder.tvMsg, EVENT_NOTICE, bannerNotice.getLink(), false);
        } else {
            ViewUtils.setVisibilityIfChanged(holder.mNoticeLl, GONE);
        }
    }

    /**
     * Binds one product row: the name, up to two tags from a ';'-separated title, a memo, a card
     * mark, and a return figure that depends on the product type and profitVisible. Row taps carry
     * the product with its group's position, not the row's own position.
     */
    private void bindProductDetail(ViewHolder holder, SmHomeProductDetail recProduct, int position) {
        holder.setText(R.id.tv_title, recProduct.getProName());
        if (!StringUtils.isEmpty(recProduct.getProTitle())) {
            holder.setVisible(R.id.lay_tag,true);
            // Example: "A;B;C" shows A and B. A title without ';' shows only A and hides the
            // second tag.
            String[] tagStr = recProduct.getProTitle().split(";");
            holder.setText(R.id.tv_tag,tagStr[0]);
            holder.setVisible(R.id.tv_tag,true);
            if (tagStr.length > 1) {
                holder.setText(R.id.tv_tag2,tagStr[1]);
                holder.setVisible(R.id.tv_tag2,true);
            } else {
                holder.setVisible(R.id.tv_tag2,false);
            }
        } else {
            holder.setVisible(R.id.lay_tag,false);
        }
        if (StringUtils.isEmpty(recProduct.getProMemo())) {
            holder.setVisible(R.id.tv_title_des,false);
        } else {
            TextView tvTitleDes = holder.getView(R.id.tv_title_des);
            tvTitleDes.setText(FormatUtils.formatOrDefault(recProduct.getProMemo(), 0, ""));
            holder.setVisible(R.id.tv_title_des,true);
        }

        // 产品标签
        if (TextUtils.isEmpty(recProduct.getCardName())) {
            holder.setVisible(R.id.tv_mark,false);
        } else {
            holder.setVisible(R.id.tv_mark,true);
            holder.setText(R.id.tv_mark, recProduct.getCardName());
        }
        bindClick(holder.getConvertView(), TYPE_SIMPLE_RECYCLER, recProduct, position);

        // For type "1" the return text is read as a fraction and shown as a percent. Other types
        // show the raw text.
        if (StringUtils.isEqual((Object) "1", (Object) recProduct.getProType())) {
            if (!profitVisible) {

                // A fixed text saying the figure is visible after verification stands in for the
                // figure.
                holder.setText(R.id.tv_increase, "认证可见");
                holder.setText(R.id.tv_increase_des, recProduct.getProsymc());
            } else {
                if (StringUtils.isEmpty(recProduct.getProsyqj())) {
                    holder.setText(R.id.tv_increase, "--");
                    TextView tvIncrease = holder.getView(R.id.tv_increase);
                    // An empty return shows "--" in the neutral colour.
                    tvIncrease.setTextColor(ContextCompat.getColor(mContext, R.color.fd_unbiased));
                } else {
                    // The fraction is scaled by 100 before formatting. Example: "0.25" gives 25.0,
                    // passed on as "25.0". Text that does not parse falls back to 0 through the 0f
                    // default.
                    float simu = (NumberUtils.parseFloat(recProduct.getProsyqj(), 0f) * 100 );
                    TextView tvSimuProfit = ((TextView)holder.getView(R.id.tv_increase));
                    String text =  FormatUtils.formatPercent(tvSimuProfit, simu + "" );
                    // When the formatted text contains '%', the sign and everything after it are
                    // drawn at 12dp, so the number stands out against a smaller unit.
                    if (text.contains("%")) {

                        SpannableString spanStr = new SpannableString(text);
                        spanStr.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(12f)), text.indexOf("%"), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ((TextView)holder.getView(R.id.tv_increase)).setText(spanStr);
                    }
                }
                holder.setText(R.id.tv_increase_des, recProduct.getProsymc());
            }
        } else {
            if (!profitVisible) {
                holder.setText(R.id.tv_increase, "认证可见");
            } else {
                holder.setText(R.id.tv_increase, recProduct.getProsyqj());
            }
            holder.setText(R.id.tv_increase_des, recProduct.getProsymc());
        }
        TextView tvIncDes = holder.getView(R.id.tv_increase_des);
        // The description is hidden whenever its final text is empty, whichever branch set it.
        tvIncDes.setVisibility(StringUtils.isEmpty(tvIncDes.getText().toString()) ? GONE : VISIBLE);
    }

    /**
     * Notifies with no payload, so the product section takes a full rebind and every group
     * rebuilds its rows with the new flag.
     */
    public void setProfitVisible(boolean profitVisible) {
        this.profitVisible = profitVisible;
        int position = mItems.indexOfKey(TYPE_SIMPLE_RECYCLER);
        if (position != -1) {
            notifyItemChanged(position);
        }
    }


    public interface RefreshListener {
        void onRefresh();
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Holds the function row: two icon grids, the tip flipper, the recommend title and refresh
     * controls, the card tab strip and the card strip. Layout managers and grid spacing are set
     * once here. The card strip is the exception, because resetCardDecoration replaces its manager
     * and decoration.
     */
    public class SimuFuncOneHolder extends AbsRecyHolder implements AutoPlayable {
        @BindView(R.id.rcv_sm_func_1)
        RecyclerView mRcVSmFunc1;
        @BindView(R.id.rcv_sm_func_2)
        RecyclerView mRcVSmFunc2;
        @BindView(R.id.rcv_sm_func_3)
        RecyclerView mRcVSmFunc3;
        @BindView(R.id.tv_recom_title)
        TextView mTvRecomTitle;
        @BindView(R.id.lay_recom_title)
        View mLayRecomTitle;
        @BindView(R.id.tv_refresh)
        TextView mTvRefresh;
        @BindView(R.id.lay_tips)
        View mLayTips;
        @BindView(R.id.iv_tips)
        ImageView ivTips;
        @BindView(R.id.vfp_tips)
        ViewFlipper mvfpTips;
        @BindView(R.id.lay_card_module_title)
        View mLayCardModuleTitle;
        @BindView(R.id.rcv_sm_func_3_tab)
        RecyclerView mRcVSmFunc3Tab;
        /**
         * Kept so the exact instance can be removed before a new one is added.
         */
        private RecomCardItemDecoration cardDecoration;

        SimuFuncOneHolder(View view) {
            super(view);
            // The icon grid uses five columns and the text grid three, so a list of 7 icons fills
            // one row of 5 and one of 2.
            mRcVSmFunc1.setLayoutManager(new GridLayoutManager(AdpSimuHomeRecView.this.mContext, 5));
            mRcVSmFunc2.setLayoutManager(new GridLayoutManager(AdpSimuHomeRecView.this.mContext, 3));
            mRcVSmFunc2.addItemDecoration(new RecomFuncItemDecoration());
            resetCardDecoration();

            // Applies only while recomLoaded is false. It marks the next bind as partial and
            // resets the card strip before notifying with payload 1.
            mLayRecomTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!recomLoaded) {
                        partialUpdate = true;
                        recomLoaded = true;
                        SimuFuncOneHolder.this.resetCardDecoration();
                        // Looks up the function row's adapter index by its key, and notifies only
                        // when the row is present.
                        int ix = AdpSimuHomeRecView.this.mItems.indexOfKey(TYPE_FUNC_ONE);
                        if (ix != -1) {
                            notifyItemChanged(ix, 1);
                        }
                    }
                }
            });
            mTvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
            });
            mRcVSmFunc3Tab.setLayoutManager(new LinearLayoutManager(AdpSimuHomeRecView.this.mContext, RecyclerView.HORIZONTAL, false));
        }

        /**
         * Starts or stops the tip flipper only when its state actually changes, so repeated calls
         * with the same value do nothing.
         */
        @Override
        public void setAutoPlay(boolean isPlay) {
            // ViewFlipper 的滚动
            if (isPlay) {
                if (!mvfpTips.isFlipping()) {
                    mvfpTips.startFlipping();
                }
            } else {
                if (mvfpTips.isFlipping()) {
                    mvfpTips.stopFlipping();
                }
            }
        }

        /**
         * Swaps in a fresh card decoration and a new horizontal layout manager. The new manager
         * also drops the strip's current scroll position.
         */
        public void resetCardDecoration() {
            this.mRcVSmFunc3.removeItemDecoration(cardDecoration);
            this.cardDecoration = new RecomCardItemDecoration(false, 10);
            this.mRcVSmFunc3.setLayoutManager(new LinearLayoutManager(AdpSimuHomeRecView.this.mContext, RecyclerView.HORIZONTAL, false));
            this.mRcVSmFunc3.addItemDecoration(cardDecoration);
        }
    }

    /**
     * Holds the views of the custom area filled by bindCustom: title, title label, title layout,
     * content name, expand line and content block.
     */
    class CustomHolder extends AbsRecyHolder {
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_title_des)
        TextView mTitleDes;
        @BindView(R.id.ll_title)
        LinearLayout mTitleLayout;
        @BindView(R.id.tv_extends_content)
        TextView mTvExtendsContent;
        @BindView(R.id.tv_extends_desc)
        TextView mTvExtendsDesc;
        @BindView(R.id.ll_content)
        View mLayExtendsContent;

        public CustomHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds the banner pager, its indicator and the notice strip. boundItem records which item
     * last filled the banner, so a notice-only rebind can skip the pager.
     */
    public class SimuAdvHolder extends AbsRecyHolder implements AutoPlayable {
        @BindView(R.id.home_adv_layout)
        BannerViewPagerLayout mHomeAdvLayout;
        @BindView(R.id.ll_notice)
        LinearLayout mNoticeLl;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.ib_close)
        ImageButton ibClose;
        @BindView(R.id.indicator_view)
        IndicatorView mIndicatorView;
        /**
         * Compared by reference in bindItemHolder, so a new item object forces a full banner
         * rebind even when it has equal content.
         */
        HomeItem<SmHome> boundItem;

        SimuAdvHolder(View view) {
            super(view);
            BannerImgAdapter adapter = new BannerImgAdapter<SmHomeBaner>(AdpSimuHomeRecView.this.mContext, mHomeAdvLayout.getViewPager()) {
                @Override
                public BannerImgItem getBannerInfo(SmHomeBaner data) {
                    return new BannerImgItem(data.getAdvImageUrl(), data.getAdvEventCode(), data.getAdvTitle());
                }

                @Override
                public void onItemClick(int pos, SmHomeBaner data) {
                    // The tracking code is the 1-based page number in two digits followed by
                    // "119". Example: pos 2 gives "03119", and pos 11 gives "12119".
                    String eventCode = String.format("%02d", pos + 1) + "119";
                    AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(),eventCode, data.getAdvID());
                }
            };
            // The banner auto-plays and loops every 5000 ms, and its indicator is configured with
            // 4dp gaps and margin and two widths and colours.
            mHomeAdvLayout.setHolderCreator(() -> adapter).setIndicatorView(mIndicatorView).setAutoPlay(true).
                    setCanLoop(true).setIndicatorStyle(4).
                    setIndicatorGap(BannerDimens.dp2px(4f)).
                    setPageMargin(0).setRevealWidth(0).setIndicatorMargin(BannerDimens.dp2px(4f)).setIndicatorGravity(0).setIndicatorWidth(DensityUtils.dp2px(6f), DensityUtils.dp2px(10f)).
                    setIndicatorColor(ContextCompat.getColor(AdpSimuHomeRecView.this.mContext, R.color.cl_66bbbdcb), ContextCompat.getColor(AdpSimuHomeRecView.this.mContext, R.color.cl_bbbdcb)).
                    setInterval( 5000);

            // The pager height follows the screen width at a 2.484 to 1 ratio. Example: a 1080px
            // wide screen gives (int)(1080 / 2.484) = 434px.
            int screen = SysUtils.getWidth(AdpSimuHomeRecView.this.mContext);
            float scale = 2.484f;
            int height = (int) (screen / scale);
            mHomeAdvLayout.getViewPager().getLayoutParams().height = height;
            mHomeAdvLayout.getViewPager().requestLayout();
        }

        /**
         * Starts or stops the banner loop.
         */
        @Override
        public void setAutoPlay(boolean isPlay) {
            if (isPlay) {
                mHomeAdvLayout.startLoop();
            } else {
                mHomeAdvLayout.stopLoop();
            }
        }
    }

    /**
     * Has no bound views, and bindItemHolder has no branch for this type, so the row shows its
     * inflated layout as is.
     */
    public class AdvTextHintHodler extends AbsRecyHolder {

        AdvTextHintHodler(View view) {
            super(view);
        }
    }

    /**
     * Binds the views of a titled list block: the list, title, title label, title layout and a
     * divider.
     */
    public class CommRecyclerHolder extends AbsRecyHolder {
        @BindView(R.id.rc_view)
        RecyclerView mRecycler;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_title_des)
        TextView mTitleDes;
        @BindView(R.id.ll_title)
        LinearLayout mTitleLayout;
        @BindView(R.id.view_divid)
        View mDividView;

        public CommRecyclerHolder(View view) {
            super(view);
        }
    }

    /**
     * Has no bound views. The product-group bind uses itemView directly as the group list.
     */
    public class CommSimpleRecyclerHolder extends AbsRecyHolder {

        CommSimpleRecyclerHolder(View view) {
            super(view);
        }
    }
}

/*
 * Adapter for the "choice" home page list: it builds and binds the home rows, and anything it does
 * not handle itself goes to AdpHomeRecycleView. Each row is looked up by its view type through
 * mItemManager, so one type stands for one row. Six fund modules share a single SortHolder layout,
 * and their view types are static fields that applySortConfig renumbers into slots 5 to 10 by
 * rank. For that reason the config should be applied before rows are created or looked up. The
 * showIncrease flag and a lazily built KycDialog decide whether two of the module lists show
 * return figures or a "认证可见" placeholder.
 */
package com.evlavo.fund.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v4.l.r;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.c.a.b.f.d_2;
import com.evlavo.dialog.MsgDialog;
import com.evlavo.fund.login.LoginActionHelper;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.R;
import com.evlavo.fund.base.adapter.BaseViewHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ItemHolder;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.DataFormatter;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.AutoSplitTextView;
import com.evlavo.fund.base.widget.banner.BannerAdapter;
import com.evlavo.fund.base.widget.banner.BannerUtils;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.callback.AutoPlayable;
import com.evlavo.fund.home.entity.AssetAllocReport;
import com.evlavo.fund.home.entity.BannerItem;
import com.evlavo.fund.home.entity.FuncItem;
import com.evlavo.fund.home.entity.FundItem;
import com.evlavo.fund.home.entity.HomeSortConfig;
import com.evlavo.fund.home.entity.NewsItem;
import com.evlavo.fund.home.entity.ResearchSection;
import com.evlavo.fund.home.entity.SaveModule;
import com.evlavo.fund.home.entity.SchoolItem;
import com.evlavo.fund.home.entity.SmyxModule;
import com.evlavo.fund.home.entity.TjjjModule;
import com.evlavo.fund.home.entity.TjzhModule;
import com.evlavo.fund.home.entity.WeeklyReport;
import com.evlavo.fund.home.entity.YzmjjModule;
import com.evlavo.fund.property.ReportOpener;
import com.evlavo.fund.researchreport.FragHbReport;
import com.evlavo.fund.simu.dialog.KycDialog;
import com.evlavo.fund.user.AccountNavigator;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.acctnew.AccountHelper;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SingleClickListener;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 会买选基adapter
 *
 */
public class AdpHomeRecycleViewChoice extends AdpHomeRecycleView {
    /**
     * 单个recycler
     **/
    public static final int TYPE_SINGLE_RECYCLER = 2;
    /**
     * sort type
     **/
    public static int TYPE_SAVE_SORT = 5;
    /**
     * These six types start as 5 to 10 and are not final, because applySortConfig reassigns them.
     * Being static, a change made through one adapter is seen by every instance. After any call
     * they still fill 5 to 10 once each, so they never clash with the fixed types 2, 11, 12 and
     * 13.
     */
    public static int TYPE_TJJJ_SORT = 6;
    public static int TYPE_TJZH_SORT = 7;
    public static int TYPE_ROBOT_SORT = 8;
    public static int TYPE_SMYX_SORT = 9;
    public static int TYPE_YZMJJ_SORT = 10;
    /**
     * 广告单个列表
     **/
    public static final int TYPE_AD = 11;
    /**
     * 商学院
     **/
    public static final int TYPE_SCHOOL = 12;
    /**
     * 投研资讯
     **/
    public static final int TYPE_INVEST_RESEARCH = 13;

    /**
     * Built on the first updateIncreaseDisplay call and then reused; it stays null until that
     * call, which is why the dialog helpers check for null.
     */
    private KycDialog choiceDialog;
    /**
     * Starts false, so the SMYX and YZMJJ lists show "认证可见" instead of returns until
     * updateIncreaseDisplay(true, ...) is called.
     */
    private boolean showIncrease;
    /**
     * Holds the view type that ranked first in the last applySortConfig; bindSaveSort reads it to
     * drop the save card's margins. It is 0 until a config has been applied.
     */
    private int topSortType;


    /**
     * 设置排序
     */
    public void applySortConfig(HomeSortConfig config) {
        // A null config leaves every sort type and topSortType as they were.
        if (config == null) {
            return;
        }
        // Each rank falls back to the type's current static value. A second call therefore uses
        // the slots from the previous call as its defaults, not the starting numbers.
        int mSaveSort = NumberUtils.parseIntOrDefault(config.getSaveSort(), TYPE_SAVE_SORT);
        int mRobotSort = NumberUtils.parseIntOrDefault(config.getRobotSort(), TYPE_ROBOT_SORT);
        int mYzmjjSort = NumberUtils.parseIntOrDefault(config.getYzmjjSort(), TYPE_YZMJJ_SORT);
        int smyx = NumberUtils.parseIntOrDefault(config.getSmyxSort(), TYPE_SMYX_SORT);
        int tjzh = NumberUtils.parseIntOrDefault(config.getTjzhSort(), TYPE_TJZH_SORT);
        int tjjj = NumberUtils.parseIntOrDefault(config.getTjjjSort(), TYPE_TJJJ_SORT);
        // Arrays.asList gives a fixed-size list backed by an array, and Collections.sort can still
        // reorder it in place. The comparator is plain ascending integer order.
        List<Integer> list = Arrays.asList(mSaveSort, mRobotSort, mYzmjjSort, smyx, tjzh, tjjj);
        Collections.sort(list, (s1, s2) -> {
            if (s1 > s2) {
                return 1;
            } else if (s1 < s2) {
                return -1;
            }
            return 0;
        });
        // One flag per module, in the order the branches test them: save, tjjj, tjzh, robot, smyx,
        // yzmjj. On a tie, the module tested earlier takes the lower slot. For example, if save
        // and robot both rank 1, save gets 5 and robot gets 6.
        boolean[] taken = new boolean[6];
        for (int i = 0; i < list.size(); i++) {
            // Position i becomes view type i + 5. For example, save=3 and robot=1 with the other
            // ranks at their start values sort to 1,3,6,7,9,10. That gives robot 5, save 6, tjjj
            // 7, tjzh 8, smyx 9 and yzmjj 10, with topSortType 5.
            int indx = i + 4 + 1;
            // When two modules share a rank, each sorted position goes to the first module tested
            // that has that rank and no type yet, so every module gets its own type.
            if (!taken[0] && mSaveSort == list.get(i)) {
                taken[0] = true;
                TYPE_SAVE_SORT = indx;
                // Only the module that takes position 0 sets topSortType. Every sorted value came
                // from one of the six ranks, so some branch always matches at i == 0.
                if (i == 0) topSortType = TYPE_SAVE_SORT;
            } else if (!taken[1] && tjjj == list.get(i)) {
                taken[1] = true;
                TYPE_TJJJ_SORT = indx;
                if (i == 0) topSortType = TYPE_TJJJ_SORT;
            } else if (!taken[2] && tjzh == list.get(i)) {
                taken[2] = true;
                TYPE_TJZH_SORT = indx;
                if (i == 0) topSortType = TYPE_TJZH_SORT;
            } else if (!taken[3] && mRobotSort == list.get(i)) {
                taken[3] = true;
                TYPE_ROBOT_SORT = indx;
                if (i == 0) topSortType = TYPE_ROBOT_SORT;
            } else if (!taken[4] && smyx == list.get(i)) {
                taken[4] = true;
                TYPE_SMYX_SORT = indx;
                if (i == 0) topSortType = TYPE_SMYX_SORT;
            } else if (!taken[5] && mYzmjjSort == list.get(i)) {
                taken[5] = true;
                TYPE_YZMJJ_SORT = indx;
                if (i == 0) topSortType = TYPE_YZMJJ_SORT;
            }
        }
    }

    /**
     * Adds no state of its own. Until applySortConfig runs, the sort types keep whatever values
     * the static fields hold at that moment.
     */
    public AdpHomeRecycleViewChoice(Context context, r<HomeItem> data, View.OnClickListener listener) {
        super(context, data, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The sort types are tested with if rather than in the switch, because Java case labels
        // must be constants and these fields are reassigned. All six share one layout;
        // updateSortVisibility later picks which panel shows.
        if (viewType == TYPE_SAVE_SORT || viewType == TYPE_YZMJJ_SORT || viewType == TYPE_SMYX_SORT || viewType == TYPE_TJJJ_SORT || viewType == TYPE_TJZH_SORT || viewType == TYPE_ROBOT_SORT) {
            return new SortHolder(inflate(parent, evlavo.android.palmfund.R.layout.item_home_choice_sort));
        }
        switch (viewType) {
            case TYPE_SINGLE_RECYCLER:
                return new RecyclerHolder(inflate(parent, evlavo.android.palmfund.R.layout.item_home_recyclerview_single));
            case TYPE_AD:
                return new HomeAdHolder(inflate(parent, R.layout.lay_common_banner_viewerpager));
            case TYPE_SCHOOL:
                return new SchoolHolder(inflate(parent, evlavo.android.palmfund.R.layout.item_home_business_school));
            case TYPE_INVEST_RESEARCH:
                return new InvestResearchHolder(inflate(parent, evlavo.android.palmfund.R.layout.item_home_invest_research));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * The holder is reset first and then bound, because a SortHolder recycled from one module type
     * may be reused for another.
     */
    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int viewType) {
        updateSortVisibility(holder, viewType);
        if (viewType == TYPE_SAVE_SORT) {
            bindSaveSort(holder, viewType);
        } else if (viewType == TYPE_TJJJ_SORT) {
            bindTjjjSort(holder, viewType);
        } else if (viewType == TYPE_SMYX_SORT) {
            bindSmyxSort(holder, viewType);
        } else if (viewType == TYPE_YZMJJ_SORT) {
            bindYzmjjSort(holder, viewType);
        } else if (viewType == TYPE_TJZH_SORT || viewType == TYPE_ROBOT_SORT) {
            bindTjzhSort(holder, viewType);
        }
        // The sort types are not case labels here, so after their own binding they also fall to
        // the default branch and reach super.onBindItem.
        switch (viewType) {
            case TYPE_SINGLE_RECYCLER:
                bindSingleRecycler(holder, viewType);
                break;
            case TYPE_AD:
                bindAdHolder(holder, viewType);
                break;
            case TYPE_SCHOOL:
                bindSchool(holder, viewType);
                break;
            case TYPE_INVEST_RESEARCH:
                bindInvestResearch(holder, viewType);
                break;
            default:
                super.onBindItem(holder, viewType);
                break;
        }
    }

    private void bindAdHolder(RecyclerView.ViewHolder holder, int viewType) {
        final HomeAdHolder adHolder = (HomeAdHolder) holder;
        // 广告栏
        final HomeItem homeItem = mItemManager.getItem(viewType);
        // A null data list counts as zero banners. The banner count is passed to setAdapter
        // together with the adapter.
        int size = homeItem.getData() == null ? 0 : ((List) homeItem.getData()).size();
        if (size != 0) {
            // The first banner's image is loaded into a throwaway ImageView only to get its
            // bitmap. Once the bitmap arrives, the callback blurs it into the pager background.
            // When there are no banners, nothing is loaded.
            ImageLoader.display(((BannerItem) ((List) homeItem.getData()).get(0)).getImgUrl(), new ImageView
                    (mContext), new d_2() {
                @Override
                public void a(String imageUri, View view, Bitmap bitmap) {
                    super.a(imageUri, view, bitmap);
                    BannerUtils.blurBackground(mContext, bitmap, adHolder.mHomeAdvLayout.getViewPage());
                }
            });
        }
        adHolder.mHomeAdvLayout.setAdapter(new BannerAdapter<BannerItem>(mContext, (List) homeItem.getData(), adHolder.mHomeAdvLayout.getViewPage()) {
            @Override
            public BannerViewData createViewData(BannerItem bannerItem) {
                return new BannerViewData(bannerItem.getImgUrl(), bannerItem.getOnClick(), null);
            }

            @Override
            public void onItemClick(int index, BannerItem bannerItem) {
                // The banner index is padded to two digits and followed by "319" to form the event
                // id. For example, index 3 gives "03319" and index 12 gives "12319".
                String no = index < 10 ? "0" + index : String.valueOf(index);
                Analytics.onEvent(mContext, (no + "319"), new String[0]);
            }
        }, size);
    }

    private void bindSingleRecycler(RecyclerView.ViewHolder holder, int viewType) {
        HomeItem homeItem = mItemManager.getItem(viewType);
        final RecyclerView recyclerView = (RecyclerView) holder.itemView;
        // The grid has five columns and cannot scroll vertically, so the function icons lay out as
        // fixed rows inside the outer list.
        GridLayoutManager manager = new GridLayoutManager(mContext, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        List<FuncItem> list = (List<FuncItem>) homeItem.getData();
        CommonAdapter adapter = new CommonAdapter<FuncItem>(mContext, evlavo.android.palmfund.R.layout
                .frag_tbhome_func_model_item, list) {
            @Override
            protected void convert(ItemHolder holder, FuncItem item, int pos) {
                String imgUrl = item.getImageUrl();
                // An empty or missing title is shown as "暂无数据". An icon is loaded only when the
                // item has a non-empty image URL.
                holder.setText(com.evlavo.fund.chart.R.id.tv_lable, DataFormatter.formatText(item.getTitle(), 0, "暂无数据"));
                if (!StringUtils.isEmpty(imgUrl)) {
                    ImageView icon = holder.getView(com.evlavo.fund.chart.R.id.iv_icon);
                    ImageLoader.display(imgUrl, icon);
                }
                trackClick(holder.getItemView(), viewType, item, pos);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void bindSaveSort(RecyclerView.ViewHolder holder, int viewType) {
        final SaveModule saveModule = (SaveModule) mItemManager.getItem(viewType).getData();
        SortHolder vh = (SortHolder) holder;
        // The section label is hidden when the module name is empty. The text is still set, so it
        // is correct if the label is shown later.
        vh.tvLabel.setVisibility(StringUtils.isEmpty(saveModule.getModuleName()) ? View.GONE : View.VISIBLE);
        vh.tvLabel.setText(saveModule.getModuleName());
        vh.tvDescription.setText(saveModule.getTitleDefaultDesc());
        // The rate and the click action come only from the first save entry; with an empty list
        // the button has no click action.
        if (saveModule.getSaveList() != null && saveModule.getSaveList().size() > 0) {
            vh.tvSection.setText(saveModule.getSaveList().get(0).getSylDesc());
            String increase = DataFormatter.formatIncrease(vh.tvIncrease, saveModule.getSaveList().get(0).getHbsy());
            vh.tvIncrease.setText(highlightPercent(increase));
            vh.tvSave.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (UserManager.getInstance() == null || !UserManager.getInstance().isLogined()) {
                        LoginActionHelper.getInstance(mContext).startLogin(64);
                    } else if (!AccountHelper.isAccountOpened()) {
                        AccountNavigator.openAccount(mContext);
                    } else {
                        new MsgDialog(mContext, null).show(saveModule.getSaveUrl(), "", false);
                    }
                }
            });
            trackClick(holder.itemView, viewType, saveModule.getSaveList().get(0));
        } else {
            vh.tvSave.setOnClickListener(null);
        }
        // Margins are cleared only when the save module ranked first, so the top card sits flush.
        if (topSortType == TYPE_SAVE_SORT) {
            ((FrameLayout.LayoutParams) vh.mLayItem.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
    }

    private void bindTjjjSort(RecyclerView.ViewHolder holder, int viewType) {
        HomeItem homeItem = mItemManager.getItem(viewType);
        final TjjjModule data = (TjjjModule) homeItem.getData();
        SortHolder vh = (SortHolder) holder;
        vh.mTvTitle.setText(data.getModuleName());
        vh.mTvDesc.setText(data.getTitleDefaultDesc());
        vh.mTvLabel.setVisibility(StringUtils.isEmpty(data.getQtje()) ? View.GONE : View.VISIBLE);
        vh.mTvLabel.setText(data.getQtje());
        if (!StringUtils.isEmpty(data.getFrontIcon())) {
            ImageLoader.display(data.getFrontIcon(), vh.mIvTitle);
        }
        // The header row (mLayToot) gets the module-level click tracking. Each fund row below gets
        // its own tracking in convert.
        setupRecycler(vh.mRecycler, vh, false, true);
        trackClick(vh.mLayToot, viewType, data, true);
        final List<FundItem> tjjjList = data.getTjjjList();
        vh.mRecycler.setAdapter(new CommonAdapter<FundItem>(mContext, evlavo.android.palmfund.R.layout.item_home_recommend, tjjjList) {
            @Override
            protected void convert(ItemHolder holder, FundItem item, int pos) {
                holder.setText(com.evlavo.fund.chart.R.id.tv_title, item.getFundName());
                if (!StringUtils.isEmpty(item.getFundCode())) {
                    // The name width is three quarters of (screen width minus 23dp), minus 60dp,
                    // with integer division done before the multiply. For example, at 1080px and
                    // density 3: (1080 − 69) / 4 = 252, times 3 is 756, minus 180 gives 576px.
                    int availableWidth = (SysUtils.getWidth(mContext) - DensityUtils.dp2px(23)) / 4 * 3 - DensityUtils.dp2px(60);
                    TextView textView = (TextView) holder.getView(com.evlavo.fund.chart.R.id.tv_title);
                    textView.setMaxWidth(availableWidth);
                    // The fund code appears in brackets beside the name only when it is non-empty.
                    // Otherwise the code view is hidden.
                    holder.setText(evlavo.android.palmfund.R.id.tv_code, "(" + item.getFundCode() + ")");
                    holder.setVisible(evlavo.android.palmfund.R.id.tv_code, true);
                } else {
                    holder.setVisible(evlavo.android.palmfund.R.id.tv_code, false);
                }
                TextView apr = holder.getView(evlavo.android.palmfund.R.id.tv_increase);
                String increase = DataFormatter.formatIncrease(apr, item.getHbsy());
                holder.<TextView>getView(evlavo.android.palmfund.R.id.tv_increase).setText(highlightPercent(increase));
                // An empty return-period description is shown as "--".
                holder.setText(evlavo.android.palmfund.R.id.tv_section, !StringUtils.isEmpty(item.getSylDesc()) ? item.getSylDesc() : "--");
                trackClick(holder.getItemView(), viewType, item);
            }
        });
    }

    private void bindSmyxSort(RecyclerView.ViewHolder holder, int viewType) {
        HomeItem homeItem = mItemManager.getItem(viewType);
        final SmyxModule data = (SmyxModule) homeItem.getData();
        SortHolder vh = (SortHolder) holder;
        vh.mTvTitle.setText(data.getModuleName());
        vh.mTvDesc.setText(data.getTitleDefaultDesc());
        vh.mTvLabel.setVisibility(StringUtils.isEmpty(data.getQtje()) ? View.GONE : View.VISIBLE);
        vh.mTvLabel.setText(data.getQtje());
        if (!StringUtils.isEmpty(data.getFrontIcon())) {
            ImageLoader.display(data.getFrontIcon(), vh.mIvTitle);
        }
        setupRecycler(vh.mRecycler, vh, false, true);
        trackClick(vh.mLayToot, viewType, data, true);
        final List<FundItem> smyxList = data.getSmyxList();
        vh.mRecycler.setAdapter(new CommonAdapter<FundItem>(mContext, evlavo.android.palmfund.R.layout.item_home_recommend_sm, smyxList) {
            @Override
            protected void convert(ItemHolder holder, FundItem item, int pos) {
                holder.setText(com.evlavo.fund.chart.R.id.tv_title, item.getFundName());
                // The right-hand column is at least a quarter of (screen width minus 23dp). For
                // example, at 1080px and density 3 that is (1080 − 69) / 4 = 252px.
                holder.getView(evlavo.android.palmfund.R.id.lay_right).setMinimumWidth((SysUtils.getWidth(mContext) - DensityUtils.dp2px(23)) / 4);
                // Returns are formatted only when showIncrease is true; otherwise the placeholder
                // text is shown. updateIncreaseDisplay rebinds this row when the flag changes.
                if (showIncrease) {
                    TextView apr = holder.getView(evlavo.android.palmfund.R.id.tv_increase);
                    String increase = DataFormatter.formatIncrease(apr, item.getHbsy());
                    holder.<TextView>getView(evlavo.android.palmfund.R.id.tv_increase).setText(highlightPercent(increase));
                } else {
                    holder.setText(evlavo.android.palmfund.R.id.tv_increase, "认证可见");
                }
                holder.setText(evlavo.android.palmfund.R.id.tv_section, !StringUtils.isEmpty(item.getSylDesc()) ? item.getSylDesc() : "--");
                trackClick(holder.getItemView(), viewType, item);
            }
        });
    }

    private void bindYzmjjSort(RecyclerView.ViewHolder holder, int viewType) {
        HomeItem homeItem = mItemManager.getItem(viewType);
        final YzmjjModule data = (YzmjjModule) homeItem.getData();
        SortHolder vh = (SortHolder) holder;
        vh.mTvTitle.setText(data.getModuleName());
        vh.mTvDesc.setText(data.getTitleDefaultDesc());
        vh.mTvLabel.setVisibility(StringUtils.isEmpty(data.getQtje()) ? View.GONE : View.VISIBLE);
        vh.mTvLabel.setText(data.getQtje());
        if (!StringUtils.isEmpty(data.getFrontIcon())) {
            ImageLoader.display(data.getFrontIcon(), vh.mIvTitle);
        }
        setupRecycler(vh.mRecycler, vh, false, true);
        trackClick(vh.mLayToot, viewType, data, true);
        // This binding matches bindSmyxSort, including the showIncrease gate and the shared item
        // layout. Only the module class and its list getter differ.
        final List<FundItem> smyxList = data.getYzmjjList();
        vh.mRecycler.setAdapter(new CommonAdapter<FundItem>(mContext, evlavo.android.palmfund.R.layout.item_home_recommend_sm, smyxList) {
            @Override
            protected void convert(ItemHolder holder, FundItem item, int pos) {
                holder.setText(com.evlavo.fund.chart.R.id.tv_title, item.getFundName());
                holder.getView(evlavo.android.palmfund.R.id.lay_right).setMinimumWidth((SysUtils.getWidth(mContext) - DensityUtils.dp2px(23)) / 4);
                if (showIncrease) {
                    TextView apr = holder.getView(evlavo.android.palmfund.R.id.tv_increase);
                    String increase = DataFormatter.formatIncrease(apr, item.getHbsy());
                    holder.<TextView>getView(evlavo.android.palmfund.R.id.tv_increase).setText(highlightPercent(increase));
                } else {
                    holder.setText(evlavo.android.palmfund.R.id.tv_increase, "认证可见");
                }
                holder.setText(evlavo.android.palmfund.R.id.tv_section, !StringUtils.isEmpty(item.getSylDesc()) ? item.getSylDesc() : "--");
                trackClick(holder.getItemView(), viewType, item);
            }
        });
    }

    private void bindTjzhSort(RecyclerView.ViewHolder holder, int viewType) {
        HomeItem homeItem = mItemManager.getItem(viewType);
        // This method serves both the TJZH and ROBOT types, so the item stored under either type
        // must hold a TjzhModule.
        final TjzhModule data = (TjzhModule) homeItem.getData();
        SortHolder vh = (SortHolder) holder;
        vh.mTvTitle1.setText(data.getModuleName());
        vh.mTvContent.setText(data.getTitleDefaultDesc());
        vh.mTvTitleDes.setVisibility(StringUtils.isEmpty(data.getQgje()) ? View.GONE : View.VISIBLE);
        vh.mTvTitleDes.setText(data.getQgje());
        if (!StringUtils.isEmpty(data.getFrontIcon())) {
            ImageLoader.display(data.getFrontIcon(), vh.mIvTitle1);
        }
        String increase = DataFormatter.formatIncrease(vh.mTvIncrease, data.getHbsy());
        vh.mTvIncrease.setText(highlightPercent(increase));
        vh.mTvSection.setText(!StringUtils.isEmpty(data.getSylDesc()) ? data.getSylDesc() : "--");
        if (!StringUtils.isEmpty(data.getLabelDefaultDesc())) {
            vh.mLayLabel.setVisibility(View.VISIBLE);
            // The "|" is escaped because String.split takes a regex. At most three labels are
            // shown and any further parts are ignored. For example, "A|B" shows A and B and hides
            // the third label. Trailing empty parts are dropped, so "A||" yields one label.
            String[] split = data.getLabelDefaultDesc().split("\\|");
            if (split.length > 0) {
                vh.mTvLabel0.setText(split[0]);
            }
            if (split.length > 1) {
                vh.mTvLabel1.setVisibility(View.VISIBLE);
                vh.mTvLabel1.setText(split[1]);
            } else {
                vh.mTvLabel1.setVisibility(View.GONE);
            }
            if (split.length > 2) {
                vh.mTvLabel2.setVisibility(View.VISIBLE);
                vh.mTvLabel2.setText(split[2]);
            } else {
                vh.mTvLabel2.setVisibility(View.GONE);
            }
        } else {
            vh.mLayLabel.setVisibility(View.GONE);
        }
        trackClick(holder.itemView, viewType, data);
    }

    /**
     * Only SortHolder rows are touched. The save card, the list panel and the single-fund panel
     * are shown one at a time by type. Any other int leaves the visibility unchanged.
     */
    private void updateSortVisibility(RecyclerView.ViewHolder holder, int type) {
        if (!(holder instanceof SortHolder)) {
            return;
        }
        SortHolder vh = (SortHolder) holder;
        if (type == TYPE_SAVE_SORT) {
            vh.mLayItem.setVisibility(View.VISIBLE);
            vh.mViewRecycleLabel.setVisibility(View.GONE);
            vh.mViewLabel.setVisibility(View.GONE);
        } else if (type == TYPE_TJJJ_SORT || type == TYPE_SMYX_SORT || type == TYPE_YZMJJ_SORT) {
            vh.mLayItem.setVisibility(View.GONE);
            vh.mViewRecycleLabel.setVisibility(View.VISIBLE);
            vh.mViewLabel.setVisibility(View.GONE);
        } else if (type == TYPE_TJZH_SORT || type == TYPE_ROBOT_SORT) {
            vh.mLayItem.setVisibility(View.GONE);
            vh.mViewRecycleLabel.setVisibility(View.GONE);
            vh.mViewLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebinds the TJZH and ROBOT rows by looking up their current positions through the item
     * manager, so the refresh follows whatever slots applySortConfig assigned.
     */
    public void refreshSortItems() {
        int typeTjzh = mItemManager.indexOfType(TYPE_TJZH_SORT);
        notifyItemChanged(typeTjzh);
        int typeRobot = mItemManager.indexOfType(TYPE_ROBOT_SORT);
        notifyItemChanged(typeRobot);
    }

    public void updateIncreaseDisplay(boolean showIncrease, boolean showDialog) {
        // Nothing is done when the flag is unchanged and the dialog is already up. Any other call
        // rebinds the rows and updates the dialog again.
        if (this.showIncrease == showIncrease && choiceDialog != null && choiceDialog.isShowing()) {
            return;
        }
        if (choiceDialog == null) {
            choiceDialog = new KycDialog(mContext);
        }
        this.showIncrease = showIncrease;
        // These calls rebind the SMYX and YZMJJ rows so their lists pick up the new showIncrease
        // value.
        int typeYzmjj = mItemManager.indexOfType(TYPE_SMYX_SORT);
        notifyItemChanged(typeYzmjj);
        int smyx = mItemManager.indexOfType(TYPE_YZMJJ_SORT);
        notifyItemChanged(smyx);
        // The dialog is shown only when returns are hidden and the caller asks for it, using the
        // lay_frag_choice id. In every other case an open dialog is dismissed.
        if (!this.showIncrease && showDialog) {
            choiceDialog.show(evlavo.android.palmfund.R.id.lay_frag_choice, true);
        } else {
            if (choiceDialog != null && choiceDialog.isShowing()) {
                choiceDialog.dismiss();
            }
        }
    }

    /**
     * Dismisses the dialog only if it was ever created and is currently showing.
     */
    public void hideChoiceDialog() {
        if (choiceDialog != null && choiceDialog.isShowing()) {
            choiceDialog.dismiss();
        }
    }

    /**
     * Returns false both before the dialog is created and when it exists but is hidden.
     */
    public boolean isChoiceDialogShowing() {
        if (choiceDialog != null && choiceDialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    class HomeAdHolder extends BaseViewHolder implements AutoPlayable {
        @BindView(R.id.lay_banner_home_adv)
        HbBannerLayout mHomeAdvLayout;

        HomeAdHolder(View itemView) {
            super(itemView);
            // The banner gets a 10dp top margin. Its layout params are cast to
            // RecyclerView.LayoutParams before the margin is set.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) mHomeAdvLayout.getLayoutParams();
            lp.setMargins(0, DensityUtils.dp2px(10), 0, 0);
            mHomeAdvLayout.setLayoutParams(lp);
            mHomeAdvLayout.getViewPage().invalidate();
            mHomeAdvLayout.getViewPage().requestLayout();
        }

        @Override
        public void setAutoPlay(boolean scorllable) {
            // A true argument sets a 5000 ms auto-play interval; false passes 0.
            mHomeAdvLayout.setAutoPlayInterval(scorllable ? 5 * 1000 : 0);
        }
    }

    /**
     * One holder covers all six sort modules. It binds three panels: the save card (mLayItem and
     * the tv_* views), the fund-list panel (mViewRecycleLabel with mRecycler) and the single-fund
     * panel (mViewLabel with the label views). Which fields matter depends on the type being
     * bound.
     */
    class SortHolder extends BaseViewHolder {
        @BindView(evlavo.android.palmfund.R.id.tv_description)
        TextView tvDescription;
        @BindView(evlavo.android.palmfund.R.id.tv_label)
        TextView tvLabel;
        @BindView(evlavo.android.palmfund.R.id.tv_save)
        TextView tvSave;
        @BindView(evlavo.android.palmfund.R.id.lay_item)
        View mLayItem;
        @BindView(evlavo.android.palmfund.R.id.tv_section)
        TextView tvSection;
        @BindView(evlavo.android.palmfund.R.id.tv_increase)
        TextView tvIncrease;
        @BindView(evlavo.android.palmfund.R.id.tv_label_section)
        TextView mTvSection;
        @BindView(evlavo.android.palmfund.R.id.tv_label_increase)
        TextView mTvIncrease;
        @BindView(evlavo.android.palmfund.R.id.iv_title)
        ImageView mIvTitle;
        @BindView(evlavo.android.palmfund.R.id.lay_title_with_title)
        LinearLayout mLayToot;
        @BindView(com.evlavo.fund.chart.R.id.tv_title)
        TextView mTvTitle;
        @BindView(com.evlavo.fund.chart.R.id.rc_view)
        RecyclerView mRecycler;
        @BindView(evlavo.android.palmfund.R.id.tv_recycle_label)
        TextView mTvLabel;
        @BindView(com.evlavo.fund.simu.R.id.tv_desc)
        TextView mTvDesc;
        @BindView(evlavo.android.palmfund.R.id.lay_recycle_label)
        View mViewRecycleLabel;
        @BindView(evlavo.android.palmfund.R.id.tv_content)
        TextView mTvContent;
        @BindView(com.evlavo.fund.simu.R.id.tv_title_1)
        TextView mTvTitle1;
        @BindView(com.evlavo.fund.user.R.id.tv_des)
        TextView mTvTitleDes;
        @BindView(evlavo.android.palmfund.R.id.iv_title_1)
        ImageView mIvTitle1;
        @BindView(evlavo.android.palmfund.R.id.lay_label_root)
        View mViewLabel;
        @BindView(evlavo.android.palmfund.R.id.lay_label)
        View mLayLabel;
        @BindView(evlavo.android.palmfund.R.id.tv_label_0)
        TextView mTvLabel0;
        @BindView(evlavo.android.palmfund.R.id.tv_label_1)
        TextView mTvLabel1;
        @BindView(evlavo.android.palmfund.R.id.tv_label_2)
        TextView mTvLabel2;

        public SortHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 商学院
     */
    class SchoolHolder extends BaseViewHolder {
        /**
         * The business-school row binds only an icon and a description, both filled by bindSchool.
         */
        @BindView(evlavo.android.palmfund.R.id.iv_title)
        ImageView mIvTitle;
        @BindView(com.evlavo.fund.user.R.id.tv_des)
        TextView mDesc;

        SchoolHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 投研资讯
     */
    class InvestResearchHolder extends BaseViewHolder {
        /**
         * The research row has three tabs, mLay0 to mLay2, each with a title and an underline.
         * Their content panels are the weekly report (mLayUnscrambleWeekly), the asset report
         * (mLayAssertReport) and the news list (mListInvestNews).
         */
        @BindView(com.evlavo.fund.chart.R.id.tv_title)
        TextView mTvTitle;
        @BindView(evlavo.android.palmfund.R.id.tv_link)
        TextView mTvLink;
        @BindView(evlavo.android.palmfund.R.id.tv_content)
        AutoSplitTextView mTvContent;
        @BindView(com.lanvilio.chinapay.R.id.tv_time)
        TextView mTvTime;
        @BindView(evlavo.android.palmfund.R.id.tv_this_week)
        AutoSplitTextView mTvThisWeek;
        @BindView(evlavo.android.palmfund.R.id.tv_time_unscramble)
        TextView mTvTimeUnscramble;
        @BindView(evlavo.android.palmfund.R.id.tv_last_week)
        AutoSplitTextView mTvLastWeek;
        @BindView(evlavo.android.palmfund.R.id.tv_link_report)
        TextView mTvLinkReport;
        @BindView(evlavo.android.palmfund.R.id.lay_unscramble_weekly)
        View mLayUnscrambleWeekly;
        @BindView(evlavo.android.palmfund.R.id.lay_assert_report)
        View mLayAssertReport;
        @BindView(evlavo.android.palmfund.R.id.list_invest_news)
        ListView mListInvestNews;
        @BindView(com.evlavo.fund.simu.R.id.lay_title_0)
        View mLay0;
        @BindView(com.evlavo.fund.simu.R.id.lay_title_1)
        View mLay1;
        @BindView(com.evlavo.fund.simu.R.id.lay_title_2)
        View mLay2;
        @BindView(com.evlavo.fund.simu.R.id.tv_title_0)
        TextView mTitle0;
        @BindView(com.evlavo.fund.simu.R.id.tv_title_1)
        TextView mTitle1;
        @BindView(com.evlavo.fund.simu.R.id.tv_title_2)
        TextView mTitle2;
        @BindView(com.evlavo.fund.simu.R.id.view_line_0)
        View mLine0;
        @BindView(com.evlavo.fund.simu.R.id.view_line_1)
        View mLine1;
        @BindView(com.evlavo.fund.simu.R.id.view_line_2)
        View mLine2;


        InvestResearchHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * From the first "%" to the end of the text is drawn at 12dp. For example, "+12.34%" sizes
     * only the final "%", at range 6 to 7. Text without "%" is returned unstyled.
     */
    private SpannableString highlightPercent(String text) {
        SpannableString spanText = new SpannableString(text);
        if (text.contains("%")) {
            AbsoluteSizeSpan absole = new AbsoluteSizeSpan(DensityUtils.dp2px(12));
            spanText.setSpan(absole, text.indexOf("%"), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spanText;
    }

    private void bindSchool(RecyclerView.ViewHolder holder, int viewType) {
        final SchoolItem schoolItem = (SchoolItem) mItemManager.getItem(viewType).getData();
        SchoolHolder vh = (SchoolHolder) holder;
        if (!StringUtils.isEmpty(schoolItem.getFrontIcon())) {
            ImageLoader.display(schoolItem.getFrontIcon(), vh.mIvTitle);
        }
        vh.mDesc.setText(schoolItem.getDesc());
        // TYPE_SCHOOL is passed in place of viewType. The two are equal here, because onBindItem
        // calls this method only for that type.
        trackClick(holder.itemView, TYPE_SCHOOL, schoolItem);
    }

    private void bindInvestResearch(RecyclerView.ViewHolder holder, int viewType) {
        ResearchSection researchSection = (ResearchSection) mItemManager.getItem(viewType).getData();
        InvestResearchHolder vh = (InvestResearchHolder) holder;

        // Each section binder returns early on null data. A missing section then keeps whatever
        // the recycled holder last showed.
        bindWeeklyReport(researchSection.getMzjdArrays(), vh);
        bindAssetReport(researchSection.getZcpzbgArrays(), vh);
        bindNewsList(researchSection.getReportArrays(), vh);
        // Each tab click switches the visible panel through selectResearchTab and logs its own
        // event id: 78010, 78030 or 78050.
        vh.mLay0.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                selectResearchTab(0, vh);
                Analytics.onEvent(mContext, "78010", new String[0]);
            }
        });
        vh.mLay1.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                selectResearchTab(1, vh);
                Analytics.onEvent(mContext, "78030", new String[0]);
            }
        });
        vh.mLay2.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                selectResearchTab(2, vh);
                Analytics.onEvent(mContext, "78050", new String[0]);
            }
        });
    }

    /**
     * Index 0 shows the weekly panel, 1 the asset report and 2 the news list. The chosen tab gets
     * the checked background, fd_red title colour and a visible underline, while the others are
     * reset. An index outside 0 to 2 unchecks every tab and hides all three panels.
     */
    private void selectResearchTab(int index, InvestResearchHolder vh) {
        vh.mLay0.setBackgroundResource(index == 0 ? R.drawable.bg_home_invest_research_checked : R
                .drawable.bg_home_invest_research);
        vh.mTitle0.setTextColor(index == 0 ? mContext.getResources().getColor(R.color.fd_red) : mContext
                .getResources().getColor(R.color.fd_text_help));
        vh.mLine0.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        vh.mLayUnscrambleWeekly.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        vh.mLay1.setBackgroundResource(index == 1 ? R.drawable.bg_home_invest_research_checked : R
                .drawable.bg_home_invest_research);
        vh.mTitle1.setTextColor(index == 1 ? mContext.getResources().getColor(R.color.fd_red) : mContext
                .getResources().getColor(R.color.fd_text_help));
        vh.mLine1.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        vh.mLayAssertReport.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        vh.mLay2.setBackgroundResource(index == 2 ? R.drawable.bg_home_invest_research_checked : R
                .drawable.bg_home_invest_research);
        vh.mTitle2.setTextColor(index == 2 ? mContext.getResources().getColor(R.color.fd_red) : mContext
                .getResources().getColor(R.color.fd_text_help));
        vh.mLine2.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        vh.mListInvestNews.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
    }

    private void bindWeeklyReport(WeeklyReport weeklyReport, InvestResearchHolder vh) {
        if (weeklyReport == null) {
            return;
        }
        String reportAddr = weeklyReport.getReportAddr();
        vh.mTvTimeUnscramble.setText(weeklyReport.getBelowDate());
        vh.mTvLinkReport.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The first entry fills mTvLastWeek and the second fills mTvThisWeek. With fewer entries,
        // the unfilled view keeps its earlier text.
        if (weeklyReport.getMzjdList() != null && weeklyReport.getMzjdList().size() > 0) {
            String productName;
            String reason = weeklyReport.getMzjdList().get(0).getRecommendReason();
            productName = weeklyReport.getMzjdList().get(0).getProductName();
            // The text is the product name, the colon_angle string, then the reason. Only the name
            // is coloured fd_title. For example, a 4-character name gets the colour span over 0 to
            // 4.
            SpannableString spanString = new SpannableString(productName + mContext.getResources().getString(evlavo.android.palmfund.R
                    .string.colon_angle) + reason);
            spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.fd_title)), 0,
                    productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.mTvLastWeek.setText(spanString);
        }
        if (weeklyReport.getMzjdList() != null && weeklyReport.getMzjdList().size() > 1) {
            String productName;
            String reason = weeklyReport.getMzjdList().get(1).getRecommendReason();
            productName = weeklyReport.getMzjdList().get(1).getProductName();
            SpannableString spanString = new SpannableString(productName + mContext.getResources().getString(evlavo.android.palmfund.R
                    .string.colon_angle) + reason);
            spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.fd_title)), 0,
                    productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.mTvThisWeek.setText(spanString);
        }
        // reportAddr is read at bind time. The click opens it in a MsgDialog and logs 78020 only
        // when it is non-empty; otherwise the click does nothing.
        vh.mTvLinkReport.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!StringUtils.isEmpty(reportAddr)) {
                    new MsgDialog(mContext, null).show(reportAddr, null, true);
                    Analytics.onEvent(mContext, "78020", new String[0]);
                }

            }
        });
    }

    private void bindAssetReport(AssetAllocReport assetAllocReport, InvestResearchHolder vh) {
        if (assetAllocReport == null) {
            return;
        }
        String reportAddr = assetAllocReport.getReportAddr();
        vh.mTvTime.setText(assetAllocReport.getBelowDate());
        vh.mTvLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Only the first report entry is used, giving the title and remark.
        if (assetAllocReport.getZcpzbgList() != null && assetAllocReport.getZcpzbgList().size() > 0) {
            vh.mTvTitle.setText(assetAllocReport.getZcpzbgList().get(0).getTitleValue());
            vh.mTvContent.setText(assetAllocReport.getZcpzbgList().get(0).getReportRemark());
        }
        // Without a login, the link starts login with code 64. Once logged in, it opens the report
        // address through ReportOpener.
        vh.mTvLink.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (UserManager.getInstance() == null || !UserManager.getInstance().isLogined()) {
                    LoginActionHelper.getInstance(mContext).startLogin(64);
                } else {
                    new ReportOpener(mContext).open(reportAddr);
                }

            }
        });
    }

    private void bindNewsList(List<NewsItem> list, InvestResearchHolder vh) {
        NewsAdapter adapter = new NewsAdapter(mContext, null);
        // The footer is added only while the list has none. A recycled holder bound again would
        // otherwise stack a second footer. The footer opens FragHbReport in AtyEmpty and logs
        // 78060.
        if (vh.mListInvestNews.getFooterViewsCount() <= 0) {
            View footer = LayoutInflater.from(mContext).inflate(evlavo.android.palmfund.R.layout.adp_invest_news_item_footer, null);
            vh.mListInvestNews.addFooterView(footer);
            vh.mListInvestNews.setFooterDividersEnabled(false);
            footer.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    ActivityLauncher.start(mContext, AtyEmpty.class, FragHbReport.class.getName(),
                            ActivityLauncher.buildArgs("", new Object[0]), 0);
                    Analytics.onEvent(mContext, "78060", new String[0]);

                }
            });
        }
        // A fresh NewsAdapter is set on every bind and then filled through refresh(list, true).
        vh.mListInvestNews.setAdapter(adapter);
        adapter.refresh(list, true);
        // The height is fitted after the adapter has its data, so the measurement includes the
        // rows and the footer.
        ViewUtils.fitListHeight(vh.mListInvestNews);
    }
}

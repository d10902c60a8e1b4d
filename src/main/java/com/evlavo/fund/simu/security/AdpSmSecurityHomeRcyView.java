/*
 * Drives the security home screen list as a RecyclerView adapter over a SparseArrayCompat of
 * HomeItem rows. onCreateViewHolder inflates one holder class for each of five view types.
 * onBindHolder picks what to bind by adapter position, not by view type, and casts both the holder
 * and the row's getData() to what that slot expects. Position 0 shows an icon grid, 1 a focus
 * list, 2 an ad banner, 3 a recommend list and 4 a headline list whose item clicks route through
 * openHeadlineItem or ActivityLauncher. Item, child and title clicks are handed to the base
 * class's setChildClick, setItemClick and setTitleClick.
 */
package com.evlavo.fund.simu.security;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.adapter.BaseRecycleAdapter;
import com.evlavo.fund.base.adapter.BaseViewHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.CommonViewHolder;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoadHelper;
import com.evlavo.fund.base.widget.banner.BannerAdapter;
import com.evlavo.fund.base.widget.banner.BannerUtils;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.callback.AutoPlayable;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.dialog.HeguiDialog;
import com.evlavo.fund.simu.entity.SimuSecurityHome;
import com.evlavo.fund.simu.entity.SmHeadNewestItem;
import com.evlavo.fund.simu.headline.adp.HeadlineAdapter;
import com.evlavo.fund.simu.sound.FragSoundDetails;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import html5.FragWebView;

import java.util.List;

/**
 * mItems, mContext, inflateView and the click helpers used below come from BaseRecycleAdapter.
 */
public class AdpSmSecurityHomeRcyView extends BaseRecycleAdapter {

    /**
     * View type ids. onBindHolder casts by position, so the rows at positions 0 to 4 must carry
     * these types in this same order.
     */
    public static final int TYPE_FUNC = 0;
    public static final int TYPE_WFOCUS = 1;
    public static final int TYPE_ADV = 2;
    public static final int TYPE_COMM_RECYCLER = 3;
    public static final int TYPE_COMM_LIST = 4;

    /**
     * Holds the icon grid bound at position 0.
     */
    class FuncHolder extends BaseViewHolder {
        @BindView(R.id.rc_view)
        RecyclerView mRecyView;

        FuncHolder(View view) {
            super(view);
        }
    }

    /**
     * Banner row bound at position 2; through AutoPlayable it changes the banner's auto-play delay
     * as the row's visibility changes.
     */
    public class AdvHolder extends BaseViewHolder implements AutoPlayable {
        @BindView(R.id.lay_banner_home_adv)
        HbBannerLayout mHomeAdvLayout;

        AdvHolder(View view) {
            super(view);
            // Uses mHomeAdvLayout right after super(view), so the BaseViewHolder constructor must
            // already have bound the @BindView fields. The cast only succeeds when the banner is
            // the item's root view, laid out directly in the RecyclerView.
            RecyclerView.LayoutParams rcP = (RecyclerView.LayoutParams) mHomeAdvLayout.getLayoutParams();
            // Adds a 10 dp top gap and sets the other three margins to 0.
            rcP.setMargins(0, DensityUtils.dip2px(10f), 0, 0);
            mHomeAdvLayout.setLayoutParams(rcP);
            // Invalidates and requests layout on the pager so it re-measures with the new margin.
            mHomeAdvLayout.getViewPage().invalidate();
            mHomeAdvLayout.getViewPage().requestLayout();
        }

        @Override
        public void onVisibleChanged(boolean visible) {
            // Passes 5000 while the row is visible and 0 once it is hidden.
            mHomeAdvLayout.setAutoPlayDelay(visible ? 5000 : 0);
        }
    }

    class WFocusHolder extends BaseViewHolder {
        @BindView(R.id.list_view)
        WFocusListView mListView;

        WFocusHolder(View view) {
            super(view);
        }

        /**
         * Lets the owner call the list view's onDetachedFromWindow directly, while the view stays
         * in its parent.
         */
        public void releaseListView() {
            mListView.onDetachedFromWindow();
        }
    }

    class CommListHolder extends BaseViewHolder {
        @BindView(R.id.lay_title_with_title)
        LinearLayout mTitleLayout;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_des)
        TextView mTitleDes;
        @BindView(R.id.list_view)
        ListView mListView;

        CommListHolder(View view) {
            super(view);
        }
    }

    public class StockSummitHolder extends BaseViewHolder {
        @BindView(R.id.vfp_contents)
        ViewFlipper mvfpContents;

        StockSummitHolder(View view) {
            super(view);
            // Sets the item height to 40 converted by DensityUtils.toPx, so the inflated view must
            // already carry LayoutParams.
            view.getLayoutParams().height = DensityUtils.toPx(40f);
            view.invalidate();
        }
    }

    public class StockVictoryNewsHolder extends BaseViewHolder {
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;

        StockVictoryNewsHolder(View view) {
            super(view);
        }
    }

    class CommRecyclerHolder extends BaseViewHolder {
        @BindView(R.id.lay_title_with_title)
        LinearLayout mTitleLayout;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_des)
        TextView mTitleDes;
        @BindView(R.id.rc_view)
        RecyclerView mRecyView;

        CommRecyclerHolder(View view) {
            super(view);
        }
    }

    /**
     * items maps adapter positions to HomeItem rows; listener is handed to the base class.
     */
    public AdpSmSecurityHomeRcyView(Context context, SparseArrayCompat<HomeItem> items, View.OnClickListener listener) {
        super(context, items, listener);
    }

    /**
     * Returns null for any view type other than the five TYPE_ constants, so every type the
     * adapter reports must be one of them.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FUNC) {
            return new FuncHolder(inflateView(parent, R.layout.item_simple_recyclerview));
        } else if (viewType == TYPE_WFOCUS) {
            return new WFocusHolder(inflateView(parent, R.layout.item_security_wfocus));
        } else if (viewType == TYPE_ADV) {
            return new AdvHolder(inflateView(parent, R.layout.lay_common_banner_viewerpager));
        } else if (viewType == TYPE_COMM_RECYCLER) {
            return new CommRecyclerHolder(inflateView(parent, R.layout.item_simu_stock_rcv_with_title_line));
        } else if (viewType == TYPE_COMM_LIST) {
            return new CommListHolder(inflateView(parent, R.layout.item_simu_listview_with_title_line));
        }
        return null;
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each branch casts holder and getData() to its slot's types, so a row placed at the wrong
        // position throws ClassCastException. Positions past 4 are not bound.
        if (position == 0) {
            FuncHolder fh = (FuncHolder) holder;
            List<SimuSecurityHome.Icon> homeIcons = (List<SimuSecurityHome.Icon>) mItems.get(position).getData();
            RecyclerView recyView = fh.mRecyView;
            // A new 4-column GridLayoutManager and a new adapter are built on every bind, so 8
            // icons show as 2 rows of 4.
            recyView.setLayoutManager(new GridLayoutManager(mContext, 4));
            CommonAdapter<SimuSecurityHome.Icon> adapter = new CommonAdapter<SimuSecurityHome.Icon>(mContext,
                R.layout.item_sm_security_func_layout, homeIcons) {
                @Override
                protected void convert(CommonViewHolder holder1, SimuSecurityHome.Icon item, int pos1) {
                    holder1.setText(R.id.tv_lable, item.getTitle());
                    ImageView iv = (ImageView) holder1.getView(R.id.iv_icon);
                    ImageLoadHelper.display(item.getImgUrl(), iv);
                    // Passes both the outer row position, 0 in this branch, and the icon's own
                    // index pos1 to the base click handler.
                    AdpSmSecurityHomeRcyView.this.setChildClick(holder1.getConvertView(), position, item, pos1);
                }
            };
            recyView.setAdapter(adapter);
        } else if (position == 1) {
            WFocusHolder wFocusHolder = (WFocusHolder) holder;
            List focusList = (List) mItems.get(position).getData();
            WFocusListView listView = wFocusHolder.mListView;
            ViewGroup.LayoutParams lp = listView.getLayoutParams();
            // Height in dp is 40 per entry minus 1 for up to three entries (1 gives 39, 2 gives
            // 79, 3 gives 119), and stays at 119 for more. The multiply binds before the minus.
            lp.height = DensityUtils.dip2px(focusList.size() > 3 ? 119 : 40 * focusList.size() - 1);
            listView.setLayoutParams(lp);
            listView.invalidate();
            listView.requestLayout();
            // setListSize gets the real count even when the height is capped at three rows.
            listView.setListSize(focusList.size());
            listView.setAdapter(new WFocusAdapter(mContext, focusList));
        } else if (position == 2) {
            final AdvHolder advHolder = (AdvHolder) holder;
            List<SimuSecurityHome.Ad> advs = (List<SimuSecurityHome.Ad>) mItems.get(position).getData();
            // A null or empty ad list leaves the banner without a new adapter.
            int size = advs == null ? 0 : advs.size();
            if (size != 0) {
                SimuSecurityHome.Ad ad = advs.get(0);
                // Loads the first ad's image into a throwaway ImageView. The override hands the
                // bitmap to BannerUtils.adjustHeight, so the pager's height follows that first
                // image only.
                ImageLoadHelper.load(ad.getImgUrl(), new ImageView(mContext),
                    new com.c.a.b.f.d() {
                        @Override
                        public void a(String imageUri, View view, Bitmap loadedImage) {
                            super.a(imageUri, view, loadedImage);
                            BannerUtils.adjustHeight(mContext, loadedImage, advHolder.mHomeAdvLayout.getViewPage());
                        }
                    });
                BannerAdapter<SimuSecurityHome.Ad> adapter = new BannerAdapter<SimuSecurityHome.Ad>(mContext, advs,
                    advHolder.mHomeAdvLayout.getViewPage()) {
                    @Override
                    public BannerAdapter<SimuSecurityHome.Ad>.BannerPage createPage(SimuSecurityHome.Ad item) {
                        // Each page takes the ad's image url and its target url.
                        return new BannerPage(item.getImgUrl(), item.getUrl(), null);
                    }

                    @Override
                    public void onPageClick(int i, SimuSecurityHome.Ad item) {
                        // In this override a page click only sends an analytics event.
                        Analytics.onEvent(mContext, String.valueOf(75320), new String[0]);
                    }
                };
                // size tells the banner how many pages advs holds.
                advHolder.mHomeAdvLayout.setBannerAdapter(adapter, size);
            }
        } else if (position == 3) {
            bindRecommend((CommRecyclerHolder) holder, position);
        } else if (position == 4) {
            final CommListHolder commListHolder = (CommListHolder) holder;
            HomeItem homeItem = mItems.get(position);
            // The section title is a fixed string, and the description view is made visible.
            commListHolder.mTitle.setText("人物专栏");
            commListHolder.mTitleDes.setVisibility(View.VISIBLE);
            ListView listView = ((CommListHolder) holder).mListView;
            listView.setAdapter(new HeadlineAdapter(mContext, (List<SmHeadNewestItem>) homeItem.getData()));
            // Each click reads the item back from the adapter and routes on getType(). A null item
            // or empty type does nothing, and unknown types fall through to default.
            listView.setOnItemClickListener((parent, view, pos, id) -> {
                Analytics.onEvent(mContext, String.valueOf(75340), new String[0]);
                SmHeadNewestItem item = (SmHeadNewestItem) parent.getItemAtPosition(pos);
                if(item == null || StringUtils.isEmpty(item.getType())) {
                    return;
                }
                switch (item.getType()) {
                    // RW and ZX share one title, and both go through openHeadlineItem and its
                    // getHegui check.
                    case "RW":
                    case "ZX":
                        openHeadlineItem(item, "资讯正文");
                        break;
                    case "YB":
                        openHeadlineItem(item, "研报正文");
                        break;
                    // SP and SXY open FragWebView with item.getUrl() under IT_URL, each under its
                    // own fixed title.
                    case "SP":
                        ActivityLauncher.launch(mContext, AtyEmpty.class, FragWebView.class.getName(),
                            ActivityLauncher.buildArgs("视频详情", "IT_URL", item.getUrl()), 0);
                        break;
                    // YP opens FragSoundDetails titled by getSubName() and keyed by getCode()
                    // under IT_ID.
                    case "YP":
                        ActivityLauncher.launch(mContext, AtyEmpty.class,
                            FragSoundDetails.class.getName(), ActivityLauncher.buildArgs(item.getSubName(),
                                "IT_ID", item.getCode()), 0);
                        break;
                    case "SXY":
                        ActivityLauncher.launch(mContext, AtyEmpty.class, FragWebView.class.getName(),
                            ActivityLauncher.buildArgs("私募学堂", "IT_URL", item.getUrl()), 0);
                        break;
                    default:
                        break;
                }
            });
            // The title row click uses the same position and HomeItem as the list.
            setTitleClick(commListHolder.mTitleLayout, position, homeItem, true);
        }
    }

    /**
     * Created on first use by openHeadlineItem and reused for later clicks.
     */
    private HeguiDialog mDialog;

    /**
     * Opens a headline item in FragWebView under title. When getHegui() equals "1",
     * HeguiDialog.show decides first.
     */
    private void openHeadlineItem(final SmHeadNewestItem item, final String title) {
        // The dialog is built on any call, even when this item's flag means it is never shown.
        if (mDialog == null) {
            mDialog = new HeguiDialog(mContext);
        }
        if (StringUtils.isEqual((Object) "1", (Object) item.getHegui())) {
            // The callback returns early if mContext is null or its Activity is finishing, and the
            // cast requires mContext to be an Activity. true shows mDialog; false opens the web
            // page.
            HeguiDialog.show(newscontent -> {
                if(mContext == null || ((Activity) mContext).isFinishing()) {
                    return;
                }
                if(newscontent) {
                    mDialog.display();
                } else {
                    ActivityLauncher.launch(mContext, AtyEmpty.class, FragWebView.class.getName(),
                        ActivityLauncher.buildArgs(title, "IT_URL", item.getUrl()), 0);
                }
            });
        } else {
            ActivityLauncher.launch(mContext, AtyEmpty.class, FragWebView.class.getName(),
                ActivityLauncher.buildArgs(title, "IT_URL", item.getUrl()), 0);
        }
    }

    /**
     * Binds the recommend section at position 3. It sets the fixed title, a vertical
     * LinearLayoutManager, the title click and a new CommonAdapter over the row's Recommend list.
     */
    private void bindRecommend(CommRecyclerHolder holder, final int position) {
        HomeItem homeItem = mItems.get(position);
        holder.mTitle.setText("精选推荐");
        holder.mTitleDes.setVisibility(View.VISIBLE);
        RecyclerView rcView = holder.mRecyView;
        rcView.setLayoutManager(new LinearLayoutManager(mContext));
        final List<SimuSecurityHome.Recommend> recommends = (List<SimuSecurityHome.Recommend>) homeItem.getData();
        setTitleClick(holder.mTitleLayout, position, homeItem, true);
        rcView.setAdapter(new CommonAdapter<SimuSecurityHome.Recommend>(mContext,
            R.layout.item_security_recommend, recommends) {
            @Override
            protected void convert(CommonViewHolder holder1, SimuSecurityHome.Recommend item, int pos) {
                // Null entries are skipped without touching any view in the cell.
                if (item == null) {
                    return;
                }
                TextView tvTitle = (TextView) holder1.getView(R.id.tv_title);
                // Max width is seven tenths of the width from SysUtils.getWidth less 32 dp, minus
                // 40 dp, with integer division. For example, 1080 px at 3x density gives (1080 -
                // 96) / 10 = 98, then 98 * 7 = 686, then 686 - 120 = 566 px.
                tvTitle.setMaxWidth(((SysUtils.getWidth(mContext) - DensityUtils.dip2px(32f)) / 10) * 7 - DensityUtils.dip2px(40f));
                TextView tvInc = (TextView)holder1.getView( R.id.tv_increase);
                // When getHbcl() has a value, the text from FormatUtils.formatRateColor is set
                // here only if it contains '%'. Otherwise the cell shows a fixed string in the
                // fd_rise color.
                if (!StringUtils.isEmpty(item.getHbcl())) {
                    String val = FormatUtils.formatRateColor(tvInc, item.getHbcl());
                    if (val.contains("%")) {
                        SpannableString sp = new SpannableString(val);
                        // Shrinks the text from the first '%' to the end to 12 dp, so "+8.25%"
                        // gets the smaller size on the '%' alone.
                        sp.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(12f)), val.indexOf("%"), val.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        tvInc.setText(sp);
                    }
                } else {
                    tvInc.setTextColor(mContext.getResources().getColor(R.color.fd_rise));
                    tvInc.setText("新品首发");
                }
                // The tag is shown only when isIsqj() is true.
                holder1.setVisible(R.id.tv_tag, item.isIsqj());
                holder1.setText(R.id.tv_title, item.getJjjc());
                holder1.setText(R.id.tv_content, item.getHmdp());
                // Each row's click gives the base class this section's position and the Recommend
                // item.
                AdpSmSecurityHomeRcyView.this.setItemClick(holder1.itemView, position, item);
            }
        });
    }

}

/*
 * Shows a paged list of news items below a header that holds a horizontal tab strip and an image
 * banner, all filled from one list request. Lazy load, pull-to-refresh, scroll-to-end and tab
 * clicks all call loadData with a load type of 1, 2, 4 or 1, which sets pageIndex and issues the
 * request. Only the reply to the newest request reaches onRequestResult. That method builds the
 * tabs while autoSelectFirst is true, rebuilds the banner whenever banners arrive, then replaces
 * or appends the news rows. updateLoadState then decides on the empty view and whether more pages
 * may load, while tabCode and pageIndex are the shared state sent with every request.
 */
package com.evlavo.fund.simu.main.head;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.FragLazyLoad;
import com.evlavo.fund.base.a.CommonAdapter;
import com.evlavo.fund.base.a.ItemHolder;
import com.evlavo.fund.base.e.ActivityLauncher;
import com.evlavo.fund.base.g.DataFormatter;
import com.evlavo.fund.base.g.ImageLoader;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.base.widget.banner.BannerAdapter;
import com.evlavo.fund.base.widget.banner.BannerUtils;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.common.widget.SpaceItemDecoration;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmFundBannerItem;
import com.evlavo.fund.simu.entity.SmFundInfo;
import com.evlavo.fund.simu.entity.SmFundNewsItem;
import com.evlavo.fund.simu.entity.SmFundTabItem;
import com.evlavo.fund.simu.news.a.NewsAdapter;
import com.evlavo.lib.f.DataCallback;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.DisplayUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import html5.FragWebView;

import java.util.List;

/**
 * 头条 首页：新闻资讯
 *
 */
public class FragSmHeadNewsList extends FragLazyLoad implements SwipeRefreshLayout.OnRefreshListener,
        HbSwipeRefreshLayout.OnScrollLoadListener, DataCallback {
    /**
     * Rows requested per page; a reply shorter than this is treated as the last page in
     * updateLoadState.
     */
    public static final int    PAGE_SIZE = 20;
    @BindView(R.id.rl_empty)
    RelativeLayout      mEmptyRl;
    @BindView(R.id.layout_progress)
    RelativeLayout      mProgressRl;
    @BindView(R.id.hb_swip)
    HbSwipeRefreshLayout mSwipLayout;
    @BindView(R.id.lv_news)
    ListView            mNewsLv;
    private View        headerView;
    private CommonAdapter<SmFundTabItem> tabAdapter;
    private RecyclerView             tabRecyclerView;
    private View             bannerView;
    private HbBannerLayout   bannerLayout;
    private ViewPager        bannerPager;
    /**
     * Next page number to request: reset to 1 by every load type except 4 and advanced by one
     * after each successful reply, so a first load asks for page 1 and the following scroll load
     * for page 2.
     */
    private int              pageIndex = 1;
    /**
     * Row total reported by the server, parsed with 0 as the fallback and compared with the
     * adapter count in updateLoadState.
     */
    private int              totalCount;
    private NewsAdapter newsAdapter;
    private String   newsType  = "news";
    /**
     * Code of the selected tab, sent with each list request; it stays null until selectTab sets
     * it.
     */
    private String tabCode;
    private String   filter    = "";
    private int      pageSize  = PAGE_SIZE;
    /**
     * Stays true until position 0 of the tab strip is first bound and marked selected; while it is
     * true, each reply with tabs rebuilds the strip.
     */
    boolean autoSelectFirst =true;

    /**
     * Hides the empty view so it does not cover the list during the reload, then reloads from page
     * 1 as type 2.
     */
    @Override
    public void onRefresh() {
        ViewUtils.setVisibility(mEmptyRl, View.GONE);
        loadData(2);
    }

    @Override
    public void onLazyLoad() {
        loadData(1);
    }

    /**
     * Type of the latest load (1 first load or tab change, 2 pull refresh, 4 next page);
     * onRequestResult reads it to choose between appending and replacing.
     */
    private int loadType = 1;

    /**
     * Counts issued list requests; only the reply to the latest one is handled.
     */
    private int requestSeq;

    /**
     * Only the latest load type is kept, and replies to earlier requests are ignored.
     */
    private void loadData(int refreshType) {
        loadType = refreshType;
        // type 4 loads the next page, every other type starts again from the first page
        if (loadType != 4)
            pageIndex = 1;
        // Example: a scroll load takes seq 2, then a tab click takes seq 3 before the first reply
        // arrives; the seq 2 reply then fails the check below and is dropped, so old-tab rows are
        // not appended to the new tab.
        final int seq = ++requestSeq;
        // The 20 passed here is the handle type that onRequestResult checks before acting on a
        // reply.
        SimuRequests.requestNewsList(newsType, tabCode, filter, pageIndex + "", pageSize + "", 20, new DataCallback() {
            @Override
            public void onRequestResult(ResponseData<ResponseBean> response) {
                if (seq == requestSeq) {
                    FragSmHeadNewsList.this.onRequestResult(response);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_head_news;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mSwipLayout.setChildView(getActivity(), mNewsLv);
        mSwipLayout.setColorSchemeColors(getResources().getColor(R.color.fd_highlight));
        mSwipLayout.setOnRefreshListener(this);
        mSwipLayout.setOnScrollLoadListener(this);
        mSwipLayout.setPullRefushMode(true, true);
        headerView=getActivity().getLayoutInflater().inflate(R.layout.frag_sm_head_news_header,null);
        tabRecyclerView=(RecyclerView) headerView.findViewById(R.id.rc_view);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
        tabRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dipToPx(15), 0));
        // ListView before API 19 accepts header views only before setAdapter, so both
        // addHeaderView calls must stay ahead of the setAdapter call in initData; the tab strip is
        // the first header and the banner the second.
        mNewsLv.addHeaderView(headerView);
        bannerView = getActivity().getLayoutInflater().inflate(R.layout.lay_common_banner_viewerpager, null);
        mNewsLv.addHeaderView(bannerView);
        bannerLayout = (HbBannerLayout) bannerView.findViewById(R.id.lay_banner_home_adv);
        bannerLayout.setViewPagerMarginBottom();
        bannerPager = (ViewPager) bannerView.findViewById(R.id.vp_banner);

        mNewsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions include the two header views, and addHeaderView(View) stores null data
                // for them, so a header click yields null here and returns early, as does a news
                // item without a URL.
                SmFundNewsItem item = (SmFundNewsItem) parent.getItemAtPosition(position);
                if (item == null || StringUtils.isEmpty(item.getUrl()))
                    return;
                // Opens the item's URL in FragWebView hosted by AtyEmpty, passing the label and
                // the URL under the key IT_URL.
                ActivityLauncher.launch(FragSmHeadNewsList.this, AtyEmpty.class, FragWebView.class.getName(),
                        ActivityLauncher.buildArgs("资讯正文", "IT_URL", item.getUrl()), 0);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        newsAdapter = new NewsAdapter(getActivity(), null);
        mNewsLv.setAdapter(newsAdapter);

        // A 1 dip top padding with clipping turned off lets rows scroll through the padding
        // instead of being cut at it.
        mNewsLv.setClipToPadding(false);
        mNewsLv.setPadding(0, DisplayUtils.dipToPx(1), 0, 0);
        mNewsLv.setDividerHeight(0);
        // The progress view stays up until the first reply hides it.
        ViewUtils.setVisibility(mProgressRl, View.VISIBLE);
    }

    @Override
    public void onRequestResult(ResponseData<ResponseBean> response) {
        // A reply that arrives after the fragment has left its activity is dropped, because the
        // views and resources used below need that activity.
        if (getActivity() == null)
            return;
        if (response.mReqOpt.getHandleType() == 20) {
            // Both spinners are cleared before the success check, so a failed reply also ends the
            // progress and refresh states.
            ViewUtils.setVisibility(mProgressRl, View.GONE);
            mSwipLayout.finishRefresh();
            if (response.isSuccess() && response.mData != null) {
                SmFundInfo smFundInfo = (SmFundInfo) response.mData;
                totalCount = NumberUtils.parseInt(smFundInfo.getTotalCount(), 0);
                List<SmFundNewsItem> list = smFundInfo.getNewsList();
                List<SmFundTabItem> tabList = smFundInfo.getTabList();
                List<SmFundBannerItem> bannerList = smFundInfo.getBannerList();
                // Advanced only on success, so a failed scroll load asks for the same page again.
                pageIndex++;
                if(autoSelectFirst && !DataFormatter.isEmpty(tabList)){
                    initTabs(tabList);
                }
                // The banner is rebuilt on every reply that carries banners.
                if (!DataFormatter.isEmpty(bannerList)) {
                    initBanner(bannerList);
                }
                // Type 4 appends the page; every other type, and a type 4 reply that arrives while
                // the list is empty, replaces the rows.
                if (loadType == 4 && newsAdapter.getCount() != 0) {
                    newsAdapter.appendData(list, true, true);
                } else {
                    newsAdapter.setData(list, true);
                }
                updateLoadState(list);
            } else {
                // On failure the rows stay as they are, and passing null makes updateLoadState
                // stop further page loads.
                updateLoadState(null);
            }
        }
    }
    /***
     * 轮播图
     * @param list
     */
    private void initBanner(List<SmFundBannerItem> list) {
        // The first banner's image goes into a throwaway ImageView, and the override passes the
        // bitmap to BannerUtils.setBlurBackground for the banner's page view; the caller only
        // passes non-empty lists, so get(0) is in range.
        if(list.get(0)!=null&&!StringUtils.isEmpty(list.get(0).getImgUrl())){
            ImageLoader.display(list.get(0).getImgUrl(),new ImageView(getActivity()),new com.c.a.b.f.d_2(){
                @Override
                public void a(String imgUrl, View view, Bitmap bitmap) {
                    super.a(imgUrl, view, bitmap);
                    BannerUtils.setBlurBackground(getActivity(),bitmap,bannerLayout.getViewPage());
                }
            });
        }
        //只取4张图片
        if(list.size()>4){
            list = list.subList(0,4);
        }
        BannerAdapter<SmFundBannerItem> bannerAdapter = new BannerAdapter<SmFundBannerItem>(getActivity(),
                list, bannerPager) {

            @Override
            public BannerViewData createViewData(SmFundBannerItem item) {
                // Each banner maps to its image URL, link URL, an empty string and its title, in
                // that order.
                return new BannerViewData(item.getImgUrl(),item.getUrl(),"",item.getTitle());
            }

            @Override
            public void onItemClick(int index, SmFundBannerItem item) {
                Analytics.onEvent("73210");
            }

        };
        bannerLayout.setDotDrawable(R.drawable.xml_viewpager_adv_dot_white);
        // count is the size after trimming, so 1 to 4, because the caller never passes an empty
        // list.
        int count = 0;
        if(!DataFormatter.isEmpty(list)){
            count= list.size();
        }
        bannerLayout.setAdapter(bannerAdapter, count);
    }
    /**
     * tab
     * @param tabList
     */
    private void initTabs(final List<SmFundTabItem> tabList) {
        // Tab items keep their own selected flag, which bindItem, the click listener and selectTab
        // all read or write.
        tabAdapter = new CommonAdapter<SmFundTabItem>(getActivity(), R.layout.item_sm_head_news_name, tabList) {
            @Override
            protected void bindItem(ItemHolder holder, final SmFundTabItem item, int position) {
                final LinearLayout ll_content = (LinearLayout) holder.getView(R.id.ll_content);
                final TextView cb_title = (TextView) holder.getView(R.id.cb_title);
                // Each tab gets a third of the screen width less 60 dip; for example, a 1080 px
                // screen where 60 dip is 180 px gives 900 / 3 = 300 px per tab.
                DisplayMetrics dm =new DisplayMetrics();
                ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels-DisplayUtils.dipToPx(40+20);
                ll_content.getLayoutParams().width=width/3;
                ll_content.requestLayout();
                String tabItemName = item.getTabName();
                // The first bind of position 0 selects that tab and clears autoSelectFirst, so
                // later binds and later replies leave the selection alone.
                if(autoSelectFirst&&position==0){
                    item.setSelect(true);
                    autoSelectFirst =false;
                }

                if(StringUtils.isEmpty(tabItemName)){
                    holder.getView(R.id.cb_title).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.cb_title).setVisibility(View.VISIBLE);
                    holder.setText(R.id.cb_title,tabItemName);
                }
                if(item.isSelect()){
                    ll_content.setBackgroundResource(R.drawable.bg_sm_headline_tab_checked);
                    cb_title.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));
                }else{
                    ll_content.setBackgroundResource(R.drawable.bg_sm_headline_tab);
                    cb_title.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_title));
                }
                ll_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Highlights the clicked tab at once, and selectTab then sets the flags of
                        // all tabs and redraws the strip; a tab with an empty name keeps this
                        // highlight, but selectTab returns without reloading.
                        if(!item.isSelect()){
                            ll_content.setBackgroundResource(R.drawable.bg_sm_headline_tab_checked);
                            cb_title.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));
                            item.setSelect(true);
                        }
                        selectTab(item,tabList);
                    }
                });
            }
        };
        tabRecyclerView.setAdapter(tabAdapter);
    }

    private void updateLoadState(List<SmFundNewsItem> list) {
        // With no rows at all, the empty view is shown and further page loads are stopped.
        if (newsAdapter.getCount() == 0) {
            ViewUtils.setVisibility(mEmptyRl, View.VISIBLE);
            mSwipLayout.setNoMoreData();
        } else {
            ViewUtils.setVisibility(mEmptyRl, View.GONE);
            // A page shorter than pageSize is taken as the last; for example, 45 rows arriving as
            // 20, 20 and 5 stop further loads on the 5-row reply.
            if (list == null || list.size() < pageSize) {
                mSwipLayout.setNoMoreData();
            }
            // While fewer rows are shown than the server total, setPullRefushMode is called again
            // with the same arguments as in initView.
            if (newsAdapter.getCount() < totalCount) {
                mSwipLayout.setPullRefushMode(true, true);
            }
        }
    }

    @Override
    public void onScrollLoad(AbsListView view, int scrollState) {
        // Scroll-to-end requests the page at pageIndex without resetting it.
        loadData(4);
    }
    private void selectTab(SmFundTabItem tabItem,List<SmFundTabItem> list){
        if(tabItem==null||StringUtils.isEmpty(tabItem.getTabName())){
            return;
        }
        // Tabs are matched by name, not by identity, so tabs that share a name are all selected;
        // nameless tabs keep their current flag.
        for(SmFundTabItem item:list){
            if(item==null||StringUtils.isEmpty(item.getTabName())){
                continue;
            }
            if(tabItem.getTabName().equals(item.getTabName())){
                item.setSelect(true);
            }else {
                item.setSelect(false);
            }
        }
        tabAdapter.notifyDataSetChanged();
        // Stores the tab's code for this and later requests, then reloads from page 1 as type 1.
        tabCode =tabItem.getTabCode();
        pageIndex=1;
        loadData(1);
    }
}

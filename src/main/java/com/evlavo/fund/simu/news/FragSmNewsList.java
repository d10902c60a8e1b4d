/*
 * Shows a paged news list with pull-to-refresh, load-more and an optional image banner as the list
 * header. initViews inflates the banner header. initData restores the tab index and fund info from
 * the saved-state bundle, picks the tab code, builds at most four banner slides and requests the
 * first page. onRefresh and onLoadMore both go through loadNews, which stores the request kind in
 * reqType. onReqNetFinished reads reqType to decide whether a reply is appended or replaces the
 * rows. updateListState then either shows the empty layout or turns load-more off once a short
 * page arrives.
 */
package com.evlavo.fund.simu.news;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.banner.AbsBannerImgAdp;
import com.evlavo.fund.base.widget.banner.BannerUtils;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmFundBannerItem;
import com.evlavo.fund.simu.entity.SmFundInfo;
import com.evlavo.fund.simu.entity.SmFundNewsItem;
import com.evlavo.fund.simu.entity.SmFundTabItem;
import com.evlavo.fund.simu.news.adapter.NewsAdapter;
import com.evlavo.fund.user.UserCache;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 新闻列表界面
 *
 */
public class FragSmNewsList extends FragNewHbList implements IReqNetFinished {

    /**
     * Page size sent with every request; a reply with fewer rows than this is treated as the last
     * page in updateListState.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Next page to ask for. Every request other than load-more resets it to 1, and each successful
     * reply increments it, so after page one arrives it holds 2.
     */
    private int pageIndex = 1;
    private int pageSize = PAGE_SIZE;
    /**
     * Set only from the saved-state bundle in initData; while it is null, no tab code and no
     * banner are set up.
     */
    private SmFundInfo fundInfo;
    private List<SmFundTabItem> tabList;
    private List<SmFundBannerItem> bannerList;
    private NewsAdapter newsAdapter;
    private View bannerView;
    private ViewPager bannerPager;
    private HbBannerLayout bannerLayout;
    private String newsType = "news";
    /**
     * Code of the selected tab; stays null when there is no fund info or no tabs, and is then sent
     * as null in the request.
     */
    private String tabCode;
    private String extraCode = "";
    /**
     * Index into tabList read from "IT_ID"; it must be below the tab list size, or the lookup in
     * initData throws.
     */
    private int tabIndex = 0;
    /**
     * Kind of the latest request: 1 is the first load, 2 is refresh, 4 is load more;
     * onReqNetFinished uses it to choose between append and replace.
     */
    private int reqType = 1;

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        // The header is inflated without a parent and added to the list, so list positions include
        // it; onItemClick gets a null item for the header row.
        bannerView = getActivity().getLayoutInflater().inflate(R.layout.lay_common_banner_viewerpager, null);
        listView.addHeaderView(bannerView);
        bannerLayout = (HbBannerLayout) bannerView.findViewById(R.id.lay_banner_home_adv);
        bannerLayout.setDotLayout();
        bannerPager = (ViewPager) bannerView.findViewById(R.id.vp_banner);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Restored values: the tab index defaults to 0 when the bundle lacks "IT_ID".
        if (null != savedInstanceState) {
            tabIndex = savedInstanceState.getInt("IT_ID", 0);
            fundInfo = savedInstanceState.getParcelable("IT_ENTITY");
        }
        // The adapter starts without data; rows arrive only through onReqNetFinished.
        newsAdapter = new NewsAdapter(getActivity(), null);
        listView.setAdapter(newsAdapter);
        if (null != fundInfo) {
            tabList = fundInfo.getTabList();
            if (tabList != null && !tabList.isEmpty()) {
                tabCode = tabList.get(tabIndex).getTabCode();
            }
            bannerList = fundInfo.getBannerList();
            if (bannerList != null && !bannerList.isEmpty()) {
                List<SmFundBannerItem> list = new ArrayList<SmFundBannerItem>();
                // At most four banners are shown. With 6 banners, list is a subList view of
                // entries 0 to 3; with 3 banners, they are copied into a new list.
                if (bannerList.size() > 4) {
                    list = bannerList.subList(0, 4);
                } else {
                    list.addAll(bannerList);
                }
                bannerLayout.setDotImageRes(R.drawable.xml_viewpager_adv_dot_white);
                // sizes counts every slot in list, null entries included, while items below skips
                // nulls; sizes is what setAdapter receives.
                int sizes = list == null ? 0 : list.size();
                List<SmFundBannerItem> items = new ArrayList<SmFundBannerItem>();
                for (int i = 0; i < sizes; i++) {
                    if (list.get(i) != null) {
                        // Each non-null banner is copied into a fresh item with its title moved
                        // into desc, which getBannerInfo later uses as the caption.
                        SmFundBannerItem itemDatas = new SmFundBannerItem();
                        itemDatas.setDesc(list.get(i).getTitle());
                        itemDatas.setImgUrl(list.get(i).getImgUrl());
                        itemDatas.setUrl(list.get(i).getUrl());
                        items.add(itemDatas);
                    }
                }
                // The first slide's image is loaded into a throwaway ImageView only to get its
                // bitmap; on success the pager height is fitted to that bitmap.
                if (items.get(0) != null && !StringUtils.isEmpty(items.get(0).getImgUrl())){
                    ImageLoader.display(items.get(0).getImgUrl(), new ImageView(getActivity()), null ,new LoadCallback.LoadCallbackAdapter() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            BannerUtils.adjustPagerHeight(FragSmNewsList.this.getActivity(), bitmap, bannerLayout.getViewPage());
                        }
                    });
                }

                // Each item maps to BannerItem(image URL, link URL, empty string, desc). A click
                // only tracks an analytics event and does not open the item's URL.
                bannerLayout.setAdapter(new AbsBannerImgAdp<SmFundBannerItem>(getActivity(), items, bannerPager) {
                    @Override
                    public AbsBannerImgAdp<SmFundBannerItem>.BannerItem getBannerInfo(SmFundBannerItem entity) {
                        return new BannerItem(entity.getImgUrl(), entity.getUrl(), "", entity.getDesc());
                    }

                    @Override
                    public void onItemClick(int position, SmFundBannerItem item) {
                        AnalyticsHelper.trackEvent("73210");
                    }
                }, sizes);
            }
        }
        // 刷新列表-载入数据
        getExceptionLayout(true);
        // Kind 1 resets pageIndex to 1 and makes the reply replace any rows.
        loadNews(1);
    }

    @Override
    public void setupPullMode() {
        // Both modes are on; the gestures arrive in onRefresh and onLoadMore below.
        setRefreshMode(true, true);

    }

    private void loadNews(int reqType) {
        this.reqType = reqType;
        // Only load-more keeps the current page. After two pages pageIndex is 3, so load-more asks
        // for page 3, while refresh asks for page 1.
        if (reqType != 4) {
            pageIndex = 1;
        }
        // Sends an empty user number when no user is cached. Handle type 20 tags the reply, and
        // onReqNetFinished ignores replies with any other tag.
        SimuRequests.getOpinionList(UserCache.getUserInfo() == null ? "" : UserCache.getUserInfo().getHboneNo(), newsType, tabCode, extraCode, "", pageIndex + "", pageSize + "",
                20, this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Kind 2 restarts at page 1, and its reply replaces the rows.
        loadNews(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Kind 4 asks for pageIndex as it stands, and its reply is appended.
        loadNews(4);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Through the header-wrapped list this returns null for the banner header row, so tapping
        // the banner header navigates nowhere.
        SmFundNewsItem item = (SmFundNewsItem) parent.getItemAtPosition(position);
        if (null != item) {
            // 跳转详情界面 没有Hegui
            RouterHelper.navigate(this, "/web/FragWebView", BundleBuilder.buildArgs("\u8d44\u8baf\u6b63\u6587", "IT_URL", item.getUrl()), 0);
        }
    }
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> response) {
        // Replies that arrive after the fragment has left its activity are dropped, because the
        // view work below needs that activity.
        if (null == getActivity()) {
            return;
        }
        // Only replies tagged 20 by loadNews are handled.
        if (response.mReqOpt.getHandleType() == 20) {
            // On every tagged reply, success or not, both spinners stop and load-more is
            // re-enabled; updateListState may switch load-more off again.
            getExceptionLayout(false);
            refreshLayout.finishRefresh();
            refreshLayout.setLoadMoreFinished(false);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.finishLoadMore(100);
            if (response.isSuccess() && response.mData != null) {
                List<SmFundNewsItem> nslist = ((SmFundInfo) response.mData).getNewsList();
                // The page only advances on success, so a failed load-more asks for the same page
                // next time.
                pageIndex++;
                // Rows are appended only for a load-more into a non-empty adapter; otherwise they
                // replace the data, so a load-more into an empty list acts like a first load.
                if (reqType == 4 && newsAdapter.getCount() != 0){
                    newsAdapter.addItems(nslist, true, true);
                }else {
                    newsAdapter.setData(nslist, true);
                }
                updateListState(nslist);
            } else {
                // A failed reply passes null. An empty list then shows the empty layout, and a
                // filled list keeps its rows with load-more turned off.
                updateListState((List<SmFundNewsItem>) null);
            }
        }
    }

    private void updateListState(List<SmFundNewsItem> newslist) {
        // No rows at all: the empty layout is shown and load-more is disabled.
        if (newsAdapter.getCount() == 0) {
            showEmptyLayout(true, false, true, false, false);
            showEmptyInfo(0, getString(com.evlavo.fund.base.R.string.empty_no_data_style2),
                    "");
            refreshLayout.setLoadMoreFinished(true);
            refreshLayout.setEnableLoadMore(false);
        } else {
            ViewUtils.setVisibility(emptyLayout, View.GONE);
            // A short page ends paging. For example, 12 rows is fewer than 20, so load-more turns
            // off, while exactly 20 rows leave it on, so the next request may return nothing.
            if (newslist == null || newslist.size() < pageSize) {
                refreshLayout.setLoadMoreFinished(true);
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }
}

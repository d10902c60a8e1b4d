/*
 * Shows the theme sector screen: a vertical list of hot sectors on top and a three-column grid of
 * the other sectors below, both filled from one network request. initData shows a progress dialog
 * and sends the request, which pull-to-refresh sends again. onReqNetFinished fills the hot list
 * and sorts the grid sectors by their percentage value, highest first. With more than eleven grid
 * sectors, eleven plus a placeholder more tile are shown and the rest wait in moreSectors until
 * that tile is tapped. Tapping any sector opens its detail page.
 */
package com.evlavo.fund.board;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.evlavo.fund.DataRequester;
import com.evlavo.fund.R;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.core.AnalyticsEvent;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.entity.SectorItemArray;
import com.evlavo.fund.entity.ZtxjRecommendBean;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.widgets.LineGridView;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FragThemeFundList extends AbsHbFrag implements AdapterView.OnItemClickListener, IReqNetFinished {

    public static final int REQ_REFRESH = 1;
    /**
     * Sector code given to the placeholder tile; onItemClick tells it apart from real sectors by
     * this value.
     */
    public static final String MORE_CODE = "QQ";
    public static final int NUM_COLUMNS = 3;

    /**最多可以显示的格子数，多余的隐藏在更多里面*/
    public final int visibleLimit = 3 * 4 - 1;

    @BindView(R.id.gd_theme_fund)
    LineGridView mGdView;
    @BindView(R.id.lay_topic_contain)
    LinearLayout mTopicContain;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout mLayRefresh;
    @BindView(R.id.empty)
    TextView mEmptyView;
    private SectorAdapter adapter;

    /**
     * allSectors holds the sorted list, shownSectors what the grid adapter shows (possibly ending
     * in the more tile), moreSectors the overflow beyond visibleLimit; updateSectors rebuilds all
     * three on each non-empty response.
     */
    List<SectorItemArray> allSectors = new ArrayList<SectorItemArray>();
    List<SectorItemArray> moreSectors = new ArrayList<SectorItemArray>();
    List<SectorItemArray> shownSectors = new ArrayList<SectorItemArray>();
    /********************** BI *********************/
    private long startTime2 = System.currentTimeMillis();

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_sort) {
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_theme_fund_list;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在加载中...");
        // Shows the progress dialog; it is dismissed in onReqNetFinished, after the activity
        // check passes, or when the view is destroyed.
        getExceptionLayout(true);
        // The first request goes out at once; the refresh listener repeats the same request, and
        // onReqNetFinished stops the refresh spinner.
        requestThemeList();
        mLayRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestThemeList();
            }
        });
        mGdView.setNumColumns(NUM_COLUMNS);

        mGdView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // The sector comes from the tapped view's tag, which must be a
        // SectorAdapter.SectorViewHolder; views with any other tag are ignored.
        Object o = view.getTag();
        if (o instanceof SectorAdapter.SectorViewHolder) {
            SectorAdapter.SectorViewHolder sectorViewHolder = (SectorAdapter.SectorViewHolder) o;
            SectorItemArray sector = sectorViewHolder.sectorItem;
            if (StringUtils.isEqual((Object) sector.getSectorcode(), (Object) MORE_CODE)) {
                expandSectors();
            } else {
                openSectorDetail(sector);
            }
        }
    }

    /**展开更多内容*/
    private void expandSectors() {
        // Drops the trailing more tile before appending the overflow, so the tile is gone after
        // expansion; a new adapter is set, then the grid is resized for the larger count.
        shownSectors.remove(shownSectors.size() - 1);
        for (int i = 0; i < moreSectors.size(); i++) {
            shownSectors.add(moreSectors.get(i));
        }
        initAdapter(shownSectors);
        ViewUtils.resizeGridView(  mGdView, NUM_COLUMNS );
    }

    /**
     * The sector is put in a shared app map under a fixed key (a later open overwrites it), and
     * its code in the arguments under IT_ID, which the detail page reads.
     */
    private void openSectorDetail(SectorItemArray sector) {
        // The analytics label is the sector name, or empty when sector is null.
        GlobalApp.getApp().getAnalyticsHelper().trackEvent(getActivity(), AnalyticsEvent.EVENT_THEME_CLICK, "type", sector == null ? "" : sector.getSectorname());
        FundApp.getApp().getMapObj().put("IT_TNTENT_TEMP", sector);
        ActivityLauncher.launch(this, AtyEmpty.class, FragThemeFundDetail.class.getName(),
                ActivityLauncher.createArgs("主题详情", "IT_ID", sector == null ? null : sector.getSectorcode()), 0);
    }

    private void requestThemeList() {
        // REQ_REFRESH is the handle type that onReqNetFinished switches on.
        DataRequester.reqThemeSectors(REQ_REFRESH, new NetCallback(this, this));
    }

    ProgressDialog progressDialog;

    /**
     * Shows or hides the progress dialog created in initData, so it must not be called before
     * progressDialog is set.
     */
    protected void getExceptionLayout(boolean needProgressBar) {
        if (needProgressBar) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    private void setEmptyVisible(boolean visible) {
        mEmptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> resp) {
        // A response arriving after the fragment has left its activity is dropped without touching
        // any view.
        if (getActivity() == null) {
            return;
        }
        getExceptionLayout(false);
        switch (resp.mReqOpt.getHandleType()) {
            case REQ_REFRESH:
                mLayRefresh.setRefreshing(false);
                if (resp.isSuccess() && resp.mData != null) {
                    ZtxjRecommendBean recommendBean = (ZtxjRecommendBean) resp.mData;

                    // Hot and grid sectors are checked separately: if both are null or empty the
                    // response counts as an error, otherwise each non-empty part is rendered and
                    // an empty part leaves its earlier content in place.
                    boolean hotEmpty = recommendBean.gethotSectorItemArray() == null || recommendBean.gethotSectorItemArray().size() == 0;
                    boolean emptyRecommends = recommendBean.getsectorItemArray() == null || recommendBean.getsectorItemArray().size() == 0;
                    if (hotEmpty && emptyRecommends) {
                        showLoadError(true);
                    } else {
                        setEmptyVisible(false);
                        if (!hotEmpty) {
                            showTopSectors(recommendBean.gethotSectorItemArray());
                        }
                        if (!emptyRecommends) {
                            updateSectors(recommendBean.getsectorItemArray());
                            ViewUtils.resizeGridView(  mGdView, NUM_COLUMNS );
                        }
                    }
                } else {
                    showLoadError(false);
                }
                break;
        }
    }


    private void updateSectors(List<SectorItemArray> items) {
        shownSectors.clear();
        moreSectors.clear();
        allSectors.clear();
        // sortSectors removes and re-adds entries in the response's own list, and allSectors then
        // refers to that same list.
        allSectors = sortSectors(items);
        // Example: 15 sorted sectors give shownSectors = items 0..10 plus the more tile (12 cells,
        // four rows of three) and moreSectors = items 11..14; 11 or fewer are all shown with no
        // tile.
        if (allSectors.size() > visibleLimit) {
            for (int i = 0; i < allSectors.size(); i++) {

                if (i < visibleLimit) {
                    shownSectors.add(allSectors.get(i));
                    if (i == visibleLimit - 1) {
                        SectorItemArray sectorItemArray = new SectorItemArray();
                        sectorItemArray.setSectorcode(MORE_CODE);
                        shownSectors.add(sectorItemArray);
                    }
                } else {
                    moreSectors.add(allSectors.get(i));
                }
            }
        } else {
            shownSectors.addAll(allSectors);
        }
        initAdapter(shownSectors);
    }

    private void initAdapter(List<SectorItemArray> items) {
        adapter = new SectorAdapter(getActivity(), items);
        mGdView.setAdapter(adapter);
    }

    /**盈利排序*/
    private List<SectorItemArray> sortSectors(List<SectorItemArray> items) {
        List<SectorItemArray> emptyhbArray = new ArrayList<SectorItemArray>();
        // Walks backwards so removals do not shift unvisited indices; inserting at index 0 keeps
        // the entries with no value in their original order, and they are appended after the
        // sorted ones.
        for (int i = items.size() - 1; i >= 0; i--) {
            SectorItemArray sectorItemArray = items.get(i);
            if (StringUtils.isEmpty(sectorItemArray.getSectorhb())) {
                emptyhbArray.add(0, sectorItemArray);
                items.remove(sectorItemArray);
            }
        }
        // Orders by parsed percentage, highest first: a smaller lhs value returns 1 and moves lhs
        // after rhs, so "5.2%" comes before "1.3%".
        Collections.sort(items, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareHbValues((SectorItemArray) lhs, (SectorItemArray) rhs);
            }

            public int compareHbValues(SectorItemArray i1, SectorItemArray i2) {
                int ret = -1;
                String str1 = i1.getSectorhb();
                String str2 = i2.getSectorhb();
                float hb1 = parsePercent(str1);
                float hb2 = parsePercent(str2);
                if (hb1 < hb2) {
                    ret = 1;
                } else if (hb1 == hb2) {
                    if (hb2 < -100f) {
                        ret = -1;
                    } else {
                        ret = 0;
                    }
                }
                return ret;
            }
        });
        items.addAll(emptyhbArray);
        return items;
    }

    /**
     * Strips every percent sign and parses the rest: "12.5%" gives 12.5, an unparsable string
     * gives -1 and an empty one -1000.
     */
    private float parsePercent(String str) {
        float ret = -1;
        if (!StringUtils.isEmpty(str)) {
            str = str.replace("%", "");
            try {
                ret = Float.parseFloat(str);
            } catch (Exception e) {
                e.printStackTrace();
                ret = -1f;
            }
        } else {
            ret = -1000f;//empty 很小
        }
        return ret;
    }

    private void showTopSectors(List<SectorItemArray> topSectors) {
        mTopicContain.removeAllViews();
        View child;
        TextView tvSector;
        TextView tvHb;
        TextView tvDes;
        TextView tvHbType;
        ImageView ivIsHot;
        for (final SectorItemArray sector : topSectors) {
            // Falls back to the application context for inflation when the fragment has no
            // activity.
            child = getActivity() != null ? LayoutInflater.from(getActivity()).inflate(R.layout.item_themelist_top, null) : LayoutInflater
                    .from(GlobalApp.getApp()).inflate(R.layout.item_themelist_top, null);
            child.setMinimumHeight(DensityUtils.dp2px(82.0F));
            tvSector = (TextView) child.findViewById(R.id.tv_sectorname);
            tvHb = (TextView) child.findViewById(R.id.tv_incomevalue);
            tvDes = (TextView) child.findViewById(R.id.tv_description);
            tvHbType = (TextView) child.findViewById(R.id.tv_incometype);
            ivIsHot = (ImageView) child.findViewById(R.id.iv_isHot);
            tvSector.setText(sector.getSectorname());
            FormatUtils.setRateText(tvHb, sector.getSectorhb());
            tvDes.setText(sector.getSubtitle());
            tvHbType.setText("近一周");
            // The hot marker is shown only when the ishot value equals "1".
            ViewUtils.setVisibility(ivIsHot, StringUtils.isEqual((Object) "1", (Object) sector.getIshot()) ? View.VISIBLE : View.GONE);
            mTopicContain.addView(child);

            // Each row captures its own sector, so tapping it opens that sector's detail page the
            // same way the grid does.
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSectorDetail(sector);
                }
            });
        }

        scheduleScrollToTop();
    }

    private void scheduleScrollToTop() {

        // Removing the pending runnable first leaves at most one scroll queued, so several calls
        // within 100 ms scroll only once.
        FundApp.getApp().getHandler().removeCallbacks(scrollToTop);
        FundApp.getApp().getHandler().postDelayed(scrollToTop, 100);
    }

    Runnable scrollToTop = new Runnable() {
        @Override
        public void run() {
            /** 防崩溃*/
            try {
                // Expects the container's grandparent to be the page's ScrollView; any other
                // parent is left alone, and a null parent throws, which is caught and logged.
                ViewParent parent = mTopicContain.getParent().getParent();
                if (parent instanceof ScrollView) {
                    ((ScrollView) parent).scrollTo(0, 0);
                }
            } catch (Exception ex) {
                LogUtils.log(ex.getMessage());
            }
        }
    };

    private void showLoadError(boolean hude) {
        // The empty view appears only when the grid shows nothing yet; a failed refresh keeps
        // existing sectors visible, and the failure message is shown either way.
        if (shownSectors.isEmpty()) {
            setEmptyVisible(true);
        }

        showMessage("接口访问失败", false);
    }

    /********************** BI统计 使用*******************/
    @Override
    public boolean onPageEnd(boolean isClick) {
        // Reports the time since startTime2, which is set when the fragment object is created, not
        // when the page becomes visible.
        GlobalApp.getApp().getAnalyticsHelper().trackPageDuration(AnalyticsEvent.EVENT_THEME_PAGE_STAY, startTime2);
        return super.onPageEnd(isClick);

    }
}

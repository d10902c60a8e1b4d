/*
 * Fragment listing a fund's historical net values page by page, with a header popup that switches
 * the value column between two kinds. requestPage fetches through
 * CommonRequests.getHistoryFundNetValue using the shared pageNo and pageSize, and records
 * requestType so onReqNetFinished knows whether to append (type 4, next page) or replace (types 1
 * and 2). A successful reply advances pageNo and marks the end of data when a page comes back
 * short. The popup sets the adapter's net value type and redraws the rows.
 */
package com.evlavo.fund.simu.archive.hisnav;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.wireless.entity.protobuf.HistoryFundNetValueOfPageProtos;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * <p>FragSmHistoryNetworthList
 * <p>Package com.evlavo.fund.simu.archive.hisnav
 * <p><p>
 *
 */
public class FragSmHistoryNetworthList extends FragNewHbList implements AdapterView.OnItemClickListener, IReqNetFinished {

    private HistoryNetWorthAdapter adapter = null;
    private NetWorthBean netWorth = null;
    /**
     * requestType is the kind of the last request sent; pageNo is the next page to fetch, starting
     * at 1; pageSize is the rows asked for per page and the threshold for spotting the last page.
     */
    private int requestType, pageNo = 1, pageSize = 25;
    private static final int HANDLE_TYPE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_networth_list_head_layout;
    }

    @BindView(R.id.tv_sm_hint)
    TextView mTvSmHint;
    @BindView(R.id.tv_net_value)
    TextView mTvNetValue;
    @BindView(R.id.lay_list_header)
    View headerLayout;

    @Override
    protected void initData(Bundle bundle) {
        if (null != bundle) {
            netWorth = (NetWorthBean) bundle.getSerializable("IT_STATUS");
            //如果最小单位大于1，就提示
            float bzdw = NumberUtils.parseGroupedFloat(netWorth.getDanWei(), 0.0F);
            if (bzdw > 1) {
                ViewUtils.setVisibilityIfChanged(mTvSmHint,View.VISIBLE);
                Drawable dwaable = getResources().getDrawable(R.drawable.icon_tips_new);
                // A Drawable starts with empty bounds, so without setBounds the ImageSpan would
                // draw nothing; the intrinsic size keeps the icon at its natural size.
                dwaable.setBounds(0,0,dwaable.getIntrinsicWidth(),dwaable.getIntrinsicHeight());
                // Built from the text already in the view, so the layout's hint text needs a first
                // character for the icon to replace.
                SpannableString ss = new SpannableString(mTvSmHint.getText());
                ss.setSpan(new ImageSpan(dwaable),0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//用图标替换第一个字符
                mTvSmHint.setText(ss);

            } else {
                ViewUtils.setVisibilityIfChanged(mTvSmHint,View.GONE);
            }
        }
        // Type 1 is the initial load, the only type that also calls getExceptionLayout(true).
        requestPage(1);//请求数据
        reportPageView();//页面统计
    }


    @Override
    public void onRefresh() {
        setRefreshMode(true, true);
    }

    @Override
    protected void initViews(View view, Bundle bundle) {
        super.initViews(view, bundle);
        headerLayout.setVisibility(View.GONE);
        listView.setDivider(null);
        listView.setFooterDividersEnabled(true);
        listView.setSelector(new ColorDrawable(0));
        // The adapter is created once and kept when the view is rebuilt, so loaded rows stay until
        // replaced.
        if (adapter == null) {
            adapter = new HistoryNetWorthAdapter(getActivity());
        }
        listView.setAdapter(adapter);
    }

    private void requestPage(int type) {
        // Stored so onReqNetFinished can tell a next-page reply from a fresh load.
        requestType = type;
        // Any type other than 4 starts over at page 1; e.g. a retry (type 2) resets pageNo but
        // does not call getExceptionLayout(true).
        if (type != 4) {//不是下一页
            pageNo = 1;
            if (type == 1) {
                getExceptionLayout(true);
            }
        }
        // The page number and size are sent as strings, along with the fund code from netWorth.
        CommonRequests.getHistoryFundNetValue(netWorth.getJjdm(), "1", ""+pageNo, ""+pageSize, HANDLE_TYPE, this);
    }


    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // A reply arriving after the activity is gone or finishing is dropped before any view is
        // touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getExceptionLayout(false);
        refreshLayout.finishRefresh();
        // Both finish calls run for every reply, whichever request started it; load-more is
        // finished with the success flag.
        refreshLayout.finishLoadMore(result.isSuccess());
                if (result.isSuccess()) {
            List<HistoryFundNetValueOfPageProtos.Info> infoList = ((HistoryFundNetValueOfPageProtos.HistoryFundNetValueOfPage) result.mData).getInfoList();
            // Rows are appended only for a next-page reply when rows already exist; an empty
            // adapter is filled with setData instead.
            if (requestType == 4 && adapter.getCount() != 0) {
                adapter.addItems(infoList, true);
            } else {
                adapter.setData(infoList, true);
            }
            // Advanced after every success, so after the first page pageNo is 2 and the next
            // onLoadMore asks for page 2.
            pageNo++;
            // A short or missing page means the end: with pageSize 25 a reply of 18 rows sets
            // no-more-data, while exactly 25 leaves loading on and the next request may bring 0
            // rows.
            if (infoList == null || infoList.size() < pageSize) {
                //没有更多了
                refreshLayout.setNoMoreData(true);
            }
            // Checked on the adapter total, so an empty next page does not show the empty view
            // while earlier rows exist.
            if (adapter.getCount() == 0) {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
    }

    @Override
    public boolean onTagChanged(int tabPre, int tabCur) {
        if (isVisible()) {
            // Reloads through autoRefresh only when coming from a tab above 1 to tab 1 or lower
            // with nothing loaded yet.
            if (tabPre > 1 && tabCur <= 1 && adapter.isEmpty()) {
                refreshLayout.autoRefresh();
            }
            return true;
        } else {
            return super.onTagChanged(tabPre, tabCur);
        }
    }

    public void onRetryLoad() {
        // A retry restarts at page 1 with type 2, so its reply replaces the rows.
        requestPage(2);
    }

    @Override
    public void onLoadMore() {
        // Next page uses type 4 with the current pageNo.
        requestPage(4);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Clicks on lay_net_value open the popup anchored to mTvNetValue; every click is also
        // passed on to the superclass.
        if (v.getId() == R.id.lay_net_value) {
            showNetValuePopup(mTvNetValue);
        }
        return super.onXmlBtClick(v);
    }

    private PopupNetValue popup = null;

    private void showNetValuePopup(View view) {
        List<String> mList = new ArrayList<>();
        mList.add("累计净值");
        mList.add("复权净值");
        int type = adapter.getNetValueType();
        FragmentActivity mactivity = getActivity();
        // The popup is 20dp wider than the anchor and shifted 10dp left, centring it: at density 2
        // an anchor of 100px gives a 140px window offset 20px left.
        int windowWidth = DensityUtils.dpToPx(20.0F) + view.getWidth();
        popup = new PopupNetValue(mactivity, mList, type, windowWidth,
                position -> {
                    if (popup == null) return;
                    popup.dismiss();
                    Drawable arrowDown = getResources().getDrawable(R.drawable.arrow_down_full);
                    mTvNetValue.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowDown, null);
                    // type is captured when the popup opens; picking that same entry again only
                    // closes the popup and restores the down arrow.
                    if (type == position) return;
                    mTvNetValue.setText(mList.get(position));
                    // Position 0 selects type 0 and any other position type 1; applyNetValueType
                    // also sets the label from string resources.
                    applyNetValueType(position);
                });
        int xpadding = DensityUtils.dpToPx(-10.0F);
        popup.showAsDropDown(view, xpadding, 0, Gravity.BOTTOM);
        // The arrow points up while the popup is open and is set back to arrow_down_full in the
        // selection callback.
        Drawable arrowUp = getResources().getDrawable(R.drawable.arrow_up);
        mTvNetValue.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowUp, null);
    }

    private void applyNetValueType(int type) {
        String name_all = getResources().getString(R.string.net_value_all);
        String name_rehab = getResources().getString(R.string.net_value_rehabilitation);

        if (type == 0) {
            mTvNetValue.setText(name_all);
            adapter.setNetValueType(0);
        } else {
            mTvNetValue.setText(name_rehab);
            adapter.setNetValueType(1);
        }
        // The adapter redraws so every visible row shows the newly chosen kind of value.
        adapter.notifyDataSetChanged();
    }

    private void reportPageView() {
        AnalyticsHelper.trackPage(getActivity(), "FragNetWorthDividTab_netWorth");
    }

    public boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override
    public void loadData() {
        // The first flag comes from isPullToRefreshEnabled, false here; onRefresh instead passes
        // true for both.
        setRefreshMode(isPullToRefreshEnabled(), true);
    }
}

/*
 * Lists every report for one fund. initData reads the fund code from the "IT_ID" argument and, if
 * the current user has an hbone number, requests product reports for that code. onReqNetFinished
 * hides the progress view, titles the hosting screen with the first group's fund name and fills
 * the adapter with that group's reports. Tapping a row opens its URL, and the response is matched
 * by HANDLE_TYPE_REPORT, the same tag passed with the request.
 */
package com.evlavo.fund.simu.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.UrlOpener;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmProdReportBody;
import com.evlavo.fund.simu.entity.SmProdReportGroup;
import com.evlavo.fund.simu.entity.SmProdReportItem;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class FragSmProdReportAllList extends FragNewHbList implements IReqNetFinished {
    private static final int HANDLE_TYPE_REPORT = 1;

    private SmProdReportAdapter adapter;

    @Override
    public void loadData() {
        setRefreshMode(false, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        listView.setDividerHeight(1);
        // The adapter is created once and reused if the view is rebuilt, so items already loaded
        // carry over to the new ListView.
        if (adapter == null) {
            adapter = new SmProdReportAdapter(getActivity(), null);
        }
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            String fundCode = bundle.getString("IT_ID");
            // With an empty hbone number no request is made and the progress view is never shown,
            // so the list stays empty.
            String hboneNo = UserCache.getCurrentUser().getHboneNo();
            if (!StringUtils.isEmpty(hboneNo)) {
                // Shows the progress view until the response arrives; onReqNetFinished hides it.
                getExceptionLayout(true);
                SimuRequests.getProductReport(hboneNo, "2", fundCode,
                        null,HANDLE_TYPE_REPORT, this);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        SmProdReportItem item = (SmProdReportItem) parent.getItemAtPosition(position);
        if (item != null && !StringUtils.isEmpty(item.getUrl())) {
            UrlOpener.open(item.getUrl(), item.getTitle(), true);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // A response that arrives after the activity is gone or finishing is dropped before any
        // view is touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        dismissException();
        getExceptionLayout(false);

        if (result.mReqOpt.getHandleType() == HANDLE_TYPE_REPORT) {
            if(result.isSuccess() && result.mData != null){
                SmProdReportBody body = (SmProdReportBody) result.mData;
                List<SmProdReportGroup> groupList = body.getDataArray();
                if (!FormatUtils.isEmpty(groupList)){
                    // Only the first group is shown and any further groups are ignored; the cast
                    // on the next line assumes the host activity is an AtyEmpty and throws
                    // otherwise.
                    SmProdReportGroup group = groupList.get(0);
                    ((AtyEmpty)getActivity()).setToolbarTitle(group.getFundName());
                    // An empty report list leaves the adapter unchanged and does not show the
                    // empty view.
                    if (!FormatUtils.isEmpty(group.getReportArray())){
                        adapter.setItems(group.getReportArray(), true);
                    }
                }else {
                    showEmptyView();
                }
            }else {
                showEmptyView();
            }
        }

    }
}

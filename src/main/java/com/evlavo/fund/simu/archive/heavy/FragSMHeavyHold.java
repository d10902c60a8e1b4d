/*
 * Fragment listing top stock holdings in an expandable list, one group per dated holdings item.
 * initData attaches the adapter and, when the arguments carry a non-empty IT_FROM, shows a loading
 * message and sends SimuRequests.getHoldStock tagged with HANDLE_TYPE. onReqNetFinished then
 * either fills the adapter and opens the first group, or shows the empty text in place of the
 * list; on failure the error is also passed to HandleErrorMgr.handTradeErr.
 */
package com.evlavo.fund.simu.archive.heavy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.common.proto.SimuHoldStockProto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * <p>
 * <p>FragSMHeavyHold
 * <p> 重仓股票
 * <p><p>
 *
 */
public class FragSMHeavyHold extends AbsHbFrag implements IReqNetFinished {

    /**
     * Tag for the holdings request; responses with a different handle type are ignored.
     */
    private static final int HANDLE_TYPE = 1;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.exp_list)
    ExpandableListView expList;
    private HeavyHoldAdapter adapter ;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_heavy_hold_layout;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        expList.setGroupIndicator(null);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The adapter is created once with no data and reused if initData runs again, so earlier
        // rows stay until the next response replaces them.
        if (adapter == null) adapter = new HeavyHoldAdapter(getActivity(),null);
        expList.setAdapter(adapter);
        if (bundle!=null){
            String itFrom = bundle.getString("IT_FROM");
            // Without a non-empty IT_FROM no request is sent and no loading message is shown.
            if (!TextUtils.isEmpty(itFrom)){
                showLoadingMsg("正在请求",false,false);
                SimuRequests.getHoldStock(itFrom,HANDLE_TYPE,this);
            }
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (result.mReqOpt.getHandleType()==HANDLE_TYPE){
            showLoadingDialog(null,0);
            // A success carrying null data falls to the failure branch below.
            if (result.isSuccess() && result.mData!=null){
                SimuHoldStockProto.SimuHoldStockProtoInfo mData = (SimuHoldStockProto.SimuHoldStockProtoInfo) result.mData;
                List<SimuHoldStockProto.SimuHoldStockDateProtoItem> dataArrayList = mData.getDataArrayList();
                // An empty response is not an error: the empty text is shown without calling the
                // error handler.
                if (dataArrayList.size()==0){
                    ViewUtils.setVisibilityIfChanged(tvEmpty, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(expList, View.GONE);
                }else {
                    ViewUtils.setVisibilityIfChanged(tvEmpty, View.GONE);
                    ViewUtils.setVisibilityIfChanged(expList, View.VISIBLE);
                    adapter.setData(dataArrayList);
                    // The first group is expanded so its stocks are visible without a tap; this
                    // only runs when there is at least one group.
                    expList.expandGroup(0);
                }
            }else {
                ViewUtils.setVisibilityIfChanged(tvEmpty, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(expList, View.GONE);
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
        }
    }
}

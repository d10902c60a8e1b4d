/*
 * Shows the result of a one-click group buy, with one list row per fund. initData reads the
 * arguments, and then a TaskRunner job walks the fund list, sets each entity's discount value from
 * the buy results and trade statuses, and posts the pending count to uiHandler. On the UI thread
 * that handler writes the summary text, fills the adapter and, unless SAVE_FLAG was set, offers to
 * save the group. Back and the submit and upgrade buttons finish the activity with RESULT_OK,
 * reporting whether saving was chosen and whether to open the level page.
 */
package com.evlavo.fund.group.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.base.utils.TaskRunner;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.entity.BuyFundResult;
import com.evlavo.fund.entity.GroupBuyEntity;
import com.evlavo.fund.entity.TradeBuyStatus;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.GlobalEvents;
import com.evlavo.lib.compont.SafeHandler;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class FragOneClickBuyResult extends AbsHbFrag {


    /**
     * 返回码 	RESULT_OK
     */
    public static final int RESULT_OK_CODE = Activity.RESULT_OK;
    /**
     * 调用标识:CALLBACK_TO_KEY
     */
    public final static String CALLBACK_TO_KEY = "callbackTo";
    /**
     * 是否跳转等级页面
     */
    public final static String GOTO_LEVEL_PAGE_KEY = "gotoLevelPage";
    /**
     * 购买状态
     */
    public final static String BUY_STATUS_KEY = "buyStatus";

    private ListView fundListView;
    private TextView tvResultDesc;

    private OneClickBuyListAdapter adapter;
    /**
     * Read from SAVE_FLAG; when it is true, the save-group dialog is skipped.
     */
    private boolean saveFlag;
    private ArrayList<GroupBuyEntity> groupEntities;
    /**
     * Buy results are keyed by fund code and trade statuses by contract number, matching the
     * lookups in updateDiscounts.
     */
    private HashMap<String, BuyFundResult> buyResults;
    private HashMap<String, TradeBuyStatus> tradeStatuses;
    /**
     * True when no WrapException came under IT_STATUS, and only then are the per-fund results
     * consulted.
     */
    private boolean statusMissing;
    /**
     * Set only by the save dialog's tag-3 button, and reported as buyStatus.
     */
    private boolean saveChosen = false;
    /**
     * Counts funds whose trade status is neither 1 nor 8, and updateDiscounts returns it.
     */
    int pendingCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_one_click_buy_result_layout;
    }

    @Override
    protected void initViews(View layoutView, Bundle bundle) {
        tvResultDesc = (TextView) layoutView.findViewById(R.id.tv_result_desc);
        fundListView = (ListView) layoutView.findViewById(R.id.lv_con_group_fund);
        fundListView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle bundle) {
        parseResultArguments(bundle);
        if (adapter == null) {
            adapter = new OneClickBuyListAdapter(getActivity(), null);
        }
        fundListView.setAdapter(adapter);
        // updateDiscounts runs off the UI thread and only changes the entities; all view work
        // waits for message 100 on uiHandler.
        TaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                int count = updateDiscounts();
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = count;
                uiHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Handles only message 100, whose arg1 is the count from updateDiscounts. The list data is set
     * after the entities were updated, so the rows see their discount values.
     */
    private SafeHandler uiHandler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 100) {
                int count = msg.arg1;
                tvResultDesc.setText(count + "笔基金申购购买成功");
                adapter.setData(groupEntities, true);
                ViewUtils.getListViewHeight(fundListView);
                if (!saveFlag) {
                    showSaveDialog();
                }
            }
            return false;
        }
    });

    private void parseResultArguments(Bundle bundle) {
        saveFlag = bundle.getBoolean("SAVE_FLAG", false);
        // Key names carry other types here than in FragGroupBuyResult: IT_STATUS holds the
        // exception and IT_FROM the buy-result map.
        groupEntities = (ArrayList<GroupBuyEntity>) bundle.getSerializable("IT_ID");
        tradeStatuses = (HashMap<String, TradeBuyStatus>) bundle.getSerializable("IT_ENTITY");
        buyResults = (HashMap<String, BuyFundResult>) bundle.getSerializable("IT_FROM");
        WrapException e = (WrapException) bundle.getSerializable("IT_STATUS");
        // With no exception, a new user is marked as having traded and global event 256 is
        // dispatched.
        if (e == null) {
            statusMissing = true;
            if (LoginInfoManager.isNewUser()) {
                //交易成功后才标识用户为非新用户
                GlobalApp.getApp().getsF().edit().putBoolean("newUserHasTradeHistory", true).commit();
            }
            GlobalEvents.getInstance(null).dispatch(256, new Bundle());
        }
    }

    /**
     * Returns the pending count and sets a discount value on each entity. When no exception came,
     * three cases give 1.0: no buy-result map, no result for the fund, or no status for the
     * contract. A contract with no error code or "0000" but no status map gives -1.0. A missing
     * contract or any other error code gives -2.0. A status other than 1 or 8 gives 0.0. When an
     * exception came, every entity gets 1.0.
     */
    private int updateDiscounts() {
        // A null list gives zero iterations and a count of zero.
        int count = groupEntities == null ? 0 : groupEntities.size();
        for (int i = 0; i < count; i++) {
            GroupBuyEntity temGroupBuyEntity = groupEntities.get(i);
            if (!statusMissing) {
                temGroupBuyEntity.setDiscount(1.0);
            } else {
                if (null != buyResults) {
                    String fundCode = temGroupBuyEntity.getFundCode();
                    BuyFundResult buyFundResult = buyResults.get(fundCode);
                    if (null != buyFundResult) {
                        // 是否有合同号和错误码
                        String contractNo = buyFundResult.getContractNo();
                        // For example, contract "C1" with error code "0000" passes, while the same
                        // contract with error code "E01" takes the -2.0 branch.
                        if (!TextUtils.isEmpty(buyFundResult.getContractNo()) &&
                                (TextUtils.isEmpty(buyFundResult.getErrorCode()) || "0000".equals(buyFundResult.getErrorCode()))) {
                            if (null != tradeStatuses) {
                                // 合同号获取的状态
                                TradeBuyStatus tradeBuyStatus = tradeStatuses.get(contractNo);
                                if (null != tradeBuyStatus) {
                                    // A null or non-numeric status counts as unknown;
                                    // statuses 1 and 8 count as finished.
                                    float status = FormatUtils.parseFloatSafe(tradeBuyStatus.getTradeStatus(), 1);
                                    // For example, status "2" parses to 2.0, so the entity gets
                                    // 0.0 and pendingCount rises by one, while "8" gives 1.0.
                                    if (status == 1 || status == 8) {
                                        temGroupBuyEntity.setDiscount(1.0);
                                    } else {
                                        temGroupBuyEntity.setDiscount(0.0);
                                        pendingCount++;
                                    }
                                } else {
                                    // 查询为null
                                    temGroupBuyEntity.setDiscount(1.0);
                                }
                            } else {
                                // 交易查询返回失败
                                temGroupBuyEntity.setDiscount(-1.0);
                            }
                        } else {
                            // 没有合同号或有错误码
                            temGroupBuyEntity.setDiscount(-2.0);
                        }
                    } else {
                        // 当前基金无购买结果
                        temGroupBuyEntity.setDiscount(1.0);
                    }
                } else {
                    // 购买列表返回失败
                    temGroupBuyEntity.setDiscount(1.0);
                }
            }
        }
        return pendingCount;
    }

    @Override
    public boolean onBackPressed(boolean fromKey) {
        finishWithResult(false);
        return true;
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Every click is logged before dispatch, and tv_scan is matched but does nothing here.
        GlobalApp.getApp().getAnalyticsHelper().onEvent(getActivity(), AnalyticsEvents.CLICK_BUY_RESULT, "type", "成功购买组合");
        int vid = v.getId();
        if (vid == R.id.tv_submit) {
            finishWithResult(false);
        } else if (vid == R.id.tv_scan) {

        } else if (vid == R.id.tv_result_record_hint) {
            H5Navigator.startPage(this, "TI_HBFD_TRADE_RECORD", null, null);

        } else if (vid == R.id.lay_upgrade) {
            finishWithResult(true);
        }
        // The superclass is consulted even after a handled click.
        return super.onXmlBtClick(v);
    }

    private void finishWithResult(boolean gotoLevelPage) {
        Intent intent = new Intent();
        // buyStatus is true only after the save dialog's tag-3 button, and gotoLevelPage is true
        // only from the upgrade button.
        if (saveChosen) {
            intent.putExtra(BUY_STATUS_KEY, true);
        } else {
            intent.putExtra(BUY_STATUS_KEY, false);
        }
        intent.putExtra(GOTO_LEVEL_PAGE_KEY, gotoLevelPage);
        getActivity().setResult(RESULT_OK_CODE, intent);
        getActivity().finish();
    }

    private void showSaveDialog() {
        DialogManager.OnButtonClickListener btlistener = new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int id, int tag) {
                // Other tags, and cancelling by touching outside or pressing back, leave the
                // result page open.
                if (tag == 3) {
                    saveChosen = true;
                    finishWithResult(false);
                }
            }
        };
        new DialogManager(btlistener).showDialog(getActivity(),
                new DialogManager.Builder("取消", "保存", "保存组合", "保存组合,方便查看收益")
                        .setCancelable(true).setCanceledOnTouchOutside(true), 0);
    }
}

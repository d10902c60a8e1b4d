/*
 * Lets the user spread 100 percent across at most 20 funds and submit that split as a custom
 * portfolio. initData reads a cached fund list and requests trade info for all its codes.
 * bindTradeInfo then builds the row list, with funds that cannot be bought placed last. Rows
 * change the shared totalPercent and selectedCount fields through checkbox clicks and seek bars
 * rounded to steps of 5. submit accepts only a total of exactly 100, builds the upload JSON and
 * sends the create request, and success opens the analysis page. Coming back from that page with
 * RESULT_FUND_CHANGED restores the selection from uploadList.
 */
package com.evlavo.fund.group.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.GsonUtils;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.FundClassTypes.FundType2;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.callback.OnDataChangedListener;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.fund.common.proto.MultiTradeInfoProto;
import com.evlavo.fund.entity.FundInfo;
import com.evlavo.fund.entity.UploadFundInfo;
import com.evlavo.fund.group.adapter.BaseAdpColor;
import com.evlavo.dialog.LoadingDialog;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.NetUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 创建分析组合。
 */
public class FragCreateGroup extends AbsHbFrag implements IReqNetFinished {

    /**
     * Handle types sent with each request and read back in onReqNetFinished to tell the trade-info
     * response from the create response.
     */
    public static final int REQ_FUND_INFO = 1;
    public static final int REQ_CREATE_GROUP = 2;

    /**
     * Result codes onActivityResult branches on when the analysis page, opened with REQ_DEFAULT,
     * returns.
     */
    public static final int RESULT_LOGIN = 101;
    public static final int RESULT_FUND_CHANGED = 102;
    public static final int REQ_DEFAULT = 1;

    /**
     * Rows shown by the adapter: buyable funds first, then funds that cannot be bought. Each
     * FundInfo holds its own percent, checked and shown state.
     */
    private List<FundInfo> fundInfoList;

    @BindView(R.id.lay_nums_tips)
    RelativeLayout layNumsTips;
    @BindView(R.id.tv_fund_nums)
    TextView tvFundNums;
    @BindView(R.id.content_view)
    View contentView;
    @BindView(R.id.network_error_view)
    View netErrorView;
    @BindView(R.id.request_error_view)
    View requestErrorView;

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Funds read from the cache in initData; their codes form the trade-info request, and their
     * type and name feed bindTradeInfo.
     */
    private List<NetWorthBean> netWorthList;

    private AdpCreateGroup adapter;
    /**
     * Sum of the percents of checked rows, kept up to date by the seek bar and click handlers;
     * submit goes ahead only when it is exactly 100.
     */
    private int totalPercent;
    /**
     * Number of checked rows; the click handler stops it at maxFundCount and refreshSelectedCount
     * displays it.
     */
    private int selectedCount;
    /**
     * Set when the analysis page returns RESULT_FUND_CHANGED; while set, back and cancel reopen
     * the analysis instead of closing.
     */
    private boolean modified;

    public static final int RESULT_RETURN_DETAIL = 103;

    private LoadingDialog loadingDialog;
    /**
     * JSON of code and percent pairs last built by submit; gotoAnalysis will not go on while this
     * is empty.
     */
    private String diyParam;
    /**
     * Response of the create request, handed to the analysis page through the cache.
     */
    private CompositeProto.CompositeProtoInfo compositeInfo;

    public FragCreateGroup() {
        netWorthList = null;
        adapter = null;
        diyParam = null;
        uploadList = null;
        totalPercent = 0;
        selectedCount = 0;
        compositeInfo = null;
    }

    @Override
    public boolean onXmlBtClick(View v) {
        switch (v.getId()) {
            case R.id.tv_net_setting:
                NetUtils.openWifiSettings(getActivity());
                break;
            // With no change since returning from analysis, cancel closes the activity with
            // RESULT_OK; otherwise it reopens the analysis page with the saved diyParam.
            case R.id.btn_cancle:
                if (!modified) {
                    //直接返回
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } else {
                    //查看组合分析报告,参数在diyParam
                    gotoAnalysis();
                }
                break;
            case R.id.btn_sure:
                submit();
                break;

            // Shows an info dialog advising at most 20 funds, each at 5 percent or more.
            case R.id.lay2:
                DialogManager dialogManager = new DialogManager();
                dialogManager.showDialog(getContext(), new DialogManager.Builder("我知道了", "",
                        "", "自建基金组合，其目的在于分散风险，实现资产长期的保值增值。示例理财根据基金投资数据分析，自建组合的基金数量在20只以内，每只基金占比5%以上为宜。"), 0);
                break;
        }
        // Every click is still passed on to the base class after it is handled here.
        return super.onXmlBtClick(v);
    }

    private void submit() {
        // Checks run in order: total of exactly 100, then network, then a non-empty payload. Each
        // failure shows a tip or an error view and stops.
        if (totalPercent != 100) {
            showTips("请调整配置，各基金占比之和为100%方可创建组合", false);
        } else {
            if (FundApp.getApp().netError()) {
                showNetError2();
            } else {
                // Kept in diyParam so the analysis page and a later cancel or back can reuse the
                // same payload.
                this.diyParam = buildUploadJson(fundInfoList);
                if (!TextUtils.isEmpty(this.diyParam)) {
                    loadFundInfo(REQ_CREATE_GROUP, diyParam);
                } else {
                    showRequestError();
                }
            }
        }
    }

    /**
     * upload param list
     */
    private List<UploadFundInfo> uploadList;

    /**
     * Rebuilds uploadList from rows whose percent is above zero, so zero rows are dropped. Returns
     * its JSON, or an empty string when nothing qualifies or the list is null. Example: A at 60, B
     * at 40 and C at 0 give two entries, A with "60" and B with "40". restoreSelections reads
     * uploadList later.
     */
    private String buildUploadJson(List<FundInfo> fundInfoList) {
        uploadList = new ArrayList<>();
        if (null != fundInfoList && fundInfoList.size() > 0) {
            for (FundInfo jjxqBean : fundInfoList) {
                if (jjxqBean.getPercent() > 0) {
                    uploadList.add(new UploadFundInfo(jjxqBean.getJjdm(), String.valueOf(jjxqBean
                            .getPercent())));
                }
            }
        }

        if (uploadList.size() > 0) {
            return GsonUtils.toJson(uploadList);
        } else {
            return "";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_create_group;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Without a network the error view is shown and nothing is loaded.
        if (FundApp.getApp().netError()) {
            showNetError2();
            return;
        }

        // The cached object is cast to a list of NetWorthBean; a null entry means no request is
        // made.
        Object data = CacheStore.get("KEY_CRAEATE_GROUP_LIST_DATA");
        if (null != data) {
            this.netWorthList = (List<NetWorthBean>) data;
            if (null != netWorthList) {
                // Joins the fund codes with commas, adding a comma only once the builder already
                // holds text, so codes X, Y, Z give "X,Y,Z". An empty list sends no request.
                StringBuilder codeBuilder = new StringBuilder();
                for (NetWorthBean bean : netWorthList) {
                    if (!StringUtils.isEmpty(codeBuilder.toString())) {
                        codeBuilder.append(",");
                    }
                    codeBuilder.append(bean.getJjdm());
                }
                if (codeBuilder.toString().length() > 0) {
                    this.loadFundInfo(REQ_FUND_INFO, codeBuilder.toString());
                }
            }
        }
    }

    private void loadFundInfo(int handleType, String code) {
        // The two request types give different feedback. The trade-info request shows a loading
        // message and goes through NetCallback. The create request shows a LoadingDialog, created
        // once and reused, and only while the activity is not finishing.
        if (handleType == REQ_FUND_INFO) {

            showLoadingMsg("正在请求...", false, false);
            FundApi.getMultiTradeInfo(code, handleType, new NetCallback(this, this));
        } else if (handleType == REQ_CREATE_GROUP) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }
            if (getActivity() != null && !getActivity().isFinishing()) {
                loadingDialog.show();
            }
            FundApi.getDynaComposite(code, "", handleType, this);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // The handle type set in loadFundInfo tells which response this is.
        int type = result.mReqOpt.getHandleType();

        if (type == REQ_FUND_INFO) {
            showLoadingDialog(null, 0);
            // A successful, non-empty trade list builds the rows; a successful but empty list
            // leaves the screen as it is. A failure shows the request error view and hands the
            // error to HandleErrorMgr.
            if (result.isSuccess()
                    && result.mData != null) {
                List<MultiTradeInfoProto.TradeInfo> tradeList = ((MultiTradeInfoProto
                        .MultiTradeInfo) result.mData).getTradeListList();
                if (null != tradeList && tradeList.size() > 0) {
                    bindTradeInfo(tradeList);
                }
            } else {
                showRequestError();
                HandleErrorMgr.handTradeErr(result.mErr, false);
            }
        } else if (type == REQ_CREATE_GROUP) {
            // The dialog is dismissed before either outcome is handled.
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (result.isSuccess() && result.mData != null) {
                // Success is logged as an analytics event before the response is stored and the
                // analysis page opens.
                GlobalApp.getApp().getAnalyticsHelper().onEvent(getActivity(), AnalyticsEvents.EVENT_CREATE_GROUP, "type",
                        "成功创建组合");

                compositeInfo = (CompositeProto.CompositeProtoInfo) result.mData;
                gotoAnalysis();
            } else {
                showRequestError();
                HandleErrorMgr.handTradeErr(result.mErr, false);
            }
        }
    }

    /**
     * go to create group analysis page
     */
    private void gotoAnalysis() {
        // Without a payload from an earlier submit there is nothing to analyse, so the request
        // error view shows instead.
        if (TextUtils.isEmpty(diyParam)) {
            showRequestError();
        } else {
            // The composite response goes through the cache, while the payload, title and an
            // ADJUST_FROM of 3 go in the bundle. The page's result comes back to onActivityResult
            // under REQ_DEFAULT.
            CacheStore.put("KEY_CRAEATE_GROUP_DETAILS_INDO_DATA", compositeInfo);
            Bundle bundle = new Bundle();
            bundle.putString("IT_NAME", "组合分析");
            bundle.putString("DIY_PARAM", diyParam);
            bundle.putInt("ADJUST_FROM", 3);
            RouterHelper.launchFrag(this, "/gm/FragCreateGroupDetail", bundle,
                    REQ_DEFAULT);
        }
    }

    /**
     * After each of these two helpers exactly one of the three state views is visible.
     */
    private void showRequestError() {
        ViewUtils.setVisibilityIfChanged(contentView, View.GONE);
        ViewUtils.setVisibilityIfChanged(netErrorView, View.GONE);
        ViewUtils.setVisibilityIfChanged(requestErrorView, View.VISIBLE);
    }

    private void showNetError2() {
        ViewUtils.setVisibilityIfChanged(contentView, View.GONE);
        ViewUtils.setVisibilityIfChanged(requestErrorView, View.GONE);
        ViewUtils.setVisibilityIfChanged(netErrorView, View.VISIBLE);
    }

    /**
     * show create group list
     *
     * @param tradeList -
     */
    private void bindTradeInfo(List<MultiTradeInfoProto.TradeInfo> tradeList) {
        fundInfoList = new ArrayList<>();

        List<FundInfo> canNotSalesList = new ArrayList<>();
        // For each cached fund, finds the trade entry with the same code, skipping entries without
        // a code, and stops at the first match. A cached fund with no match gets no row.
        if (null != netWorthList && netWorthList.size() > 0) {
            for (NetWorthBean fundInfo : netWorthList) {

                for (MultiTradeInfoProto.TradeInfo tradeInfo : tradeList) {
                    if (TextUtils.isEmpty(tradeInfo.getJjdm())) {
                        continue;
                    }

                    if (StringUtils.isEqual(tradeInfo.getJjdm(), fundInfo.getJjdm())) {
                        // A fund is buyable only if it is not the finance type and its allowRG is
                        // not "1". Any other fund is disabled and flagged as finance type,
                        // subscription period, or both, for the tip under the last row.
                        if (!StringUtils.isEqual(fundInfo.getJjfl(), FundType2.LICAI.getFundType())
                                && !StringUtils.isEqual(tradeInfo.getAllowRG(), "1")) {
                            fundInfoList.add(
                                    new FundInfo(tradeInfo.getJjdm(), fundInfo.getJjmc(), true));
                        } else {
                            FundInfo fundInfo1 = new FundInfo(tradeInfo.getJjdm(),
                                    fundInfo.getJjmc(), false);
                            if (StringUtils.isEqual(fundInfo.getJjfl(),
                                    FundType2.LICAI.getFundType())) {
                                fundInfo1.setFinanceType(true);
                            }
                            if (StringUtils.isEqual(tradeInfo.getAllowRG(), "1")) {
                                fundInfo1.setInSubscriptionPeriod(true);
                            }
                            canNotSalesList.add(fundInfo1);
                        }
                        break;
                    }
                }
            }

        }

        // Funds that cannot be bought go after every buyable one, so they sit at the end, where
        // the adapter shows the tip.
        if (canNotSalesList.size() > 0) {
            fundInfoList.addAll(canNotSalesList);
        }
        if (fundInfoList.size() > 0) {
            adapter = new AdpCreateGroup(getActivity(), fundInfoList);
            adapter.setChangeListener(new OnDataChangedListener<FundInfo>() {
                @Override
                public void onDataChanged(List<FundInfo> data) {
                    // Runs when a drag brings the total to 100: each checked row still at zero is
                    // unchecked and hidden, and selectedCount drops by one for it. Example:
                    // checked rows at 50, 50 and 0 leave a count of 2.
                    Iterator<FundInfo> iterator = fundInfoList.iterator();
                    boolean changeData = false;
                    while (iterator.hasNext()) {
                        FundInfo next = iterator.next();
                        if (next.getPercent() == 0 && next.isCheckbox()) {
                            if (!changeData) {
                                changeData = true;
                            }
                            selectedCount--;
                            next.setIsShow(false);
                            next.setIsCheckbox(false);
                        }
                    }
                    // The list redraws only if a row changed, but the count text always refreshes.
                    if (changeData) {
                        adapter.notifyDataSetChanged();
                    }
                    refreshSelectedCount();
                }
            });
            listView.setAdapter(adapter);
        } else {
            // With no rows a tip is shown and no adapter is set.
            showTips("没有基金列表", false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a recreated view starts from an empty selection.
        totalPercent = 0;
        selectedCount = 0;
    }

    @Override
    public boolean onKeyBack(boolean resetParalax) {
        // After the split was changed from the analysis page, back reopens the analysis and
        // consumes the key. Otherwise the result is set to RESULT_OK and the base class handles
        // back.
        if (modified) {
            gotoAnalysis();
            return true;
        } else {
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
            }
            return super.onKeyBack(resetParalax);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A true callbackTo extra in the returned data closes the whole activity, whatever the
        // request or result code.
        if (data != null && data.getBooleanExtra("callbackTo", false)) {
            getActivity().finish();
        } else if (requestCode == REQ_DEFAULT) {
            // RESULT_FUND_CHANGED hides the up button and restores the submitted selection, and
            // RESULT_LOGIN finishes with a result. Any other code clears modified and shows the up
            // button again.
            if (resultCode == RESULT_FUND_CHANGED) {
                //from FragCreateGroupDetail
                modified = true;
                setHomeUpEnabled(false);
                restoreSelections();
            } else if (resultCode == RESULT_LOGIN) {
                if (getActivity() != null) {
                    BundleBuilder.finishWithResult(this, null);
                }
            } else {
                modified = false;
                setHomeUpEnabled(true);
            }
        }
    }

    /**
     * The host must be an AppCompatActivity for this cast; when there is no action bar nothing
     * changes.
     */
    private void setHomeUpEnabled(boolean enable) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(enable);
            }
        }
    }

    private void restoreSelections() {
        // The restored selection came from a submit, which required a total of 100, so the total
        // is set directly while the count is rebuilt below.
        totalPercent = 100;
        selectedCount = 0;
        try {
            if (null != fundInfoList && fundInfoList.size() > 0) {
                // Each row whose code is in uploadList gets its submitted percent back and is
                // checked and shown; every other row is reset to zero and hidden. Example:
                // uploadList with A "60" and B "40" restores A and B and gives a count of 2.
                for (FundInfo targetFund : fundInfoList) {
                    boolean isRestored = false;
                    if (null != uploadList) {
                        for (UploadFundInfo uploadFund : uploadList) {
                            if (null != uploadFund.getCode()) {
                                if (StringUtils.isEqual(uploadFund.getCode(), targetFund.getJjdm())) {
                                    isRestored = true;
                                    targetFund.setPercent(Integer.parseInt(uploadFund.getPercent()));
                                    targetFund.setIsCheckbox(true);
                                    targetFund.setIsShow(true);
                                    selectedCount++;
                                    break;
                                }
                            }
                        }
                    }
                    if (!isRestored) {
                        targetFund.setPercent(0);
                        targetFund.setIsShow(false);
                        targetFund.setIsCheckbox(false);
                    }
                }
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // If parsing or restoring fails, the count falls back to the number of uploaded
            // entries.
            selectedCount = null != uploadList ? uploadList.size() : 0;
            e.printStackTrace();
        }
    }

    /**
     * Limits on the split: total percent, seek bar step, and the most funds that can be checked.
     */
    private final int maxPercent = 100;
    private final int percentStep = 5;
    private final int maxFundCount = 20;

    class AdpCreateGroup extends BaseAdpColor<FundInfo> {
        /**
         * Set while unbuyable rows are bound and never cleared; together they pick the tip text
         * shown under the last row.
         */
        private boolean hasFinanceFund = false;
        private boolean hasClosedFund = false;
        /**
         * Called by the seek bar handler when a drag brings the total to 100.
         */
        private OnDataChangedListener changeListener;

        public AdpCreateGroup(Context contxt, List<FundInfo> data) {
            super(contxt, data);
        }

        public void setChangeListener(OnDataChangedListener changeListener) {
            this.changeListener = changeListener;
        }

        @Override
        protected View inflateItemView(int viewType, ViewGroup viewGroup) {
            // The row is inflated without a parent view group.
            return mInflater.inflate(R.layout.item_create_group, null);
        }

        @Override
        protected BaseViewHolder<FundInfo> createViewHolder() {
            return new CreateGroupViewHolder();
        }

        /**
         * Zero uses one text color and any other percent another, always with a percent sign, so
         * 35 reads "35%".
         */
        public void setPercentText(TextView tv, int percent) {
            if (percent == 0) {
                tv.setTextColor(0xFF333333);
            } else {
                tv.setTextColor(0xFFFF8800);
            }
            tv.setText((percent + "%"));

        }

        class CreateGroupViewHolder extends BaseViewHolder<FundInfo> {

            @BindView(R.id.checkBox)
            CheckBox mCheckBox;
            @BindView(R.id.tv_title)
            TextView mTvTitle;
            @BindView(R.id.tv_percent)
            TextView mTvPercent;
            @BindView(R.id.seekBar)
            SeekBar mSeekBar;
            @BindView(R.id.tv_unable_found_tip)
            TextView mTvNotFound;
            @BindView(R.id.rl_item)
            View itemView;

            /**
             * Percent chosen during the current drag, or reset by a click; it is written to the
             * item and the seek bar when the drag ends.
             */
            private int pendingPercent = 0;

            @Override
            protected void bindView(View view, int viewType) {
                ButterKnife.bind(this, view);
            }

            @Override
            protected void bindItem(FundInfo item, boolean isRecycler) {

                boolean canBuy = item.isCanBuy();
                // Rows with mPosition -1 are skipped. The flags gather across the unbuyable rows
                // bound so far. Only the last row of the list shows the tip, naming finance funds,
                // subscription-period funds, or both.
                if (mPosition != -1 && !canBuy) {
                    if (item.isFinanceType() && item.isInSubscriptionPeriod()) {
                        hasFinanceFund = true;
                        hasClosedFund = true;
                    } else if (item.isFinanceType()) {
                        hasFinanceFund = true;
                    } else {
                        hasClosedFund = true;
                    }
                    if (mPosition == mItems.size() - 1) {
                        String tip;
                        if (hasFinanceFund && hasClosedFund) {
                            tip = "*理财型基金、认购期基金不能创建组合";
                        } else if (hasFinanceFund) {
                            tip = "*理财型基金不能创建组合";
                        } else {
                            tip = "*认购期基金不能创建组合";
                        }
                        mTvNotFound.setText(tip);
                        mTvNotFound.setVisibility(View.VISIBLE);
                    } else {
                        mTvNotFound.setVisibility(View.GONE);
                    }
                } else {
                    mTvNotFound.setVisibility(View.GONE);
                }

                mTvTitle.setText(item.getJjjc());
                // Unbuyable rows are not clickable, get no listeners here, and are forced
                // unchecked in both the view and the item.
                if (!canBuy) {
                    itemView.setClickable(false);
                    mCheckBox.setChecked(false);
                    item.setIsCheckbox(false);
                    mTvTitle.setTextColor(0xFF999999);
                    mTvPercent.setTextColor(0xFF999999);
                    mTvPercent.setText(item.getPercent() + "%");
                } else {
                    itemView.setClickable(true);
                    mCheckBox.setChecked(item.isCheckbox());
                    mTvTitle.setTextColor(0xFF333333);
                    setPercentText(mTvPercent, item.getPercent());

                    // A new listener is set on every bind, replacing the one from the row's
                    // previous item.
                    mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                            // Only drags by the user change percents, so setProgress calls made
                            // during binding are ignored.
                            if (!fromUser) return;
                            // round to the nearest step
                            i = (i + percentStep / 2) / percentStep * percentStep;
                            // Here totalPercent leaves out this row, because onStartTrackingTouch
                            // removed it, and a value that would pass 100 is cut to what remains.
                            // Example: other rows total 70 and the drag rounds to 40, so
                            // pendingPercent becomes 30.
                            if (totalPercent + i > maxPercent) {
                                pendingPercent = maxPercent - getOuterAdapter().getOuterFragment().totalPercent;
                            } else {
                                pendingPercent = i;
                            }
                            setPercentText(mTvPercent, pendingPercent);
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            // Takes this row's current progress out of the total for the length of
                            // the drag; onStopTrackingTouch adds the final value back.
                            totalPercent = totalPercent - seekBar.getProgress();
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            setPercentText(mTvPercent, pendingPercent);
                            seekBar.setProgress(pendingPercent);
                            mItem.setPercent(pendingPercent);
                            // Adds the new value back to the total. Reaching 100 caps the total
                            // and asks the listener to uncheck rows left at zero.
                            if (totalPercent + pendingPercent < 100) {
                                totalPercent += pendingPercent;
                            } else {
                                totalPercent = 100;
                                if (changeListener != null) {
                                    changeListener.onDataChanged(mItems);
                                }
                            }
                        }
                    });

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicks are handled only while the row reports itself as pressed.
                            if (!itemView.isPressed()) return;
                            pendingPercent = 0;
                            // Checking is refused once the total is 100 or 20 funds are already
                            // checked, and a newly checked row starts at zero with its seek bar
                            // shown. Unchecking takes the row's progress out of the total and
                            // hides the seek bar.
                            if (!mCheckBox.isChecked()) {
                                if (totalPercent == 100) {
                                    return;
                                }
                                if (selectedCount >= maxFundCount) {
                                    return;
                                }
                                mCheckBox.setChecked(true);
                                selectedCount++;
                                setPercentText(mTvPercent, pendingPercent);
                                mSeekBar.setVisibility(View.VISIBLE);
                                mSeekBar.setProgress(0);
                                mItem.setPercent(0);
                                mItem.setIsCheckbox(true);
                                mItem.setIsShow(true);
                            } else {
                                mCheckBox.setChecked(false);
                                totalPercent -= mSeekBar.getProgress();
                                selectedCount--;
                                setPercentText(mTvPercent, pendingPercent);
                                mSeekBar.setProgress(0);
                                mSeekBar.setVisibility(View.GONE);
                                mItem.setIsCheckbox(false);
                                mItem.setIsShow(false);
                                mItem.setPercent(0);
                            }
                            refreshSelectedCount();
                        }
                    });
                }
                // Seek bar visibility and progress follow the item on every bind, for buyable and
                // unbuyable rows alike.
                mSeekBar.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
                mSeekBar.setProgress(item.getPercent());
            }

            /**
             * Gives the seek bar listener a route to the fragment's totalPercent through the
             * adapter.
             */
            final AdpCreateGroup getOuterAdapter() {
                return AdpCreateGroup.this;
            }
        }

        final FragCreateGroup getOuterFragment() {
            return FragCreateGroup.this;
        }
    }

    /**
     * refresh selected count text
     */
    private void refreshSelectedCount() {
        // The limit tip shows once 20 funds are checked. The count text hides at zero and is
        // updated only while the count is within the limit.
        if (selectedCount >= maxFundCount) {
            layNumsTips.setVisibility(View.VISIBLE);
        } else {
            layNumsTips.setVisibility(View.GONE);
        }
        if (selectedCount == 0) {
            tvFundNums.setVisibility(View.GONE);
        } else {
            if (selectedCount <= maxFundCount) {
                tvFundNums.setVisibility(View.VISIBLE);
                tvFundNums.setText(Html.fromHtml("(已选<font color=\"#ff5736\">" + selectedCount + "</font>只)"));
            }
        }
    }
}

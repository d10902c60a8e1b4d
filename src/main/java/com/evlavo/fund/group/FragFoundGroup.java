/*
 * Loads a list of funds from the codes passed in its bundle, lets the user give each fund a
 * percentage, and sends a create-group request; on success it opens FragFundGroupDetail inside
 * AtyEmpty. Data flows from initData to requestGroupData(REQ_FUND_LIST), then to onRequestResult
 * and buildFundList. The sure button then checks percentTotal, builds uploadList, serializes it
 * and sends REQ_CREATE_GROUP, and the response is stored in analyBytes and forwarded by
 * openGroupDetail. The result code the detail screen returns decides in onActivityResult whether
 * to finish, enter edit mode or leave it. The static percentTotal and checkedCount are visible to
 * other classes and are reset in onDestroyView.
 */
package com.evlavo.fund.group;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.datalib.request.FundDataRequests;
import com.evlavo.datalib.api.UploadFundSerializer;
import com.evlavo.entity.FundInfo;
import com.evlavo.entity.NetObserver;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.entity.UploadFundInfo;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.widgets.GifView;
import com.evlavo.lib.callback.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.net.error.ErrorTips;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.fund.common.proto.MultiTradeInfoProto;

import evlavo.android.palmfund.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金列表
 */
public class FragFoundGroup extends BaseFragment implements DataChangeListener{

    /**
     * Each request id is also the handle type that onRequestResult switches on, so every response
     * is routed back to the branch for its request.
     */
    public static final int REQ_FUND_LIST = 1;
    public static final int REQ_CREATE_GROUP = 2;
    /**
     * VIEW_GONE has the same value, 8, as View.GONE, and FragFundGroupDetail uses it too.
     */
    public static final int VIEW_GONE = 8;
    /**
     * FragFundGroupDetail sets these result codes on its activity, and onActivityResult here reads
     * them.
     */
    public static final int RESULT_EDIT_GROUP = 101;
    public static final int RESULT_DETAIL_CLOSED = 102;
    @BindView(R.id.lv_found_group_fund)
    ListView listView;

    @BindView(R.id.rl_content)
    View contentView;

    @BindView(R.id.lay_net_error)
    View netErrorView;

    @BindView(R.id.lay_request_error)
    View requestErrorView;

    @BindView(R.id.btn_cancle)
    TextView cancelBtn;

    AdpFoundFund adapter;
    /**
     * Ordered with buyable funds first and non-buyable funds after, and each FundInfo carries its
     * own percent and check state.
     */
    List<FundInfo> fundList;
    /**
     * Holds the comma-joined codes from initData until the sure button replaces it with the
     * serialized uploadList, and that later form is what REQ_CREATE_GROUP and openGroupDetail
     * send.
     */
    private String fundCodes;
    /**
     * Bytes of the create-group response, kept so that openGroupDetail can resend them when back
     * is pressed in edit mode.
     */
    private byte[] analyBytes;
    /**
     * buildFundList takes its order and display names from this list.
     */
    private List<NetWorthBean> netWorthList;
    /**
     * Set only when the detail screen returns RESULT_EDIT_GROUP, and while it is set, back reopens
     * the detail screen instead of leaving.
     */
    private boolean isEdited;
    /**
     * Rebuilt on every accepted sure click, and applyUploadedPercents later restores the fund
     * percents from it.
     */
    private List<UploadFundInfo> uploadList;

    String userHoldType;
    String userHoldDetail;
    LoadingDialog loadingDialog;//创建组合请求时显示的动画效果


    @Override
    protected int getLayoutId() {
        return R.layout.frag_found_group;
    }

    @Override
    protected void initViews(View root, final Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedState) {
        // Nothing is requested unless a bundle is given and it holds a non-empty IT_ENTITY list;
        // otherwise the views stay as laid out.
        if (savedState != null) {
            new PropertyListLoader(getActivity(), new LoaderCallback(this)).requestByType(3, null);
            netWorthList = (List<NetWorthBean>) savedState.get("IT_ENTITY");
            if (netWorthList != null && netWorthList.size() > 0) {
                StringBuilder codeStrBuilder = new StringBuilder();
                for (NetWorthBean worthBean : netWorthList) {
                    String fundcode = worthBean.getJjdm();
                    if (!TextUtils.isEmpty(fundcode)) {
                        codeStrBuilder.append(fundcode + ",");
                    }
                }
                // Drops the trailing comma, e.g. "A,B," becomes "A,B". If every fund code was
                // empty the builder is empty and fundCodes becomes an empty string.
                fundCodes = codeStrBuilder.length() > 0 ? codeStrBuilder.substring(0, codeStrBuilder.length() - 1) : "";
                // A network state of 1 or lower shows the net-error view and sends no request.
                if (GlobalApp.getInstance().getNetState() <= 1) {
                    showNetError();
                } else {
                    requestGroupData(REQ_FUND_LIST, fundCodes);
                }
            }
        }
    }

    /**
     * The REQ_FUND_LIST branch uses the passed codes, but the REQ_CREATE_GROUP branch ignores the
     * parameter and reads the fundCodes field together with userHoldType and userHoldDetail.
     */
    private void requestGroupData(int reqId, String thismFundCodes) {
        switch (reqId) {
            case REQ_FUND_LIST:
                showProgress("正在请求...", false, false);
                FundDataRequests.requestFundList(thismFundCodes).enqueue(reqId, this);
                break;
            case REQ_CREATE_GROUP:
                try {
                    // The dialog is created once and then reused; any exception from creating or
                    // showing it is printed, and the request is still sent.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(getActivity());
                    }
                    loadingDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FundDataRequests.requestCreateGroup(fundCodes, userHoldType, userHoldDetail).enqueue(reqId, this);
                break;
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        switch (v.getId()) {
            case R.id.tv_net_setting:
                NetObserver.launchNetSetting(getActivity());
                break;
            case R.id.btn_cancle:
                getActivity().finish();
                break;
            case R.id.btn_sure:
                // Only an exact sum of 100 is accepted; for example, funds at 60 and 30 sum to 90
                // and only show the toast.
                if (percentTotal != 100) {
                    showToast("请调整配置，各基金占比之和为100%方可创建组合", false);
                } else {
                    // Only funds with a positive percent are uploaded; for example, A 70, B 0 and
                    // C 30 give an uploadList of A and C.
                    uploadList = new ArrayList<>();
                    if (fundList != null && fundList.size() > 0) {
                        for (FundInfo bean : fundList) {
                            if (bean.getPercent() > 0) {
                                uploadList.add(new UploadFundInfo(bean.getJjdm(), String.valueOf(bean.getPercent())));
                            }
                        }
                    }
                    // An empty uploadList sends nothing and leaves the screen as it is.
                    if (uploadList.size() > 0) {
                        fundCodes = UploadFundSerializer.serialize(uploadList);
                        if (!TextUtils.isEmpty(fundCodes)) {
                            if (GlobalApp.getInstance().getNetState() <= 1) {
                                showNetError();
                            } else {
                                requestGroupData(REQ_CREATE_GROUP, fundCodes);
                            }
                        } else {
                            getActivity().finish();
                        }
                    }
                }
                break;
        }
        // The click always reaches the base class after this fragment has handled it.
        return super.onXmlBtClick(v);
    }

    /**
     * 页面数据请求结果
     */
    @Override
    public void onRequestResult(HttpResponse<RequestResult> result) {
        switch (result.mReqOpt.getHandleType()) {
            case REQ_FUND_LIST:
                showProgressView(null, 0);
                if (result.isSuccess() && result.mData != null) {
                    MultiTradeInfoProto.MultiTradeInfo info = (MultiTradeInfoProto.MultiTradeInfo) result.mData;
                    List<MultiTradeInfoProto.TradeInfo> tradeInfoList = info.getTradeListList();

                    // An empty trade list builds no list and shows no error view either.
                    if (tradeInfoList != null && tradeInfoList.size() > 0) {
                        buildFundList(tradeInfoList);
                    }
                } else {
                    showRequestError();
                    ErrorTips.show(result.mErr, false);
                }
                break;
            case REQ_CREATE_GROUP:
                // Posted one second later whether or not creation succeeded.
                listView.postDelayed(new RefreshRunnable(this), 1000);
                // Success also requires a non-empty fundCodes; the response is turned into bytes
                // so it can travel in a Bundle, and if the cast or encoding throws, the detail
                // screen is not opened.
                if (result.isSuccess() && result.mData != null && !TextUtils.isEmpty(fundCodes)) {
                    AnalyticsHelper.trackEventVarargs(getActivity(), AnalyticsEvents.EVENT_CREATE_GROUP, "type", "成功创建组合");
                    try {
                        CompositeProto.CompositeProtoInfo compositeInfo = (CompositeProto.CompositeProtoInfo) result.mData;
                        analyBytes = compositeInfo.toByteArray();
                        openGroupDetail();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showRequestError();
                    ErrorTips.show(result.mErr, false);
                }
                break;
        }
    }

    /**
     * Dialog runs onCreate on the first show, so the layout and GIF are loaded only when the
     * dialog is first displayed.
     */
    class LoadingDialog extends Dialog {
        private GifView gifView;

        public LoadingDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
            // Comes after requestWindowFeature because window features must be requested before
            // any content is set.
            setContentView(R.layout.com_create_group_loading);
            gifView = (GifView) findViewById(R.id.gif_view);
            gifView.setMovieResource(R.drawable.create_group_loading);
        }
    }

    /**
     * Starts AtyEmpty, which receives the detail fragment's class name and its argument bundle,
     * with request code 1; the detail screen's result code comes back in onActivityResult. It is
     * called after a successful create and on back while in edit mode.
     */
    final void openGroupDetail() {
        Intent intenDetail = new Intent(getActivity(), AtyEmpty.class);
        Bundle argBundle = new Bundle();
        argBundle.putString(FragFundGroupDetail.KEY_DIY_PARAM, fundCodes);
        argBundle.putByteArray(FragFundGroupDetail.KEY_ANALY_PARAM, analyBytes);
        argBundle.putString(FragFundGroupDetail.KEY_USER_HOLD_TYPE,userHoldType);
        argBundle.putString(FragFundGroupDetail.KEY_USER_HOLD_DETAIL,userHoldDetail);
        argBundle.putString("IT_NAME", "组合分析");
        intenDetail.putExtra("KEY_FRAG_NAME", FragFundGroupDetail.class.getName());
        intenDetail.putExtra("KEY_FRAG_ARG", argBundle);
        startActivityForResult(intenDetail, 1);
    }

    /**
     * Each error helper hides the content and the other error view, so only one of the three is
     * visible.
     */
    private void showRequestError() {
        ViewUtils.setVisibility(contentView, VIEW_GONE);
        ViewUtils.setVisibility(netErrorView, VIEW_GONE);
        ViewUtils.setVisibility(requestErrorView, View.VISIBLE);
    }

    private void showNetError() {
        ViewUtils.setVisibility(contentView, VIEW_GONE);
        ViewUtils.setVisibility(requestErrorView, VIEW_GONE);
        ViewUtils.setVisibility(netErrorView, View.VISIBLE);
    }

    /**
     * The outer loop keeps netWorthList's order, and for each code the inner loop stops at the
     * first trade info with the same code; codes with no match are dropped. Only an allowGM of
     * exactly "1" counts as buyable, and non-buyable funds are appended last; for example, A("1"),
     * B("0"), C("1") gives A, C, B.
     */
    private void buildFundList(List<MultiTradeInfoProto.TradeInfo> tradeInfoList) {
        fundList = new ArrayList<>();
        List<FundInfo> nosupportList = new ArrayList<FundInfo>();//不支持购买的基金列表单独存储
        if (netWorthList != null && netWorthList.size() > 0) {
            for (NetWorthBean worthBean : netWorthList) {
                String fundcode = worthBean.getJjdm();
                for (MultiTradeInfoProto.TradeInfo tInfo : tradeInfoList) {
                    if (!TextUtils.isEmpty(tInfo.getJjdm()) && tInfo.getJjdm().equals(fundcode)) {
                        if (TextUtils.isEmpty(tInfo.getAllowGM()) || !"1".equals(tInfo.getAllowGM())) {
                            nosupportList.add(new FundInfo(tInfo.getJjdm(), worthBean.getJjmc(), false));
                        }
                        else {
                            fundList.add(new FundInfo(tInfo.getJjdm(), worthBean.getJjmc(), true));
                        }
                        break;
                    }
                }
            }
            if (nosupportList.size() > 0) {
                fundList.addAll(nosupportList);
            }
        }
        // The ListView height is fitted only after the adapter is set, so it measures the new
        // rows.
        if (fundList.size() > 0) {
            adapter = new AdpFoundFund(getActivity(), fundList, new FundSelectListener(this));
            listView.setAdapter(adapter);
            ViewUtils.fitListViewHeight(listView);
        } else {
            showToast("没有基金列表", false);
        }
    }

    /**
     * Static, so the value outlives any one instance; onDestroyView zeroes both counters so the
     * next screen starts from 0.
     */
    public static int percentTotal = 0;//各基金额占比之和
    public static int checkedCount = 0;//已选中基金的数量

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        percentTotal = 0;
        checkedCount = 0;
    }

    @Override
    public boolean onBackPressed(boolean closing) {
        // Consumes the back press and reopens the detail screen with the stored fundCodes and
        // analyBytes.
        if (isEdited) {
            openGroupDetail();
            return true;
        }
        return super.onBackPressed(closing);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK passed up from the detail screen closes this activity as well.
        if (resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        } else if (resultCode == RESULT_EDIT_GROUP) {
            isEdited = true;
            // Forced to 100 because the restored percents come from an uploadList that already
            // passed the 100 check.
            percentTotal = 100;
            applyUploadedPercents();
            setHomeUpEnabled(false);
            cancelBtn.setOnClickListener(new ConfirmClickListener(this));
        } else {
            isEdited = false;
            setHomeUpEnabled(true);
            cancelBtn.setOnClickListener(new CancelClickListener(this));
        }
    }

    private void setHomeUpEnabled(boolean flag) {
        // The activity may be null once the fragment is detached, and the action bar may also be
        // absent, so both are checked.
        AppCompatActivity compatActivity = (AppCompatActivity) getActivity();
        if (compatActivity != null) {
            ActionBar actionBar = compatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(flag);
            }
        }
    }

    /**
     * Matches each fund against uploadList by code and copies back the percent that was stored as
     * a string. For example, an uploadList of A:70 and C:30 over funds A, B, C gives A 70, B 0 and
     * hidden, C 30, with checkedCount 2. If anything throws, checkedCount falls back to the size
     * of uploadList.
     */
    private void applyUploadedPercents() {
        percentTotal = 100;
        try {
            if (fundList != null && fundList.size() > 0) {
                boolean  flag = false;
                checkedCount = 0;
                for (FundInfo fundInfo : fundList) {
                    for (UploadFundInfo uploadFund : uploadList) {
                        // Reset for each upload entry; because a match breaks out of the loop, the
                        // flag ends true only when a code matched.
                        flag = false;
                        String code = uploadFund.getCode();
                        if (code != null && code.equals(fundInfo.getJjdm())) {
                            flag = true;
                            fundInfo.setPercent(Integer.valueOf(uploadFund.getPercent()));
                            fundInfo.setIsCheckbox(true);
                            fundInfo.setIsShow(true);
                            checkedCount++;
                            break;
                        }
                    }
                    if (!flag) {
                        fundInfo.setPercent(0);
                        fundInfo.setIsShow(false);
                        fundInfo.setIsCheckbox(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            checkedCount = uploadList == null ? 0 : uploadList.size();
            e.printStackTrace();
        }
    }

    interface FundListListener {
        void onFundsSelected(List<FundInfo> fundsList);
    }
}

/*
 * Shows the trial result of a composite being created (chart, range tabs, minimum purchase and
 * fee) from data the previous screen cached, and lets the user save it or rebalance holdings
 * toward it. Saving is a chain of network calls, each started from the previous reply: fetch the
 * user's composite list to check the 50 limit, show a name dialog validated against that list,
 * save, fetch the list again to find the new id, load its analysis, then open the saved
 * composite's detail page and finish this activity. All replies arrive in onReqNetFinished, keyed
 * by the REQ_ constants. Results 101, 102 and 103 tell the caller whether a save happened or the
 * page was left from the purchase entry.
 */
package com.evlavo.fund.group.create;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.wireless.entity.protobuf.AssetCompTypeProto;
import com.evlavo.fund.common.proto.CompChartProto;
import com.evlavo.fund.common.proto.CompDetailProto;
import com.evlavo.fund.common.proto.CompResultProto;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.fund.common.proto.UserCompositeListProto;
import com.evlavo.fund.group.AbsFragGroup;
import com.evlavo.fund.group.CompTypeManager;
import com.evlavo.fund.group.GroupAdjustHelper;
import com.evlavo.fund.group.GroupChartInfo;
import com.evlavo.fund.group.PropertyListLoader;
import com.evlavo.dialog.LoadingDialog;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.entity.proto.CommonProtos;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NetUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建组合-组合详情
 */

public class FragCreateGroupDetail extends AbsFragGroup implements LoginCallback, IReqNetFinished {

    /**
     * 请求组合数量
     */
    public static final int REQ_COUNT = 1;
    /**
     * 请求组合列表
     */
    public static final int REQ_LIST = 2;
    /**
     * 保存组合
     */
    public static final int REQ_SAVE = 3;

    /**
     * 测算
     */
    public static final int REQ_ANALY = 4;

    public static final String FROM_SAVE_GROUP_FLAG = "FROM_SAVE_GROUP_FLAG";

    /**
     * Entry type key, read in initData and passed on to the adjust confirm page and the saved
     * composite's detail page.
     */
    public static final String ADJUST_FROM = "ADJUST_FROM";
    /**
     * 保存成功
     */
    public static final String SAVE_FLAG = "SAVE_FLAG";
    public static final String DIY_PARAM = "DIY_PARAM";
    /* 用户持仓金额 */
    public static final String USER_HOLD_ASSETS = "USER_HOLD_ASSETS";
    /**
     * 创建组合id
     */
    public static final String GROUP_ID = "GROUP_ID";
    /**
     * 组合名称
     */
    public static final String GROUP_NAME = "GROUP_NAME";
    /**
     * 组合收益
     */
    public static final String GROUP_INCOME = "GROUP_INCOME";
    public static final String GROUP_CREATE_DATE = "GROUP_CREATE_DATE";
    public static final String GROUP_HBDR = "GROUP_HBDR";
    @BindView(R.id.tv_edit_group)
    TextView mTvEdit;
    @BindView(R.id.lay_create_group_analysis)
    CreateGroupAnalysis analyLay;
    @BindView(R.id.rl_content)
    View contentView;
    @BindView(R.id.lay_net_error)
    View netErrorView;
    @BindView(R.id.lay_request_error)
    View requestErrorView;
    @BindView(R.id.tv_amount_and_discount)
    TextView tv_amount_and_discount;
    /**
     * 保存组合对话框
     */
    private AlertDialog dialog;
    /**
     * Refer to the latest save dialog's views; null until the dialog is first shown, which is why
     * submitGroupName and the watcher check them.
     */
    private EditText groupNameEdit;
    private TextView inputTipView;
    /**
     * Created lazily and used only for the analysis request; the other requests use showLoadingMsg
     * instead.
     */
    private LoadingDialog loadingDialog;

    /**
     * Entry type from ADJUST_FROM, 0 when there are no arguments; 2 and 5 hide the edit button, 3
     * makes a back press return result 103.
     */
    private int fromType;

    /**
     * Set once the save reply has code "1"; picks result 101 over 102 when the activity is
     * finished.
     */
    private boolean saveSuccess;

    /**
     * 组合编号
     */
    String groupId;
    /**
     * Starts from the GROUP_NAME argument and is replaced by the saved name once the REQ_LIST
     * reply finds the new composite.
     */
    String groupName;
    String groupIncome = null;
    private String createDate = null;
    /**
     * Comma-joined fund codes of the target allocation, e.g. codes A and B give "A,B"; passed to
     * the trade-notes page.
     */
    private StringBuilder fundCodes;

    /**
     * Chart data holder shared with the analysis layout and returned by createPagerAdapter;
     * initData first marks it as having no data.
     */
    private GroupChartInfo analyProvider = new GroupChartInfo();

    /**
     * 创建组合信息
     */
    private CompositeProto.CompositeProtoInfo compositeInfo = null;
    /**
     * 当前持仓
     */
    private AssetCompTypeProto.AssetCompType assetCompType = null;

    /**
     * 组合列表
     */
    private UserCompositeListProto.UserCompositeListProtoInfo userCompositeList = null;
    /**
     * Required together with the cached composite; sent with the save request and later rebuilt
     * from the saved composite's details.
     */
    private String diyParam;
    /**
     * Taken from the cached composite's result info and sent with the save request.
     */
    private String zhlxCode;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_create_group_detail;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle args) {
        analyProvider.setHasData(false);
        if (args != null) {
            fromType = args.getInt(ADJUST_FROM);
            diyParam = args.getString(DIY_PARAM);
            groupName = args.getString(GROUP_NAME);
        }
        // Reads the composite the previous screen left in the shared cache under this key; the
        // cast assumes that type.
        Object tmpObj = CacheStore.get("KEY_CRAEATE_GROUP_DETAILS_INDO_DATA");
        if (null != tmpObj) {
            compositeInfo = (CompositeProto.CompositeProtoInfo) tmpObj;
        }
        // Types 2 and 5 hide the edit button, 3 changes nothing here, and any other type,
        // including the default 0, is only logged.
        switch (fromType) {
            case 3://购买
                break;
            case 2:
            case 5:
                ViewUtils.setVisibilityIfChanged(mTvEdit, View.GONE);
                break;
            default:
                AppLog.logTagged("test", "FragCreateGroupDetail fromType error");
                break;
        }
        // Both the custom parameter and the cached composite are needed to draw the page; if
        // either is missing only the request error view shows.
        if (TextUtils.isEmpty(diyParam) || null == compositeInfo) {
            showRequestError();
        } else {
            zhlxCode = compositeInfo.getResultInfo().getZhlxCode();
            analyProvider.setName(diyParam);
            bindCompositeInfo(compositeInfo);
        }
    }

    /**
     * 弹出保存组合框
     */
    private void showSaveGroupDialog() {
        // Builds a new dialog each time it is shown, replacing the previous dialog and edit field
        // references.
        dialog = new AlertDialog.Builder(getActivity()).create();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_save_group, null);
        groupNameEdit = view.findViewById(R.id.et_group_name);
        inputTipView = view.findViewById(R.id.tv_input_tip);
        groupNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence pCs, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence pCs, int i, int i1, int i2) {
                // Typing clears the red error style and hint that submitGroupName sets on a
                // rejected name, then updates the counter, e.g. three characters show "3/8".
                if (null != groupNameEdit) {
                    groupNameEdit.setBackgroundResource(R.drawable.fd_bg_input_default_fillet);
                    groupNameEdit.setHintTextColor(0xff999999);
                    groupNameEdit.setHint("请输入组合名称");
                }
                String temp = pCs.length() + "/8";
                inputTipView.setText(temp);
            }

            @Override
            public void afterTextChanged(Editable pEditable) {
            }
        });
        dialog.setView(view);
        dialog.show();
        int screenWidth = SysUtils.getWidth(getActivity());
        Window window = dialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (null != layoutParams) {
                // Width is 90% of the screen, e.g. 1080 px gives 972; height wraps the content.
                layoutParams.width = (int) (screenWidth * 0.9);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public GroupChartInfo createPagerAdapter() {
        return analyProvider;
    }

    /**
     * Hides both the content and the network error views so that only the request error view
     * remains.
     */
    private void showRequestError() {
        ViewUtils.setVisibilityIfChanged(contentView, View.GONE);
        ViewUtils.setVisibilityIfChanged(netErrorView, View.GONE);
        ViewUtils.setVisibilityIfChanged(requestErrorView, View.VISIBLE);
    }


    private void dismissDialog(final Dialog dialog) {
        // Skips when the fragment is detached or no dialog was created, and only dismisses a
        // dialog that is showing.
        if (getActivity() == null || dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if(id==R.id.iv_close_dlg){
            dismissDialog(dialog);
        }else if(id==R.id.tv_net_setting){
            NetUtils.openWifiSettings(getActivity());
        }else if(id==R.id.tv_edit_group){
            // Returns 101 if a save succeeded on this page, otherwise 102, and closes the page.
            getActivity().setResult(saveSuccess ? 101 : 102);
            getActivity().finish();
        }else if(id==R.id.tv_save_submit){
            submitGroupName();
        }else if(id==R.id.tv_save_group){
            // Starts the save chain with the list fetch; nothing happens when the user is not
            // logged in, because sendRequest returns early.
            sendRequest(REQ_COUNT, null); // 保存组合
        }else if(id==R.id.tv_confrim_adjust){
            confirmAdjust();
        }else if(id==R.id.lay_rate_description){
            // Opens the trade-notes page with the comma-joined fund codes built in
            // bindCompositeInfo.
            RouterHelper.launchFrag(getActivity(), "/gm/FragRecommendTradeNotes", BundleBuilder.build("交易须知", "IT_ID", fundCodes, "IT_VALUE_1", true));
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public boolean onBackPressed(boolean fromUi) {
        if (getActivity() != null) {
            // Only the purchase entry (type 3) sets result 103 on back; other entries leave the
            // result unchanged.
            if (fromType == 3) {
                getActivity().setResult(103);
            }
        }
        return super.onBackPressed(fromUi);
    }

    /**
     * 登录回调
     * buyStatus   保存组合
     * callbackTo  我的定投
     */
    @Override
    public void onResult(int requestCode, Bundle result, LoginResult errInfo) {
        // The two flags are checked independently: callbackTo finishes with RESULT_OK and the same
        // flag as an extra, and buyStatus opens the name dialog after login.
        if (result != null) {
            if (result.getBoolean("callbackTo")) {
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, intent.putExtra("callbackTo", true));
                getActivity().finish();
            }
            if (result.getBoolean("buyStatus")) { // 登陆成功，保存组合
                showSaveGroupDialog();
            }
        }
    }

    /**
     * 提交组合名称
     */
    private void submitGroupName() {
        String groupName = null;
        if (groupNameEdit != null) {
            groupName = groupNameEdit.getText().toString().trim();
        }
        String temp = groupName;
        // Empty or whitespace-only input is ignored without feedback and the dialog stays open.
        if (TextUtils.isEmpty(temp)) { // 未输入
            return;
        }
        // Accepts only ASCII letters, digits and the common CJK ideograph range; any other
        // character clears the field and shows the rule as the hint.
        if (groupName == null || groupName.matches("[a-zA-Z0-9\u4e00-\u9fa5]*")) {

            boolean contain = false;
            // 校验组合名称不能重复(跟用户所有组合进行比较，不论状态均算在内)
            List<UserCompositeListProto.UserCompositeInfo> komps = userCompositeList == null ? null : userCompositeList.getUserCompositeListList();
            if (komps != null) {
                for (UserCompositeListProto.UserCompositeInfo kmp : komps) {
                    if (StringUtils.isEqual(groupName, kmp.getZhame())) {
                        contain = true;
                        break;
                    }
                }
            }
            if (contain) {
                if (groupNameEdit != null) {
                    groupNameEdit.setText("");
                    groupNameEdit.setBackgroundResource(R.drawable.fd_bg_input_error_fillet);
                    groupNameEdit.setHintTextColor(0xfff14a51);
                    groupNameEdit.setHint("组合名称不能重复");
                }
            } else {
                // The name is URL-encoded as UTF-8 before sending; if encoding fails, urlStr stays
                // null and no save request is sent.
                dismissDialog(dialog);
                String urlStr = null;
                try {
                    urlStr = URLEncoder.encode(groupName, "UTF-8");
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
                if (!TextUtils.isEmpty(urlStr)) {
                    sendRequest(REQ_SAVE, urlStr); // 提交修改过的组合名进行保存
                }
            }
        } else { // 输入了非法字符
            if (groupNameEdit != null) {
                groupNameEdit.setText("");
                groupNameEdit.setBackgroundResource(R.drawable.fd_bg_input_error_fillet);
                groupNameEdit.setHintTextColor(0xfff14a51);
                groupNameEdit.setHint("仅支持输入中文文字、英文字符和数字");
            }
        }
    }

    /**
     * 确认调仓
     * 如果当前持仓为空，则提示无法调仓
     */
    private void confirmAdjust() {
        // Tracks the entry first, then checks in order: login, non-empty current holdings,
        // non-empty target, and holdings that differ from the target; each failed check stops with
        // a tip, except an empty target, which stops silently.
        GroupAdjustHelper.trackAdjustEntrance(getActivity(), fromType);
        if (!UserCache.getCurrentUser().isLogined()) { // 用户没有登录
            LoginNavigator.launch(this, null, 0, this, 128);
            return;
        }
        CompositeProto.CompositeProtoInfo info = this.compositeInfo;
        CompDetailProto.CompDetailProtoInfo compDetailInfo = info == null ? null : info.getCompDetailInfo();
        // Current holdings come from the CompTypeManager singleton, not from this page's own data.
        assetCompType = CompTypeManager.getInstance().getCompType();
        List<CompDetailProto.CompDetail> userImailCompDetails = assetCompType == null ? null : assetCompType.getCompDetailListList(); // 当前持仓

        List<CompDetailProto.CompDetail> reBalanceDetails = compDetailInfo == null ? null : compDetailInfo.getCompDetailListList(); // 目标配置
        if ((userImailCompDetails == null || userImailCompDetails.size() == 0)) { //当前持仓为空
            showTips(getString(R.string.no_hold_not_can_adjust), false);
            return;
        }
        if (reBalanceDetails == null || reBalanceDetails.size() == 0) {
            return;
        }
        if (GroupAdjustHelper.isSameCompDetails(userImailCompDetails, reBalanceDetails)) {
            showTips(getString(R.string.hold_equal_target_no_necessary_adjust), false);
            return;
        }
        // Status 1 opens the confirm page with the target details cached under KEY_ADJUST_CONFIRM,
        // 3 shows the partial-adjust dialog, 2 shows a tip, and any other status does nothing.
        int state = GroupAdjustHelper.resolveGroupStatus(compDetailInfo);
        int translateType = state;
        if (state == 1) {
            Bundle params = BundleBuilder.build("确认调仓", ADJUST_FROM, fromType);
            params.putString(GROUP_NAME, groupName);
            CacheStore.put("KEY_ADJUST_CONFIRM", compDetailInfo);
            LoginNavigator.launch(this, params, 0, null, 65654);
        } else if (translateType == 3) { //部分不可调
            GroupAdjustHelper.showPartAdjustDialog(getActivity(), userImailCompDetails,reBalanceDetails,groupName,fromType);
        } else if (translateType == 2) {//全不可调
            showTips(getString(R.string.all_not_buy_not_can_adjust), false);
        }
    }

    /**
     * 绑定试算信息数据
     */
    private void bindCompositeInfo(CompositeProto.CompositeProtoInfo info) {
        // Replaces compositeInfo, then fills the chart provider before handing it to the analysis
        // layout.
        compositeInfo = info;
        CompResultProto.CompResultProtoInfo resultInfo = info.getResultInfo();
        String code = resultInfo == null ? null : resultInfo.getZhlxCode();
        CompChartProto.CompChartProtoInfo chartInfo = resultInfo == null ? null : resultInfo.getChartInfo();
        analyProvider.setDate(chartInfo == null ? "" : chartInfo.getRangeCode());
        analyProvider.setUrl(resultInfo == null ? null : resultInfo.getJjjzRange());
        analyProvider.setCode(code);
        // groupId is null until a save succeeds, so the title is null on the first bind.
        analyProvider.setTitle(groupId);
        analyProvider.setChartInfo(chartInfo);

        analyLay.setChartProvider(analyProvider);
        analyLay.setAnalyData(info);

        String showRange = resultInfo == null ? "" : resultInfo.getShowRange();
        List<Integer> lst1 = new ArrayList<>();
        List<Integer> lst2 = new ArrayList<>();

        // Splits the five fixed range tabs by whether their code appears in showRange, with
        // indices 0 to 4 standing for 1Y, 3Y, 1N, 3N and JN; e.g. "1Y,1N,JN" gives lst1 [0, 2, 4]
        // and lst2 [1, 3], so the two lists together always hold all five indices.
        if (showRange.contains("1Y")) {
            lst1.add(0);
        }
        if (showRange.contains("3Y")) {
            lst1.add(1);
        }
        if (showRange.contains("1N")) {
            lst1.add(2);
        }
        if (showRange.contains("3N")) {
            lst1.add(3);
        }
        if (showRange.contains("JN")) {
            lst1.add(4);
        }
        if (!showRange.contains("1Y")) {
            lst2.add(0);
        }
        if (!showRange.contains("3Y")) {
            lst2.add(1);
        }
        if (!showRange.contains("1N")) {
            lst2.add(2);
        }
        if (!showRange.contains("3N")) {
            lst2.add(3);
        }
        if (!showRange.contains("JN")) {
            lst2.add(4);
        }

        analyLay.setData(this, analyProvider, lst1, lst2);

        // The minimum discount is rounded up to one decimal and shown without a decimal when
        // whole: "0.35" gives "0.4" and "2" gives "2"; an empty discount shows only the minimum
        // purchase amount.
        if (resultInfo != null && !TextUtils.isEmpty(resultInfo.getMinDiscount())) {
            BigDecimal bigDecimal = new BigDecimal(NumberUtils.parseGroupedFloat(resultInfo.getMinDiscount(), 0F));
            BigDecimal bigDecimal1 = bigDecimal.setScale(1, RoundingMode.UP);
            String discount = bigDecimal1.doubleValue() % 1 > 0 ? String.valueOf(bigDecimal1.doubleValue()) : String.valueOf(bigDecimal1.intValue());
            tv_amount_and_discount.setText(FormatUtils.formatAmount(resultInfo == null ? null : resultInfo.getQgjexx(), null, "--") + "元起购，" + String.format(getString(R.string.min_fee_format), discount));
        } else {
            tv_amount_and_discount.setText(FormatUtils.formatAmount(resultInfo == null ? null : resultInfo.getQgjexx(), null, "--") + "元起购");
        }

        CompDetailProto.CompDetailProtoInfo compDetailInfo = info.getCompDetailInfo();

        // Rebuilt from the target allocation on every bind, and stays empty when there are no
        // details.
        fundCodes = new StringBuilder();
        if (compDetailInfo != null) {
            List<CompDetailProto.CompDetail> lstJj = compDetailInfo.getCompDetailListList();
            if (lstJj != null && lstJj.size() > 0) {
                for (CompDetailProto.CompDetail j : lstJj) {
                    if (fundCodes.length() != 0) {
                        fundCodes.append(",");
                    }
                    fundCodes.append(j.getJjdm());
                }
            }
        }
    }


    /**
     * Returns silently when the user is not logged in. The request code passed to FundApi comes
     * back as the handle type that onReqNetFinished switches on; the second argument is the
     * encoded name for REQ_SAVE and the composite id for REQ_ANALY.
     */
    private void sendRequest(int reqCount, String groupName) {
        if (!UserCache.getCurrentUser().isLogined()) {
            return;
        }
        String userId = UserCache.getCurrentUser().getHboneNo();
        switch (reqCount) {
            case REQ_COUNT:
                showLoadingMsg("正在请求...", false, false);
                FundApi.getUserCompositeList(userId, reqCount, this);
                break;
            case REQ_LIST:
                showLoadingMsg("正在请求...", false, false);
                FundApi.getUserCompositeList(userId, reqCount, this);
                break;
            case REQ_SAVE:
                showLoadingMsg("正在保存...", false, false);
                FundApi.addUserComposite(zhlxCode, diyParam, groupName, userId, reqCount, this);//真正的保存接口
                break;
            case REQ_ANALY:
                // Shows the separate LoadingDialog only while the activity is alive; the request
                // is sent either way.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(getActivity());
                    }
                    loadingDialog.show();
                }
                FundApi.getDynaComposite("", groupName, reqCount, this);
                break;
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Dispatches on the request code given in sendRequest, so each reply starts the next step
        // of the save chain.
        switch (result.mReqOpt.getHandleType()) {
            case REQ_COUNT:
                showLoadingDialog(null, 0);
                boolean count = false;
                if (result.isSuccess() && result.mData != null) {
                    userCompositeList = (UserCompositeListProto.UserCompositeListProtoInfo) result.mData;
                    // More than 49 means the limit of 50 is reached: with 50 saved composites the
                    // tip shows and no dialog opens; a failed reply leaves count false, so the
                    // dialog still opens.
                    count =  userCompositeList.getUserCompositeListCount() > 49; // 最多50个
                }
                if (count) {
                    showTips("最多只能保存50个组合", false);
                }else{
                    showSaveGroupDialog();
                }

                break;
            case REQ_LIST:
                showLoadingDialog(null, 0);
                if (result.isSuccess() && result.mData != null) {
                    userCompositeList = (UserCompositeListProto.UserCompositeListProtoInfo) result.mData;
                    List<UserCompositeListProto.UserCompositeInfo> lst = userCompositeList.getUserCompositeListList();
                    if (lst != null && !lst.isEmpty()) {
                        for (UserCompositeListProto.UserCompositeInfo cfo : lst) {
                            // Finds the composite just saved by the id from the save reply, copies
                            // its name, income and date, rebuilds diyParam from its details and
                            // requests its analysis; if no entry matches, the chain ends here.
                            if (groupId != null && StringUtils.isEqual(cfo.getCpid(), groupId)) {//过滤出保存成功的组合
                                groupName = cfo.getZhame();
                                groupIncome = cfo.getHbValue();
                                createDate = cfo.getCreateDate();
                                diyParam = PropertyListLoader.buildUploadJson(cfo.getCompDetailInfo().getCompDetailListList(), false);
                                sendRequest(REQ_ANALY, cfo.getCpid());
                                break;
                            }
                        }
                    }
                }
                break;
            case REQ_SAVE:// 保存组合
                showLoadingDialog(null, 0);
                if (result.isSuccess() && result.mData != null) {
                    CommonProtos.Common cfo = (CommonProtos.Common) result.mData;
                    // Response code "1" means saved and the content is the new composite id; any
                    // other code passes the content on as the error message.
                    if ("1".equals(cfo.getResponseCode())) {
                        saveSuccess = true;
                        groupId = cfo.getResponseContent();// 返回的是保存成功的组合编号
                        sendRequest(REQ_LIST, null);
                    } else {
                        HandleErrorMgr.handTradeErr(result.mErr, cfo.getResponseContent());
                    }
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
                break;
            case REQ_ANALY:
                // Dismisses the LoadingDialog whether or not the request succeeded.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (result.isSuccess() && result.mData != null) {
                    goAnaly((CompositeProto.CompositeProtoInfo) result.mData); // 跳转到我的组合详情
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, false);
                }
                break;
        }
    }

    /**
     * 跳转到我的组合详情
     */
    @ExceptionAnnotation
    private void goAnaly(CompositeProto.CompositeProtoInfo data) {
        // Needs diyParam, which the REQ_LIST step rebuilt; caches the analysis for the detail page
        // and passes the saved composite's fields with entry type 5.
        if (TextUtils.isEmpty(diyParam)) {
            return;
        }
        CacheStore.put("KEY_MY_GROUP_DETAILS_INDO_DATA", data);
        Bundle bundle = new Bundle();
        bundle.putString("IT_NAME", groupName);
        bundle.putString(DIY_PARAM, diyParam);
        bundle.putBoolean(FROM_SAVE_GROUP_FLAG, true);
        bundle.putString(GROUP_ID, groupId);
        bundle.putString(GROUP_NAME, groupName);
        bundle.putString(GROUP_INCOME, groupIncome);
        bundle.putString(GROUP_CREATE_DATE, createDate);
        bundle.putInt(ADJUST_FROM, 5);
        // Resolves the detail route to a fragment instance only to read its class name, then opens
        // that fragment inside the empty host activity; the callback handles an interrupted route.
        String destrClsName = ARouter.getInstance().build("/gm/FragMyGroupDetail").navigation().getClass().getName();
        ARouter.getInstance().build("/base/AtyEmpty").withString("KEY_FRAG_NAME", destrClsName).withBundle("KEY_FRAG_ARG",
                bundle).navigation(getActivity(), new FragCreateGroupDetailNavCallback(this));
        // Finishes right after starting navigation; saveSuccess is always true here because this
        // step is only reached after a successful save.
        if (getActivity() != null) {
            getActivity().setResult(saveSuccess ? 101 : 102);
            getActivity().finish();
        }
    }

}

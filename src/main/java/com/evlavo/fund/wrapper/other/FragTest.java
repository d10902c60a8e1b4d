/*
 * A debug screen fragment that lists test functions and runs the one the user taps. initView sets
 * the title. initData then copies every TestFunc constant into a list, wraps it in FuncAdapter and
 * registers this fragment as the list's click listener. onItemClick switches on the tapped
 * constant. Depending on the constant, it opens a screen through ActivityLauncher, shows a dialog,
 * sends a network request, runs OptionalHelper, or flips the stored A/B debug flag and exits the
 * app. FuncWebview, Smcompliance and WebankRegister reach the default branch and do nothing.
 */
package com.evlavo.fund.wrapper.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.RequestHelper;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.core.config.EnvConfig;
import com.evlavo.fund.entity.FuseArrDataInfo;
import com.evlavo.fund.group.recommend.FragIntelligentRebalancing;
import com.evlavo.fund.setting.customerservice.TinyAiActivity;
import com.evlavo.fund.simu.kyc.question.FragSmKycResultPage;
import com.evlavo.fund.simu.kyc.question.FragSmKycStartPage;
import com.evlavo.fund.simu.optional.OptionalHelper;
import com.evlavo.fund.simu.stock.FragStockProjectList;
import com.evlavo.fund.simu.upload.FragSmAssertUpload;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.acctnew.tax.FragAccountTaxDlg;
import com.evlavo.fund.dialog.FragBirthdayDialog;
import com.evlavo.fund.wrapper.R;
import com.evlavo.fund.wrapper.dialog.DialogHelper;
import com.evlavo.fund.wrapper.home.HomeAbHelper;
import com.evlavo.http.provider.error.ErrorHandler;
import com.evlavo.lib.adapter.AbsListAdapter;
import com.evlavo.lib.adapter.AbsViewHolder;
import com.evlavo.lib.callback.NetFinishedListener;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.net.NetRequestInfo;
import com.evlavo.lib.net.NetResult;
import com.evlavo.lib.net.UrlBuilder;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnItemClickListener so that taps on the list rows are routed to onItemClick below.
 */
public class FragTest extends AbsHbFrag implements AdapterView.OnItemClickListener {

    public static final String idKey = "ID";

    /**
     * The order of declaration is the order of the rows, because getFuncList copies values() as
     * is. funcName is the label shown in each row.
     */
    public enum TestFunc {
        CustomWebView("可输入网址(活动入口)"),
        AB("AB版本切换（重启）"),
        CustomerService("小i机器人"),
        FuncWebview("H5页面"),
        NetRequest("网络请求"),
        JavaCode("JAVA代码"),
        Smcompliance("私募合规"),
        AlertDlg("提示对话框"),
        HbPayDialog("支付对话框"),
        FuncModule("掌基功能"),
        UpLoadImg("上传图片"),
        WebankRegister("微众开户"),
        ErrorReport("错误上报"),
        SmNewsAndFund("私募资讯/研究报告"),
        ThreeRank("私募测试");

        private String funcName;

        TestFunc(String funcName) {
            this.funcName = funcName;
        }

        public String getFuncName() {
            return funcName;
        }
    }

    /**
     * Each row is the platform's simple_list_item_1 layout, and the view holder fills its single
     * text1 view.
     */
    public static class FuncAdapter extends AbsListAdapter<TestFunc> {

        public FuncAdapter(Context context, List<TestFunc> list) {
            super(context, list);
        }

        @Override
        protected View createItemView(int position, ViewGroup parent) {
            return mInflater.inflate(android.R.layout.simple_list_item_1, null);
        }

        @Override
        protected AbsViewHolder<TestFunc> createViewHolder() {
            // initView looks up text1 once per row view. bindData then sets the label and the text
            // color for whichever constant the row shows, reused or not.
            return new AbsViewHolder<TestFunc>() {
                TextView textView;
                @Override
                protected void initView(View rootView, int pos) {
                    textView = (TextView) rootView.findViewById(android.R.id.text1);
                }
                @Override
                protected void bindData(TestFunc td, boolean isReuse) {
                    textView.setText(td.getFuncName());
                    textView.setTextColor(mInflater.getContext().getResources().getColor(R.color.fd_text_2));
                }
            };
        }

    }

    /**
     * Bound by ButterKnife to lv_data in frag_test and used by initData to attach the adapter and
     * the listener.
     */
    @BindView(R.id.lv_data)
    ListView mList;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_test;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mTitle = "测试功能";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        savedInstanceState.getString("IT_ID");
        List<TestFunc> list = getFuncList();
        mList.setAdapter(new FuncAdapter(getActivity(), list));
        mList.setOnItemClickListener(this);
    }

    /**
     * Builds a list sized exactly to values(), so position 0 is CustomWebView and the last
     * position is ThreeRank.
     */
    private List<TestFunc> getFuncList() {
        TestFunc[] funcs= TestFunc.values();
        List<TestFunc> list = new ArrayList<>(funcs.length);
        for(int i=0;i<funcs.length;i++){
            list.add(funcs[i]);
        }
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds only TestFunc items, so the item at the tapped position can be cast
        // straight to the constant.
        TestFunc testFunc = (TestFunc) parent.getItemAtPosition(position);
        switch (testFunc) {
            case JavaCode:
                OptionalHelper.execute();
                break;
            case CustomerService:
                startTinyAi();
                break;
            case CustomWebView:
                startInputTest();
                break;
            case NetRequest:
                requestFuseFundInfo();

                break;
            case UpLoadImg:
                openAssertUpload();
                break;
            case AlertDlg:
                FragAccountTaxDlg.newInstance().show(getChildFragmentManager(), null);
                break;
            case HbPayDialog:
                ActivityLauncher.launchFromActivity(getActivity(),AtyEmpty.class, FragHbPayTestNew.class.getName(), ActivityLauncher.buildArgs("支付测试"),0);
                break;
            case FuncModule:
                ActivityLauncher.launchFromActivity(getActivity(), AtyEmpty.class, FragStockProjectList.class.getName(),ActivityLauncher.buildArgs("热门项目"),0);
                break;
            case ErrorReport:
                // 风险测评 结果页面
                ActivityLauncher.launchFromFragment(this, AtyEmpty.class, FragSmKycResultPage.class.getName(), ActivityLauncher.buildArgs("风险测评"), 0);

                break;
            case SmNewsAndFund:
                OptionalHelper.execute();
                break;
            case ThreeRank:
                ActivityLauncher.launchFromActivity(getActivity(), AtyEmpty.class, FragSmKycStartPage.class.getName(), ActivityLauncher.buildArgs("风险评测"), 0);
                break;
            case AB:
                // If the flag has never been stored, its current value defaults to
                // HomeAbHelper.isVersionA. The negated value is written back, so each tap flips
                // it; for example, an unset flag with isVersionA true stores false. apply()
                // updates the in-memory preferences at once and writes to disk asynchronously,
                // before the app exits and DialogHelper is reset.
                boolean isA = GlobalApp.getApp().getsF().getBoolean("SF_VERSION_AB_DEBUG", HomeAbHelper.isVersionA(getActivity()));
                GlobalApp.getApp().getsF().edit().putBoolean("SF_VERSION_AB_DEBUG", !isA).apply();
                FundApp.getApp().exitApp(false);
                DialogHelper.reset();
                break;
            default:
                break;
        }
    }

    private void logFormattedValue(List<NetWorthBean> beanList, boolean log) {
        // Formats a fixed numeric string and logs it; "--" is passed as the formatter's
        // placeholder argument.
        LogUtils.logInfo("value:" + FormatUtils.formatNumber("1132.3245", null, "--", true));
    }

    private void startError() {
    }

    private void startInputTest() {
        ActivityLauncher.launchFromFragment(this, AtyEmpty.class, FragTestInput.class.getName(), null, 0);
    }

    private void testVersionCompare() {
        // Pairs the two arrays by index, so the first check compares "5.3.1" with null and later
        // ones compare padded or extra version segments.
        String[] currArr = {"5.3.1", "5.3.1", "5.3.2", "5.3.1", "5.3.1.1", "5.3.1", "5.3.1.2", "5.3.2.1"};
        String[] oldArr = {null, "5.3.1", "5.3.1", "5.3.2", "5.3.1.0", "5.3.1.2", "5.3.1", "5.3.3"};
        for (int i = 0; i < currArr.length; i++) {
            String curr = currArr[i];
            String old = oldArr[i];
            LogUtils.log(TAG, "curr:" + curr + "--old:" + old + "--res:" + SysUtils.compareVersionName(curr, old));
        }
    }

    /**
     * Shows a two-button confirm dialog whose listener opens the rebalancing screen only when the
     * result flag equals 3. Any other flag closes the dialog without further action.
     */
    private void showRebalanceDialog() {
        DialogManager dm = new DialogManager(new DialogManager.OnDialogListener() {
            @Override
            public void onDialogResult(int dlgId, int flag) {
                if (flag == 3) {
                    Bundle b = new Bundle();
                    // The rebalancing screen receives is_rebalance_open set to false.
                    b.putBoolean("is_rebalance_open", false);
                    ActivityLauncher.launchFromActivity(getActivity(), AtyEmpty.class, FragIntelligentRebalancing.class.getName(), b, 0);
                }
            }
        });
        // Arguments are given as cancel label, continue label, title and message. The dialog
        // closes on the back key and on touches outside it, uses type 3 and is shown with dialog
        // id 0.
        DialogManager.DialogConfig config = new DialogManager.DialogConfig("取消", "继续", "购买提示", "该组合中存在暂停购买的基金, 是否继续购买？").setCancelable(
            true).setOutsideCancelable(true);
        dm.showDialog(getActivity(), config.setType(3), 0);
    }

    private void showBirthdayDialog() {
        FragBirthdayDialog.newInstance().show(getFragmentManager(), null);
    }

    /**
     * Requests the fusefundinfo endpoint for three fixed fund codes. The codes are passed as the
     * trailing "fundCodes" key and list pair, and the response is parsed into FuseArrDataInfo.
     */
    private void requestFuseFundInfo() {
        HashMap<String, String> map = new HashMap();
        String userId = UserManager.getUserInfo().getHboneNo();
        map.put("hboneNo", userId);
        List<String> fundCodes = new ArrayList<>();
        fundCodes.add("481001");
        fundCodes.add("320006");
        fundCodes.add("510450");
        RequestHelper.getInstance().request(UrlBuilder.build(EnvConfig.getServerUrl(), "query/fusefundinfo.htm"),
                FuseArrDataInfo.class, true, null, 2, new NetFinishedListener() {

                    @Override
                    public void onReqNetFinished(NetResult<NetRequestInfo> response) {
                        // Both checks are needed because the branch casts mData and reads its
                        // list. Any failure or empty payload goes to ErrorHandler instead.
                        if (response.isSuccess() && response.mData != null) {
                            FuseArrDataInfo data = (FuseArrDataInfo) response.mData;
                            LogUtils.logDebug("" + data.getList().size());
                        } else {
                            ErrorHandler.handleError(response.mErr, true);
                        }
                    }
                }, "fundCodes", fundCodes);
    }

    private void startTinyAi() {
        Intent intent = new Intent(getActivity(), TinyAiActivity.class);
        // With CLEAR_TOP, an existing TinyAiActivity in the task is brought forward and the
        // activities above it are finished, instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openAssertUpload() {
        // Opens the upload screen with the title argument plus an IT_ENTITY extra set to an empty
        // string.
        ActivityLauncher.launchFromFragment(this, AtyEmpty.class, FragSmAssertUpload.class.getName(), ActivityLauncher.buildArgs("收入/资产证明", "IT_ENTITY", ""), 0);
    }

    public void triggerTransMapTest() {
        // Passing null works because mapToStringArray replaces its parameter with a map of its
        // own.
        mapToStringArray(null);
        String[] content = new String[1];
        content[0] = "";
    }


    /**
     * The argument is overwritten with a new map of six fixed report fields, so the result never
     * depends on what the caller passes. The map is then flattened into alternating key and value
     * slots.
     */
    public String[] mapToStringArray(Map<String, String> map) {
        map = new HashMap<>();
        map.put("type", "4");
        map.put("typeDesc", "replacement_update_failed");
        map.put("plat", "1");
        map.put("version", "--");
        map.put("traceId", "");

        map.put("reportPlam", "zjAPP");

        // 转换为字符串数组，键和值依次交替存放
        String[] strArray = new String[map.size() * 2];
        int i = 0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            strArray[i] = entry.getKey();
            strArray[i + 1] = entry.getValue();
            i += 2;
        }
        // Logs the flattened array under the testTransMapToString tag before returning it.
        Log.d("testTransMapToString", Arrays.toString(strArray));
        return strArray;
    }
}

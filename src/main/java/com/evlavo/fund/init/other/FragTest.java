/*
 * A developer test menu. It shows every FuncType constant as a row in a list. Tapping a row runs
 * that entry's action: opening a page or dialog, sending a request, or flipping an A/B preference
 * and restarting the app. initData builds the rows from FuncType.values() in declaration order and
 * installs FuncAdapter. onItemClick reads the tapped constant back from the adapter by position
 * and switches on it. The row position, the list order and the enum order therefore always line
 * up.
 */
package com.evlavo.fund.init.other;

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
import com.evlavo.fund.base.args.Navigator;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.entity.BaseResponse;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.common.hbschool.FragHbNewCollege;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.common.test.FragTestInput;
import com.evlavo.fund.dialog.FragBirthdayDialog;
import com.evlavo.fund.home.TrialRedPacketHelper;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.upload.FragSmAssertUpload;
import com.evlavo.fund.user.acctnew.tax.FragAccountTaxDlg;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.adapter.AbsAdapter;
import com.evlavo.lib.adapter.AbsViewHolder;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ValueFormatUtils;
import com.evlavo.lib.utils.LogUtils;

import evlavo.android.palmfund.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen fragment that also acts as the list's click listener, so every row tap comes back to
 * onItemClick.
 */
public class FragTest extends AbsHbFrag implements AdapterView.OnItemClickListener {
    /**
     * Bound by ButterKnife from R.id.list in the inflated layout; initData reads it to attach the
     * adapter and listener.
     */
    @BindView(R.id.list)
    ListView mList;

    /**
     * 传入本界面的标记
     */
    public static final String KEY_ID = "ID";

    @Override
    protected int getLayoutId() {
        // The layout must contain a ListView with id list, or the binding above has nothing to
        // attach to.
        return R.layout.frag_test;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        // pageTitle is inherited from the base fragment and gives the page its title.
        pageTitle = "测试功能";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initData is handed the page's arguments (AbsFrag.getArgs), never null, even on first
        // creation.
        String itId = savedInstanceState.getString("IT_ID");

        List<FuncType> testList = buildFuncList();

        // The adapter keeps the list in enum order, so position 0 shows CustomWebView and position
        // 1 shows AB.
        mList.setAdapter(new FuncAdapter(getActivity(), testList));

        // Registering the fragment itself routes each row tap to onItemClick below.
        mList.setOnItemClickListener(this);
    }

    /**
     * Copies all constants into an ArrayList sized to fit, keeping declaration order; fifteen
     * constants give fifteen rows.
     */
    private List<FuncType> buildFuncList() {
        FuncType[] types = FuncType.values();
        List<FuncType> funcTypes = new ArrayList<>(types.length);
        for (int i = 0; i < types.length; i++) {
            funcTypes.add(types[i]);
        }
        return funcTypes;
    }

    /**
     * getItemAtPosition returns the adapter's FuncType at that position, so the cast matches the
     * list built in initData.
     */
    @Override

    public void onItemClick(AdapterView<?> view, View ctrlView, int position, long itemId) {
        /**
         * 单击 ctrlView 的测试逻辑
         */
        FuncType ft = (FuncType) view.getItemAtPosition(position);
        // FuncWebview and JavaCode have no case here; tapping them reaches default and does
        // nothing.
        switch (ft) {
            case CustomWebView:
                openCustomWebView();
                break;
            case CustomerService:
                openTinyAi();
                break;
            case Smcompliance:
                new SimuHeguiChecker(this).checkRisk();
                break;
            case NetRequest:
                requestCauseTermination();
                break;
            case UpLoadImg:
                openAssertUpload();
                break;
            case AlertDlg:
                // The child fragment manager ties the dialog to this fragment rather than to the
                // activity.
                FragAccountTaxDlg.newInstance().show(getChildFragmentManager(), null);
                break;
            case WebankRegister:
                openWebankRegister();
                break;
            case HbPayDialog:
                ActivityLauncher.launchFromActivity(getActivity(), AtyEmpty.class, FragHbPayTestNew.class.getName(), ActivityLauncher.buildBundle("支付测试"), 0);
                break;
            case FuncModule:
                // Passes an empty title with IT_FROM set to false to the college page.
                Bundle b = ActivityLauncher.buildBundle("", "IT_FROM", false);
                ActivityLauncher.launchFromActivity(getActivity(), AtyEmpty.class, FragHbNewCollege.class.getName(), b, 0);
                break;
            case ErrorReport:
                reportError();
                break;
            case SmNewsAndFund:
                Bundle bundle = ActivityLauncher.buildBundle("");
                // The target fragment is named by a string, so the class is looked up by name at
                // launch time.
                ActivityLauncher.launchFromActivity(getActivity(), AtyEmpty.class, "com.evlavo.fund.simu.news.FragTabSmNewsTab", bundle, 0);
                break;
            case ThreeRank:
                // IT_ID is set to 1 for the rank tab page.
                Bundle bundle1 = ActivityLauncher.buildBundle("", "IT_ID", 1);
                ActivityLauncher.launchFromActivity(getActivity(), AtyEmpty.class, "com.evlavo.fund.simu.rank.FragSmRankTab", bundle1, 0);
                break;
            case AB:
                //切换业务A/B版本强制启动

                boolean s = GlobalApp.getApp().getPrefs().getBoolean("SF_VERSION_AB_DEBUG", TrialRedPacketHelper.isVersionB(getActivity()));
                // Reads the debug flag, falling back to isVersionB when it is unset, then stores
                // the opposite. Example: unset and version B gives s = true, so false is saved.
                // apply updates the in-memory preferences at once.
                GlobalApp.getApp().getPrefs().edit().putBoolean("SF_VERSION_AB_DEBUG", !s).apply();

                // The app exits and then reopens its own package, so the new A/B value is read on
                // the next start.
                FundApp.getApp().exitApp(false);
                SysUtils.openApp(GlobalApp.getApp().getPackageName(), GlobalApp.getApp());

                break;
            default:
                break;

        }
    }

    /**
     * @param all 列表信息
     */
    private void logVersionValue(List<NetWorthBean> all, boolean res) {

        String t = String.valueOf(1132.32450000);
        String eventDate = null;

        // Formats the fixed number with a null date, using "--" as the placeholder string.
        String display = ValueFormatUtils.formatValue(t, eventDate, "--", true);
        LogUtils.info("value:" + display);

    }

    /**
     * 输入网页地址
     */
    private void openCustomWebView() {
        // Launches the input page with no extra bundle and request code 0.
        ActivityLauncher.launchFromFragment(this, AtyEmpty.class, FragTestInput.class.getName(), null, 0);
    }

    private void openWebankRegister() {
        // Navigation goes by a numeric target id rather than a class name.
        Navigator.with(this).navigate(262150);
    }


    /**
     * 测试版本大小
     */
    private void testVersionCompare() {
        // curr and old are paired by index and both hold eight entries; the first pair compares
        // against a null old version.
        String[] curr = {"5.3.1", "5.3.1", "5.3.2", "5.3.1", "5.3.1.1", "5.3.1", "5.3.1.2", "5.3.2.1"};
        String[] old = {null, "5.3.1", "5.3.1", "5.3.2", "5.3.1.0", "5.3.1.2", "5.3.1", "5.3.3"};

        for (int i = 0; i < curr.length; i++) {
            String c = curr[i];
            String o = old[i];
            // Logs each pair with the result SysUtils.compareVersionName returns for it.
            LogUtils.debug(logTag, "curr:" + c + "--old:" + o + "--res:" + SysUtils.compareVersionName(c, o));
        }
    }

    private void showRebalanceDialog() {
        DialogManager.OnButtonClickListener buttonClickListener = new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int which, int btnIndex) {
                // Only button index 3 opens the rebalancing page; any other index is ignored.
                if (3 == btnIndex) {
                    Bundle bd;
                    bd = new Bundle();
                    bd.putBoolean("is_rebalance_open", false);
                    ActivityLauncher.launchFromActivity(getActivity(), AtyEmpty.class, "com.evlavo.fund.group.recommend.FragIntelligentRebalancing", bd, 0);
                }
            }
        };

        // Two buttons, a title and a message; the dialog can be dismissed with back or by touching
        // outside it.
        DialogManager.Builder builder = new DialogManager.Builder("取消", "继续", "购买提示",
                "该组合中存在暂停购买的基金, 是否继续购买？").setCancelable(true).setCanceledOnTouchOutside(true);
        DialogManager hbDialog = new DialogManager(buttonClickListener);
        hbDialog.showDialog(getActivity(), builder, 0);
    }

    private void showBirthdayDialog() {
        // Uses the fragment manager from getFragmentManager, unlike the AlertDlg case, which uses
        // the child manager.
        FragBirthdayDialog.newInstance().show(getFragmentManager(), null);
    }


    /**
     * 终止原因
     */
    private void requestCauseTermination() {
        // The trailing varargs are key/value pairs: hboneNo comes from UserCache and the two cause
        // fields are empty strings. The callback body is empty, so the response is not acted on.
        HttpCaller.getInstance().requestNormal("USER_CAUSE_TERMINATION_MAIN", BaseResponse.class, false, null, 1,
                new IReqNetFinished() {

                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> response) {


                    }
                }, "hboneNo", UserCache.getInstance().getHboneNo(), "causeTerminationType", "", "causeTerminationReson", "");
    }


    private void openTinyAi() {
        // The activity is named by class string, resolved within this app's package.
        Intent intent = new Intent().setClassName(getActivity(), "com.evlavo.fund.setting.customerservice.TinyAiActivity");
        // FLAG_ACTIVITY_CLEAR_TOP: if the activity is already in the task, the activities above it
        // are closed and it is brought forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    private void emptyStub() {
    }

    /**
     * 打开 收入/资产证明上传
     */
    private void openAssertUpload() {
        // Title for the upload page, with IT_ENTITY set to an empty string.
        Bundle bd = ActivityLauncher.buildBundle("收入/资产证明", "IT_ENTITY", "");
        ActivityLauncher.launchFromFragment(this, AtyEmpty.class, FragSmAssertUpload.class.getName(), bd, 0);
    }

    public void reportError() {
        String[] strings = buildReportParams((Map<String, String>) null);
        String[] flog = {""};
    }

    /**
     * The array is built only from the six fixed entries below, so the map argument does not
     * change the result.
     */
    public String[] buildReportParams(Map<String, String> map) {

        Map<String, String> m = new HashMap<>();
        m.put("type", "4");
        m.put("typeDesc", "replacement_update_failed");
        m.put("plat", "1");
        m.put("version", "--");
        m.put("traceId", "");
        m.put("reportPlam", "zjAPP");

        // Six entries give twelve slots. HashMap order is unspecified, so the pair order can vary,
        // but each key is always followed by its own value.
        String[] arr2 = new String[m.size() * 2];
        int index = 0;
        for (Map.Entry<String, String> entry : m.entrySet()) {
            arr2[index] = entry.getKey();
            arr2[index + 1] = entry.getValue();
            index += 2;
        }
        Log.d("testTransMapToString", arr2.toString());
        return arr2;
    }


    /**
     * Each constant carries the label shown in its row, and declaration order sets the row order.
     */
    public enum FuncType {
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
        ThreeRank("私募排行/经理排行/公司排行");

        FuncType(String funcName) {
            this.funcName = funcName;
        }

        public String getFuncName() {
            return funcName;
        }

        /**
         * Set once by the constructor and returned by getFuncName for display.
         */
        private String funcName;


    }

    /**
     * Adapter that shows each FuncType as a single line of text holding its label.
     */
    public static class FuncAdapter extends AbsAdapter<FuncType> {
        public FuncAdapter(Context context, List<FuncType> listData) {
            super(context, listData);
        }

        @Override
        protected View createItemView(int itemIndex, ViewGroup parent) {
            // Inflates the platform's one-line item layout without a parent.
            return mInflater.inflate(android.R.layout.simple_list_item_1, null);
        }

        @Override
        protected AbsViewHolder<FuncType> createViewHolder() {

            // The holder keeps the TextView found in bindViews, so bindData only sets its text and
            // color.
            return new AbsViewHolder<FuncType>() {
                TextView textView;

                @Override
                protected void bindViews(View root, int vtype) {
                    // android.R.id.text1 is the TextView inside simple_list_item_1.
                    textView = (TextView) root.findViewById(android.R.id.text1);
                }

                @Override
                protected void bindData(FuncType data, boolean bottomSpace) {
                    textView.setText(data.getFuncName());
                    // The color is resolved from the adapter inflater's context resources on each
                    // bind.
                    textView.setTextColor(FuncAdapter.this.mInflater.getContext().getResources().getColor(com.evlavo.fund.base.R.color.fd_text_2));
                }
            };
        }


    }


}

/*
 * Shows the result page after registration or activation. A boolean argument picks the title and
 * whether the bean views are hidden. initData then records an analytics event, fires global
 * request 13 with no callback, and fills the risk level, bean reward and submit texts from cached
 * user data. Submit opens the new-user web page; both back and the done menu item finish the page.
 */
package com.evlavo.fund.user.account;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.UserDataCache;
import com.evlavo.fund.user.entity.HbBeanInfo;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

public class FragAccountResult extends AbsHbFrag {

    public final static String  KEY_ACCT_RESULT_FLAG = "KEY_ACCT_RESULT";

    /**
     * These are package-private and assigned in initViews, not by binding annotations.
     */
    TextView tvResult ;
    TextView tvRiskDes ;
    TextView tvBeanTips ;
    TextView tvSubmit ;
    private TextView tvBeanNum;

    private boolean isActivated = false ;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_account_result;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        tvResult = (TextView) rootView.findViewById(R.id.tv_result);
        tvRiskDes = (TextView) rootView.findViewById(R.id.tv_risk_des);
        tvBeanTips = (TextView) rootView.findViewById(R.id.tv_bean_tips);
        tvSubmit = (TextView) rootView.findViewById(R.id.tv_submit);
        tvBeanNum = (TextView) rootView.findViewById(R.id.tv_bean_mun);
    }

    @Override
    public void initData(Bundle bundle) {
       // The bundle must be non-null; a missing key reads as false and shows the registration
       // title.
       isActivated = bundle.getBoolean(KEY_ACCT_RESULT_FLAG ) ;
        tvResult.setText(isActivated ? "激活成功" : "注册成功");
        // Bean views are hidden only on activation, and they stay visible otherwise.
        hideBeanViews(isActivated);
        GlobalApp.getApp().getAnalyticsHelper().
                trackEventWithParams(getActivity(), "TRADE_REGISTER_SUCCESS","type", tvResult.getText().toString());
        ReqOpt opt=new ReqOpt(0,null,13);
        FundApp.getApp().getGlobalServiceMger().request( opt,null);
        showRiskLevel();
        showBeanReward();
        updateSubmitText();
    }

    private void showBeanReward(){
        // The bean count is looked up under code "0002"; the span from 7 colors the count and its
        // unit, because the fixed prefix is 7 characters long.
        String beansNum = HbBeanInfo.getRegisterBeanNum(UserDataCache.getInstance().getHbBeanInfo(), "0002");
        beansNum = beansNum + "好豆";
        String textHint = "恭喜您已经获得" + beansNum;
        new SpanBuilder(textHint).setColorSpan(7, textHint.length(),0xfff14a51, false).applyTo(tvBeanNum);
    }

    private void updateSubmitText() {
            String beanNumP01 = HbBeanInfo.getRegisterBeanNum(UserDataCache.getInstance().
                    getHbBeanInfo(), "0004");
            // The bean offer text appears only when ZSJJ_XIAOSHI_FLAG is stored and not "0" (the
            // default is "0") and the "0004" bean count is non-empty; otherwise the guide text is
            // used.
            if (!StringUtils.isEqual("0", FundApp.getApp().getsF().getString("ZSJJ_XIAOSHI_FLAG","0"))
                    && !StringUtils.isEmpty(beanNumP01)) {
                tvSubmit.setText("完成投资体验，再得" + beanNumP01 + "好豆>");
            } else {
                tvSubmit.setText("查看新手买基指南，开始理财>");
            }

    }



    private void showRiskLevel() {
        // The risk line is hidden when there is no user info, no risk level, an empty level, or
        // isTestExpire equal to "1".
        if (UserCache.getUserInf() == null) {
            ViewUtils.setVisibility(tvRiskDes, View.GONE);
        } else {
            RiskLevel rl = UserCache.getRiskLevel();
            String isTestExpire = UserCache.getUserInf().getIsTestExpire();
            if (rl == null || StringUtils.isEmpty(rl.getCustRiskLevel())) {
                ViewUtils.setVisibility(tvRiskDes, View.GONE);
            } else {
                if (StringUtils.isEqual(isTestExpire, "1")) {
                    ViewUtils.setVisibility(tvRiskDes, View.GONE);
                } else {
                    ViewUtils.setVisibility(tvRiskDes,View.VISIBLE);
                    tvRiskDes.setText("您的风险等级为：" + rl.getCustRiskLevelStr());
                }

            }
        }
    }

    @Override
    public boolean onXmlBtClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            // Opens the web fragment with the URL stored under the key NEWUSER.
            RouterHelper.launchFrag(this, "/web/FragWebView",
                    BundleBuilder.buildArgs( "","IT_URL", ParserUriZipResource.getUrlWithKey("NEWUSER")) );
        }
        return super.onXmlBtClick(view);
    }

    @Override
    public boolean onKeyBack(boolean isBackKey) {
        // Back is always consumed and closes the page.
        BundleBuilder.finishPage(this, null);
        return true;
    }

    private void hideBeanViews(boolean isGdtChannel) {
        if (isGdtChannel) {
            tvBeanNum.setVisibility(View.GONE);
            tvBeanTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the done item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.fd_menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_done) {
            BundleBuilder.finishPage(this, null);
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Guide screen for either the saving plan or the withdrawal plan, chosen by the IT_TYPE argument.
 * onCreate reads the arguments, then checks a shared-preferences flag: if the guide was already
 * passed for that mode it opens the matching setting screen straight away, otherwise it records a
 * guide page view. The action button opens the setting screen, which sets the flag and forwards
 * IT_VALUE_1 and IT_VALUE_2. When that screen returns RESULT_OK the guide opens the My Plan screen
 * and finishes; any other result just finishes the activity.
 */
package com.evlavo.fund.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.StringUtils;

/**
 * 计划
 */
public class FragPlanGuide extends AbsHbFrag implements IReqNetFinished{
    /**
     * Request code shared by both setting screens and checked in onActivityResult.
     */
    private static final int REQUEST_CODE_PLAN = 6;
    /**
     * True for the saving plan and false for withdrawal; it stays false when there are no
     * arguments.
     */
    private boolean isSave;
    private String value1;
    private String value2;
    @Override
    protected int getLayoutId() {
        // Reads isSave, so it gives the right layout only after onCreate has read the arguments.
        if(isSave){
            return R.layout.frag_plan_guide;
        }else{
            return R.layout.frag_plan_draw_guide;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
    }

    public boolean isBackInterceptEnabled() {
        return false;
    }

    @Override
    public boolean onXmlBtClick(View widget) {
        if (widget.getId() == R.id.btn_action) {
            if(isSave){
                openSaveSetting();
            }else{
                openDrawSetting();
            }
        }
        return super.onXmlBtClick(widget);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave isSave false and the values null, which routes to the withdrawal
        // flow.
        if(getArguments()!=null){
            isSave = getArguments().getBoolean("IT_TYPE");
            value1 = getArguments().getString("IT_VALUE_1","");
            value2 = getArguments().getString("IT_VALUE_2","");
        }
        if(isSave){
            if(FundApp.getApp().getsF().getBoolean("FixedSave",false)){
               openSaveSetting();
            }else{
                trackGuidePage();
            }
        }else{
            if(FundApp.getApp().getsF().getBoolean("FixedDraw",false)){
                openDrawSetting();
            }else{
                trackGuidePage();
            }
        }
    }

    private void openDrawSetting() {

        // The flag is committed before the launch, so the guide is skipped in this mode from then
        // on.
        FundApp.getApp().getsF().edit().putBoolean("FixedDraw",true).commit();
        Bundle b = new Bundle();
        b.putBoolean("IT_TYPE",false);
        b.putString("IT_NAME","取钱计划");
        // Empty or null values are not forwarded, so the setting screen gets no key for them.
        if(!StringUtils.isEmpty(value1))b.putString("IT_VALUE_1",value1);
        if(!StringUtils.isEmpty(value2))b.putString("IT_VALUE_2",value2);
        RouterHelper.launchFrag(this,"/gm/FragPlanDrawSetting", b,REQUEST_CODE_PLAN);
    }

    private void openSaveSetting() {
        // Same flow as openDrawSetting, but with the "FixedSave" flag, the saving-plan name and a
        // different route.
        FundApp.getApp().getsF().edit().putBoolean("FixedSave",true).commit();
        Bundle b = new Bundle();
        b.putBoolean("IT_TYPE",true);
        b.putString("IT_NAME","存钱计划");
        if(!StringUtils.isEmpty(value1))b.putString("IT_VALUE_1",value1);
        if(!StringUtils.isEmpty(value2))b.putString("IT_VALUE_2",value2);
        RouterHelper.launchFrag(this,"/gm/FragPlanSetting", b,REQUEST_CODE_PLAN);
    }

    private void openMyPlan(){
        Bundle b = new Bundle();
        b.putBoolean("IT_TYPE",isSave);
        b.putString("IT_NAME",isSave?"存钱计划":"取钱计划");
        RouterHelper.launchFrag(this,"/gm/FragMyPlan", b);
        // Finishes the guide after launching, so going back from My Plan does not return here.
        getActivity().finish();
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6 with RESULT_OK leads to My Plan; a cancel or any other request code
        // closes the guide.
        if(requestCode == REQUEST_CODE_PLAN&&resultCode ==Activity.RESULT_OK){
            openMyPlan();
        }else{
            getActivity().finish();
        }
    }

    private void trackGuidePage() {
        if(isSave){
            AnalyticsHelper.trackPage(getActivity(), "Frag_Plan_Guide_save");
        }else{
            AnalyticsHelper.trackPage(getActivity(), "Frag_Plan_Guide_draw");
        }
    }
}

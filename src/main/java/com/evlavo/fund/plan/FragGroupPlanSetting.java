/*
 * Collects the per-period amount and debit date of a portfolio's fixed-investment plan and leaves
 * the work to a GroupPlanPresenter built in initData from the arguments. The PlanView methods let
 * the presenter fill this page: the name, the limits, the amount, the date and the defer checkbox.
 * On success the page returns RESULT_OK and finishes its activity. Amount edits reach the
 * presenter through onInputDone, date and submit clicks through onXmlBtClick, and results of the
 * pages it opens through onActivityResult.
 */
package com.evlavo.fund.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.plan.model.UpPlanInfo;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.widget.AmountFormatter;
import com.evlavo.lib.widget.AmountInput;

/**
 * 组合定投: sets up (or, with a plan, changes) the fixed investment of a portfolio. Extras: IT_ID the
 * portfolio's product code, IT_VALUE_1 its protocol number, IT_VALUE_2 its name, IT_BEAN the plan
 * (UpPlanInfo) or planId its id. GroupPlanPresenter does the work: the portfolio's limits, the
 * date picker, the payment card dialog and the plan request.
 */
public class FragGroupPlanSetting extends AbsHbFrag implements PlanContract.PlanView, AmountInput.AmountInputListener {
    TextView mTvName;
    TextView mTvLimit;
    ClearableEdittext mEtAmount;
    TextView mTvDate;
    CheckBox mCbDefer;
    Button mBtnSubmit;
    private GroupPlanPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_group_plan_setting;
    }

    @Override
    protected void initViews(View root, Bundle args) {
        mTvName = root.findViewById(R.id.tv_group_plan_name);
        mTvLimit = root.findViewById(R.id.tv_group_plan_limit);
        mEtAmount = root.findViewById(R.id.et_group_plan_amount);
        mTvDate = root.findViewById(R.id.tv_group_plan_date);
        mCbDefer = root.findViewById(R.id.cb_group_plan_defer);
        mBtnSubmit = root.findViewById(R.id.btn_group_plan_submit);
        // The formatter is attached with this fragment as listener, so each finished input arrives
        // in onInputDone.
        new AmountFormatter(3, ',', 2).attach(mEtAmount, true, this);
    }

    @Override
    protected void initData(Bundle args) {
        // A planId without IT_BEAN becomes a plan carrying only that id. With neither, plan stays
        // null and the second constructor argument, plan == null, is true.
        UpPlanInfo plan = args.getParcelable("IT_BEAN");
        String planId = args.getString("planId");
        if (plan == null && !StringUtils.isEmpty(planId)) {
            plan = new UpPlanInfo();
            plan.setPlanId(planId);
        }
        presenter = new GroupPlanPresenter(plan, plan == null, args.getString("IT_VALUE_1"),
                args.getString("IT_ID"), args.getString("IT_VALUE_2"));
        // The view is attached first, so this page is in place when the presenter's initData runs.
        presenter.attachView(this);
        presenter.initData();
    }

    @Override
    public void showLoading() {
        showLoadingMsg("正在请求...", false, false);
    }

    @Override
    public void hideLoading() {
        showLoadingDialog(null, 0);
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    @Override
    public void setPlanName(String name) {
        mTvName.setText(name);
    }

    @Override
    public AbsHbFrag getFragment() {
        return this;
    }

    @Override
    public void showMessage(String amount) {
        mEtAmount.setText(amount);
    }

    @Override
    public void setMoneyText(String date) {
        mTvDate.setText(date);
    }

    @Override
    public void setCardAvailable(boolean deferred) {
        mCbDefer.setChecked(deferred);
    }

    /**
     * Returns the defer checkbox's checked state, the same state that setCardAvailable sets.
     */
    @Override
    public boolean hasCard() {
        return mCbDefer.isChecked();
    }

    /**
     * Both arguments are ignored. Any call ends the page with RESULT_OK, whatever isSuccess holds.
     */
    @Override
    public void updateCardInfo(boolean isSuccess, Bundle b) {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void setTagText(String msg) {
        AppLog.showOnUiThread(msg, false);
    }

    @Override
    public void showCycle(String minAmount, String maxAmount) {
        // With minAmount "100" and maxAmount "5000" this reads "每期最低100元，最高5000元".
        mTvLimit.setText("每期最低" + minAmount + "元，最高" + maxAmount + "元");
    }

    @Override
    public String getPlanTime() {
        return mTvDate.getText().toString();
    }

    @Override
    public void onInputDone(EditText et, String value, String text) {
        // Runs for every finished input, including an empty value. Submit is enabled only when the
        // value is non-empty.
        presenter.showCycleDialog(value);
        mBtnSubmit.setEnabled(!StringUtils.isEmpty(value));
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_group_plan_date) {
            presenter.setMoney(mTvDate.getText().toString());
        } else if (id == R.id.btn_group_plan_submit) {
            // An empty date text stops submission with a toast, and the presenter is not called.
            if (StringUtils.isEmpty(getPlanTime())) {
                setTagText("请选择扣款日期");
            } else {
                presenter.onNextStep();
            }
        }
        // Every id, handled or not, still goes on to the base class.
        return super.onXmlBtClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result before the base class does.
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Presents one saving plan (type "1") or withdrawal plan (type "2") on a detail screen and runs
 * its pause, resume and terminate actions. isReady starts a detail query whose reply, in
 * onReqNetFinished, replaces the shared plan and redraws the view through refreshPlanView and the
 * type-specific bind method. Each state change goes confirmation dialog, then onDialogButton or
 * the reason dialog's callback, then showPasswordDialog, whose password callback sends the
 * FundTradeApi request that returns to onReqNetFinished. The needRefresh flag, set after a
 * successful pause, resume or settings edit, makes onCancel report a result through
 * view.showResult.
 */
package com.evlavo.fund.plan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.callback.OnActionListener;
import com.evlavo.fund.collect.InvestPlanHelper;
import com.evlavo.fund.dialog.FragTerminationReasonDialog;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.plan.model.UpPlanInfo;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.fund.user.risk.RiskEvaluationHelper;
import com.evlavo.hbpay.PayContract.LauncherListener;
import com.evlavo.hbpay.PayContract.PasswordListener;
import com.evlavo.hbpay.PayContract.PayMode;
import com.evlavo.hbpay.PayDialog;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.lang.ref.WeakReference;

/**
 * Presenter that also serves as the network callback for every request it sends and as the
 * OnActionListener for confirmation dialogs opened with this.
 */
public class PlanDetailProxy extends BasePresenterImpl<PlanContract2.PlanView> implements OnActionListener
        , IReqNetFinished, PlanContract2.PlanPresenter {
    /**
     * Request codes passed to FundTradeApi and read back as the handle type in onReqNetFinished,
     * so these four must differ; REQ_RESUME and REQ_TERMINATE work out to 3 and 4.
     */
    private static final int REQ_QUERY_DETAIL = 1;
    private static final int REQ_PAUSE = 2;
    private static final int REQ_RESUME = REQ_PAUSE + 1;
    private static final int REQ_TERMINATE = REQ_PAUSE + 2;
    /**
     * Activity-result code for the settings screens, matched in onResult rather than in network
     * replies.
     */
    private static final int REQ_REFRESH = 5;
    private Context context;
    /**
     * Replaced with the server copy on each successful detail query; every view and request method
     * reads it, and several guard against null.
     */
    private UpPlanInfo plan;
    /**
     * Kept so onReqNetFinished can close the password entry or mark it wrong after the request it
     * sent finishes.
     */
    private PayDialog payDialog;
    /** The reason dialog holds its callback weakly: the proxy keeps it. */
    private FragTerminationReasonDialog.PlanTypeCallback terminationCallback;
    /**
     * Set once a pause, resume or settings edit succeeds; onCancel checks it to decide whether to
     * report via view.showResult.
     */
    boolean needRefresh = false;
    AbsHbFrag fragment;

    /**
     * plan may be null; the action methods then show a toast and stop, and queryPlanDetail sends
     * nothing.
     */
    public PlanDetailProxy(Context context, AbsHbFrag fragment, UpPlanInfo plan) {
        this.context = context;
        this.fragment = fragment;
        this.plan = plan;
    }

    @Override
    public void isReady() {
        // The risk check runs before the first load, and that load shows the loading view.
        checkRiskLevel();
        queryPlanDetail(true);
    }

    /**
     * 检测风险等级是否过期
     */
    private void checkRiskLevel() {
        RiskLevel riskLevel = UserCache.getRiskLevel();
        // Nothing is checked when no risk level is cached or the user is a professional investor.
        if (riskLevel != null) {
            if (!riskLevel.isProfessionalInvestor()) {
                RiskEvaluationHelper.checkRiskTestExpiredFlags(fragment, false, true);
            }
        }
    }


    /**
     * 查询详情
     */
    private void queryPlanDetail(boolean isShowLoadingView) {
        // With no plan there is no id to query, so no request is sent and the loading view is not
        // shown.
        if (this.plan != null) {
            if (isShowLoadingView) {
                view.showLoading();
            }
            // The reply arrives in onReqNetFinished under REQ_QUERY_DETAIL, which hides the
            // loading view on success and failure alike.
            FundTradeApi.requestScheduleDetail(UserCache.getCurrentUser().getHboneNo(), this.plan.getPlanId(), "5", "0", REQ_QUERY_DETAIL, this);
        }
    }

    /**
     * 编辑
     */
    @Override
    public void onResume() {
        // Opens the settings screen unless the plan is paused (status "4"); both plan types end in
        // openPlanSetting, which picks the screen itself.
        if (plan == null) {
            AppLog.showToast("信息获取失败");
            return;
        }
        //如果不是暂停状态
        if (!StringUtils.isEqual((Object) "4", (Object) plan.getScheStatus())) {
            //判断存钱or取钱
            //存钱
            if (StringUtils.isEqual((Object) "1", (Object) plan.getPlanType())) {
                openPlanSetting();
                //取钱
            } else {
                openPlanSetting();
            }
        }
    }


    /**
     * 继续 或 暂停
     */
    @Override
    public void onNextStep() {
        // Paused plans (status "4") get dialog code 15 for resume, all others code 14 for pause;
        // the dialog answers through onDialogButton, which opens the password dialog with the same
        // code.
        if (plan == null) {
            AppLog.showToast("信息获取失败");
            return;
        }
        //判断存钱or取钱
        boolean isSaving = StringUtils.isEqual((Object) "1", (Object) plan.getPlanType());
        //是否暂停
        if (plan != null && StringUtils.isEqual((Object) "4", (Object) plan.getScheStatus())) {
            if (isSaving) {
                InvestPlanHelper.showResumeOrPauseDialog(fragment.getActivity(), this, 15, isSaving, false);
            } else {
                InvestPlanHelper.showResumeOrPauseDialog(fragment.getActivity(), this, 15, isSaving, false);
            }
        } else {
            InvestPlanHelper.showResumeOrPauseDialog(fragment.getActivity(), this, 14, isSaving, false);
        }
    }

    /**
     * 终止
     */
    @Override
    public void onBackPressed() {
        // Termination depends on plan type: a saving plan goes confirm dialog, reason dialog, then
        // password dialog with code 16; a withdrawal plan's confirm dialog reports to
        // onDialogButton. Any other type does nothing.
        if (plan == null) {
            AppLog.showToast("信息获取失败");
            return;
        }
        if (StringUtils.isEqual((Object) "1", (Object) plan.getPlanType())) {
            final String powTips = "存钱计划";
            InvestPlanHelper.showConfirmDialog(fragment.getActivity(), null, "终止后将不再继续定时存入，且存钱计划不可恢复", "取消", "确认终止"
                    , new OnActionListener() {
                        @Override
                        public void onDialogButton(Bundle arg0, int arg1) {
                            // The reason dialog's confirm callback calls showPasswordDialog(16),
                            // which ends in requestDeleteSchedule.
                            FragTerminationReasonDialog.getInstance()
                                    .setPlanType(powTips
                                            , new WeakReference<FragTerminationReasonDialog.PlanTypeCallback>(terminationCallback = new FragTerminationReasonDialog.PlanTypeCallback() {
                                                @Override
                                                public void onPlanTypeConfirmed() {
                                                    showPasswordDialog(16);
                                                }
                                            }))
                                    .show(fragment.getFragmentManager(), null);
                        }
                    });
        } else if (StringUtils.isEqual((Object) "2", (Object) plan.getPlanType())) {
            // Passing this routes the confirm button to onDialogButton below.
            InvestPlanHelper.showConfirmDialog(fragment.getActivity(), null, "终止后将不再继续定时扣款，且取钱计划不可恢复", "取消", "确认终止"
                    , this);
        }
    }

    /**
     * Resends the detail query with the loading view.
     */
    @Override
    public void onSubmit() {
        queryPlanDetail(true);
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from a settings screen opened with REQ_REFRESH reloads; other codes, such
        // as 32 from the password reset, are ignored here.
        if (requestCode == REQ_REFRESH && resultCode == Activity.RESULT_OK) {
            AppLog.logTagged("onActivityResult", "详情刷新");
            needRefresh = true;
            //刷新详情页面
            queryPlanDetail(true);
        }
    }

    /**
     * 操作 存钱计划 or 取钱计划 设置页面
     */
    private void openPlanSetting() {
        // A null plan or empty type opens nothing. Type "1" opens the saving settings route and
        // any other non-empty type the draw settings route, each with the plan under "IT_BEAN" and
        // REQ_REFRESH so a saved change comes back through onResult.
        String planType = plan != null ? plan.getPlanType() : "";
        if (!StringUtils.isEmpty(planType)) {
            Bundle bundle;
            //存钱类型
            if (StringUtils.isEqual((Object) "1", (Object) planType)) {
                bundle = new Bundle();
                bundle.putParcelable("IT_BEAN", plan);
                bundle.putString("IT_NAME", "存钱计划");
                RouterHelper.launchFrag(fragment, "/gm/FragPlanSetting", bundle, REQ_REFRESH);
            } else {
                bundle = new Bundle();
                bundle.putParcelable("IT_BEAN", plan);
                bundle.putString("IT_NAME", "取钱计划");
                RouterHelper.launchFrag(fragment, "/gm/FragPlanDrawSetting", bundle, REQ_REFRESH);
            }
        }
    }

    /**
     * 刷新，设置View的状态
     */
    private void refreshPlanView() {
        // Runs after a successful detail query has replaced plan.
        if (plan != null) {
            //计划类型
            String type = plan.getPlanType();
            //计划周期
            String cycle = plan.getPlanCycle();
            // The paused state is pushed twice: as a boolean to setLoading here and, with a
            // type-specific hint, to showStatus below.
            view.showError(cycle);
            //是否暂停
            view.setLoading(StringUtils.isEqual((Object) "4"
                    , (Object) plan.getScheStatus()));
            // Stays empty when the type is neither "1" nor "2", so showStatus then gets no hint
            // and no bind method runs.
            String pauseHint = "";
            //如果是存钱
            if (!StringUtils.isEmpty(type) && StringUtils.isEqual((Object) "1", (Object) type)) {
                bindSavingPlanView(cycle);
                pauseHint = "该存钱计划已暂停";
                //取钱
            } else if (!StringUtils.isEmpty(type) && StringUtils.isEqual((Object) "2", (Object) type)) {
                bindDrawPlanView(cycle);
                pauseHint = "该取钱计划已暂停";
            }
            //暂停
            view.showStatus(StringUtils.isEqual((Object) "4"
                    , (Object) plan.getScheStatus()), pauseHint);
        }
    }

    /**
     * 绑定存钱点View
     *
     * @param cycle
     */
    private void bindSavingPlanView(String cycle) {
        //存钱-1 取钱-2
        String type = plan.getPlanType();
        //存款金额
        String costMoney;
        costMoney = plan.getPlanMoney();
        String costMoneyStr = FormatUtils.formatSigned(costMoney, null, "--", false);
        //时间
        String time = InvestPlanHelper.formatPlanDate(plan.getPlanTime(), cycle);
        //标题
        String tip = plan.getPlanName();
        view.showDate(tip);
        //收款卡号
        String bankCodeNo = InvestPlanHelper.lastFourDigits(plan.getBankAcct());

        //如果是按日
        if (!StringUtils.isEmpty(cycle) && StringUtils.isEqual((Object) "1", (Object) cycle)) {
            // Cycle "1" shows only the detail block; cycle "2" also fills the record list and the
            // summary with success count, per-period amount and total; any other cycle shows
            // neither, though the tip below still runs.
            view.showPlanDetail(type, cycle, plan.getBankName(), plan.getBankCode(), bankCodeNo, time, costMoneyStr);
        } else if (!StringUtils.isEmpty(cycle) && StringUtils.isEqual((Object) "2", (Object) cycle)) {
            //中间内容
            view.showPlanDetail(type, cycle, plan.getBankName(), plan.getBankCode(), bankCodeNo, time, costMoneyStr);
            //总金额
            String totalMoney = FormatUtils.formatSigned(plan.getTotalAmount(), null, "--", false);
            //时间
            String perMonth = InvestPlanHelper.formatPlanDate(plan.getPlanTime(), cycle);
            //详情列表
            ((PlanContract2.PlanView) view).showPlanList(plan.getScheRecords());
            //底部汇总数据
            view.showPlanSummary("成功存入", //文字
                    !StringUtils.isEmpty(plan.getSuccessTimes()) ? plan.getSuccessTimes() + "次" : "--", //成功次数
                    perMonth + "存入", //时间
                    costMoneyStr, //存入金额
                    "累计存入", //文字
                    totalMoney//总金额
            );

        }


        //设置提示（扣款时间）
        String deductDate = plan.getScheNextDate();
        // The next date is formatted with cycle "1" whatever the plan's own cycle, and that same
        // string feeds formatWeekday, so both parts of the tip share one format.
        String deductDatewithYear = InvestPlanHelper.formatPlanDate(deductDate, "1");
        String weekDay = InvestPlanHelper.formatWeekday(deductDatewithYear);
        // Only the tip's leading label depends on the cycle; the second line is the same for every
        // cycle.
        if (!StringUtils.isEmpty(cycle) && StringUtils.isEqual((Object) "1", (Object) cycle)) {
            view.showTip("扣款日期：" + deductDatewithYear + " " + weekDay, "请保持账户资金充足");
        } else {
            view.showTip("最近扣款日期：" + deductDatewithYear + " " + weekDay, "请保持账户资金充足");
        }

    }

    /**
     * 绑定取钱点View
     *
     * @param cycle
     */
    private void bindDrawPlanView(String cycle) {
        //存钱-1 取钱-2
        String type = plan.getPlanType();
        //取款金额
        String costMoney;
        //时间
        String time = InvestPlanHelper.formatPlanDate(plan.getPlanTime(), cycle);
        //标题
        String tip = plan.getPlanName();
        // The title goes to showDate first; the detail block after it is drawn for every cycle,
        // unlike bindSavingPlanView, and only cycle "2" adds the record list and summary.
        view.showDate(tip);
        costMoney = plan.getPlanMoney();
        String costMoneyStr = FormatUtils.formatSigned(costMoney, null, "--", false);
        //收款卡号
        String bankCodeNo = InvestPlanHelper.lastFourDigits(plan.getBankAcct());

        //中间内容
        view.showPlanDetail(type, cycle, plan.getBankName(), plan.getBankCode(), bankCodeNo, time, costMoneyStr);

        //如果是按日
        if (!StringUtils.isEmpty(cycle) && StringUtils.isEqual((Object) "1", (Object) cycle)) {

        } else if (!StringUtils.isEmpty(cycle) && StringUtils.isEqual((Object) "2", (Object) cycle)) {
            //总金额
            String totalMoney = FormatUtils.formatSigned(plan.getTotalAmount(), null, "--", false);

            //详情列表
            ((PlanContract2.PlanView) view).showPlanList(plan.getScheRecords());
            //底部汇总数据
            view.showPlanSummary("成功取出", //文字
                    !StringUtils.isEmpty(plan.getSuccessTimes()) ? plan.getSuccessTimes() + "次" : "--", //成功次数
                    InvestPlanHelper.formatPlanDate(plan.getPlanTime(), cycle) + "取出", //时间
                    costMoneyStr, //取出金额
                    "累计取出", //文字
                    totalMoney//总金额
            );

        }


        //设置提示（取款时间）
        String deductDate = plan.getScheNextDate();
        // Same fixed cycle "1" formatting as in bindSavingPlanView.
        String deductDatewithYear = InvestPlanHelper.formatPlanDate(deductDate, "1");
        String weekDay = InvestPlanHelper.formatWeekday(deductDatewithYear);

        if (!StringUtils.isEmpty(cycle) && StringUtils.isEqual((Object) "1", (Object) cycle)) {
            view.showTip("取款日期：" + deductDatewithYear + weekDay, "请保持储蓄罐活期账户资金充足");
        } else {
            // For any cycle other than "1", a next date equal to this exact value replaces the
            // dated tip with the no-date tip.
            if (StringUtils.isEqual((Object) "29991231", (Object) plan.getScheNextDate())) {
                view.showTip("取款日期：暂无日期", "因隔年交易日历暂未下发。您当前无法查看下次取款日期，云帆会在交易日历更新后为您更新取款日期，请保持余额充足");
            }else{
                view.showTip("最近取款日期：" + deductDatewithYear + weekDay, "请保持储蓄罐活期账户资金充足");
            }
        }
    }

    /**
     * 密码框
     *
     * @param reqType
     */
    private void showPasswordDialog(final int reqType) {
        // The dialog only asks for the password; reqType picks the request: 15 resumes with
        // operation flag "5", 14 pauses with "4", 16 deletes the plan, and other values send
        // nothing.
        PayDialog.PayDialogBuilder builder = new PayDialog.PayDialogBuilder(fragment);
        builder.setMode(PayMode.MODE_ONLY_PWD_VIEW)
                .setPasswordListener(new PasswordListener() {
                    @Override
                    public void onPwdCallback(String pwd, Object extra, int payMode) {
                        // The progress stays until onReqNetFinished dismisses the dialog or marks
                        // a wrong password.
                        payDialog.showProgress(true);
                        String hboneNo = UserCache.getCurrentUser().getHboneNo();
                        // A null plan yields an empty id instead of a null dereference.
                        String planId = plan != null ? plan.getPlanId() : "";
                        //恢复
                        if (15 == reqType) {
                            FundTradeApi.requestChangeScheduleState(hboneNo, pwd, planId, "5"// 操作标识
                                    , REQ_RESUME, PlanDetailProxy.this);
                            //暂停
                        } else if (14 == reqType) {
                            FundTradeApi.requestChangeScheduleState(hboneNo, pwd, planId, "4"// 操作标识
                                    , REQ_PAUSE, PlanDetailProxy.this);
                            //终止
                        } else if (16 == reqType) {
                            FundTradeApi.requestDeleteSchedule(hboneNo, pwd, planId, REQ_TERMINATE, PlanDetailProxy.this);
                        }
                    }
                }).setLauncherListener(new LauncherListener() {
                    @Override
                    public void onLauncher() {
                        // The dialog's launcher link opens the password reset screen.
                        openResetPassword();
                    }
                }).show();
        // The password callback above fires only on user input after show(), by which point
        // payDialog holds this dialog; onReqNetFinished uses the same reference.
        payDialog = builder.getDialog();
    }

    /**
     * 重置交易密码
     */
    private void openResetPassword() {
        Bundle bundle = BundleBuilder.create("重置交易密码", new Object[0]);
        bundle.putParcelable("IT_ENTITY", new ModifyReq(2));
        // Request code 32 is not REQ_REFRESH, so returning from the reset screen does not reload
        // the plan.
        RouterHelper.launchFrag(fragment, "/user/FragPwdModify", bundle, 32);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> res) {
        // The handle type is compared with the REQ_ constants given to FundTradeApi; any other
        // type is ignored.
        int reqAction = res.mReqOpt.getHandleType();
        if (reqAction == REQ_QUERY_DETAIL) {
            view.hideLoading();
            if (res.isSuccess()) {
                // mData is cast to UpPlanInfo and replaces plan before the redraw reads it.
                this.plan = (UpPlanInfo) res.mData;
                refreshPlanView();
                // Success passes false and failure true to setSubmitEnabled3; onSubmit resends the
                // same query.
                view.setSubmitEnabled3(false);
            } else {
                view.setSubmitEnabled3(true);
            }
        } else if (reqAction == REQ_PAUSE || reqAction == REQ_RESUME) {
            if (res.isSuccess()) {
                needRefresh = true;
                // Reloads without the loading view; the messages below read plan before that reply
                // arrives, so they use the type held now.
                queryPlanDetail(false);
                if (reqAction == REQ_PAUSE) {
                    if (plan != null && StringUtils.isEqual((Object) "1", (Object) plan.getPlanType())) {
                        view.showCycle("存钱计划已暂停");
                    } else if (plan != null && StringUtils.isEqual((Object) "2", (Object) plan.getPlanType())) {
                        view.showCycle("取钱计划已暂停");
                    } else {
                        view.showCycle("已暂停");
                    }
                } else if (reqAction == REQ_RESUME) {
                    if (plan != null && StringUtils.isEqual((Object) "1", (Object) plan.getPlanType())) {
                        view.showCycle("存钱计划已恢复");
                    } else if (plan != null && StringUtils.isEqual((Object) "2", (Object) plan.getPlanType())) {
                        view.showCycle("取钱计划已恢复");
                    } else {
                        view.showCycle("已恢复");
                    }
                }
                if (payDialog != null && payDialog.isShowing()) {
                    payDialog.dismiss();
                }
            } else {
                // A password error keeps the dialog open and marks the error so the user can
                // retry; the return skips the message and dismissal. If no dialog is held, the
                // server message is shown instead.
                if (HandleErrorMgr.checkCodeIsPwdError(res)) {
                    if (payDialog != null) {
                        payDialog.showPwdError(true);
                        return;
                    }
                }
                view.showCycle(res.mErr.getMessage());
                if (payDialog != null && payDialog.isShowing()) {
                    payDialog.dismiss();
                }
            }
        } else if (reqAction == REQ_TERMINATE) {
            if (res.isSuccess()) {
                if (plan != null && StringUtils.isEqual((Object) "1", (Object) plan.getPlanType())) {
                    view.showCycle("存钱计划已终止");
                } else if (plan != null && StringUtils.isEqual((Object) "2", (Object) plan.getPlanType())) {
                    view.showCycle("取钱计划已终止");
                } else {
                    view.showCycle("已终止");
                }
                // Termination success ends the screen through showResult at once instead of
                // reloading, and needRefresh is not touched.
                view.showResult(false, null);
            } else {
                // Same password-error handling as for pause and resume.
                if (HandleErrorMgr.checkCodeIsPwdError(res)) {
                    if (payDialog != null) {
                        payDialog.showPwdError(true);
                        return;
                    }
                }
                view.showCycle(res.mErr.getMessage());
                if (payDialog != null && payDialog.isShowing()) {
                    payDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onDialogButton(Bundle b, int requestCode) {
        // Codes 14, 15 and 16 come from the pause/resume and confirmation dialogs and open the
        // password dialog with the same code; any other code is ignored.
        if (requestCode == 14) {
            showPasswordDialog(14);
        } else if (requestCode == 15) {
            showPasswordDialog(15);
        } else if (requestCode == 16) {
            showPasswordDialog(16);
        }
    }

    @Override
    public void onCancel() {
        // Without an earlier success, cancelling reports nothing.
        if (needRefresh) {
            view.showResult(false, null);
        }
    }
}

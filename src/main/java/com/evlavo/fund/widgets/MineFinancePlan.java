/*
 * Shows three plan tiles (deposit, withdrawal and fixed investment), each with a count badge and a
 * next run date, and routes taps on them to the matching plan pages. A schedule query is sent when
 * the view attaches, or when refresh runs for a logged-in user. onResponse passes the result to
 * showSchedule, which resets the labels, sorts the items by next run date and feeds each one to
 * setPlanItem. saveCount and drawCount are shared between the response handler and the tap
 * handler, where -1 means unknown. A deposit or withdrawal tap made while they are unknown first
 * sends a check query, and that query's response reopens the same flow. Taps route through the
 * fragment given to setContextParent.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.evlavo.datalib.request.TradeHistoryRequest;
import com.evlavo.fund.entity.PlanScheduleInfo;
import com.evlavo.fund.entity.PlanScheduleItem;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.core.CoreConstants;
import com.evlavo.fund.fixedinvestment.FragFixedTradeList;
import com.evlavo.fund.router.LoginActionHelper;
import com.evlavo.fund.user.AcctRouter;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.acctnew.AcctStateChecker;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.NumberUtils;

import evlavo.android.palmfund.R;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 我的个人中心-定投计划
 */
public class MineFinancePlan extends LinearLayout implements View.OnClickListener, DataCallback {

    /**
     * 查询计划
     */
    private final static int HANDLE_QUERY = 1;
    /***
     * 是否存款计划检查
     */
    private final static int HANDLE_QUERY_CHECK = 2;
    /**
     * 定投列表
     */
    private final static int REQUEST_FIXED_LIST = 103;
    /**
     * Allows one check query when a deposit or withdrawal tap finds the counts unknown. Each such
     * tap sets it true, and the check response sets it false before reopening, so that second pass
     * cannot start another query.
     */
    private boolean retryOnFail = true;
    /**
     * Fragment used as the origin for account opening and page launches. It stays null until
     * setContextParent is called.
     */
    AbsHbFrag parentFrag;
    /**
     * 定投动作，存 取
     */
    int saveCount = -1, drawCount = -1;

    /**
     * 定投计划
     */
    TextView fixedNum, fixedDetail1, fixedDetail2;
    /**
     * 存入
     */
    TextView saveNum, saveDetail1, saveDetail2;
    /**
     * 取出
     */
    TextView drawNum, drawDetail1, drawDetail2;

    public MineFinancePlan(Context context) {
        super(context);
    }

    public MineFinancePlan(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each tile's container gets this view as its click listener, and onClick tells them apart
        // by id. The badge and two detail views of each tile are cached here for setPlanItem and
        // resetLabels.
        findViewById(R.id.itemFixed).setOnClickListener(this);
        fixedNum = (TextView) findViewById(R.id.tvNum_fixed_plan);
        fixedDetail1 = (TextView) findViewById(R.id.tv_fixed_detail1);
        fixedDetail2 = (TextView) findViewById(R.id.tv_fixed_detail2);

        findViewById(R.id.itemSave).setOnClickListener(this);
        saveNum = (TextView) findViewById(R.id.tvNum_save_plan);
        saveDetail1 = (TextView) findViewById(R.id.tv_save_detail1);
        saveDetail2 = (TextView) findViewById(R.id.tv_save_detail2);

        findViewById(R.id.itemDraw).setOnClickListener(this);
        drawNum = (TextView) findViewById(R.id.tvNum_draw_plan);
        drawDetail1 = (TextView) findViewById(R.id.tv_draw_detail1);
        drawDetail2 = (TextView) findViewById(R.id.tv_draw_detail2);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Queries on every attach, so returning to the screen reloads the counts. requestSchedule
        // itself skips the request when no account number is stored.
        requestSchedule(HANDLE_QUERY);
    }

    public void setContextParent(AbsHbFrag parent) {
        this.parentFrag = parent;
    }

    public void refresh() {
        // When logged out, the tiles are set straight to zero with no request. This also sets
        // saveCount and drawCount to 0, so a later deposit or withdrawal tap skips the check
        // query.
        if (UserManager.getInstance().isLogined()) {
            requestSchedule(HANDLE_QUERY);
        } else {
            setPlanItem(null, "0", 0);
            setPlanItem(null, "0", 1);
            setPlanItem(null, "0", 2);
        }
    }

    /**
     * Puts all three tiles back to a zero count with gray dots and default text. showSchedule
     * calls it first because setPlanItem is only reached for types with a positive count, so tiles
     * without plans would otherwise keep values from the previous response.
     */
    private void resetLabels() {
        saveNum.setText("0");
        saveDetail1.setText("定制计划");
        saveDetail2.setText("自动理财");
        saveNum.setBackgroundResource(R.drawable.dot_gray);

        drawNum.setText("0");
        drawDetail1.setText("设置时间");
        drawDetail2.setText("极速取现");
        drawNum.setBackgroundResource(R.drawable.dot_gray);

        fixedNum.setText("0");
        fixedDetail1.setText("定期投入");
        fixedDetail2.setText("聚沙成塔");
        fixedNum.setBackgroundResource(R.drawable.dot_gray);
    }

    /**
     * 更新一项计划的数量与下次日期，type: 0 存入，1 取出，2 定投
     */
    private void setPlanItem(String date, String count, int type) {
        // Each branch picks one of three looks. A count of 0 gives a gray dot and default text, a
        // positive count without a date keeps the default text with a blue dot, and a count with a
        // date shows that date as the next run. The badge shows the count string as given. Only
        // types 0 and 1 store their count in a field, and any other type changes nothing.
        if (type == 0) {
            // Stored for openPlanTrade, which chooses the launch type by whether this is 0.
            saveCount = NumberUtils.parseInt(count, 0);
            saveNum.setText(count);
            if (NumberUtils.parseInt(count, 0) == 0) {
                saveNum.setBackgroundResource(R.drawable.dot_gray);
                saveDetail1.setText("制定计划");
                saveDetail2.setText("自动理财");
            } else if (StringUtils.isEmpty(date)) {
                saveNum.setBackgroundResource(R.drawable.dot_blue);
                saveDetail1.setText("制定计划");
                saveDetail2.setText("自动理财");
            } else {
                saveNum.setBackgroundResource(R.drawable.dot_blue);
                saveDetail1.setText("下次扣款日期:");
                saveDetail2.setText(date);
            }
        } else if (type == 1) {
            drawCount = NumberUtils.parseInt(count, 0);
            drawNum.setText(count);
            if (NumberUtils.parseInt(count, 0) == 0) {
                drawNum.setBackgroundResource(R.drawable.dot_gray);
                drawDetail1.setText("设置时间");
                drawDetail2.setText("极速取现");
            } else if (StringUtils.isEmpty(date)) {
                drawNum.setBackgroundResource(R.drawable.dot_blue);
                drawDetail1.setText("设置时间");
                drawDetail2.setText("极速取现");
            } else {
                drawNum.setBackgroundResource(R.drawable.dot_blue);
                drawDetail1.setText("下次取款日期:");
                drawDetail2.setText(date);
            }
        } else if (type == 2) {
            fixedNum.setText(count);
            if (NumberUtils.parseInt(count, 0) == 0) {
                fixedNum.setBackgroundResource(R.drawable.dot_gray);
                fixedDetail1.setText("定期投入");
                fixedDetail2.setText("聚沙成塔");
            } else if (StringUtils.isEmpty(date)) {
                fixedNum.setBackgroundResource(R.drawable.dot_blue);
                fixedDetail1.setText("定期投入");
                fixedDetail2.setText("聚沙成塔");
            } else {
                fixedNum.setBackgroundResource(R.drawable.dot_blue);
                fixedDetail1.setText("下次扣款日期：");
                fixedDetail2.setText(date);
            }
        }

    }

    /**
     * true opens the deposit flow and false the withdrawal flow. Without an opened account the
     * user is sent to account opening first.
     */
    private void openPlanTrade(boolean isSavePlan) {
        if (!AcctStateChecker.isAcctOpened()) {
            AcctRouter.openAccount((Object) parentFrag);
            return;
        }
        // Both counts are checked even though only one is used, because a single response fills
        // both.
        if (saveCount < 0 || drawCount < 0) {
            if (retryOnFail) {
                requestScheduleCheck(HANDLE_QUERY_CHECK, isSavePlan);
            } else {
                LogUtils.pop("信息获取失败,请检查网络后重试");
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IT_TYPE", isSavePlan);
            bundle.putString("IT_NAME", isSavePlan ? "存钱计划" : "取钱计划");
            // Zero plans of the chosen kind launches type 8, otherwise type 7. The bundle carries
            // the kind in IT_TYPE and its name in IT_NAME.
            if ((isSavePlan ? saveCount : drawCount) == 0) {
                LoginActionHelper.with(parentFrag).bundle(bundle).type(8).requestCode(REQUEST_FIXED_LIST).launch(65590);
            } else {
                LoginActionHelper.with(parentFrag).bundle(bundle).type(7).requestCode(REQUEST_FIXED_LIST)
                                 .launch(65590);
            }
        }
    }

    /**
     * 定期投入
     */
    private void openFixedPlan() {
        // Needs no counts, unlike the deposit and withdrawal tiles. With an opened account it logs
        // an analytics event and opens the fixed-investment list page for a result under
        // REQUEST_FIXED_LIST.
        if (!AcctStateChecker.isAcctOpened()) {
            AcctRouter.openAccount((Object) parentFrag);
        } else {
            GlobalApp.getApp().getAnalytics().onEvent(getContext(), CoreConstants.EVENT_MINE_CLICK, "type", "定投合约");
            ActivityLauncher.start(parentFrag, AtyEmpty.class, FragFixedTradeList.class.getName(),
                    ActivityLauncher.buildArgs("定投管理"), REQUEST_FIXED_LIST);
        }
    }

    private void requestSchedule(int handleType) {
        // Counts drop to -1 before the request, so a tap made while the request is in flight, or
        // after it fails, triggers a check query instead of using old numbers. With no stored
        // account number they stay -1 and nothing is sent.
        saveCount = -1;
        drawCount = -1;
        String hboneNo = UserManager.getInstance().getHboneNo();
        if (!StringUtils.isEmpty(hboneNo)) {
            // 可查询登录后
            if (handleType == HANDLE_QUERY) {
                // The handle type travels with the request and comes back in onResponse, where it
                // picks the branch.
                TradeHistoryRequest.querySchedule(hboneNo).execute(handleType, this);
            }
        }
    }

    /***
     * @description 查询存取数量，以保证 0时需跳转签约流程处理
     * @param isSavePlan
     */
    private void requestScheduleCheck(int handleType, boolean isSavePlan) {
        String hboneNo = UserManager.getInstance().getHboneNo();
        if (!StringUtils.isEmpty(hboneNo)) {
            // 可查询登录后
            if (handleType == HANDLE_QUERY_CHECK) {
                TradeHistoryRequest req = TradeHistoryRequest.querySchedule(hboneNo);
                // The tapped kind rides on the request as "1" for deposit or "0" for withdrawal.
                // onResponse reads it back to reopen the same flow.
                req.setArgObj((Object) (isSavePlan ? "1" : "0"));
                req.execute(handleType, this);
            }
        }
    }

    @Override
    public void onResponse(ResponseData<ResponseBean> respData) {
        // On success both branches zero the counts before showSchedule, because showSchedule only
        // overwrites them for deposit or withdrawal items with a positive count. A failure sets
        // them back to -1, so the next tap queries again.
        switch (respData.mReqOpt.getHandleType()) {
            case HANDLE_QUERY:
                if (respData.isSuccess() && respData.mData != null) {
                    drawCount = 0;
                    saveCount = 0;
                    showSchedule((PlanScheduleInfo) respData.mData);
                } else {
                    drawCount = -1;
                    saveCount = -1;
                }
                break;
            case HANDLE_QUERY_CHECK:
                if (respData.isSuccess() && respData.mData != null) {
                    drawCount = 0;
                    saveCount = 0;
                    showSchedule((PlanScheduleInfo) respData.mData);
                    boolean mSavePlan = StringUtils.isEqual((Object) "1", (Object) respData.mReqOpt.getArgObj().toString());
                    // Cleared before reopening so that the call cannot start yet another check
                    // query. With the counts now 0 or more, openPlanTrade goes straight to
                    // launching.
                    retryOnFail = false;
                    openPlanTrade(mSavePlan);
                } else {
                    drawCount = -1;
                    saveCount = -1;
                    // Only a failed check query shows a message; a failed plain query leaves the
                    // tiles as they were without one.
                    LogUtils.pop("信息获取失败,请检查网络后重试");
                }
                break;
        }

    }

    private void showSchedule(PlanScheduleInfo scheduleInfo) {
        resetLabels();
        List<PlanScheduleItem> listSchedule = scheduleInfo.getScheduleStat();
        if (listSchedule == null || listSchedule.size() == 0) {
            return;
        }
        // Sorting lets the fixed tile show the earliest dated fixed plan. When several deposit or
        // withdrawal items share a type, the last one in sorted order overwrites the earlier ones.
        sortByDate(listSchedule);
        String date = null;
        boolean isRegDisp = false;
        int fixedCnt = 0;
        for (PlanScheduleItem item : listSchedule) {
            String type = item.getScheType();
            // Type "1" is deposit, "2" is withdrawal, and "5", "6" and "7" are fixed plans. Any
            // other type is ignored.
            if (StringUtils.isEqual((Object) "1", (Object) type)) {
                // 存入计划
                if (NumberUtils.parseInt(item.getScheCount(), 0) > 0) {
                    // Dates arrive as yyyyMMdd and are shown as MM-dd.
                    String dt2 = DateUtils.formatDate(item.getNextRunDate(), "yyyyMMdd", "MM-dd");
                    setPlanItem(dt2, item.getScheCount(), 0);
                }
            } else if (StringUtils.isEqual((Object) "2", (Object) type)) {
                // 取出计划
                if (NumberUtils.parseInt(item.getScheCount(), 0) > 0) {
                    String str1 = DateUtils.formatDate(item.getNextRunDate(), "yyyyMMdd", "MM-dd");
                    setPlanItem(str1, item.getScheCount(), 1);
                }
            } else if (StringUtils.isEqual((Object) "5", (Object) type) || StringUtils.isEqual((Object) "6", (Object) type)
                    || StringUtils.isEqual((Object) "7", (Object) type)) {
                // 定投计划
                fixedCnt += NumberUtils.parseInt(item.getScheCount(), 0);
                // Fixed items are summed, and the tile is redrawn after each one with the running
                // total. The date is taken once, from the first item reached while the total is
                // positive that has a date. For example, a type 5 item with count 0 followed by a
                // type 6 item with count 2 and a date gives a badge of 2 and that second item's
                // date.
                if (fixedCnt > 0) {
                    String regDate = item.getNextRunDate();
                    if (!StringUtils.isEmpty(regDate)) {
                        if (!isRegDisp) {
                            isRegDisp = true;
                            date = DateUtils.formatDate(regDate, "yyyyMMdd", "MM-dd");
                        }
                    }
                    setPlanItem(date, "" + fixedCnt, 2);
                }
            }
        }
    }

    /**
     * Sorts the list in place, ascending by next run date parsed as yyyyMMdd. A date that is
     * missing or fails to parse makes that pair compare as equal, and the exception is only
     * printed.
     */
    private static void sortByDate(List<PlanScheduleItem> values) {
        Collections.sort(values, new Comparator<PlanScheduleItem>() {
            @Override
            public int compare(PlanScheduleItem pd1, PlanScheduleItem pd2) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                try {
                    Date date1 = sdf.parse(pd1.getNextRunDate());
                    Date date2 = sdf.parse(pd2.getNextRunDate());
                    if (date1.getTime() > date2.getTime()) {
                        return 1;
                    } else if (date1.getTime() < date2.getTime()) {
                        return -1;
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    return 0;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.itemFixed:
                openFixedPlan();
                break;
            case R.id.itemSave:
                // Each deposit or withdrawal tap re-allows one check query, which the check
                // response then uses up.
                retryOnFail = true;
                openPlanTrade(true);
                break;
            case R.id.itemDraw:
                retryOnFail = true;
                openPlanTrade(false);
                break;
        }
    }
}

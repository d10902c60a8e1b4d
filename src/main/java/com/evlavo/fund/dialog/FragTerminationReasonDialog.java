/*
 * Shows a confirmation dialog for pausing or ending a saving or investment plan, optionally
 * listing fixed reasons whose single child row explains an alternative and may hold a tappable
 * link. One shared instance serves every use. Callers set the page type through
 * getInstanceForType, and the plan type and callback through setPlanType. buildDialog, the adapter
 * and onMyClick read those fields later, so they must be set before the dialog is built. On the
 * negative button, onMyClick submits the chosen reason, notifies the callback and closes.
 */
package com.evlavo.fund.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.BaseDialogFragment;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.component.ClickSpan;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

import java.lang.ref.WeakReference;

/**
 * 取消计划理由弹窗
 */

public class FragTerminationReasonDialog extends BaseDialogFragment {

    /**
     * Plan-type labels accepted by setPlanType. sPlanType is compared against these same strings
     * to choose the reason and detail arrays and the link destination.
     */
    public static final String SAVING_PLAN = "存钱计划";

    public static final String FIXED_PLAN = "定投计划";

    public static final String SMART_FIXED_PLAN = "智定投计划";

    public static final String COMBINATION_FIXED_PLAN = "组合定投";

    public static final String STOP_PROFIT_PLAN = "止盈计划";

    private static final String LOOK_MORE_LINK = "去看看>>";

    /**
     * Static, so the value from setPlanType persists on the shared instance and is read later by
     * the adapter, updateViewsForType and onMyClick. It is null until setPlanType runs.
     */
    private static String sPlanType;

    /**
     * Page type: 1 is pause and 2 is ending a plan that has not started. Any value above 0 selects
     * the pause-or-termination layout. It stays 0 until getInstanceForType sets it, and nothing
     * here resets it.
     */
    private static int sPageType;

    /**
     * Each reason array is index-aligned with its detail array: group i shows reason i, and its
     * one child shows detail i.
     */
    private static final String[] mSavingReasons = {
            "产品收益率不高", "需要用钱", "单纯尝试下，没有兴趣长期存钱"
    };

    /** 存钱计划理由对应的详情 **/
    private static final String[] mSavingDetails = {
            "储蓄罐活期产品收益稳健，支持灵活存取，取现最快1秒到账。你也可以选择定投公募基金产品，获得浮动收益。去看看>>",
            "存入储蓄罐活期的资金需要使用时可直接取现，不用终止计划也可以取出。保留计划每月将继续为你自动存钱，积少成多赚收益。",
            "存钱计划可以帮你自动存钱赚收益，取现最快1秒到账。"
    };

    /**
     * Set by setPlanType. When true, the savings arrays are used regardless of sPlanType. An
     * unmatched plan type leaves the previous value in place on the shared instance.
     */
    private boolean mIsSavingPlan;

    /**
     * Held weakly so the dialog does not keep the caller alive; onMyClick skips the notification
     * once the referent is gone.
     */
    private WeakReference<PlanTypeCallback> mCallback;

    private Unbinder mUnbinder;

    @BindView(R.id.tv_reason_title)
    TextView mTvReasonTitle;

    private TextView mTvNoRecordSubtitle;

    private TextView mTvPlanAdvantage;

    private TextView mTvPauseSign;

    private TextView mTvKnownDetail;

    private LinearLayout mLlReasonPic;

    private static final String[] mStopProfitReasons = {
            "赚钱止盈", "产品收益率不高", "需要用钱", "单纯尝试下，没有兴趣长期定投"
    };

    /** 止盈计划理由对应的详情 **/
    private static final String[] mStopProfitDetails = {
            "安盈为您推荐更多优选基金，坚持定投，获取更多收益。去看看>>", "安盈为您推荐优选基金，坚持长期定投，获取收益。去看看>>",
            "定投计划购买的产品，需要使用时可直接卖出，不用终止计划也可以卖出。保留定投计划每月将继续为您自动购买产品，积少成多赚收益。",
            "定投计划可以帮你自动购买产品，保持规律的定投计划。"
    };

    private static final String[] mCombinationReasons = {
            "赚钱止盈", "产品的未来收益不看好", "需要用钱", "单纯尝试下，没有兴趣长期定投"
    };

    /** 组合定投理由对应的详情 **/
    private static final String[] mCombinationDetails = {
            "安盈为你推荐了更多优选基金组合，坚持定投，赚取更多收益。去看看>>", "安盈为你推荐了更多优选基金，坚持长期定投，获取收益。去看看>>",
            "定投计划购买的产品，需要使用时可直接卖出，不用终止计划也可以卖出。保留定投计划每月将继续为您自动购买产品，积少成多赚收益。",
            "定投计划可以帮你自动购买产品，想要更多的收益，建议您长期投资。"
    };

    /**
     * Every callback resolves the arrays in the same order: savings flag first, then combination,
     * then stop-profit. Anything else, such as the fixed and smart fixed plans, falls back to the
     * stop-profit arrays. All branches must change together or the counts and texts will disagree.
     */
    private ExpandableListAdapter mAdapter = new BaseExpandableListAdapter()
    {
        @Override
        public int getGroupCount()
        {
            if (mIsSavingPlan)
            {
                return mSavingReasons.length;
            }
            else if (StringUtils.isEqual((Object) COMBINATION_FIXED_PLAN, (Object) sPlanType))
            {
                return mCombinationReasons.length;
            }
            else if (StringUtils.isEqual((Object) STOP_PROFIT_PLAN, (Object) sPlanType))
            {
                return mStopProfitReasons.length;
            }
            else
            {
                return mStopProfitReasons.length;
            }
        }

        public String getGroupText(int groupPosition)
        {
            if (mIsSavingPlan)
            {
                return mSavingReasons[groupPosition];
            }
            else if (StringUtils.isEqual((Object) COMBINATION_FIXED_PLAN, (Object) sPlanType))
            {
                return mCombinationReasons[groupPosition];
            }
            else if (StringUtils.isEqual((Object) STOP_PROFIT_PLAN, (Object) sPlanType))
            {
                return mStopProfitReasons[groupPosition];
            }
            else
            {
                return mStopProfitReasons[groupPosition];
            }
        }

        @Override
        public Object getGroup(int groupPosition)
        {
            return this.getGroupText(groupPosition);
        }

        // Returns 1 when the detail for this reason is non-empty and 0 otherwise, so a reason with
        // an empty detail expands to nothing.
        @Override
        public int getChildrenCount(int groupPosition)
        {
            if (mIsSavingPlan)
            {
                return StringUtils.isEmpty(mSavingDetails[groupPosition]) ? 0 : 1;
            }
            else if (StringUtils.isEqual((Object) COMBINATION_FIXED_PLAN, (Object) sPlanType))
            {
                return StringUtils.isEmpty(mCombinationDetails[groupPosition]) ? 0 : 1;
            }
            else if (StringUtils.isEqual((Object) STOP_PROFIT_PLAN, (Object) sPlanType))
            {
                return StringUtils.isEmpty(mStopProfitDetails[groupPosition]) ? 0 : 1;
            }
            else
            {
                return StringUtils.isEmpty(mStopProfitDetails[groupPosition]) ? 0 : 1;
            }
        }

        public String getChildText(int groupPosition, int childPosition)
        {
            if (mIsSavingPlan)
            {
                return mSavingDetails[groupPosition];
            }
            else if (StringUtils.isEqual((Object) COMBINATION_FIXED_PLAN, (Object) sPlanType))
            {
                return mCombinationDetails[groupPosition];
            }
            else if (StringUtils.isEqual((Object) STOP_PROFIT_PLAN, (Object) sPlanType))
            {
                return mStopProfitDetails[groupPosition];
            }
            else
            {
                return mStopProfitDetails[groupPosition];
            }
        }

        @Override
        public Object getChild(int groupPosition, int childPosition)
        {
            return this.getChildText(groupPosition, childPosition);
        }

        // Ids are plain positions, which stay stable because the arrays are not written after
        // initialisation.
        @Override
        public long getGroupId(int groupPosition)
        {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition)
        {
            return childPosition;
        }

        @Override
        public boolean hasStableIds()
        {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
        {

            // A new row is inflated on every call and convertView is not reused. The row layout's
            // root is itself the TextView.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_termination_reason_title, null);
            TextView giveUpReasonTv = (TextView) inflate;
            giveUpReasonTv.setText(getGroupText(groupPosition));
            // The leading radio icon mirrors the expanded state, so the one expanded group looks
            // like the selected reason.
            if (isExpanded)
            {
                giveUpReasonTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.btn_plan_radiobutton_select),
                        null, null, null);
            }
            else
            {
                giveUpReasonTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.btn_plan_radiobutton_normal),
                        null, null, null);
            }
            return inflate;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
        {

            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_termination_reason_content, null);
            String text = getChildText(groupPosition, childPosition);
            // Only details containing the link text get a clickable span; the rest are set as
            // plain text.
            if (text.contains(LOOK_MORE_LINK))
            {
                SpannableString sp = new SpannableString(text);
                ClickSpan span = new ClickSpan()
                {
                    @Override
                    public void onClick(View widget)
                    {
                        // The dialog closes before any new page is launched.
                        dismiss();
                        // For a combination plan, row 0 opens /gm/FragTabHbRecommend with IT_FROM
                        // set to 1, and any other row opens /gm/FragRecommendFund. Every other
                        // plan type opens the same H5 page.
                        if (StringUtils.isEqual((Object) COMBINATION_FIXED_PLAN, (Object) sPlanType))
                        {
                            if (groupPosition == 0)
                            {
                                RouterHelper.launchFrag(getActivity(),
                                        "/gm/FragTabHbRecommend", BundleBuilder.build("", "IT_FROM", 1));
                            }
                            else
                            {
                                RouterHelper.launchFrag(getActivity(), "/gm/FragRecommendFund",
                                        BundleBuilder.build("推荐基金"));
                            }
                        }
                        else
                        {
                            H5Navigator.startPage(getActivity(), "REGULAR_ZERO", null, null);
                        }
                    }

                };
                span.setTextColor(Color.parseColor("#5a6efa"));
                // The span covers exactly the five characters of the link text, starting at its
                // first occurrence. Setting LinkMovementMethod is what lets the TextView deliver
                // taps to the span.
                sp.setSpan(span, text.indexOf(LOOK_MORE_LINK), text.indexOf(LOOK_MORE_LINK) + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                TextView tv = (TextView) inflate;
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setText(sp);
            }
            else
            {
                ((TextView) inflate).setText(text);
            }

            return inflate;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition)
        {
            return true;
        }
    };

    @BindView(R.id.lv_reason_list)
    ExpandableListView mListView;

    @BindView(R.id.negative)
    TextView mNegative;

    /**
     * Returns the shared instance without touching the page type, so a value from an earlier
     * getInstanceForType call still applies.
     */
    public static FragTerminationReasonDialog getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static FragTerminationReasonDialog getInstanceForType(int pageType) {
        sPageType = pageType;
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder-class idiom: the instance is created when SingletonHolder is first used, and JVM
     * class initialisation makes that happen once.
     */
    private static class SingletonHolder {
        private static FragTerminationReasonDialog INSTANCE = new FragTerminationReasonDialog();
    }

    /**
     * Stores the plan type and callback on the shared instance and returns it for chaining. A null
     * planType throws NullPointerException at the switch, because a switch on a String requires a
     * non-null value.
     */
    public FragTerminationReasonDialog setPlanType(String planType, WeakReference<PlanTypeCallback> callback) {
        sPlanType = planType;
        mCallback = callback;
        // Only the savings plan sets the flag; the other listed types clear it.
        switch (planType) {
            case SAVING_PLAN:
                mIsSavingPlan = true;
                break;

            case FIXED_PLAN:
            case SMART_FIXED_PLAN:
                mIsSavingPlan = false;
                break;

            case COMBINATION_FIXED_PLAN:
                mIsSavingPlan = false;
                break;

            case STOP_PROFIT_PLAN:
                mIsSavingPlan = false;
                break;

            default:
                break;
        }

        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Releases the ButterKnife bindings and drops the views looked up by hand in buildDialog, so a
     * later build starts from fresh references.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        mTvNoRecordSubtitle = null;
        mTvPlanAdvantage = null;
        mTvPauseSign = null;
        mTvKnownDetail = null;
        mLlReasonPic = null;
    }

    @Override
    public Dialog buildDialog() {

        Dialog dialog = new Dialog(getActivity(), R.style.cpay_MyDialog);

        View view;
        // Page types above 0 use the layout with the subtitle, advantage, notice, detail and
        // picture views. These are found by hand because they have no @BindView fields.
        if (sPageType > 0) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pause_or_termination, null);
            mTvNoRecordSubtitle = view.findViewById(R.id.tv_norecord_subtitle);
            mTvPlanAdvantage = view.findViewById(R.id.tv_plan_advantage);
            mTvPauseSign = view.findViewById(R.id.tv_plan_pause_sign);
            mTvKnownDetail = view.findViewById(R.id.tv_known_detail);
            mLlReasonPic = view.findViewById(R.id.ll_reason_pic);
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_termination_reason, null);
        }
        dialog.setContentView(view);
        // Binding runs after both branches, so mTvReasonTitle, mListView and mNegative must exist
        // in either layout. updateViewsForType uses them, so it must come after this line.
        mUnbinder = ButterKnife.bind(this, view);

        if (sPageType > 0) {
            updateViewsForType();
        }

        // 页面类型1为暂停、2为未开始即终止，这两种不展示理由列表
        if (sPageType != 1
                && sPageType != 2) {
            // For page type 0 or 3 and above, the list gets the adapter and becomes single-choice.
            mListView.setAdapter(mAdapter);
            mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    // Collapsing every other group keeps at most one group expanded. onMyClick
                    // relies on this to read the chosen reason.
                    for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                        if (groupPosition != i) { // 收起其他group
                            mListView.collapseGroup(i);
                        }
                    }
                }
            });
        }

        return dialog;
    }

    /**
     * Sets titles, notices and visibilities for the pause-or-termination layout. It is only called
     * when sPageType is above 0, because the hand-found views are null otherwise.
     */
    private void updateViewsForType() {
        // Example: sPageType 1 with a stop-profit plan shows the pause title, hides the list and
        // warns that both timed buying and agreed profit-taking stop. Any value other than 1 or 2
        // takes the last branch, which shows the reason list.
        if (sPageType == 1) {
            mTvReasonTitle.setText("确定暂停定投计划吗？");
            mTvNoRecordSubtitle.setVisibility(View.GONE);
            mTvPlanAdvantage.setText("定投计划的优势");
            mLlReasonPic.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            if (StringUtils.isEqual((Object) STOP_PROFIT_PLAN, (Object) sPlanType)) {
                mTvPauseSign.setText("暂定计划后，将不再执行定时买入与按约定止盈");
            } else {
                mTvPauseSign.setText("暂停计划后，将不再执行定时买入");
            }
            mNegative.setText("暂停计划");
        } else if (sPageType == 2) {
            mTvReasonTitle.setText("还没开始就要结束吗？");
            mTvNoRecordSubtitle.setVisibility(View.VISIBLE);
            mTvPlanAdvantage.setText("定投既简单又聪明");
            mLlReasonPic.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            if (StringUtils.isEqual((Object) STOP_PROFIT_PLAN, (Object) sPlanType)) {
                mTvPauseSign.setText("终止计划后，将不再执行定时买入与按约定止盈");
            } else {
                mTvPauseSign.setText("终止计划后，将不再执行定时买入");
            }
            mNegative.setText("确定终止");
        } else {
            mTvReasonTitle.setText("确定终止定投计划吗？");
            mTvNoRecordSubtitle.setVisibility(View.GONE);
            mTvPlanAdvantage.setText("为什么终止呢？");
            mLlReasonPic.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            if (StringUtils.isEqual((Object) STOP_PROFIT_PLAN, (Object) sPlanType)) {
                mTvPauseSign.setText("终止计划后，将不再执行定时买入与按约定止盈");
            } else {
                mTvPauseSign.setText("终止计划后，将不再执行定时买入");
            }
            mNegative.setText("确定终止");
        }

        // The detail link closes this dialog and opens a fixed web page through the web-view
        // route, passing its address as IT_URL.
        mTvKnownDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Bundle args = new Bundle();
                args.putString("IT_URL", "https://mzt.fundapp.example/subject/dt1612/dt_detail.html?from=groupmessage&isappinstalled=0");
                RouterHelper.launchFrag(getActivity(), "/web/FragWebView", args);
            }
        });
    }

    @OnClick({
            R.id.positive, R.id.negative
    })
    void onMyClick(View view) {
        // The positive button only closes the dialog; the negative one confirms the action.
        switch (view.getId()) {
            case R.id.positive:
                dismiss();
                break;

            case R.id.negative:
                String detail = "";
                // Pause and ended-before-start pages have no reason list, so nothing is submitted
                // for them and only the callback runs.
                if (sPageType != 1
                        && sPageType != 2) {
                    // Picks the first expanded group, which the expand listener makes the only
                    // one. If none is expanded, the submitted detail stays the empty string.
                    // Example: a combination plan with group 2 expanded sends its third reason.
                    for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                        if (mListView.isGroupExpanded(i)) {
                            detail = mIsSavingPlan ? mSavingReasons[i] :
                                    StringUtils.isEqual((Object) COMBINATION_FIXED_PLAN, (Object) sPlanType) ? mCombinationReasons[i] :
                                            StringUtils.isEqual((Object) STOP_PROFIT_PLAN, (Object) sPlanType) ? mStopProfitReasons[i] : mStopProfitReasons[i];
                            break;
                        }
                    }
                    // The result handler does nothing, so the callback and dismissal below do not
                    // depend on the request's outcome.
                    FundApi.submitCauseTermination(UserCache.getCurrentUser().getHboneNo(),
                            sPlanType,
                            detail, 0, new IReqNetFinished() {
                                @Override
                                public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                                }
                            });
                }

                // The callback runs before dismiss. It is skipped when none was set or when its
                // referent has been collected.
                if (mCallback != null && mCallback.get() != null) {
                    mCallback.get().onPlanTypeConfirmed();
                }
                dismiss();
                break;
        }
    }

    /**
     * Implemented by whoever passes it to setPlanType; invoked when the negative button is tapped.
     */
    public interface PlanTypeCallback {
        void onPlanTypeConfirmed();
    }
}

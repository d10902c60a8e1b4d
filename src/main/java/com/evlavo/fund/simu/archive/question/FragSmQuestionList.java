/*
 * Shows the questions asked about one item, whose id comes from the "IT_ID" entry of the bundle
 * given to initData; the activity closes at once if that id is empty. loadData fetches the list
 * for that id and the current user's hbone number, and onReqNetFinished passes the result to the
 * adapter together with two callbacks: one opens the ask page (after login), the other opens a
 * question's detail page. Returning from the detail page fetches the list again. A toolbar dialog
 * posts new questions through submitQuestion, and a toolbar item opens the hot-question page and
 * clears its red dot through a shared-preferences flag.
 */
package com.evlavo.fund.simu.archive.question;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.common.comment.CommentLauncher;
import com.evlavo.fund.common.comment.CommentPopupDialog;
import com.evlavo.fund.common.widget.RecycleViewDivider;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.QuestionList;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * desc   : 提问列表页
 */
public class FragSmQuestionList extends AbsHbFrag implements IReqNetFinished {

    /**
     * Handle type given to the list request and checked in onReqNetFinished; it is protected so
     * subclasses that override loadData can reuse it.
     */
    protected static final int REQUEST_LIST = 1;
    /**
     * Request codes for the pages opened for a result; onActivityResult acts only on
     * REQUEST_DETAIL.
     */
    private static final int REQUEST_ASK = 17;
    private static final int REQUEST_DETAIL = 18;

    @BindView(R.id.rc)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_ask)
    View mViewAsk;

    private AdpQuestionList adapter;
    /**
     * Id of the item whose questions are listed; loadData, openAskPage and submitQuestion all send
     * it, so it must be set before any of them run.
     */
    protected String itId;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_question_list;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        setupMenuItem();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, DensityUtils.dip2px(10.0F), ContextCompat.getColor(getActivity(), R.color.fd_window_bg)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A null bundle yields an empty id, which takes the finish branch below, so nothing after
        // that check runs without an id.
        itId = savedInstanceState == null ? "" : savedInstanceState.getString("IT_ID");
        if (StringUtils.isEmpty(itId)) {
            getActivity().finish();
            return;
        }
        // With SOFT_INPUT_ADJUST_NOTHING the window is neither resized nor panned when the
        // keyboard opens for the ask dialog.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
        // The error view stays up until the first response arrives; onReqNetFinished then calls
        // dismissException, whether or not the request succeeded.
        showNetError();
        loadData();
    }

    /**
     * Hook for subclasses that need a different adapter; it is called once in initData.
     */
    protected AdpQuestionList createAdapter() {
        return new AdpQuestionList(this);
    }

    protected void loadData() {
        // Guests send an empty string instead of an hbone number.
        SimuRequests.getQuestionList(itId, UserCache.getCurrentUser() != null ? UserCache.getCurrentUser().getHboneNo() : "", REQUEST_LIST, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // A response can arrive after the activity is gone; touching views then would fail, so it
        // is dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        dismissException();
        // On failure or a null body the error view is still dismissed, but the adapter keeps
        // whatever it showed before.
        if (result.mReqOpt.getHandleType() == REQUEST_LIST && result.isSuccess() && result.mData != null) {
            QuestionList data = (QuestionList) result.mData;
            // The ask view is shown only when at least one question exists; a null or empty list
            // hides it.
            mViewAsk.setVisibility(data.getQuestionList() == null || data.getQuestionList().size() <= 0 ? View.GONE : View.VISIBLE);
            adapter.setData(data, itId, getFundType(data), data.isFocus(), data.getQuestionList(), data.getCareProductWdModule(), new AdpQuestionList.OnAskClickListener() {
                @Override
                public void onAskClick() {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (UserCache.getCurrentUser() == null || !UserCache.getCurrentUser().isLogined()) {
                        // An anonymous or logged-out user goes to login with code 128; the ask
                        // page is not opened on this tap.
                        LoginNavigator.launchLogin(FragSmQuestionList.this, null, 0, null, 128);
                    } else {
                        openAskPage();
                    }
                }
            }, new AdpQuestionList.OnItemClickListener() {
                @Override
                public void onItemClick(QuestionList.Item item, boolean isCare) {
                    // A question counts as closed only for a non-care item with no answers. For
                    // example, answer count "0", null or unparsable gives 0, so closed is true;
                    // "3" gives false; a care item is never closed.
                    boolean isCloseQuestion = !isCare && NumberUtils.parseIntOrDefault(item.getAnswerCount(), 0) <= 0;
                    Bundle params = BundleBuilder.build("问题详情", "IT_ID", item.getQuestionId(), "IT_TYPE", isCloseQuestion);
                    RouterHelper.navigateForResult(FragSmQuestionList.this, "/sm/FragSmQuestionDetail", params, REQUEST_DETAIL);
                }
            });
        }
    }

    /**
     * Value passed to the adapter as the fund type; subclasses may take it from another field.
     */
    protected String getFundType(QuestionList list) {
        return list.getJjjc();
    }

    protected void openAskPage() {
        RouterHelper.navigateForResult(FragSmQuestionList.this, "/sm/FragSmAskNAnswer", BundleBuilder.build("", "IT_ID", itId), REQUEST_ASK);
    }

    @Override
    public void onActivityResult(int arg0, int arg1, Intent data) {
        super.onActivityResult(arg0, arg1, data);
        // A return from the detail page reloads the list whatever result code came back, so
        // changes made there are shown.
        if (arg0 == REQUEST_DETAIL) {
            loadData();
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // The tap is also tracked as an event, and the base class still receives it; its return
        // value is passed on.
        if (v.getId() == R.id.tv_ask) {
            showAskDialog();
            AnalyticsHelper.trackEventVarargs(getActivity(), "73340");
        }
        return super.onXmlBtClick(v);
    }

    private void showAskDialog() {
        CommentPopupDialog.getInstance().setParams("想问点什么", 100, new CommentLauncher.CommentDialogCallback() {
            @Override
            public void onPosition(int[] position) {
            }

            @Override
            public void onSubmit(Dialog dialog, EditText inputText, TextView counterView) {
                // Login is checked when the text is submitted, not when the dialog opens, so a
                // guest can type first and is sent to login on submit.
                if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                    showLoadingMsg(getString(R.string.loading), true, true);
                    submitQuestion(inputText.getText().toString(), dialog);
                } else {
                    LoginNavigator.launchLogin(FragSmQuestionList.this, null, 0, null, 128);
                }
            }

            @Override
            public void onCancel() {
            }
        }).show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Precondition: a user is logged in, because the current user and its info are dereferenced
     * with no null check. On success the dialog closes and a toast shows; on failure the error
     * goes to HandleErrorMgr and the dialog stays open with the text kept.
     */
    protected void submitQuestion(String inputText, Dialog dialog) {
        SimuRequests.addQuestion(UserCache.getCurrentUser().getHboneNo(), itId, UserCache.getNickName(), UserCache.getUserName(), UserCache.getUserInf().getMobile(), inputText, "1", 0, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                // Runs first for every response, success or failure, before the result is
                // examined.
                showLoadingDialog(null, 0);
                if (result.isSuccess() && result.mData != null) {
                    AppLog.showToast("提交成功，审核通过后即可显示");
                    dialog.dismiss();
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true, false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The adapter is null when initData finished early for an empty id; otherwise the
        // callbacks given in setData are released here.
        if (adapter != null) {
            adapter.clearListeners();
        }
        super.onDestroy();
    }

    public String getItId() {
        return itId;
    }

    /**
     * Precondition: the host activity is an AtyEmpty, because of the unchecked cast below. The
     * inflated item is right-aligned in the toolbar content group and carries a red dot.
     */
    private void setupMenuItem() {
        if (getActivity() == null) {
            return;
        }
        ViewGroup viewGroup = ((AtyEmpty) getActivity()).getToolbarContent();
        // This is the container's own layout params object, so setting its gravity also changes
        // the container's layout, and the same object is then used for the added item.
        Toolbar.LayoutParams appbarParams = (Toolbar.LayoutParams) viewGroup.getLayoutParams();
        appbarParams.gravity = Gravity.RIGHT;
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.menu_qustion_list, null);
        View dot = itemView.findViewById(R.id.view_dot);
        // The flag defaults to false, so the dot shows until the item has been tapped once.
        if (!FundApp.getApp().getsF().getBoolean("SF_SM_QUESTION_LIST_RED_DOT", false)) {
            dot.setVisibility(View.VISIBLE);
        } else {
            dot.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                RouterHelper.launch(FragSmQuestionList.this.getActivity(), "/sm/FragSmQuestionHot", BundleBuilder.build(""));
                // The flag is stored so the dot stays hidden on later visits; the local dot is
                // hidden at once because apply writes in the background.
                FundApp.getApp().getsF().edit().putBoolean("SF_SM_QUESTION_LIST_RED_DOT", true).apply();
                dot.setVisibility(View.GONE);
            }
        });
        viewGroup.addView(itemView, appbarParams);
    }
}

/*
 * Shows one question with its answers in a list. The question and its fund sit in a header row,
 * the answers fill the adapter, and a footer below lets the user ask or answer. initData reads the
 * question id, builds the header and sends one detail request. onReqNetFinished then fills the
 * header, switches between the empty footer and the answer footer, marks answers the user already
 * supported, and hands the answers to the adapter. The fund code and category from that response
 * drive the fund row click, the ask page launch and getPageParams, so they hold null until the
 * first response arrives.
 */
package com.evlavo.fund.simu.archive.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.core.common.FundEnums;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.simu.entity.QuestionDetail;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SingleClickListener;

/**
 * @desc 问答
 */
public class FragSmAnswer extends FragNewHbList implements IReqNetFinished {

    /**
     * Request code for the ask/answer page opened from onAskClick; onActivityResult reloads the
     * detail when that page returns RESULT_OK.
     */
    private static final int REQ_CODE_LOGIN = 0x11;
    /**
     * Tagged on the detail request so onReqNetFinished can pick out its response.
     */
    private static final int HANDLE_TYPE_DETAIL = 0;

    private TextView tvTitle;
    private TextView tvFundName;
    private TextView tvCode;
    private TextView tvType;
    private TextView tvAnswerCount;
    private TextView tvOwner;

    private String itId;
    private String fundCode;
    private String categoryType;
    private AnswerAdapter adapter;

    /**
     * Kept so the empty-state footer can be removed once answers arrive; emptyFooterShown records
     * whether the last response had no answers.
     */
    private View emptyFooterView;
    private boolean emptyFooterShown = false;


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The question id is read from the saved-state bundle under "IT_ID"; without it nothing
        // can be requested, so the host activity is closed.
        itId = (savedInstanceState == null) ? "" : savedInstanceState.getString("IT_ID");
        if (StringUtils.isEmpty(itId)) {
            getActivity().finish();
            return;
        }
        // Inflated without a parent and added as a list header, so it scrolls with the answers.
        View headerView = getLayoutInflater().inflate(R.layout.frag_sm_answer_header, null);
        tvTitle = (TextView) headerView.findViewById(R.id.tv_title);
        tvFundName = (TextView) headerView.findViewById(R.id.tv_fund_name);
        tvCode = (TextView) headerView.findViewById(R.id.tv_code);
        tvType = (TextView) headerView.findViewById(R.id.tv_type);
        tvAnswerCount = (TextView) headerView.findViewById(R.id.tv_answer_count);
        tvOwner = (TextView) headerView.findViewById(R.id.tv_owner);
        headerView.findViewById(R.id.lay_fund).setBackgroundDrawable(new ShapeCreator().setCornerRadius(5.0F).setColor(getResources().getColor(R.color.cl_fff6f6f6)).build());
        listView.addHeaderView(headerView);
        listView.setDivider(null);
        // The adapter survives repeated initData calls; it starts with no items and is filled by
        // the detail response.
        if (adapter == null) {
            adapter = new AnswerAdapter(getActivity(), null);
        }
        listView.setAdapter(adapter);
        requestDetail();
    }

    private void requestDetail() {
        // Runs asynchronously and answers through onReqNetFinished with HANDLE_TYPE_DETAIL; it
        // expects UserCache to hold a current user, whose number is read directly.
        SimuRequests.getQuestionInfo(itId, UserCache.getCurrentUser().getHboneNo(), "1", "20", HANDLE_TYPE_DETAIL, this);
    }

    @Override
    public void loadData() {
        // This load hook fetches nothing; all data comes from requestDetail.
        setRefreshMode(false, false);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> task) {
        // Responses can arrive after the page has closed, and then the views must not be touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (task.mReqOpt.getHandleType()) {
            case HANDLE_TYPE_DETAIL:
                // Runs before the success check, so it is called for failed responses too.
                getExceptionLayout(false);
                if (task.isSuccess() && task.mData != null) {
                    QuestionDetail questionDetail = (QuestionDetail) task.mData;
                    categoryType = questionDetail.getCpfl();
                    fundCode = questionDetail.getJjdm();
                    fillHeader(questionDetail);
                    // The flag is set before showEmptyFooter runs, so its check reduces to "no
                    // footer yet". The first empty response adds the empty footer, and a later
                    // empty response adds nothing.
                    if (questionDetail.getAnswerList() == null || questionDetail.getAnswerList().size() == 0) {
                        emptyFooterShown = true;
                        showEmptyFooter();

                    } else {
                        // Drops the empty footer left by an earlier empty response; with the flag
                        // then cleared, showAnswerFooter adds its footer only when no footer
                        // remains.
                        if (emptyFooterShown && emptyFooterView != null && listView.getFooterViewsCount() > 0) {
                            listView.removeFooterView(emptyFooterView);
                        }
                        emptyFooterShown = false;
                        showAnswerFooter();
                    }
                    if (questionDetail.getAnswerList() != null && questionDetail.getAnswerList().size() > 0) {
                        // Supported answer ids are stored as one comma-separated preference
                        // string. For example, "a1,a3" marks the answers with ids a1 and a3 as
                        // thumbed. Every stored id is checked against every answer.
                        String supportIds = FundApp.getApp().getsF().getString("SF_ANSWER_SUPPORT_LIST", "");
                        String[] ids = supportIds.split(",");
                        for (String id : ids) {
                            for (QuestionDetail.Answer answer : questionDetail.getAnswerList()) {
                                if (StringUtils.isEqual((Object) id, (Object) answer.getAnswerId())) {
                                    answer.setThum(true);
                                }
                            }
                        }
                    }
                    // Runs after the thumb flags are set, so the adapter shows them on first
                    // display.
                    adapter.setItems(questionDetail.getAnswerList(), true);
                }
                break;
        }
    }

    private void fillHeader(QuestionDetail questionDetail) {
        tvFundName.setText(questionDetail.getJjjc());
        // Wraps the fund code in parentheses, e.g. ABC becomes "(ABC)".
        tvCode.setText(String.valueOf("("+questionDetail.getJjdm()+")"));
        tvType.setText(questionDetail.getJjfl());
        tvTitle.setText(questionDetail.getQuestionContent());
        // The format string takes the questioner name first, then the question time.
        tvOwner.setText(String.format(getResources().getString(R.string.come_from_date_format), questionDetail.getQuestionerName(), questionDetail.getQuestionTime()));
        tvAnswerCount.setText(String.format(getResources().getString(R.string.have_answer_count_format), questionDetail.getAnswerListSize()));
    }

    private void showEmptyFooter() {
        // The caller sets emptyFooterShown to true first, so this adds a footer only when the list
        // has none. Setting the adapter again makes the ListView wrap it with the new footer,
        // which older platform versions need after addFooterView.
        if (listView.getFooterViewsCount() <= 0 || !emptyFooterShown) {
            emptyFooterView = getLayoutInflater().inflate(R.layout.frag_sm_answer_empty_footer, null);
            emptyFooterView.findViewById(R.id.tv_answer).setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onAskClick();
                }
            });
            listView.addFooterView(emptyFooterView);
            listView.setAdapter(adapter);
        }
    }

    private void showAnswerFooter() {
        // The caller clears emptyFooterShown first, so only the no-footer case matters. This
        // footer view is not kept in a field, so the empty-response branch never removes it.
        if (listView.getFooterViewsCount() <= 0 || emptyFooterShown) {
            View view = getLayoutInflater().inflate(R.layout.frag_sm_answer_footer, null);
            view.findViewById(R.id.tv_answer).setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onAskClick();
                }
            });
            listView.addFooterView(view);
            listView.setAdapter(adapter);
        }
    }

    private void onAskClick() {
        // Asking needs a logged-in user; otherwise the login page opens instead of the ask page.
        if (UserCache.getCurrentUser() == null || !UserCache.getCurrentUser().isLogined()) {
            LoginNavigator.launchLogin(this, null, 0, null, 64);
            return;
        }
        // The ask page receives the fund code under "IT_ID" and the question id under
        // "IT_VALUE_1"; fundCode is null until a detail has loaded.
        ActivityLauncher.launchForResult(this, AtyEmpty.class, FragSmAskNAnswer.class.getName(), ActivityLauncher.createArgs("", "IT_ID", fundCode, "IT_VALUE_1", itId), REQ_CODE_LOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_CODE_LOGIN:
                // A successful return from the ask page fetches the detail again, refreshing the
                // answer count and list.
                if (resultCode == Activity.RESULT_OK) {
                    requestDetail();
                }
                break;
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        switch (v.getId()) {
            case R.id.lay_fund:
                ProductRouter.ProductType type = null;
                // The detail's category picks the product page: the fund category maps to PROD_SM
                // and the stock category to PROD_STOCK. Any other or missing category opens
                // nothing.
                if (StringUtils.isEqual((Object) FundEnums.ProductCategory.TYPE_FUND.getCode(), (Object) categoryType)) {
                    type = ProductRouter.ProductType.PROD_SM;
                } else if (StringUtils.isEqual((Object) FundEnums.ProductCategory.TYPE_STOCK.getCode(), (Object) categoryType)) {
                    type = ProductRouter.ProductType.PROD_STOCK;
                }
                if (type != null) {
                    ProductRouter.openProductDetail(this, type,
                            fundCode, "", 0);
                }
                break;
        }
        // The base handling still runs for every click, including lay_fund.
        return super.onXmlBtClick(v);
    }

    @Override
    public String getPageParams() {
        // Null until a successful detail response sets fundCode.
        return fundCode;
    }

}

/*
 * Dialog fragment that asks why the user is selling and submits the chosen reason. The caller must
 * call setContextAndArg first: without a context the follow-up dialog is skipped, and pageArg is
 * used by one of its links. On submit, the checked radio button's text is sent with
 * FundApi.submitCauseTermination, and a success dialog is built from that button's content
 * description. When that text contains one of three known phrases, the phrase becomes a link that
 * navigates, closes every dialog and finishes the activity.
 */
package com.evlavo.fund.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.BaseDialogFragment;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.component.ClickSpan;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.dialog.DialogManager;
import com.evlavo.lib.widget.DrawableImageSpan;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IGmProvider;

/**
 * @description 卖出调查对话框
 */
public class FragSellSurveyDialog extends BaseDialogFragment {

    @BindView(R.id.rg_reason)
    RadioGroup mRg;

    private Context context;
    /**
     * Passed to launchRecommendGroupDetail when the second kind of link is tapped.
     */
    private String pageArg;

    public void setContextAndArg(Context context, String pageArg){
        this.context = context;
        this.pageArg = pageArg;
    }

    @Override
    public Dialog buildDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.cpay_MyDialog);
        View vRoot = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sell_survey, null);
        dialog.setContentView(vRoot);
        ButterKnife.bind(this,vRoot);
        return dialog;
    }

    @OnClick({R.id.lay_close, R.id.tv_submit})
    void onMyClick(View v){
        int vId = v.getId();
        if (vId == R.id.lay_close) {
            dismiss();
        } else if (vId == R.id.tv_submit) {
            // Stops when the host activity is gone or finishing, because getString and the dialogs
            // below need it.
            if (getActivity()==null||getActivity().isFinishing()){
                return;
            }
            // With none checked, the lookup uses id -1, rb is null and nothing is submitted.
            RadioButton rb = mRg.findViewById(mRg.getCheckedRadioButtonId());
            if (rb == null) {
                return;
            }
            //提交
            FundApi.submitCauseTermination(UserCache.getCurrentUser().getHboneNo(),getString(R.string.sell_survey_type),rb.getText().toString(),0,
                    new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> res) {

                }
            });
            // The content description, not the visible label, holds the follow-up message shown to
            // the user.
            showSubmitResult(rb.getContentDescription().toString());
            dismiss();
        }
    }

    /**
     * 提交成功 提示
     */
    private void showSubmitResult(String title) {
        if (context == null) return;
        final DialogManager dlgMgr = new DialogManager();
        // The leading space is a placeholder that the image span at 0..1 covers with the tips
        // icon.
        String content = " " + title;
        String follow = getString(R.string.sell_reason_tips_span0);
        String cld = getString(R.string.sell_reason_tips_span1);
        String loVote = getString(R.string.sell_reason_tips_span2);
        SpannableString span = new SpannableString(content);
        Drawable drawable = getResources().getDrawable(R.drawable.img_tips);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        span.setSpan(new DrawableImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (content.contains(follow) || content.contains(cld) || content.contains(loVote)) {
            final int type;
            // Checks the phrases in a fixed order: follow, then cld, then loVote. cld is
            // reassigned to the phrase that matched, so the span below covers that phrase. If both
            // follow and loVote appear, follow wins and type is 0.
            if (content.contains(follow)) {
                type = 0;
                cld = follow;
            } else if (content.contains(cld)) {
                type = 1;
            } else {
                type = 2;
                cld = loVote;
            }
            ClickSpan clickSpan = new ClickSpan() {
                @Override
                public void onClick(View widget) {
                    if (context == null) return;
                    switch (type) {
                        case 0: {
                            // Type 0 brings the main activity back on tab index 2, clearing any
                            // activities above it.
                            Class clazz = RouterHelper.getDestinationClass("/main/AtyTbMain");
                            if (clazz != null) {
                                Intent intent = new Intent(FundApp.getApp(), clazz);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("TAB_INDEX", 2);
                                context.startActivity(intent);
                            }
                            break;
                        }

                        case 1: {
                            RouterManager.getInstance().getProvider(IGmProvider.class).launchRecommendGroupDetail(context, pageArg);
                            break;
                        }

                        case 2: {
                            RouterHelper.launchFrag(context, "/gm/FragTabHbRecommend", BundleBuilder.buildBundle("", "IT_FROM", 1));
                            break;
                        }
                    }
                    // After any link, closes all dialogs from this manager and finishes the host,
                    // which assumes context is an Activity.
                    dlgMgr.dismissAll(context);
                    ((Activity) context).finish();
                }
            };
            // Only the first occurrence of the matched phrase is clickable.
            span.setSpan(clickSpan, content.indexOf(cld), content.indexOf(cld) + cld.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        dlgMgr.showDialog(context, new DialogManager.Builder(getString(R.string.i_know), "", getString(R.string.submit_success), span).setCancelable(true)
                .setCanceledOnTouchOutside(true).setGravity(Gravity.LEFT), 0);
    }

}

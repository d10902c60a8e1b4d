/*
 * Screen for deleting the user's account. It shows the consequences as tips, each with an inline
 * info icon. On the delete button, a user with an opened trade account only gets a dialog telling
 * them to call customer service. Other users get a confirmation dialog whose callback sends
 * cancelLoginMobile through the activity-scoped ClearViewModel. A RemoveAccountResult with state
 * "1" sets RESULT_OK and finishes the activity; any other state shows a toast, and request errors
 * go to HandleErrorMgr. A menu item dials the service number.
 */
package com.evlavo.fund.user.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.evlavo.dialog.CommonDialog;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.acctnew.AccountOpenUtil;
import com.evlavo.fund.user.entity.RemoveAccountResult;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

public class FragRemoveAccount extends AbsHbFrag {

    /**
     * Request code of the identity dialog, which passes no listener.
     */
    private static final int REQUEST_CODE_NORMAL = 2;
    /**
     * The confirm callback ignores any request code other than this one.
     */
    private static final int REQUEST_CODE_DIALOG = 3;
    private ClearViewModel clearViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_remove_account;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        TextView tvAccountInfo = view.findViewById(R.id.tv_account_info_tips);
        TextView tvCouponsInfo = view.findViewById(R.id.tv_coupons_info_tips);
        TextView tvEvlaVoInfo = view.findViewById(R.id.tv_evlavo_info_tips);
        setTipText(tvAccountInfo, "账户相关信息：注销后您将无法登录本账户，相关账户信息将无法查看。");
        setTipText(tvCouponsInfo, "优惠券等权益：您的好豆、优惠券、商学院课程等权益将不再有效。");
        setTipText(tvEvlaVoInfo, "惠选特色服务：包括资讯推送、资产分析、产品推荐、会员特权等服务将不再享有。");
        // Scoped to the host activity, so the view model is shared with that activity rather than
        // tied to this fragment.
        clearViewModel = ViewModels.of(getActivity(), ClearViewModel.class);
        view.findViewById(R.id.btn_remove_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An opened trade account blocks deletion here; that user only sees the
                // call-service dialog.
                if (AccountOpenUtil.isAccountOpened()) {
                    showIdentityDialog();
                } else {
                    showConfirmDialog();
                }
            }
        });
        TextView tvTips = view.findViewById(R.id.tv_tips_bottom);
        tvTips.setText("* 已开通公募交易账户的用户，销户须履行身份验证程序，请联系客服进行销户 " + getServicePhone());
    }

    /**
     * 请求注销登出
     */
    private void requestRemoveAccount(ClearViewModel clearViewModel) {
        // The user id comes from the IUserProvider found through RouterManager.
        String userIdRegister = RouterManager.getInstance().getProvider(IUserProvider.class).getUserId();
        clearViewModel.request(AccountApi.cancelLoginMobile(userIdRegister)).subscribe(new Observer<ReqResult<ReqNetOpt>>() {
            @Override
            public void onChanged(ReqResult<ReqNetOpt> reqResult) {
                if (reqResult == null) return;
                // A successful result whose data is not a RemoveAccountResult, or a failure with a
                // null mErr, shows nothing.
                if (reqResult.isSuccess() && reqResult.mData instanceof RemoveAccountResult) {
                    //结果为 1 表示成功
                    if (StringUtils.isEqual((Object) "1", (Object) ((RemoveAccountResult) reqResult.mData).state)) {
                        onRemoveSuccess();
                    } else {
                        AppLog.showToast("销户失败，请联系客服");
                        AppLog.logTagged("RemoveAccount", "remove account failed");
                    }
                } else {
                    if (reqResult.mErr != null) {
                        HandleErrorMgr.handTradeErr(reqResult.mErr, true);
                    }
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_remove_account_dialog, menu);
        MenuItem item = menu.findItem(R.id.action_dialog);
        // A menu item with its own action view does not send clicks to onOptionsItemSelected, so
        // the view gets a listener; onOptionsItemSelected covers the item when it is shown without
        // that view.
        item.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callService();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_dialog) {
            callService();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 设置显示提示文本
     */
    private void setTipText(TextView widget, String text) {
        // Empty text leaves the widget unchanged.
        if (StringUtils.isEmpty(text)) return;
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_iconinfo);
        if (drawable != null) {
            // An image span needs drawable bounds; 13dp is converted to pixels for both sides. A
            // null drawable is passed to replaceWithImage unsized.
            drawable.setBounds(0, 0, DensityUtils.dip2px(13.0F), DensityUtils.dip2px(13.0F));
        }
        // The leading "@" (range 0 to 1) is replaced by the icon, and the space keeps the icon
        // apart from the text.
        widget.setText(new SpanBuilder("@ " + text)
                .replaceWithImage(0, 1, drawable));
    }

    private void onRemoveSuccess() {
        Activity activity = getActivity();
        if (activity == null) return;
        AppLog.logTagged("RemoveAccount", "remove account success");
        // RESULT_OK tells the calling activity that the account was deleted before this screen
        // closes.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private void callService() {
        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneNumbers.getServerPhone(false)));
        // NEW_TASK lets the dial screen start as its own task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    private void showIdentityDialog() {
        // Of the builder's strings only the first, the button label, and the last, the message,
        // are non-empty.
        new DialogManager().showDialog(
                getContext(),
                new DialogManager.Builder(
                        "我知道了",
                        "",
                        "",
                        "",
                        "您当前已开通公募交易账户，为确保您的账户安全，销户须进行身份验证，请拨打客服电话 " + getServicePhone()
                )
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true),
                REQUEST_CODE_NORMAL);
    }

    private void showConfirmDialog() {
        DialogManager.OnButtonClickListener callback = new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int requestCode, int which) {
                // Acts only when the request code is REQUEST_CODE_DIALOG and which is 3; then it
                // sends the delete request.
                if (requestCode != REQUEST_CODE_DIALOG) return;
                switch (which) {
                    case 3:
                        requestRemoveAccount(clearViewModel);
                        break;
                }
            }
        };
        CommonDialog dialog = new RemoveAccountDialog(getContext());
        dialog.setMessageText("请您再次确认是否销户，\n确认后将立即生效");
        dialog.setNegativeButton("再想想", 3, callback);
        dialog.setNeutralButton("", 3, callback);
        dialog.setPositiveButton("确认销户", 3, callback);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Restyles the buttons: the negative one ("再想想") gets the filled style with white text, and
     * the positive one ("确认销户") gets the cancel style with dark grey text.
     */
    public static class RemoveAccountDialog extends CommonDialog {

        public RemoveAccountDialog(Context context) {
            super(context);
        }

        @Override
        protected void initViews() {
            // The parent's initViews must run first so that findViewById finds the buttons.
            super.initViews();
            TextView btnSure = findViewById(R.id.negative);
            TextView btnCancel = findViewById(R.id.positive);

            btnSure.setBackgroundResource(R.drawable.selector_round_2dp_sure);
            btnSure.setTextColor(0xFFFFFFFF);
            btnCancel.setBackgroundResource(R.drawable.selector_round_2dp_cancel);
            btnCancel.setTextColor(0xFF4B4E61);
        }
    }

    /**
     * On API 21 and later, formats the service number for region CN and turns spaces into hyphens,
     * so "a b c" becomes "a-b-c". formatNumber returns null when it cannot format; the replace
     * call then throws, the catch takes it, and the raw number is returned, as it is on older
     * versions.
     */
    private static String getServicePhone() {
        String number = PhoneNumbers.getServerPhone(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                return PhoneNumberUtils.formatNumber(number, "CN")
                        .replace(" ", "-");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return number;
    }
}

/*
 * Shows the failure page for a group buy. launch() packs a WrapException into the arguments and
 * asks the hosting AtyEmpty to show this fragment, and initData reads the exception back to fill
 * the title and the description. The description comes from the exception's HeaderInfo extras when
 * present, and otherwise from the exception message. A card-management shortcut appears only for
 * one specific extras value. Both buttons and the back key set RESULT_OK on the activity and
 * finish it.
 */
package com.evlavo.fund.group.buy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsFragMger;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.user.transaction.bankmgr.FragCardMgr;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.io.Serializable;

/**
 * 组合购买结果
 */
public class FragGroupBuyErrResult extends AbsHbFrag {


    /**
     * Bound in initViews, and showError and showScanButton write to them, so initViews must run
     * before initData.
     */
    private TextView tvResult;
    private TextView tvResultDesc;
    private TextView tvScan;

    private WrapException exception;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_group_buy_result_err_layout;
    }

    @Override
    protected void initViews(View layoutView, Bundle bundle) {
        tvResult = (TextView) layoutView.findViewById(R.id.tv_result);
        tvResultDesc = (TextView) layoutView.findViewById(R.id.tv_result_des);
        tvScan = (TextView) layoutView.findViewById(R.id.tv_scan);
    }

    @Override
    protected void initData(Bundle bundle) {
        showError(bundle);
    }

    private void showError(Bundle bundle) {
        // A caller must store a non-null WrapException under IT_ENTITY, as launch() does, or the
        // getExtras call below fails.
        exception = (WrapException) bundle.getSerializable("IT_ENTITY");
        printLog("parseArgments", "failed e=" + exception);
        tvResult.setText("提交失败");
        String msg = null;
        Serializable extras = this.exception.getExtras();
        // With HeaderInfo extras, contentDesc is used by default, and a contentCode of "0000"
        // swaps in responseDesc instead. For example, contentCode "0000" with a null responseDesc
        // leaves msg null, so the exception message is used.
        if (extras instanceof HeaderInfo) {
            HeaderInfo info = (HeaderInfo) extras;
            if (info != null) {
                String contentCode = info.getContentCode();
                msg = info.getContentDesc();
                if ("0000".equals(contentCode)) {
                    String bizcode = info.getResponseCode();
                    // 通讯码为0000时取业务描述
                    msg = info.getResponseDesc();
                }
            }
        } else {
            showScanButton();
        }
        if (msg == null) {
            msg = exception.getMessage();
        }
        // Null and empty messages both fall back to the generic unknown-reason text.
        if (null != msg && StringUtils.isNotEmpty(msg)) {
            tvResultDesc.setText(msg);
        } else {
            tvResultDesc.setText("未知原因");
        }
    }

    private void showScanButton() {
        // Extras equal to FragCardMgr's class name act as the flag for the card-management
        // shortcut; any other value leaves the button as the layout defines it.
        if (null != exception && FragCardMgr.class.getName().equals(exception.getExtras())) {
            tvScan.setVisibility(View.VISIBLE);
            tvScan.setText("银行卡管理");
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        boolean handle = true;
        int vid = v.getId();
        if (vid == R.id.tv_submit) {
            // 设置resultCode
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (vid == R.id.tv_scan) {
            // The card manager opens from this fragment first, and then the host finishes with
            // RESULT_OK, so the caller sees the same result code as for a plain close.
            RouterHelper.launchFrag(this, "/user/FragCardMgr", BundleBuilder.build("银行卡管理"));
            getActivity().setResult(Activity.RESULT_OK);
            // 跳转到银行卡管理的时候finish当前
            getActivity().finish();
        } else {
            handle = false;
        }
        return handle ? true : super.onXmlBtClick(v);

    }

    @Override
    public boolean onBackPressed(boolean fromKey) {
        // 设置resultCode
        getActivity().setResult(Activity.RESULT_OK);
        // 返回界面销毁
        getActivity().finish();
        // Returning true consumes the back press, so the default handling does not also run.
        return true;
    }

    /**
     * self may be an AtyEmpty or an AbsFrag hosted in one; any other object makes the call do
     * nothing. The title and args go to BundleBuilder, and from is stored under IT_FROM.
     */
    public static void launch(Object self, WrapException e, int from, Object... args) {
        Bundle bd = BundleBuilder.build("交易结果", args);
        bd.putInt("IT_FROM", from);
        bd.putSerializable("IT_ENTITY", e);
        AbsFragMger.TransactionParams tr = new AbsFragMger.TransactionParams(FragGroupBuyErrResult.class.getName(), bd, 5);
        AtyEmpty aty = null;
        if (self instanceof AtyEmpty) {
            aty = (AtyEmpty) self;
        } else if (self instanceof AbsFrag && ((AbsFrag) self).getActivity() instanceof AtyEmpty) {
            aty = (AtyEmpty) ((AbsFrag) self).getActivity();

        }
        if (aty != null) {
            // Hides the keyboard of whichever view has focus before the result page is shown.
            ViewUtils.setSoftInputShown(aty.getCurrentFocus(), false);
            aty.showFragment(tr);
        }
    }
}

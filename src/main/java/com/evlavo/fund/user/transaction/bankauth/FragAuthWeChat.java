package com.evlavo.fund.user.transaction.bankauth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.BindInfo;
import com.evlavo.lib.utils.FormatUtils;

/**
 * 微信验证 (/user/FragAuthWeChat): the card of the bind flow ("IT_ENTITY") is verified in WeChat;
 * the page names the card and opens WeChat. Without WeChat on the phone it says so; back closes the
 * page with RESULT_CANCELED (the flow asks the server for the card's state when it comes back).
 */
public class FragAuthWeChat extends AbsHbFrag {

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_auth_wechat;
    }

    @Override
    protected void initViews(View view, Bundle args) {
        BindInfo bindInfo = args.getParcelable("IT_ENTITY");
        if (bindInfo != null && bindInfo.getCustCard() != null) {
            ((TextView) view.findViewById(R.id.tv_wechat_card)).setText(bindInfo.getCustCard().getBankName() + " "
                    + FormatUtils.formatBankAcct(bindInfo.getCustCard().getBankAcct()));
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_open_wechat) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://"));
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                showTips("未安装微信，请选择其他验证方式", false);
                BundleBuilder.forceFinish(false, this, null);
            }
            return true;
        }
        return super.onXmlBtClick(v);
    }
}

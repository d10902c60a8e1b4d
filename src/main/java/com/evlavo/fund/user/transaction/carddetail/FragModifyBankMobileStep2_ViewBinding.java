/*
 * Binds the four views of the second mobile-change step into the fragment's fields by id, using
 * ButterKnife's required lookup, and clears them again in unbind. The binding keeps a reference to
 * the fragment until unbind sets it to null.
 */
package com.evlavo.fund.user.transaction.carddetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragModifyBankMobileStep2_ViewBinding implements Unbinder{

    private FragModifyBankMobileStep2 target;

    public FragModifyBankMobileStep2_ViewBinding(FragModifyBankMobileStep2 target, View source){
        this.target = target;

        // findRequiredViewAsType fails with an error that names the field if the id is missing
        // from the source view or the view has a different type.
        target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.cet_auth_code, "field 'mEtAuthCode'",
                ClearableEdittext.class);
        target.mTvCodeSender = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_sender, "field 'mTvCodeSender'",
                TextView.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'",
                TextView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'",
                TextView.class);
    }

    @Override
    public void unbind() {
        FragModifyBankMobileStep2 target = this.target;
        // A second unbind call throws, because the first call already cleared target.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mEtAuthCode = null;
        target.mTvCodeSender = null;
        target.mTvMessage = null;
        target.mTvSubmit = null;
    }
}

/*
 * Fills the six annotated view fields of FragSetupLoginPwd by looking up each id in the source
 * view at construction; the library helper fails if a view is missing or has the wrong type.
 * unbind nulls the same fields and the target reference.
 */
package com.evlavo.fund.user.setuppassword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragSetupLoginPwd_ViewBinding implements Unbinder{
	private FragSetupLoginPwd target;

	/**
	 * The fragment's fields can be used only after this constructor has run against the inflated
	 * layout.
	 */
	public FragSetupLoginPwd_ViewBinding(FragSetupLoginPwd target,View source){
		this.target=target;
		target.tvLoginPwdMsg=Utils.findRequiredViewAsType(source,R.id.tv_login_pwd_msg,"field 'tvLoginPwdMsg'",TextView.class);
		target.cetLoginPwd=Utils.findRequiredViewAsType(source,R.id.cet_login_pwd,"field 'cetLoginPwd'",ClearableEdittext.class);
		target.tvSubmit=Utils.findRequiredViewAsType(source,R.id.tv_submit,"field 'tvSubmit'",TextView.class);
		target.cetCaptcha=Utils.findRequiredViewAsType(source,R.id.cet_captcha,"field 'cetCaptcha'",ClearableEdittext.class);
		target.tvCaptchaSender=Utils.findRequiredViewAsType(source,R.id.tv_captcha_sender,"field 'tvCaptchaSender'",TextView.class);
		target.tvTipsCaptchaSend=Utils.findRequiredViewAsType(source,R.id.tv_tips_captcha_send,"field 'tvTipsCaptchaSend'",TextView.class);
	}

	@Override
	public void unbind(){
		FragSetupLoginPwd target=this.target;
		// A null target means unbind already ran, so a second call throws instead of clearing the
		// fields again.
		if(target==null)throw new IllegalStateException("Bindings already cleared.");
		this.target=null;
		target.tvLoginPwdMsg=null;
		target.cetLoginPwd=null;
		target.tvSubmit=null;
		target.cetCaptcha=null;
		target.tvCaptchaSender=null;
		target.tvTipsCaptchaSend=null;
	}
}

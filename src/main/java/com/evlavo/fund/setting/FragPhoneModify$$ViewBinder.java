package com.evlavo.fund.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlavo.fund.widgets.AuthCodeSender;

import evlavo.android.palmfund.R;

/**
 * Links the auth code sender, the bind tip and the confirm button to the fragment fields by id.
 */
public class FragPhoneModify$$ViewBinder<T extends FragPhoneModify> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder , T target , Object source) {
		// The cast to AuthCodeSender requires that id to be that widget type in the layout.
		target.mAuthCodeSender = (AuthCodeSender)finder.castView(
				(View)finder.findRequiredView(source , R.id.lay_auth_code_sender ,
						"field 'mAuthCodeSender'") ,
				R.id.lay_auth_code_sender , "field 'mAuthCodeSender'");
		target.bindTipTv = (TextView)finder.castView(
				(View)finder.findRequiredView(source , R.id.tv_bind_tip , "field 'bindTipTv'") ,
				R.id.tv_bind_tip , "field 'bindTipTv'");
		target.sureTv = (TextView)finder
				.castView((View)finder.findRequiredView(source , R.id.tv_sure , "field 'sureTv'") ,
						R.id.tv_sure , "field 'sureTv'");
	}

	/**
	 * Nulls the fields so the views can be released once unbound.
	 */
	@Override
	public void unbind(T target) {
		target.mAuthCodeSender = null;
		target.bindTipTv = null;
		target.sureTv = null;
	}

}

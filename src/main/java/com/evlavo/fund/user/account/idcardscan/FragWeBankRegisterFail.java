/*
 * Failure page shown after a WeBank login or registration error, offering a call to customer
 * service. The submit button opens a confirm dialog showing the service number under request code
 * 1. The dial button's result routes to callCustomerService.
 */
package com.evlavo.fund.user.account.idcardscan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.widgets.ImageTextBtn;
import com.evlavo.fund.user.R;
import com.evlavo.lib.utils.LogUtils;

public class FragWeBankRegisterFail extends AbsHbFrag {

	@BindView(R.id.bt_submit)
	ImageTextBtn mTvSubmit;

	@Override
	protected int getLayoutId() {
		return R.layout.frag_webank_register_fail;
	}

	/**
	 * Back closes this page directly and reports the press as handled.
	 */
	@Override
	public boolean onBackPressed(boolean keyCodeBack) {
		ActivityLauncher.finish(this, null);
		return true;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {

	}

	@Override
	public boolean onXmlBtClick(View view) {
		if (view.getId() == R.id.bt_submit) {
			showDialog(new DialogManager.Builder("取消", "拨打", "客服电话", PhoneNumbers.getServerPhone(false)), 1);
		}
		return super.onXmlBtClick(view);
	}

	/**
	 * Opens the dialer prefilled with the service number rather than calling it; if starting the
	 * intent throws, for example because no app handles it, a message is shown instead.
	 */
	private void callCustomerService() {
		Uri uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(false));
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		try {
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.showMessage("未安装电话服务");
		}
	}

	@Override
	public void onButtonClick(int requestCode, int resultCode) {
		if (requestCode == 1) {
			if (resultCode == 1) {

			} else if (resultCode == 3) {
				callCustomerService();
			}
		}
	}
}

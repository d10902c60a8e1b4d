/*
 * Shows an update dialog for the host distribution passed as bytes in IT_ENTITY, and finishes
 * itself when the data is unusable or the dialog is dismissed.
 */
package com.evlavo.aty;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.protobuf.InvalidProtocolBufferException;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.fund.base.proto.HostDistributionProtos;
import com.evlavo.fund.setting.update.UpdateDialogHelper;
import com.evlavo.lib.aty.AbsAty;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.manager.AppStateManager;

/**
 * 版本更新提示界面
 *
 */
public class AtyUpdate extends Activity implements DialogInterface.OnDismissListener, DialogInterface.OnKeyListener {

	/**
	 * Null when the extra is missing or fails to parse, which makes onCreate clear flag 1 and
	 * finish at once.
	 */
	private HostDistributionProtos.HostDistribution hostDistribution;
	/**
	 * True when getVersionNeedUpdate equals "1"; it also decides whether back exits the app.
	 */
	private boolean isForceUpdate;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// App state flag 1 is raised while this prompt is showing and lowered when it closes
		// without a dialog, or on dismiss when other activities remain.
		AppStateManager.setFlag(1, true);
		byte[] data = getIntent().getByteArrayExtra("IT_ENTITY");
		try {
			hostDistribution = data != null ? HostDistributionProtos.HostDistribution.parseFrom(data) : null;
		} catch (InvalidProtocolBufferException e) {
			ThrowableExtension.printStackTrace(e);
		}
		if (hostDistribution == null) {
			AppStateManager.setFlag(1, false);
			AppStateManager.applyFlags();
			finish();
			return;
		}
		isForceUpdate = StringUtils.isEqual((Object) "1", (Object) hostDistribution.getVersionNeedUpdate());
		Dialog dlg = UpdateDialogHelper.showUpdateDialog(this, hostDistribution.getUpdateDesc(), hostDistribution.getUpdateUrl(),
				isForceUpdate);
		// Listeners go on the dialog returned by the helper, so back and dismiss are handled here.
		dlg.setOnKeyListener(this);
		dlg.setOnDismissListener(this);
	}

	/** 强制更新按返回键时，直接退出应用 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// A forced update exits the app and consumes back; otherwise false leaves back to the
		// dialog's default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isForceUpdate) {
				GlobalApp.getApp().exit(false);
				return true;
			}
		}
		return false;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// With no tracked activities it only finishes; otherwise it also lowers and applies flag
		// 1.
		if (AbsAty.getAtyList()==null||AbsAty.getAtyList().size() == 0) {
			finish();
		} else {
			AppStateManager.setFlag(1, false);
			AppStateManager.applyFlags();
			this.finish();
		}
	}

}

/*
 * Checks a drawn gesture pattern against the one saved in the app preferences before the user may
 * continue. When the preferences turn patterns off or hold no pattern, initArgs opens password
 * login instead. Otherwise a listener encodes each drawn pattern and compares it with
 * savedPattern. A match finishes the activity with RESULT_OK. Each miss raises failCount, and once
 * that reaches MAX_FAILED_ATTEMPTS the view is disabled and a dialog leads to goToLogin. The back
 * key and notification 512 are the other ways out: back either uses default handling or clears the
 * login state.
 */
package com.evlavo.fund.user.lockpattern;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.FragLoginWithPassword;
import com.evlavo.fund.user.finger.FingerAuthHelper;
import com.evlavo.fund.user.finger.FragFingerCheckDialog;
import com.evlavo.gesture.state.GestureManager;
import com.evlavo.gesture.ui.lockpattern.LockPatternView;
import com.evlavo.gesture.ui.lockpattern.LockPatternView.Cell;
import com.evlavo.gesture.ui.lockpattern.LockPatternView.OnPatternListener;
import com.evlavo.lib.aty.AbsAty;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.LoginStateManager;
import com.evlavo.lib.utils.EncodeUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class FragGestureLogin extends AbsHbFrag {

	/**
	 * Once failCount reaches this value, the view is disabled and only the password-login route
	 * remains, so at most 5 patterns are checked.
	 */
	public final static int MAX_FAILED_ATTEMPTS = 5;
	private LockPatternView patternView;
	private TextView hintView;
	private boolean typeFlag;// 为 true 时返回键按默认处理，否则清除登录状态
	/**
	 * Only ever incremented in this class and never reset, so the lockout lasts as long as this
	 * fragment instance.
	 */
	private int failCount = 0;
	/**
	 * Encoded pattern read in initArgs; it is compared with EncodeUtils.encode of the drawn cells'
	 * toString.
	 */
	private String savedPattern;

	@Override
	protected int getFragLayout() {
		return R.layout.frag_gesture_login;
	}

	/**
	 * Hides action bar
	 */
	@Override
	protected void onAttachChanged(Activity activity, boolean attached) {
		super.onAttachChanged(activity, attached);
		if (attached && getActivity() != null) {
			ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
			if (actionBar != null) {
				actionBar.hide();
			}
		}
	}

	@Override
	protected void initViews(View view, Bundle savedState) {
		if (view != null) {
			hintView = (TextView) view.findViewById(R.id.sethint);
			patternView = (LockPatternView) view.findViewById(R.id.lockPatternView1);
		}
	}

	@Override
	protected void initArgs(Bundle args) {
		// Both flags default to true, so a missing app or preferences falls through to password
		// login.
		boolean patternOff = true;
		FundApp app = FundApp.getApp();
		if (app != null && app.getsF() != null)
			patternOff = !app.getsF().getBoolean("SF_PATTERN_SWITCH", true);

		boolean noPatternSet = true;
		if (app != null && app.getsF() != null)
			noPatternSet = StringUtils.isEmpty(app.getsF().getString("SF_PATTERN_VALUE", null));

		// Either condition opens password login; the IT_STATUS fingerprint check after this branch
		// still runs in both cases.
		if (patternOff || noPatternSet) {
			Bundle bd1 = ActivityLauncher.createBundle("登录", "IT_FROM", 1);
			ActivityLauncher.startFragment(FragGestureLogin.this, FragLoginWithPassword.class.getName(), bd1, 0);
		} else {
			Bundle b = args;
			typeFlag = b.getBoolean("IT_TYPE");
			patternView.setmOnPatternListener(new OnPatternListener() {

				@Override
				public void onPatternDetected(List<Cell> cells) {
					// 当前手势编码后与已保存的手势比较，一致则解锁成功，否则计数并提示重试
					String navid = cells != null ? EncodeUtils.encode(cells.toString()) : "";
					// Checking failCount first means a correct pattern drawn after lockout is
					// still rejected.
					if (failCount < MAX_FAILED_ATTEMPTS && savedPattern != null && cells != null &&
							 StringUtils.isEqual(savedPattern, navid)) {
						// Records the passed check in the shared GestureManager and disables the
						// view so no further pattern is handled while the activity finishes.
						GestureManager.getInstance().setGestureVerified(true);
						patternView.setEnabled(false);
						getActivity().setResult(Activity.RESULT_OK);
						getActivity().finish();
					} else {
						patternView.clearPattern(600);
						failCount++;
						if (failCount < MAX_FAILED_ATTEMPTS) {
							StringBuilder sb = new StringBuilder();
							// Shows the remaining tries; after the second miss this is 5 - 2 = 3.
							sb.append("手势密码并不正确，还可重试").append(MAX_FAILED_ATTEMPTS - failCount).append("次");
							hintView.setText(sb.toString());
							hintView.setTextColor(getResources().getColor(R.color.cl_ce3d3a));
						} else {
							hintView.setText("失败次数过多,请重新登录");
							hintView.setTextColor(Color.GRAY);
							patternView.setEnabled(false);
							new DialogManager(new DialogManager.OnButtonClickListener() {
								@Override
								public void onButtonClick(int viewId, int btnIdx) {
									// Only button index 3 leads to password login; any other
									// button closes the dialog without resetting failCount, so the
									// pattern stays locked.
									if (btnIdx == 3) {
										goToLogin();
									}

								}
							}).showDialog(getActivity(), new DialogManager.Builder("", "确定", "需要重新登录", "失败次数过多,请重新登录"), 0);
						}
					}
				}
			});
			// Assigned after the listener is attached; the listener reads the field when a pattern
			// is detected, so it uses the value set here.
			savedPattern = getSavedPattern();
			String hboneNo = UserCache.getInstance().getHboneNo();
			if (hboneNo != null) {
				// Queues two tasks on the global service manager for the current user, differing
				// only in their third argument (6 and 7), each with no callback; skipped when
				// there is no user number.
				com.evlavo.lib.service.ServiceTask ta1 = new com.evlavo.lib.service.ServiceTask(0, hboneNo, 6);
				FundApp.getApp().getGlobalServiceMger().addTask(ta1, null);

				com.evlavo.lib.service.ServiceTask ta2 = new com.evlavo.lib.service.ServiceTask(0, hboneNo, 7);
				FundApp.getApp().getGlobalServiceMger().addTask(ta2, null);
			}
		}
		// When IT_STATUS is set, the fingerprint dialog is shown if fingerprint auth is available;
		// otherwise the fingerprint switch is turned off.
		if (args != null && args.getBoolean("IT_STATUS")) {
			if (FingerAuthHelper.isFingerAvailable(getActivity())) {
				new FragFingerCheckDialog().show(getActivity().getSupportFragmentManager(), null);
			} else {
				GlobalApp.getApp().getsF().edit().putBoolean("SF_FINGER_SWITCH", false).apply();
			}
		}
	}

	/**
	 * 获取已保存的手势密码
	 */
	private String getSavedPattern() {
		FundApp app = FundApp.getApp();
		// Returns null when the app, its preferences or the key is missing, which the listener
		// treats as a mismatch.
		return app != null && app.getsF() != null ? app.getsF().getString("SF_PATTERN_VALUE", null) : null;
	}


	@Override
	public boolean onXmlBtClick(View v) {
		int id = v.getId();
		boolean ifDeal = false;
		if (id == R.id.skipset) {
			showResetDialog();
			ifDeal = true;
		}
		// Only the skip button is handled here; other ids go to the superclass.
		return ifDeal || super.onXmlBtClick(v);
	}

	/* 设置dialog */
	private void showResetDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("重新登录");
		builder.setMessage("忘记手势密码，需重新设置登录");
		// Not cancelable, so the user has to pick one of the two buttons.
		builder.setCancelable(false);
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				goToLogin();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	//dialog点击跳转登录页
	private void goToLogin() {
		Intent intent = new Intent(getActivity(), AtyEmpty.class);
		Bundle bd1 = ActivityLauncher.createBundle("登录", "IT_FROM", 1);
		// Opens password login hosted in AtyEmpty, with the close button shown.
		ActivityLauncher.startFragmentByIntent(FragGestureLogin.this, intent, FragLoginWithPassword.class.getName(), bd1, 0, 0);
		/** 右上角关闭 */
		LoginInfoManager.setShowClose(true);

		// Closes this screen with RESULT_OK even though no pattern matched, leaving the password
		// screen in front.
		getActivity().setResult(Activity.RESULT_OK);
		getActivity().finish();
	}

	/**
	 * typeFlag 为 false 时不关闭界面，而是清除登录状态
	 * */
	@Override
	public boolean onKeyBack(boolean isSys) {
		boolean t = false;
		if (typeFlag) {
			t = super.onKeyBack(isSys);
		} else {
			clearLoginState();
			t = true;
		}
		return t;
	}

	/**
	 * 清除用户的登录状态
	 */
	private void clearLoginState() {
		// The app exit always runs; clearing the login flags below depends on the device check.
		FundApp.getApp().exitApp(false);
		boolean hasStartOne = true;
		// On this one device model, login state is cleared only when the activity stack is empty;
		// on every other model it is always cleared.
		if ("HUAWEI P7-L00".equals(SysUtils.getModel())) {
			hasStartOne = false;
		}
		if (!hasStartOne) {
			hasStartOne = AbsAty.getActivityStack().size() <= 0;
		}
		if (hasStartOne) {
			FundApp app = FundApp.getApp();
			LoginInfoManager.loginOut(false);
			// 清除登录登出状态
			LoginStateManager.getInstance((Context) null).setTradeLogin(false);
			LoginStateManager.getInstance((Context) null).setLogin(false);
			// Also resets the shared GestureManager, undoing any setGestureVerified(true) from a
			// passed check.
			app.getFlag().removeFlag(4);
			GestureManager.getInstance().reset();
		}
	}

	@Override
	public boolean isEventRegistered() {
		return true;
	}

	@Override
	public boolean onNotify(int what, Bundle bd) {
		// Event 512 closes the screen with RESULT_OK if the activity is still live; every event is
		// still passed to the superclass.
		if (512 == what) {
			if ((null != getActivity()) && (!getActivity().isFinishing())) {
				getActivity().setResult(Activity.RESULT_OK);
				getActivity().finish();
			}
		}
		return super.onNotify(what, bd);
	}

}

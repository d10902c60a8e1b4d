/*
 * Routes taps on the settings screen to the personal-info, phone and password edit pages, signs
 * the user out, and guards gesture-password changes with a login-password check. onResume syncs
 * the gesture switch and the modify-gesture row from the SF_PATTERN_SWITCH preference. The modify
 * row opens showGesturePwdDialog, and the switch listeners receive this fragment. The check's
 * result arrives in onReqResult as handle type 1, which reads gestureToggled to choose between
 * flipping the gesture setting and only opening the setup page. Failed checks go through
 * handleLoginError, which may force a logout.
 */
package com.evlavo.fund.setting;

import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.UserDataCache;
import com.evlavo.fund.user.entity.HbOneLoginResult;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.fund.user.lockpattern.FragGestureSetting;
import com.evlavo.fund.user.setting.FragPwdModify;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.interfaces.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.lib.utils.SysUtils;

import evlavo.android.palmfund.R;

import java.io.Serializable;

public class FragModifyMgr extends BaseFragment implements DataChangeListener {

	private static final int REQUEST_CODE = 0x1;
	@BindView(R.id.switch_gesture)
	SwitchCompat mGestureSwitch;
	@BindView(R.id.lay_modify_gesture_pwd)
	View mLayGesturePwd;

	@BindView(R.id.tv_modify_gesture_pwd)
	TextView modifyGesturePwdTv;
	@BindView(R.id.tv_modify_phone)
	TextView modifyPhoneTv;

	/**
	 * Mirrors the SF_PATTERN_SWITCH preference; it is reloaded in onResume and flipped only after
	 * a successful check of a switch change.
	 */
	boolean gestureEnabled;
	/**
	 * Tells onReqResult whether the pending password check came from the switch (flip the setting)
	 * or from the modify row (open setup only).
	 */
	boolean gestureToggled = false;
	EditText gesturePwdInput;

	@Override
	protected int getLayoutId() {
		return R.layout.frag_modify_mgr;
	}

	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		// 开启关闭手势的开关
		mGestureSwitch.setOnClickListener(new GestureSwitchClickListener(this));
		mGestureSwitch.setOnCheckedChangeListener(new GestureSwitchCheckListener(this));
	}

	/**
	 * Builds a password dialog and keeps its input in gesturePwdInput, which is replaced on each
	 * call; toggledGestureEn is passed unchanged to both button listeners.
	 */
	final void showGesturePwdDialog(boolean toggledGestureEn) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("登录密码验证");
		View viewInflated = LayoutInflater.from(getActivity()).inflate(R.layout.layout_gesture_pwd_edittext, null);

		gesturePwdInput = (EditText) viewInflated.findViewById(R.id.input_password);

		builder.setView(viewInflated);

		builder.setNegativeButton("取消", new CancelPwdListener(this, toggledGestureEn));
		builder.setPositiveButton("下一步", new ConfirmPwdListener(this, toggledGestureEn));

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	@Override
	protected void onInitData(Bundle savedInstanceState) {

	}

	@Override
	public void onResume() {
		super.onResume();
		CustInf ci = UserCache.getUserInf();
		// A verification status of "1" gets the bind label; any other status, or no cached user,
		// gets the modify label.
		if (ci != null && "1".equals(ci.getMobileVrfyStat())) {
			modifyPhoneTv.setText("绑定手机号码");
		} else {
			modifyPhoneTv.setText("修改手机号码");
		}
		gestureEnabled = GlobalApp.getApp().getPreferences().getBoolean("SF_PATTERN_SWITCH", false);

		mGestureSwitch.setChecked(gestureEnabled);
		// While gestures are off, the modify-gesture row is greyed and made unclickable.
		if (gestureEnabled) {
			modifyGesturePwdTv.setTextColor(getResources().getColor(R.color.text_title));
			mLayGesturePwd.setClickable(true);
		} else {
			modifyGesturePwdTv.setTextColor(getResources().getColor(R.color.text_tips));
			mLayGesturePwd.setClickable(false);
		}
	}

	@Override
	public boolean onXmlBtClick(View v) {

		switch (v.getId()) {
		case R.id.tv_submit:
			logout();
			break;
		case R.id.lay_modify_personal_info: {
			Bundle bundle = BundleBuilder.build("修改个人信息");
			BundleBuilder.startForResult(this, AtyEmpty.class, FragPersonalInfoModify.class.getName(), bundle, 5);
		}
			break;
		case R.id.lay_modify_phone:
		{
			// Nothing happens when no user info is cached; status "1" opens the page with type 6,
			// and other statuses with type 5.
			CustInf ci = UserCache.getUserInf();
			if (ci != null) {
				if ("1".equals(ci.getMobileVrfyStat())) {
					startModifyPage(true, "绑定手机号码", 6);
				} else {
					startModifyPage(true, "修改手机号码", 5);
				}
			}
		}
			break;
		case R.id.lay_modify_login_pwd:

			startModifyPage(false, "修改登录密码", 3);
			break;
		case R.id.lay_modify_trade_pwd:

			startModifyPage(false, "修改交易密码", 4);
			break;
		case R.id.lay_modify_gesture_pwd:
			// Clearing the flag marks this request as a change of the existing gesture, so a
			// successful check opens setup without flipping the switch.
			gestureToggled = false;
			showGesturePwdDialog(gestureToggled);
			break;
		default:
			return false;
		}

		return true;
	}

	private void launchGesturePwdSetup() {
		Bundle bundle = BundleBuilder.build("修改手势密码", "canGoBack", true);
		bundle.putInt("IT_FROM", 4);
		bundle.putBoolean("noDlg", true);
		BundleBuilder.startForResult(this, AtyEmpty.class, FragGestureSetting.class.getName(), bundle, 32);

	}

	private void logout() {
		// Local user data is cleared before the logout task starts on a background thread, and
		// that task receives the progress dialog.
		UserDataCache.getInstance().clearAll();

		final ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setMessage("正在退出...");
		new Thread(new LogoutTask(this, dialog)).start();
	}

	private void startModifyPage(boolean isPhone, String title, int type) {
		// Rapid repeat taps are dropped so that only one edit page opens.
		if (!SysUtils.isFastClick()) {
			Bundle bnd = BundleBuilder.build(title);

			// The type (3 login password, 4 trade password, 5 or 6 phone) travels to the edit page
			// as the IT_ENTITY parcelable.
			ModifyReq param = new ModifyReq(type);
			bnd.putParcelable("IT_ENTITY", param);

			if (isPhone)
				BundleBuilder.startForResult(this, AtyEmpty.class, FragPhoneModify.class.getName(), bnd, 0);
			else
				BundleBuilder.startForResult(this, AtyEmpty.class, FragPwdModify.class.getName(), bnd, 0);

		}
	}

	@Override
	public void onReqResult(HttpResponse<RequestResult> res) {
		// Results are skipped when the fragment is detached, since the code below reads resources
		// and views.
		if (getActivity() == null)
			return;
		int bizType = res.mReqOpt.getHandleType();

		if (bizType == 1) {
			if (res.isSuccess() && res.mData != null) {
				if (gestureToggled) {
					// Enabling opens setup without writing the preference here; disabling writes
					// false at once and greys the row.
					gestureEnabled = !gestureEnabled;
					if (gestureEnabled) {
						launchGesturePwdSetup();
						modifyGesturePwdTv.setTextColor(getResources().getColor(R.color.text_title));
						mLayGesturePwd.setClickable(true);
					} else {
						GlobalApp.getApp().getPreferences().edit().putBoolean("SF_PATTERN_SWITCH", false).commit();
						mGestureSwitch.setChecked(false);
						modifyGesturePwdTv.setTextColor(getResources().getColor(R.color.text_tips));
						mLayGesturePwd.setClickable(false);
					}

				} else {
					launchGesturePwdSetup();
				}
			} else {
				// On failure, a switch change is undone by reloading the preference into the
				// switch and the row state.
				if (gestureToggled) {
					gestureEnabled = GlobalApp.getApp().getPreferences().getBoolean("SF_PATTERN_SWITCH", false);

					mGestureSwitch.setChecked(gestureEnabled);
					if (gestureEnabled) {
						modifyGesturePwdTv.setTextColor(getResources().getColor(R.color.text_title));
						mLayGesturePwd.setClickable(true);
					} else {
						modifyGesturePwdTv.setTextColor(getResources().getColor(R.color.text_tips));
						mLayGesturePwd.setClickable(false);
					}
				}
				handleLoginError(res.mErr);

			}
		}
	}

	private void handleLoginError(com.evlavo.fund.net.error.WrapException res) {

		Serializable se = res == null ? null : res.getExtras();
		if (se != null && se instanceof HeaderInfo) {
			HeaderInfo hfo = (HeaderInfo) se;
			printLog("HeaderInfo", "head inf is " + hfo);
			Object obj = hfo.getExtras();
			if (obj instanceof HbOneLoginResult) {
				HbOneLoginResult lir = (HbOneLoginResult) obj;
				int lt = 0;
				// A missing or unparseable remaining count leaves lt at 0, which is treated as
				// locked.
				try {
					lt = Integer.parseInt(lir.getLeftTimes());
				} catch (Exception e) {
					e.printStackTrace();
				}
				// For example, "2" shows a toast saying two tries are left, while "0" or "abc"
				// shows the lock toast and logs out.
				if (lt <= 0) {
					showToast("您的账户已被锁定，请稍后再试", false);
					logout();
				} else {
					showToast("登录密码不正确，还可重试" + lt + "次", false);
				}

			}
		}
	}

}

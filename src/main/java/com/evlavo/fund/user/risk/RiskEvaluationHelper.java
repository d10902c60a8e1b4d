/*
 * Starts the risk evaluation flow, decides whether the cached risk level is missing or expired,
 * and checks a product's risk level against the customer's before a purchase. All checks read the
 * cached RiskLevel from UserCache. The host object must be an AbsHbFrag or an AtyEmpty; any other
 * host yields no context, so no dialog appears and no result listener is attached. Launching
 * installs a result listener on the host, which handles request code 102 and, when the result
 * carries a risk level, sends a network request before invoking the callback. Three lazily created
 * static dialog managers are shared across calls, and each check dismisses the dialogs it is not
 * showing.
 */
package com.evlavo.fund.user.risk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.enums.mapper.PaySignMapper;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.listener.ActivityResultListener;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.provider.ICommonProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 风险评测入口
 */
public class RiskEvaluationHelper {
	/** 风险测评 */
	public static final int TYPE_EVALUATE = 1;
	/** 风险测评重置 */
	@Deprecated
	public static final int TYPE_RETEST = 2;
	/** KYC 起始页风险测评 */
	public static final int TYPE_KYC_START = 3;

	/**
	 * Created on first use and shared by all hosts; dismissDialogs closes them by type code.
	 */
	private static DialogManager dialogUnsuitable;
	private static DialogManager dialogConfirm;
	private static DialogManager dialogExpired;

	/**
	 * Finishes the host activity, which for a fragment host is the fragment's activity, if it has
	 * one.
	 */
	static void closeRiskPage(Object o) {
		finishHost(o);
	}

	public static void startRiskEvaluation(final Object o, final int type, final LoginCallback callback) {
		startRiskEvaluationWithFlag(o, type, false, callback);
	}

	/**
	 * flag is sent as "1" or "0" in the route. For TYPE_EVALUATE the last argument is "1" for
	 * SM-tested users and "2" otherwise. The result listener is bound after launching. An unknown
	 * type only logs, and no listener is bound.
	 */
	public static void startRiskEvaluationWithFlag(final Object o, final int type, boolean flag, final LoginCallback callback) {
		if (type == TYPE_EVALUATE) {
			boolean isTestSM = UserCache.getRiskLevel() != null && UserCache.getRiskLevel().isTestSM();
			ICommonProvider mCommonService = ARouter.getInstance().navigation(ICommonProvider.class);
			if (mCommonService != null) {
				mCommonService.routeTo(o, "TI_RISK_EVALUATION", null, null, flag ? "1" : "0", isTestSM ? "1" : "2");
			}
			bindBackResult(o, callback);
		} else if (type == TYPE_RETEST) {
			ICommonProvider mCommonService = ARouter.getInstance().navigation(ICommonProvider.class);
			if (mCommonService != null) {
				mCommonService.routeTo(o, "TI_RISK_EVALUATION", null, null, flag ? "1" : "0", "1");
			}
			bindBackResult(o, callback);
		} else if (type == TYPE_KYC_START) {
			// The KYC start page uses request code 102, the only code onRiskResult handles.
			RouterHelper.launchFrag(o, "/sm/FragSmKycStartPage", BundleBuilder.build("风险测评", "IT_VALUE_1", true), 102);
			bindBackResult(o, callback);
		} else {
			AppLog.logDebug("not support");
		}
	}

	/**
	 * 检查是否需要风险测评，或风险等级是否已过期
	 * 
	 * @param isForceRetestOnExpired
	 *            为 true 时，过期弹框点击取消不关闭当前页面
	 * @param withCallBack
	 *            测评完成后是否打开风险等级页面
	 * @return true 表示需要测评或已弹出过期提示
	 */

	public static boolean checkRiskTestExpired(boolean isForceRetestOnExpired, final Object o, boolean withCallBack) {
		return checkRiskExpired(o, withCallBack, false, isForceRetestOnExpired);
	}
	public static boolean checkRiskTestExpiredFlags(final Object o, boolean withCallBack, boolean isSuitable) {
		return checkRiskExpired(o, withCallBack, isSuitable, false);
	}
	/**
	 * Returns true when it opened the evaluation page or scheduled the expiry dialog, and false
	 * otherwise, including when there is no host or no cached level. The required-test check comes
	 * first, so a user who never tested gets the evaluation page, not the expiry dialog.
	 * Professional investors never get the expiry dialog.
	 */
	public static boolean checkRiskExpired(final Object o, boolean withCallBack, boolean isSuitable, final boolean skipDialog) {
		if (o == null || UserCache.getRiskLevel() == null) {
			return false;
		}

		final boolean isShowBack = withCallBack;
		if (isRiskTestRequired()) {
			startRiskInfo(o, TYPE_EVALUATE, isShowBack, isSuitable);
			return true;
		} else if ("1".equals(UserCache.getRiskLevel().getIsTestExpire()) && !UserCache.getRiskLevel().isProfessionalInvestor()) {
			// For an unsupported host the context is null, so no dialog is shown, but the method
			// still returns true.
			final Activity act = (Activity) getContext(o);
			if (act != null) {
				GlobalApp.getApp().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The finishing check runs inside the runnable because the activity may
						// finish before the runnable runs.
						if (!act.isFinishing()) {
							if (dialogExpired == null) {
								dialogExpired = new DialogManager();
							}
							// A new listener and dialog are set only when no expiry dialog is
							// showing, so repeated checks do not stack dialogs.
							if (dialogExpired.getCurrentDialog() == null || !dialogExpired.getCurrentDialog().isShowing()) {
								dialogExpired.setListener(new DialogManager.OnButtonClickListener() {
									@Override
									public void onButtonClick(int dialogId, int whichButton) {
										// Button 1 finishes the host unless skipDialog is true.
										// Button 3 starts a retest, routing SM-tested users to the
										// KYC start page.
										if (whichButton == 1) {
											if (!skipDialog) {
												closeRiskPage(o);
											}
										} else if (whichButton == 3) {

											boolean isTestSM = UserCache.getRiskLevel() != null && UserCache.getRiskLevel().isTestSM();

											if (isTestSM) {
												RouterHelper.launchFrag(o, "/sm/FragSmKycStartPage", BundleBuilder.build("风险测评"), 102);
											} else {
												startRiskInfo(o, TYPE_EVALUATE, isShowBack, isSuitable);
											}
										}
									}
								});
								dialogExpired.showDialog(getContext(o), new DialogManager.Builder("取消", "重新评测", "风险等级已过期", "您的风险测评等级已过期，请重新测评。"), 0);
							}
						}
					}
				}, 0);
			}
			// Type 3 keeps the expiry dialog just scheduled and dismisses the other two.
			dismissDialogs(o, TYPE_KYC_START);
			return true;
		} else {
			return false;
		}
	}

	public interface RiskCheckCallback {
		public void onContinue();
	}


	/**
	 * Single-product check: isCombination is false, and isNeedRetry is true, so the confirm dialog
	 * can be cancelled.
	 */
	public static boolean checkProductRisk(final Object o, RiskLevel2.Level prodRiskLevel,  boolean isBuyCheck, final RiskCheckCallback callback) {
		return checkProductRiskMatch(o, prodRiskLevel, false, isBuyCheck, callback, true);
	}

	/**
	 * 验证产品风险
	 * 
	 * @param prodRiskLevel 产品风险等级
	 * @return true风险等级任有某些错误，false无错误
	 */
	public static boolean checkProductRiskMatch(final Object o, RiskLevel2.Level prodRiskLevel,  boolean isCombination,  boolean isBuyCheck,
	                                            final RiskCheckCallback callback, final boolean isNeedRetry) {
		// Returns true when a dialog was raised or the evaluation page was opened, so the caller
		// should stop. A false result covers a null host, a professional investor, an unmatched
		// customer level, and a passing match.
		if (o == null) {
			return false;
		}

		// 适当性, 如果不是专业投资者 再进行购买限制
		if (UserCache.getRiskLevel() == null || UserCache.getRiskLevel().isProfessionalInvestor()) {
			return false;
		}
		RiskLevel2.Level custRiskLevel = getRiskMatchLevel();
		if (custRiskLevel == null) {
			return false;
		}
		// Expiry or missing-test handling takes priority over the level comparison. Its isSuitable
		// argument is true, which is passed on as the route flag.
		if (checkRiskTestExpiredFlags(o, false, true)) {
			return true;
		}
		// A customer at LT_MIN facing a product whose code index is above LT_LL gets the
		// unsuitable dialog, whether or not this is a buy check.
		if (prodRiskLevel != null && custRiskLevel == RiskLevel2.Level.LT_MIN && RiskLevel2.Level.LT_LL.getCodeIndex() < prodRiskLevel.getCodeIndex()) {
			/** 客户为最低风险等级且产品等级高于 LT_LL 时，提示重新测评 */
			final Activity act = (Activity) getContext(o);
			if (act != null) {
				GlobalApp.getApp().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!act.isFinishing()) {
							if (dialogUnsuitable == null) {
								dialogUnsuitable = new DialogManager();
							}
							if (dialogUnsuitable.getCurrentDialog() == null || !dialogUnsuitable.getCurrentDialog().isShowing()) {
								dialogUnsuitable.setListener(new DialogManager.OnButtonClickListener() {
									@Override
									public void onButtonClick(int dialogId, int whichButton) {
										if (whichButton == 1) {
											closeRiskPage(o);
										} else if (whichButton == 3) {
											startRiskInfo(o, TYPE_EVALUATE, false, false);
										}
									}
								});
								dialogUnsuitable.showDialog(getContext(o), new DialogManager.Builder("放弃购买", "重新测评", "该产品超出您的风险等级", String.format("您的风险承受能力为\"%1$s\"，只能购买活期、活期+、定期、货币及理财型基金。", UserCache.getRiskLevel().getCustRiskLevelStr())), 0);
							}
						}
					}
				}, 0);
			}

			// Type 1 keeps the unsuitable dialog.
			dismissDialogs(o, 1);
			return true;
		}else if(isBuyCheck && prodRiskLevel != null && (((custRiskLevel == RiskLevel2.Level.LT_MIN && prodRiskLevel.getCodeIndex() > RiskLevel2.Level.LT_LL.getCodeIndex() ) || (custRiskLevel != RiskLevel2.Level.LT_MIN && prodRiskLevel.getCodeIndex() > custRiskLevel.getCodeIndex())))){
			// 购买时判断是购买的风险等级
			final Activity act = (Activity) getContext(o);
			if (act != null) {
						GlobalApp.getApp().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (!act.isFinishing()) {
									if (dialogConfirm == null) {
										dialogConfirm = new DialogManager();
									}
									if (dialogConfirm.getCurrentDialog() == null || !dialogConfirm.getCurrentDialog().isShowing()) {
										dialogConfirm.setListener(new DialogManager.OnButtonClickListener() {
											@Override
											public void onButtonClick(int dialogId, int whichButton) {
												// Button 3 with a callback continues the purchase.
												// When isNeedRetry is false, button 1 finishes the
												// host page.
												if (whichButton == 3 && callback != null) {
													callback.onContinue();
												} else if (!isNeedRetry) {
													if (whichButton == 1) {
														closeRiskPage(o);
													}
												}
											}
										});
										// The message wording depends on isCombination, and
										// cancelability, including touch-outside, follows
										// isNeedRetry.
										dialogConfirm.showDialog(getContext(o),
												new DialogManager.Builder("取消", "特此确认", "风险提示", (isCombination ? "当前所购买组合超出您的风险承受能力" : "组合中有产品超出您的风险承受能力") + "，请确认:\n"
														+ "我已知晓该产品超出本人的风险承受能力。我坚持购买，并自愿承担可能产生的一切不利后果和损失。购买过程中销售机构未对我进行主动推介。").setCancelable(isNeedRetry)
														.setCanceledOnTouchOutside(isNeedRetry).setGravity(Gravity.LEFT), 0);
									}
								}
							}
						}, 0);
			}  else if (prodRiskLevel.getCodeIndex() < 0 && callback != null) {
				callback.onContinue();
			}
			// Type 2 keeps the confirmation dialog.
			dismissDialogs(o, TYPE_RETEST);
			return true;
		} else {
			// Code 0 matches no dialog type, so all three dialogs are dismissed.
			dismissDialogs(o, 0);
			return false;

		}
	}

	/**
	 * With isShowBack false no callback is passed. Otherwise, a RESULT_OK result with a non-empty
	 * IT_ENTITY opens FragRiskInfo with code 102. isSuitable becomes the route flag.
	 */
	public static void startRiskInfo(final Object o, int i, final boolean isShowBack, boolean isSuitable) {
		startRiskEvaluationWithFlag(o, i, isSuitable, !isShowBack ? null : new LoginCallback() {
			@Override
			public void onResult(int errCode, Bundle result, LoginResult msg) {
				if (errCode == Activity.RESULT_OK) {
					if (result != null) {
						String strInfo = result.getString("IT_ENTITY", null);
						if (!StringUtils.isEmpty(strInfo)) {
							RouterHelper.launchFrag(o, "/user/FragRiskInfo", BundleBuilder.build("风险等级"), 102);
						}
					}
				}
			}
		});
	}

	/**
	 * 用于接收在风险测评页面返回的结果的回调,结果在用户信息之后处理
	 */
	private static void bindBackResult(final Object o, final LoginCallback lc) {
		// Only these two host types can receive the evaluation result.
		if (o instanceof AbsHbFrag) {
			((AbsHbFrag) o).setActivityResultListener(new ActivityResultListener() {
				@Override
				public boolean onActivityResult(final int requestCode, int resultCode, Intent data) {
					return onRiskResult(lc, requestCode, resultCode, data);
				}
			});
		} else if (o instanceof AtyEmpty) {
			((AtyEmpty) o).setActivityResultListener(new ActivityResultListener() {
				@Override
				public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
					return onRiskResult(lc, requestCode, resultCode, data);
				}
			});
		}
	}

	/**
	 * Handles request code 102 and returns false. Any other code is left untouched and returns
	 * true. A non-OK result goes straight to lc, and its extras may be null.
	 */
	private static boolean onRiskResult(final LoginCallback lc, final int requestCode, int resultCode, Intent data) {
		boolean isSave;
		if (102 == requestCode) {
			isSave = false;
			Bundle result = data != null ? data.getExtras() : null;
			if (resultCode == Activity.RESULT_OK) {
				handleRiskResult(lc, resultCode, result);
			} else if (lc != null) {
				lc.onResult(resultCode, result, null);
			}
		} else {
			isSave = true;
		}
		return isSave;
	}

	/**
	 * A fragment host yields its activity, which can be null when the fragment is detached.
	 */
	private static Context getContext(Object o) {
		if (o == null) {
			return null;
		} else if (o instanceof AtyEmpty) {
			return (AtyEmpty) o;
		} else if (o instanceof AbsHbFrag) {
			return ((AbsHbFrag) o).getActivity();
		} else {
			return null;
		}
	}

	private static void finishHost(Object o) {
		if (o instanceof AtyEmpty) {
			((AtyEmpty) o).finish();
		} else if (o instanceof AbsHbFrag) {
			AbsHbFrag frag = (AbsHbFrag) o;
			Activity act = frag.getActivity();
			if (act != null) {
				act.finish();
			}
		}
	}

	/**
	 * 是否有有效的风险等级
	 * 
	 * @param rejectZeroRisk
	 *            是否需要风险等级不为零
	 */
	public static boolean isRiskLevelValid(boolean rejectZeroRisk) {

		if (!UserCache.getCurrentUser().isLogined()) {
			return false;
		}

		RiskLevel riskLev = UserCache.getRiskLevel();
		if (riskLev == null) {
			// 从来没有渭风险评测
			return false;
		}

		// Both flags count as true only for the string "1"; null or any other value counts as
		// false.
		boolean isTestRisk = "1".equals(riskLev.getIsTestRisk());
		boolean isTestExpire = "1".equals(riskLev.getIsTestExpire());

		// 风险等级为空，或要求非零时风险等级为0
		boolean isRiskInvalid = StringUtils.isEmpty(riskLev.getCustRiskLevel())
				|| (rejectZeroRisk && StringUtils.isEqual("0", (Object) riskLev.getCustRiskLevel()));

		// 专业投资者还可以购买高风险基金
		boolean ret = (riskLev.isProfessionalInvestor()) || (isTestRisk && !isTestExpire && !isRiskInvalid);
		// A professional investor is always valid. Otherwise the user must be tested, not expired,
		// and have a non-empty level. For example, level "0" with rejectZeroRisk true gives false.
		return ret;
	}

	/**
	 * 返回用于风险测评的风险等级
	 * 
	 * @return 风险等级，未登录或无风险信息时返回null
	 */
	public static String getCustRiskLevel() {
		if (!UserCache.getCurrentUser().isLogined()) {
			return null;
		}

		RiskLevel rl = UserCache.getRiskLevel();
		if (rl == null) {
			return null;
		}
		return rl.getCustRiskLevel();
	}

	/**
	 * 返回用于风险测评的风险等级
	 * 
	 * @return 风险等级，无法匹配时返回null
	 */
	public static RiskLevel2.Level getRiskMatchLevel() {
		// A code that is unknown or null maps to the NOT_FOUND sentinel, and this method turns
		// that into null.
		if (PaySignMapper.fromCode(RiskLevel2.Level.values(), getCustRiskLevel()) != RiskLevel2.NOT_FOUND) {
			return (RiskLevel2.Level) PaySignMapper.fromCode(RiskLevel2.Level.values(), getCustRiskLevel());
		}
		return null;
	}

	/**
	 * A null bundle means lc is never called. An empty IT_ENTITY, malformed JSON or a missing
	 * riskLevel calls lc at once. Otherwise lc runs only after the network request finishes,
	 * whatever its outcome.
	 */
	private static void handleRiskResult(final LoginCallback lc, final int resultCode, final Bundle result) {
		if (result != null) {
			String strInfo = result.getString("IT_ENTITY");
			if (StringUtils.isEmpty(strInfo)) {
				if (lc != null) {
					lc.onResult(resultCode, result, null);
				}
			} else {
				String riskLevel = null;
				try {
					JSONObject jobj = new JSONObject(strInfo);
					if (jobj.has("riskLevel")) {
						riskLevel = jobj.getString("riskLevel");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				if (StringUtils.isEmpty(riskLevel)) {
					if (lc != null) {
						lc.onResult(resultCode, result, null);
					}
				} else {
					ReqOpt reqOpt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 14);
					FundApp.getApp().getGlobalServiceMger().request(reqOpt, new IReqNetFinished() {
						@Override
						public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
							if (lc != null) {
								lc.onResult(resultCode, result, null);
							}
						}
					});
				}
			}
		}
	}

	public static String getRiskLevelForReport() {
		RiskLevel riskLevel = UserCache.getRiskLevel();
		String level = null;
		if (riskLevel != null) {
			// Professional investors are reported as "5", others by their raw level. The result is
			// null when there is no cached level.
			level = riskLevel.isProfessionalInvestor() ? "5" : riskLevel.getCustRiskLevel();
		}
		return level;
	}
	/**
	 * type names the dialog to keep open: 1 keeps the unsuitable dialog, 2 the confirmation, 3 the
	 * expiry dialog. Any other value, such as 0, dismisses all three.
	 */
	private static void dismissDialogs(Object o, int type) {
		if (dialogUnsuitable != null && type != TYPE_EVALUATE) {
			dialogUnsuitable.dismissAll(getContext(o));
		}
		if (dialogConfirm != null && type !=TYPE_RETEST) {
			dialogConfirm.dismissAll(getContext(o));
		}
		if (dialogExpired != null && type != TYPE_KYC_START) {
			dialogExpired.dismissAll(getContext(o));
		}
	}

	public static boolean isRiskTestRequired() {
		// True when there is no cached level. Otherwise it is true only for non-professional
		// investors whose isTestRisk is "0", whose level is empty, or whose level has no match. A
		// null isTestRisk alone does not count.
		return UserCache.getRiskLevel() == null || (("0".equals(UserCache.getRiskLevel().getIsTestRisk()) || StringUtils.isEmpty(getCustRiskLevel()) || getRiskMatchLevel() == null) && UserCache.getRiskLevel() != null && !UserCache.getRiskLevel().isProfessionalInvestor());
	}

}

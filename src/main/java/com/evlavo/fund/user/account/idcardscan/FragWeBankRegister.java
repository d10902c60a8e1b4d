/*
 * Drives opening a WeBank account for the cached user. It loads the user and card data, takes two
 * ID-card image paths either from server downloads or from a scan result, and fetches a WeBank
 * token through AccountApi. Every step that changes state calls validateParams, which checks the
 * protocol box, token, image paths, ID expiry date and phone number in order, and enables submit
 * only when no message results. Submit logs in through WbAccountSdk and, after that succeeds,
 * registers with the user's identity, the selected card and the decoded images. Success finishes
 * with a result, and failure opens FragWeBankRegisterFail. A failed network step opens a retry
 * dialog whose request code tells onButtonClick which step to repeat.
 */
package com.evlavo.fund.user.account.idcardscan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.adapter.RecyclerAdapter;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.component.ClickSpan;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.TaskRunner;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.widgets.ImageTextBtn;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.idcardscan.biz.WeBankBiz;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.user.entity.WeBankTokenInfo;
import com.evlavo.fund.user.setting.CardSelectAdapter;
import com.evlavo.hbpay.PayContract;
import com.evlavo.hbpay.PayDialog;
import com.evlavo.lib.utils.FileUtils;
import com.evlavo.lib.utils.KeyboardUtils;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.Validator;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.idcard.scan.ScanData;
import com.webank.wbaccount.WbAccountCallback;
import com.webank.wbaccount.WbAccountSdk;

import html5.FragWebView;

import java.util.List;
import java.util.Map;

/**
 * 微众银行开户
 */
public class FragWeBankRegister extends FragAbsUpload implements RecyclerAdapter.OnItemListener,
		IReqNetFinished {

	public final static int STATE_IDLE = 0;
	public final static int STATE_LOADING = 1;
	public final static int STATE_DONE = 2;

	/**
	 * Side codes sent to queryIdCardImage; downloadIdCardImage compares against SIDE_FRONT to
	 * decide whether the back image is fetched next.
	 */
	public final static String SIDE_FRONT = "0";
	public final static String SIDE_BACK = "1";

	/**
	 * Handle type sent with the token request; onReqNetFinished acts only on responses carrying
	 * this value.
	 */
	public final static int HANDLE_TYPE_TOKEN = 3;

	/**
	 * Flag handed to both SDK calls by getTestEnvFlag when ApiConfig reports a test environment;
	 * otherwise null is passed.
	 */
	public static String TEST_ENV = "I";

	/**
	 * LOGIN_TYPE goes only to the SDK login call, while APP_ID goes to both login and register.
	 */
	public final static String LOGIN_TYPE = "8";
	public final static String APP_ID = "YOUR_WEBANK_APP_ID";

	public static String TAG = "FragWeBankRegister";

	/**
	 * Request code under which showFailPage starts the failure page.
	 */
	private final static int REQUEST_CODE_RESULT = 31;
	private final static int REQUEST_CODE_OPEN = 32;

	@BindView(R.id.cb_protocol)
	CheckBox mCbProtocol;
	@BindView(R.id.tv_bank_expand)
	TextView mTvExpand;
	@BindView(R.id.tv_bank_phone)
	ClearableEdittext mEtBankPhone;
	@BindView(R.id.tv_user_name)
	TextView mTvUserName;
	@BindView(R.id.iv_bank_icon)
	ImageView mIvBankIcon;
	@BindView(R.id.tv_bank_name)
	TextView mTvBankName;
	@BindView(R.id.tv_bank_no_end)
	TextView mTvBankNoEnd;
	@BindView(R.id.lay_idcard_upload_not_do)
	ViewGroup mLayUploadNotDo;
	@BindView(R.id.lay_idcard_upload_complete)
	ViewGroup mLayUploadComplete;
	@BindView(R.id.bt_submit)
	ImageTextBtn mTvSubmit;

	/**
	 * Card picker built in showCardSelector; it exists only after initData reaches the card
	 * branch, which is why showCardDialog checks it for null.
	 */
	PayDialog cardDialog;
	/**
	 * Card whose full account number is sent at register time; every bindBankCard call sets it, so
	 * it follows both dialog picks and list clicks.
	 */
	CustCard selectedCard;
	WeBankBiz presenter;
	/**
	 * Local image paths filled from the download responses or a scan result; both must be non-null
	 * before submit is enabled, and they are decoded into bitmaps only at register time.
	 */
	String frontImagePath;
	String backImagePath;
	/**
	 * Holds the account id and bsid; null until a successful token response arrives, and
	 * validateParams blocks submit while it is null.
	 */
	WeBankTokenInfo tokenInfo;
	/**
	 * Card preselected in the picker; it starts as the first cached card and is replaced when the
	 * user picks another in the dialog.
	 */
	private CustCard defaultCard;
	private CardSelectAdapter cardAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.frag_webank_register;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// Missing user info or an empty card list ends the screen at once, because the binding
		// below reads the first card.
		CustInf custInf = UserCache.getUserInf();
		CustCards custCards = loadCustCards();
		if (custInf == null) {
			showTip("用户数据为空", false);
			ActivityLauncher.finish(this, null);
		} else if (custCards == null || custCards.getCustCards() == null || custCards.getCustCards().size() < 1) {
			showTip("银行卡数据为空", false);
			ActivityLauncher.finish(this, null);
		} else {
			// If the identity is not marked uploaded, only the token is fetched now and the images
			// come later from a scan; otherwise the chain front image, back image, token runs,
			// with each response starting the next.
			if (!isIdentityUploaded()) {
				requestWeBankToken(true);
			} else {
				downloadIdCardImage(SIDE_FRONT, true);
			}
			refreshUserInfo(custInf);
			List<CustCard> cardList = custCards.getCustCards();

			// The size check above guarantees that index 0 exists.
			defaultCard = cardList.get(0);
			bindDefaultCard();
			showCardSelector(cardList);
			setupProtocolText();
			// Starting state from the checkbox and upload flag only; the next validateParams call
			// from the phone watcher, checkbox or a network response recomputes it from the full
			// list of checks.
			mTvSubmit.setEnabled(mCbProtocol.isChecked() && isIdentityUploaded());
			addPhoneWatcher();
		}
	}

	/**
	 * A pick replaces defaultCard, moves the adapter's selection, closes the dialog and rebinds
	 * the card details and phone.
	 */
	private void showCardSelector(List<CustCard> cardList) {
		cardAdapter = new CardSelectAdapter(getActivity(), cardList, defaultCard);
		PayDialog.PayDialogBuilder builder = new PayDialog.PayDialogBuilder(this);
		builder.setTitle("请选择一张银行卡").setBankAdapter(cardAdapter).setAccountCard(defaultCard, 0).setMode(PayContract.PayMode.MODE_ONLY_CARD_VIEW).setOnCardSelectListener(
				new PayContract.OnCardSelectListener() {
					@Override
					public void onCardSelect(PayContract.CardType item, Object tag, int position) {
						defaultCard = (CustCard) tag;
						cardAdapter.setSelectedCard(defaultCard);
						cardDialog.dismiss();
						bindBankCard(defaultCard);
					}
				});
		cardDialog = builder.build();
		// Back presses and outside taps do not close it; the pick listener above dismisses it.
		cardDialog.setCancelable(false);
	}

	/**
	 * Re-runs validation after every edit, so the submit button follows the mobile number check.
	 */
	private void addPhoneWatcher() {
		mEtBankPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				validateParams();
			}
		});
	}

	/**
	 * Reads the flag fresh from UserCache on each call; only the string "1" counts as uploaded,
	 * and a null user counts as not uploaded.
	 */
	private boolean isIdentityUploaded() {
		CustInf custInf = UserCache.getUserInf();
		return custInf != null && "1".equals(custInf.getIdentityUpload());
	}

	/**
	 * This fragment is the listener, so the answer arrives in onReqNetFinished tagged with
	 * HANDLE_TYPE_TOKEN.
	 */
	private void requestWeBankToken(boolean showProgress) {
		if (showProgress) {
			showMessageDialog("请稍候...", false, false);
		}
		AccountApi.queryWeBankToken(UserCache.getCurrentUser().getHboneNo(), HANDLE_TYPE_TOKEN, this);
	}

	/**
	 * Builds the agreement label from two clickable spans; each opens its protocol page in a web
	 * view fragment at the URL that H5Navigator resolves for its key.
	 */
	private void setupProtocolText() {
		SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意");
		{
			SpannableString span = new SpannableString("《微众银行账户服务协议》");
			span.setSpan(new ClickSpan().setClickListener(new ClickSpan.ClickListener() {
				@Override
				public void onClick(View view) {
					KeyboardUtils.hideSoftInput(mCbProtocol);
					String url = H5Navigator.buildBundle(FragWeBankRegister.this, "PROTOCOL_WEBANK", null, null).getString("IT_URL");
					ActivityLauncher
							.startFragment(FragWeBankRegister.this, AtyEmpty.class, FragWebView.class.getName(), ActivityLauncher
									.buildArgs("《微众银行账户服务协议》", "IT_TYPE", false, "IT_URL", url), 0);
				}
			}), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.append(span);
		}
		builder.append("、");
		{
			SpannableString span = new SpannableString("《授权及确认书》");
			span.setSpan(new ClickSpan().setClickListener(new ClickSpan.ClickListener() {
				@Override
				public void onClick(View view) {
					KeyboardUtils.hideSoftInput(mCbProtocol);
					String url = H5Navigator.buildBundle(FragWeBankRegister.this, "AUTH_CONFIRM_PROTOCOL", null, null).getString("IT_URL");
					ActivityLauncher.startFragment(FragWeBankRegister.this, AtyEmpty.class, FragWebView.class.getName(),
							ActivityLauncher.buildArgs("《授权及确认书》", "IT_TYPE", false, "IT_URL", url), 0);
				}
			}), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.append(span);
		}
		mCbProtocol.setText(builder);
		// Without LinkMovementMethod the ClickSpans would not receive taps inside the checkbox
		// text.
		mCbProtocol.setMovementMethod(LinkMovementMethod.getInstance());
		mCbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				// validateParams already sets the enabled state; this applies the same result
				// again from the message it returns.
				mTvSubmit.setEnabled(StringUtils.isEmpty(validateParams()));
			}
		});
	}

	private void bindDefaultCard() {
		bindBankCard(defaultCard);
		validateParams();
	}

	private CustCards loadCustCards() {
		return UserCache.getCards();
	}

	/**
	 * Uses the same "1" flag as isIdentityUploaded to show either the uploaded panel or the
	 * not-uploaded panel, then revalidates.
	 */
	private CustInf refreshUserInfo(CustInf custInf) {
		boolean inCompleteInfo = "1".equals(custInf.getIdentityUpload());
		mTvUserName.setText(StringUtils.valueOrDefault(custInf.getCustName(), "--"));
		ViewUtils.setVisibility(mLayUploadComplete, inCompleteInfo ? View.VISIBLE : View.GONE);
		ViewUtils.setVisibility(mLayUploadNotDo, !inCompleteInfo ? View.VISIBLE : View.GONE);
		validateParams();
		return custInf;
	}

	/**
	 * A front success chains to the back side without a progress dialog, and a back success chains
	 * to the token request, so one call with SIDE_FRONT fills both paths and the token. The
	 * response bytes become the path string in the platform default charset.
	 */
	private void downloadIdCardImage(final String side, boolean showProgress) {
		if (showProgress) {
			showMessageDialog("请稍候...", false, false);
		}
		AccountApi.queryIdCardImage(UserCache.getCurrentUser().getHboneNo(), side, 1, new IReqNetFinished() {
			@Override
			public void onReqNetFinished(ReqResult<ReqNetOpt> rsp) {
				boolean front = SIDE_FRONT.equals(side);
				if (rsp.isSuccess()) {
					String path = new String((byte[]) rsp.mData);

					if (front) {
						frontImagePath = path;
						downloadIdCardImage(SIDE_BACK, false);
					} else {
						backImagePath = path;
						requestWeBankToken(false);
					}
					validateParams();
				} else {
					// Closes the progress dialog before the retry dialog; request code 0 repeats
					// the front download and 1 the back, as mapped in onButtonClick.
					showDialog(null, 0);
					showRetryDialog(front ? 0 : 1);
				}
			}
		});
	}

	/**
	 * Shared by the download steps and the token step; the request code comes back to
	 * onButtonClick to choose which step to repeat.
	 */
	private void showRetryDialog(int requestCode) {
		showDialog(new DialogManager.Builder("取消", "重试", null, "系统异常,请稍后重试!"), requestCode);
	}

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {

	}

	/**
	 * Every click is still passed on to the base class after the local handling.
	 */
	@Override
	public boolean onXmlBtClick(View view) {
		int id = view.getId();
		if (id == R.id.lay_idcard_upload_not_do) {
			openCardUpload();
		} else if (id == R.id.lay_bank_select) {
			showCardDialog();
		} else if (id == R.id.bt_submit) {
			doLogin();
		}
		return super.onXmlBtClick(view);
	}

	private void showCardDialog() {
		if (cardDialog != null) {
			cardDialog.show();
		}
	}

	/**
	 * The first failing check sets the message. For example, with the box checked but no token
	 * yet, the result is 初始化失败 even if the images are also missing. The button is changed only
	 * when its state differs.
	 */
	private String validateParams() {
		CustInf custInf = UserCache.getUserInf();
		String errMsg = "";
		if (custInf == null) {
			errMsg = "用户信息为空";
		} else if (!mCbProtocol.isChecked()) {
			errMsg = "请同意协议";
		} else if (tokenInfo == null) {
			errMsg = "初始化失败";
		} else if (frontImagePath == null || backImagePath == null) {
			errMsg = "身份证照片下载失败";
		} else if (!isAdded()) {
			errMsg = "系统异常";
		} else if (StringUtils.isEmpty(custInf.getIdExpireTime())) {
			errMsg = "身份证过期时间为空";
		} else {
			// Reached only when every earlier check passes, so an empty message from the mobile
			// validator means the whole form is valid.
			errMsg = Validator.checkMobile(mEtBankPhone.getText().toString()).getMessage();
		}
		boolean result = StringUtils.isEmpty(errMsg);
		LogUtils.debug(TAG, "checkParams() called msg--> " + errMsg);
		if (mTvSubmit.isEnabled() != result) {
			mTvSubmit.setEnabled(result);
		}
		return errMsg;
	}

	/**
	 * Revalidates first and shows the first error as a tip instead of calling the SDK.
	 */
	private void doLogin() {

		// Captured before the SDK call, so the success callback registers with this snapshot of
		// the user info.
		final CustInf custInf = UserCache.getUserInf();
		String errMsg = validateParams();
		if (!StringUtils.isEmpty(errMsg)) {
			showTip(errMsg, false);
			return;
		}
		try {
			showMessageDialog("开户中...", false, false);
			// The token's account id serves as the user id and its bsid as the token;
			// registerWeBank runs only after login succeeds.
			callLogin(tokenInfo.getAccountId(), tokenInfo.getBsid(), APP_ID, LOGIN_TYPE, getTestEnvFlag(),
					new WbAccountCallback() {
						@Override
						public void onSuccess(String s, String s1, Map map) {
							LogUtils.debug(TAG,
									"login executedSucc() called with: s = [" + s + "], s1 = [" + s1 + "], map = ["
											+ map + "]");
							// If the fragment is detached when the callback arrives, the progress
							// dialog is closed and the screen finished instead of registering.
							if (isAdded()) {
								if (custInf != null) {
									registerWeBank(custInf);
								}
							} else {
								showDialog(null, 0);
								ActivityLauncher.finish(FragWeBankRegister.this, null);
							}
						}

						@Override
						public void onFail(String s, String s1) {
							LogUtils.debug(TAG, "login executedFail() called with: s = [" + s + "], s1 = [" + s1 + "]");
							if (isAdded()) {
								showDialog(null, 0);
								showTip("登陆失败:" + s1, true);
								showFailPage();
							}
						}
					});
		} catch (Exception e) {
			// An exception while starting the login closes the progress dialog and opens the
			// failure page.
			e.printStackTrace();
			showDialog(null, 0);
			showFailPage();
		}
	}

	private String getTestEnvFlag() {
		return ApiConfig.isTestEnv() ? TEST_ENV : null;
	}

	private void registerWeBank(CustInf custInf) {
		try {
			// Sends the name, ID number, ID type "01", the typed phone, the selected card's full
			// account number and both images, which are decoded from their paths on the calling
			// thread.
			callRegister(tokenInfo.getAccountId(), tokenInfo.getBsid(), APP_ID, custInf.getCustName(), custInf.getIdNo(), "01", mEtBankPhone.getText().toString(), selectedCard.getBankAcctFull(), BitmapFactory.decodeFile(frontImagePath), BitmapFactory.decodeFile(backImagePath), custInf.getIdExpireTime(), getTestEnvFlag(), new WbAccountCallback() {
				@Override
				public void onSuccess(String retCode, String retMsg, Map ret_data) {
					LogUtils.debug(TAG, "register executedSucc() called with: retCode = [" + retCode + "], retMsg = [" + retMsg + "], ret_data = [" + ret_data + "]");
					if (isAdded()) {
						onRegisterSuccess();
					} else {
						showDialog(null, 0);
						ActivityLauncher.finish(FragWeBankRegister.this, null);
					}
				}

				@Override
				public void onFail(String error, String msg) {
					LogUtils.debug(TAG, "register executedFail() called with: error = [" + error + "], msg = [" + msg + "]");
					if (isAdded()) {
						// The SDK error code "-5" is handled the same way as a success; any other
						// failure shows the message and the failure page.
						if ("-5".equals(error)) {
							onRegisterSuccess();
						} else {
							showDialog(null, 0);
							showTip("注册失败:" + msg, true);
							showFailPage();
						}
					} else {
						showDialog(null, 0);
						ActivityLauncher.finish(FragWeBankRegister.this, null);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			showDialog(null, 0);
			showFailPage();
		}
	}

	/**
	 * Logs the call with the token masked, then forwards it to the SDK instance bound to the
	 * current activity.
	 */
	private void callLogin(String userId, String token, String appId, String loginType, String testEnv,
			WbAccountCallback callback) {
		LogUtils.debug(TAG, "login() called with: userId = [" + userId + "], token = [***], appId = [" + appId
				+ "], loginType = [" + loginType + "], testEnv = [" + testEnv + "], callback = [" + callback + "]");
		WbAccountSdk.getInstance(getActivity()).login(userId, token, appId, loginType, testEnv, callback);
	}

	private void callRegister(String userId, String token, String appId, String userName, String idNo, String idType,
			String phone, String cardNo, final Bitmap frontIdBitmap, Bitmap backIdBitmap, String idExpireDate,
			String testEnv, WbAccountCallback callback) {
		// The token, name, ID number, phone and card number appear in the log only as ***.
		LogUtils.debug(TAG,
				"register() called with: userId = [" + userId + "], token = [***], appId = [" + appId
						+ "], userName = [***], idNo = [***], idType = [" + idType + "], phone = ["
						+ "***], cardNo = [***], frontIdBitmap = [" + frontIdBitmap
						+ "], backIdBitmap = [" + backIdBitmap + "], idExpireDate = [" + idExpireDate + "], testEnv = ["
						+ testEnv + "], callback = [" + callback + "]");
		WbAccountSdk.getInstance(getActivity())
				.register(userId, token, appId, userName, idNo, idType, phone, cardNo, frontIdBitmap, backIdBitmap,
						idExpireDate, testEnv, callback);
	}

	/**
	 * Fires an account state query without a listener, closes the progress dialog, shows a toast
	 * if still attached and finishes with a result for the caller.
	 */
	private void onRegisterSuccess() {
		AccountApi.queryAccountState(UserCache.getCurrentUser().getHboneNo(), 0, null);
		showDialog(null, 0);
		if (getActivity() != null) {
			Toast.makeText(getActivity(), "微众银行开户成功", Toast.LENGTH_LONG).show();
		}
		ActivityLauncher.finishWithResult(this, null);
	}

	@Override
	public void onScanResult(ScanData info) {
		if (info != null) {
			frontImagePath = info.getPathA();
			backImagePath = info.getPathB();
			CustInf custInf = UserCache.getUserInf();
			if (custInf != null) {
				refreshUserInfo(custInf);
			}
			validateParams();
		}
	}

	/**
	 * i is the request code given to showDialog and i1 the button result. With i1 == 3, request
	 * code 2 repeats the token request, 1 the back download and 0 the front download; i1 == 1
	 * closes the screen.
	 */
	@Override
	public void onButtonClick(int i, int i1) {
		if (i1 == 3) {
			if (i == 2) {
				requestWeBankToken(true);
			} else if (i == 1) {
				downloadIdCardImage(SIDE_BACK, true);//重试读取
			} else if (i == 0) {
				downloadIdCardImage(SIDE_FRONT, true);//重试读取
			}
		} else if (i1 == 1) {//关闭界面
			ActivityLauncher.finish(this, null);
		}
	}

	private void openCardUpload() {
		openUploadSelect(false);
	}

	/**
	 * Opens the failure page for a result under REQUEST_CODE_RESULT.
	 */
	private void showFailPage() {
		ActivityLauncher
				.startForResult(this, AtyEmpty.class, FragWeBankRegisterFail.class.getName(), ActivityLauncher
						.buildArgs("开户结果"), REQUEST_CODE_RESULT);
	}

	/**
	 * Makes this card the one sent at register time, shows its logo, name and tail, and prefills
	 * the card's bank mobile. After initData, that text change also fires the phone watcher.
	 */
	private void bindBankCard(CustCard card) {
		selectedCard = card;
		ImageLoader.display(ServiceLocator.getTransactionService().getBankLogoUrl(selectedCard.getBankCode()), mIvBankIcon);
		mTvBankName.setText(StringUtils.valueOrDefault(selectedCard.getBankName(), "--"));
		mTvBankNoEnd.setText("尾号" + StringUtils.valueOrDefault(selectedCard.getBankAcct(), "--"));
		mEtBankPhone.setText(selectedCard.getMobileBank());
		validateParams();
	}

	/**
	 * Binds the card at the same position in the cached list, so the adapter order must match
	 * UserCache.getCards.
	 */
	@Override
	public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
		CustCards custCards = loadCustCards();
		if (custCards != null && custCards.getCustCards() != null) {
			bindBankCard(custCards.getCustCards().get(position));
		}
	}

	@Override
	public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
		return false;
	}

	/**
	 * A success stores the token and a failure shows the retry dialog with request code 2; both
	 * cases then revalidate.
	 */
	@Override
	public void onReqNetFinished(ReqResult<ReqNetOpt> rsp) {
		if (rsp.mReqOpt.getHandleType() == HANDLE_TYPE_TOKEN) {
			showDialog(null, 0);
			if (rsp.isSuccess()) {
				tokenInfo = (WeBankTokenInfo) rsp.mData;
			} else {
				showRetryDialog(2);
			}
			validateParams();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		releaseImageFiles();
	}

	/**
	 * Outside test environments the two image files are deleted on a background task, while test
	 * builds keep them. Null paths are skipped, and an exception ends the task quietly.
	 */
	private void releaseImageFiles() {
		if (!ApiConfig.isTestEnv()) {
			TaskRunner.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					try {
						if (backImagePath != null) {
							FileUtils.deleteFile(backImagePath);
						}
						if (frontImagePath != null) {
							FileUtils.deleteFile(frontImagePath);
						}
					} catch (Exception e) {
					}
				}
			});
		}

	}
}

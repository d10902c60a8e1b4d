/*
 * Collects two inputs and either changes the login or trade password directly, or validates an
 * identity and mobile pair and hands it to SmsVerifyFragment for SMS verification. parseArgs reads
 * the ModifyReq and id type from the arguments and configures the two fields; it dereferences the
 * views set in initViews, so initViews must run first. The passwordMode and mobileMode flags it
 * sets then drive submitInput, onTextChanged and the options menu. Network replies come back
 * through onReqFinished, and verification results come back through onFragResult.
 */
package trade.hb.frag;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.evlavo.aty.AtyEmpty;
import com.evlavo.control.ClearableEdittext;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.datalib.entity.common.SimpleDto;
import com.evlavo.entity.SmSenderArg;
import com.evlavo.entity.TradeInfMgr;

import evlavo.android.palmfund.R;

import java.util.ArrayList;

/**
* @ClassName: FragPwdModify
* @Description: 操作步骤：FragPwdModify => SmsVerifyFragment
*/
public class FragPwdModify extends com.evlavo.lib.frag.AbsHbFrag implements ClearableEdittext.EditChangedListener, com.evlavo.lib.interfaces.IReqFinished,LoginVerifyDialog.LoginVerifyListener{
	
	/**
	 * Handle type passed to execute and read back through getHandleType in onReqFinished to tell
	 * the two requests apart.
	 */
	private final static int REQ_MODIFY=1;
	
	
	private final static int REQ_QUERY=2;

	ModifyReq			modifyReq	= null;
	private SmSenderArg	senderArg	= null;
	TextView			submitButton;
	TextView			messageView;
	ClearableEdittext	inputOne;
	ClearableEdittext	inputTwo;
	/**
	 * True for TYPE_PWD_LOGIN and TYPE_PWD_TRADE; when both flags are false the screen is in
	 * identity mode.
	 */
	private boolean		passwordMode;	//密码模式
	private boolean		mobileMode;     //手机号
	/**
	 * "0" selects the identity-card path: input one is uppercased and checked with checkIdCard.
	 */
	private String		idType		= "0";
	/**
	 * Digest of "inputOne-inputTwo" from the last successful user query; it lets an unchanged pair
	 * skip the query.
	 */
	private String		savedKey	= null;

	


	@Override
	protected int getFragLayoutId() {
		return R.layout.frag_pwd_modify;
	}

	@Override
	protected void parseArgs(Bundle arg) {
		if(arg!=null){
			modifyReq =arg.getParcelable("IT_ENTITY");
			idType =arg.getString("IT_ID");
			// An empty id type falls back to the logged-in user's card type, then to "0".
			if(com.evlavo.lib.utils.StrUtils.isEmpty(idType)){
				if(TradeInfMgr.getUser().isLogined())
					idType =TradeInfMgr.getUser().getCardType();
			}
			if(com.evlavo.lib.utils.StrUtils.isEmpty(idType)){
				idType ="0";
			}
		}
		if (modifyReq != null) {
			messageView.setText(modifyReq.getMessage());
			inputTwo.setHint(modifyReq.getHintTwo());
			int type = modifyReq.getType();
			passwordMode = type == ModifyReq.TYPE_PWD_LOGIN || type == ModifyReq.TYPE_PWD_TRADE;
			mobileMode =type == ModifyReq.TYPE_MOBILE;
			if (!mobileMode) {
				inputOne.setHint(modifyReq.getHintOne());
				if (passwordMode) {
					if (type == ModifyReq.TYPE_PWD_TRADE) {
						inputOne.setInputType(130);
						inputTwo.setInputType(130);
					} else {
						inputOne.setInputType(129);
						inputTwo.setInputType(129);
					}
				}else if (!mobileMode) {// 身份证模式
					inputOne.setInputType(32);
					inputTwo.setInputType(2);
				}
			int clearType =passwordMode?1:2;
			inputOne.setClearType(clearType);
			inputTwo.setClearType(clearType);
			setLengthFilter(inputOne, modifyReq.getMaxLengthOne());
			setLengthFilter(inputTwo, modifyReq.getMaxLengthTwo());
			}else{
				// Mobile mode hides the first field and detaches its listener, so only inputTwo
				// drives onTextChanged.
				inputOne.setEditChangedListener(null);
				inputOne.setVisibility(View.GONE);
				inputTwo.setInputType(2);
				inputTwo.setClearType(2);
				setLengthFilter(inputTwo, modifyReq.getMaxLengthTwo());
			}
		}
		((mobileMode)?inputTwo:inputOne).requestFocus();
		com.evlavo.lib.utils.ViewUtils.showSoftInput(mobileMode?inputTwo:inputOne, true);
	}

	/**
	 * Replaces every existing LengthFilter with one for maxLength and keeps the other filters in
	 * order, with the new one last; for example [A, LengthFilter(6)] with 8 becomes [A,
	 * LengthFilter(8)].
	 */
	private void setLengthFilter(EditText ed, int maxLength) {
		InputFilter lenFilter = new InputFilter.LengthFilter(maxLength);
		InputFilter[] filters = ed.getFilters();
		int oldSize = (filters == null) ? 0 : filters.length;
		if (oldSize == 0) {
			ed.setFilters(new InputFilter[] { lenFilter });
		} else {
			ArrayList<InputFilter> temFilters = new ArrayList<InputFilter>(oldSize + 1);
			for (int i = 0; i < oldSize; i++) {
				if (!(filters[i] instanceof InputFilter.LengthFilter)) {
					temFilters.add(filters[i]);
				}
			}
			temFilters.add(lenFilter);
			InputFilter[] newFilters = new InputFilter[temFilters.size()];
			for (int i = 0; i < newFilters.length; i++) {
				newFilters[i] = temFilters.get(i);
			}
			ed.setFilters(newFilters);
		}
	}

	/**
	 * Unlike setLengthFilter, this keeps all existing filters, length filters included, and adds
	 * the new ones after them; a null or empty argument list leaves the field unchanged.
	 */
	public static void appendFilters(EditText ed, InputFilter... filters) {
		if (filters == null || filters.length <= 0) {
			return;
		}
		InputFilter[] oldFilters = ed.getFilters();
		int oldSize = oldFilters == null ? 0 : oldFilters.length;
		if (oldSize == 0) {
			ed.setFilters(filters);
		} else {
			ArrayList<InputFilter> temFilters = new ArrayList<InputFilter>(filters.length + oldSize);
			for (int i = 0; i < oldSize; i++) {
				temFilters.add(oldFilters[i]);
			}
			for (int i = 0; i < filters.length; i++) {
				temFilters.add(filters[i]);
			}
			InputFilter[] newFilters = new InputFilter[temFilters.size()];
			for (int i = 0; i < newFilters.length; i++) {
				newFilters[i] = temFilters.get(i);
			}
			ed.setFilters(newFilters);
		}

	}

	@Override
	protected void initViews(View root, Bundle savedInstanceState) {
		submitButton = (TextView) root.findViewById(R.id.tv_submit);
		messageView = (TextView) root.findViewById(R.id.tv_message);
		inputOne = (ClearableEdittext) root.findViewById(R.id.et_input_one);
		inputTwo = (ClearableEdittext) root.findViewById(R.id.et_input_two);
		inputOne.setEditChangedListener(this);
		inputTwo.setEditChangedListener(this);
		submitButton.setEnabled(false);
		com.evlavo.lib.utils.ViewUtils.adjustScrollView((ScrollView) mRootView, 0.75f, true);
	}

	@Override
	public boolean onXmlBtClick(View v) {
		boolean done = true;
		switch (v.getId()) {
		case R.id.tv_submit:
			String tOne = inputOne.getText().toString().trim();
			String tTwo = inputTwo.getText().toString().trim();
			submitInput(v, tOne, tTwo);
			break;
		default:
			done = false;
			break;
		}
		// Clicks on any view other than the submit button fall through to the superclass.
		return done ? done : super.onXmlBtClick(v);
	}

	/**
	 * Returns the first error message or null; both fields are checked with the same rule, and
	 * trade passwords are also checked against the user's card id.
	 */
	private String validateInput(int type, String tOne, String tTwo) {
		String ret = null;
		if (type == ModifyReq.TYPE_PWD_LOGIN) {
			ret = com.evlavo.utils.ValidUtils.checkLoginPwd(tOne, true);
			if (ret == null) {
				ret = com.evlavo.utils.ValidUtils.checkLoginPwd(tTwo,false);
			}
		} else {
			String str = TradeInfMgr.getUser().getCardId();
			ret = com.evlavo.utils.ValidUtils.checkTradePwd(tOne, str, 0);
			if (ret == null) {
				ret = com.evlavo.utils.ValidUtils.checkTradePwd(tTwo, str, 0);
			}
		}
		return ret;
	}

	private void submitInput(View v, String tOne, String tTwo) {
		int type = modifyReq.getType();
		String ret = null;
		if (passwordMode) {
			ret = validateInput(type, tOne, tTwo);
			if (ret == null) {
				// The new password (tTwo) and the old one (tOne) go to modifyPwd, with the
				// trailing flag "1" for a trade password and "0" for a login password.
				showProgress("提交修改...", false,false);
				com.evlavo.datalib.req.TradeRequests.modifyPwd(TradeInfMgr.getUser().getCustno(), tTwo, tOne,
						ModifyReq.TYPE_PWD_TRADE == type ? "1" : "0").execute(REQ_MODIFY, this);
				com.evlavo.lib.utils.ViewUtils.showSoftInput(getSherlockActivity().getCurrentFocus(), false);
			} else {
				showToast(ret, false);
			}
			
		}else{
			
			if (!mobileMode) {
				boolean bIdCard = "0".equals(idType);
				if (bIdCard) {
					// Uppercasing here matches the same step in onReqFinished, so the digest
					// compared with savedKey is built from identical text.
					tOne =tOne.toUpperCase();
				}
				if (bIdCard) {
					ret = com.evlavo.utils.ValidUtils.checkIdCard(tOne,false);// 简单判断一下
				} else if (com.evlavo.lib.utils.StrUtils.isEmpty(tOne)) {
					ret ="用户名不能为空";
				}
			}
			if(ret ==null){
				ret = com.evlavo.utils.ValidUtils.checkMobile(tTwo);
				if(ret ==null){
					// A number starting with "+" loses its first three characters, so "+4412345"
					// becomes "12345" before the query and the digest.
					tTwo =(!tTwo.startsWith("+"))?tTwo:tTwo.substring(3);
				}
			}
			if (ret == null) {
				if (mobileMode) {
					// Mobile mode skips the user query and starts verification with no extras.
					openVerifyStep(tOne, tTwo, null, true);
				} else {
					// 输入与上次查询成功时相同则不再查询
					boolean isSamekey = false;
					if (savedKey != null) {
						StringBuffer sb = new StringBuffer();
						sb.append(tOne).append('-').append(tTwo);
						isSamekey = savedKey.equals(com.evlavo.lib.utils.CryptUtils.digest(sb.toString()));
					}
					if (!isSamekey) {
						showProgress("查询用户信息...", false,false);
						 com.evlavo.datalib.req.TradeRequests.queryUser(tOne,idType, tTwo).execute(REQ_QUERY, this);
					} else {
						// An unchanged pair reuses the existing senderArg, since invoke is false
						// and updateSmsSender is skipped.
						openVerifyStep(tOne, tTwo, null, false);
					}
				}
			}else{
				showToast(ret,false);
			}
		}
	}


	/**
	 * Passes senderArg, the request and idType on to SmsVerifyFragment and registers this fragment
	 * as the target, so the outcome returns through onFragResult.
	 */
	private void openVerifyStep(String userName, String tTwo, String extras, boolean invoke) {
		if (invoke) {
			updateSmsSender(tTwo, userName, extras);
		}
		Bundle arg = com.evlavo.utils.FragUtils.createArgs(mContext, SmSenderArg.KEY_SENDER, senderArg);
		arg.putParcelable("IT_ENTITY", modifyReq);
		arg.putString("IT_ID", idType);
		com.evlavo.nav.cmd.FragCommand cmd = new com.evlavo.nav.cmd.FragCommand(SmsVerifyFragment.class.getName(), arg,5);
		cmd.setTarget(FragPwdModify.this, 32);
		com.evlavo.utils.FragUtils.startFrag((AtyEmpty) getSherlockActivity(), cmd);
	}

	/**
	 * Creates the sender once and later only updates its mobile number; invoke runs only outside
	 * mobile mode, and tOne is stored as extras.
	 */
	private void updateSmsSender(String tTwo, String tOne, String extras) {
		if (senderArg == null) {
			senderArg = new SmSenderArg(tTwo, false);
		} else {
			senderArg.setMobile(tTwo);
		}
		if (!mobileMode)
			senderArg.invoke(extras);// 短信接收返回
		senderArg.setExtras(tOne);// 临时保存身份证号码
	}

	@Override
	public void onFragResult(com.evlavo.lib.frag.AbsHbFrag frag, Bundle b) {
		if (b != null) {
			// "IT_TYPE" true means verification succeeded, so this screen closes and passes the
			// bundle on; otherwise a returned SmSenderArg replaces the local one so that a later
			// retry reuses it.
			if (b.getBoolean("IT_TYPE")) {
				getSherlockActivity().onBackPressed();
				deliverResult(b);
			} else {// Fail
				Parcelable pb = b.getParcelable("IT_ENTITY");
				if (pb instanceof SmSenderArg) {
					senderArg = (SmSenderArg) pb;
				}
			}
		}
	}

	@Override
	public void onReqFinished(com.evlavo.lib.net.ReqResult<com.evlavo.lib.net.ReqOpt> resp) {
		// The progress dialog is dismissed before the handle type is checked, so it closes on
		// success and on failure alike.
		dismissProgress((com.evlavo.utils.dialog.ProgressArgs)null, 0);
		int t = resp.mReqOpt.getHandleType();
		if (resp.isSuccess()) {
			if (t == REQ_MODIFY) {
				showToast("修改成功",false);
				// The untrimmed text of the second field is returned under "IT_ID".
				deliverResult(com.evlavo.utils.FragUtils.createArgs(null, "IT_ID", inputTwo.getText().toString()));
				getSherlockActivity().onBackPressed();
			} else {
				// Rebuilds both values from the current field text, normalized the same way as in
				// submitInput, so the stored digest matches what was queried.
				String tOne = inputOne.getText().toString().trim();
				String tTwo = inputTwo.getText().toString().trim();
				if("0".equals(idType))
					tOne =tOne.toUpperCase();
				tTwo =(!tTwo.startsWith("+"))?tTwo:tTwo.substring(3);
				String key = null;
				if (resp.mData instanceof SimpleDto) {
					key = ((SimpleDto) resp.mData).getbody();
				}
				StringBuffer sb = new StringBuffer();
				sb.append(tOne).append('-').append(tTwo);
				// savedKey is updated only after a successful query, so a failed query is retried
				// on the next submit.
				savedKey = com.evlavo.lib.utils.CryptUtils.digest(sb.toString());
				openVerifyStep(tOne, tTwo, key, true);
			}
		}else{
			com.evlavo.utils.ErrUtils.showError(resp.mErr, true);
		}
	}



	@Override
	public void onTextChanged(EditText edt, CharSequence s, int start, int before, int count) {
 		// The submit button is enabled only when every checked field reports error code 0; in
 		// mobile mode only the second field is checked.
 		int errCode =-1;
 		if(mobileMode){
 			errCode =com.evlavo.utils.ValidUtils.getInputErrCode(inputTwo.getText().toString().trim(),1,1);
 		}else{
	 		errCode =com.evlavo.utils.ValidUtils.getInputErrCode(inputOne.getText().toString().trim(),1,1);
	 		if(errCode==0){
	 			errCode =com.evlavo.utils.ValidUtils.getInputErrCode(inputTwo.getText().toString().trim(),1,1);
	 		}
 		}
 		submitButton.setEnabled(errCode==0);
	}

	@Override
	public void onSelectionChanged(EditText edt, int start, int end) {

	}
	
	@Override
	public void onFocusChanged(EditText edt, boolean isFocus) {
		// Only focus on the second field scrolls the view so that the submit button stays visible
		// above the keyboard.
		if(edt!=inputTwo)
			return;
		if(isFocus){
			com.evlavo.lib.utils.ViewUtils.scrollToView((ScrollView)mRootView, submitButton,20,250);
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The alternate-identity menu appears only in identity mode.
		if(!passwordMode&&!mobileMode)
			inflater.inflate(R.menu.menu_reset_pwd, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag =false;
		if(item.getItemId()== R.id.menu_other_identify){
			LoginVerifyDialog dialog =LoginVerifyDialog.newInstance(this);
			dialog.show(getSherlockActivity().getSupportFragmentManager(), "Login");
			flag =true;
		}
		return flag?flag:super.onOptionsItemSelected(item );
	}

	@Override
	public boolean onKeyBack(boolean ignoreChk) {
		// Hides the keyboard for whichever view holds focus before the back handling runs.
		View fv =mRootView.findFocus();
		com.evlavo.lib.utils.ViewUtils.showSoftInput(fv, false);
		return super.onKeyBack(ignoreChk);
	}

	@Override
	public void onIdTypeSelected(String tempValue, String idType) {
		this.idType =idType;
		if("0".equals(this.idType)){
			inputOne.setHint(modifyReq.getHintOne());
		}else{
			inputOne.setHint(tempValue+"号码");
		}
	}
}

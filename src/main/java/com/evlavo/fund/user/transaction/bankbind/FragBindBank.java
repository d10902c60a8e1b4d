/*
 * Runs the first step of binding a bank card: the user types or scans a card number, picks a bank
 * and an account-opening city, agrees to the authorization letters and submits. Typed digits are
 * debounced into a card BIN lookup. Its reply picks the matching bank from the supported list,
 * sets the expected card length and starts the city query. Picking a bank by hand does the same
 * without the BIN. Flags shared by the BIN handler, the pickers and the checkbox feed
 * updateSubmitState, which decides whether submit is enabled. Submitting first queries a contract
 * notice, and only after that reply and an optional confirm dialog is the card handed to the host
 * activity's bind flow.
 */
package com.evlavo.fund.user.transaction.bankbind;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.bankocr.AtyBankOcrScan;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.contract.ContractQueryHelper;
import com.evlavo.fund.base.contract.HomeBanner2;
import com.evlavo.fund.base.contract.QueryRequest;
import com.evlavo.fund.base.frag.AbsFragMger;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.base.widget.DraweeImageLoader;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.bind.BindFlowBase;
import com.evlavo.fund.user.bind.BindUtils;
import com.evlavo.datalib.entity.BankBinInfo;
import com.evlavo.fund.user.entity.BankInfo;
import com.evlavo.fund.user.entity.BindInfo;
import com.evlavo.fund.user.entity.CardArgs;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.fund.user.entity.HbOneSupportBanks;
import com.evlavo.fund.user.entity.ProvsCitysDto;
import com.evlavo.fund.user.transaction.AtyBindInput;
import com.evlavo.fund.user.transaction.bankauth.FragAuthPaysign;
import com.evlavo.fund.user.transaction.bankauth.FragCmsbSign;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.listener.XmlClickListener;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ValidationUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.widget.AmountInput;
import com.evlavo.permission.PermissionManager;

import java.util.List;

/** 绑定银行卡。
 */
@SuppressWarnings("ConstantConditions")
public class FragBindBank extends AbsHbFrag implements ClearableEdittext.EditChangedListener, ContractQueryHelper.ContractQueryListener,IReqNetFinished, XmlClickListener{
    /**
     * Unused here; BIN_LENGTH is the prefix length the lookup code actually uses.
     */
    private static final int MAX_BANK_PREFIX = 6;
    public static final String CITY_CODE_KEY = "bd_city_code";
    private static final int BIN_LENGTH = 6;
    private static final long SCAN_CLICK_INTERVAL_MS = 1000;

    private static final int REQ_TYPE_BANK_LIST = 1;
    private static final int REQ_TYPE_CITYS = 2;
    private static final int REQ_TYPE_BIN_INFO = 3;
    private static final int REQ_TYPE_CUST_CARDS = 4;
    private static final int REQ_TYPE_SIGN = 5;
    private static final int REQ_CODE_SCAN = 100;
    private static final int REQ_CODE_SELECT_BANK = 101;

    /**
     * Supported-bank reply from REQ_TYPE_BANK_LIST; bankList is taken from it and stays null until
     * that reply succeeds.
     */
    private HbOneSupportBanks supportBanks;
    /**
     * Province and city data for the current bank, cleared each time a new city query starts and
     * passed on to the city picker.
     */
    private ProvsCitysDto provCitys;
    private List<BankInfo> bankList;
    /**
     * Expected digit count from the BIN reply; 0 means unknown and turns off the exact-length
     * check in validateInput.
     */
    private int bankAcctLength;
    /**
     * cardNo holds the entered number with all spaces removed; tipLink is the link of the notice
     * shown in tvMessage.
     */
    private String cardNo, tipLink;
    /**
     * Read from the start arguments and sent with the supported-bank query.
     */
    private String bindId;

    private TextView tvGreen;
    private TextView tvSubmit;
    private TextView tvTips;
    private TextView tvMessage;
    private TextView tvStopBind;
    private TextView tvBankType;
    private TextView tvCityName;
    private View msgLine;

    private ClearableEdittext etCardNo;
    private ImageView ivBankIcon = null;
    private ImageView ivScan = null;
    private CheckBox cbAgree;

    private CardArgs cardArgs = new CardArgs();
    private BankInfo selectedBank = null;
    /**
     * Groups the card field into blocks of 4 separated by spaces, so the raw text must have spaces
     * stripped before use.
     */
    private AmountInput cardFormatter = null;

    /**
     * Set when the user chose a bank from the list; this skips the card-length check and the
     * BIN-based conditions in updateSubmitState.
     */
    private boolean bankPicked = false;
    /**
     * True once a BIN reply has been fully handled; sendRequest clears it whenever a new lookup
     * starts.
     */
    private boolean binQueried = false;

    private boolean isNewBind = false;
    /**
     * BIN prefix most recently queued for lookup; empty means none, so the handler sends nothing.
     */
    private String pendingBinCode = "";
    private boolean agreeChecked = true;
    /**
     * These flags are set from the BIN reply and the city picker, and are all checked together in
     * updateSubmitState.
     */
    private boolean isCreditOnly = false;
    private boolean binValid = false;
    private boolean bankMatched = false;
    private boolean cityChosen = false;
    /**
     * Time of the last accepted scan tap, used to ignore taps less than a second apart.
     */
    private long lastScanClick = 0;

    private LinearLayout tipsCover;
    private SimpleDraweeView ivLoading;
    private final long SEARCH_DELAY_MS = 500;
    /**
     * Debounces BIN lookups: callers remove any queued message and post a new one, so only the
     * last prefix within 500 ms is queried. The message code is not checked; the current
     * pendingBinCode is read when the message runs.
     */
    private Handler binQueryHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (!TextUtils.isEmpty(pendingBinCode)) {
                sendRequest(REQ_TYPE_BIN_INFO, pendingBinCode);
            }
            return false;
        }
    });

    private ContractQueryHelper netRequest = null;

    @Override
    protected int getLayoutId() {
        return R.layout.com_bindcard_head;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        setActionBarVisible(false);
        tvGreen = (TextView) contentView.findViewById(R.id.tv_green);
        tvBankType = (TextView) contentView.findViewById(R.id.select_bank_type);
        tvSubmit = (TextView) contentView.findViewById(R.id.tv_submit);
        tvTips = (TextView) contentView.findViewById(R.id.tv_tips);
        tvMessage = (TextView) contentView.findViewById(R.id.tv_message);
        msgLine = contentView.findViewById(R.id.view_msg_line);

        ivBankIcon = (ImageView) contentView.findViewById(R.id.iv_bank_icon);
        ivScan = (ImageView) contentView.findViewById(R.id.iv_scan);
        tvStopBind = (TextView) contentView.findViewById(R.id.tv_stop_bind);
        cbAgree = (CheckBox) contentView.findViewById(R.id.cb_agree);
        etCardNo = (ClearableEdittext) contentView.findViewById(R.id.et_card_id);
        tvCityName = (TextView) contentView.findViewById(R.id.tv_city_name);
        tipsCover = (LinearLayout) contentView.findViewById(R.id.tips_cover);
        ivLoading = (SimpleDraweeView) contentView.findViewById(R.id.surfaceView);

        // The field reports edits to this fragment through onTextChanged; the formatter then
        // inserts a space after every 4 digits.
        etCardNo.setClearType(2);
        etCardNo.setEditChangedListener(this);
        cardFormatter = new com.evlavo.lib.widget.GroupSeparatorFormatter(4, ' ').attachTo(etCardNo, true, null);

        // Submit starts disabled and is enabled only through updateSubmitState.
        tvSubmit.setEnabled(false);
        // The first agreement text has a single link; it is rebuilt with a second link once the
        // chosen bank passes isCode308.
        tvGreen.setText(buildAgreementText(
                "我已阅读并同意", ContextCompat.getColor(getContext(), R.color.fd_text_tips), 15,
                "《银行自动转账授权书》", ContextCompat.getColor(getContext(), R.color.cl_68B5ED), 15,
                "", 0, 0));
        tvGreen.setMovementMethod(LinkMovementMethod.getInstance());
        // On this device model the camera scan entry is hidden, so only typing is possible.
        if ("Nexus 5x".equalsIgnoreCase(Build.MODEL)) {
            ivScan.setVisibility(View.GONE);
        }
        // Unchecking the agreement box disables submit at once through updateSubmitState.
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                agreeChecked = b;
                updateSubmitState();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // validateInput returns this value, so setting it here lets submit go ahead.
        isNewBind = true;
        // IT_TYPE true shows the stop-bind button and turns off the home-as-up arrow.
        boolean bDoTxn = savedInstanceState.getBoolean("IT_TYPE");
        // The bind id sits in a nested KEY_FRAG_ARG bundle under IT_ID and is used to filter the
        // supported-bank query below.
        if (savedInstanceState != null && savedInstanceState.containsKey("KEY_FRAG_ARG")) {
            Bundle args = savedInstanceState.getBundle("KEY_FRAG_ARG");
            if (args != null) {
                bindId = args.getString("IT_ID");
            }
        }
        setHomeAsUpEnabled(!bDoTxn);
        tvStopBind.setVisibility(bDoTxn ? View.VISIBLE : View.GONE);
        // The bank list must arrive before BIN replies can be matched against it; until then a BIN
        // match finds no bank.
        sendRequest(REQ_TYPE_BANK_LIST, (String) null);
        showLoadingMsg("请求可用银行列表...", false, false);
        // Hides the notice area until requestAgreement's notice arrives through onDataChanged.
        showTips(null);
        requestAgreement(null);
        GlobalApp.getApp().getAnalyticsHelper().track(getActivity(), "TRADE_BINDCARD1_VISIT");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_bind_bank, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_call) {
            showCallDialog("服务热线", PhoneNumbers.getServerPhone(false), "取消", "呼叫");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        boolean res = true;
        if (v.getId() == R.id.iv_scan) {
            // Math.abs keeps the one-second debounce working even if the clock moves backwards.
            if (1000 < Math.abs(lastScanClick - System.currentTimeMillis())) {
                lastScanClick = System.currentTimeMillis();
                ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
                startBankScan();
            }
        } else if (v.getId() == R.id.lay_city_select) {
            ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
            // Opening the city picker needs a bank code or already loaded city data; otherwise the
            // tap is consumed and nothing happens.
            if (null != cardArgs && TextUtils.isEmpty(cardArgs.getBankCode()) && null == provCitys) {
                return true;
            }
            Bundle args = BundleBuilder.createArgs("选择开户城市");
            args.putParcelable("IT_ENTITY", cardArgs);
            if (null != provCitys) {
                args.putParcelable("citys", provCitys);
            }
            args.putBoolean(FragCitySlt.class.getName(), true);
            // The picker is started with this fragment as target and request code 32; its choice
            // comes back through onChildResult.
            AbsFragMger.TransactionParams par = new AbsFragMger.TransactionParams(FragCitySlt.class.getName(), args, 5);
            par.setTargetFragment(this, 32);
            BundleBuilder.startTransaction((AtyEmpty) getActivity(), par);
        } else if (v.getId() == R.id.tv_stop_bind) {
            getActivity().onBackPressed();
        } else if (v.getId() == R.id.lay_bank_select) {
            ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
            List<BankInfo> list = bankList;
            // The bank picker opens only after the supported list has loaded; its result returns
            // to onActivityResult with REQ_CODE_SELECT_BANK.
            if(list!=null)
            RouterHelper.launchFrag(this, "/user/FragSelectBank",
                    BundleBuilder.createArgs("选择银行", "IT_ENTITY", list, "IT_FROM", selectedBank), REQ_CODE_SELECT_BANK);
        } else if (v.getId() == R.id.tv_submit) {
            // When input is valid, the loading cover is shown and submit is disabled until the
            // REQ_TYPE_SIGN reply re-enables it in onReqNetFinished.
            if (validateInput()) {
                tipsCover.setVisibility(View.VISIBLE);
                ivLoading.setVisibility(View.VISIBLE);
                DraweeImageLoader.setLocalImage(ivLoading, R.drawable.tips_bank_contract_loading);
                tvSubmit.setEnabled(false);
                if (null == netRequest) {
                    netRequest = new ContractQueryHelper(this);
                }
                netRequest.queryContract("2", "1019");
                // The contract query carries the bank code if one is chosen and reports back under
                // REQ_TYPE_SIGN.
                netRequest.queryWithCallback(UserCache.getCurrentUser().getHboneNo(), null, null != selectedBank ? selectedBank.getCode() : null, REQ_TYPE_SIGN, this);
            }
        } else if (v.getId() == R.id.tv_message) {
            // Opens the notice link shown above the form, if one was received.
            if (!StringUtils.isEmpty(tipLink)) {
                if (!StringUtils.isEmpty(tipLink)) {
                    PushHelper.show(getActivity(), tipLink, "", true);
                }
            }
        } else if (v.getId() == R.id.lay_opt_left) {
            // The fragment's own header buttons are used because the activity toolbar is hidden
            // while it is visible.
            if (isAdded()) {
                getActivity().finish();
            }
        } else if (v.getId() == R.id.lay_opt_menu) {
            showCallDialog("服务热线", PhoneNumbers.getServerPhone(false), "取消", "呼叫");
        } else {
            res = false;
        }
        return res;
    }

    /**
     * Both link handlers build a CustCard from the current cardNo and cardArgs, so what the letter
     * shows depends on the bank chosen so far.
     */
    private void openAuthLetter() {
        ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
        Bundle args = BindUtils.createBindArgs(3, new CustCard(cardNo, cardArgs.getBankCode(), cardArgs.getProvinceCode(), cardArgs.getCnapsNo(), cardArgs.getBankName(), cardArgs.getSpNumber()));
        args.putBoolean("IT_TYPE", false);
        args.putString("IT_NAME", "《银行自动转账授权书》");
        BundleBuilder.startFragment(this, FragAuthPaysign.class.getName(), args, 5);
    }

    /**
     * 委托扣款授权书
     */
    private void openEntrustSign() {
        ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
        Bundle args = BindUtils.createBindArgs(3, new CustCard(cardNo, cardArgs.getBankCode(), cardArgs.getProvinceCode(), cardArgs.getCnapsNo(), cardArgs.getBankName(), cardArgs.getSpNumber()));
        args.putBoolean("IT_TYPE", false);
        args.putString("IT_NAME", "委托扣款授权书");
        BundleBuilder.startFragment(this, FragCmsbSign.class.getName(), args, 5);
    }

    /**
     * Checks run in order and stop at the first failure: card number format, bank code, expected
     * length, then CNAPS number. The first message found is shown in tvTips.
     */
    private boolean validateInput() {
        ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
        String msg = ValidationUtils.validateCardNo(cardNo);
        if (null == msg) {
            msg = StringUtils.isEmpty(cardArgs.getBankCode()) ? "银行名称不能为空" : null;
        }
        // Example: a BIN reply of 19 digits with a 16-digit entry fails here unless the bank was
        // chosen by hand or the length was unknown (0).
        if (null == msg && 0 != bankAcctLength && cardNo.length() != bankAcctLength && !bankPicked) {
            msg = "输入的银行卡号长度有误，请检查后再试";
        }
        if (null == msg && cardArgs.getCnapsNo() == null) {
            msg = "请选择开户省份";
        }
        if (null == msg) {
            // The validated number is stored in cardArgs, because submitBind reads the account
            // from there.
            cardArgs.setBankAcc(cardNo);
            return isNewBind;
        }
        showErrorTip(msg);
        return false;
    }

    /**
     * Called only after the contract notice reply, either directly or from the confirm dialog.
     */
    private void submitBind()
    {
        tipsCover.setVisibility(View.VISIBLE);
        ivLoading.setVisibility(View.VISIBLE);
        // The host must be an AtyBindInput; its bind info is filled with the card and function
        // type 1 and then passed to its bind flow.
        BindInfo bindInfo = ((AtyBindInput) getActivity()).getBindInfo(null);
        CustCard cust = new CustCard(cardArgs.getBankAcc(), cardArgs.getBankCode(), cardArgs.getProvinceCode(), cardArgs.getCnapsNo(), cardArgs.getBankName(), cardArgs.getSpNumber());
        cust.setBankAcctFull(cardArgs.getBankAcc());
        bindInfo.setCustCard(cust);
        bindInfo.setFuncType(1);
        BindFlowBase bindMgr = getBindManager();
        if (bindMgr != null) {
            bindMgr.setBindInfo(bindInfo);
            // The flow reports a View visibility value, which is applied straight to the cover and
            // spinner.
            bindMgr.setStepCallback(new BindFlowBase.BindStepCallback() {
                @Override
                public void onStepResult(int res) {
                    tipsCover.setVisibility(res);
                    ivLoading.setVisibility(res);
                }
            });
            bindMgr.startRequest();
        }
    }

    private BindFlowBase getBindManager() {
        return ((AtyBindInput) getActivity()).getBinder();
    }

    /**
     * shortCode is the bank code for the city query and the 6-digit prefix for the BIN query; the
     * other requests ignore it.
     */
    private void sendRequest(int reqType, String shortCode) {
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        switch (reqType) {
            case REQ_TYPE_CITYS:
                // Clearing city data and the chosen city stops a city picked for an earlier bank
                // from carrying over; submit stays off until a new city is chosen.
                provCitys = null;
                tvCityName.setText("");
                cityChosen = false;
                AccountApi.queryCnApsNo(shortCode, null, null, REQ_TYPE_CITYS, this);
                break;
            case REQ_TYPE_CUST_CARDS:
                AccountApi.queryCustBankCards(hboneNo, reqType, this);
                break;
            case REQ_TYPE_BIN_INFO:
                // The BIN flags are reset before the lookup, so until the reply arrives the card
                // counts as unchecked.
                binQueried = false;
                isCreditOnly = false;
                binValid = false;
                bankMatched = false;
                AccountApi.queryBankCardBin(shortCode, REQ_TYPE_BIN_INFO, this);
                break;
            case REQ_TYPE_BANK_LIST:
                // This request uses a NetCallback wrapper; its reply still ends up in
                // onReqNetFinished under REQ_TYPE_BANK_LIST.
                AccountApi.querySupportBanks(1, new NetCallback(this, this), bindId);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the bank's code, name and sp number into cardArgs and updates the bank label and
     * icon. A positive check amount is shown as a deduction notice.
     */
    private void selectBank(BankInfo bank) {
        selectedBank = bank;
        String bankCode = bank.getCode();
        cardArgs.setBankCode(bankCode);
        cardArgs.setBankName(bank.getBankName());
        cardArgs.setSpNumber(bank.getSpNumber());
        tvBankType.setText(bank.getBankName());
        ViewUtils.setVisibilityIfChanged(ivBankIcon, View.VISIBLE);
        ImageLoader.displayImage(ServiceLocator.getTransactionService().getBankIconUrl(bankCode), ivBankIcon);
        String chk = bank.getCheckCount();
        if (!StringUtils.isEmpty(chk)) {
            // Example: a check count of "0.01" shows the deduction text with 0.01; "0" shows
            // nothing new, since showErrorTip ignores null.
            float fee = Float.parseFloat(chk);
            if (fee > 0) {
                showErrorTip("我们将从你的银行卡中扣除" + fee + "元钱");
            } else {
                showErrorTip(null);
            }
        } else {
            showErrorTip(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A manual pick sets both bankPicked and bankMatched, so submit no longer depends on the
        // BIN reply.
        if (requestCode == REQ_CODE_SELECT_BANK && getActivity().RESULT_OK == resultCode) {
            BankInfo bank = data.getParcelableExtra("IT_ENTITY");
            if (null != bank) {
                String bankCode = bank.getCode();
                if (!TextUtils.isEmpty(bankCode)) {
                    bankPicked = true;
                    bankMatched = true;
                    // Reference comparison: only picking the same instance again skips
                    // re-selecting and the new city query.
                    if (bank != selectedBank) {
                        selectBank(bank);
                        sendRequest(REQ_TYPE_CITYS, bankCode);
                    }
                }
                // The agreement text gets the second, entrust-sign link only for banks that pass
                // isCode308.
                if (ServiceLocator.getCmbService().isCode308(bankCode))
                    tvGreen.setText(buildAgreementText(
                            "我已阅读并同意", ContextCompat.getColor(getContext(), R.color.fd_text_tips), 15,
                            "《银行自动转账授权书》", ContextCompat.getColor(getContext(), R.color.cl_68B5ED), 15,
                            "《委托扣款授权书》", ContextCompat.getColor(getContext(), R.color.cl_68B5ED), 15));
                else
                    tvGreen.setText(buildAgreementText(
                            "我已阅读并同意", ContextCompat.getColor(getContext(), R.color.fd_text_tips), 15,
                            "《银行自动转账授权书》", ContextCompat.getColor(getContext(), R.color.cl_68B5ED), 15,
                            "", 0, 0));
            }
        } else if (requestCode == REQ_CODE_SCAN && null != data) {
            String cardNo = data.getStringExtra("scan_result");
            // Only the length of the scanned number is logged, not its digits.
            AppLog.logTagged("BankScan", "card number length:" + (cardNo == null ? 0 : cardNo.length()));
            if (!TextUtils.isEmpty(cardNo)) {
                // The filter array is emptied before setText so that any length limit left from an
                // earlier scan cannot truncate the new number. The limit is then set to the
                // formatted length of the scanned number so the user cannot type extra digits.
                etCardNo.setFilters(new InputFilter[]{});
                etCardNo.setText(cardNo);
                etCardNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(etCardNo.getText().length())});
                // The first six digits of the formatted value are queued for a BIN lookup after
                // the usual 500 ms delay.
                String binCode = cardFormatter.getValue(false).trim().substring(0, BIN_LENGTH);
                if (!TextUtils.isEmpty(binCode) && binCode.length() == BIN_LENGTH) {
                    pendingBinCode = binCode;
                    binQueryHandler.removeMessages(REQ_TYPE_BIN_INFO);
                    binQueryHandler.sendEmptyMessageDelayed(REQ_TYPE_BIN_INFO, SEARCH_DELAY_MS);
                }
            }
        }
    }

    @Override
    public void onChildResult(AbsHbFrag child, Bundle data) {
        if (null != data) {
            CardArgs args = data.getParcelable("card_object");
            if (null != args) {
                String city = args.getCityName();
                if (!TextUtils.isEmpty(city)) {
                    cityChosen = true;
                    tvCityName.setText(city);
                }
            }
            updateSubmitState();
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The handle type is the reqType passed to sendRequest, which tells which request this
        // reply is for.
        int reqId = result.mReqOpt.getHandleType();
        if (reqId == REQ_TYPE_BANK_LIST) {
            // Runs on both success and failure of the bank-list request.
            showLoadingDialog(null, 0);
            if (result.isSuccess()) {
                supportBanks = (HbOneSupportBanks) result.mData;
                if (supportBanks != null) {
                    bankList = supportBanks.getBankList();
                }
            } else {
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
        } else if (reqId == REQ_TYPE_BIN_INFO) {
            if (result.isSuccess()) {
                BankBinInfo binInfo = (BankBinInfo) result.mData;
                if (binInfo != null) {
                    String cardType = binInfo.getBankCardType();
                    // A card type of "2" marks the card credit-only and clears every bank choice,
                    // so updateSubmitState keeps submit off while binQueried is true.
                    if (!StringUtils.isEmpty(cardType)&&"2".equals(cardType)) {
                        isCreditOnly = true;
                        binValid = false;
                        bankMatched = false;
                        bankPicked = false;
                        selectedBank = null;
                    } else {
                        isCreditOnly = false;
                        binValid = true;
                        String binBankCode = binInfo.getBankCode();
                        if (!StringUtils.isEmpty(binBankCode)) {
                            // Looks up the BIN's bank code in the supported list. The first match
                            // is selected and starts its city query; no match leaves bankMatched
                            // false.
                            final int size = bankList == null ? 0 : bankList.size();
                            for (int i = 0; i < size; i++) {
                                BankInfo bankInfo = bankList.get(i);
                                if (null != bankInfo && StringUtils.equals(binBankCode, bankInfo.getCode())) {
                                    bankMatched = true;
                                    selectBank(bankInfo);
                                    // Overrides the sp number set by selectBank with the phone
                                    // number from the BIN reply.
                                    cardArgs.setSpNumber(binInfo.getBankTel());
                                    sendRequest(REQ_TYPE_CITYS, binBankCode);
                                    break;
                                }
                            }
                        }
                        // A bank that is not in the supported list clears the selection and, when
                        // a name is known, tells the user that bank cannot be bound.
                        if (!bankMatched) {
                            bankPicked = false;
                            selectedBank = null;
                            String bName = binInfo.getBankName();
                            if (!StringUtils.isEmpty(bName)) {
                                showErrorTip("暂不支持绑定" + bName + "卡，请使用其他银行卡");
                            }
                        }
                    }
                    // The BIN's bank name and icon are shown even for credit-only or unsupported
                    // cards, so the user sees which bank was recognized.
                    String bankName = binInfo.getBankName();
                    if (!StringUtils.isEmpty(bankName)) {
                        tvBankType.setText(bankName);
                        String bankCode = binInfo.getBankCode();
                        if (!StringUtils.isEmpty(bankCode)) {
                            ViewUtils.setVisibilityIfChanged(ivBankIcon, View.VISIBLE);
                            ImageLoader.displayImage(ServiceLocator.getTransactionService().getBankIconUrl(bankCode), ivBankIcon);
                        }
                    }
                    if (ServiceLocator.getCmbService().isCode308(binInfo.getBankCode()))
                        tvGreen.setText(buildAgreementText(
                                "我已阅读并同意", ContextCompat.getColor(getContext(), R.color.fd_text_tips), 15,
                                "《银行自动转账授权书》", ContextCompat.getColor(getContext(), R.color.cl_68B5ED), 15,
                                "《委托扣款授权书》", ContextCompat.getColor(getContext(), R.color.cl_68B5ED), 15));
                    else
                        tvGreen.setText(buildAgreementText(
                                "我已阅读并同意", ContextCompat.getColor(getContext(), R.color.fd_text_tips), 15,
                                "《银行自动转账授权书》", ContextCompat.getColor(getContext(), R.color.cl_68B5ED), 15,
                                "", 0, 0));
                    // A missing or non-numeric length resets bankAcctLength to 0. A value
                    // of 0 turns off the exact-length check in validateInput.
                    try {
                        bankAcctLength = Integer.valueOf(binInfo.getBankAcctLength());
                    } catch (Exception ex) {
                        bankAcctLength = 0;
                        ex.printStackTrace();
                    }
                    // Set only after a non-null BIN reply; failed or empty replies leave it false,
                    // so updateSubmitState ignores the BIN conditions.
                    binQueried = true;
                } else {
                    showErrorTip(null);
                }
            } else {
                showErrorTip(null);
            }
            // Runs for every BIN reply, including failures, so the button reflects the flags reset
            // in sendRequest.
            updateSubmitState();
        } else if (reqId == REQ_TYPE_CITYS) {
            if (result.isSuccess()) {
                provCitys = (ProvsCitysDto) result.mData;
            }
        } else if (reqId == REQ_TYPE_CUST_CARDS) {
            if (result.isSuccess() && result.mData != null) {
                UserCache.updateCards((CustCards) result.mData, null);
            }
        }else if(reqId == REQ_TYPE_SIGN){
            // Re-enabled whether the contract query succeeded or not, so the user can tap submit
            // again.
            tvSubmit.setEnabled(true);
            if (result.isSuccess() && result.mData != null) {
                // A non-empty notice with tip id "1019" must be confirmed in a dialog before
                // binding; without one, binding starts at once.
                HomeBanner2 tipInfo = findNotice((QueryRequest) result.mData, "1019");
                if (tipInfo != null&&!TextUtils.isEmpty(tipInfo.getTipMsg())) {
                    tipsCover.setVisibility(View.GONE);
                    ivLoading.setVisibility(View.GONE);
                    new DialogManager(new DialogManager.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(int dialogType, int clickWhich) {
                            // 3 为确认按钮
                            if (clickWhich == 3) {
                                submitBind();
                            }
                        }
                    }).showDialog(getActivity(), new DialogManager.Builder("取消", "绑定", "", tipInfo.getTipMsg())
                            .setCancelable(true).setCanceledOnTouchOutside(true), 0);
                } else {
                    submitBind();
                }
            } else {
                // On failure only the loading cover is removed; no bind is started.
                tipsCover.setVisibility(View.GONE);
                ivLoading.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFocusChanged(EditText editText, boolean b) {

    }

    @Override
    public void onTextLengthChanged(EditText editText, int i, int i1) {

    }

    @Override
    public void onTextChanged(EditText editText, CharSequence inText, int i, int i1, int i2) {
        // Example: "6222 0212 3456" gives cardNo "622202123456".
        cardNo = inText.toString().trim().replace(" ", "");
        // Clearing the field shows the scan icon again and drops any pending prefix, so a queued
        // lookup sends nothing.
        if (cardNo.length() == 0) {
            pendingBinCode = "";
            ViewUtils.setVisibilityIfChanged(ivScan, View.VISIBLE);
            showErrorTip(null);
            updateSubmitState();
        } else {
            ViewUtils.setVisibilityIfChanged(ivScan, View.GONE);
            if (cardNo.length() < BIN_LENGTH) {
                updateSubmitState();
            } else if (cardNo.length() == BIN_LENGTH) {
                pendingBinCode = cardNo;
                binQueryHandler.removeMessages(REQ_TYPE_BIN_INFO);
                binQueryHandler.sendEmptyMessage(REQ_TYPE_BIN_INFO);
            } else {
                // Beyond six digits a lookup is queued only when the prefix changed, e.g.
                // "622202…" after pendingBinCode "622203". Otherwise typing more digits sends no
                // new request.
                String binCode = cardNo.substring(0, BIN_LENGTH);
                if ("".equals(pendingBinCode) || !cardNo.startsWith(pendingBinCode)) {
                    pendingBinCode = binCode;
                    binQueryHandler.removeMessages(REQ_TYPE_BIN_INFO);
                    binQueryHandler.sendEmptyMessageDelayed(REQ_TYPE_BIN_INFO, SEARCH_DELAY_MS);
                }
            }
        }
    }

    /**
     * City and agreement are always required. The BIN conditions (matched bank, valid BIN, not
     * credit-only) apply only after a BIN reply and are skipped when the bank was picked by hand.
     */
    private void updateSubmitState() {
        if (bankPicked) {
            tvSubmit.setEnabled(cityChosen && agreeChecked && ValidationUtils.checkLength(cardNo, 1, BIN_LENGTH) == 0);
        } else if (binQueried) {
            tvSubmit.setEnabled(cityChosen && agreeChecked && bankMatched && binValid && !isCreditOnly && ValidationUtils.checkLength(cardNo, 1, BIN_LENGTH) == 0);
        } else {
            tvSubmit.setEnabled(cityChosen && agreeChecked && ValidationUtils.checkLength(cardNo, 1, BIN_LENGTH) == 0);
        }
    }

    /**
     * The notice reply arrives through onDataChanged, which fills tvMessage and tipLink.
     */
    private void requestAgreement(String tipId) {
        if (null == netRequest) {
            netRequest = new ContractQueryHelper(this);
        }
        netRequest.queryContract("2", "4");
        netRequest.queryUserContract(UserCache.getCurrentUser().getHboneNo(), null, tipId);
    }

    @Override
    public void onDataChanged(QueryRequest request, HomeBanner2 homeBanner) {
        // A null banner leaves the notice area as showTips(null) left it in initData.
        if (homeBanner != null) {
            showTips(homeBanner.getTipMsg());
            tipLink = homeBanner.getLink();
        }
    }

    private void showTips(String tip) {
        // The divider line is hidden and shown together with the message.
        if (StringUtils.isEmpty(tip)) {
            ((View) tvMessage.getParent()).setVisibility(View.GONE);
            msgLine.setVisibility(View.GONE);
        } else {
            ((View) tvMessage.getParent()).setVisibility(View.VISIBLE);
            msgLine.setVisibility(View.VISIBLE);
            tvMessage.setText(tip);
        }
    }

    /**
     * Only non-empty messages replace the tip text; null or empty leaves the previous text in
     * place.
     */
    private void showErrorTip(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            tvTips.setText(msg);
        }
    }

    private void startBankScan() {
        // The runnable starts the OCR scan after the camera permission is granted; the card number
        // returns through onActivityResult with REQ_CODE_SCAN.
        PermissionManager.getRequester().requestWithRationale(getContext(), new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getActivity(), AtyBankOcrScan.class);
                intent.putExtra("devCode", "YOUR_OCR_DEV_CODE");
                startActivityForResult(intent, REQ_CODE_SCAN);
            }
        }, getString(R.string.carema_permission_title),
                getString(R.string.carema_permission_content),
                new String[]{Manifest.permission.CAMERA});
    }

    /**
     * Nothing is shown without a message or an attached activity. A null positive label becomes
     * "确定".
     */
    public void showCallDialog(String title, String msgContent, String negBtnTxt, String poBtnTxt) {
        if (msgContent == null || getActivity() == null) {
            return;
        }
        new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int dialogType, int clickWhich) {
                if (clickWhich == 3) {
                    // ACTION_DIAL only opens the dialer with the service number filled in; the
                    // number dialed is read again here, not taken from msgContent.
                    startActivity(new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + PhoneNumbers.getServerPhone(false))));
                }
            }
        }).showDialog(getActivity(), new DialogManager.Builder(negBtnTxt,
                poBtnTxt == null ? "确定" : poBtnTxt, title, msgContent).setCancelable(true).setCanceledOnTouchOutside(true), 0);
    }

    /**
     * Back is always consumed here; the bind flow is told the step ended without success.
     */
    @Override
    public boolean handleBackPressed(boolean keyDown) {
        showMessage(null);
        return true;
    }

    /**
     * Needs the host's bind flow to exist, because onResult is called on it directly.
     */
    public void showMessage(@Nullable String message) {
        BindFlowBase bindFlowBase = getBindManager();
        bindFlowBase.onResult(false, message, false);
    }

    /**
     * Returns the first notice whose tip id equals code, or null when the list is missing or has
     * no match.
     */
    private static HomeBanner2 findNotice(QueryRequest request, String code) {
        if (request.getListNotice() != null) {
            for (HomeBanner2 item : request.getListNotice()) {
                if (StringUtils.equals(code, item.getTipId())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The activity toolbar is shown while this fragment is hidden and hidden while it is visible,
     * since the layout has its own header.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            setActionBarVisible(true);
        } else {
            setActionBarVisible(false);
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * 设置toobar显隐
     */
    protected void setActionBarVisible(boolean visible) {
        if (isAdded()) {
            AtyEmpty bsAty = ((AtyEmpty) getActivity());
            ActionBar actionBar = bsAty.getSupportActionBar();
            if (actionBar != null) {
                if (visible) {
                    actionBar.show();
                    bsAty.getToolbar().setVisibility(View.VISIBLE);
                } else {
                    actionBar.hide();
                    bsAty.getToolbar().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds plain text, a first clickable link and a second clickable link; sizes are in dp.
     * Example with the texts used here: tips covers 0–7, the first link 7–18 and the second link
     * 18–27. An empty link2 gives a zero-length second link. Any exception returns an empty text.
     */
    private SpannableStringBuilder buildAgreementText(String tips,
                                                      int tipColor, int tipSize, String link, int linkColor, int linkSize,
                                                      String link2, int link2Color, int link2Size) {
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder(tips);
            builder.setSpan(new ForegroundColorSpan(tipColor), 0, tips.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(tipSize, true), 0, tips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(link);
            builder.setSpan(new AbsoluteSizeSpan(linkSize, true), tips.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The first link opens the automatic-transfer authorization letter and is drawn
            // without an underline.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    openAuthLetter();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, tips.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(linkColor), tips.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.append(link2);
            builder.setSpan(new AbsoluteSizeSpan(link2Size, true), tips.length() + link.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The second link opens the entrust-sign letter; its span starts right after the first
            // link.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    openEntrustSign();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, tips.length() + link.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(link2Color), tips.length() + link.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return builder;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SpannableStringBuilder();
    }
}

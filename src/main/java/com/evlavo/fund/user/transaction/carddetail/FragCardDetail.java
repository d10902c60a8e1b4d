/*
 * Shows one bound bank card and drives the actions a user can take on it: unbinding with the trade
 * password, changing the card, pay signing, identity authentication, quota upgrade, updating the
 * reserved mobile number and choosing the branch city. initArgs reads the card from the arguments,
 * draws it through bindCard and starts a query whose reply decides whether the manage menu offers
 * a card change. The card field is the shared state: the sub-page results, the auth query, the
 * city choice and the reload either replace or change it and then redraw through bindCard or
 * showBranch. Replies for unbinding and for the auth-state query both arrive in onReqNetFinished
 * and are told apart by the handle type sent with each request.
 */
package com.evlavo.fund.user.transaction.carddetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModelObserver;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.enums.RiskLevel2.AuthStatus;
import com.evlavo.fund.base.enums.RiskLevel2.PaySignStatus;
import com.evlavo.fund.base.enums.mapper.PaySignMapper;
import com.evlavo.fund.base.frag.AbsFragMger;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.callback.ReqFinishedCallback;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.bind.BindUtils;
import com.evlavo.fund.user.bind.cmb.CmbCallbackBus;
import com.evlavo.fund.user.entity.CardArgs;
import com.evlavo.fund.user.entity.CardAuthState;
import com.evlavo.fund.user.entity.CardLimit;
import com.evlavo.fund.user.entity.ChangeCardFlag;
import com.evlavo.fund.user.entity.CityCityDto;
import com.evlavo.fund.user.entity.CityProvDto;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.fund.user.transaction.bankbind.FragCitySlt;
import com.evlavo.fund.user.widget.NoScrollListView;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.hbpay.PayDialog;
import com.evlavo.hbpay.PayContract;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import java.io.Serializable;
import java.util.List;

/**
 * <P>类描述：银行卡详情<br></P>
 *
 */
public class FragCardDetail extends AbsHbFrag implements IReqNetFinished {
    /**
     * Request codes used by the launch calls below and matched again in onActivityResult, where
     * pay signing, authentication and quota upgrade share one branch.
     */
    public static final int REQUEST_MODIFY_MOBILE = 10;
    public static final int REQUEST_EXCHANGE = 40;
    private static final int REQUEST_PAY_SIGN = 33;
    private static final int REQUEST_AUTH = 34;
    private static final int REQUEST_UPGRADE_QUOTA = 35;
    /**
     * Handle types passed with requests whose callback is this fragment, so onReqNetFinished can
     * tell an unbind reply (1) from an auth-state reply (2).
     */
    private static final int TYPE_UNBIND = 1;
    private static final int TYPE_QUERY_AUTH = 2;
    /**
     * Matched by substring in isMunicipality; showBranch drops the province part of the branch
     * text when the province contains one of these names.
     */
    public static final String[] MUNICIPALITIES = new String[]{"北京", "天津", "上海", "重庆"};
    /**
     * The card on screen; swapped for a fresher copy after sub-page results and reloads, and
     * changed in place by the auth query and the city choice.
     */
    private CustCard card;
    /**
     * Kept from unbindCard so the unbind reply can mark a wrong password on the open dialog or
     * close it.
     */
    private PayDialog mPwdDialog;
    @BindView(R.id.iv_bankcard_icon)
    ImageView TvBankCard;
    @BindView(R.id.tv_bankcard_name)
    TextView TvBankCardName;
    @BindView(R.id.tv_bankcard_no)
    TextView TvBankCardNo;
    @BindView(R.id.iv_bankcard_status)
    TextView TvVerifyStatus;
    @BindView(R.id.list_tips)
    NoScrollListView listTips;
    @BindView(R.id.lay_modify_mobile)
    LinearLayout mLayModifyMobilel;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_branch)
    TextView mTvBranch;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private boolean mStatusFlag;
    /**
     * Set only by a successful reply to the query in initArgs and null until then; the manage
     * dialog offers a card change only when its changeCardFlag is "1".
     */
    private ChangeCardFlag mChangeCardFlag;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.tv_upgrade_quota)
    TextView tvUpgradeQuota;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_card_detail;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // The card argument is required: bindCard and the query below read it with no null check.
        card = bundle.getParcelable("IT_ENTITY");
        mStatusFlag = bundle.getBoolean("IT_STATUS", false);
        bindCard(card);

        // Loading is shown before the change-card query; the observer below calls
        // showLoadingDialog(null, 0) on every reply, as the other reply handlers here do first.
        showLoadingMsg(getString(R.string.loading_1), true, false);

        // 查询是否支持更换银行卡
        LiveData<ReqResult<ReqNetOpt>> liveData = AccountApi.queryChangeCardFlag(
                RouterManager.getInstance().getProvider(IUserProvider.class).getHboneNo(), card.getCustBankId());
        liveData.observe(this, new Observer<ReqResult<ReqNetOpt>>() {
            @Override
            public void onChanged(ReqResult<ReqNetOpt> result) {
                showLoadingDialog(null, 0);
                // A failed or unexpected reply leaves mChangeCardFlag null, which hides the change
                // option rather than reporting an error.
                if (null != result && result.isSuccess() && result.mData instanceof ChangeCardFlag) {
                    mChangeCardFlag = (ChangeCardFlag)result.mData;
                }
            }
        });


        ClearViewModel clearViewModel = ViewModels.get(this, ClearViewModel.class);
        // Each value from the callback bus is taken as a full card account number; the customer's
        // cards are fetched again and the one with the same full account replaces the shown card.
        CmbCallbackBus.getResultSubject().subscribe(new ViewModelObserver(clearViewModel) {
            @Override
            public void onNext(Object obj) {
                // A value that is not a String would throw ClassCastException here.
                String cardAcc = (String)obj;
                AccountApi.queryCustBankCards(UserCache.getCurrentUser().getHboneNo(), 0,
                        new IReqNetFinished() {
                            @Override
                            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                                if (null != result && result.isSuccess() && result.mData != null) {
                                    CustCards cards = (CustCards)result.mData;
                                    for (CustCard card : cards.getCustCards()) {
                                        if (FragCardDetail.this.card == null) {continue;}
                                        // Cards are matched on the full account number, not on the
                                        // customer bank id the other reload paths use.
                                        if (StringUtils.isEqual(card.getBankAcctFull(),
                                                FragCardDetail.this.card.getBankAcctFull())) {
                                            FragCardDetail.this.card = card;
                                            bindCard(card);
                                        }
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                // Errors from the bus are only printed; the shown card stays as it was.
                e.printStackTrace();
            }
        });

    }


    /**
     * Draws the header, the auth badge, the mobile tail, the branch, the submit and quota buttons
     * and the limit list. The header reads the argument while the rest reads the card field, so
     * every caller sets the field first and passes that same card.
     */
    private void bindCard(CustCard card) {
        TvBankCardName.setText(card.getBankName());

        TvBankCardNo.setText(CardLimitUtils.maskCardNo(card.getBankAcctFull()));
        ImageLoader.display(ServiceLocator.getTransactionService().getBankLogoUrl(card.getBankCode()), TvBankCard);

        AuthStatus authStatus = PaySignMapper.parse(RiskLevel2.AuthStatus.values(),
                card.getAcctIdentifyStat());
        // An authenticated card hides the badge but keeps its space; awaiting authentication gets
        // a yellow badge and any other status a red one, each labelled with the status text.
        if (authStatus == AuthStatus.Auth_Success) {
            TvVerifyStatus.setVisibility(View.INVISIBLE);
        } else {
            if (authStatus == AuthStatus.Auth_Await) {
                TvVerifyStatus.setBackgroundResource(R.drawable.xml_card_mgr_yellow_bg);
            } else {
                TvVerifyStatus.setBackgroundResource(R.drawable.xml_card_mgr_red_bg);
            }
            TvVerifyStatus.setText(authStatus.getDescribe());
            TvVerifyStatus.setVisibility(View.VISIBLE);
        }

        showMobileTail(this.card.getMobileBank());
        showBranch(this.card.getProvName(), this.card.getCityName());

        // The submit button is only ever made visible here, so once shown it stays visible through
        // later redraws.
        if (AuthStatus.Auth_Success != PaySignMapper.parse(RiskLevel2.AuthStatus.values(),
                this.card.getAcctIdentifyStat())) {
            mTvSubmit.setVisibility(View.VISIBLE);
        }

        // Only the exact value "1" shows the quota button; null or any other value hides it, and
        // onActivityResult sets "0" after an upgrade to hide it.
        if (this.card != null && "1".equals(this.card.getQuotaIncreaseFlag())) {
            ViewUtils.setVisibility(tvUpgradeQuota, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(tvUpgradeQuota, View.GONE);
        }

        // A locked card hides the mobile row, and nothing in this class shows it again.
        if (this.card.isLock()) {
            mLayModifyMobilel.setVisibility(View.GONE);
        }


        List<CardLimit> prodQuotaList = this.card.getProdQuotaList();
        // The limit list and its divider show only when there is at least one limit entry.
        setLimitTipsVisible(prodQuotaList != null && !prodQuotaList.isEmpty());
        CardLimitUtils.showLimits(listTips, prodQuotaList, true);
    }


    /**
     * True when the text contains any of the four names, so a name with a suffix such as 上海市 still
     * matches; null or empty text gives false.
     */
    public static boolean isMunicipality(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < MUNICIPALITIES.length; i++) {
            if (str.contains(MUNICIPALITIES[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a prefix and the last four characters, e.g. 13800001234 gives 1234; null, empty or
     * numbers of four characters or fewer leave the current text as it was.
     */
    private void showMobileTail(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() <= 4) {
            return;
        }

        mTvMobile.setText("尾号 " + mobile.substring(mobile.length() - 4));
    }

    /**
     * Builds "province，city" with a full-width comma. Province only: the trailing comma is added
     * and then deleted, giving just the province. City only: just the city. Neither: empty text,
     * passed to FormatUtils.formatText with "--" as the fallback.
     */
    private void showBranch(String provName, String cityName) {
        StringBuffer bufferText = new StringBuffer();
        if (!StringUtils.isEmpty(provName)) {
            bufferText.append(provName);
        }
        if (bufferText.length() > 0) {
            bufferText.append('，');
        }

        if (!StringUtils.isEmpty(cityName)) {
            bufferText.append(cityName);
        } else if (bufferText.length() > 0) {
            bufferText.deleteCharAt(bufferText.length() - 1);
        }
        // For a municipality everything up to and including the comma is removed, e.g. 上海市，上海市
        // becomes 上海市; with no comma indexOf gives -1, indexFlag is 0 and nothing is deleted.
        if (isMunicipality(provName)) {
            int indexFlag = bufferText.indexOf("，") + 1;
            if (indexFlag != 0) {
                bufferText.delete(0, indexFlag);
            }
        }
        mTvBranch.setText(FormatUtils.formatText(bufferText.toString(), 0, "--"));
    }

    /**
     * Inflates the card menu, labels the first item's action view with the manage text and opens
     * the manage dialog on its click. The action view is cast to TextView, so the menu layout must
     * give its first item one; an empty menu returns before that.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_card_mgr, menu);
        super.onCreateOptionsMenu(menu, inflater);
        if (menu.size() <= 0) {
            return;
        }
        ((TextView)menu.getItem(0).getActionView()).setText("管理");
        menu.getItem(0).getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showManageDialog();
            }
        });
    }

    private void showManageDialog() {
        if (getContext() == null) {return;}

        // Pay signing is offered only while the card is not yet signed.
        boolean enablePaySign = !isPaySigned();

        boolean enableExchangeCard = mChangeCardFlag != null && StringUtils.isEqual("1", mChangeCardFlag
                .changeCardFlag);
        // 1: 解绑, 2: 更换银行卡, 4: 支付签约
        int flags = 1;
        // Unbind (1) is always in the mask; e.g. a signed card with change flag "1" gives 1|2 = 3,
        // and an unsigned card with no flag reply gives 1|4 = 5.
        if (enableExchangeCard) {
            flags |= 2;
        }
        if (enablePaySign) {
            flags |= 4;
        }

        CardManageDialog cardMgrDlg = new CardManageDialog(getContext(), flags, new Consumer<Integer>() {
            @Override
            public void accept(Integer item) {
                // The dialog hands back the picked bit value; any other value is logged as a
                // cancel.
                if (1 == item) {
                    AppLog.logTagged("FragCardDetail", "picked from dialog unbind");
                    unbindCard();
                } else if (4 == item) {
                    AppLog.logTagged("FragCardDetail", "picked from dialog pay sign");
                    startPaySignVerify();
                } else if (2 == item) {
                    AppLog.logTagged("FragCardDetail", "picked from dialog exchange");
                    exchangeCard();
                } else {
                    AppLog.logTagged("FragCardDetail", "dialog cancelled");
                }
            }
        });
        cardMgrDlg.show();
    }

    /**
     * True only when a card is held and its pay-sign field parses to SS_SUCCESS; a null card
     * counts as not signed.
     */
    private boolean isPaySigned() {
        return card != null && PaySignStatus.SS_SUCCESS == PaySignMapper.parse(PaySignStatus.values(),
                card.getPaySign());
    }

    /**
     * 更换银行卡
     */
    private void exchangeCard() {
        // An unsigned card goes to pay signing instead, and a successful sign does not resume the
        // change, so the user starts it again.
        if (!isPaySigned()) {
            startPaySignVerify();
            return;
        }
        // Flag 512 with mode 11 opens the account activation page (as Navigator does for
        // needActivation), so only an account that waits for activation goes there and leaves
        // here; every other user runs the server validation below.
        if (RouterManager.getInstance().getProvider(IUserProvider.class).needActivation()) {
            LoginNavigator.startFrag(this, BundleBuilder.build("", new Object[0]), 11, 0, 512);
            return;
        }

        showLoadingMsg(getString(R.string.loading), true, false);
        // 校验更换银行卡操作
        LiveData<ReqResult<ReqNetOpt>> liveData = AccountApi.validateChangeCard
                (RouterManager.getInstance().getProvider(IUserProvider.class).getHboneNo(), card.getCustBankId());
        liveData.observe(this, new Observer<ReqResult<ReqNetOpt>>() {
            @Override
            public void onChanged(ReqResult<ReqNetOpt> result) {
                showLoadingDialog(null, 0);
                // Success opens the change page. An error with a message shows the
                // customer-service dialog when the header content code is A045 and a plain message
                // dialog otherwise; an error without a message goes to HandleErrorMgr, and a null
                // result shows a toast.
                if (null != result && result.isSuccess()) {
                    // 校验通过
                    AppLog.logInfo("FragCardDetail", "change card option valid.");
                    openExchangeWeb();
                } else if (null != result && result.mErr != null &&
                        !StringUtils.isEmpty(result.mErr.getMessage())) {
                    Serializable serializable = result.mErr.getExtras();
                    if (serializable instanceof HeaderInfo && StringUtils.isEqual
                            ("A045", ((HeaderInfo)serializable).getContentCode())) {
                        showServiceDialog(result.mErr.getMessage());
                    } else {
                        showMessageDialog(result.mErr.getMessage());
                    }
                } else if (null != result && result.mErr != null) {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                } else {
                    AppLog.showToast("未知错误");
                }
            }
        });
    }

    private void showServiceDialog(String message) {
        DialogManager dialogManager = new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int builderId, int button) {
                // Button 1 opens the dialer with the service number filled in; ACTION_DIAL does
                // not place the call itself.
                if (button == 1) {
                    Uri uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(false));
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                }
            }
        });
        DialogManager.Builder builder = new DialogManager.Builder("联系客服", "",
                "取消", "温馨提醒", message).setCancelable(true)
                .setCanceledOnTouchOutside(true);
        dialogManager.showDialog(getContext(), builder, 0);
    }

    private void showMessageDialog(String message) {
        // A single-button acknowledgement dialog with no click listener; the user can also dismiss
        // it by back or by touching outside.
        DialogManager dialogManager = new DialogManager();
        dialogManager.showDialog(getContext(), new DialogManager.Builder("", "我知道了", "",
                "温馨提醒", message).setCancelable(true)
                .setCanceledOnTouchOutside(true), 0);
    }

    private void openExchangeWeb() {
        String custBankId = card.getCustBankId();
        // The page address is the configured EXCHANGE_CHRD_INDEX entry with the customer bank id
        // appended, e.g. base + "?custBankId=123"; its result returns under REQUEST_EXCHANGE,
        // which reloads the card.
        String url = ParserUriZipResource.getUrlWithKey("EXCHANGE_CHRD_INDEX") +
                "?custBankId=" + custBankId;

        Bundle args = BundleBuilder.build
                ("", "IT_URL", url);
        RouterHelper.launchFrag(this, "/web/FragWebView", args,
                REQUEST_EXCHANGE);
    }

    private void startPaySignVerify() {
        // Bind arguments of type 3 with mode 4; the quota upgrade uses the same route with type 4,
        // and the auth flow in onXmlBtClick uses type 2 with mode 3.
        Bundle args = BindUtils.createBindArgs(3, card);
        LoginNavigator.startFrag(this, args, 4,
                REQUEST_PAY_SIGN, 1026);
    }

    private void startUpgradeQuota() {
        Bundle args = BindUtils.createBindArgs(4, card);
        LoginNavigator.startFrag(this, args, 4,
                REQUEST_UPGRADE_QUOTA, 1026);
    }

    /**
     * Copies the bank, account and current province and city into CardArgs for the city picker
     * opened from the branch row.
     */
    private CardArgs buildCardArgs() {
        CardArgs args = new CardArgs(card.getBankCode(), card.getBankAcct(), card.getBankName(), card
                .getCustBankId());
        args.setCityCode(card.getCityCode());
        args.setCityName(card.getCityName());
        args.setProvinceCode(card.getProvCode());
        args.setProvinceName(card.getProvName());
        return args;
    }

    private void setLimitTipsVisible(boolean visible) {
        AppLog.logTagged("CardAmountLimit", "limit tips visible: " + visible);
        // The list and its divider are toggled together so no divider is left over an empty list.
        listTips.setVisibility(visible ? View.VISIBLE : View.GONE);
        vDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Without an activity the click is dropped and super is not called; every other path ends
        // by returning what super returns.
        if (getActivity() == null) {
            return false;
        }
        int viewId = v.getId();
        if (viewId == R.id.tv_submit) {
            // A failed auth means the card is locked: the dialog is shown with builder id 1, which
            // is why the listener checks builderId 1 before button 3 dials the service number.
            if (PaySignMapper.parse(RiskLevel2.AuthStatus.values(), card.getAcctIdentifyStat())
                    == AuthStatus.Auth_Fail) {
                DialogManager dialogManager = new DialogManager(new DialogManager
                        .OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int builderId, int button) {
                        if (builderId == 1 && button == 3) {
                            Uri uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(false));
                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                            startActivity(intent);
                        }
                    }
                });
                DialogManager.Builder builder = new DialogManager.Builder("取消", "拨打",
                        "银行卡已锁定", "由于失败次数过多，您的银行卡已被锁定，请联系示例客服解锁"
                        + PhoneNumbers.getServerPhone(false));
                dialogManager.showDialog(getContext(), builder, 1);
            } else if (!BindUtils.isAuthSuccess(card.getAcctIdentifyStat())) {
                Bundle args = BindUtils.createBindArgs(2, card);
                LoginNavigator.startFrag(this, args, 3,
                        REQUEST_AUTH, 1026);
            } else {
                showTips("这张卡有效耶", false);
            }
        } else if (viewId == R.id.lay_branch) {
            Bundle args = BundleBuilder.build("选择开户城市", "IT_ENTITY", buildCardArgs(),
                    "IT_TYPE", true);
            AbsFragMger.TransactionParams params = new AbsFragMger.TransactionParams(FragCitySlt
                    .class.getName(), args, 5);
            // The city picker is hosted by casting the activity to AtyEmpty, so the branch row
            // works only inside that activity.
            params.setTarget(this, 0);
            ((AtyEmpty)getActivity()).showFragment(params);
        } else if (viewId == R.id.tv_upgrade_quota) {
            startUpgradeQuota();
        } else if (viewId == R.id.lay_modify_mobile) {
            // The mobile update page receives the whole card; its new number comes back under
            // REQUEST_MODIFY_MOBILE.
            Bundle args = BundleBuilder.build("更新银行预留手机号", new Object[0]);
            args.putParcelable("IT_ENTITY", card);
            RouterHelper.launchFrag(this, "/user/FragModifyBankMobileStep1", args,
                    REQUEST_MODIFY_MOBILE);
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        showLoadingDialog(null, 0);
        // Replies arriving after the activity has gone or is finishing are ignored, though the
        // loading call above still runs.
        if (getActivity() == null || getActivity().isFinishing()) { return; }
        int handleType = result.mReqOpt.getHandleType();
        if (result.isSuccess()) {
            if (handleType == TYPE_UNBIND) {
                dismissPwdDialog();
                showTips("注销成功", false);
                ReqOpt opt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(),
                        7);
                FundApp.getApp().getGlobalServiceMger().request(opt, null);
                getActivity().finish();
            } else if (handleType == TYPE_QUERY_AUTH) {
                CardAuthState authState = (CardAuthState)result.mData;
                String bankAcctVrfyStat = authState == null ? null : authState.getBankAcctVrfyStat
                        ();
                String acctIdentifyStat = authState == null ? null : authState
                        .getAcctIdentifyStat();
                boolean checkChange = false;
                // Empty fields keep the card's earlier status, so a partial reply only updates
                // what it carries.
                if (!StringUtils.isEmpty(bankAcctVrfyStat)) {
                    card.setBankAcctVrfyStat(bankAcctVrfyStat);
                    checkChange = true;
                }
                if (!StringUtils.isEmpty(acctIdentifyStat)) {
                    card.setAcctIdentifyStat(acctIdentifyStat);
                    checkChange = true;
                }

                if (checkChange) {
                    bindCard(card);
                    if (AuthStatus.Auth_Success != PaySignMapper.parse(RiskLevel2.AuthStatus.values(),
                            card.getAcctIdentifyStat())) {
                        mTvSubmit.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            if (handleType == TYPE_UNBIND) {
                if (HandleErrorMgr.checkCodeIsPwdError(result) && mPwdDialog != null) {
                    mPwdDialog.showPwdError(true);
                } else {
                    dismissPwdDialog();
                    showUnbindFailedDialog();
                }
            } else {
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
        }
    }

    private void unbindCard() {
        // Shows a password-only pay dialog; the entered password is sent with the card's customer
        // bank id and account under TYPE_UNBIND, and its reply comes to onReqNetFinished.
        PayDialog.PayDialogBuilder cb = new PayDialog.PayDialogBuilder(this);
        cb.setMode(PayContract.PayMode.MODE_ONLY_PWD_VIEW)
            .setPasswordListener(new PayContract.PasswordListener() {
                @Override
                public void onPwdCallback(String pwdText, Object data, int showType) {
                    // The dialog field is set only after show returns, hence the null check before
                    // switching it to a progress state.
                    if (mPwdDialog != null) {
                        mPwdDialog.showProgress(true);
                        mPwdDialog.setProgressText("正在注销...");
                    }
                    AccountApi.unbindCard(UserCache.getCurrentUser().getHboneNo(), card
                            .getCustBankId(), card.getBankAcct(), pwdText, TYPE_UNBIND, FragCardDetail
                            .this);
                    ViewUtils.showSoftInput(getActivity().getCurrentFocus(), false);
                }
            })
            .setLauncherListener(new PayContract.LauncherListener() {
                @Override
                public void onLauncher() {
                    // The dialog's launcher entry opens the password reset page.
                    startResetPwd();
                }
            })
            .show();

        mPwdDialog = cb.getDialog();
    }

    private void startResetPwd() {
        Bundle args = BundleBuilder.build("重置交易密码", new Object[0]);
        // The reset page result uses request code 32, which onActivityResult does not match, so it
        // falls through to super.
        args.putParcelable("IT_ENTITY", new ModifyReq(2));
        RouterHelper.launchFrag(this, "/user/FragPwdModify", args,
                32);
    }


    private void dismissPwdDialog() {
        // Dismissing only a showing dialog lets this be called whether or not the dialog is still
        // open.
        if (mPwdDialog != null && mPwdDialog.isShowing()) {
            mPwdDialog.dismiss();
        }
    }

    private void showUnbindFailedDialog() {
        FragUnbindCardFailedDialog dialog = FragUnbindCardFailedDialog.newInstance();
        dialog.show(getFragmentManager(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pay signing, authentication and quota upgrade share this branch, and it always returns
        // without calling super.
        if (requestCode == REQUEST_PAY_SIGN ||
                requestCode == REQUEST_AUTH ||
                requestCode == REQUEST_UPGRADE_QUOTA) {
            if (resultCode == Activity.RESULT_OK) {
                // The update event is posted before the null card check, so listeners hear of the
                // change even when no card is held.
                EventBus.getInstance().with("BUS_KEY_UPDATE_BANK_CARD").postValue(true);
                if (card == null) { return;}
                // When no card with the same customer bank id is found, the old card is kept and
                // redrawn without the local status updates below.
                CustCard newCard = BindUtils.findCustCard(card.getCustBankId());
                if (null != newCard) {
                    card = newCard;
                    // 升级额度成功后，将升级额度按钮隐去
                    if (requestCode == REQUEST_UPGRADE_QUOTA) {
                        card.setQuotaIncreaseFlag("0");
                    } else if (requestCode == REQUEST_AUTH) {
                        // 认证完成后更新本地认证状态
                        card.setAcctIdentifyStat("4");
                    }
                }
                bindCard(card);
                // The updated card is put into the returned intent and set as this activity's
                // result so the caller receives it.
                data.putExtra("IT_ENTITY", card);
                getActivity().setResult(Activity.RESULT_OK, data);
            } else if (requestCode == REQUEST_AUTH) {
                // Any result other than OK from authentication asks the server for the current
                // auth state, which returns through onReqNetFinished as TYPE_QUERY_AUTH.
                AccountApi.queryBankCardAuthState(UserCache.getCurrentUser().getHboneNo(),
                        card.getBankAcct(), card.getCustBankId(), "0", TYPE_QUERY_AUTH, this);
            }
            return;
        } else if (requestCode == REQUEST_MODIFY_MOBILE && resultCode == Activity.RESULT_OK) {
            // The new number from the update page goes through the same four-character tail
            // formatting.
            showMobileTail(data.getStringExtra("IT_VALUE_1"));
            showTips("更新成功", false);
            return;
        } else if (requestCode == REQUEST_EXCHANGE && getActivity() != null) {
            reloadCardAfterResult();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only the picked side reaches showBranch, so picking a province alone shows just that
     * province. The picked codes and names are then copied onto the card, and the same global
     * refresh used after unbinding is requested.
     */
    public void onCitySelected(CityProvDto prov, CityCityDto city) {
        String provStr = prov == null ? null : prov.getProvName();
        String cityStr = city == null ? null : city.getCityName();

        // 两者有一个不为空才更新显示
        if (prov != null || city != null) {
            showBranch(provStr, cityStr);
        }

        if (prov != null) {
            card.setProvCode(prov.getProvCode());
            card.setProvName(prov.getProvName());
        }
        if (city != null) {
            card.setCityCode(city.getCityCode());
            card.setCityName(city.getCityName());
        }

        ReqOpt opt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(),
                7);
        FundApp.getApp().getGlobalServiceMger().request(opt, null);
    }

    /**
     * Asks the global service for the refresh for the current user and, when it finishes, swaps in
     * the card with the same customer bank id and redraws.
     */
    private void reloadCardAfterResult() {
        ReqOpt opt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(),
                7);
        FundApp.getApp().getGlobalServiceMger().request(opt, new ReqFinishedCallback() {
            @Override
            public void onRepFinished(ReqResult<ReqOpt> rep) {
                // A reply after the fragment lost its activity or was detached is dropped so no
                // views are touched.
                if (getActivity() == null || isDetached()) { return; }

                CustCard newCard = BindUtils.findCustCard(card.getCustBankId());
                // If no card matches, the old card stays on screen unchanged.
                if (newCard != null) {
                    card = newCard;
                    bindCard(card);
                }
            }
        });
    }
}

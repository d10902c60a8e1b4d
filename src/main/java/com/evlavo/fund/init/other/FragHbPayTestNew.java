/*
 * Drives a screen of step buttons, each of which opens the shared payment dialog in a different
 * mode, using the logged-in user's cached cards. initData builds the card lists and the starting
 * selection once. onXmlBtClick maps each button to a show method, which configures a fresh
 * PayDialogBuilder, shows it and keeps the resulting dialog in payDialog. The listeners then act
 * on that shared dialog and on selectedCard: password entry waits three seconds and then randomly
 * dismisses the dialog or marks the payment failed, and card taps update the selection and the
 * adapter highlight. The saving-card flow also toggles an agreement row whose link opens the
 * authorization page.
 */
package com.evlavo.fund.init.other;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.component.ClickSpan;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.group.sell.CustCardAdapter;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.plan.PiggyCardAdapter;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.bind.BindUtils;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.fund.user.setting.FragPwdModify;
import com.evlavo.fund.user.setting.BankChoiceAdapter;
import com.evlavo.fund.user.transaction.bankauth.FragAuthPaysign;
import com.evlavo.hbpay.PayContract.CardType;
import com.evlavo.hbpay.PayContract.LauncherListener;
import com.evlavo.hbpay.PayContract.NavigationType;
import com.evlavo.hbpay.PayContract.OnCardSelectListener;
import com.evlavo.hbpay.PayContract.OnCompleteListener;
import com.evlavo.hbpay.PayContract.PasswordListener;
import com.evlavo.hbpay.PayContract.PayMode;
import com.evlavo.hbpay.PayContract.ViewSlot;
import com.evlavo.hbpay.PayDialog;

import html5.entity.BankMobileInfo;
import html5.net.Html5Requests;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.LogUtils;

import evlavo.android.palmfund.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FragHbPayTestNew extends AbsHbFrag {

    /**
     * Replaced by every show method, so listeners always reach the most recently opened dialog.
     * payDialog is read from the builder only after show(); the listeners can rely on it because
     * they fire on later user actions.
     */
    private PayDialog.PayDialogBuilder payBuilder;
    private PayDialog payDialog;

    /**
     * Copy of the cached cards with an extra first entry added in initData; null when no user is
     * logged in.
     */
    private List<CustCard> custCards;
    /**
     * The cached card list itself, without the extra entry; it feeds the piggy adapter and the
     * default piggy card.
     */
    private List<CustCard> piggyCards;

    /**
     * Card the open dialog treats as chosen. It starts as the extra entry, is overwritten by most
     * card-select listeners, and carries over from one dialog to the next.
     */
    private CustCard selectedCard;
    /**
     * First real card, or null; the piggy flow switches to it on confirm.
     */
    private CustCard defaultPiggyCard;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hb_pay_test;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle bundle) {

        // Without a login the lists and selection stay null, so dialogs opened afterwards get null
        // data and showPiggyDateDialog returns at once.
        if (UserCache.getCurrentUser().isLogined()) {
            // Copying into a new ArrayList keeps the insertion below out of the cached list that
            // piggyCards still refers to.
            custCards = new ArrayList<>(UserCache.getCards().getCustCards());
            piggyCards = UserCache.getCards().getCustCards();
            // Extra card placed at index 0; its "000" argument is the same literal that the piggy
            // dialog's onComplete compares getBankCode against to tell it apart from real cards.
            CustCard pigCard = new CustCard("1234", "000", "", "", "储蓄罐", "");
            pigCard.setCustBankId("1001");
            custCards.add(0, pigCard);
            // Starts the selection on the extra entry, so the first dialog shows it as chosen.
            selectedCard = custCards.get(0);
            // The piggy list holds only the real cards, so a user without cards has no default.
            defaultPiggyCard = piggyCards == null || piggyCards.isEmpty() ? null : piggyCards.get(0);
        } else {
            showMessage("请先登录",false);
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Each step button opens one dialog variant. Steps 6 and 9 share showSavingCardDialog and
        // steps 7 and 10 share showPiggyDateDialog; each pair differs only in the extra layout
        // passed, which is 0 for the first of the pair.
        switch (v.getId()) {
            case R.id.tv_step_1:
                showAddCardDialog();
                break;
            case R.id.tv_step_2://带储蓄罐
                showPiggyCardDialog();
                break;
            case R.id.tv_step_3://安全支付验证
                showSafePayDialog();
                break;
            case R.id.tv_step_4:
                showNoPiggyCardDialog();
                break;
            case R.id.tv_step_5:
                showSafeVerifyDialog();
                break;
            case R.id.tv_step_6:
                showSavingCardDialog(0);
                break;
            case R.id.tv_step_7:
                showPiggyDateDialog(0);
                break;
            case R.id.tv_step_8:
                showPwdOnlyDialog();
                break;
            case R.id.tv_step_9:
                showSavingCardDialog(R.layout.hb_pay_sub_mode_bottom_layout);
                break;
            case R.id.tv_step_10:
                showPiggyDateDialog(R.layout.hb_pay_sub_mode_head_layout);
                break;
        }
        // The parent's result is returned whichever branch ran, so ids not matched here still
        // reach its handling.
        return super.onXmlBtClick(v);
    }

    private void showAddCardDialog() {
        //添加卡片
        payBuilder = new PayDialog.PayDialogBuilder(this);
        // No-card mode: a footer layout from the payment library takes the place of a card list,
        // and confirm only logs and dismisses.
        payBuilder.setTitle("请添加择银行卡").setConfirmText("添加一张银行卡")
                .setMode(PayMode.MODE_NO_CARD_VIEW)
                .setExtraView(ViewSlot.FOOTER_VIEW, 0, com.evlavo.hbpay.R.layout.lib_lay_pay_no_card_layout)
                .setOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        LogUtils.debug("添加bank");
                        payDialog.dismiss();
                    }
                })
                .show();
        payDialog = payBuilder.getDialog();
    }

    private void showPiggyCardDialog() {
        // Two adapters over different lists: the bank list includes the extra entry and the piggy
        // list holds only real cards, and each highlights its own starting card.
        BankChoiceAdapter bankAdapter = new BankChoiceAdapter(getActivity(), custCards, selectedCard);
        final BankChoiceAdapter piggyAdapter = new BankChoiceAdapter(getActivity(), piggyCards, defaultPiggyCard);
        payBuilder = new PayDialog.PayDialogBuilder(this);
        payBuilder.setTitle("请选择银行卡").setPiggyTitle("储蓄罐活期").setBankAdapter(bankAdapter).setPiggyAdapter(piggyAdapter)
                .setAccountCard(defaultPiggyCard, 0)
                .setConfirmText("下一步")
                .setIcon(R.drawable.icon_cplan_money, true, false)
                .setExtraView(ViewSlot.HEADER_VIEW, R.layout.hb_pay_sub_mode_head_layout, 0)
                .setExtraView(ViewSlot.FOOTER_VIEW, 0, R.layout.hb_pay_sub_mode_bottom_layout)
                .setPiggyExtraView(ViewSlot.HEADER_VIEW, R.layout.hb_pay_sub_mode_head_layout, 0)
                .setMode(PayMode.MODE_PAY_WITH_PIGGY_CARD_VIEW)
                .setPasswordListener(new PasswordListener() {
                    @Override
                    public void onPwdCallback(String type, Object pwd, int position) {
                        // Shows progress, then after 3000 ms a nextInt(2) draw either dismisses
                        // the dialog (result 1) or marks the payment failed (result 0). The same
                        // pattern recurs in every password listener below.
                        payDialog.showProgress(true);
                        GlobalApp.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (new Random().nextInt(2) == 1) {
                                    payDialog.dismiss();
                                } else {
                                    payDialog.setPayFailed(true);
                                }
                            }
                        }, 3000);
                    }
                })
                .setLauncherListener(new LauncherListener() {
                    @Override
                    public void onLauncher() {
                        // The launcher hook opens the reset-password page.
                        openResetPwd();
                    }
                })
                .setOnCardSelectListener(new OnCardSelectListener() {
                    @Override
                    public void onCardSelect(CardType cardType, Object entity, int position) {
                        // The chosen entity becomes the shared selection. Only the adapter of the
                        // tapped list moves its highlight, so the other list keeps its previous
                        // one.
                        selectedCard = (CustCard) entity;
                        if (cardType == CardType.BANK) {
                            bankAdapter.setSelectedCard(selectedCard);
                        } else {
                            piggyAdapter.setSelectedCard(selectedCard);
                        }
                    }
                })
                .setOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        // With the "000" entry selected, confirm shows progress and switches the
                        // account card to the default piggy card. Any other card goes straight to
                        // the password step.
                        if (selectedCard.getBankCode().equals("000")) {//储蓄罐状态
                            payDialog.showProgress(true);
                            selectedCard = defaultPiggyCard;
                            payBuilder.setAccountCard(selectedCard, 0);
                        } else {
                            payDialog.showPwdStep();
                        }
                    }
                })
                .show();
        payDialog = payBuilder.getDialog();

    }

    private void openResetPwd() {
        // Opens FragPwdModify inside AtyEmpty for a result under request code 32, carrying
        // ModifyReq(2) under IT_ENTITY; the paysign page in bindAgreementText uses the same code.
        Bundle bd = ActivityLauncher.buildArgs("重置交易密码");
        bd.putParcelable("IT_ENTITY", new ModifyReq(2));
        ActivityLauncher.startForResult(FragHbPayTestNew.this, AtyEmpty.class, FragPwdModify.class.getName(),
                bd, 32);
    }

    /**
     * 查询银行预留手机信息
     */
    private void queryBankMobileInfo(String hbOneNo, String bankId) {
        // The response picks the next dialog step and acts on whichever payDialog is current when
        // it arrives.
        Html5Requests.verifyBankMobile(hbOneNo, bankId, 1, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> d) {
                if (d.isSuccess()) {
                    BankMobileInfo bfm = (BankMobileInfo) d.mData;
                    // Calling equals on the literal makes a null flag count as not opened instead
                    // of throwing.
                    boolean isOpenViewMobile = "1".equals(bfm.getVerifybankMobile());//是否开通
                    // Both conditions are needed for the mobile verification step. For example,
                    // flag "1" with an empty number, or flag "0" with a number, both fall back to
                    // password-only mode.
                    if (isOpenViewMobile && !StringUtils.isEmpty(bfm.getMobileBank())) {//开通并有预留手机号
                        payDialog.setMobile(bfm.getMobileBank());
                        payDialog.showMobileStep();
                    } else {
                        payDialog.setMode(PayMode.MODE_ONLY_PWD_VIEW);
                        payDialog.showPwdStep();
                    }
                } else {
                    // On failure only a log line is written, and the dialog stays on its current
                    // step.
                    LogUtils.error(logTag, "请求出错");
                }
            }
        });
    }

    private void showSafePayDialog() {
        // Final so the card-select listener can move its highlight.
        final BankChoiceAdapter cardAdapter = new BankChoiceAdapter(getActivity(), custCards, selectedCard);
        payBuilder = new PayDialog.PayDialogBuilder(this);
        payBuilder.setTitle("请选择银行卡").setBankAdapter(cardAdapter)
                .setAccountCard(selectedCard, 0)
                .setConfirmText("下一步").setConfirmEnabled(true)
                .setMode(PayMode.MODE_PAY_SAFTY_WITH_CARD_VIEW)//安全支付银行卡
                .setPasswordListener(new PasswordListener() {
                    @Override
                    public void onPwdCallback(String type, Object pwd, int position) {
                        payDialog.showProgress(true);
                        GlobalApp.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (new Random().nextInt(2) == 1) {
                                    payDialog.dismiss();
                                } else {
                                    payDialog.setPayFailed(true);
                                }
                            }
                        }, 3000);
                    }
                })
                .setLauncherListener(new LauncherListener() {
                    @Override
                    public void onLauncher() {
                        openResetPwd();
                    }
                })
                .setOnCardSelectListener(new OnCardSelectListener() {
                    @Override
                    public void onCardSelect(CardType cardType, Object entity, int position) {
                        selectedCard = (CustCard) entity;
                        cardAdapter.setSelectedCard(selectedCard);
                    }
                })
                .setOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete() {//点击下一步
                        // Confirm does nothing without a selection. Otherwise the reserved-mobile
                        // lookup for the current user and card decides between the mobile and
                        // password steps.
                        if (selectedCard != null) {
                            queryBankMobileInfo(UserCache.getCurrentUser().getHboneNo(), selectedCard.getCustBankId());
                        }
                    }
                })
                .show();
        payDialog = payBuilder.getDialog();
    }

    private void showNoPiggyCardDialog() {
        // This adapter tracks selection by position, starting at 0, not by card.
        CustCardAdapter cardAdapter = new CustCardAdapter(getActivity(), custCards, 0);
        payBuilder = new PayDialog.PayDialogBuilder(FragHbPayTestNew.this);
        payBuilder.setTitle("选择银行卡").setBankAdapter(cardAdapter)
                .setAccountCard(selectedCard, 0)
                .setConfirmText("下一步")
                .setMode(PayMode.MODE_PAY_NO_PIGGY_CARD_VIEW)//不带储蓄罐
                .setPasswordListener(new PasswordListener() {
                    @Override
                    public void onPwdCallback(String type, Object pwd, int position) {
                        payDialog.showProgress(true);
                        GlobalApp.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (new Random().nextInt(2) == 1) {
                                    payDialog.dismiss();
                                } else {
                                    payDialog.setPayFailed(true);
                                }
                            }
                        }, 3000);
                    }
                })
                .setLauncherListener(new LauncherListener() {
                    @Override
                    public void onLauncher() {
                        openResetPwd();
                    }
                })
                .setOnCardSelectListener(new OnCardSelectListener() {
                    @Override
                    public void onCardSelect(CardType cardType, Object entity, int position) {
                        // Only the highlight moves; selectedCard keeps its value, and this dialog
                        // sets no completion listener.
                        cardAdapter.setSelectedPosition(position);
                    }
                })
                .show();
        payDialog = payBuilder.getDialog();
    }

    //安全验证
    private void showSafeVerifyDialog() {
        payBuilder = new PayDialog.PayDialogBuilder(this);
        // Fixed mobile number and BACK navigation with no card list; only the password listener is
        // wired.
        payBuilder.setTitle("安全验证").setMobile("13800000000")
                .setMode(PayMode.MODE_PAY_SAFTY_NO_CARD_VIEW)//不带银行卡
                .setNavigationType(NavigationType.BACK)
                .setPasswordListener(new PasswordListener() {
                    @Override
                    public void onPwdCallback(String type, Object pwd, int position) {
                        payDialog.showProgress(true);
                        GlobalApp.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (new Random().nextInt(2) == 1) {
                                    payDialog.dismiss();
                                } else {
                                    payDialog.setPayFailed(true);
                                }
                            }
                        }, 3000);
                    }
                })
                .show();

        payDialog = payBuilder.getDialog();
    }

    private void showPiggyDateDialog(int resId) {
        // The adapter needs the selection's bank id, so nothing opens while initData has found no
        // logged-in user.
        if (selectedCard == null) {
            return;
        }
        // This adapter marks the chosen card by custBankId, so onCardSelect hands it the new id
        // rather than the card.
        final PiggyCardAdapter planAdapter = new PiggyCardAdapter(getActivity(), custCards,
                selectedCard.getCustBankId(), "0", false, true);
        payBuilder = new PayDialog.PayDialogBuilder(this);
        // resId is 0 for step 7 and the head layout for step 10.
        payBuilder.setTitle("储蓄罐活期").setExtraView(ViewSlot.HEADER_VIEW, resId, 0)
                .setBankAdapter(planAdapter)
                .setAccountCard(selectedCard, 0)
                .setConfirmText("确定")
                .setIcon(R.drawable.icon_cplan_money, true, true)
                .setMode(PayMode.MODE_ONLY_CARD_VIEW)
                .setPasswordListener(new PasswordListener() {
                    @Override
                    public void onPwdCallback(String type, Object pwd, int position) {
                        payDialog.showProgress(true);
                        GlobalApp.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (new Random().nextInt(2) == 1) {
                                    payDialog.dismiss();
                                } else {
                                    payDialog.setPayFailed(true);
                                }
                            }
                        }, 3000);
                    }
                })
                .setLauncherListener(new LauncherListener() {
                    @Override
                    public void onLauncher() {
                        openResetPwd();
                    }
                })
                .setOnCardSelectListener(new OnCardSelectListener() {
                    @Override
                    public void onCardSelect(CardType cardType, Object entity, int position) {
                        selectedCard = (CustCard) entity;
                        planAdapter.setSelectedBankId(selectedCard.getCustBankId());
                    }
                })
                .show();
        payDialog = payBuilder.getDialog();
    }

    private void showPwdOnlyDialog() {
        payBuilder = new PayDialog.PayDialogBuilder(this);
        // Bare password mode: no title, cards or extra views, only the password listener.
        payBuilder.setMode(PayMode.MODE_ONLY_PWD_VIEW)
                .setPasswordListener(new PasswordListener() {
                    @Override
                    public void onPwdCallback(String type, Object pwd, int position) {
                        payDialog.showProgress(true);
                        GlobalApp.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (new Random().nextInt(2) == 1) {
                                    payDialog.dismiss();
                                } else {
                                    payDialog.setPayFailed(true);
                                }
                            }
                        }, 3000);
                    }
                })
                .show();

        payDialog = payBuilder.getDialog();
    }

    private void showSavingCardDialog(int footerResId) {
        // footerResId is 0 for step 6 and the bottom layout for step 9.
        final BankChoiceAdapter cardAdapter = new BankChoiceAdapter(getActivity(), custCards, selectedCard);
        payBuilder = new PayDialog.PayDialogBuilder(this);
        payBuilder.setTitle("请选择一张存钱银行卡").setExtraView(ViewSlot.FOOTER_VIEW, 0, footerResId)
                .setBankAdapter(cardAdapter)
                .setAccountCard(selectedCard, 0)
                .setConfirmText("确定")
                .setMode(PayMode.MODE_ONLY_CARD_VIEW)
                .setOnCardSelectListener(new OnCardSelectListener() {
                    @Override
                    public void onCardSelect(CardType cardType, Object entity, int position) {
                        selectedCard = (CustCard) entity;
                        cardAdapter.setSelectedCard(selectedCard);
                        // Each selection re-evaluates the agreement row for the new card.
                        refreshProtocolView();
                    }
                })
                .setOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete() {

                    }
                })
                .show();
        payDialog = payBuilder.getDialog();

        // Must come after payDialog is assigned, because refreshProtocolView returns early while
        // it is null.
        refreshProtocolView();
    }

    /**
     * Sets the agreement row and the confirm button from selectedCard. A card whose checkPaysign()
     * is true skips the row only when a fresh nextInt(2) draw is 1; with a draw of 0 it takes the
     * same path as an unsigned card. The draw happens on every call, so reselecting the same card
     * can change the outcome.
     */
    private void refreshProtocolView() {
        if (null == payDialog) {
            return;
        }
        // Returns quietly while the dialog has no content view.
        View root = payDialog.getContentView();
        if (null == root) {
            return;
        }
        View protocolLay = root.findViewById(R.id.lay_hb_pay_protocol);
        CheckBox protocolCb = (CheckBox) root.findViewById(R.id.cb_hb_pay_agree);
        TextView protocolTv = (TextView) root.findViewById(R.id.tv_hb_pay_protocol);
        int randomB = new Random().nextInt(2);
        if (selectedCard != null && selectedCard.checkPaysign() && randomB == 1) {
            ViewUtils.setVisibility(protocolLay, View.GONE);
            payDialog.setConfirmText("确定");
            payDialog.setConfirmEnabled(true);
        } else if (selectedCard != null) {
            ViewUtils.setVisibility(protocolLay, View.VISIBLE);
            // The box starts checked so confirm starts enabled. A listener left by an earlier
            // refresh may fire here, and it also enables confirm.
            protocolCb.setChecked(true);
            bindAgreementText(protocolCb, protocolTv);
            payDialog.setConfirmText("下一步");
            if (selectedCard != null) {
                payDialog.setConfirmEnabled(true);
            } else {
                payDialog.setConfirmEnabled(false);
            }
        } else {
            // No selection: the row is hidden and confirm is blocked.
            ViewUtils.setVisibility(protocolLay, View.GONE);
            payDialog.setConfirmEnabled(false);
        }
    }

    private void bindAgreementText(CheckBox protocolCb, TextView protocolTv) {
        // The whole title is one clickable span. The click reads selectedCard when tapped, so it
        // uses whichever card is current then.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString content = new SpannableString("《银行自动转账授权书》");
        content.setSpan(new ClickSpan().setClickListener(new ClickSpan.ClickListener() {
            @Override
            public void onClick(View v) {
                // Bind args of type 3 for the current card, with IT_TYPE false and the title as
                // IT_NAME, open FragAuthPaysign under request code 32.
                Bundle bd = BindUtils.createBindArgs(3, selectedCard);
                bd.putBoolean("IT_TYPE", false);
                bd.putString("IT_NAME", "《银行自动转账授权书》");
                ActivityLauncher.startForResult(FragHbPayTestNew.this, AtyEmpty.class, FragAuthPaysign.class.getName(),
                        bd, 32);
            }
        }), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.append(content);
        protocolTv.setText(ssb);
        // LinkMovementMethod makes the TextView pass taps on the text to its spans; without it the
        // span would not react.
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Unchecking disables confirm and rechecking enables it, overriding what
        // refreshProtocolView set.
        protocolCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                payDialog.setConfirmEnabled(isChecked);
            }
        });
    }
}

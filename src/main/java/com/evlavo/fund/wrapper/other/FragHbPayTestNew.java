/*
 * Drives a set of test buttons, each of which builds one PayDialog variant from the logged-in
 * user's cards and stores both the builder and the result in shared fields. initData fills the
 * card lists once. onXmlBtClick maps each button id to a builder method, and that method's
 * listeners then update selectedCard, the adapters and the dialog. Pay confirmations end on a
 * random outcome. The safety-card flow instead asks BankMobileApi for the card's mobile number and
 * switches the dialog to code input or to password-only mode. The listeners read dialog and
 * dialogBuilder at call time, so they always act on the most recently created dialog.
 */
package com.evlavo.fund.wrapper.other;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.ClickSpan;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.group.sell.SellCardAdapter;
import com.evlavo.fund.plan.PlanSelectAdapter;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.helper.UserBundles;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.fund.user.setting.CardSelectAdapter;
import com.evlavo.fund.user.setting.FragPwdModify;
import com.evlavo.fund.user.transaction.bankauth.FragAuthPaysign;
import com.evlavo.fund.wrapper.R;
import com.evlavo.hbpay.PayDialog;
import com.evlavo.hbpay.common.ButtonType;
import com.evlavo.hbpay.common.CardType;
import com.evlavo.hbpay.common.OnCardSelectListener;
import com.evlavo.hbpay.common.OnForgetPwdListener;
import com.evlavo.hbpay.common.OnPayConfirmListener;
import com.evlavo.hbpay.common.OnPositiveListener;
import com.evlavo.hbpay.common.PayViewMode;
import com.evlavo.hbpay.common.ViewPosition;
import com.evlavo.lib.callback.ReqNetCallback;
import com.evlavo.lib.net.NetResponse;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ToastUtils;
import com.evlavo.lib.utils.ViewUtils;

import html5.api.BankMobileApi;
import html5.entity.BankMobileInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FragHbPayTestNew extends AbsHbFrag {

    /**
     * Copy of the user's cards with one extra entry at index 0. Most adapters in this class are
     * fed from this list.
     */
    private List<CustCard> cards;
    /**
     * The list exactly as UserManager returns it, without the extra entry. It backs the second
     * adapter in the piggy dialog and supplies defaultCard.
     */
    private List<CustCard> otherCards;
    /**
     * Card the current dialog treats as chosen. It starts as cards.get(0), card-select listeners
     * change it, and the piggy confirm flow resets it to defaultCard. It stays null if initData
     * ran without a login.
     */
    private CustCard selectedCard;
    private PayDialog.PayDialogBuilder dialogBuilder;
    /**
     * Every show method replaces this field, and the anonymous listeners read it when they fire,
     * not when they were created.
     */
    private PayDialog dialog;
    /**
     * First real card, or null when otherCards is null or empty.
     */
    private CustCard defaultCard;

    @Override
    protected int getLayoutId() {

        return R.layout.frag_hb_pay_test;
    }

    @Override
    protected void initViews(View content, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Without a login, cards, otherCards and selectedCard all stay null and only a message is
        // shown.
        if (UserManager.getUserInfo().isLogined()) {
            cards = new ArrayList<>(UserManager.getCardInfo().getCustCards ());
            otherCards = UserManager.getCardInfo().getCustCards ();
            // Bank code "000" marks this inserted entry. The piggy dialog's confirm listener
            // checks that code to tell it apart from real cards.
            CustCard custCard = new CustCard("1234", "000", "", "", "储蓄罐", "");
            custCard.setCustBankId("1001");
            // cards is a copy, so this insert stays out of otherCards, which holds only the real
            // cards.
            cards.add(0, custCard);
            // Index 0 always holds the inserted entry, so the first selection is that entry rather
            // than a real card.
            selectedCard = cards.get(0);
            defaultCard = otherCards == null || otherCards.isEmpty() ? null : otherCards.get(0);
        } else {
            showMessage("请先登录", false);
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {

        // Steps 6 and 9 share showBankCardDialog, and steps 7 and 10 share showPeriodDialog. In
        // each pair, the first step passes 0 and the second passes a sub-mode layout id.
        int id = v.getId();
        if (id == R.id.tv_step_1) {
            initJoinPoints();
        } else if (id == R.id.tv_step_2) {
            showPiggyPayDialog();
        } else if (id == R.id.tv_step_3) {
            showSafetyCardDialog();
        } else if (id == R.id.tv_step_4) {
            showNoPiggyPayDialog();
        } else if (id == R.id.tv_step_5) {
            showSafetyNoCardDialog();
        } else if (id == R.id.tv_step_6) {
            showBankCardDialog(0);
        } else if (id == R.id.tv_step_7) {
            showPeriodDialog(0);
        } else if (id == R.id.tv_step_8) {
            showPwdOnlyDialog();
        } else if (id == R.id.tv_step_9) {
            showBankCardDialog(R.layout.hb_pay_sub_mode_bottom_layout);
        } else if (id == R.id.tv_step_10) {
            showPeriodDialog(R.layout.hb_pay_sub_mode_head_layout);
        }
        // The superclass result is returned whichever branch ran, so unmatched ids also reach the
        // base handling.
        return super.onXmlBtClick(v);
    }


    /**
     * 无银行卡时添加银行卡
     */
    private void initJoinPoints() {

        // Builds the variant with only a footer layout and a confirm listener, which toasts and
        // then dismisses.
        dialogBuilder = new PayDialog.PayDialogBuilder(this);
        dialogBuilder.setTitle("请添加择银行卡").setButtonText("添加一张银行卡").setMode(PayViewMode.MODE_NO_CARD_VIEW).setView
                (ViewPosition.FOOTER_VIEW, 0, R.layout.lib_lay_pay_no_card_layout)
                .setConfirmListener(new OnPositiveListener() {

                    @Override
                    public void onPositive() {

                        ToastUtils.showToast("添加bank");
                        dialog.dismiss();
                    }
                }).build();
        dialog = dialogBuilder.create();
    }


    /**
     * 支持储蓄罐支付
     */
    private void showPiggyPayDialog() {

        // cardAdapter lists cards including the inserted entry with selectedCard highlighted.
        // otherCardAdapter lists only real cards with defaultCard highlighted.
        final CardSelectAdapter cardAdapter = new CardSelectAdapter(getActivity(), cards, selectedCard);
        final CardSelectAdapter otherCardAdapter = new CardSelectAdapter(getActivity(), otherCards, defaultCard);
        dialogBuilder = new PayDialog.PayDialogBuilder(this);
        // The builder is preselected with defaultCard, not selectedCard, so the dialog opens on
        // the first real card.
        dialogBuilder.setTitle("请选择银行卡").setSubtitle("储蓄罐活期").setAdapter(cardAdapter).setOtherAdapter
                (otherCardAdapter).setSelected(defaultCard, 0).setButtonText("下一步")
                .setIcon(R.drawable.icon_cplan_money, true, false)
                .setView(ViewPosition.HEADER_VIEW, R.layout.hb_pay_sub_mode_head_layout, 0)
                .setView(ViewPosition.FOOTER_VIEW, 0, R.layout.hb_pay_sub_mode_bottom_layout)
                .setRowView(ViewPosition.HEADER_VIEW, R.layout.hb_pay_sub_mode_head_layout, 0)
                .setMode(PayViewMode.MODE_PAY_WITH_PIGGY_CARD_VIEW)
                .setPayListener(new OnPayConfirmListener() {

                    @Override
                    public void onPayConfirm(String code, Object next, int type) {

                        // Every pay listener in this class follows this pattern: loading is
                        // switched on, then a Runnable handed to runOnUiThread together with 3000L
                        // picks dismiss or retry.
                        dialog.setLoading(true);
                        FundApp.getApp().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                // nextInt(2) yields 0 or 1, so about half the attempts dismiss the
                                // dialog and the rest mark it retryable.
                                if (new Random().nextInt(2) == 1) {
                                    dialog.dismiss();
                                } else {
                                    dialog.setRetryable(true);
                                }
                            }
                        }, 3000L);
                    }
                }).setForgetListener(new OnForgetPwdListener() {

                    @Override
                    public void onForgetPwd() {

                        resetTradePassword();
                    }
                }).setCardSelectListener(new OnCardSelectListener() {

                    @Override
                    public void onCardSelected(CardType cardType, Object arg, int position) {

                        // arg is cast to CustCard. cardType decides which adapter gets the
                        // highlight: a BANK pick updates cardAdapter, and any other type updates
                        // otherCardAdapter.
                        selectedCard = (CustCard) arg;
                        if (cardType == CardType.BANK) {
                            cardAdapter.setSelectedCard(selectedCard);
                        } else {
                            otherCardAdapter.setSelectedCard(selectedCard);
                        }
                    }
                }).setConfirmListener(new OnPositiveListener() {

                    @Override
                    public void onPositive() {


                        // Picking the inserted "000" entry leads to the add-card view. The
                        // selection then falls back to defaultCard, which is also pushed into the
                        // builder, so the next confirm checks that card instead.
                        if (selectedCard.getBankCode().equals("000")) {
                            dialog.showAddCard();
                            selectedCard = defaultCard;
                            dialogBuilder.setSelected(selectedCard, 0);
                        } else {
                            dialog.showPayView();
                        }
                    }
                }).build();
        dialog = dialogBuilder.create();
    }


    /**
     * 跳转重置交易密码页面
     */
    private void resetTradePassword() {

        // Launches FragPwdModify hosted by AtyEmpty, with a ModifyReq built from 2 under IT_ENTITY
        // and request code 32. Every forget-password listener in this class routes through here.
        Bundle bundle = ActivityLauncher.buildArgs("重置交易密码");
        bundle.putParcelable("IT_ENTITY", new ModifyReq(2));
        ActivityLauncher.launch(this, AtyEmpty.class, FragPwdModify.class.getName(), bundle, 32);
    }


    /**
     * 查询银行卡对应的手机号码
     */
    private void queryBankMobileInfo(String hboneNo, String custBankId) {

        // The third argument is passed as 1. The callback chooses the dialog's next step from the
        // reply.
        BankMobileApi.queryBankMobile(hboneNo, custBankId, 1, new ReqNetCallback() {
            @Override
            public void onReqNetFinished(NetResponse<ResponseData> response) {

                if (response.isSuccess()) {
                    BankMobileInfo data = (BankMobileInfo) response.mData;
                    // The code-input path needs both the "1" flag and a non-empty number. Anything
                    // else drops the dialog to password-only mode. Example: flag "1" with an empty
                    // mobile goes to MODE_ONLY_PWD_VIEW.
                    if ("1".equals(data.getVerifybankMobile()) && !StringUtils.isEmpty(data.getMobileBank())) {
                        dialog.setMobile(data.getMobileBank());
                        dialog.showCodeInput();

                    } else {
                        dialog.setMode(PayViewMode.MODE_ONLY_PWD_VIEW);
                        dialog.showPayView();
                    }
                } else {
                    // On a failed request only a toast is shown, and the dialog stays on its
                    // current view.
                    ToastUtils.showToast(T, "请求出错");
                }
            }
        });
    }



    /**
     * 可选择安全快捷支付
     */
    private void showSafetyCardDialog() {

        // Uses only cards, with setSelectable(true). Confirming starts the mobile lookup above
        // instead of opening a pay view directly.
        final CardSelectAdapter cardAdapter = new CardSelectAdapter(getActivity(), cards, selectedCard);
        dialogBuilder = new PayDialog.PayDialogBuilder(this);
        dialogBuilder.setTitle("请选择银行卡").setAdapter(cardAdapter).setSelected(selectedCard,0).setButtonText("下一步")
                .setSelectable(true).setMode(PayViewMode.MODE_PAY_SAFTY_WITH_CARD_VIEW)
                .setPayListener(new OnPayConfirmListener() {

                    @Override
                    public void onPayConfirm(String code, Object next, int type) {

                        dialog.setLoading(true);
                        FundApp.getApp().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                if (new Random().nextInt(2) == 1) {
                                    dialog.dismiss();
                                } else {
                                    dialog.setRetryable(true);
                                }
                            }
                        }, 3000L);
                    }
                }).setForgetListener(new OnForgetPwdListener() {
                    @Override
                    public void onForgetPwd() {

                        resetTradePassword();
                    }})
                .setCardSelectListener(new OnCardSelectListener() {
                    @Override
                    public void onCardSelected(CardType cardType, Object arg, int position) {

                        selectedCard = (CustCard) arg;
                        cardAdapter.setSelectedCard(selectedCard);
                    }
                }).setConfirmListener(new OnPositiveListener() {
                    @Override
                    public void onPositive() {

                       // selectedCard is only set after login in initData or by card selection.
                       if (selectedCard != null) {
                           queryBankMobileInfo(UserManager.getUserInfo().getHboneNo(),selectedCard.getCustBankId());
                       }
                    }
                }).build();
        dialog = dialogBuilder.create();
    }


    /**
     * 不支持储蓄罐支付
     */
    private void showNoPiggyPayDialog() {

        // SellCardAdapter tracks its selection by position, starting at 0. Its listener below
        // forwards the position and leaves selectedCard unchanged.
        final SellCardAdapter cardAdapter = new SellCardAdapter(getActivity(), cards, 0);
        dialogBuilder = new PayDialog.PayDialogBuilder(this);
        dialogBuilder.setTitle("选择银行卡").setAdapter(cardAdapter)
                .setSelected(selectedCard, 0).setButtonText("下一步")
                .setMode(PayViewMode.MODE_PAY_NO_PIGGY_CARD_VIEW)
                .setPayListener(new OnPayConfirmListener() {

                    @Override
                    public void onPayConfirm(String code, Object next, int type) {
                        dialog.setLoading(true);
                        FundApp.getApp().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                if (new Random().nextInt(2) == 1) {
                                    dialog.dismiss();
                                } else {
                                    dialog.setRetryable(true);
                                }
                            }
                        }, 3000L);
                    }
                }).setForgetListener(new OnForgetPwdListener() {

                    @Override
                    public void onForgetPwd() {

                        resetTradePassword();
                    }
                }).setCardSelectListener(new OnCardSelectListener() {

                    @Override
                    public void onCardSelected(CardType cardType, Object arg, int position) {

                        cardAdapter.setSelectedPosition(position);
                    }
                }).build();
        dialog = dialogBuilder.create();
    }


    /**
     * 安全验证
     */
    private void showSafetyNoCardDialog() {

        // Verification-only variant with a fixed phone string and a BACK button. No card list,
        // select listener or forget listener is attached.
        dialogBuilder = new PayDialog.PayDialogBuilder(this);
        dialogBuilder.setTitle("安全验证")
                .setPhone("13800000000")
                .setMode(PayViewMode.MODE_PAY_SAFTY_NO_CARD_VIEW)
                .setButton(ButtonType.BACK)
                .setPayListener(new OnPayConfirmListener() {

                    @Override
                    public void onPayConfirm(String code, Object next, int type) {

                        dialog.setLoading(true);
                        FundApp.getApp().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                if (new Random().nextInt(2) == 1) {
                                    dialog.dismiss();
                                } else {
                                    dialog.setRetryable(true);
                                }
                            }
                        }, 3000L);
                    }
                }).build();
        dialog = dialogBuilder.create();
    }


    /**
     * 定投
     */
    private void showPeriodDialog(int headId) {
        // Returns without building when no card is chosen, for example before login, because the
        // adapter below needs selectedCard's bank id.
        if (selectedCard == null) {
            return;
        }
        // PlanSelectAdapter marks the selection by custBankId, so the select listener below passes
        // the new id rather than the card object.
        final PlanSelectAdapter cardAdapter = new PlanSelectAdapter(getActivity(), cards, selectedCard.getCustBankId(),
                "0",false,true);
        dialogBuilder = new PayDialog.PayDialogBuilder(this);
        // headId fills the header slot: 0 from step 7, or hb_pay_sub_mode_head_layout from step
        // 10.
        dialogBuilder.setTitle("储蓄罐活期").setView(ViewPosition.HEADER_VIEW,headId,0)
                .setAdapter(cardAdapter).setSelected(selectedCard,0).setButtonText("确定")
                .setIcon(R.drawable.icon_cplan_money, true, true).setMode(PayViewMode.MODE_ONLY_CARD_VIEW)
                .setPayListener(new OnPayConfirmListener() {

                    @Override
                    public void onPayConfirm(String code, Object next, int type) {

                        dialog.setLoading(true);
                        FundApp.getApp().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                if (new Random().nextInt(2) == 1) {
                                    dialog.dismiss();
                                } else {
                                    dialog.setRetryable(true);
                                }
                            }
                        }, 3000L);
                    }
                })
                .setForgetListener(new OnForgetPwdListener() {

                    @Override
                    public void onForgetPwd() {

                        resetTradePassword();
                    }
                })
                .setCardSelectListener(new OnCardSelectListener() {

                    @Override
                    public void onCardSelected(CardType cardType, Object arg, int position) {
                        selectedCard = (CustCard) arg;
                        cardAdapter.setSelectedBankId(selectedCard.getCustBankId());
                    }
                }).build();
        dialog = dialogBuilder.create();
    }


    /**
     * 仅输入交易密码
     */
    private void showPwdOnlyDialog() {

        // Only the mode and a pay listener are set. There is no title, adapter or selection.
        dialogBuilder = new PayDialog.PayDialogBuilder(this);
        dialogBuilder.setMode(PayViewMode.MODE_ONLY_PWD_VIEW)
                .setPayListener(new OnPayConfirmListener() {

                    @Override
                    public void onPayConfirm(String code, Object next, int type) {

                        dialog.setLoading(true);
                        FundApp.getApp().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                if (new Random().nextInt(2) == 1) {
                                    dialog.dismiss();
                                } else {
                                    dialog.setRetryable(true);
                                }
                            }
                        }, 3000L);
                    }
                }).build();
        dialog = dialogBuilder.create();
    }


    /**
     * 银行卡列表
     */
    private void showBankCardDialog(int layoutId) {

        final CardSelectAdapter cardAdapter = new CardSelectAdapter(getActivity(), cards, selectedCard);
        dialogBuilder = new PayDialog.PayDialogBuilder(this);
        // layoutId fills the footer slot: 0 from step 6, or hb_pay_sub_mode_bottom_layout from
        // step 9.
        dialogBuilder.setTitle("请选择一张存钱银行卡")
                .setView(ViewPosition.FOOTER_VIEW, 0, layoutId)
                .setAdapter(cardAdapter).setSelected(selectedCard, 0)
                .setButtonText("确定").setMode(PayViewMode.MODE_ONLY_CARD_VIEW)
                .setCardSelectListener(new OnCardSelectListener() {
            @Override
            public void onCardSelected(CardType cardType, Object arg, int position) {
                selectedCard = (CustCard) arg;
                cardAdapter.setSelectedCard(selectedCard);
                // Each pick re-evaluates the protocol row, since whether it shows depends on the
                // new card.
                refreshProtocolView();
            }

        }).setConfirmListener(new OnPositiveListener() {
            @Override
            public void onPositive() {
            }
        }).build();
        dialog = dialogBuilder.create();
        // Run once after create so the protocol row matches the initial selection. It does nothing
        // if the dialog has no content view yet.
        refreshProtocolView();
    }


    /**
     * Sets the protocol row and the confirm button from selectedCard. A card that passes
     * checkPaysign hides the row and shows an enabled confirm, but only on a random 1. Any other
     * non-null card shows the row checked, binds the agreement link and enables a next-step
     * button. A null card hides the row and disables confirm. Example: a paysign card with random
     * 0 still gets the agreement row.
     */
    private void refreshProtocolView() {
        if (dialog != null) {
            View content = dialog.getContentView();
            if (content != null) {
                View protocolLayout = content.findViewById(R.id.lay_hb_pay_protocol);
                CheckBox cbProtocol = (CheckBox) content.findViewById(R.id.cb_hb_pay_agree);
                TextView tvProtocol = (TextView) content.findViewById(R.id.tv_hb_pay_protocol);
                int random = new Random().nextInt(2);
                if (selectedCard != null && selectedCard.checkPaysign() && random == 1) {
                    ViewUtils.setVisibility(protocolLayout, View.GONE);
                    dialog.setConfirmText("确定");
                    dialog.setConfirmEnabled(true);
                } else {
                    if (selectedCard != null) {
                        ViewUtils.setVisibility(protocolLayout, View.VISIBLE);
                        // The box starts checked, so confirm is enabled until the user unchecks
                        // it. The listener bound next keeps the button in step with the box.
                        cbProtocol.setChecked(true);
                        bindProtocolAgreement(cbProtocol, tvProtocol);
                        dialog.setConfirmText("下一步");
                        if (selectedCard != null)
                            dialog.setConfirmEnabled(true);
                        else
                            dialog.setConfirmEnabled(false);
                    } else {
                        ViewUtils.setVisibility(protocolLayout, View.GONE);
                        dialog.setConfirmEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Builds one clickable title covering the whole span from 0 to its length. Tapping it opens
     * FragAuthPaysign for the card chosen at that moment.
     */
    private void bindProtocolAgreement(CheckBox cbProtocol,TextView tvProtocol){
        SpannableStringBuilder sp = new SpannableStringBuilder();
        String name = "《银行自动转账授权书》";
        SpannableString protocolTitle = new SpannableString(name);
        {
            protocolTitle.setSpan(new ClickSpan().createSpan(new ClickSpan.OnSpanClickListener() {
                @Override
                public void onSpanClick(View widget) {//查看协议
                    // selectedCard is read when the span is tapped, so a card picked later is the
                    // one passed to the agreement screen.
                    Bundle data = UserBundles.buildCardArgs(3, selectedCard);
                    data.putBoolean("IT_TYPE", false);
                    data.putString("IT_NAME", name);
                    ActivityLauncher.launch(FragHbPayTestNew.this, AtyEmpty.class, FragAuthPaysign.class.getName(), data, 32);
                }
            }), 0, protocolTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.append(protocolTitle);
        }
        tvProtocol.setText(sp);
        // LinkMovementMethod lets the ClickSpan receive taps inside the TextView. Without it, the
        // span would not react.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());

        // CompoundButton holds a single checked-change listener, so each refresh replaces the
        // previous one rather than adding another.
        cbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Once bound, only the checkbox state drives the confirm button, and unchecking it
                // disables confirm whatever card is chosen.
                dialog.setConfirmEnabled(isChecked);
            }
        });
    }
}

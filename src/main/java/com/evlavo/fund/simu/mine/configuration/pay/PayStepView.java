/*
 * Drives one bottom dialog through several panels that share a single root view: a purchase entry
 * form, a bank list and a second list, a date picker, a password pad with a progress overlay, and
 * a safety check inflated on demand. PayParams copies caller settings and listeners into a
 * PayStepView. init() then loads animations, sets the dialog content, finds every panel, binds the
 * adapters and shows the panel picked by the view mode. Each move between panels slides one view
 * out and another in and updates the shared title and close icon. The bankStep field and the
 * visibility of each panel decide what the close button or a back press does next. User input
 * leaves through listener callbacks: form data on submit, the tapped list row, and the completed
 * password together with the last selected row.
 */
package com.evlavo.fund.simu.mine.configuration.pay;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.evlavo.fund.simu.entity.SmConfigExtenalListBody;
import com.evlavo.fund.simu.mine.configuration.PickerColumnAdapter;
import com.evlavo.fund.simu.mine.configuration.pay.PayDialogDefs.CloseMode;
import com.evlavo.fund.simu.mine.configuration.pay.PayDialogDefs.ExtraViewPosition;
import com.evlavo.fund.simu.mine.configuration.pay.PayDialogDefs.OnConfirmListener;
import com.evlavo.fund.simu.mine.configuration.pay.PayDialogDefs.OnDataListener;
import com.evlavo.fund.simu.mine.configuration.pay.PayDialogDefs.OnItemClickListener;
import com.evlavo.fund.simu.mine.configuration.pay.PayDialogDefs.OnPayModeListener;
import com.evlavo.fund.simu.mine.configuration.pay.PayDialogDefs.OnRetryListener;
import com.evlavo.fund.simu.mine.configuration.pay.PayDialogDefs.OnStepListener;
import com.evlavo.fund.simu.mine.configuration.pay.PayDialogDefs.OnSubmitListener;
import com.evlavo.fund.simu.mine.configuration.pay.PayDialogDefs.PayStep;
import com.evlavo.fund.simu.mine.configuration.pay.PayDialogDefs.PayType;
import com.evlavo.fund.simu.mine.configuration.pay.PayDialogDefs.ViewMode;
import com.evlavo.fund.simu.widget.wheel.builder.DatePickerBuilder;
import com.evlavo.fund.simu.widget.wheel.listener.DateSelectListener;
import com.evlavo.fund.simu.widget.wheel.view.TimePickerView;
import com.evlavo.hbpay.R;
import com.evlavo.hbpay.widget.PasswordInputListener;
import com.evlavo.hbpay.widget.PasswordInputView;
import com.evlavo.hbpay.widget.PiggyKeyBoard;
import com.evlavo.hbpay.widget.SafeCheckView;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormValidator;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.widget.AmountFormatter;
import com.evlavo.lib.widget.AmountInput;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDate;

/**
 * Controller of a bottom dialog that switches between the purchase form,
 * the list selection, the buy date picker, the password input and the safety check.
 */
public class PayStepView implements View.OnClickListener, AdapterView.OnItemClickListener, PasswordInputListener {

    // Dialog and context
    private Context context;
    /**
     * Owning dialog: init() hands it rootView as content, and every dismissal path in
     * onBackPressed closes it.
     */
    private BaseBottomDialog dialog;
    private View rootView;
    private View firstStepView;
    /**
     * Public so outside code can reach the bank list panel directly; backToBankList, goBackStep
     * and showFirstStep toggle it against piggyListLayout.
     */
    public View bankListLayout;//银行卡列表
    public View piggyListLayout;
    private View bankStepLayout;
    private View pwdStepLayout;
    private View progressLayout;
    private View pwdInputLayout;
    // Animations
    private Animation animLeftToLeft;
    private Animation animRightToLeft;
    private Animation animLeftToRight;
    private Animation animLeftToLeftIn;
    

    // Views
    private ImageView closeButton;
    private View bankHeaderView;
    private View bankFooterView;
    private View piggyHeaderView;
    private View piggyFooterView;
    private ListView bankListView;
    private ListView piggyListView;
    private TextView submitView;
    private TextView userHintView;
    private TextView forgetPwdView;
    private TextView pwdErrView;
    private TextView protipsView;
    private TextView submitButton;
    private PasswordInputView pwdInput;
    private PiggyKeyBoard keyboard;
    private SafeCheckView safeCheckView;
    private AmountInput amountWatcher;
    private EditText channelEdit;
    private EditText amountEdit;

    private EditText otherBuyNameEdit;
    private TextView typeSelectView;

    private TextView dateSelectView;

    // Data / configuration
    private BaseAdapter bankAdapter;
    private BaseAdapter piggyAdapter;
    /**
     * Defaults to visible and is re-applied by applyPayMode, so a value set before init() still
     * reaches submitView once it exists.
     */
    private boolean submitVisible = true;
    private boolean titleDrawableOnLeft;
    /**
     * Chosen before init(); applyPayMode reads it once to pick the first panel, and onBackPressed
     * and backFromView read it again to decide between stepping back and dismissing.
     */
    private ViewMode payMode = ViewMode.MODE_PAY_NO_PIGGY_CARD_VIEW;
    /**
     * Tracks the position inside the list sequence (first form, bank list, piggy list). goBackStep
     * and onBackPressed branch on it, so every transition that changes the list shown must also
     * update it.
     */
    private PayDialogDefs.PayStep bankStep = PayDialogDefs.PayStep.FIRST_BANK;

    /**
     * When set, initbuy pre-fills the form for editing and initDateSelection starts the picker on
     * its confirm date; when null, the form opens empty and the picker opens on today.
     */
    private SmConfigExtenalListBody.Item productItem;
    private String typeText;
    private String firstTitle;
    private String payTitle;//支付页面
    private String defaultTitle = "请选择产品分类";
    private String pwdTitle = "安全验证";//安全验证标题
    private String submitText;
    private String piggyTitle;
    private String bankHint;
    private String protips;
    private String safeTitle;

    private CloseMode closeMode = CloseMode.CLOSE;
    private ExtraViewPosition bankHeaderMode;
    private ExtraViewPosition piggyHeaderMode;
    /**
     * Raw ListView position, header rows included; onComplete forwards this raw value, whereas
     * onItemClick passes the header-adjusted index to its listener.
     */
    private int selectedPosition;
    private boolean keepInput;
    private boolean submitEnabled;
    private boolean titleDrawableFlag;
    private Drawable titleDrawable;
    private Object selectedItem;

    // Static state
    public static int selectedIndex = -1;

    // Listeners
    private OnRetryListener safeCheckListener;
    private OnItemClickListener submitListener;
    private OnDataListener submitCallback;
    private OnStepListener backListener;
    private OnPayModeListener itemClickListener;
    private OnConfirmListener backClickListener;
    private OnSubmitListener cancelListener;
    /**
     * Held in the display pattern. It is filled when the picker is built, updated on each pick,
     * and copied into dateSelectView only when the confirm view tv_date is tapped.
     */
    private String buyDate;

    private LinearLayout piggyContainer;
    private LinearLayout bankContainer;
    private TextView titleView2;

    /**
     * Inflates the layout with no parent. The instance only becomes usable after init(), which
     * needs the configuration already applied.
     */
    public PayStepView(AbsFrag fragment, BaseBottomDialog dialog, int layoutResId) {
        this.context = fragment.getActivity();
        this.dialog = dialog;
        this.rootView = LayoutInflater.from(context).inflate(layoutResId, null);
    }

    /**
     * Takes an already built content view instead of a layout id; everything else matches the
     * other constructor.
     */
    public PayStepView(AbsFrag fragment, BaseBottomDialog dialog, View contentLayout) {
        this.context = fragment.getActivity();
        this.dialog = dialog;
        this.rootView = contentLayout;
    }

    /**
     * Order matters: animations must exist before any transition runs, and initViews ends in
     * applyPayMode, which reads every configuration field. Settings that initViews reads therefore
     * only take effect if applied before this call.
     */
    protected void init() {
        loadAnimations();
        dialog.setContentView(rootView);
        initViews();
    }

    /**
     * The bank step must be set up before applyPayMode because it creates submitView, titleView2
     * and buyDateStep. The password step must be looked up first as well, because applyPayMode
     * toggles pwdStepLayout in every mode.
     */
    private void initViews() {
        // Step 1: Bank selection
        bankStepLayout = rootView.findViewById(R.id.lay_hb_pay_step_bank_select);
        initBankStep();

        // Password input
        pwdStepLayout = rootView.findViewById(R.id.lay_hb_pay_step_pwd);
        initPwdStep();

        applyPayMode();
    }

    /**
     * initTitleBar runs first because updateTitleDrawable and updateCloseIcon write to titleView2
     * and closeButton. initListViews must precede the listener and adapter setup that uses the
     * list views.
     */
    private void initBankStep() {
        initTitleBar();
        initbuy();
        initListViews();

        submitView = bankStepLayout.findViewById(R.id.tv_hb_pay_submit);
        submitView.setOnClickListener(this);
        bankListView.setOnItemClickListener(this);
        piggyListView.setOnItemClickListener(this);

        updateTitleDrawable(titleDrawableFlag);
        updateCloseIcon(closeMode);
        bindListAdapters();
        initDateSelection();
    }

    /**
     * Headers are added before setAdapter so the list already counts them when the adapter is
     * attached; onItemClick later subtracts that header count.
     */
    private void bindListAdapters() {
        bindBankHeaderFooter();
        bindPiggyHeaderFooter();

        if (bankAdapter != null) {
            bankListView.setAdapter(bankAdapter);
        }
        if (piggyAdapter != null) {
            piggyListView.setAdapter(piggyAdapter);
        }
    }

    /**
     * The close button works for both icons: whether it shows close or back, the tap always goes
     * to onBackPressed.
     */
    private void initTitleBar() {
        closeButton = (ImageView) rootView.findViewById(com.evlavo.fund.simu.R.id.iv_hb_pay_close);
        titleView2 = (TextView) rootView.findViewById(com.evlavo.fund.simu.R.id.tv_hb_pay_title);

        closeButton.setOnClickListener(this);
    }

    /**
     * Builds the first-step purchase form. Its values are read back in submit, and its type and
     * date fields open the bank list and date panels.
     */
    private void initbuy() {
        firstStepView = rootView.findViewById(com.evlavo.fund.simu.R.id.lay_sm_config_buy_first);
        otherBuyNameEdit = rootView.findViewById(com.evlavo.fund.simu.R.id.et_other_buy_name);
        typeSelectView = rootView.findViewById(com.evlavo.fund.simu.R.id.tv_other_type_select);
        amountEdit = rootView.findViewById(com.evlavo.fund.simu.R.id.et_other_amt);
        channelEdit = rootView.findViewById(com.evlavo.fund.simu.R.id.et_other_buy_channel);
        dateSelectView = rootView.findViewById(com.evlavo.fund.simu.R.id.tv_other_date_select);
        submitButton = rootView.findViewById(com.evlavo.fund.simu.R.id.tv_submit);
        submitButton.setEnabled(false);
        // Submit starts disabled and is handed to a FormValidator with rules on name, type, amount
        // and date. The channel field gets no rule.
        new FormValidator(submitButton)
                .addRule(new FormValidator.ValidationRule(0, otherBuyNameEdit))
                .addRule(new FormValidator.ValidationRule(0, typeSelectView))
                .addRule(new FormValidator.ValidationRule(0, amountEdit))
                .addRule(new FormValidator.ValidationRule(0, dateSelectView));
        typeSelectView.setOnClickListener(this);
        dateSelectView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The returned AmountInput is kept because submit reads the amount through it
        // (getValue(false)) rather than from the raw EditText text.
        amountWatcher = new AmountFormatter(3, ',', 2).attachTo(amountEdit, true, null);
        // Edit mode: the stored confirm date arrives as yyyyMMdd and is shown in the display
        // pattern. submit converts it back, so the round trip returns the same compact form.
        if (productItem != null) {
            otherBuyNameEdit.setText(productItem.getProductName());
            typeSelectView.setText(typeText);
            amountEdit.setText(FormatUtils.formatAmount(productItem.getMarketVol(), null, ""));
            channelEdit.setText(productItem.getBuyChannel());
            dateSelectView.setText(DateUtils.convertFormat(productItem.getConfirmDate(), "yyyyMMdd", "yyyy年M月d日"));
            // The button label differs by mode: one text when editing an existing product, another
            // when adding a new one.
            submitButton.setText("保存");
        } else {
            submitButton.setText("确认添加");
        }
    }

    /**
     * The picker starts on the product's confirm date when one exists, otherwise on today. buyDate
     * is filled in up front with that same date and changes once a date is picked.
     */
    private void initDateSelection() {
        // tv_date acts as the confirm control of the date panel; onClick copies buyDate into the
        // form and returns to the first step.
        rootView.findViewById(com.evlavo.fund.simu.R.id.tv_date).setOnClickListener(this);
        buyDateStep = rootView.findViewById(com.evlavo.fund.simu.R.id.lay_config_buy_date);
        ViewGroup customContainer = rootView.findViewById(com.evlavo.fund.simu.R.id.lay_time_picker);
        Calendar calendar = Calendar.getInstance();
        if (productItem != null && !StringUtils.isEmpty(productItem.getConfirmDate())) {
            // The compact yyyyMMdd value is rewritten with dashes because the joda LocalDate
            // string constructor parses ISO dates; the result both positions the calendar and
            // seeds buyDate.
            String date = DateUtils.convertFormat(productItem.getConfirmDate(), "yyyyMMdd", "yyyy-MM-dd");
            LocalDate confirmDay = new LocalDate(date);
            calendar.setTime(confirmDay.toDate());
            buyDate = DateUtils.format(confirmDay.toDate(), new SimpleDateFormat("yyyy年M月d日"));
        } else {
            buyDate = DateUtils.format(new LocalDate().toDate(), new SimpleDateFormat("yyyy年M月d日"));
        }

        DatePickerBuilder datePickBuilder = new DatePickerBuilder(context, null);
        // The type flags enable only the first three wheels, so only a calendar date is chosen.
        // The picker draws into lay_time_picker inside buyDateStep instead of a window of its own.
        TimePickerView datePickView = datePickBuilder
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(15)
                .setDate(calendar)
                .setDecorView(customContainer)
                .setLineSpacing(40.0F)
                .setCyclic(false)
                .setDateSelectListener(new DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        buyDate = DateUtils.format(date, new SimpleDateFormat("yyyy年M月d日"));
                    }
                })
                .build();
        datePickView.setKeyBackCancelable(false);
        // Shown right away, but it only becomes visible when buyDateStep itself is made visible by
        // showBuyDateStep.
        datePickView.show();
    }

    /**
     * Both lists, their outer layouts and their containers are looked up inside the bank step
     * layout. The containers later take footer views outside the scrolling lists.
     */
    private void initListViews() {
        bankListView = bankStepLayout.findViewById(R.id.lv_hb_pay_bank);
        bankListLayout = bankStepLayout.findViewById(R.id.layout_pay_bank_list);
        bankContainer = bankStepLayout.findViewById(R.id.lay_hb_pay_bank_container);
        piggyListLayout = bankStepLayout.findViewById(R.id.layout_pay_piggy_list);
        piggyListView = bankStepLayout.findViewById(R.id.lv_hb_pay_piggy);
        piggyContainer = bankStepLayout.findViewById(R.id.lay_hb_pay_piggy_container);
    }

    /**
     * Wires the custom keypad to the password field and hides the system keyboard for it, so
     * digits come only from PiggyKeyBoard. When input completes, onComplete is called on this
     * instance.
     */
    private void initPwdStep() {
        pwdInputLayout = pwdStepLayout.findViewById(R.id.lay_input_pwd);
        userHintView = pwdStepLayout.findViewById(R.id.tv_user_hint_msg);
        pwdErrView = pwdStepLayout.findViewById(R.id.tv_pwd_err_msg);
        pwdInput = pwdStepLayout.findViewById(R.id.trade_wechatpwd);
        forgetPwdView = pwdStepLayout.findViewById(R.id.tv_hb_pay_forget_pwd);
        keyboard = pwdStepLayout.findViewById(R.id.keyboard_view);
        progressLayout = pwdStepLayout.findViewById(R.id.lay_hb_pay_progress);
        protipsView = pwdStepLayout.findViewById(R.id.tv_hb_pay_protips);

        keyboard.setEdiText(pwdInput);
        // Casts the context to Activity; both constructors obtain it from fragment.getActivity().
        keyboard.hideSystemKeyboard((Activity) context, pwdInput);

        pwdInput.setOnInputComplete(this);
        forgetPwdView.setOnClickListener(this);
    }

    /**
     * A ViewStub can be inflated only once and then leaves the hierarchy, so the null check on
     * safeCheckView makes the stub lookup happen just on the first call. With isSwitch false the
     * view is bound without the slide transition.
     */
    protected void showSafeCheck(boolean isSwitch) {
        if (safeCheckView == null) {
            ViewStub safeCheckStub = rootView.findViewById(R.id.sub_hb_pay_step_safe_view);
            safeCheckView = (SafeCheckView) safeCheckStub.inflate();
        }
        if (isSwitch) {
            switchToSafeCheck();
        }
        safeCheckView.bindPhone(context, safeTitle);
        // The callback is registered again on every call. After verification it notifies
        // safeCheckListener first and then slides from the safe check to the password step.
        safeCheckView.setCompleteCallback(new SafeCheckView.CompleteCallback() {
            @Override
            public void onVerified() {
                if (safeCheckListener != null) {
                    safeCheckListener.onRetry();
                }
                backToPwdStep(safeCheckView);
            }
        });
    }

    /**
     * Slides the bank step out and the safety check in, and switches the icon to back so that a
     * close tap reaches the safe-check branch of onBackPressed.
     */
    private void switchToSafeCheck() {
        titleView2.setText(toDisplayText(pwdTitle));
        bankStepLayout.startAnimation(animLeftToLeft);
        ViewUtils.setVisibilityIfChanged(bankStepLayout, View.GONE);
        safeCheckView.startAnimation(animRightToLeft);
        ViewUtils.setVisibilityIfChanged(safeCheckView, View.VISIBLE);
        updateCloseIcon(CloseMode.BACK);
    }

    /**
     * Used after the safety check succeeds: it hides the given view and shows the password step
     * under defaultTitle.
     */
    protected void backToPwdStep(View fromView) {
        titleView2.setText(toDisplayText(defaultTitle));
        fromView.startAnimation(animLeftToLeft);
        ViewUtils.setVisibilityIfChanged(fromView, View.GONE);
        pwdStepLayout.startAnimation(animRightToLeft);
        ViewUtils.setVisibilityIfChanged(pwdStepLayout, View.VISIBLE);
        updateTitleDrawable(false);
        updateCloseIcon(CloseMode.BACK);
    }

    /**
     * Entered from the form's type field. It makes the bank step and bank list visible and hides
     * the piggy list, then restores the highlight from the static selectedIndex. The cast means
     * the bank adapter must be a PickerColumnAdapter.
     */
    void backToBankList(View fromView) {
        titleView2.setText(toDisplayText(defaultTitle));
        fromView.startAnimation(animLeftToLeft);
        ViewUtils.setVisibilityIfChanged(fromView, View.GONE);
        bankListLayout.startAnimation(animRightToLeft);
        ViewUtils.setVisibilityIfChanged(bankListLayout, View.VISIBLE);
        ViewUtils.setVisibilityIfChanged(bankStepLayout, View.VISIBLE);
        ViewUtils.setVisibilityIfChanged(piggyListLayout, View.GONE);
        updateTitleDrawable(false);
        updateCloseIcon(CloseMode.BACK);
        PickerColumnAdapter adapter = (PickerColumnAdapter) getBankAdapter();
        adapter.setSelectedIndex(selectedIndex);
    }

    /**
     * Found in initDateSelection rather than initViews; applyPayMode and onBackPressed use it
     * afterwards, so it must not be touched before initBankStep runs.
     */
    private View buyDateStep;

    /**
     * Hides the form and the bank step and slides in the date panel, which holds the already shown
     * picker. The back icon routes the next back press to showFirstStep.
     */
    private void showBuyDateStep(View fromView) {
        titleView2.setText("请选择买入时间");
        fromView.startAnimation(animLeftToLeft);
        ViewUtils.setVisibilityIfChanged(fromView, View.GONE);
        ViewUtils.setVisibilityIfChanged(bankStepLayout, View.GONE);
        buyDateStep.startAnimation(animRightToLeft);
        ViewUtils.setVisibilityIfChanged(buyDateStep, View.VISIBLE);
        updateTitleDrawable(false);
        updateCloseIcon(CloseMode.BACK);
    }

    /**
     * Removes the error state, the typed digits and the error line. backFromView calls it so a
     * return to the password step starts clean.
     */
    private void resetPwdInput() {
        pwdInput.clearError();
        pwdInput.clearText();
        ViewUtils.setVisibilityIfChanged(pwdErrView, View.INVISIBLE);
    }

    /**
     * Only CLOSE gets the close drawable; any other mode gets the back arrow.
     */
    private void updateCloseIcon(CloseMode mode) {
        if (mode == CloseMode.CLOSE) {
            Drawable closeDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_close, null);
            closeButton.setImageDrawable(closeDrawable);
        } else {
            Drawable backDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.back_arrow, null);
            closeButton.setImageDrawable(backDrawable);
        }
    }

    /**
     * With show true but no titleDrawable configured, the existing compound drawables are left as
     * they are instead of being cleared.
     */
    private void updateTitleDrawable(boolean show) {
        if (show) {
            if (titleDrawable != null) {
                if (titleDrawableOnLeft) {
                    titleView2.setCompoundDrawablesWithIntrinsicBounds(titleDrawable, null, null, null);
                } else {
                    titleView2.setCompoundDrawablesWithIntrinsicBounds(null, null, titleDrawable, null);
                }
            }
        } else {
            titleView2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Sets the first visible panel. Modes that leave out buyDateStep or firstStepView keep
     * whatever visibility the layout declares for them.
     */
    private void applyPayMode() {
        setSubmitVisible(submitVisible);
        submitView.setText(toDisplayText(submitText));

        // Several modes share the same steps: no-piggy, card-only and safety-with-card all show
        // the bank step under payTitle with the password step hidden.
        switch (payMode) {
            case MODE_PAY_NO_PIGGY_CARD_VIEW:
                titleView2.setText(toDisplayText(payTitle));
                ViewUtils.setVisibilityIfChanged(bankStepLayout, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(pwdStepLayout, View.GONE);
                break;
            case MODE_FIRST_VIEW:
                titleView2.setText(toDisplayText(firstTitle));
                ViewUtils.setVisibilityIfChanged(bankStepLayout, View.GONE);
                ViewUtils.setVisibilityIfChanged(pwdStepLayout, View.GONE);
                // First-view mode hides the bank, password and date steps, so the purchase form is
                // the only panel left visible.
                ViewUtils.setVisibilityIfChanged(buyDateStep, View.GONE);
                break;
            case MODE_ONLY_CARD_VIEW:
                titleView2.setText(toDisplayText(payTitle));
                ViewUtils.setVisibilityIfChanged(bankStepLayout, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(pwdStepLayout, View.GONE);
                break;
            case MODE_ONLY_PWD_VIEW:
                titleView2.setText(toDisplayText(defaultTitle));
                ViewUtils.setVisibilityIfChanged(bankStepLayout, View.GONE);
                ViewUtils.setVisibilityIfChanged(pwdStepLayout, View.VISIBLE);
                updateCloseIcon(closeMode);
                break;
            case MODE_PAY_SAFTY_WITH_CARD_VIEW:
                titleView2.setText(toDisplayText(payTitle));
                ViewUtils.setVisibilityIfChanged(bankStepLayout, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(pwdStepLayout, View.GONE);
                break;
            case MODE_PAY_SAFTY_NO_CARD_VIEW:
                titleView2.setText(toDisplayText(payTitle));
                ViewUtils.setVisibilityIfChanged(bankStepLayout, View.GONE);
                ViewUtils.setVisibilityIfChanged(pwdStepLayout, View.GONE);
                updateCloseIcon(closeMode);
                // Safety-without-card mode hides both steps and binds the safety check with
                // isSwitch false, so no slide runs and the icon comes from the configured
                // closeMode.
                showSafeCheck(false);
                break;
            case MODE_NO_CARD_VIEW:
                titleView2.setText(toDisplayText(payTitle));
                ViewUtils.setVisibilityIfChanged(bankStepLayout, View.VISIBLE);
                // No-card mode keeps the bank step but hides the bank list view inside it, so only
                // the other parts of that step stay visible.
                ViewUtils.setVisibilityIfChanged(bankListView, View.GONE);
                ViewUtils.setVisibilityIfChanged(pwdStepLayout, View.GONE);
                break;
        }
    }

    /**
     * Four slides: two push the current view out or bring the next one in, and two reverse them
     * for backward moves.
     */
    private void loadAnimations() {
        animLeftToLeft = AnimationUtils.loadAnimation(context, R.anim.view_slide_left_to_left);
        animRightToLeft = AnimationUtils.loadAnimation(context, R.anim.view_slide_right_to_left);
        animLeftToRight = AnimationUtils.loadAnimation(context, R.anim.view_slide_left_to_right);
        animLeftToLeftIn = AnimationUtils.loadAnimation(context, R.anim.view_slide_left_to_left_in);
    }

    /**
     * Dispatches by view id across two R classes. The close icon goes to back handling, while the
     * type and date fields of the form open their panels.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_hb_pay_close) {
            onBackPressed();
        } else if (id == R.id.tv_hb_pay_right || id == R.id.tv_hb_pay_forget_pwd) {
            if (backClickListener != null) {
                backClickListener.onConfirm();
            }
        } else if (id == com.evlavo.fund.simu.R.id.tv_submit) {
            submit();
        } else if (id == com.evlavo.fund.simu.R.id.tv_date) {
            // Commits the picker value only on confirm; scrolling the wheels alone changes buyDate
            // but not the form field.
            dateSelectView.setText(buyDate);
            showFirstStep();
        } else if (id == com.evlavo.fund.simu.R.id.tv_other_type_select) {
            backToBankList(firstStepView);
        } else if (id == com.evlavo.fund.simu.R.id.tv_other_date_select) {
            showBuyDateStep(firstStepView);
        }
    }

    /**
     * Only acts when a data callback is set. It collects the five form values, with the date
     * turned back from the display pattern into yyyyMMdd, and leaves the dialog open.
     */
    public void submit() {
        if (submitCallback != null) {
            String buyName = otherBuyNameEdit.getText().toString();
            String typeName = typeSelectView.getText().toString();
            String amount = amountWatcher.getValue(false);
            String channel = channelEdit.getText().toString();
            String date = dateSelectView.getText().toString();
            submitCallback.onDataSelected(buyName, typeName, amount, channel, DateUtils.convertFormat(date, "yyyy年M月d日", "yyyyMMdd"));
        }
    }

    /**
     * Returns true when the press was handled inside the dialog and false after it dismisses, or
     * when no known panel is showing. The order of checks sets priority: the progress overlay wins
     * over everything, then the bank step, safety check, password step, date panel and form.
     */
    protected boolean onBackPressed() {
        // While the progress overlay is up the press is swallowed and nothing changes, so a
        // pending password check can't be left half-way.
        if (progressLayout != null && progressLayout.isShown()) {
            return true;
        } else if (bankStepLayout.isShown()) {
            // Only first-view mode steps backward through the lists, and only from FIRST_BANK or
            // STEP_BANK_TO_PIGGY. Any other mode or step dismisses the dialog and clears
            // selectedIndex.
            if (payMode == ViewMode.MODE_FIRST_VIEW) {
                if (bankStep == PayStep.FIRST_BANK) {
                    goBackStep();
                    if (backListener != null) {
                        backListener.onStep();
                    }
                    return true;
                } else if (bankStep == PayStep.STEP_BANK_TO_PIGGY) {
                    goBackStep();
                    if (backListener != null) {
                        backListener.onStep();
                    }
                    return true;
                }
            }
            selectedIndex = -1;
            dialog.dismiss();
            return false;
        } else if (safeCheckView != null && safeCheckView.isShown()) {
            if (payMode != ViewMode.MODE_PAY_SAFTY_WITH_CARD_VIEW) {
                selectedIndex = -1;
                dialog.dismiss();
                return false;
            }
            if (safeCheckView != null && safeCheckView.isShown()) {
                backFromView(safeCheckView);
                return true;
            }
        }else if (pwdStepLayout.isShown()) {
            if (payMode == ViewMode.MODE_ONLY_PWD_VIEW || payMode == ViewMode.MODE_PAY_SAFTY_NO_CARD_VIEW) {
                if (cancelListener != null) {
                    cancelListener.onSubmit();
                }
                selectedIndex = -1;
                dialog.dismiss();
                return false;
            }
            backFromView(pwdStepLayout);
            return true;
        } else if (buyDateStep.isShown()) {
            showFirstStep();
            return true;
        } else if (firstStepView.isShown()) {
            selectedIndex = -1;
            dialog.dismiss();
            return false;
        }

        return false;
    }

    /**
     * Maps the current bankStep to the panel before it: FIRST_BANK leaves the bank step for the
     * form, STEP_BANK_TO_PWD shows the piggy list, and anything else returns from the piggy list
     * to the bank list.
     */
    protected void goBackStep() {
        if (bankStep == PayStep.FIRST_BANK) {
            // Reassigns the value it already holds, so the step stays FIRST_BANK after the form is
            // shown.
            bankStep = PayStep.FIRST_BANK;
            titleView2.setText(toDisplayText(firstTitle));
            firstStepView.startAnimation(animLeftToLeftIn);
            ViewUtils.setVisibilityIfChanged(firstStepView, View.VISIBLE);
            bankStepLayout.startAnimation(animLeftToRight);
            ViewUtils.setVisibilityIfChanged(bankStepLayout, View.GONE);
            updateTitleDrawable(true);
            updateCloseIcon(CloseMode.CLOSE);
        } else if (bankStep == PayStep.STEP_BANK_TO_PWD) {
            bankStep = PayStep.STEP_BANK_TO_PIGGY;
            titleView2.setText(toDisplayText(piggyTitle));
            bankListLayout.startAnimation(animLeftToLeft);
            ViewUtils.setVisibilityIfChanged(bankListLayout, View.GONE);
            piggyListLayout.startAnimation(animRightToLeft);
            ViewUtils.setVisibilityIfChanged(piggyListLayout, View.VISIBLE);
            updateTitleDrawable(true);
            updateCloseIcon(CloseMode.BACK);
        } else {
            bankStep = PayStep.FIRST_BANK;
            titleView2.setText(toDisplayText(firstTitle));
            bankListLayout.startAnimation(animLeftToLeftIn);
            ViewUtils.setVisibilityIfChanged(bankListLayout, View.VISIBLE);
            piggyListLayout.startAnimation(animLeftToRight);
            ViewUtils.setVisibilityIfChanged(piggyListLayout, View.GONE);
            updateTitleDrawable(false);
            updateCloseIcon(CloseMode.BACK);
        }
    }

    /**
     * Slides back from the password or safety view to the bank step and clears the password input,
     * whichever view was left.
     */
    private void backFromView(View fromView) {
        // In first-view mode, unless the flow came from the bank step to the password step, the
        // piggy list context is restored with its title drawable and back icon. Otherwise the pay
        // title and close icon return.
        if (payMode == ViewMode.MODE_FIRST_VIEW && bankStep != PayStep.STEP_BANK_TO_PWD) {
            titleView2.setText(toDisplayText(piggyTitle));
            updateTitleDrawable(true);
            updateCloseIcon(CloseMode.BACK);
        } else {
            titleView2.setText(toDisplayText(payTitle));
            updateCloseIcon(CloseMode.CLOSE);
        }
        bankStepLayout.startAnimation(animLeftToLeftIn);
        ViewUtils.setVisibilityIfChanged(bankStepLayout, View.VISIBLE);
        fromView.startAnimation(animLeftToRight);
        ViewUtils.setVisibilityIfChanged(fromView, View.GONE);
        resetPwdInput();
    }

    /**
     * Hides the bank step, both lists and the date panel and brings the form in, with the close
     * icon so the next back press dismisses from the form branch.
     */
    private void showFirstStep() {
        titleView2.setText(toDisplayText(firstTitle));
        ViewUtils.setVisibilityIfChanged(bankStepLayout, View.GONE);
        ViewUtils.setVisibilityIfChanged(bankListLayout, View.GONE);
        ViewUtils.setVisibilityIfChanged(piggyListLayout, View.GONE);
        firstStepView.startAnimation(animLeftToLeftIn);
        ViewUtils.setVisibilityIfChanged(firstStepView, View.VISIBLE);
        // The bank step was already hidden above, so this exit slide runs on a view that is gone.
        bankStepLayout.startAnimation(animLeftToRight);
        ViewUtils.setVisibilityIfChanged(buyDateStep, View.GONE);
        updateTitleDrawable(true);
        updateCloseIcon(CloseMode.CLOSE);
    }

    /**
     * Moves from the bank list to the piggy list and records STEP_BANK_TO_PIGGY, so a later back
     * press returns to the bank list through goBackStep.
     */
    protected void switchToPiggyStep() {
        bankStep = PayStep.STEP_BANK_TO_PIGGY;
        titleView2.setText(toDisplayText(piggyTitle));
        bankListLayout.startAnimation(animLeftToLeft);
        ViewUtils.setVisibilityIfChanged(bankListLayout, View.GONE);
        piggyListLayout.startAnimation(animRightToLeft);
        ViewUtils.setVisibilityIfChanged(piggyListLayout, View.VISIBLE);
        updateTitleDrawable(true);
        updateCloseIcon(CloseMode.BACK);
    }

    /**
     * Shows the form and hides the bank step with bankStep reset; unlike goBackStep it sets the
     * title from piggyTitle.
     */
    protected void switchToFirstStep() {
        bankStep = PayStep.FIRST_BANK;
        titleView2.setText(toDisplayText(piggyTitle));
        firstStepView.startAnimation(animLeftToLeftIn);
        ViewUtils.setVisibilityIfChanged(firstStepView, View.VISIBLE);
        bankStepLayout.startAnimation(animLeftToRight);
        ViewUtils.setVisibilityIfChanged(bankStepLayout, View.GONE);
        updateTitleDrawable(true);
        updateCloseIcon(CloseMode.CLOSE);
    }

    /**
     * Handles taps on both lists. Header rows report row id -1 through the list's header wrapper,
     * so they are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (id == -1) {
            return;
        }
        // Stored before the listener check, so a later onComplete forwards this row even when no
        // item listener is set.
        selectedPosition = position;
        selectedItem = parent.getItemAtPosition(position);
        if (itemClickListener != null && selectedItem != null) {
            if (parent.getId() == R.id.lv_hb_pay_bank) {
                // Converts the list position into an adapter index for the listener: with one
                // header, a tap at position 3 reports index 2.
                int headCount = bankListView.getHeaderViewsCount();
                itemClickListener.onPayModeSelected(PayType.BANK, selectedItem, position - headCount);
            } else {
                int headCount = piggyListView.getHeaderViewsCount();
                itemClickListener.onPayModeSelected(PayType.PIGGY, selectedItem, position - headCount);
            }
        }
    }

    @Override
    public void onIncomplete(String password) {
        // No action needed
    }

    /**
     * Fires when the password view reports full input. The password goes out with the stored item
     * and raw position; switching to the progress overlay is left to setPwdLayoutVisible.
     */
    @Override
    public void onComplete(String password) {
        if (submitListener != null) {
            submitListener.onItemClick(password, selectedItem, selectedPosition);
        }
    }

    /**
     * Header views go inside the ListView and scroll with it; footers are added to bankContainer,
     * outside the list. BOTH_VIEW needs both views inflated, otherwise nothing is added, and a
     * null mode adds nothing either.
     */
    private void bindBankHeaderFooter() {
        if (bankHeaderMode == ExtraViewPosition.HEADER_VIEW && bankHeaderView != null) {
            bankListView.addHeaderView(bankHeaderView);
        } else if (bankHeaderMode == ExtraViewPosition.FOOTER_VIEW && bankFooterView != null) {
            bankContainer.addView(bankFooterView);
        } else if (bankHeaderMode == ExtraViewPosition.BOTH_VIEW && bankHeaderView != null && bankFooterView != null) {
            bankListView.addHeaderView(bankHeaderView);
            bankContainer.addView(bankFooterView);
        }
    }

    /**
     * Same placement rules as the bank side, applied to the piggy list and its container.
     */
    private void bindPiggyHeaderFooter() {
        if (piggyHeaderMode == ExtraViewPosition.HEADER_VIEW && piggyHeaderView != null) {
            piggyListView.addHeaderView(piggyHeaderView);
        } else if (piggyHeaderMode == ExtraViewPosition.FOOTER_VIEW && piggyFooterView != null) {
            piggyContainer.addView(piggyFooterView);
        } else if (piggyHeaderMode == ExtraViewPosition.BOTH_VIEW && piggyHeaderView != null && piggyFooterView != null) {
            piggyListView.addHeaderView(piggyHeaderView);
            piggyContainer.addView(piggyFooterView);
        }
    }

    // =============================================================
    //  Public configuration methods (called from PayParams)
    // =============================================================

    public void setPayMode(ViewMode payMode) {
        // Read only by applyPayMode and the back handling, so a change after init() affects back
        // presses but not the panel already showing.
        this.payMode = payMode;
    }

    private void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    private void setPayTitle(String payTitle1) {
        this.payTitle = payTitle1;
    }

    private void setProductItem(SmConfigExtenalListBody.Item productItem) {
        this.productItem = productItem;
    }

    private void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    private void setDefaultTitle(String title) {
        this.defaultTitle = title;
    }

    /**
     * A non-positive resId keeps the earlier drawable; the flag decides whether
     * updateTitleDrawable shows it during init and on forward moves.
     */
    private void setTitleDrawable(int resId, boolean onLeft, boolean show) {
        if (resId > 0) {
            this.titleDrawable = ContextCompat.getDrawable(context, resId);
        }
        this.titleDrawableOnLeft = onLeft;
        this.titleDrawableFlag = show;
    }

    public void setSafeTitle(String safeTitle) {
        this.safeTitle = safeTitle;
    }

    private void setPwdTitle(String pwdTitle) {
        this.pwdTitle = pwdTitle;
    }

    /**
     * Works before or after init(): the value is stored for applyPayMode and also pushed to
     * submitView once it exists.
     */
    public void setSubmitText(String submitText) {
        this.submitText = submitText;
        if (submitView != null) {
            submitView.setText(toDisplayText(submitText));
        }
    }

    public void setSubmitEnabled(boolean enabled) {
        this.submitEnabled = enabled;
        if (submitView != null) {
            submitView.setEnabled(enabled);
        }
    }

    public void setSubmitVisible(boolean visible) {
        this.submitVisible = visible;
        if (submitView != null) {
            submitView.setVisibility(submitVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setKeepInput(boolean keepInput) {
        this.keepInput = keepInput;
    }

    private void setPiggyTitle(String piggyTitle) {
        this.piggyTitle = piggyTitle;
    }

    private void setBankHint(String bankHint) {
        this.bankHint = bankHint;
    }

    public void setProtips(String protips) {
        this.protips = protips;
        if (protipsView != null) {
            protipsView.setText(toDisplayText(protips));
        }
    }

    private void setCloseMode(CloseMode closeMode) {
        this.closeMode = closeMode;
    }

    /**
     * In both branches the error line becomes visible, with empty text when show is false. The
     * digits and keypad input are cleared, and the progress overlay is hidden so another attempt
     * can be typed.
     */
    public void showPwdError(boolean show) {
        if (show) {
            pwdErrView.setText("密码错误，请重新输入");
            pwdInput.showError();
        } else {
            pwdErrView.setText("");
        }
        ViewUtils.setVisibilityIfChanged(pwdErrView, View.VISIBLE);
        pwdInput.clearText();
        keyboard.clearInput();
        setPwdLayoutVisible(false);
    }

    /**
     * show true brings up the progress overlay and makes the keypad and input INVISIBLE, keeping
     * their layout space; false reverses this.
     */
    public void setPwdLayoutVisible(boolean show) {
        ViewUtils.setVisibilityIfChanged(progressLayout, show ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibilityIfChanged(keyboard, show ? View.INVISIBLE : View.VISIBLE);
        ViewUtils.setVisibilityIfChanged(pwdInputLayout, show ? View.INVISIBLE : View.VISIBLE);
    }

    // =============================================================
    //  Getters for external access
    // =============================================================

    public View getBankFooterView() {
        return bankFooterView;
    }

    public View getPiggyFooterView() {
        return piggyFooterView;
    }

    public TextView getUserHintView() {
        return userHintView;
    }

    public View getBankStepLayout() {
        return bankStepLayout;
    }

    private void setBankAdapter(BaseAdapter adapter) {
        this.bankAdapter = adapter;
    }

    private void setPiggyAdapter(BaseAdapter adapter) {
        this.piggyAdapter = adapter;
    }

    public BaseAdapter getBankAdapter() {
        return bankAdapter;
    }

    public BaseAdapter getPiggyAdapter() {
        return piggyAdapter;
    }

    /**
     * Checks only the bank list layout's own visibility flag, not whether its parent bank step is
     * on screen.
     */
    protected boolean isBankLayoutShown() {
        return bankListLayout.getVisibility() == View.VISIBLE;
    }
    public TextView getTypeSelectView() {
        return typeSelectView;
    }

    /**
     * Inflates with no parent; an id of zero or less leaves that view null, so
     * bindBankHeaderFooter skips any mode that needs it.
     */
    private void setBankHeaderFooter(ExtraViewPosition headerFooterMode, int headerResId, int footerResId) {
        this.bankHeaderMode = headerFooterMode;
        if (headerResId > 0) {
            this.bankHeaderView = LayoutInflater.from(context).inflate(headerResId, null);
        }
        if (footerResId > 0) {
            this.bankFooterView = LayoutInflater.from(context).inflate(footerResId, null);
        }
    }

    private void setPiggyHeaderFooter(ExtraViewPosition headerFooterMode, int headerResId, int footerResId) {
        this.piggyHeaderMode = headerFooterMode;
        if (headerResId > 0) {
            this.piggyHeaderView = LayoutInflater.from(context).inflate(headerResId, null);
        }
        if (footerResId > 0) {
            this.piggyFooterView = LayoutInflater.from(context).inflate(footerResId, null);
        }
    }

    /**
     * Lets the caller preset the row that onComplete will forward if the user enters the password
     * without tapping a list row.
     */
    public void setSelectedItem(Object item, int position) {
        this.selectedItem = item;
        this.selectedPosition = position;
    }


    private void setSafeCheckListener(OnRetryListener listener) {
        this.safeCheckListener = listener;
    }

    private void setItemClickListener(OnPayModeListener listener) {
        this.itemClickListener = listener;
    }

    private void setSubmitListener(OnItemClickListener listener) {
        this.submitListener = listener;
    }

    private void setBackClickListener(OnConfirmListener listener) {
        this.backClickListener = listener;
    }

    private void setSubmitCallback(OnDataListener callback) {
        this.submitCallback = callback;
    }

    private void setBackListener(OnStepListener listener) {
        this.backListener = listener;
    }

    private void setCancelListener(OnSubmitListener listener) {
        this.cancelListener = listener;
    }

    /**
     * Titles and texts that were never configured pass through here before setText, so
     * StringUtils.isEmpty values turn into an empty string.
     */
    private String toDisplayText(String text) {
        return StringUtils.isEmpty(text) ? "" : text;
    }

    /**
     * Plain holder filled by the caller. applyTo copies it into a PayStepView, which should happen
     * before init() for the values that initViews reads.
     */
    public static class PayParams {
        public Context context;
        public AbsFrag frag;
        // Mode
        public ViewMode payMode;
        public BaseAdapter piggyAdapter;
        public boolean submitEnabled=true;
        public boolean submitVisible=true;
        public int titleDrawableRes;
        public BaseAdapter bankAdapter;
        public String firstTitle;
        public String payTitle;
        public String pwdTitle;
        public String piggyTitle;
        public SmConfigExtenalListBody.Item productItem;
        public String typeText;
        public String defaultTitle;
        public int bankHeaderRes;
        public ExtraViewPosition bankHeaderMode;
        public int bankFooterRes;
        public int piggyHeaderRes;
        public ExtraViewPosition piggyHeaderMode;
        public int piggyFooterRes;
        public boolean titleDrawableFlag;
        public boolean keepInput;
        public boolean titleDrawableOnLeft;
        public String safeTitle;
        public String bankHint;
        public CloseMode closeMode;
        public String submitText;
        public String protips;
        public OnConfirmListener backClickListener;
        // Callbacks
        public OnItemClickListener submitListener;
        public OnRetryListener safeCheckListener;
        public OnStepListener backListener;
        public OnPayModeListener itemClickListener;
        public OnSubmitListener cancelListener;
        public OnDataListener submitCallback;
        // Initial state
        public Object selectedItem;
        public int selectedPosition;

        /**
         * Takes its context from frag.getContext(), while PayStepView takes its own from
         * getActivity().
         */
        public PayParams(AbsFrag fragment) {
            frag = fragment;
            context = frag.getContext();
        }

        /**
         * Null, zero and (for typeText) empty fields are skipped, so PayStepView keeps its
         * defaults such as the preset titles, CLOSE mode and the no-piggy view mode. Listeners are
         * copied one by one, and header or footer ids only count when their mode is set.
         */
        public void applyTo(PayStepView helper) {
            if (payMode != null) {
                helper.setPayMode(payMode);
            }
            if (safeCheckListener != null) {
                helper.setSafeCheckListener(safeCheckListener);
            }
            if (cancelListener != null) {
                helper.setCancelListener(cancelListener);
            }
            if (submitListener != null) {
                helper.setSubmitListener(submitListener);
            }
            if (submitCallback != null) {
                helper.setSubmitCallback(submitCallback);
            }
            if (backListener != null) {
                helper.setBackListener(backListener);
            }
            if (backClickListener != null) {
                helper.setBackClickListener(backClickListener);
            }
            if (itemClickListener != null) {
                helper.setItemClickListener(itemClickListener);
            }
            if (bankHeaderMode != null) {
                helper.setBankHeaderFooter(bankHeaderMode, bankHeaderRes, bankFooterRes);
            }
            if (piggyHeaderMode != null) {
                helper.setPiggyHeaderFooter(piggyHeaderMode, piggyHeaderRes, piggyFooterRes);
            }
            if (titleDrawableRes > 0) {
                helper.setTitleDrawable(titleDrawableRes, titleDrawableOnLeft, titleDrawableFlag);
            }
            if (closeMode != null) {
                helper.setCloseMode(closeMode);
            }
            if (piggyAdapter != null) {
                helper.setPiggyAdapter(piggyAdapter);
            }
            if (bankAdapter != null) {
                helper.setBankAdapter(bankAdapter);
            }
            if (firstTitle != null) {
                helper.setFirstTitle(firstTitle);
            }
            if (payTitle != null) {
                helper.setPayTitle(payTitle);
            }
            if (productItem != null) {
                helper.setProductItem(productItem);
            }
            if(!StringUtils.isEmpty(typeText)){
                helper.setTypeText(typeText);
            }
            if (defaultTitle != null) {
                helper.setDefaultTitle(defaultTitle);
            }
            if (pwdTitle != null) {
                helper.setPwdTitle(pwdTitle);
            }
            if (bankHint != null) {
                helper.setBankHint(bankHint);
            }
            if (protips != null) {
                helper.setProtips(protips);
            }
            if (submitText != null) {
                helper.setSubmitText(submitText);
            }
            if (piggyTitle != null) {
                helper.setPiggyTitle(piggyTitle);
            }
            if (selectedItem != null) {
                helper.setSelectedItem(selectedItem, selectedPosition);
            }
            if (safeTitle != null) {
                helper.setSafeTitle(safeTitle);
            }
            // These three booleans are applied unconditionally: submitEnabled and submitVisible
            // default to true here, and keepInput to false.
            helper.setSubmitEnabled(submitEnabled);
            helper.setSubmitVisible(submitVisible);
            helper.setKeepInput(keepInput);
        }
    }

}

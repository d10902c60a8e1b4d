/*
 * Runs the saving plan form: plan name with tappable name tips, source bank card, amount, date and
 * agreement checkbox. Each action is left to a PlanSettingProxy built from the IT_BEAN plan, which
 * writes back through the PlanSettingView methods. Among those, showCycle fills the name field,
 * showNote the date, showDate the submit button's label and showError the background image. An
 * InputChecker ties the submit button to the five inputs. checkValid compares the edits with the
 * loaded plan, and showResult returns RESULT_OK and finishes the activity.
 */
package com.evlavo.fund.plan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.component.ClickSpan;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.R;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.collect.InvestPlanHelper;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.plan.model.UpPlanInfo;
import com.evlavo.fund.property.TipsGroupView;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.widgets.NoSpecialSymbolsEdt;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.CheckBoxCompat;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.widget.AmountFormatter;
import com.evlavo.lib.widget.AmountInput;

/**
 * 存钱计划设置: a new saving plan (bank card into 储蓄罐活期) or, with the plan in IT_BEAN, its
 * modification. PlanSettingProxy does the work; this page shows what it is told.
 */
public class FragPlanSetting extends AbsHbFrag implements PlanSettingContract.PlanSettingView,
        TipsGroupView.OnTabSelectListener, AmountInput.AmountInputListener {
    ImageView mIvBg;
    NoSpecialSymbolsEdt mEtPlanName;
    TipsGroupView mSearchTipsGroupView;
    ImageView mIvBank;
    TextView mTvBankFrom;
    TextView mTvAddCard;
    TextView mTvTag;
    ClearableEdittext mEtPlanMoney;
    TextView mTvDate;
    CheckBox mCheckBox;
    Button mBtnNext;
    private PlanSettingProxy proxy;
    /**
     * Null for a new plan, and then checkValid treats any input as a change.
     */
    private UpPlanInfo planInfo;
    /**
     * The names behind the tips, indexed like the tabs. It is null until showOptions runs, and
     * while it is null the name watcher skips its check.
     */
    private String[] tipNames = null;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_plan_setting;
    }

    @Override
    protected void initViews(View root, Bundle args) {
        mIvBg = root.findViewById(R.id.ivPlanBg);
        mEtPlanName = root.findViewById(R.id.etPlanName);
        mSearchTipsGroupView = root.findViewById(R.id.search_tips);
        mIvBank = root.findViewById(R.id.ivBankIcon);
        mTvBankFrom = root.findViewById(R.id.tvBankFrom);
        mTvAddCard = root.findViewById(R.id.tvAddCard);
        mTvTag = root.findViewById(R.id.tvPlanTag);
        mEtPlanMoney = root.findViewById(R.id.etPlanMoney);
        mTvDate = root.findViewById(R.id.tvDate);
        mCheckBox = root.findViewById(R.id.cb_bindcard);
        mBtnNext = root.findViewById(R.id.submit_btn);
        // The formatter is attached with this fragment as listener, so finished amounts reach
        // onInputDone.
        AmountFormatter formatter = new AmountFormatter(3, ',', 2);
        formatter.attach(mEtPlanMoney, true, this);
        mEtPlanName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // a name that is no longer one of the tips drops the tip's highlight
                if (tipNames != null && !java.util.Arrays.asList(tipNames).contains(s.toString())) {
                    mSearchTipsGroupView.clearSelection();
                }
            }
        });
    }

    @Override
    protected void initData(Bundle args) {
        planInfo = args.getParcelable("IT_BEAN");
        // The proxy receives this fragment both in its constructor and through attachView, and
        // init runs only after attachView.
        proxy = new PlanSettingProxy(this, planInfo);
        proxy.attachView(this);
        proxy.init();
        // Set up after proxy.init and before the guide page's name and amount are written below.
        // All five inputs use rule 0.
        new InputChecker(mBtnNext)
                .addValidator(new InputChecker.ValidationRule(0, mEtPlanName))
                .addValidator(new InputChecker.ValidationRule(0, mEtPlanMoney))
                .addValidator(new InputChecker.ValidationRule(0, mTvBankFrom))
                .addValidator(new InputChecker.ValidationRule(0, mTvDate))
                .addValidator(new InputChecker.ValidationRule(0, mCheckBox));
        // name and amount handed on by the guide page
        String name = args.getString("IT_VALUE_1", "");
        String amount = args.getString("IT_VALUE_2", "");
        // Only non-empty values overwrite what proxy.init may already have filled in. The name
        // goes in through showCycle, which sets the name field.
        if (!StringUtils.isEmpty(name)) {
            showCycle(name);
        }
        if (!StringUtils.isEmpty(amount)) {
            setAmount(amount);
        }
    }

    @Override
    public void onStart() {
        // Rebuilt on every onStart, so the checkbox text is replaced each time the page becomes
        // visible again.
        super.onStart();
        setupAgreementText();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String imageUrl) {
        // The URL is loaded into the plan's background image, and nothing else on the page
        // changes.
        ImageLoader.display(imageUrl, mIvBg);
    }

    @Override
    public void showDate(String text) {
        mBtnNext.setText(text);
    }

    @Override
    public void showCycle(String planName) {
        mEtPlanName.setText(planName);
    }

    @Override
    public void showStatus(boolean isEnable, String bankName, String bankAcct, String bankCode) {
        ImageLoader.loadImage(ServiceLocator.getTransactionService().getBankLogoUrl(bankCode), mIvBank);
        mTvBankFrom.setText(bankName + " 尾号" + InvestPlanHelper.lastFourDigits(bankAcct));
        // A disabled card is greyed to #999999 rather than removed, and either way the add-card
        // link is hidden once a card is shown.
        mTvBankFrom.setTextColor(isEnable ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        mTvAddCard.setVisibility(View.GONE);
    }

    @Override
    public void setAmount(String amt) {
        mEtPlanMoney.setText(amt);
    }

    @Override
    public void showNote(String date) {
        mTvDate.setText(date);
    }

    @Override
    public void setPlanId(String msg) {
        AppLog.showOnUiThread(msg, false);
    }

    @Override
    public boolean checkValid(String cardId, String cycle, String money) {
        // true when the modified plan differs from the loaded one in name, amount, date or card
        if (planInfo == null) {
            // With no loaded plan, every input counts as a change.
            return true;
        }
        // The date is compared only after InvestPlanHelper.normalizeDate has applied the cycle,
        // not as the raw label shown in mTvDate.
        String dateStr = InvestPlanHelper.normalizeDate(mTvDate.getText().toString(), cycle);
        // The (Object) casts select the Object overload of StringUtils.isEqual. Any one of the
        // four fields differing makes the result true.
        return !StringUtils.isEqual((Object) getPlanName(), (Object) planInfo.getPlanName())
                || !StringUtils.isEqual((Object) money, (Object) planInfo.getPlanMoney())
                || !StringUtils.isEqual((Object) dateStr, (Object) planInfo.getPlanTime())
                || !StringUtils.isEqual((Object) cardId, (Object) planInfo.getCustBankId());
    }

    @Override
    public String getPlanName() {
        return mEtPlanName.getText().toString();
    }

    @Override
    public String getPlanTime() {
        return mTvDate.getText().toString();
    }

    @Override
    public void showResult(boolean isSuccess, Bundle bundle) {
        // Both arguments are ignored, and any call ends the page with RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showOptions(String[] names) {
        // Stored before initTabs so that onTabSelect can look it up: tab index i maps to names[i].
        tipNames = names;
        mSearchTipsGroupView.setGravity(Gravity.LEFT);
        mSearchTipsGroupView.setTextColorNormal(Color.parseColor("#bee0ff"));
        mSearchTipsGroupView.setBgNormal(R.drawable.bg_paln_normal_circle);
        mSearchTipsGroupView.setBgCheckd(R.drawable.bg_checked_circle_yellow);
        mSearchTipsGroupView.initTabs(names, this);
    }

    @Override
    public void setTagText(String text) {
        mTvTag.setText("存入储蓄罐活期，七日年化" + text + "%");
    }

    @Override
    public void onTabSelect(int index) {
        // After the tip goes in, the watcher finds the text in tipNames and so keeps the tab
        // highlighted. Typing further then drops the highlight.
        mEtPlanName.setText(tipNames[index]);
        mEtPlanName.setSelection(mEtPlanName.getText().length());
    }

    @Override
    public void onInputDone(EditText et, String value, String text) {
        // the plain amount; the field shows it grouped with commas
        proxy.setMoney(value);
    }

    @Override
    public boolean onXmlBtClick(View widget) {
        int id = widget.getId();
        // Every branch still reaches super.onXmlBtClick at the end.
        if (id == R.id.tvDate) {
            proxy.showDatePicker(mTvDate.getText().toString());
        } else if (id == R.id.layCardPick) {
            proxy.showCardDialog();
        } else if (id == R.id.tvAddCard) {
            proxy.bindCard();
        } else if (id == R.id.submit_btn) {
            proxy.submit();
        }
        return super.onXmlBtClick(widget);
    }

    private void setupAgreementText() {
        // The checkbox text is "我已阅读并同意" followed by the agreement title, and the whole title is a
        // single clickable span.
        SpannableStringBuilder text = new SpannableStringBuilder("我已阅读并同意");
        Resources res = getResources();
        SpannableString sps = new SpannableString(res.getString(R.string.piggy_fixed_reservation_xieyi1));
        sps.setSpan(new ClickSpan().setListener(v -> {
            // Tapping the title toggles the checkbox as well as opening the agreement page in the
            // web view.
            CheckBoxCompat.toggle(mCheckBox);
            Bundle b = new Bundle();
            b.putString("IT_URL", UrlUtils.buildUrl(ApiConfig.getBaseUrl(), "/subject/zjh5/agreement201601/cxgdcdqfwxy.html"));
            b.putString("IT_NAME", "储蓄罐定存定取服务协议");
            RouterHelper.launchFrag(FragPlanSetting.this, "/web/FragWebView", b);
        }), 0, sps.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(sps);
        mCheckBox.setText(text);
        // Without LinkMovementMethod the ClickSpan would not receive taps inside the checkbox
        // text.
        mCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The proxy sees the result before the base class does.
        proxy.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // proxy is still null before initData, so the check then falls back to
        // "Frag_plan_set_save". mIsModify selects the modify page name.
        AnalyticsHelper.trackPage(getActivity(), proxy != null && proxy.mIsModify ? "Frag_plan_Modify_save" : "Frag_plan_set_save");
    }
}

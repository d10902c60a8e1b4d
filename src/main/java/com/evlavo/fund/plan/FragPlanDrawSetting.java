/*
 * Screen for setting up or modifying a withdrawal plan, driven by a PlanDrawSettingProxy that
 * initData creates with planInfo and attaches to this fragment as its PlanModifyView. The proxy
 * pushes data into the views through the show* and set* callbacks, and reads user input back
 * through getPlanId, getAmount and checkValid. User actions travel the other way: view clicks in
 * onXmlBtClick, the finished amount entry in onInputDone, and activity results are all handed to
 * the proxy. Two text watchers keep the amount to at most 10 integer digits and keep the name
 * chips in step with the typed plan name.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evlavo.component.ClickSpan;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginResult;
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
import com.evlavo.fund.widgets.NoSpecialSymbolsEdt;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.CheckBoxCompat;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.widget.AmountFormatter;
import com.evlavo.lib.widget.AmountInput;

/**
 * 取钱计划设置
 */
public class FragPlanDrawSetting extends AbsHbFrag implements LoginCallback,PlanModifyContract.PlanModifyView,TipsGroupView.OnTabSelectListener,AmountInput.AmountInputListener {
    @BindView(R.id.ivPlanBg)
    ImageView mIvBg;
    @BindView(R.id.etPlanName)
    NoSpecialSymbolsEdt mEtPlanName;
    @BindView(R.id.tvAvailMoney)
    TextView mTvAvailMoney;
    @BindView(R.id.tvBankFrom)
    TextView mTvBankFrom;
    @BindView(R.id.search_tips)
    TipsGroupView mSearchTipsGroupView;
    @BindView(R.id.etPlanMoney)
    ClearableEdittext mEtPlanMoney;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.cb_bindcard)
    CheckBox mCheckBox;
    @BindView(R.id.submit_btn)
    Button mBtnNext;
    @BindView(R.id.tv_draw_date_sign)
    TextView mTvDrawDateSign;
    @BindView(R.id.tv_take_getdate)
    TextView mTvTakeGetDate;
    @BindView(R.id.ll_take_date)
    LinearLayout mLlTakeDate;
    /**
     * Created in initData and used by every click, input and result handler, so those handlers
     * must not run before initData.
     */
    private PlanDrawSettingProxy proxy;
    /**
     * Set only from the saved state in initData; on a first start it stays null and is passed to
     * the proxy as null.
     */
    private UpPlanInfo planInfo;
    /**
     * Chip labels from the last showOptions call; null until then. onTabSelect indexes it and the
     * plan name watcher matches against it.
     */
    private String[] tipNames =null;

    @Override
    protected int getLayoutId() {
        return  R.layout.frag_plan_draw_setting;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        setupInputWatchers();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only a saved state supplies planInfo here; a fresh start gives the proxy null.
        if(savedInstanceState != null){
            planInfo = savedInstanceState.getParcelable("IT_BEAN");
        }
        proxy = new PlanDrawSettingProxy(this,planInfo);
        proxy.attachView(this);
        proxy.isReady();
        // Registers six views against mBtnNext so the checker can drive the button's state from
        // them; every rule uses type 0.
        new InputChecker(mBtnNext)
                .addValidator(new InputChecker.ValidationRule(0, mEtPlanName))
                .addValidator(new InputChecker.ValidationRule(0, mEtPlanMoney))
                .addValidator(new InputChecker.ValidationRule(0, mTvAvailMoney))
                .addValidator(new InputChecker.ValidationRule(0, mTvBankFrom))
                .addValidator(new InputChecker.ValidationRule(0, mTvDate))
                .addValidator(new InputChecker.ValidationRule(0,mCheckBox));
        // Restored name and amount are written after the proxy has been created and asked isReady,
        // so within this method they are the last text set on those fields.
        if(savedInstanceState!=null){
            String cycle = savedInstanceState.getString("IT_VALUE_1","");
            String amount = savedInstanceState.getString("IT_VALUE_2","");
            if (!StringUtils.isEmpty(cycle)){
                showPlanName(cycle);
            }
            if(!StringUtils.isEmpty(amount)){
                showAmount(amount);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the agreement text and its click span are rebuilt each time the
        // fragment becomes visible.
        setupAgreementText();
    }

    public boolean isBackInterceptEnabled() {
        return false;
    }

    @Override
    public void onResult(int fromType, Bundle b, LoginResult ret) {

    }

    @Override
    public void showError(String error) {
        // Treats the given string as an image source and loads it into the background view.
        ImageLoader.display(error,mIvBg);
    }

    @Override
    public void showButtonText(String date) {
        mBtnNext.setText(date);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showPlanName(String cycle) {
       mEtPlanName.setText(cycle);
    }

    @Override
    public void showStatus(boolean isEnable, String bankName, String bankTailNum, String cycleName, String avaiCollectShares) {
        // Builds "<amount> 元可取" with the amount in fd_red and the suffix in the item text colour,
        // both at size 14; the bank line reads "来源于：<bankName> 尾号<bankTailNum>".
        String money = FormatUtils.formatSigned(avaiCollectShares,null,"--",false);
        mTvAvailMoney.setText(SpanBuilder.build(money+" ",ContextCompat.getColor(getContext(),R.color.fd_red),14,"元可取",ContextCompat.getColor(getContext(),R.color.fd_item_text_color),14));
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("来源于：");
        spannableString.append(bankName);
        spannableString.append(" 尾号"+bankTailNum);
        mTvBankFrom.setText(spannableString);
    }

    @Override
    public void showAmount(String amount) {
        mEtPlanMoney.setText(amount);
    }

    @Override
    public void showBank(String bank) {
    mTvDate.setText(bank);
    }

    @Override
    public void showNote(String note) {
        AppLog.showOnUiThread(note, false);
    }

    @Override
    public void hideKeyboard() {
        // Asks the user to bind a bank card; a ret of 1 from the dialog starts the bind-card flow
        // with this fragment as the caller.
        new DialogManager(new DialogManager.OnButtonClickListener(){
            @Override
            public void onButtonClick(int flag, int ret) {
                if (1 == ret) {
                    BundleBuilder.startBindCard(FragPlanDrawSetting.this,null);
                }
            }
        }).showDialog(getContext(),new DialogManager.Builder("取消","去绑定","未添加银行卡","亲，你还没有绑定银行卡哦"),0);
    }

    /**
     * Returns true only when name, amount text (json), normalized date and bank id (type) are all
     * non-empty and at least one differs from planInfo; identical values give false. Any empty
     * value shows a note and gives false, and any exception, including a null planInfo, gives
     * true.
     */
    @Override
    public boolean checkValid(String type, String amount, String json) {
        try {
          String planName = mEtPlanName.getText().toString();
          // The text of mTvDate is normalized together with the amount argument before it is
          // compared with planInfo's plan time.
          String dateStr = InvestPlanHelper.normalizeDate(mTvDate.getText().toString(),amount);
         if (!StringUtils.isEmpty(planName)&&!StringUtils.isEmpty(json)&&!StringUtils.isEmpty(dateStr)&&!StringUtils.isEmpty(type)){
            return   !StringUtils.isEqual((Object) planName,(Object) this.planInfo.getPlanName())||!StringUtils.isEqual((Object) json,(Object) this.planInfo.getPlanMoney())||!StringUtils.isEqual((Object) dateStr,(Object) this.planInfo.getPlanTime())|| !StringUtils.isEqual((Object) type,(Object) this.planInfo.getCustBankId());
         }else{
             showNote("请填写完整的计划信息");
         }
       return false;
        }catch (Exception e){
            return true;
        }
    }

    @Override
    public void showResult(boolean isSuccess, Bundle b) {
       // Ignores isSuccess: the caller always receives RESULT_OK, and the activity then finishes.
       getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showOptions(String[] names) {
        tipNames =names;
        mSearchTipsGroupView.setGravity(Gravity.LEFT);
        mSearchTipsGroupView.setTextColorNormal(Color.parseColor("#bee0ff"));
        mSearchTipsGroupView.setBgNormal(R.drawable.bg_paln_normal_circle);
        mSearchTipsGroupView.setBgCheckd(R.drawable.bg_checked_circle_yellow);
        // Tabs call back into onTabSelect with the index into the names stored above.
        mSearchTipsGroupView.initTabs(names, this);
    }

    @Override
    public String getPlanId() {
     // Returns the typed plan name, not an id.
     return   mEtPlanName.getText().toString();
    }

    @Override
    public String getAmount() {
        // Returns the text set by showBank, not the amount field.
        return  mTvDate.getText().toString();
    }

    @Override
    public void setPlanId(String id) {
            // An empty value hides the take-date row; any other value shows the row with that
            // text.
            if (StringUtils.isEmpty(id)){
             ViewUtils.setVisibilityIfChanged(mLlTakeDate,View.GONE);
            }else {
                ViewUtils.setVisibilityIfChanged(mLlTakeDate,View.VISIBLE);
                mTvTakeGetDate.setText(id);
            }
    }

    @Override
    public void onInputChanged(EditText et, String value) {
    }

    @Override
    public void onInputDone(EditText et, String amount, String from) {
        // the plain amount (the text shown is grouped with commas)
        proxy.onSelectDay(amount);
    }

    /**
     * Each id maps to one proxy call; super.onXmlBtClick is always called afterwards and its
     * result is returned.
     */
    @Override
    public boolean onXmlBtClick(View widget) {
        int id = widget.getId();
        if (id == R.id.tvDate) {
            proxy.onSelectCard(mTvDate.getText().toString());

        } else if (id ==R.id.layCardPick ) {
            proxy.onResume();

        } else if (id ==R.id.submit_btn ) {
            proxy.onNextStep();

        }else if (id ==R.id.ll_take_date ) {
            proxy.onSubmit();
        }
        return super.onXmlBtClick(widget);
    }

    @Override
    public void onTabSelect(int index) {
        // Fills the name with the chosen chip and puts the cursor at its end, capped at 9; a
        // 5-char label gives 5, a 12-char label gives 9.
        mEtPlanName.setText(tipNames[index]);
        if(tipNames[index].length()<9) {
            mEtPlanName.setSelection(tipNames[index].length());
        }else{
            mEtPlanName.setSelection(9);
        }
    }

    private void setupAgreementText() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder("我已阅读并同意");
        Resources res = getResources();
        SpannableString sps = new SpannableString(res.getString(R.string.piggy_fixed_reservation_xieyi1));
        // Tapping the agreement title toggles the check box and then opens the agreement page in
        // the web view.
        sps.setSpan(new ClickSpan().setListener(v -> {
            CheckBoxCompat.toggle(mCheckBox);
            Bundle b = new Bundle();
            b.putString("IT_URL", UrlUtils.buildUrl(ApiConfig.getBaseUrl(), "/subject/zjh5/agreement201601/cxgdcdqfwxy.html"));
            b.putString("IT_NAME", "储蓄罐定存定取服务协议");
            RouterHelper.launchFrag(FragPlanDrawSetting.this, "/web/FragWebView", b);
        }), 0, sps.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append(sps);
        mCheckBox.setText(spannableString);
        // LinkMovementMethod passes taps on the text to the span; without it the span would not
        // react.
        mCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setupInputWatchers() {
        AmountFormatter formatter = new AmountFormatter(3, ',', 2);
        // Attaching with this as the listener is what delivers onInputChanged and onInputDone for
        // the amount field.
        formatter.attach(mEtPlanMoney,true,this);
        mEtPlanMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Commas are stripped so that digit positions count only digits.
                    String plain = s.toString().replace(",", "");
                    // The decimal point at index 11 or later means at least 11 integer digits:
                    // "12345678901.5" has the point at 11, and deleting 10..11 leaves
                    // "1234567890.5".
                    if (plain.indexOf(AmountFormatter.DECIMAL_POINT) >= 11) {
                        //整数部分超过10位时截断
                        StringBuffer stringBuffer = new StringBuffer(plain);
                        // setText re-enters this watcher, but the shortened text matches neither
                        // branch, so the second pass changes nothing.
                        mEtPlanMoney.setText(stringBuffer.delete(10, stringBuffer.indexOf(AmountFormatter.DECIMAL_POINT)));
                        mEtPlanMoney.setSelection(mEtPlanMoney.getText().toString().length());
                    } else if (plain.indexOf(AmountFormatter.DECIMAL_POINT) == -1 && plain.length() >= 11) {
                        StringBuffer stringBuffer = new StringBuffer(plain);
                        mEtPlanMoney.setText(stringBuffer.delete(10, stringBuffer.length()));
                        mEtPlanMoney.setSelection(mEtPlanMoney.getText().toString().length());
                    }
                } catch (Exception ex) {
                }
            }
        });
        mEtPlanName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty name clears the chip selection; a non-empty name clears it only when it
                // matches no label, so a name equal to a chip keeps that chip selected. With no
                // labels yet, nothing changes.
                if (StringUtils.isEmpty(s.toString())) {
                    mSearchTipsGroupView.clearSelection();
                } else {
                    if (null != tipNames &&tipNames.length>0) {
                        boolean ex = false;
                        for (String tip : tipNames) {
                            if (s.toString().equals(tip)) {
                                ex = true;
                                break;
                            }
                        }
                        if (!ex) {
                            mSearchTipsGroupView.clearSelection();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The proxy sees the result before the base class handles it.
        proxy.onResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageView();
    }

    private void trackPageView() {
        // The page name depends on whether the proxy is modifying an existing plan or setting up a
        // new one; it is sent on every resume.
        if(proxy.isModify){
            AnalyticsHelper.trackPage(getActivity(), "Frag_plan_Modify_draw");
        }else{
            AnalyticsHelper.trackPage(getActivity(), "Frag_plan_set_draw");
        }
    }
}

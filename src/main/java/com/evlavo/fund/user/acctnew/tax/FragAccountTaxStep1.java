/*
 * Runs the taxpayer-identity step of account opening. It collects Latin-script first and second
 * names, the residence location and detailed address, the birthplace and the other tax-residence
 * country into the CrsInfo of the UserCertInfo passed in. The presenter supplies country and
 * province/city lists through showCrsData, and selectors opened from clicks return the user's
 * picks to onActivityResult. onActivityResult fills the labels and codes and, for residence,
 * switches between domestic and foreign modes through liveType and the validator set. Watchers
 * filter or convert typed text, focus listeners shorten long values while caching the full text,
 * and submitForm builds the record and opens the second step, whose OK result is passed back up.
 */
package com.evlavo.fund.user.acctnew.tax;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.CityEntity;
import com.evlavo.fund.user.entity.CountryEntity;
import com.evlavo.fund.user.entity.CrsCountry;
import com.evlavo.fund.user.entity.CrsInfo;
import com.evlavo.fund.user.entity.CrsProvCity;
import com.evlavo.fund.user.entity.ProvinceEntity;
import com.evlavo.fund.user.entity.UserCertInfo;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.libindexbar.PinyinUtils;

import java.util.regex.Pattern;

/**
 * 纳税人身份页面
 */
public class FragAccountTaxStep1 extends AbsHbFrag implements TaxStep1Contract.View2 {
    /**
     * Request codes for the four screens this fragment launches; onActivityResult tells their
     * results apart by these values, so they must stay distinct.
     */
    private static final int REQUEST_STEP2 = 200;
    private static final int REQUEST_LIVE_PROVINCE = 201;//居住地址省市
    private static final int REQUEST_BIRTH_ADDRESS = 202;//出生地址省市
    private static final int REQUEST_TAX_COUNTRY = 203;//其他税务居住国家
    @BindView(R.id.et_tax_firstname)
    EditText mEtFirstName;
    @BindView(R.id.et_tax_secname)
    EditText mEtSecName;
    @BindView(R.id.tv_live_adress_province)
    TextView mTvDetailsLiveProvince;
    @BindView(R.id.et_detail_adress_zh)
    ClearableEdittext mEtDetailsAddZH;
    @BindView(R.id.et_detail_adress_en)
    ClearableEdittext mEtDetailsAddEN;
    @BindView(R.id.tv_birthday_address)
    TextView mTvBirthdayAdd;
    @BindView(R.id.tv_tax_country)
    TextView mTvTaxCountry;
    @BindView(R.id.tv_submit)
    TextView mTvsubmit;
    @BindView(R.id.et_live_adress_foreigncity)
    ClearableEdittext mEtDetailsLiveForeigncity;
    private static final String CHINA_NAME = "中国";
    private static final String COUNTRY_CODE_CN = "CN";
    /**
     * Bound to the submit button; the fields registered with it change when the residence switches
     * between domestic and foreign.
     */
    private InputChecker formValidator;
    private TaxStep1Presenter presenter;
    private UserCertInfo certInfo = new UserCertInfo();
    /**
     * Taken from certInfo in restoreEntity, or created empty there when certInfo holds none.
     */
    private CrsInfo crsInfo;
    /**
     * firstName, secondName and foreignCity keep the full text while the field may show a
     * shortened copy ending in "..." after it loses focus.
     */
    private String firstName;
    private String secondName;
    private String liveAddress = "";
    private String chineseAddress = "";
    private String englishAddress = "";
    private String birthAddress = "";
    private String foreignCity = "";
    /**
     * Both stay null until the presenter calls showCrsData, and the selectors refuse to open until
     * then.
     */
    private CrsCountry crsCountry;
    private CrsProvCity crsProvCity;
    private int liveType = 0;//0:境内,1:境外

    @Override
    protected int getLayoutId() {
        return R.layout.frag_account_tax_step1_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Starts disabled so the user cannot submit before the registered fields are filled.
        mTvsubmit.setEnabled(false);
        // Registers the seven initial fields with the same rule kind. The foreign-city field is
        // left out here because the form starts in domestic mode.
        formValidator = new InputChecker(mTvsubmit).addValidator(new InputChecker.ValidationRule(0, mEtFirstName)).addValidator(new InputChecker.ValidationRule(0, mEtSecName)).addValidator(new InputChecker.ValidationRule(0, mTvDetailsLiveProvince)).addValidator(new InputChecker.ValidationRule(0, mEtDetailsAddZH)).addValidator(new InputChecker.ValidationRule(0, mEtDetailsAddEN)).addValidator(new InputChecker.ValidationRule(0, mTvBirthdayAdd)).addValidator(new InputChecker.ValidationRule(0, mTvTaxCountry));
        mEtFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = s.toString();
                if (StringUtils.containsChinese(name)) {
                    String pinYin = PinyinUtils.toPinyin(name);
                    // Replaces any Chinese input with its pinyin. The setText call fires this
                    // watcher again, but the new text has no Chinese, so the loop stops after one
                    // pass.
                    mEtFirstName.setText(pinYin);
                    // Moves the cursor to the end, because setText would otherwise leave it at the
                    // start.
                    mEtFirstName.setSelection(mEtFirstName.getText().toString().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEtSecName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = s.toString();
                if (StringUtils.containsChinese(name)) {
                    String pinYin = PinyinUtils.toPinyin(name);
                    mEtSecName.setText(pinYin);
                    mEtSecName.setSelection(mEtSecName.getText().toString().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        bindEnglishAddressInput(mEtDetailsAddEN);
        bindChineseAddressInput(mEtDetailsAddZH);
        bindCityInput(mEtDetailsLiveForeigncity);
        // Keeps both detailed-address fields unfocusable until a residence location is chosen.
        setAddressEditable(false);
        bindClickHint(mEtDetailsAddZH);
        bindClickHint(mEtDetailsAddEN);
        initFocusListeners();
        // Hides the soft keyboard for whichever view holds focus when the page opens.
        ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
        presenter = new TaxStep1Presenter();
        // The presenter reports back through showLoading, hideLoading and showCrsData once this
        // view is attached.
        presenter.attachView(this);
    }

    @Override
    protected void restoreEntity(Bundle bundle) {
        try {
            if (bundle != null) {
                // The caller's certificate record replaces the empty default, and the same object
                // is later filled in and sent on to step 2.
                certInfo = bundle.getParcelable("IT_ENTITY");
                crsInfo = certInfo.getCrsInfo();
                if (crsInfo == null) {
                    crsInfo = new CrsInfo();
                }
                chineseAddress = certInfo.getUserAddress();
            }
            mEtDetailsAddZH.setText(chineseAddress);
            if (!StringUtils.isEmpty(chineseAddress)) {
                // Prefills the English address with the pinyin of the Chinese one, words separated
                // by spaces.
                mEtDetailsAddEN.setText(PinyinUtils.toPinyinSeparated(chineseAddress, " "));
            }
        } catch (Exception ex) {
            // Any failure while restoring is only logged, and the presenter is still told to
            // proceed below.
            ex.printStackTrace();
        }
        if (presenter != null) {
            presenter.isReady();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STEP2) {
            if (resultCode == Activity.RESULT_OK) {
                // An OK result from step 2 is forwarded unchanged as this fragment's own result,
                // so the whole flow closes at once.
                BundleBuilder.finishWithResult(this, BundleBuilder.fromIntent(data));
            }
        } else if (data != null) {
            CityEntity city = null;
            ProvinceEntity pro = null;
            CountryEntity country = null;
            // Selectors report 0 for a domestic pick with a province and city, and 1 for a foreign
            // pick with a country only. A missing extra counts as domestic.
            int selectType = data.getIntExtra("IT_TYPE", 0); //0:国内,1:国外,默认0
            if (selectType == 0) {
                pro = data.getParcelableExtra("province");
                city = data.getParcelableExtra("city");
                // A pick without all of its parts is ignored, leaving earlier selections and the
                // form state untouched.
                if (city == null || pro == null) {
                    return;
                }
            } else {
                country = data.getParcelableExtra("country");
                if (country == null) {
                    return;
                }
            }
            if (requestCode == REQUEST_LIVE_PROVINCE) {
                // The validator set and the visible fields change only when the residence moves
                // between domestic and foreign, not on every new pick.
                if (liveType != selectType) {
                    if (selectType == 0) {
                        formValidator.addValidator(new InputChecker.ValidationRule(0, mEtDetailsAddZH));
                        formValidator.removeValidator(new InputChecker.ValidationRule(0, mEtDetailsLiveForeigncity));
                        mEtDetailsLiveForeigncity.setVisibility(View.GONE);
                        mTvDetailsLiveProvince.setHint("国家、省、市");
                    } else {
                        // In foreign mode the Chinese address is no longer required, while the
                        // English address and the foreign city field are.
                        formValidator.removeValidator(new InputChecker.ValidationRule(0, mEtDetailsAddZH)).addValidator(new InputChecker.ValidationRule(0, mEtDetailsAddEN));
                        formValidator.addValidator(new InputChecker.ValidationRule(0, mEtDetailsLiveForeigncity));
                        mEtDetailsLiveForeigncity.setVisibility(View.VISIBLE);
                        mTvDetailsLiveProvince.setHint("国家");
                    }
                }
                if (selectType == 0) {
                    // For example, Guangdong and Shenzhen give the label "中国 Guangdong Shenzhen",
                    // while only the codes go into crsInfo.
                    liveAddress = CHINA_NAME + " " + pro.getProName() + " " + city.getCityName();
                    mTvDetailsLiveProvince.setText(liveAddress);
                    crsInfo.setIndiTaxChinCountry(COUNTRY_CODE_CN);
                    crsInfo.setIndiTaxChinProvince(pro.getProCode());
                    crsInfo.setIndiTaxChinCity(city.getCityCode());
                    // A domestic pick unlocks the address fields at once; a foreign pick unlocks
                    // them only if a foreign city is already typed.
                    setAddressEditable(true);
                } else {
                    liveAddress = country.getName();
                    mTvDetailsLiveProvince.setText(liveAddress);
                    crsInfo.setIndiTaxForeigCountry(country.getCode());
                    if (!StringUtils.isEmpty(mEtDetailsLiveForeigncity.getText().toString().trim())) {
                        setAddressEditable(true);
                    } else {
                        setAddressEditable(false);
                    }
                }
                // Recorded after the mode switch above so the next pick compares against the
                // current mode.
                liveType = selectType;
            } else if (requestCode == REQUEST_BIRTH_ADDRESS) {
                if (selectType == 0) {
                    // The birthplace label has no space between the country and province names,
                    // unlike the residence label.
                    birthAddress = CHINA_NAME + pro.getProName() + " " + city.getCityName();
                    birthAddress = CHINA_NAME + pro.getProName() + " " + city.getCityName();
                    mTvBirthdayAdd.setText(birthAddress);
                    crsInfo.setIndiChinBrithCountry(COUNTRY_CODE_CN);
                    crsInfo.setIndiChinBrithProvince(pro.getProCode());
                    crsInfo.setIndiChinBrithCity(city.getCityCode());
                } else {
                    birthAddress = country.getName();
                    mTvBirthdayAdd.setText(birthAddress);
                    crsInfo.setIndiForeigBrithCountry(country.getCode());
                }
            } else if (requestCode == REQUEST_TAX_COUNTRY) {
                if (country != null) {
                    mTvTaxCountry.setText(country.getName());
                    crsInfo.setIndiTaxIdentNum(country.getCode());
                }
            }
        }
    }

    @Override
    public boolean onXmlBtClick(View view) {
        int vId = view.getId();
        if (vId == R.id.tv_live_adress_province) {
            openAddressSelector(REQUEST_LIVE_PROVINCE);
        } else if (vId == R.id.tv_birthday_address) {
            openAddressSelector(REQUEST_BIRTH_ADDRESS);
        } else if (vId == R.id.tv_tax_country) {
            openCountrySelector();
        } else if (vId == R.id.tv_submit) {
            submitForm();
        }
        return super.onXmlBtClick(view);
    }

    /**
     * Checks the English address and, for a foreign residence, the foreign city, then copies the
     * form into crsInfo and opens step 2.
     */
    private void submitForm() {
        // Stops submission when the English address is non-empty but holds no Latin letter; the
        // check has already cleared the field and shown a tip.
        if (checkInputValid(mEtDetailsAddEN)) {
            return;
        }
        if (liveType == 1) {
            if (checkInputValid(mEtDetailsLiveForeigncity)) {
                foreignCity = "";
                // A foreign city without Latin letters also drops the cached value and locks the
                // address fields again.
                setAddressEditable(false);
                return;
            }
        }
        chineseAddress = mEtDetailsAddZH.getText().toString().trim();
        englishAddress = mEtDetailsAddEN.getText().toString().trim();
        // A value ending in "..." is the shortened display copy, so the cached full name from the
        // focus listener is kept instead.
        if (!mEtFirstName.getText().toString().trim().endsWith("...")) {
            firstName = mEtFirstName.getText().toString().trim();
        }
        if (!mEtSecName.getText().toString().trim().endsWith("...")) {
            secondName = mEtSecName.getText().toString().trim();
        }
        // Converted to pinyin again in case the cached text still holds Chinese characters.
        crsInfo.setIndiTaxFirstName(PinyinUtils.toPinyin(firstName));
        crsInfo.setIndiTaxSecondName(PinyinUtils.toPinyin(secondName));
        // Both modes store the Chinese and English addresses; only the foreign mode also stores
        // the foreign city.
        if (liveType == 0) {
            crsInfo.setIndiTaxChinAddr(chineseAddress);
            crsInfo.setIndiTaxForeigAddr(englishAddress);
        } else {
            if (!mEtDetailsLiveForeigncity.getText().toString().trim().endsWith("...")) {
                foreignCity = mEtDetailsLiveForeigncity.getText().toString().trim();
            }
            crsInfo.setIndiTaxForeigCity(foreignCity);
            crsInfo.setIndiTaxChinAddr(chineseAddress);
            crsInfo.setIndiTaxForeigAddr(englishAddress);
        }
        if (!StringUtils.isEmpty(certInfo.getUserIdentNo())) {
            // Takes characters 6 to 13 of an 18-digit ID as the birth date; an ID such as
            // 110101199003071234 gives "19900307". A 15-digit legacy ID holds YYMMDD at
            // characters 6 to 11 in the 1900s. Other ID numbers carry no birth date.
            String identNo = certInfo.getUserIdentNo();
            if (identNo.length() == 18) {
                String brithDay = identNo.substring(6, 14);
                crsInfo.setIndiTaxBrith(brithDay);
            } else if (identNo.length() == 15) {
                crsInfo.setIndiTaxBrith("19" + identNo.substring(6, 12));
            }
        }
        certInfo.setCrsInfo(crsInfo);
        // Sends the same certInfo, now holding crsInfo, under "IT_ENTITY" and waits for
        // REQUEST_STEP2.
        RouterHelper.launchFrag(this, "/user/FragAccountTaxStep2", BundleBuilder.of("纳税人识别号", "IT_ENTITY", certInfo), REQUEST_STEP2);
    }

    /**
     * Returns true, after showing a tip and clearing the field, when the trimmed text is non-empty
     * yet has no ASCII letter, such as "12345". Empty text and text like "Room 5" pass and return
     * false.
     */
    private boolean checkInputValid(EditText cleanSingleLine) {
        if (!StringUtils.isEmpty(cleanSingleLine.getText().toString().trim()) && !Pattern.compile("[A-Za-z]").matcher(cleanSingleLine.getText().toString().trim()).find()) {
            showTip("非法输入", false);
            cleanSingleLine.setText("");
            return true;
        }
        return false;
    }

    /**
     * The residence and birthplace pickers share one selector. The request code sets where the
     * result goes, and liveType is passed as "IT_VALUE_1".
     */
    private void openAddressSelector(int requestCode) {
        if (crsCountry != null && crsProvCity != null) {
            // Both the country list and the province/city list must have come from the presenter
            // before the selector can open.
            RouterHelper.launchFrag(this, "/user/FragAccountSectTab", BundleBuilder.of("请选择", "IT_ENTITY", crsCountry, "IT_FROM", crsProvCity, "IT_VALUE_1", liveType), requestCode);
        } else {
            showTip("未获取到数据,请重试", false);
        }
    }

    private void openCountrySelector() {
        if (crsCountry != null) {
            // The tax-country selector needs only the country list and passes false under
            // "IT_FROM".
            RouterHelper.launchFrag(this, "/user/FragAccountSectCountry", BundleBuilder.of("请选择国家", "IT_ENTITY", crsCountry, "IT_FROM", false), REQUEST_TAX_COUNTRY);
        } else {
            showTip("未获取到数据,请重试", false);
        }
    }

    @Override
    public void showCrsData(CrsCountry country, CrsProvCity provcity) {
        this.crsCountry = country;
        this.crsProvCity = provcity;
    }

    @Override
    public boolean isActive() {
        // Tells the presenter whether the fragment still has an activity before it calls back.
        return getActivity() != null;
    }

    @Override
    public void showLoading() {
        this.showLoadingMsg("正在获取城市数据...", false, false);
    }

    @Override
    public void hideLoading() {
        showLoadingDialog(null, 0);
    }

    /**
     * Limits the English address to letters, digits, whitespace, comma, dot, slash, hyphen and
     * backslash; parentheses and the bar also pass because they sit inside the character class.
     */
    public void bindEnglishAddressInput(final ClearableEdittext input) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                char[] charArray = s.toString().toCharArray();
                // Each pass removes only the first rejected character. Its setText fires the
                // watcher again, so pasted text with several rejected characters is cleaned one
                // per pass.
                for (int i = 0; i < charArray.length; i++) {
                    String temp = new String(String.valueOf(charArray[i]));
                    String tips = "[^(a-zA-Z|0-9|\\s|,|.|/|\\-|\\\\)]";
                    Pattern pattern = Pattern.compile(tips);
                    if (pattern.matcher(temp).matches()) {
                        showTip("请使用英文或拼音进行填写", false);
                        if (input.getText().toString().length() > 0) {
                            // Removes the offending character wherever it was typed or pasted.
                            String text = input.getText().toString();
                            // For example, typing "é" into "Rue" at index 3 rebuilds the text as
                            // "Rue" and puts the cursor back at index 3.
                            input.setText(text.substring(0, i) + text.substring(i + 1));
                            input.setSelection(i);
                        }
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the field holds non-blank text.
                if (StringUtils.isEmpty(input.getText().toString().trim())) {
                    input.setVisableBtn(false);
                } else {
                    input.setVisableBtn(true);
                }
            }
        });
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Leaving the field runs the Latin-letter check, which clears text such as
                    // "123" that passed the per-character filter.
                    checkInputValid((EditText) input);
                }
                input.setCursorVisible(hasFocus);
            }
        });
    }

    /**
     * Filters the foreign-city field to letters, whitespace and a few punctuation marks. Whether
     * it is empty also locks or unlocks the detailed-address fields.
     */
    public void bindCityInput(final ClearableEdittext input) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed before scanning, so indices here are counted from the first
                // non-blank character.
                char[] charArray = s.toString().trim().toCharArray();
                for (int i = 0; i < charArray.length; i++) {
                    String temp = new String(String.valueOf(charArray[i]));
                    String tips = "[^(a-zA-Z|\\s|,|.|/|-|\\\\)]";
                    Pattern pattern = Pattern.compile(tips);
                    if (pattern.matcher(temp).matches()) {
                        showTip("请输入英文城市名称", false);
                        if (input.getText().toString().length() > 0) {
                            // Drops the last character of the field rather than the one at the
                            // rejected index, then puts the cursor at the end.
                            input.setText(input.getText().toString().substring(0, input.getText().toString().length() - 1));
                            input.setSelection(input.getText().toString().length());
                            return;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(input.getText().toString().trim())) {
                    // Clearing the city locks the address fields again and filling it unlocks
                    // them, which ties address entry to a city being present.
                    setAddressEditable(false);
                    input.setVisableBtn(false);
                } else {
                    setAddressEditable(true);
                    input.setVisableBtn(true);
                }
            }
        });
    }

    /**
     * Address fields stay unfocusable until a location is chosen, so a tap on them either explains
     * what is missing or hands focus over.
     */
    private void bindClickHint(final ClearableEdittext input) {
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveType == 0 && StringUtils.isEmpty(mTvDetailsLiveProvince.getText().toString())) {
                    showTip("请先输入国家和城市信息", false);
                } else if (liveType == 1 && (StringUtils.isEmpty(mTvDetailsLiveProvince.getText().toString()) || StringUtils.isEmpty(mEtDetailsLiveForeigncity.getText().toString()))) {
                    showTip("请先输入国家和城市信息", false);
                } else {
                    input.requestFocus();
                }
            }
        });
    }

    /**
     * Only the two detailed-address fields are toggled; the names, city and pickers stay usable.
     */
    private void setAddressEditable(boolean editable) {
        mEtDetailsAddZH.setFocusable(editable);
        mEtDetailsAddZH.setFocusableInTouchMode(editable);
        mEtDetailsAddEN.setFocusable(editable);
        mEtDetailsAddEN.setFocusableInTouchMode(editable);
    }

    private void initFocusListeners() {
        mEtDetailsLiveForeigncity.setEditChangedListener(new ClearableEdittext.EditChangedListener() {
            @Override
            public void onTextChanged(EditText view, CharSequence s, int start, int befor, int count) {

            }

            @Override
            public void onTextLengthChanged(EditText view, int lengthBefore, int lengthAfter) {

            }

            @Override
            public void onFocusChanged(EditText view, boolean hasFocus) {
                if (hasFocus) {
                    // On focus, the full cached city replaces any shortened "..." display so the
                    // user edits the real value.
                    if (!StringUtils.isEmpty(foreignCity)) {
                        mEtDetailsLiveForeigncity.setText(foreignCity);
                        mEtDetailsLiveForeigncity.setSelection(foreignCity.length());
                    }
                    // Hides the address cursors so they don't blink while another field is being
                    // edited.
                    mEtDetailsAddZH.setCursorVisible(false);
                    mEtDetailsAddEN.setCursorVisible(false);
                } else {
                    // Saves the full text before it is shortened below; submitForm reads this
                    // cache when the field shows "...".
                    foreignCity = mEtDetailsLiveForeigncity.getText().toString().trim();
                    if (checkInputValid(mEtDetailsLiveForeigncity)) {
                        foreignCity = "";
                        setAddressEditable(false);
                    }
                    // Names longer than 12 characters are shown as the first 12 plus "...". For
                    // example, "Massachusetts" (13) shows as "Massachusett...".
                    if (foreignCity.length() > 12) {
                        mEtDetailsLiveForeigncity.setText(foreignCity.substring(0, 12) + "...");
                    }
                }
            }

        });

        mEtFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!StringUtils.isEmpty(firstName)) {
                        mEtFirstName.setText(firstName);
                        mEtFirstName.setSelection(firstName.length());
                    }
                    mEtDetailsAddZH.setCursorVisible(false);
                    mEtDetailsAddEN.setCursorVisible(false);
                } else {
                    firstName = mEtFirstName.getText().toString().trim();
                    // Names longer than 10 characters are shown shortened. For example,
                    // "Maximiliana" (11) shows as "Maximilian..." while firstName keeps all 11.
                    if (firstName.length() > 10) {
                        mEtFirstName.setText(firstName.substring(0, 10) + "...");
                    }
                }
            }
        });
        mEtSecName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!StringUtils.isEmpty(secondName)) {
                        mEtSecName.setText(secondName);
                        mEtSecName.setSelection(secondName.length());
                    }
                    mEtDetailsAddZH.setCursorVisible(false);
                    mEtDetailsAddEN.setCursorVisible(false);
                } else {
                    secondName = mEtSecName.getText().toString().trim();
                    if (secondName.length() > 10) {
                        mEtSecName.setText(secondName.substring(0, 10) + "...");
                    }
                }
            }
        });
    }

    /**
     * Keeps the English address in step with the Chinese one by writing its spaced pinyin into the
     * English field on every change.
     */
    private void bindChineseAddressInput(final ClearableEdittext input) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change replaces the whole English field, so edits made there are lost when
                // the Chinese address changes. The new text also passes through the English
                // field's own filter.
                mEtDetailsAddEN.setText(PinyinUtils.toPinyinSeparated(s.toString(), " "));
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(input.getText().toString().trim())) {
                    input.setVisableBtn(false);
                } else {
                    input.setVisableBtn(true);
                }
            }
        });
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Shows the cursor only while the field is focused, as the English field's
                // listener also does.
                input.setCursorVisible(hasFocus);
            }
        });
    }
}

/*
 * Drives the real-name information screen. It observes the cached user-info LiveData, and on each
 * emission pushes every field's text, colour and edit state to the AreaPickView, then shows a
 * complete or incomplete badge. Completeness comes from the static isNameAuthComplete, an AND of
 * per-field checks that reuse the same identity-upload and address rules the display uses, so it
 * can be called without a presenter. As the PickDataProvider it also supplies the current income
 * level, the user info, the address as an AddressEditResult, and starred required-field labels.
 * The occupation name loads asynchronously, so that row can update after the others.
 */
package com.evlavo.fund.user.account.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.data.AccountDataRepository;
import com.evlavo.fund.user.account.data.AccountDataSource;
import com.evlavo.fund.user.account.dialog.entity.AnnualEarning;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class PresenterNameAuth extends BasePresenterImpl<AreaPickContract.AreaPickView> implements AreaPickContract.PickDataProvider{

    /**
     * Latest user info from the LiveData. It is null until the first emission and is what
     * getCustInf returns.
     */
    private  CustInf custInfo;
    /**
     * The income level currently shown. showIncomeLevel recomputes it on every emission, and
     * setAnnualEarning replaces it when the user picks one, so a picked value is overwritten by
     * the next emission.
     */
    private AnnualEarning annualEarning;
    private AreaPickContract.AreaPickView nameAuthView;

    /**
     * The view must be a Fragment. The cast scopes the ViewModel and the observation to it, and
     * any other view type throws ClassCastException here.
     */
    public PresenterNameAuth(AreaPickContract.AreaPickView nameAuthView) {
        this.nameAuthView = nameAuthView;
        ViewModels.of((Fragment) this.nameAuthView,ClearViewModel.class).request(UserCache.getUserInfLiveData())
                .observe((Observer<CustInf>) richEntity->{
                    custInfo = richEntity;
                    updateViews(custInfo);
                    });
    }

    private  void updateViews(CustInf userInfo) {

        // When user info is null the field rows keep their previous contents, loading is turned on
        // and the incomplete badge is shown.
        boolean completeState = false;
        if (userInfo == null) {
            completeState = false;
            AppLog.logTagged("NameAuth", "userInfoNew is null");
        } else {
            showName(userInfo);
            showIdNo(userInfo);
            showIdStatus(userInfo);
            showIdExpireTime(userInfo);
            showAddress(userInfo);
            showNationality(userInfo);
            showVocation(userInfo);
            showGender(userInfo);
            showBirthday(userInfo);
            showIncomeLevel(userInfo);
            showEmail(userInfo);

            completeState = isNameAuthComplete(userInfo);
        }

        // setLoading receives the inverse of completeness, so it is true whenever the info is
        // missing or incomplete.
        nameAuthView.setLoading(!completeState);
        showRealnameStatus(completeState);
    }


    /**
     * Every check must hold. mCustInf must not be null, because each helper dereferences it. The
     * income-level check builds a new repository on each call.
     */
    public static boolean isNameAuthComplete(CustInf mCustInf) {
        boolean custNameFilled = hasCustName(mCustInf);
        boolean idNoFilled = hasIdNo(mCustInf);
        boolean identityValid = isIdentityValid(mCustInf);
        boolean identityUploadPassed = isIdentityUploadPassed(mCustInf);
        boolean addressValid = isAddressValid(mCustInf);
        boolean nationalityFilled = hasNationality(mCustInf);
        boolean vocationFilled = hasVocation(mCustInf);
        boolean genderFilled = hasGender(mCustInf);
        boolean birthdayFilled = hasBirthday(mCustInf);
        boolean incomeLevelFilled = hasIncomeLevel(mCustInf);
        return custNameFilled && idNoFilled && identityValid && identityUploadPassed && addressValid && nationalityFilled && vocationFilled && genderFilled && birthdayFilled && incomeLevelFilled;
    }

    private static boolean hasCustName(CustInf mCustInf) {
        return !StringUtils.isEmpty(mCustInf.getCustName());
    }

    private static boolean hasIdNo(CustInf mCustInf) {
        return !StringUtils.isEmpty(mCustInf.getIdNo());
    }

    /**
     * Valid means the upload flag is "1" and the expiry flag is not "1", so an uploaded but
     * expired document fails. The less60day flag does not affect validity.
     */
    private static boolean isIdentityValid(CustInf mCustInf) {
        boolean identityUploaded = isIdentityUploaded(mCustInf);
        boolean identityInvalid = StringUtils.isEqual((Object) "1", (Object) mCustInf.isIdentityExpire);
        return identityUploaded && !identityInvalid;
    }

    private static boolean isIdentityUploadPassed(CustInf mCustInf) {
        boolean ver = StringUtils.isEqual((Object)"0", (Object) mCustInf.idType);
        return isIdentityUploaded(mCustInf);
    }

    private static boolean hasNationality(CustInf mCustInf) {
        return !StringUtils.isEmpty(mCustInf.nationality);
    }

    private static boolean hasVocation(CustInf mCustInf) {
        return !StringUtils.isEmpty(mCustInf.vocation);
    }

    /**
     * For idType "0" the birthday counts as filled once the identity is uploaded, whatever the
     * birthday field holds. For other types it needs both an upload and a non-empty birthday. For
     * example, idType "1", uploaded, with birthday "" gives false.
     */
    private static boolean hasBirthday(CustInf mCustInf) {
        AppLog.logDebug("handBirthday invoked");
        return "0".equals(mCustInf.idType) ? isIdentityUploaded(mCustInf) : (isIdentityUploaded(mCustInf) ? !StringUtils.isEmpty(mCustInf.birthday) : false);
    }

    /**
     * For idType "0" this depends only on the upload flag. For other types it depends only on a
     * non-empty gender, and the upload is not needed, unlike in hasBirthday.
     */
    private static boolean hasGender(CustInf mCustInf) {
        return "0".equals(mCustInf.idType) ? isIdentityUploaded(mCustInf) : !StringUtils.isEmpty(mCustInf.gender);
    }

    /**
     * If the level list is unavailable, any non-empty code is accepted; for example, a null list
     * with incLevel "3" gives true. If the list exists, the code must match one of its entries. A
     * null list with an empty code gives false.
     */
    private static boolean hasIncomeLevel(CustInf mCustInf) {
        AccountDataSource mDataSource = new AccountDataRepository();
        List<AnnualEarning> annualEarnings = mDataSource.getAnnualEarnings();
        String incomeLevelCode = mCustInf.incLevel;
        if (annualEarnings == null && !StringUtils.isEmpty(incomeLevelCode)) {
            return true;
        } else {
            return annualEarnings == null ? false : mDataSource.findAnnualEarning(incomeLevelCode, annualEarnings) != null;
        }
    }

    private static boolean isIdentityUploaded(CustInf mCustInf) {
        return StringUtils.isEqual((Object) "1", (Object) mCustInf.identityUpload);
    }

    /**
     * A complete state gets the complete icon and message; every other state gets the imperfect
     * icon and message.
     */
    private void showRealnameStatus(boolean complete) {
        int drawableRes;
        String message;
        if (complete) {
            drawableRes = R.drawable.icon_realname_complete;
            message = "实名信息已完整";
        } else {
            drawableRes = R.drawable.icon_realname_imperfect;
            message = "实名信息不完整";
        }
        nameAuthView.showErrorCode(drawableRes,message);
    }

    private void showName(CustInf userInfo) {
        nameAuthView.showStatus(true, userInfo.getCustName());
    }

    private void showIdNo(CustInf userInfo) {
        String idNumber = FormatUtils.maskMiddle(userInfo.getIdNo());
        nameAuthView.showStatusWithCode(true,idNumber,R.color.fd_text_subtitle);
    }

    private void showIdStatus(CustInf userInfo) {

        // idType "0" takes the branch whose texts ask for a re-upload. Other types get texts that
        // point to customer service.
        boolean identity = StringUtils.isEqual((Object) "0", (Object) userInfo.idType);
        boolean uploaded = isIdentityUploaded(userInfo);
        boolean expire = StringUtils.isEqual((Object)"1", (Object) userInfo.isIdentityExpire);
        boolean soonExpire = StringUtils.isEqual((Object)"1", (Object) userInfo.less60day);

        String textStatus;
        int colorId;
        boolean readOnly;

        // 判断身份证状态文案
        if (identity) {
            // soonExpire is tested before expire here, but the colour chain below tests expire
            // first. So when both flags are "1", the text uses the soon-expiring wording while the
            // colour is the expired red.
            if (!uploaded) {
                textStatus = "未上传";
            } else if (soonExpire) {
                textStatus = "证件即将过期，重新上传";
            } else if (expire) {
                textStatus = "证件已过期，请重新上传";
            } else {
                textStatus = "已上传";
            }

            // 文案颜色
            if (uploaded) {
                if (expire) {
                    colorId = R.color.fd_rise_red;
                } else {
                    if (soonExpire) {
                        colorId = R.color.blue;
                    } else {
                        colorId = R.color.fd_text_subtitle;
                    }
                }
            } else {
                // For idType "0" a missing upload is shown in blue, while other types show it in
                // red.
                colorId = R.color.blue;
            }
        } else {
            if (uploaded) {
                if (expire) {
                    colorId = R.color.fd_rise_red;
                } else {
                    if (soonExpire) {
                        colorId = R.color.blue;
                    } else {
                        colorId = R.color.fd_text_subtitle;
                    }
                }
            } else {
                // 未上传
                colorId = R.color.fd_rise_red;
            }

            if (!uploaded) {
                textStatus = "请联系客服提交";
            } else if (soonExpire) {
                textStatus = "证件即将过期，联系客服提交";
            } else if (expire) {
                textStatus = "证件已过期，联系客服提交";
            } else {
                textStatus = "已上传";
            }
        }


        // 右箭头状态：仅身份证在未上传、即将过期或已过期时显示
        readOnly = uploaded && !expire && !soonExpire;
        if (!identity) {
            readOnly = true;
        }

        // The last argument is the inverse of readOnly. For example, idType "0" with no upload
        // gives readOnly false, so true is passed.
        nameAuthView.showAreaResult(true,textStatus,colorId,!readOnly);
    }

    private void showIdExpireTime(CustInf userInfo) {
        boolean identity = StringUtils.isEqual((Object)"0", (Object) userInfo.idType);
        boolean uploaded = isIdentityUploaded(userInfo);
        String idEndTime = userInfo.idExpireTime;
        // In every branch, a long-term flag of "1" replaces the date text with the long-term
        // wording. Dates arrive as yyyyMMdd, so "20301231" shows as "2030-12-31".
        boolean longTerm = StringUtils.isEqual((Object)"1", (Object) userInfo.idAlwaysValidFlag);

        // 有效期有内容时显示格式化后的日期，颜色是默认
        String textStatus = StringUtils.isEmpty(idEndTime) ? "未填写" : DateUtils.convertFormat(idEndTime, "yyyyMMdd", "yyyy-MM-dd");
        // The defaults are the subtitle colour, noArrow true and read-only. The branches below
        // only loosen them.
        int colorId = R.color.fd_text_subtitle;
        boolean noArrow = true;
        boolean readOnly = true;

        if (identity) {

            // For idType "0" with an upload, the row stays read-only in the default colour
            // whatever the date holds.
            if (uploaded) {
                if (longTerm) {
                    textStatus = "长期有效";
                }
            } else {
                if (longTerm) {
                    textStatus = "长期有效";
                    readOnly = false;
                } else {
                    // Without an upload, a date makes the row editable. With neither a date nor
                    // the long-term flag, the row turns blue and noArrow becomes false, while
                    // staying read-only.
                    if (!StringUtils.isEmpty(idEndTime)) {
                        readOnly = false;
                    } else {
                        colorId = R.color.blue;
                        noArrow = false;
                    }
                }
            }

        } else {
            if (longTerm) {
                textStatus = "长期有效";
            }

            // For other id types the row is editable when any of these holds: uploaded, long-term,
            // or a date present. Otherwise it gets the same blue, arrow-enabled, read-only state.
            if (uploaded || longTerm || !StringUtils.isEmpty(idEndTime)) {
                readOnly = false;
            } else {
                colorId = R.color.blue;
                noArrow = false;
            }
        }

        nameAuthView.showRequestResult(noArrow, textStatus, colorId, !readOnly);
    }

    private void showAddress(CustInf userInfo) {
        boolean valid = isAddressValid(userInfo);
        // The row shows the not-filled text in blue unless both the picked area and the
        // 3-to-40-character detail pass isAddressValid.
        String addressStr = !valid ? "未填写" : formatAddress(userInfo);
        int colorRes = !valid ? R.color.blue : R.color.fd_text_subtitle;
        nameAuthView.showProvinceResult(true, addressStr,colorRes,true);
    }

    private void showNationality(CustInf userInfo) {
        // Both the color and the text follow the memo, so a code without a memo
        // shows the not-filled text in blue.
        int colorRes = StringUtils.isEmpty(userInfo.getNationalityMemo()) ? R.color.blue : R.color.fd_text_subtitle;
        String nationality = StringUtils.isEmpty(userInfo.getNationalityMemo()) ? "未填写" : userInfo.getNationalityMemo();
        nameAuthView.showCountryResult(true,nationality,colorRes,true);
    }

    private void showVocation(CustInf userInfo) {
        // An empty vocation code shows not-filled at once. Otherwise the name is looked up
        // asynchronously, and the row keeps its earlier content until the lookup answers.
        if (StringUtils.isEmpty(userInfo.vocation)) {
            showTextField(false, "未填写");
        } else {
            loadVocationName(userInfo);
        }
    }

    private void loadVocationName(CustInf userInfo) {
        AccountDataRepository dataSource = new AccountDataRepository();
        dataSource.getOccupationName(userInfo.vocation)
                .subscribe(new BaseViewModelObserver<String>((Fragment) nameAuthView,ClearViewModel.class) {
                    @Override
                    public void onSuccess(String data) {
                        showVocationName(data);
                    }

                    private void showVocationName(String data) {
                        String vocation;
                        boolean valid;
                        // An empty name from the lookup counts as missing, and an error also shows
                        // not-filled, so the row never displays the raw code.
                        vocation = StringUtils.isEmpty(data) ? "未填写" : data;
                        valid = !StringUtils.isEmpty(data);
                        showTextField(valid, vocation);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        showTextField(false,"未填写");
                    }
                });
    }

    private void showTextField(boolean valid, String content) {
        // The vocation row uses this. An invalid value gets the blue highlight and a valid one the
        // subtitle colour; the other two arguments are always true.
        int colorRes = !valid ? R.color.blue : R.color.fd_text_subtitle;
        nameAuthView.showFinishResult(true,content,colorRes,true);
    }

    private void showBirthday(CustInf userInfo) {

            AppLog.logDebug("handBirthday invoked");

            // The same matrix as in showGender. For idType "0" the row is enabled only after an
            // upload, with the arrow allowed. For other types an upload enables it with noArrow
            // true, and no upload disables it.
            boolean enabled = true;
            boolean noArrow = false;
            boolean identity = StringUtils.isEqual((Object)"0", (Object) userInfo.idType);
            boolean uploaded = isIdentityUploaded(userInfo);
            if (identity) {
                if (!uploaded) {
                    enabled = false;
                }
            } else if (uploaded) {
                noArrow = true;
            } else {
                enabled = false;
            }

            String textStatus = StringUtils.isEmpty(userInfo.birthday) ? "未填写" : DateUtils.convertFormat(userInfo.birthday, "yyyyMMdd", "yyyy-MM-dd");
            // The colour follows only whether a birthday exists, independent of the enabled state
            // computed above.
            int colorId = StringUtils.isEmpty(userInfo.birthday) ? R.color.blue : R.color.fd_text_subtitle;

        nameAuthView.showCityResult(enabled, textStatus, colorId, noArrow);
    }

    private void showGender(CustInf userInfo) {

        boolean identity = StringUtils.isEqual((Object)"0", (Object) userInfo.idType);
        boolean uploaded = isIdentityUploaded(userInfo);
        boolean enabled = true;
        boolean noArrow = false;
        if (identity) {
            if (!uploaded) {
                enabled = false;
            }
        } else if (uploaded) {
            noArrow = true;
        } else {
            enabled = false;
        }

        // Gender "0" shows the female text, and any other non-empty value shows the male text. For
        // example, both "1" and "2" show male.
        String gender = StringUtils.isEmpty(userInfo.gender) ? "未填写" : (StringUtils.isEqual((Object) "0", (Object) userInfo.gender) ? "女" : "男");
        int colorId = StringUtils.isEmpty(userInfo.gender) ? R.color.blue : R.color.fd_text_subtitle;

        nameAuthView.showTownResult(enabled, gender, colorId, noArrow);
    }

    private void showIncomeLevel(CustInf userInfo) {

        // A fresh repository is built on each refresh. A null list or an unmatched code leaves
        // annualEarning null, which shows not-filled in blue.
        AccountDataSource dataSource = new AccountDataRepository();
        List<AnnualEarning> annualEarnings = dataSource.getAnnualEarnings();
        String incomeLevelCode = userInfo.incLevel;

        if (annualEarnings == null) {
            annualEarning = null;
        } else {
            this.annualEarning = dataSource.findAnnualEarning(incomeLevelCode, annualEarnings);
        }

        int colorRes = annualEarning == null ? R.color.blue :  R.color.fd_text_subtitle;
        String incomeLevelStr = annualEarning == null ? "未填写" : annualEarning.name;
        nameAuthView.showErrorMessage(incomeLevelStr,colorRes);
    }

    private void showEmail(CustInf userInfo) {

        int colorRes = TextUtils.isEmpty(userInfo.getEmail()) ? R.color.blue :  R.color.fd_text_subtitle;
        String email = TextUtils.isEmpty(userInfo.getEmail()) ? "未填写" : userInfo.getEmail();
        nameAuthView.showCountryError(email,colorRes);
    }


    @Override
    public CharSequence getDisplayText(Context activity, int requiredTipRes) {
        // A null context or a resource id of 0 returns null. An empty string from getString
        // becomes "", so the result is then just the asterisk.
        if (activity == null || requiredTipRes == 0) {
            return null;
        }
        String tip = activity.getString(requiredTipRes);
        if (StringUtils.isEmpty(tip)) {
            tip = "";
        }
        // The leading asterisk is coloured red to mark the label as required.
        SpanBuilder sb = new SpanBuilder("*" + tip);
        sb.setForegroundColor(0, 1, ContextCompat.getColor(activity, R.color.fd_rise_red),
                false);
        sb.setForegroundColor(1, tip.length(), ContextCompat.getColor(activity, R.color.cl_2a3050), false);
        return sb.build();
    }

    @Override
    public AnnualEarning isReady() {
        // Returns the level currently shown or picked, or null when none is filled.
        return this.annualEarning;
    }

    @Override
    public CustInf getCustInf() {
        return custInfo;
    }

    @Override
    public void setAnnualEarning(AnnualEarning annualEarning) {
        // annualEarning.name is dereferenced, so null must not be passed. Only the income row
        // label updates; the completeness badge is not recomputed.
        this.annualEarning = annualEarning;
        nameAuthView.showErrorMessage(annualEarning.name,R.color.fd_text_subtitle);
    }

    @Override
    public AddressEditResult getPickParent() {
        // This reads UserCache directly rather than the observed custInfo, so it reflects the
        // cache at call time. It returns null when nothing is cached.
        CustInf userInf = UserCache.getUserInf();
        if( userInf == null){
            return null;
        }
        return toAddressResult(userInf);
    }

    /**
     * Maps the residence fields onto a pick. The county fields fill the town slots, and the
     * residence address becomes the detail text. info must not be null.
     */
    public static AddressEditResult toAddressResult(CustInf  info){
        AddressEditResult result = new AddressEditResult();
        result.codeCountry = info.residenceCountry;
        result.nameCountry = info.residenceCountryMemo;
        result.codeProvince = info.provCode;
        result.nameProvince = info.provName;
        result.nameCity = info.cityName;
        result.codeCity = info.cityCode;
        result.codeTown = info.countyCode;
        result.nameTown = info.countyName;
        result.addressDetailText = info.address;
        return result;
    }

    /**
     * The region names come first, and the detail text is appended directly with no separator. For
     * example, names "P", "C", "T" with detail "D" give "P C TD". Outside China the result is
     * country name plus detail. showAddress calls this only for valid addresses, so the detail is
     * non-empty there.
     */
    public static String formatAddress(CustInf info) {
        AddressEditResult result = toAddressResult(info);
        StringBuilder builder = new StringBuilder();
        if( result.isChina()){
            if(!StringUtils.isEmpty(result.nameProvince)){
                builder.append(result.nameProvince).append(" ");
            }
            if(!StringUtils.isEmpty(result.nameCity)){
                builder.append(result.nameCity ).append(" ");
            }
            if(!StringUtils.isEmpty(result.nameTown)){
                builder.append(result.nameTown);
            }
        }else {
            if(!StringUtils.isEmpty(result.nameCountry)){
                builder.append(result.nameCountry);
            }
        }
        builder.append(result.addressDetailText);
        return builder.toString();
    }
    /**
     * Both the detail text and the picked region must pass, using the same rules as
     * AddressEditResult.
     */
    private static boolean isAddressValid(CustInf mCustInf) {
        AddressEditResult result = toAddressResult(mCustInf);
        return result.isAddressInputValid() && result.isPickedAreaValid();
    }
}

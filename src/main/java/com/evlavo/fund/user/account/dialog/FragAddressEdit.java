/*
 * Edits the user's residence address as two parts: an area chosen in a picker dialog and a typed
 * detail line. Both parts live in one shared AddressEditResult that comes in through the "IT_BEAN"
 * argument, and the activity finishes if that argument is missing. Every text change or area pick
 * re-runs validation to enable or disable the submit button. Submit sends the address to the
 * server. On success it requests a user refresh, copies the fields into the cached CustInf, and
 * returns the bean to the caller with RESULT_OK under the same "IT_BEAN" key.
 */
package com.evlavo.fund.user.account.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.dialog.entity.ModifyCustInfoEntity;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

public class FragAddressEdit extends AbsHbFrag {

    private TextView areaLabel;
    private TextView areaValue;

    private TextView addressLabel;
    private EditText addressInput;

    private TextView submitButton;

    /**
     * Log tag used for every AppLog trace in this class.
     */
    private String tag = "FragAddressEdit";

    /**
     * The single mutable state shared by the text watcher, the area picker, validation, submit,
     * the cache update and the result intent.
     */
    private AddressEditResult addressBean;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_address_edit;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInst) {
        areaLabel = contentView.findViewById(R.id.tv_label_area_pick);
        areaValue = contentView.findViewById(R.id.tv_value_area_pick);

        addressLabel = contentView.findViewById(R.id.tv_label_addr_input);
        addressInput = contentView.findViewById(R.id.tv_value_addr_input);

        areaValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when the view has no window token, that is, when it is not
                // attached to a window.
                if (v.getWindowToken() == null) {
                    return;
                }

                // Each click creates a new dialog and adds a new observer tied to this fragment's
                // lifecycle. Only non-null results are applied.
                AreaPickDialog areaDialog = new AreaPickDialog(getContext(),
                        FragAddressEdit.this, addressBean);
                areaDialog.show();

                areaDialog.getResultLiveData()
                        .observe(FragAddressEdit.this, new Observer() {
                            @Override
                            public void onChanged(Object o) {
                                handleAreaResult((AddressEditResult) o);
                            }

                            private void handleAreaResult(AddressEditResult result) {
                                if (result == null) return;
                                onAreaPicked(result);
                            }
                        });
            }
        });

        addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty input is stored as null, not "", so validation treats it as missing.
                String text = null;
                if (addressInput.getText() != null &&
                        addressInput.getText().length() > 0) {
                    text = addressInput.getText().toString();
                }
                addressBean.addressDetailText = text;
                AppLog.logTagged(tag, "text input changed: " + text);
                showExceptionLayout(addressBean);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        applyRequiredLabels();
        initHeader();
    }

    private void initHeader() {
        ((AtyEmpty) getActivity()).showActionBar(false);
        // contentView is the root view provided by the base fragment.
        contentView.findViewById(R.id.ic_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });

        submitButton = contentView.findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Validity is checked again here even though the button's enabled state already reflects
        // it.
        if (!isAddressValid(addressBean)) return;

        AccountApi.modifyCustInfo(RouterManager.getInstance().getProvider(IUserProvider.class).getHboneNo(),
                addressBean, 0, new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                        // A null payload ends the callback silently, before any error handling.
                        if (result.mData == null) return;

                        // A failed result with an error object goes to the shared trade error
                        // handler, with true as its second argument.
                        if (!result.isSuccess() && result.mErr != null) {
                            HandleErrorMgr.handTradeErr(result.mErr, true);
                            return;
                        }

                        ModifyCustInfoEntity mData = (ModifyCustInfoEntity) result.mData;
                        // Any update state other than success leaves the screen open with no
                        // message.
                        if (mData.isSuccess(mData.getUpdateState())) {
                            notifyUserInfoChanged();
                            saveCustInfo();

                            AppLog.showToast("提交成功");
                            setResultIntent();
                            getActivity().finish();
                        }
                    }
                });
    }

    public void notifyUserInfoChanged() {
        // This is the same refresh request the nationality dialog sends after a successful change.
        ReqOpt reqOpt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 6);
        FundApp.getApp().getGlobalServiceMger().request(reqOpt, null);
    }

    public void saveCustInfo() {
        // Copies the bean into the cached CustInf; note that the town fields map onto the county
        // fields. The cache is saved with a null callback.
        CustInf inf = UserCache.getUserInf();
        inf.residenceCountry = addressBean.codeCountry;
        inf.residenceCountryMemo = addressBean.nameCountry;

        inf.provCode = addressBean.codeProvince;
        inf.provName = addressBean.nameProvince;

        inf.cityCode = addressBean.codeCity;
        inf.cityName = addressBean.nameCity;

        inf.countyCode = addressBean.codeTown;
        inf.countyName = addressBean.nameTown;

        inf.address = addressBean.addressDetailText;

        UserCache.updateUserInf(inf, null);
    }

    private void showExceptionLayout(AddressEditResult result) {
        boolean isValid = isAddressValid(result);
        AppLog.logTagged(tag, "checkSubmitStatus, enable: " + isValid);
        // A null result is invalid, so it disables the button.
        submitButton.setEnabled(isValid);
    }

    private void onAreaPicked(AddressEditResult result) {
        AppLog.logTagged(tag, "onAreaDataChanged, result: " + result);

        AppLog.logTagged(tag, "onAreaDataChanged, result is changed");
        // Copies only the area codes and names. The detail text in addressBean is left as the text
        // watcher last set it.
        addressBean.codeCountry = result.codeCountry;
        addressBean.nameCountry = result.nameCountry;

        addressBean.codeProvince = result.codeProvince;
        addressBean.nameProvince = result.nameProvince;

        addressBean.codeCity = result.codeCity;
        addressBean.nameCity = result.nameCity;

        addressBean.codeTown = result.codeTown;
        addressBean.nameTown = result.nameTown;

        refreshAreaText();

        //已输入地址详情，同步结果
        if (addressInput.getText() != null) {
            // The current input is written into the picked result, not into addressBean, so that
            // validating result covers both the new area and the typed text.
            result.addressDetailText = addressInput.getText().toString();
        }
        showExceptionLayout(result);
    }

    @Override
    protected void initArgs(Bundle savedInst) {
        // The bean is accepted only if "IT_BEAN" holds an AddressEditResult. Anything else leaves
        // addressBean null, and the screen closes.
        if (savedInst != null &&
                savedInst.containsKey("IT_BEAN") &&
                savedInst.getParcelable("IT_BEAN") instanceof AddressEditResult) {
            addressBean = (AddressEditResult) savedInst.getParcelable("IT_BEAN");
        }

        if (addressBean == null) {
            getActivity().finish();
            return;
        }

        // This touches areaValue, addressInput and, through showExceptionLayout, submitButton, so
        // it depends on initViews having already run.
        refreshAreaText();
        if (!StringUtils.isEmpty(addressBean.addressDetailText)) {
            // setText fires the text watcher, which stores the same text back into addressBean and
            // re-validates.
            addressInput.setText(addressBean.addressDetailText);
        }

        showExceptionLayout(addressBean);
    }

    private void setResultIntent() {
        if (addressBean == null) return;

        Intent intent = new Intent();
        Activity activity = getActivity();
        if (activity != null) {
            // The result carries the edited bean under the same "IT_BEAN" key the screen was
            // opened with.
            activity.setResult(Activity.RESULT_OK, intent.putExtra("IT_BEAN", addressBean));
        }
    }

    private boolean isAddressValid(AddressEditResult result) {
        if (result == null) return false;

        if (StringUtils.isEmpty(result.addressDetailText)) {
            return false;
        }

        // The detail must be 3 to 40 characters, inclusive. For example, "ab" fails, and so does a
        // 41-character string.
        if (result.addressDetailText.length() < 3 ||
                result.addressDetailText.length() > 40) {
            return false;
        }

        if (StringUtils.isEmpty(result.codeCountry)) return false;

        // Outside China a country code plus the detail text is enough. For China, province, city
        // and town codes are all required.
        if (!result.isChina()) return true;

        if (StringUtils.isEmpty(result.codeProvince)) return false;
        if (StringUtils.isEmpty(result.codeCity)) return false;
        if (StringUtils.isEmpty(result.codeTown)) return false;

        return true;
    }

    /**
     * Colors only the first character, the asterisk, in cl_ff5736 to mark each field as required.
     */
    private void applyRequiredLabels() {
        //所在地区
        new SpanBuilder("*所在地区").setForegroundColor(0, 1,
                ContextCompat.getColor(getContext(), R.color.cl_ff5736), false)
                .applyTo(areaLabel);

        //详细地址
        new SpanBuilder("*详细地址").setForegroundColor(0, 1,
                ContextCompat.getColor(getContext(), R.color.cl_ff5736), false)
                .applyTo(addressLabel);
    }

    private void refreshAreaText() {
        // With no valid area picked, the value is cleared and shows the "请选择" hint. Otherwise it
        // shows the bean's built area text with no hint.
        areaValue.setHint(addressBean.isPickedAreaValid() ? "" : "请选择");
        areaValue.setText(addressBean.isPickedAreaValid() ?
                addressBean.buildPickedText() : "");
    }

}

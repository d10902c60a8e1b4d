/*
 * Shows a user's real-name verification details as label and value rows, and lets the user edit
 * some of them. initView creates a PresenterNameAuth with this fragment as its AreaPickContract
 * view. The show* and setLoading overrides then set a row's text and color, show or hide the row
 * and its divider, and add or remove the row's click listener and arrow. Clicks on enabled rows
 * reach onXmlBtClick, which either opens a picker dialog and observes its LiveData or launches
 * another screen whose reply is handled in onActivityResult. Edits to nationality, occupation or
 * address set the host activity's result to RESULT_OK.
 */
package com.evlavo.fund.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.IdCardUploadNavigator;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.account.dialog.AnnualEarningPickerDialog;
import com.evlavo.fund.user.account.dialog.AreaPickContract;
import com.evlavo.fund.user.account.dialog.AreaResponse;
import com.evlavo.fund.user.account.dialog.BirthdayDialog;
import com.evlavo.fund.user.account.dialog.DialogNationality;
import com.evlavo.fund.user.account.dialog.GenderDialog;
import com.evlavo.fund.user.account.dialog.IdExpiredDialog;
import com.evlavo.fund.user.account.dialog.OccupationDialog;
import com.evlavo.fund.user.account.dialog.PresenterNameAuth;
import com.evlavo.fund.user.account.dialog.entity.AnnualEarning;
import com.evlavo.fund.user.account.dialog.entity.Occupation;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

public class FragRealNameInfo extends AbsHbFrag implements AreaPickContract.AreaPickView {

    @BindView(R.id.tv_label_annual_earnings)
    TextView labelAnnualEarning;
    /**
     * Request code for the address editor launched from the address row; onActivityResult matches
     * on it to forward the result.
     */
    private static final int REQUEST_CODE_ADDRESS = 18;
    /**
     * Request code passed to the email editor; a RESULT_OK reply carries the new email in the
     * IT_VALUE_1 extra.
     */
    private static final int REQUEST_CODE_EMAIL = 19;
    /**
     * Created in initView with this fragment as its view. The label setup and every click branch
     * read it, so it must exist before any row is clickable.
     */
    AreaPickContract.PickDataProvider presenter;
    @BindView(R.id.iv_real_name_status)
    ImageView mIvRealNameStatus;
    @BindView(R.id.tv_real_name_status)
    TextView mTvRealNameStatus;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id)
    TextView mTvID;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_nationality)
    TextView mTvNationality;
    @BindView(R.id.tv_occupation)
    TextView mTvOccupation;
    @BindView(R.id.rl_id_card)
    View rlIdCard;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_label_name)
    TextView tvLabelName;
    @BindView(R.id.tv_label_id_no)
    TextView tvLabelIdNo;
    @BindView(R.id.tv_label_id_card)
    TextView tvLabelIdCard;
    @BindView(R.id.tv_label_id_card_date)
    TextView tvLabelIdCardDate;
    @BindView(R.id.tv_label_birthday)
    TextView tvLabelBirthday;
    @BindView(R.id.tv_label_gender)
    TextView tvLabelGender;
    @BindView(R.id.tv_address_label)
    TextView tvLabelAddress;
    @BindView(R.id.tv_nationality_label)
    TextView tvLabelNationality;
    @BindView(R.id.tv_occupation_label)
    TextView tvLabelOccupation;
    @BindView(R.id.tv_warn_tips)
    TextView tvWarningTips;
    @BindView(R.id.tv_id_card_date)
    TextView tvIdCardDate;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_annual_earnings)
    TextView tvAnnualEarning;
    @BindView(R.id.tv_email_value)
    TextView tvEmailValue;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_real_name_info;
    }

    @Override
    protected void parseArgument(Bundle args) {

    }

    @Override
    protected void initView(View root, Bundle bundle) {
        presenter = new PresenterNameAuth(this);
        tvLabelName.setText(presenter.getDisplayText(getActivity(), R.string.label_name));
        tvLabelIdNo.setText(presenter.getDisplayText(getActivity(), R.string.label_id_no));
        tvLabelIdCard.setText(presenter.getDisplayText(getActivity(), R.string.label_id_card));
        tvLabelIdCardDate.setText(presenter.getDisplayText(getActivity(), R.string.label_id_card_date));
        tvLabelBirthday.setText(presenter.getDisplayText(getActivity(), R.string.label_birthday));
        tvLabelGender.setText(presenter.getDisplayText(getActivity(), R.string.label_gender));
        tvLabelAddress.setText(presenter.getDisplayText(getActivity(), R.string.label_address));
        tvLabelNationality.setText(presenter.getDisplayText(getActivity(), R.string.label_nationality));
        tvLabelOccupation.setText(presenter.getDisplayText(getActivity(), R.string.label_occupation));
        labelAnnualEarning.setText(presenter.getDisplayText(getActivity(), R.string.label_annual_earnings));
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_id_card) {
            RouterManager.getInstance().getProvider(IdCardUploadNavigator.class).openIdCardUpload(getContext());
        } else if (viewId == R.id.lay_address) { // 选择省，市，区等地址信息
            // The address editor receives a title and the presenter's current pick parent under
            // IT_BEAN, and its reply comes back under REQUEST_CODE_ADDRESS.
            Bundle bundle = BundleBuilder.create("现居地址");
            bundle.putParcelable("IT_BEAN", presenter.getPickParent());
            RouterHelper.launchFrag(this, "/user/FragAddressEdit", bundle, 0, REQUEST_CODE_ADDRESS);
        } else if (viewId == R.id.lay_nationality) { // 国籍
            Observer<AreaResponse.AreaEntry> observer = new Observer<AreaResponse.AreaEntry>() {
                @Override
                public void onChanged(AreaResponse.AreaEntry entry) {
                    mTvNationality.setText(entry.getChineseName());
                    mTvNationality.setTextColor(getResources().getColor(R.color.fd_text_subtitle));
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK);
                    }
                }
            };

            final DialogNationality dialogNationality = new DialogNationality(getContext(), this,
                                                                              !StringUtils.isEqual(mTvNationality.getText().toString(), "未填写") ? mTvNationality.getText().toString() : "");
            dialogNationality.show();
            dialogNationality.getSelectedLiveData().observe(this, observer);
        } else if (viewId == R.id.lay_occupation) { // 职业
            // Occupation choices depend on a ZYXX string in the app's shared settings. When that
            // string is empty, the dialog is not opened and the click returns false.
            final String zyxxStr = GlobalApp.getApp().getsF().getString("ZYXX", "");
            if (StringUtils.isEmpty(zyxxStr)) {
                AppLog.logTagged("RealName", "职业CMS配置数据为空");
                return false;
            }

            Observer<Occupation> observer = new Observer<Occupation>() {
                @Override
                public void onChanged(Occupation o) {
                    // A null selection clears the text instead of failing on o.name.
                    mTvOccupation.setText(o == null ? "" : o.name);
                    mTvOccupation.setTextColor(getResources().getColor(R.color.fd_text_subtitle));
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK);
                    }
                }
            };
            final OccupationDialog occupationDialog =
                    new OccupationDialog(getContext(), this, !StringUtils.isEqual((mTvOccupation.getText().toString()), "未填写") ?
                            mTvOccupation.getText().toString() : "");
            occupationDialog.show();
            occupationDialog.getSelected().observe(this, observer);
        } else if (viewId == R.id.rl_id_card_date) { // 证件有效期
            // ID expiry, birthday and gender selections update only their own row. Unlike
            // nationality and occupation, they leave the activity result unchanged.
            Observer<String> observer = new Observer<String>() {
                @Override
                public void onChanged(String date) {
                    tvIdCardDate.setText(date);
                    tvIdCardDate.setTextColor(getResources().getColor(R.color.fd_text_subtitle));
                }
            };
            final IdExpiredDialog idExpiredDialog =
                    new IdExpiredDialog(getContext(), this, !StringUtils.isEqual((tvIdCardDate.getText().toString()), "未填写") ?
                            tvIdCardDate.getText().toString() : "");
            idExpiredDialog.show();
            idExpiredDialog.getResult().observe(this, observer);
        } else if (viewId == R.id.rl_birthday) { // 出生日期
            Observer<String> observer = new Observer<String>() {
                @Override
                public void onChanged(String date) {
                    tvBirthday.setText(date);
                    tvBirthday.setTextColor(getResources().getColor(R.color.fd_text_subtitle));
                }
            };
            final BirthdayDialog dialog =
                    new BirthdayDialog(getContext(), this, !StringUtils.isEqual((tvBirthday.getText().toString()), "未填写") ?
                            tvBirthday.getText().toString() : "");
            dialog.show();
            dialog.getResultLiveData().observe(this, observer);
        } else if (viewId == R.id.rl_gender) { // 性别
            Observer<String> observer = new Observer<String>() {
                @Override
                public void onChanged(String gender) {
                    tvGender.setText(gender);
                    tvGender.setTextColor(getResources().getColor(R.color.fd_text_subtitle));
                }
            };

            final GenderDialog genderDialog =
                    new GenderDialog(getContext(), this, !StringUtils.isEqual((tvGender.getText().toString()), "未填写") ?
                            tvGender.getText().toString() : "");
            genderDialog.show();
            genderDialog.getGenderLiveData().observe(this, observer);
        } else if (viewId == R.id.lay_annual_earnings) { // 年收入
            // The dialog needs a FragmentActivity, so a detached fragment ignores the click and
            // returns false.
            FragmentActivity context = getActivity();
            if (context == null) {
                return false;
            }
            final AnnualEarningPickerDialog dialog =
                    new AnnualEarningPickerDialog(context, presenter.isReady());
            // The selection reaches the presenter through a ClearViewModel obtained for this
            // fragment, and the observer is registered before the dialog is shown. This branch
            // does not write the annual earnings row itself.
            ViewModels.get(this, ClearViewModel.class)
                      .request(dialog.getLiveData())
                      .observe(new Observer<AnnualEarning>() {
                          @Override
                          public void onChanged(AnnualEarning annualEarning) {
                              presenter.setAnnualEarning(annualEarning);
                          }
                      });
            dialog.show();
        } else if (viewId == R.id.lay_email) { // 电子邮箱
            IUserProvider provider = RouterManager.getInstance().getProvider(IUserProvider.class);
            // The first argument is true when there is no customer info or its email is empty. The
            // current email, or an empty string, is passed for prefill, and the reply is handled
            // under REQUEST_CODE_EMAIL.
            provider.openEmailEdit(this, presenter.getCustInf() == null ||
                                         TextUtils.isEmpty(presenter.getCustInf().getEmail()),
                                   presenter.getCustInf() != null ? presenter.getCustInf().getEmail() : "",
                                   REQUEST_CODE_EMAIL);
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADDRESS) { // 修改地址成功
            if (resultCode == Activity.RESULT_OK && getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
            }
        } else if (requestCode == REQUEST_CODE_EMAIL) { // 修改邮箱成功
            if (resultCode == Activity.RESULT_OK) {
                showCountryError(data.getStringExtra("IT_VALUE_1"), R.color.fd_text_subtitle);
            }
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // The warning tips line is shown only while loading is true.
        tvWarningTips.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStatus(boolean visible, String value) {
        mTvName.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTvName.setText(value);
    }

    @Override
    public void showStatusWithCode(boolean visible, String value, int colorRes) {
        // Fills the ID number row through bindTextField. This row's click listener and arrow are
        // not touched.
        bindTextField(mTvID, value, colorRes, visible);
    }

    @Override
    public void showAreaResult(boolean visible, String value, int colorRes, boolean needMoreInfo) {
        setClickListener(R.id.rl_id_card, needMoreInfo);
        setArrowVisible(tvIdCard, needMoreInfo);
        tvIdCard.setVisibility(visible ? View.VISIBLE : View.GONE);
        bindTextField(tvIdCard, value, colorRes, visible);
    }

    @Override
    public void showRequestResult(boolean visible, String value, int colorRes, boolean needMoreInfo) {
        setClickListener(R.id.rl_id_card_date, needMoreInfo);
        setArrowVisible(tvIdCardDate, needMoreInfo);
        bindTextField(tvIdCardDate, value, colorRes, visible);
    }

    @Override
    public void showCityResult(boolean visible, String value, int colorRes, boolean needMoreInfo) {
        setClickListener(R.id.rl_birthday, needMoreInfo);
        setArrowVisible(tvBirthday, needMoreInfo);
        bindTextField(tvBirthday, value, colorRes, visible);
    }

    @Override
    public void showTownResult(boolean visible, String value, int colorRes, boolean needMoreInfo) {
        tvGender.setOnClickListener(needMoreInfo ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onXmlBtClick(v);
            }
        } : null);
        setClickListener(R.id.rl_gender, needMoreInfo);
        setArrowVisible(tvGender, needMoreInfo);
        bindTextField(tvGender, value, colorRes, visible);
    }

    @Override
    public void showProvinceResult(boolean visible, String value, int colorRes, boolean needMoreInfo) {
        setClickListener(R.id.lay_address, needMoreInfo);
        setArrowVisible(mTvAddress, needMoreInfo);
        bindTextField(mTvAddress, value, colorRes, visible);
    }

    @Override
    public void showCountryResult(boolean visible, String value, int colorRes, boolean needMoreInfo) {
        setClickListener(R.id.lay_nationality, needMoreInfo);
        setArrowVisible(mTvNationality, needMoreInfo);
        bindTextField(mTvNationality, value, colorRes, visible);
    }

    @Override
    public void showFinishResult(boolean visible, String value, int colorRes, boolean needMoreInfo) {
        setClickListener(R.id.lay_occupation, needMoreInfo);
        mTvOccupation.setOnClickListener(needMoreInfo ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onXmlBtClick(v);
            }
        } : null);
        setArrowVisible(mTvOccupation, needMoreInfo);
        bindTextField(mTvOccupation, value, colorRes, visible);
    }

    /**
     * Fills a value text view and ties its row's visibility to isVisible. The color is applied
     * only while an activity is attached, because resolving it needs a context. The text view
     * itself is made non-clickable and non-long-clickable, and the row is the view's direct parent
     * when that parent is a View.
     */
    private void bindTextField(TextView view, String value, int textColor, boolean isVisible) {
        if (getActivity() != null) {
            view.setTextColor(ContextCompat.getColor(getActivity(), textColor));
        }
        view.setText(value);
        view.setClickable(false);
        view.setLongClickable(false);
        View parent = getParentView(view);
        if (parent != null) {
            parent.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        setLineVisibility(isVisible ? View.VISIBLE : View.GONE, view.getId());
    }

    /**
     * Maps a value view id to its divider id; for example, tv_birthday gives line_birthday. Ids
     * with no divider, such as tv_name or tv_nationality, leave lineId at -1 and return without
     * touching any view.
     */
    private void setLineVisibility(int visibility, int id) {
        int lineId = -1;
        if (id == R.id.tv_id) {
            lineId = R.id.line_id_no;
        } else if (id == R.id.tv_id_card) {
            lineId = R.id.line_id_card;
        } else if (id == R.id.tv_id_card_date) {
            lineId = R.id.line_id_card_date;
        } else if (id == R.id.tv_birthday) {
            lineId = R.id.line_birthday;
        } else if (id == R.id.tv_gender) {
            lineId = R.id.line_gender;
        } else if (id == R.id.tv_address) {
            lineId = R.id.line_address;
        } else if (id == R.id.tv_occupation) {
            lineId = R.id.line_occupation;
        }
        if (-1 == lineId) {
            return;
        }
        // Assumes contentView exists and the line id is in the layout. Otherwise this throws.
        contentView.findViewById(lineId).setVisibility(visibility);
    }

    /**
     * Shows the more_right drawable at the end of the text when isVisible, and does nothing when
     * the fragment has no context. Hiding clears all four compound drawables, not only the right
     * one.
     */
    private void setArrowVisible(final TextView view, final boolean isVisible) {
        if (isVisible) {
            if (getContext() == null) {
                return;
            }
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.more_right), null);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Returns null before the content view exists. The result type is inferred from the caller and
     * is not checked here.
     */
    private <T extends View> T findViewSafe(int id) {
        if (contentView == null) return null;
        return contentView.findViewById(id);
    }

    /**
     * Returns the parent only when it is itself a View. A null or non-View parent, as at the top
     * of a hierarchy, gives null, and bindTextField then skips the row visibility.
     */
    private View getParentView(View view) {
        ViewParent viewParent = view.getParent();
        if (viewParent == null) {
            return null;
        }

        if (viewParent instanceof View) {
            return (View) viewParent;
        }
        return null;
    }

    /**
     * With isEnabled, the row forwards clicks to onXmlBtClick; otherwise its listener is cleared.
     * An id not found in the content view is skipped.
     */
    private void setClickListener(int id, boolean isEnabled) {
        final View view = findViewSafe(id);
        if (view == null) {
            return;
        }
        view.setOnClickListener(isEnabled ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onXmlBtClick(v);
            }
        } : null);
    }

    @Override
    public void showErrorCode(int icon, String value) {
        // Sets the real-name status icon and its text.
        mIvRealNameStatus.setImageResource(icon);
        mTvRealNameStatus.setText(value);
    }

    @Override
    public void showErrorMessage(String value, int color) {
        tvAnnualEarning.setText(value);
        tvAnnualEarning.setTextColor(ContextCompat.getColor(getActivity(), color));
    }

    /**
     * 显示电子邮箱
     *
     * @param country
     * @param color
     */
    @Override
    public void showCountryError(String country, int color) {
        // Writes the given text into the email row; onActivityResult calls this with the edited
        // email. Like showErrorMessage, it requires an attached fragment.
        tvEmailValue.setText(country);
        tvEmailValue.setTextColor(ContextCompat.getColor(getActivity(), color));
    }
}

/*
 * Edits a consultant's business card: it shows name, position and head icon, and has an editable
 * introduction with a live character counter. Photo picking, activity results and submission are
 * handed to a BusinessCardEditPresenter. initData builds that presenter from the card entity and
 * id stored under IT_ENTITY and IT_ID. The presenter then drives the screen back through the View2
 * callbacks implemented here: setName, setIntroduce, loadHeadIcon, onPhotoPicked, showUploading
 * and onSubmitResult.
 */
package com.evlavo.fund.simu.maxcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.BaseCallback;
import com.evlavo.fund.base.widget.ImageLoaderHelper;
import com.evlavo.fund.base.widget.ImageTextBtn;
import com.evlavo.fund.common.widget.XCRoundImageView;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.ConsInfo;
import com.evlavo.lib.utils.StringUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;
import java.io.InputStream;

/***
 * 名片编辑页面
 *
 */
public class FragBusinessCardEdit extends AbsHbFrag implements BusinessCardEditContract.View2 {
    @BindView(R.id.iv_head_icon)
    XCRoundImageView mIvHeadIcon;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.et_introduce)
    EditText mEtIntroduce;
    @BindView(R.id.tv_position)
    TextView mTvPositon;
    @BindView(R.id.tv_num_detail)
    TextView mTvNum;

    /**
     * Both stay null when no saved state is given, and the presenter receives them as they are.
     */
    String consId;
    ConsInfo consInfo = null;
    //头像
    private String imagePath;
    BusinessCardEditPresenter presenter;
    @BindView(R.id.bt_submit)
    ImageTextBtn mITBsubmit;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_business_card_edit;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {

        mEtIntroduce.clearFocus();
        // The counter shows the current length over 150, e.g. a 12-character introduction reads
        // "12/150"; this code only displays the limit.
        mTvNum.setText(mEtIntroduce.getText().toString().length() + "/150");
        mEtIntroduce.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Recomputed after every edit, including the setText done by setIntroduce, so
                // loaded text also updates the counter.
                mTvNum.setText(s.toString().length() + "/150");
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // These keys match the ones FragMaxCard puts in the bundle it launches this screen with.
        if (savedInstanceState != null) {
            consInfo = savedInstanceState.getParcelable("IT_ENTITY");
            consId = savedInstanceState.getString("IT_ID");
        }
        presenter = new BusinessCardEditPresenter(this, this,consInfo,consId);
        presenter.init();
    }

    @Override
    public boolean onXmlBtClick(View v) {
        switch (v.getId()) {
            case R.id.iv_camera:
                presenter.pickPhoto();
                break;
            case R.id.bt_submit:
                presenter.submit();
                break;
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void setName(String name) {
        mTvName.setText(name);
    }

    @Override
    public void setPosition(String position) {
        mTvPositon.setText(position);
    }

    @Override
    public void setIntroduce(String introduce) {
        mEtIntroduce.setText(introduce);
    }

    @Override
    public void loadHeadIcon(String headIconUrl) {
        // An empty URL is skipped, so the view keeps whatever image it already shows.
        if(!StringUtils.isEmpty(headIconUrl)) {
            ImageLoaderHelper.displayImage(headIconUrl, mIvHeadIcon);
        }
    }

    @Override
    public void onPhotoPicked(Uri uri) {
        // Decodes the picked image straight into the round view as a preview; try-with-resources
        // closes the stream, and an IOException is only logged.
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            mIvHeadIcon.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        imagePath = BusinessCardEditPresenter.FILE_PREFIX.replace("file://", "");
        presenter.setImagePath(imagePath);
    }

    @Override
    public String getIntroduce() {
        return mEtIntroduce.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is Activity.RESULT_CANCELED, so cancelled results never reach the presenter, while the
        // superclass still sees every result.
        if (resultCode != 0) {
            presenter.handleActivityResult(requestCode,resultCode,data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showUploading() {
        showProgress("上传中", true, false);
    }

    @Override
    public void hideUploading() {
        dismissProgress(null,0);
    }

    @Override
    public void onSubmitResult(Boolean success) {
        if(success) {
            // RESULT_OK is what FragMaxCard.onActivityResult waits for before it reloads the card;
            // on failure the screen closes without setting a result.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onResult(BaseCallback ft) {

    }

    @Override
    public void onRefresh() {

    }
}

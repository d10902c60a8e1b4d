/*
 * Card edit screen that implements BusinessCardContract.View2. initData builds a
 * BusinessCardPresenter, attaches itself and asks the presenter to fill the views. Clicks on the
 * camera icon and the submit button are passed to the presenter, which calls back to show text,
 * the photo, loading state and the final result. Camera, gallery and crop results reach the
 * presenter through onActivityResult unless they were cancelled.
 */
package com.evlavo.fund.simu.mine.maxcard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.ConsInfo;
import com.evlavo.imageloader.DisplayOptions;

/**
 * 名片编辑
 */
public class FragBusinessCardEdit extends AbsHbFrag implements BusinessCardContract.View2{

    String itemId;
    ConsInfo consInfo = null;

    // 是否显示
    private boolean positionVisible = true;
    private  BusinessCardPresenter presenter;

    // 头像显示
    private DisplayOptions.Builder imageOptions = new DisplayOptions.Builder().setErrorRes(R.drawable.boy_y).setPlaceholderRes(R.drawable.boy_y).setMemoryCache(true);
    /**
     * Path of the cropped temp file, derived in showImage and sent for upload.
     */
    private String headImagePath;   // 小图片的path


    @Override
    protected int getLayoutId() {
        return R.layout.frag_business_card_edit;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // The counter shows the current length over 150, e.g. 12 characters show "12/150"; it only
        // reports the length.
        mTvNum.setText(mEtIntroduce.getText().toString().length() + "/" + "150");
        mEtIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvNum.setText(s.toString().length() + "/" + "150");
            }
        });

        mSwitchShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This flag must match the toggle state; setLoading keeps the two in step when
                // data arrives.
                positionVisible = !positionVisible;
                mTvPositon.setVisibility(positionVisible ? View.VISIBLE : View.GONE);
                // Sends "1" or "0" so the next save carries the new show-position value.
                presenter.onSaveFailed(positionVisible ? "1" : "0");
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Data comes only from the saved-state bundle; with none, the presenter gets a null
        // ConsInfo and id, and isReady leaves the views unfilled.
        if(savedInstanceState != null){
            consInfo = savedInstanceState.getParcelable("IT_ENTITY");
            itemId = savedInstanceState.getString("IT_ID");
        }
        presenter = new BusinessCardPresenter(this,consInfo,itemId);
        // attachView must come before isReady, because isReady calls into the view.
        presenter.attachView(this);
        presenter.isReady();
    }

    @Override
    public void setLoading(boolean isShow){
        positionVisible = isShow;
        mSwitchShow.setChecked(isShow);
        mTvPositon.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }




    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_camera) {
            // onPermissionDenied opens the picture-source dialog and onCancel saves the card.
            presenter.onPermissionDenied();
        } else if (id == R.id.bt_submit) {
            presenter.onCancel();
        }
        return super.onXmlBtClick(v);
    }

    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.et_introduce)
    EditText mEtIntroduce;
    @BindView(R.id.tv_num_detail)
    TextView mTvNum;
    @BindView(R.id.tv_position)
    TextView mTvPositon;
    @BindView(R.id.switch_show)
    ToggleButton mSwitchShow;//toggle显示位置


    public void showEmpty4() {

    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showMessage(String Adviser) {
        mTvName.setText(Adviser);
    }

    @Override
    public void showName(String position) {
        mTvPositon.setText(position);
    }

    @Override
    public void showPosition(String character) {
        mEtIntroduce.setText(character);
        mEtIntroduce.clearFocus();


    }

    @Override
    public void showAdviser(String picadder) {
        ImageLoader.displayImage(picadder, mIvHeadIcon, imageOptions.build());
    }

    @Override
    public void showImage(Uri imgUri, String uri) {
        // 显示头像
        ImageLoader.displayImage(imgUri.toString(), mIvHeadIcon, imageOptions.build());
        headImagePath = uri.replace("file://", "");
        presenter.onImagePicked(headImagePath);
    }


    @Override
    public String getCardId() {
        // The presenter saves this introduction text as the character field.
        return mEtIntroduce.getText().toString();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled camera, gallery or crop results are dropped, so no crop or upload starts from
        // them.
        if (resultCode != Activity.RESULT_CANCELED) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        showLoadingMsg("上传中", true, false);
    }

    @Override
    public void hideLoading() {
        showLoadingDialog(null, 0);
    }

    @Override
    public void setSaveEnabled(Boolean enabled) {
        if(enabled){
            // RESULT_OK tells the calling activity the save succeeded; in this document only true
            // is passed here.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }else{
            getActivity().finish();
        }
    }



}

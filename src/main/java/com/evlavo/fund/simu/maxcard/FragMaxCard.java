/*
 * Shows a consultant's QR-code business card and lets the user save it as a screenshot, share it,
 * or open FragBusinessCardEdit to change it. loadConsInfo fetches the card data by consultant id,
 * stores it in consInfo, and showConsInfo draws it. The same consInfo and consId go to the editor
 * under IT_ENTITY and IT_ID. A RESULT_OK return carrying the matching requestCode triggers a fresh
 * fetch. Save and share both capture mLayMaxCard after a short delay, first swapping a placeholder
 * introduction for a longer text and restoring it afterwards.
 */
package com.evlavo.fund.simu.maxcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.widget.ImageLoaderHelper;
import com.evlavo.fund.common.widget.XCRoundImageView;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.ConsBean;
import com.evlavo.fund.simu.entity.ConsInfo;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.ScreenshotUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.share.entity.ShareEntity;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * 二维码名片
 */
public class FragMaxCard extends AbsHbFrag
{

    @BindView(R.id.iv_head_icon1)
    XCRoundImageView               mIvHeadIcon;
    @BindView(R.id.tv_name)
    TextView                mTvName;
    @BindView(R.id.tv_position)
    TextView                mTvPosition;
    @BindView(R.id.tv_adviser)
    TextView                mTvAdviser;
    @BindView(R.id.iv_max_card)
    ImageView                   mIvMaxCard;
    String   consId;
    ConsInfo consInfo;
    @BindView(R.id.layMaxCard)
    LinearLayout mLayMaxCard;

    @Override
    protected int getLayoutId()
    {
        return R.layout.frag_max_card;
    }

    /**
     * The same request code is used to launch the editor and to check its result in
     * onActivityResult, so the reload depends on both using this field.
     */
    int requestCode = 100;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.fd_menu_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_info_edit_intro_edit:
                Bundle bundle = ActivityLauncher.buildTitleArgs("编辑名片信息");
                // consInfo is still null here if the fetch has not returned yet; the editor then
                // receives null.
                bundle.putParcelable("IT_ENTITY", consInfo);
                bundle.putString("IT_ID", consId);
                ActivityLauncher.startFragForResult(this, AtyEmpty.class, FragBusinessCardEdit.class.getName(), bundle, requestCode);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState)
    {

    }

    @Override
    public boolean onXmlBtClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_save:
                saveCard();
                break;
            case R.id.tv_share:
                shareCard();
                break;
            default:
                break;
        }
        return super.onXmlBtClick(v);
    }

    private void saveCard()
    {

        // 简介为空时临时替换为较长的简介
        boolean wasEmpty = false;
        // The introduction counts as empty when it is blank or still shows the hint_introduce
        // placeholder that showConsInfo puts in for a missing character text.
        if (StringUtils.isEmpty(mTvAdviser.getText().toString())
                || StringUtils.isEqual((Object) getString(R.string.hint_introduce), (Object) mTvAdviser.getText().toString()))
        {
            wasEmpty = true;

        }
        if (wasEmpty)
        {
            mTvAdviser.setText(getString(R.string.hint_introduce_str));
        }
        final boolean wasEmptys = wasEmpty;
        // The capture is posted 50 ms later so the swapped text can be laid out and drawn before
        // mLayMaxCard is captured; the restore runs in the same task, right after the capture.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                ScreenshotUtils.captureView(getActivity(), true, true, mLayMaxCard);
                // Restores the short hint, so an introduction that was blank before saving shows
                // the hint afterwards.
                if (wasEmptys)
                {
                    // 展示简介还原
                    mTvAdviser.setText(getString(R.string.hint_introduce));
                }
            }
        }, 50);
    }

    private void shareCard()
    {
        // Sharing runs only when SysUtils.getNetType returns more than 1; otherwise a message is
        // shown and nothing is captured.
        if (SysUtils.getNetType(getActivity()) > 1){
        // 简介为空时临时替换为较长的简介
        boolean wasEmpty = false;
        if (StringUtils.isEmpty(mTvAdviser.getText().toString())
                || StringUtils.isEqual((Object) getString(R.string.hint_introduce), (Object) mTvAdviser.getText().toString()))
        {
            wasEmpty = true;

        }
        if (wasEmpty)
        {
            mTvAdviser.setText(getString(R.string.hint_introduce_str));
        }
        final boolean wasEmptys = wasEmpty;
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                boolean add_watermark = false;
                // Captured without a watermark, unlike saveCard, which passes true. The bitmap is
                // placed in the ShareEntity and is also passed directly to the share dialog.
                Bitmap bitmap = ScreenshotUtils.captureView(getActivity(), add_watermark, false, mLayMaxCard);
                ShareEntity shareEntity = new ShareEntity("test", "test", null, bitmap);
                FundApp.getApp().getShareHelper().showShareDialog(getActivity(), shareEntity, null, "我的二维码名片", bitmap, 2);
                if (wasEmptys)
                {
                    // 展示简介还原
                    mTvAdviser.setText(getString(R.string.hint_introduce));
                }
            }
        }, 30);
        }else{
            LogUtils.showMessage("请检查网络设置");
        };
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // With a null bundle, consId stays null and nothing is fetched.
        if (savedInstanceState != null)
        {
            consId = savedInstanceState.getString("IT_ID");
            loadConsInfo(consId);
        }
    }

    private void loadConsInfo(String consId)
    {
        if (StringUtils.isEmpty(consId))
        {
            return;
        }
        // Only a successful response with data replaces consInfo and redraws the card; failures
        // leave the views and the previous consInfo unchanged.
        SimuRequests.requestConsInfo(consId, 0, new DataCallback()
        {
            @Override
            public void onDataReceived(ResponseData<ResponseBean> rspData)
            {
                if (rspData.isSuccess() && rspData.mData != null)
                {
                    consInfo = (ConsInfo) rspData.mData;
                    showConsInfo(consInfo);
                }
            }
        });
    }

    private void showConsInfo(ConsInfo consInfo)
    {
        ConsBean data = consInfo.getData();

        // Without a picture address, the default portrait is set as the background instead of
        // loading an image.
        if (!StringUtils.isEmpty(data.getPicaddr()))
        {
            ImageLoaderHelper.displayImage(data.getPicaddr(), mIvHeadIcon);
        }
        else
        {
            mIvHeadIcon.setBackgroundResource(R.drawable.head_portrait_default);
        }
        mTvName.setText(StringUtils.isEmpty(data.getConsname()) ? "--" : data.getConsname());
        // For example, position "顾问" is shown as "【顾问】", and an empty position falls back to a
        // fixed bracketed title.
        mTvPosition.setText(StringUtils.isEmpty(data.getPosition()) ? "【示例财富资深投资顾问】" : "【" + data.getPosition() + "】");
        // This placeholder is the exact text that saveCard and shareCard test for when they decide
        // whether to swap in the longer introduction.
        mTvAdviser.setText(StringUtils.isEmpty(data.getCharacter()) ? getString(R.string.hint_introduce) : data.getCharacter());
        // bitimg holds the QR image as Base64; if decoding fails, null is passed and the view
        // shows no image.
        mIvMaxCard.setImageBitmap(decodeBase64Image(data.getBitimg()));
    }




    /**
     * Returns null when decoding fails. Any exception from Base64.decode, such as one caused by
     * malformed input, is caught and logged. BitmapFactory yields null for bytes it cannot read as
     * an image.
     */
    public Bitmap decodeBase64Image(String base64Str) {
        Bitmap bitmap = null;
        try {
            byte[] picBytes = Base64.decode(base64Str, android.util.Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(picBytes, 0, picBytes.length);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return bitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The parameter shadows the field, hence this.requestCode; cancelled or unsuccessful edits
        // do not trigger a reload.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK)
        {
            loadConsInfo(consId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

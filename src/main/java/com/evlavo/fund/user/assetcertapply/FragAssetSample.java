/*
 * Entry screen of the asset-proof flow: it shows a sample certificate and an apply button. Tapping
 * apply requests an application from AssetCertService through the ClearViewModel; on success it
 * launches FragEmailAccountPost with request code 4. The sample image and the language label both
 * open AtyBitImageViewPreview with a bundled drawable. Both RESULT_OK and RESULT_FINISH coming
 * back under that request code close this screen as well.
 */
package com.evlavo.fund.user.assetcertapply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.SpanBuilder;

/**
 * <h1>资产证明示例</h1>
 */
public class FragAssetSample extends AbsHbFrag {
    /**
     * Result code the later screens set when the user closes the flow. Each screen that receives
     * it under its own request code finishes too.
     */
    public static final int RESULT_FINISH = 341;

    private TextView applyButton;
    private ImageView sampleImage;

    private TextView languageText;
    /**
     * Identifies results from FragEmailAccountPost in onActivityResult.
     */
    private int requestCode = 4;

    private AssetCertService requestFactory;
    private ClearViewModel viewModel;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_asset_sample;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        applyButton = (TextView) v.findViewById(R.id.tv_apply);
        sampleImage = (ImageView) v.findViewById(R.id.iv_sample);
        languageText = (TextView) v.findViewById(R.id.tv_language);
        SpanBuilder spanBuilder = new SpanBuilder("中文版（预览）");
        // The text "中文版（预览）" has seven characters. Ranges 0-4 and 6-7 share one color, and 4-6,
        // the two characters inside the brackets, get the other.
        spanBuilder.setColor(0, 4, 0xFF2A3050, false);
        spanBuilder.setColor(4, 6, 0xFF5A6EFA, false);
        spanBuilder.setColor(6, 7, 0xFF2A3050, false);
        spanBuilder.applyTo(languageText);
        applyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApply();
            }
        });
        sampleImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openSample();
            }
        });
        languageText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openSample();
            }
        });
    }

    private void submitApply() {
        // Stays disabled until applyObserver fires, which re-enables it for any reply, so taps
        // during the request are ignored.
        applyButton.setEnabled(false);
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        if (null == requestFactory) {
            requestFactory = new AssetCertService.AssetCertServiceImpl();
        }
        if (null == viewModel) {
            // The ViewModel and the service are created on the first tap and reused on later taps.
            viewModel = ViewModels.of(this, ClearViewModel.class);
            viewModel.bindLifecycle(this);
        }
        viewModel.load(requestFactory.applyAssetNumber(hboneNo))
                .observe(applyObserver);
    }

    private Observer<ReqResult<ReqNetOpt>> applyObserver = new Observer<ReqResult<ReqNetOpt>>() {
        @Override
        public void onChanged(ReqResult<ReqNetOpt> reqOptResult) {
            // A null reply, or a failure without mErr, gives no feedback other than re-enabling
            // the button.
            if (reqOptResult != null && reqOptResult.isSuccess()) {
                // 跳转到输入邮箱界面
                openEmailInput();
            } else if (reqOptResult != null && reqOptResult.mErr != null) {
                HandleErrorMgr.handTradeErr(reqOptResult.mErr, true);
            }
            applyButton.setEnabled(true);
        }
    };

    private void openSample() {
        ImageItem item = new ImageItem();
        // Only the drawable id is set, so the preview shows the resource rather than loading a
        // URL, as long as the item's url stays empty.
        item.drawableResId = R.drawable.img_sample_asset_cert;
        Intent intent = new Intent(getActivity(), AtyBitImageViewPreview.class);
        intent.putExtra("BigImageParam", item);
        startActivity(intent);
        // Zero transitions both here and in the preview's onPause make it open and close without
        // animation.
        getActivity().overridePendingTransition(0, 0);
    }

    private void openEmailInput() {
        // 跳转到下一个页面
        RouterHelper.launchFrag(this, "/user/FragEmailAccountPost", BundleBuilder.create("填写邮箱"), requestCode);
    }

    @Override
    protected void parseArguments(Bundle cicle) {
        if (getActivity() instanceof AtyEmpty) {
            ((AtyEmpty) getActivity()).setToolbarTitle("资产证明");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either result under this request code ends the flow here. Results with other request
        // codes are ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            if (null != getActivity()) {
                getActivity().finish();
            }
        } else if (requestCode == this.requestCode && resultCode == RESULT_FINISH) {
            getActivity().finish();
        }
    }
}

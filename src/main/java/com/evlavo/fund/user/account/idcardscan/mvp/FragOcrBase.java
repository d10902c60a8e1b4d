/*
 * Serves as the shared base for an ID-card upload page with a front slot and a back slot, each
 * holding a placeholder image, a captured image and a scan button. Button taps go to the presenter
 * set through setPresenter, and only when it allows that side to be scanned. The presenter then
 * drives the page through the contract methods, which swap each slot between empty and captured
 * and pick the button icon. The expired-card and name-mismatch dialogs lead back into a rescan,
 * and a denied camera permission leads to the app's system settings page. Until onInitFinished
 * runs, each resume also matches the captured images' height to the placeholder's.
 */
package com.evlavo.fund.user.account.idcardscan.mvp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.user.R;
import com.evlavo.idcard.scan.IdCardScanner;
import com.evlavo.idcard.scan.ScanData;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.LogUtils;

/**
 * 功能:OCR 基类
 */

public abstract class FragOcrBase extends AbsHbFrag implements OcrContract.IView<OcrContract.IPresenter> {
    @BindView(R.id.iv_front_empty)
    protected ImageView mIvFrontEmpty;
    @BindView(R.id.iv_front_camera)
    protected ImageView mIvFrontCamera;
    @BindView(R.id.lay_front_camera)
    protected FrameLayout mLayFrontCamera;
    @BindView(R.id.ib_scan_front)
    protected ImageButton mIbScanFront;
    @BindView(R.id.iv_back_empty)
    protected ImageView mIvBackEmpty;
    @BindView(R.id.iv_back_camera)
    protected ImageView mIvBackCamera;
    @BindView(R.id.lay_back_camera)
    protected FrameLayout mLayBackCamera;
    @BindView(R.id.ib_scan_back)
    protected ImageButton mIbScanBack;
    @BindView(R.id.tv_submit)
    protected TextView mTvSubmit;
    @BindView(R.id.tv_no_idcard)
    protected TextView mTvNoIdCard;

    protected OcrContract.IPresenter presenter;

    /** The engine's scanner the page's scans go through; dropped when the user skips the scan. */
    protected IdCardScanner scanner;

    /**
     * Stays true only until onInitFinished, so the height sync in onResume is posted on early
     * resumes and skipped afterwards.
     */
    protected boolean needLayoutSync = true;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_idcard_upload_select;
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_scan_front) {
            // A null presenter, or a refusal from canScanFront or canScanBack, turns the tap into
            // a no-op. The click is passed to the superclass either way.
            if (presenter != null && presenter.canScanFront()) {
                presenter.scanFront();
            }

        } else if (id == R.id.ib_scan_back) {
            if (presenter != null && presenter.canScanBack()) {
                presenter.scanBack();
            }

        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!needLayoutSync) {
            return;
        }
        // The sync is posted rather than run at once because the placeholder's height is 0 until
        // it has been laid out. The check below skips the copy while the height is still 0,
        // leaving the captured images at their layout height.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int emptyViewHeight = mIvFrontEmpty.getHeight();
                if (emptyViewHeight > 0) {
                    LogUtils.log(logTag, "run() called emptyViewHeight-->" + emptyViewHeight);
                    mIvFrontCamera.getLayoutParams().height = emptyViewHeight;
                    mIvBackCamera.getLayoutParams().height = emptyViewHeight;
                }
            }
        });
    }

    /**
     * 之后不再在 onResume 中同步图片高度
     */
    @Override
    protected void onInitFinished() {
        super.onInitFinished();
        needLayoutSync = false;
    }

    @Override
    public void setPresenter(OcrContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showToast(String msg) {
        showToast(msg, false);
    }

    @Override
    public void showLoading(String msg) {
        // Skipped when the fragment is not added, since there is then no host to show the dialog
        // in.
        if (!isAdded())
            return;
        showMessageDialog(msg, false, false);
    }

    @Override
    public void hideLoading() {
        if (!isAdded())
            return;
        showDialog(null, 0);
    }

    @Override
    public void updateScanButtons(boolean enableContinue) {
        setScanButtonImage(true, enableContinue);
        setScanButtonImage(false, enableContinue);
    }

    protected void setScanButtonImage(boolean isFront, boolean enable) {
        // Enabled shows the id_scan_slt icon and disabled shows re_scan_slt; showFrontImage and
        // showBackImage set success_slt directly instead.
        int imageId = enable ? R.drawable.id_scan_slt : R.drawable.re_scan_slt;
        if (isFront) {
            mIbScanFront.setImageResource(imageId);
        } else {
            mIbScanBack.setImageResource(imageId);
        }
    }

    @Override
    public ScanData getCardImageInfo() {
        return null;
    }

    @Override
    public void showFrontImage(Bitmap frontBMP) {
        mLayFrontCamera.setVisibility(View.VISIBLE);
        mIvFrontEmpty.setVisibility(View.GONE);
        // A null bitmap keeps whatever image was shown before, but the slot is still revealed and
        // the button still shows the success icon.
        if (null != frontBMP) {
            mIvFrontCamera.setImageBitmap(frontBMP);
        }
        mIbScanFront.setImageResource(R.drawable.success_slt);
    }

    @Override
    public void showFrontEmpty() {
        mLayFrontCamera.setVisibility(View.GONE);
        mIvFrontEmpty.setVisibility(View.VISIBLE);
        // Needs setPresenter to have run first, since the presenter is used here without a null
        // check. On a first scan the button gets the scan icon, otherwise the rescan icon;
        // showBackEmpty follows the same rule for the back slot.
        setScanButtonImage(true, presenter.isFirstScan());
    }

    @Override
    public void showBackImage(Bitmap backBMP) {
        mLayBackCamera.setVisibility(View.VISIBLE);
        mIvBackEmpty.setVisibility(View.GONE);
        if (null != backBMP) {
            mIvBackCamera.setImageBitmap(backBMP);
        }
        mIbScanBack.setImageResource(R.drawable.success_slt);
    }

    @Override
    public void showBackEmpty() {
        mLayBackCamera.setVisibility(View.GONE);
        mIvBackEmpty.setVisibility(View.VISIBLE);
        setScanButtonImage(false, presenter.isFirstScan());
    }

    @Override
    public void setSubmitEnabled(boolean enable) {
        mTvSubmit.setEnabled(enable);
    }

    @Override
    public void showExpiredDialog(String validDate) {
        // Returns without a dialog when the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int oper, int page) {
                // Only page 3 from the dialog starts a new back scan; any other value does nothing
                // here.
                if (page == 3) {
                    presenter.scanBack();
                }
            }
        }).showDialog(getActivity(), new DialogManager.Builder("取消", "重拍", "证件好像过期了", buildValidityMessage(validDate).toString()), -1);
    }

    @Override
    public void showMismatchDialog(String frontName) {
        if (getActivity() == null) {
            return;
        }
        new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int oper, int page) {
                // Here page 3 restarts the front scan rather than the back one.
                if (page == 3) {
                    presenter.scanFront();
                }
            }
        }).showDialog(getActivity(), new DialogManager.Builder("取消", "重拍", "", buildMismatchMessage(frontName)), -1);
    }

    private String buildMismatchMessage(String frontName) {
        // The formatted front name goes in brackets at the end of a three-line message.
        return "您拍摄的证件与\n掌上基金开户时预留证件不一致，\n请重新拍摄（" + FormatUtils.formatName(frontName) + "）";
    }

    private CharSequence buildValidityMessage(String validDate) {
        // validDate is expected as yyyy-MM-dd and shown as yyyy.MM.dd, so "2035-01-01" appears as
        // "2035.01.01" in the message.
        String dateStr = DateUtils.convertFormat(validDate, "yyyy-MM-dd", "yyyy.MM.dd");
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("我们拍到有效期至" + dateStr + "，若识别有误，可调整光线重拍");
        return spannable;
    }

    @Override
    public void setBackScanEnabled(boolean enable) {

    }

    @Override
    public void onCardImageReady(boolean isFrontPic, ScanData info) {

    }

    @Override
    public void onImagesSaved(String[] paths) {

    }

    @Override
    public void onCardImageUploaded(final boolean success, final ScanData info, final String cameraSn) {

    }

    /** The scans start over: after a reset that took, both sides show empty again. */
    @Override
    public void resetScan(boolean success) {
        if (success) {
            showFrontEmpty();
            showBackEmpty();
        }
    }

    @Override
    public void setFrontScanEnabled(boolean enable) {

    }

    @Override
    public void onCameraPermissionDenied() {
        // A denial is answered only by offering the settings page; no new scan is started here.
        showCameraPermissionDialog();
    }

    @Override
    public void refreshState() {

    }

    private void showCameraPermissionDialog() {
        new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int oper, int page) {
                if (page == 3) {
                    // Only page 3 opens the settings, with getActivity() as the context for
                    // startActivity.
                    openAppSettings(getActivity());
                }
            }
        }).showDialog(getActivity(), new DialogManager.Builder("取消", "去设置", "相机权限设置", "需申请权限,进入\"设置-应用-掌上基金-权限\"中,开启相机权限"), 1);
    }

    private static void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        // NEW_TASK allows the intent to be started from a context that is not an activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The two branches cover every API level, since FROYO and GINGERBREAD are adjacent levels.
        // Newer devices get the app-details action with a package: URI; older ones get the
        // settings class with the package name as an extra. Both branches use FundApp's package
        // name, not the passed context's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", FundApp.getApp().getPackageName(), null);
            localIntent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) { // 2.2
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", FundApp.getApp().getPackageName());
        }
        context.startActivity(localIntent);
    }
}

/*
 * Drives the ID-card scan step of account opening, collecting card images and recognised fields
 * into a UserCertInfo and a ScanData. initData creates a ScanHelper and calls
 * showCameraPermissionDialog, which restores an earlier partial scan from the app cache.
 * onXmlBtClick, handleBack and onButtonClick forward submit, back and login-cancel events to the
 * presenter from FragOcrBase. The overridden callbacks onScanResult, onCardImagesCaptured,
 * resetScan and updateSubmitState update the shared state. When both images are captured,
 * FragAccountOCRInfoCheck opens with certInfo, and its OK result finishes this step and clears the
 * cache.
 */
package com.evlavo.fund.user.acctnew.ocr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.account.idcardscan.mvp.FragOcrBase;
import com.evlavo.fund.user.acctnew.FragAccountOCRInfoCheck;
import com.evlavo.fund.user.entity.UserCertInfo;
import com.evlavo.idcard.scan.ScanData;
import com.evlavo.lib.utils.BitmapUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.Map;

/**
 * 身份证扫描开户
 */
public class FragAccountOcrStep extends FragOcrBase {
    public final static String REGISTER_CER_KEY = "KEY_REGISGER_CER";
    /**
     * Cache key for the recognised-field map, written in onScanResult and removed in
     * clearTempCache.
     */
    public final static String TEMP_SCAN_MESSAGE_KEY  = "KEY_TEMP_SCAN_MESG";

    /**
     * Request code for the check screen, matched in onActivityResult.
     */
    private static final int REQUEST_ID_CARD_SCAN = 200;

    /**
     * Dialog request codes, passed to showDialog and matched in onButtonClick.
     */
    private static final int REQUEST_SKIP_REAL_NAME = 1;
    private static final int REQUEST_CARD_EXISTS = 2;


    /**
     * 当前用户的验证信息
     */
    private UserCertInfo certInfo = new UserCertInfo();

    /**
     * Holds the images, paths and message returned by getScanBiz.
     */
    private ScanData scanBiz = new ScanData();

    /**
     * 是否是注册实名
     */
    private boolean fromRegistered;
    /**
     * Set once any cached image path exists; passed to presenter.submit.
     */
    private boolean hasPartialImage;
    private String pathA;
    private String pathB;

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        mTvNoIdCard.setVisibility(View.GONE);
        mTvSubmit.setText("下一步");

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        new ScanHelper(this, getActivity(), false);
        if (savedInstanceState != null) {
            certInfo = savedInstanceState.getParcelable("IT_ENTITY");
            // The saved state may hold no entity; a fresh one is used then so the cache restore
            // below always has an object to fill.
            if (certInfo == null) {
                certInfo = new UserCertInfo();
            }
            // fromRegistered comes only from a restored entity; otherwise it stays false and
            // onPrepareOptionsMenu hides the skip item.
            fromRegistered = certInfo.isFromRegisted();
        }

        // Runs on every start, so the cached scan is restored whether or not state was saved.
        showCameraPermissionDialog();

    }

    /**
     * 读取缓存的临时证件图片和识别信息
     */
    private void showCameraPermissionDialog() {

        pathA = (String) FundApp.getApp().getCache().get("KEY_TEMP_PATH_A");
        pathB = (String) FundApp.getApp().getCache().get("KEY_TEMP_PATH_B");
        // Unchecked cast of the cached object; a null entry leaves the recognised fields as they
        // are.
        Map<String,String> msg = (Map<String,String>) FundApp.getApp().getCache().get(TEMP_SCAN_MESSAGE_KEY);

        try {
            Bitmap bmpA = null;
            Bitmap bmpB = null;

            // Each side is decoded and shown only when its path is non-empty, and then recorded in
            // both certInfo and scanBiz.
            if (!StringUtils.isEmpty(pathA)){
                bmpA = BitmapUtils.decodeFile(pathA);
                showFrontImage(bmpA);

                certInfo.setOcrIdentityAPath(pathA);

                scanBiz.setBitmapA(bmpA);
                scanBiz.setPathA(pathA);
            }

            if (!StringUtils.isEmpty(pathB)){
                bmpB = BitmapUtils.decodeFile(pathB);
                showBackImage(bmpB);

                certInfo.setOcrIdentityBPath(pathB);

                scanBiz.setBitmapB(bmpB);
                scanBiz.setPathB(pathB);
            }

            // The three fields are taken from the map by their Chinese labels for name, address
            // and citizen ID number.
            if (msg != null){

                certInfo.setScanMessage(msg);
                certInfo.setUserRealName(msg.get("姓名"));
                certInfo.setUserAddress(msg.get("住址"));
                certInfo.setUserIdentNo(msg.get("公民身份号码"));

                scanBiz.setMessage(msg);
            }
            // One image is enough to count as a partial scan, but the submit button is enabled
            // here only when both paths exist.
            if (!StringUtils.isEmpty(pathA) || !StringUtils.isEmpty(pathB)){
                hasPartialImage = true;
            }
            if (!StringUtils.isEmpty(pathA) && !StringUtils.isEmpty(pathB)){
                updateSubmitState(true);
            }

        } catch (Exception e) {
            // Any exception during decoding or display is printed, and the rest of the restore is
            // skipped.
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // OK from the check screen finishes this step with that screen's arguments, while request
        // 102 finishes it with no result whatever the result code; both clear the cache so a later
        // start has no partial scan to restore.
        if (requestCode == REQUEST_ID_CARD_SCAN) {
            if (resultCode == Activity.RESULT_OK) {
                ActivityLauncher.finish(this, ActivityLauncher.extractArgs(data));
                clearTempCache();
            }
        } else if (requestCode == 102) {
            ActivityLauncher.finish(this, (Bundle) null);
            clearTempCache();
        }
    }

    private void clearTempCache() {
        FundApp.getApp().getCache().remove("KEY_TEMP_PATH_A");
        FundApp.getApp().getCache().remove("KEY_TEMP_PATH_B");
        FundApp.getApp().getCache().remove(TEMP_SCAN_MESSAGE_KEY);
    }


    @Override
    public ScanData getScanBiz() {
        return scanBiz;
    }

    @Override
    public boolean onXmlBtClick(View v) {

        int viewId = v.getId();
        if (viewId == R.id.tv_submit) {
            presenter.submit(hasPartialImage);
            return true;
        }  else if (viewId == R.id.tv_no_idcard) {

            presenter.onNoIdCard();
            return true;
        }


        return super.onXmlBtClick(v);
    }

    @Override
    public void onScanResult(boolean flag, ScanData biz) {
        // true carries the front side with the recognised message, which is also cached under
        // TEMP_SCAN_MESSAGE_KEY; a null message is still stored but leaves the three fields
        // unchanged, and false carries only the back image.
        if (flag) {
            Map<String,String> msg =  biz.getMessage();
            certInfo.setScanMessage(msg);
            if (msg != null){
                certInfo.setUserRealName(msg.get("姓名"));
                certInfo.setUserAddress(msg.get("住址"));
                certInfo.setUserIdentNo(msg.get("公民身份号码"));

            }
            scanBiz.setMessage(msg);
            scanBiz.setBitmapA(biz.getBitmapA());
            FundApp.getApp().getCache().put(TEMP_SCAN_MESSAGE_KEY,msg);

        }else {
            scanBiz.setBitmapB(biz.getBitmapB());

        }

    }

    @Override
    public void onCardImagesCaptured(String[] paths) {
        // A non-null paths needs at least two entries, index 0 for side A and 1 for side B; the
        // check screen opens even when paths is null.
        if (paths != null) {
            certInfo.setOcrIdentityAPath(paths[0]);
            certInfo.setOcrIdentityBPath(paths[1]);
        }

        ActivityLauncher.startForResult(this, AtyEmpty.class, FragAccountOCRInfoCheck.class.getName(),
                ActivityLauncher.createArgs("实名认证", "IT_ENTITY", certInfo), REQUEST_ID_CARD_SCAN);

    }

    @Override
    public void resetScan(boolean success) {
        super.resetScan(success);
        // After the base reset, a successful reset blanks the three recognised fields but keeps
        // the image paths.
        if (success) {
            certInfo.setUserRealName("");
            certInfo.setUserAddress("");
            certInfo.setUserIdentNo("");
        }
    }

    @Override
    public void showCardExistsDialog() {
        DialogManager.Builder options = new DialogManager.Builder("取消", "登录", "证件已存在", "该身份证信息已存在，请直接登录");
        showDialog(options, REQUEST_CARD_EXISTS);
    }

    @Override
    public void onScanSkipped(boolean fromRegistered) {
        // Only changes the scan button image; the parameter hides the field of the same name.
        setScanButtonImage(true, false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The skip item from menu_real_reg stays visible only in the registration flow.
        if (!fromRegistered) {
            menu.findItem(R.id.menu_real_skip).setVisible(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_real_reg, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_real_skip) {
            confirmSkip();
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirmSkip() {
        // scanner is cleared before the confirm dialog shows, so it stays null even if the user
        // cancels.
        scanner = null;
        DialogManager.Builder options = new DialogManager.Builder("取消", "确定", "暂不实名", "跳过后,您可在\"我的-->实名认证\"中继续完成实名认证");
        showDialog(options, REQUEST_SKIP_REAL_NAME);
    }

    @Override
    public void onButtonClick(int requestCode, int which) {
        if (requestCode == REQUEST_SKIP_REAL_NAME) {
            // Button index 3 confirms. In the skip dialog it finishes the step; in the card-exists
            // dialog it opens login with the scanned ID number, and any other button there reports
            // a cancelled login to the presenter.
            if (which == 3) {
                ActivityLauncher.finish(this, (Bundle) null);
            }
        } else if (requestCode == REQUEST_CARD_EXISTS) {
            if (which == 3) {
                LoginNavigator.toLogin(this, ActivityLauncher.createArgs("登录", "IT_ENTITY", certInfo.getUserIdentNo()), 0, null, 64);
            } else {
                presenter.onLoginCancelled();
            }
        }
    }

    @Override
    public boolean handleBack(boolean closeActivity) {
        // The presenter is told before the base class decides how back is handled.
        presenter.onBack();
        return super.handleBack(closeActivity);
    }

    @Override
    public void updateSubmitState(boolean showState) {
        // Enables the button when asked to, or when both cached paths exist; otherwise only the
        // no-card label is changed to a skip text, and the button's enabled state stays as it was.
        if (showState || (!StringUtils.isEmpty(pathA) && !StringUtils.isEmpty(pathB))) {
            mTvSubmit.setEnabled(true);
            ViewUtils.setVisibility(mTvNoIdCard, View.INVISIBLE);
        } else {
            mTvNoIdCard.setText("跳过");
        }
    }


}

/*
 * Shows a progress screen, which touches outside it can't close, while H5UpdateManager downloads
 * an H5 zip package. It then installs the package on a worker thread and routes to
 * /main/AtyTbMain. Download callbacks reach this activity through IFileListener, since onCreate
 * passes it to downloadZip: loading updates the bar, success leads to unzipLocalFile and then
 * onUnzipResult, and an error leads to onDownloadFailed. The finished flag is shared by all these
 * paths: once finishPage sets it, view updates are skipped, but manager callbacks and error
 * reports still run. finishPage releases the dialog slot held through DialogPriorityHelper and can
 * also reset the manager's update state.
 */
package com.evlavo.fund.init.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.component.widgets.RoundProgressBar;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.common.R;
import com.evlavo.fund.net.interfaces.IFileListener;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.NumberUtils;

public class AtyHtml5Update extends FragmentActivity implements IFileListener {

    /**
     * Set by finishPage; once true, each view update below is skipped, so late download or unzip
     * callbacks leave a closed page alone.
     */
    private boolean finished;
    private RoundProgressBar progressBar;
    private TextView sourceSizeView, hintView;
    /**
     * Time of the progress-0 loading callback; showSlowHint measures elapsed time from it.
     */
    private long startTime;

    @Override
    public void onFileSuccess(Object localFile) {
        // The download callback hands over the local file path as an Object, which is cast to
        // String for installation.
        unzipLocalFile((String) localFile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_html5_update);
        setFinishOnTouchOutside(false);

        progressBar = findViewById(R.id.pb_h5);
        sourceSizeView = findViewById(R.id.tvSourceSize);
        hintView = findViewById(R.id.tv_h5_hint);
        // Starts the bar at zero; the completion text appears only when updateProgress receives
        // exactly 100.
        updateProgress(0);

        // downloadZip returns false when no download starts, and then the page closes and the
        // update state is reset. If it starts while the manager is silent and no silent dialog is
        // wanted, the page closes without a reset.
        if (!H5UpdateManager.getInstance().downloadZip(this)) {
            //download not started, finish and reset update state
            finishPage(true);
        } else if (!H5UpdateManager.getInstance().isShowSilentDialog() && H5UpdateManager.getInstance().isSilent()) {
            //just support silent update, finish and no show page
            finishPage(false);
            finished = true;
        }
    }

    private void finishPage(boolean needResetUpdate) {
        finished = true;
        // When a dispatcher exists, only the dispatcher is released, and only if this activity
        // isn't already finishing; otherwise the helper itself is released.
        if (DialogPriorityHelper.getInstance().getDispatcher() != null) {
            if (!isFinishing()) DialogPriorityHelper.getInstance().getDispatcher().release();
        } else {
            DialogPriorityHelper.getInstance().release();
        }
        if (!isFinishing()) finish();

        // True is passed by the not-started path, the download-failure path and the
        // post-navigation step; the silent path and onDestroy pass false.
        if (needResetUpdate) {
            H5UpdateManager.getInstance().reset();
        }
    }

    private void onDownloadFailed(String errMsg) {
        // The failure text shows only while the page is open. The page closes 800 ms later through
        // FundApp, and the error is reported with code "1" either way.
        if (!finished) {
            progressBar.setProgress(0);
            progressBar.invalidate();
            hintView.setText("更新失败，请稍后再试");
        }

        FundApp.getApp().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishPage(true);
            }
        }, 800);

        //report failure
        H5UpdateManager.getInstance().reportError("1", "h5 zip file download faile, " + errMsg);
    }

    private void updateProgress(int progress) {
        if (finished) return;

        // onFileLoading passes only 0–99, so during a download the completion text comes from
        // onUnzipResult rather than from here.
        if (progress == 100) {
            hintView.setText("优化完成，开始使用吧");
        }
        progressBar.setProgress(progress);
    }

    private void setProgressPhase(boolean isUnZip) {
        if (!finished) {
            // True moves the bar to 99 just before the unzip result is shown; false would move it
            // to 50.
            progressBar.setProgress(isUnZip ? 99 : 50);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back releases the dialog slot the same way finishPage does, then falls through to the
        // default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (DialogPriorityHelper.getInstance().getDispatcher() != null) {
                DialogPriorityHelper.getInstance().getDispatcher().release();
            } else {
                DialogPriorityHelper.getInstance().release();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases again on destroy without resetting the update state; because finished becomes
        // true, pending posted runnables skip their view updates.
        finishPage(false);
    }

    @Override
    public void onFileError(String error) {
        onDownloadFailed(error);

        // Clears the init flag that onFileLoading sets when progress reads 0.
        AppConstants.initDone = false;
    }

    public void unzipLocalFile(final String path) {
        AppLog.logDebug("localFile path=" + path);
        //unzip
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = H5UpdateManager.getInstance().installPackage(path);
                onUnzipResult(success);
                AppConstants.initDone = false;
            }
        }).start();
    }

    @Override
    public void onFileLoading(long total, long cur) {
        if (finished) return;

        // Progress stays 0 while cur is 0. A result of 0 shows the package size from cur and
        // restarts the slow-hint timer; values outside 0–99 skip the bar update.
        int progress = 0;
        if (cur != 0) {
            progress = (int) (total * 100 / cur);
        }

        if (progress >= 0 && progress < 100) {
            updateProgress(progress);
        }

        if (progress == 0) {
            showZipSize(cur);
            startTime = System.currentTimeMillis();
            AppConstants.initDone = true;
        }
        showSlowHint();
    }

    private void showZipSize(Long cur) {
        double size;
        // Sizes up to 5 MiB (5,242,880 bytes) are divided by 1 MiB with scale argument 1. Larger
        // sizes are first multiplied by 6 and divided by 10 times 1 MiB.
        if (cur <= 5 * 1024 * 1024) {
            size = NumberUtils.divide3(cur, 1024 * 1024, 1);
        } else {
            size = NumberUtils.divide3(cur * 6, 1024 * 1024 * 10, 1);
        }
        sourceSizeView.setText("资源包共" + size + "M");
    }

    private void showSlowHint() {
        long duration = System.currentTimeMillis() - startTime;
        // Checked on each loading callback; the hint changes once more than 5000 ms have passed
        // since startTime.
        if (duration > 5000) {
            hintView.setText("抱歉久等了，优化马上完成");
        }
    }

    private void onUnzipResult(final boolean success) {
        // Three steps are queued on the app handler: the bar jumps to 99 at once, the result shows
        // after 100 ms, and navigation follows after 800 ms. Views are touched only inside these
        // runnables, never on the worker thread that calls this method.
        GlobalApp.getApp().getHandler().post(new Runnable() {
            @Override
            public void run() {
                //temporarily set progress to 99 before showing the result
                setProgressPhase(true);
            }
        });

        GlobalApp.getApp().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    if (!finished) {
                        //unzip success, progressBar is visible
                        progressBar.setVisibility(View.VISIBLE);
                        hintView.setText("优化完成，开始使用吧");
                        progressBar.setProgress(100);
                    }
                    // The manager's onSuccess and onFailure run even when the page has already
                    // finished.
                    H5UpdateManager.getInstance().onSuccess();
                } else {
                    if (!finished) {
                        //unzip fail, progressBar is visible
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(0);
                        progressBar.invalidate();
                        hintView.setText("更新失败，请稍后再试");
                    }
                    H5UpdateManager.getInstance().onFailure();
                }
            }
        }, 100);

        GlobalApp.getApp().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Navigation happens after both success and failure. CLEAR_TOP with SINGLE_TOP
                    // reuses an existing main screen instead of stacking a new one. If routing
                    // throws, the error is printed and finishPage is skipped.
                    ARouter.getInstance().build("/main/AtyTbMain")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation(AtyHtml5Update.this);
                    finishPage(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 800);
    }

}

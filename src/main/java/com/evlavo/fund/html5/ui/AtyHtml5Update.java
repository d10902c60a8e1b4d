/*
 * Shows the progress of downloading and installing an HTML5 update package passed in the launching
 * intent, and closes itself when the work is done or when there is nothing to do. onCreate reads
 * the H5UpdateEntity extra and asks it to start the download, with this activity as the
 * DownloadListener. The callbacks onDownloading, onDownloadSuccess and onDownloadFailed then drive
 * the progress ring and the hint text. A downloaded file is installed on a background thread, and
 * onInstallResult posts the result to the app handler at fixed delays before returning to
 * AtyTbMain. The finished flag makes later progress, installing and failure updates return early,
 * and the back key is swallowed throughout.
 */
package com.evlavo.fund.html5.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.a.a.a.a.a.a_2;
import com.evlavo.aty.AtyTbMain;
import com.evlavo.cache.StateCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.fund.widgets.RoundProgressBar;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.download.DownloadListener;
import com.evlavo.lib.utils.FileUtils;
import com.evlavo.lib.utils.LogUtils;

import evlavo.android.palmfund.R;

import html5.H5Reporter;
import html5.H5UpdateEntity;

import java.util.HashMap;
import java.util.Map;

public class AtyHtml5Update extends Activity implements DialogInterface.OnKeyListener, DownloadListener {

    private H5UpdateEntity        html5Entity;
    private RoundProgressBar      progressBar;
    private TextView              hintText;
    private ImageView             failImage;
    /**
     * 已经没有必要继续了
     */
    private boolean               finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StateCache key 0 stays true while this screen is open; finishUpdate sets it back to
        // false.
        StateCache.put(0, true);
        setContentView(R.layout.aty_html5_update);
        // Touches outside the window do not close it, so the screen ends only through
        // finishUpdate.
        setFinishOnTouchOutside(false);
        progressBar = (RoundProgressBar) findViewById(R.id.pb_h5);
        hintText = (TextView) findViewById(R.id.tv_h5_hint);
        failImage = (ImageView) findViewById(R.id.iv_h5_update_fail);
        Intent intent = getIntent();
        if (intent != null) {
            updateProgress(0);
            html5Entity = intent.getParcelableExtra("IT_ENTITY");
            if (html5Entity != null) {
                // The boolean returned by startDownload decides whether the screen stays open;
                // false closes it below.
                boolean directToNext = html5Entity.startDownload(this);
                // A silent update with no dialog closes the screen at once and sets finished, so
                // later UI steps that check the flag do nothing.
                if (!html5Entity.isShowDialog() && html5Entity.isSilent()) {
                    finishUpdate();
                    finished = true;
                }
                // The finished check keeps the silent case from calling finishUpdate a second
                // time.
                if (!directToNext && !finished) {
                    finishUpdate();
                }
            }
            else {
                // With no entity, or no intent at all, there is nothing to update, so the screen
                // closes.
                if (!finished) {
                    finishUpdate();
                }
            }

        }
        else {
            if (!finished) {
                finishUpdate();
            }
        }
    }

    /**
     * Every close in this class goes through here: the key 0 flag is cleared, StateCache is
     * released, and then the activity finishes.
     */
    private void finishUpdate() {
        StateCache.put(0, false);
        releaseResources();
        this.finish();
    }

    @Override
    public void onDownloadFailed(String errorInfo) {
        showDownloadFailed();
    }

    /**
     * Shows the failure state, reports it, and closes after about two seconds: the posted delay.
     */
    private void showDownloadFailed() {
        if (!finished) {
            failImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            hintText.setText("很抱歉,更新失败!");
            // Any exception while building or sending the report is caught, so the delayed close
            // below still runs.
            try {
                Map<String, String> tendInfo = new HashMap<String, String>();
                tendInfo.put("type", "1");
                tendInfo.put("typeDesc", "download zip fail");
                tendInfo.put("plat", "1");
                // Version and traceId fall back to "--" when no entity was received.
                tendInfo.put("version", html5Entity != null ? html5Entity.newVersion() : "--");
                tendInfo.put("traceId", html5Entity != null ? html5Entity.newTraceId() : "--");
                tendInfo.put("reportPlam", "zjAPP");
                H5Reporter.report(tendInfo);
            } catch (Exception e) {
                a_2.b(e);
            }
            GlobalApp.getInstance().postDelayed(new Runnable() {

                @Override
                public void run() {
                    finishUpdate();
                }
            } , 2000);

        }
    }

    /**
     * When val is 100 the hint also switches to the completion text; onDownloading never passes
     * 100.
     */
    private void updateProgress(int val) {
        if (finished) {
            return;
        }
        if (val == 100) {
            hintText.setText("更新完成");
        }
        progressBar.setProgress(val);
    }

    private void showInstalling(boolean isInstalled) {
        if (finished) {
            return;
        }
        hintText.setText("正在安装");
        // The ring shows 99 when isInstalled is true and 50 otherwise; onInstallResult always
        // passes true.
        progressBar.setProgress(isInstalled ? 99 : 50);
    }

    @Override
    public void onDownloadSuccess(final String path) {
        LogUtils.log("localFile path=" + path);
        // prepareInstall runs on the callback thread, while preparing and installing the file run
        // on a new thread, so onInstallResult is called off the main thread.
        html5Entity.prepareInstall();
        new Thread(new Runnable() {

            @Override
            public void run() {
                String fileName = path;
                FileUtils.prepareFile(fileName);
                boolean isInstalled = html5Entity.installFile(fileName);

                onInstallResult(isInstalled);
            }
        }).start();
    }

    @Override
    public void onDownloading(long cont, long count) {
        LogUtils.log("onFileLoading-" + cont + "--count" + count);
        int progress = 0;
        if (count != 0) {
            // The value is multiplied by 100 before dividing, so integer division keeps the
            // percentage, and the long arithmetic holds large sizes. For example, cont 512 and
            // count 2048 give 25. When count is 0, progress stays 0.
            progress = (int) ((100 * cont) / count);
        }
        // Only 0 to 99 are shown during the download; negative values are dropped.
        if (progress >= 0 && progress < 100) {
            updateProgress(progress);
        }
    }

    /**
     * Posts three steps to the app handler: the installing state at once, the result at 2000 ms,
     * and the return to AtyTbMain at 3000 ms, so the result stays visible for about one second.
     */
    private void onInstallResult(final boolean isInstalled) {
        GlobalApp.getApp().getHandler().post(new Runnable() {

            @Override
            public void run() {
                showInstalling(true);
            }
        });
        GlobalApp.getApp().getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {

                // On success the ring shows 100 and successInstall is called; on failure the fail
                // image replaces the ring and failInstall is called.
                if (isInstalled) {
                    progressBar.setVisibility(View.VISIBLE);
                    failImage.setVisibility(View.GONE);
                    hintText.setText("更新完成");
                    progressBar.setProgress(100);
                    html5Entity.successInstall();
                }
                else {
                    progressBar.setVisibility(View.GONE);
                    failImage.setVisibility(View.VISIBLE);
                    hintText.setText("很抱歉,更新失败!");
                    html5Entity.failInstall();
                }

            }
        } , 2000);

        GlobalApp.getApp().getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!finished) {
                    Intent i = new Intent(AtyHtml5Update.this, AtyTbMain.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an AtyTbMain already in the task and
                    // removes the activities above it.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(i);
                    finishUpdate();
                }
            }
        } , 3000);
    }

    private void releaseResources() {
        StateCache.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends hardware keys through onKey, so a back press is swallowed here as well as in a
        // dialog.
        if (onKey(null, keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

}

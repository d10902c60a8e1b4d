/*
 * Runs an HTML5 package update as a dialog-style screen. onCreate reads an Html5UpdateInfo from
 * the intent and starts its download with this activity as the listener. The download callbacks
 * then drive a round progress bar. When the download completes, a worker thread installs the file,
 * and handler posts show the result and return to AtyTbMain. In silent mode the activity finishes
 * right after starting the download, and the progress and navigation steps do nothing.
 */
package com.evlavo.fund.init.html5;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.init.R;
import com.evlavo.fund.widgets.RoundProgressBar;
import com.evlavo.fund.wrapper.AtyTbMain;
import com.evlavo.fund.wrapper.dialog.DialogHelper;
import com.evlavo.http.download.DownloadListener;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.FileUtils;
import com.evlavo.lib.utils.LogUtils;

import html5.Html5Reporter;
import html5.Html5UpdateInfo;

import java.util.HashMap;
import java.util.Map;

public class AtyHtml5Update extends Activity implements DialogInterface.OnKeyListener, DownloadListener {
	private Html5UpdateInfo updateInfo;
	// silent update without dialog: no progress UI is shown
	private boolean silentMode;
	private RoundProgressBar progressBar;
	private TextView hintView;
	private ImageView failIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with setDialogShowing(0, false) in dismissAndFinish, which the exit paths here
		// call.
		DialogHelper.setDialogShowing(0, true);
		setContentView(R.layout.aty_html5_update);
		setFinishOnTouchOutside(false);
		progressBar = (RoundProgressBar) findViewById(R.id.pb_h5);
		hintView = (TextView) findViewById(R.id.tv_h5_hint);
		failIcon = (ImageView) findViewById(R.id.iv_h5_update_fail);

		Intent intent = getIntent();
		if (intent != null) {
			updateProgress(0);
			updateInfo = intent.getParcelableExtra("IT_ENTITY");
			if (updateInfo != null) {
				boolean suc = updateInfo.startDownload(this);
				// A silent update without a dialog finishes at once. silentMode is set afterwards,
				// so the start-failure check below is skipped and later UI helpers leave the views
				// alone.
				if (!updateInfo.isShowDialog() && updateInfo.isSilent()) {
					dismissAndFinish();
					silentMode = true;
				}
				// A download that fails to start closes a visible update screen immediately.
				if (!suc && !silentMode) {
					dismissAndFinish();
				}
			} else if (!silentMode) {
				dismissAndFinish();
			}
		} else if (!silentMode) {
			dismissAndFinish();
		}
	}

	private void dismissAndFinish() {
		DialogHelper.setDialogShowing(0, false);
		dismissDialog();
		finish();
	}

	private void showDownloadFailed() {
		if (!silentMode) {
			failIcon.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			hintView.setText("很抱歉,更新失败!");

			try {
				Map<String, String> data = new HashMap<String, String>();
				data.put("type", "1");
				data.put("typeDesc", "download zip fail");
				data.put("plat", "1");
				// Report fields fall back to "--" when no update info was received.
				data.put("version", updateInfo != null ? updateInfo.newVersion() : "--");
				data.put("traceId", updateInfo != null ? updateInfo.newTraceId() : "--");

				data.put("reportPlam", "zjAPP");
				Html5Reporter.report(data);
				// The failure message stays up for about two seconds: a 2000 ms delay before
				// closing.
			} catch (Exception e) {
				e.printStackTrace();
			}
			FundApp.getApp().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					dismissAndFinish();
				}
			}, 2000);
		}
	}

	/**
	 * Takes a percentage from 0 to 100; 100 also switches the hint to the completion text.
	 */
	private void updateProgress(int s) {
		if (!silentMode) {
			if (s == 100) {
				hintView.setText("更新完成");
			}
			progressBar.setProgress(s);
		}
	}

	private void showInstalling(boolean isInstall) {
		if (!silentMode) {
			hintView.setText("正在安装");
			// 99 means the install is under way; 50 is used otherwise.
			progressBar.setProgress(isInstall ? 99 : 50);
		}

	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Consuming BACK keeps the user on this screen during the update; onKeyDown reuses this
		// check with a null dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKey(null, keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDownloadError(String scode) {
		showDownloadFailed();
	}

	@Override
	public void onDownloadComplete(final String s) {
		LogUtils.debug("localFile path=" + s);
		updateInfo.prepareInstall();

		// Installation runs off the calling thread; onInstallResult then goes back through the app
		// handler for every view change.
		Thread tInstall = new Thread(new Runnable() {
			@Override
			public void run() {
				FileUtils.prepareFile(s);
				boolean isSuc = updateInfo.installFile(s);
				onInstallResult(isSuc);
			}
		});
		tInstall.start();

	}

	@Override
	public void onFileLoading(long currentCount, long totalCount) {
		LogUtils.debug("onFileLoading-" + currentCount + "--count" + totalCount);
		// Example: 512 of 2048 bytes gives 51200 / 2048 = 25. A zero total yields 0, and 100 is
		// filtered out so the completion text appears only after the install.
		int progress = totalCount == 0 ? 0 : (int) (currentCount * 100 / totalCount);
		if (progress >= 0 && progress < 100) {
			updateProgress(progress);
		}
	}

	private void onInstallResult(final boolean isSuc) {
		// Timeline from here: at once the bar jumps to 99 with the installing hint; after 2 s the
		// result is shown and reported to updateInfo; after 3 s a visible screen opens AtyTbMain
		// and finishes.
		GlobalApp.getApp().getHandler().post(new Runnable() {
			@Override
			public void run() {
				showInstalling(true);
			}
		});

		GlobalApp.getApp().getHandler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// This step is not gated by silentMode, so successInstall or failInstall is
				// reported in both modes.
				if (isSuc) {
					progressBar.setVisibility(View.VISIBLE);
					failIcon.setVisibility(View.GONE);
					hintView.setText("更新完成");
					progressBar.setProgress(100);
					updateInfo.successInstall();
				} else {
					progressBar.setVisibility(View.GONE);
					failIcon.setVisibility(View.VISIBLE);
					hintView.setText("很抱歉,更新失败!");
					updateInfo.failInstall();
				}
			}
		}, 2 * 1000);

		GlobalApp.getApp().getHandler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (!silentMode) {
					Intent i = new Intent(AtyHtml5Update.this, AtyTbMain.class);
					// With CLEAR_TOP plus SINGLE_TOP, an existing AtyTbMain in the task is reused
					// and the activities above it are removed, instead of a new instance being
					// stacked.
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					AtyHtml5Update.this.startActivity(i);
					dismissAndFinish();
				}
			}
		}, 3 * 1000);
	}

	private void dismissDialog() {
		DialogHelper.dismiss();
	}
}

/*
 * Switches the fund list between a portrait layout and a full-screen landscape layout from a
 * single toggle button. Each tap reads the current orientation. From landscape it restores the
 * window and system bars, shows the enlarge icon, applies the tab module's portrait layout and
 * requests portrait. Otherwise it does the reverse with full-screen flags and immersive bars. The
 * tab layout is applied before the orientation request in both directions.
 */
package com.evlavo.fund.select;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.StatusBarUtils;

class ViewScreenChange extends ContractFundSelectList.ModuleView {

    @Override
    protected void attach(ContractFundSelectList.ModuleHost host) {
        super.attach(host);
        ImageView iv = host.getActivity().findViewById(R.id.screen_change);
        iv.setOnClickListener(v -> {
            // The current configuration, not a stored flag, decides which way the toggle goes.
            if (host.getActivity().getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                exitFullScreen();
                iv.setImageResource(R.drawable.btn_jjsx_big);
                enterPortrait();
            } else {
                enterFullScreen();
                iv.setImageResource(R.drawable.btn_jjsx_small);
                enterLandscape();
            }
        });
    }

    private void enterLandscape() {
        // The margins and tab direction are switched before the orientation request, so the new
        // layout is in place when the rotation happens.
        host.getModule(ViewTabListFundType.class).applyLandscapeLayout();
        host.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void enterPortrait() {
        host.getModule(ViewTabListFundType.class).applyPortraitLayout();
        host.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void exitFullScreen() {

        WindowManager.LayoutParams attrs = host.getActivity().getWindow().getAttributes();
        // The full-screen flag is cleared on a copy of the window attributes, and the copy is
        // written back.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        host.getActivity().getWindow().setAttributes(attrs);
        // 恢复布局边界限制
        host.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        showSystemBars();
    }

    void showSystemBars() {
        Window window = host.getActivity().getWindow();
        View decorView = window.getDecorView();
        // Clears every system UI flag set by hideSystemBars, then gives the status bar a white
        // colour.
        int flags = View.SYSTEM_UI_FLAG_VISIBLE; // 默认状态
        decorView.setSystemUiVisibility(flags);
        StatusBarUtils.setStatusBarColor(host.getActivity(), ContextCompat.getColor(host.getActivity(), R.color.white), true);
    }

    void enterFullScreen() {
        // 设置 FLAG_FULLSCREEN 标志
        WindowManager.LayoutParams attrs = host.getActivity().getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        host.getActivity().getWindow().setAttributes(attrs);
        // 允许布局超出屏幕边界
        host.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        hideSystemBars();
    }

    void hideSystemBars() {
        Window window = host.getActivity().getWindow();
        View decorView = window.getDecorView();
        // Sticky immersive mode hides the status and navigation bars, brings them back only for a
        // short time on a swipe, and keeps the layout stable while they come and go.
        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(flags);
    }
}

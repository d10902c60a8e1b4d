/*
 * Places a caller-supplied view in the centre of an AppCompat activity's toolbar and hides the
 * action bar's own title. It succeeds only for an AppCompatActivity that has a support action bar
 * and whose R.id.toolbar view is an androidx Toolbar; otherwise it returns false.
 */
package com.evlavo.fund.piggy.toolbar;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evlavo.fund.R;

public class AppCompatToolbarInjector implements ToolbarInjector {
    public AppCompatToolbarInjector() {

    }

    @Override
    public boolean attachToToolbar(Activity activity, View toolbar) {
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar == null) {
                return false;
            }
            // This runs before the Toolbar lookup, so the title stays hidden even when the lookup
            // fails and false is returned.
            bar.setDisplayShowTitleEnabled(false);
            View actionBar = findToolbar(activity);
            if (!(actionBar instanceof Toolbar)) {
                return false;
            }
            ((Toolbar) actionBar).addView(toolbar, new Toolbar.LayoutParams(Toolbar.LayoutParams
                    .WRAP_CONTENT,
                    Toolbar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            return true;
        } else {
            return false;
        }
    }

    private View findToolbar(Activity activity) {
        return activity.findViewById(R.id.toolbar);
    }
}

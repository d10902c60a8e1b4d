package com.evlavo.fund.base.aty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Base of the app's activities: keeps the stack of open activities (for exitAll) and gives the
 * subclasses their hooks: the launching intent (parseIntent on create, handleIntent on create and
 * on each new intent), the action bar, the back key and the gesture-lock result.
 */
public abstract class AbsAty extends AppCompatActivity {

    private static final Stack<Activity> ATY_STACK = new Stack<>();

    public static Stack<Activity> getActivityStack() {
        return ATY_STACK;
    }

    public static Stack<Activity> getAtyStack() {
        return ATY_STACK;
    }

    public static List<Activity> getAtyList() {
        return new ArrayList<>(ATY_STACK);
    }

    /**
     * Finishes every open activity; directFinish finishes them at once, otherwise from the top
     * of the stack down.
     */
    public static void exitAll(boolean directFinish) {
        List<Activity> list = getAtyList();
        if (!directFinish) {
            java.util.Collections.reverse(list);
        }
        for (Activity aty : list) {
            if (!aty.isFinishing()) {
                aty.finish();
            }
        }
        ATY_STACK.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ATY_STACK.push(this);
        parseIntent(getIntent());
        setupActionBar();
        handleIntent(getIntent());
        onAfterCreate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        ATY_STACK.remove(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!handleBackPress(true)) {
            super.onBackPressed();
        }
    }

    /** Reads the launching intent before the views are made. */
    protected void parseIntent(Intent intent) {
    }

    /** Acts on the launching intent, and again on each new one. */
    protected void handleIntent(Intent intent) {
    }

    protected void setupActionBar() {
    }

    protected void onAfterCreate() {
    }

    /** @return true when the back key was handled and the activity stays */
    protected boolean handleBackPress(boolean hasBack) {
        return false;
    }

    /** The gesture or fingerprint check's result. */
    public void onFingerResult(int result, Intent data) {
    }

    public boolean isFeatureEnabled() {
        return true;
    }
}

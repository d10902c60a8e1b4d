package com.evlavo.lib.aty;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity base: every instance is on {@link ActivityStack} from onCreate to onDestroy, so the app
 * can tell which screens are open and close them all.
 */
public abstract class AbsAty extends AppCompatActivity {

    /** The log tag the screens write under: their own class name. */
    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.push(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.remove(this);
        super.onDestroy();
    }

    public static Stack<Activity> getActivityStack() {
        return ActivityStack.getStack();
    }

    public static Stack<Activity> getAtyStack() {
        return ActivityStack.getStack();
    }

    /** A copy of the live activities, oldest first. */
    public static ArrayList<Activity> getAtyList() {
        return new ArrayList<Activity>(ActivityStack.getStack());
    }

    /** Finishes every open screen (directFinish or not) and empties the stack. */
    public static void exitAll(boolean directFinish) {
        ActivityStack.finishAll();
    }

    /** The page this screen shows, or null (a screen without pages). */
    public androidx.fragment.app.Fragment getCurrentFragment() {
        return null;
    }
}

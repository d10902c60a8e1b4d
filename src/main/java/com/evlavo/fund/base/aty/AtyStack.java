package com.evlavo.fund.base.aty;

import android.app.Activity;

import com.evlavo.lib.aty.ActivityStack;

import java.util.Stack;

/** Looks up the app's open activities (the library's ActivityStack). */
public class AtyStack {

    private AtyStack() {
    }

    /** The newest open activity of the class cls other than except, or null when there is none. */
    public static Activity hasAty(Class<? extends Activity> cls, Activity except) {
        Stack<Activity> stack = ActivityStack.getStack();
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity aty = stack.get(i);
            if (aty != except && cls.isInstance(aty)) {
                return aty;
            }
        }
        return null;
    }
}

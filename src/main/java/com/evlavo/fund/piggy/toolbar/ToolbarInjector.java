/*
 * Contract for putting a custom view into an activity's toolbar and reporting whether it was
 * attached.
 */
package com.evlavo.fund.piggy.toolbar;

import android.app.Activity;
import android.view.View;

public interface ToolbarInjector {

    boolean attachToToolbar(Activity activity, View toolbar);
}

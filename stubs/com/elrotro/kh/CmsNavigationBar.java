/*
 * Stand-in for the account-opening SDK's title bar (com.elrotro.kh, not in the tree, not served): the web page's
 * title, on the light (0) or dark theme.
 */
package com.elrotro.kh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class CmsNavigationBar extends TextView {

    public CmsNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setNav(String title, int theme) {
        setText(title);
        setBackgroundColor(theme == 0 ? 0xffffffff : 0xff333333);
        setTextColor(theme == 0 ? 0xff333333 : 0xffffffff);
    }
}

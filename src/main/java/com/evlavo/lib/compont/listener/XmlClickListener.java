package com.evlavo.lib.compont.listener;

import android.view.View;

/** Handles a click that a layout routes by android:onClick; true when handled. */
public interface XmlClickListener {
    boolean onXmlBtClick(View v);
}

package com.evlavo.lib.compont;

/** A JavaScript action target that handles nothing, for a web view that only renders a page. */
public class AppApiInterface extends JsActionListener {
}

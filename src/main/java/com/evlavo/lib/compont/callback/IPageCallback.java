package com.evlavo.lib.compont.callback;

/** Marks a page that its host calls back (the host checks for the type only). */
public interface IPageCallback {
}

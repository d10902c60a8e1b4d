package com.evlavo.aty;

/**
 * This class adds nothing to AtyEmpty. It exists only as a distinct activity class.
 */
public class AtyWebView extends AtyEmpty{
}

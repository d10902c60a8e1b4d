/*
 * Subclasses the support FileProvider unchanged, giving it a class of its own.
 */
package com.evlavo.lib.utils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}

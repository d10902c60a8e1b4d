package com.evlavo.fund.base.listener;

import android.content.Intent;

/**
 * Receives the results that reach a host page; returning true consumes the result.
 */
public interface ActivityResultListener {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}

package com.evlavo.scanner.decode;

import com.google.zxing.Result;

/** Tells the scanner what a picture held: a code, or none. */
public interface DecodeCallback {

    void onSuccess(Result result);

    void onFailure();
}

/*
 * Stand-in for the bank-card OCR SDK's engine manager (com.fenvatia.cc.bank.card.controler, not in the tree, not
 * served): it holds the tree's OcrEngine (whose native part stands in too) and closes it.
 */
package com.fenvatia.cc.bank.card.controler;

import android.os.Handler;

import com.fenvatia.cc.bank.card.engine.OcrEngine;

public class OcrManager {

    private final OcrEngine engine;

    public OcrManager(Handler handler) {
        engine = new OcrEngine(handler);
    }

    public void closeEngine() {
        engine.closeOCR();
    }
}

/*
 * Stand-in for the kernal bank-card OCR engine's helper (com.kernal.bankcard, a native engine that is
 * not served). The engine's licence check stays in force: a device code is accepted only when the
 * licence file the engine's activation writes (files/bankcard.lic) holds it, and activation is not
 * here, so no code is accepted and recognize() reads no card: it reports no card edges and the
 * licence error.
 */
package com.kernal.bankcard;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class BankCardHelper {
    /** The engine's answer for a device code its licence does not cover. */
    public static final String ERROR_LICENCE = "-10601";

    private final Context context;

    public BankCardHelper(Context context) {
        this.context = context;
    }

    /** Whether the licence covers the device code. */
    public boolean checkDevCode(String devCode) {
        File licence = new File(context.getFilesDir(), "bankcard.lic");
        if (devCode == null || devCode.isEmpty() || !licence.isFile()) {
            return false;
        }
        try {
            return new String(Files.readAllBytes(licence.toPath()), StandardCharsets.UTF_8).trim().equals(devCode);
        } catch (Exception e) {
            return false;
        }
    }

    /** The engine's copyright mark shown over the preview (empty here). */
    public ImageView createCopyrightView(String devCode, String copyrightInfo) {
        return new ImageView(context);
    }

    /**
     * Reads one preview frame: {error code, card number, message}; edges[0..3] say which card edges
     * were found. Without a licence nothing is read.
     */
    public String[] recognize(byte[] data, int width, int height, int[] edges, int[] resultLength, int[] result,
                              int flags, boolean licensed) {
        for (int i = 0; i < edges.length; i++) {
            edges[i] = 0;
        }
        resultLength[0] = 0;
        return new String[]{licensed ? "0" : ERROR_LICENCE, "", licensed ? "" : "识别引擎未授权"};
    }
}

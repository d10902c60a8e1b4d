/*
 * Stand-in for the bank-card OCR engine's licence model (com.kernal.bankcard.AuthInfo, part of the vendor
 * SDK, not in the tree and not served): what AuthParser reads from a licence file (authmode.lsc). The
 * licence stays in force: with no licence file the model is empty, names no project or module, and every
 * check refuses. Members are those BankCardRecognizer and DataChangeReceiver use.
 */
package com.kernal.bankcard;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AuthInfo {
    /** The engine's answers: licensed, licence past its due date, not licensed for this app. */
    static final int OK = 0, EXPIRED = -10090, REFUSED = -10601;

    /** Per mode, the version the licence was made for; a changed version makes the engine drop its cached copy. */
    public String[] modeA = {""}, modeB = {""}, modeC = {""}, modeD = {""}, modeE = {""};
    public String modeF = "";
    public String expiryDate = "";
    /** Per product, the date its licence was first used (PRJMode StartDate). */
    public String[] startDates = {};
    final List<String> projects = new ArrayList<>();
    final List<String> modules = new ArrayList<>();
    String devCode = "", packageName = "", appName = "", companyName = "";

    public boolean hasProject(String project) {
        return projects.contains(project);
    }

    public boolean hasModule(String module) {
        return modules.contains(module);
    }

    public boolean containsModule(String module) {
        return hasModule(module);
    }

    /** 0 when the module is licensed for the key, else the refusal. */
    public int checkModule(String module, String key) {
        return hasModule(module) && devCode.equals(key) ? OK : REFUSED;
    }

    /** Checks the code and the app against the licence; a licence past its due date answers EXPIRED. */
    public int verify(String project, String authCode, String packageName, String appName, String companyName) {
        if (!hasProject(project) || authCode == null || !authCode.equals(devCode)
                || !this.packageName.equals(packageName) || !this.appName.equals(appName)
                || !this.companyName.equals(companyName)) {
            return REFUSED;
        }
        return getExpiryState() == 1 ? EXPIRED : OK;
    }

    /** 1 when the due date has passed, else 0. */
    public int getExpiryState() {
        try {
            Date due = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(expiryDate);
            return due.before(new Date()) ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }
}

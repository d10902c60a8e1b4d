/*
 * Static facade over the RepositoryGesture from GestureLauncher, used by the fingerprint screens
 * to read and save the switch and skip flags and the pattern value and switch. Each call fetches
 * the repository again and forwards to it, holding no state of its own.
 */
package com.evlavo.gesture.ui.finger;

import com.evlavo.gesture.FingerHelper;
import com.evlavo.gesture.providers.RepositoryGesture;

/**
 * 指纹UI层静态数据访问类
 */
public class FingerUiState {
    public static boolean isFingerSkip() {
        return getRepository().getFingerSkip();
    }

    public static boolean isFingerSwitch() {
        return getRepository().getFingerSwitch();
    }

    /**
     * The argument is forwarded as the repository's default value, not as a flag to save.
     */
    public static boolean isPatternSwitch(boolean withPattern) {
        return getRepository().getPatternSwitch(withPattern);
    }

    public static String getPatternValue2() {
        return getRepository().getPatternValue();
    }

    private static RepositoryGesture getRepository(){
        return FingerHelper.getRepositoryGesture();
    }

    public static void saveFingerSkip2(boolean skipFingerCheck) {
        getRepository().saveFingerSkip(skipFingerCheck);
    }

    public static void saveFingerSwitch2(boolean fingerSwitch) {
        getRepository().saveFingerSwitch(fingerSwitch);
    }

    public static void savePatternSwitch2(boolean patternSwitch) {
        getRepository().savePatternSwitch(patternSwitch);
    }

    /** 保存手势密码 */
    public static void savePatternValue2(String patternValue) {
        getRepository().savePatternValue(patternValue);
    }
}

/*
 * Declares an ARouter provider contract that persists the fingerprint switch, the fingerprint-skip
 * flag, the pattern value and the pattern switch as paired save and get calls; getPatternSwitch
 * takes a default value.
 */
package com.evlavo.gesture.providers;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.template.IProvider;

@Keep
public interface RepositoryGesture extends IProvider {
    void saveFingerSwitch(boolean freeNoCode);

    boolean getFingerSwitch();

    void saveFingerSkip(boolean freeApp);

    boolean getFingerSkip();

    void savePatternValue(String newPattern);

    String getPatternValue();

    void savePatternSwitch(boolean fingerPrinOpen);

    boolean getPatternSwitch(boolean defaultValue);
}

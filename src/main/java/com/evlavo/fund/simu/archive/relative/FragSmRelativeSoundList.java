/*
 * Subclasses FragAllSmSoundList without adding or overriding anything, so it behaves exactly like
 * that list.
 */
package com.evlavo.fund.simu.archive.relative;

import com.evlavo.fund.simu.sound.FragAllSmSoundList;

public class FragSmRelativeSoundList extends FragAllSmSoundList {
}

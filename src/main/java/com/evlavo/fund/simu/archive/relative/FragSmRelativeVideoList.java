/*
 * Subclasses FragSmVideoList without adding or overriding anything, so it behaves exactly like
 * that list.
 */
package com.evlavo.fund.simu.archive.relative;

import com.evlavo.fund.simu.video.FragSmVideoList;

public class FragSmRelativeVideoList extends FragSmVideoList {
}

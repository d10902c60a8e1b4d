package com.evlavo.lib.flag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The start-up and navigation flags: a mask counts only when all its bits are set. */
public class FlagSetTest {

    @Test
    public void aMaskIsSetOnlyWithAllItsBits() {
        // Navigator's password gate is the mask 54 = 2 | 4 | 16 | 32.
        FlagSet flags = new FlagSet();
        flags.setFlags(2 | 4 | 32);
        assertFalse(flags.hasFlag(54));
        flags.addFlag(16);
        assertTrue(flags.hasFlag(54));
        flags.removeFlag(2);
        assertFalse(flags.hasFlag(54));
        assertTrue(flags.hasFlag(4 | 16));
        assertEquals(4 | 16 | 32, flags.getFlags());
    }

    @Test
    public void theShortFormsWorkOnTheSameBits() {
        // AppUpgradeManager raises 8 with setFlag, the entry screen reads it with hasFlag and clears
        // it, wrapper.AtyTbMain uses add/has/remove.
        FlagSet flags = new FlagSet();
        flags.setFlag(8);
        flags.add(4);
        assertTrue(flags.hasFlag(8) && flags.has(4));
        flags.removeFlag(8);
        flags.remove(4);
        flags.clearFlag(1);
        assertFalse(flags.has(8));
        assertEquals(0, flags.getFlag());
    }
}

package com.evlavo.lib.utils;

import java.util.Locale;
import java.util.Random;

/**
 * Test id card numbers for debug builds: a region, a birth date from 1970 to 1999, a sequence and the
 * check character that fits them.
 */
public class IdNoGenerator {

    public static String generate() {
        Random r = new Random();
        String first17 = String.format(Locale.US, "110101%04d%02d%02d%03d", 1970 + r.nextInt(30),
                1 + r.nextInt(12), 1 + r.nextInt(28), r.nextInt(1000));
        return first17 + Validators.checkChar(first17);
    }
}

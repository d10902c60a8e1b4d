/*
 * Checks round trips through DesCipher and through DataEncoder with ValueCodec, including
 * non-ASCII text, and that HexCodec.md5Hex gives a lowercase 32-character hex digest.
 */
package com.evlavo.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the app keeps on the device reads back as it was written. */
@RunWith(RobolectricTestRunner.class)
public class CodecTest {

    @Test
    public void readsBackWhatItStored() throws Exception {
        String json = "{\"custNo\":\"1001\",\"name\":\"张三\"}";
        String sealed = DesCipher.encrypt(json);
        // Guards against encrypt handing its input back unchanged, which would still pass the
        // round trip.
        assertNotEquals(json, sealed);
        assertEquals(json, DesCipher.decrypt(sealed));
        assertEquals("页面值", ValueCodec.decode(DataEncoder.encode("页面值")));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", HexCodec.md5Hex("123456"));
    }
}

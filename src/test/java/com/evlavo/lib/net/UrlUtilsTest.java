/*
 * Checks that UrlUtils joins a base and a path with one slash whichever side brings it, and that
 * only http or https URLs count as valid, in any letter case and after leading blanks.
 */
package com.evlavo.lib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Request URLs are joined and checked. */
public class UrlUtilsTest {

    @Test
    public void urlsAreJoinedWithOneSlashAndOnlyHttpUrlsAreValid() {
        assertEquals("https://h.example/a/b.htm", UrlUtils.buildUrl("https://h.example/a/", "/b.htm"));
        assertEquals("https://h.example/a/b.htm", UrlUtils.buildUrl("https://h.example/a", "b.htm"));
        assertEquals("b.htm", UrlUtils.combine(null, "b.htm"));
        assertTrue(UrlUtils.isValidUrl(" HTTPS://h.example"));
        assertFalse(UrlUtils.isValidUrl("fundapp://m.fundapp.example?target=x"));
        // A scheme with no host fails.
        assertFalse(UrlUtils.isNormalUrl("http://"));
    }
}

package com.evlavo.lib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Request options carry flags and an argument; URLs are joined and checked. */
public class ReqNetOptTest {

    @Test
    public void theArgumentReadsAsAnIntOnlyWhenItIsOne() {
        assertEquals(42, new ReqOpt(0, "42", 6).getArgInt());
        assertEquals(7, new ServiceReq(0, 7L, 6).getArgInt());
        assertEquals(0, new DataRequest(0, "EtyEntry", 1).getArgInt());
        assertEquals(0, new RequestInfo(0, null, 1).getArgInt());
        ReqNetOpt opt = new ReqNetOpt(1 | 4, null, 14);
        assertTrue(opt.hasFlag(4));
        assertFalse(opt.hasFlag(4 | 2));
    }

    @Test
    public void urlsAreJoinedWithOneSlashAndOnlyHttpUrlsAreValid() {
        assertEquals("https://h.example/a/b.htm", UrlUtils.buildUrl("https://h.example/a/", "/b.htm"));
        assertEquals("https://h.example/a/b.htm", UrlUtils.buildUrl("https://h.example/a", "b.htm"));
        assertEquals("b.htm", UrlUtils.combine(null, "b.htm"));
        assertTrue(UrlUtils.isValidUrl(" HTTPS://h.example"));
        assertFalse(UrlUtils.isValidUrl("fundapp://m.fundapp.example?target=x"));
        assertFalse(UrlUtils.isNormalUrl("http://"));
    }
}

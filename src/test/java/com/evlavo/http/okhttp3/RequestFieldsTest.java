/*
 * Checks that the custom fields carried by this package's Request survive newBuilder and
 * interceptor rewrites: hand type, trade and encrypt flags, origin URL and params, start time, tag
 * and cache mode. It also checks that cache-then-network mode gives a cached answer before a
 * network one, and that edits to the builder's interceptor list take effect. Network answers come
 * from an interceptor on the wrapped builder's raw OkHttp builder, which returns a made-up 200
 * response. A shared counter numbers each of these answers.
 */
package com.evlavo.http.okhttp3;

import com.evlavo.http.okhttp3.internal.cache.CacheMode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class RequestFieldsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each call builds a fresh request, so every test and call starts from the same field values,
     * with one entry in the params map.
     */
    private static Request tradeRequest() {
        Map<String, Object> params = new HashMap<>();
        params.put("hboneNo", "42");
        return new Request.Builder().url("http://127.0.0.1:1/query/holds.htm").tag("tagA")
                .handType(7).isTrade(true).isEncrypt(true).originParams(params)
                .cacheType(CacheMode.CACHEE_THEN_NETWORK).build();
    }

    /** A client whose network answers with the request's URL and a count, without a socket. */
    private static OkHttpClient.Builder answering(OkHttpClient.Builder builder, final int[] count) {
        // count[0] is pre-incremented, so the first answer's body is net1 and the second net2; the
        // response reuses the chain's request, so callers see any URL an earlier interceptor
        // rewrote.
        builder.raw.addInterceptor(chain -> new okhttp3.Response.Builder().request(chain.request())
                .protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
                .body(okhttp3.ResponseBody.create(null, "net" + (++count[0]))).build());
        return builder;
    }

    @Test
    public void fieldsSurviveNewBuilderAndInterceptors() throws IOException {
        Request request = tradeRequest();
        // The rebuilt request gets a new URL and a new params map, yet the origin URL stays the
        // first URL and the params are merged, keeping hboneNo from the original and adding
        // xtraces.
        Request rebuilt = request.newBuilder().url("http://127.0.0.1:1/enc")
                .originParams(Collections.<String, Object>singletonMap("xtraces", "t1")).build();
        assertEquals(7, rebuilt.handType());
        assertTrue(rebuilt.isTrade() && rebuilt.isEncrypt());
        assertEquals("http://127.0.0.1:1/query/holds.htm", rebuilt.getOriginUrl());
        assertEquals("42", rebuilt.originParams().get("hboneNo"));
        assertEquals("t1", rebuilt.originParams().get("xtraces"));
        assertEquals(request.getStartReqTime(), rebuilt.getStartReqTime());
        assertEquals("tagA", rebuilt.tag());

        final List<Request> seen = new ArrayList<>();
        // Records the request it receives and forwards a copy with a changed URL; the asserts show
        // the custom fields reach it, and the final request carries both the new URL and the old
        // fields.
        OkHttpClient client = answering(new OkHttpClient.Builder().addInterceptor(chain -> {
            seen.add(chain.request());
            return chain.proceed(chain.request().newBuilder().url("http://127.0.0.1:1/enc").build());
        }), new int[1]).build();
        Response response = client.newCall(request).execute();
        assertEquals(7, seen.get(0).handType());
        assertTrue(response.request().isTrade());
        assertEquals("http://127.0.0.1:1/enc", response.request().url().toString());
        assertEquals(CacheMode.CACHEE_THEN_NETWORK, response.request().getCacheType());
    }

    @Test
    public void cacheThenNetworkAnswersFromCacheFirst() throws Exception {
        int[] count = new int[1];
        // 1 << 20 is 1,048,576 bytes, held in the JUnit temporary folder, which is deleted after
        // the test.
        OkHttpClient client = answering(new OkHttpClient.Builder(), count).cache(new Cache(null, tmp.getRoot(), 1 << 20)).build();
        Response first = client.newCall(tradeRequest()).execute();
        byte[] body = first.body().bytes();
        // Reading the first body and storing it by hand leaves a cached entry holding net1 for the
        // next call.
        client.internalCache().put(first, body);

        final List<String> answers = new ArrayList<>();
        // One enqueue in cache-then-network mode yields two onResponse calls, so the latch counts
        // two; onFailure also counts down, so a failure ends the wait and shows as a wrong answers
        // list instead of a timeout.
        final CountDownLatch done = new CountDownLatch(2);
        client.newCall(tradeRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                answers.add(response.isFromCache() + ":" + response.body().string());
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("[true:net1, false:net2]", answers.toString());

        // ONLY_READ_CACHE answers from the stored entry with no network call, so the counter is
        // still 2 afterwards.
        Request onlyCache = tradeRequest().newBuilder().cacheType(CacheMode.ONLY_READ_CACHE).build();
        assertTrue(client.newCall(onlyCache).execute().isFromCache());
        assertEquals(2, count[0]);
    }

    @Test
    public void interceptorsChangedThroughTheListRunAsListed() {
        // Each interceptor throws its own message, so the exception shows which one ran: a goes in
        // through addInterceptor, then is removed and replaced by b through the list that
        // interceptors() returns.
        Interceptor a = chain -> {
            throw new IOException("a");
        };
        Interceptor b = chain -> {
            throw new IOException("b");
        };
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(a);
        builder.interceptors().remove(a);
        builder.interceptors().add(b);
        try {
            builder.build().newCall(tradeRequest()).execute();
            fail("the listed interceptor did not run");
        } catch (IOException e) {
            assertEquals("b", e.getMessage());
        }
    }
}

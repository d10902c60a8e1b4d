/*
 * Holds pending result consumers keyed by caller hash and request code until AtyBridge takes each
 * one out, at most once.
 */
package com.evlavo.gesture;

import com.evlavo.gesture.consumer.FingerResultConsumer;

import java.util.HashMap;
import java.util.Map;

class ResultConsumerRegistry {
    private static Map<Long, FingerResultConsumer> consumers = new HashMap<>();


    public static void register(int contextHash, int requestCode, FingerResultConsumer consumer) {
        long longKey = encodeKey(contextHash, requestCode);
        // put replaces any consumer already stored under the same key.
        consumers.put(longKey, consumer);
    }

    /**
     * get the corresponding consumer and auto remove
     */
    public static FingerResultConsumer take(int contextHash, int requestCode) {
        long longKey = encodeKey(contextHash, requestCode);
        if (!consumers.containsKey(longKey)) {
            return null;
        } else {
            return consumers.remove(longKey);
        }
    }

    /**
     * Puts the hash in the upper bits and the code in the low four: hash 3 with code 5 gives
     * 3*16+5 = 53; a code above 15 would spill into the next hash's keys.
     */
    private static long encodeKey(int contextHash, int requestCode) {
        if (requestCode > 15) {
            throw new IllegalArgumentException("requestCode cannot be big than 15");
        }

        final long multiplier = 16;
        return ((long) contextHash) * multiplier + requestCode;
    }

    /**
     * Reverses encodeKey for codes 0 to 15; the arithmetic shift keeps negative hashes, so key -11
     * (hash -1, code 5) yields -1 here and 5 below.
     */
    private static int getContextHash(long longKey) {
        return (int)(longKey >> 4);
    }

    private static int getRequestCode(long longKey) {
        return (int)(longKey & 15);
    }
}

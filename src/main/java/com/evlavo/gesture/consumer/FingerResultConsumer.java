/*
 * Receives a fingerprint screen's result code and data so that consumers can be chained.
 */
package com.evlavo.gesture.consumer;

import android.content.Intent;

/**
 * 类说明：指纹结果处理消费者
 */
public interface FingerResultConsumer {
    public void onFingerResult(int resultCode, Intent data);
}

/*
 * Contract for a bind step to take activity results and incoming intents, and to say whether back
 * navigation is allowed; each method returns a boolean.
 */
package com.evlavo.fund.user.bind;

import android.content.Intent;

/**
 * 可处理Activity返回结果的接口
 */
public interface ActivityResultHandler {

    /**
     * 处理Activity返回结果
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 处理 Intent
     */
    boolean handleIntent(Intent intent);

    boolean canGoBack();
}

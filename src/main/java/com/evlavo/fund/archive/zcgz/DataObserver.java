/*
 * Observer tied to one key. dispatch compares the incoming key with the stored key and passes the
 * data to onMatched only when the two match.
 */
package com.evlavo.fund.archive.zcgz;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 数据监听
 */
public abstract class DataObserver<T>{


    /**
     * 数据需要匹配的key
     */
    private final String key;



    public DataObserver(@NonNull String key){
        this.key = key;
    }

    /**
     *  数据分发
     */
    public void dispatch(@Nullable T data,@NonNull String key){
        // TextUtils.equals treats two nulls as equal. Data with any other key is dropped without a
        // callback.
        if(TextUtils.equals(this.key,key)){
            onMatched(data);
        }
    }


    public abstract void onMatched(@Nullable T data);


}

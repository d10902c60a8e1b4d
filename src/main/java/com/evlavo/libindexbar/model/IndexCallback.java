/*
 * Base callback whose onIndexChanged hook is empty until a subclass overrides it.
 */
package com.evlavo.libindexbar.model;

public class IndexCallback {

    /**
     * 注意重写该方法时，调用父类方法
     */
    public void onIndexChanged() {

    }
}

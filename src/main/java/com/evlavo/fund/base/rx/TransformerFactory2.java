/*
 * Static factories returning a new IoMainTransformer or ComputationMainTransformer on each call,
 * as raw types usable with any element type.
 */
package com.evlavo.fund.base.rx;

/**
 * <p>
 * 建议使用这个
 * </p>
 */
public class TransformerFactory2 {

    public static IoMainTransformer ioMainTransformer() {
        return new IoMainTransformer<>();
    }


    public static ComputationMainTransformer computationMainTransformer() {
        return new ComputationMainTransformer<>();
    }

}

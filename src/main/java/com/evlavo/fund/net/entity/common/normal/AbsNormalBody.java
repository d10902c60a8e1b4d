/*
 * Base wrapper that holds a public NormalHeaderInfo, parallel to AbsBody but for the header that
 * carries only a code and a description; subclasses supply it through the constructor.
 */
package com.evlavo.fund.net.entity.common.normal;

public class AbsNormalBody {

    public NormalHeaderInfo mHeadInfo = null;

    public AbsNormalBody() {
        super();
    }

    public AbsNormalBody(NormalHeaderInfo mHeadInfo) {
        super();
        this.mHeadInfo = mHeadInfo;
    }

    public NormalHeaderInfo getHeadInfo() {
        return mHeadInfo;
    }

    /**
     * Replaces the header that getHeadInfo returns; null clears it.
     */
    public void setHeadInf(NormalHeaderInfo headInfo) {
        this.mHeadInfo = headInfo;
    }


    @Override
    public String toString() {
        return "TopHeaderDto [mHeadInfo=" + mHeadInfo + "]";
    }
}

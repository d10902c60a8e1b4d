/*
 * Base response wrapper that holds one HeaderInfo in a public field. Subclasses set it through the
 * constructor or assign it directly, and callers read it through getHeadInfo.
 */
package com.evlavo.fund.net.entity.common;

public class AbsBody {

    public HeaderInfo mHeadInfo = null;

    public AbsBody() {
        super();
    }

    public AbsBody(HeaderInfo mHeadInfo) {
        super();
        this.mHeadInfo = mHeadInfo;
    }

    public HeaderInfo getHeadInfo() {
        return mHeadInfo;
    }

    /**
     * Replaces the header that getHeadInfo returns; passing null clears it.
     */
    public void setHeadInf(HeaderInfo headInfo) {
        this.mHeadInfo = headInfo;
    }

    @Override
    public String toString() {
        return "TopHeaderDto [mHeadInfo=" + mHeadInfo + "]";
    }
}

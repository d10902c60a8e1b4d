/*
 * Contract for binding an advisor from a fragment, given card number, channel and version.
 */
package com.evlavo.fund.user.acctnew.advisor;

import com.evlavo.fund.base.frag.AbsHbFrag;

/**
 * <p>说明 绑定理财师
 */
public interface AdvisorBinding {
    void bindAdvisor(AbsHbFrag frag, String cardNo, String channel, String version);
}

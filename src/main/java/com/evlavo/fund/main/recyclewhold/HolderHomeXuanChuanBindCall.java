/*
 * Closure that bindData hands to ExceptionTrace: run unpacks holder, HomeBannerZd and JoinPoint
 * from state slots 0 to 2, calls applyBannerData and returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.main.model.HomeBannerZd;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeXuanChuanBindCall extends AroundClosure {

    public HolderHomeXuanChuanBindCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeXuanChuan.applyBannerData((HolderHomeXuanChuan) state[0], (HomeBannerZd) state[1], (JoinPoint) state[2]);
        return null;
    }
}

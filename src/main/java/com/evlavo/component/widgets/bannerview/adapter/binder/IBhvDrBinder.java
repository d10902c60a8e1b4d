package com.evlavo.component.widgets.bannerview.adapter.binder;

import com.evlavo.component.widgets.bannerview.adapter.holder.BannerHolder;

/**
 * A banner page binder; the same contract as {@link BannerHolder}.
 */
public interface IBhvDrBinder<T> extends BannerHolder<T> {
}

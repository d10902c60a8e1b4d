package com.evlavo.component.widgets.bannerview.adapter.holder;

/**
 * A banner page binder; the same contract as {@link BannerHolder}.
 */
public interface BannerItemBinder<T> extends BannerHolder<T> {
}

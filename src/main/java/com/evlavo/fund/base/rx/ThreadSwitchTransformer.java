/*
 * Applies one pair of schedulers to any RxJava 2 reactive type: subscribeOn moves subscription and
 * upstream work onto the first scheduler, and observeOn moves downstream signals onto the second.
 * Implementing all five transformer interfaces lets a single instance be passed to compose on
 * Observable, Flowable, Single, Maybe or Completable. IoMainTransformer and
 * ComputationMainTransformer are subclasses that fix the pair.
 */
package com.evlavo.fund.base.rx;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import org.reactivestreams.Publisher;

/**
 * <p>
 * 线程的转换
 * </p>
 */
public class ThreadSwitchTransformer<T> implements ObservableTransformer<T, T>,
        FlowableTransformer<T, T>, CompletableTransformer, MaybeTransformer<T, T>, SingleTransformer<T, T> {

    /**
     * Both schedulers are set once in the constructor and read by every apply; neither is
     * null-checked, so a null makes apply throw a NullPointerException from subscribeOn or
     * observeOn.
     */
    private Scheduler upstreamScheduler;
    private Scheduler downstreamScheduler;

    public ThreadSwitchTransformer(Scheduler upstream, Scheduler downstreamScheduler) {
        upstreamScheduler = upstream;
        this.downstreamScheduler = downstreamScheduler;
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        // Flowable's observeOn here uses the default prefetch buffer for handing items across
        // threads.
        return upstream.subscribeOn(upstreamScheduler).observeOn(downstreamScheduler);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(upstreamScheduler).observeOn(downstreamScheduler);
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        // Completable, Maybe and Single use subscribeOn then observeOn, like Flowable and Observable;
        // both schedulers still go in the same order.
        return upstream.subscribeOn(upstreamScheduler).observeOn(downstreamScheduler);
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream.subscribeOn(upstreamScheduler).observeOn(downstreamScheduler);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.subscribeOn(upstreamScheduler).observeOn(downstreamScheduler);
    }
}

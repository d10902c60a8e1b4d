package com.evlavo.fund.base.arch;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayDeque;

/**
 * Runs a page's module render tasks one by one on the main thread, each in its own message so a
 * long list of modules does not hold up the first frame. Tasks submitted before the page is
 * started wait for it; those still queued when the page is destroyed are dropped.
 */
public class ModuleRenderManager implements LifecycleObserver {

    private final LifecycleOwner owner;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<ModuleRenderTask> tasks = new ArrayDeque<>();
    private boolean posted;
    private boolean destroyed;

    public ModuleRenderManager(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void submit(ModuleRenderTask task) {
        if (destroyed) {
            return;
        }
        tasks.add(task);
        schedule();
    }

    private boolean isStarted() {
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private void schedule() {
        if (posted || tasks.isEmpty() || !isStarted()) {
            return;
        }
        posted = true;
        handler.post(this::runNext);
    }

    private void runNext() {
        posted = false;
        if (destroyed || !isStarted()) {
            return;
        }
        ModuleRenderTask task = tasks.poll();
        if (task != null) {
            task.run();
        }
        schedule();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        schedule();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        destroyed = true;
        tasks.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /** One module's render step. */
    public static class ModuleRenderTask implements Runnable {
        private final Runnable body;

        public ModuleRenderTask(Runnable body) {
            this.body = body;
        }

        @Override
        public void run() {
            body.run();
        }
    }
}

package com.evlavo.fund.base;

import android.os.Handler;
import android.os.Looper;

import com.evlavo.fund.base.event.GlobalEventListener;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's background work: a request task (a ReqOpt whose handle type says what to do) goes to
 * the app's service (a GlobalServiceAbs of the class given here, made once), which handles it on
 * the main thread and finishes it with its result; the caller's callback, if any, then gets that
 * result. While the manager is inactive (the app in the background) tasks still reach the
 * service, but shouldHandle() tells it to leave the work.
 */
public class GlobalServiceManager {

    /** One request to the service. */
    public static class ServiceTask {
        private final GlobalServiceManager mManager;
        private final ReqOpt mReqOpt;
        private final IReqNetFinished mCallback;
        private Object mResult;
        private boolean mFinished;

        ServiceTask(GlobalServiceManager manager, ReqOpt reqOpt, IReqNetFinished callback) {
            mManager = manager;
            mReqOpt = reqOpt;
            mCallback = callback;
        }

        public ReqOpt getReqOpt() {
            return mReqOpt;
        }

        /** False once the task is finished or removed. */
        public boolean isActive() {
            return !mFinished && mManager.mTasks.contains(this);
        }

        /** True when the service should do the work now. */
        public boolean shouldHandle() {
            return isActive() && mManager.mActive;
        }

        public void setResult(Object result) {
            mResult = result;
        }

        public Object getResult() {
            return mResult;
        }

        /** Ends the task and hands its result to the caller's callback. */
        public void finish() {
            if (mFinished) {
                return;
            }
            mFinished = true;
            mManager.mTasks.remove(this);
            if (mCallback != null) {
                ReqResult<ReqNetOpt> result = new ReqResult<>(
                        new ReqNetOpt(mReqOpt.reqType, mReqOpt.tag, mReqOpt.handleType));
                result.setData(mResult);
                mCallback.onReqNetFinished(result);
            }
        }

        public void complete() {
            finish();
        }
    }

    /**
     * A repeating timer on the main thread: every period ms (after delay ms) its listener gets
     * onGlobalEvent with the task's flag, until the task is removed; once runs it a single time.
     */
    public static class AutoScrollTask implements Runnable {
        private GlobalEventListener mListener;
        private int mFlag;
        private long mPeriod;
        private long mDelay;
        private boolean mOnce;
        private Handler mHandler;

        public void setListener(int flag, GlobalEventListener listener) {
            mFlag = flag;
            mListener = listener;
        }

        public void setSchedule(long period, long delay, boolean once) {
            mPeriod = period;
            mDelay = delay;
            mOnce = once;
        }

        void start(Handler handler) {
            mHandler = handler;
            handler.removeCallbacks(this);
            handler.postDelayed(this, mDelay > 0 ? mDelay : mPeriod);
        }

        void stop() {
            if (mHandler != null) {
                mHandler.removeCallbacks(this);
            }
        }

        @Override
        public void run() {
            GlobalEventListener listener = mListener;
            if (listener != null) {
                listener.onGlobalEvent(0, mFlag, false, 0);
            }
            if (!mOnce && mPeriod > 0 && mHandler != null) {
                mHandler.postDelayed(this, mPeriod);
            }
        }
    }

    private final Class<? extends GlobalServiceAbs> mServiceClass;
    private GlobalServiceAbs mService;
    private final List<ServiceTask> mTasks = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile boolean mActive = true;

    public GlobalServiceManager(Class<? extends GlobalServiceAbs> serviceClass) {
        mServiceClass = serviceClass;
    }

    private synchronized GlobalServiceAbs service() {
        if (mService == null) {
            try {
                mService = mServiceClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot make the service " + mServiceClass.getName(), e);
            }
        }
        return mService;
    }

    /** Sends the task to the service; callback (may be null) gets the result. */
    public ServiceTask request(ReqOpt opt, IReqNetFinished callback) {
        final ServiceTask task = new ServiceTask(this, opt, callback);
        mTasks.add(task);
        mHandler.post(() -> service().handleTask(task, false));
        return task;
    }

    public ServiceTask execute(ReqOpt opt, IReqNetFinished callback) {
        return request(opt, callback);
    }

    public ServiceTask startRequest(ReqOpt opt, IReqNetFinished callback) {
        return request(opt, callback);
    }

    public ServiceTask sendRequest(ReqOpt opt, IReqNetFinished callback) {
        return request(opt, callback);
    }

    public ServiceTask addRequest(ReqOpt opt, IReqNetFinished callback) {
        return request(opt, callback);
    }

    public ServiceTask addTask(ReqOpt opt, IReqNetFinished callback) {
        return request(opt, callback);
    }

    public ServiceTask requestService(ReqOpt opt, IReqNetFinished callback) {
        return request(opt, callback);
    }

    public ServiceTask add(ReqOpt opt, IReqNetFinished callback) {
        return request(opt, callback);
    }

    public ServiceTask post(ReqOpt opt, IReqNetFinished callback) {
        return request(opt, callback);
    }

    /** Starts the timer task (again from its start when it runs already). */
    public void addTask(AutoScrollTask task) {
        task.start(mHandler);
    }

    public void removeTask(AutoScrollTask task) {
        task.stop();
    }

    /** Drops the unfinished tasks with this handle type. */
    public void removeTask(int handleType) {
        for (ServiceTask t : new ArrayList<>(mTasks)) {
            if (t.getReqOpt().getHandleType() == handleType) {
                mTasks.remove(t);
            }
        }
    }

    public void setActive(boolean active) {
        mActive = active;
    }

    public boolean isActive() {
        return mActive;
    }

    /** The main screen's name for setActive: while disabled the service leaves the tasks' work. */
    public void setEnabled(boolean enabled) {
        setActive(enabled);
    }

    /**
     * The main screen's polling switch (on when it opens, off when it closes). This manager hands
     * each task to the service at once, so no delay or period is kept: on lets the service work,
     * off leaves the work as setEnabled(false) does.
     */
    public void scheduleRefresh(boolean on, int delay, int period) {
        setActive(on);
    }
}

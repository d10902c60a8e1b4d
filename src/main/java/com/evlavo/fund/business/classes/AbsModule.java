/*
 * Base for home-page modules, each drawn as an item view delegate for its own module type. When
 * the item view attaches to the window, the module observes the view model's LiveData for that
 * type, and it stops observing when the view detaches. onChanged wraps each value in a join point
 * and closure and hands it to the exception tracer, and dispatchDataReady passes data on to
 * onDataReady. The adapter position saved in convert later selects the analytics code for a click.
 */
package com.evlavo.fund.business.classes;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlavo.annotation.aop.ExceptionTrace;
import com.evlavo.fund.base.adapter.ItemViewDelegate;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.lib.utils.AppLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 实现了 观察者的绑定 {@link #onChanged(Object)} {@link #viewModel}
 */
abstract class AbsModule<T> implements LifecycleObserver, Observer<T>, ItemViewDelegate<ModuleType>, BusinessModule<T> {

    protected ClassesContract.ClassesView listener;

    protected BusinessClassesViewMode viewModel;
    private int position;
    private View.OnAttachStateChangeListener attachListener;

    public AbsModule(ClassesContract.ClassesView listener, BusinessClassesViewMode viewModel) {
        this.listener = listener;
        this.viewModel = viewModel;
    }

    @Override
    public final boolean isForViewType(ModuleType item, int position) {
        return item == getModuleType();
    }

    @Override
    public final void convert(ViewHolder holder, ModuleType type, int position) {
        AppLog.logTagged("AbsModule", "convert invoked, name: " + type.label + ", position:" + position);
        // Kept for reportModuleClick, which turns the adapter position into an analytics index.
        this.position = position;
        bindView(holder.itemView);
    }

    @Override
    public void bindView(View globalRoot) {
        // One listener per module; it is removed before being added so a reused item view holds it
        // at most once.
        if (attachListener == null) {
        attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onModuleAttached();
                MutableLiveData<T> data = getLiveData();
                if (data != null) {
                    // Registers this module as the observer through the view model's request
                    // wrapper.
                    viewModel.request(data).observe(AbsModule.this);
                    AppLog.logTagged("AbsModule", "liveData observe success, module: " + AbsModule.this.getClass().getSimpleName());
                } else {
                    AppLog.logTagged("AbsModule", "liveData acquire failed since module view attache, module: " + AbsModule.this.getClass().getSimpleName());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onModuleDetached();
                MutableLiveData<T> data = getLiveData();
                if (data != null) {
                    // Removes this module as observer of the same LiveData it was registered on at
                    // attach.
                    data.removeObserver(AbsModule.this);
                    AppLog.logTagged("AbsModule", "liveData observer removed success, module: " + AbsModule.this.getClass().getName());
                } else {
                    AppLog.logErrorTagged("AbsModule", "liveData acquire failed since module view detach, module: " + AbsModule.this.getClass().getName());
                }
            }
        };
        }
        globalRoot.removeOnAttachStateChangeListener(attachListener);
        globalRoot.addOnAttachStateChangeListener(attachListener);
    }

    protected void onModuleAttached() {

    }

    protected void onModuleDetached() {

    }

    @Override
    public final void onChanged(T t) {
        try {
            // Each change builds a join point for the onChanged execution from the static part and
            // passes module, value and join point as the closure's state.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, t);
            ExceptionTrace trace = ExceptionTrace.getInstance();
            Object[] state = {this, t, joinPoint};
            trace.traceExceptions(new AbsModuleCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the tracer, checked ones included, is rethrown unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    protected MutableLiveData<T> getLiveData() {
        // Looks up by module type; the cast is unchecked, so the map must pair each type with
        // LiveData of this subclass's T.
        return (MutableLiveData<T>) viewModel.getLiveData(getModuleType());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Drops both references at ON_DESTROY when this module is registered as a lifecycle
        // observer.
        listener = null;
        viewModel = null;
    }

    /**
     * Static bridge taking the module, value and join point; it hands the value to onDataReady
     * without a type check.
     */
    static final void dispatchDataReady(AbsModule module, Object data, JoinPoint jp) {
        //noinspection unchecked
        module.onDataReady(data);
    }

    protected void reportModuleClick(){
        // Clicks on the top banner and icon modules are never reported.
        if(getModuleType()==ModuleType.TOP_BANNER||getModuleType()==ModuleType.ICON){
            return;
        }
        int i = AnalyticsHelper.moduleClickCodes.length - 1;
        // Positions are offset by two, so position 2 uses moduleClickCodes[0]; with five codes,
        // positions 2 to 6 are tracked and all others are ignored.
        int r=position-2;
        if(r>=0&&r<=i) {
            AppLog.logTagged("AbsModule", "analysisModuleTag, position:" + r + ", class:" + this.getClass().getSimpleName());
            AnalyticsHelper.trackEvent(AnalyticsHelper.moduleClickCodes[r]);
        }
    }

    static {
        createJoinPoints();
    }

    /**
     * Declared after the static block but with no initializer, so the value stored by
     * createJoinPoints is not overwritten.
     */
    private static JoinPoint.StaticPart staticPart;

    private static void createJoinPoints() {
        Factory factory = new Factory("AbsModule.java", AbsModule.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onChanged", "com.evlavo.fund.business.classes.AbsModule", "java.lang.Object", "t", "", "void"), 77);
    }

    /**
     * The generic cast lets a checked throwable leave a method that declares none; the return type
     * only lets callers write throw.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}

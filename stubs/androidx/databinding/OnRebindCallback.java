package androidx.databinding;

/**
 * Stands for androidx.databinding.OnRebindCallback (databinding-runtime, not served): told before a
 * binding runs its pending bindings, which it may cancel, and after they ran.
 */
public abstract class OnRebindCallback<T extends ViewDataBinding> {

    /** Returns false to cancel this rebind. */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}

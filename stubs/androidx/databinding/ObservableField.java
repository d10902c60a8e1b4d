package androidx.databinding;

/**
 * Stands for androidx.databinding.ObservableField (databinding-runtime, not served): a value that
 * tells its observers when set to another value; with dependencies, it also tells them when one
 * of those changes.
 */
public class ObservableField<T> extends BaseObservable {

    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public ObservableField(Observable... dependencies) {
        OnPropertyChangedCallback relay = new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyChange();
            }
        };
        for (Observable dependency : dependencies) {
            dependency.addOnPropertyChangedCallback(relay);
        }
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}

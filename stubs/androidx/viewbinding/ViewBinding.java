package androidx.viewbinding;

import android.view.View;

/**
 * Stands for androidx.viewbinding.ViewBinding (viewbinding, not served): a layout's generated
 * binding, which gives its root view.
 */
public interface ViewBinding {
    View getRoot();
}

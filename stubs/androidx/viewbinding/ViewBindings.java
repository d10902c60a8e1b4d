package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stands for androidx.viewbinding.ViewBindings (viewbinding, not served): finds a direct child
 * of a generated binding's root by id.
 */
public class ViewBindings {

    private ViewBindings() {
    }

    /** The view with the id among rootView's direct children (or rootView's own subtree if it is no group). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}

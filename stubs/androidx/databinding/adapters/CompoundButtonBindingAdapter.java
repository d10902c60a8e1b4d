package androidx.databinding.adapters;

import android.widget.CompoundButton;

/**
 * Stands for androidx.databinding.adapters.CompoundButtonBindingAdapter (databinding-adapters,
 * not served).
 */
public class CompoundButtonBindingAdapter {

    /** Sets the state only when it differs, so no change listener hears a no-op. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}

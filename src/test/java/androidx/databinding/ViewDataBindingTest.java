/*
 * A Robolectric test drives a hand-written ViewDataBinding subclass through the data-binding
 * runtime. The constructor maps tagged views and views found by id into fields. setTitle and
 * invalidateAll set dirty bits and ask for a rebind. executeBindings clears the bits, watches the
 * current observable field in slot 0 and writes its text to the label. The test checks that a
 * rebind waits for the main looper, follows later changes to the field, and stops following a
 * field once another one is set.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The runtime binds and re-binds a binding written as the generator writes the tree's *BindingImpl
 * classes (one observed field in slot 0, a tagged view, a view found by id).
 */
@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {

    /**
     * The id the test gives the note view; sViewsWithIds maps it to index 2 of the bindings array.
     */
    static final int ID_NOTE = 0x7f0a0001;

    /** In the form of the tree's ItemCompanyFxsyBindingImpl: tags, slots and dirty bits. */
    static class LabelBindingImpl extends ViewDataBinding {
        /**
         * Finds views that carry no binding tag: each entry maps a view id to its index in the
         * bindings array.
         */
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(ID_NOTE, 2);
        }
        final TextView tvLabel;
        final TextView tvNote;
        ObservableField<String> mTitle;
        /**
         * Starts with every bit set, so a binding is pending until the first executeBindings. Bit
         * 0x1 is a field change, 0x2 a new title and 0x4 invalidateAll; executeBindings acts on
         * any of the three (mask 0x7).
         */
        private long mDirtyFlags = -1L;

        LabelBindingImpl(View root) {
            // The array has 3 entries. Index 0 is the root, whose tag ends in _0; index 1 is the
            // view tagged binding_1; index 2 is the note view, found by its id.
            this(root, mapBindings(null, root, 3, null, sViewsWithIds));
        }

        private LabelBindingImpl(View root, Object[] bindings) {
            // One local field slot, so updateRegistration(0, ...) and onFieldChange's localFieldId
            // 0 refer to mTitle.
            super(null, root, 1);
            tvLabel = (TextView) bindings[1];
            tvNote = (TextView) bindings[2];
            ((View) bindings[0]).setTag(null);
            tvLabel.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        void setTitle(ObservableField<String> title) {
            mTitle = title;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            // requestRebind does not bind now: it schedules executeBindings on the main thread, so
            // the label stays empty until the looper runs.
            requestRebind();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                mDirtyFlags = 0x4L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                return mDirtyFlags != 0;
            }
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // ObservableField.set notifies with property id 0. Returning true makes the runtime
            // schedule a rebind, and the 0x1 bit makes it redraw.
            if (localFieldId == 0 && fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags;
            synchronized (this) {
                // The flags are copied and cleared under the same lock, so a change made during
                // this pass sets a bit for the next pass instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            String text = null;
            if ((dirtyFlags & 0x7L) != 0) {
                // This moves the listener from any earlier field to the current mTitle, so a
                // change to a replaced field no longer triggers a rebind.
                updateRegistration(0, mTitle);
                if (mTitle != null) {
                    text = mTitle.get();
                }
                TextViewBindingAdapter.setText(tvLabel, text);
            }
        }
    }

    @Test
    public void bindsOnTheMainLoopAndRebindsOnFieldChange() {
        LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
        root.setTag("layout/item_label_0");
        TextView label = new TextView(root.getContext());
        label.setTag("binding_1");
        TextView note = new TextView(root.getContext());
        note.setId(ID_NOTE);
        root.addView(label);
        root.addView(note);

        LabelBindingImpl binding = new LabelBindingImpl(root);
        assertSame(label, binding.tvLabel);
        assertSame(note, binding.tvNote);
        assertSame(binding, DataBindingUtil.getBinding(root));

        ObservableField<String> title = new ObservableField<>("first");
        binding.setTitle(title);
        // Still empty: setTitle only scheduled the binding.
        assertEquals("", label.getText().toString());
        ShadowLooper.idleMainLooper();
        assertEquals("first", label.getText().toString());

        title.set("second");
        ShadowLooper.idleMainLooper();
        assertEquals("second", label.getText().toString());

        binding.setTitle(new ObservableField<>("third"));
        // Runs the pending binding at once, without idling the looper.
        binding.executePendingBindings();
        assertEquals("third", label.getText().toString());
        // The first field is no longer registered, so this change schedules nothing and the label
        // keeps "third".
        title.set("old field, no longer watched");
        ShadowLooper.idleMainLooper();
        assertEquals("third", label.getText().toString());
    }
}

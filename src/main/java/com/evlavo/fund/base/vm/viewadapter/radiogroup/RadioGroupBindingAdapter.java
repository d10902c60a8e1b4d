package com.evlavo.fund.base.vm.viewadapter.radiogroup;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.BindingAdapter;

/** The radio groups' binding adapters: the change listener and the checked button by its index. */
public class RadioGroupBindingAdapter {

    private RadioGroupBindingAdapter() {
    }

    @BindingAdapter(value = {"onCheckedChanged"})
    public static void setOnCheckedChange(RadioGroup group, RadioGroup.OnCheckedChangeListener listener) {
        group.setOnCheckedChangeListener(listener);
    }

    /** Checks the index-th radio button among the group's children (others are not counted). */
    @BindingAdapter(value = {"checkedIndex"})
    public static void setCheckedIndex(RadioGroup group, int index) {
        int count = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                if (count == index) {
                    if (group.getCheckedRadioButtonId() != child.getId()) {
                        group.check(child.getId());
                    }
                    return;
                }
                count++;
            }
        }
    }
}

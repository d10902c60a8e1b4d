/*
 * Edits the fund-scale condition, held in the panel's scale draft. The condition is either a
 * preset tag value or a custom "min-max" integer range typed into two fields. Tapping a tag clears
 * both fields and applies the tag's value. Leaving a field while both have text unhighlights every
 * tag and clears the draft, then applies "left-right" only if validateRange accepts it. refresh
 * runs the reverse: it highlights a matching preset, or splits a custom value back into the
 * fields. Values applied through applyValue also make the panel recount.
 */
package com.evlavo.fund.select;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.select.mode.ConditionItem;
import com.evlavo.fund.widgets.tag.TagLayout;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;

class ViewConditionFundScale extends ContractFundSelectList.ModuleView {

    private TagLayout tagLayout;
    private AbstractTagAdapter<ConditionItem> tagAdapter;
    private EditText leftText;
    private EditText rightText;

    @Override
    protected void attach(ContractFundSelectList.ModuleHost host) {
        super.attach(host);
    }

    void clear() {
        host.getModule(ViewConditionsPanel.class).scale = "";
        if (tagLayout != null) {
            // tagAdapter is always set when tagLayout is, because bindView creates the adapter
            // before assigning the layout.
            tagAdapter.selectedIndex = 0;
            tagLayout.refresh();
        }
        if (leftText != null) {
            leftText.setText("");
        }
        if (rightText != null) {
            rightText.setText("");
        }
    }

    void applyValue(String value) {
        // Applied values become the panel's draft, and refreshCount then queries the count with
        // that draft.
        host.getModule(ViewConditionsPanel.class).scale = value;
        host.getModule(ViewConditionsPanel.class).refreshCount();

    }

    void bindView(View view) {
        // The adapter is kept across rebinds, so scaleConditions is read only when it is first
        // created.
        if(tagAdapter==null){
            tagAdapter = new AbstractTagAdapter<ConditionItem>(host.getViewModel().scaleConditions.getValue(), 0) {
                @Override
                protected String labelOf(ConditionItem item) {
                    return item.name;
                }

                @Override
                protected void onItemSelected(int position, ConditionItem item) {
                    // Clears the custom range so a preset and a typed range are never both shown
                    // as active.
                    leftText.setText("");
                    rightText.setText("");
                    applyValue(item.value);
                }
            };
        }
        tagLayout = view.findViewById(R.id.tags_scale);
        tagLayout.setTagAdapter(tagAdapter);
        tagLayout.refresh();
        leftText = view.findViewById(R.id.left_text);
        rightText = view.findViewById(R.id.right_text);

        View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
            // Acts only when a field loses focus and both fields have text. For example, moving
            // from the min field to an empty max field does nothing.
            if (hasFocus || StringUtils.isEmpty(leftText.getText().toString())
                    || StringUtils.isEmpty(rightText.getText().toString())) {
                return;
            }
            for (int i = 0; i < tagLayout.getChildCount(); i++) {
                // Treats each child of the tag layout as a TextView and styles it as unselected.
                TextView tv = (TextView) tagLayout.getChildAt(i);
                tagAdapter.styleUnselected(tv);
            }
            // The draft is cleared before validation. An invalid range therefore leaves scale
            // null, and the earlier preset or range is dropped.
            host.getModule(ViewConditionsPanel.class).scale = null;
            if (validateRange()) {
                String right = rightText.getText().toString();
                String left = leftText.getText().toString();
                // For example, left "10" and right "50" give "10-50", which refresh can split back
                // into the two fields.
                applyValue(String.format("%s-%s", left, right));
            }
        };
        leftText.setOnFocusChangeListener(focusChangeListener);
        rightText.setOnFocusChangeListener(focusChangeListener);
        leftText.addTextChangedListener(new DashTrimWatcher());
        rightText.addTextChangedListener(new DashTrimWatcher());

    }

    boolean validateRange() {
        String right = rightText.getText().toString();
        String left = leftText.getText().toString();
        if (StringUtils.isEmpty(right) || StringUtils.isEmpty(left)) {
            AppLog.showToast("最大最小值为必填项");
            return false;
        }
        // Accepts "0" or digits without a leading zero. "05" and "1.5" are rejected.
        boolean leftInt = StringUtils.isEqual("0", left) || Pattern.matches("^[1-9][0-9]*$", left);
        boolean rightInt = StringUtils.isEqual("0", right) || Pattern.matches("^[1-9][0-9]*$", right);
        if (!leftInt || !rightInt) {
            AppLog.showToast("输入值须为整数");
            return false;
        }
        BigDecimal bigLeft = NumberUtils.parseBigDecimal(left);
        BigDecimal bigRight = NumberUtils.parseBigDecimal(right);
        // The comparison is strict: equal bounds such as 20 and 20 fail, as does a min above the
        // max.
        if (bigLeft.compareTo(bigRight) >= 0) {
            AppLog.showToast("最大值必须大于最小值");
            return false;
        }
        return true;
    }

    public void refresh() {
        String selectValue = host.getModule(ViewConditionsPanel.class).scale;
        List<ConditionItem> dataSet = host.getViewModel().scaleConditions.getValue();
        boolean custom = true;
        int index = -1;
        if (dataSet != null) {
            for (int i = 0; i < dataSet.size(); i++) {
                ConditionItem item = dataSet.get(i);
                if (StringUtils.isEqual(selectValue, item.value)) {
                    custom = false;
                    index = i;
                    break;
                }
            }
        }
        if (custom && !StringUtils.isEmpty(selectValue)) {
            try {
                // Only a value with exactly two parts is restored, e.g. "10-50" gives 10 and 50.
                // Other shapes leave both fields as they were.
                String[] splitItem = selectValue.split("-");
                if (splitItem.length == 2) {
                    leftText.setText(splitItem[0]);
                    rightText.setText(splitItem[1]);
                }
            } catch (Exception e) {

            }
        } else {
            leftText.setText("");
            rightText.setText("");
        }
        // -1 for a custom or empty draft, so no preset tag is marked.
        tagAdapter.selectedIndex = index;
        tagLayout.refresh();
    }

    // strips a leading minus sign from the input
    private static class DashTrimWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the first character is removed. The replace fires this watcher again, so "--5"
            // loses one dash per pass until no dash leads.
            if (s.length() > 0) {
                String str = s.toString();
                if (str.startsWith("-")) {
                    s.replace(0, 1, "");
                }
            }
        }
    }
}

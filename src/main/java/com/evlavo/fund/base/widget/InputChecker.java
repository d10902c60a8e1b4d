/*
 * Enables or disables a set of target views depending on whether registered input fields pass
 * their rules. Each ValidationRule binds a listener to its view: text changes re-run every text
 * rule and store the combined outcome in allValid, and checkbox changes store the checked state in
 * checkedValid. refreshEnabled then combines allValid, checkedValid (only once a checkbox is
 * bound) and the setEnable switch, applies the result to every target and reports it to the
 * listener. Nothing is evaluated at construction, so targets keep their current state until the
 * first event or setEnable call.
 */
package com.evlavo.fund.base.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ValidateUtils;

import java.util.ArrayList;

/**
 * <pre>
 *     desc  : 输入框校验器
 * </pre>
 */
public class InputChecker {


    /**
     * 不可用占位符
     */
    public static final String DEFAULT_PLACEHOLDER = "请选择";
    /**
     * 校验容器
     */
    private ArrayList<ValidationRule> validators = new ArrayList<>();
    /**
     * 受影响对象
     */
    private TextView[] targets;
    /**
     * 为true,表明所有输入框都不为空,
     */
    private boolean allValid;
    /**
     * 单选框的状态值
     */
    private boolean checkedValid = true;
    /**
     * 是否包含单选框,默认不包含
     */
    private boolean hasCheckBox = false;
    /**
     * 当所有都符合条件的时候,默认按钮输入就可用
     */
    private boolean enabledWhenValid = true;
    /**
     * 校验状态监听器
     */
    private ValidityListener listener;

    /**
     * Targets are the views whose enabled state follows validation; calling this with no views
     * gives an empty array.
     */
    public InputChecker(TextView... targets) {
        this.targets = targets;
    }


    /**
     * 添加校验对象
     */
    public InputChecker addValidator(ValidationRule validationRule) {
        // Rules are matched by view identity; if the view already has a rule, the new rule is not
        // stored and the earlier one keeps deciding.
        boolean flag = false;
        for (int i = 0; i < validators.size(); i++) {
            ValidationRule current = validators.get(i);
            if (current.getView() == validationRule.getView()) {
                flag = true;
                break;
            }
        }

        if (!flag) {
            validators.add(validationRule);
        }
        // Runs even for a view that is already registered; for a text view each call adds one more
        // watcher, while for a checkbox the listener is replaced.
        bindWatcher(validationRule);
        return this;
    }


    /**
     * 移除校验对象
     */
    public InputChecker removeValidator(ValidationRule validationRule) {
        TextView viewTarget = validationRule.getView();
        // Only the first rule for the same view object is removed, and refreshEnabled is not
        // called, so the enabled state stays as it is until the next event or setEnable.
        for (int i = 0; i < validators.size(); i++) {
            ValidationRule current = validators.get(i);
            if (current.getView() == viewTarget) {
                validators.remove(current);
                break;
            }
        }
        // A removed checkbox is detached; a removed text view's watcher stays but its rule is no longer checked.
        if (viewTarget instanceof CheckBox) {
            ((CheckBox) viewTarget).setOnCheckedChangeListener(null);
        }
        return this;
    }

    /**
     * 给输入对象绑定watcher 刷新
     */
    private void bindWatcher(ValidationRule validationRule) {
        TextView viewTarget = validationRule.getView();
        if (viewTarget instanceof CheckBox) {
            // Once any checkbox is bound, the enabled state also depends on the checked state.
            hasCheckBox = true;
            CheckBox checkbox = (CheckBox) viewTarget;
            checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton checkBox, boolean b) {
                    // The flag is shared, so with several checkboxes the one toggled last decides.
                    checkedValid = b;
                    refreshEnabled();
                }
            });
        } else {
            viewTarget.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable valid) {
                    // Starts false, so when no text rule is registered the loop runs no check and
                    // allValid keeps its previous value.
                    boolean regist = false;
                    //1.如果所有的TextView输入都不为空,
                    for (int i = 0; i < validators.size(); i++) {
                        // Every text rule is re-checked on a change to any watched view, not only
                        // the edited one.
                        ValidationRule currentRule = validators.get(i);
                        TextView viewCurr = currentRule.getView();
                        if (viewCurr instanceof CheckBox) {
                            continue;
                        }
                        // Spaces anywhere are removed before validation, so a grouped value such
                        // as 1234 5678 is checked as 12345678.
                        String currentText = viewCurr.getText().toString().trim().replace(" ", "");
                        regist = currentRule.validate(currentText);
                        //只有一个false即不可通过,退出循环
                        if (!regist) {
                            allValid = false;
                            break;
                        }

                    }
                    // It can only be true here if every text rule passed, because any failure
                    // breaks out of the loop with regist false.
                    if (regist) {
                        allValid = true;
                    }
                    refreshEnabled();

                }
            });
        }


    }

    /**
     * 刷新是否可用
     */
    private void refreshEnabled() {
        //默认为可用
        boolean allEnabled = allValid && enabledWhenValid;
        //有CheckBox
        if (hasCheckBox) {
            // checkedValid starts true, so a checkbox counts as satisfied until it reports its
            // first change.
            allEnabled = allValid && checkedValid && enabledWhenValid;
        }
        //刷新能用对象
        if (targets != null) {
            for (int i = 0; i < targets.length; i++) {
                // Every target gets the same combined value; after setEnable(false) they all stay
                // disabled whatever the input.
                targets[i].setEnabled(allEnabled);
            }
        }
        //回调监听器
        if (null != listener) {
            // The listener is called on every refresh with the value the targets received, even
            // when that value has not changed.
            listener.onValidityChanged(allEnabled);
        }
    }


    /**
     * 校验器
     * <p>
     * 是限定长度还是格式
     */
    public static class ValidationRule {
        /**
         * validate dispatches on these codes; a code that matches no branch yields false.
         */
        public static final int TYPE_A = 0;
        public static final int TYPE_B = 1;
        public static final int TYPE_C = 2;
        public static final int TYPE_D = 3;
        public static final int TYPE_E = 4;
        public static final int TYPE_F = 5;
        public static final int TYPE_G = 6;
        int type;
        /**
         * 控件内容最小长度
         */
        private int minLength;
        TextView view;



        public ValidationRule(int type, TextView view) {
            this.type = type;
            this.view = view;

        }

        /**
         * minLength is read only by TYPE_G; the two-argument constructor leaves it at 0.
         */
        public ValidationRule(int type, int minLength, TextView view) {
            this(type, view);
            this.minLength = minLength;

        }

        public boolean validate(String text) {
            boolean valid = false;
            // Empty text or the placeholder fails every type before the dispatch.
            if (StringUtils.isEmpty(text) || DEFAULT_PLACEHOLDER.equals(text)) {
                return valid;
            }
            ValidateUtils.Result result = null;
            // the pages' own codes: 1 a login password, 2 a trade password, 3 a mobile number
            if (TYPE_B == type) {
                result = ValidateUtils.checkPassword(text);

            } else if (TYPE_D == type) {
                result = ValidateUtils.checkMobile(text);
            } else if (TYPE_C == type) {
                result = ValidateUtils.checkTradePwd(text, null);
            } else if (TYPE_F == type) {
                result = ValidateUtils.checkEmail(text);
            } else if (TYPE_E == type) {
                result = ValidateUtils.checkBankCard(text);
            } else if (TYPE_A == type) {
                // The checks above have already rejected empty text and the placeholder, so this
                // type always passes.
                return (!StringUtils.isEmpty(text)) && (!DEFAULT_PLACEHOLDER.equals(text));
            } else if (TYPE_G == type) {
                // Example: with minLength 6, the normalized text abcdef passes and abcde fails.
                return (!StringUtils.isEmpty(text)) && (text.length() >= minLength);
            }
            // A type with no branch leaves result null, which counts as invalid.
            if (result == null) {
                return false;
            }
            return result.isValid();
        }


        public TextView getView() {
            return view;
        }

    }

    /**
     * Reflects only the text rules as of the last text change, without checkbox state or the
     * setEnable switch, and stays false before any text change.
     */
    public boolean isAllValid() {
        return allValid;
    }

    /** Whether the targets may be enabled at all: false holds them disabled, true lets validity decide. */
    public void setEnable(boolean enabled) {
        enabledWhenValid = enabled;
        // Refreshes immediately, so the targets and the listener update without waiting for input.
        refreshEnabled();
    }


    /**
     * 是否全部符合条件
     */
    public interface ValidityListener {
        void onValidityChanged(boolean valid);
    }

    /**
     * Setting the listener fires no callback; the first call comes with the next refresh.
     */
    public InputChecker setListener(ValidityListener listener) {
        this.listener = listener;
        return this;
    }
}

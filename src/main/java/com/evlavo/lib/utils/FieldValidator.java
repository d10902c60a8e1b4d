/*
 * Enables target views only while every text rule passes and, when a CheckBox rule exists, while
 * that box is ticked. addRule attaches a text watcher or a check listener to the rule's view. Each
 * change re-runs the checks and calls updateEnabled, which sets every target's enabled state and
 * notifies the EnableListener. Targets change only when such a listener fires or setEnabledState
 * is called, so they keep their initial state until then.
 */
package com.evlavo.lib.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 表单输入校验<br>
 */
public class FieldValidator {
	/**
	 * validate treats this placeholder like empty input, so an unchosen selector never passes.
	 */
	public static final String SELECT_HINT = "请选择";
	private boolean allValid;
	private ArrayList<ValidateRule> rules = new ArrayList<>();
	private boolean checked = true, hasCheckBox = false,enabledFlag =true;
	private EnableListener callback;
	private TextView[] targets;

	public FieldValidator(TextView... tagtV) {
		targets = tagtV;
	}

	public interface EnableListener {
		void onValidityChanged(boolean valid);
	}

	private void updateEnabled() {
		// Once a CheckBox rule has been added, enabledFlag no longer affects the result.
		boolean valid = allValid&&enabledFlag;
		if (hasCheckBox) {
			valid = allValid&&checked;
		}
		if (targets != null) {
			for (int i = 0, len = targets.length; i < len; i++) {
				targets[i].setEnabled(valid);
			}
		}

		if (callback != null) {
			callback.onValidityChanged(valid);
		}
	}
	
	public FieldValidator setEnabledState(boolean enabled){
		enabledFlag = enabled;
		updateEnabled();
		return this;
	}

	public FieldValidator addRule(ValidateRule rule1) {
		rules.add(rule1);
		TextView editTextTemp = rule1.getView();
		// All CheckBox rules share one checked flag, so the latest toggle or addition of any of them decides.
		if (editTextTemp instanceof CheckBox) {
			hasCheckBox = true;
			checked = ((CheckBox) editTextTemp).isChecked();
			((CheckBox) editTextTemp).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					checked = isChecked;
					updateEnabled();
				}
			});
		} else {
			editTextTemp.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Every edit re-checks all text rules, not just the edited field, and stops at
					// the first failure. result stays true only if the loop finishes without a
					// failure.
					boolean result = false;
					for (int i1 = 0; i1 < rules.size(); i1++) {
						ValidateRule oneRule = rules.get(i1);
						TextView tView = oneRule.getView();
						if (!(tView instanceof CheckBox)) {
							// Spaces are stripped first, so "138 0000 0000" is checked as
							// "13800000000".
							String value1 = tView.getText().toString().trim().replace(" ", "");
							result = oneRule.validate(value1);
							if (!result) {
								allValid = false;
								break;
							}
						}
					}
					if (result) {
						allValid = true;
					}
					updateEnabled();
				}
			});
		}
		return this;
	}

	public boolean isValid() {
		return allValid;
	}

	public FieldValidator setCallback(EnableListener callBack) {
		this.callback = callBack;
		return this;
	}

	public static class ValidateRule {
		int ruleType;
		TextView view;
		private int minLength;
		public static final int TYPE_NON_EMPTY = 0, TYPE_PHONE = 1, TYPE_NUMBER = 2, TYPE_AMOUNT = 3, TYPE_ID_NUMBER = 4, TYPE_BANK_CARD = 5, TYPE_MIN_LENGTH = 6;

		public ValidateRule(int veriyType, TextView inputValue) {
			this.ruleType = veriyType;
			view = inputValue;
		}

		public ValidateRule(int veriyType, int length, TextView inputValue) {
			this(veriyType, inputValue);
			minLength = length;
		}

		public boolean validate(String inputTxt) {

			// Empty input and the placeholder fail every rule type. An unknown ruleType also
			// fails, through the null validator below.
			if (StringUtils2.isEmpty(inputTxt) || SELECT_HINT.equals(inputTxt)) {
				return false;
			}
			Validators.Validator validator = null;
			if (ruleType == TYPE_ID_NUMBER) {
				// Upper-casing means Validators.validateIdNumber never sees lower-case letters.
				validator = Validators.validateIdNumber(inputTxt.toUpperCase());
			} else if (ruleType == TYPE_PHONE) {
				validator = Validators.validatePhone(inputTxt);
			} else if (ruleType == TYPE_NUMBER) {
				validator = Validators.validateNumber(inputTxt);
			} else if (ruleType == TYPE_BANK_CARD) {
				validator = Validators.validateBankCard(inputTxt);
			} else if (ruleType == TYPE_AMOUNT) {
				validator = Validators.validateAmount(inputTxt);
			} else if (ruleType == TYPE_NON_EMPTY) {
				return !StringUtils2.isEmpty(inputTxt)&&!SELECT_HINT .equals(inputTxt);
			}else if( ruleType == TYPE_MIN_LENGTH){
				// With minLength 6, "12 34 56" arrives here as "123456" and passes. The
				// two-argument constructor leaves minLength at 0.
				return !StringUtils2.isEmpty(inputTxt) && inputTxt.length() >= minLength;
			}
			if (validator == null) {
				return false;
			} else {
				return validator.isValid();
			}
		}

		public TextView getView() {
			return view;
		}

		public int getRuleType() {
			return ruleType;
		}

		public void setView(TextView vw) {
			this.view = vw;
		}

		public void setRuleType(int ruleTypes) {
			this.ruleType = ruleTypes;
		}
	}
}

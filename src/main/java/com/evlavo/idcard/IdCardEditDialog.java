/*
 * Dialog for editing name, ID number and address, with each field prefilled from the constructor
 * arguments. One shared text watcher keeps the confirm button enabled only while all three fields
 * are non-empty, and it shows the edited field's length out of 50. Confirm dismisses the dialog
 * and then passes the three values to EditListener.
 */
package com.evlavo.idcard;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavo.android.idcardocr.R;
import com.evlavo.dialog.BaseDialog;
import com.evlavo.lib.utils.StringUtils;

/**
 * 身份信息编辑框
 */
public class IdCardEditDialog extends BaseDialog {

    private String initialName;
    private String initialIdNo;
    private String initialAddress;
    private EditText nameEdit;
    private EditText idNoEdit;
    private EditText addressEdit;
    private TextView confirmButton;
    private TextView lengthTips;
    private EditListener listener;

    public IdCardEditDialog(Context context, String name, String idNo,
                            String address, EditListener listener) {
        super(context);
        this.initialName = name;
        this.initialIdNo = idNo;
        this.initialAddress = address;
        this.listener = listener;
        // initState needs the layout views to be findable as soon as super(context) returns.
        initState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_id_params_edit;
    }

    @Override
    protected void initViews() {
        // setCancelable(false) stops both the back key and outside touches from closing the
        // dialog.
        setCancelable(false);
    }

    private void initState() {
        nameEdit = (EditText) findViewById(R.id.et_idcard_name);
        idNoEdit = (EditText) findViewById(R.id.et_id_no);
        addressEdit = (EditText) findViewById(R.id.et_address);
        confirmButton = (TextView) findViewById(R.id.positive);
        nameEdit.addTextChangedListener(textWatcher);
        idNoEdit.addTextChangedListener(textWatcher);
        addressEdit.addTextChangedListener(textWatcher);
        lengthTips = (TextView) findViewById(R.id.tv_length_tips);

        confirmButton.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, and an exception from the listener
            // is printed and swallowed, so the dialog closes either way.
            dismiss();
            if (listener != null) {
                try {
                    // The argument order is idNo, name, address, as onEditConfirm expects, not the
                    // order the constructor uses.
                    listener.onEditConfirm(idNoEdit.getText().toString(),
                            nameEdit.getText().toString(),
                            addressEdit.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The text is set after the watchers are attached, so each setText fires afterTextChanged.
        // The button state and the counter therefore start out matching the prefilled values.
        nameEdit.setText(initialName);
        idNoEdit.setText(initialIdNo);
        addressEdit.setText(initialAddress);
    }

    /**
     * 参数修改监听接口
     */
    public interface EditListener {
        void onEditConfirm(String idNo, String name, String address);
    }

    /**
     * A field initializer runs before the constructor body, so the watcher already exists when
     * initState attaches it.
     */
    private TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // 根据输入框内容，设置确认按钮状态
            confirmButton.setEnabled(nameEdit.getText() != null
                    && !StringUtils.isEmpty(nameEdit.getText().toString())
                    && idNoEdit.getText() != null
                    && !StringUtils.isEmpty(idNoEdit.getText().toString())
                    && addressEdit.getText() != null
                    && !StringUtils.isEmpty(addressEdit.getText().toString()));
            String str = s != null ? s.toString() : null;
            // The counter reflects only the field just edited; typing 12 characters into the
            // address shows 12/50. This code does not cut input at 50.
            int len = (str == null ? "" : str).length();
            lengthTips.setText(len + "/50");
        };
    };

    /**
     * Empty bodies, so the watcher needs to override only afterTextChanged.
     */
    private static abstract class TextWatcherAdapter implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    }
}

/*
 * Shows a dialog with a caller-supplied title and message and a single button that closes it. The
 * constructor only stores the text in fields, and onCreate applies it to the views after the
 * layout is inflated.
 */
package com.evlavo.fund.user.account.thirdlogin;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.dialog.BaseDialog;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.user.R;

/**
 * desc:绑定失败弹框
 * <br/>
 **/
public class BindFailDialog extends BaseDialog {
    String title;
    String content;

    public BindFailDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_dlg_bind_third_account_failed;
    }

    /**
     * Views are looked up by id in the inflated layout, so the layout must contain tv_title,
     * tv_content, btn_ok and cl_root, or a lookup returns null and the calls below fail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.tv_title);
        TextView content = findViewById(R.id.tv_content);
        TextView btnOk = findViewById(R.id.btn_ok);
        title.setText(this.title);
        content.setText(this.content);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Backgrounds are built in code: a white rounded shape with corner value 5.0 for the root,
        // and an accent-colored one with corner value 2.0 for the button.
        findViewById(R.id.cl_root)
                .setBackground(ShapeCreator.createRounded(ContextCompat.getColor(getContext(), R.color.white),
                        5.0F));
        btnOk.setBackground(ShapeCreator.createRounded(ContextCompat.getColor(getContext(),
                R.color.cl_ff5736),
                2.0F));
    }
}

/*
 * Shows a bottom-anchored, full-width dialog for choosing where sale proceeds go, either the bank
 * card or the storage option. A tap on either choice runs the Runnable given for it, and any tap,
 * including cancel, then dismisses the dialog. When fundAckTime carries at least one fund entry,
 * the first entry's receipt days replace the layout's description text; otherwise the layout text
 * stays. onCreate requests the no-title feature before setting content, then binds views, styles
 * the window and attaches listeners in that order, because listeners need the bound views.
 */
package com.evlavo.fund.hold;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlavo.fund.R;
import com.evlavo.fund.entity.FundAckTime;
import com.evlavo.fund.entity.FundAckTimeItem;
import com.evlavo.lib.utils.SysUtils;

/**
 * 卖出方式选择
 */
public class SellTypeDialog extends Dialog implements View.OnClickListener {

    private ConstraintLayout layoutSellBank;
    private ConstraintLayout layoutSellStorage;
    private TextView tvCancel;

    /**
     * Both runnables are run without a null check, so callers must pass non-null values for the
     * choices the user can tap.
     */
    private Runnable onBankSell = null;
    private Runnable onStorageSell = null;
    /**
     * May be null; initViews then leaves the layout's default description.
     */
    private FundAckTime fundAckTime ;

    public SellTypeDialog(Context context,Runnable onBankSell,Runnable onStorageSell
                            ,FundAckTime fundAckTime ) {
        super(context, R.style.pwdDialog);

        this.onBankSell = onBankSell ;
        this.onStorageSell = onStorageSell ;
        this.fundAckTime = fundAckTime ;
    }


    /**
     * Runs after setContentView in onCreate. It sets bottom gravity and the device width from
     * SysUtils, keeps the existing height, and lets an outside touch cancel the dialog.
     */
    private void initWindowStyle() {
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = SysUtils.getWidth(getContext());// 宽度
        lp.height = lp.height;// 高度
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * 去掉Dialog标题
         */
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_fund_hold_sell_view);
        initViews();
        initWindowStyle();
        initListener();
    }

    /**
     * 绑定控件
     */
    private void initViews() {
        layoutSellBank = findViewById(R.id.constraint2);
        layoutSellStorage = findViewById(R.id.constraint3);
        TextView tvSellContent = findViewById(R.id.tv_sell_content);
        tvCancel = findViewById(R.id.tv_cancel);

        if (null != fundAckTime && fundAckTime.getFundList() != null &&
                fundAckTime.getFundList().size() > 0) {
            // Only the first fund entry is used. Example: receipt days "3" give
            // "T+3到账银行卡，T+1到账储蓄罐".
            String receiptDays = ((FundAckTimeItem) fundAckTime.getFundList().get(0)).getReceiptDays();
            tvSellContent.setText("T+"+receiptDays +"到账银行卡，T+1到账储蓄罐");
        }
    }

    /**
     * 绑定事件
     */
    private void initListener() {
        layoutSellBank.setOnClickListener(this);
        layoutSellStorage.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // constraint2 is the bank choice and constraint3 the storage choice; cancel falls to
        // default and only dismisses.
        switch (v.getId()) {
            case R.id.constraint2:
                this.onBankSell.run();
                break;
            case R.id.constraint3:
                this.onStorageSell.run();
                break;
            default:
                break;
        }
        // The chosen runnable runs before dismiss, so it executes while the dialog is still
        // showing.
        dismiss();
    }
}

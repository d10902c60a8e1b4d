/*
 * Bottom-anchored dialog offering card actions. A bit mask passed at construction decides which
 * action rows are shown and clickable. Each click is reported to the choice listener as the
 * matching flag, or 0 for the cancel row, and then the dialog closes. initState pins the window to
 * the bottom at full width with its own animation and background.
 */
package com.evlavo.fund.user.transaction.carddetail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.util.Consumer;

import com.evlavo.dialog.BaseDialog;
import com.evlavo.fund.user.R;

/**
 * 往来账户管理(解绑/换卡/支付签约)Dialog.
 */
public class CardManageDialog  extends BaseDialog implements View.OnClickListener  {

    /**
     * Each flag is a distinct bit, so callers can OR them together: 5 (1 | 4) shows the unbind and
     * pay-sign rows and hides the exchange row.
     */
    static final  int  FLAG_UNBIND     = 1;
    static final  int  FLAG_EXCHANGE   = 1 << 1;
    static final  int  FLAG_PAY_SIGN = 1 << 2;

    private       Consumer<Integer> choiceListener;

    public CardManageDialog(Context context, int accessFlag, Consumer<Integer> choiceListener) {
        super(context);
        this.choiceListener = choiceListener;
        setupActions(accessFlag);
    }

    /**
     * Runs from the constructor right after super(context), so the rows it looks up must already
     * be in the dialog's content view by then.
     */
    private void setupActions(int flag){
        TextView tvUnbind = (TextView) findViewById(R.id.tv_unbind);
        boolean featureUnbind = (flag & FLAG_UNBIND) == FLAG_UNBIND;
        tvUnbind.setVisibility(featureUnbind  ? View.VISIBLE : View.GONE);
        // Hidden rows also get a null listener, so they can never report their flag.
        tvUnbind.setOnClickListener(featureUnbind ? this : null );

        TextView tvExchangeCard = (TextView) findViewById(R.id.tv_exchange_card);
        boolean featureExchange = (flag & FLAG_EXCHANGE) == FLAG_EXCHANGE;
        tvExchangeCard.setVisibility(featureExchange ?  View.VISIBLE : View.GONE);
        tvExchangeCard.setOnClickListener(featureExchange ? this : null);

        TextView tvPaySign = (TextView) findViewById(R.id.tv_pay_sign);
        boolean featurePaySign = (flag & FLAG_PAY_SIGN) == FLAG_PAY_SIGN;
        tvPaySign.setVisibility(featurePaySign ?  View.VISIBLE : View.GONE);
        tvPaySign.setOnClickListener(featurePaySign ? this : null);

        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_dlg_card_management;
    }


    @Override
    protected void initViews() {
        initState();
    }

    @Override
    public void show(){
        // Window attributes are applied again after super.show(), not only in initViews, so each
        // showing ends up with the bottom, full-width layout.
        super.show();
        initState();
    }

    private void initState(){
        Window window = this.getWindow();
        if(window != null){
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attrs.windowAnimations = R.style.UserCardManageDialogStyle;
            attrs.horizontalMargin = 0;
            window.setAttributes(attrs);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(R.drawable.user_dialog_card_manage_bg);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any id other than the three action rows, such as the cancel row, maps to 0.
        int action = id == R.id.tv_unbind  ? FLAG_UNBIND :
                (id == R.id.tv_exchange_card ? FLAG_EXCHANGE : (id == R.id.tv_pay_sign ? FLAG_PAY_SIGN : 0));
        if(choiceListener != null){
            choiceListener.accept(action);
        }
        // Every click, cancel included, closes the dialog after the listener has run.
        dismiss();
    }
}

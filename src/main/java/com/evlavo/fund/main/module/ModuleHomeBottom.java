/*
 * Shows the registration panel on the fund home page only to users who are not logged in, and
 * sends taps on it to the login flow. bindView must run first: it finds and styles the views, sets
 * visibility from UserCache and attaches the listener. refreshVisibility later repeats the same
 * login check on the bound panel.
 */
package com.evlavo.fund.main.module;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.R;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.main.mvp.FundHomeContract;
import com.evlavo.fund.user.UserCache;

public class ModuleHomeBottom extends FundHomeContract.Module {
    LinearLayout layRegister;
    TextView tvRegister;

    public ModuleHomeBottom(FundHomeContract.FundHomeController controller) {
        super(controller);
    }

    @Override
    public void bindView(View view) {
        layRegister = view.findViewById(R.id.lay_register);
        tvRegister = view.findViewById(R.id.tv_register);
        // Corner radii 5 and 30 give the panel slightly rounded corners and the button strongly
        // rounded ones. Both fill colors come from color resources.
        layRegister.setBackground(new ShapeCreator().setCornerRadius(5.0F).setColor(ContextCompat.getColor(view.getContext(), R.color.white)).build());
        tvRegister.setBackground(new ShapeCreator().setCornerRadius(30.0F).setColor(ContextCompat.getColor(view.getContext(), R.color.cl_ff5736)).build());
        if (UserCache.getCurrentUser().isLogined()) {
            layRegister.setVisibility(View.GONE);
        } else {
            layRegister.setVisibility(View.VISIBLE);
        }
        bindClick();
    }

    /**
     * layRegister is only set in bindView, so calling this earlier throws NullPointerException.
     */
    public void refreshVisibility() {
        if (UserCache.getCurrentUser().isLogined()) {
            layRegister.setVisibility(View.GONE);
        } else {
            layRegister.setVisibility(View.VISIBLE);
        }
    }

    private void bindClick() {
        // Here view is the inherited field, not bindView's parameter. The whole panel takes the
        // tap, not only tvRegister.
        layRegister.setOnClickListener(v -> LoginNavigator.navigate(view.getFundTab(), null, 0, null, 128));
    }
}

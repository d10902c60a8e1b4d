package com.evlavo.fund.group.recommend.njbyx;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.util.Consumer;

import com.evlavo.fund.R;
import com.evlavo.fund.base.constants.AppConstants;

/**
 * The group-type list under the yx detail's title: the yx group (this page, checked) and the five
 * risk-level groups; choosing one of those hands its group id (AppConstants.tzzhTypeCodes, as the group
 * detail page takes in IT_ID) to onSelect. onDismiss runs however the list closes.
 */
public class GroupSwitchPopup {

    private PopupWindow popupWindow;

    public void show(Activity activity, View anchor, Consumer<String> onSelect, Runnable onDismiss) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_choose_group_type, null);
        view.findViewById(R.id.iv_bsx_check).setVisibility(View.GONE);
        view.findViewById(R.id.iv_wjx_check).setVisibility(View.GONE);
        view.findViewById(R.id.iv_phx_check).setVisibility(View.GONE);
        view.findViewById(R.id.iv_czx_check).setVisibility(View.GONE);
        view.findViewById(R.id.iv_jqx_check).setVisibility(View.GONE);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOnDismissListener(onDismiss::run);
        view.findViewById(R.id.ll_yx).setOnClickListener(v -> popupWindow.dismiss());
        int[] rows = {R.id.ll_bsx, R.id.ll_wjx, R.id.ll_phx, R.id.ll_czx, R.id.ll_jqx};
        for (int i = 0; i < rows.length; i++) {
            final String code = AppConstants.tzzhTypeCodes[i];
            view.findViewById(rows[i]).setOnClickListener(v -> {
                popupWindow.dismiss();
                onSelect.accept(code);
            });
        }
        popupWindow.showAsDropDown(anchor);
    }
}

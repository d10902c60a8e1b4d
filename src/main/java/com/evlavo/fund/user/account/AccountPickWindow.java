/*
 * Drop-down popup that lists trade accounts in a ListView and reports the one picked. The
 * constructor wraps the caller's listener so that a pick first dismisses the window. It also
 * builds a delete handler that removes the stored account and closes the window once the list is
 * empty. Only after both are in place does it build the adapter through the overridable
 * createAdapter. Callers fill the list later with refreshItems, which also closes the window when
 * given nothing.
 */
package com.evlavo.fund.user.account;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evlavo.analytics.util.Logger;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.db.UserDataDao;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.utils.AppLog;

import java.util.List;

public class AccountPickWindow extends PopupWindow {

    private static final String T = "Account-Window";

    private AccountListAdapter adapter;
    private Context context;
    protected ListView accountListView;
    protected AccountPickListener listener;
    protected AccountActionListener itemListener;

    public AccountPickWindow(Context context, final AccountPickListener listener) {
        // Starts full width with wrapped height; AccountWindowHelper sets the real width before
        // each show.
        super(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppLog.logTagged(T, "onDismiss");
            }
        });

        View contentView = LayoutInflater.from(context).inflate(R.layout.window_account_pick, null);
        setContentView(contentView);
        this.context = context;
        // The caller's listener may be null; the wrapper still dismisses on every pick and
        // forwards only when a listener was given.
        this.listener = new AccountPickListener() {
            @Override
            public void onAccountSelected(TradeUserInf userInf, int index) {
                dismiss();
                if (listener != null) {
                    listener.onAccountSelected(userInf, index);
                }
            }
        };
        this.itemListener = new AccountActionListener() {
            @Override
            public void onDelete(TradeUserInf inf, int position) {
                UserDataDao.deleteUserData(inf.getHboneNo());
                // The count is read from the adapter after the stored record is deleted, and the
                // window closes only when the adapter reports no rows.
                int size = accountListView.getAdapter().getCount();
                if (size <= 0) {
                    dismiss();
                }
            }
        };
        // Must run after both listeners are assigned, because createAdapter hands them to the
        // adapter.
        initView(contentView);
    }

    public void initView(View contentView) {
        setContentView(contentView);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        accountListView = contentView.findViewById(R.id.lv_accounts);
        // The adapter starts with a null list; rows arrive only through refreshItems.
        adapter = createAdapter(context, null);
        accountListView.setAdapter(adapter);
    }

    protected AccountListAdapter createAdapter(Context context, List<TradeUserInf> list) {
        return new AccountListAdapter(context, list, listener, itemListener);
    }

    public void refreshItems(List<TradeUserInf> list) {
        if (list == null || list.isEmpty()) {
            Logger.debug(T, "refreshItems, list empty, dismiss");
            dismiss();
        } else {
            Logger.debug(T, "refreshItems, notifyDataChanged");
            // Items are changed directly in the adapter's own list, so each change is followed by
            // notifyDataSetChanged for the ListView to pick it up.
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
            adapter.getItems().addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}

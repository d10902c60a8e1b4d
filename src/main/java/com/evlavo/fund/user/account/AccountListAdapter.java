/*
 * Shows stored trade accounts as rows with card type and masked card id, and passes row taps and
 * delete taps on to outer listeners. createViewHolder gives each AccountViewHolder two wrapper
 * listeners. The delete wrapper first removes the item from the adapter's own list and refreshes,
 * then calls the outer delete listener. The pick wrapper only forwards. The row layout comes from
 * getLayoutId, which subclasses override.
 */
package com.evlavo.fund.user.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

public class AccountListAdapter extends AdapterProvider<TradeUserInf> {
    private AccountPickListener itemClickListener;
    private AccountActionListener deleteListener;
    public AccountListAdapter(Context context, List<TradeUserInf> list, AccountPickListener
            listener, AccountActionListener deleteListener) {
        super(context, list);
        this.itemClickListener = listener;
        this.deleteListener = deleteListener;
    }

    /**
     * Overridable hook: createItemView inflates whatever this returns, so a subclass can change
     * the row layout without touching binding.
     */
    protected int getLayoutId() {
        return R.layout.adp_item_account_local;
    }

    @Override protected View createItemView(int positionInList, ViewGroup parent) {
        // Inflated with attachToRoot false, so the parent adds the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    @Override protected BaseViewHolder<TradeUserInf> createViewHolder() {
        return new AccountViewHolder(new AccountActionListener() {
            @Override public void onDelete(TradeUserInf info, int position) {
                // Guards against a stale position: with 3 items, a delete reported at position 3
                // is ignored and nothing is forwarded. Negative positions are not checked.
                if(position< mItems.size()){
                    // The outer listener is called only after the row is gone from mItems, still
                    // with the removed item and its old position.
                    mItems.remove(position);
                    notifyDataSetChanged();
                    if(deleteListener!=null){
                        deleteListener.onDelete(info,position);
                    }
                }
            }
        }, new AccountPickListener() {
            @Override public void onAccountSelected(TradeUserInf account, int position) {
                if(itemClickListener!=null){
                    itemClickListener.onAccountSelected(account,position);
                }
            }
        });
    }


    public static class AccountViewHolder extends BaseViewHolder<TradeUserInf> {

        public AccountViewHolder(AccountActionListener listener,
                                 AccountPickListener itemClickListener) {
            // Runs the no-argument constructor first, then stores both listeners. Either may be
            // null, because the click handlers in bindData check before calling.
            this();
            this.deleteListener = listener;
            this.clickListener = itemClickListener;
        }

        private AccountActionListener deleteListener;
        private AccountPickListener clickListener;
        private TextView typeText;
        private TextView valueText;
        private View deleteButton;
        private View itemView;

        public AccountViewHolder() {

        }

        /**
         * Caches the row's views once so bindData can reuse them. itemView is kept for the
         * whole-row tap.
         */
        @Override protected void initViews(View itemView, int position) {
            typeText = (TextView) itemView.findViewById(R.id.tv_name_type);
            valueText = (TextView) itemView.findViewById(R.id.tv_value_account);
            deleteButton = itemView.findViewById(R.id.iv_btn_delete_account);
            this.itemView = itemView;
        }

        @Override protected void bindData(final TradeUserInf userInf, boolean resetViewByData) {
            typeText.setText(userInf.getCardType());
            valueText.setText(AccountWindowHelper.maskAccountNo(userInf.getCardId()));

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if(deleteListener!=null){
                        // mPosition is read when the tap happens, not when the row is bound.
                        deleteListener.onDelete(userInf,mPosition);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if(clickListener!=null){
                        clickListener.onAccountSelected(userInf,mPosition);
                    }
                }
            });
        }
    }

}

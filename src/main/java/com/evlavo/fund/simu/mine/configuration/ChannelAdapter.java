/*
 * Shows one row per asset held through other channels and turns each row's edit and delete taps
 * into bus events. AbsAdapter takes the inflated row from getItemView and a holder from newHolder.
 * The holder finds its views once in bindView and fills them from an item in bindItem. post is the
 * one route out to the bus, and it uses the item class as the event's type.
 */
package com.evlavo.fund.simu.mine.configuration;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.enums.mapper.PaySignMapper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmConfigExtenalListBody;
import com.evlavo.fund.simu.entity.SmConstantEnum;
import com.evlavo.lib.adp.AbsAdapter;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;

import java.util.List;

/**
 * The assets bought through other channels: name, product type, market value, channel and
 * confirm date per row. Its edit and delete buttons post the row's item on the bus
 * ("TYPE_CLICK_ITEM_2" to edit, "TYPE_CLICK_ITEM_1" to delete), where the list page hears them.
 */
public class ChannelAdapter extends AbsAdapter<SmConfigExtenalListBody.Item> {

    public ChannelAdapter(Context context, List<SmConfigExtenalListBody.Item> items) {
        super(context, items);
    }

    @Override
    protected View getItemView(int viewType, ViewGroup parent) {
        return mInflater.inflate(R.layout.item_sm_config_other_channel, parent, false);
    }

    @Override
    protected BaseViewHolder<SmConfigExtenalListBody.Item> newHolder() {
        return new BaseViewHolder<SmConfigExtenalListBody.Item>() {
            private TextView name, type, amount, channel, date;

            @Override
            protected void bindView(View rootView, int position) {
                name = rootView.findViewById(R.id.tv_other_name);
                type = rootView.findViewById(R.id.tv_other_type);
                amount = rootView.findViewById(R.id.tv_other_amt);
                channel = rootView.findViewById(R.id.tv_other_channel);
                date = rootView.findViewById(R.id.tv_other_date);
                // The lambdas read currentItem at tap time rather than capturing an item here,
                // because bindView is given no item.
                rootView.findViewById(R.id.tv_other_edit).setOnClickListener(
                        v -> post("TYPE_CLICK_ITEM_2", currentItem));
                rootView.findViewById(R.id.tv_other_delete).setOnClickListener(
                        v -> post("TYPE_CLICK_ITEM_1", currentItem));
            }

            @Override
            protected void bindItem(SmConfigExtenalListBody.Item item, boolean flag) {
                name.setText(item.getProductName());
                // The type code is looked up among the SmConfigProdType values and shown by that
                // value's description.
                type.setText(PaySignMapper.fromCode(SmConstantEnum.SmConfigProdType.values(), item.getProductType()).getDescribe());
                amount.setText(FormatUtils.formatAmount(item.getMarketVol(), null, ""));
                channel.setText(item.getBuyChannel());
                // The confirm date arrives as yyyyMMdd and is shown as yyyy-MM-dd.
                date.setText(DateUtils.convertFormat(item.getConfirmDate(), "yyyyMMdd", "yyyy-MM-dd"));
            }
        };
    }

    /**
     * Sets the item as the value of the bus event under key, typed as
     * SmConfigExtenalListBody.Item. Listeners of either key therefore receive the row's item
     * object itself.
     */
    private static void post(String key, SmConfigExtenalListBody.Item item) {
        EventBus.getInstance().event(key, SmConfigExtenalListBody.Item.class).setValue(item);
    }
}

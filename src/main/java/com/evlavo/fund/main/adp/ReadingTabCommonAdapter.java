/*
 * Binds a reading item's name and recommend reason, with "--" for empty values. A row tap opens
 * urlLink through PushHelper and then hands the item to the optional consumer.
 */
package com.evlavo.fund.main.adp;

import android.content.Context;
import android.text.TextUtils;

import com.evlavo.annotation.aop.ExecuteExceptionWith;
import com.evlavo.annotation.aop.ReturnValSet;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.main.model.HomeReading;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ReadingTabCommonAdapter extends CommonAdapter<HomeReading.ReadingSubData> {
    /**
     * May be null; the click handler checks it before calling it.
     */
    private Consumer<HomeReading.ReadingSubData> itemConsumer;

    public ReadingTabCommonAdapter(Context context, int i, List<HomeReading.ReadingSubData> list,
                                   Consumer<HomeReading.ReadingSubData> itemConsumer) {
        super(context, i, list);
        this.itemConsumer = itemConsumer;
    }

    @ExecuteExceptionWith(
        thoughtArgs = {0, 1, 2},
        retrunValue = ReturnValSet.VOID_STR,
        interval = 60 * 1000L)
    @Override
    protected void convert(ViewHolder holder, HomeReading.ReadingSubData item, int position) {
        holder.setText(R.id.tv_1, TextUtils.isEmpty(item.name) ? "--" : item.name);
        holder.setText(R.id.tv_2, TextUtils.isEmpty(item.recommendReason) ? "--" : item.recommendReason);
        holder.getView(R.id.constraint1).setOnClickListener(view -> {
            // The link opens before the consumer runs, so a consumer failure, which is caught and
            // printed, does not stop navigation.
            PushHelper.show(mContext, item.urlLink);
            if (itemConsumer != null) {
                try {
                    itemConsumer.accept(item);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

}

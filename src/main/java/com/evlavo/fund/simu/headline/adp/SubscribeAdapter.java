/*
 * Shows a list of subscribable entries, each with a name, a description and a subscribe toggle
 * button, and reports taps to one listener. Both the button and the whole row call
 * onSubscribeClick with the bound entry, and the boolean tells the two apart. clearListener
 * detaches the listener, after which taps do nothing.
 */
package com.evlavo.fund.simu.headline.adp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SubscribeList;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DebouncedClickListener;

public class SubscribeAdapter extends AdapterProvider<SubscribeList.Subscribe> {

    private Context context;
    private OnSubscribeClickListener listener;

    public SubscribeAdapter(Context context, OnSubscribeClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected View inflateItemView(int index, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.adp_subscribe, null);
    }

    @Override
    protected BaseViewHolder<SubscribeList.Subscribe> createHolder() {
        return new SubscribeViewHolder();
    }

    public class SubscribeViewHolder extends BaseViewHolder<SubscribeList.Subscribe> {
        private View itemView;
        private TextView tvName;
        private TextView tvDesc;
        private TextView tvSubscribe;

        @Override
        protected void initView(View v, int index) {
            itemView = v;
            tvName = v.findViewById(R.id.tv_name);
            tvDesc = v.findViewById(R.id.tv_desc);
            tvSubscribe = v.findViewById(R.id.tv_subscribe);
        }

        @Override
        protected void bindData(SubscribeList.Subscribe data, boolean selected) {
            // A missing name or description is shown as --.
            tvName.setText(FormatUtils.formatOrDefault(data.getName(), 0, "--"));
            tvDesc.setText(FormatUtils.formatOrDefault(data.getDescribe(), 0, "--"));

            // The subscribed flag drives the text, the color and the background together, so all
            // three are set on every bind. A recycled row would otherwise mix the two states.
            tvSubscribe.setText(context.getString(data.isSubscribe() ? R.string.subscribed : R.string.subscribe_add));
            tvSubscribe.setTextColor(ContextCompat.getColor(context, data.isSubscribe() ? R.color.fd_text_help : R.color.white));
            tvSubscribe.setBackgroundResource(data.isSubscribe() ? R.drawable.bg_character_attended :
                    R.drawable.bg_character_attention_add);
            // Listeners are attached anew on every bind so they capture the entry currently shown
            // rather than one bound earlier to this recycled holder.
            tvSubscribe.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // listener becomes null after clearListener, and a click after that point is
                    // ignored here.
                    if (listener != null) {
                        listener.onSubscribeClick(data, false);
                    }
                }
            });

            itemView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (listener != null) {
                        // A tap on the row body passes true, while a tap on the subscribe button
                        // passes false.
                        listener.onSubscribeClick(data, true);
                    }
                }
            });
        }
    }

    public interface OnSubscribeClickListener {
        /**
         * The itemClick flag is true for a tap on the row and false for a tap on the subscribe
         * button.
         */
        void onSubscribeClick(SubscribeList.Subscribe subscribe, boolean itemClick);
    }

    public void clearListener() {
        this.listener = null;
    }
}

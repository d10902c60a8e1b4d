/*
 * Row holder for one ItemService in the service list. create inflates the row layout and finds the
 * three views. bind fills the icon, name and value and installs a click listener. Clicks are
 * logged and passed to the fragment's presenter with the item's typeChild and the row index
 * supplied by AdapterMySerice.
 */
package com.evlavo.fund.init.home.service;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.init.R;
import com.evlavo.lib.utils.AppLog;

public class HolderMyService extends RecyclerView.ViewHolder {
    private FragMyService fragment;

    private ImageView iconView;
    private TextView nameView;
    private TextView valueView;

    public HolderMyService(View itemView, FragMyService fragment) {
        super(itemView);
        this.fragment = fragment;
        iconView = itemView.findViewById(R.id.iv_icon);
        nameView = itemView.findViewById(R.id.tv_name);
        valueView = itemView.findViewById(R.id.tv_text_end);
    }

    static HolderMyService create(ViewGroup parent, FragMyService fragment) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_item_service, parent, false);
        return new HolderMyService(itemView, fragment);
    }

    void bind(final ItemService item, int index) {
        // item.drawable is used as a drawable resource id.
        iconView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), item.drawable));

        // Null text is replaced by an empty string, so a recycled row does not keep the previous
        // item's label or value.
        if (item.textLabel != null) {
            nameView.setText(item.textLabel);
        } else {
            nameView.setText("");
        }

        if (item.value != null) {
            valueView.setText(item.value);
        } else {
            valueView.setText("");
        }

        itemView.setOnClickListener(v -> {
            AppLog.logTagged("ServiceList", item.textLabel + " clicked");

            // The presenter is read at click time, and a click made before it exists is dropped.
            if (fragment.presenter == null) {
                return;
            }

            fragment.presenter.onItemClick(item.typeChild, index);
        });
    }
}

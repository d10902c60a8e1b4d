/*
 * Adapts a list of UrlEntity items to rows that show each entry's name. The value is not
 * displayed.
 */
package com.evlavo.fund.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

public class UrlAdapter extends AdapterProvider<UrlEntity> {


    public UrlAdapter(Context context, List<UrlEntity> beans) {
        super(context, beans);
    }

    @Override
    protected View inflateItemView(int position, ViewGroup parent) {
        // Inflated with a null parent, so the layout_ attributes on the row's root in the XML are
        // ignored.
        return mInflater.inflate(R.layout.item_url_pop_layout, null);
    }

    @Override
    protected BaseViewHolder<UrlEntity> createViewHolder() {
        return new UrlViewHolder();
    }

    /**
     * Looks up the name view once in initView and reuses it in every bindData.
     */
    class UrlViewHolder extends BaseViewHolder<UrlEntity> {
        private TextView urlNameView;

        @Override
        protected void initView(View root, int position) {
            urlNameView = (TextView) root.findViewById(R.id.tv_url_name);
        }

        @Override
        protected void bindData(final UrlEntity o, boolean isSelected) {
            urlNameView.setText(o.getUrlName() );
        }
    }
}

/*
 * Adapter for video strategy items that reuses the strategy search row layout but fills only the
 * title, a label chip and the publish date. bindLabel shows at most the first four characters of
 * the first comma-separated label. The publish time is parsed as a number and formatted to a date
 * before display.
 */
package com.evlavo.fund.simu.search.sub.adp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmVideoStrategy;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

public class VideoStrategyAdapter extends AdapterProvider<SmVideoStrategy.Item> {
    public VideoStrategyAdapter(Context context, List<SmVideoStrategy.Item> objects) {
        super(context, objects);
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        return mInflater.inflate(R.layout.list_item_sm_stsy_search_layout, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new VideoStrategyHolder();
    }

    private void bindLabel(TextView tagContainerView, String label) {
        if(StringUtils.isEmpty(label)){
            tagContainerView.setVisibility(View.GONE);
        }else{
            // String.split drops trailing empty parts, so a label made only of commas gives an
            // empty list, which the isEmpty check catches. ",B" gives an empty first part, and
            // that is hidden too.
            List<String> labels = Arrays.asList(label.split(","));
            if (labels.isEmpty() || StringUtils.isEmpty(labels.get(0))) {
                tagContainerView.setVisibility(View.GONE);
            } else {
                tagContainerView.setVisibility(View.VISIBLE);
                String str = labels.get(0);
                // Caps the chip at 4 characters; for example, "LongLabel,B" shows "Long".
                if(str.length() > 4){
                    str = str.substring(0, 4);
                }
                tagContainerView.setText(str);
            }
        }

    }

    class VideoStrategyHolder extends BaseViewHolder<SmVideoStrategy.Item> {

        TextView titleView;
        TextView tagView;
        TextView dateView;
        TextView strategyView;
        TextView moreView;

        @Override
        protected void initViews(View v, int position) {
            titleView = (TextView) v.findViewById(R.id.tv_title);
            tagView = (TextView) v.findViewById(R.id.tv_tag);
            dateView = (TextView) v.findViewById(R.id.tv_date);
            strategyView = (TextView) v.findViewById(R.id.tv_strategy);
            moreView = (TextView) v.findViewById(R.id.tv_more);
        }

        @Override
        protected void bindData(SmVideoStrategy.Item item, boolean isSelect) {
            titleView.setText(item.getTitle());
            bindLabel(tagView, item.getLabel());
            // Parses the publish time as a long with 0 passed as the fallback, formats it as
            // yyyy-MM-dd, then passes that string through toDisplayDate for the final text.
            String publishDate = DateUtils.formatDate(NumberUtils.parseLong(item.getPublishTime(), 0L), "yyyy-MM-dd");
            publishDate = DateUtils.toDisplayDate(publishDate);
            dateView.setText(publishDate);
        }
    }
}

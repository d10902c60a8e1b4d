/*
 * Turns notice items into list rows for the all-notices page, each showing the notice title and
 * its date. The holder looks up its views once and fills them on every bind.
 */
package com.evlavo.fund.archive.article;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;

import java.util.List;

/**
 * <Br>
 * 公告
 *
 */
public class NoticeAdapter extends AdapterProvider<NoticeItem> {

    public NoticeAdapter(Context context, List<NoticeItem> datas) {
        super(context, datas);
    }

    @Override
    protected View createView(int index, ViewGroup parent) {
        return inflater.inflate(R.layout.frag_notice_artice_layout, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new NoticeViewHolder();
    }

    public class NoticeViewHolder extends BaseViewHolder<NoticeItem> {
        private View layoutView;
        private TextView flagText;
        private TextView titleText;
        private TextView timeText;

        @Override
        protected void initView(View root, int position) {
            layoutView = root.findViewById(R.id.lay_notice);
            flagText = root.findViewById(R.id.tv_gm_sm_notice_art_flag);
            titleText = root.findViewById(R.id.tv_gm_sm_notice_art_title);
            timeText = root.findViewById(R.id.tv_gm_sm_notice_art_time);
        }

        @Override
        protected void bindData(NoticeItem data, boolean isLast) {
            layoutView.setTag(this);
            // The flag label is hidden on every bind, so a recycled row never shows it.
            flagText.setVisibility(View.GONE);
            titleText.setText(data.ggbt, TextView.BufferType.NORMAL);
            // ggrq is read as yyyyMMdd and shown as yyyy-M-d, so leading zeros in the month and
            // day are dropped.
            timeText.setText(DateUtils.formatDate(data.ggrq, "yyyyMMdd", "yyyy-M-d"));
        }
    }
}

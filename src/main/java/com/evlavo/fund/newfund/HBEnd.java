/*
 * Row binder for funds whose fundraising has ended: it shows the end stamp, hides the action
 * button and adds the end-time line after the shared fields. Labels are rendered through a
 * subclass of the base tag adapter. Its getView takes the base view and replaces only the
 * background and text colour, so size, padding and text stay as the base sets them.
 */
package com.evlavo.fund.newfund;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ColorParser;

import java.util.List;

class HBEnd extends BaseHB {

    private static final String TAG2 = "HBEnd";

    public HBEnd(NewFundContract.NewFundPresenter<NewFund> presenter) {
        super(presenter);
    }

    @Override
    protected void renderActionArea(View root) {
        super.renderActionArea(root);
        TextView tvAction = root.findViewById(R.id.tv_action);
        root.findViewById(R.id.iv_end_stamp).setVisibility(View.VISIBLE);
        tvAction.setVisibility(View.GONE);
    }

    @Override
    protected void renderItem(View root, NewFund fund) {
        super.renderItem(root, fund);
        AppLog.logTagged(TAG2, "renderItem invoked");
        TextView tvTimeEnd = root.findViewById(R.id.tv_time_end);
        // orDash shows "--" when the end time is missing.
        tvTimeEnd.setText(String.format("%s 募集结束", orDash(fund.mjjssj)));
    }

    @Override
    protected LabelTagAdapter createTagAdapter(List<NewFund.Label> labels) {
        return new EndLabelTagAdapter(labels);
    }

    private static class EndLabelTagAdapter extends LabelTagAdapter {

        public EndLabelTagAdapter(List<NewFund.Label> labels) {
            super(labels);
        }

        @Override
        public View getView(ViewGroup parent, int position) {
            TextView tv = (TextView) super.getView(parent, position);
            tv.setBackgroundColor(ColorParser.parseColor("#19bbbdcb"));
            tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.cl_bbbdcb));
            return tv;
        }
    }

}

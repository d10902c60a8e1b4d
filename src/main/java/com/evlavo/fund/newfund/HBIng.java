/*
 * Row binder for funds still raising money: it shows the buy button, hides the end stamp and
 * styles the button by fund.isCanBuy. It writes the deadline with a day countdown in which only
 * the number is highlighted. A click on an enabled button opens the buy flow through the
 * presenter.
 */
package com.evlavo.fund.newfund;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.widget.DelayClickListener;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

import java.util.Calendar;

class HBIng extends BaseHB {

    private static final String TAG3 = "HBIng";

    public HBIng(NewFundContract.NewFundPresenter<NewFund> presenter) {
        super(presenter);
    }

    @Override
    protected void renderActionArea(View root) {
        super.renderActionArea(root);
        TextView tvAction = root.findViewById(R.id.tv_action);
        tvAction.setVisibility(View.VISIBLE);
        root.findViewById(R.id.iv_end_stamp).setVisibility(View.GONE);
    }

    @Override
    protected void renderItem(View root, NewFund fund) {
        long deltaTime = System.currentTimeMillis();
        super.renderItem(root, fund);
        AppLog.logTagged(TAG3, "renderItem invoked");
        // Background, text colour and click listener all follow this flag and are reset on every
        // bind, so a reused row never keeps an enabled button from another fund.
        boolean buyEnable = fund.isCanBuy();
        TextView tvAction = root.findViewById(R.id.tv_action);
        tvAction.setText("购买");
        tvAction.setTextColor(ColorParser.parseColor(buyEnable ? "#ffffff" : "#bbbdcb"));
        Drawable bgAction;
        if (buyEnable) {
            bgAction = new ShapeCreator().setColors(new int[]{ColorParser.parseColor("#ff7a46"),
                    ColorParser.parseColor("#ff5736")}).setCornerRadius(5f).build();
        } else {
            bgAction = ShapeCreator.createRounded(ColorParser.parseColor("#f7f7f7"), 5f);
        }
        tvAction.setBackground(bgAction);

        String timeEndStr = orDash(fund.mjjssj);
        String dateEndStr;
        if (!StringUtils.isEmpty(fund.mjjssj)) {
            // Both times go through the same pattern before daysBetween compares them.
            long deltaDay = DateUtils.daysBetween(
                    DateUtils.formatTime(Long.valueOf(Calendar.getInstance().getTimeInMillis()), "yyyy-MM-dd HH:mm"),
                    DateUtils.convertFormat(fund.mjjssj, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"),
                    "yyyy-MM-dd HH:mm");
            // A deadline that has already passed shows 0 days rather than a negative count.
            if (deltaDay < 0) {
                deltaDay = 0;
            }
            dateEndStr = String.valueOf(deltaDay);
        } else {
            dateEndStr = "--";
        }

        TextView tvTimeEnd = root.findViewById(R.id.tv_time_end);
        String allTxt = String.format("募集截止：%s 距离截止还有%s天", timeEndStr, dateEndStr);
        // The span for the day count starts at the length minus one minus its width and ends
        // before the final character. With "12" in a text of length L it covers L-3 to L-1, so
        // only the digits take the second colour.
        new SpanBuilder(allTxt)
                .addColorSpan(0, allTxt.length(), ColorParser.parseColor("#4b4e61"), false)
                .addColorSpan(allTxt.length() - 1 - dateEndStr.length(),
                        allTxt.length() - 1, ColorParser.parseColor("#ff5736"), false)
                .applyTo(tvTimeEnd);

        if (buyEnable) {
            tvAction.setOnClickListener(new DelayClickListener(500L, v -> {
                // The presenter is checked at click time because destroy can clear it while the
                // row is still shown.
                if (presenter == null) {
                    return;
                }
                presenter.openBuy(fund.jjdm);
            }));
        } else {
            tvAction.setOnClickListener(null);
        }
        AppLog.logTagged(TAG3, "renderItem cost:" + (System.currentTimeMillis() - deltaTime));
    }
}

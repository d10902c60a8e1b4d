/*
 * Renders a fund whose collection period has not begun, turning the action button into a
 * reservation control on top of what BaseHB draws. A tap passes three gates in order: an already
 * reserved fund (yy "1") is ignored, a failed login check stops, and then onBuyClick either asks
 * for confirmation or subscribes at once. A successful reservation sets yy to "1" on the entity,
 * and later renders and taps read that to show the reserved state.
 */
package com.evlavo.fund.newfund;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.R;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

class HBNotStart extends BaseHB {

    private static final String LOG_TAG = "HBNotStart";

    public HBNotStart(NewFundContract.NewFundPresenter<NewFund> presenter) {
        super(presenter);
    }

    @Override
    protected void renderActionArea(View parentView) {
        // The base layout is drawn first, then this row shows the action button and hides the end
        // stamp.
        super.renderActionArea(parentView);
        TextView tvAction = parentView.findViewById(R.id.tv_action);
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText("预约");
        parentView.findViewById(R.id.iv_end_stamp).setVisibility(View.GONE);
    }

    @Override
    protected void renderItem(View root, NewFund entity) {
        long nowTime = System.currentTimeMillis();
        super.renderItem(root, entity);
        AppLog.logTagged(LOG_TAG, "renderItem invoked");

        final TextView tvAction = root.findViewById(R.id.tv_action);
        // Only funds whose gm is "1" get a working button. Others lose any earlier listener, are
        // disabled and are drawn grey.
        if (entity.isCanBuy()) {
            tvAction.setOnClickListener(v -> {
                if (StringUtils.isEqual((Object) "1", (Object) entity.yy)) {
                    AppLog.logTagged(LOG_TAG, "fund was subscribed");
                    return;
                }

                // When presenter is null the login check is skipped and onBuyClick still runs;
                // subscribe then returns without sending a request.
                if (null != presenter && !presenter.checkLogin()) {
                    // user not login
                    return;
                }

                onBuyClick(entity, tvAction, v);
            });
            tvAction.setEnabled(true);
            if (StringUtils.isEqual((Object) "1", (Object) entity.yy)) {
                showSubscribedState(tvAction);
            } else {
                tvAction.setTextColor(ContextCompat.getColor(tvAction.getContext(), R.color.white));
            }
        } else {
            tvAction.setOnClickListener(null);
            tvAction.setEnabled(false);
            tvAction.setTextColor(ContextCompat.getColor(tvAction.getContext(), R.color.cl_bbbdcb));
        }

        final TextView tvEndTime = root.findViewById(R.id.tv_time_end);
        Drawable drawable = ContextCompat.getDrawable(tvEndTime.getContext(), R.drawable.gm_icon_new_time);
        if (null != drawable) {
            //noinspection ConstantConditions
            drawable.setBounds(0, 0, DensityUtils.dip2px(12.0F), DensityUtils.dip2px(12.0F));
            tvEndTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        tvEndTime.setCompoundDrawablePadding(DensityUtils.dip2px(9.0F));
        tvEndTime.setText(String.format("%s 开始募集", orDash(entity.mjkssj)));
        AppLog.logTagged(LOG_TAG, "renderItem cost:" + (System.currentTimeMillis() - nowTime));


        // The background is chosen by the same two tests as the text: reserved outline, gradient
        // for a reservable fund, and a flat light fill for one that cannot be bought.
        if (entity.isCanBuy()) {
            if (StringUtils.isEqual((Object) "1", (Object) entity.yy)) {
                showSubscribedState(tvAction);
            } else {
                tvAction.setBackground(new ShapeCreator()
                        .setColors(new int[] {
                                ColorParser.parseColor("#6d85ff"),
                                ColorParser.parseColor("#5a6efa"),
                        })
                        .setCornerRadius(5.0F)
                        .build());
            }
        } else {
            tvAction.setBackground(ShapeCreator.createRounded(ColorParser.parseColor("#f7f7f7"), 5.0F));
        }

    }

    private void onBuyClick(NewFund entity, TextView tvAction, View v) {

        // 计算基金开始时间和当前时间差
        final String start = entity.mjkssj;
        // Start is reformatted between the minute and the seconds pattern, so timeDiff gets two
        // strings in the same form as formatCurrent.
        String formatStart = DateUtils.reformat(start, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss");
        String formatCurrent = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

        // Whole days are counted by integer division. A difference of 90000 s gives 1 and shows
        // the dialog; 86399 s gives 0 and subscribes directly, as does any negative difference.
        long secondsDiff = DateUtils.timeDiff(formatStart, formatCurrent) / 1000;
        // 一天内不显示提示
        if (secondsDiff / 60 / 60 / 24 >= 1) {
            showSubscribeDialog(tvAction, v.getContext(), entity);
        } else {
            subscribe(tvAction, entity);
        }

        // The tracking event fires on every tap that reaches here, whichever branch ran and before
        // any result arrives.
        AnalyticsHelper.trackEventVarargs(v.getContext(), "84450");

    }

    void showSubscribeDialog(TextView tvAction, Context context, NewFund entity) {
        String msg = String.format("您要预约「%s」基金，预约成功后，系统将会在该基金开始募集的前1天通知您，以免您错过最佳申购时间。", entity.jjjc);
        DialogManager dm = new DialogManager();
        dm.setListener((dialog, which) -> {

            // 订阅基金
            if (which == 3) {
                // Reached only for a which value of 3; other values do nothing here.
                if (null != viewModel && null != presenter) {
                    subscribe(tvAction, entity);
                }
            }

        });
        DialogManager.Builder builder = new DialogManager.Builder("取消", "确认并接收通知", "预约确认", msg);
        dm.showDialog(context, builder, 1);
    }

    /**
     * Asks the presenter to reserve the fund and waits, through the view model's request, for its
     * Boolean answer; only true changes any state.
     */
    private void subscribe(TextView tvAction, NewFund entity) {

        //noinspection ConstantConditions
        if (null == viewModel || null == presenter) {
            return;
        }
        final String fundCode = entity.jjdm;
        viewModel.request(presenter.checkSubscribed(fundCode))
                .observe(subscribed -> {
                    // A false or null answer leaves the button and entity untouched, so the user
                    // can tap again.
                    if (null != subscribed && subscribed) {
                        showSubscribedState(tvAction);
                        AppLog.showToast("预约成功");
                        // Marking the entity makes the click guard and later renders treat it as
                        // reserved.
                        entity.yy = "1";
                    }
                });

    }

    /**
     * Reserved look: a label with a check mark, a 1 dp outline with corner radius 5, and accent
     * text colour.
     */
    private void showSubscribedState(TextView tvAction) {
        tvAction.setText("✓已预约");
        tvAction.setBackground(
                new ShapeCreator()
                        .setStrokeColor(ColorParser.parseColor("#a5b6f4"))
                        .setStrokeWidth(DensityUtils.dip2px(1.0F))
                        .setCornerRadius(5.0F)
                        .build());
        tvAction.setTextColor(ContextCompat.getColor(tvAction.getContext(), R.color.cl_5a6efa));
    }
}

/*
 * Updates the fund's share and the page-wide percentTotal on each user drag. The list is refreshed
 * and the page's listener is told only when the slider is released.
 */
package com.evlavo.fund.group;

import android.widget.SeekBar;

import com.evlavo.entity.FundInfo;

/**
 * A chosen fund's share slider: its share moves with the slider, in whole percents, and never takes the
 * chosen funds' total past 100%.
 */
public class FoundFundSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final AdpFoundFund.MViewHolder holder;

    public FoundFundSeekBarListener(AdpFoundFund.MViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        FundInfo fund = holder.item;
        // Programmatic changes, including the setProgress below, are ignored, so the clamp does
        // not re-enter.
        if (fund == null || !fromUser) {
            return;
        }
        int others = FragFoundGroup.percentTotal - fund.getPercent();
        // Caps the share at what the other funds leave. For example, with a cap of 100 and the
        // others at 70, a drag to 45 snaps back to 30.
        int percent = Math.min(progress, AdpFoundFund.MAX_PROGRESS - others);
        if (percent != progress) {
            seekBar.setProgress(percent);
        }
        fund.setPercent(percent);
        FragFoundGroup.percentTotal = others + percent;
        holder.mTvPercent.setText(percent + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        FoundFundItemClickListener.changed(holder);
    }
}

/*
 * Extends the platform SeekBar with a fixed number of ticks. The bar listens to its own changes
 * and reports each progress change through an OnSeekChangeListener, passing the nearest tick index
 * in a shared SeekParams; on release it moves the progress onto that tick. onDraw paints optional
 * per-section colour bands under the normal drawing, and the Indicator's text above the thumb in
 * top padding the constructor reserves for it. The bands appear only after customSectionTrackColor
 * receives colours from a collector.
 */
package com.evlavo.fund.simu.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import com.evlavo.fund.simu.R;

/**
 * A seek bar with ticks (app:isb_ticks_count, 2 or more): the thumb settles on the nearest tick
 * when let go, the track can be coloured per section ({@link #customSectionTrackColor}) and a text
 * ({@link #getIndicator()}) is shown above the thumb.
 */
public class IndicatorSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    private int tickCount;
    private int[] sectionColors;
    private OnSeekChangeListener listener;
    private final Indicator indicator = new Indicator(this);
    private final SeekParams params = new SeekParams(this);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float trackHeight;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        // At least two ticks, so tickCount - 1, the number of sections and a divisor below, is
        // never zero.
        tickCount = Math.max(2, a.getInt(R.styleable.IndicatorSeekBar_isb_ticks_count, 2));
        a.recycle();
        float density = getResources().getDisplayMetrics().density;
        trackHeight = 4 * density;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        int textSpace = (int) (textPaint.getFontSpacing() + 4 * density);
        // If the top padding is smaller than one text line plus 4dp, it is raised to that, leaving
        // room for the indicator text drawn above the track.
        if (getPaddingTop() < textSpace) {
            setPadding(getPaddingLeft(), textSpace, getPaddingRight(), getPaddingBottom());
        }
        // The bar is its own platform listener; callers register through setOnSeekChangeListener
        // instead.
        super.setOnSeekBarChangeListener(this);
    }

    public int getTickCount() {
        return tickCount;
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** Asks the collector for one colour per section; when it answers true the track shows them. */
    public void customSectionTrackColor(ColorCollector collector) {
        int[] colors = new int[tickCount - 1];
        if (collector.collectSectionTrackColor(colors)) {
            sectionColors = colors;
            // The transparent progress drawable keeps the default track from covering the section
            // bands, which onDraw paints before super.onDraw.
            setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));
            invalidate();
        }
    }

    private int positionOf(int progress) {
        int max = getMax();
        // Gives the nearest tick index: with max 100 and 5 ticks, progress 60 gives round(2.4) = 2
        // and progress 63 gives round(2.52) = 3.
        return max <= 0 ? 0 : Math.round(progress * (tickCount - 1) / (float) max);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener != null) {
            // The same SeekParams object is refilled on every change.
            params.progress = progress;
            params.thumbPosition = positionOf(progress);
            params.fromUser = fromUser;
            listener.onSeeking(params);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the nearest tick back to progress: tick 3 of 5 with max 100 gives round(3 * 100
        // / 4) = 75. setProgress then reports the change through onProgressChanged with fromUser
        // false.
        int snapped = Math.round(positionOf(getProgress()) * getMax() / (float) (tickCount - 1));
        if (snapped != getProgress()) {
            setProgress(snapped);
        }
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (sectionColors != null && width > 0) {
            // Each section spans an equal share of the padded width, from one tick to the next.
            float section = width / (float) (tickCount - 1);
            for (int i = 0; i < sectionColors.length; i++) {
                trackPaint.setColor(sectionColors[i]);
                canvas.drawRect(left + i * section, centerY - trackHeight / 2,
                        left + (i + 1) * section, centerY + trackHeight / 2, trackPaint);
            }
        }
        super.onDraw(canvas);
        CharSequence text = indicator.getContentText();
        if (text != null && width > 0 && getMax() > 0) {
            // The text follows the progress share of the padded width; for example, progress 75 of
            // 100 on 400 px sits 300 px from the left padding.
            float x = left + width * getProgress() / (float) getMax();
            // The baseline is placed so the text's lowest point ends 2 px above the top padding
            // edge, inside the space reserved in the constructor.
            canvas.drawText(text.toString(), x, getPaddingTop() - textPaint.descent() - 2, textPaint);
        }
    }
}

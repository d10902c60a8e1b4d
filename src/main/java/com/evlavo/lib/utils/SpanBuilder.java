/*
 * Wraps one SpannableString, made from the given text or an empty one for null, and adds spans to
 * it over [start, end) ranges. Each setter returns this so calls chain. build, getSpannable and
 * the other getters hand out that same object rather than a copy, so setters called later still
 * change text already handed out. The image setters return the text itself, which ends the chain.
 * The static build joins parts into a new SpannableStringBuilder, and sizeSpan and
 * withClickableSuffix build on it; the other method names forward their arguments unchanged.
 */
package com.evlavo.lib.utils;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Builds styled text: colour, size, weight, under- or strike-through lines and images over ranges
 * [start, end) of one text, and texts made of coloured, sized parts.
 */
public class SpanBuilder {

    /**
     * Holds the text and its spans. Its characters never change after construction; only spans are
     * added.
     */
    private final SpannableString mSp;

    public SpanBuilder(CharSequence text) {
        mSp = new SpannableString(text == null ? "" : text);
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing over text inserted at either edge. A
     * range outside 0..length, or one with end before start, makes setSpan throw
     * IndexOutOfBoundsException.
     */
    private SpanBuilder put(Object span, int start, int end) {
        mSp.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Any span over the range. */
    public SpanBuilder setSpan(Object span, int start, int end) {
        return put(span, start, end);
    }

    /** Colours the range, in bold if asked. */
    public SpanBuilder setColor(int start, int end, int color, boolean bold) {
        put(new ForegroundColorSpan(color), start, end);
        // Bold is a separate StyleSpan added through setBold; with bold false only the colour span
        // is added.
        return bold ? setBold(start, end, true) : this;
    }

    /**
     * From here to span(int, int, int, boolean), every method forwards to setColor with the same
     * arguments.
     */
    public SpanBuilder color(int start, int end, int color, boolean bold) {
        return setColor(start, end, color, bold);
    }

    public SpanBuilder setColorSpan(int start, int end, int color, boolean bold) {
        return setColor(start, end, color, bold);
    }

    public SpanBuilder setForegroundColor(int start, int end, int color, boolean bold) {
        return setColor(start, end, color, bold);
    }

    public SpanBuilder foregroundColor(int start, int end, int color, boolean bold) {
        return setColor(start, end, color, bold);
    }

    public SpanBuilder setTextColor(int start, int end, int color, boolean bold) {
        return setColor(start, end, color, bold);
    }

    public SpanBuilder applyColor(int start, int end, int color, boolean bold) {
        return setColor(start, end, color, bold);
    }

    public SpanBuilder addColorSpan(int start, int end, int color, boolean bold) {
        return setColor(start, end, color, bold);
    }

    public SpanBuilder colorRange(int start, int end, int color, boolean bold) {
        return setColor(start, end, color, bold);
    }

    public SpanBuilder span(int start, int end, int color, boolean bold) {
        return setColor(start, end, color, bold);
    }

    /** The range's text size: in dp when dip, else in pixels. */
    public SpanBuilder setTextSize(int start, int end, int size, boolean dip) {
        // With dip true, AbsoluteSizeSpan scales the size by screen density, so 16 stays 16 dp on
        // every screen; with dip false it is 16 raw pixels.
        return put(new AbsoluteSizeSpan(size, dip), start, end);
    }

    public SpanBuilder size(int start, int end, int size, boolean dip) {
        return setTextSize(start, end, size, dip);
    }

    public SpanBuilder setSize(int start, int end, int size, boolean dip) {
        return setTextSize(start, end, size, dip);
    }

    /**
     * Shares its name with setSpan(Object, int, int), but an int and a boolean after the range
     * make it set a text size.
     */
    public SpanBuilder setSpan(int start, int end, int size, boolean dip) {
        return setTextSize(start, end, size, dip);
    }

    public SpanBuilder setBold(int start, int end, boolean bold) {
        // With bold false nothing is added, so this cannot undo a bold span set earlier.
        return bold ? put(new StyleSpan(Typeface.BOLD), start, end) : this;
    }

    public SpanBuilder setStyle(int start, int end, int typefaceStyle) {
        // typefaceStyle is a Typeface style constant, such as Typeface.ITALIC or
        // Typeface.BOLD_ITALIC.
        return put(new StyleSpan(typefaceStyle), start, end);
    }

    /** A line through the range: under it when underline, else through it (a struck-out old price). */
    public SpanBuilder setStyle(int start, int end, boolean underline) {
        return put(underline ? new UnderlineSpan() : new StrikethroughSpan(), start, end);
    }

    public SpanBuilder underline(int start, int end, boolean underline) {
        return setStyle(start, end, underline);
    }

    public SpanBuilder span(int start, int end, boolean underline) {
        return setStyle(start, end, underline);
    }

    /**
     * A boolean after the range makes setSpan add an underline or a strike-through line, not a
     * size.
     */
    public SpanBuilder setSpan(int start, int end, boolean underline) {
        return setStyle(start, end, underline);
    }

    public SpanBuilder addSpan(int start, int end, boolean underline) {
        return setStyle(start, end, underline);
    }

    public SpanBuilder applyStyle(int start, int end, boolean underline) {
        return setStyle(start, end, underline);
    }

    public SpanBuilder styleRange(int start, int end, boolean underline) {
        return setStyle(start, end, underline);
    }

    /** The text with the range drawn as the image (bounds set, or else its own size). */
    public SpannableString setImageSpan(int start, int end, Drawable drawable) {
        // ImageSpan draws the drawable within its bounds, and empty bounds would draw nothing. The
        // intrinsic size fills them in, and bounds the caller already set are kept.
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        put(new ImageSpan(drawable), start, end);
        // Returns the text rather than the builder, so no further span calls chain after an image.
        return mSp;
    }

    public SpannableString insertImage(int start, int end, Drawable drawable) {
        return setImageSpan(start, end, drawable);
    }

    public SpannableString replaceWithImage(int start, int end, Drawable drawable) {
        return setImageSpan(start, end, drawable);
    }

    public SpannableString setImage(int start, int end, Drawable drawable) {
        return setImageSpan(start, end, drawable);
    }

    public SpannableString image(int start, int end, Drawable drawable) {
        return setImageSpan(start, end, drawable);
    }

    public SpannableString setDrawable(int start, int end, Drawable drawable) {
        return setImageSpan(start, end, drawable);
    }

    public SpannableString appendDrawable(int start, int end, Drawable drawable) {
        return setImageSpan(start, end, drawable);
    }

    public SpannableString build() {
        return mSp;
    }

    public SpannableString getSpannable() {
        return mSp;
    }

    public SpannableString toSpannableString() {
        return mSp;
    }

    public CharSequence toCharSequence() {
        return mSp;
    }

    public SpannableString getmSp() {
        return mSp;
    }

    public void applyTo(TextView tv) {
        // A null view is ignored.
        if (tv != null) tv.setText(mSp);
    }

    public void apply(TextView tv) {
        applyTo(tv);
    }

    public void into(TextView tv) {
        applyTo(tv);
    }

    // ---- texts of parts

    /**
     * Joins parts given as a text followed by its colour and, optionally, its size in dp:
     * build("自选", blue, 16, "要闻", red, 16).
     */
    public static CharSequence build(Object... parts) {
        // The parts are read left to right, and each text consumes up to two Integers that follow
        // it.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int i = 0;
        while (i < parts.length) {
            Object p = parts[i++];
            // A part that is neither text nor null is skipped. A third Integer after a text, for
            // example, is passed over rather than taken as a colour.
            if (!(p instanceof CharSequence) && p != null) continue;
            // A null part adds no characters, but a colour or size after it is still consumed.
            String text = p == null ? "" : p.toString();
            int start = sb.length();
            sb.append(text);
            // The first Integer after a text is its colour and the second its size in dp. For
            // example, build("自选", blue, 16, "要闻", red) gives [0, 2) blue at 16 dp and [2, 4) red
            // at the default size.
            if (i < parts.length && parts[i] instanceof Integer) {
                sb.setSpan(new ForegroundColorSpan((Integer) parts[i++]), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (i < parts.length && parts[i] instanceof Integer) {
                sb.setSpan(new AbsoluteSizeSpan((Integer) parts[i++], true), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Returned as a CharSequence, but it is a SpannableStringBuilder, which
        // withClickableSuffix casts back to add its span.
        return sb;
    }

    public static CharSequence buildSpan(Object... parts) {
        return build(parts);
    }

    public static CharSequence buildColorText(Object... parts) {
        return build(parts);
    }

    public static CharSequence buildColored(Object... parts) {
        return build(parts);
    }

    public static CharSequence concat(Object... parts) {
        return build(parts);
    }

    public static CharSequence twoPartText(Object... parts) {
        return build(parts);
    }

    /** The text with [start, end) in size dp. */
    public static CharSequence sizeSpan(CharSequence text, int start, int end, int size) {
        // Makes a new builder each call; dip true makes size a dp value.
        return new SpanBuilder(text).setTextSize(start, end, size, true).build();
    }

    public static CharSequence buildSizeSpan(CharSequence text, int start, int end, int size) {
        return sizeSpan(text, start, end, size);
    }

    /** A text and a suffix that runs the action when tapped; the text view must take link clicks. */
    public static CharSequence withClickableSuffix(CharSequence text, int color, int size, CharSequence suffix,
                                                   int suffixColor, int suffixSize, final Runnable onClick) {
        // Passing both sizes keeps the Integers in position: text, then its colour, then its size,
        // and the same again for the suffix.
        SpannableStringBuilder sb = (SpannableStringBuilder) build(text, color, size, suffix, suffixColor, suffixSize);
        // The clickable range is the last suffix.length() characters, which is exactly the suffix
        // because build appended it last. For example, a text of 2 characters and a suffix of 4
        // give [2, 6).
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // onClick is run without a null check, so the caller must pass an action.
                onClick.run();
            }

            // ClickableSpan's default drawing would apply the link colour and an underline.
            // Leaving this empty keeps the colour that build gave the suffix.
            @Override
            public void updateDrawState(TextPaint ds) {
                // keeps the suffix colour, no underline
            }
        }, sb.length() - suffix.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /** Text size in sp and, when bold is set, a bold face over [start, end). */
    public SpanBuilder setStyle(int start, int end, int textSizeSp, boolean bold) {
        // The span object selects setSpan(Object, int, int), which goes to put. dip true makes
        // textSizeSp a density-scaled dp value.
        setSpan(new android.text.style.AbsoluteSizeSpan(textSizeSp, true), start, end);
        if (bold) {
            setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, end);
        }
        return this;
    }
}

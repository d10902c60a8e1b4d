/*
 * Fills a container's tag row from a "~~"-separated string, one inflated item per non-empty
 * segment, and folds the list to four estimated lines unless full mode is requested. Line counts
 * are estimated by measuring each segment's text width against the screen width minus 75dp and
 * rounding the running total up. In folded mode the item that reaches the limit is clipped to the
 * lines left and, unless it is the last segment and fits, ellipsized with a visible "展开" control
 * that redraws everything in full mode. In full mode the last item gets an appended "收起" link with
 * an up arrow that redraws in folded mode. Each call clears the row first, so the two modes can
 * alternate on the same views, and any exception is printed and swallowed.
 */
package com.evlavo.fund.simu.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.component.ClickSpan;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.Arrays;
import java.util.List;

public class ExpandTextHelper {
    public static void showTags(final Context context, final View container, final String text, boolean fullMode) {
        try {
            // Null or empty text hides the whole container instead.
            if (!TextUtils.isEmpty(text)) {
                ViewUtils.setVisibility(container, View.VISIBLE);
                LinearLayout tagContainer = (LinearLayout) container.findViewById(R.id.ll_hmdp);
                // Text made only of separators, such as "~~", splits into an empty array, so the
                // method returns here before the old items are removed.
                List<String> tagList = Arrays.asList(text.split("~~"));
                if (tagList.isEmpty()) return;
                tagContainer.removeAllViews();
                int maxLine = 4;//折叠时最多显示行数
                int textViewCount = tagList.size();
                // Pixel width treated as the length of one text line in every estimate below.
                int screenWidth = SysUtils.getWidth(context) - DensityUtils.dip2px(75f);
                float totalLineCount = 0f;
                float preLineCount = 0f;
                for (int i = 0; i < textViewCount; i++) {
                    // Empty segments from adjacent separators add no item and no lines.
                    if (tagList.get(i) == null || StringUtils.isEmpty(tagList.get(i))) continue;
                    View item = LayoutInflater.from(context).inflate(R.layout.item_sm_hmdp, null);
                    TextView tvHmdp = (TextView) item.findViewById(R.id.tv_hmdp);
                    TextView tvOpen = (TextView) item.findViewById(R.id.tv_expand);
                    View vOpen = item.findViewById(R.id.lay_expand);
                    tvOpen.setText(" 展开");
                    tvOpen.setCompoundDrawablesWithIntrinsicBounds(null, null
                            , ContextCompat.getDrawable(context, R.drawable.sm_arrow_down), null);
                    SpanBuilder spanBuilder = new SpanBuilder(tvOpen.getText());
                    spanBuilder.setTextColor(0, tvOpen.length() - 2
                            , ContextCompat.getColor(context, R.color.cl_666666), false);
                    spanBuilder.applyTo(tvOpen);
                    // Tapping the expand control redraws the same text in full mode and records an
                    // analytics event.
                    tvOpen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ExpandTextHelper.showTags(context, container, text, true);
                            AnalyticsHelper.trackEventVarargs(context, "73610");//展开点击统计
                        }
                    });
                    tvHmdp.setText(tagList.get(i));
                    tagContainer.addView(item);
                    // Fraction of a line this segment's text takes, for example 1500px of text
                    // over a 1000px line is 1.5.
                    float current = tvHmdp.getPaint().measureText(tagList.get(i)) / (float) screenWidth;//行数，不完整
                    // Rounding up after each segment means every segment is counted as starting on
                    // a new line.
                    totalLineCount = (float) Math.ceil(totalLineCount + current);//行数，完整
                    if (!fullMode) {
                        if (totalLineCount >= maxLine) {//折叠
                            // Example with a 1000px line: segments of 300, 1500 and 2500px give
                            // totals 1, 3 and 6; the third crosses 4, preLineCount is 3, so
                            // fixLine is 1, and 2500 > 1000 means it is ellipsized with the expand
                            // control shown.
                            int fixLine = (int) (maxLine - Math.ceil(preLineCount));//剩余可显示行数
                            // Fixing the item's height to the remaining lines makes the folded
                            // list end exactly at the fourth estimated line.
                            tvHmdp.setLines(fixLine);//补长度,这里是改了最后一行的高度
                            // The final segment that still fits in the remaining lines hides
                            // nothing, so no expand control is shown.
                            if (i == tagList.size() - 1 &&
                                    tvHmdp.getPaint().measureText(tagList.get(i)) <= screenWidth * fixLine) {
                                ViewUtils.setVisibility(vOpen, View.GONE);
                            } else {
                                tvHmdp.setEllipsize(TextUtils.TruncateAt.END);
                                ViewUtils.setVisibility(vOpen, View.VISIBLE);
                            }
                            // Segments after the clipped one are never inflated.
                            return;
                        } else {
                            // Keeps the rounded total before the current item, which is what
                            // fixLine subtracts from maxLine.
                            preLineCount = totalLineCount;
                        }
                    } else {
                        // The collapse link is added only when the estimated total has reached
                        // maxLine, and only on the final item so it sits at the very end.
                        if (totalLineCount >= maxLine && i == tagList.size() - 1) {
                            tvHmdp.append("  收起 @");//@ 为箭头图标占位
                            ViewUtils.setVisibility(vOpen, View.GONE);
                            ClickSpan clickSpan = new ClickSpan().setClickListener(new ClickSpan.ClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ExpandTextHelper.showTags(context, container, text, false);
                                }
                            });
                            spanBuilder = new SpanBuilder(tvHmdp.getText());
                            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sm_arrow_up);
                            if (drawable != null) {// 用arrow_up替换末尾的@
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                // Bounds are set first because an image span draws its drawable at
                                // those bounds; the span covers just the final "@".
                                spanBuilder.setImage(tvHmdp.length() - 1, tvHmdp.length(), drawable);
                            }
                            clickSpan.setTextColor(ContextCompat.getColor(context, R.color.cl_d9b576));
                            //点击范围为末尾的“收起 @”
                            spanBuilder.getSpannable().setSpan(clickSpan, tvHmdp.length() - 4, tvHmdp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanBuilder.applyTo(tvHmdp);
                            // LinkMovementMethod routes taps on the text to the ClickSpan; without
                            // it the "收起" link would not respond.
                            tvHmdp.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }
                }
            } else {
                ViewUtils.setVisibility(container, View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

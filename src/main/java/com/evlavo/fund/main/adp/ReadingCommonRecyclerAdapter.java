/*
 * Fills recycler rows with reading items: name, recommend reason, picture, a coloured source line
 * and an optional like count. Tapping the source line or the whole row opens a link through
 * PushHelper, then runs the optional clickAction.
 */
package com.evlavo.fund.main.adp;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.annotation.aop.ExecuteExceptionWith;
import com.evlavo.annotation.aop.ReturnValSet;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.main.model.HomeReading;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.SysUtils;

import io.reactivex.functions.Action;

import java.util.List;

public class ReadingCommonRecyclerAdapter extends CommonAdapter<HomeReading.ReadingSubData> {

    /**
     * Null when the three-argument constructor is used; both click handlers check for this before
     * running it.
     */
    Action clickAction;


    public ReadingCommonRecyclerAdapter(Context context, int i, List<HomeReading.ReadingSubData> list, Action clickAction) {
        super(context, i, list);
        this.clickAction=clickAction;
    }

    public ReadingCommonRecyclerAdapter(Context context, int i, List<HomeReading.ReadingSubData> list) {
        super(context, i, list);
    }

    /**
     * After the fields are bound, the name's pixel width is measured against the screen width less
     * 140 dp to set the reason's line count. For example, on a 1080 px screen where 140 dp is 420
     * px, a name narrower than 660 px lets the reason use two lines, and a wider one limits it to
     * one.
     */
    @ExecuteExceptionWith(
        thoughtArgs = {0, 1, 2},
        retrunValue = ReturnValSet.VOID_STR,
        interval = 60 * 1000L)
    @Override
    protected void convert(ViewHolder holder, HomeReading.ReadingSubData item, int position) {
        // Empty name and reason show "--" so that no blank text appears.
        holder.setText(R.id.tv_2, TextUtils.isEmpty(item.name) ? "--" : item.name);
        holder.setText(R.id.tv_3, TextUtils.isEmpty(item.recommendReason) ? "--" : item.recommendReason);
        ImageLoader.loadImage(item.picUrl, (ImageView) holder.getView(R.id.iv_2));
        // The source view is hidden when recommendName1 is empty, but its text is still set.
        holder.setVisible(R.id.tv_4, !TextUtils.isEmpty(item.recommendName1));
        ((TextView) holder.getView(R.id.tv_4)).setText(
                SpanBuilder.buildColorText("来源 | ", ContextCompat.getColor(mContext, R.color.cl_4b4e61),
                        13, item.recommendName1, ContextCompat.getColor(mContext, R.color.cl_5a6efa),
                        13));
        holder.setVisible(R.id.tv_5, item.isShowUpCount());
        // An empty upCount is shown as "0".
        holder.setText(R.id.tv_5, "赞:  " + (TextUtils.isEmpty(item.upCount) ? "0" : item.upCount));
        holder.getView(R.id.tv_4).setOnClickListener(view -> {
            // The source tap opens recommendName2, while the row tap below opens urlLink.
            PushHelper.show(mContext, item.recommendName2);
            if(null!=clickAction){
                try {
                    clickAction.run();
                }catch (Exception exception){
                    // Exceptions from the action are printed here so they do not leave the click
                    // handler.
                    exception.printStackTrace();
                }
            }
        });
        holder.getView(R.id.constraint1).setOnClickListener(view -> {
            PushHelper.show(mContext, item.urlLink);
            if(null!=clickAction){
                try {
                    clickAction.run();
                }catch (Exception exception){
                    exception.printStackTrace();
                }
            }
        });
        // 判断有无文字的宽度
        if (((TextView) holder.getView(R.id.tv_2)).getPaint().measureText(TextUtils.isEmpty(item.name) ? "--" : item.name) < (SysUtils.getWidth(mContext) - DensityUtils.dp2px(140F))) {
            ((TextView) holder.getView(R.id.tv_3)).setMaxLines(2);
        } else {
            ((TextView) holder.getView(R.id.tv_3)).setMaxLines(1);
        }
    }

}

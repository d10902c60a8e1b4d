/*
 * Shows the team's view of a group as plain text and hides the whole block when there is nothing
 * to show.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxModel;
import com.evlavo.lib.utils.StringUtils;

/**
 * The yx group detail's view block: the team's current view of the group (yjgd); hidden when there is
 * none.
 */
public class NjbyxIncludeFourView extends LinearLayout {

    private TextView contentText;

    public NjbyxIncludeFourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.lay_njbyx_four, this, true);
        contentText = view.findViewById(R.id.tv_content);
    }

    /**
     * zhdm is not read here. When the model is null or its content is empty, the block goes GONE
     * and the old text stays, unseen; otherwise it turns VISIBLE with the new content.
     */
    public void setData(CompnjbqgxModel.YjgdModel yjgd, String zhdm) {
        boolean empty = yjgd == null || StringUtils.isEmpty(yjgd.content);
        setVisibility(empty ? GONE : VISIBLE);
        if (!empty) {
            contentText.setText(yjgd.content);
        }
    }
}

/*
 * Reuses TagListAdapter's tag views, but restyles each TextView with purple text, a translucent
 * background colour and zero padding; any other view type is returned unchanged.
 */
package com.evlavo.fund.archive.modules;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.group.recommend.tag.TagListAdapter;
import com.evlavo.lib.utils.ColorParser;

import java.util.List;

/**
 * 重写推荐标签的Adapter
 *
 */

public class RecommendTagAdapter extends TagListAdapter {

    public RecommendTagAdapter(List<String> list) {
        super(list);
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        View view = super.getView(parent, position);
        if(view instanceof TextView){
            TextView textView = (TextView) view;
            textView.setTextColor(ColorParser.parseColor("#828cd7"));
            // The leading "19" is the alpha byte of an ARGB colour, so the background is mostly
            // transparent.
            textView.setBackgroundColor(ColorParser.parseColor("#195a6efa"));
            view.setPadding(0,0,0,0);
        }
        return view;
    }
}

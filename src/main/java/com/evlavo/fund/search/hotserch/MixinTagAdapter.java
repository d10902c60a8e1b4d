/*
 * Builds one view per hot-search tag. For each position it inflates a fresh item layout, fills in
 * the name and the optional icon, and applies a background colour from recomValue1 and a text
 * colour from recomName1 after normalizing them. It also wires a click that logs an analytics
 * event and opens the tag's productAddr through PushHelper. A colour string that fails
 * normalization or parsing leaves the layout's default in place.
 */
package com.evlavo.fund.search.hotserch;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.DensityUtils;

import java.util.List;

public class MixinTagAdapter extends BaseListAdapter<MixinTag> {
    /**
     * Both view fields are overwritten on every getView call, so they only refer to the item built
     * most recently.
     */
    private TextView nameView;
    private ImageView iconView;

    public MixinTagAdapter(List<MixinTag> tagList) {
        super(tagList);
    }

    @Override
    public View getView(final ViewGroup parent, final int position) {

        // A new item view is inflated for every call; nothing is recycled between positions.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gm_item_mixin_tag, null);

        nameView = (TextView) convertView.findViewById(R.id.tv_tag);
        iconView = (ImageView) convertView.findViewById(R.id.iv_tag);


        // position must lie in 0..getCount()-1; items.get throws outside that range.
        final MixinTag tag = items.get(position);
        nameView.setText(tag.name);
        if (tag.hasIconLeft()){
            iconView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(tag.productManagerImageUrl, iconView);
        }else{
            iconView.setVisibility(View.GONE);
        }

        // recomValue1 drives the background, for example "FF0000" becomes "#FF0000" and is drawn
        // as a rounded shape with a 20dp corner radius.
        String tagColor = normalizeColor(tag.recomValue1);
        if (!StringUtils.isEmpty(tagColor)){
            try {
                convertView.setBackground(
                        ShapeCreator.createRounded(Color.parseColor(tagColor), DensityUtils.dp2px(20.0F)));
            } catch (IllegalArgumentException ignored) {
                // Malformed value: keep the layout's default background.
            }
        }
        // recomName1 drives the text colour and goes through the same normalization, for example
        // "80FF0000" becomes "#80FF0000".
        String titleColor = normalizeColor(tag.recomName1);
        if (!StringUtils.isEmpty(titleColor)){
            try {
                nameView.setTextColor(Color.parseColor(titleColor));
            } catch (IllegalArgumentException ignored) {
                // Malformed value: keep the layout's default text colour.
            }
        }


        // The lambda captures this position's tag, so each item opens its own address.
        convertView.setOnClickListener(v -> {
            AnalyticsHelper.trackEvent("78110");
            PushHelper.show(parent.getContext(), tag.productAddr, "", true);
        });
        return convertView;
    }

    /**
     * Normalize a color string used by search result tags.
     *
     * <p>Adds a leading '#' to 6 or 8 digit values; returns null for values
     * of any other form.</p>
     */
    private static String normalizeColor(String color) {
        // Null or empty input comes back unchanged; callers then skip it through their own isEmpty
        // check.
        if (StringUtils.isEmpty(color)) {
            return color;
        }
        if (color.startsWith("#") && (color.length() == 7 || color.length() == 9)) {
            return color;
        }
        // Only a bare 6 or 8 character value gets a '#' prefix. "#12345" (length 6 with '#'),
        // "#FFF" and "12345" all fall through to null.
        if ((color.length() == 6 || color.length() == 8) && !color.startsWith("#")) {
            return "#" + color;
        }
        return null;
    }

}

/*
 * Shows one related product card with a name, a summary and up to three tags. The data is read
 * from a SimuSoundRelativeProd parcelable stored under IT_ENTITY in the bundle given to initData.
 * The click listener set in stepAllViews reads productUrl only when tapped, so it passes whatever
 * url initData stored last to PushHelper.show with the activity.
 */
package com.evlavo.fund.simu.sound;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuSoundRelativeProd;
import com.evlavo.fund.simu.widget.PressedDrawable;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

public class FragSoundRelativeItem extends AbsHbFrag {


    @BindView(R.id.lay_sound_relative_item)
    View mLayRelative;
    @BindView(R.id.tv_fund_name)
    TextView tvFundName;
    @BindView(R.id.tv_fund_tag1)
    TextView tvFundTag1;
    @BindView(R.id.tv_fund_tag2)
    TextView tvFundTag2;
    @BindView(R.id.tv_fund_tag3)
    TextView tvFundTag3;
    @BindView(R.id.tv_fund_summary)
    TextView tvFundSummary;

    /**
     * Null until initData finds an entity.
     */
    private String productUrl = null;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_sound_details_relative_layout;
    }

    @Override
    protected void stepAllViews(View view, Bundle savedInstanceState) {
        // The whole card gets a pressed-state background and acts as one tap target.
        ViewUtils.setBackgroundCompat(mLayRelative,new PressedDrawable(false));
        mLayRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PushHelper.show(getActivity(),productUrl,"",true);
            }
        });
    }

    @Override
    protected void initData(Bundle data) {
        // A null bundle or a missing entity leaves every view as the layout defines it.
        if (data != null) {
            SimuSoundRelativeProd relativeProd = data.getParcelable("IT_ENTITY");
            if(relativeProd != null) {
                String[] arr = null;
                if(!StringUtils.isEmpty(relativeProd.getTags())){
                    // Tags arrive as one string joined by &; for example "A&B" fills tag 1 with A
                    // and tag 2 with B, leaves tag 3 as laid out, and any tag after the third is
                    // ignored. Each value uses "--" as its default.
                    arr = relativeProd.getTags().split("&");
                    ViewUtils.setVisibilityIfChanged(tvFundTag1, View.VISIBLE);
                    tvFundTag1.setText(FormatUtils.valueOrDefault(arr[0], 0, "--"));
                    if(arr.length >= 2){
                        ViewUtils.setVisibilityIfChanged(tvFundTag2, View.VISIBLE);
                        tvFundTag2.setText(FormatUtils.valueOrDefault(arr[1], 0, "--"));
                    }
                    if(arr.length >= 3){
                        ViewUtils.setVisibilityIfChanged(tvFundTag3, View.VISIBLE);
                        tvFundTag3.setText(FormatUtils.valueOrDefault(arr[2], 0, "--"));
                    }
                }else {
                    // INVISIBLE rather than GONE keeps tag 1's space; tags 2 and 3 are not changed
                    // on this path.
                    ViewUtils.setVisibilityIfChanged(tvFundTag1, View.INVISIBLE);
                }

                productUrl = relativeProd.getProductUrl();
                // Name and summary are set with the same "--" default as the tags.
                tvFundName.setText(FormatUtils.valueOrDefault(relativeProd.getProdName(),0,"--"));
                tvFundSummary.setText(FormatUtils.valueOrDefault(relativeProd.getProdMemo(),0,"--"));
            }
        }
    }

}

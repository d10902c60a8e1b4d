/*
 * Fills rows of a single, unpaged private fund top ranking list from SmTopRank entries. Unlike the
 * other rank adapters, it keeps no page or highlight state. The rank comes from the holder
 * position alone. The colour of the return and the titles around the values both come from fields
 * on each item.
 */
package com.evlavo.fund.simu.rank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmTopRank;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * <Pre>
 * 私募排行列表适配器
 *
 * </Pre>
 */
public class TopRankAdapter extends AdapterProvider<SmTopRank> {

    /**
     * Used only to load the rank badge drawables.
     */
    private Context context;

    public TopRankAdapter(Context context, List<SmTopRank> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected View onCreateItemView(int itemType, ViewGroup parent) {
        return inflater.inflate(R.layout.list_item_sm_top_rank, null);
    }

    @Override
    protected BaseViewHolder<SmTopRank> onCreateHolder() {
        return new TopRankHolder();
    }

    public class TopRankHolder extends BaseViewHolder<SmTopRank> {
        private TextView nameView;
        private TextView qualifiedView;
        private TextView mgrNameView;
        private TextView navValueView;
        private TextView dateView;
        private TextView returnView;
        private TextView rankTagView;
        private TextView returnDescView;

        @Override
        protected void bindViews(View view, int itemType) {
            rankTagView = view.findViewById(R.id.tv_tag);
            nameView = view.findViewById(R.id.tv_name);
            qualifiedView = view.findViewById(R.id.tv_mark2);
            mgrNameView = view.findViewById(R.id.tv_mgr_name);
            navValueView = view.findViewById(R.id.tv_jjjz);
            returnView = view.findViewById(R.id.tv_zf);
            dateView = view.findViewById(R.id.tv_date);
            returnDescView = view.findViewById(R.id.tv_zf_desc);
        }

        @Override
        protected void bindData(SmTopRank mData, boolean isSelected) {
            // A null item leaves the row's views unchanged.
            if (null == mData) {
                return;
            }

            // With no page offset, positions 0 to 2 are ranks 1 to 3 and get the sm_icon_list2
            // badge; position 3 shows 4 on the grey tag.
            if (position <= 2) {
                ViewUtils.setBackgroundCompat(rankTagView, ResourcesCompat.getDrawable(context.getResources(), R.drawable.sm_icon_list2, null));
            } else {
                ViewUtils.setBackgroundCompat(rankTagView, ResourcesCompat.getDrawable(context.getResources(), R.drawable.fd_bg_gray_bg_tag_fillet, null));
            }
            rankTagView.setText((position + 1) + "");
            nameView.setText(FormatUtils.formatOrDefault(mData.getJjjc(), 0, "--"));
            mgrNameView.setText(FormatUtils.formatOrDefault(mData.getRyxm(), 0, "--"));
            // Visible only when getIsqj is exactly "1".
            ViewUtils.setVisibilityIfChanged(qualifiedView, StringUtils.isEqual("1", mData.getIsqj()) ? View.VISIBLE : View.GONE);
            navValueView.setText(FormatUtils.formatOrDefault(mData.getJzzd(), 0, "--"));
            // Title and date come straight from the item, so a title T and date D show as T(D).
            dateView.setText(String.format("%1$s(%2$s)", mData.getJzzdTitle(), mData.getJzrq()));
            // formatRate is given no view here, so only its returned text is used; the colour is
            // set below from getSyzdColor instead.
            returnView.setText(FormatUtils.formatRate(null, mData.getSyzd()));
            // Codes "0", "1" and "2" each pick one of three fixed colours; any other value uses
            // the same colour as "0".
            if (StringUtils.isEqual("0", mData.getSyzdColor())) {
                returnView.setTextColor(0xff4b4e61);
            } else if (StringUtils.isEqual("1", mData.getSyzdColor())) {
                returnView.setTextColor(0xffff5736);
            } else if (StringUtils.isEqual("2", mData.getSyzdColor())) {
                returnView.setTextColor(0xff00a300);
            } else {
                returnView.setTextColor(0xff4b4e61);
            }
            returnDescView.setText(String.format("%1$s(%2$s)", mData.getSyzdTitle(), mData.getJzrq()));
            returnDescView.setText(FormatUtils.formatOrDefault(mData.getSyzdTitle(), 0, "--"));
        }
    }
}

/*
 * Lists managers with a photo, name, score, years in the role and a return figure, plus an
 * optional team link. The adapter keeps the host fragment and uses its activity for colours,
 * drawables and tip popups, and the fragment itself for navigation. Each holder finds its views
 * once, then listens for clicks on its return and team views. onClick acts on whatever item the
 * holder last bound. One image options object is shared by every row.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.manager.PopupHelper;
import com.evlavo.fund.simu.entity.SmComQixiaMgerItem;
import com.evlavo.fund.simu.personage.ArticleNavigator;
import com.evlavo.fund.simu.widget.BaseListAdapter;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.SpanUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 经理列表
 *
 */
public class CompanyMgerAdapter extends BaseListAdapter<SmComQixiaMgerItem> {

    /**
     * Needed beyond the activity because launchPersonage takes the fragment itself.
     */
    private AbsHbFrag hostFragment;

    public CompanyMgerAdapter(AbsHbFrag host, List<SmComQixiaMgerItem> data, boolean onClick, int onLongClick) {
        super(host.getActivity(), data, onClick, onLongClick);
        hostFragment = host;
    }

    @Override
    protected View createItemView(int pos, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.item_sm_manger_layout, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new CompanyMgerViewHolder();
    }

    /**
     * Shared by all rows. The boy drawable serves as both placeholder and error image, memory and
     * disk caches are on, and the corner radius is 6. RGB_565 stores two bytes per pixel instead
     * of the four of ARGB_8888.
     */
    DisplayOptions imageOptions = new DisplayOptions.Builder().setErrorRes(R.drawable.boy).setDiskCache(true)
            .setMemoryCache(true).setCornerRadius(6.0F).setPlaceholderRes(R.drawable.boy).setConfig(Bitmap.Config.RGB_565)
            .build();

    class CompanyMgerViewHolder extends BaseViewHolder<SmComQixiaMgerItem> implements View.OnClickListener {
        private ImageView picView;
        private TextView nameView;
        private TextView scoreView;
        private TextView timeView;
        private TextView hbxxView;
        private TextView teamView;

        @Override
        protected void initView(View v, int pos) {
            picView = (ImageView) v.findViewById(R.id.iv_sm_company_mgr_pic);
            nameView = (TextView) v.findViewById(R.id.tv_sm_company_mgr_name);
            scoreView = (TextView) v.findViewById(R.id.tv_sm_company_mgr_score);
            timeView = (TextView) v.findViewById(R.id.tv_sm_company_mgr_time);
            hbxxView = (TextView) v.findViewById(R.id.tv_sm_company_mgr_hbxx);
            teamView = (TextView) v.findViewById(R.id.tv_mgr_team_details);
            // Both clicks go to onClick below, which branches on the view id.
            teamView.setOnClickListener(this);
            hbxxView.setOnClickListener(this);
        }

        @Override
        protected void bindData(SmComQixiaMgerItem item, boolean selected) {
            // The image file name from jltx is appended to a fixed base path.
            ImageLoader.display("https://static.fundsite.example/images/www/fdb/manager/" + item.getJltx(), picView, imageOptions);
            nameView.setText(FormatUtils.formatOrDefault(item.getName(), 0, "--"));
            final String zhpf = item.getZhpf();
            if (StringUtils.isEmpty(zhpf)) {
                // An empty score clears the text rather than showing "--".
                scoreView.setText(null);

            } else {
                // A score of 85 becomes "85分", and SpanUtils sizes the suffix 分 at 12.
                scoreView.setText(SpanUtils.buildSizedSuffix(zhpf + "分", 12, "分"));
            }
            if (StringUtils.isEmpty(item.getCysj())) {
                timeView.setText("--");
            } else {
                // A value of 5 becomes "5年".
                timeView.setText(String.format("%1$s年", item.getCysj()));
            }
            // When rsmnxsf is "1", the view becomes an enabled grey "暂未计算" label with a tip icon.
            // Otherwise it is disabled, shows the cynjhb rate and drops the icon. Setting every
            // property in both branches keeps a recycled row from carrying the other state.
            if (TextUtils.equals("1", item.getRsmnxsf())) {
                hbxxView.setEnabled(true);
                hbxxView.setText("暂未计算");
                hbxxView.setTextColor(ContextCompat.getColor(hostFragment.getActivity(), R.color.cl_666666));
                hbxxView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(hostFragment.getActivity(), R.drawable.icon_tips), null);
            } else {
                // A disabled view receives no clicks, so the tip popup can only open for the "1"
                // case.
                hbxxView.setEnabled(false);
                FormatUtils.formatRate(hbxxView, item.getCynjhb());
                hbxxView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // The team link is hidden when personId is empty, so the team branch in onClick is
            // reached only for rows with an id.
            ViewUtils.setVisibilityIfChanged(teamView, StringUtils.isEmpty(item.getPersonId()) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // item is the holder's currently bound item, so a click acts on the row as it is now
            // shown.
            int id = v.getId();
            if (id == R.id.tv_sm_company_mgr_hbxx) {
                // The tip explains that annualized figures are not computed for managers with
                // under one year in private funds.
                PopupHelper.showTip(hostFragment.getActivity(),"温馨提示", "为保证数据的准确性，任私募年限不满1年的经理暂不会计算其年化类指标。");
            } else if (id == R.id.tv_mgr_team_details) {
                ArticleNavigator.launchPersonage(hostFragment, item.getPersonId());
            }
        }
    }
}

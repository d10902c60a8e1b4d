/*
 * Shows a fund's risk entries as a horizontally scrolling row of cards, or hides the whole section
 * when there are none. bindView must run before anything else: it finds the section and a separate
 * anchor view, binds the annotated fields through ButterKnife, and sets up a horizontal
 * RecyclerView whose adapter creates and binds RiskItemHolder rows. showRisk then stores the entry
 * list in riskList, shows the help icon if any entry is flagged, adds a header row whose column
 * titles open explanatory dialogs, and passes the entries to the adapter. RiskItemHolder reads the
 * shared riskList to decide how wide each card is.
 */
package com.evlavo.fund.archive.modules;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.FundArchiveContract;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.archive.mode.RiskList;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.group.GroupAdapter;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.List;

public class ModuleRisk extends FundArchiveContract.Module {

    View riskView, anchorView;
    @BindView(R.id.tv_desc) TextView tv_desc;
    @BindView(R.id.iv_1) ImageView iv_1;
    @BindView(R.id.recycleView) RecyclerView recycleView;

    /**
     * Built in bindView and cast to GroupAdapter in showRisk to add the header, so the builder has
     * to produce a GroupAdapter subtype or that cast throws ClassCastException.
     */
    private TypedAdapter<RiskList.RiskInfo> adapter;
    private TextView xpblText;
    private TextView zdhcText;
    private TextView bdlText;

    /**
     * The last list given to showRisk; bindItem sizes every card from its size, so it must be
     * assigned before the adapter gets the items.
     */
    private List<RiskList.RiskInfo> riskList;

    public ModuleRisk(FundArchiveContract.Presenter presenter) {
        super(presenter);
    }

    @Override public void bindView(View parentView) {
        anchorView = parentView.findViewById(R.id.anchor_risk);
        riskView = parentView.findViewById(R.id.fund_details_risk);
        // Fills tv_desc, iv_1 and recycleView through ModuleRisk_ViewBinding; recycleView is used
        // on the next line, so the bind has to come first.
        ButterKnife.bind(this, riskView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recycleView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(layoutManager);
        // The creator inflates one card per row, and the binder casts the holder back to
        // RiskItemHolder to fill it.
        adapter = new TypedAdapter.AdapterBuilder<RiskList.RiskInfo>().setCreator((parent, viewType) -> new RiskItemHolder(ItemViewInflater
            .inflateItem(R.layout.item_fund_details_module_risk, parent)))
            .setBinder((holder, position, info) -> ((RiskItemHolder) holder).bindItem(position, info))
            .build();
        recycleView.setAdapter(adapter);
        bindHelpIcon();
    }

    @Override protected void onRelease() {

    }

    public void showRisk(FundDetail fundDetail) {
        // A missing section or a null or empty list hides both views and returns early, so
        // riskList and the adapter keep whatever they had before.
        if (fundDetail.fxzb == null || CollectionUtils.isEmpty(fundDetail.fxzb.dataList)) {
            riskView.setVisibility(View.GONE);
            anchorView.setVisibility(View.GONE);
            return;
        }
        riskView.setVisibility(View.VISIBLE);
        anchorView.setVisibility(View.VISIBLE);
        // Assigned before setItems so that holders bound during this update see the new list size.
        riskList = fundDetail.fxzb.dataList;

        updateTipIcon(riskList);
        tv_desc.setText(TextUtils.isEmpty(fundDetail.fxzb.desc) ? "--" : fundDetail.fxzb.desc);
        ((GroupAdapter) adapter).addHeaderView(1, createHeaderView(), false);
        adapter.setItems(fundDetail.fxzb.dataList);
    }

    /**
     * Shows iv_1 only when at least one entry reports isTj. It is reset to GONE first so an icon
     * left from an earlier list is cleared, and an empty list leaves it hidden.
     */
    private void updateTipIcon(List<RiskList.RiskInfo> riskList) {
        iv_1.setVisibility(View.GONE);
        for (RiskList.RiskInfo info : riskList) {

            if (info.isTj()) {
                iv_1.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * A non-static inner class, so bindItem can read the enclosing module's riskList.
     */
    class RiskItemHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView nameText;
        TextView firstValue;
        TextView secondValue;
        TextView thirdValue;
        TextView tagText;

        public RiskItemHolder(View itemView) {
            super(itemView);
            this.itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_parent);
            this.nameText = (TextView) itemView.findViewById(R.id.tv_1);
            this.tagText = (TextView) itemView.findViewById(R.id.tv_label_1);
            this.firstValue = (TextView) itemView.findViewById(R.id.tv_2);
            this.secondValue = (TextView) itemView.findViewById(R.id.tv_3);
            this.thirdValue = (TextView) itemView.findViewById(R.id.tv_4);
            // Tag background with 6dp radii on three corners and a square bottom-left corner,
            // filled with the cl_ff5736 colour.
            this.tagText.setBackground(new ShapeCreator().setCornerTopLeft(DensityUtils.dip2px(6.0F))
                .setCornerTopRight(DensityUtils.dip2px(6.0F))
                .setCornerBottomLeft(0.0F)
                .setCornerBottomRight(DensityUtils.dip2px(6.0F))
                .setColor(ContextCompat.getColor(tagText.getContext(), R.color.cl_ff5736))
                .build());
        }

        /**
         * Example on a 1080px-wide screen at 3x density, where 130dp is 390px: one entry gives
         * 690px, two give 345px each, three give 230px each with integer division, and four or
         * more give 100dp = 300px each.
         */
        void bindItem(int position, RiskList.RiskInfo info) {
            // Up to three items share the screen width; more items get a fixed width and scroll
            if (!CollectionUtils.isEmpty(riskList) && (riskList.size() == 1)) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.width = SysUtils.getWidth(FundApp.getApp()) - DensityUtils.dip2px(130.0F);
                itemLayout.setLayoutParams(params);
            } else if (!CollectionUtils.isEmpty(riskList) && (riskList.size() == 2)) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.width = (SysUtils.getWidth(FundApp.getApp()) - DensityUtils.dip2px(130.0F)) / 2;
                itemLayout.setLayoutParams(params);
            } else if (!CollectionUtils.isEmpty(riskList) && (riskList.size() == 3)) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.width = (SysUtils.getWidth(FundApp.getApp()) - DensityUtils.dip2px(130.0F)) / 3;
                itemLayout.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.width = DensityUtils.dip2px(100.0F);
                itemLayout.setLayoutParams(params);
            }

            // Empty or null values show "--". zdhc and bdl get a percent sign appended, so "12.5"
            // becomes "12.5%", while xpbl is shown unchanged.
            nameText.setText(TextUtils.isEmpty(info.name) ? "--" : info.name);
            tagText.setVisibility(info.isTj() ? View.VISIBLE : View.GONE);
            firstValue.setText(TextUtils.isEmpty(info.xpbl) ? "--" : info.xpbl);
            secondValue.setText(TextUtils.isEmpty(info.zdhc) ? "--" : String.format("%s%%", info.zdhc));
            thirdValue.setText(TextUtils.isEmpty(info.bdl) ? "--" : String.format("%s%%", info.bdl));
        }
    }


    /**
     * Inflated against recycleView for its layout params but not attached, because the adapter
     * adds it. Each of the three column titles opens a one-button dialog with its own explanatory
     * text.
     */
    private View createHeaderView() {
        View view = LayoutInflater.from(riskView.getContext()).inflate(R.layout.item_head_fund_details_module_risk, recycleView, false);
        xpblText = view.findViewById(R.id.tv_xpbl);
        zdhcText = view.findViewById(R.id.tv_zdhc);
        bdlText = view.findViewById(R.id.tv_bdl);
        xpblText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                new DialogManager().showDialog(riskView.getContext(), new DialogManager.Builder("我知道了", "", "", "夏普比率代表承担的每一份风险可带来的收益多少，该值越高说明产品性价比越高"), 0);
            }
        });
        zdhcText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                new DialogManager().showDialog(riskView.getContext(), new DialogManager.Builder("我知道了", "", "", "最大回撤代表产品过去的最大跌幅，该值越小说明未来可承受的亏损最小"), 0);
            }
        });
        bdlText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                new DialogManager().showDialog(riskView.getContext(), new DialogManager.Builder("我知道了", "", "", "波动率代表产品过去的波动幅度，该值越小说明产品越稳"), 0);
            }
        });
        return view;
    }

    /**
     * A tap on the help icon opens a fixed page through PushHelper.show, using the icon's context.
     */
    private void bindHelpIcon() {
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                PushHelper.show(iv_1.getContext(),"https://campaign.example/subject/mzhmfw2003/");
            }
        });
    }
}

/*
 * Shows a quick-entry card on a fund's detail tab for the index that the fund tracks. bindView
 * must run before updateDetail. It finds the card inside the given view and binds the annotated
 * fields through ButterKnife. It also attaches the click listeners and gives the header row and
 * the tv_shdt label their rounded backgrounds. updateDetail reads fundModel.zs, stores its zsdm
 * for the valuation-row click, and shows or hides the card and its three rows depending on which
 * of three data groups are empty. Clicks either call the presenter or open a dialog that explains
 * the cost figure.
 */
package com.evlavo.fund.archive.modules;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.FundArchiveContract;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.archive.mode.IndexBean;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.lib.utils.DensityUtils;

/**
 * 基金详情Tab-指数类基金信息快捷入口
 *
 */

public class ModuleStockIndex extends FundArchiveContract.Module {

    /**
     * Set from zs.zsdm by updateDetail and read by the ll_zsgz click, so it stays null until
     * updateDetail has run with a non-null zs.
     */
    String indexCode;
    /**
     * Root of the card; updateDetail hides or shows this whole view.
     */
    View stockIndexView;

    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_gzzs)
    LinearLayout ll_gzzs;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.ll_zsgz)
    LinearLayout ll_zsgz;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_shdt)
    TextView tv_shdt;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.ll_zscb)
    LinearLayout ll_zscb;
    @BindView(R.id.tv_zscb_title)
    TextView tv_zscb_title;
    @BindView(R.id.tv_income)
    TextView tv_income;

    public ModuleStockIndex(FundArchiveContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void bindView(View view) {

        // All later visibility changes and the dialog's context come from this child view, not
        // from the view that was passed in.
        stockIndexView = view.findViewById(R.id.fund_details_stockindex);
        // Must run before bindClickListeners and the background setup, because both use the fields
        // that this call fills.
        ButterKnife.bind(this, stockIndexView);
        bindClickListeners();

        // Top corners are rounded by 10dp and bottom corners stay square, so the header sits flush
        // on the rows below it.
        Drawable bgDrawable = new ShapeCreator()
                .setCornerTopLeft(DensityUtils.dp2px(10F))
                .setCornerTopRight(DensityUtils.dp2px(10F))
                .setCornerBottomLeft(0)
                .setCornerBottomRight(0)
                .setColor(ContextCompat.getColor(stockIndexView.getContext(),R.color.cl_f7f7f7))
                .build();
        ll_1.setBackground(bgDrawable);

        // Outlined badge with a stroke width of 1 and uneven corners (10dp top-left, 8dp top-right
        // and bottom-right, 0 bottom-left).
        Drawable shdtBackground = new ShapeCreator()
                .setStrokeWidth(1)
                .setStrokeColor(ContextCompat.getColor(stockIndexView.getContext(), R.color.cl_828cd7))
                .setCornerTopLeft(DensityUtils.dp2px(10F))
                .setCornerTopRight(DensityUtils.dp2px(8F))
                .setCornerBottomLeft(0)
                .setCornerBottomRight(DensityUtils.dp2px(8F))
                .setColor(ContextCompat.getColor(stockIndexView.getContext(),R.color.cl_ebeeff))
                .build();
        tv_shdt.setBackground(shdtBackground);
    }

    @Override
    protected void onRelease() {

    }

    /**
     * Requires bindView to have run, since stockIndexView and the bound rows are used without
     * checks.
     */
    public void updateDetail(FundDetail fundModel) {
        IndexBean zs = fundModel.zs;
        if (zs == null) {
            stockIndexView.setVisibility(View.GONE);
            return;
        } else {
            indexCode = fundModel.zs.zsdm;
        }
        // Three groups count as empty: the name and the code are both empty; the valuation state
        // is empty or noGzzt() is true; the cost rate and the spread are both empty.
        boolean zsNULL = TextUtils.isEmpty(fundModel.zs.zsmc) && TextUtils.isEmpty(fundModel.zs.zsdm),
                gzztNULL =  TextUtils.isEmpty(fundModel.zs.gzzt)||fundModel.zs.noGzzt(),
                cbNULL = TextUtils.isEmpty(fundModel.zs.nhcbfl) && TextUtils.isEmpty(fundModel.zs.cbsp);

        // The card hides when any two groups are empty, so it shows only when at least two have
        // data. Example: zsmc "X", empty gzzt, nhcbfl "0.5" gives false, true, false, so the card
        // shows with the valuation row hidden.
        if ((zsNULL && gzztNULL)||(zsNULL && cbNULL)||(gzztNULL  && cbNULL)) {
            stockIndexView.setVisibility(View.GONE);
        } else {
            stockIndexView.setVisibility(View.VISIBLE);
            if (zsNULL) {
                ll_gzzs.setVisibility(View.GONE);
                view_1.setVisibility(View.GONE);
            }
            if (gzztNULL) {
                ll_zsgz.setVisibility(View.GONE);
                // view_2 hides when either the valuation row or the cost row hides.
                view_2.setVisibility(View.GONE);
            }
            if (cbNULL) {
                ll_zscb.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
            }
            // The title and the code each fall back to "--" on their own, so a row with only a
            // code still shows "--" as its title.
            tv_title.setText(TextUtils.isEmpty(fundModel.zs.zsmc) ? "--" : fundModel.zs.zsmc);
            tv_code.setText(!TextUtils.isEmpty(fundModel.zs.zsdm) ? fundModel.zs.zsdm : "--");
            tv_level.setText(fundModel.zs.returnGzzt());
            // The tv_shdt badge shows only when dgGzzt() returns true. The income line then reads
            // like "0.60%(0.1)" for nhcbfl "0.60" and cbsp "0.1".
            tv_shdt.setVisibility(fundModel.zs.dgGzzt() ? View.VISIBLE : View.GONE);
            // An empty rate or spread shows as "--".
            tv_income.setText(String.format("%1s%%(%2s)",
                    TextUtils.isEmpty(fundModel.zs.nhcbfl) ? "--" : fundModel.zs.nhcbfl,
                    TextUtils.isEmpty(fundModel.zs.cbsp) ? "--" : fundModel.zs.cbsp));
        }
    }

    /**
     * Called once from bindView after the fields are bound.
     */
    private void bindClickListeners() {
        ll_zsgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the index code (null if updateDetail has not yet stored one) to the
                // presenter.
                presenter.setFundName(indexCode);
            }
        });
        ll_zscb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cost row uses the presenter's own fund code, not the index code.
                presenter.setShareClass(presenter.getFundCode());
            }
        });
        tv_zscb_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a one-button dialog, labelled "我知道了", whose message explains that the
                // figure is the total of subscription, redemption, management and other running
                // costs.
                new DialogManager().showDialog(stockIndexView.getContext(), new DialogManager.Builder("我知道了", "",
                        "", "申赎费率、管托销服、其他运作成本之和，反应您通过投资被动指数基金获取指数收益需要付出的总成本，数值越小，所获得的收益理论上越接近指数的收益。"), 0);
            }
        });
    }
}

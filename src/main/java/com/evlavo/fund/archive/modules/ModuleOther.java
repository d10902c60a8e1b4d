/*
 * Shows or hides three optional sections of the fund detail page and fills the risk notice text;
 * bindView must run before any other call because every method uses the views it finds.
 */
package com.evlavo.fund.archive.modules;

import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.FundArchiveContract;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.lib.utils.DateUtils;

/**
 * @description 其他
 */
public class ModuleOther extends FundArchiveContract.Module {

    private View fhfcLayout;
    private View gongaoLayout;
    private View similarLayout;
    private TextView riskText;

    public ModuleOther(FundArchiveContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void bindView(View view) {
        fhfcLayout =  view.findViewById(R.id.lay_fund_fhfc);
        gongaoLayout =  view.findViewById(R.id.lay_gongao);
        similarLayout = view.findViewById(R.id.lay_fund_similar_recommendation);
        riskText = view.findViewById(R.id.tv_risk);
    }

    public void showFhfc() {
        fhfcLayout.setVisibility(View.VISIBLE);
    }

    public void showGongao() {
        gongaoLayout.setVisibility(View.VISIBLE);
    }

    public void showSimilar() {
        similarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * risk is a string resource id. The text becomes that risk message, a blank line, then the
     * data-change tip. The tip is formatted with the date converted from yyyyMMdd to yyyy-MM-dd,
     * and "--" is passed to FormatUtils.formatOrDefault as the fallback.
     */
    public void setRiskTip(int risk, String dateStr) {
        String date = DateUtils.formatDate(dateStr, "yyyyMMdd", "yyyy-MM-dd");
        dateStr = FormatUtils.formatOrDefault(date, 0, "--");
        String changeTips = riskText.getContext().getString(R.string.fund_data_change_tips);
        String riskTip = riskText.getContext().getString(risk);
        riskText.setText(riskTip + "\n\n" + String.format(changeTips, dateStr));
    }

    public void hideFhfc() {
        fhfcLayout.setVisibility(View.GONE);
    }

    public void hideGongao() {
        gongaoLayout.setVisibility(View.GONE);
    }

    public void hideSimilar() {
        similarLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onRelease() {

    }
}

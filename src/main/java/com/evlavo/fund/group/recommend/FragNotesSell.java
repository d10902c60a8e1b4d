/*
 * Shows redemption timing. parseArguments sends a fund-ack-time request, and the reply fills the
 * submit-deadline, confirm and receipt labels and adds one table row per fund. Dates arrive as
 * yyyyMMdd text and become month/day plus a weekday. Any value that formats to empty is shown as
 * "--".
 */
package com.evlavo.fund.group.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.entity.FundAckTime;
import com.evlavo.fund.entity.FundAckTimeItem;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * 赎回
 */

public class FragNotesSell extends AbsHbFrag implements IReqNetFinished {

    /**
     * Tag passed with the request. onReqNetFinished does not check it because this screen sends
     * only one request.
     */
    private static final int REQUEST_TYPE_ACK = 0x01;
    private static final int COLUMN_COUNT = 3;
    /**
     * Bound fields are filled by FragNotesSell_ViewBinding and set to null on unbind.
     */
    @BindView(R.id.table_layout)
    TableLayout mTableLayout;
    @BindView(R.id.tv_submit_time)
    TextView mSubmitTime;
    @BindView(R.id.tv_sure_time)
    TextView mTvSureTime;
    @BindView(R.id.tv_gain_time)
    TextView mTvGainTime;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_recommend_trade_notes_sell;
    }

    @Override
    protected void parseArguments(Bundle mArg) {

        // Same request as the purchase screen for the fund in IT_ID, but with a different set of
        // boolean flags. The reply returns to onReqNetFinished.
        FundTradeApi.requestFundAckTime(false,mArg.getString("IT_ID"),false, true, false, REQUEST_TYPE_ACK, this);
    }


    private void showAckTime(FundAckTime mAckTime){
        String appointTradeDt = DateUtils.formatDate(mAckTime.getTaTradeDt(), "yyyyMMdd",
                "M月d日");
        String appointTradeWeek = DateUtils.formatDateLocalized(mAckTime.getTaTradeDt(), "yyyyMMdd",
                "EEE");
        // The confirm weekday comes from formatDateLocalized, while the receipt weekday on the
        // next lines comes from formatDate with the "EEE" pattern.
        String confirmDt = DateUtils.formatDate(mAckTime.getConfirmDt(), "yyyyMMdd", "M月d日");
        String confirmDtweek = DateUtils.formatDateLocalized(mAckTime.getConfirmDt(), "yyyyMMdd", "EEE");
        String fundReceiptDt = DateUtils.formatDate(mAckTime.getFundReceiptDt(), "yyyyMMdd", "M月d日");
        String fundReceipDtWeek = DateUtils.formatDate(mAckTime.getFundReceiptDt(),"yyyyMMdd","EEE");

        if(!StringUtils.isEmpty(appointTradeDt)) {
            // A same-day order shows the same-day 15:00 cutoff. Otherwise the trade date and
            // weekday are shown, with the cutoff on a second line.
            mSubmitTime.setText(mAckTime.isToday() ? "今天" + "15:00"+ "前"
                    : appointTradeDt + "(" + appointTradeWeek + ")\n15:00前");
        } else
            mSubmitTime.setText("--");

        if(!StringUtils.isEmpty(confirmDt)) {
            mTvSureTime.setText(String.valueOf(confirmDt + "(" + confirmDtweek + ")"));
        } else{
            mTvSureTime.setText("--");

        }
        // The gain label shows the fund receipt date and weekday with no time added, unlike the
        // purchase screen.
        if(!StringUtils.isEmpty(fundReceiptDt))
            mTvGainTime.setText(String.valueOf(fundReceiptDt + "(" + fundReceipDtWeek + ")"));
        else
            mTvGainTime.setText("--");

        // Each call appends rows after whatever the table already holds; no rows are removed
        // first.
        if(null !=mAckTime.getFundList() && mAckTime.getFundList().size()>0){
            for (FundAckTimeItem fundAckTimeItem : mAckTime.getFundList()){
                TableRow mTableRow = new TableRow(getActivity());
                // Three cells per fund: the name, "T+" plus confirm days, and "T+" plus receipt
                // days. For example, "1" and "3" give "T+1" and "T+3", and an empty value gives
                // "--".
                for(int i = 0;i<COLUMN_COUNT;i++){
                    TextView mTvSell = new TextView(getActivity());
                    mTvSell.setMaxLines(1);
                    mTvSell.setEllipsize(TextUtils.TruncateAt.END);
                    mTvSell.setGravity(Gravity.CENTER);
                    mTvSell.setTextColor(getResources().getColor(R.color.fd_title));
                    mTvSell.setBackgroundColor(getResources().getColor(R.color.white));
                    mTvSell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    String text = "";
                    if(i ==0){
                        text = fundAckTimeItem.getFundName();
                    } else if(i ==1) {
                        if (!StringUtils.isEmpty(fundAckTimeItem.getConfirmDays())) {
                            text = "T+" + fundAckTimeItem.getConfirmDays();
                        } else {
                            text = "--";
                        }
                    } else{
                        if(!StringUtils.isEmpty(fundAckTimeItem.getReceiptDays())) {
                            text = "T+" +fundAckTimeItem.getReceiptDays();
                        } else {
                            text = "--";
                        }
                    }
                    mTvSell.setText(text);
                    // Each cell is 37dp tall. Pixel margins are 1 left and 1 bottom for every
                    // cell, plus 1 right only on the last column (i == 2).
                    TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(37.0F));
                    params.setMargins(1,0,i == COLUMN_COUNT-1 ?1:0,1);
                    mTvSell.setLayoutParams(params);
                    mTableRow.addView(mTvSell);
                }

                mTableLayout.addView(mTableRow);
            }
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
        // Skips replies that arrive after the host activity is gone.
        if(getActivity() == null||getActivity().isFinishing()){
            return;
        }
        // Only a successful reply with data is rendered; otherwise the labels keep the text from
        // the layout.
        if(reqResult.isSuccess() && reqResult.mData !=null){
            showAckTime((FundAckTime) reqResult.mData);
        }
    }
}

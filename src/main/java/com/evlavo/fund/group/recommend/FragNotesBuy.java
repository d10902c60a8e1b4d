/*
 * Shows purchase timing. parseArguments sends a fund-ack-time request, and the reply fills the
 * submit-deadline, confirm and profit labels and adds one table row per fund. Dates arrive as
 * yyyyMMdd text and are reformatted to month/day plus a weekday. Any value that formats to empty
 * is shown as "--".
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
 * 申购
 */

public class FragNotesBuy extends AbsHbFrag implements IReqNetFinished {
    /**
     * Tag passed with the request. onReqNetFinished does not check it because this screen sends
     * only one request.
     */
    private static final int REQUEST_TYPE_ACK = 0x01;
    /** 列数 */
    private static final int COLUMN_COUNT = 3;
    /**
     * Filled by FragNotesBuy_ViewBinding from the layout's ids; set to null again on unbind.
     */
    @BindView(R.id.table_layout) TableLayout mTableLayout;
    @BindView(R.id.tv_submit_time) TextView mSubmitTime;
    @BindView(R.id.tv_sure_time) TextView mTvSureTime;
    @BindView(R.id.tv_gain_time) TextView mTvGainTime;
    @Override
    protected int getLayoutId() {
        return R.layout.frag_recommend_trade_notes_buy;
    }

    @Override
    protected void parseArguments(Bundle bundle) {

        // The request starts as soon as the arguments are parsed, using the fund id in IT_ID, and
        // the reply returns to onReqNetFinished.
        FundTradeApi.requestFundAckTime(false, bundle.getString("IT_ID"), true, false, true, REQUEST_TYPE_ACK, this);
    }

    private void showAckTime(FundAckTime mAckTime){
        // formatDate turns a yyyyMMdd value into month-and-day text, and formatDateLocalized gives
        // the weekday name. Both results are checked for emptiness below.
        String appointTradeDt = DateUtils.formatDate(mAckTime.getTaTradeDt(), "yyyyMMdd",
                "M月d日");
        String appointTradeWeek = DateUtils.formatDateLocalized(mAckTime.getTaTradeDt(), "yyyyMMdd",
                "EEE");
        String confirmDt = DateUtils.formatDate(mAckTime.getConfirmDt(), "yyyyMMdd", "M月d日");
        String confirmDtweek = DateUtils.formatDateLocalized(mAckTime.getConfirmDt(), "yyyyMMdd", "EEE");

        if(!StringUtils.isEmpty(appointTradeDt)) {
            // A same-day order shows a same-day 15:00 cutoff. Otherwise the trade date and weekday
            // are shown, with the cutoff on a second line.
            mSubmitTime.setText(mAckTime.isToday() ? "今天" + "15:00"+ "前"
                    : appointTradeDt + "(" + appointTradeWeek + ")\n15:00前");
        } else
            mSubmitTime.setText("--");

        // The confirm and profit labels share the confirm date; the profit label adds 22:00 on its
        // own line.
        if(!StringUtils.isEmpty(confirmDt)) {
            mTvSureTime.setText(String.valueOf(confirmDt + "(" + confirmDtweek + ")"));
            mTvGainTime.setText(String.valueOf(confirmDt + "(" + confirmDtweek + ")\n22:00"));
        } else{
            mTvSureTime.setText("--");
            mTvGainTime.setText("--");
        }

        // Each call appends rows after whatever the table already holds; no rows are removed
        // first.
        if(null !=mAckTime.getFundList() && mAckTime.getFundList().size()>0){
            for (FundAckTimeItem fundAckTimeItem : mAckTime.getFundList()){
                TableRow mTableRow = new TableRow(getActivity());
                // Three cells per fund: the name, "T+" plus profit days, and the same text with "
                // 22:00". For example, profit days "2" gives "T+2" and "T+2 22:00", and empty days
                // give "--".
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
                         if (!StringUtils.isEmpty(fundAckTimeItem.getProfitDays())) {
                             text = "T+" +fundAckTimeItem.getProfitDays();
                        } else {
                            text = "--";
                        }
                    } else{
                        if(!StringUtils.isEmpty(fundAckTimeItem.getProfitDays())) {
                            text = "T+" +fundAckTimeItem.getProfitDays() + " 22:00";
                        } else {
                            text = "--";
                        }
                    }
                    mTvSell.setText(text);
                    // Each cell is 37dp tall. Margins are in pixels: every cell gets 1 left and 1
                    // bottom, and only the last column (i == 2) also gets 1 right, which leaves
                    // gaps between and around the cells.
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

/*
 * Wraps an inflated row showing a title, a signed income, a total amount, an optional hint row
 * (current hint and current income) and a more-arrow. onFinishInflate looks up every child by id,
 * so the setters only work once the layout XML has been inflated. Each setter writes one view and
 * returns this, so calls can be chained. The hint row is shown by setCurHint, setCurIncome and
 * setCurIncomeDetail, and only setCurIncomeDetail hides it again.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StrUtils;

public class PropertyItemLayout extends LinearLayout {

    /**
     * Protected so subclasses can reach the three main text views; these stay null until
     * onFinishInflate runs.
     */
    protected TextView titleView;
    protected TextView incomeView;
    protected TextView totalAmtView;

    private TextView curHintView;
    private TextView curIncomeView;
    /**
     * Container of the current hint and current income views; the setCur methods switch its
     * visibility, and clear does not.
     */
    private View hintLayout;
    private ImageView moreArrowView;

    public PropertyItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PropertyItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PropertyItemLayout(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.tv_item_title);
        incomeView = (TextView) findViewById(R.id.tv_item_income);
        totalAmtView = (TextView) findViewById(R.id.tv_item_totalamt);
        hintLayout = findViewById(R.id.lay_hint);
        curHintView = (TextView) findViewById(R.id.tv_item_current_hint);
        curIncomeView = (TextView) findViewById(R.id.tv_item_current_income);
        moreArrowView = (ImageView) findViewById(R.id.ivMoreArrow);
    }
    
    public TextView getItemTitleView(){
        return titleView;
    }

    public TextView getItemIncomeView(){
        return incomeView;
    }
    
    public TextView getItemTotalAmtView(){
        return totalAmtView;
    }
    
    public TextView getItemCurHintView(){
        return curHintView;
    }
    
    public TextView getItemCurIncomeView(){
        return curIncomeView;
    }
    
    public PropertyItemLayout setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public PropertyItemLayout setIncome(String amt, String notAvaHint) {
        FormatUtils.formatSigned(amt, incomeView, notAvaHint, true);
        return this;
    }

	public PropertyItemLayout setIncomeDetail(String amt, String notAvaHint) {
		// Unlike setIncome, this goes through the fund module's FormatUtils and first pre-formats
		// the amount with ProfitDetailMapper.
		com.evlavo.fund.base.utils.FormatUtils.setProfitText(incomeView, ProfitDetailMapper.formatAmount(amt,false), notAvaHint, true);
		return this;
	}

    /**
     * 如果amt为空，会显示emptyToHint，如果为0，显示zeroToHint，否则格式化成合适的货币格式
     * */
    public PropertyItemLayout setTotalAmt(String amt, String zeroToHint, String emptyToHint) {
        // An empty amount shows emptyToHint only when that hint is non-empty; otherwise it falls
        // through to the zero test, where 0.0F is the parser's fallback.
        if (StrUtils.isEmpty(amt)&&!StrUtils.isEmpty(emptyToHint)) {
        	totalAmtView.setText(emptyToHint);
        } else if ((NumberUtils.parseGroupedFloat(amt, 0.0F) == 0)) {
        	totalAmtView.setText(zeroToHint);
        } else {
        	totalAmtView.setText(FormatUtils.formatAmount(amt, null, zeroToHint));
        }
        return this;
    }

    public PropertyItemLayout setTotalAmtFormatted(String amt, String notAvaHint) {
    	totalAmtView.setText(FormatUtils.formatAmount(amt, null, notAvaHint));
        return this;
    }

    public PropertyItemLayout setMoreArrowVisibility(int visibility) {
    	moreArrowView.setVisibility(visibility);
        return this;
    }


    public PropertyItemLayout setCurHint(String hint) {
        // An empty hint leaves the row's visibility as it was rather than hiding it.
        if (!StrUtils.isEmpty(hint)) {
        	hintLayout.setVisibility(VISIBLE);
        	curHintView.setText(hint);
        }
        return this;
    }
    
    public PropertyItemLayout setCurIncome(String income, String notAvaHint) {
    	// Shows the row every time, even for an empty income.
    	hintLayout.setVisibility(VISIBLE);
    	FormatUtils.formatAmount(income,curIncomeView, notAvaHint);
        return this;
    }
    
   public PropertyItemLayout setCurIncomeDetail(String income, String notAvaHint) {
       // An empty income hides the whole hint row, including any hint text set earlier.
       if (StrUtils.isEmpty(income)) {
    	   hintLayout.setVisibility(GONE);
        } else {
        	hintLayout.setVisibility(VISIBLE);
	        com.evlavo.fund.base.utils.FormatUtils.setProfitText(curIncomeView, ProfitDetailMapper.formatAmount(income,false), notAvaHint, true);
        }
        return this;
    }

    /**
     * Resets only title, income and total; the hint row, its texts and the arrow keep their state.
     */
    public PropertyItemLayout clear(){
    	titleView.setText("");
    	incomeView.setText("");
    	totalAmtView.setText("");
        return this;
    }
}

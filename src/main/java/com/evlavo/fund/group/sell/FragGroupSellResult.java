/*
 * Fragment that shows the steps after a sale: the sold percentage with a clickable link to the
 * trade record page, then a confirmation or arrival step, and an optional third step. initData
 * reads every value from the bundle, picks the survey type, and then applies the style and texts
 * in one pass. IT_TYPE "1" switches to a shorter two-step layout. Both the back button and the
 * submit button finish the fragment.
 */
package com.evlavo.fund.group.sell;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.component.ClickSpan;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.dialog.FragSellSurveyDialog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

public class FragGroupSellResult extends AbsHbFrag {

    @BindView(R.id.iv_survey)
    ImageView mIvSurvey;

    @BindView(R.id.view_line_secd_one)
    View mViewLineSecdOne;
    @BindView(R.id.iv_group_sell_2)
    ImageView mIvGroupSell2;
    @BindView(R.id.view_line_secd_two)
    View mViewLineSecdTwo;
    @BindView(R.id.lay_group_sell_third)
    View mLayGroupSell3;


    @BindView(R.id.tv_group_sell_title1)
    TextView mTvGroupSellTitle1;
    @BindView(R.id.tv_group_sell_title2)
    TextView mTvGroupSellTitle2;
    @BindView(R.id.tv_group_sell_title3)
    TextView mTvGroupSellTitle3;

    @BindView(R.id.tv_group_sell_desc1)
    TextView mTvGroupSellDesc1;
    @BindView(R.id.tv_group_sell_desc2)
    TextView mTvGroupSellDesc2;
    @BindView(R.id.tv_group_sell_desc3)
    TextView mTvGroupSellDesc3;

    /**
     * True when IT_TYPE is "1". It selects the shorter two-step layout and changes which date the
     * second step shows.
     */
    private boolean typeFlag;
    private String arrivalDate;
    private String confirmDate;
    /**
     * Set only when IT_VALUE_3 matches an entry in AppConstants.tzzhTypeCodes; otherwise it stays
     * null and the survey icon is hidden.
     */
    private String surveyType;
    /**
     * Raw sell ratio string from IT_FROM, which showSellPercent turns into a percentage.
     */
    private String from;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_group_sell_result_layout;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Every field comes from this bundle; when it is null nothing is set and the views keep
        // their layout defaults.
        if (null != savedInstanceState) {
            typeFlag = StringUtils.isEqual("1", savedInstanceState.getString("IT_TYPE"));
            from = savedInstanceState.getString("IT_FROM");

            String value1 = savedInstanceState.getString("IT_VALUE_1");
            String value2 = savedInstanceState.getString("IT_VALUE_2");
            String value3 = savedInstanceState.getString("IT_VALUE_3");

            // the survey is only offered for known type codes
            if (!StringUtils.isEmpty(value3)) {
                for (String type : AppConstants.tzzhTypeCodes) {
                    if (StringUtils.isEqual(type, value3)) {
                        surveyType = value3;
                        break;
                    }
                }
            }

            // Both dates pass through DateUtils.format with the same input and output pattern
            // before they are shown.
            arrivalDate = DateUtils.format(value1, "yyyy-MM-dd", "yyyy-MM-dd");
            confirmDate = DateUtils.format(value2, "yyyy-MM-dd", "yyyy-MM-dd");

            mIvSurvey.setVisibility(StringUtils.isEmpty(surveyType) ? View.GONE : View.VISIBLE);

            // Runs last because the styling and texts read typeFlag, from and both dates set
            // above.
            applyResultStyle(typeFlag);
        }
    }

    @Override
    public boolean onBackPressed(boolean global) {
        // Finishes before handing back to the base class.
        BundleBuilder.finish(this, null);
        return super.onBackPressed(global);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_submit) {
            BundleBuilder.finish(this, null);
        } else if (id == R.id.iv_survey) {
            // Opens the survey dialog with the matched type code; the icon is visible only when
            // surveyType is set.
            FragSellSurveyDialog dialog = new FragSellSurveyDialog();
            dialog.setContextAndArg(getActivity(), surveyType);
            dialog.show(getFragmentManager(), null);
        }
        return super.onXmlBtClick(v);
    }

    private void applyResultStyle(boolean flag) {
        // Type 1 gives the first connecting line a fixed opaque colour, clears the second step's
        // icon background, and hides the second line and the third step.
        if (flag) {
            mViewLineSecdOne.setBackgroundColor(0xFF00A300);
            ViewUtils.setBackgroundCompat(mIvGroupSell2, (Drawable) null);
            ViewUtils.setVisibilityIfChanged(mViewLineSecdTwo, View.INVISIBLE);
            ViewUtils.setVisibilityIfChanged(mLayGroupSell3, View.GONE);
        }
        refreshViews();
    }

    private void refreshViews() {
        showSellPercent(from);
        showConfirmInfo(typeFlag);
        showArrivalDate(typeFlag);
    }

    private void showSellPercent(String percent) {
        // The ratio is parsed (0 when it can't be parsed), multiplied by 100 and trimmed to one
        // decimal, then gets a % suffix: "0.25" becomes 25 before formatting.
        String p = NumberUtils.toTrimmedString(NumberUtils.parseGroupedFloat(percent, 0) * 100, 1) + "%";
        String title1 = "卖出" + p;

        if (!StringUtils.isEmpty(p)) {
            // Colours only the trailing percentage, because the span starts at the title length
            // minus p's length.
            new SpanBuilder(title1).color(title1.length() - p.length(), title1.length(), 0xFFF14A51, false).apply(mTvGroupSellTitle1);
        }
        SpannableStringBuilder desc = new SpannableStringBuilder("稍后,您可在");
        SpannableString str = new SpannableString("交易记录");
        // Only the trade-record phrase is clickable, and it opens the trade record H5 page.
        str.setSpan(new ClickSpan().setListener(new ClickSpan.ClickListener() {
            @Override
            public void onClick(View widget) {
                H5Navigator.startPage(getActivity(), "TI_ZH_TRADE_RECORD_NEW", null,  null, "4", null);
            }
        }), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        desc.append(str);
        desc.append("里查看交易状态");
        mTvGroupSellDesc1.setText(desc);
        // Without LinkMovementMethod the ClickSpan would not receive taps.
        mTvGroupSellDesc1.setMovementMethod(LinkMovementMethod.getInstance());
    }


    private void showConfirmInfo(boolean enabled) {
        // Type 1 shows the arrival date as the second step. Other types show the share
        // confirmation date with a note that the fund company's confirmation prevails.
        if (enabled) {
            mTvGroupSellTitle2.setText("预期到活期");
            mTvGroupSellDesc2.setText(arrivalDate);
        } else {
            mTvGroupSellTitle2.setText("卖出份额确认");
            mTvGroupSellDesc2.setText(confirmDate + " (以基金公司确认为准)");
        }
    }

    private void showArrivalDate(boolean enabled) {
        // The third step gets text only in the non-type-1 case, where it stays visible; type 1
        // hides it in applyResultStyle.
        if (!enabled) {
            mTvGroupSellTitle3.setText("预计资金到账");
            mTvGroupSellDesc3.setText(arrivalDate + "(以银行到账时间为准)");
        }
    }
}

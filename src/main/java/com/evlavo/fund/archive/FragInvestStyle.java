/*
 * Shows a fund's investment-style scores as a radar chart, with one segmented button per report
 * date. Data comes from the parent fragment's shared VmBasicInfo, not from a request made here.
 * Each emission is turned into a date array and a parallel five-column score table. The segmented
 * group is then rebuilt from those two arrays, and the chart is pointed at the first row. Clicking
 * a button swaps the chart to that date's row. The label built in initView opens an explanatory
 * dialog when clicked.
 */
package com.evlavo.fund.archive;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.basicinfo.TzfgBean;
import com.evlavo.fund.archive.basicinfo.VmBasicInfo;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.widgets.RadarView;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpanBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import html5.bridge2.ViewIdGenerator;

/**
 * @desc: 投资风格
 */
public class FragInvestStyle extends AbsHbFrag {

    /**
     * Receives one five-value row at a time, either the first row after a rebuild or the row of
     * the button that was clicked.
     */
    private RadarView radarView;
    /**
     * Holds only the segmented group. It is emptied and refilled on every data emission.
     */
    private HorizontalScrollView tzfgScrollView;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_investment_style;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        // Both views are looked up before the context check, so the data path can still use them
        // if the early return is taken.
        tzfgScrollView = root.findViewById(R.id.tzfg_root_scrollview);
        radarView = root.findViewById(R.id.radar_view);
        if (getContext() == null) {
            return;
        }
        TextView tvStyleLabel = root.findViewById(R.id.tv_label_style);
        // The text is four characters plus a trailing underscore. The span over positions 4 to 5
        // covers exactly that underscore, so the drawable appears after the text.
        SpanBuilder builder = new SpanBuilder("星禾独创" + "_");
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.regulation);
        if (drawable != null) {
            // ImageSpan draws a drawable using its bounds, and a freshly loaded drawable has empty
            // bounds. Without this line the icon would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        builder.setImageSpan(4, 5, drawable);
        tvStyleLabel.setText(builder.build());

        // The dialog can be closed by back or by an outside touch.
        tvStyleLabel.setOnClickListener(v -> new DialogManager().showDialog(getContext(), new DialogManager.Builder("", "我知道了", "", "",
                "星禾独创由星禾资深研究团队根据基金投资行为综合分析所得，可供您投资参考").setCancelable(true).setCanceledOnTouchOutside(true), 1));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The ViewModel is scoped to the parent fragment, so this page shares its data with the
        // parent. Observing with this fragment ties delivery to its lifecycle. A null bean is
        // ignored, which leaves the previous chart in place.
        ViewModels.of(getParentFragment(), VmBasicInfo.class).getTzfgData().observe(this, bean -> {
            if (bean != null) {
                setJjfgUIData(bean.dataList);
            }
        });
    }

    private void setJjfgUIData(List<TzfgBean.DataListBean> tzfgList) {
        // When the list is empty the existing segments and chart are left untouched rather than
        // cleared.
        if (tzfgList == null || tzfgList.size() == 0) {
            return;
        }
        String[] jsrqList = new String[tzfgList.size()];
        // one row of five style scores per report date
        float[][] seriesTemp = new float[tzfgList.size()][5];
        // Row i of seriesTemp and jsrqList[i] always describe the same report, so a button's index
        // selects both its label and its scores. A null item leaves a null date and a row of
        // zeros. The five fields must be numeric strings for Float.parseFloat.
        for (int i = 0; i < tzfgList.size(); i++) {
            TzfgBean.DataListBean item = tzfgList.get(i);
            if (item != null) {
                jsrqList[i] = item.jsrq;
                seriesTemp[i][0] = Float.parseFloat(item.qstzz);
                seriesTemp[i][1] = Float.parseFloat(item.hyjxtzz);
                seriesTemp[i][2] = Float.parseFloat(item.hyldtzz);
                seriesTemp[i][3] = Float.parseFloat(item.ggjxtzz);
                seriesTemp[i][4] = Float.parseFloat(item.ggjytzz);
            }
        }
        buildSegments(jsrqList, seriesTemp);
    }

    private void buildSegments(String[] jsrqList, final float[][] seriesTemp) {
        // Without this, repeated emissions would stack several segmented groups in the scroll
        // view.
        tzfgScrollView.removeAllViews();
        SegmentedGroup segmentGroup = (SegmentedGroup) LayoutInflater.from(getContext()).inflate(evlavo.com.fund_agentweb.R.layout.layout_webview_toolbar_segment, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        segmentGroup.setLayoutParams(layoutParams);
        tzfgScrollView.addView(segmentGroup);
        for (int i = 0; i < jsrqList.length; i++) {
            // RadioGroup tracks the checked button by child id, so each button needs a distinct id
            // for single-selection to work.
            int viewId = ViewIdGenerator.generateId();
            final RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.layout_segmented_radio_button_item, null);
            radioButton.setId(viewId);
            // The date is parsed as yyyyMMdd and reformatted as yyyy-MM, which drops the day from
            // the label.
            Date date = DateUtils.parseDate(jsrqList[i], new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
            radioButton.setText(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(date));
            radioButton.setTag(viewId);
            radioButton.setPadding(40, 0, 40, 0);
            // The loop index is copied into a final local so that the listener looks up the row of
            // this button, not the last value of i.
            final int index = i;
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radarView.setData(seriesTemp[index]);
                }
            });
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 28 dp is converted to pixels so the height stays the same across screen densities.
            params.height = DensityUtils.dp2px(28f);
            radioButton.setLayoutParams(params);
            segmentGroup.addView(radioButton);
        }
        styleSegmentGroup(segmentGroup);
        if (segmentGroup.getChildCount() > 0) {
            // setChecked does not fire onClick, so the chart is fed the first row explicitly just
            // below.
            checkButton((RadioButton) segmentGroup.getChildAt(0));
        }
        if (seriesTemp.length > 0) {
            radarView.setData(seriesTemp[0]);
        }
    }

    private void styleSegmentGroup(SegmentedGroup segmentGroup) {
        // Checked buttons are filled with the label color and show white text. Unchecked buttons
        // are white with grey text and a light stroke. updateBackground comes last in the chain,
        // after every color has been set.
        segmentGroup.setTintColor(getResources().getColor(R.color.fd_label))
                .setCheckedTextColor(getResources().getColor(R.color.white))
                .setUncheckedTintColor(getResources().getColor(R.color.white))
                .setUncheckedTextColor(Color.parseColor("#878ba5"))
                .setStrokeColor(Color.parseColor("#e0e3ef"))
                .setStrokeWidth(1f)
                .setCornerRadius(50f)
                .updateBackground();
    }

    private void checkButton(RadioButton button) {
        // Checking a button inside a RadioGroup unchecks the others, so only the first date starts
        // selected.
        button.setChecked(true);
    }
}

/*
 * Shows a fund's investment-style radar chart with one segmented button per reporting period.
 * bindView must run first: it finds the section, the radar and the scroll container, and attaches
 * the title click. bindDetail then hides the section when there is no style data, or turns each
 * list entry into five float scores matched to that entry's date. drawSegments rebuilds the button
 * row on every call, and clicking a button redraws the radar with that period's five scores. On
 * every rebuild the first period is checked and drawn.
 */
package com.evlavo.fund.archive.modules;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.FundArchiveContract;
import com.evlavo.fund.archive.basicinfo.TzfgBean;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.widgets.RadarView;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import html5.bridge2.ViewIdGenerator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ModuleInvestStyle extends FundArchiveContract.Module {
    LinearLayout investStyleLayout;
    LinearLayout titleLayout;
    RadarView radarView;
    HorizontalScrollView scrollView;



    public ModuleInvestStyle(FundArchiveContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void bindView(View view) {
        investStyleLayout = view.findViewById(R.id.fund_details_investstyle);
        titleLayout = investStyleLayout.findViewById(R.id.lay_title);
        radarView =  investStyleLayout.findViewById(R.id.radar_view);
        scrollView = investStyleLayout.findViewById(R.id.tzfg_root_scrollview);
        bindTitleClick();
    }

    /**
     * The section is visible only when tzfg exists and its dataList has at least one entry;
     * otherwise it is GONE and the chart and buttons keep whatever they showed before.
     */
    public void bindDetail(FundDetail fundDetail) {
        if (fundDetail.tzfg != null && !CollectionUtils.isEmpty(fundDetail.tzfg.dataList)) {
            investStyleLayout.setVisibility(View.VISIBLE);
            setJjfgUIData(fundDetail.tzfg.dataList);
        } else {
            investStyleLayout.setVisibility(View.GONE);
        }
    }
    @ExceptionAnnotation
    private void setJjfgUIData(List<TzfgBean.DataListBean> list) {
        // Both arrays are indexed by list position, so button i and radar row i always refer to
        // the same entry; a null entry leaves its date null and its five scores at 0.
        String date[] = new String[list.size()];
        float data[][] = new float[list.size()][5];
        for (int i = 0; i < list.size(); i++){
            TzfgBean.DataListBean bean = list.get(i);
            if (bean != null) {
                date[i] = bean.jsrq;
                // The five columns are filled in this fixed order, and each string must parse as a
                // float.
                data[i][0] = Float.parseFloat(bean.qstzz);
                data[i][1] = Float.parseFloat(bean.hyjxtzz);
                data[i][2] = Float.parseFloat(bean.hyldtzz);
                data[i][3] = Float.parseFloat(bean.ggjxtzz);
                data[i][4] = Float.parseFloat(bean.ggjytzz);
            }
        }
        drawSegments(date, data);
    }

    private void drawSegments(String[] date, float data[][]) {
        // Old content is removed first so that repeated binds do not stack segment groups in the
        // scroll view.
        this.scrollView.removeAllViews();

        SegmentedGroup segmented3 = (SegmentedGroup) LayoutInflater.from(investStyleLayout.getContext()).
                inflate(evlavo.com.fund_agentweb.R.layout.layout_webview_toolbar_segment, null);
        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lParams.gravity = Gravity.CENTER_HORIZONTAL;
        segmented3.setLayoutParams(lParams);
        this.scrollView.addView(segmented3);
        for (int i = 0; i < date.length; i++) {
            final String tag = date[i];
            // Each button gets a freshly generated id and also carries that id as its tag.
            int id = ViewIdGenerator.generateId();
            final RadioButton radio = (RadioButton) LayoutInflater.from(investStyleLayout.getContext()).
                    inflate(R.layout.layout_segmented_radio_button_item, null);
            radio.setId(id);
            // The raw date is read as yyyyMMdd and shown as yyyy-MM, so two periods in the same
            // month get identical labels.
            Date parse = DateUtils.parseDate(tag, new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
            radio.setText(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(parse));
            radio.setTag(Integer.valueOf(id));
            radio.setPadding(40, 0, 40, 0);
            // Copy of the loop index for the click listener; the listener reads row d of the array
            // built for this rebuild.
            final int d = i;
            radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radarView.setData(data[d]);

                }
            });
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = DensityUtils.dip2px(28.0F);
            radio.setLayoutParams(params);
            segmented3.addView(radio);
        }
        // Colours are applied after all buttons are added, and updateBackground then redraws them.
        styleSegmentedGroup(segmented3);
        // Checking the button only changes the segment state, because setChecked does not fire the
        // click listener; the radar is therefore set separately below.
        if (segmented3.getChildCount() > 0) {
            selectButton((RadioButton) segmented3.getChildAt(0));
        }
        if (data.length > 0) {
            radarView.setData(data[0]);
        }

    }
    private void styleSegmentedGroup(SegmentedGroup segmented3) {
        segmented3.setTintColor(ContextCompat.getColor(investStyleLayout.getContext(), R.color.fd_label))
                .setCheckedTextColor(ContextCompat.getColor(investStyleLayout.getContext(), R.color.white))
                .setUncheckedTintColor(ContextCompat.getColor(investStyleLayout.getContext(), R.color.white))
                .setUncheckedTextColor(Color.parseColor("#878ba5"))
                .setStrokeColor(Color.parseColor("#e0e3ef"))
                .setStrokeWidth(1.0F).setCornerRadius(50.0F).updateBackground();
    }
    private void selectButton(RadioButton newSelectedButton) {
        newSelectedButton.setChecked(true);
    }
    private void bindTitleClick() {
        // Tapping the section title asks the presenter to switch to page type 3.
        titleLayout.setOnClickListener(view->presenter.setPageType(3));
    }
}

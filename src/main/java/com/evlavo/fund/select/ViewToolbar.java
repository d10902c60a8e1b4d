/*
 * Wires the fund list toolbar and its first-run help. Attaching sets up the back button, the guide
 * button and a toolbar-visibility observer, then styles the tips bar. After 500 ms it shows the
 * step-by-step highlight guide if that guide has never been closed. The preference key
 * SF_GM_FUND_SELECT_LIST_KNOW_TIPS carries three states used across the methods: absent until the
 * guide is first closed, false while the tips bar is offered, and true once the user taps 知道了,
 * which keeps the bar hidden.
 */
package com.evlavo.fund.select;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.component.widgets.highlight.HighlightGuide;
import com.evlavo.component.widgets.highlight.position.OffsetPosition;
import com.evlavo.component.widgets.highlight.shape.HighlightShape;
import com.evlavo.fund.R;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DensityUtils;

class ViewToolbar extends ContractFundSelectList.ModuleView {

    @Override
    protected void attach(ContractFundSelectList.ModuleHost host) {
        super.attach(host);
        // Back is sent to the activity's onKeyDown as a synthetic key-down event, so the
        // activity's own back handling runs.
        host.getActivity().findViewById(R.id.iv_back).setOnClickListener(v -> {
            host.getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        });
        host.getActivity().findViewById(R.id.btn_show_guide).setOnClickListener(v -> {
            ViewConditionsPanel module = host.getModule(ViewConditionsPanel.class);
            // The button toggles. If the conditions panel is attached to the window it is hidden
            // and no guide opens; otherwise the guide is shown and the event is tracked.
            if (module != null && module.getPanelView() != null && module.getPanelView().isAttachedToWindow()) {
                module.hidePanel();
            } else {
                showGuide();
                AnalyticsHelper.trackEventVarargs(v.getContext(), "84140", new String[0]);
            }
        });
        // Hiding also clears the tips bar and dismisses the conditions panel. Showing reruns
        // setupKnowTips so the bar matches the current preference. The event is tracked on every
        // change either way.
        host.getViewModel().hideToolbar.observe(host.getViewModel().getLifecycleOwner(),hidden->{
            if(hidden!=null&&hidden){
                host.getActivity().findViewById(R.id.lay_know_tips).setVisibility(View.GONE);
                dismissConditionsPanel();
                host.getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
            }else {
                setupKnowTips();
                host.getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
            }
            AnalyticsHelper.trackEventVarargs(host.getActivity(), "84170", new String[0]);
        });
        host.getActivity().findViewById(R.id.tv_know_tips).setBackground(new ShapeCreator().setCornerRadius(5)
                                                                             .setColor(ContextCompat.getColor(host.getActivity(), R.color.cl_5a6efa))
                                                                             .build());
        setupKnowTips();

        // The null and finishing checks keep the guide from opening on a closing activity. The key
        // test limits auto-show to the period before the guide is first closed.
        GlobalApp.getApp().getHandler().postDelayed(()->{
            if (host.getActivity()!=null&&!host.getActivity().isFinishing()&&!GlobalApp.getApp().getsF().contains("SF_GM_FUND_SELECT_LIST_KNOW_TIPS")) {
            showGuide();
        }},500);
    }

    /**
     * Only the last three characters, 知道了, are made white, bold and clickable. Tapping them stores
     * true and hides the bar.
     */
    private void setupKnowTips() {
        SpannableString spannableString = new SpannableString("点击这里，查看操作提示    知道了");

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                GlobalApp.getApp().getsF().edit().putBoolean("SF_GM_FUND_SELECT_LIST_KNOW_TIPS", true).apply();
                host.getActivity().findViewById(R.id.lay_know_tips).setVisibility(View.GONE);
            }
        }, spannableString.length() - 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//重要代码不可以遗漏  setMovementMethod（）

        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(host.getActivity(),R.color.white)), spannableString.length() - 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), spannableString.length() - 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) host.getActivity().findViewById(R.id.tv_know_tips)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) host.getActivity().findViewById(R.id.tv_know_tips)).setText(spannableString);
        // The bar is made visible only when the key exists and holds false; an absent key leaves
        // the bar's visibility unchanged.
        if (GlobalApp.getApp().getsF().contains("SF_GM_FUND_SELECT_LIST_KNOW_TIPS")) {
            host.getActivity().findViewById(R.id.lay_know_tips).setVisibility(View.VISIBLE);
            boolean isKnowTips = GlobalApp.getApp().getsF().getBoolean("SF_GM_FUND_SELECT_LIST_KNOW_TIPS", false);
            if (isKnowTips) {
                host.getActivity().findViewById(R.id.lay_know_tips).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Four targets are highlighted in order. autoRemove(false) plus a click callback of next makes
     * each tap advance a step instead of closing the guide.
     */
    void showGuide(){
        HighlightGuide highlight = new HighlightGuide(host.getActivity());//创建
        highlight.addHighlight(R.id.btn_show_condition_panel, R.layout.gm_aty_fund_selelct_highlight_sx, new OffsetPosition(-DensityUtils.dpToPixel(20)), new HighlightShape(0, 0, 0));
        highlight.addHighlight(R.id.iv_set, R.layout.gm_aty_fund_selelct_highlight_set, new OffsetPosition(-DensityUtils.dpToPixel(40)), new HighlightShape(0, 0, 0));
        highlight.addHighlight(R.id.view_zyhd, R.layout.gm_aty_fund_selelct_highlight_zyhd, new OffsetPosition(DensityUtils.dpToPixel(10)), new HighlightShape(0, 0, 0));
        highlight.addHighlight(R.id.screen_change, R.layout.gm_aty_fund_selelct_highlight_hp, new OffsetPosition(-DensityUtils.dpToPixel(20)), new HighlightShape(0, 0, 0));
        // On the first close the key is written as false and the bar is shown. That is what later
        // lets setupKnowTips display the bar and stops the delayed auto-show.
        highlight.setOnRemoveCallback(() -> {
            if (!GlobalApp.getApp().getsF().contains("SF_GM_FUND_SELECT_LIST_KNOW_TIPS")) {
                GlobalApp.getApp().getsF().edit().putBoolean("SF_GM_FUND_SELECT_LIST_KNOW_TIPS", false).apply();
                host.getActivity().findViewById(R.id.lay_know_tips).setVisibility(View.VISIBLE);

            }
        });
        highlight.autoRemove(false);
        highlight.enableNext();
        highlight.setClickCallback(highlight::next);
        highlight.show();
    }


    void dismissConditionsPanel() {
       host.getModule(ViewConditionsPanel.class).dismissPanel();
    }

}

/*
 * Shows a bottom dialog with a sliding drawer that holds a GmRankFundDimensionView for choosing
 * fund companies, a "buyable only" switch saved in shared preferences, and a tip text with a
 * clickable link. Through the base class order, initViews finds views and attaches listeners, and
 * the overridden setupWindow sets only gravity and width. initData then loads the company list
 * through FundApi, tied to the host fragment's lifecycle and loading indicator, and passes it to
 * the dimension view. Each switch toggle writes the preference and posts EVENT_KEY_SWITCH on
 * EventBus. Closing the drawer dismisses the dialog.
 */
package com.evlavo.fund.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.rank.entity.CompanyBriefEntity;
import com.evlavo.fund.rank.view.GmRankFundDimensionView;
import com.evlavo.fund.widgets.WrappingSlidingDrawer;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.SysUtils;

import java.util.List;

import io.reactivex.functions.Consumer;

public class GmRankBuyDialog extends BaseBottomDialog implements AdapterView.OnItemClickListener {

    /**
     * A missing preference value is read as true in both places it is read, so the switch starts
     * in the on state.
     */
    public static final String PREF_KEY_GM_RANK_BUY = "gm_rank_buy";
    /**
     * Posted with an empty string after each toggle. Receivers react to the event itself, since
     * the payload carries nothing.
     */
    public static final String EVENT_KEY_SWITCH = "BUY_KEY_SWITCH";

    WrappingSlidingDrawer drawer;
    ImageView handleView;
    TextView tipsView;
    ImageView switchView;
    LinearLayout autoCoverLayout;
    GmRankFundDimensionView dimensionView;
    LinearLayout contentLayout;
    GmRankFundDimensionView.DimensionListener listener;
    boolean autoCoverVisible;
    /**
     * Supplies the lifecycle binding and the loading indicator for the request in initData, so it
     * must not be null.
     */
    AbsHbFrag frag;

    public GmRankBuyDialog(Context context,
                           GmRankFundDimensionView.DimensionListener listener,
                           boolean autoCoverVisible, AbsHbFrag frag) {
        // Uses the one-argument base constructor. heightLevel has no effect here because
        // setupWindow is overridden.
        super(context);
        this.listener = listener;
        this.autoCoverVisible = autoCoverVisible;
        this.frag = frag;
    }

    @Override
    protected void initViews() {
        contentLayout = (LinearLayout) findViewById(R.id.content);
        dimensionView = (GmRankFundDimensionView) findViewById(R.id.fund_dimension_view_cover);
        // The second argument is a callback the dimension view runs to close this dialog.
        dimensionView.setGmRankFundListener(listener, new Consumer<Void>() {
            @Override
            public void accept(Void aVoid) throws Exception {
                dismiss();
            }
        });
        handleView = (ImageView) findViewById(R.id.handle);
        drawer = (WrappingSlidingDrawer) findViewById(R.id.slidingDrawer);
        tipsView = (TextView) findViewById(R.id.tv_auto_tips);
        switchView = (ImageView) findViewById(R.id.switch_on_sale);
        autoCoverLayout = (LinearLayout) findViewById(R.id.lay_auto_cover);
        initTips();
        bindListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gm_rank_fund_dimension;
    }

    @Override
    protected void initData() {
        dimensionView.initLetters();
        // The request is bound to the fragment lifecycle and wrapped in the fragment's loading
        // indicator before subscribing.
        FundApi.getCompanyBriefList().compose(frag.bindLifecycle())
                .compose(LoadingTransformers.loadingForFragment(frag))
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onNext(ReqResult<ReqNetOpt> result) {
                        // A missing payload leaves the dimension view with only the letters set by
                        // initLetters. A non-null payload is cast to CompanyBriefEntity.
                        if (result.mData == null) {
                            return;
                        }
                        CompanyBriefEntity data = (CompanyBriefEntity) result.mData;
                        dimensionView.setData(data.getResultList());
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, and the dialog stays open without company data.
                        e.printStackTrace();
                    }
                });
    }

    @Override
    protected boolean handleBackKey() {
        // The base class sends every key here, so any key press dismisses the dialog and is
        // consumed.
        this.dismiss();
        return true;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.dismiss();
    }

    private void initTips(){
        // The switch image follows the stored preference, which defaults to on.
        if(FundApp.getApp().getsF().getBoolean(PREF_KEY_GM_RANK_BUY, true)){
            switchView.setImageResource(R.drawable.switch_on);
        } else {
            switchView.setImageResource(R.drawable.switch_off);
        }
        autoCoverLayout.setVisibility(autoCoverVisible ? View.VISIBLE : View.GONE);
        SpannableStringBuilder spannableString;
        tipsView.setText(Html.fromHtml("该功能根据\"<u>4433选基法</u>\"，为您一键筛选出近期与中长期" +
                "均有优秀业绩的基金。暂不能与基金公司筛选功能一起使用。"));
        spannableString = new SpannableStringBuilder();
        // toString() keeps only the characters, so the spans added below apply to plain text.
        spannableString.append(tipsView.getText().toString());
        // 让“4433选基法”可点击并着色
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                new RankAutoDialog.Builder(getContext()).build().show();
            }
        };
        // Offsets 6 to 13 cover the seven characters 4433选基法 between the quotes. Editing the text
        // before them shifts these offsets.
        spannableString.setSpan(span, 6, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span is added after this setText. It shows only because setText is called
        // again below with the updated builder.
        tipsView.setText(spannableString);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#818ebf")), 6, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The ClickableSpan receives taps only when LinkMovementMethod is set.
        tipsView.setMovementMethod(LinkMovementMethod.getInstance());
        tipsView.setText(spannableString);
    }

    private void bindListeners(){
        drawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                // Closing the drawer also closes the whole dialog.
                handleView.setImageResource(R.drawable.transparent_drawable);
                dismiss();
            }
        });

        drawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                handleView.setImageResource(R.drawable.but_closearrow);
            }
        });

        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalApp.getApp().getAnalyticsHelper().trackEvent(context, "SWITCH_CLASSIFY_OPTION",
                        "switch_name","只看可购买");
                // The in-memory value changes as soon as apply() is called, so receivers of the
                // event below read the new setting.
                if(FundApp.getApp().getsF().getBoolean(PREF_KEY_GM_RANK_BUY, true)){
                    FundApp.getApp().getsF().edit().putBoolean(PREF_KEY_GM_RANK_BUY, false).apply();
                    switchView.setImageResource(R.drawable.switch_off);
                } else {
                    FundApp.getApp().getsF().edit().putBoolean(PREF_KEY_GM_RANK_BUY, true).apply();
                    switchView.setImageResource(R.drawable.switch_on);
                }
                EventBus.get().with(EVENT_KEY_SWITCH).postValue("");
            }
        });
    }

    public void openDrawer() {
        // toggle is called only when the drawer is closed, because toggling an open drawer would
        // close it. The selection is restored in both cases.
        if(drawer != null && !drawer.isOpened()){
            drawer.toggle();
        }
        dimensionView.restoreSelection();
    }

    @Override
    protected void setupWindow() {
        Window mWindow = getWindow();
        mWindow.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = SysUtils.getWidth(context);
        mWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Uses views found in initViews, so it must be called after the dialog has been created.
     */
    public void updateAutoCover(boolean autoCoverVisible, List<CompanyBriefEntity.Result> list) {
        dimensionView.setCheckedByList(list);
        this.autoCoverVisible = autoCoverVisible;
        autoCoverLayout.setVisibility(this.autoCoverVisible ? View.VISIBLE : View.GONE);
    }

    public void resetDimensionView() {
        dimensionView.resetChecked();
        dimensionView.resetAutoButton();
    }
}

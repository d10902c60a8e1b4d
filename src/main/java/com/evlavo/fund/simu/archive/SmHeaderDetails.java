/*
 * A LinearLayout header for a fund archive page, filled in two steps after inflation. setData sets
 * the title and stores fundCode, and setSimuArchive then reads that code to build the code line.
 * setSimuArchive also sets tags, the calendar entry, the left and right value boxes, the hmdp
 * comment and the flagship note, and switches both boxes to new-issue mode when typeIsScrg is
 * true. It records which boxes may respond to clicks in flags that the host reads through getters.
 * Its own clicks open a horse-tag dialog, route to the trade calendar, pop up the full hmdp list,
 * or post to the event bus.
 */
package com.evlavo.fund.simu.archive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.component.widgets.StatusBarPopupWindow;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.adapter.HmdpDetailsAdapter;
import com.evlavo.fund.simu.entity.SmArchiveDetailsBody;
import com.evlavo.fund.simu.smbest.SwiftHorseDialog;
import com.evlavo.fund.simu.smbest.WhiteHorseDialog;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.TextSpanUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.Arrays;

public class SmHeaderDetails extends LinearLayout implements View.OnClickListener {
    /**
     * Kept from the constructor and used for colors, drawables, dialogs, routing and the popup;
     * showHmdpPopup also casts it to AtyEmpty.
     */
    private Context context;
    /**
     * Stays null until setData runs; setSimuArchive and the calendar click both read it, so
     * setData should be called first.
     */
    private String fundCode;

    @BindView(R.id.tv_fund_title)
    TextView mTvFundTitle;
    @BindView(R.id.iv_horse_tag)
    ImageView mIvHorseTag;
    @BindView(R.id.iv_horse_tag_empty)
    ImageView mIvHorseTagEmpty;
    @BindView(R.id.tv_office)
    TextView mOfficeTv;
    @BindView(R.id.tv_tag_mujj)
    TextView mTvTagMujj;
    @BindView(R.id.tv_tag_haiwai)
    TextView mTvTagHaiwai;
    @BindView(R.id.tv_fund_code)
    TextView mTvFundCode;
    @BindView(R.id.lay_fund_calendar)
    View mLayCalendar;
    @BindView(R.id.v_calendar_dot)
    View mViewCalendarDot;
    @BindView(R.id.lay_details_hmdp)
    View mLayDetailsHmdp;
    @BindView(R.id.tv_sm_details_desc)
    TextView mTvHmdp;
    @BindView(R.id.lay_sm_details_hmdp_expand)
    View mLayHmdpExpand;
    @BindView(R.id.view_shadow_serilas)
    View mLayQijianDescShadow;
    @BindView(R.id.lay_qijian_desc)
    View mLayQijianDesc;
    @BindView(R.id.tv_qijian_desc)
    TextView mTvQijianDesc;
    @BindView(R.id.tv_sm_zf_prompt)
    TextView mTvSmZfDesc;
    @BindView(R.id.tv_sm_zf)
    TextView mTvSmZf;
    @BindView(R.id.tv_sm_zf_hegui)
    TextView mTvSmZfHegui;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.iv_up_or_down)
    ImageView mIvUpOrDown;
    @BindView(R.id.tv_value_hegui)
    TextView mTvValueHegui;
    @BindView(R.id.iv_prompt)
    ImageView mPromptIv;
    @BindView(R.id.tv_date)
    TextView mTvNetValue;
    @BindView(R.id.iv_value)
    ImageView mValueIv;

    /**
     * Copied from the details body in updateHistoryYj and shown by updateHistoryYjView; both
     * values render as "--" when they are empty.
     */
    private String historyYjText;
    private String historyYjValue;

    /**
     * Raw comment text with "~~" separators: the separators are removed for the inline view, and
     * the text is split on them for the popup list.
     */
    private String hmdpText;
    /**
     * Stays 0 until the posted runnable measures the TextView. Because the measurement only
     * happens while it is 0, it is taken once per view instance.
     */
    private int hmdpLineCount;
    /**
     * True only when the tag type is "2"; onClick uses it to choose which horse dialog to show.
     */
    private boolean horseTagQlm;

    /**
     * Default clickable states for the right box, the flagship label and the left box;
     * updateNetValue, updateFundStatus, updateHistoryYjView and updateSubscribeAmount overwrite
     * them.
     */
    private boolean rightClickable = true;
    private boolean qijianClickable = false;
    private boolean leftClickable = true;

    private StatusBarPopupWindow popupWindow = null;

    /**
     * This is the only constructor, the two-argument form used for XML inflation.
     */
    public SmHeaderDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run before the lines below, which dereference bound views.
        ButterKnife.bind(this);
        mTvFundTitle.setFocusable(true);
        mTvFundTitle.setFocusableInTouchMode(true);
        // Focus is moved onto the title so it starts there instead of on another child.
        mTvFundTitle.requestFocus();

        mIvHorseTagEmpty.setOnClickListener(this);
        mLayCalendar.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the layout space until setSimuArchive decides whether
        // the comment exists.
        ViewUtils.setVisibility(mLayDetailsHmdp, INVISIBLE);
        mLayDetailsHmdp.setOnClickListener(this);
        mTvQijianDesc.setOnClickListener(this);

        // The calendar dot stays hidden once the calendar has been tapped, because onClick stores
        // this preference as true.
        boolean clicked = GlobalApp.getApp().getsF().getBoolean("SF_SM_PROD_CALENDAR_CLICKED", false);
        ViewUtils.setVisibility(mViewCalendarDot, clicked ? GONE : VISIBLE);
    }

    /**
     * 设置基金产品信息，只有标题和代码，不需要网络请求。
     *
     * @param body 产品详情
     */
    public void setData(NetWorthBean body) {
        mTvFundTitle.setText(FormatUtils.formatValue(body.getJjmc(), 0, "--"));
        fundCode = body.getJjdm();
    }

    /**
     * @param desc 档案详情
     * @param typeIsScrg true ： 当前类型为新发品 false： 不为新发品
     */
    public void setSimuArchive(SmArchiveDetailsBody desc, boolean typeIsScrg, boolean fundStatus) {
        // A null body leaves every view unchanged.
        if (desc != null) {
            // A null flagship flag counts as false; the same flag drives both the office label and
            // the flagship note further down.
            boolean sfhqj = desc.getSfqj() == null ? false : desc.getSfqj();
            if (sfhqj) {
                mOfficeTv.setVisibility(View.VISIBLE);
            } else {
                mOfficeTv.setVisibility(View.GONE);
            }

            // Reset on each call, so a later body with another tag type does not keep showing the
            // type "2" dialog.
            horseTagQlm = false;
            // Type "1" shows the xbm image, type "2" the qlm image, and any other value hides both
            // the image and its click target mIvHorseTagEmpty.
            if (TextUtils.equals("1", desc.getTagType())) {
                ViewUtils.setVisibility(mIvHorseTag, VISIBLE);
                ViewUtils.setVisibility(mIvHorseTagEmpty, VISIBLE);
                mIvHorseTag.setImageResource(R.drawable.sm_lable_detail_xbm);
            } else if (TextUtils.equals("2", desc.getTagType())) {
                horseTagQlm = true;
                ViewUtils.setVisibility(mIvHorseTag, VISIBLE);
                ViewUtils.setVisibility(mIvHorseTagEmpty, VISIBLE);
                mIvHorseTag.setImageResource(R.drawable.sm_lable_detail_qlm);
            } else {
                ViewUtils.setVisibility(mIvHorseTag, GONE);
                ViewUtils.setVisibility(mIvHorseTagEmpty, GONE);
            }

            // When jjjc is empty, the title set by setData is kept.
            if (!StringUtils.isEmpty(desc.getJjjc())) {
                mTvFundTitle.setText(desc.getJjjc());
            }

            // The two tags below are only ever made visible here, never hidden, so once shown they
            // stay shown across later calls.
            if (desc.getSfmjj() != null && desc.getSfmjj()) {
                ViewUtils.setVisibility(mTvTagMujj, VISIBLE);
                mTvTagMujj.setText("母基金");
            }

            if (desc.getSfhw() != null && desc.getSfhw()) {
                ViewUtils.setVisibility(mTvTagHaiwai, VISIBLE);
                mTvTagHaiwai.setText("海外");
            }
            // For fundCode "P01" and a cl of "A", the line reads "P01 | A"; when cl is empty, only
            // the code is shown.
            if (TextUtils.isEmpty(desc.getCl())) {
                mTvFundCode.setText(fundCode);
            } else {
                mTvFundCode.setText(fundCode + " | " + FormatUtils.formatValue(desc.getCl(), 0, "--"));
            }

            ViewUtils.setVisibility(mLayCalendar, desc.isZsbz() ? VISIBLE : GONE);

            // typeIsScrg routes both value boxes: false shows the yield and the net value, true
            // shows the subscription amount and the new-issue label.
            updateHistoryYj(typeIsScrg, desc);

            updateNetValue(typeIsScrg, desc, fundStatus);

            hmdpText = desc.getHmdp();
            if (!TextUtils.isEmpty(hmdpText)) {
                mTvHmdp.setText(desc.getHmdp().replaceAll("~~", ""));
                // Posting defers the measurement until after layout, when getLineCount reflects
                // the real wrapped text.
                mTvHmdp.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: text that wraps to 5 lines is clamped to 2 and gets the expand
                        // hint, which also lets a click open the popup; text of 2 lines or fewer
                        // shows in full with no hint.
                        if (hmdpLineCount == 0) {
                            hmdpLineCount = mTvHmdp.getLineCount();
                            if (hmdpLineCount > 2) {
                                mTvHmdp.setLines(2);
                                ViewUtils.setVisibility(mLayDetailsHmdp, VISIBLE);
                                ViewUtils.setVisibility(mTvHmdp, VISIBLE);
                                ViewUtils.setVisibility(mLayHmdpExpand, VISIBLE);
                            } else {
                                ViewUtils.setVisibility(mLayDetailsHmdp, VISIBLE);
                                ViewUtils.setVisibility(mTvHmdp, VISIBLE);
                                ViewUtils.setVisibility(mLayHmdpExpand, GONE);
                            }
                        }
                    }
                });
            } else {
                ViewUtils.setVisibility(mLayDetailsHmdp, GONE);
            }

            if (sfhqj) {
                ViewUtils.setVisibility(mLayQijianDescShadow, VISIBLE);
                ViewUtils.setVisibility(mLayQijianDesc, VISIBLE);
                // The link text is appended only when isOtherQj equals "1" and a context exists
                // for the link color; otherwise the plain sentence is shown.
                if (StringUtils.isEqual((Object) "1", (Object) desc.isOtherQj()) && context != null) {
                    String descStr = "旗舰基金  同公司同经理同策略下成立时间最长的基金，最能代表同系列基金。" + (
                            StringUtils.isEqual((Object) "1", (Object) desc.isOtherQj()) ? "查看同系列基金>" : "");
                    SpanBuilder sb = new SpanBuilder(descStr);
                    // 36 is the length of the fixed sentence before the appended link, so the
                    // color span covers just the link text.
                    sb.setColorSpan(36, descStr.length(), ContextCompat.getColor(context, R.color.cl_sm_link), false);
                    sb.applyTo(mTvQijianDesc);
                } else {
                    mTvQijianDesc.setText("旗舰基金  同公司同经理同策略下成立时间最长的基金，最能代表同系列基金。");
                }
            } else {
                ViewUtils.setVisibility(mLayQijianDescShadow, GONE);
                ViewUtils.setVisibility(mLayQijianDesc, GONE);
            }
        }
    }

    /**
     * Outside new-issue mode, the left box shows the cached history text and value; in new-issue
     * mode it shows the subscription amount.
     */
    private void updateHistoryYj(boolean typeIsScrg, SmArchiveDetailsBody desc) {
        if (!typeIsScrg) {
            historyYjText = desc.getHistoryYjText();
            historyYjValue = desc.getHistoryYjValue();
            updateHistoryYjView();
        } else {
            updateSubscribeAmount(desc);
        }
    }

    private void updateNetValue(boolean typeIsScrg, SmArchiveDetailsBody desc, boolean fundStatus) {
        if (!typeIsScrg) {
            // Reshapes a yyyyMMdd date into month-day form without leading zeros for the label.
            String date = DateUtils.convertFormat(desc.getJzrq(), "yyyyMMdd", "M-d");
            mTvNetValue.setText(FormatUtils.formatValue("净值(" + date + ")", 0, "--"));
            mTvValue.setText(FormatUtils.formatValue(desc.getJjjzStr(), 0, "--"));

            int imgRes = 0;
            // hbdr is parsed with a fallback of 0. A positive value shows the up arrow, a negative
            // one the down arrow, and zero or unparsable input hides the arrow.
            if (NumberUtils.parseGroupedFloat(desc.getHbdr(), 0) > 0) {
                imgRes = R.drawable.sm_icon_pro_detail_up;
            } else if (NumberUtils.parseGroupedFloat(desc.getHbdr(), 0) < 0) {
                imgRes = R.drawable.sm_icon_pro_detail_down;
            }
            if (imgRes > 0) {
                ViewUtils.setVisibility(mIvUpOrDown, VISIBLE);
                mIvUpOrDown.setImageResource(imgRes);
            } else {
                ViewUtils.setVisibility(mIvUpOrDown, GONE);
            }

            // Restores the color and the click flags that updateFundStatus may have changed on an
            // earlier call.
            mTvValue.setTextColor(ContextCompat.getColor(context, R.color.fd_title));
            rightClickable = true;
            qijianClickable = false;
        } else {
            updateFundStatus(fundStatus);
        }

        // Shows the help icon on the right of the net value label only when fyts is non-empty;
        // passing null clears any icon left from an earlier call.
        Drawable drawable = StringUtils.isEmpty(desc.getFyts()) ? null : ContextCompat.getDrawable(context, R.drawable.sm_icon_sxy_help);
        mTvNetValue.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * 重新设置右边数据
     *
     * @param heguiShow true为合规展示字眼隐藏数据
     */
    public void setHeguiStatus(boolean heguiShow) {
        // The compliance views and the normal value views are always shown in opposite states.
        ViewUtils.setVisibility(mTvSmZfHegui, heguiShow ? VISIBLE : GONE);
        ViewUtils.setVisibility(mTvValueHegui, heguiShow ? VISIBLE : GONE);

        ViewUtils.setVisibility(mTvSmZf, heguiShow ? GONE : VISIBLE);
        ViewUtils.setVisibility(mTvValue, heguiShow ? GONE : VISIBLE);
    }

    /**
     * 更新收益
     */
    private void updateHistoryYjView() {
        if (TextUtils.isEmpty(historyYjText)) {
            mTvSmZfDesc.setText("--");
        } else {
            mTvSmZfDesc.setText(historyYjText);
        }

        if (TextUtils.isEmpty(historyYjValue)) {
            mTvSmZf.setText("--");
        } else {
            // Formats the rate first, then re-reads the formatted text and applies the size suffix
            // with 17 and "%".
            FormatUtils.setRateText(mTvSmZf, historyYjValue);
            mTvSmZf.setText(TextSpanUtils.sizeSuffix(mTvSmZf.getText().toString(), 17, "%"));
        }
        // The left box becomes clickable again after updateSubscribeAmount may have set it to
        // false.
        leftClickable = true;
    }

    /**
     * 新发品
     */
    private void updateFundStatus(boolean qijian) {
        // Receives fundStatus from setSimuArchive. true shows the flagship label and makes both
        // the right box and the flagship label clickable; false shows the first-issue label and
        // disables both.
        mTvNetValue.setText("净值");
        mTvValue.setTextColor(ContextCompat.getColor(context, R.color.fd_rise));
        if (qijian) {
            rightClickable = true;
            qijianClickable = true;
            mTvValue.setText("旗舰基金");
            mTvValue.setTextSize(22);
        } else {
            // mValueIv is hidden only in this branch, and nothing in this class shows it again.
            mValueIv.setVisibility(View.GONE);
            mTvValue.setText("新品首发");
            mTvValue.setTextSize(22);
            rightClickable = false;
            qijianClickable = false;
        }
    }

    /**
     * 更新左边数据框
     */
    private void updateSubscribeAmount(SmArchiveDetailsBody desc) {
        // In new-issue mode the left box shows the minimum purchase amount, hides its prompt icon
        // and stops responding to clicks.
        mTvSmZfDesc.setText("起购金额");
        String scrg = FormatUtils.formatValue(desc.getScrg(), 0, "--");
        mTvSmZf.setText(FormatUtils.formatValue(scrg, 0, "--"));
        mTvSmZf.setTextSize(20);
        mPromptIv.setVisibility(View.GONE);
        leftClickable = false;
    }

    /**
     * These getters report the flags set while filling the boxes, so the host can decide whether
     * each box reacts to taps.
     */
    public boolean getRightClickable() {
        return rightClickable;
    }

    public boolean getLeftClickable() {
        return leftClickable;
    }

    public boolean getQijianClickable() {
        return qijianClickable;
    }

    @Override
    public void onClick(View v) {
        // Only the four views registered in onFinishInflate reach this method; any other id falls
        // through with no effect.
        if (v.getId() == R.id.iv_horse_tag_empty) {
            if (horseTagQlm) {
                new SwiftHorseDialog(context).show();
            } else {
                new WhiteHorseDialog(context).show();
            }
            AnalyticsHelper.trackEventVarargs(getContext(), "78380");
        } else if (v.getId() == R.id.lay_fund_calendar) {
            ViewUtils.setVisibility(mViewCalendarDot, GONE);
            // Stored so that onFinishInflate hides the dot on every later inflation.
            GlobalApp.getApp().getsF().edit().putBoolean("SF_SM_PROD_CALENDAR_CLICKED", true).apply();

            // Passes the current title text and fundCode to the trade calendar page.
            RouterHelper.launchFrag(context, "/sm/FragSmTradeCalendar",
                    BundleBuilder.create(mTvFundTitle.getText().toString(), "IT_ID", fundCode), 0);
            AnalyticsHelper.trackEventVarargs(context, "72710");
        } else if (v.getId() == R.id.lay_details_hmdp) {
            // The popup opens only when the measured comment ran past 2 lines; clicks on a shorter
            // comment do nothing.
            if (hmdpLineCount > 2) {
                showHmdpPopup(context, hmdpText);
                AnalyticsHelper.trackEventVarargs(context, "72740");
            }
        } else if (v.getId() == R.id.tv_qijian_desc) {
            // Posts true under the flagship-list bus key; whatever observes that key reacts to it.
            EventBus.getInstance().with("BUS_KEY_SM_DETAILS_QIJIAN_LIST").postValue(true);
            AnalyticsHelper.trackEventVarargs(context, "73620");
        }
    }

    private void showHmdpPopup(Context context, String text) {
        // Returns without building anything when there is no context or no text.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_sm_details_hmdp_content, null);
        ListView lvHmdp = contentView.findViewById(R.id.lv_sm_details_hmdp);
        // Each "~~"-separated segment becomes one list row; for example, "a~~b" gives two rows,
        // "a" and "b".
        String[] str = text.split("~~");
        lvHmdp.setAdapter(new HmdpDetailsAdapter(context, Arrays.asList(str)));
        contentView.findViewById(R.id.iv_dismiss_popup).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        // A focusable popup that fills the parent, and is touchable and dismissable by an outside
        // touch; it is given a non-null background drawable built from no bitmap.
        popupWindow = new StatusBarPopupWindow(contentView, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

        // Requires the context to be an AtyEmpty, otherwise the cast throws. Without a toolbar the
        // popup is created but never shown.
        AtyEmpty aty = (AtyEmpty) context;
        Toolbar toolbar = aty.getToolbar();
        if (toolbar != null) {
            popupWindow.showDropDownFullHeight(aty, toolbar);
        }
    }

    /**
     * Both the dismiss and the reset happen only while the popup is showing; otherwise the
     * reference is left as it is.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}

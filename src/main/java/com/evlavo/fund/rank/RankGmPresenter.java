/*
 * Builds the time-period segmented selector for a fund ranking list and keeps the chosen label and
 * sort code for the view. scrollHeader inflates one radio button per period into a horizontal
 * scroll view; the first five set fixed label/code pairs, and the last opens a RankTimeDialog for
 * more periods. The initial selection comes from an optional code, otherwise the year entry.
 * Separately, collect-status events from the event bus are matched against the list given to
 * updateList so the view can highlight the changed row. isReady and getPeriodKey return the
 * current label and code.
 */
package com.evlavo.fund.rank;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.LifecycleOwner;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.R;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.dialog.RankTimeDialog;
import com.evlavo.fund.entity.CollectUpdateEntity;
import com.evlavo.fund.rank.entity.GmRankEntitiy;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import html5.bridge2.ViewIdGenerator;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RankGmPresenter extends BasePresenterImpl<RankContract.RankView> implements RankContract.RankPresenter {
    /**
     * Rebuilt on every tap of the last button; sortCode is passed in so the dialog gets the
     * current code.
     */
    RankTimeDialog filterDialog = null;
    /**
     * displayName and sortCode are always written together as a label/code pair; isReady and
     * getPeriodKey read them.
     */
    String displayName;
    String sortCode;
    /**
     * Only a reference to the list from updateList; findFundIndex searches it for bus events.
     */
    List<GmRankEntitiy.FundEntity> fundList;

    public RankGmPresenter(LifecycleOwner owner, RankContract.RankView view) {
        // The observer is tied to the owner's lifecycle and uses the constructor's view parameter;
        // events that are null, of another type, or name a fund not in fundList are dropped.
        EventBus.getInstance().with("fundCollectStatus").observe(owner, o -> {
            if (o == null) return;
            if (!(o instanceof CollectUpdateEntity)) return;
            CollectUpdateEntity entity = (CollectUpdateEntity) o;
            int index = findFundIndex(entity.fundCode);
            if (-1 != index) {
                view.highlightItem(index, entity.status);
            }
        });
    }

    /**
     * Linear scan returning the first index whose fund code equals the given code; null entries
     * are skipped, and -1 means no list, an empty list or no match.
     */
    private int findFundIndex(String fundCode) {
        if (null == fundList || fundList.size() == 0) return -1;
        for (int i = 0; i < fundList.size(); i++) {
            GmRankEntitiy.FundEntity fundEntity = fundList.get(i);
            if (null == fundEntity) continue;
            if (StringUtils.isEqual(fundEntity.getJjdm(), fundCode)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    @ExceptionAnnotation(detailBack = true, tag = "HTry")
    public void scrollHeader(HorizontalScrollView rootScrollView, boolean isHuobi, String initOptionalInitValue) {
        // The arrays line up by index: six button labels, but only five growth labels and codes,
        // because index 5 is the dialog button with no fixed code. The money-fund variants differ
        // only at index 0.
        String[] periodLabels = {"日", "周", "月", "季", "年", "更多"};
        String[] periodLabelsHuobi = {"七日", "周", "月", "季", "年", "更多"};

        String[] growthLabels = {"日涨幅", "周涨幅", "月涨幅", "季涨幅", "年涨幅"};
        String[] growthLabelsHuobi = {"七日年化", "周涨幅", "月涨幅", "季涨幅", "年涨幅"};

        String[] periodCodes = {"hbdr", "hb1z", "hb1y", "hb3y", "hb1n"};
        String[] periodCodesHuobi = {"qrsy", "hb1z", "hb1y", "hb3y", "hb1n"};

        // Returns if the scroll view already has a child, so repeated calls never add a second
        // group.
        if (rootScrollView.getChildCount() > 0) {
            return;
        }

        SegmentedGroup segmentedGroup = (SegmentedGroup) LayoutInflater.from(view.getHostActivity()).inflate(R.layout.layout_radiogroup_segment, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        segmentedGroup.setLayoutParams(params);
        rootScrollView.addView(segmentedGroup);
        for (int i = 0; i < periodLabels.length; i++) {
            // The generated id is unique per button, which RadioGroup needs to track the checked
            // child; the same value is kept as the tag.
            int mViewId = ViewIdGenerator.generateId();
            RadioButton radioButton = (RadioButton) LayoutInflater.from(view.getHostActivity()).inflate(R.layout.layout_gm_rank_segmented_radio_button_item, null);
            radioButton.setId(mViewId);
            radioButton.setText(isHuobi ? periodLabelsHuobi[i] : periodLabels[i]);
            radioButton.setTag(mViewId);

            // Only the last button gets a trailing drawable.
            if (i == periodLabels.length - 1) {
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, view.getHostActivity().getResources().getDrawable(R.drawable.ic_jt_two), null);
            }

            radioButton.setPadding(DensityUtils.dip2px(12), 0, DensityUtils.dip2px(12), 0);
            // Copy of the loop index so the click listener can capture it as an effectively final
            // value.
            int index = i;
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast of the parent fragment only succeeds when this list is hosted
                    // inside FragTabGmRankNew.
                    if (index == periodLabels.length - 1) {
                        ((FragTabGmRankNew) ((RankContract.RankView) view).getFragment().getParentFragment()).updateCompany(8, "");
                        filterDialog = new RankTimeDialog(((RankContract.RankView) view).getHostActivity(), new Consumer<String[]>() {
                            @Override
                            public void accept(String[] result) {
                                // A three-element result is a choice: its first two items become
                                // the label and code. Anything else leaves the pair unchanged and
                                // rechecks the button whose growth label matches the view's
                                // current fund type.
                                if (result != null && result.length == 3) {
                                    displayName = result[0];
                                    sortCode = result[1];
                                    ((RankContract.RankView) view).showHeaderTitles(result[0], result[1]);
                                } else {
                                    for (int i = 0; i < growthLabels.length; i++) {
                                        // 未选择时恢复原先选中的项
                                        if (StringUtils.isEqual(((RankContract.RankView) view).getFundType(), isHuobi ? growthLabelsHuobi[i] : growthLabels[i])) {
                                            ((RadioButton) segmentedGroup.getChildAt(i)).setChecked(true);
                                            ((RadioButton) segmentedGroup.getChildAt(i + 1)).setChecked(false);
                                            break;
                                        }
                                    }
                                }
                            }
                        }, isHuobi, sortCode);
                        filterDialog.show();
                    } else {
                        // Fixed periods take label and code from the same index; e.g. index 2
                        // gives "月涨幅" with the code at periodCodes[2].
                        if (isHuobi) {
                            displayName = growthLabelsHuobi[index];
                            sortCode = periodCodesHuobi[index];
                            ((RankContract.RankView) view).showHeaderTitles(growthLabelsHuobi[index], periodCodesHuobi[index]);
                        } else {
                            displayName = growthLabels[index];
                            sortCode = periodCodes[index];
                            ((RankContract.RankView) view).showHeaderTitles(growthLabels[index], periodCodes[index]);
                        }
                    }
                }
            });

            RadioGroup.LayoutParams radioButtonLayoutParams = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            radioButtonLayoutParams.height = DensityUtils.dip2px(34);
            // Width is divided by 6.5 so five normal buttons plus one at 1.5 times fill the row;
            // with a 1080 px screen and dip2px(20) at 60, itemWidth is 1020 / 6.5 = 156 and the
            // last button is 234, 1014 px in total.
            int itemWidth = (int) ((SysUtils.getWidth(view.getHostActivity()) - DensityUtils.dip2px(20)) / (periodLabels.length + 0.5));
            if (i == periodLabels.length - 1) radioButtonLayoutParams.width = (int) (itemWidth * 1.5);
            else radioButtonLayoutParams.width = itemWidth;
            radioButton.setLayoutParams(radioButtonLayoutParams);
            segmentedGroup.addView(radioButton);
        }

        styleSegmentedGroup(segmentedGroup);

        // Six buttons were just added, so this holds once the group is built; the year button is
        // checked first, and a later check may replace it.
        if (segmentedGroup.getChildCount() > 4) {
            // 默认选中"年"
            checkButton((RadioButton) segmentedGroup.getChildAt(4));

            // Money-fund and other funds follow the same steps with their own arrays: a matching
            // fixed code selects its button, an unknown code is resolved by RankTimeDialog under
            // the last button, and an empty label or code falls back to the year entry.
            if (isHuobi) {
                if (!TextUtils.isEmpty(initOptionalInitValue)) {
                    boolean isExist = false;
                    for (int i = 0; i < periodCodesHuobi.length; i++) {
                        if (StringUtils.isEqual(periodCodesHuobi[i], initOptionalInitValue)) {
                            displayName = growthLabelsHuobi[i];
                            sortCode = periodCodesHuobi[i];
                            checkButton((RadioButton) segmentedGroup.getChildAt(i));
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        checkButton((RadioButton) segmentedGroup.getChildAt(periodLabelsHuobi.length - 1));
                        // getLabelForCode and canonicalCode are called on two separate dialog
                        // instances; only these lookups are used, and neither dialog is shown.
                        displayName = new RankTimeDialog(view.getHostActivity(), isHuobi).getLabelForCode(initOptionalInitValue);
                        sortCode = new RankTimeDialog(view.getHostActivity(), isHuobi).canonicalCode(initOptionalInitValue);

                        if (TextUtils.isEmpty(displayName) || TextUtils.isEmpty(sortCode)) {
                            checkButton((RadioButton) segmentedGroup.getChildAt(4));
                            displayName = growthLabelsHuobi[4];
                            sortCode = periodCodesHuobi[4];
                        }
                    }
                } else {
                    // 默认显示为年涨幅
                    displayName = growthLabelsHuobi[4];
                    sortCode = periodCodesHuobi[4];
                }
            } else {
                if (!TextUtils.isEmpty(initOptionalInitValue)) {
                    boolean isExist = false;
                    for (int i = 0; i < periodCodes.length; i++) {
                        if (StringUtils.isEqual(periodCodes[i], initOptionalInitValue)) {
                            displayName = growthLabels[i];
                            sortCode = periodCodes[i];
                            checkButton((RadioButton) segmentedGroup.getChildAt(i));
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        checkButton((RadioButton) segmentedGroup.getChildAt(periodLabels.length - 1));
                        displayName = new RankTimeDialog(view.getHostActivity(), isHuobi).getLabelForCode(initOptionalInitValue);
                        sortCode = new RankTimeDialog(view.getHostActivity(), isHuobi).canonicalCode(initOptionalInitValue);

                        if (TextUtils.isEmpty(displayName) || TextUtils.isEmpty(sortCode)) {
                            checkButton((RadioButton) segmentedGroup.getChildAt(4));
                            // Index 4 holds the same label and code in the money-fund and plain
                            // arrays, so this fallback matches the plain year entry.
                            displayName = growthLabelsHuobi[4];
                            sortCode = periodCodesHuobi[4];
                        }
                    }
                } else {
                    // 默认显示为年涨幅
                    displayName = growthLabels[4];
                    sortCode = periodCodes[4];
                }
            }
        }
    }

    @Override
    public String isReady() {
        return displayName;
    }

    @Override
    public String getPeriodKey() {
        return sortCode;
    }

    @Override
    public NetWorthBean getNetWorth(GmRankEntitiy.FundEntity fundEntity) {
        // Copies only the fund code and the short name from getJjjc; a null fundEntity throws.
        NetWorthBean bean = new NetWorthBean();
        bean.setJjdm(fundEntity.getJjdm());
        bean.setJjmc(fundEntity.getJjjc());
        return bean;
    }

    @Override
    public void updateList(List<GmRankEntitiy.FundEntity> list) {
        this.fundList = list;
    }

    /**
     * 设置全局样式
     */
    private void styleSegmentedGroup(SegmentedGroup segmentedGroup) {
        // Each setter returns the group for chaining; refresh comes last so all the colours and
        // sizes are applied together.
        segmentedGroup.setStrokeColor(segmentedGroup.getResources().getColor(R.color.cl_bbbdcb))
                .setUncheckedTintColor(segmentedGroup.getResources().getColor(R.color.cl_f8f8fa))
                .setTintColor(segmentedGroup.getResources().getColor(R.color.white))
                .setCheckedTextColor(segmentedGroup.getResources().getColor(R.color.cl_4b4e61))
                .setStrokeWidth((float) 0.5)
                .setCornerRadius(5.0F)
                .refresh();
    }

    private void checkButton(RadioButton radioButton) {
        radioButton.setChecked(true);
    }
}

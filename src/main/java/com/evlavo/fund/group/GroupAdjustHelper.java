/*
 * Static helpers shared by the group-adjustment and allocation screens. They compare held and
 * target fund lists, and grade each composite by how many of its funds allow purchase so
 * composites can be ordered by that grade. They rescale the purchasable funds' ratios to total 100
 * before opening the adjust-confirm page. They also bind allocation rows, type labels and colours
 * to views. showPartAdjustDialog chains buildResetPercentInfo and isSameCompDetails, then hands
 * the result over through CacheStore. showConfigDetail lays rows into two columns, and each row
 * goes through bindCompItem, getAlphaColor and setPercentText.
 */
package com.evlavo.fund.group;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Utils;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.basicinfo.CcBean;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.chart.mpchart.ChartStyler;
import com.evlavo.fund.chart.mpchart.bar.HbBarChart;
import com.evlavo.fund.common.proto.CompDetailProto;
import com.evlavo.fund.common.proto.CompResultProto;
import com.evlavo.fund.common.proto.UserCompositeListProto;
import com.evlavo.fund.entity.AdjustFundDetail;
import com.evlavo.fund.entity.MyGroupDetail;
import com.evlavo.fund.group.sort.CompDetailComparator;
import com.evlavo.fund.group.widgets.ColorView;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description: 组合调仓及配置展示共用的一些校验和工具方法。
 */
public class GroupAdjustHelper {

    /**
     * isRestrictedFund needs the buy status to equal TYPE_CODE_TWO and the second flag to equal
     * this code, both at once.
     */
    public static final String RESTRICTED_CODE = "21";

    public static final String TYPE_KIND_ONE = "1";

    public static final String TYPE_NAME_ONE = "1";

    public static final String TYPE_CODE_TWO = "2";

    public static final String TYPE_CODE_ZERO = "0";

    /**
     * isTypeOneCode compares an allowGM flag with this value; resolveGroupStatus and
     * buildResetPercentInfo treat a fund as purchasable only when the flag equals it exactly.
     */
    public static final String TYPE_CODE_ONE = "1";

    // 状态：-1 无效
    public static final int STATUS_INVALID = -1;

    // 状态：1 全部允许购买
    public static final int STATUS_ALL_ALLOWED = 1;

    // 状态：2 全部不允许购买
    public static final int STATUS_NONE_ALLOWED = 2;

    // 状态：3 部分不允许购买
    public static final int STATUS_PARTIAL_ALLOWED = 3;


    // 蓝灰
    public static final int COLOR_BLUE_GREY = 0xFF667180;

    // 浅红
    public static final int COLOR_ORANGE_LIGHT = 0xFFFA6464;

    // 浅灰
    public static final int COLOR_GREY_DARK = 0xFFF3F3F3;


    public static final int LEVEL_ZERO = 0;

    public static final int LEVEL_FOUR = 4;


    // 图表：股票型
    public static final int CHART_TYPE_GP = 1;

    // 图表：债券型
    public static final int CHART_TYPE_ZQ = 3;

    // 图表：特征权益
    public static final int CHART_TYPE_TZQY = 7;

    public static final int LEVEL_TWO = 2;

    /**
     * Total that rescaled ratios must add up to, and the multiplier that turns a share of the
     * purchasable sum into a percentage.
     */
    public static final BigDecimal HUNDRED = new BigDecimal("100");



    // 配置情况

    // 股票、转债、非转债、货币、基金、其它、其他
    public static final String[] COMP_TYPE_NAMES = new String[]{"股票", "转债", "非转债", "货币", "基金", "其它", "其他"};

    /**
     * getCompTypeIndex maps the first three codes to their own index, and maps two of the last
     * three to indexes 3 and 4 depending on its isToRule flag.
     */
    public static final String[] COMP_TYPE_CODES = new String[]{ "1Y", "3Y", "1N", "3N", "JN", "CJ"};

    /**
     * The element at index 2, which is also the index getCompTypeIndex falls back to for an
     * unknown code.
     */
    public static final String DEFAULT_COMP_TYPE_CODE = COMP_TYPE_CODES[2];



    /**
     * Six colours for seven names in COMP_TYPE_NAMES: getCompTypeColor maps names 0 to 4
     * one-to-one and sends both names 5 and 6 to the last entry.
     */
    public static final int[] CHART_COLORS = new int[]{
            Color.rgb(78, 181, 247),
            Color.rgb(247, 169, 78),
            Color.rgb(249, 138, 100),
            Color.rgb(129, 151, 216),
            Color.rgb(184, 130, 219),
            Color.rgb(0xE9, 0xE5, 0xE3), // 灰色
        };


    /**
     * Description: 判断持仓与目标组合的基金及占比是否一致
     */
    public static boolean isSameCompDetails(List<CompDetailProto.CompDetail> holdList,
                                         List<CompDetailProto.CompDetail> targetList) {
        // A null on either side counts as "not the same", which lets callers go on to adjust.
        if (holdList == null || targetList == null) {
            AppLog.debug("test", "AdjustHelper isSameGroup error");
            return false;
        }

        // Each (target, hold) pair whose fund codes match and whose ratios are numerically equal
        // adds one, so "1.0" and "1.00" count as equal. The result is true when the count equals
        // the number of held funds and both lists have the same size, so extra target funds or an
        // empty hold list against a non-empty target give false.
        int sameCount = 0;
        for (CompDetailProto.CompDetail targetAdjust : targetList) {
            for (CompDetailProto.CompDetail holdAdjust : holdList) {
                final String fundCode = holdAdjust.getJjdm();
                if (!TextUtils.isEmpty(fundCode) && StringUtils.isEqual(fundCode, targetAdjust.getJjdm())) {
                    BigDecimal holdPercentBd;
                    BigDecimal adjustPercentBd;
                    try {
                        // If either ratio fails to parse, the stack trace is printed and this pair
                        // adds nothing to the count, which usually makes the whole result false.
                        holdPercentBd = new BigDecimal(holdAdjust.getZhbl());
                        adjustPercentBd = new BigDecimal(targetAdjust.getZhbl());
                        if (0 == holdPercentBd.compareTo(adjustPercentBd)) {
                            sameCount += 1;
                        }
                    } catch (NumberFormatException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }
        return sameCount == holdList.size() && holdList.size() == targetList.size();
    }


    /**
     * Description: 获取组合的状态
     */
	public static int resolveGroupStatus(CompDetailProto.CompDetailProtoInfo tzzhDetailByUser) {
		// A null info is treated like an empty list, and both give STATUS_INVALID.
		List<CompDetailProto.CompDetail> detailList = tzzhDetailByUser == null ? null
				: tzzhDetailByUser.getCompDetailListList();
		if (detailList == null || detailList.size() == 0) {
			return STATUS_INVALID;
		} else {
			// The protobuf count equals the list size, so e.g. three funds with one purchasable
			// flag give PARTIAL, with none give NONE, and with all three give ALL.
			int totalCount = tzzhDetailByUser.getCompDetailListCount();
			int canBuyCount = 0;
			for (CompDetailProto.CompDetail compDetail : detailList) {
				if (isTypeOneCode(compDetail.getAllowGM())) {
					canBuyCount++;
				}
			}
			if (canBuyCount == totalCount) {
				return STATUS_ALL_ALLOWED;
			} else if (canBuyCount == 0) {
                return STATUS_NONE_ALLOWED;
			} else {
                return STATUS_PARTIAL_ALLOWED;
            }
		}
	}

    /**
     * Wraps each composite with its status. Composites whose funds can all or partly be bought
     * come first, those with no purchasable fund come last, and INVALID ones (null or empty
     * detail) are dropped. Example: statuses [NONE, ALL, INVALID, PARTIAL] give [ALL, PARTIAL,
     * NONE].
     */
    public static List<MyGroupDetail> sortGroupDetails(List<UserCompositeListProto.UserCompositeInfo> userComposites) {
        List<MyGroupDetail> canRecallList = new ArrayList<>();
        List<MyGroupDetail> noRecallList = new ArrayList<>();
        for (UserCompositeListProto.UserCompositeInfo composite : userComposites) {
            MyGroupDetail myGroupFullInfo = new MyGroupDetail();
			int groupStatus = resolveGroupStatus(composite.getCompDetailInfo());
			if (groupStatus == STATUS_NONE_ALLOWED ) {
				myGroupFullInfo.setGroupStatusType(groupStatus);
                myGroupFullInfo.setGroupDetail(composite);
                noRecallList.add(myGroupFullInfo);
            } else if (groupStatus != STATUS_INVALID) {
				myGroupFullInfo.setGroupStatusType(groupStatus);
				myGroupFullInfo.setGroupDetail(composite);
                canRecallList.add(myGroupFullInfo);
            }
        }
        // Appending the second list keeps each group in its input order.
        canRecallList.addAll(noRecallList);
        return canRecallList;
    }

    /**
     * Description: 提示组合中存在暂停购买的基金，确认后跳转调仓确认页
     */
    public static void showPartAdjustDialog(final Context context, final List<CompDetailProto.CompDetail> holdList, final List<CompDetailProto.CompDetail> targetList,
                                            final String groupName, final int type) {
        // The listener acts only when the button value is 3; any other button value does nothing
        // here.
        new DialogManager(new DialogManager.OnButtonClickListener() {

            @Override
            public void onButtonClick(int tag, int button) {
                if (button == 3) {
                    // Rescales the target over its purchasable funds only. The local targetList
                    // shadows the parameter, so the sameness check uses the rescaled list. When
                    // resetInfo is null, isSameCompDetails gets null and returns false, and the
                    // null check below then stops the flow.
                    CompDetailProto.CompDetailProtoInfo resetInfo = buildResetPercentInfo(targetList);
                    List<CompDetailProto.CompDetail> targetList = resetInfo == null ? null : resetInfo.getCompDetailListList();
                    if (isSameCompDetails(holdList, targetList)) {
                        AppLog.tip("当前持仓与目标组合一致，无需调仓");
                        return;
                    }
                    if (null == resetInfo) {
                        AppLog.debug("test", "showPartCanAdjustDlg error");
                        return;
                    }
                    // The Bundle carries only the title, the entry type and the group name; the
                    // rescaled detail list goes through CacheStore under the key below.
                    Bundle args = BundleBuilder.createArgs("确认调仓", "ADJUST_FROM", type);
                    args.putString("GROUP_NAME", groupName);
                    CacheStore.put("KEY_ADJUST_CONFIRM", resetInfo);
                    LoginNavigator.navigate(context, args, 0, null, 65654);
                }
            }
        })
                .showDialog(context,
                        new DialogManager.Builder("取消", "继续", "调仓提示", "该组合中存在暂停购买的基金,将不参与调仓,是否继续?")
                                .setCancelable(true).setCanceledOnTouchOutside(true), 0);
    }


        /**
         * Keeps only funds whose allowGM flag equals TYPE_CODE_ONE and scales their ratios to
         * percentages with two decimals that add up to 100. It returns null for a null list, for
         * no purchasable fund, or for a zero sum. Example: A 30, B 30, C 40 with C not purchasable
         * gives a sum of 60, so A = 100*30/60 = 50.00 and B = 50.00, which already total 100.
         */
        public static CompDetailProto.CompDetailProtoInfo buildResetPercentInfo(List<CompDetailProto.CompDetail> compDetailList) {
        if (null == compDetailList) {
            return null;
        }

        List<CompDetailProto.CompDetail> matchList = new ArrayList<>();
        List<CompDetailProto.CompDetail> resetList = new ArrayList<>();
        BigDecimal totalBd = BigDecimal.ZERO;
        for (CompDetailProto.CompDetail adjust : compDetailList) {
            if (isTypeOneCode(adjust.getAllowGM())) {
                matchList.add(adjust);
                // new BigDecimal throws NumberFormatException for an unparsable ratio string, and
                // this method does not catch it.
                totalBd = totalBd.add(new BigDecimal(adjust.getZhbl()));
            }
        }
        if (isZeroOrNull(totalBd) || matchList.size() == 0) {
            return null;
        }
        BigDecimal sumBd = BigDecimal.ZERO;
        for (CompDetailProto.CompDetail adjust : matchList) {
            BigDecimal percentOrigLeftBd = new BigDecimal(adjust.getZhbl());
            BigDecimal newPercentBd = HUNDRED.multiply(percentOrigLeftBd);
            // Each share is rounded on its own to 2 decimals, half up, which is why the total can
            // miss 100 by a few hundredths: three equal ratios give 33.33 each, 99.99 in all.
            newPercentBd = newPercentBd.divide(totalBd, 2, BigDecimal.ROUND_HALF_UP);
            sumBd = sumBd.add(newPercentBd);
            // Protobuf messages are immutable, so each fund is rebuilt; only the fields set here
            // are carried into the copy.
            CompDetailProto.CompDetail adjustReset = CompDetailProto.CompDetail.newBuilder()
                    .setAllowGM(adjust.getAllowGM())
                    .setAllowSH(adjust.getAllowSH())
                    .setIpofund(adjust.getIpofund())
                    .setWzfl(adjust.getWzfl())
                    .setJjdm(adjust.getJjdm())
                    .setJjjc(adjust.getJjjc())
                    .setZhbl(newPercentBd.toString())
                    .build();
            resetList.add(adjustReset);
        }
        // 四舍五入后合计不足100时，差额补到排序后的第一只基金上
        if (HUNDRED.compareTo(sumBd) != 0) {
            AppLog.debug("test", "resetPercent totalBd " + sumBd.toString());
            if (resetList.size() > 0) {
                Collections.sort(resetList, new CompDetailComparator());
                // The first entry is removed and rebuilt with old ratio + (100 - sum), then put
                // back at index 0, e.g. 33.33 + 0.01 = 33.34.
                CompDetailProto.CompDetail first = resetList.remove(0);
                BigDecimal oldPercentBd = new BigDecimal(first.getZhbl());
                BigDecimal differencePercentBd = HUNDRED.subtract(sumBd);
                BigDecimal resultBd = oldPercentBd.add(differencePercentBd);
                CompDetailProto.CompDetail pcompDetail = CompDetailProto.CompDetail.newBuilder()
                        .setAllowGM(first.getAllowGM())
                        .setAllowSH(first.getAllowSH())
                        .setIpofund(first.getIpofund())
                        .setWzfl(first.getWzfl())
                        .setJjdm(first.getJjdm())
                        .setJjjc(first.getJjjc())
                        .setZhbl(resultBd.toString())
                        .build();
                resetList.add(0, pcompDetail);
            }
        }

        CompDetailProto.CompDetailProtoInfo compDetailProtoInfo = CompDetailProto.CompDetailProtoInfo.newBuilder()
                .addAllCompDetailList(resetList).build();
        return compDetailProtoInfo;
    }

    public static boolean isRestrictedFund(String fundBuyStatus, String fundIsXg) {
        return StringUtils.isEqual(TYPE_CODE_TWO, fundBuyStatus)
                && StringUtils.isEqual(RESTRICTED_CODE, fundIsXg);
    }

    public static boolean isTypeZero(String type) {
        return StringUtils.isEqual(TYPE_CODE_ZERO, type);
    }

    public static boolean isTypeOneCode(String type) {
        return StringUtils.isEqual(TYPE_CODE_ONE, type);
    }

    public static boolean isTypeOneName(String name) {
        return StringUtils.isEqual(TYPE_NAME_ONE, name);
    }

    public static boolean isTypeOneKind(String kind) {
        return StringUtils.isEqual(TYPE_KIND_ONE, kind);
    }

    /**
    　 * Description: 调仓入口统计
    　 */
    public static void trackAdjustEntrance(Context context, int from) {
        // Entry values 1 to 5 map to an event label; any other value leaves eventName null, and
        // the isEmpty check below skips sending the event.
        String eventName = null;
        switch (from) {
            case 1:
                eventName = "推荐组合调仓";
                break;
            case 2:
                eventName = "历史组合分析";
                break;
            case 3:
                eventName = "自选组合分析调仓";
                break;
            case 4:
                eventName = "资产分析我的组合调仓";
                break;
            case 5:
                eventName = "我的组合调仓";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(eventName)) {
            GlobalApp.getApp().getAnalyticsHelper().onEvent(context,
                    AnalyticsEvents.ADJUST_ENTRANCE, "from", eventName);
        }
    }

    /**
     * Alpha falls linearly with the row index: alpha = (int)(255 - 255/size*index). Example: size
     * 4 and index 1 give 255 - 63.75 = 191. Index 0 is always fully opaque. Any chartType other
     * than the three cases returns 0.
     */
    public static int getAlphaColor(int index, int size, int chartType) {
        int mainColor = 0;
        switch (chartType) {
            case CHART_TYPE_GP:
                mainColor = Color.argb((int) (255 - 255 / (double) size * index), 78, 181, 247);
                break;
            case CHART_TYPE_ZQ:
                mainColor = Color.argb((int) (255 - 255 / (double) size * index), 247, 169, 78);
                break;
            case CHART_TYPE_TZQY:
                mainColor = Color.argb((int) (255 - 255 / (double) size * index), 129, 151, 216);
                break;
        }
        return mainColor;
    }

    /**
     * Hides vg when there is no data. Otherwise it sets the title, feeds the colour bar, and
     * rebuilds both columns from scratch.
     */
    public static void showConfigDetail(int chartType, Context context, List datas, View vg, int allCount, String title) {
        if (datas != null && datas.size() > 0) {
            int allSize = datas.size();
            ViewUtils.setVisibilityIfChanged(vg, View.VISIBLE);
            ((TextView) vg.findViewById(R.id.tv_title)).setText(title);

            ColorView colorView = ((ColorView) vg.findViewById(R.id.colorView));
            colorView.setData(chartType, allCount, datas);

            ViewGroup leftGroup = (ViewGroup) vg.findViewById(R.id.ll_left);
            // Old rows are cleared first so that binding the same view again does not stack
            // duplicate rows.
            leftGroup.removeAllViews();
            ViewGroup rightGroup = (ViewGroup) vg.findViewById(R.id.ll_right);
            rightGroup.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);

            // The left column takes the rounded-up half, e.g. 5 items give 3 on the left and 2 on
            // the right. Indexes stay global, so the alpha fade runs across both columns.
            int leftCount = (allSize + 1) / 2;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < leftCount; i++) {
                Object o = datas.get(i);
                View item = inflater.inflate(R.layout.item_config_detail, null);
                bindCompItem(o, item, i, allSize);
                leftGroup.addView(item, lp);
            }
            LinearLayout.LayoutParams lpRightgroup = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Right-column rows get a 16dp left margin, converted to pixels, as a gap from the
            // left column.
            lpRightgroup.setMargins((int) Utils.convertDpToPixel(16), 0, 0, 0);
            for (int i = leftCount; i < allSize; i++) {
                Object o = datas.get(i);
                View item = inflater.inflate(R.layout.item_config_detail, null);
                bindCompItem(o, item, i, allSize);
                rightGroup.addView(item, lpRightgroup);
            }

        } else {
            ViewUtils.setVisibilityIfChanged(vg, View.GONE);
        }


    }

    /**
     * Dispatches on the item's runtime type: the three proto entry types and their three bean
     * counterparts share the stock, bond and equity-feature colour schemes. Any other object
     * leaves the views untouched. Percentages use mode 1, so an empty value shows "--%".
     */
    public static void bindCompItem(final Object o, View item, int index, int allSize) {
                TextView colorTagTv = (TextView) item.findViewById(R.id.tv_color_tag);
                TextView titleTv = (TextView) item.findViewById(R.id.tv_title);
                TextView percentTv = (TextView) item.findViewById(R.id.tv_percent);
                if (o instanceof CompResultProto.Gpcf) {
                    CompResultProto.Gpcf gp = (CompResultProto.Gpcf) o;
                    colorTagTv.setBackgroundColor(getAlphaColor(index, allSize, CHART_TYPE_GP));
                    TextHelper.setText(titleTv, gp.getMc(), 1);
                    setPercentText(percentTv, gp.getZb(), 1);


                } else if (o instanceof CompResultProto.Zqcf) {
                    CompResultProto.Zqcf zq = (CompResultProto.Zqcf) o;
                    colorTagTv.setBackgroundColor(getAlphaColor(index, allSize, CHART_TYPE_ZQ));
                    TextHelper.setText(titleTv, zq.getMc(), 1);
                    setPercentText(percentTv, zq.getZb(), 1);

                } else if (o instanceof CompResultProto.Tzqy) {
                    CompResultProto.Tzqy tz = (CompResultProto.Tzqy) o;
                    colorTagTv.setBackgroundColor(getAlphaColor(index, allSize, CHART_TYPE_TZQY));
                    TextHelper.setText(titleTv, tz.getMc(), 1);
                    setPercentText(percentTv, tz.getZb(), 1);

                } else if (o instanceof CcBean.GpcfListBean) {
                    colorTagTv.setBackgroundColor(getAlphaColor(index, allSize, CHART_TYPE_GP));
                    CcBean.GpcfListBean gp = (CcBean.GpcfListBean) o;
                    TextHelper.setText(titleTv, gp.mc, 1);
                    setPercentText(percentTv, gp.zb, 1);

                } else if (o instanceof CcBean.ZqcfListBean) {
                    CcBean.ZqcfListBean zq = (CcBean.ZqcfListBean) o;
                    colorTagTv.setBackgroundColor(getAlphaColor(index, allSize, CHART_TYPE_ZQ));
                    TextHelper.setText(titleTv, zq.mc, 1);
                    setPercentText(percentTv, zq.zb, 1);

                } else if (o instanceof CcBean.TzqyListBean) {
                    CcBean.TzqyListBean tz = (CcBean.TzqyListBean) o;
                    colorTagTv.setBackgroundColor(getAlphaColor(index, allSize, CHART_TYPE_TZQY));
                    TextHelper.setText(titleTv, tz.mc, 1);
                    setPercentText(percentTv, tz.zb, 1);

                }

    }

    /**
     * Maps the first five AppConstants.tzzhTypeCodes to background drawables. An unmatched tag
     * hides the view and returns without setting its text, and a null view is ignored.
     */
    public static void bindTypeBackground(TextView tvTypeTag, String tag, String title) {
        if (tvTypeTag == null) {
            return;
        }
        int bgResId = 0;
        if (StringUtils.isEqual(AppConstants.tzzhTypeCodes[0], tag)) {
            bgResId = R.drawable.fd_dlg_bg_group_bsx;
        } else if (StringUtils.isEqual(AppConstants.tzzhTypeCodes[1], tag)) {
            bgResId = R.drawable.fd_dlg_bg_group_wjx;
        } else if (StringUtils.isEqual(AppConstants.tzzhTypeCodes[2], tag)) {
            bgResId = R.drawable.fd_dlg_bg_group_phx;
        } else if (StringUtils.isEqual(AppConstants.tzzhTypeCodes[3], tag)) {
            bgResId = R.drawable.fd_dlg_bg_group_czx;
        } else if (StringUtils.isEqual(AppConstants.tzzhTypeCodes[4], tag)) {
            bgResId = R.drawable.fd_dlg_bg_group_jqx;
        } else {
            ViewUtils.setVisibilityIfChanged(tvTypeTag, View.GONE);
            return;
        }
        ViewUtils.setVisibilityIfChanged(tvTypeTag, View.VISIBLE);
        tvTypeTag.setBackgroundResource(bgResId);
        TextHelper.setText(tvTypeTag, title, -1);
    }

    /**
     * Codes 0 to 2 get their own label; codes 3 and 4 keep the initial label, and any other value,
     * including null, gives "--".
     */
    public static String getTypeLabel(String type) {
        String strResult = "偏股型";
        if (StringUtils.isEqual(AppConstants.tzzhTypeCodes[0], type)) {
            strResult = "纯债型";
        } else if (StringUtils.isEqual(AppConstants.tzzhTypeCodes[1], type)) {
            strResult = "偏债型";
        } else if (StringUtils.isEqual(AppConstants.tzzhTypeCodes[2], type)) {
            strResult = "股债混";
        } else if (!StringUtils.isEqual(AppConstants.tzzhTypeCodes[3], type) && !StringUtils.isEqual(AppConstants.tzzhTypeCodes[4], type)) {
            strResult = "--";
        }
        return strResult;
    }

    /**
     * Unknown names get a fixed fallback colour instead of a CHART_COLORS entry.
     */
    public static int getCompTypeColor(String typeName) {
        if (StringUtils.isEqual(COMP_TYPE_NAMES[0], typeName)) {
            return CHART_COLORS[0];
        } else if (StringUtils.isEqual(COMP_TYPE_NAMES[1], typeName)) {
            return CHART_COLORS[1];
        } else if (StringUtils.isEqual(COMP_TYPE_NAMES[2], typeName)) {
            return CHART_COLORS[2];
        } else if (StringUtils.isEqual(COMP_TYPE_NAMES[3], typeName)) {
            return CHART_COLORS[3];
        } else if (StringUtils.isEqual(COMP_TYPE_NAMES[4], typeName)) {
            return CHART_COLORS[4];
        } else if (StringUtils.isEqual(COMP_TYPE_NAMES[5], typeName) || StringUtils.isEqual(COMP_TYPE_NAMES[6], typeName)) {
            return CHART_COLORS[5];
        }
        return 0xFFCCCCCC;
    }

    /**
     * The shared style is applied first so that these left-axis settings override it. The label
     * count of 4 is not forced on the axis.
     */
    public static void setupBarChart(HbBarChart barChart) {
        ChartStyler.styleBarChart(barChart);
        final YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setLabelCount(4, false);
        leftAxis.setGridColor(0xffe5e5e5);
    }

    /**
     * For codes past the first three, isToRule changes the mapping: with true, codes[4] maps to 3
     * and codes[5] to 4; with false, codes[3] maps to 3 and codes[4] to 4. Any other code,
     * including null, stays at 2.
     */
    public static int getCompTypeIndex(boolean isToRule, String typeCode) {
        int compTypeIndex = 2;
        if (COMP_TYPE_CODES[0].equals(typeCode)) {
            compTypeIndex = 0;
        } else if (COMP_TYPE_CODES[1].equals(typeCode)) {
            compTypeIndex = 1;
        } else if (COMP_TYPE_CODES[2].equals(typeCode)) {
            compTypeIndex = 2;
        } else if (isToRule) {
            if (COMP_TYPE_CODES[4].equals(typeCode)) {
                compTypeIndex = 3;
            } else if (COMP_TYPE_CODES[5].equals(typeCode)) {
                compTypeIndex = 4;
            }
        } else {
            if (COMP_TYPE_CODES[3].equals(typeCode)) {
                compTypeIndex = 3;
            } else if (COMP_TYPE_CODES[4].equals(typeCode)) {
                compTypeIndex = 4;
            }
        }
        return compTypeIndex;
    }

    /**
     * Description: 解析默认的组合配置
     */
    public static int resolveDefaultType(List<Integer> chartComType, List<Integer> availableCompType) {
        boolean available = false;
        if (availableCompType != null && availableCompType.size() > 0) {
            for (Integer type : availableCompType) {
                if (2 == type) {
                    available = true;
                    break;
                }
            }
        }
        if (!available) {
            return 2;
        } else {
            if (chartComType != null && chartComType.size() > 0) {
                return chartComType.get(0);
            }
        }
        return 0;
    }
    /**
     * Empty or null percent gives a placeholder for mode 0 or 1 and "" for any other mode;
     * otherwise "%" is appended. With a null view the text is only returned.
     */
    public static String setPercentText(TextView percentTv, String percent, int mode) {
        String text = "";
        if (TextUtils.isEmpty(percent)) {
            if (mode == 0) {
                text = "暂无数据";
            } else if (mode == 1) {
                text = "--%";
            }
        } else {
            text = percent + "%";
        }
        if (null != percentTv) {
            percentTv.setText(text);
        }
        return text;
    }


    /**
     * Description: 判断持仓与目标的基金及调仓比例是否一致
     */
    public static boolean isSameFundAdjust(List<AdjustFundDetail> holdList,
                                         List<AdjustFundDetail> targetList) {
        if (holdList == null || targetList == null) {
            AppLog.debug("test", "AdjustHelper isSameGroup error");
            return false;
        }

        int sameCount = 0;
        for (AdjustFundDetail targetAdjust : targetList) {
            for (AdjustFundDetail holdAdjust : holdList) {
                final String fundCode = holdAdjust.getFundCode();
                if (!TextUtils.isEmpty(fundCode) && StringUtils.isEqual(fundCode, targetAdjust.getFundCode())) {
                    BigDecimal holdPercentBd;
                    BigDecimal adjustPercentBd;
                    try {
                        holdPercentBd = new BigDecimal(holdAdjust.getCanAdjustPercent());
                        adjustPercentBd = new BigDecimal(targetAdjust.getTargetAdjustPercent());
                        if (0 == holdPercentBd.compareTo(adjustPercentBd)) {
                            sameCount += 1;
                        }
                    } catch (NumberFormatException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }
        return sameCount == holdList.size() && holdList.size() == targetList.size();
    }

    /**
     * compareTo treats 0, 0.0 and 0.00 all as zero, which BigDecimal.equals would not because it
     * also compares scale.
     */
    public static boolean isZeroOrNull(BigDecimal amount) {
        return amount == null || BigDecimal.ZERO.compareTo(amount) == 0;
    }

    /** isZeroOrNull under the name the property analysis and the holdings loader call. */
    public static boolean isZeroAmount(BigDecimal amount) {
        return isZeroOrNull(amount);
    }

    /** getCompTypeColor under the name the pie chart builder calls (it passes the type's name). */
    public static int getTypeColor(String typeName) {
        return getCompTypeColor(typeName);
    }

}

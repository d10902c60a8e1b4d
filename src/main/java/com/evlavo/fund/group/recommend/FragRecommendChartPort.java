/*
 * Feeds a portfolio chart to the shared chart base class from one network response whose fields
 * are separator-joined strings. onPeriodChanged requests data for the chosen period. handleResult
 * stores the reply and splits its date string into serverDates, which every entry getter uses both
 * as the x index and as the length check. dataList1Values is filled only by getFundEntries and
 * then read by getSecondEntries and getMarkEntries, so those two find values only after
 * getFundEntries has run for the current response. The benchmark legend tip is refreshed from
 * prepareData and also from text posted by the parent detail fragment's view model.
 */
package com.evlavo.fund.group.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.group.BaseFragChartPort;
import com.evlavo.fund.group.recommend.chart.NjbChartRepsonse;
import com.evlavo.fund.group.recommend.chart.VMRecomendDetail;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class FragRecommendChartPort extends BaseFragChartPort
{
    /**
     * Date strings split from dataListKey, in server order; their count is the length each value
     * series must match, and their positions are the x values of the entries.
     */
    private List<String> serverDates;
    /**
     * Fund value strings from the last accepted getFundEntries call, indexed like serverDates.
     */
    private List<String> dataList1Values = new LinkedList<>();
    /**
     * Benchmark value strings from the last accepted getBenchmarkEntries call, indexed like
     * serverDates.
     */
    private List<String> dataList2Values = new LinkedList<>();
    /**
     * Legend container found in initViews; clicking it opens the benchmark tip when there is tip
     * text.
     */
    private View legendView;
    @BindView(R.id.tv_label_time_online_start)
    TextView tvLabelTimeOnlineStart;

    /**
     * Last payload accepted by handleResult; most getters return null while it is still null.
     */
    private NjbChartRepsonse chartResponse;

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState)
    {
        super.initViews(contentView, savedInstanceState);
        // This lookup must come before the observer below, because updateCompareButton
        // dereferences legendView.
        legendView = contentView.findViewById(R.id.lay_legend_3);
        Fragment fps = getParentFragment();
        // Only a FragRecommendGroupDetail parent supplies tip text through its VMRecomendDetail,
        // and the observer is bound to this fragment's lifecycle.
        if (fps instanceof FragRecommendGroupDetail)
        {
            ViewModels.get((FragRecommendGroupDetail) fps, VMRecomendDetail.class).getContent().observe(this, s -> {
                updateCompareButton(s);
            });
        }
    }

    @Override
    protected void prepareData()
    {
        // Stays empty unless fundName equals the first entry of AppConstants.tzzhTypeCodes, and
        // empty text makes updateCompareButton remove the tip.
        String compareTxt = "";
        if (chartResponse != null)
        {
            if (chartTitleView != null)
            {
                chartTitleView.setGroupTypeCode(fundName);
                chartTitleView.setChartBarInfo(chartResponse == null ? null : chartResponse.hb,
                        chartResponse == null ? null : chartResponse.hbpm, chartResponse == null ? null : chartResponse.bdl,
                        chartResponse == null ? null : chartResponse.bdlpm, chartResponse == null ? null : chartResponse.maxhc,
                        chartResponse == null ? null : chartResponse.xpbl, true);
            }

            if (StringUtils.equals(fundName, AppConstants.tzzhTypeCodes[0]))
            {
                compareTxt = chartResponse.titleDesc2;
            }

            // Copied to a local so the listener shows the online date of this response, even if
            // chartResponse is later replaced.
            String sxrq = chartResponse.sxrq;
            tvLabelTimeOnlineStart.setOnClickListener(v -> {
                // The message embeds sxrq converted from yyyyMMdd to yyyy-MM-dd; the dialog closes
                // on back or on an outside touch.
                new DialogManager().showDialog(getContext(),
                        new DialogManager.Builder("", "我知道了", "", "",
                                String.format("上线时间：指APP上线该组合，为投资者提供交易功能的时间；\n" + "组合上线时间%s\n" + "与创建时间区别：创建时间是指以组合形式按照策略规则运作的成立时间。",
                                        DateUtils.formatDate(sxrq, "yyyyMMdd", "yyyy-MM-dd"))).setCancelable(true)
                                .setCanceledOnTouchOutside(true),
                        0);
            });
        }
        // Also runs with no response, and then the empty text clears the tip icon and listener.
        updateCompareButton(compareTxt);
    }

    /**
     * Always resets the label, then either adds the right-hand tip icon and a legend click that
     * shows compareTxt, or removes both when compareTxt is null or empty.
     */
    private void updateCompareButton(String compareTxt)
    {
        TextView tvBenchmarkCompare = legendView.findViewById(R.id.tv_benchmark_compare);
        tvBenchmarkCompare.setText("业绩比较基准");

        if (!StringUtils.isEmpty(compareTxt))
        {
            tvBenchmarkCompare.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tips_new, 0);
            legendView.setOnClickListener(v -> {
                new DialogManager().showDialog(getContext(),
                        new DialogManager.Builder("", "我知道了", "", "",
                                compareTxt).setCancelable(true)
                                .setCanceledOnTouchOutside(true),
                        0);
            });
        } else
        {
            tvBenchmarkCompare.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            legendView.setOnClickListener(null);
        }
    }

    @Override
    protected void clearData()
    {

    }

    @Override
    protected void onPrepareRequest()
    {

    }

    /**
     * Draws one dashed vertical line at the online date's position among the x labels, or nothing
     * when there is no response or no sxrq.
     */
    @Override
    protected List<LimitLine> getLimitLines()
    {
        if (chartResponse == null)
        {
            return null;
        }
        if (StringUtils.isEmpty(chartResponse.sxrq))
        {
            return null;
        }
        List<LimitLine> limitLines = new LinkedList<>();
        // A date missing from xLabels gives -1, so the line is then placed at x = -1.
        int index = xLabels.indexOf(chartResponse.sxrq);
        LimitLine llXAxis = new LimitLine(index, "");
        llXAxis.setLineWidth(0.5f);
        llXAxis.setLineColor(getResources().getColor(R.color.fd_rise));
        llXAxis.enableDashedLine(5f, 5f, 0f);
        limitLines.add(llXAxis);
        return limitLines;
    }

    @Override
    protected void onPeriodChanged(int curPeroid)
    {
        // The reply comes back through this fragment's callback into handleResult.
        FundApi.getCompNjbChart(fundName, currentPeriodLabel, curPeroid, this);
    }

    @Override
    protected void handleResult(ReqResult<ReqNetOpt> res)
    {
        // A payload of any other type leaves the previous response and dates in place.
        if (!(res.mData instanceof NjbChartRepsonse))
        {
            return;
        }
        chartResponse = (NjbChartRepsonse) res.mData;
        // With the cached fund values cleared, getSecondEntries and getMarkEntries produce nothing
        // until getFundEntries refills them from this response.
        dataList1Values.clear();
        // Null when dataListKey or splitStr is empty or the separator is absent, which makes each
        // value getter return null.
        serverDates = splitData(chartResponse.dataListKey, chartResponse.splitStr);
    }

    @Override
    protected String getGroupTitle()
    {
        return chartParams.getTitle();
    }

    @Override
    protected String getSeriesName()
    {
        return chartResponse == null ? null : chartResponse.title2;
    }

    @Override
    protected String getCompareName()
    {
        return null;
    }

    @Override
    protected List<String> getDateLabels()
    {
        // Splits the dates again instead of reusing serverDates, so the sort below leaves
        // serverDates in server order; chartResponse must already be set.
        List<String> dataList = splitData(chartResponse.dataListKey, chartResponse.splitStr);
        if (dataList != null && !dataList.isEmpty())
        {
            sortDates(dataList);
        }
        return dataList;
    }

    @Override
    protected List<Entry> getFundEntries()
    {
        if (chartResponse == null || chartResponse.dataList1 == null)
        {
            return null;
        }
        if (serverDates == null || serverDates.isEmpty())
        {
            return null;
        }
        List<String> dataList = splitData(chartResponse.dataList1, chartResponse.splitStr);
        if (dataList == null || dataList.isEmpty())
        {
            return null;
        }
        // A count mismatch rejects the whole series: 30 dates with 29 values gives null rather
        // than a partial line.
        if (dataList.size() != serverDates.size())
        {
            return null;
        }
        // The cache is replaced only after every check has passed.
        dataList1Values.clear();
        dataList1Values.addAll(dataList);
        List<Entry> entries = new LinkedList<>();
        for (int i = 0; i < serverDates.size(); i++)
        {
            // The index is stored both as x and as the entry's data, so getEntryValueLabel can map
            // a point back to its date; a value that fails to parse becomes 0.
            entries.add(new Entry(i, NumberUtils.parseGroupedFloat(dataList.get(i), 0f), i));
        }
        return entries;
    }

    /**
     * Returns null for empty text, an empty separator, or text without the separator, so a lone
     * value with no separator is rejected.
     */
    private static List<String> splitData(String tx, String splitStr)
    {
        if (StringUtils.isEmpty(tx))
        {
            return null;
        }
        if (StringUtils.isEmpty(splitStr))
        {
            return null;
        }
        if (!tx.contains(splitStr))
        {
            return null;
        }
        // separators that are regex metacharacters must be escaped for split()
        String splitStrParam = splitStr;
        if (StringUtils.equals(".", splitStr))
        {
            splitStrParam = "\\.";
        } else if (StringUtils.equals("|", splitStr))
        {
            splitStrParam = "\\|";
        } else if (StringUtils.equals("$", splitStr))
        {
            splitStrParam = "\\$";
        }
        // String.split drops trailing empty strings, so "a|b|" gives two items, and "||" gives
        // none and returns null below.
        String[] valueList = tx.split(splitStrParam);
        if (valueList.length <= 0)
        {
            return null;
        }
        // Copied into a LinkedList so callers get a mutable list of their own.
        List<String> dates = new LinkedList<>(Arrays.asList(valueList));
        return dates;
    }

    @Override
    protected List<Entry> getBaseEntries()
    {
        return null;
    }

    @Override
    protected List<Entry> getBenchmarkEntries()
    {
        // Same checks and indexing as getFundEntries, applied to dataList2.
        if (chartResponse == null || chartResponse.dataList2 == null)
        {
            return null;
        }
        if (serverDates == null || serverDates.isEmpty())
        {
            return null;
        }
        List<String> dataList = splitData(chartResponse.dataList2, chartResponse.splitStr);
        if (dataList == null || dataList.isEmpty())
        {
            return null;
        }
        if (dataList.size() != serverDates.size())
        {
            return null;
        }
        dataList2Values.clear();
        dataList2Values.addAll(dataList);
        List<Entry> entries = new LinkedList<>();
        for (int i = 0; i < serverDates.size(); i++)
        {
            entries.add(new Entry(i, NumberUtils.parseGroupedFloat(dataList.get(i), 0f), i));
        }
        return entries;
    }

    @Override
    protected List<Entry> getSecondEntries()
    {
        // Marks each tcrqList date found in serverDates at the fund value for that date; a date
        // found at index 4 gives Entry(4, parsed dataList1Values[4]). Missing dates and indexes
        // past the cached values are skipped, and these entries carry no data object.
        if (chartResponse == null)
        {
            return null;
        }
        if (chartResponse.tcrqList == null)
        {
            return null;
        }
        if (serverDates == null)
        {
            return null;
        }
        List<Entry> entries = new LinkedList<>();
        for (String bjDate : chartResponse.tcrqList)
        {
            int index = serverDates.indexOf(bjDate);
            if (index >= 0 && index < dataList1Values.size())
            {
                entries.add(new Entry(index, NumberUtils.parseGroupedFloat(dataList1Values.get(index), 0f)));
            }
        }
        return entries;
    }

    @Override
    protected List<Entry> getMarkEntries()
    {
        // Collects the fund points from maxhcStartDate through maxhcEndDate inclusive; begin 3 and
        // end 6 give entries at x 3, 4, 5 and 6.
        if (chartResponse == null)
        {
            return null;
        }
        if (serverDates == null)
        {
            return null;
        }
        if (StringUtils.isEmpty(chartResponse.maxhcStartDate))
        {
            return null;
        }
        // Missing dates give -1; an unknown start or an unknown end gives an empty list.
        int begin = serverDates.indexOf(chartResponse.maxhcStartDate);
        if (StringUtils.isEmpty(chartResponse.maxhcEndDate))
        {
            return null;
        }
        int end = serverDates.indexOf(chartResponse.maxhcEndDate);
        List<Entry> entries = new LinkedList<>();

        // The loop also stops at the end of the cached values, so a range running past the fund
        // series is cut short.
        while (dataList1Values != null && begin >= 0 && begin < dataList1Values.size() && begin <= end)
        {
            entries.add(new Entry(begin, NumberUtils.parseGroupedFloat(dataList1Values.get(begin), 0f)));
            begin++;
        }
        return entries;
    }

    @Override
    protected List<Entry> getFillEntries()
    {
        return null;
    }

    @Override
    protected String getEntryDate(Entry entry)
    {
        // Returns the entry's y value as text, or null for a null entry.
        if (entry == null)
        {
            return null;
        }
        return String.valueOf(entry.getY());
    }

    /**
     * Maps the Integer index stored as the entry's data back to its date; entries without one,
     * such as those from getSecondEntries and getMarkEntries, and out-of-range indexes give null.
     */
    @Override
    protected String getEntryValueLabel(Entry entry)
    {
        if (entry == null)
        {
            return null;
        }
        if (serverDates == null || serverDates.isEmpty())
        {
            return null;
        }
        if (entry.getData() instanceof Integer)
        {
            if ((Integer) entry.getData() >= 0 && (Integer) entry.getData() < serverDates.size())
            {
                return serverDates.get((Integer) entry.getData());
            }
        }
        return null;
    }

    @Override
    protected String getLegendTitle()
    {
        // Supplies the start bound that formatLabel compares label dates against.
        return chartResponse == null ? null : chartResponse.maxhcStartDate;
    }

    @Override
    protected String getSubtitle()
    {
        // Supplies the end bound that formatLabel compares label dates against.
        return chartResponse == null ? null : chartResponse.maxhcEndDate;
    }

    @Override
    protected List<String> getXLabelList()
    {
        // Always a new list, empty when there is no response or no tcrqList.
        List<String> result = new LinkedList<>();
        if (chartResponse != null && chartResponse.tcrqList != null)
        {
            result.addAll(chartResponse.tcrqList);
        }
        return result;
    }

    @Override
    protected String formatLabel(String text)
    {
        // Reformats yyyyMMdd as yyyy-MM-dd and then appends at most one suffix string.
        String newLabel = DateUtils.convertFormat(text, "yyyyMMdd", "yyyy-MM-dd");

        // parseMillis returns a long (0 for a date that does not parse), so these are never null.
        Long labelTime = DateUtils.parseMillis(text, "yyyyMMdd");
        Long startTime = DateUtils.parseMillis(getLegendTitle(), "yyyyMMdd");
        Long endTime = DateUtils.parseMillis(getSubtitle(), "yyyyMMdd");

        // The tcrqList check comes first, so a date that is also inside the range gets only the
        // first suffix.
        if (getXLabelList().contains(text))
        {
            newLabel += getResources().getString(R.string.group_viewpoint_stock);
        } else if (labelTime >= startTime && labelTime <= endTime)
        {
            newLabel += getResources().getString(R.string.group_max_retrace_section);
        }
        return newLabel;
    }

    private String getOnlineDate()
    {
        // Returns the empty string when there is no response.
        return chartResponse == null ? "" : chartResponse.sxrq;
    }
}

/*
 * Holds the state that the fund-screening presenter and the screen's modules share: the fund list
 * and loading flag, filter selections with their option lists, dynamic condition maps, the column
 * layout with its sort column, and UI flags. The constructor fills two fixed lists of period
 * options and sets the default period, which the presenter's request building and the label
 * helpers read later. The helper methods derive views of this state: visible or hidden editable
 * columns, the selected type's code and name, and display labels for the current period.
 */
package com.evlavo.fund.select;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.board.IncreaseTimeType;
import com.evlavo.fund.select.mode.AchievementBean;
import com.evlavo.fund.select.mode.ColumnType;
import com.evlavo.fund.select.mode.ConditionItem;
import com.evlavo.fund.select.mode.FundCompany;
import com.evlavo.fund.select.mode.FundInfo;
import com.evlavo.fund.select.mode.FundType;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class VMFundSelectList extends ClearViewModel {
    /**
     * 筛选列表数据
     */
    public MutableLiveData<List<FundInfo>> fundList = new MutableLiveData<>();
    /**
     * Read by the presenter's canLoadMore; only true counts, and null counts as false.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();


    /**
     * 选中的基金类型下标
     */
    public int selectedTypeIndex = 0;
    /**
     * 默认的动态筛选条件
     */
    Map<String, String> conditionMap = new HashMap<>();
    /**
     * 拉伸的动态筛选条件
     */
    Map<String, String> extraConditionMap = new HashMap<>();

    /**
     * 选中的基金列排序情况
     */
    public ColumnType sortColumn = null;

    /**
     * 列表列
     */
    MutableLiveData<List<ColumnType>> columnList = new MutableLiveData<>();
    /**
     * 基金类型筛选
     */
    public MutableLiveData<List<FundType>> typeFilterList = new MutableLiveData<>();

    /**
     * Code of the selected period. It must never be null, because the label switches below throw
     * on a null string.
     */
    String dateOption;
    /**
     * 时间段状态
     */
    final List<IncreaseTimeType> dateOptions = new LinkedList<>();
    /**
     * Second set of period options; getDateOptionLabel maps its codes to the longer-range labels.
     */
    List<IncreaseTimeType> longDateOptions;

    /**
     * typeFilter, styleFilter, amountFilter and levelFilter stay null until the presenter resets
     * them to empty strings, and each request sends them as they are.
     */
    public String typeFilter;

    MutableLiveData<List<ConditionItem>> typeConditions;
    public String styleFilter;
    MutableLiveData<List<ConditionItem>> scaleConditions;
    /**
     * Receives the same type list as typeFilterList when the conditions load.
     */
    MutableLiveData<List<FundType>> fundTypeList;
    MutableLiveData<AchievementBean> achievement;

    public String amountFilter;
    MutableLiveData<List<ConditionItem>> riskConditions;
    public String levelFilter;
    MutableLiveData<List<ConditionItem>> rateConditions;
    /**
     * Null means no company, and the request then carries an empty company code.
     */
    public FundCompany selectedCompany;
    MutableLiveData<List<FundCompany>> companyList;


    /**
     * 打开详情的基金代码
     */
    String selectedFundCode;

    /**
     * 隐藏标题栏、关闭筛选面板、点击外部区域（模块观察的状态）
     */
    MutableLiveData<Boolean> hideToolbar = new MutableLiveData<>();
    MutableLiveData<Boolean> hideConditionPanel = new MutableLiveData<>();
    MutableLiveData<Boolean> outClickDetect = new MutableLiveData<>();


    public VMFundSelectList() {
        dateOptions.add(new IncreaseTimeType("日", "hb1t"));
        dateOptions.add(new IncreaseTimeType("周", "hb1z"));
        dateOptions.add(new IncreaseTimeType("月", "hb1y"));
        dateOptions.add(new IncreaseTimeType("季", "hb3y"));
        dateOptions.add(new IncreaseTimeType("年", "hb1n"));
        // The default period matches the first short option.
        dateOption = "hb1t";

        longDateOptions = new LinkedList<>();
        longDateOptions.add(new IncreaseTimeType("半年", "hb6y"));
        longDateOptions.add(new IncreaseTimeType("2年", "hb2n"));
        longDateOptions.add(new IncreaseTimeType("3年", "hb3n"));
        longDateOptions.add(new IncreaseTimeType("5年", "hb5n"));
        longDateOptions.add(new IncreaseTimeType("自成立", "hbcl"));
        longDateOptions.add(new IncreaseTimeType("今年以来", "hbjn"));


        typeConditions = new MutableLiveData<>();
        scaleConditions = new MutableLiveData<>();
        fundTypeList = new MutableLiveData<>();
        achievement = new MutableLiveData<>();
        riskConditions = new MutableLiveData<>();
        rateConditions = new MutableLiveData<>();
        companyList = new MutableLiveData<>();

    }

    /**
     * 可见的可编辑列，按位置排序
     *
     * @return 列
     */
    List<ColumnType> getSortedColumns() {
        // Keeps only columns that are both editable and visible, then orders them by position
        // ascending; positions 3, 1, 2 come out 1, 2, 3. An unset or empty column list gives an
        // empty result.
        List<ColumnType> sortCols = new LinkedList<>();
        if (!CollectionUtils.isEmpty(columnList.getValue())) {
            for (ColumnType o : columnList.getValue()) {
                //仅可编辑的列显示
                if (o.editable && o.visible) sortCols.add(o);
            }
            //升序排序
            Collections.sort(sortCols, (o1, o2) -> o1.position - o2.position);
        }
        return sortCols;
    }


    List<ColumnType> getHiddenColumns() {
        // Editable but hidden columns, kept in columnList order and not sorted.
        List<ColumnType> sortCols = new LinkedList<>();
        if (!CollectionUtils.isEmpty(columnList.getValue())) {
            for (ColumnType o : columnList.getValue()) {
                //可编辑但隐藏的列
                if (o.editable && !o.visible) sortCols.add(o);
            }
        }
        return sortCols;
    }

    /**
     * @return 选中的基金类型代码
     */

    String getSelectedTypeCode() {
        // Returns dm of the entry at selectedTypeIndex, or null when the list is unset or empty or
        // the index is out of range; index 2 with two types gives null.
        int cnt = CollectionUtils.isEmpty(typeFilterList.getValue()) ? 0 : typeFilterList.getValue().size();
        if (selectedTypeIndex >= 0 && selectedTypeIndex < cnt) {
            return typeFilterList.getValue().get(selectedTypeIndex).dm;
        }
        return null;
    }

    /**
     * @return 选中的基金类型名称
     */

    String getSelectedTypeName() {
        // Same bounds rule as getSelectedTypeCode, but returns mc.
        int cnt = CollectionUtils.isEmpty(typeFilterList.getValue()) ? 0 : typeFilterList.getValue().size();
        if (selectedTypeIndex >= 0 && selectedTypeIndex < cnt) {
            return typeFilterList.getValue().get(selectedTypeIndex).mc;
        }
        return null;
    }


    /**
     * 获取时间段按钮的文字描述
     *
     * @return 日涨幅/近1周/近1月/近3月/近1年/近半年/近2年/近3年/近5年/自成立/今年以来
     */
    String getDateOptionLabel() {
        // Any code not listed gives an empty label.
        switch (dateOption) {
            case "hb1t":
                return "日涨幅";
            case "hb1z":
                return "近1周";
            case "hb1y":
                return "近1月";
            case "hb3y":
                return "近3月";
            case "hb1n":
                return "近1年";
            case "hb6y":
                return "近半年";
            case "hb2n":
                return "近2年";
            case "hb3n":
                return "近3年";
            case "hb5n":
                return "近5年";
            case "hbcl":
                return "自成立";
            case "hbjn":
                return "今年以来";
            default:
                return "";
        }
    }

    /**
     * 获取年时间段的文字描述：
     *
     * @return 近2年/近3年/近5年/自成立，其余为近1年
     */
    String getYearLabel() {
        // Codes not listed here, including every short period and the half-year code, fall to the
        // default 近1年.
        switch (dateOption) {
            case "hb2n":
                return "近2年";
            case "hb3n":
                return "近3年";
            case "hb5n":
                return "近5年";
            case "hbcl":
                return "自成立";
            default:
                return "近1年";
        }
    }


}

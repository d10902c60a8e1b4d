/*
 * Backs a screen that compares two groups of fund rows and a benchmark, drawn as a scatter chart
 * held in chartItem. restoreState reads both data sets and the chart bundle from the saved Bundle.
 * It wraps each data row in a CombineItemVM, fills the collapsed display lists, creates chartItem
 * and sets bjjzEnabled. The three toggles (entity, bean, benchmark) exclude each other: each click
 * clears the other two, redraws the chart with one highlighted Entry or none, and posts the same
 * GroupItem or null on the "BUS_KEY_SM_COMBINE_PK_RISK_CLICK" key. selectItem keeps the row check
 * marks across both lists, so only rows matching the chosen jjdm stay checked.
 */
package com.evlavo.fund.simu.combination.vm

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.Entry
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.callback.Action
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerViewBindings
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.CombineYjdbBundle
import com.evlavo.fund.simu.entity.CombineYjdbChartData
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class PKPerforVM(
    app: Application
) : BaseViewModel<SimuRequests>(app) {

    /**
     * Created only in restoreState when it gets a non-null bundle, so riskClickCallback and the
     * entity and bean listeners need that call to have run first; bjjzClickListener checks
     * isInitialized itself.
     */
    lateinit var chartItem: CombineScatterViewModel

    /**
     * Source data for the two lists; entity rows are built with true as the third CombineItemVM
     * argument and bean rows with false, and each click listener returns early while its data is
     * null.
     */
    var entityData: CombineYjdbChartData? = null
    var beanData: CombineYjdbChartData? = null

    //折叠时展示的条数（含“更多”项）
    private val visibleCount = 4
    /**
     * The displayed lists are what the lists on screen show: while collapsed, a prefix of the full
     * lists plus the "more" row.
     */
    val displayedEntityItems = ObservableArrayList<CombineItemVM>()
    val displayedBeanItems = ObservableArrayList<CombineItemVM>()
    /**
     * Full row lists, filled once in restoreState in dataList order; the refresh methods copy from
     * them.
     */
    private val entityItems = ObservableArrayList<CombineItemVM>()
    private val beanItems = ObservableArrayList<CombineItemVM>()

    /**
     * Both bindings map CombineItemVM to the same layout and binding variable.
     */
    var entityItemBinding = OnItemBindClass<CombineItemVM>().map(
        CombineItemVM::class.java,
        BindingIds.combineItem,
        R.layout.combine_pk_perfor_fund_item
    )

    var beanItemBinding = OnItemBindClass<CombineItemVM>().map(
        CombineItemVM::class.java,
        BindingIds.combineItem,
        R.layout.combine_pk_perfor_fund_item
    )

    val gridDecoration = RecyclerViewBindings.itemDecoration(2, 5f)

    /**
     * Placeholder row with isMore set and all data fields null, appended only when a list has more
     * than visibleCount rows.
     */
    private val moreEntityItem = CombineItemVM(
        this, CombineYjdbChartData.Item(
            false,
            isMore = true, jjdm = null, cpfl = null, jjjc = null, nhsyl = null, nhbdl = null
        ), true
    )

    private val moreBeanItem = CombineItemVM(
        this, CombineYjdbChartData.Item(
            false,
            isMore = true, jjdm = null, cpfl = null, jjjc = null, nhsyl = null, nhbdl = null
        ), false
    )

    //选择
    val entityChecked = ObservableField(false)
    val beanChecked = ObservableField(false)
    /**
     * At most one of these three flags is true after any click listener runs, since each listener
     * clears the other two.
     */
    val bjjzChecked = ObservableField(false)
    //比较基准数据是否为空
    val bjjzEnabled = ObservableField(false)

    /**
     * Posts null and clears the chart highlight, but leaves the three checked flags as they are.
     */
    val riskClickCallback = ConditionalCallback<Void>(Action {
        EventBus.get().with("BUS_KEY_SM_COMBINE_PK_RISK_CLICK").postValue(null)
        chartItem.refreshChart(null)
    })

    val entityClickListener = View.OnClickListener {
        if (entityData == null) return@OnClickListener
        // Ignores the click when either value for the first group is empty, so the chart never
        // gets a point built from a missing coordinate.
        if (StringUtils.isEmpty(chartItem.bundle?.nhbdl) || StringUtils.isEmpty(
                chartItem.bundle?.nhsyl
            )
        ) {
            return@OnClickListener
        }
        // A null flag counts as false, so the first click always checks.
        entityChecked.set(!(entityChecked.get() ?: false))
        beanChecked.set(false)
        bjjzChecked.set(false)

        chartItem.refreshChart(
            if (entityChecked.get() == true) {
                // x is the nhbdl value and y the nhsyl value, with 0f passed as the parse
                // fallback; the GroupItem id "1" marks the first group's point.
                Entry(
                    NumberUtils.parseGroupedFloat(chartItem.bundle?.nhbdl, 0f),
                    NumberUtils.parseGroupedFloat(chartItem.bundle?.nhsyl, 0f),
                    CombineYjdbChartData.GroupItem(
                        "1",
                        chartItem.bundle?.combineName,
                        chartItem.bundle?.nhsyl,
                        chartItem.bundle?.nhbdl
                    )
                )
            } else null
        )
        // Subscribers get the same GroupItem that went into the chart, or null when the click
        // unchecked it.
        EventBus.get().with("BUS_KEY_SM_COMBINE_PK_RISK_CLICK").postValue(
            if (entityChecked.get() == true) {
                CombineYjdbChartData.GroupItem(
                    "1",
                    chartItem.bundle?.combineName,
                    chartItem.bundle?.nhsyl,
                    chartItem.bundle?.nhbdl
                )
            } else null
        )
    }

    val beanClickListener = View.OnClickListener {
        if (beanData == null) return@OnClickListener
        if (StringUtils.isEmpty(chartItem.bundle?.nhbdl2) || StringUtils.isEmpty(
                chartItem.bundle?.nhsyl2
            )
        ) {
            return@OnClickListener
        }
        entityChecked.set(false)
        // Mirrors entityClickListener using the "2" fields and the id "2".
        beanChecked.set(!(beanChecked.get() ?: false))
        bjjzChecked.set(false)

        chartItem.refreshChart(
            if (beanChecked.get() == true) {
                Entry(
                    NumberUtils.parseGroupedFloat(chartItem.bundle?.nhbdl2, 0f),
                    NumberUtils.parseGroupedFloat(chartItem.bundle?.nhsyl2, 0f),
                    CombineYjdbChartData.GroupItem(
                        "2",
                        chartItem.bundle?.combineName2,
                        chartItem.bundle?.nhsyl2,
                        chartItem.bundle?.nhbdl2
                    )
                )
            } else null
        )
        EventBus.get().with("BUS_KEY_SM_COMBINE_PK_RISK_CLICK").postValue(
            if (beanChecked.get() == true) {
                CombineYjdbChartData.GroupItem(
                    "2",
                    chartItem.bundle?.combineName2,
                    chartItem.bundle?.nhsyl2,
                    chartItem.bundle?.nhbdl2
                )
            } else null
        )
    }

    val bjjzClickListener = View.OnClickListener {
        // Per the comment on bjjzEnabled, true means the benchmark data is empty, so the click is
        // ignored then, and also before chartItem exists.
        if (bjjzEnabled.get() == true || !::chartItem.isInitialized) return@OnClickListener
        entityChecked.set(false)
        beanChecked.set(false)
        bjjzChecked.set(!(bjjzChecked.get() ?: false))
        chartItem.refreshChart(
            if (bjjzChecked.get() == true) {
                Entry(
                    NumberUtils.parseGroupedFloat(
                        chartItem.bundle?.bjjznhbdl ?: chartItem.bundle?.bjjznhbdl2, 0f
                    ),
                    NumberUtils.parseGroupedFloat(
                        chartItem.bundle?.bjjznhsyl ?: chartItem.bundle?.bjjznhsyl2, 0f
                    ),
                    CombineYjdbChartData.GroupItem(
                        "3",
                        chartItem.bundle?.bjjzName,
                        chartItem.bundle?.bjjznhsyl ?: chartItem.bundle?.bjjznhsyl2,
                        chartItem.bundle?.bjjznhbdl ?: chartItem.bundle?.bjjznhbdl2
                    )
                )
            } else null
        )
        EventBus.get().with("BUS_KEY_SM_COMBINE_PK_RISK_CLICK").postValue(
            if (bjjzChecked.get() == true) {
                CombineYjdbChartData.GroupItem(
                    "3",
                    chartItem.bundle?.bjjzName,
                    chartItem.bundle?.bjjznhsyl ?: chartItem.bundle?.bjjznhsyl2,
                    chartItem.bundle?.bjjznhbdl ?: chartItem.bundle?.bjjznhbdl2
                )
            } else null
        )
    }

    /**
     * @param isByData   true：先清除组合及比较基准的选中状态
     */
    fun selectItem(item: CombineYjdbChartData.Item?, isByData: Boolean = true) {
        // When isByData is false the three group toggles keep their state and only the row checks
        // change.
        if (isByData) {
            entityChecked.set(false)
            beanChecked.set(false)
            bjjzChecked.set(false)
        }
        // A null item unchecks every row in both lists, both in the data item and in the
        // observable flag.
        if (item == null) {
            for (vm in entityItems) {
                vm?.item?.isChecked = false
                vm?.checked?.set(false)
            }
            for (vm in beanItems) {
                vm?.item?.isChecked = false
                vm?.checked?.set(false)
            }
            return
        }
        // isRed selects the entity list as the item's own list; the bean list is then cleared.
        if (item.isRed) {
            for (vm in entityItems) {
                if (vm == null) continue
                if (StringUtils.isEqual(item.jjdm, vm.item?.jjdm)) {
                    // The toggle is applied to the passed item and copied to the row's observable;
                    // e.g. clicking an already checked row sets both to false, leaving nothing
                    // checked.
                    item.isChecked = !item.isChecked
                    vm.checked.set(item.isChecked)
                } else if (vm.checked.get() == true) {
                    vm.item?.isChecked = false
                    vm.checked.set(false)
                }
            }
            for (vm in beanItems) {
                if (vm == null) continue
                // Once the red item is checked, any checked row in the other list is unchecked;
                // the check on item.isChecked clears every row there.
                if (item.isChecked || vm.checked.get() == true) {
                    vm.item?.isChecked = false
                    vm.checked.set(false)
                }
            }
        } else {
            // Same rule for the bean list: after the match, item.isChecked clears later rows, and
            // earlier rows are cleared when they were checked, so only the match stays checked.
            for (vm in beanItems) {
                if (vm == null) continue
                if (StringUtils.isEqual(item.jjdm, vm.item?.jjdm)) {
                    item.isChecked = !item.isChecked
                    vm.checked.set(item.isChecked)
                } else if (item.isChecked || vm.checked.get() == true) {
                    vm.item?.isChecked = false
                    vm.checked.set(false)
                }
            }
            // The entity list loses every check whether the bean row ended checked or unchecked.
            for (vm in entityItems) {
                if (vm == null) continue
                if (vm.checked.get() == true) {
                    vm.item?.isChecked = false
                    vm.checked.set(false)
                }
            }
        }
    }

    fun refreshEntityItems(isMore: Boolean) {
        val dataList = entityData?.dataList ?: return
        // count is the number of real rows shown while collapsed, 3 here, leaving the fourth slot
        // for the "more" row.
        val count = visibleCount - 1
        // The first call fills the list: with 6 rows it shows rows 0 to 2 plus the "more" row
        // (size 4); with 4 or fewer it shows all of them and no "more" row.
        if (displayedEntityItems.size == 0) {
            if (dataList.size > visibleCount) {
                displayedEntityItems.addAll(entityItems.subList(0, count))
            } else {
                displayedEntityItems.addAll(entityItems)
            }
            if (entityItems.size > visibleCount) {
                displayedEntityItems.add(moreEntityItem)
            }
        } else if (isMore) {
            // Expanding inserts rows 3 and up at index 3, ahead of the "more" row; with 6 rows the
            // list becomes rows 0 to 5 then "more" (size 7).
            displayedEntityItems.addAll(count, entityItems.subList(count, entityItems.size))
        } else {
            // Collapsing removes index 3 until the size is 4; from size 7 this drops rows 3, 4 and
            // 5 and leaves rows 0 to 2 and "more".
            while (displayedEntityItems.size > visibleCount) {
                displayedEntityItems.removeAt(count)
            }
        }
    }

    fun refreshBeanItems(isMore: Boolean) {
        // Same steps as refreshEntityItems, applied to the bean lists and moreBeanItem.
        val dataList = beanData?.dataList ?: return
        val count = visibleCount - 1
        if (displayedBeanItems.size == 0) {
            if (dataList.size > visibleCount) {
                displayedBeanItems.addAll(beanItems.subList(0, count))
            } else {
                displayedBeanItems.addAll(beanItems)
            }
            if (beanItems.size > visibleCount) {
                displayedBeanItems.add(moreBeanItem)
            }
        } else if (isMore) {
            displayedBeanItems.addAll(count, beanItems.subList(count, beanItems.size))
        } else {
            while (displayedBeanItems.size > visibleCount) {
                displayedBeanItems.removeAt(count)
            }
        }
    }

    override fun restoreState(bundle: Bundle?) {
        // With no saved state it calls onEnter instead, so chartItem and the row lists stay unset
        // on this path.
        if (bundle == null) {
            onEnter()
            return
        }
        entityData = bundle.getParcelable("IT_ENTITY")
        beanData = bundle.getParcelable("IT_BEAN")
        entityData?.dataList?.apply {
            forEach {
                entityItems.add(CombineItemVM(this@PKPerforVM, it, true))
            }
        }
        beanData?.dataList?.apply {
            forEach {
                beanItems.add(CombineItemVM(this@PKPerforVM, it, false))
            }
        }
        // Must follow the loops above, since the refresh copies rows out of entityItems and
        // beanItems.
        refreshEntityItems(false)
        refreshBeanItems(false)
        // The chart gets both data sets and the "IT_VALUE_1" bundle.
        chartItem = CombineScatterViewModel(this@PKPerforVM)
        chartItem.updateData(
            entityData, beanData,
            bundle.getParcelable<CombineYjdbBundle>("IT_VALUE_1")
        )
        // Runs after updateData because it reads chartItem.bundle; it is true only when both
        // benchmark values, each taken with the null fallback to its "2" field, are empty, and
        // that turns bjjzClickListener off.
        bjjzEnabled.set(
            StringUtils.isEmpty(
                chartItem.bundle?.bjjznhbdl ?: chartItem.bundle?.bjjznhbdl2
            ) && StringUtils.isEmpty(
                chartItem.bundle?.bjjznhsyl ?: chartItem.bundle?.bjjznhsyl2
            )
        )
    }


}

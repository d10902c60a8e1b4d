package com.evlavo.fund.indexvaluation

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.evlavo.analytics.bean.TagBuild
import com.evlavo.fund.R
import com.evlavo.fund.base.entity.NetWorthBean
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.rx.LoadingTransformers
import com.evlavo.fund.base.rx.PrintErrorObserver
import com.evlavo.fund.base.rx.SilentCompleteObserver
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.CollectionUtils
import com.evlavo.fund.base.utils.ShapeCreator
import com.evlavo.fund.collect.FundCollectHelper
import com.evlavo.fund.collect.ViewStyleHelper
import com.evlavo.fund.entity.IndexValuationDetailEntity
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.user.UserCache
import com.evlavo.fund.FundApi
import com.evlavo.fund.RepositoryProvider
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.ViewUtils
import kotlinx.android.synthetic.main.frag_index_valuation_detail.*
import java.text.SimpleDateFormat
import java.util.Locale

class FragIndexValuationDetail : AbsHbFrag(), AdapterView.OnItemClickListener {
    var progressView: View? = null
    var sourceTag: String? = null
    var fundList:List<IndexValuationDetailEntity.FundEntity>? = null;
    var relationFundAdapter: RelationFundAdapter? = null;
    var selectedPosition = 0;
    override fun getLayoutId(): Int {
        return R.layout.frag_index_valuation_detail
    }


    override fun initView(v: View?, savedInstanceState: Bundle?) {
        progressView = v?.findViewById(R.id.lay_progress)
        rv_relation_fund.setOnItemClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val code = savedInstanceState?.getString("IT_VALUE_1")
        sourceTag = savedInstanceState?.getString("IT_VALUE_2")
        loadValuation(code)

        val tagBuild = TagBuild("3", null, "", "")
        AnalyticsHelper.trackFragmentEvent(activity, tagBuild, code, "")
    }

    fun loadValuation(code:String?) {
        val user = UserCache.getCurrentUser()
        FundApi.getIndexValuation(user.hboneNo, code, this).compose(bindLifecycle())
            .compose(LoadingTransformers.visibilityForView(progressView!!))
            .subscribe(object : SilentCompleteObserver<Any>() {
                override fun onNext(`object`: Any) {
                    handleResult(`object` as ReqResult<ReqNetOpt>)
                }
                override fun onError(e: Throwable) {
                    (e as java.lang.Throwable).printStackTrace()
                }
            })
    }
    private fun handleResult(result: ReqResult<ReqNetOpt>) {
        val value = result.mData ?: return
        bindEntity(value as IndexValuationDetailEntity)
    }

    private fun bindEntity(entity: IndexValuationDetailEntity?) {
        if (entity == null) {
            return
        }
        val sourceDateTag = if (StringUtils.isEqual(sourceTag, "")) "" else StringBuilder().append("")
            .append(if (entity.dataDate != null)
                "(${DateUtils.formatDate(DateUtils.parseDate(entity.dataDate, SimpleDateFormat("", Locale.getDefault())), SimpleDateFormat("", Locale.getDefault()))})" else "").toString()
        tv_syl_date.text = "$sourceDateTag"
        tv_syl_value.text = entity.PEorPB
        tv_assemble_value.text = StringBuilder().append("").append(if (TextUtils.isEmpty(entity.percentile)) "--" else entity.percentile+"%").append("   | ")
            .append("").append(if (TextUtils.isEmpty(entity.ROE)) "--" else entity.ROE).append("   | ")
            .append("").append(if (!TextUtils.isEmpty(entity.dividendRate)) entity.dividendRate+"%" else "--").toString()

        ViewStyleHelper.setRatingImage(iv_valuation_status, entity.valuationState ?: "")



        if (entity.chartData == null || entity.chartData?.size == 0) {
            lay_valuation_status.visibility = View.GONE
            pe_chart.visibility = View.GONE
        } else {
            lay_cover.background = ShapeCreator()
                .setStrokeColor(ContextCompat.getColor(context!!, R.color.cl_bbbdcb)).setStrokeWidth(1f).setColor(ContextCompat.getColor(context!!, R.color.white)).build()
            tv_pe_value.text = StringBuilder().append("").append(if (!StringUtils.isEqual(sourceTag, "")) "" else ""+"").append("")
                .append(entity.chartData?.get(entity.chartData!!.size - 1)?.PEorPB).toString()
            tv_date.text = DateUtils.formatDate(
                DateUtils.parseDate(entity.chartData?.get(entity.chartData!!.size - 1)?.dataDate,SimpleDateFormat("", Locale.getDefault())),
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
            tv_index.text = StringBuilder().append("").append(entity.chartData?.get(entity.chartData!!.size - 1)?.spjg).toString()
            bindChart(entity, entity.chartData!!)
        }
        if (entity.fundList == null || entity.fundList?.size == 0) {
            lay_relation_fund.visibility = View.GONE
        } else {
            fundList = entity.fundList
            bindRelationFunds(entity.fundList!!)
        }
    }

    private fun bindChart(detail: IndexValuationDetailEntity,entity: List<IndexValuationDetailEntity.PeChartEntity>) {
        lay_valuation_status.visibility = View.VISIBLE
        ViewStyleHelper.setRatingBackground(low_valuation_status,"")
        ViewStyleHelper.setRatingBackground(middle_valuation_status,"")
        ViewStyleHelper.setRatingBackground(high_valuation_status,"")
        pe_chart.visibility = View.VISIBLE
        pe_chart.setData(entity)
        pe_chart.setIndexChartListener(object :IndexChartView.ChartSelectListener
                                                     {
            override fun onPointSelected(pointValue: Array<String>?) {
                // No point selected: show the latest chart values again
                if (pointValue == null || pointValue.size != 3)
                {
                    parent_scrollview.requestDisallowInterceptTouchEvent(false);
                    lay_cover.background = ShapeCreator()
                        .setStrokeColor(ContextCompat.getColor(context!!, R.color.cl_eaeaea)).setStrokeWidth(1f).setColor(ContextCompat.getColor(context!!, R.color.white)).build()
                    tv_pe_value.text = StringBuilder().append("")
                        .append(if (StringUtils.isEqual(sourceTag, "")) "" else ""+"").append("").append(detail.chartData?.get(detail.chartData!!.size - 1)?.PEorPB).toString()
                    tv_date.text = DateUtils.formatDate(
                        DateUtils.parseDate(detail.chartData?.get(detail.chartData!!.size - 1)?.dataDate,SimpleDateFormat("", Locale.getDefault())),
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
                    tv_index.text = StringBuilder().append("").append(detail.chartData?.get(detail.chartData!!.size - 1)?.spjg).toString()
                    return
                }
                parent_scrollview.requestDisallowInterceptTouchEvent(true);
                lay_cover.background = ShapeCreator()
                    .setStrokeColor(ContextCompat.getColor(context!!, R.color.cl_eaeaea)).setStrokeWidth(1f).setColor(ContextCompat.getColor(context!!, R.color.cl_f2f5f9)).build()
                tv_pe_value.text = StringBuilder().append("")
                    .append(if (StringUtils.isEqual(sourceTag, "")) "" else ""+"").append("："+pointValue[1]).toString()
                tv_date.text = DateUtils.formatDate(
                    DateUtils.parseDate(pointValue[0],SimpleDateFormat("", Locale.getDefault())),
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
                tv_index.text = StringBuilder().append("").append(pointValue[2]).toString()
            }

        })
    }
    private fun bindRelationFunds(fundList:List<IndexValuationDetailEntity.FundEntity>) {
        lay_relation_fund.visibility = View.VISIBLE
        RepositoryProvider.getOptionalRepository()
            .saveEntities(fundList, IndexValuationDetailEntity.FundEntity::class.java, "","setXunan")
            .compose<Any>(bindLifecycle<Any>())
            .subscribe(object : PrintErrorObserver<Any>() {
                override fun onNext(`object`: Any) {
                    onSuccess(`object` as Boolean)
                }

                fun onSuccess(success: Boolean) {
                    relationFundAdapter = RelationFundAdapter(context, fundList)
                    rv_relation_fund.divider =
                        ColorDrawable(ContextCompat.getColor(context!!, R.color.fd_horizontal_line))
                    rv_relation_fund.dividerHeight = 1
                    rv_relation_fund.adapter = relationFundAdapter
                    ViewUtils.getListViewHeight(rv_relation_fund)
                }
            })

    }

    override fun onItemClick(p: AdapterView<*>?, v: View?, position: Int, id: Long) {
        fundList?.let { fundList ->
            fundList[position]?.let { data ->
                selectedPosition = position
                FundCollectHelper.openFundDetail(
                    this, CollectionUtils.convert(
                        data,
                        object : CollectionUtils.Converter2<NetWorthBean, IndexValuationDetailEntity.FundEntity> {
                            override fun convert(oldModel: IndexValuationDetailEntity.FundEntity): NetWorthBean {
                                val bean = NetWorthBean()
                                bean.jjdm=oldModel.jjdm
                                bean.jjmc=oldModel.jjmc
                                bean.jjfl=oldModel.jjfl
                                return bean
                            }
                        }
                    ),
                    1
                )
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1)
        {
            val entity = data?.getSerializableExtra("IT_ENTITY")
            if(entity==null)
            {
                return
            }
            fundList?.let { fundList ->
                if(fundList.size<=selectedPosition)
                {
                    return
                }
                val dataT=fundList[selectedPosition]
                dataT.xunan=(entity as NetWorthBean).xunan
                relationFundAdapter?.setData(fundList,true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

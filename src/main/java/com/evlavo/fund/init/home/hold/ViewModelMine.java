/*
 * Holds the home screen's per-module data as LiveData, together with the cached MyAsset those
 * values are taken from. Seven module streams are also registered by data class in a map, so
 * BaseModule subclasses find theirs through getLiveData. Once myAsset is filled, dispatchData
 * posts each part to its stream. clearData posts empty objects or null and drops the cache.
 */
package com.evlavo.fund.init.home.hold;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.common.entity.AdvertInfo;
import com.evlavo.fund.common.entity.AdvertList;
import com.evlavo.fund.init.home.entity.CustomGroupModel;
import com.evlavo.fund.init.home.entity.DingqiModel;
import com.evlavo.fund.init.home.entity.GongmuModel;
import com.evlavo.fund.init.home.entity.HuoqiModel;
import com.evlavo.fund.init.home.entity.MyAsset;
import com.evlavo.fund.init.home.entity.SimuModel;
import com.evlavo.fund.init.home.entity.StrategyModel;
import com.evlavo.fund.init.home.entity.TotalAsset;
import com.evlavo.fund.init.home.service.ArrivalCalendarCount;
import com.evlavo.fund.init.home.service.MyServiceItem;
import com.evlavo.lib.utils.AppLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewModelMine extends ClearViewModel{

	/**
     * 缓存模块数据到LiveData中
     */
    private Map<Class,MutableLiveData> liveDataMap = new HashMap<>();
    /**
     * 帐户总额
     */
	public MutableLiveData<TotalAsset> totalAssetData = new MutableLiveData<>();
	/**
	 * 活期宝数据
	 */
	public MutableLiveData<HuoqiModel> huoqiData = new MutableLiveData<>();
	/**
	 * 定期模块数据
	 */
	public MutableLiveData<DingqiModel> dingqiData = new MutableLiveData<>();

	/**
	 * 策略投资数据
	 */
	public MutableLiveData<StrategyModel> strategyData = new MutableLiveData<>();
	/**
	 * 基金模块数据
	 */
	public MutableLiveData<GongmuModel> gongmuData = new MutableLiveData<>();
    /**
     * 私募模块数据
     */
    public MutableLiveData<SimuModel> simuData = new MutableLiveData<>();
    /**
     * 自定义分组数据
     */
	public MutableLiveData<CustomGroupModel> customGroupData = new MutableLiveData<>();



	public MutableLiveData<List<MyServiceItem>> serviceItemsData = new MutableLiveData<>();

	public MutableLiveData<String> textData = new MutableLiveData<>();
	/**
	 * Set to true at construction. BaseModule forwards each non-null value to onFlagChanged.
	 */
	public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
	public MutableLiveData<AdvertInfo> advertData = new MutableLiveData<>();
	public MutableLiveData<ArrivalCalendarCount> arrivalCalendarData = new MutableLiveData<>();
	public MutableLiveData<Pair<Boolean, Boolean>> pairData = new MutableLiveData<>();
	public MutableLiveData<Pair<Integer, String>> messagePairData = new MutableLiveData<>();

	/**
	 * 缓存所有数据
	 */
    public volatile MyAsset myAsset;

    public AdvertList advertList;
    public  ViewModelMine() {
	    // postValue delivers the value later on the main thread, so construction can happen on any
	    // thread.
	    loadingState.postValue(true);

	    liveDataMap.put(TotalAsset.class,totalAssetData);
	    liveDataMap.put(HuoqiModel.class,huoqiData);
	    liveDataMap.put(DingqiModel.class,dingqiData);
	    liveDataMap.put(StrategyModel.class,strategyData);
	    liveDataMap.put(GongmuModel.class,gongmuData);
	    liveDataMap.put(CustomGroupModel.class,customGroupData);
	    liveDataMap.put(SimuModel.class,simuData);
    }

    public void clearData() {
		// Totals, demand, strategy, fund and private-fund streams get fresh empty objects, while
		// the others get null. ViewModuleCelue, for example, skips null but redraws an empty
		// StrategyModel with blank values.
		totalAssetData.postValue(new TotalAsset());
		huoqiData.postValue(new HuoqiModel());
		dingqiData.postValue(null);
		strategyData.postValue(new StrategyModel());
		gongmuData.postValue(new GongmuModel());
		simuData.postValue(new SimuModel());
		customGroupData.postValue(null);
		serviceItemsData.postValue(null);
		textData.postValue(null);
		myAsset = null;
    }

	/**
	 * Returns null for any class not mapped in the constructor. The raw map value is returned as
	 * MutableLiveData<T>, which holds only because each class is paired with its own stream.
	 */
	public <T> MutableLiveData<T> getLiveData(Class<T> clazz){
	    return liveDataMap.get(clazz);
    }



	public void dispatchData() {
		// Does nothing until myAsset is set. Every part is posted even when null, except
		// dingqiModel, whose stream keeps its last value when the new one is null.
		if (myAsset == null) {
			return;
		}
		totalAssetData.postValue(myAsset.myAssetModel);

		huoqiData.postValue(myAsset.huoqiModel);


		if (myAsset.dingqiModel != null) {
			dingqiData.postValue(myAsset.dingqiModel);
		}
		AppLog.logTagged("Celue", "dispatch data");
		strategyData.postValue(myAsset.strategyModel);
		customGroupData.postValue(myAsset.customModel);
		gongmuData.postValue(myAsset.fundModel);
		simuData.postValue(myAsset.simuModel);
	}

    public void removeAllObservers(){
	    // Covers the seven mapped streams only, removing the observers tied to
	    // getLifecycleOwner().
	    totalAssetData.removeObservers(getLifecycleOwner());
	    huoqiData.removeObservers(getLifecycleOwner());
	    dingqiData.removeObservers(getLifecycleOwner());
	    strategyData.removeObservers(getLifecycleOwner());
	    customGroupData.removeObservers(getLifecycleOwner());
	    gongmuData.removeObservers(getLifecycleOwner());
	    simuData.removeObservers(getLifecycleOwner());
    }
}

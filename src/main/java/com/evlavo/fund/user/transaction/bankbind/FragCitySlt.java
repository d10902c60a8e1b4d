package com.evlavo.fund.user.transaction.bankbind;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavo.android.analytics.annotation.pv.PvInfo;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.CardArgs;
import com.evlavo.fund.user.entity.CityCityDto;
import com.evlavo.fund.user.entity.CityProvDto;
import com.evlavo.fund.user.entity.ProvsCitysDto;
import com.evlavo.fund.user.transaction.carddetail.FragCardDetail;
import com.evlavo.lib.utils.LogUtils2;
import com.evlavo.lib.utils.NetUtils;
import com.evlavo.lib.utils.StringUtils2;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择城市列表
 */
@PvInfo(name = "添加银行卡-选择城市", className = "FragCitySlt", pageId = "264460", level = "3")
public class FragCitySlt extends AbsHbFrag implements IReqNetFinished {

    /**
     * Handle types passed through requestData and read back from the result's options in
     * onReqNetFinished to tell the two requests apart.
     */
    public final static int H = 1; // handleType：获取城市数据
    public final static int I = 2; // handleType：修改支行

    /**
     * Bundle key under which the filled CardArgs is sent to the target fragment in new-card mode.
     */
    public final static String K = "card_object"; // intent key, card_object

    protected View netAlarmView; // 网络错误提示
    protected View refreshView; // 刷新提示
    protected View contentView; // 内容显示

    private ListView provinceList;
    private ListView cityList;

    /**
     * Positions into provinces and cities; -1 means nothing is selected, which removes the
     * highlight or check mark in the adapters.
     */
    private int selectedProvince = 0;
    private int selectedCity = 0;
    private CityAdapter cityAdapter;
    private ProvinceAdapter provinceAdapter;

    // 城市数据
    public ProvsCitysDto citysData;
    private List<CityProvDto> provinces;
    private List<CityCityDto> cities;
    /**
     * Read from IT_TYPE; true makes a city tap submit a sub-bank change instead of returning to
     * the previous screen.
     */
    private boolean isModify = false;
    /**
     * Makes the H request in onTagChanged happen at most once.
     */
    private boolean firstLoad = true;
    private CardArgs cardArgs;

    /**
     * 根据传入的省市代码信息，如果同之前选择的一致，则置为选中
     */
    private boolean locateSelected(String provCode, String cityCode) {
        // Both indexes start at -1 so a code that is empty or not found leaves them unmatched.
        selectedCity = selectedProvince = -1;
        if (!StringUtils2.isEmpty(provCode) && provinces != null) {
            for (int i = 0; i < provinces.size(); i++) {
                if (StringUtils2.isEqual(provinces.get(i).getProvCode(), provCode)) {
                    this.selectedProvince = i;
                    break;
                }
            }
        }
        if (this.selectedProvince != -1) {
            // Cities are only loaded for a matched province; getCitiesByProv may return null, in
            // which case the city search is skipped.
            this.cities = getCitiesByProv(provCode);
            if (!StringUtils2.isEmpty(cityCode) && cities != null) {
                for (int i = 0; i < cities.size(); i++) {
                    if (StringUtils2.isEqual(cityCode, cities.get(i).getCityCode())) {
                        this.selectedCity = i;
                        break;
                    }
                }
            }
        } else {
            // With no matching province both lists are emptied; initLists reloads them from
            // citysData when this returns false.
            provinces = new ArrayList<CityProvDto>();
            cities = new ArrayList<CityCityDto>();
            this.selectedProvince = this.selectedCity = -1;
        }

        // True only when both codes matched: a province found with an unknown city code still
        // gives false, and initLists then falls back to the first province.
        return this.selectedProvince != -1 && this.selectedCity != -1;
    }

    private void showNetAlarm() {
        ViewUtils.setVisibility(netAlarmView, View.VISIBLE);
        ViewUtils.setVisibility(contentView, View.GONE);
        ViewUtils.setVisibility(refreshView, View.GONE);
    }

    private void showRefresh() {
        ViewUtils.setVisibility(refreshView, View.VISIBLE);
        ViewUtils.setVisibility(contentView, View.GONE);
        ViewUtils.setVisibility(netAlarmView, View.GONE);
    }

    private void showContent() {
        ViewUtils.setVisibility(contentView, View.VISIBLE);
        ViewUtils.setVisibility(refreshView, View.GONE);
        ViewUtils.setVisibility(netAlarmView, View.GONE);
    }

    // 普通模式点击列表条目
    private void onCitySelected(CityProvDto prov, CityCityDto city) {
        // 填充数据
        cardArgs.setCityCode(city.getCityCode());
        // cardArgs is updated before either branch, so both the new-card result and the modify
        // request carry the tapped city.
        cardArgs.setCityName(city.getCityName());
        cardArgs.setProvinceCode(prov.getProvCode());
        cardArgs.setProvinceName(prov.getProvName());
        cardArgs.setCnapsNo(city.getCnapsNo());
        // Redraws rows so the check mark follows selectedCity, which the click listener set before
        // calling here.
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged(); // 更新选择状态
        }
        if (isModify) {// 修改模式
            showLoadingMsg("正在提交修改...", false, false);
            // The tapped city's CNAPS number travels as the listener argument; requestData turns
            // it into a string for the change request.
            requestData(I, city.getCnapsNo());
        } else {// 新建模式
            String baiDuCityCode = city.getBaiDuCityCode();
            // The result bundle carries the card under K plus getBaiDuCityCode under bd_city_code.
            returnResult(BundleBuilder.build(null, K, cardArgs, "bd_city_code", baiDuCityCode));
            getHostActivity().onBackPressed();
        }

    }

    // 初始化省份和城市数据
    private void initLists() {
        try {
            // Any exception in this block, such as null citysData or an empty province list, pops
            // this fragment and shows the empty-data tip.
            provinces = citysData.getProvs();
            // 匹配传入数据找到选择的省份和城市(不成功以默认)
            boolean ret = locateSelected(cardArgs.getProvinceCode(), cardArgs.getCityCode());
            // The fallback highlights the first province and no city; provinces must be read again
            // because locateSelected replaced it with an empty list.
            if (!ret) {
                selectedProvince = 0;
                selectedCity = -1;
                provinces = citysData.getProvs();
                // An empty province list makes get(0) throw, which lands in the catch below.
                cities = getCitiesByProv(provinces.get(selectedProvince).getProvCode());
            }
            // 挂载适配器
            provinceAdapter = new ProvinceAdapter();
            cityAdapter = new CityAdapter();
            provinceList.setAdapter(provinceAdapter);
            cityList.setAdapter(cityAdapter);

            // 注册省份列表点击事件：更新城市列表
            provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CityProvDto selected = (CityProvDto) parent.getItemAtPosition(position);
                    //刷新城市列表
                    cities = getCitiesByProv(selected.getProvCode());
                    // Replacing the cities field is enough to change the right-hand list, because
                    // CityAdapter reads it on every call.
                    selectedProvince = position;
                    // Clears the check mark since the new city list has no selection yet.
                    selectedCity = -1;

                    cityAdapter.notifyDataSetChanged();
                    provinceAdapter.notifyDataSetChanged();
                }
            });

            // 填充城市数据后注册监听
            cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the index in the field; the local declared below has the same name
                    // and hides the field for the rest of this method.
                    selectedCity = position;
                    // The cities on screen were loaded for selectedProvince, so this pairs the
                    // tapped city with its own province.
                    CityProvDto selectedProv = provinces.get(selectedProvince);
                    CityCityDto selectedCity = (CityCityDto) parent.getItemAtPosition(position);
                    onCitySelected(selectedProv, selectedCity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getFragmentManager().popBackStack();
            showTips("城市数据为空", false);
        }

    }

    /**
     * 通过省份获取城市
     */
    public List<CityCityDto> getCitiesByProv(String provid) {
        Map<String, List<CityCityDto>> dataMap = citysData.getCitys();
        // Returns null when the map is missing or empty, or when provid has no entry.
        return dataMap != null && dataMap.size() > 0 ? dataMap.get(provid) : null;
    }

    @Override
    public boolean onTagChanged(int oldId, int viewId) {
        if (this.isVisible()) {
            // firstLoad makes this load run once, on the first qualifying frame change while
            // visible; a visible fragment always reports the change as handled.
            if (viewId > 1 && oldId <= 1 && firstLoad) {
                firstLoad = false;
                showLoadingMsg("正在获取数据", false, false);
                requestData(H, null);
            }
            return true;
        } else {
            return super.onTagChanged(oldId, viewId);
        }
    }

    /**
     * 请求数据
     */
    public void requestData(int handleType, Object listener) {
        if (handleType == H) {
            // Needs cardArgs, so it relies on parseArgs having read IT_ENTITY first.
            AccountApi.queryCnApsNo(cardArgs.getBankCode(), null, null, handleType, this);
        } else if (handleType == I) {
            AccountApi.changeSubBank(listener.toString(), RouterManager.getInstance().getProvider(IUserProvider.class).getUserToken(), cardArgs.getBankId(), handleType, this);
        }
    }

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_city_slt;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        cardArgs = bundle.getParcelable("IT_ENTITY");
        isModify = bundle.getBoolean("IT_TYPE");
        citysData = bundle.getParcelable("citys");
        // Without passed-in data the lists are built later in onReqNetFinished; with it they are
        // set up right away, so the ListViews from setupViews must already exist.
        if (citysData == null) {
            showLoadingMsg("正在获取数据", false, false);
            requestData(H, null);
        } else {
            initLists();
        }

        GlobalApp.getApp().getAnalyticsHelper().track(getHostActivity(), "TRADE_BINDCARD2_VISIT");
    }

    @Override
    protected void setupViews(View root, Bundle intent) {
        contentView = root.findViewById(R.id.ll_content);
        refreshView = root.findViewById(R.id.ll_refresh);
        netAlarmView = root.findViewById(R.id.ll_netalerm);
        provinceList = (ListView) root.findViewById(R.id.list_provinces);
        cityList = (ListView) root.findViewById(R.id.list_citys);

    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> ro) {
        // Runs for every result, success or failure, before branching.
        showLoadingDialog(null, 0);
        int handId = ro.mReqOpt.getHandleType();
        if (ro.isSuccess()) {
            if (handId == H) {
                showContent();
                citysData = (ProvsCitysDto) ro.mData;
                // The response can arrive after the fragment is detached; initLists needs the host
                // activity and views, so it is skipped then.
                if (isAdded()) {
                    initLists();
                }
            } else {
                Fragment target = getTargetFragment();
                // Uses the indexes saved when the city was tapped; if the target is not
                // FragCardDetail nothing is updated and the page stays open.
                if (target instanceof FragCardDetail) {
                    ((FragCardDetail) target).onCitySelected(provinces.get(selectedProvince), cities.get(selectedCity));
                    getHostActivity().onBackPressed();
                }
            }

        } else {
            // Only a failed city-data load swaps panels; a failed change request just shows the
            // error toast.
            if (handId == H) {// 加载失败
                // Network errors show the settings panel, other failures the refresh panel, whose
                // buttons are handled in onXmlBtClick.
                if (FundApp.getInstance().isNetError()) {
                    showNetAlarm();
                } else {
                    showRefresh();
                }
            }
            LogUtils2.showToast(HandleErrorMgr.handErrorMsg(ro.mErr, true));
        }

    }

    @Override
    public boolean onXmlBtClick(View v) {
        int fId = v.getId();
        boolean flag = false;
        if (fId == R.id.tv_net_setting) {
            flag = true;
            NetUtils.openWifiSettings(getHostActivity());
        } else if (fId == R.id.tv_refresh) {
            flag = true;
            showLoadingMsg("正在获取数据", false, false);
            requestData(H, null);
        }

        // Returns true for the two panel buttons so the base class does not handle them again.
        return flag ? true : super.onXmlBtClick(v);
    }

    /** 省份适配器 */
    class ProvinceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the fragment field on each call, so notifyDataSetChanged after reassigning
            // provinces is enough to refresh.
            return provinces.size();
        }

        @Override
        public Object getItem(int position) {
            return provinces.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CityProvDto prov = provinces.get(position);
            // A new row is inflated on every call; convertView is not reused.
            View view = LayoutInflater.from(getHostActivity()).inflate(R.layout.item_cityslt_prov, parent, false);
            TextView tv = (TextView) view.findViewById(R.id.text1);
            tv.setText(prov.getProvName());
            // The selected province gets a plain white background; the others use the normal
            // drawable.
            if (selectedProvince == position) {
                view.setBackgroundColor(Color.WHITE);
            } else {
                view.setBackgroundResource(R.drawable.item_list_cityselect_prov_normal_bg);
            }
            return view;
        }
    }

    /** 城市适配器 */
    class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the current cities field each time; the province click listener swaps it.
            return cities == null ? 0 : cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CityCityDto city = cities.get(position);
            View view = LayoutInflater.from(getHostActivity()).inflate(R.layout.item_cityslt_city, parent, false);
            TextView tv = (TextView) view.findViewById(R.id.text1);
            String sName = city.getCityName();
            tv.setText(sName == null ? "" : sName);
            if (selectedCity == position) {
                // The check icon is drawn at its intrinsic bounds; other rows clear all compound
                // drawables.
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getCheckIcon(), null);
            } else {
                tv.setCompoundDrawables(null, null, null, null);
            }
            return view;
        }

        Drawable getCheckIcon() {
            return getResources().getDrawable(R.drawable.icon_optional_check);
        }
    }
}

/*
 * Bottom dialog that lets the user pick either a mainland-China address down to three levels
 * (province, city, town) or an overseas country, then posts the choice through resultLiveData and
 * dismisses itself. Two tabs switch modes: the first loads a nested province tree once and reuses
 * it, the second loads a flat country list. One shared areaAdapter shows whichever China level
 * currentLevel names, and a row click is routed by that level to the matching on*Selected handler.
 * Each handler updates the selected* fields, the header texts and the AddressEditResult passed in.
 * A result is posted when a level has no children or when a town or country is picked.
 */
package com.evlavo.fund.user.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.base.adapter.group.GroupViewFactory;
import com.evlavo.fund.base.adapter.group.ItemBinder;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SchedulerTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.account.dialog.AreaResponse.AreaEntry;
import com.evlavo.fund.user.account.dialog.entity.Area;
import com.evlavo.fund.user.account.dialog.entity.AreaList;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.List;

/**
 * 功能：地区选择对话框--给出国家列表
 */
public class AreaPickDialog extends Dialog {

    private ImageView        closeButton;
    private RecyclerView     recyclerView;
    private View pickedProvinceLayout;
    private View pickedCityLayout;

    private View         pickedTownLayout;
    private TextView pickedProvinceView;
    private TextView pickedCityView;
    private TextView pickedTownView;
    private TabLayout country_tabs;
    private View       backButton;
    private List<AreaEntry> entries;
    private TypedAdapter<AreaEntry> countryAdapter;
    private AreaList provinceList;
    private TypedAdapter<Area
            > areaAdapter;
    /**
     * The Areas picked so far at each level. A null deeper level means nothing is picked there
     * yet, which decides header visibility and which fields submitResult fills.
     */
    private Area           selectedProvince;
    private Area           selectedCity;
    private Area           selectedTown;
    /**
     * Values stored in currentLevel: LEVEL_COUNTRY is 0, and the China levels run from 1 for
     * province down to 3 for town.
     */
    private final int LEVEL_PROVINCE = 1;
    private final int LEVEL_CITY     = 2;
    private final int LEVEL_TOWN     = 3;
    private final int LEVEL_COUNTRY  = 0;

    /**
     * Stays -1 until a list is shown. Row clicks, isItemSelected and onBackPressed all branch on
     * it, so each show* method sets it before attaching an adapter.
     */
    private int                           currentLevel = -1;
    /**
     * Created in onCreate, so getResultLiveData returns null until the dialog has been created by
     * its first show or create call.
     */
    private MutableLiveData<AddressEditResult> resultLiveData;
    private String                        TAG          = "DialogAreaPick";
    private AbsHbFrag       fragment;
    private RelativeLayout      progressLayout;
    /**
     * Never null after the constructor. Its code fields are overwritten as the user picks and are
     * read by isItemSelected to place check marks, so the caller's object itself changes.
     */
    private AddressEditResult selectedData;

    public AreaPickDialog(Context context, AbsHbFrag frag, AddressEditResult data) {
        super(context, R.style.pwdDialog);
        this.fragment = frag;
        this.selectedData=data;
        if(selectedData==null){
            selectedData=new AddressEditResult();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_area_pick_view);
        initViews();
        setupWindow();
        resultLiveData = new MutableLiveData<>();
        // A China code or an empty country code opens the mainland tab; any other country code
        // opens the overseas tab. Selecting tab 1 fires the tab listener, which builds
        // countryAdapter.
        if (selectedData != null) {
            if (selectedData.isChina() || StringUtils.isEmpty(selectedData.codeCountry) ) {
                loadProvinces();
                selectTab(0);
            } else {
                loadCountries();
                selectTab(1);
            }
        } else {
            loadProvinces();
            selectTab(0);
        }
    }

    protected void initViews() {
        progressLayout = findViewById(R.id.lay_progress);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        pickedProvinceLayout = findViewById(R.id.ll_province_picked);
        pickedCityLayout = findViewById(R.id.ll_city_picked);
        pickedTownLayout = findViewById(R.id.ll_town_picked);

        pickedProvinceView = findViewById(R.id.tv_province_picked);
        pickedCityView = findViewById(R.id.tv_city_picked);
        pickedTownView = findViewById(R.id.tv_town_picked);

        country_tabs = findViewById(R.id.tb_country);
        // Position 0 is the mainland tab and position 1 the overseas tab, as onTabSelected and
        // every selectTab call assume. The listener is added after the tabs, so adding them starts
        // no load.
        country_tabs.addTab(country_tabs.newTab().setText("中国大陆"));
        country_tabs.addTab(country_tabs.newTab().setText("海外国家/地区"));
        country_tabs.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                boolean chinaTab = tab.getPosition() == 0;
                if (chinaTab) {
                    showChinaProvinces();
                } else {
                    showCountryList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        backButton = findViewById(R.id.tv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Tapping a header reopens that level's list from data already loaded. Each handler
        // returns quietly when the parent selection or its child list is missing.
        pickedTownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCity == null) {
                    return;
                }
                if (selectedCity.dataList == null) {
                    return;
                }
                showTownList(selectedCity.dataList);
            }
        });
        // 已选城市标题,可用于再次选择城市
        pickedCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedProvince == null) {
                    return;
                }
                if (selectedProvince.dataList == null) {
                    return;
                }
                showCityList(selectedProvince.dataList);
            }
        });
        pickedProvinceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // provinceList is null until loadProvinces succeeds, so a tap before then does nothing.
                if (provinceList == null) {
                    return;
                }
                showProvinceList(provinceList.dataList);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back steps up one level inside the China hierarchy: from towns to the chosen province's
        // cities, and from cities to the provinces. At province or country level it falls through
        // to Dialog's default handling, which cancels the dialog when it is cancelable.
        if (LEVEL_TOWN == currentLevel) {
            showCityList(selectedProvince.dataList);
        } else if (LEVEL_CITY == currentLevel) {
            showProvinceList(provinceList.dataList);
        } else {
            super.onBackPressed();
        }
    }

    private void showCountryList() {
        // Country mode has no hierarchy, so all three headers and the back button are hidden while
        // the tabs stay visible.
        currentLevel = LEVEL_COUNTRY;
        pickedProvinceLayout.setVisibility(View.GONE);
        pickedCityLayout.setVisibility(View.GONE);
        pickedTownLayout.setVisibility(View.GONE);
        country_tabs.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        setupCountryAdapter();

    }

    private void setupCountryAdapter() {

        // Built once and kept. Its click handler posts the entry's short code and Chinese name,
        // then records the code in selectedData.
        if (countryAdapter == null) {
            countryAdapter = new TypedAdapter.AdapterBuilder().viewFactory(new ItemHolderFactory()).binder(new ItemBinder() {
                @Override
                public void bindItem(ViewHolder holder, final int position, final Object object) {
                    final AreaEntry entry = (AreaEntry) object;
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String code = entry.getShortCode();
                            String name = entry.getChineseName();
                            onCountrySelected(code, name);
                            selectedData.codeCountry=entry.getShortCode();
                        }
                    });
                    AreaPickDialog.this.bindItem(holder, position, entry.getFirstPinyin(), entry.showLetter, entry.getChineseName());
                }
            }).build();
        }
        // entries stays null until a country response with a non-null data list arrives. Selecting
        // the overseas tab again after an empty or failed response therefore repeats the request.
        if (entries == null) {
            recyclerView.removeAllViews();
            loadCountries();
        } else {
            recyclerView.setAdapter(countryAdapter);
        }
    }

    private void showChinaProvinces() {
        backButton.setVisibility(View.GONE);
        pickedProvinceLayout.setVisibility(View.VISIBLE);
        pickedCityLayout.setVisibility(View.VISIBLE);
        pickedTownLayout.setVisibility(View.VISIBLE);
        country_tabs.setVisibility(View.VISIBLE);
        // The province tree is fetched until one load succeeds, then reused. Showing the mainland
        // tab always records "CN" as the country in selectedData.
        if(provinceList==null || provinceList.dataList==null){
            recyclerView.removeAllViews();
            loadProvinces();
        }else {
            showProvinceList(provinceList.dataList);
        }
        selectedData.codeCountry ="CN";
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = SysUtils.getWidth(getContext());
        int[] displaySize = SysUtils.getDisplay(getContext());
        // Height is 70% of the display height in integer math: a 2340-pixel display gives 2340 * 7
        // / 10 = 1638.
        layoutParams.height = (displaySize[1] ) * 7 / 10;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    private void bindItem(ViewHolder holder, int position, String letter, boolean showLetter, String name) {
        TextView letterView = holder.itemView.findViewById(R.id.tv_letter);
        TextView nameView = holder.itemView.findViewById(R.id.tv_name_area);
        letterView.setText(letter);
        nameView.setText(name);
        // INVISIBLE rather than GONE keeps the letter slot's space in rows that do not start a new
        // letter.
        letterView.setVisibility(showLetter ? View.VISIBLE : View.INVISIBLE);
        View selectView = holder.itemView.findViewById(R.id.iv_pick_status);
        selectView.setVisibility(isItemSelected(position) ? View.VISIBLE : View.GONE);
    }

    /**
     * Compares the selectedData code for the current level with the dm of the row at position in
     * that level's list. Only the country branch checks bounds. Elsewhere a null list or
     * out-of-range position throws, which is caught and reported as not selected, the same result
     * as level -1.
     */
    private boolean isItemSelected(int position) {
        try {
            if (currentLevel == LEVEL_COUNTRY) {
                if (entries != null && position >= 0 && position < entries.size()) {
                    return StringUtils.isEqual((Object) selectedData.codeCountry, (Object) entries.get(position).getShortCode());
                }
            } else if (currentLevel == LEVEL_PROVINCE) {
                return StringUtils.isEqual((Object) selectedData.codeProvince, (Object) provinceList.dataList.get(position).dm);
            } else if (currentLevel == LEVEL_CITY) {
                return StringUtils.isEqual((Object) selectedData.codeCity, (Object) selectedProvince.dataList.get(position).dm);
            } else if (currentLevel == LEVEL_TOWN) {
                return StringUtils.isEqual((Object) selectedData.codeTown, (Object) selectedCity.dataList.get(position).dm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void onProvinceSelected(Area item) {
        AppLog.logTagged(TAG, "onProvinceSelect, item: " + item);
        boolean comparable = selectedProvince != null;
        // Picking a different province, or the first one, discards the city and town. Tapping the
        // same province again keeps them, so their headers reappear.
        if (!comparable || !StringUtils.isEqual((Object) selectedProvince.dm, (Object) item.dm)) {
            selectedCity = null;
            selectedTown = null;
        }
        selectedProvince = item;
        selectedData.codeProvince=item.dm;
        pickedProvinceView.setText(item.mc);
        // A province with no child list is a complete answer, so the result is submitted at once
        // without a city or town.
        if (selectedProvince.dataList != null) {
            showCityList(selectedProvince.dataList);
        } else {
            AppLog.logTagged(TAG, "onProvinceSelect, no city in this province");
            submitResult();
        }
    }

    private void onCitySelected(Area item) {
        AppLog.logTagged(TAG, "onCitySelect, item: " + item);
        boolean comparable = selectedCity != null;
        // Same reset rule as for provinces, one level down. The town header returns to the
        // please-select text (请选择) on every city pick, even when the same city is picked again.
        if (!comparable || !StringUtils.isEqual((Object) selectedCity.dm, (Object) item.dm)) {
            selectedCity = item;
            selectedTown = null;
        }

        selectedData.codeCity=item.dm;
        pickedCityView.setText(item.mc);
        pickedTownView.setText("请选择");
        if (item.dataList != null) {
            showTownList(item.dataList);
        } else {
            AppLog.logTagged(TAG, "onCitySelect, no town in this city");
            submitResult();
        }
    }

    private void submitResult() {
        // Builds a fresh result from the selected Areas rather than from selectedData, so only
        // levels with a non-null selection are filled. The country is always "CN" / "中国".
        // postValue delivers to observers on the main thread after this method returns, and
        // dismiss does not wait for it.
        AddressEditResult result = new AddressEditResult();
        if (selectedCity != null) {
            result.codeCity = selectedCity.dm;
            result.nameCity = selectedCity.mc;
        }
        if (selectedProvince != null) {
            result.codeProvince = selectedProvince.dm;
            result.nameProvince = selectedProvince.mc;
        }
        if (selectedTown != null) {
            result.codeTown = selectedTown.dm;
            result.nameTown = selectedTown.mc;
        }
        result.codeCountry = "CN";
        result.nameCountry = "中国";
        resultLiveData.postValue(result);
        dismiss();
    }

    /**
     * Town is the deepest level, so picking one always ends the dialog.
     */
    private void onTownSelected(Area item) {
        AppLog.logTagged(TAG, "onTownSelect, item: " + item);
        selectedTown = item;
        pickedTownView.setText(item.mc);
        selectedData.codeTown=item.dm;
        submitResult();
    }

    /**
     * An overseas result carries only the country code and name. The province, city and town
     * fields stay at AddressEditResult's defaults.
     */
    private void onCountrySelected(String code, String name) {
        AddressEditResult result = new AddressEditResult();
        result.codeCountry = code;
        result.nameCountry = name;
        resultLiveData.postValue(result);
        dismiss();
    }

    private void showProvinceList(List<Area> areaList) {
        // A null list leaves the current screen unchanged.
        if (areaList == null) {
            return;
        }
        backButton.setVisibility(View.GONE);
        country_tabs.setVisibility(View.VISIBLE);
        // The active level's header gets cl_5a6efa and the others cl_4b4e61, the same scheme
        // showCityList and showTownList use.
        pickedProvinceView.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_5a6efa));
        pickedCityView.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_4b4e61));
        pickedTownView.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_4b4e61));
        pickedProvinceView.setText(selectedProvince == null ? "请选择" : selectedProvince.mc);
        pickedProvinceLayout.setVisibility(View.VISIBLE);
        pickedCityLayout.setVisibility(selectedCity == null ? View.GONE : View.VISIBLE);
        pickedTownLayout.setVisibility(selectedTown == null ? View.GONE : View.VISIBLE);
        currentLevel = LEVEL_PROVINCE;
        // areaAdapter is created only here, and showCityList and showTownList use it unchecked.
        // Their callers are reached only through a row of this adapter or a selection restored
        // after this point.
        if (areaAdapter == null) {
            createAreaAdapter();

        }
        // May fill selectedProvince, selectedCity and selectedTown from selectedData. The headers
        // are therefore set again below with the restored values.
        restoreSelection(areaList);
        if (selectedProvince != null) {
            pickedProvinceView.setText(selectedProvince.mc);
            pickedProvinceLayout.setVisibility(View.VISIBLE);
        }
        if (selectedCity != null) {
            pickedCityView.setText(selectedCity.mc);
            pickedCityLayout.setVisibility(View.VISIBLE);
        } else {
            pickedCityLayout.setVisibility(View.GONE);
        }
        if (selectedTown != null) {
            pickedTownView.setText(selectedTown.mc);
            pickedTownLayout.setVisibility(View.VISIBLE);
        } else {
            pickedTownLayout.setVisibility(View.GONE);
        }
        areaAdapter.setItems(areaList);
        recyclerView.setAdapter(areaAdapter);
    }

    /**
     * Walks down the tree, matching selectedData's codes against dm. The city is searched only
     * among the matched province's children, and the town only among the matched city's. For
     * example, with codeProvince P and codeCity C, the first province whose dm equals P is taken,
     * then its first child whose dm equals C. A level with no match leaves its selected* field as
     * it was.
     */
    private void initSelectedData(List<Area> list){
        if(selectedData==null ){
            return;
        }
        if(!selectedData.isChina() ){
            return;
        }

        String provinceName=null;
        String cityName =null;
        String townName=null;

        for(Area item:list){
            if(StringUtils.isEqual((Object) selectedData.codeProvince, (Object) item.dm)){
                selectedProvince=item;
                provinceName=item.mc;
                break;
            }
        }

        if(selectedProvince!=null && selectedProvince.dataList!=null){
            for(Area item:selectedProvince.dataList){
                if(StringUtils.isEqual((Object) selectedData.codeCity, (Object) item.dm)){
                    selectedCity=item;
                    cityName=item.mc;
                    break;
                }
            }
        }
        if(selectedCity!=null && selectedCity.dataList!=null){
            for(Area item:selectedCity.dataList){
                if(StringUtils.isEqual((Object) selectedData.codeTown, (Object) item.dm)){
                    selectedTown=item;
                    townName=item.mc;
                    break;
                }
            }
        }

        AppLog.logTagged(TAG, "initSelectedData, province select:"+provinceName+"\n city select: "+cityName +"\n town select: "+townName);

    }

    private void restoreSelection(List<Area> areaList) {
        if (selectedData == null) {
            return;
        }
        // Only China addresses are restored; for any other address nothing is restored.
        if (!selectedData.isChina()) {
            return;
        }
        initSelectedData(areaList);
    }

    private void createAreaAdapter() {
        // One adapter serves the province, city and town lists. The click handler reads
        // currentLevel when clicked, not when bound, to choose the handler.
        areaAdapter = new TypedAdapter.AdapterBuilder().viewFactory(new ItemHolderFactory()).binder(new ItemBinder<Area, ViewHolder>() {
            @Override
            public void bindItem(ViewHolder holder, final int position, final Area area) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currentLevel == LEVEL_PROVINCE) {
                            onProvinceSelected(area);
                        } else if (currentLevel == LEVEL_CITY) {
                            onCitySelected(area);
                        } else if (currentLevel == LEVEL_TOWN) {
                            onTownSelected(area);
                        }
                        // The clicked row's check mark is set directly on its view rather than by
                        // rebinding the list.
                        View selectView = v.findViewById(R.id.iv_pick_status);
                        selectView.setVisibility(View.VISIBLE);
                    }
                });
                AreaPickDialog.this.bindItem(holder, position, area.szm, area.showLetter, area.mc);
            }
        }).build();
    }

    private void showCityList(List<Area> areaList) {
        // A sub-level hides the tabs and shows the back button, so onBackPressed is the way back
        // up. The city header shows the please-select text until a city is chosen.
        backButton.setVisibility(View.VISIBLE);
        country_tabs.setVisibility(View.GONE);
        pickedProvinceView.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_4b4e61));
        pickedCityView.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_5a6efa));
        pickedTownView.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_4b4e61));

        pickedCityLayout.setVisibility(View.VISIBLE);
        pickedTownLayout.setVisibility(selectedTown==null?View.GONE:View.VISIBLE);
        String cityText = selectedCity == null ? "请选择" : selectedCity.mc;
        pickedCityView.setText(cityText);
        pickedCityView.setVisibility(View.VISIBLE);
        currentLevel = LEVEL_CITY;
        areaAdapter.setItems(areaList);
        recyclerView.setAdapter(areaAdapter);

    }

    /**
     * Same layout as showCityList one level deeper. The town header is always made visible here,
     * showing please-select until a town is chosen.
     */
    private void showTownList(List<Area> areaList) {
        backButton.setVisibility(View.VISIBLE);
        country_tabs.setVisibility(View.GONE);
        pickedProvinceView.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_4b4e61));
        pickedCityView.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_4b4e61));
        pickedTownView.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_5a6efa));
        String townText = selectedTown == null ? "请选择" : selectedTown.mc;
        pickedTownView.setText(townText);
        pickedTownLayout.setVisibility(View.VISIBLE);

        currentLevel = LEVEL_TOWN;
        areaAdapter.setItems(areaList);
        recyclerView.setAdapter(areaAdapter);

    }

    /**
     * Flags the first entry of each run of equal firstPinyin values so only that entry shows its
     * letter. For example, letters A, A, B, A flag entries 1, 3 and 4. It uses countryAdapter,
     * which is built when the overseas tab is selected.
     */
    private void showCountries(List<AreaEntry> areaEntryList) {
        this.entries = areaEntryList;
        String lastFirstPinyin = null;
        for (AreaEntry area : entries) {
            if (!TextUtils.equals(lastFirstPinyin, area.getFirstPinyin())) {
                area.showLetter = true;
                lastFirstPinyin = area.getFirstPinyin();
            }
        }
        countryAdapter.setItems(areaEntryList);
        recyclerView.setAdapter(countryAdapter);
    }

    /**
     * Package-visible entry point to markAreaInitials, called after each successful province load
     * and before the tree is shown.
     */
    static void markInitials(List<Area> areaList) {
        markAreaInitials(areaList);
    }

    /**
     * Recursively flags the first Area of each run of equal szm values at every level of the tree.
     * For example, szm values A, A, B set showLetter on the first and third items. Flags already
     * true are never cleared.
     */
    private static void markAreaInitials(List<Area> areaList) {
        String lastInitial = null;
        for (int i = 0; i < areaList.size(); i++) {
            Area area = areaList.get(i);
            if (!TextUtils.equals(lastInitial, area.szm)) {
                area.showLetter = true;
                lastInitial = area.szm;
            }
            if (area.dataList != null) {
                markAreaInitials(area.dataList);
            }
        }
    }

    public MutableLiveData<AddressEditResult> getResultLiveData() {
        return this.resultLiveData;
    }

    private void selectTab(int index) {
        // An out-of-range index is ignored. Selecting a different tab fires the listener, which
        // loads or shows that tab's list.
        if (index < 0 || index >= country_tabs.getTabCount()) {
            return;
        }
        TabLayout.Tab tab = country_tabs.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }


    /**
     * Inflates the same row layout for every view type. The anonymous subclass is needed because
     * RecyclerView.ViewHolder is abstract.
     */
    private static class ItemHolderFactory implements GroupViewFactory {

        @Override
        public ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.user_item_area_pick, parent, false);
            return new ViewHolder(itemView) {
            };
        }
    }

    /**
     * Requests the country list under the fragment's lifecycle binding, with the progress layout
     * shown meanwhile. Only a response whose body and data list are both present is displayed. An
     * error just hides the progress layout, leaving entries null so the next overseas tab
     * selection retries.
     */
    @SuppressWarnings("rawtypes")
    private void loadCountries() {
        progressLayout.setVisibility(View.VISIBLE);
        AccountApi.queryCountryRegions()
                .compose(fragment.bindLifecycle())
                .compose(LoadingTransformers.visibilityForView(progressLayout))
                .compose(SchedulerTransformers.ioMainTransformer())
                .subscribe(new SilentCompleteObserver() {

                    @Override
                    public void onNext(Object o) {
                        handleResult((ReqResult<ReqNetOpt>)o);
                    }

                    public void handleResult(ReqResult<ReqNetOpt> res) {
                        progressLayout.setVisibility(View.GONE);
                        AreaResponse countryList = (AreaResponse) res.mData;
                        if (countryList != null && countryList.getBody() != null
                                && countryList.getBody().getDataList() != null) {
                            showCountries(countryList.getBody().getDataList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        progressLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Turns the callback-based China region query into LiveData and observes it with the lifecycle
     * owner from the fragment's ClearViewModel. A successful AreaList is stored, flagged for
     * initials and shown on the mainland tab. A failure or any other payload type dismisses the
     * whole dialog.
     */
    private void loadProvinces() {
        progressLayout.setVisibility(View.VISIBLE);
        ClearViewModel viewModel = ViewModels.of(fragment, ClearViewModel.class);
        LiveData<ReqResult<ReqNetOpt>> dataLiveData = createProvinceRequest();
        dataLiveData.observe(viewModel.getLifecycleOwner(), new Observer<ReqResult<ReqNetOpt>>() {
            @Override
            public void onChanged(ReqResult<ReqNetOpt> reqResult) {
                handleResult(reqResult);
            }

            private void handleResult(ReqResult<ReqNetOpt> o){
                progressLayout.setVisibility(View.GONE);
                if (o != null && o.isSuccess() && o.mData instanceof AreaList) {
                    provinceList = (AreaList) o.mData;
                    // If the overseas tab is selected when the response arrives, this switches
                    // back to the mainland tab.
                    selectTab(0);
                    if (provinceList.dataList != null) {
                        AreaPickDialog.markInitials(provinceList.dataList);
                    }
                    showChinaProvinces();
                } else {
                    dismiss();
                }
            }
        });

    }

    /**
     * postValue lets the callback run on any thread and still deliver on the main thread. Each
     * call issues a new request with its own LiveData.
     */
    private static LiveData<ReqResult<ReqNetOpt>> createProvinceRequest() {
        MutableLiveData<ReqResult<ReqNetOpt>> liveData = new MutableLiveData<>();
        AccountApi.queryChinaRegions(new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
                liveData.postValue(reqResult);
            }
        });
        return liveData;
    }
}

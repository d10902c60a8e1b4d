/*
 * Shows an indexed, scrollable list of cities, with an optional hot-city header, and returns the
 * user's pick as a result. initArgs reads a CrsProvCity from "IT_ENTITY", feeds its city list to
 * the index adapter and its hot cities to a header list. Both click paths end in onCitySelected,
 * which looks up the city's province by code. It then finishes with a bundle of type 0 holding the
 * province and the city.
 */
package com.evlavo.fund.user.acctnew.tax;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.CityEntity;
import com.evlavo.fund.user.entity.CrsProvCity;
import com.evlavo.fund.user.entity.ProvinceEntity;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.libindexbar.IndexableLayout;
import com.evlavo.libindexbar.listener.OnItemContentClickListener;

import java.util.List;

/**
 * 选择城市
 *
 */
public class FragAccountSectCity extends AbsHbFrag {

    /**
     * Keys under which the picked province and city are stored in the result bundle.
     */
    public final static String PROVINCE_KEY = "province";
    public final static String CITY_KEY = "city";

    @BindView(R.id.il_index)
    IndexableLayout mIndexableLayout;

    private CityIndexAdapter cityAdapter;
    private CrsProvCity crsProvCity;
    private List<ProvinceEntity> provinceList;
    private List<CityEntity> cityList;
    private List<CityEntity> hotCityList;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_account_sect_country;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        mIndexableLayout.setIndexBarFloatEnabled(false);
        cityAdapter = new CityIndexAdapter(getActivity());
        mIndexableLayout.setAdapter(cityAdapter);

        mIndexableLayout.setOverlayStyle_MaterialDesign(Color.RED);
        cityAdapter.setOnItemContentClickListener(new OnItemContentClickListener<CityEntity>() {

            @Override
            public void onItemContentClick(View originalView, int currentPosition, int itemViewType, CityEntity entity) {
                if (currentPosition >= 0) {
                    onCitySelected(entity);
                }

            }
        });
    }

    private void onCitySelected(CityEntity entity) {
        // Linear scan for the first province whose proCode equals the city's. With a null or empty
        // province list, or no match, proEntity stays null and the result carries a null province.
        // For example, a city with proCode "11" takes the first province whose code is "11".
        int size = provinceList==null?0:provinceList.size();
        ProvinceEntity proEntity = null;
        for (int i=0;i<size;i++){
            ProvinceEntity province = provinceList.get(i);
            if(StringUtils.isEqual((Object) province.getProCode(), (Object) entity.getProCode())){
                proEntity = province;
                break;
            }
        }
        Bundle bundle = new Bundle();
        // Type 0 marks a city result; the country page sends 1, so the receiver can tell which
        // keys to read.
        bundle.putInt("IT_TYPE", 0);
        bundle.putParcelable(PROVINCE_KEY, proEntity);
        bundle.putParcelable(CITY_KEY, entity);
        BundleBuilder.finishWithResult(this, bundle);
    }

    @Override
    protected void initArgs(Bundle bundle) {
        if (bundle != null) {
            crsProvCity = bundle.getParcelable("IT_ENTITY");
            provinceList = crsProvCity.getProvinceList();
            cityList = crsProvCity.getCityList();
            hotCityList = crsProvCity.getHotCityList();

            // A null city list leaves the adapter untouched, but an empty list is still passed on.
            if (cityList != null) {
                cityAdapter.setData(cityList);
            }
            // The hot-city header is added only when there is at least one hot city, and its
            // clicks skip the position check used by the main list.
            if (hotCityList != null && hotCityList.size() > 0) {
                CityListAdapter hotCityAdapter = new CityListAdapter(getActivity(), "热门", "热门城市", hotCityList);
                mIndexableLayout.addHeaderAdapter(hotCityAdapter);
                hotCityAdapter.setOnItemClickListener(new CityListAdapter.OnItemClickListener<CityEntity>() {
                    @Override
                    public void onItemClick(View view, int position, CityEntity entity) {
                        onCitySelected(entity);
                    }
                });
            }

        }


    }
}

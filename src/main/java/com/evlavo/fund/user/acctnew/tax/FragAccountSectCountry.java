/*
 * Shows an indexed list of countries, with an optional hot-country header, and reports the chosen
 * country. initArgs reads fromTab from "IT_FROM" (true when absent) and a CrsCountry from
 * "IT_ENTITY"; both click paths go to onCountrySelected. Inside the tab, choosing the country
 * named "中国" switches the parent tab back to the domestic page instead of finishing. Every other
 * choice finishes with a type-1 result bundle. Page tracking is done by hand in onResume, under a
 * name that depends on fromTab.
 */
package com.evlavo.fund.user.acctnew.tax;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.CountryEntity;
import com.evlavo.fund.user.entity.CrsCountry;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.libindexbar.IndexableLayout;
import com.evlavo.libindexbar.listener.OnItemContentClickListener;

import java.util.List;

/**
 * 选择国家
 *
 */
public class FragAccountSectCountry extends AbsHbFrag {

    /**
     * Key of the chosen CountryEntity in the result bundle.
     */
    public final static String COUNTRY_KEY = "country";

    @BindView(R.id.il_index)
    IndexableLayout mIndexableLayout;
    private CrsCountry crsCountry;
    private CountryIndexAdapter countryAdapter;
    private boolean fromTab;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_account_sect_country;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        mIndexableLayout.setIndexBarFloatEnabled(false);
        countryAdapter = new CountryIndexAdapter(getActivity());
        mIndexableLayout.setAdapter(countryAdapter);

        mIndexableLayout.setOverlayStyle_MaterialDesign(Color.RED);
        countryAdapter.setOnItemContentClickListener(new OnItemContentClickListener<CountryEntity>() {

            @Override
            public void onItemContentClick(View originalView, int currentPosition, int itemViewType, CountryEntity entity) {
                if (currentPosition >= 0) {
                    onCountrySelected(entity);
                }
            }
        });
    }

    /**
     * Compared with the entity's display name, not a code, so only a name exactly equal to this
     * string triggers the domestic redirect.
     */
    private final static String CHINA_NAME = "中国";
    private void onCountrySelected(CountryEntity entity) {
        if (entity != null) {
            if (StringUtils.isEqual((Object) CHINA_NAME, (Object) entity.getName())) {
                // Inside the tab, picking this country returns the user to the city page; the cast
                // assumes the parent is FragAccountSectTab, and nothing happens when there is no
                // parent fragment.
                if (fromTab) {
                    FragAccountSectTab parentFragment = (FragAccountSectTab) getParentFragment();
                    if (parentFragment != null) {
                        parentFragment.selectDomesticTab();
                    }
                } else {
                    // Outside the tab, this country is returned like any other.
                    Bundle bundle = new Bundle();
                    bundle.putInt("IT_TYPE", 1);
                    bundle.putParcelable(COUNTRY_KEY, entity);
                    BundleBuilder.finishWithResult(this, bundle);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("IT_TYPE", 1);
                bundle.putParcelable(COUNTRY_KEY, entity);
                BundleBuilder.finishWithResult(this, bundle);
            }
        }
    }

    @Override
    public boolean isAutoTrackPage() {
        return false;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        if (bundle != null) {
            // Defaults to true. When AdpSelectCityPager builds this fragment, its bundle has no
            // "IT_FROM" key, so the page counts as inside the tab.
            fromTab = bundle.getBoolean("IT_FROM", true);
            crsCountry = bundle.getParcelable("IT_ENTITY");
            List<CountryEntity> countryList = crsCountry.getCountryList();
            List<CountryEntity> hotCountryList = crsCountry.getHotCountryList();
            if (countryList != null) {
                countryAdapter.setData(countryList);
            }
            if (hotCountryList != null && hotCountryList.size() > 0) {
                CountryListAdapter hotCountryAdapter = new CountryListAdapter(getActivity(), "热门", "热门国家", hotCountryList);
                mIndexableLayout.addHeaderAdapter(hotCountryAdapter);
                hotCountryAdapter.setOnItemClickListener(new CountryListAdapter.OnItemClickListener<CountryEntity>() {
                    @Override
                    public void onItemClick(View view, int position, CountryEntity entity) {
                        onCountrySelected(entity);
                    }
                });
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPage();
    }

    private void trackPage() {
        // Two names keep the in-tab and standalone uses apart; for example, fromTab true logs
        // "FragAccountSectCountry1".
        if(fromTab){
            AnalyticsHelper.trackPage(getActivity(), "FragAccountSectCountry1");
        }else{
            AnalyticsHelper.trackPage(getActivity(), "FragAccountSectCountry2");
        }

    }
}

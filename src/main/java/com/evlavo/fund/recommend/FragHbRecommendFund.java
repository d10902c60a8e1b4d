/*
 * Shows fund recommendations as tabs, one page per asset type returned by a single recommendation
 * request. loadData sends the request, and onRequestResult stores the asset types and calls
 * showTabs. showTabs attaches FundTypePagerAdapter, which builds each page's fragment from
 * mAssetTypes. Arrow buttons scroll the tab strip, and a saved IT_TYPE value selects the starting
 * tab.
 */
package com.evlavo.fund.recommend;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.entity.HbRecommendFund60Bean;
import com.evlavo.fund.entity.RecommendFundAssetType;
import com.evlavo.datalib.api.DataApi;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.adapter.AbsFragPagerAdapter;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.net.error.ErrorTips;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 基金推荐
 * 
 */
public class FragHbRecommendFund extends AbsHbFrag implements DataCallback {


    /**
     * Handle type attached to the request and checked again on the response, so that only this
     * request's result builds the tabs.
     */
    private static final int REQUEST_TYPE_DEFAULT   = 0x0001;// 默认请求类型
    // 40 股票  0现金管理
    public static final String TYPE_STOCK = "40";
    /**
     * Asset code that selects the cash-management list page.
     */
    public static final String TYPE_CASH = "0";


    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(evlavo.android.palmfund.R.id.iv_right)
    ImageView mIvRight;
    @BindView(evlavo.android.palmfund.R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(com.evlavo.fund.chart.R.id.viewpager)
    ViewPager mViewPager;
    @BindView(com.evlavo.fund.user.R.id.tv_empty)
    TextView  mTvEmpty;

    /**
     * The asset code of the tab to select. It is empty when there is no saved state.
     */
    private String mAssetType;
    /**
     * Set only from a successful response. FundTypePagerAdapter reads it directly, so the adapter
     * must not be attached before it is set.
     */
    private List<RecommendFundAssetType> mAssetTypes;

    

    @Override
    protected int getLayoutId() {
        return evlavo.android.palmfund.R.layout.frag_hb_recommend_layout;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        mAssetType =savedInstanceState ==null ?"":savedInstanceState.getString("IT_TYPE","");
        showProgress("正在请求...", false, false);
        // The request always passes TYPE_STOCK, and the result is delivered to onRequestResult
        // through this fragment as the DataCallback.
        DataApi.requestRecommendFunds(TYPE_STOCK, REQUEST_TYPE_DEFAULT, this);
            }

   

    private void showTabs(boolean scollable) {
        mTabLayout.setVisibility(View.VISIBLE);
        // The second call, made after the adapter is attached, is the one that builds the tabs
        // from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        if (scollable){
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        mTabLayout.invalidate();

        FundTypePagerAdapter adapter = new FundTypePagerAdapter(getActivity(), getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(2);

        selectCurrentTab();
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void selectCurrentTab() {
        // The first asset type whose code matches wins. With no match, or no saved type, the pager
        // stays on page 0.
        if( mAssetType != null && !StringUtils.isEmpty(mAssetType)&& mAssetTypes != null){
            for(int i = 0;i<mAssetTypes.size();i++){
                RecommendFundAssetType temp = mAssetTypes.get(i);
                if(temp.getAssetCode().equals(mAssetType)){
                    mViewPager.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onRequestResult(ResponseData<ResponseBean> rspData) {
        // A response that arrives after the fragment is detached is dropped.
        if (getActivity() == null) {
            return;
        }
        dismissProgress(null, 0);
        if (!rspData.isSuccess() || rspData.mData == null || rspData.mReqOpt == null) {
            // On failure, the empty text is shown only if the pager has no pages yet, so a page
            // set that is already loaded stays visible.
            mTvEmpty.setVisibility(mViewPager.getAdapter() !=null && mViewPager.getAdapter().getCount()>0 ?View.GONE:View.VISIBLE);
            ErrorTips.show(rspData.mErr, true);
        }  else if (rspData.mReqOpt.getHandleType() == REQUEST_TYPE_DEFAULT) {
            mTvEmpty.setVisibility(View.GONE);
            HbRecommendFund60Bean baseInfo = ((HbRecommendFund60Bean) rspData.mData);
            if(baseInfo != null && baseInfo.getAssetTypeArray() != null ){
                mAssetTypes = baseInfo.getAssetTypeArray() ;
                // More than four asset types makes the tabs scrollable. For example, five types
                // scroll, while four are fixed.
                showTabs(mAssetTypes.size() > 4);
            }

        }
    }






    /**
     * Builds pages on demand from the outer fragment's current mAssetTypes. The page count and
     * titles follow that list.
     */
    public class FundTypePagerAdapter extends  AbsFragPagerAdapter {
        private FragmentActivity activity;
        public FundTypePagerAdapter(FragmentActivity activity, FragmentManager fm) {
            super(fm);
            this.activity = activity;
        }

        @Override
        public Fragment createFragment(int position) {
            Bundle args = new Bundle();
            args.putString("IT_TYPE",mAssetTypes.get(position).getAssetCode());
            
            // Code "40" gives the stock list and "0" the cash list. Any other code gives the
            // generic FragHbRecommendList. Each page receives its code as IT_TYPE.
            if(mAssetTypes.get(position).getAssetCode().equals(TYPE_STOCK)) {
                return Fragment.instantiate(activity, FragHbRecommendGupiaoList.class.getName(), args);
            }else if(mAssetTypes.get(position).getAssetCode().equals(TYPE_CASH)){
                return Fragment.instantiate(activity, FragHbRecommendCashList.class.getName(), args);
            }

            return Fragment.instantiate(activity, FragHbRecommendList.class.getName(), args);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mAssetTypes.get(position).getAssetName();
        }

        @Override
        public int getCount() {
            return mAssetTypes.size();
        }

        @Override
        protected String getFragmentTag(int position) {
            // Tags pages by asset name, the same text as the tab title.
            return  mAssetTypes.get(position).getAssetName();
        }


    }

    @Override
    public boolean onXmlBtClick(View v) {
        // The arrow views scroll the tab strip one step. The click is then still passed to the
        // base class.
        switch (v.getId()) {
            case R.id.iv_left:
                mTabLayout.arrowScroll(View.FOCUS_LEFT);
                break;
            case evlavo.android.palmfund.R.id.iv_right:
                mTabLayout.arrowScroll(View.FOCUS_RIGHT);
                break;
            default:break;
        }

        return super.onXmlBtClick(v);
    }


}

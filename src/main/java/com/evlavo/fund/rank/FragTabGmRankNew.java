/*
 * Container screen for the earnings ranking: a tab strip over a ViewPager whose pages are
 * FragRankGmList instances, one per fund type that the presenter supplies through showCompanyList.
 * A filter dialog lets the user either pick companies or switch on auto mode. Each choice goes
 * through updateFilter, which stores filterActive and selectedCompanies and toggles the filter
 * banner, and then refreshFundList pushes that state to every attached page. The filter banner is
 * shown on page 0 only while filterActive is set. The tip banner's final visibility comes from the
 * rank repository's countdown value.
 */
package com.evlavo.fund.rank;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.R;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.rx.PrintErrorObserver;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.dialog.GmRankBuyDialog;
import com.evlavo.fund.rank.entity.CompanyBriefEntity;
import com.evlavo.fund.rank.view.GmRankFundDimensionView;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class FragTabGmRankNew extends AbsFundTabRankNew implements CompanyBriefContract.CompanyBriefView {


    /**
     * Used both as a launch argument key and as a saved-state key.
     */
    private static final String KEY_FUND_TYPE ="key_fund_type" ;
    public static final String KEY_FUND_TIME_DIMENSION ="key_fund_time_dimension" ;


    /**
     * Launches this screen by route, with a title, the fund type and the tab name as arguments.
     */
    public static  void startRank(Context context, String fundType,String tabName){
        Bundle builder = BundleBuilder.create("收益排行榜",KEY_FUND_TYPE,fundType,KEY_FUND_TIME_DIMENSION,tabName) ;
        RouterHelper.launchFrag(context, "/gm/FragTabGmRankNew",builder);
    }

    @BindView(R.id.tab_gm_type)
    TabLayout mTabGmType;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.rl_filter_cover)
    RelativeLayout mRlFilterCover;
    @BindView(R.id.tv_funds)
    TextView mTvFunds;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.rl_filter_sub_cover)
    RelativeLayout mRlFulterSubCover;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.lay_tip_cover)
    LinearLayout mLayTipCover;

    private TabGmRankPresenter presenter ;
    private String fundType;

    String itId ;
    /**
     * Companies chosen in the dialog; set to null by auto mode and by cancelling.
     */
    public List<CompanyBriefEntity.Result> selectedCompanies;
    /**
     * True only while auto mode is on; a company selection sets it to false.
     */
    boolean filterActive;
    /**
     * Created on the first showFilterDialog call and reused after that.
     */
    GmRankBuyDialog filterDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tab_gm_rank;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        GradientDrawable backgroundRanFilterCb = new ShapeCreator()
                .setStrokeWidth(3).setStrokeColor(getResources().getColor(R.color.cl_f14a51))
                .build();
        mRlFulterSubCover.setBackground(backgroundRanFilterCb);

        presenter = new TabGmRankPresenter(this);
        presenter.attachView(this);

        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page switch notifies the presenter and hides the tip.
                presenter.selectCompany(position);
                // The filter banner belongs to the first page only, and only while the filter is
                // active.
                if(position != 0 && filterActive){
                    mRlFilterCover.setVisibility(View.GONE);
                }
                if(position == 0 && filterActive){
                    mRlFilterCover.setVisibility(View.VISIBLE);
                }
                updateCompany(View.GONE,"");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bindListeners();
    }

    @Override
    protected void initData(Bundle savedInstaceState) {
        // State is restored only from saved instance state. The tab name goes into the
        // activity-scoped view model, which each FragRankGmList reads in initViews.
        if(savedInstaceState != null){
            itId = savedInstaceState.getString("IT_ID");
            fundType = savedInstaceState.getString(KEY_FUND_TYPE);
            String tabName = savedInstaceState.getString(KEY_FUND_TIME_DIMENSION);
            ViewModels.get(getActivity(), VmRankFundViewModel.class).tabName = tabName;
        }
        if(presenter!=null){
            // The return value is not used here.
            presenter.isReady();
        }

    }
    private void bindListeners(){
        mRlFilterCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog();
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消过滤
                updateFilter(false,null,View.GONE,"");
                filterDialog.resetDimensionView();
                refreshFundList();
            }
        });
    }

    @Override
    public void showCompanyList(List<FundClassTypes.FundTypeInfo> compnies) {
        AdpGmTypePager adpGmTypePager = new AdpGmTypePager(getActivity(),getChildFragmentManager(), compnies);
        mVpContent.setAdapter(adpGmTypePager);
        mTabGmType.setupWithViewPager(mVpContent);
        mTabGmType.setTabMode(TabLayout.MODE_SCROLLABLE);
        // All pages are kept alive so that refreshFundList, which touches only added fragments,
        // reaches every list.
        mVpContent.setOffscreenPageLimit(compnies!=null?compnies.size():0);

        // The saved itId index is applied first. A matching ClassType then overrides it; for
        // example, a fund type found at index 3 selects page 3.
        mVpContent.setCurrentItem(FormatUtils.parseIntOr(itId,0));
        if(!TextUtils.isEmpty(fundType)&& !CollectionUtils.isEmpty(compnies)){
            for(int idx=0,len=compnies.size();idx<len;idx++){
                if(StringUtils.isEqual(this.fundType, compnies.get(idx).ClassType)){
                    mVpContent.setCurrentItem(idx);
                    break;
                }
            }
        }
    }

    @Override
    public void updateCompany(int visibility, String cnt) {
        // The tip cover gets a new rounded background on every call.
        GradientDrawable strokeTipCover = new ShapeCreator()
                .setCornerRadius(10).setColor(getResources().getColor(R.color.cl_6272af))
                .build();
        mLayTipCover.setBackground(strokeTipCover);
        mLayTipCover.setVisibility(visibility);
        mTvTip.setText(cnt);

        // The countdown value is applied as a view visibility and replaces the visibility argument
        // once it arrives.
        RepositoryProvider.getRankRepository().getCountdown().compose(bindLifecycle())
                .subscribe(new PrintErrorObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        applyTipVisibility(integer);
                    }

                    private void applyTipVisibility(Integer integer) {
                        mLayTipCover.setVisibility(integer);
                    }
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_rank, menu);
        // The rank menu's search item stays hidden on this screen.
        menu.findItem(R.id.menu_search_rank).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_sort){
            updateCompany(View.GONE,"");
            showFilterDialog();
        }
        // Reports every item as handled, including items other than menu_sort.
        return true;
    }

    private void  refreshFundList(){
        List<Fragment> listFragment = getChildFragmentManager().getFragments();
        if(listFragment == null){
            return;
        }
        for(Fragment fragment : listFragment){
            if(fragment!=null && fragment.isAdded()){
                // Each added child is treated as a ranking list and reloads from page 1 with
                // filterActive and the formatted codes of selectedCompanies.
                FragRankGmList fragRankGmList = (FragRankGmList)fragment;
                fragRankGmList.setFilter(filterActive,presenter.formatCompanyNames(selectedCompanies));
            }
        }
    }

    private void showFilterDialog() {
        if(filterDialog == null) {
            // canLoadMore is passed once, at creation, and again through updateAutoCover on every
            // opening.
            filterDialog = new GmRankBuyDialog(getContext(), new GmRankFundDimensionView.DimensionListener() {
                @Override
                public void onSelectionSubmitted(List<CompanyBriefEntity.Result> companyBriefs) {
                    // A company selection turns auto mode off. The banner shows only for a
                    // non-empty selection, with the formatted names.
                    updateFilter(false,companyBriefs,companyBriefs == null|| companyBriefs.size() == 0?View.GONE:View.VISIBLE,presenter.formatCompanyName(companyBriefs));
                    //刷新基础信息
                    refreshFundList();
                }

                @Override
                public void onAutoChanged(boolean checked) {
                    // Auto mode drops any company selection, and the banner shows a fixed label
                    // while it is checked.
                    updateFilter(checked,null,checked? View.VISIBLE:View.GONE,"一键选基");
                    //刷新基础信息
                    refreshFundList();
                }
            },presenter.canLoadMore(),this);
        }

        // An open dialog is dismissed first, so show opens it fresh.
        if (filterDialog.isShowing()) {
            filterDialog.dismiss();
        }

        filterDialog.show();
        // The dialog is synced with the current filter state each time it opens.
        filterDialog.updateAutoCover(presenter.canLoadMore(),selectedCompanies);
        filterDialog.openDrawer();

    }

    /**
     * The single place where filter state and banner change together; each caller then runs
     * refreshFundList.
     */
    private void  updateFilter(boolean isActive ,List<CompanyBriefEntity.Result> companyBriefs,int visibility,String text){
        this.filterActive = isActive;
        selectedCompanies = companyBriefs;
        mRlFilterCover.setVisibility(visibility);
        mTvFunds.setText(text);
    }
}

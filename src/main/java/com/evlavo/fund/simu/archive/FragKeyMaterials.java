package com.evlavo.fund.simu.archive;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.UrlOpener;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.archive.adapter.MaterialsExpandAdapter;
import com.evlavo.fund.simu.entity.SmDetailsEntity;
import com.evlavo.fund.simu.entity.SmMaterials;
import com.evlavo.fund.simu.entity.SmMaterialsDetailItem;
import com.evlavo.fund.simu.entity.SmMaterialsItem;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 关键材料
 *
 */
public class FragKeyMaterials extends FragSmDetailsChild implements IReqNetFinished {

    private static final int HANDLE_TYPE_MATERIALS = 1;
    private String mJjjc;
    @BindView(R.id.lv_materials)
    ExpandableListView mMaterialsLv;
    @BindView(R.id.rl_empty)
    View mEmptyRl;
    @BindView(R.id.lay_progress)
    View mProgressLay;
    
    private static final int REQUEST_PICK_FILE = 1;
    private MaterialsExpandAdapter mAdapter;
    private CustomViewPager mViewPager;

    /**
     * 设置ViewPager的引用
     *
     * @param viewPager ViewPager实例
     */
    public void setViewPager(CustomViewPager viewPager) {
        this.mViewPager = viewPager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_key_materials;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        if (mViewPager != null) {
            // 把本页视图登记到ViewPager的位置2
            mViewPager.setObjectForPosition(contentView, 2);
        }

        mAdapter = new MaterialsExpandAdapter(getActivity());
        mAdapter.setOnPdfClickListener(new MaterialsExpandAdapter.OnPdfClickListener() {
            @Override
            public void onPdfClick() {
                RouterHelper.launchFrag(getActivity(), "/sm/FragSmShowPdfList", BundleBuilder.build("已下载私募文件","IT_FROM",mJjjc));
            }
        });
        mMaterialsLv.setAdapter(mAdapter);
        mMaterialsLv.setGroupIndicator(null);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_FILE && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                UrlOpener.openPath(uri.getPath(), GlobalApp.getApp());
            }
        }
    }


    @Override
    protected void initArgs(Bundle bundle) {

        if (bundle != null){
            SmDetailsEntity fundInfo = bundle.getParcelable("IT_ENTITY");
            if (fundInfo == null) {
                return;
            }
            mJjjc = fundInfo.getJjjc();
            SimuRequests.getReportList(fundInfo.getJjdm(), HANDLE_TYPE_MATERIALS, this);

        }

        ViewUtils.setVisibility(mProgressLay,View.VISIBLE);
        mMaterialsLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        mMaterialsLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                SmMaterialsDetailItem child = mAdapter.getChildItem(groupPosition, childPosition);
                if (child != null && !StringUtils.isEmpty(child.getUrl())) {
                   //跳转到详情的
                    UrlOpener.openUrl(child.getUrl(),child.getReportTitle(),mJjjc,true);
                    AnalyticsHelper.trackEventVarargs(getActivity(), "73310", child.getReportTitle());
                }
                return true;
            }
        });
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null) {
            return;
        }
        if (result.mReqOpt.getHandleType() == HANDLE_TYPE_MATERIALS) {
            ViewUtils.setVisibility(mProgressLay,View.GONE);
            if (result.isSuccess() && result.mData != null) {
                SmMaterials mt = (SmMaterials) result.mData;
                List<SmMaterialsItem> list = mt.getDataList();
                if (list == null || list.size() == 0) {
                    ViewUtils.setVisibility(mEmptyRl, View.VISIBLE);
                } else {
                    mAdapter.setMaterials(list);
                    for (int i = 0,k = list.size(); i < k;i++) {
                        mMaterialsLv.expandGroup(i);
                    }
                    ViewUtils.show(mMaterialsLv);
                    ViewUtils.setVisibility(mEmptyRl, View.GONE);
                }
            }else {
                ViewUtils.setVisibility(mEmptyRl, View.VISIBLE);

            }
        }
    }
}

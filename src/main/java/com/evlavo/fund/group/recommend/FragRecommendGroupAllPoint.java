/*
 * Shows a group's viewpoints in a MoreItemLayout. The list is restored from saved state when there
 * is one; otherwise it is requested with FundApi.getCompNjbPointsList. The reply's items are
 * copied into CrewPoint objects and pushed to the layout through refreshList, and onStop hands the
 * current points to BundleBuilder.saveArguments.
 */
package com.evlavo.fund.group.recommend;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.entity.CrewPoint;
import com.evlavo.fund.entity.NjbPointsModel;
import com.evlavo.fund.group.adapter.AdpTeamPoint;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

import java.util.ArrayList;

public class FragRecommendGroupAllPoint extends AbsHbFrag implements IReqNetFinished {
    /**
     * Tags the request so onReqNetFinished can recognise its reply.
     */
    private static final int HANDLE_TYPE_POINTS = 1;

    /**
     * Set only from the saved-state key "IT_ID", so it is null when the request is made on a first
     * start with no saved state.
     */
    private String groupId;
    /**
     * Null until restored or loaded; refreshList ignores it while null or empty.
     */
    private ArrayList<CrewPoint> points = null;

    @BindView(R.id.lv_recommend_group_all_point)
    MoreItemLayout mLvRecommendGroupAllPoint;

    public boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lay_recommend_group_all_point;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // The adapter starts with no data, and content arrives later through setData in
        // refreshList.
        AdpTeamPoint adp = new AdpTeamPoint(getActivity(), null);
        mLvRecommendGroupAllPoint.setShowMore(false).setAdapter(adp);
        if (null != savedInstanceState) {
            groupId = savedInstanceState.getString("IT_ID");
            points = savedInstanceState.getParcelableArrayList("IT_ENTITY");
            refreshList();
        }
        // Requests from the network whenever nothing was restored, including a first start with no
        // saved state.
        if (null == points || points.size() == 0) {
            FundApi.getCompNjbPointsList(groupId, HANDLE_TYPE_POINTS, this);
        }
        // Tracks the page view only when the saved state has IT_STATUS set to true.
        if (null != savedInstanceState && savedInstanceState.getBoolean("IT_STATUS")) {
            AnalyticsHelper.trackPage(getActivity(), "FragRecommendGroupAllPoint_Yx");
        }
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {

    }

    @Override
    public void onStop() {
        // Stores points under "IT_ENTITY", the same key that onInitData reads back.
        Bundle b = new Bundle();
        b.putParcelableArrayList("IT_ENTITY", points);
        BundleBuilder.saveArguments(this, b);
        super.onStop();
    }

    private void refreshList() {
        // A null or empty list leaves the layout's current content unchanged.
        if (null != points && points.size() > 0) {
            mLvRecommendGroupAllPoint.setData(points);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
        // Replies that arrive after the activity is gone or finishing are dropped before any view
        // is touched.
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        if (reqResult.mReqOpt.getHandleType() == HANDLE_TYPE_POINTS) {
            // A failed request, a null payload or an empty dataList leaves points as they were.
            if (reqResult.isSuccess()) {
                if (null == reqResult.mData) {
                    return;
                }
                NjbPointsModel mModel = (NjbPointsModel) reqResult.mData;
                if (CollectionUtils.isEmpty(mModel.dataList)) {
                    return;
                }
                // Copies each server item field by field into a new CrewPoint, keeping the server
                // order.
                points = (ArrayList) CollectionUtils.convertList(mModel.dataList, new CollectionUtils.Converter2<CrewPoint, NjbPointsModel.NjbSubPointModel>() {
                    @Override
                    public CrewPoint convert(NjbPointsModel.NjbSubPointModel source) {
                        CrewPoint point = new CrewPoint();
                        point.setName(source.name);
                        point.setImageUrl(source.imgUrl);
                        point.setContent(source.content);
                        point.setCreateTime(source.createTime);
                        point.setPointId(source.pointId);
                        point.setUpCount(source.upCount);

                        return point;
                    }
                });
                refreshList();
            }
        }
    }
}

/*
 * Shows a short, collapsible list of points inside its parent detail page and opens a full list
 * page for the rest. initData configures the list widget and then loadPoints parses the points
 * from protobuf bytes in the arguments. The "more" click hands the current points to the full list
 * page with REQUEST_POINTS. When that page returns, onActivityResult asks the parent to reload its
 * assets and shows the returned points. The parent fragment must be a FragRecommendGroupDetail,
 * because two methods cast it.
 */
package com.evlavo.fund.group.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.common.proto.FixedCompositeProto;
import com.evlavo.fund.entity.CrewPoint;
import com.evlavo.fund.group.adapter.AdpTeamPoint;

import java.util.ArrayList;
import java.util.List;

public class FragRecommendGroupPoint extends AbsHbFrag {

    @BindView(R.id.lv_recommend_group_point)
    MoreItemLayout mLvRecommendGroupPoint;

    /**
     * The preview never shows more than five points; the rest are reached through the "more" link.
     */
    public static final int PREVIEW_COUNT = 5;

    public static final int REQUEST_POINTS = 1;

    /**
     * Shared by loadPoints, the more-click and onActivityResult, and null until a point list is
     * parsed, so an early more-click passes null to the next page.
     */
    private ArrayList<CrewPoint> points = null;

    @Override
    protected int getFragLayoutId() {
        return R.layout.lay_recommend_group_point;
    }

    @Override
    protected void stepAllViews(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle bundle) {
        // Throws ClassCastException if the parent fragment is not a FragRecommendGroupDetail.
        AdpTeamPoint adp = new AdpTeamPoint(((FragRecommendGroupDetail) getParentFragment()), null);
        mLvRecommendGroupPoint.setShowAll(false)
                .setMaxShowCount(PREVIEW_COUNT)
                .setCollapseCount(3)
                .setItemAdapter(adp)
                .setOnMoreClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        // Passes the points currently held, so the full list page starts from the
                        // same data as the preview.
                        b.putParcelableArrayList("IT_ENTITY", points);
                        b.putString("IT_NAME", "观点");
                        RouterHelper.launchFrag(FragRecommendGroupPoint.this, "/gm/FragRecommendGroupAllPoint", b, REQUEST_POINTS);
                    }
                });
        loadPoints(bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_POINTS) {
            ((FragRecommendGroupDetail) getParentFragment()).requestAssets();
            if (data != null) {
                points = data.getParcelableArrayListExtra("IT_ENTITY");
                // The field takes whatever came back, but an empty or null list does not clear the
                // points already shown.
                if (points != null && points.size() > 0) {
                    mLvRecommendGroupPoint.setData(points);
                }
            }
        }
    }

    public void loadPoints(Bundle bundle) {
        if (bundle != null) {
            try {
                // Missing bytes skip the parse entirely and leave the list empty.
                byte[] b = bundle.getByteArray("IT_ENTITY");
                if (b != null) {
                    FixedCompositeProto.FixedCompositeProtoInfo info = FixedCompositeProto.FixedCompositeProtoInfo.parseFrom(b);
                    if (info != null) {
                        List<FixedCompositeProto.CrewPoints> temp = info.getPointsArrayList();
                        // A fresh list is built even when the proto holds no points, so setData
                        // below clears the preview in that case.
                        points = new ArrayList<>();
                        if (temp != null && temp.size() > 0) {
                            for (FixedCompositeProto.CrewPoints tp : temp) {
                                // Copies seven fields from each proto entry into a CrewPoint that
                                // can be put into a Bundle.
                                CrewPoint point = new CrewPoint();
                                point.setName(tp.getName());
                                point.setContent(tp.getContent());
                                point.setImageUrl(tp.getImageUrl());
                                point.setCreateTime(tp.getCreateTime());
                                point.setUpCount(tp.getUpCount());
                                point.setDownCount(tp.getDownCount());
                                point.setPointId(tp.getPointId());
                                points.add(point);
                            }
                        }
                        mLvRecommendGroupPoint.setData(points);
                    }
                }
            } catch (Exception e) {
                // Any failure, a malformed byte array included, is only printed, and the list
                // stays as it was.
                e.printStackTrace();
            }
        }
    }
}

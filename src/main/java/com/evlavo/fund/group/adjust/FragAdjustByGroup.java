/*
 * Lets the user pick a target portfolio to adjust a held portfolio toward, either one of their own
 * or one of five recommended risk profiles. initArgs sets up both lists, restores the held
 * portfolio (originalInfo) from saved state when present, and requests both lists.
 * onReqNetFinished tells the two responses apart by handle type and fills the matching list. A tap
 * compares the held holdings with the target's: an equal target is refused. Otherwise the target's
 * status type chooses a one-step adjust confirmation, a partial adjust dialog or a message that
 * nothing can be bought.
 */
package com.evlavo.fund.group.adjust;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.common.proto.CompDetailProto;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.fund.common.proto.FixedCompositeListProto;
import com.evlavo.fund.common.proto.UserCompositeListProto;
import com.evlavo.fund.entity.AdjustRecommendItem;
import com.evlavo.fund.entity.MyGroupDetail;
import com.evlavo.fund.entity.RecommendGroupDetail;
import com.evlavo.fund.group.GroupAdjustHelper;
import com.evlavo.fund.group.adapter.AdpAdjustByGroup;
import com.evlavo.fund.group.adapter.AdpAdjustRecommendGroup;
import com.evlavo.fund.group.sort.CreateDateComparator;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 调仓 根据 已购or推荐组合
 * 
 */

public class FragAdjustByGroup extends AbsHbFrag implements IReqNetFinished {

    @BindView(R.id.tv_my_group )
    TextView tvMyGroup;
    @BindView(R.id.tv_recommend_group)
    TextView tvRecommendGroup;
    @BindView(2131428755)
    MoreItemLayout mLvMyGroup;
    @BindView(2131428761)
    MoreItemLayout mLvRecommendGroup;

    /**
     * These values also serve as request handle types; onReqNetFinished switches on each result's
     * handle type to route it to the right list.
     */
    public static final int TYPE_MY_GROUP = 1;
    public static final int TYPE_RECOMMEND_GROUP = 2;

    public static final String ORIGINAL_DATA_KEY = "ORIGINAL_DATA";

    /**
     * Limits the own-portfolio list to three visible rows through setMaxShowCount.
     */
    public static final int MY_GROUP_MODE = 3;

    /**
     * The held portfolio being adjusted. Every tap compares against its detail list, and while it
     * is null or empty, every tap ends in the no-holdings message.
     */
    private CompDetailProto.CompDetailProtoInfo originalInfo = null;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_adjust_my_group;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initArgs(Bundle savedInstanceState) {
        // Both adapters start without data; setMeasureData fills them when the responses arrive.
        AdpAdjustRecommendGroup adpRecommendGroup = new AdpAdjustRecommendGroup(getActivity(), null);
        mLvRecommendGroup.setAdapter(adpRecommendGroup).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Both lists record the same entrance value 4 before handling the tap.
                GroupAdjustHelper.trackAdjustEntrance(FragAdjustByGroup.this.getActivity(),4);

                // 推荐组合
                FragAdjustByGroup.this.adjustRecommendGroup((AdjustRecommendItem) parent.getItemAtPosition(position));

                // Recommended rows pass their position, so rows 0 to 2 each have their own event
                // and rows 3 and 4 send none. Own-portfolio rows always pass -1.
                FragAdjustByGroup.this.trackAdjustEntry(position);

            }
        });

        AdpAdjustByGroup adpMyGroup = new AdpAdjustByGroup(getActivity(), null);
        mLvMyGroup.setMaxShowCount(MY_GROUP_MODE).setAdapter(adpMyGroup).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                GroupAdjustHelper.trackAdjustEntrance(FragAdjustByGroup.this.getActivity(),4);

                FragAdjustByGroup.this.adjustMyGroup((MyGroupDetail) parent.getItemAtPosition(position));

                FragAdjustByGroup.this.trackAdjustEntry(-1);

            }
        });

        // 缓存 原始的数据
        byte[] originalData = null;
        // Only saved state is read here, so on a fresh start originalInfo stays null. The saved
        // bytes hold a whole CompositeProtoInfo, of which only its detail info is kept.
        if(savedInstanceState != null) {
            originalData = savedInstanceState.getByteArray(ORIGINAL_DATA_KEY);
        }
        if(originalData != null) {
            try {
                CompositeProto.CompositeProtoInfo info = CompositeProto.CompositeProtoInfo.parseFrom(originalData);
                originalInfo = info == null ? null : info.getCompDetailInfo();
            }catch ( InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }

        // Each answer returns through onReqNetFinished and is handled on its own, so the two lists
        // fill independently.
        requestGroupData(TYPE_RECOMMEND_GROUP);
        requestGroupData(TYPE_MY_GROUP);
    }


    /**
     * Example: the second recommended row (position 1) tracks "77020"; a position without a
     * mapping leaves eventId null and tracks nothing.
     */
    private void trackAdjustEntry(int position) {
        String eventId = null;
        if(position == 0) {
            eventId = "77010";
        } else if(position == 1) {
            eventId = "77020";
        } else if(position == 2) {
            eventId = "77030";
        } else if (position == -1) {
            eventId = "77040";
        }
        if(eventId != null) {
            AnalyticsHelper.trackEvent(eventId);
        }
    }

    private void requestGroupData(int type) {
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        // With no account number for the current user, neither request is sent and both lists stay
        // empty.
        if (TextUtils.isEmpty(hboneNo)) {
            return;
        }
        switch (type) {
            case TYPE_MY_GROUP:
                FundApi.getUserCompositeList(hboneNo, type, this);
                // Only the own-portfolio request shows a loading message; the recommended request
                // runs without one.
                showLoadingMsg("正在请求...", false, false);
                break;
            case TYPE_RECOMMEND_GROUP:
                FundApi.getFixedCompositeList(type, this);
                break;
        }
    }

    private void adjustMyGroup(MyGroupDetail groupDetail) {

        // Each step tolerates null, so a missing level anywhere leads into one of the guard
        // branches below.
        UserCompositeListProto.UserCompositeInfo myGroupInfo = null;
        if(groupDetail != null) {
            myGroupInfo = groupDetail.getGroupDetail();
        }

        CompDetailProto.CompDetailProtoInfo myGroupCompInfo = null;
        if(myGroupInfo != null) {
            myGroupCompInfo = myGroupInfo.getCompDetailInfo();
        }

        List<CompDetailProto.CompDetail> originalCompDetails = originalInfo == null ? null : originalInfo.getCompDetailListList();
        List<CompDetailProto.CompDetail> myGroupCompDetails = myGroupCompInfo == null ? null : myGroupCompInfo.getCompDetailListList();

        // The no-holdings check comes first and wins even when the target has details.
        if(originalCompDetails == null || originalCompDetails.size() == 0) {
            showToast(getString(R.string.no_hold_not_can_adjust),false);
        } else if(myGroupCompDetails == null || myGroupCompDetails.size() == 0){
            // 目标组合无明细时不处理
        } else {
            // 是否原始组合数据相同
            if(GroupAdjustHelper.isSameCompDetails(originalCompDetails, myGroupCompDetails)) {
                // A target equal to the holdings ends with a message; no adjust is started.
                showToast(getString(R.string.hold_equal_target_no_necessary_adjust), false);
                return;
            }

            // groupDetail is known to be non-null here, since its detail list was non-empty.
            String groupName = groupDetail.getGroupDetail().getZhame();
            // Status 1 allows a one-step adjust, 3 a partial adjust, and 2 means nothing can be
            // bought; any other value does nothing.
            int type = groupDetail.getGroupStatusType();
            if (type == 1) {
                // 一键调仓

                Bundle bundle = BundleBuilder.create("确认调仓", "ADJUST_FROM", Integer.valueOf(4));
                bundle.putString("GROUP_NAME", groupName);
                // The target's detail info goes into CacheStore under "KEY_ADJUST_CONFIRM" before
                // launch, while the bundle carries the title, source 4 and portfolio name.
                CacheStore.put("KEY_ADJUST_CONFIRM", myGroupCompInfo);

                // The confirmation page is opened through the login navigator with request code
                // 65654.
                LoginNavigator.launchFromFrag(this, bundle, 0, null, 65654);


            } else if (type == 3) {
                // 部分调仓
                GroupAdjustHelper.showPartAdjustDialog(getActivity(), originalCompDetails, myGroupCompDetails, groupName, 4);
            } else if (type == 2) {
                // 全部不可买
                showToast(getString(R.string.all_not_buy_not_can_adjust), false);
            }
        }



    }

    /**
     * Follows the same steps as adjustMyGroup, but takes the name from the recommended item and
     * the status type from the RecommendGroupDetail built by toRecommendDetails.
     */
    private void adjustRecommendGroup(AdjustRecommendItem recommendItem) {

        // A profile row whose code matched no server portfolio has a null detail. Its tap
        // therefore ends in the no-holdings message or in no action.
        RecommendGroupDetail recommendGroupDetail = null;
        if(recommendItem != null) {
            recommendGroupDetail = recommendItem.getDetail();
        }


        CompositeProto.CompositeProtoInfo recommendGroupInfo = null;
        if(recommendGroupDetail != null) {
            recommendGroupInfo = recommendGroupDetail.getGroupDetail();
        }

        CompDetailProto.CompDetailProtoInfo recommendGroupCompInfo = null;
        if(recommendGroupInfo != null) {
            recommendGroupCompInfo = recommendGroupInfo.getCompDetailInfo();
        }



        List<CompDetailProto.CompDetail> originalCompDetails = originalInfo == null ? null : originalInfo.getCompDetailListList();
        List<CompDetailProto.CompDetail> recommendGroupCompDetails = recommendGroupCompInfo == null ? null : recommendGroupCompInfo.getCompDetailListList();

        if(originalCompDetails == null || originalCompDetails.size() == 0) {
            showToast(getString(R.string.no_hold_not_can_adjust),false);
        } else if(recommendGroupCompDetails == null || recommendGroupCompDetails.size() == 0){
            // 目标组合无明细时不处理
        } else {
            // 是否原始组合数据相同
            if(GroupAdjustHelper.isSameCompDetails(originalCompDetails, recommendGroupCompDetails)) {
                showToast(getString(R.string.hold_equal_target_no_necessary_adjust), false);
                return;
            }

            // Both recommendItem and recommendGroupDetail are non-null here, because the target
            // details were non-empty.
            String groupName = recommendItem.getName();
            int type = recommendGroupDetail.getGroupStatusType();
            if (type == 1) {
                // 一键调仓

                Bundle bundle = BundleBuilder.create("确认调仓", "ADJUST_FROM",  Integer.valueOf(4));
                bundle.putString("GROUP_NAME", groupName);
                CacheStore.put("KEY_ADJUST_CONFIRM", recommendGroupCompInfo);
                LoginNavigator.launchFromFrag(this, bundle, 0, null, 65654);


            } else if (type == 3) {
                // 部分调仓
                GroupAdjustHelper.showPartAdjustDialog(getActivity(), originalCompDetails, recommendGroupCompDetails, groupName, 4);
            } else if (type == 2) {
                // 全部不可买
                showToast(getString(R.string.all_not_buy_not_can_adjust), false);
            }
        }



    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Responses that arrive after the fragment has left its activity are dropped before any
        // view is touched.
        if (getActivity() == null) {
            return;
        }
        switch (result.mReqOpt.getHandleType()) {
            case TYPE_MY_GROUP:
                showLoadingDialog(null, 0);
                if (result.isSuccess()) {
                    UserCompositeListProto.UserCompositeListProtoInfo info = (UserCompositeListProto.UserCompositeListProtoInfo) result.mData;
                    int infoCount = 0;
                    if(info != null) {
                        infoCount = info.getUserCompositeListCount();
                    }
                    // With zero entries nothing changes, so the title keeps whatever visibility it
                    // had before.
                    if (infoCount > 0) {
                        List<UserCompositeListProto.UserCompositeInfo> myGroups = info == null ? null : info.getUserCompositeListList();
                        // A raw list is used so the UserCompositeInfo items can be sorted by
                        // CreateDateComparator and then handed to sortGroupDetails.
                        List myGroupDetails = new ArrayList<>();
                        if (myGroups != null) {
                            for (UserCompositeListProto.UserCompositeInfo item : myGroups) {
                                myGroupDetails.add(item);
                            }
                            if (myGroupDetails.size() > 0) {
                                // Sorted by creation date first; sortGroupDetails then returns the
                                // order the list actually shows.
                                Collections.sort(myGroupDetails, new CreateDateComparator());
                                ViewUtils.setVisibilityIfChanged(tvMyGroup,View.VISIBLE);
                                mLvMyGroup.setMeasureData(GroupAdjustHelper.sortGroupDetails(myGroupDetails));
                            }else {
                                ViewUtils.setVisibilityIfChanged(tvMyGroup,View.GONE);
                            }
                        }
                    }
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, false);
                }
                break;
            case TYPE_RECOMMEND_GROUP:
                showLoadingDialog(null, 0);
                List<AdjustRecommendItem> recommendItemDetails = new ArrayList<>();
                if (result.isSuccess()) {
                    FixedCompositeListProto.FixedCompositeListProtoInfo info = (FixedCompositeListProto.FixedCompositeListProtoInfo) result.mData;
                    if (info != null) {
                        // 保守型 稳健型 平衡型 成长型 进取型

                        AdjustRecommendItem protectTypeItem = new AdjustRecommendItem();
                        protectTypeItem.setName("保守型");
                        protectTypeItem.setDescription("乐享其成、远离震荡");

                        AdjustRecommendItem robustTypeItem = new AdjustRecommendItem();
                        robustTypeItem.setName("稳健型");
                        robustTypeItem.setDescription("稳扎稳打、步步为营");

                        AdjustRecommendItem balanceTypeItem = new AdjustRecommendItem();
                        balanceTypeItem.setName("平衡型");
                        balanceTypeItem.setDescription("稳中求胜、攻守兼备");

                        AdjustRecommendItem growTypeItem = new AdjustRecommendItem();
                        growTypeItem.setName("成长型");
                        growTypeItem.setDescription("持之以恒、力争上游");

                        AdjustRecommendItem enterTypeItem = new AdjustRecommendItem();
                        enterTypeItem.setName("进取型");
                        enterTypeItem.setDescription("锐意进取、优雅进攻");

                        List<CompositeProto.CompositeProtoInfo> recommendItems = info.getCompositeInfoList();
                        // A null list adds no rows, so the title is hidden below.
                        if(recommendItems != null) {

                            for(RecommendGroupDetail item : toRecommendDetails(recommendItems)) {
                                String code;
                                try{
                                    // A missing result info makes code null, which matches none of
                                    // the five codes, so that portfolio is dropped.
                                    code = item.getGroupDetail().getResultInfo().getZhlxCode();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    code = null;
                                }

                                // Codes are matched by index in AppConstants.tzzhTypeCodes. If two
                                // portfolios share a code, the later one replaces the earlier one
                                // in its row.
                                if (AppConstants.tzzhTypeCodes[0].equals(code)) {
                                    // 保守型
                                    protectTypeItem.setDetail(item);
                                } else if (AppConstants.tzzhTypeCodes[1].equals(code)) {
                                    // 稳健型
                                    robustTypeItem.setDetail(item);
                                } else if (AppConstants.tzzhTypeCodes[2].equals(code)) {
                                    // 平衡型
                                    balanceTypeItem.setDetail(item);
                                } else if (AppConstants.tzzhTypeCodes[3].equals(code)) {
                                    // 成长型
                                    growTypeItem.setDetail(item);
                                } else if (AppConstants.tzzhTypeCodes[4].equals(code)) {
                                    // 进取型
                                    enterTypeItem.setDetail(item);
                                }

                            }

                            // All five rows are added, even ones whose detail stayed null.
                            recommendItemDetails.add(protectTypeItem);
                            recommendItemDetails.add(robustTypeItem);
                            recommendItemDetails.add(balanceTypeItem);
                            recommendItemDetails.add(growTypeItem);
                            recommendItemDetails.add(enterTypeItem);

                        }
                    }
                    // So the title and list show whenever any list came back, and are hidden only
                    // when info or its list was null.
                    if (recommendItemDetails.size() > 0) {
                        ViewUtils.setVisibilityIfChanged(tvRecommendGroup,View.VISIBLE);
                        mLvRecommendGroup.setMeasureData(recommendItemDetails);
                    }else {
                        ViewUtils.setVisibilityIfChanged(tvRecommendGroup,View.GONE);
                    }


                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, false);
                }
                break;
        }
    }


    /**
     * Wraps each server portfolio together with the status type from resolveGroupStatus, which
     * adjustRecommendGroup later reads to choose the adjust path. Input order is kept.
     */
    private List<RecommendGroupDetail> toRecommendDetails(List<CompositeProto.CompositeProtoInfo> list) {
        List<RecommendGroupDetail> resultList = new ArrayList<>();
        for(CompositeProto.CompositeProtoInfo item : list) {
            RecommendGroupDetail recommendGroupDetail = new RecommendGroupDetail();
            recommendGroupDetail.setGroupStatusType(GroupAdjustHelper.resolveGroupStatus(item.getCompDetailInfo()));
            recommendGroupDetail.setGroupDetail(item);
            resultList.add(recommendGroupDetail);
        }
        return resultList;
    }




}

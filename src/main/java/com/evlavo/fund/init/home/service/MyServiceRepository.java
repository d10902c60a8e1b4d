/*
 * Holds the my-service list as an ordered list of groups and its map from list position to group
 * code, built in one of two layouts depending on isSimu. The presenter reads groups through
 * findGroupByCode and writes item values into them, while the setters here rebuild or trim the
 * account group's items as counselor, card and dual-record features are switched on or off. The
 * other public methods query the server or user cache and return LiveData that is posted from
 * network callbacks, falling back to false, null or a built-in list when there is no usable
 * result.
 */
package com.evlavo.fund.init.home.service;

import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.init.R;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.ConsInfo;
import com.evlavo.fund.simu.entity.CrmOtoBody;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.fund.user.proto.UserLabelInfoProtos;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import java.util.LinkedList;
import java.util.List;

public class MyServiceRepository {
    /**
     * Group codes run from 1 to 4; item codes are the group code times ten plus a position, which
     * is how the presenter recovers a group from an item code.
     */
    static final int GROUP_INVITE_BANK = 1;
    static final int GROUP_REWARD = 2;
    static final int GROUP_APPOINTMENT = 3;
    static final int GROUP_ACCOUNT = 4;

    static final int ITEM_INVITE = 10;
    static final int ITEM_BANK_CARD = 11;
    static final int ITEM_BEAN = 20;
    static final int ITEM_MEMBER = 21;
    static final int ITEM_MEDAL = 22;
    static final int ITEM_COUPON = 23;
    static final int ITEM_APPOINTMENT = 30;
    static final int ITEM_COLLECTION = 31;
    static final int ITEM_SUBSCRIPTION = 32;
    static final int ITEM_CONTRACT = 40;
    static final int ITEM_CERTIFICATE = 41;
    static final int ITEM_UPLOAD_ASSET = 42;
    static final int ITEM_INSURANCE = 43;
    static final int ITEM_COUNSELOR = 44;
    static final int ITEM_COUNSELOR_CARD = 45;
    static final int ITEM_CALENDAR = 46;

    static final int ITEM_OTO_DUAL = 47;

    /**
     * Chooses the simu layout, adds the contract item to the account group and picks the server
     * config key.
     */
    private boolean isSimu;
    private final List<ServiceGroup> serviceGroups;
    // 列表位置 -> 分组编号
    private final SparseIntArray groupCodes;
    /**
     * The three flags below remember the current feature state, because each setter rebuilds the
     * account items from all three at once.
     */
    private boolean counselorEnabled;
    private boolean cardEnabled;
    /**
     * Read by the presenter as the URL for the counselor card item; set even when the card is
     * disabled.
     */
    public String cardName;

    private boolean dualRecordEnabled;


    public MyServiceRepository(boolean isSimu) {
        this.isSimu = isSimu;
        this.groupCodes = new SparseIntArray();
        // Position 0 is the invite and bank card group in both layouts; the remaining positions
        // must match the order the build methods add groups in.
        groupCodes.put(0, GROUP_INVITE_BANK);
        if (isSimu) {
            // Simu puts the account group second, giving positions 0..3 the codes 1, 4, 2, 3.
            serviceGroups = buildSimuGroups();
            groupCodes.put(1, GROUP_ACCOUNT);
            groupCodes.put(2, GROUP_REWARD);
            groupCodes.put(3, GROUP_APPOINTMENT);
        } else {
            // The other layout keeps code order, so positions 0..3 map to codes 1..4.
            serviceGroups = buildGongmuGroups();
            groupCodes.put(1, GROUP_REWARD);
            groupCodes.put(2, GROUP_APPOINTMENT);
            groupCodes.put(3, GROUP_ACCOUNT);
        }
    }

    public List<ServiceGroup> getServiceGroups() {
        return serviceGroups;
    }

    /**
     * Returns -1 for a position outside the list; within it, SparseIntArray.get gives the stored
     * code.
     */
    int getGroupCode(int groupIndex) {
        if (groupIndex < 0 || groupIndex >= serviceGroups.size()) {
            return -1;
        }
        return groupCodes.get(groupIndex);
    }

    ServiceGroup findGroupByCode(int groupCode) {
        if (groupCode < GROUP_INVITE_BANK || groupCode > GROUP_ACCOUNT) {
            return null;
        }

        // Keys 0..3 were inserted in order, so the value's index equals the list position.
        // Example: in the simu layout, code 4 is at index 1, so the account group is
        // serviceGroups.get(1).
        int groupIndex = groupCodes.indexOfValue(groupCode);

        if (groupIndex < 0 || groupIndex >= serviceGroups.size()) {
            return null;
        }
        return serviceGroups.get(groupIndex);
    }

    private List<ServiceGroup> buildGongmuGroups() {
        List<ServiceGroup> greatItems = new LinkedList<>();
        greatItems.add(new ServiceGroup(GROUP_INVITE_BANK, buildInviteItems()));
        greatItems.add(new ServiceGroup(GROUP_REWARD, buildRewardItems()));
        greatItems.add(new ServiceGroup(GROUP_APPOINTMENT, buildAppointmentItems()));
        // All three feature flags start off, so the account group initially lacks the dual-record,
        // counselor and counselor card items.
        greatItems.add(new ServiceGroup(GROUP_ACCOUNT, buildAccountItems(false,false,false)));
        return greatItems;
    }

    private List<ServiceGroup> buildSimuGroups() {
        List<ServiceGroup> greatItems = new LinkedList<>();
        greatItems.add(new ServiceGroup(GROUP_INVITE_BANK, buildInviteItems()));
        greatItems.add(new ServiceGroup(GROUP_ACCOUNT, buildAccountItems(false,false,false)));
        greatItems.add(new ServiceGroup(GROUP_REWARD, buildRewardItems()));
        greatItems.add(new ServiceGroup(GROUP_APPOINTMENT, buildAppointmentItems()));
        return greatItems;
    }

    private List<ItemService> buildInviteItems() {
        List<ItemService> items = new LinkedList<>();
        items.add(new ItemService("邀请好友", R.drawable.mylist_invite, ITEM_INVITE));
        ItemService item = new ItemService("银行卡", R.drawable.mylist_bankcard, ITEM_BANK_CARD);
        items.add(item);

        // The bank card label is set only when card data is cached; otherwise the item is left
        // without a value here and the presenter may fill it later.
        CustCards cards = UserCache.getCards();
        if (cards != null) {
            List<CustCard> list = cards.getCustCards();
            int count = list == null ? 0 : list.size();
            item.value = count > 0 ? String.format("%d张", count) : "去绑卡";
        }
        return items;
    }

    private List<ItemService> buildRewardItems() {
        List<ItemService> items = new LinkedList<>();
        items.add(new ItemService("我的好豆", R.drawable.mylist_bean, ITEM_BEAN));
        items.add(new ItemService("会员中心", R.drawable.mylist_member, ITEM_MEMBER));
        items.add(new ItemService("我的勋章", R.drawable.mylist_medal, ITEM_MEDAL));
        items.add(new ItemService("优惠券", R.drawable.mylist_coupon, ITEM_COUPON));
        return items;
    }

    private List<ItemService> buildAppointmentItems() {
        List<ItemService> items = new LinkedList<>();
        items.add(new ItemService("定期产品预约", R.drawable.mylist_appointment, ITEM_APPOINTMENT));
        items.add(new ItemService("我的收藏", R.drawable.mylist_collection, ITEM_COLLECTION));
        items.add(new ItemService("我的订阅", R.drawable.mylist_subscription, ITEM_SUBSCRIPTION));
        return items;
    }

    /**
     * Items come in a fixed order: contract (simu only), dual record, certificate, upload,
     * insurance, counselor, counselor card, calendar. Rebuilding from the flags keeps that order
     * whenever one item is switched on.
     */
    private List<ItemService> buildAccountItems(boolean showDualRecords,boolean showCounselor, boolean hasCard) {
        List<ItemService> items = new LinkedList<>();
        if (isSimu) {
            items.add(new ItemService("合同管理", R.drawable.main_icon_contract_management, ITEM_CONTRACT));
        }
        if (showDualRecords){
            items.add(new ItemService("等待双录", R.drawable.mylist_oto_shuanglu, ITEM_OTO_DUAL));
        }
        items.add(new ItemService("申请资产证明", R.drawable.mylist_certificate, ITEM_CERTIFICATE));
        items.add(new ItemService("上传资产证明", R.drawable.main_icon_upload_asset_certification, ITEM_UPLOAD_ASSET));
        items.add(new ItemService("保单查询", R.drawable.mylist_insurance, ITEM_INSURANCE));

        if (showCounselor) {
            items.add(new ItemService("我的投顾", R.drawable.mylist_counselor, ITEM_COUNSELOR));
        }
        if (hasCard) {
            items.add(new ItemService("投顾名片", R.drawable.mylist_counselor, ITEM_COUNSELOR_CARD));
        }
        items.add(new ItemService("私募日历", R.drawable.mylist_calendar, ITEM_CALENDAR));
        return items;
    }

    /**
     * 从服务端请求我的服务配置，无数据时使用默认列表
     */
    public LiveData<List<MyServiceItem>> getMyServiceList() {
        AppLog.logTagged("ServiceRepository", "requestMyServiceConfig");
        MutableLiveData<List<MyServiceItem>> data = new MutableLiveData<>();
        // Each layout asks the server for its own configuration key.
        String param = isSimu ? "ZSJJZHY654simu" : "ZSJJZHY654gongmu";
        requestServerConfig(param, dataResult -> {
            // Any failure, missing result or unexpected payload type falls back to the built-in
            // list, so observers always receive a list.
            if (dataResult == null || !dataResult.isSuccess() || !(dataResult.mData instanceof MyServiceList)) {
                AppLog.logTagged("ServiceRepository", "my service config list from server is empty!");
                data.postValue(getDefaultServiceList());
                return;
            }
            MyServiceList result = (MyServiceList) dataResult.mData;
            AppLog.logTagged("ServiceRepository", "my service config list from server: " + result.resultList);
            if (result.resultList == null || result.resultList.isEmpty()) {
                data.postValue(getDefaultServiceList());
            } else {
                data.postValue(result.resultList);
            }
        });
        return data;
    }

    private static void requestServerConfig(String key, final IReqNetFinished callback) {

        final String hboneNo = RouterManager.getInstance().getService(IUserProvider.class).getHboneNo();
        // The banner-list request carries the user number, a 94 by 94 image size and the key
        // chosen above, and parses into MyServiceList.
        HttpCaller.getInstance().requestNormal("MAIN_AD_BANNERLIST", MyServiceList.class, false, null, 0,
            callback, "hboneNo",
                hboneNo, "imageWidth", "94", "imageHeight", "94", "key", key);
    }

    /**
     * 获取默认的服务列表
     */
    public List<MyServiceItem> getDefaultServiceList() {
        AppLog.logTagged("Repository", "[service], getDefaultMyServiceList invoked");
        // Built fresh on each call with four entries; only the bank card entry carries a link.
        List<MyServiceItem> list = new LinkedList<>();
        MyServiceItem item = new MyServiceItem();
        item.title = "银行卡";
        item.drawable = R.drawable.my_card2;
        item.urlLink = "T=(YHKGL)";
        list.add(item);


        item = new MyServiceItem();
        item.title = "优惠券";
        item.drawable = R.drawable.my_coupon;
        list.add(item);

        item = new MyServiceItem();
        item.title = "保单查询";
        item.drawable = R.drawable.my_insurance;
        list.add(item);

        item = new MyServiceItem();
        item.title = "资产证明";
        item.drawable = R.drawable.icon_my_certificate;
        list.add(item);

        return list;
    }


    /**
     * 查询SVIP用户
     */
    public LiveData<Boolean> queryIsSvip() {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String hboneNo = RouterManager.getInstance().getService(IUserProvider.class).getHboneNo();
        // Without a user number no request is made and false is posted.
        if (StringUtils.isEmpty(hboneNo)) {
            data.postValue(false);
        } else {
            AccountApi.queryUserLabelInfo(hboneNo, 0, result -> {
                if (result.isSuccess() && result.mData != null) {
                    UserLabelInfoProtos.UserLabelInfo userLabelInfo = (UserLabelInfoProtos.UserLabelInfo) result.mData;
                    int labelSize = userLabelInfo.getLabelListCount();
                    // Scans the user's labels and posts true on the first whose code is "SVIP"; a
                    // failed request or no match falls through to false.
                    for (int i = 0; i < labelSize; i++) {
                        if (StringUtils.isEqual((Object) "SVIP", (Object) userLabelInfo.getLabelList(i).getCode())) {
                            AppLog.logTagged("RepositoryService", "tougu: true");
                            data.postValue(true);
                            return;
                        }
                    }
                }
                AppLog.logTagged("RepositoryService", "tougu: false");
                data.postValue(false);
            });
        }
        return data;
    }


    /**
     * 查询投顾名片
     */
    public LiveData<ConsInfo> queryConsultInfo() {
        MutableLiveData<ConsInfo> data = new MutableLiveData<>();
        // Uses the customer number from the user provider; an empty one posts null without a
        // request.
        String hboneNo = RouterManager.getInstance().getService(IUserProvider.class).getCustNo();
        if (StringUtils.isEmpty(hboneNo)) {
            data.postValue(null);
        } else {
            SimuRequests.getConsInfo(hboneNo, 0, result -> {
                if (result.isSuccess() && result.mData instanceof ConsInfo) {
                    ConsInfo info = (ConsInfo) result.mData;
                    AppLog.logTagged("RepositoryService", "touguzhuanshu: " + info.isSuccess());
                    // Null is posted both when the request fails and when the returned info
                    // reports no success, so observers treat null as no card.
                    if (info.isSuccess()) {
                        data.postValue(info);
                    } else {
                        data.postValue(null);
                    }
                } else {
                    AppLog.logTagged("RepositoryService", "touguzhuanshu: false");
                    data.postValue(null);
                }
            });
        }
        return data;
    }

    /**
     * 查询双录用户
     */
    public LiveData<Boolean> queryUnhandledOto() {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String hboneNo = RouterManager.getInstance().getService(IUserProvider.class).getHboneNo();
        if (StringUtils.isEmpty(hboneNo)) {
            data.postValue(false);
        } else {
            SimuRequests.queryUnhandle(hboneNo, 0, result -> {
                if (result.isSuccess() && result.mData instanceof CrmOtoBody) {
                    CrmOtoBody info = (CrmOtoBody) result.mData;
                    // True only when the unhandled model is present and its flag equals "1".
                    data.postValue(info.getQueryExistUnHandleModel() != null
                            && TextUtils.equals("1",info.getQueryExistUnHandleModel().getExistUnHandle()));
                } else {
                    data.postValue(false);
                }
            });
        }
        return data;
    }


    /**
     * Returns true only when the counselor item was added or removed. Enabling rebuilds the whole
     * account list with all three current flags, so items switched on earlier are kept; disabling
     * removes just the counselor entry.
     */
    public boolean setCounselorEnabled(boolean enabled) {
        counselorEnabled = enabled;
        int index = indexOfItem(ITEM_COUNSELOR);
        if (enabled && -1 == index) {
            AppLog.logTagged("RepositoryService", "do add tougu");
            ServiceGroup group = findGroupByCode(GROUP_ACCOUNT);
            group.items = buildAccountItems(dualRecordEnabled,counselorEnabled, cardEnabled);
            return true;
        } else if (!enabled && -1 != index) {
            AppLog.logTagged("RepositoryService", "do remove tougu");
            ServiceGroup group = findGroupByCode(GROUP_ACCOUNT);
            group.items.remove(index);
            return true;
        }
        return false;
    }

    /**
     * Same add-or-remove pattern as setCounselorEnabled for the counselor card; the flag and name
     * are stored before the checks, so they persist even when the group is missing and false is
     * returned.
     */
    public boolean setCardEnabled(boolean enabled, String name) {
        this.cardEnabled = enabled;
        this.cardName = name;
        ServiceGroup group = findGroupByCode(GROUP_ACCOUNT);
        if (null == group) {
            return false;
        }
        if (null == group.items) {
            return false;
        }
        int index = indexOfItem(ITEM_COUNSELOR_CARD);
        if (enabled && -1 == index) {
            AppLog.logTagged("RepositoryService", "do add touguzhuanshu");
            group.items = buildAccountItems(dualRecordEnabled,counselorEnabled, cardEnabled);
            return true;
        } else if (!enabled && -1 != index) {
            AppLog.logTagged("RepositoryService", "do remove touguzhuanshu");
            group.items.remove(index);
            return true;
        }
        return false;
    }

    /**
     * 设置显示等待双录标签
     */
    public boolean setDualRecordEnabled(boolean isShow){
        // Same pattern for the dual-record item; the stored flag also decides whether later
        // rebuilds from the other setters include it.
        this.dualRecordEnabled = isShow;
        ServiceGroup group = findGroupByCode(GROUP_ACCOUNT);
        if (null == group) {
            return false;
        }
        if (null == group.items) {
            return false;
        }
        int index = indexOfItem(ITEM_OTO_DUAL);
        if (isShow && -1 == index) {
            AppLog.logTagged("RepositoryService", "do add touguzhuanshu");
            group.items = buildAccountItems(dualRecordEnabled,counselorEnabled, cardEnabled);
            return true;
        } else if (!isShow && -1 != index) {
            AppLog.logTagged("RepositoryService", "do remove touguzhuanshu");
            group.items.remove(index);
            return true;
        }
        return false;
    }

    /**
     * Position of the first item with this code in the account group, or -1 when the group, its
     * items or the item are missing; the setters use it both as a presence test and as the index
     * to remove.
     */
    private int indexOfItem(int itemCode) {
        ServiceGroup group = findGroupByCode(GROUP_ACCOUNT);
        if (null == group) {
            return -1;
        }
        if (null == group.items) {
            return -1;
        }
        for (int i = 0; i < group.items.size(); i++) {
            if (itemCode != group.items.get(i).typeChild) {
                continue;
            }
            return i;
        }
        return -1;
    }

}

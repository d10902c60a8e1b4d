/*
 * Drives the my-service list screen: it shows the repository's service groups, fills label values
 * for five items from member info, and routes item clicks to pages and their results back to
 * per-item handlers. Member info flows from start or reset into bindMemberInfo, where an Rx chain
 * formats labels on the computation scheduler, writes them into the repository's items and
 * re-shows the list on the main thread. onItemClick stores a request code and a handler under the
 * item code before navigating, and handleActivityResult looks both up by that same code. Some
 * clicks set a dirty flag that needsRefresh reports and markRefreshed clears.
 */
package com.evlavo.fund.init.home.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.router.MyServiceNavigator;
import com.evlavo.fund.init.home.data.HomeRepository;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

import static com.evlavo.fund.init.home.service.MyServiceRepository.*;

class MyServicePresenter implements ServiceContract.ServicePresenter {
    public MyServicePresenter(ServiceContract.ServiceView view, boolean isSimu) {
        this.view = view;
        this.repository = new MyServiceRepository(isSimu);

        // Only these five item codes get a formatter, so buildUpdateChain produces labels for them
        // alone; every other item keeps whatever value the repository gave it.
        itemFetchers.put(ITEM_INVITE, new InviteLabelFormatter());
        itemFetchers.put(ITEM_BEAN, new HaodouLabelFormatter());
        itemFetchers.put(ITEM_MEMBER, new LevelLabelFormatter());
        itemFetchers.put(ITEM_MEDAL, new MedalLabelFormatter());
        itemFetchers.put(ITEM_COUPON, new CouponLabelFormatter());
    }

    @Override
    public MyServiceRepository getConfig() {
        return repository;
    }

    @Override
    public void start() {
        // The list is shown at once, before any member data exists, and is shown again once the
        // labels below are applied.
        view.showList(repository.getServiceGroups());
        // Binds a freshly constructed MemberBasicInfo so the five labels are formatted from its
        // default field values until reset loads real data.
        bindMemberInfo(new MemberBasicInfo());
    }

    @Override
    public void reset() {
        String hboneNo = RouterManager.getInstance().getService(IUserProvider.class).getHboneNo();
        // Without a user number there is nothing to query, so only the pull-to-refresh state is
        // ended.
        if (StringUtils.isEmpty(hboneNo)) {
            view.finishRefresh();
        } else {
            getViewModel().load(HomeRepository.queryMemberInfo(hboneNo)).observe((MemberBasicInfo basicInfo) -> {
                // A null result ends the refresh without touching the current labels.
                if (basicInfo == null) {
                    view.finishRefresh();
                    return;
                }
                bindMemberInfo(basicInfo);
            });
        }
    }

    @SuppressLint("CheckResult")
    private void bindMemberInfo(MemberBasicInfo basicInfo) {
        Single<Object> stringLiveData = buildUpdateChain(basicInfo);
        // The observer is tied to the view's view model; both paths end the refresh, but only
        // success re-shows the list with the updated values.
        stringLiveData.subscribe(new BaseViewModelObserver<Object>(view.getViewModel()) {
            @Override
            public void onSuccess(@NonNull Object integer) {
                view.finishRefresh();
                view.showList(repository.getServiceGroups());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.finishRefresh();
                e.printStackTrace();
            }
        });
    }

    @SuppressWarnings("CheckResult")
    private Single<Object> buildUpdateChain(MemberBasicInfo info) {
        // The first step turns member info into (item code, label) pairs in the order invite,
        // bean, medal, member, coupon; the second writes each pair into the repository's items.
        // Both run on the computation scheduler, and results are delivered on the main thread.
        return Single.just(info)
            .flatMap((Function) ((Function<MemberBasicInfo, SingleSource>) vec -> {
                List<Pair<Integer, String>> list = new LinkedList<>();
                LabelFormatter labelFormatter = itemFetchers.get(ITEM_INVITE);
                if (labelFormatter != null) {
                    list.add(labelFormatter.format(info.inviteNumber));
                }
                labelFormatter = itemFetchers.get(ITEM_BEAN);
                if (labelFormatter != null) {
                    list.add(labelFormatter.format(info.haodou));
                }
                labelFormatter = itemFetchers.get(ITEM_MEDAL);
                if (labelFormatter != null) {
                    list.add(labelFormatter.format(info.medalNumber));
                }
                labelFormatter = itemFetchers.get(ITEM_MEMBER);
                if (labelFormatter != null) {
                    list.add(labelFormatter.format(info.levelNo));
                }
                labelFormatter = itemFetchers.get(ITEM_COUPON);
                if (labelFormatter != null) {
                    list.add(labelFormatter.format(info.couponNumber));
                }
                return Single.just((Object) list);
            }))
            .flatMap((Function) ((Function<List<Pair<Integer, String>>, SingleSource>) list -> {
                if (null != list) {
                    for (Pair<Integer, String> pair : list) {
                        // A pair without an item code cannot be matched to any item, so it is
                        // skipped.
                        if (null == pair.first) {
                            continue;
                        }
                        updateItemValue(pair.first, pair.second);
                    }
                }
                return Single.just(new Object());
            }))
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sets the value of the first item whose typeChild equals itemCode and returns true; it
     * returns false when the derived group is out of range, the group or its items are missing, or
     * no item matches. For example, 23 gives group 2 (GROUP_REWARD) and updates the coupon item,
     * while 5 gives group 0 and is rejected.
     */
    boolean updateItemValue(int itemCode, String value) {
        // 条目编号的十位即所属分组编号
        int groudCode = itemCode / 10;

        if (groudCode < GROUP_INVITE_BANK || groudCode > GROUP_ACCOUNT) {
            return false;
        }

        ServiceGroup group = repository.findGroupByCode(groudCode);

        if (null == group || null == group.items) {
            return false;
        }
        for (ItemService item : group.items) {
            if (itemCode != item.typeChild) {
                continue;
            }

            item.value = value;
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(int itemCode, int requestCode) {
        // Both maps are written before navigating and overwritten on each click of the same item,
        // so a later result always finds the request code and handler from the most recent click.
        requestCodes.put(itemCode, requestCode);
        handlers.put(itemCode, createHandler(itemCode));
        MyServiceNavigator navigator = RouterManager.getInstance().getService(MyServiceNavigator.class);
        if (itemCode == ITEM_INVITE) {
            navigator.openInviteFriends(view.getHostContext());
            // The items that set dirty are invite, bank card, bean, member, medal and coupon; the
            // host can poll needsRefresh to reload after returning.
            this.dirty = true;
        } else if (itemCode == ITEM_BANK_CARD) {
            navigator.openBindPage(view.getHostContext());
            this.dirty = true;
        } else if (itemCode == ITEM_CERTIFICATE) {
            navigator.openAssetProof(view.getHostContext());
        } else if (itemCode == ITEM_INSURANCE) {
            navigator.openSimuPolicy(view.getHostContext(), false);
        } else if (itemCode == ITEM_COUNSELOR) {
            navigator.openCounselor(view.getHostContext());
        } else if (itemCode == ITEM_COUNSELOR_CARD) {
            // The counselor card opens the name stored by the repository's setCardEnabled as a
            // URL.
            navigator.openUrl(view.getHostContext(), repository.cardName);
        } else if (itemCode == ITEM_CALENDAR) {
            navigator.openCalendar(view.getHostContext());
        } else if (itemCode == ITEM_BEAN) {
            navigator.openHaodou(view.getHostContext());
            this.dirty = true;
        } else if (itemCode == ITEM_MEMBER) {
            navigator.openMember(view.getHostContext());
            this.dirty = true;
        } else if (itemCode == ITEM_MEDAL) {
            navigator.openMedal(view.getHostContext());
            this.dirty = true;
        } else if (itemCode == ITEM_COUPON) {
            navigator.openCoupon(view.getHostContext());
            this.dirty = true;
        } else if (itemCode == ITEM_APPOINTMENT) {
            navigator.openReservation(view.getHostContext());
        } else if (itemCode == ITEM_COLLECTION) {
            navigator.openInfoCollection(view.getHostContext());
        } else if (itemCode == ITEM_SUBSCRIPTION) {
            navigator.openSubscribe(view.getHostContext());
        } else if (itemCode == ITEM_CONTRACT) {
            navigator.openSimuContract(view.getHostContext());
        } else if (itemCode == ITEM_UPLOAD_ASSET) {
            navigator.openSimuAsset(view.getHostContext());
        }else if (itemCode == ITEM_OTO_DUAL) {
            navigator.openOtoRoom(view.getHostContext());
        }
    }

    @Override
    public void handleActivityResult(int index, int resultCode, Intent data) {
        ItemAction action = handlers.get(index);
        if (action == null) {
            return;
        }

        int groudCode = index / 10;
        if (groudCode < GROUP_INVITE_BANK || groudCode > GROUP_ACCOUNT) {
            return;
        }
        ServiceGroup group = repository.findGroupByCode(groudCode);
        if (null == group) {
            return;
        }

        // SparseIntArray.get returns 0 for a missing key, so presence is checked first to avoid
        // handing a made-up request code to the handler.
        if (requestCodes.indexOfKey(index) < 0) {
            return;
        }

        action.handle(group, data, requestCodes.get(index));
    }

    @Override
    public boolean needsRefresh() {
        return this.dirty;
    }

    @Override
    public boolean markRefreshed() {
        // Clears the flag and returns false in every case.
        this.dirty = false;
        return false;
    }

    /**
     * Bank card gets a new handler that recounts cards; invite and the reward and appointment
     * items share the reload handler; everything else, including items not listed, gets the shared
     * no-op handler.
     */
    private ItemAction createHandler(int index) {
        if (index == ITEM_INVITE) {
            return getCardHandler();
        } else if (index == ITEM_BANK_CARD) {
            return createCardHandler();
        } else if (index == ITEM_CONTRACT) {
            return getDefaultHandler();
        } else if (index == ITEM_CERTIFICATE) {
            return getDefaultHandler();
        } else if (index == ITEM_UPLOAD_ASSET) {
            return getDefaultHandler();
        } else if (index == ITEM_INSURANCE) {
            return getDefaultHandler();
        } else if (index == ITEM_COUNSELOR) {
            return getDefaultHandler();
        } else if (index == ITEM_BEAN) {
            // 当回退时，重新从后台刷新一下（主要是好豆数目）
            return getCardHandler();
        } else if (index == ITEM_MEMBER) {
            return getCardHandler();
        } else if (index == ITEM_MEDAL) {
            return getCardHandler();
        } else if (index == ITEM_COUPON) {
            return getCardHandler();
        } else if (index == ITEM_APPOINTMENT) {
            return getCardHandler();
        } else if (index == ITEM_COLLECTION) {
            return getCardHandler();
        } else if (index == ITEM_SUBSCRIPTION) {
            return getCardHandler();
        }
        return getDefaultHandler();
    }

    private ItemAction getCardHandler() {
        // Created once and reused for every item that maps to it; handling a result reruns reset,
        // which re-queries member info and rebinds the labels.
        if (cardHandler == null) {
            cardHandler = new ItemAction() {
                @Override
                void handle(ServiceGroup group, Intent data, int groupIndex) {
                    MyServicePresenter.this.reset();
                }
            };
        }
        return cardHandler;
    }

    private ItemAction getDefaultHandler() {
        // Shared handler that ignores the result.
        if (defaultHandler == null) {
            defaultHandler = new ItemAction() {
                @Override
                void handle(ServiceGroup group, Intent data, int groupIndex) {
                }
            };
        }
        return defaultHandler;
    }

    private ItemAction createCardHandler() {
        return new ItemAction() {
            @Override
            void handle(ServiceGroup group, Intent data, int requestCode) {
                onCardSelected(requestCode);
            }
        };
    }

    /**
     * Example: 2 cached cards gives "2张", none gives "去绑卡"; 11 is ITEM_BANK_CARD. The argument
     * passed to refreshItem is the request code stored for the bank card click, as
     * handleActivityResult supplies it.
     */
    private void onCardSelected(int groupIndex) {
        int count = countCards();
        updateItemValue(11, count > 0 ? String.format("%d张", count) : "去绑卡");
        view.refreshItem(groupIndex);
    }

    private FragMyService getView() {
        // Assumes the view passed to the constructor is a FragMyService; any other implementation
        // fails this cast.
        return (FragMyService) this.view;
}

    private ClearViewModel getViewModel() {
        // Obtains the ClearViewModel scoped to that fragment through ViewModels.of.
        return ViewModels.of(getView(), ClearViewModel.class);
    }

    /**
     * Counts the cached customer cards, giving 0 when the cache or its list is null.
     */
    private int countCards() {
        CustCards cards = UserCache.getCards();
        int count = 0;
        if (cards != null) {
            List<CustCard> list = cards.getCustCards();
            count = list == null ? 0 : list.size();
        }
        return count;
    }

    private ServiceContract.ServiceView view;
    private MyServiceRepository repository;
    /**
     * Item code to the request code of its last click.
     */
    private SparseIntArray requestCodes = new SparseIntArray();
    /**
     * Item code to the result handler created on its last click.
     */
    private SparseArray<ItemAction> handlers = new SparseArray<>();
    /**
     * Item code to the formatter that turns a member-info field into an (item code, label) pair.
     */
    private SparseArray<LabelFormatter> itemFetchers = new SparseArray<>();
    private ItemAction cardHandler;
    private ItemAction defaultHandler;
    /**
     * Set by clicks on items whose pages can change member data; cleared only by markRefreshed.
     */
    private boolean dirty;

    private static abstract class ItemAction {
        /**
         * The third argument carries the request code stored for the clicked item.
         */
        abstract void handle(ServiceGroup group, Intent data, int groupIndex);
    }
}

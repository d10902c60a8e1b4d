/*
 * Lists the user's type "2" third-party bindings and lets each row be bound or unbound by tapping
 * its switch area. loadData builds the rows from the cached user info, keeping only type "2"
 * entries and adding an unbound placeholder when the cache holds none. A tap goes either to bind,
 * which runs the SDK login through the registered handler and then saveBinding, or to a confirm
 * dialog and then unbind. Both send their request through WeChatAuthPresenter.requestBindAccount
 * and patch the adapter row on success. The isProcessing flag is shared by both paths, so a new
 * tap is ignored while a bind or unbind is pending.
 */
package com.evlavo.fund.user.account.thirdlogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.adapter.group.GroupViewFactory;
import com.evlavo.fund.base.adapter.group.ItemBinder;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * desc: 第三方授权页面
 *
 **/
public class FragThirdAuthList extends AbsHbFrag {

    /**
     * Holds the filtered rows; the positions passed to markUnbound and saveBinding index into this
     * adapter.
     */
    private TypedAdapter<ThirdAccountStatus> adapter;
    /**
     * Created in loadData with the no-argument constructor, so no view is attached; here it is
     * only used to log out and to send bind or unbind requests.
     */
    private WeChatAuthContract.Presenter presenter;
    /**
     * Set when a bind or unbind starts and cleared when its response, an SDK failure or a
     * cancellation arrives; while it is set, further taps are ignored.
     */
    private boolean isProcessing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.user_frag_third_auth_list;
    }

    /**
     * initAdapter must run before setAdapter, because the adapter field stays null until then.
     */
    @Override
    protected void initViews(View root, Bundle bundle) {
        RecyclerView list = root.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        initAdapter();
        list.setAdapter(adapter);
    }

    /**
     * Every row uses the same item layout, so the view factory ignores viewType and returns a
     * plain ViewHolder; binding is handed to bindItemView.
     */
    private void initAdapter() {


        adapter = new TypedAdapter.AdapterBuilder<ThirdAccountStatus>()
                .viewFactory(new GroupViewFactory() {
                    @Override
                    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
                        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.user_item_third_auth, parent, false)) {
                        };
                    }
                })
                .binder(new ItemBinder<ThirdAccountStatus, RecyclerView.ViewHolder>() {
                    @Override
                    public void bindItem(RecyclerView.ViewHolder holder, int position, ThirdAccountStatus data) {
                        bindItemView(holder.itemView, data, position);
                    }
                })
                .build();
    }

    /**
     * The switch only displays the state; the decision is made on clicks of the spaceSwitch view,
     * which reads the switch's checked state at click time. A checked switch asks for unbind
     * confirmation and an unchecked one starts bind. The position is captured when the row is
     * bound.
     */
    private void bindItemView(View itemView, final ThirdAccountStatus status, final int position) {
        final SwitchCompat switchView = itemView.findViewById(R.id.switch_wechat_auth);
        switchView.setChecked(status.isBind());
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(StringUtils.isEqual((Object) "2", (Object) status.outerSysType) ? "微信" : "--");
        itemView.findViewById(R.id.spaceSwitch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchView.isChecked()) {
                    showUnbindConfirm(status, position);
                } else {
                    bind(status, position);
                }
            }
        });
    }

    /**
     * First asks the registered login handler to log out through the presenter, then builds the
     * rows from the cached user.
     */
    @Override
    protected void loadData(Bundle bundle) {
        presenter = new WeChatAuthPresenter();
        if (null != getActivity()) {
            presenter.launchWeChatAuth(getActivity());
        }
        // The rows are a new list holding the same ThirdAccountStatus objects as the cache, so
        // field changes made to a row are also seen in UserCache. The placeholder added below is
        // not put into the cached list.
        final CustInf user = UserCache.getUserInf();
        final List<ThirdAccountStatus> data;
        if (null != user.outerAccountStatusModels) {
            data = new LinkedList<>(user.outerAccountStatusModels);
        } else {
            data = new LinkedList<>();
        }
        // An empty cache still yields one unbound type "2" row to bind. A non-empty cache with no
        // type "2" entry gives an empty list after filtering.
        if (CollectionUtils.isEmpty(data)) {
            data.add(createWeChatStatus());
        }
        // The filter runs on the io scheduler and the result is delivered on the main thread,
        // where the adapter is touched. For example, cached entries of types "1" and "2" leave
        // only the "2" entry.
        Single
            .just(data)
            .flatMap(new Function<List<ThirdAccountStatus>, SingleSource<List<ThirdAccountStatus>>>() {
                @Override
                public SingleSource<List<ThirdAccountStatus>> apply(List<ThirdAccountStatus> list) throws Exception {
                    List<ThirdAccountStatus> wechatList = new LinkedList<>();
                    for (ThirdAccountStatus status : list) {
                        if (StringUtils.isEqual((Object) "2", (Object) status.outerSysType)) {
                            wechatList.add(status);
                        }
                    }
                    return Single.just(wechatList);
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseViewModelObserver<List<ThirdAccountStatus>>(this, ClearViewModel.class) {
                @Override
                public void onSuccess(List<ThirdAccountStatus> list) {
                    updateList(list);
                }

                private void updateList(List<ThirdAccountStatus> data) {
                    adapter.setItems(data);
                }

                // A failure only prints the stack trace; the adapter keeps its previous items.
                @Override
                public void onError(Throwable t) {
                    t.printStackTrace();
                }
            });


    }

    /**
     * Placeholder row for an unbound type "2" account; outerAcct stays null.
     */
    private ThirdAccountStatus createWeChatStatus() {
        ThirdAccountStatus e = new ThirdAccountStatus();
        e.bindStatus = "0";
        e.outerSysType = "2";
        return e;
    }

    /**
     * The unbind request is sent only from the dialog's confirm callback.
     */
    private void showUnbindConfirm(final ThirdAccountStatus status, final int position) {
        new ConfirmDeleteAuthDialog(getContext()).setOnConfirm(new Runnable() {
            @Override
            public void run() {
                unbind(status, position);
            }
        }).show();
    }

    /**
     * When the WeChat app is installed and a handler exists, the SDK session is logged out first.
     * Then an unbind request is sent for the row's type and account, with an empty openId and a
     * null name. The response is observed with this fragment as lifecycle owner.
     */
    private void unbind(final ThirdAccountStatus status, final int position) {
        if (isProcessing) {
            return;
        }
        final boolean install = WeChatAuthPresenter.isWeChatInstalled();
        ThirdLoginHandler handler = ThirdLoginRegistry.getHandler(0);
        if (install && null != handler) {
            handler.logout(getActivity(), null);
        }
        isProcessing = true;
        showLoadingMsg(getString(R.string.loading), true, false);
        presenter.requestBindAccount(ViewModels.of(this, ClearViewModel.class), status.outerSysType, status.outerAcct,
                "", false, null).observe(this, new Observer<ReqResult<ReqNetOpt>>() {
            @Override
            public void onChanged(ReqResult<ReqNetOpt> reqNetOptReqResult) {
                onResult(reqNetOptReqResult);
            }

            public void onResult(ReqResult<ReqNetOpt> reqNetOptReqResult) {
                showLoadingDialog(null, 0);
                boolean success = false;
                // Success needs a successful result whose body is a ThirdAuthBindUnBindResult with
                // success equal to "1". A null result, another body type or any other success
                // value ends in the error toast.
                if (null != reqNetOptReqResult && reqNetOptReqResult.isSuccess() &&
                        reqNetOptReqResult.mData instanceof ThirdAuthBindUnBindResult) {
                    success = StringUtils.isEqual((Object) "1", (Object) ((ThirdAuthBindUnBindResult) reqNetOptReqResult.mData).success);
                }
                if (success) {
                    // Only the adapter row changes here; the presenter updates the cached entry
                    // itself when the same response succeeds.
                    markUnbound(position);
                } else {
                    AppLog.showToast("系统异常，请稍后重试");
                }
                // Cleared after either outcome so that rows can be tapped again.
                isProcessing = false;
            }
        });

    }

    /**
     * The position was captured when the row was bound and the list may have changed since, so it
     * is checked against the current count. An out-of-range position or a null item means no
     * update.
     */
    private void markUnbound(int position) {
        if (position < 0 || position >= adapter.getDataCount()) {
            return;
        }
        ThirdAccountStatus status = adapter.getItem(position);
        if (null == status) {
            return;
        }
        status.bindStatus = "0";
        adapter.notifyItemChanged(position);
    }

    private void bind(final ThirdAccountStatus status, final int position) {
        // Only type "2" can be bound; other types log an error and return without touching
        // isProcessing.
        if (!StringUtils.isEqual(status.outerSysType, (Object) "2")) {
            // 除微信以外的其他类型暂不支持
            AppLog.logErrorTagged("ThirdAuthList", "no support excepted WeChat");
            return;
        }
        boolean install = WeChatAuthPresenter.isWeChatInstalled();
        ThirdLoginHandler handler = ThirdLoginRegistry.getHandler(0);
        // Without the WeChat app or a registered handler the tap is ignored silently. This check
        // runs before the isProcessing guard, so the flag is left unset.
        if (!install || null == handler) {
            return;
        }
        if (isProcessing) {
            return;
        }
        // Set before the SDK login so that a second tap during login is ignored; every callback
        // path below clears it, either directly or through saveBinding.
        isProcessing = true;
        handler.login(getActivity(), new AuthCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> result) {
                // The SDK result map must hold both openid and unionid; screen_name is optional
                // and is passed on as the display name.
                String openId = result.get("openid");
                String unionId = result.get("unionid");
                String metaName = result.get("screen_name");
                if (!StringUtils.isEmpty(unionId) && !StringUtils.isEmpty(openId)) {
                    // unionid is sent as the account and openid as a separate value, with type
                    // "2".
                    saveBinding("2", unionId, openId, position, metaName);
                } else {
                    // No bind request was started, so the guard is cleared as soon as the SDK returns.
                    isProcessing = false;
                }
            }

            @Override
            public void onFailure() {
                AppLog.showToast("绑定失败");
                isProcessing = false;
            }

            @Override
            public void onCancel() {
                AppLog.showToast("绑定失败");
                isProcessing = false;
            }
        });

    }

    /**
     * Sends a bind request. On success it rewrites the row at position with bound status, the
     * account and the type, then refreshes that row. On failure, the response code checked below
     * opens the conflict dialog; any other failure shows a generic toast.
     */
    private void saveBinding(final String sysType, final String acct, String openId, final int position, String metaName) {
        presenter.requestBindAccount(ViewModels.of(this, ClearViewModel.class), sysType, acct, openId, true, metaName)
                .observe(this, new Observer<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onChanged(ReqResult<ReqNetOpt> reqNetOptReqResult) {
                        onResult(reqNetOptReqResult);
                    }

                    public void onResult(ReqResult<ReqNetOpt> result) {
                        // Cleared first, so the guard is released whichever branch follows.
                        isProcessing = false;
                        boolean success = false;
                        if (null != result && result.isSuccess() && result.mData instanceof ThirdAuthBindUnBindResult) {
                            success = StringUtils.isEqual((Object) "1", (Object) ((ThirdAuthBindUnBindResult) result.mData).success);
                        }
                        if (success) {
                            // If getItem returns null, the row is not updated but the success
                            // toast still shows.
                            ThirdAccountStatus e = adapter.getItem(position);
                            if (null != e) {
                                e.bindStatus = "1";
                                e.outerAcct = acct;
                                e.outerSysType = sysType;
                                adapter.notifyItemChanged(position);
                            }
                            AppLog.showToast("绑定成功");
                        } else if (null != result && null != result.mErr && result.mErr.getExtras() instanceof HeaderInfo &&
                                StringUtils.isEqual((Object) ((HeaderInfo) result.mErr.getExtras()).getResponseCode(), (Object) "5220162")) {
                            showBindConflictDialog();
                        } else {
                            AppLog.showToast("系统异常，请稍后重试");
                        }
                    }
                });

    }

    private void showBindConflictDialog() {
        new BindFailDialog(getContext(), "绑定失败", "绑定失败，该微信已被其他账号绑定").show();
    }
}

/*
 * Gates a trade entry point behind three account checks fetched from the anti-money-laundering
 * endpoint. A startCheck overload asks the page's ClearViewModel to run AntiMoneyRequest, then
 * hands a successful TradeAccessBean to runFragmentChecks or runActivityChecks. Those build one
 * CheckItem per check in a fixed order. The first item that ccmsParamBean marks as required but
 * the user's status leaves unsatisfied shows its dialog and ends in onFail; otherwise the result
 * is onPass. A failed or unexpected response lets the user through unchecked, and a confirmed
 * prompt leads to the ID upload page, the dialer or the user-info web page.
 */
package com.evlavo.fund.user.account.access;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.listener.ActivityResultListener;
import com.evlavo.fund.base.router.IdCardUploadNavigator;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.UserDataCache;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.user.entity.HbBeanInfo;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;

import java.util.LinkedList;
import java.util.List;

/**
 * 处理交易准入流程
 */
public class TradeAccessChecker implements TradeAccessContracts.TradeAccessStarter {

    /**
     * Receives the outcome of a check run; several paths guard against it being null before
     * calling it.
     */
    private TradeAccessContracts.CheckCallback callback;

    public TradeAccessChecker(TradeAccessContracts.CheckCallback callback) {
        this.callback = callback;
    }

    /**
     * Fragment准入检查
     *
     * @param root 所要检查的fragment，该fragment的ViewModel必须继承{@link ClearViewModel}
     */
    @Override
    public void startCheck(AbsHbFrag root) {
        // The fetch goes through the fragment's ClearViewModel, whose request and observe pair
        // delivers the posted ReqResult to the observer below.
        ClearViewModel vm = ViewModels.get(root, ClearViewModel.class);
        vm.request(new AntiMoneyRequest().fetchAntiMoneyInfo())
                .observe(new Observer<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onChanged(ReqResult<ReqNetOpt> result) {
                        // Only a successful result whose payload is a TradeAccessBean is checked;
                        // a null result, a server failure or any other payload type lets the user
                        // through.
                        if (result != null && result.isSuccess() && result.mData instanceof TradeAccessBean) {
                            TradeAccessBean tradeAccessBean = (TradeAccessBean) result.mData;
                            runFragmentChecks(root, tradeAccessBean);
                        } else {
                            AppLog.logTagged(logTag, "TradeAccessBean request failed, don't do check");
                            if (callback != null) {
                                callback.onPass();
                            }
                        }
                    }
                });
    }

    /**
     * Activity准入检查
     *
     * @param empty 当前准入的Activity，该activity的ViewModel必须继承{@link ClearViewModel}
     */
    @Override
    public void startCheck(AtyEmpty empty) {
        ClearViewModel vm = ViewModels.get(empty, ClearViewModel.class);
        // Without a ClearViewModel on the activity there is nothing to request through, so the
        // check passes at once.
        if (vm == null) {
            callback.onPass();
            return;
        }
        vm.request(new AntiMoneyRequest().fetchAntiMoneyInfo())
                .observe(new Observer<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onChanged(ReqResult<ReqNetOpt> result) {
                        // Same acceptance rule as the fragment path, but a rejected response is
                        // not logged here.
                        if (result != null && result.isSuccess() && result.mData instanceof TradeAccessBean) {
                            TradeAccessBean tradeAccessBean = (TradeAccessBean) result.mData;
                            runActivityChecks(empty, tradeAccessBean);
                        } else {
                            if (callback != null) {
                                callback.onPass();
                            }
                        }
                    }
                });
    }

    /**
     * Shared by openIdCardUpload and the temporary result listener in openIdUploadPage, which only
     * acts on a result that carries this same code.
     */
    private final int requestCode = 1231;
    private final String logTag = "TradeAccess";

    /**
     * 从反洗钱接口返回的数据中获取各项准入信息，逐项检查
     *
     * @param root            当前所检查的fragment
     * @param tradeAccessBean 反洗钱接口返回的准入信息
     */
    @SuppressWarnings("ConstantConditions")
    private void runFragmentChecks(AbsHbFrag root, TradeAccessBean tradeAccessBean) {
        // Every builder below reads fields of ccmsParamBean, so without it no check can be
        // evaluated and the user passes.
        if (null == tradeAccessBean.ccmsParamBean) {
            AppLog.logTagged(logTag, "ccmsParamBean is null, pass");
            if (callback != null) {
                callback.onPass();
            }
            return;
        }

        AppLog.logTagged(logTag, "check start, from fragment, tradeAccess: " + tradeAccessBean);

        // 校验顺序按逻辑优先级排列
        List<CheckItem> list = new LinkedList<>();
        // The register bean count taken from the cached HbBeanInfo only changes the wording of the
        // upload prompt.
        list.add(buildIdUploadCheck(
                tradeAccessBean,
                HbBeanInfo.getRegisterBeanNum(UserDataCache.getInstance().getHbBeanInfo(), "0025"),
                root
        ));
        list.add(buildIdValidityCheck(tradeAccessBean, root));
        list.add(buildOtherInfoCheck(tradeAccessBean, root));

        // All three items are built up front, but only the first failing one acts. For example,
        // with ccmsIdImageUploadStatus "1" and idImageUploadStatus "2" the upload dialog is shown
        // and the loop stops, so an expired ID is not reported in the same pass.
        for (CheckItem item : list) {
            if (item.required && !item.satisfied) {
                AppLog.logTagged(logTag, String.format("%s not pass", item.name));
                // The action only opens the dialog; onFail fires straight after, without waiting
                // for the user to press a button.
                item.action.run();
                callback.onFail();
                return;
            } else {
                AppLog.logTagged(logTag, String.format("%s pass", item.name));
            }
        }
        callback.onPass();
        AppLog.logTagged(logTag, "all pass");
    }


    /**
     * 同{@link #runFragmentChecks(AbsHbFrag, TradeAccessBean)}
     * @param empty 当前准入的Activity，该activity的ViewModel必须继承{@link ClearViewModel}
     * @param tradeAccessBean 反洗钱接口返回的准入信息
     */
    @SuppressWarnings("ConstantConditions")
    private void runActivityChecks(AtyEmpty empty, TradeAccessBean tradeAccessBean) {
        // As in runFragmentChecks, the builders need ccmsParamBean, so its absence means the check
        // passes.
        if (null == tradeAccessBean.ccmsParamBean) {
            AppLog.logTagged(logTag, "ccmsParamBean is null, pass");
            callback.onPass();
            return;
        }

        AppLog.logTagged(logTag, "check start, from activity, tradeAccess: " + tradeAccessBean);

        // 校验顺序按逻辑优先级排列
        List<CheckItem> list = new LinkedList<>();
        list.add(buildIdUploadCheck(
                tradeAccessBean,
                HbBeanInfo.getRegisterBeanNum(UserDataCache.getInstance().getHbBeanInfo(), "0025"),
                empty
        ));
        list.add(buildIdValidityCheck(tradeAccessBean, empty));
        list.add(buildOtherInfoCheck(tradeAccessBean, empty));

        // Same first-failure rule as runFragmentChecks; unlike it, items that pass are not logged.
        for (CheckItem item : list) {
            if (item.required && !item.satisfied) {
                item.action.run();
                AppLog.logTagged(logTag, String.format("%s not pass", item.name));
                callback.onFail();
                return;
            }
        }
        callback.onPass();
        AppLog.logTagged(logTag, "all pass");
    }

    /**
     * Shows a two-button prompt in which only the confirm button runs onConfirm, and only if one
     * was given; other buttons run nothing from here. A null message is taken as nothing to show
     * and reports onPass instead.
     */
    private void showCheckDialog(Context context, String title, String message, String dismissOpt, String confirmOpt, Runnable onConfirm) {
        if (message == null) {
            if (callback != null) {
                callback.onPass();
            }
            return;
        }
        // The back key and outside touches are both disabled, so the prompt can only be left
        // through one of its buttons.
        DialogManager.Builder builder = new DialogManager.Builder(dismissOpt, confirmOpt, title, message)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        DialogManager dialog = new DialogManager();
        dialog.setListener(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int dialogTag, int which) {
                // 3 为确认按钮
                if (3 == which && onConfirm != null) {
                    onConfirm.run();
                }
            }
        });
        dialog.showDialog(context, builder, 100);
    }

    /**
     * For an activity page, required when ccmsCustInfoCompleteStat is "1" and satisfied when
     * custInfoCompleteStat is "1", so "2" or any other status counts as incomplete. Confirming
     * opens the user-info web page.
     */
    private CheckItem buildOtherInfoCheck(final TradeAccessBean tradeAccessBean, final AtyEmpty empty) {
        CheckItem item = new CheckItem();
        item.name = "otherInfoCheck";
        item.required = StringUtils.isEqual("1", tradeAccessBean.ccmsParamBean.ccmsCustInfoCompleteStat);
        item.satisfied = StringUtils.isEqual("1", tradeAccessBean.custInfoCompleteStat);
        // 处理事件流
        item.action = new Runnable() {
            @Override
            public void run() {
                showCheckDialog(empty, "身份信息完善提示", "根据监管需求，交易前需完善身份信息", "放弃交易", "去完善", new Runnable() {
                    @Override
                    public void run() {
                        openUserInfoWeb(empty);
                    }
                });
            }
        };
        return item;
    }

    /**
     * Fragment twin: the dialog is shown on root.getActivity(), while the user-info page is
     * launched from the fragment itself.
     */
    private CheckItem buildOtherInfoCheck(final TradeAccessBean tradeAccessBean, final AbsHbFrag root) {
        CheckItem item = new CheckItem();
        item.name = "otherInfoCheck";
        item.required = StringUtils.isEqual("1", tradeAccessBean.ccmsParamBean.ccmsCustInfoCompleteStat);
        item.satisfied = StringUtils.isEqual("1", tradeAccessBean.custInfoCompleteStat);
        // 处理事件流
        item.action = new Runnable() {
            @Override
            public void run() {
                showCheckDialog(root.getActivity(), "身份信息完善提示", "根据监管需求，交易前需完善身份信息", "放弃交易", "去完善", new Runnable() {
                    @Override
                    public void run() {
                        openUserInfoWeb(root);
                    }
                });
            }
        };
        return item;
    }

    /**
     * ID-expiry check for an activity page, required when ccmsIdValidityFlag is "1" and satisfied
     * when idValidityFlag is "1". When isIdCardType holds, the prompt offers the upload page;
     * otherwise it shows the formatted service number and offers the dialer.
     */
    private CheckItem buildIdValidityCheck(final TradeAccessBean tradeAccessBean, final AtyEmpty empty) {
        CheckItem item = new CheckItem();
        item.name = "idOuOfDateCheck";
        item.required = StringUtils.isEqual("1", tradeAccessBean.ccmsParamBean.ccmsIdValidityFlag);
        item.satisfied = StringUtils.isEqual("1", tradeAccessBean.idValidityFlag);

        String content;
        String actionText;
        Runnable requestAct;
        if (isIdCardType()) {
            content = "证件已过期，根据监管需求，请上传新的有效证件";
            actionText = "去上传";
            requestAct = new Runnable() {
                @Override
                public void run() {
                    openIdUploadPage(empty);
                }
            };
        } else {
            content = String.format(
                    "证件已过期，根据监管要求，请联系客服%s重新提交有效证件",
                    getServicePhone()
            );
            actionText = "联系客服";
            // With no activity there is no context to dial from, so the confirm button gets no
            // action.
            requestAct = empty == null ? null : new Runnable() {
                @Override
                public void run() {
                    dialServicePhone(empty);
                }
            };
        }

        // Final copies let the anonymous Runnable below capture values that were assigned inside
        // the branches.
        final String message = content;
        final String actionOpt = actionText;
        final Runnable action = requestAct;
        // 处理事件流
        item.action = new Runnable() {
            @Override
            public void run() {
                showCheckDialog(empty, "开户证件过期提示", message, "放弃交易", actionOpt, action);
            }
        };
        return item;
    }

    /**
     * Fragment twin of the expiry check. Both confirm actions are created only if the fragment is
     * attached when the item is built; otherwise requestAct stays null and confirm does nothing.
     */
    private CheckItem buildIdValidityCheck(final TradeAccessBean tradeAccessBean, final AbsHbFrag root) {
        CheckItem item = new CheckItem();
        item.name = "idOuOfDateCheck";
        item.required = StringUtils.isEqual("1", tradeAccessBean.ccmsParamBean.ccmsIdValidityFlag);
        item.satisfied = StringUtils.isEqual("1", tradeAccessBean.idValidityFlag);

        String content;
        String actionText;
        Runnable requestAct = null;
        if (isIdCardType()) {
            content = "证件已过期，根据监管要求，请上传新的有效证件";
            actionText = "去上传";
            if (root.getActivity() != null) {
                requestAct = new Runnable() {
                    @Override
                    public void run() {
                        openIdUploadPage(root);
                    }
                };
            }
        } else {
            content = String.format(
                    "证件已过期，根据监管要求，请联系客服%s重新提交有效证件",
                    getServicePhone()
            );
            actionText = "联系客服";
            if (root.getActivity() != null) {
                requestAct = new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may detach between building the item and the user pressing
                        // confirm, so attachment is checked again before dialing.
                        if (root.getActivity() == null) {
                            return;
                        }
                        dialServicePhone(root.getActivity());
                    }
                };
            }
        }

        final String message = content;
        final String actionOpt = actionText;
        final Runnable action = requestAct;
        // 处理事件流
        item.action = new Runnable() {
            @Override
            public void run() {
                // root.getActivity() is read when the dialog opens, not when the item was built.
                showCheckDialog(root.getActivity(), "开户证件过期提示", message, "放弃交易", actionOpt, action);
            }
        };
        return item;
    }

    /**
     * Upload check for an activity page, required when ccmsIdImageUploadStatus is "1" and
     * satisfied when idImageUploadStatus is "1". The message and action depend on isIdCardType, as
     * in the expiry check.
     */
    @SuppressWarnings("ConstantConditions")
    private CheckItem buildIdUploadCheck(final TradeAccessBean tradeAccessBean, String registerBeanNumStr, final AtyEmpty empty) {
        CheckItem item = new CheckItem();
        item.name = "idUploadCheck";
        item.required = StringUtils.isEqual("1", tradeAccessBean.ccmsParamBean.ccmsIdImageUploadStatus);
        item.satisfied = StringUtils.isEqual("1", tradeAccessBean.idImageUploadStatus);

        String content;
        String actionText;
        Runnable requestAct;
        if (isIdCardType()) {
            int registerBeanNum = 0;
            // A blank count stays 0, and NumberUtils falls back to 0 for text it cannot parse. For
            // example, "20" adds the reward sentence showing "20", while "0", "-3" or "abc" give
            // the plain prompt. The sentence prints the original string, not the parsed number.
            if (!StringUtils.isBlank(registerBeanNumStr)) {
                registerBeanNum = NumberUtils.parseIntOrDefault(registerBeanNumStr, 0);
            }
            if (registerBeanNum > 0) {
                content = String.format("根据监管要求，基金交易前需上传开户证件。成功上传后，您将获得%s好豆", registerBeanNumStr);
            } else {
                content = "根据监管要求，基金交易前需上传开户证件";
            }
            actionText = "去上传";
            requestAct = new Runnable() {
                @Override
                public void run() {
                    openIdUploadPage(empty);
                }
            };
        } else {
            content = String.format("根据监管要求，交易前需上传开户证件，请联系客服%s提交有效证件", getServicePhone());
            actionText = "联系客服";
            requestAct = empty == null ? null : new Runnable() {
                @Override
                public void run() {
                    dialServicePhone(empty);
                }
            };
        }

        final String message = content;
        final String actionOpt = actionText;
        final Runnable action = requestAct;
        // 处理事件流
        item.action = new Runnable() {
            @Override
            public void run() {
                showCheckDialog(empty, "开户证件上传提示", message, "放弃交易", actionOpt, action);
            }
        };
        return item;
    }

    @SuppressWarnings("ConstantConditions")
    private CheckItem buildIdUploadCheck(final TradeAccessBean tradeAccessBean, String registerBeanNumStr, final AbsHbFrag root) {
        CheckItem item = new CheckItem();
        item.name = "idUploadCheck";
        item.required = StringUtils.isEqual("1", tradeAccessBean.ccmsParamBean.ccmsIdImageUploadStatus);
        item.satisfied = StringUtils.isEqual("1", tradeAccessBean.idImageUploadStatus);

        String content;
        String actionText;
        Runnable requestAct = null;
        if (isIdCardType()) {
            int registerBeanNum = 0;
            if (!StringUtils.isBlank(registerBeanNumStr)) {
                registerBeanNum = NumberUtils.parseIntOrDefault(registerBeanNumStr, 0);
            }
            if (registerBeanNum > 0) {
                content = String.format("根据监管要求，基金交易前需上传开户证件。成功上传后，您将获得%s好豆", registerBeanNumStr);
            } else {
                content = "根据监管要求，基金交易前需上传开户证件";
            }
            actionText = "去上传";
            requestAct = new Runnable() {
                @Override
                public void run() {
                    openIdUploadPage(root);
                }
            };
        } else {
            content = String.format("根据监管要求，交易前需上传开户证件，请联系客服%s提交有效证件", getServicePhone());
            actionText = "联系客服";
            if (root.getActivity() != null) {
                requestAct = new Runnable() {
                    @Override
                    public void run() {
                        // The activity is read again when confirm is pressed rather than captured
                        // at build time.
                        dialServicePhone(root.getActivity());
                    }
                };
            }
        }

        final String message = content;
        final String actionOpt = actionText;
        final Runnable action = requestAct;
        // 处理事件流
        item.action = new Runnable() {
            @Override
            public void run() {
                showCheckDialog(root.getActivity(), "开户证件上传提示", message, "放弃交易", actionOpt, action);
            }
        };
        return item;
    }

    /**
     * Installs a one-shot result listener before navigating, so the upload page's result comes
     * back here. The first result delivered, whatever its codes, puts the previous listener back.
     * Only this requestCode with RESULT_OK goes on to the user-info page and is reported as
     * handled by returning true.
     */
    private void openIdUploadPage(final AtyEmpty empty) {
        final ActivityResultListener previous = empty.getResultListener();
        empty.setResultListener(new ActivityResultListener() {
            @Override
            public boolean onActivityResult(int reqCode, int resultCode, Intent data) {
                empty.setResultListener(previous);
                if (reqCode == requestCode && resultCode == Activity.RESULT_OK) {
                    openUserInfoWeb(empty);
                    return true;
                }
                return false;
            }
        });
        RouterManager.getInstance().navigate(IdCardUploadNavigator.class).openIdCardUpload(empty, requestCode);
    }

    /**
     * Same one-shot listener handoff as the activity version, installed on the fragment instead.
     */
    private void openIdUploadPage(final AbsHbFrag root) {
        final ActivityResultListener previous = root.getResultListener();
        root.setResultListener(new ActivityResultListener() {
            @Override
            public boolean onActivityResult(int reqCode, int resultCode, Intent data) {
                root.setResultListener(previous);
                if (reqCode == requestCode && resultCode == Activity.RESULT_OK) {
                    openUserInfoWeb(root);
                    return true;
                }
                return false;
            }
        });
        RouterManager.getInstance().navigate(IdCardUploadNavigator.class).openIdCardUpload(root, requestCode);
    }

    /**
     * Opens the web fragment route with the URL resolved from the "TI_USERINFO_CONFIRM" key. This
     * Context overload serves activity pages, and the Fragment overload below serves fragment
     * pages.
     */
    private void openUserInfoWeb(Context context) {
        Bundle b = new Bundle();
        b.putString("IT_URL", ParserUriZipResource.getUrlWithKey("TI_USERINFO_CONFIRM"));
        RouterHelper.launchFrag(context, "/web/FragWebView", b);
    }

    private void openUserInfoWeb(Fragment root) {
        Bundle b = new Bundle();
        b.putString("IT_URL", ParserUriZipResource.getUrlWithKey("TI_USERINFO_CONFIRM"));
        RouterHelper.launchFrag(root, "/web/FragWebView", b);
    }


    /**
     * True only when cached user info exists and its idType is "0". With no cached user, every
     * prompt takes the contact-service wording.
     */
    private boolean isIdCardType() {
        CustInf custInf = UserCache.getUserInf();
        return custInf != null && StringUtils.isEqual("0", custInf.idType);
    }

    /**
     * Builds the display form of the service number: on API 21 and above it is formatted for
     * region "CN" with spaces turned into hyphens, and on older releases the raw number is
     * returned. Dialing uses the raw number, not this one.
     */
    private static String getServicePhone() {
        String servicePhone = PhoneNumbers.getServerPhone(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            servicePhone = PhoneNumberUtils.formatNumber(servicePhone, "CN");
            servicePhone = servicePhone.replace(" ", "-");
        }
        return servicePhone;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user.
     */
    private static void dialServicePhone(final Context context) {
        Uri uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(false));
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        context.startActivity(intent);
    }

    /**
     * Wraps the callback-style HTTP call in LiveData so that a ViewModel can observe the response.
     */
    private static class AntiMoneyRequest {
        LiveData<ReqResult<ReqNetOpt>> fetchAntiMoneyInfo() {
            final MutableLiveData<ReqResult<ReqNetOpt>> liveData = new MutableLiveData<>();
            TradeUserInf userInf = UserCache.getCurrentUser();
            // With no current user the request is still sent, with an empty hboneNo.
            String hboneNo = userInf == null ? "" : userInf.getHboneNo();
            HttpCaller.getInstance().requestTrade(
                    "/account/hbone/antimoneyinfo.htm",
                    TradeAccessBean.class, true, null,
                    0, new IReqNetFinished() {
                        @Override
                        public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
                            // postValue hands the result to the main thread, so this callback may
                            // run on any thread.
                            liveData.postValue(reqResult);
                        }
                    },
                    "hboneNo", hboneNo
            );
            // Returned before the response arrives; observers see the value once it is posted.
            return liveData;
        }
    }
}

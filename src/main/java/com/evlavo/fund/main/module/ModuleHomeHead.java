package com.evlavo.fund.main.module;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.gson.GsonUtils;
import com.evlavo.annotation.aop.ExceptionTrace;
import com.evlavo.fund.R;
import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.rx.PrintErrorObserver;
import com.evlavo.fund.base.rx.SchedulerTransformers;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.main.NewMsgManager;
import com.evlavo.fund.main.mvp.FundHomeContract;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.NewMsgInfo;
import com.evlavo.fund.user.entity.NewMsgResponseBean;
import com.evlavo.fund.user.setting.message.MessageCenter;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.StatusBarUtils;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Runs the fund home header: a floating and a fixed copy of the message, service and search bar, a
 * message toast, and the status bar color. Seven methods, from observeMessage to
 * renderHideZdBanner, each pack the instance and a JoinPoint into a state array and hand it to
 * ExceptionTrace's around advice through a closure. Their logic sits in the static method of the
 * same name with an _aroundBody suffix, which takes the instance as head. observeMessage and
 * requestMessage feed message data into renderView, which sets the icons, records redDotShown and
 * may call showPopup, while initStatusBar picks renderShowZdBanner or renderHideZdBanner. bindView
 * must run before all of them.
 */
public class ModuleHomeHead extends FundHomeContract.Module {
    /**
     * There is one static join point descriptor per advised method, each null until the static
     * initializer fills it. Each wrapper passes its own descriptor to Factory.makeJP on every
     * call.
     */
    private static JoinPoint.StaticPart observeMessagePart = null;
    private static JoinPoint.StaticPart renderViewPart = null;
    private static JoinPoint.StaticPart showPopupPart = null;
    private static JoinPoint.StaticPart requestMessagePart = null;
    private static JoinPoint.StaticPart initStatusBarPart = null;
    private static JoinPoint.StaticPart renderShowZdBannerPart = null;
    private static JoinPoint.StaticPart renderHideZdBannerPart = null;

    // 浮动
    LinearLayout zdBannerRoot;
    // 消息
    LinearLayout zdMessageLay;
    // 消息
    ImageView zdMessageIcon;
    // 客服
    LinearLayout zdServiceLay;
    // 客服
    ImageView zdServiceIcon;
    // 产品搜索
    LinearLayout zdSearchLay;
    // 产品搜索文本框
    TextView zdSearchText;

    /**
     * The fixed bar's views carry the same ids as the floating bar's. They are told apart only by
     * which root they were found under.
     */
    LinearLayout hideZdBannerRoot;
    LinearLayout hideMessageLay;
    ImageView hideMessageIcon;
    LinearLayout hideServiceLay;
    ImageView hideServiceIcon;
    LinearLayout hideSearchLay;
    TextView hideSearchText;

    /**
     * This is the message toast that showPopup fills, shows and hides again after five seconds.
     */
    LinearLayout toastView;
    ImageView toastImage;
    TextView toastContent;

    /**
     * Holds the last isShowRedDot passed to renderView, and stays false until renderView first
     * runs. renderShowZdBanner reads it to redraw the floating message icon without new message
     * data.
     */
    boolean redDotShown;

    static {
        // Runs once at class load, so every descriptor exists before any instance can build a
        // JoinPoint.
        initJoinPointParts();
    }

    // Describes the methods whose bodies run through the ExceptionTrace around advice
    private static void initJoinPointParts() {
        // Each makeMethodSig call gives modifiers, name, declaring type, parameter types,
        // parameter names, exception types and return type. The modifier strings follow
        // java.lang.reflect.Modifier, which is why showPopup, the only private wrapper, has "2".
        Factory factory = new Factory("ModuleHomeHead.java", ModuleHomeHead.class);
        observeMessagePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "observeMessage", "com.evlavo.fund.main.module.ModuleHomeHead", "", "", "", "void"), 115);
        // Parameter types and names are colon-separated lists in the same order as renderView's
        // parameters.
        renderViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "renderView", "com.evlavo.fund.main.module.ModuleHomeHead",
                "boolean:boolean:com.evlavo.fund.user.entity.NewMsgResponseBean",
                "isShowRedDot:isShowPop:newMsgResponseBean", "", "void"), 136);
        showPopupPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showPopup", "com.evlavo.fund.main.module.ModuleHomeHead",
                "com.evlavo.fund.user.entity.NewMsgResponseBean", "newMsgResponseBean", "", "void"), 163);
        requestMessagePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestMessage", "com.evlavo.fund.main.module.ModuleHomeHead", "", "", "", "void"), 195);
        initStatusBarPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initStatusBar", "com.evlavo.fund.main.module.ModuleHomeHead", "", "", "", "void"), 229);
        renderShowZdBannerPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "renderShowZdBanner", "com.evlavo.fund.main.module.ModuleHomeHead", "", "", "", "void"), 241);
        renderHideZdBannerPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "renderHideZdBanner", "com.evlavo.fund.main.module.ModuleHomeHead", "", "", "", "void"), 277);
    }

    public ModuleHomeHead(FundHomeContract.FundHomeController controller) {
        super(controller);
    }

    /**
     * Must run before every other method here, since they all dereference these fields. Looking up
     * under each root rather than the whole view keeps the shared ids from resolving to the wrong
     * bar's copy.
     */
    @Override
    public void bindView(View view) {
        zdBannerRoot = view.findViewById(R.id.ll_show_zd_banner_root);
        zdMessageLay = zdBannerRoot.findViewById(R.id.lay_message);
        zdMessageIcon = zdBannerRoot.findViewById(R.id.iv_message);
        zdServiceLay = zdBannerRoot.findViewById(R.id.lay_service);
        zdServiceIcon = zdBannerRoot.findViewById(R.id.iv_service);
        zdSearchLay = zdBannerRoot.findViewById(R.id.lay_fund_search);
        zdSearchText = zdBannerRoot.findViewById(R.id.tvFakeSearchInput);

        hideZdBannerRoot = view.findViewById(R.id.ll_hide_zd_banner_root);
        hideMessageLay = hideZdBannerRoot.findViewById(R.id.lay_message);
        hideMessageIcon = hideZdBannerRoot.findViewById(R.id.iv_message);
        hideServiceLay = hideZdBannerRoot.findViewById(R.id.lay_service);
        hideServiceIcon = hideZdBannerRoot.findViewById(R.id.iv_service);
        hideSearchLay = hideZdBannerRoot.findViewById(R.id.lay_fund_search);
        hideSearchText = hideZdBannerRoot.findViewById(R.id.tvFakeSearchInput);

        toastView = view.findViewById(R.id.toast_view);
        toastImage = toastView.findViewById(R.id.image);
        toastContent = toastView.findViewById(R.id.content);
        bindClicks();
    }

    /**
     * Each action is wired on both bars so it works whichever bar is showing. Message taps call
     * view.onStop, service taps call view.clear and search taps call view.onStart, all on the
     * inherited view.
     */
    private void bindClicks() {
        zdMessageLay.setOnClickListener(v -> {
            view.onStop();
        });
        hideMessageLay.setOnClickListener(v -> {
            view.onStop();
        });
        zdServiceLay.setOnClickListener(v -> {
            view.clear();
        });
        hideServiceLay.setOnClickListener(v -> {
            view.clear();
        });
        zdSearchLay.setOnClickListener(v -> {
            view.onStart();
        });
        hideSearchLay.setOnClickListener(v -> {
            view.onStart();
        });
    }

    /**
     * Subscribes to NewMsgManager's LiveData through a ClearViewModel obtained for the fund tab.
     * When the tab or its activity is missing it returns without subscribing, so a later call is
     * needed to start observing.
     */
    static final void observeMessage_aroundBody0(ModuleHomeHead head, JoinPoint joinPoint) {
        if (head.view.getFundTab() == null || head.view.getFundTab().getActivity() == null) {
            return;
        }
        ViewModels.obtain(head.view.getFundTab(), ClearViewModel.class)
                .register(NewMsgManager.getInstance().getLiveData())
                .observe(new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        handleMessage((NewMsgResponseBean) o);
                    }

                    public void handleMessage(NewMsgResponseBean newMsgResponseBean) {
                        // Values can arrive after the page is gone, so the tab, the activity and
                        // its finishing state are checked again on each delivery.
                        if (head.view.getFundTab() == null || head.view.getFundTab().getActivity() == null || head.view.getFundTab().getActivity().isFinishing()) {
                            return;
                        }
                        // A null message is ignored and leaves the icons as they are.
                        if (newMsgResponseBean == null) {
                            return;
                        }
                        // This is the path that may show the toast, because isShowPop is true. The
                        // red dot follows MessageCenter's unread count: 3 unread gives true, 0
                        // gives false.
                        head.renderView(MessageCenter.getUnreadCount() > 0, true, newMsgResponseBean);
                    }
                });
    }

    /**
     * Builds the JoinPoint and the state array in the order observeMessage_aroundBody0 takes its
     * arguments, then lets ExceptionTrace run the call.
     */
    public void observeMessage() {
        try {
            JoinPoint joinPoint = Factory.makeJP(observeMessagePart, this, this);
            ExceptionTrace aspect = ExceptionTrace.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.aroundMethod(new HomeHeadAdviceA(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void renderView_aroundBody2(ModuleHomeHead head, boolean isShowRedDot, boolean isShowPop,
                                             NewMsgResponseBean newMsgResponseBean, JoinPoint joinPoint) {
        // Stored before any check, even for a logged-out user. This lets renderShowZdBanner redraw
        // the floating icon from the latest dot state later.
        head.redDotShown = isShowRedDot;
        // A logged-out user never sees the dot, whatever isShowRedDot says. In this branch
        // view.isEmpty() picks the floating bar's icon, while the fixed bar always gets
        // icon_navibar_message4.
        if (!UserCache.getCurrentUser().isLogined() || !isShowRedDot) {
            if (head.view.isEmpty()) {
                head.zdMessageIcon.setImageResource(R.drawable.icon_navibar_message4);
            } else {
                head.zdMessageIcon.setImageResource(R.drawable.icon_navibar_message);
            }
            head.hideMessageIcon.setImageResource(R.drawable.icon_navibar_message4);
        } else {
            // Example for the dot case: logged in, isShowRedDot true and view.isEmpty() false give
            // icon_navibar_message3 on the floating bar and icon_navibar_message2 on the fixed
            // bar.
            if (head.view.isEmpty()) {
                head.zdMessageIcon.setImageResource(R.drawable.icon_navibar_message2);
            } else {
                head.zdMessageIcon.setImageResource(R.drawable.icon_navibar_message3);
            }
            head.hideMessageIcon.setImageResource(R.drawable.icon_navibar_message2);
        }
        if (UserCache.getCurrentUser().isLogined() && isShowPop) { //提示弹窗展示
            // The toast needs content text and a message id that MessageCenter.isToastShown does
            // not report. showPopup calls markToastShown after showing, and this check reads that
            // on the next delivery.
            if (newMsgResponseBean != null && !TextUtils.isEmpty(newMsgResponseBean.getContent())) {
                final boolean toastShown = MessageCenter.isToastShown(newMsgResponseBean.getMessageId());
                if (!toastShown) {
                    head.showPopup(newMsgResponseBean);
                }
            }
        }
    }

    public void renderView(boolean isShowRedDot, boolean isShowPop, NewMsgResponseBean newMsgResponseBean) {
        try {
            // The two booleans are boxed with Conversions for both the JoinPoint arguments and the
            // closure state. The state follows renderView_aroundBody2's parameter order: instance,
            // isShowRedDot, isShowPop, message, joinPoint.
            JoinPoint joinPoint = Factory.makeJP(renderViewPart, this, this, new Object[]{
                    Conversions.booleanObject(isShowRedDot), Conversions.booleanObject(isShowPop), newMsgResponseBean});
            ExceptionTrace aspect = ExceptionTrace.aspectOf();
            Object[] state = {this, Conversions.booleanObject(isShowRedDot), Conversions.booleanObject(isShowPop),
                    newMsgResponseBean, joinPoint};
            aspect.aroundMethod(new HomeHeadAdviceMsgDx(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void showPopup_aroundBody4(ModuleHomeHead head, NewMsgResponseBean newMsgResponseBean, JoinPoint joinPoint) {
        // If the tab is missing or hidden, nothing is shown and the id is not marked. The same
        // message can then pop up on a later delivery.
        if (head.view.getFundTab() == null || !head.view.getFundTab().isVisible()) {
            return;
        }
        head.toastView.setVisibility(View.VISIBLE);
        // The tap acts only when the message has a directive: it records an analytics event and
        // passes the directive to PushHelper.show. A blank directive makes the tap do nothing.
        head.toastView.setOnClickListener(v -> {
            if (!StringUtils.isBlank(newMsgResponseBean.getDirective())) {
                AnalyticsHelper.trackEventVarargs(head.toastView.getContext(), "70410", new String[0]);
                PushHelper.show(head.toastView.getContext(), newMsgResponseBean.getDirective());
            }
        });
        // Hides the toast five seconds later on the main thread, and each call starts its own
        // timer. The stream is composed with the tab's bindToLifecycle, and hideToast rechecks the
        // tab and activity before touching the view.
        Observable.just(1)
                .delay(5, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.ioMainTransformer())
                .compose(head.view.getFundTab().bindToLifecycle())
                .subscribe(new PrintErrorObserver() {
                    @Override
                    public void onNext(Object o) {
                        hideToast((Integer) o);
                    }

                    public void hideToast(Integer integer) {
                        if (head.view.getFundTab() == null || head.view.getFundTab().getActivity() == null) {
                            return;
                        }
                        head.toastView.setVisibility(View.GONE);
                    }
                });
        // The picture is hidden when the URL is empty. The text always replaces the previous toast
        // content.
        head.toastImage.setVisibility(TextUtils.isEmpty(newMsgResponseBean.getPicUrl()) ? View.GONE : View.VISIBLE);
        ImageLoader.load(newMsgResponseBean.getPicUrl(), head.toastImage);
        head.toastContent.setText(newMsgResponseBean.getContent());
        // Clears the message cache that requestMessage fills once the toast has been shown, then
        // records the id so renderView's check can see it.
        MessageCenter.clearMessageCache();
        //存储当次展示的消息id
        MessageCenter.markToastShown(newMsgResponseBean.getMessageId());
    }

    /**
     * Private, and called only from renderView's body when the toast check passes.
     */
    private void showPopup(NewMsgResponseBean newMsgResponseBean) {
        try {
            JoinPoint joinPoint = Factory.makeJP(showPopupPart, this, this, newMsgResponseBean);
            ExceptionTrace aspect = ExceptionTrace.aspectOf();
            Object[] state = {this, newMsgResponseBean, joinPoint};
            aspect.aroundMethod(new HomeHeadAdviceMsg(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void requestMessage_aroundBody6(ModuleHomeHead head, JoinPoint joinPoint) {
        // Two independent requests start here, and neither waits for the other. This one only
        // refreshes the icons from the unread count, with isShowPop false and no message, so it
        // never opens the toast, and its three lists are unused.
        new MessageCenter().requestMessages(false, false, (firstList, secondList, thirdList) -> {
            if (head.view.getFundTab() == null || head.view.getFundTab().getActivity() == null || head.view.getFundTab().getActivity().isFinishing()) {
                return;
            }
            head.renderView(MessageCenter.getUnreadCount() > 0, false, null);
        });
        //后台最新的未读消息列表
        if (UserCache.getCurrentUser().isLogined()) {
            // Only logged-in users query the server's unread list. A non-empty list is saved as
            // JSON in MessageCenter's message cache, an empty list clears the cache, and null data
            // leaves the cache as it was.
            AccountApi.queryUserMsgSize(UserCache.getCurrentUser().getHboneNo(),
                    true, MessageCenter.buildRequestBeans(), 0, result -> {
                        // Exceptions while handling the reply are printed and not passed on to the
                        // caller of the callback.
                        try {
                            if (head.view.getFundTab() == null || head.view.getFundTab().getActivity() == null ||
                                    head.view.getFundTab().getActivity().isFinishing()) {
                                return;
                            }
                            if (result.mData == null) {
                                return;
                            }
                            NewMsgInfo info = (NewMsgInfo) result.mData;
                            if (CollectionUtils.isEmpty(info.getQueryUserMsgSizeDomainList())) {
                                MessageCenter.clearMessageCache();
                                return;
                            }
                            MessageCenter.setMessageCache(GsonUtils.toJson(info.getQueryUserMsgSizeDomainList()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    public void requestMessage() {
        try {
            // Same packing as observeMessage, for requestMessage_aroundBody6.
            JoinPoint joinPoint = Factory.makeJP(requestMessagePart, this, this);
            ExceptionTrace aspect = ExceptionTrace.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.aroundMethod(new HomeHeadAdviceB(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void initStatusBar_aroundBody8(ModuleHomeHead head, JoinPoint joinPoint) {
        // Does nothing while the tab is missing or not visible, so neither bar nor the status bar
        // changes.
        if (head.view.getFundTab() == null) {
            return;
        }
        if (!head.view.getFundTab().isVisible()) {
            return;
        }

        // The floating bar stays only when view.isLoading() is true and it is already visible;
        // otherwise the fixed bar is shown. This method never makes a hidden floating bar visible.
        // So after renderHideZdBanner it keeps choosing the fixed bar until renderShowZdBanner is
        // called directly.
        if (head.view.isLoading() && head.zdBannerRoot.getVisibility() == View.VISIBLE) {
            // 上拉-浮动头部展示
            head.renderShowZdBanner();
        } else {
            head.renderHideZdBanner();
        }
    }

    public void initStatusBar() {
        try {
            JoinPoint joinPoint = Factory.makeJP(initStatusBarPart, this, this);
            ExceptionTrace aspect = ExceptionTrace.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.aroundMethod(new HomeHeadAdviceC(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void renderShowZdBanner_aroundBody10(ModuleHomeHead head, JoinPoint joinPoint) {
        // Besides visibility, the activity is required because the status bar call at the end uses
        // it.
        if (head.view.getFundTab() == null || head.view.getFundTab().getActivity() == null || !head.view.getFundTab().isVisible()) {
            return;
        }
        head.zdBannerRoot.setVisibility(View.VISIBLE);
        head.hideZdBannerRoot.setVisibility(View.GONE);
        // The background color is parsed from view.getTitle(), and the status bar gets the same
        // parsed color at the end so the two match.
        head.zdBannerRoot.setBackgroundColor(ColorParser.parseColor(head.view.getTitle()));
        // When view.isEmpty() is true, the search box uses bg_home_fund_search with text color
        // parsed from view.getCode(). When false, it uses the bannerzd background with white text,
        // a white service icon and the second select drawable.
        if (head.view.isEmpty()) {
            head.zdSearchLay.setBackground(ContextCompat.getDrawable(head.zdBannerRoot.getContext(), R.drawable.bg_home_fund_search));
            head.zdSearchText.setTextColor(ColorParser.parseColor(head.view.getCode()));
            Drawable drawable = ContextCompat.getDrawable(head.zdBannerRoot.getContext(), R.drawable.icon_navbar_select);
            head.zdSearchText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            head.zdServiceIcon.setImageResource(R.drawable.icon_service2);
            // The message icon follows the same mapping renderView uses for this bar, read from
            // redDotShown. Switching bars therefore keeps the dot state without new message data.
            if (UserCache.getCurrentUser().isLogined() && head.redDotShown) {
                head.zdMessageIcon.setImageResource(R.drawable.icon_navibar_message2);
            } else {
                head.zdMessageIcon.setImageResource(R.drawable.icon_navibar_message4);
            }
        } else {
            head.zdSearchLay.setBackground(ContextCompat.getDrawable(head.zdBannerRoot.getContext(), R.drawable.fd_bg_fund_search_fillet_bannerzd));
            head.zdSearchText.setTextColor(ContextCompat.getColor(head.zdBannerRoot.getContext(), R.color.white));
            Drawable drawable = ContextCompat.getDrawable(head.zdBannerRoot.getContext(), R.drawable.icon_navbar_select2);
            head.zdSearchText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            head.zdServiceIcon.setImageResource(R.drawable.icon_service_white);
            if (UserCache.getCurrentUser().isLogined() && head.redDotShown) {
                head.zdMessageIcon.setImageResource(R.drawable.icon_navibar_message3);
            } else {
                head.zdMessageIcon.setImageResource(R.drawable.icon_navibar_message);
            }
        }
        StatusBarUtils.applyStatusBar(head.view.getFundTab().getActivity(), ColorParser.parseColor(head.view.getTitle()), false);
    }

    public void renderShowZdBanner() {
        try {
            JoinPoint joinPoint = Factory.makeJP(renderShowZdBannerPart, this, this);
            ExceptionTrace aspect = ExceptionTrace.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.aroundMethod(new HomeHeadAdviceD(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void renderHideZdBanner_aroundBody12(ModuleHomeHead head, JoinPoint joinPoint) {
        // 下拉-固定头部
        if (head.view.getFundTab() == null || head.view.getFundTab().getActivity() == null || !head.view.getFundTab().isVisible()) {
            return;
        }
        // Swaps visibility the opposite way to renderShowZdBanner and sets the status bar to
        // white. The fixed bar's icons stay as renderView last set them.
        head.zdBannerRoot.setVisibility(View.GONE);
        head.hideZdBannerRoot.setVisibility(View.VISIBLE);
        StatusBarUtils.applyStatusBar(head.view.getFundTab().getActivity(), ContextCompat.getColor(head.hideZdBannerRoot.getContext(), R.color.white), true);
    }

    public void renderHideZdBanner() {
        try {
            JoinPoint joinPoint = Factory.makeJP(renderHideZdBannerPart, this, this);
            ExceptionTrace aspect = ExceptionTrace.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.aroundMethod(new HomeHeadAdviceE(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Looks the text views up again under each root, which finds the same views bindView stored,
     * then fills both with the current search hint. bindView must have run first.
     */
    public void refreshSearchText() {
        TextView zdSearchText = zdBannerRoot.findViewById(R.id.tvFakeSearchInput);
        applySearchHint(zdSearchText);
        TextView hideSearchText = hideZdBannerRoot.findViewById(R.id.tvFakeSearchInput);
        applySearchHint(hideSearchText);
    }

    private void applySearchHint(TextView textView) {
        // Without a tab or activity, the text view is left unchanged.
        if (view.getFundTab() == null || view.getFundTab().getActivity() == null) {
            return;
        }
        // An in-memory String value wins; a blank one falls back to the search_hint resource. A
        // missing key or any non-String value goes on to read the stored preference instead.
        Object strZsjjSearch = GlobalApp.getApp().getMapObj().get("zsjj_search_default_public");
        if (strZsjjSearch instanceof String) {
            String strZsjjSearch1 = (String) strZsjjSearch;
            if (StringUtils.isBlank(strZsjjSearch1)) {
                textView.setText(view.getFundTab().getActivity().getString(R.string.search_hint));
            } else {
                textView.setText(strZsjjSearch1);
            }
            return;
        }
        // Reads the preference on an io thread, using "" when absent and search_hint when the
        // result is blank, then sets the text on the main thread.
        Single.just(1)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<Integer, SingleSource<String>>) integer -> {
                    String str = GlobalApp.getApp().getsF().getString("zsjj_search_default_public", "");
                    final String s = StringUtils.isBlank(str) ? view.getFundTab().getActivity().getString(R.string.search_hint) : str;
                    return Single.just(s);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModelObserver(view.getFundTab(), ClearViewModel.class) {
                    public void showText(String str) {
                        textView.setText(str);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        showText((String) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        textView.setText(ModuleHomeHead.this.view.getFundTab().getString(R.string.search_hint));
                    }
                });
    }

    // Lets the advice's checked Throwable pass through the void methods unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so it cannot fail, and the original throwable propagates as
        // is. The method never returns; its RuntimeException return type only lets callers write
        // throw rethrow(...) as a statement that ends the method.
        throw (T) thrown;
    }
}

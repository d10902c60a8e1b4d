/*
 * Shows the start-up popups one at a time, as a WorkFlow of WorkNodes added in ascending priority
 * from the HTML5 bundle check at 1 to the logged-in home logic at 65. Each node's bind either
 * calls node.execute() to pass on, or leaves that call to other code such as an event-bus
 * subscriber, the update screen, the questionnaire or the message loader. start() builds the full
 * flow. startClipboardCheck() builds a one-node clipboard flow and is ignored while the
 * dispatching flag is set. The singleton, its current flow and the flag are shared state, and
 * release(), called from each flow's onFinished, clears all three.
 */
package com.evlavo.fund.init.dialog;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.evlavo.annotation.aop.MethodAspect;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.entity.AdvertInfo;
import com.evlavo.fund.common.entity.AdvertList;
import com.evlavo.fund.common.c.FlowNode;
import com.evlavo.fund.common.c.NodeHost;
import com.evlavo.fund.common.c.WorkFlow;
import com.evlavo.fund.common.c.WorkNode;
import com.evlavo.fund.main.NewMsgManager;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.dialog.QuestionnaireManager;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.upgrade.AtyUpdate;
import com.evlavo.upgrade.UpdateChecker;
import com.evlavo.upgrade.UpDateInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @description 弹窗优先级调度管理工具：
 * <ol>
 *     <li>升级html5包 1 -> PRIORITY_HTML5_UPDATE</li>
 *     <li>更新app版本 10 -> PRIORITY_APP_UPDATE</li>
 *     <li>sp中SF_TYPE_POP_GUIDE为false时，注册 15 -> PRIORITY_POP_GUIDE</li>
 *     <li>sp中fistStartApp为true且未登录时，注册 20 -> PRIORITY_FIRST_START</li>
 *     <li>sp中first_show_welcome为true时，注册 21 -> PRIORITY_WELCOME</li>
 *     <li>开启通知的引导 PRIORITY_PUSH_NOTICE 优先级25</li>
 *     <li>PRIORITY_SIMU 优先级30</li>
 *     <li>PRIORITY_LOGIN 优先级35</li>
 *     <li>剪切板 PRIORITY_CLIPBOARD 优先级40</li>
 *     <li>直接分发 优先级45</li>
 *     <li>直接分发 优先级50</li>
 *     <li>直接分发 优先级55</li>
 *     <li>直接分发 优先级60</li>
 *     <li>已登录时的首页逻辑 PRIORITY_MAIN_LOGGED_IN 优先级65</li>
 * </ol>
 */

public class DialogPriorityHelper {
    /**
     * 新手引导，优先级15
     */
    public static final int PRIORITY_POP_GUIDE = 15;

    /**
     * 首次启动，优先级20
     */
    public static final int PRIORITY_FIRST_START = 20;

    /**
     * 欢迎页引导的弹窗，优先级 PRIORITY_WELCOME = 21
     */
    public static final int PRIORITY_WELCOME = 21;

    /**
     * 开启系统通知引导 PRIORITY_PUSH_NOTICE = 25;
     */
    public static final int PRIORITY_PUSH_NOTICE = 25;

    /**
     * PRIORITY_SIMU = 30;
     */
    public static final int PRIORITY_SIMU = 30;

    /**
     * PRIORITY_LOGIN = 35;
     */
    public static final int PRIORITY_LOGIN = 35;

    /**
     * 优先级45
     */
    public static final int PRIORITY_DISPATCH_45 = 45;

    /**
     * 优先级50
     */
    public static final int PRIORITY_DISPATCH_50 = 50;

    /**
     * 优先级55
     */
    public static final int PRIORITY_DISPATCH_55 = 55;

    /**
     * 优先级60
     */
    public static final int PRIORITY_DISPATCH_60 = 60;

    /**
     * 升级html5包，优先级1
     */
    private static final int PRIORITY_HTML5_UPDATE = 1;

    /**
     * APP升级优先级 10
     */
    private static final int PRIORITY_APP_UPDATE = 10;

    /**
     * 剪切板检查，优先级40
     */
    private static final int PRIORITY_CLIPBOARD = 40;

    /**
     * 首页的懒加载，优先级65
     */
    private static final int PRIORITY_MAIN_LOGGED_IN = 65;

    /**
     * Shared helper; release() sets it to null, so the next getInstance() builds a fresh helper
     * with no flow and the flag cleared.
     */
    private static volatile DialogPriorityHelper instance;

    /**
     * judgetClipperValidate 的切面连接点
     */
    private static JoinPoint.StaticPart clipperJoinPoint = null;

    /**
     * Flow currently running, built by start() or startClipboardCheck(); null before the first
     * build and after releaseDispatcher().
     */
    private WorkFlow dispatcher;

    /**
     * Set by both builders and cleared by release(). While it is true, startClipboardCheck()
     * returns at once, so a clipboard check never replaces a running flow. start() does not check
     * it and always replaces whatever flow exists.
     */
    private boolean dispatching = false;

    static {
        // Runs once when the class loads, so clipperJoinPoint is set before
        // judgetClipperValidate() can use it.
        initJoinPoints();
    }

    /**
     * Builds the static join-point description of judgetClipperValidate (method execution,
     * String[] return), which judgetClipperValidate() passes to Factory.makeJP on every call.
     */
    private static void initJoinPoints() {
        Factory factory;
        clipperJoinPoint = (factory = new Factory("DialogPriorityHelper.java", DialogPriorityHelper.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "judgetClipperValidate", "com.evlavo.fund.init.dialog.DialogPriorityHelper", "", "", "",
                "[Ljava.lang.String;"), 552);
    }

    /**
     * Instances come only from getInstance().
     */
    private DialogPriorityHelper() {}

    /**
     * May return null when no flow has been built or after release().
     */
    public WorkFlow getDispatcher() {
        return dispatcher;
    }

    /**
     * Public, so other code can clear the flag and let a later startClipboardCheck() run.
     */
    public void setDispatching(boolean dispatching) {
        this.dispatching = dispatching;
    }

    /**
     * Creates the helper lazily when the field is null and returns the current one otherwise.
     */
    public static DialogPriorityHelper getInstance() {
        if (instance == null) {
            synchronized (DialogPriorityHelper.class) {
                instance = new DialogPriorityHelper();
            }
        }
        return instance;
    }

    /**
     * 清空
     */
    public void release() {
        // Clears the flag first, then releases and forgets the flow, then drops the singleton.
        // After this the old object keeps no flow, and callers of getInstance() get a new helper.
        setDispatching(false);
        releaseDispatcher();
        instance = null;
    }

    /** Releases the current flow, if any, and forgets it. */
    private void releaseDispatcher() {
        // The field is read once and released if present, then always set to null, so a second
        // call finds null and does nothing more.
        WorkFlow dispatcher = this.dispatcher;
        if (dispatcher != null) {
            dispatcher.release();
        }
        this.dispatcher = null;
    }

    /**
     * 构建并启动弹窗调度
     */
    public void start()
    {
        // 1.状态重置
        setDispatching(true);
        // Drops any earlier flow, for example a running clipboard-only flow or a previous start,
        // before the new one is assigned.
        releaseDispatcher();
        // 2.构建调度
        dispatcher = new WorkFlow.Builder()
                .addNode(createHtml5UpdateItem())
                .addNode(createAppUpdateItem())
                .addNode(createPopGuideItem())
                .addNode(createFirstStartItem())
                .addNode(createWelcomeItem())
                .addNode(createPushItem())
                .addNode(createSimuItem())
                .addNode(createLoginItem())
                .addNode(createClipboardItem(true, null))
                .addNode(createDispatchItem45())
                .addNode(createDispatchItem50())
                .addNode(createDispatchItem55())
                .addNode(createDispatchItem60())
                .addNode(createMainItem())
                .setListener(new WorkFlow.WorkFlowListener() {
                    @Override
                    public void onNodeChanged(int newPriority) {
                    }

                    @Override
                    public void onFinished() {
                        // Reached when the flow reports it has finished; it tears down the flag,
                        // the flow and the singleton together.
                        release();
                    }
                }).build();
        // Starts at the first added node, the HTML5 check at priority 1. Later nodes run only as
        // earlier ones call execute().
        dispatcher.startFirst();
    }

    /**
     * Runs only the clipboard node, with excuteNext false and the caller's cache, so that node
     * never calls node.execute() on any path. A non-null cache skips reading the clipboard and
     * must hold at least two entries, a full URI then a package segment. A shorter array throws
     * inside bind, and that exception is caught and printed there.
     */
    public void startClipboardCheck(String[] cache){
        if (dispatching) {
            return;
        }

        releaseDispatcher();

        // Set only after the old flow is released. Any earlier flow was already dropped by the
        // dispatching check above, so this runs only when idle.
        setDispatching(true);

        // The flow is built empty with the same teardown listener as start(). Its only node is
        // added afterwards.
        this.dispatcher = new WorkFlow.Builder().setListener(new WorkFlow.WorkFlowListener() {
            @Override
            public void onNodeChanged(int newPriority) {
            }

            @Override
            public void onFinished() {
                release();
            }
        }).build();
        this.dispatcher.addNode(createClipboardItem(false, cache));
        // Jumps straight to the clipboard node by its priority, 40, instead of starting from the
        // first node.
        this.dispatcher.select(PRIORITY_CLIPBOARD);
    }

    /**
     * 添加html5升级检测
     */
    private WorkNode createHtml5UpdateItem() {
        WorkNode pri = WorkNode.create(PRIORITY_HTML5_UPDATE, new NodeHost() {
            @Override
            public void bind(FlowNode node) {
                // Passes a request wait of 0 and this node. The checker calls node.execute() on
                // failure or when no update is needed, but not when it starts the HTML5 update
                // process.
                Html5UpgradeChecker.checkHtml5Upgrade(0, node);
            }
        });
        return pri;
    }

    /**
     * 添加APP升级提示，有升级时升级流程回调后执行下一个，无升级直接下个优先级
     *
     */
    private WorkNode createAppUpdateItem() {
        WorkNode pri = WorkNode.create(PRIORITY_APP_UPDATE, new NodeHost() {
            @Override
            public void bind(final FlowNode node) {
                // Uses a request wait of 0. The node moves on from inside this callback, never
                // synchronously from bind.
                UpdateChecker.check(0, new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                        // A failed request or an empty payload is treated as no update, and the
                        // flow moves on.
                        if (!result.isSuccess() || result.mData == null) {
                            node.execute();
                            return;
                        }

                        UpDateInfo data = (UpDateInfo) result.mData;

                        // When neither a normal nor a forced update is flagged, nothing is shown.
                        if (!data.isNormalUpdate() && !data.isForceUpdate()) {
                            node.execute();
                            return;
                        }
                        // Opens the update screen. The node continues only when its callback
                        // fires, whatever value the callback receives.
                        AtyUpdate.startWithCallback(GlobalApp.getApp(), data, new Consumer() {
                            @Override
                            public void accept(Object updateInfo) {
                                node.execute();
                            }
                        });
                    }
                });
            }
        });
        return pri;
    }

    /**
     * 新手引导，SF_TYPE_POP_GUIDE为false时分发，否则顺延
     */
    private WorkNode createPopGuideItem() {
        WorkNode pri = WorkNode.create(PRIORITY_POP_GUIDE, new NodeHost() {
            @Override
            public void bind(FlowNode node) {
                // The key defaults to false, so with the flag never written the node is posted on
                // the dispatch bus for a subscriber to show the guide. Once the flag is true, the
                // node passes on.
                if (!GlobalApp.getApp().getsF().getBoolean("SF_TYPE_POP_GUIDE", false)) {
                    EventBus.getInstance().with("BUS_KEY_APP_START_DIALOG_DISPATCH", FlowNode.class).postValue(node);
                } else {
                    node.execute();
                }
            }
        });
        return pri;
    }

    /**
     * 首次启动且未登录时分发，否则顺延
     */
    private WorkNode createFirstStartItem() {
        WorkNode pri = WorkNode.create(PRIORITY_FIRST_START, new NodeHost() {
            @Override
            public void bind(FlowNode node) {
                // Both conditions must hold: fistStartApp defaults to false when absent, and the
                // current user must not be logged in. For example, a first start while logged in
                // passes straight on.
                if (GlobalApp.getApp().getsF().getBoolean("fistStartApp", false) && !UserCache.getCurrentUser().isLogined()) {
                    EventBus.getInstance().with("BUS_KEY_APP_START_DIALOG_DISPATCH", FlowNode.class).postValue(node);
                } else {
                    node.execute();
                }
            }
        });
        return pri;
    }

    /**
     * first_show_welcome为true时分发，否则直接顺延到下一个
     */
    private WorkNode createWelcomeItem() {
        WorkNode pri = WorkNode.create(PRIORITY_WELCOME, new NodeHost() {
            @Override
            public void bind(FlowNode node) {
                // Unlike the guide flag, this one defaults to true, so an absent key posts the
                // welcome popup.
                if (FundApp.getApp().getsF().getBoolean("first_show_welcome", true)){
                    EventBus.getInstance().with("BUS_KEY_APP_START_DIALOG_DISPATCH", FlowNode.class).postValue(node);
                } else {
                    node.execute();
                }
            }
        });
        return pri;
    }

    /**
     * 提醒开启推送：第五次启动时，若未开启系统通知或关闭了推送则分发，否则顺延
     */
    private WorkNode createPushItem() {
        WorkNode pri = WorkNode.create(PRIORITY_PUSH_NOTICE, new NodeHost() {
            @Override
            public void bind(FlowNode node) {
                // Posts only on exactly the fifth start. With times 5, notifications enabled and
                // sFSettingPush false, the push-off condition makes it post. With times 6 nothing
                // is posted, whatever the settings. The start count defaults to 0 and the push
                // setting to true.
                int appStartTimes = GlobalApp.getApp().getsF().getInt("SF_APP_START_TIMES", 0);
                boolean openNotice =  SysUtils.areNotificationsEnabled(GlobalApp.getApp());
                boolean openPush =  FundApp.getApp().getsF().getBoolean("sFSettingPush", true);
                if (appStartTimes == 5 && (!openNotice || !openPush)){
                    EventBus.getInstance().with("BUS_KEY_APP_START_DIALOG_DISPATCH", FlowNode.class).postValue(node);
                } else {
                    node.execute();
                }
            }
        });
        return pri;
    }

    /**
     * 交给私募模块处理
     */
    private WorkNode createSimuItem()
    {
        WorkNode pri = WorkNode.create(PRIORITY_SIMU, new NodeHost() {
            @Override
            public void bind(FlowNode node) {
                // Hands the node to QuestionnaireManager with argument "1". From here, that code
                // decides when node.execute() is called.
                QuestionnaireManager.INSTANCE.loadAndDispatch(node, "1");
            }
        });
        return pri;
    }

    /**
     * 满足登录后的展示条件时分发，否则顺延
     */
    private WorkNode createLoginItem()
    {
        WorkNode pri = WorkNode.create(PRIORITY_LOGIN, new NodeHost() {
            @Override
            public void bind(FlowNode node) {
                // Posts the node for a subscriber only when LoginInfoManager says the birthday
                // wish should show; otherwise it passes on.
                if (LoginInfoManager.shouldShowBirthdayWish()) {
                    EventBus.getInstance().with("BUS_KEY_APP_START_DIALOG_DISPATCH", FlowNode.class).postValue(node);
                } else {
                    node.execute();
                }
            }
        });
        return pri;
    }

    /**
     * 剪切板检查，excuteNext为true时才继续执行下一个节点
     */
    private WorkNode createClipboardItem(final boolean excuteNext, final String[] cache) {
        // excuteNext decides whether a path with nothing to show calls node.execute(). start()
        // passes true. startClipboardCheck() passes false, and then the flow does not continue
        // from this node.
        WorkNode pri = WorkNode.create(PRIORITY_CLIPBOARD, new NodeHost() {
            @Override
            public void bind(FlowNode node) {
                try {
                    String[] arr;
                    // With no cache, the clipboard is read through the aspect-wrapped
                    // judgetClipperValidate(). A null result means nothing valid to show.
                    if (cache == null) {
                        arr = judgetClipperValidate();
                        if (arr == null) {
                            if (excuteNext) {
                                node.execute();
                            }
                            return;
                        }
                    } else {
                        arr = cache;
                    }

                    // arr[0] is the whole clipboard text with its protocol head, and arr[1] is the
                    // first segment after it. The second segment is not used. The segment is
                    // appended to a fixed prefix to form the banner lookup token.
                    final String uri = arr[0];
                    final String pkg = arr[1];
                    String token = "zsjj-xkcj-" + pkg;
                    CommonRequests.getBannerList("1028","1214",token,0,
                            new IReqNetFinished() {
                                @Override
                                public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
                                    // A failed request or missing payload counts as nothing to
                                    // show.
                                    if (!reqResult.isSuccess() || reqResult.mData == null){
                                        if (excuteNext){
                                            node.execute();
                                        }
                                        return;
                                    }
                                    AdvertList advert = (AdvertList) reqResult.mData;
                                    // With no adverts in the list, the test server still shows a
                                    // fixed advert through saveClipboardAndShow(uri). Elsewhere
                                    // the node moves on only when excuteNext is set. On the
                                    // test-server branch, node.execute() is not called here.
                                    if (CollectionUtils.isEmpty(advert.getResultList())){
                                        if (ApiConfig.isTestServer()){
                                            saveClipboardAndShow(uri);
                                        } else if (excuteNext) {
                                            node.execute();
                                        }
                                        return;
                                    }
                                    //缓存弹窗
                                    GlobalApp.getApp().getsF().edit().
                                            putString("SF_APP_CLIPBOARD", uri)
                                            .apply();
                                    // The URI was stored under SF_APP_CLIPBOARD just above, so
                                    // judgetClipperValidateBody later rejects the same clipboard
                                    // text as a repeat. Only the first advert is posted, and
                                    // node.execute() is not called on this path.
                                    AdvertInfo advertInfo = (AdvertInfo) advert.getResultList().get(0);
                                    EventBus.getInstance().with("BUS_KEY_CLIPPER", AdvertInfo.class).postValue(advertInfo);
                                }
                            });
                } catch (Exception e) {
                    // Catches an Exception thrown while reading the clipboard, using the cache or
                    // sending the request. An example is a cache shorter than two entries. The
                    // exception is printed, and the flow moves on only when excuteNext is set.
                    if (excuteNext) {
                        node.execute();
                    }
                    e.printStackTrace();
                }
            }
        });
        return pri;
    }

    /**
     * Always posts the node on the dispatch bus and checks no condition, so whether anything shows
     * at 45, and when the flow moves on, is up to the subscriber.
     */
    private WorkNode createDispatchItem45() {
        WorkNode pri = WorkNode.create(PRIORITY_DISPATCH_45, new NodeHost() {
            @Override
            public void bind(FlowNode node) {
                EventBus.getInstance().with("BUS_KEY_APP_START_DIALOG_DISPATCH", FlowNode.class).postValue(node);
            }
        });
        return pri;
    }

    /**
     * Same unconditional bus post as at 45, for priority 50.
     */
    private WorkNode createDispatchItem50() {
        WorkNode pri = WorkNode.create(PRIORITY_DISPATCH_50, new NodeHost() {
            @Override
            public void bind(FlowNode node) {
                EventBus.getInstance().with("BUS_KEY_APP_START_DIALOG_DISPATCH", FlowNode.class).postValue(node);
            }
        });
        return pri;
    }

    /**
     * Same unconditional bus post as at 45, for priority 55.
     */
    private WorkNode createDispatchItem55() {
        WorkNode pri = WorkNode.create(PRIORITY_DISPATCH_55, new NodeHost() {
            @Override
            public void bind(FlowNode node) {
                EventBus.getInstance().with("BUS_KEY_APP_START_DIALOG_DISPATCH", FlowNode.class).postValue(node);
            }
        });
        return pri;
    }

    /**
     * Same unconditional bus post as at 45, for priority 60.
     */
    private WorkNode createDispatchItem60() {
        WorkNode pri = WorkNode.create(PRIORITY_DISPATCH_60, new NodeHost() {
            @Override
            public void bind(FlowNode node) {
                EventBus.getInstance().with("BUS_KEY_APP_START_DIALOG_DISPATCH",FlowNode.class).postValue(node);
            }
        });
        return pri;
    }

    /**
     * 已登录时加载首页消息，否则顺延
     */
    private WorkNode createMainItem()
    {
        WorkNode pri = WorkNode.create(PRIORITY_MAIN_LOGGED_IN, new NodeHost() {
            @Override
            public void bind(FlowNode node) {
                // For a logged-in user, NewMsgManager receives the node and decides when to
                // continue; otherwise the node passes straight on.
                if (UserCache.getCurrentUser().isLogined()) {
                    NewMsgManager.getInstance().loadMessages(node);
                }else {
                    node.execute();
                }
            }
        });
        return pri;
    }

    /**
     * judgetClipperValidate 的方法体，由切面通过 ClipperValidateClosure 调用
     */
    static final String [] judgetClipperValidateBody(DialogPriorityHelper helper, JoinPoint joinPoint) {
        // Feature switch: the stored ZJ-XKTC value must equal "1". A missing key does not match,
        // so the result is null.
        if (!StringUtils.isEqual((Object) "1", (Object) GlobalApp.getApp().getsF().getString("ZJ-XKTC", ""))) {
            return null;
        }
        ClipboardManager clipboard = (ClipboardManager) GlobalApp.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        // No clipboard service, no primary clip or no clip description means nothing to read.
        if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClipDescription() == null) {
            return null;
        }
        String[] arr = null;
        // Only a plain-text clip is accepted. arr stays null unless every later check passes.
        if (!clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            return null;
        }
        ClipData cData = clipboard.getPrimaryClip();
        // Only the first item of the clip is examined, and it must hold non-empty text.
        if (null != cData && null != cData.getItemAt(0)) {
            if (!TextUtils.isEmpty(cData.getItemAt(0).getText())) {
                //检测协议头
                String uri = cData.getItemAt(0).getText().toString();
                if (uri.startsWith("HB://")) {
                    String text = uri.substring(5);
                    //检测是否重复
                    String oldUri = GlobalApp.getApp().getsF().getString("SF_APP_CLIPBOARD", "");
                    // Rejects text equal to the last URI stored under SF_APP_CLIPBOARD, an empty
                    // remainder, or a remainder without a pipe.
                    if (!StringUtils.isEqual((Object) uri, (Object) oldUri) && !TextUtils.isEmpty(text) && text.contains("|")) {
                        String[] s1 = text.split("\\|");
                        if (s1.length != 2) {
                            return null;
                        }
                        arr = new String[2];
                        arr[0] = uri;
                        arr[1] = s1[0];
                    }
                }
            }
        }
        return arr;
    }

    /**
     * 读取剪切板协议，执行经由切面转发
     */
    public String [] judgetClipperValidate(){
        try {
            // Builds the runtime join point with this helper as both this and target.
            JoinPoint joinPoint = Factory.makeJP(clipperJoinPoint, this, this);
            MethodAspect aspect = MethodAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // The closure state carries the helper and the join point, in the order
            // ClipperValidateClosure.run reads them. The result is whatever
            // MethodAspect.aroundMethod returns, cast to String[].
            return (String[]) aspect.aroundMethod(new ClipperValidateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice or body, checked or not, leaves this method unchanged.
            // rethrow never returns, and the outer throw only means no return statement is needed
            // after it.
            throw rethrow(throwable);
        }
    }

    @Deprecated
    private void saveClipboardAndShow(String tag)
    {
        // Builds an AdvertInfo from fixed literal text and links, records tag under
        // SF_APP_CLIPBOARD like the live path, then posts it on the clipper bus.
        AdvertInfo advertInfo = new AdvertInfo();
        advertInfo.title = "工工工工";
        advertInfo.title1 = "子子b";
        advertInfo.title2 = "又ccc";
        advertInfo.urlLink = "https://www.fundsite.example";
        advertInfo.picUrl = "http://static.fundsite.example/upload/cmsupload/12501219508b44a7114aa2b649166443.png";

        //缓存弹窗
        GlobalApp.getApp().getsF().edit().
                putString("SF_APP_CLIPBOARD", tag)
                .apply();
        EventBus.getInstance().with("BUS_KEY_CLIPPER", AdvertInfo.class).postValue(advertInfo);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is unchecked, so the
        // original object is thrown as is with no wrapping.
        throw (T) thrown;
    }
}

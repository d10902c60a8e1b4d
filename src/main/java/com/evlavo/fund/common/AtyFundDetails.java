/*
 * Routes an incoming fund entry to the right detail page. handleIntent reads a NetWorthBean from
 * the intent's fragment-argument bundle: with no fund code the activity finishes, with a non-empty
 * getJjfl value it opens the page at once through openDetail, and otherwise loadBeanAndOpen
 * fetches the bean on an I/O thread while a centred progress bar covers the container. When the
 * load ends, with or without a bean, onBeanLoaded runs openDetail and showFragment and removes the
 * bar. fundCode is set before either path and is the fallback argument when no bean is available;
 * onDestroy disposes a pending load.
 */
package com.evlavo.fund.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.router.FragmentRouter;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.common.service.FundNetWorthService;
import com.evlavo.lib.exception.RequestException;
import com.evlavo.lib.utils.StringUtils;

import java.util.concurrent.Callable;

public class AtyFundDetails extends AtyEmpty {
   
   /**
    * Handle to the in-flight net worth load, captured in onSubscribe so onDestroy can dispose it
    * and the result callback does not run after the activity is gone.
    */
   private Disposable loadSubscription;
   
   @Override
   public boolean isFeatureEnabled() {
       return false;
   }
   
   @Override
   protected void onPostCreate(Bundle savedInstanceState) {
       super.onPostCreate(savedInstanceState);
   }
   
   public FrameLayout containerView;
   public ProgressBar progressBar;
   
   @Override
   protected void handleIntent(Intent it) {
       // The bean is parcelled under IT_ENTITY inside the KEY_FRAG_ARG bundle; openDetail later
       // updates the same bundle in place.
       Bundle bundle = it.getBundleExtra("KEY_FRAG_ARG");
       NetWorthBean bean = bundle.getParcelable("IT_ENTITY") == null ? null : (NetWorthBean) bundle.getParcelable
               ("IT_ENTITY");
       
       fundCode = bean != null ? bean.getJjdm() : null;
       // Three outcomes: no fund code closes the activity; a code with an empty getJjfl triggers a
       // background load; a code with that value set opens the detail page directly.
       if (!StringUtils.isEmpty(fundCode)) {
           if (StringUtils.isEmpty(bean.getJjfl())) {
               loadBeanAndOpen(it, fundCode);
           } else {
               openDetail(it, bean);
           }
       } else {
           finish();
       }
   }
   
   /**
    * Fills the fragment argument bundle and the title before handing the intent to the base class.
    * A bean with getJjfl set is stored back under IT_ENTITY and its type info picks the page; with
    * no bean or no getJjfl value only the fund code is passed as IT_ID.
    */
   private void openDetail(Intent intent, NetWorthBean bean) {
       if (bean != null && bean.getJjfl() != null) {
           Bundle bundle = intent.getBundleExtra("KEY_FRAG_ARG");
           bundle.putParcelable("IT_ENTITY", bean);
           FundClassTypes mFundTypeManager = FundClassTypes.getInstance();
           if (mFundTypeManager != null) {
               FundClassTypes.FundTypeInfo mFundType = mFundTypeManager.getTypeInfo(bean.getJjfl());
               if (mFundType != null) {
                   // Private-fund types swap the target fragment for FragSimuDetails and get their
                   // own title; every other type keeps the fragment the intent already names. If
                   // no manager or no type info is found, the title is left unchanged.
                   if (mFundType.isSimu()) {
                       setTitle("私募详情");
                       intent.putExtra("KEY_FRAG_NAME", FragmentRouter.getFragmentClassName("FragSimuDetails"));
                   } else {
                       setTitle("基金详情");
                   }
               }
           }
           super.handleIntent(intent);
       } else {
           // Reached after a failed load, when onBeanLoaded passes a null bean; fundCode was set
           // by handleIntent before the load began.
           intent.getBundleExtra("KEY_FRAG_ARG").putString("IT_ID", fundCode);
           setTitle("基金详情");
           super.handleIntent(intent);
       }
   }
   
   // 后台加载基金净值,加载期间在页面中央显示进度条,完成后打开详情
   private void loadBeanAndOpen(
           final Intent intent, final String fundCode) {
       
       // A RequestException or a null bean makes call return null, which RxJava 2 delivers as an
       // error, so every failure ends in onError and opens the page with the fund code only.
       Single.fromCallable(new Callable() {
           
           @Override
           public Object call() throws Exception {
               
               NetWorthBean beanT = null;
               try {
                   beanT = FundNetWorthService.getInstance().loadNetWorth(fundCode);
                   if (beanT != null) {
                       return beanT;
                   }
               } catch (RequestException e) {
                   e.printStackTrace();
               }
               return null;
           }
       }).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
           
           @Override
           public void accept(Disposable disposable) throws Exception {
               // This runs on the main thread because the subscribeOn(mainThread) placed after
               // doOnSubscribe decides where it executes, while the earlier subscribeOn(io) keeps
               // the callable on the I/O scheduler. The container and the bar are looked up or
               // created once and then reused.
               if (containerView == null) {
                   containerView = (FrameLayout) findViewById(R.id.container);
               }
               if (progressBar == null) {
                   progressBar = new ProgressBar(AtyFundDetails.this);
               }
               FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                       FrameLayout.LayoutParams.WRAP_CONTENT);
               params.gravity = Gravity.CENTER;
               containerView.addView(progressBar, params);
           }
       }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
           
           @Override
           public void onSubscribe(@NonNull Disposable disposable) {
               loadSubscription = disposable;
           }
           
           @Override
           public void onSuccess(@NonNull Object beanT) {
               onBeanResult((NetWorthBean) beanT);
           }
           
           @Override
           public void onError(@NonNull Throwable error) {
               // Errors are not shown to the user; they take the same path as a missing bean.
               onBeanResult(null);
           }
           
           public void onBeanResult(@NonNull NetWorthBean bean) {
               onBeanLoaded(intent, bean);
           }
       });
   }
   
   private void onBeanLoaded(Intent intent, NetWorthBean bean) {
       openDetail(intent, bean);
       // The shell showed the page the intent named when it was created; the loaded fund's page
       // (with its bean, title and type) replaces it.
       showFragment(intent);
       if (containerView != null && progressBar != null) {
           containerView.removeView(progressBar);
       }
   }
   
   
   @Override
   protected void onDestroy() {
       super.onDestroy();
       // Disposing an unfinished load keeps onBeanLoaded from touching the views of a destroyed
       // activity.
       if (loadSubscription != null && !loadSubscription.isDisposed()) {
           loadSubscription.dispose();
       }
   }
   
   
   /**
    * Fund code from the incoming bean; null when the intent carried no bean.
    */
   String fundCode;
}

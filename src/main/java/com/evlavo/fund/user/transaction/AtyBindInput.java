/*
 * Hosts a card-binding flow chosen from a BindInfo, which is read from the launch extras or, after
 * recreation, from saved state. onCreate builds the flow handler for the function type. It then
 * either shows an add-card fragment when a page is needed, or hides the title, shows a loading
 * view and starts the handler's request at once. onSaveInstanceState stores the BindInfo in a
 * nested bundle that getBindInfo reads back. New intents, activity results and resume are
 * forwarded to the handler, and any message or error on the callback bus finishes the activity.
 */
package com.evlavo.fund.user.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModelObserver;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsFragMger;
import com.evlavo.fund.base.widget.DraweeImageLoader;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.bind.BankCardBind;
import com.evlavo.fund.user.bind.BindAuthPresenter;
import com.evlavo.fund.user.bind.BindFlowBase;
import com.evlavo.fund.user.bind.CardBindPresenter;
import com.evlavo.fund.user.bind.PaySignBind;
import com.evlavo.fund.user.bind.cmb.CmbCallbackBus;
import com.evlavo.fund.user.entity.BindInfo;
import com.evlavo.fund.user.transaction.bankbind.FragBindBank;
import com.evlavo.fund.user.transaction.carddetail.FragCardUpgrade;
import com.evlavo.lib.utils.AppLog;

public class AtyBindInput extends AtyEmpty{

    /**
     * Read in onCreate and saved on every state save; when it is null, no flow is started.
     */
    BindInfo bindInfo;
    private BindFlowBase bindHandler;

    SimpleDraweeView loadingImage;

    FrameLayout container;

    @Override
    protected void parseIntent(Intent it) {}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reuses the nested argument bundle if super already stored one, so the other entries in
        // it survive.
        Bundle args = outState.getBundle("KEY_FRAG_ARG");
        if (args == null) {
            args = new Bundle();
            outState.putBundle("KEY_FRAG_ARG", args);
        }
        args.putParcelable("IT_ENTITY", bindInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both sources are read through the nested "KEY_FRAG_ARG" bundle, so the launch intent
        // must carry BindInfo inside that bundle as well.
        bindInfo = getBindInfo(savedInstanceState==null?getIntent().getExtras():savedInstanceState);
        if (bindInfo != null) {
            initBinder(bindInfo);
            if(isBindPageRequired(bindInfo)) {
                // After recreation the fragment is not added again, because the restored one is
                // kept.
                if (savedInstanceState == null) {
                    showAddFragment();
                }
            } else {
                getTitleBar().setVisibility(View.GONE);
                container = (FrameLayout) findViewById(R.id.container);
                showLoadingView(container);
                // The request starts directly and the loading view stays in place until
                // clearLoadingView is called.
                bindHandler.startRequest();
            }
        } else {
            AppLog.logPop("mBindInfo为空");
        }

	    // The subscription is made even when bindInfo is null; a result message and an error on
	    // the bus both close the activity.
	    ClearViewModel clearViewModel = ViewModels.get(this, ClearViewModel.class);
	    CmbCallbackBus.getResultSubject().subscribe(new ViewModelObserver<String>(clearViewModel) {
		    @Override
		    public void onNext(String message) {
			    finish();
		    }

		    @Override
		    public void onError( Throwable ignore) {
			    finish();
		    }
	    });
    }

    public BindInfo getBindInfo(Bundle savedInstanceState) {
        // A value already held takes priority over the bundle.
        if (bindInfo != null) {
            return bindInfo;
        }
        // A null bundle or a missing nested bundle gives null, which onCreate logs and then skips
        // the flow.
        if (savedInstanceState == null) {
            return null;
        }

        Bundle args = savedInstanceState.getBundle("KEY_FRAG_ARG");
        if (args != null) {
            return  args.getParcelable("IT_ENTITY");
        }
        return null;
    }

    private void showAddFragment() {
        String fragClass = null;
        Bundle bundle = null;
        // Type 4 opens the upgrade fragment; type 1 and every other type open the bank fragment
        // with the same add-bank-card title.
        if (bindInfo.getFuncType() == 1) {
            fragClass = FragBindBank.class.getName();
            bundle  = BundleBuilder.buildArgs("添加银行卡", new Object[0]);
        }else if(bindInfo.getFuncType() == 4) {
            fragClass = FragCardUpgrade.class.getName();
            bundle = BundleBuilder.buildArgs("支付额度升级", new Object[0]);
        } else {
            fragClass = FragBindBank.class.getName();
            bundle  = BundleBuilder.buildArgs("添加银行卡", new Object[0]);
        }

        // All launch extras are copied over the built arguments, so an intent key with the same
        // name replaces the built one.
        bundle.putAll(getIntent().getExtras());


        AbsFragMger.TransactionParams arg  = new AbsFragMger.TransactionParams(fragClass, bundle, 4);
        showFragment(arg);
    }

    private void initBinder(BindInfo bindInfo) {
        // Types 1 to 4 each map to a handler; any other value leaves bindHandler null, which the
        // forwarding hooks below check for.
        switch (bindInfo.getFuncType()) {
            case 4:
                bindHandler = new CardBindPresenter(bindInfo, this);
                break;
            case 1:
                bindHandler = new BankCardBind(bindInfo, this);
                break;
            case 2:
                bindHandler = new BindAuthPresenter(bindInfo, this);
                break;
            case 3:
                bindHandler = new PaySignBind(bindInfo, this);
                break;
            default:break;
        }
    }

    public BindFlowBase getBinder() {
        return bindHandler;
    }

    /**
     * 是否需要页面
     */
    private boolean isBindPageRequired(BindInfo bindInfo){
        // A page is needed only for types 1 and 4 without the ismExtParmsFucBind flag. For
        // example, type 1 with the flag set skips the page and starts the request. A null BindInfo
        // counts as needing a page.
        if(bindInfo != null){
            boolean isAddBankCardFlow = bindInfo.getFuncType() == 1 ||
                    bindInfo.getFuncType() == 4;
            return isAddBankCardFlow && !bindInfo.ismExtParmsFucBind();
        }
        return true;
    }

	@Override
	protected void onNewIntent( Intent intent ) {
		super.onNewIntent( intent );
		// Like the other lifecycle hooks, this call is skipped when there is no handler.
		if( bindHandler != null ) {
			bindHandler.handleIntent( intent );
		}
	}

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
		super.onActivityResult( requestCode, resultCode, data );
		if( bindHandler != null ) {
            bindHandler.onActivityResult( requestCode, resultCode, data );
        }
	}

	@Override
	protected void onResume() {
		super.onResume();
		if( bindHandler != null ) {
            bindHandler.onHostResume();
        }
	}

    private void showLoadingView(FrameLayout container) {
        // Inflated without a parent and then added to the container, which clearLoadingView
        // empties later.
        View loadingView =  LayoutInflater.from(this).inflate(R.layout.com_bank_h5_direct_loading_view,null);
        loadingImage = (SimpleDraweeView) loadingView.findViewById(R.id.surfaceView);
        DraweeImageLoader.setLocalImage(loadingImage, R.drawable.tips_bank_contract_loading);
        container.addView(loadingView);
    }

    public void clearLoadingView(){
        // Both views stay null when the page flow was taken, so each one is checked.
        if(loadingImage != null) {
            loadingImage.setVisibility(View.GONE);
        }
        if(container != null) {
            container.removeAllViews();
        }
    }
}

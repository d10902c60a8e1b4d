/*
 * Declares the typed view handles and the one SimuDetailsVM variable for frag_simu_details_layout,
 * and leaves the binding logic to a subclass that implements setSimuDetailsVm. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same
 * layout id, using DataBindingUtil's default component when none is given. The result is cast to
 * this type, so it is whichever concrete binding data binding maps to the layout. Several fields
 * are bindings of included layouts rather than views, and each gives access to its own child
 * views.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.component.widgets.VerticalNestScrollView;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.vm.SimuDetailsVM;
import com.evlavo.fund.simu.widget.SmDisclaimerFooterView;

public abstract class FragSimuDetailsLayoutBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setSimuDetailsVm stores a value. getSimuDetailsVm returns this field
     * directly, so it reflects the last value set.
     */
    @Bindable
    protected SimuDetailsVM mSimuDetailsVm;

    @NonNull
    public final View viewA;

    @NonNull
    public final IncludeYgsmDetailsPageHeaderBinding ygsmPageHeader;

    @NonNull
    public final IncludeYgsmDetailsPageHeaderForScreenBinding ygsmPageHeaderForScreen;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout llContainerE;

    @NonNull
    public final SmDetailsBottomAlertBinding smPageBottomAlert;

    @NonNull
    public final FrameLayout flContainerG;

    @NonNull
    public final LinearLayout llContainerH;

    @NonNull
    public final LaySmYgsmDetailsPageFooterBinding ygsmPageFooter;

    @NonNull
    public final IncludeSmDetailsBaseInfoBinding smDetailsBaseInfo;

    @NonNull
    public final LinearLayout llContainerK;

    @NonNull
    public final IncludeSmDetailsHmdpBinding hmdp;

    @NonNull
    public final FrameLayout flContainerM;

    @NonNull
    public final FrameLayout flContainerN;

    @NonNull
    public final FrameLayout flContainerO;

    @NonNull
    public final FrameLayout flContainerP;

    @NonNull
    public final FrameLayout flContainerQ;

    @NonNull
    public final FrameLayout flContainerR;

    @NonNull
    public final FrameLayout flContainerS;

    @NonNull
    public final FrameLayout flContainerT;

    @NonNull
    public final FrameLayout flContainerU;

    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final SmDisclaimerFooterView disclaimer;

    @NonNull
    public final Toolbar topActionBar;

    @NonNull
    public final Toolbar bottomActionBar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewA2;

    @NonNull
    public final VerticalNestScrollView srollHeader;

    @NonNull
    public final ImageView ivBack;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding as the number of observable slots the
     * subclass tracks. Every handle is final and assigned only here, so each keeps pointing at the
     * same view or included binding for the binding's whole life. Callers must pass the arguments
     * in exactly this order.
     */
    protected FragSimuDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View viewA, IncludeYgsmDetailsPageHeaderBinding ygsmPageHeader,
            IncludeYgsmDetailsPageHeaderForScreenBinding ygsmPageHeaderForScreen, ImageView ivImage,
            LinearLayout llContainerE, SmDetailsBottomAlertBinding smPageBottomAlert, FrameLayout flContainerG,
            LinearLayout llContainerH, LaySmYgsmDetailsPageFooterBinding ygsmPageFooter,
            IncludeSmDetailsBaseInfoBinding smDetailsBaseInfo, LinearLayout llContainerK,
            IncludeSmDetailsHmdpBinding hmdp, FrameLayout flContainerM, FrameLayout flContainerN,
            FrameLayout flContainerO, FrameLayout flContainerP, FrameLayout flContainerQ, FrameLayout flContainerR,
            FrameLayout flContainerS, FrameLayout flContainerT, FrameLayout flContainerU,
            CoordinatorLayout mainContent, SmDisclaimerFooterView disclaimer, Toolbar topActionBar,
            Toolbar bottomActionBar, TextView tvTitle, View viewA2, VerticalNestScrollView srollHeader,
            ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewA = viewA;
        this.ygsmPageHeader = ygsmPageHeader;
        this.ygsmPageHeaderForScreen = ygsmPageHeaderForScreen;
        this.ivImage = ivImage;
        this.llContainerE = llContainerE;
        this.smPageBottomAlert = smPageBottomAlert;
        this.flContainerG = flContainerG;
        this.llContainerH = llContainerH;
        this.ygsmPageFooter = ygsmPageFooter;
        this.smDetailsBaseInfo = smDetailsBaseInfo;
        this.llContainerK = llContainerK;
        this.hmdp = hmdp;
        this.flContainerM = flContainerM;
        this.flContainerN = flContainerN;
        this.flContainerO = flContainerO;
        this.flContainerP = flContainerP;
        this.flContainerQ = flContainerQ;
        this.flContainerR = flContainerR;
        this.flContainerS = flContainerS;
        this.flContainerT = flContainerT;
        this.flContainerU = flContainerU;
        this.mainContent = mainContent;
        this.disclaimer = disclaimer;
        this.topActionBar = topActionBar;
        this.bottomActionBar = bottomActionBar;
        this.tvTitle = tvTitle;
        this.viewA2 = viewA2;
        this.srollHeader = srollHeader;
        this.ivBack = ivBack;
    }

    /**
     * The implementation is expected to store the value in mSimuDetailsVm, which the getter below
     * reads.
     */
    public abstract void setSimuDetailsVm(@Nullable SimuDetailsVM simuDetailsVm);

    @Nullable
    public SimuDetailsVM getSimuDetailsVm() {
        return mSimuDetailsVm;
    }

    /**
     * Delegates with the default component and no parent, the same as the four-argument form with
     * root null and attachToRoot false.
     */
    @NonNull
    public static FragSimuDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSimuDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take the DataBindingComponent as a plain Object and pass it through
     * unchanged. The non-deprecated ones supply DataBindingUtil.getDefaultComponent() in its
     * place.
     */
    @NonNull
    @Deprecated
    public static FragSimuDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (FragSimuDetailsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_simu_details_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragSimuDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attach false, the inflated tree has no parent. The caller must add
        // it to a container itself.
        return (FragSimuDetailsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_simu_details_layout, null, false, component);
    }

    public static FragSimuDetailsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragSimuDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that has already been inflated. The cast assumes that view was built
        // from frag_simu_details_layout.
        return (FragSimuDetailsLayoutBinding) ViewDataBinding.bind(component, view, R.layout.frag_simu_details_layout);
    }
}

/*
 * Abstract binding for a footer that exposes seven views as public final fields and one
 * action-helper view model as a bindable field. The constructor passes the binding component, root
 * and observer count to the base class, then stores the views its subclass hands in. setVm is left
 * to the subclass. The static inflate and bindView factories all resolve to the footer layout
 * resource, and the shorter forms supply the default binding component.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.manager.detail.SmDetailActionHelper;

public abstract class IncludeSmMgrAndCompanyPageFooterBinding extends ViewDataBinding {

  /**
   * The view fields are final and set once in the constructor, so callers can hold them for the
   * binding's lifetime.
   */
  @NonNull
  public final android.widget.LinearLayout leftLayout;
  @NonNull
  public final android.widget.LinearLayout rightLayout;

  @NonNull
  public final android.widget.TextView commentCountView;

  @NonNull
  public final com.evlavo.component.widgets.BubbleTextView bubbleCommentView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView textView;

  // value: com.evlavo.fund.simu.archive.manager.detail.SmDetailActionHelper
  @Bindable
  protected SmDetailActionHelper vm;

  /**
   * _localFieldCount tells the base class how many observable members the subclass registers; the
   * view arguments arrive already cast from the mapped bindings array.
   */
  protected IncludeSmMgrAndCompanyPageFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout leftLayout,
      android.widget.LinearLayout rightLayout, android.widget.TextView commentCountView,
      com.evlavo.component.widgets.BubbleTextView bubbleCommentView, android.widget.TextView titleView,
      android.widget.ImageView iconView, android.widget.TextView textView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.commentCountView = commentCountView;
    this.bubbleCommentView = bubbleCommentView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.textView = textView;
  }

  public abstract void setVm(@Nullable SmDetailActionHelper vm);

  @Nullable
  public SmDetailActionHelper getVm() {
    return vm;
  }

  @NonNull
  public static IncludeSmMgrAndCompanyPageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSmMgrAndCompanyPageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeSmMgrAndCompanyPageFooterBinding>inflateInternal(inflater, R.layout.include_sm_mgr_and_company_page_footer, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSmMgrAndCompanyPageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSmMgrAndCompanyPageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<IncludeSmMgrAndCompanyPageFooterBinding>inflateInternal(inflater, R.layout.include_sm_mgr_and_company_page_footer, null, false, component);
  }

  public static IncludeSmMgrAndCompanyPageFooterBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSmMgrAndCompanyPageFooterBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from the footer layout; the cast assumes
    // that layout.
    return (IncludeSmMgrAndCompanyPageFooterBinding)bind(component, view, R.layout.include_sm_mgr_and_company_page_footer);
  }
}

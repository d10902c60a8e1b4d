/*
 * Abstract binding for the item_company_desc layout. It exposes six views (a card container, an
 * expand layout, fold and expand texts, and title and content texts) and a CompanyDescVM view
 * model. Subclasses implement setViewModel; getViewModel returns the last stored model, or null
 * before any set. The static inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and delegate to inflateInternal or bind with the
 * item_company_desc layout id.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.CompanyDescVM;

public abstract class ItemCompanyDescBinding extends ViewDataBinding {
  @Bindable
  protected CompanyDescVM mViewModel;

  @NonNull
  public final CardView cvContainer;

  /**
   * In the subclass, this view and tvExpand are found only by id and are not bound; the expand
   * layout's resource id is handed to bindLimitArrowText instead.
   */
  @NonNull
  public final LinearLayout laySmCompExpand;

  /**
   * tvFold receives both the desc text and the summary click listener in the subclass.
   */
  @NonNull
  public final TextView tvFold;

  @NonNull
  public final TextView tvExpand;

  /**
   * In the subclass, tvTitle receives the model's questionHint, while tvContent receives the
   * model's title.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * The subclass passes 3 as _localFieldCount for the observed questionHint, title and desc
   * fields.
   */
  protected ItemCompanyDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvContainer, LinearLayout laySmCompExpand, TextView tvFold, TextView tvExpand,
      TextView tvTitle, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvContainer = cvContainer;
    this.laySmCompExpand = laySmCompExpand;
    this.tvFold = tvFold;
    this.tvExpand = tvExpand;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  public abstract void setViewModel(@Nullable CompanyDescVM viewModel);

  @Nullable
  public CompanyDescVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCompanyDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view joins root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemCompanyDescBinding>inflateInternal(inflater, R.layout.item_company_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompanyDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is created detached.
    return ViewDataBinding.<ItemCompanyDescBinding>inflateInternal(inflater, R.layout.item_company_desc, null, false, component);
  }

  public static ItemCompanyDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_company_desc, so that the binding found for
    // it is of this type.
    return (ItemCompanyDescBinding)bind(component, view, R.layout.item_company_desc);
  }
}

/*
 * Binds the manager detail header layout to a ManagerDetailBinding model: an avatar image, the
 * text from getManagerName and its size, a summary kept to two lines, a subtitle, shared click
 * handlers, and a ViewPager linked to an HbTabLayout. Six observable fields take slots 0 to 5 and
 * bits 0x1 to 0x20; a new model sets 0x40 and the first pass 0x80. Setters and field changes set
 * bits and request a rebind. executeBindings then reads and clears the bits, re-registers only the
 * affected fields and updates only the views whose masks meet the snapshot.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.fund.simu.BR;

public class ItemSmMgrDetailBasicLayoutBindingImpl extends ItemSmMgrDetailBasicLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are found by id at indices 8 and 9 and become layoutName and tvExpand.
        // Unlike the other views they get no setTag(null), and executeBindings writes to neither.
        sViewsWithIds.put(com.evlavo.fund.simu.R.id.lay_sm_mgr_name, 8);
        sViewsWithIds.put(com.evlavo.fund.simu.R.id.tv_expand, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSmMgrDetailBasicLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 views are mapped here, while the superclass gets 6, the number of observable slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSmMgrDetailBasicLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.evlavo.component.widgets.tablayout.HbTabLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.ivAvatar.setTag(null);
        this.layoutItems.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        this.tvMore.setTag(null);
        this.tvValue.setTag(null);
        this.tvSubtitle.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Starts the first pass with only the initial-binding bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask executeBindings tests (0xc1, 0xc2, 0xc0, 0xc4, 0xc8, 0xd0,
                // 0xe0 and 0x80 itself), so this single bit writes every view, including the
                // one-time tab link.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.basicViewModel is accepted. Other ids return false, and a wrongly typed value
        // fails the cast.
        if (BR.basicViewModel == variableId) {
            setViewModel((com.evlavo.fund.simu.archive.manager.detail.ManagerDetailBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evlavo.fund.simu.archive.manager.detail.ManagerDetailBinding ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask except the initial-only 0x80 check, so a new model re-reads
            // all fields and listeners but does not relink the tab layout.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.basicViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings; each cast assumes that
        // slot's registered type, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMoreText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeValueSize((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeValueText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePager((androidx.databinding.ObservableField<com.evlavo.fund.simu.archive.manager.AdpSmMgrBasicInfoPager>) object, fieldId);
            case 5 :
                return onChangeSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the field from getSummary and feeds tvMore; only a BR._all change sets its bit,
     * as in every handler here.
     */
    private boolean onChangeMoreText(androidx.databinding.ObservableField<java.lang.String> MoreText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the field from getJltx, the avatar URL.
     */
    private boolean onChangeImageUrl(androidx.databinding.ObservableField<java.lang.String> ImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the field from getFontSize, tvValue's text size.
     */
    private boolean onChangeValueSize(androidx.databinding.ObservableField<java.lang.Float> ValueSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the field from getManagerName, tvValue's text.
     */
    private boolean onChangeValueText(androidx.databinding.ObservableField<java.lang.String> ValueText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the field from getPagerAdapter, the ViewPager's adapter.
     */
    private boolean onChangePager(androidx.databinding.ObservableField<com.evlavo.fund.simu.archive.manager.AdpSmMgrBasicInfoPager> Pager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the field from getQuestionHint, tvSubtitle's text.
     */
    private boolean onChangeSubtitleText(androidx.databinding.ObservableField<java.lang.String> SubtitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.fund.simu.archive.manager.detail.ManagerDetailBinding viewModel = mViewModel;
        // 0xc1 means the first pass, a new model or a slot 0 change. It is computed once because
        // it gates both reading the summary and writing tvMore.
        long moreTextDirtyFlags = dirtyFlags & 0xc1L;
        int expandLayoutId = 0;
        if (moreTextDirtyFlags != 0) {
            // expandLayoutId is nonzero only on passes that call bindLimitArrowText, its only
            // user.
            expandLayoutId = com.evlavo.fund.simu.R.id.lay_sm_mgr_expand;
        }
        long initialDirtyFlags = dirtyFlags & 0x80L;
        // basicPagerId is the vp_sm_mgr_basic id, nonzero only on the first pass, which is the
        // only pass that uses it.
        int basicPagerId = initialDirtyFlags != 0 ? com.evlavo.fund.simu.R.id.vp_sm_mgr_basic : 0;
        java.lang.String moreTextjavalangString = null;
        java.lang.String imageUrlGetValue = null;
        java.lang.String valueTextGetValue = null;
        java.lang.String subtitleTextGetValue = null;
        com.evlavo.fund.simu.archive.manager.AdpSmMgrBasicInfoPager pagerGetValue = null;
        com.evlavo.imageloader.DisplayOptions imageOptionsviewModelNull = null;
        com.evlavo.fund.base.vm.callback.ConditionalCallback<java.lang.Object> clickEventviewModelNull = null;
        com.evlavo.fund.base.vm.callback.ConditionalCallback<java.lang.Integer> pageSelectEventviewModelNull = null;
        float valueSizeGetValue = 0;
        android.view.View.OnClickListener clickListenerviewModelNull = null;

        if ((dirtyFlags & 0xffL) != 0) {

            // The image options are read with the URL under 0xc2. Options are not observable, so a
            // slot 1 change reloads using whatever getImageOptions returns at that moment.
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> imageUrl = null;
                if (viewModel != null) {
                    // read viewModel.imageOptions
                    imageOptionsviewModelNull = viewModel.getImageOptions();
                    // read viewModel.imageUrl
                    imageUrl = viewModel.getJltx();
                }
                // Moves slot 1's listener to the current URL field, or drops it when that field is
                // null.
                updateRegistration(1, imageUrl);
                if (imageUrl != null) {
                    imageUrlGetValue = imageUrl.get();
                }
            }

            if (moreTextDirtyFlags != 0) {
                androidx.databinding.ObservableField<java.lang.String> moreText = null;
                if (viewModel != null) {
                    // read viewModel.moreText
                    moreText = viewModel.getSummary();
                }
                updateRegistration(0, moreText);
                if (moreText != null) {
                    moreTextjavalangString = moreText.get();
                }
            }

            // These three listeners are plain values, re-read only on the first pass or a new
            // model; with a null model all three stay null.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel.pageSelectEvent
                pageSelectEventviewModelNull = viewModel.getPageSelectEvent();
                // read viewModel.clickEvent
                clickEventviewModelNull = viewModel.getClickEvent();
                // read viewModel.clickListener
                clickListenerviewModelNull = viewModel.getClickListener();
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.databinding.ObservableField<java.lang.Float> valueSize = null;
                if (viewModel != null) {
                    // read viewModel.valueSize
                    valueSize = viewModel.getFontSize();
                }
                updateRegistration(2, valueSize);
                // safeUnbox turns a null field or value into 0f, so that is the size passed to
                // setTextSize.
                valueSizeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(valueSize != null ? valueSize.get() : null);
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> valueText = null;
                if (viewModel != null) {
                    // read viewModel.valueText
                    valueText = viewModel.getManagerName();
                }
                updateRegistration(3, valueText);
                if (valueText != null) {
                    valueTextGetValue = valueText.get();
                }
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.databinding.ObservableField<com.evlavo.fund.simu.archive.manager.AdpSmMgrBasicInfoPager> pager = null;
                if (viewModel != null) {
                    // read viewModel.pager
                    pager = viewModel.getPagerAdapter();
                }
                updateRegistration(4, pager);
                if (pager != null) {
                    pagerGetValue = pager.get();
                }
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> subtitleText = null;
                if (viewModel != null) {
                    // read viewModel.subtitleText
                    subtitleText = viewModel.getQuestionHint();
                }
                updateRegistration(5, subtitleText);
                if (subtitleText != null) {
                    subtitleTextGetValue = subtitleText.get();
                }
            }
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            // A null URL field gives loadImage a null URL; no load callback is passed.
            com.evlavo.fund.base.vm.viewadapter.image.FrescoBindingAdapter.loadImage(this.ivAvatar, imageUrlGetValue, imageOptionsviewModelNull, (com.evlavo.fund.base.vm.viewadapter.image.FrescoBindingAdapter.ImageLoadCallback)null, false);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // One click listener serves both tvMore and tvSubtitle. The page-change commands carry
            // only the page-select callback, with the other two null.
            com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.setCurrentView(this.layoutItems, clickEventviewModelNull);
            com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.bindOnClick(this.tvMore, clickListenerviewModelNull, false, 0);
            com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.bindOnClick(this.tvSubtitle, clickListenerviewModelNull, false, 0);
            com.evlavo.fund.base.vm.viewadapter.viewpager.ViewPagerBindingAdapter.setPageChangeCommands(this.viewPager, (com.evlavo.fund.base.vm.callback.ConditionalCallback)null, pageSelectEventviewModelNull, (com.evlavo.fund.base.vm.callback.ConditionalCallback)null);
        }
        if (initialDirtyFlags != 0) {
            // The tab layout is tied to the pager by its id on the first pass, before setAdapter
            // below gives the pager its adapter in the same pass.
            com.evlavo.fund.base.vm.viewadapter.tablayout.TabLayoutBindings.bindHbTabLayoutViewPager(this.tabLayout, basicPagerId);
        }
        if (moreTextDirtyFlags != 0) {
            // at most two lines, expanded through the expand layout
            com.evlavo.fund.simu.binding.TextBindingHelpersKt.bindLimitArrowText(this.tvMore, moreTextjavalangString, 2, expandLayoutId);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Example: a slot 3 change sets 0x08. 0x08 & 0xc8 is nonzero, so the text is
            // rewritten; 0x08 & 0xc4 is zero, so the size is left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, valueTextGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvValue, valueSizeGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, subtitleTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // A null adapter value is passed through as is; the second argument is a null Integer.
            com.evlavo.fund.base.vm.viewadapter.viewpager.ViewPagerBindingAdapter.setAdapter(this.viewPager, pagerGetValue, (java.lang.Integer)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.moreText
        flag 1 (0x2L): viewModel.imageUrl
        flag 2 (0x4L): viewModel.valueSize
        flag 3 (0x8L): viewModel.valueText
        flag 4 (0x10L): viewModel.pager
        flag 5 (0x20L): viewModel.subtitleText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): initial binding
    flag mapping end*/
}

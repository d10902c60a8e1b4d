/*
 * Binds a PkManagerResultPanel view model to a header layout that compares up to three managers,
 * each with a portrait, a name and an expandable summary, plus two margin-driven markers, a
 * background and a tag label. Each of eleven ObservableField reads gets its own local field id and
 * dirty bit (0x1 through 0x400); a new view model has bit 0x800 and a full invalidation has bit
 * 0x1000. Observable changes arrive through onFieldChange, which sets the matching bit and lets
 * the runtime schedule a rebind. executeBindings then takes and clears the bits, recomputes only
 * the values whose masks hit, and pushes them to the views. The same manager field is registered
 * under two ids (second manager under 0 and 6, third under 2 and 4, first under 9 and 10), so one
 * change refreshes both that manager's text part and its portrait.
 */
package com.evlavo.fund.simu.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evlavo.fund.base.image.ImageBindings;
import com.evlavo.fund.base.utils.TextDisplayUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.archive.manager.pk.PkManagerResultPanel;
import com.evlavo.fund.simu.entity.SmPkManagerBasicInfoBody;
import com.evlavo.fund.simu.viewadapter.ViewBindingAdapters;
import com.evlavo.imageloader.ImageOptions;

import app.command.RelayCommand;

import binding.ViewAdapter;

/**
 * Concrete binding for the ItemSmPkManagerResultHeadLayoutBinding base. All pending-work state
 * lives in mDirtyFlags and is only read or written under the instance lock, so flags set by
 * observable callbacks or setViewModel are not lost while executeBindings takes them.
 */
public class ItemSmPkManagerResultHeadLayoutBindingImpl extends ItemSmPkManagerResultHeadLayoutBinding  {

    /**
     * Both stay null because the layout has no include tags and no views looked up by id alone, so
     * mapBindings finds every view by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Views that carry bindings but are not exposed on the base class; each name gives its slot in
     * the array from mapBindings, so mboundView10 is bindings[10].
     */
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final FrameLayout mboundView14;
    @NonNull
    private final LinearLayout mboundView19;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final FrameLayout mboundView23;
    @NonNull
    private final ImageView mboundView26;
    @NonNull
    private final ImageView mboundView27;
    @NonNull
    private final ImageView mboundView29;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView30;
    @NonNull
    private final FrameLayout mboundView6;

    /**
     * Bit set of pending work: bits 0x1 to 0x400 follow local field ids 0 to 10, 0x800 marks a new
     * view model and 0x1000 a full refresh. It starts at -1 (every bit) until the constructor's
     * invalidateAll replaces it with 0x1000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point used by the data binding runtime: mapBindings walks root and collects its 31
     * tagged views into one array, which the private constructor then hands out.
     */
    public ItemSmPkManagerResultHeadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ItemSmPkManagerResultHeadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local fields this binding can register, matching ids 0 to
        // 10 in onFieldChange. The remaining arguments are the views exposed as named fields on
        // the base class, each taken from its fixed array slot.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            );
        // The layout tags that mapBindings used to locate views are cleared once each view has
        // been captured.
        this.headIcon1.setTag(null);
        this.headIcon2.setTag(null);
        this.headIcon3.setTag(null);
        this.headIcon4.setTag(null);
        this.rowLayout1.setTag(null);
        this.rowLayout2.setTag(null);
        this.rowLayout3.setTag(null);
        this.rowLayout4.setTag(null);
        this.rowLayout5.setTag(null);
        this.rowLayout6.setTag(null);
        this.rowLayout7.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.FrameLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView26 = (android.widget.ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.titleText1.setTag(null);
        this.titleText2.setTag(null);
        this.titleText3.setTag(null);
        this.titleText4.setTag(null);
        // setRootTag links root to this binding. invalidateAll then requests the first bind, which
        // runs every block in executeBindings because every mask includes 0x1000.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1000 alone already forces every block in
                // executeBindings.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means some change has not yet been pushed to the views; executeBindings
            // resets this to 0 when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller knows the variable
     * does not belong to this layout. A value that is not a PkManagerResultPanel fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PkManagerResultPanel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PkManagerResultPanel ViewModel) {
        // The field is written before the flag is set, so the rebind requested below reads the new
        // panel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is part of every block mask in executeBindings, so a new panel recomputes
            // every value and re-registers all eleven observables against that panel's fields.
            mDirtyFlags |= 0x800L;
        }
        // notifyPropertyChanged tells observers of this binding that viewModel changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the runtime when an observable registered under localFieldId changes. It returns
     * true only when a dirty bit was set. In executeBindings each id is registered as follows: 0
     * and 6 secondManager, 1 backgroundDrawable, 2 and 4 thirdManager, 3 status, 5 state, 7
     * tagText, 8 level, 9 and 10 firstManager.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrimaryItem((ObservableField<SmPkManagerBasicInfoBody.Item>) object, fieldId);
            case 1 :
                return onChangeViewModelBackground((ObservableField<Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelSecondaryItem((ObservableField<SmPkManagerBasicInfoBody.Item>) object, fieldId);
            case 3 :
                return onChangeViewModelStatus((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelTertiaryItem((ObservableField<SmPkManagerBasicInfoBody.Item>) object, fieldId);
            case 5 :
                return onChangeViewModelState((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelQuaternaryItem((ObservableField<SmPkManagerBasicInfoBody.Item>) object, fieldId);
            case 7 :
                return onChangeViewModelTagText((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelLevel((ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelFifthItem((ObservableField<SmPkManagerBasicInfoBody.Item>) object, fieldId);
            case 10 :
                return onChangeViewModelSixthItem((ObservableField<SmPkManagerBasicInfoBody.Item>) object, fieldId);
        }
        // Unknown ids leave the flags unchanged and report no change.
        return false;
    }
    /**
     * Local field 0 is viewModel.getSecondManager(). Only a whole-value change (BR._all, which
     * ObservableField.set raises) sets bit 0x1, which drives the second manager's name, summary
     * and visibility. Any other fieldId returns false and schedules nothing.
     */
    private boolean onChangeViewModelPrimaryItem(ObservableField<SmPkManagerBasicInfoBody.Item> ViewModelPrimaryItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 is viewModel.getThirdManager(). Bit 0x4 refreshes only the third manager's
     * portrait on mboundView20.
     */
    private boolean onChangeViewModelSecondaryItem(ObservableField<SmPkManagerBasicInfoBody.Item> ViewModelSecondaryItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3 is viewModel.getStatus(). Bit 0x8 reapplies the margin on mboundView26.
     */
    private boolean onChangeViewModelStatus(ObservableField<Integer> ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 is viewModel.getBackgroundDrawable(). Bit 0x2 resets the background of
     * mboundView29.
     */
    private boolean onChangeViewModelBackground(ObservableField<Drawable> ViewModelBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 is viewModel.getThirdManager() again. Bit 0x10 recomputes the third manager's
     * name, summary, code views and row visibility.
     */
    private boolean onChangeViewModelTertiaryItem(ObservableField<SmPkManagerBasicInfoBody.Item> ViewModelTertiaryItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5 is viewModel.getState(). Bit 0x20 switches which of headIcon1 and titleText1
     * is shown.
     */
    private boolean onChangeViewModelState(ObservableField<Integer> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6 is viewModel.getSecondManager() again. Bit 0x40 reloads the second manager's
     * portrait on mboundView11 and also rereads the image options.
     */
    private boolean onChangeViewModelQuaternaryItem(ObservableField<SmPkManagerBasicInfoBody.Item> ViewModelQuaternaryItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7 is viewModel.getTagText(). Bit 0x80 rewrites mboundView30.
     */
    private boolean onChangeViewModelTagText(ObservableField<String> ViewModelTagText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 8 is viewModel.getLevel(). Bit 0x100 reapplies the margin on mboundView27.
     */
    private boolean onChangeViewModelLevel(ObservableField<Integer> ViewModelLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 9 is viewModel.getFirstManager(). Bit 0x200 reloads the first manager's portrait
     * on mboundView2.
     */
    private boolean onChangeViewModelFifthItem(ObservableField<SmPkManagerBasicInfoBody.Item> ViewModelFifthItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 10 is viewModel.getFirstManager() again. Bit 0x400 recomputes the first
     * manager's name and summary.
     */
    private boolean onChangeViewModelSixthItem(ObservableField<SmPkManagerBasicInfoBody.Item> ViewModelSixthItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * The pass runs in two phases: it first computes values, then writes views, and both phases
     * use the same mask for a given input, so a view is only touched when one of its inputs
     * changed. Every value defaults to null or 0, and that default is what the views receive when
     * the panel or one of its fields is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared together under the lock. Changes that arrive during this
        // pass set fresh bits in mDirtyFlags and cause another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The panel is read into a local once, so every block in this pass uses the same panel.
        PkManagerResultPanel viewModel = mViewModel;
        RelayCommand<Object> viewModelClickCommand = null;
        View.OnClickListener viewModelClickListener = null;
        ImageOptions viewModelImageOptions = null;
        Drawable viewModelBackgroundGet = null;
        String viewModelTagTextGet = null;
        int viewModelStatusGetInt = 0;
        int viewModelLevelGetInt = 0;
        int headIcon1Visibility = 0;
        int titleText1Visibility = 0;
        String firstManagerJltx = null;
        String firstManagerSummary = null;
        String firstManagerName = null;
        int firstManagerSummaryVisibility = 0;
        String secondManagerJltx = null;
        String secondManagerSummary = null;
        String secondManagerName = null;
        int secondManagerVisibility = 0;
        int secondManagerEmptyVisibility = 0;
        String thirdManagerJltx = null;
        String thirdManagerSummary = null;
        String thirdManagerName = null;
        int thirdManagerVisibility = 0;
        int thirdManagerSummaryVisibility = 0;
        int thirdManagerCodeGoneVisibility = 0;
        int thirdManagerCodeVisibility = 0;

        // 0x1fff is the union of all thirteen input bits. The higher bits set further down are
        // written only to this local copy.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // The listener and command come from the panel itself, not from an observable, so only
            // 0x800 or 0x1000 refreshes them. A null panel leaves both null, which later clears
            // the click handlers.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.getClickCommand();
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.getClickListener();
                    }
            }
            // Second manager text and visibility (field 0). For example, if secondManager holds
            // null, mboundView10 and mboundView14 get GONE while headIcon4 gets VISIBLE; name and
            // summary stay null, so the name shown is formatOrDash(null).
            if ((dirtyFlags & 0x1801L) != 0) {
                    ObservableField<SmPkManagerBasicInfoBody.Item> viewModelSecondManager = null;
                    SmPkManagerBasicInfoBody.Item viewModelSecondManagerGet = null;
                    String viewModelSecondManagerGetManagerName = null;

                    if (viewModel != null) {
                        // read viewModel.secondManager
                        viewModelSecondManager = viewModel.getSecondManager();
                    }
                    // Registration happens even when the field is null (for example with a null
                    // panel), so id 0 stops listening to the previous panel's field instead of
                    // keeping the old listener.
                    updateRegistration(0, viewModelSecondManager);

                    if (viewModelSecondManager != null) {
                        // read viewModel.secondManager.get()
                        viewModelSecondManagerGet = viewModelSecondManager.get();
                    }

                    if (viewModelSecondManagerGet != null) {
                        // read viewModel.secondManager.get().summary
                        secondManagerSummary = viewModelSecondManagerGet.getSummary();
                        // read viewModel.secondManager.get().managerName
                        viewModelSecondManagerGetManagerName = viewModelSecondManagerGet.getManagerName();
                    }

                    // read viewModel.secondManager.get() == null
                    boolean viewModelSecondManagerNull = viewModelSecondManagerGet == null;

                    if((dirtyFlags & 0x1801L) != 0) {
                        if(viewModelSecondManagerNull) {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x800000L;
                        }
                    }

                    // read TextDisplayUtils.formatOrDash(viewModel.secondManager.get().managerName)
                    secondManagerName = TextDisplayUtils.formatOrDash(viewModelSecondManagerGetManagerName);
                    secondManagerVisibility = viewModelSecondManagerNull ? View.GONE : View.VISIBLE;
                    secondManagerEmptyVisibility = viewModelSecondManagerNull ? View.VISIBLE : View.GONE;
            }
            // Background drawable (field 1). A null field or null value passes null to
            // setBackground.
            if ((dirtyFlags & 0x1802L) != 0) {
                    ObservableField<Drawable> viewModelBackground = null;

                    if (viewModel != null) {
                        // read viewModel.backgroundDrawable
                        viewModelBackground = viewModel.getBackgroundDrawable();
                    }
                    updateRegistration(1, viewModelBackground);

                    if (viewModelBackground != null) {
                        // read viewModel.backgroundDrawable.get()
                        viewModelBackgroundGet = viewModelBackground.get();
                    }
            }
            // 0x1a44 combines 0x1000, 0x800 and the three portrait bits 0x200, 0x40 and 0x4. The
            // options are therefore read whenever any portrait is rebound; for example, a
            // firstManager change alone (0x200) still reads them.
            if ((dirtyFlags & 0x1a44L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageOptions
                        viewModelImageOptions = viewModel.getImageOptions();
                    }
            }
            // Third manager portrait (field 2): jltx is the value bindImage loads into
            // mboundView20.
            if ((dirtyFlags & 0x1804L) != 0) {
                    ObservableField<SmPkManagerBasicInfoBody.Item> viewModelThirdManager = null;
                    SmPkManagerBasicInfoBody.Item viewModelThirdManagerGet = null;

                    if (viewModel != null) {
                        // read viewModel.thirdManager
                        viewModelThirdManager = viewModel.getThirdManager();
                    }
                    updateRegistration(2, viewModelThirdManager);

                    if (viewModelThirdManager != null) {
                        // read viewModel.thirdManager.get()
                        viewModelThirdManagerGet = viewModelThirdManager.get();
                    }

                    if (viewModelThirdManagerGet != null) {
                        // read viewModel.thirdManager.get().jltx
                        thirdManagerJltx = viewModelThirdManagerGet.getJltx();
                    }
            }
            // Status (field 3). safeUnbox turns a null Integer into 0, so a missing status gives
            // mboundView26 a first margin argument of 0.
            if ((dirtyFlags & 0x1808L) != 0) {
                    ObservableField<Integer> viewModelStatus = null;

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateRegistration(3, viewModelStatus);

                    // read safeUnbox(viewModel.status.get())
                    viewModelStatusGetInt = ViewDataBinding.safeUnbox(viewModelStatus != null ? viewModelStatus.get() : null);
            }
            // Third manager text (field 4). The whole row rowLayout4 hides when the item is null,
            // mboundView23 hides when the summary is empty, and mboundView19 and mboundView27 both
            // hide when managerCode is empty. For example, an item with summary "" and a non-empty
            // code shows the row and both code views but hides mboundView23.
            if ((dirtyFlags & 0x1810L) != 0) {
                    ObservableField<SmPkManagerBasicInfoBody.Item> viewModelThirdManager = null;
                    SmPkManagerBasicInfoBody.Item viewModelThirdManagerGet = null;
                    String viewModelThirdManagerGetManagerName = null;
                    String viewModelThirdManagerGetManagerCode = null;

                    if (viewModel != null) {
                        // read viewModel.thirdManager
                        viewModelThirdManager = viewModel.getThirdManager();
                    }
                    // Id 4 is a second registration on the same thirdManager field already
                    // registered as id 2, so one set() raises both 0x4 and 0x10.
                    updateRegistration(4, viewModelThirdManager);

                    if (viewModelThirdManager != null) {
                        // read viewModel.thirdManager.get()
                        viewModelThirdManagerGet = viewModelThirdManager.get();
                    }

                    if (viewModelThirdManagerGet != null) {
                        // read viewModel.thirdManager.get().summary
                        thirdManagerSummary = viewModelThirdManagerGet.getSummary();
                        // read viewModel.thirdManager.get().managerName
                        viewModelThirdManagerGetManagerName = viewModelThirdManagerGet.getManagerName();
                        // read viewModel.thirdManager.get().managerCode
                        viewModelThirdManagerGetManagerCode = viewModelThirdManagerGet.getManagerCode();
                    }

                    // read viewModel.thirdManager.get() == null
                    boolean viewModelThirdManagerNull = viewModelThirdManagerGet == null;

                    if((dirtyFlags & 0x1810L) != 0) {
                        if(viewModelThirdManagerNull) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }

                    // read TextUtils.isEmpty(viewModel.thirdManager.get().summary)
                    boolean viewModelThirdManagerSummaryIsEmpty = TextUtils.isEmpty(thirdManagerSummary);
                    // read TextDisplayUtils.formatOrDash(viewModel.thirdManager.get().managerName)
                    thirdManagerName = TextDisplayUtils.formatOrDash(viewModelThirdManagerGetManagerName);
                    // read TextUtils.isEmpty(viewModel.thirdManager.get().managerCode)
                    boolean viewModelThirdManagerCodeIsEmpty = TextUtils.isEmpty(viewModelThirdManagerGetManagerCode);
                    thirdManagerVisibility = viewModelThirdManagerNull ? View.GONE : View.VISIBLE;

                    if((dirtyFlags & 0x1810L) != 0) {
                        if(viewModelThirdManagerSummaryIsEmpty) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    if((dirtyFlags & 0x1810L) != 0) {
                        if(viewModelThirdManagerCodeIsEmpty) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }

                    // TextUtils.isEmpty treats null and "" alike. A null item leaves every string
                    // null, so it hides the summary and code views as well as the row.
                    thirdManagerSummaryVisibility = viewModelThirdManagerSummaryIsEmpty ? View.GONE : View.VISIBLE;
                    thirdManagerCodeGoneVisibility = viewModelThirdManagerCodeIsEmpty ? View.GONE : View.VISIBLE;
                    // read !TextUtils.isEmpty(viewModel.thirdManager.get().managerCode)
                    boolean viewModelThirdManagerCodeNotEmpty = !viewModelThirdManagerCodeIsEmpty;

                    if((dirtyFlags & 0x1810L) != 0) {
                        if(viewModelThirdManagerCodeNotEmpty) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }

                    thirdManagerCodeVisibility = viewModelThirdManagerCodeNotEmpty ? View.VISIBLE : View.GONE;
            }
            // State (field 5): exactly one of headIcon1 and titleText1 is visible. For example,
            // state 1 shows titleText1 and hides headIcon1, while a null state unboxes to 0, so
            // headIcon1 shows and titleText1 hides.
            if ((dirtyFlags & 0x1820L) != 0) {
                    ObservableField<Integer> viewModelState = null;

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    updateRegistration(5, viewModelState);

                    // read safeUnbox(viewModel.state.get())
                    int viewModelStateGetInt = ViewDataBinding.safeUnbox(viewModelState != null ? viewModelState.get() : null);

                    // read (safeUnbox(viewModel.state.get())) != (1)
                    boolean viewModelStateNotOne = viewModelStateGetInt != 1;
                    // read (safeUnbox(viewModel.state.get())) == (1)
                    boolean viewModelStateIsOne = viewModelStateGetInt == 1;

                    if((dirtyFlags & 0x1820L) != 0) {
                        if(viewModelStateNotOne) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if((dirtyFlags & 0x1820L) != 0) {
                        if(viewModelStateIsOne) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    headIcon1Visibility = viewModelStateNotOne ? View.VISIBLE : View.GONE;
                    titleText1Visibility = viewModelStateIsOne ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                    ObservableField<SmPkManagerBasicInfoBody.Item> viewModelSecondManager = null;
                    SmPkManagerBasicInfoBody.Item viewModelSecondManagerGet = null;

                    if (viewModel != null) {
                        // read viewModel.secondManager
                        viewModelSecondManager = viewModel.getSecondManager();
                    }
                    // Id 6 is a second registration on the secondManager field that id 0 also
                    // watches, so a new second manager raises both 0x1 and 0x40.
                    updateRegistration(6, viewModelSecondManager);

                    if (viewModelSecondManager != null) {
                        // read viewModel.secondManager.get()
                        viewModelSecondManagerGet = viewModelSecondManager.get();
                    }

                    if (viewModelSecondManagerGet != null) {
                        // read viewModel.secondManager.get().jltx
                        secondManagerJltx = viewModelSecondManagerGet.getJltx();
                    }
            }
            // Tag text (field 7). A null value is passed straight through to setText for
            // mboundView30.
            if ((dirtyFlags & 0x1880L) != 0) {
                    ObservableField<String> viewModelTagText = null;

                    if (viewModel != null) {
                        // read viewModel.tagText
                        viewModelTagText = viewModel.getTagText();
                    }
                    updateRegistration(7, viewModelTagText);

                    if (viewModelTagText != null) {
                        // read viewModel.tagText.get()
                        viewModelTagTextGet = viewModelTagText.get();
                    }
            }
            // Level (field 8) is unboxed like status, so null becomes 0 before it is used for the
            // margin on mboundView27.
            if ((dirtyFlags & 0x1900L) != 0) {
                    ObservableField<Integer> viewModelLevel = null;

                    if (viewModel != null) {
                        // read viewModel.level
                        viewModelLevel = viewModel.getLevel();
                    }
                    updateRegistration(8, viewModelLevel);

                    // read safeUnbox(viewModel.level.get())
                    viewModelLevelGetInt = ViewDataBinding.safeUnbox(viewModelLevel != null ? viewModelLevel.get() : null);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                    ObservableField<SmPkManagerBasicInfoBody.Item> viewModelFirstManager = null;
                    SmPkManagerBasicInfoBody.Item viewModelFirstManagerGet = null;

                    if (viewModel != null) {
                        // read viewModel.firstManager
                        viewModelFirstManager = viewModel.getFirstManager();
                    }
                    // First manager portrait (field 9), which shares its firstManager field with
                    // id 10.
                    updateRegistration(9, viewModelFirstManager);

                    if (viewModelFirstManager != null) {
                        // read viewModel.firstManager.get()
                        viewModelFirstManagerGet = viewModelFirstManager.get();
                    }

                    if (viewModelFirstManagerGet != null) {
                        // read viewModel.firstManager.get().jltx
                        firstManagerJltx = viewModelFirstManagerGet.getJltx();
                    }
            }
            // First manager name and summary (field 10). Only mboundView6 follows whether the
            // summary is empty (null included); no row-level visibility is derived for this
            // manager.
            if ((dirtyFlags & 0x1c00L) != 0) {
                    ObservableField<SmPkManagerBasicInfoBody.Item> viewModelFirstManager = null;
                    SmPkManagerBasicInfoBody.Item viewModelFirstManagerGet = null;
                    String viewModelFirstManagerGetManagerName = null;

                    if (viewModel != null) {
                        // read viewModel.firstManager
                        viewModelFirstManager = viewModel.getFirstManager();
                    }
                    updateRegistration(10, viewModelFirstManager);

                    if (viewModelFirstManager != null) {
                        // read viewModel.firstManager.get()
                        viewModelFirstManagerGet = viewModelFirstManager.get();
                    }

                    if (viewModelFirstManagerGet != null) {
                        // read viewModel.firstManager.get().summary
                        firstManagerSummary = viewModelFirstManagerGet.getSummary();
                        // read viewModel.firstManager.get().managerName
                        viewModelFirstManagerGetManagerName = viewModelFirstManagerGet.getManagerName();
                    }

                    // read TextUtils.isEmpty(viewModel.firstManager.get().summary)
                    boolean viewModelFirstManagerSummaryIsEmpty = TextUtils.isEmpty(firstManagerSummary);
                    // read TextDisplayUtils.formatOrDash(viewModel.firstManager.get().managerName)
                    firstManagerName = TextDisplayUtils.formatOrDash(viewModelFirstManagerGetManagerName);

                    if((dirtyFlags & 0x1c00L) != 0) {
                        if(viewModelFirstManagerSummaryIsEmpty) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                    firstManagerSummaryVisibility = viewModelFirstManagerSummaryIsEmpty ? View.GONE : View.VISIBLE;
            }
        }

        // expand ids
        int titleText4ExpandId = (dirtyFlags & 0x1810L) != 0 ? R.id.lay_sm_mgr3_expand : 0;
        // Each expand id is nonzero whenever the block that uses it runs, because both share the
        // same mask, so the 0 fallback never reaches setLimitedText. For example, titleText2 gets
        // R.id.lay_sm_mgr1_expand whenever 0x1c00 hits.
        int titleText2ExpandId = (dirtyFlags & 0x1c00L) != 0 ? R.id.lay_sm_mgr1_expand : 0;
        int titleText3ExpandId = (dirtyFlags & 0x1801L) != 0 ? R.id.lay_sm_mgr2_expand : 0;

        // Write phase. A null panel passes null listeners and commands here, which removes earlier
        // click handling. rowLayout5 to rowLayout7 use the command, while the other views share
        // one listener.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.headIcon1.setOnClickListener(viewModelClickListener);
            this.headIcon2.setOnClickListener(viewModelClickListener);
            this.headIcon3.setOnClickListener(viewModelClickListener);
            this.headIcon4.setOnClickListener(viewModelClickListener);
            this.rowLayout1.setOnClickListener(viewModelClickListener);
            this.rowLayout2.setOnClickListener(viewModelClickListener);
            this.rowLayout3.setOnClickListener(viewModelClickListener);
            this.rowLayout4.setOnClickListener(viewModelClickListener);
            ViewAdapter.bindCommand(this.rowLayout5, viewModelClickCommand);
            ViewAdapter.bindCommand(this.rowLayout6, viewModelClickCommand);
            ViewAdapter.bindCommand(this.rowLayout7, viewModelClickCommand);
            this.titleText1.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.headIcon1.setVisibility(headIcon1Visibility);
            this.titleText1.setVisibility(titleText1Visibility);
        }
        // headIcon4 takes the inverse of the second manager's visibility, so it is shown exactly
        // when mboundView10 and mboundView14 are hidden.
        if ((dirtyFlags & 0x1801L) != 0) {
            this.headIcon4.setVisibility(secondManagerEmptyVisibility);
            this.mboundView10.setVisibility(secondManagerVisibility);
            TextViewBindingAdapter.setText(this.mboundView12, secondManagerName);
            this.mboundView14.setVisibility(secondManagerVisibility);
            // The summary goes through setLimitedText with the fixed arguments 2 and 3 and the
            // expand id computed above; titleText4 and titleText2 use the same call shape.
            ViewBindingAdapters.setLimitedText(this.titleText3, secondManagerSummary, 2, 3, titleText3ExpandId, false, null, null);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.rowLayout4.setVisibility(thirdManagerVisibility);
            this.mboundView19.setVisibility(thirdManagerCodeVisibility);
            TextViewBindingAdapter.setText(this.mboundView21, thirdManagerName);
            this.mboundView23.setVisibility(thirdManagerSummaryVisibility);
            this.mboundView27.setVisibility(thirdManagerCodeGoneVisibility);
            ViewBindingAdapters.setLimitedText(this.titleText4, thirdManagerSummary, 2, 3, titleText4ExpandId, false, null, null);
        }
        // Portraits use the shared image options. Each bindImage runs only when its own manager
        // field, the panel or a full refresh is dirty.
        if ((dirtyFlags & 0x1840L) != 0) {
            ImageBindings.bindImage(this.mboundView11, secondManagerJltx, viewModelImageOptions, null, true);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            ImageBindings.bindImage(this.mboundView2, firstManagerJltx, viewModelImageOptions, null, true);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            ImageBindings.bindImage(this.mboundView20, thirdManagerJltx, viewModelImageOptions, null, true);
        }
        // Status and level are passed as the first margin argument, with the other three fixed at
        // 0.
        if ((dirtyFlags & 0x1808L) != 0) {
            ViewAdapter.setLayoutMargins(this.mboundView26, viewModelStatusGetInt, 0, 0, 0);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            ViewAdapter.setLayoutMargins(this.mboundView27, viewModelLevelGetInt, 0, 0, 0);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView29, viewModelBackgroundGet);
        }
        // The first manager's name, summary container and summary are all written under the field
        // 10 mask.
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, firstManagerName);
            this.mboundView6.setVisibility(firstManagerSummaryVisibility);
            ViewBindingAdapters.setLimitedText(this.titleText2, firstManagerSummary, 2, 3, titleText2ExpandId, false, null, null);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView30, viewModelTagTextGet);
        }
    }
}

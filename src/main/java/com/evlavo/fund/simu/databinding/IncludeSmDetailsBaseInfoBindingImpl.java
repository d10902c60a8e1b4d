/*
 * Keeps a layout of text views, images, constraint layouts, a tag layout and a message
 * RecyclerView in step with an ArchiveDetailsObservables view model: twenty-six of its
 * ObservableField values plus its plain click listener. Each observable is registered under a
 * numbered slot, and when it reports a change, onFieldChange sends it to a handler that ORs that
 * slot's bit into mDirtyFlags under the object's lock. requestRebind later runs executeBindings,
 * which takes and clears the bits and re-reads and re-registers only the fields whose own bit, or
 * one of the whole-model bits 26 and 27, is set. It then pushes each result into the views gated
 * by the same mask. Until setViewModel or setVariable with BR.vm supplies a model, every view gets
 * its empty default.
 */
package com.evlavo.fund.simu.databinding;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.vm.ArchiveBindingAdapters;
import com.evlavo.fund.simu.archive.vm.ArchiveDetailsObservables;
import com.evlavo.fund.simu.archive.vm.LabelItem;
import com.evlavo.fund.simu.entity.SmArchiveDetailsBody;

import java.util.List;

/**
 * The views with binding expressions are fields of the base class; this subclass adds layRoot and
 * msgRecyclerView, the dirty-bit bookkeeping and all the code that writes into the views.
 */
public class IncludeSmDetailsBaseInfoBindingImpl extends IncludeSmDetailsBaseInfoBinding  {

    /**
     * No nested layouts are bound here, so this stays null and mapBindings builds no child
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, each mapped to its slot in the bindings
     * array; that is why the constructor reads indices 25 to 30 for them and asks mapBindings for
     * 31 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_fund_base_info, 25);
        sViewsWithIds.put(R.id.tv_new_fund, 26);
        sViewsWithIds.put(R.id.lay_manager, 27);
        sViewsWithIds.put(R.id.lay_qgje, 28);
        sViewsWithIds.put(R.id.tv_new_fund_qj, 29);
        sViewsWithIds.put(R.id.space, 30);
    }
    /**
     * Slot 0 of the bindings array and the root of the layout; it is kept here only so its tag can
     * be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout layRoot;
    /**
     * Slot 24; it receives the message list through ArchiveBindingAdapters.setMsgList whenever the
     * messages field or the whole model changes.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView msgRecyclerView;

    /**
     * mapBindings walks the view tree under root and fills an array of 31 entries, one per slot 0
     * to 30, which the private constructor then casts into typed fields.
     */
    public IncludeSmDetailsBaseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that index in the layout, or construction fails with a
     * ClassCastException.
     */
    private IncludeSmDetailsBaseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 26 is the number of observable slots, 0 to 25, this binding can register; it matches
        // the cases in onFieldChange and must grow if another observed field is added.
        super(bindingComponent, root, 26
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[22]
            , (android.widget.Space) bindings[30]
            , (com.evlavo.fund.common.widget.tag.TagLayout) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to find bound views, leaving those tags free;
        // views found only through sViewsWithIds are not touched here.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.secondConstraintLayout.setTag(null);
        this.thirdConstraintLayout.setTag(null);
        this.fourthConstraintLayout.setTag(null);
        this.fifthConstraintLayout.setTag(null);
        this.sixthConstraintLayout.setTag(null);
        this.seventhConstraintLayout.setTag(null);
        this.divider.setTag(null);
        // layRoot and msgRecyclerView are assigned here rather than through the super call because
        // the base constructor takes no parameter for them.
        this.layRoot = (android.widget.LinearLayout) bindings[0];
        this.layRoot.setTag(null);
        this.msgRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[24];
        this.msgRecyclerView.setTag(null);
        this.tagLayout.setTag(null);
        this.firstTextView.setTag(null);
        this.fourthImage.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.seventhTextView.setTag(null);
        this.eighthTextView.setTag(null);
        this.ninthTextView.setTag(null);
        this.tenthTextView.setTag(null);
        this.eleventhTextView.setTag(null);
        this.twelfthTextView.setTag(null);
        this.thirteenthTextView.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty so the first pass applies defaults to every view, even before a
        // view model is set; by now the all-ones field initializer has run and is replaced by
        // this.
        invalidateAll();
    }

    /**
     * Only bit 27 (0x8000000) is set, yet every mask tested in executeBindings contains it; for
     * example 0xc000001 is bit 27, bit 26 and bit 0. One bit is therefore enough to rerun every
     * block, and plain assignment can drop pending field bits that the full pass covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        // Queues a rebind instead of running executeBindings inline, so several changes in a row
        // can be applied in one pass.
        requestRebind();
    }

    /**
     * Any set bit, whether from a field change, a new view model or invalidateAll, counts as
     * pending work until executeBindings copies and clears mDirtyFlags.
     */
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
        if (BR.vm == variableId) {
            setViewModel((com.evlavo.fund.simu.archive.vm.ArchiveDetailsObservables) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evlavo.fund.simu.archive.vm.ArchiveDetailsObservables ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        // The binding is itself observable, so anyone watching its vm property is told of the swap
        // before the rebind is queued.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHelpChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onActivityChanged((androidx.databinding.ObservableField<android.app.Activity>) object, fieldId);
            case 2 :
                return onTextColorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onItemsChanged((androidx.databinding.ObservableField<java.util.List<com.evlavo.fund.simu.archive.vm.LabelItem>>) object, fieldId);
            case 4 :
                return onSizeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onMsgsChanged((androidx.databinding.ObservableField<java.util.List<com.evlavo.fund.simu.entity.SmArchiveDetailsBody.Msg>>) object, fieldId);
            case 6 :
                return onFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onColorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onTipChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onNoteChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onSwitchChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onExpandChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onTextSizeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 17 :
                return onVisibilityAChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onTagChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onFlagDChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onCheckedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, where executeBindings registers viewModel.getHasFyts(); its bit 0x1 decides whether
     * secondTextView shows the help drawable at its end.
     */
    private boolean onHelpChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasFyts, int fieldId) {
        // ObservableField reports a change of its whole value with BR._all, so only that id marks
        // the slot dirty; returning true tells the base class a rebind is needed, while any other
        // id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, fed by viewModel.getActivity(); bit 0x2 reruns the setTags block, which passes this
     * value together with the tags field.
     */
    private boolean onActivityChanged(androidx.databinding.ObservableField<android.app.Activity> ViewModelActivity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, fed by viewModel.getQjhbRatio(); bit 0x4 recolours eleventhTextView and
     * thirteenthTextView.
     */
    private boolean onTextColorChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelQjhbRatio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, fed by viewModel.getTags(); bit 0x8 shares the setTags block with the activity in
     * slot 1.
     */
    private boolean onItemsChanged(androidx.databinding.ObservableField<java.util.List<com.evlavo.fund.simu.archive.vm.LabelItem>> ViewModelTags, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, fed by viewModel.getQjjjzfRatio(); bit 0x10 recolours eighthTextView and
     * tenthTextView.
     */
    private boolean onSizeChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelQjjjzfRatio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, fed by viewModel.getMessages(); bit 0x20 hands the list to msgRecyclerView through
     * setMsgList.
     */
    private boolean onMsgsChanged(androidx.databinding.ObservableField<java.util.List<com.evlavo.fund.simu.entity.SmArchiveDetailsBody.Msg>> ViewModelMessages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, fed by viewModel.getQjjjzfFlag(), which is registered only while sfxpFlag is true;
     * bit 0x40 is part of mask 0xe000040 and so reruns the sfxpFlag block and the layout pair
     * after it.
     */
    private boolean onFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelQjjjzfFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, fed by viewModel.getJzfRatio(); bit 0x80 sets the text colour of thirdTextView.
     */
    private boolean onColorChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelJzfRatio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, fed by viewModel.getQjhb(); bit 0x100 sets the text of eleventhTextView.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelQjhb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, fed by viewModel.getPercentSign(); bit 0x200 sets the text of tenthTextView.
     */
    private boolean onTipChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPercentSign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, fed by viewModel.getQjhbDesc(); bit 0x400 sets the text of twelfthTextView.
     */
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelQjhbDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, fed by viewModel.getManagerName(); bit 0x800 sets the text of fourthTextView.
     */
    private boolean onNoteChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelManagerName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, fed by viewModel.getShowHg(); bit 0x1000 switches thirdImage between VISIBLE and
     * INVISIBLE.
     */
    private boolean onSwitchChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowHg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, fed by viewModel.getNetWorthTitle(); bit 0x2000 sets the text of secondTextView.
     */
    private boolean onCodeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelNetWorthTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, fed by viewModel.getHasQjhb(); bit 0x4000 switches thirteenthTextView between
     * VISIBLE and GONE.
     */
    private boolean onExpandChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasQjhb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, fed by viewModel.getJjjzStr(); bit 0x8000 sets the text of firstTextView.
     */
    private boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelJjjzStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, fed by viewModel.getTitleSize(); bit 0x10000 sets the text size of eighthTextView.
     */
    private boolean onTextSizeChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitleSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, fed by viewModel.getCanShare(); bit 0x20000 switches firstImage between VISIBLE and
     * GONE.
     */
    private boolean onVisibilityAChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanShare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, fed by viewModel.getQgje(); bit 0x40000 sets the text of seventhTextView.
     */
    private boolean onTagChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelQgje, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, fed by viewModel.getJzfText(); bit 0x80000 sets the text of thirdTextView.
     */
    private boolean onDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelJzfText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, fed by viewModel.getQjjjzf(); bit 0x100000 sets the text of eighthTextView.
     */
    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelQjjjzf, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, fed by viewModel.getHasMessages(); bit 0x200000 switches the divider between
     * VISIBLE and INVISIBLE.
     */
    private boolean onFlagDChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasMessages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, fed by viewModel.getNotBlocked(); bit 0x400000 switches fourthImage between VISIBLE
     * and INVISIBLE.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNotBlocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23, fed by viewModel.getQjSjplqxFlag(); bit 0x800000 switches secondImage between
     * VISIBLE and INVISIBLE.
     */
    private boolean onCheckedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelQjSjplqxFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, fed by viewModel.getQjjjzfDesc(); bit 0x1000000 sets the text of ninthTextView.
     */
    private boolean onHintChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelQjjjzfDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25, fed by viewModel.getSfxpFlag(); bit 0x2000000 drives fifthConstraintLayout and,
     * together with slot 6, the third and fourth constraint layouts.
     */
    private boolean onSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSfxpFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits in mDirtyFlags and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against a single model even if
        // setViewModel runs meanwhile.
        ArchiveDetailsObservables viewModel = this.viewModel;
        // Every local starts at an empty default (null, 0 or false); a block that does not run
        // leaves its default unused, because each view update below is gated by the same mask as
        // the block that computes its value.
        Drawable helpDrawable = null;
        Activity viewModelActivity = null;
        List<LabelItem> viewModelTags = null;
        int qjhbRatio = 0;
        int qjjjzfRatio = 0;
        List<SmArchiveDetailsBody.Msg> viewModelMessages = null;
        View.OnClickListener viewModelClickListener = null;
        int jzfRatio = 0;
        String viewModelQjhb = null;
        String viewModelPercentSign = null;
        String viewModelQjhbDesc = null;
        String viewModelManagerName = null;
        int showHgVisibility = 0;
        String viewModelNetWorthTitle = null;
        int hasQjhbVisibility = 0;
        String viewModelJjjzStr = null;
        int titleSize = 0;
        int canShareVisibility = 0;
        String viewModelQgje = null;
        String viewModelJzfText = null;
        String viewModelQjjjzf = null;
        int hasMessagesVisibility = 0;
        int notBlockedVisibility = 0;
        int qjSjplqxVisibility = 0;
        String viewModelQjjjzfDesc = null;
        boolean sfxpFlag = false;
        int sfxpVisibility = 0;

        // 0xfffffffL covers bits 0 to 27, all the bits mDirtyFlags can hold; the higher bits are
        // only ever set on the local copy, to record which way a boolean went.
        if ((dirtyFlags & 0xfffffffL) != 0) {
            // Mask 0xc000001 is bit 27 (invalidateAll), bit 26 (new model) and bit 0 (hasFyts).
            // Every block follows this pattern: a field is re-read when it changed itself or when
            // the whole model may have.
            if ((dirtyFlags & 0xc000001L) != 0) {
                ObservableField<Boolean> viewModelHasFyts = null;
                if (viewModel != null) {
                    // read viewModel.hasFyts
                    viewModelHasFyts = viewModel.getHasFyts();
                }
                // Moves slot 0's listener from whatever field it watched onto this one, so after a
                // model swap the old model's field no longer triggers rebinds; null simply leaves
                // the slot unregistered.
                updateRegistration(0, viewModelHasFyts);
                // A missing model, a missing field or a null value all unbox to false.
                boolean hasFyts = ViewDataBinding.safeUnbox(viewModelHasFyts != null ? viewModelHasFyts.get() : null);
                if ((dirtyFlags & 0xc000001L) != 0) {
                    if (hasFyts) {
                        // These branch bits are set on the local copy only and no later test in
                        // this method reads them.
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // When hasFyts is false the drawable is null, which clears the end drawable of
                // secondTextView instead of leaving an old icon.
                helpDrawable = hasFyts ? AppCompatResources.getDrawable(secondTextView.getContext(), R.drawable.sm_icon_sxy_help) : null;
            }
            // Activity and tags are read together because setTags takes both; mask 0xc00000a holds
            // bit 1 and bit 3, so a change to either re-reads both and calls the adapter again.
            if ((dirtyFlags & 0xc00000aL) != 0) {
                ObservableField<Activity> activityField = null;
                ObservableField<List<LabelItem>> tagsField = null;
                if (viewModel != null) {
                    // read viewModel.activity
                    activityField = viewModel.getActivity();
                    // read viewModel.tags
                    tagsField = viewModel.getTags();
                }
                updateRegistration(1, activityField);
                updateRegistration(3, tagsField);
                viewModelActivity = activityField != null ? activityField.get() : null;
                viewModelTags = tagsField != null ? tagsField.get() : null;
            }
            if ((dirtyFlags & 0xc000004L) != 0) {
                ObservableField<Integer> qjhbRatioField = null;
                if (viewModel != null) {
                    // read viewModel.qjhbRatio
                    qjhbRatioField = viewModel.getQjhbRatio();
                }
                updateRegistration(2, qjhbRatioField);
                // A null ratio becomes 0 and is later passed straight to setTextColor as an ARGB
                // value, where 0 is fully transparent.
                qjhbRatio = ViewDataBinding.safeUnbox(qjhbRatioField != null ? qjhbRatioField.get() : null);
            }
            if ((dirtyFlags & 0xc000010L) != 0) {
                ObservableField<Integer> qjjjzfRatioField = null;
                if (viewModel != null) {
                    // read viewModel.qjjjzfRatio
                    qjjjzfRatioField = viewModel.getQjjjzfRatio();
                }
                updateRegistration(4, qjjjzfRatioField);
                qjjjzfRatio = ViewDataBinding.safeUnbox(qjjjzfRatioField != null ? qjjjzfRatioField.get() : null);
            }
            if ((dirtyFlags & 0xc000020L) != 0) {
                ObservableField<List<SmArchiveDetailsBody.Msg>> messagesField = null;
                if (viewModel != null) {
                    // read viewModel.messages
                    messagesField = viewModel.getMessages();
                }
                updateRegistration(5, messagesField);
                // The list may stay null here, and setMsgList receives it unchanged.
                if (messagesField != null) {
                    viewModelMessages = messagesField.get();
                }
            }
            // The click listener comes from a plain getter, not an ObservableField, so it has no
            // slot or bit; it is refreshed only on a model swap or invalidateAll, and stays null
            // when there is no model, which clears the listeners below.
            if ((dirtyFlags & 0xc000000L) != 0 && viewModel != null) {
                // read viewModel.clickListener
                viewModelClickListener = viewModel.getClickListener();
            }
            if ((dirtyFlags & 0xc000080L) != 0) {
                ObservableField<Integer> jzfRatioField = null;
                if (viewModel != null) {
                    // read viewModel.jzfRatio
                    jzfRatioField = viewModel.getJzfRatio();
                }
                updateRegistration(7, jzfRatioField);
                jzfRatio = ViewDataBinding.safeUnbox(jzfRatioField != null ? jzfRatioField.get() : null);
            }
            // String fields follow one pattern: without a model or field the local stays null and
            // the bound text view is given null text on this pass.
            if ((dirtyFlags & 0xc000100L) != 0) {
                ObservableField<String> qjhbField = null;
                if (viewModel != null) {
                    // read viewModel.qjhb
                    qjhbField = viewModel.getQjhb();
                }
                updateRegistration(8, qjhbField);
                if (qjhbField != null) {
                    viewModelQjhb = qjhbField.get();
                }
            }
            if ((dirtyFlags & 0xc000200L) != 0) {
                ObservableField<String> percentSignField = null;
                if (viewModel != null) {
                    // read viewModel.percentSign
                    percentSignField = viewModel.getPercentSign();
                }
                updateRegistration(9, percentSignField);
                if (percentSignField != null) {
                    viewModelPercentSign = percentSignField.get();
                }
            }
            if ((dirtyFlags & 0xc000400L) != 0) {
                ObservableField<String> qjhbDescField = null;
                if (viewModel != null) {
                    // read viewModel.qjhbDesc
                    qjhbDescField = viewModel.getQjhbDesc();
                }
                updateRegistration(10, qjhbDescField);
                if (qjhbDescField != null) {
                    viewModelQjhbDesc = qjhbDescField.get();
                }
            }
            if ((dirtyFlags & 0xc000800L) != 0) {
                ObservableField<String> managerNameField = null;
                if (viewModel != null) {
                    // read viewModel.managerName
                    managerNameField = viewModel.getManagerName();
                }
                updateRegistration(11, managerNameField);
                if (managerNameField != null) {
                    viewModelManagerName = managerNameField.get();
                }
            }
            if ((dirtyFlags & 0xc001000L) != 0) {
                ObservableField<Boolean> showHgField = null;
                if (viewModel != null) {
                    // read viewModel.showHg
                    showHgField = viewModel.getShowHg();
                }
                updateRegistration(12, showHgField);
                boolean showHg = ViewDataBinding.safeUnbox(showHgField != null ? showHgField.get() : null);
                if ((dirtyFlags & 0xc001000L) != 0) {
                    if (showHg) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // INVISIBLE keeps thirdImage's space in the layout when showHg is false; hasQjhb
                // and canShare use GONE instead and collapse their views.
                showHgVisibility = showHg ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0xc002000L) != 0) {
                ObservableField<String> netWorthTitleField = null;
                if (viewModel != null) {
                    // read viewModel.netWorthTitle
                    netWorthTitleField = viewModel.getNetWorthTitle();
                }
                updateRegistration(13, netWorthTitleField);
                if (netWorthTitleField != null) {
                    viewModelNetWorthTitle = netWorthTitleField.get();
                }
            }
            if ((dirtyFlags & 0xc004000L) != 0) {
                ObservableField<Boolean> hasQjhbField = null;
                if (viewModel != null) {
                    // read viewModel.hasQjhb
                    hasQjhbField = viewModel.getHasQjhb();
                }
                updateRegistration(14, hasQjhbField);
                boolean hasQjhb = ViewDataBinding.safeUnbox(hasQjhbField != null ? hasQjhbField.get() : null);
                if ((dirtyFlags & 0xc004000L) != 0) {
                    if (hasQjhb) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                // GONE removes thirteenthTextView from the layout, although its colour is still
                // updated from qjhbRatio.
                hasQjhbVisibility = hasQjhb ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc008000L) != 0) {
                ObservableField<String> jjjzStrField = null;
                if (viewModel != null) {
                    // read viewModel.jjjzStr
                    jjjzStrField = viewModel.getJjjzStr();
                }
                updateRegistration(15, jjjzStrField);
                if (jjjzStrField != null) {
                    viewModelJjjzStr = jjjzStrField.get();
                }
            }
            if ((dirtyFlags & 0xc010000L) != 0) {
                ObservableField<Integer> titleSizeField = null;
                if (viewModel != null) {
                    // read viewModel.titleSize
                    titleSizeField = viewModel.getTitleSize();
                }
                updateRegistration(16, titleSizeField);
                // A null size unboxes to 0, and that 0 is still applied to eighthTextView.
                titleSize = ViewDataBinding.safeUnbox(titleSizeField != null ? titleSizeField.get() : null);
            }
            if ((dirtyFlags & 0xc020000L) != 0) {
                ObservableField<Boolean> canShareField = null;
                if (viewModel != null) {
                    // read viewModel.canShare
                    canShareField = viewModel.getCanShare();
                }
                updateRegistration(17, canShareField);
                boolean canShare = ViewDataBinding.safeUnbox(canShareField != null ? canShareField.get() : null);
                if ((dirtyFlags & 0xc020000L) != 0) {
                    if (canShare) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // canShare hides or shows firstImage, which is also one of the views that share
                // the click listener.
                canShareVisibility = canShare ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc040000L) != 0) {
                ObservableField<String> qgjeField = null;
                if (viewModel != null) {
                    // read viewModel.qgje
                    qgjeField = viewModel.getQgje();
                }
                updateRegistration(18, qgjeField);
                if (qgjeField != null) {
                    viewModelQgje = qgjeField.get();
                }
            }
            if ((dirtyFlags & 0xc080000L) != 0) {
                ObservableField<String> jzfTextField = null;
                if (viewModel != null) {
                    // read viewModel.jzfText
                    jzfTextField = viewModel.getJzfText();
                }
                updateRegistration(19, jzfTextField);
                if (jzfTextField != null) {
                    viewModelJzfText = jzfTextField.get();
                }
            }
            if ((dirtyFlags & 0xc100000L) != 0) {
                ObservableField<String> qjjjzfField = null;
                if (viewModel != null) {
                    // read viewModel.qjjjzf
                    qjjjzfField = viewModel.getQjjjzf();
                }
                updateRegistration(20, qjjjzfField);
                if (qjjjzfField != null) {
                    viewModelQjjjzf = qjjjzfField.get();
                }
            }
            if ((dirtyFlags & 0xc200000L) != 0) {
                ObservableField<Boolean> hasMessagesField = null;
                if (viewModel != null) {
                    // read viewModel.hasMessages
                    hasMessagesField = viewModel.getHasMessages();
                }
                updateRegistration(21, hasMessagesField);
                boolean hasMessages = ViewDataBinding.safeUnbox(hasMessagesField != null ? hasMessagesField.get() : null);
                if ((dirtyFlags & 0xc200000L) != 0) {
                    if (hasMessages) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // INVISIBLE keeps the divider's space when there are no messages.
                hasMessagesVisibility = hasMessages ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0xc400000L) != 0) {
                ObservableField<Boolean> notBlockedField = null;
                if (viewModel != null) {
                    // read viewModel.notBlocked
                    notBlockedField = viewModel.getNotBlocked();
                }
                updateRegistration(22, notBlockedField);
                boolean notBlocked = ViewDataBinding.safeUnbox(notBlockedField != null ? notBlockedField.get() : null);
                if ((dirtyFlags & 0xc400000L) != 0) {
                    if (notBlocked) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                notBlockedVisibility = notBlocked ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0xc800000L) != 0) {
                ObservableField<Boolean> qjSjplqxFlagField = null;
                if (viewModel != null) {
                    // read viewModel.qjSjplqxFlag
                    qjSjplqxFlagField = viewModel.getQjSjplqxFlag();
                }
                updateRegistration(23, qjSjplqxFlagField);
                boolean qjSjplqxFlag = ViewDataBinding.safeUnbox(qjSjplqxFlagField != null ? qjSjplqxFlagField.get() : null);
                if ((dirtyFlags & 0xc800000L) != 0) {
                    if (qjSjplqxFlag) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                qjSjplqxVisibility = qjSjplqxFlag ? View.VISIBLE : View.INVISIBLE;
            }
            // Mask 0xd000000 is bits 27, 26 and 24, the usual pattern with the qjjjzfDesc bit.
            if ((dirtyFlags & 0xd000000L) != 0) {
                ObservableField<String> qjjjzfDescField = null;
                if (viewModel != null) {
                    // read viewModel.qjjjzfDesc
                    qjjjzfDescField = viewModel.getQjjjzfDesc();
                }
                updateRegistration(24, qjjjzfDescField);
                if (qjjjzfDescField != null) {
                    viewModelQjjjzfDesc = qjjjzfDescField.get();
                }
            }
            // Mask 0xe000040 also holds bit 6 (qjjjzfFlag), because the two layouts computed after
            // this block depend on both flags; a qjjjzfFlag change therefore re-reads sfxpFlag as
            // well.
            if ((dirtyFlags & 0xe000040L) != 0) {
                ObservableField<Boolean> sfxpFlagField = null;
                if (viewModel != null) {
                    // read viewModel.sfxpFlag
                    sfxpFlagField = viewModel.getSfxpFlag();
                }
                updateRegistration(25, sfxpFlagField);
                sfxpFlag = ViewDataBinding.safeUnbox(sfxpFlagField != null ? sfxpFlagField.get() : null);
                if ((dirtyFlags & 0xe000040L) != 0) {
                    if (sfxpFlag) {
                        // On true, bits 0x8000000000 and 0x200000000000 are set on the local copy;
                        // they make up mask 0x208000000000 tested after this block, which is how
                        // the qjjjzfFlag read is tied to sfxpFlag being true.
                        dirtyFlags |= 0x8000000000L | 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L | 0x100000000000L;
                    }
                }
                // Mask 0xe000000 leaves out bit 6, so sfxpVisibility is only computed, and
                // fifthConstraintLayout only updated, when sfxpFlag or the whole model changed.
                if ((dirtyFlags & 0xe000000L) != 0) {
                    if (sfxpFlag) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0xe000000L) != 0) {
                    // Inverted: sfxpFlag true hides fifthConstraintLayout with GONE, false shows
                    // it.
                    sfxpVisibility = sfxpFlag ? View.GONE : View.VISIBLE;
                }
            }
        }

        // qjjjzfFlag is only read when sfxpFlag is set
        boolean qjjjzfFlag = false;
        // True only when sfxpFlag is true and qjjjzfFlag false; for example sfxpFlag true with
        // qjjjzfFlag false shows thirdConstraintLayout and hides fourthConstraintLayout, and with
        // qjjjzfFlag true the reverse.
        boolean showWithoutQjjjzf = false;
        // Only the true branch of the sfxpFlag block sets these bits, so when sfxpFlag is false or
        // that block did not run, slot 6 is not re-registered here and qjjjzfFlag stays false.
        if ((dirtyFlags & 0x208000000000L) != 0) {
            ObservableField<Boolean> qjjjzfFlagField = null;
            if (viewModel != null) {
                // read viewModel.qjjjzfFlag
                qjjjzfFlagField = viewModel.getQjjjzfFlag();
            }
            // Slot 6 is the only registration made outside the main block; its changes set bit
            // 0x40, which re-enters the sfxpFlag block and, through it, this one.
            updateRegistration(6, qjjjzfFlagField);
            qjjjzfFlag = ViewDataBinding.safeUnbox(qjjjzfFlagField != null ? qjjjzfFlagField.get() : null);
            if ((dirtyFlags & 0x8000000000L) != 0) {
                showWithoutQjjjzf = !qjjjzfFlag;
            }
        }
        // When sfxpFlag is false both derived flags are forced false, so third and fourth
        // constraint layouts are both GONE and only fifthConstraintLayout, made VISIBLE above,
        // remains.
        int withoutQjjjzfVisibility = 0;
        int withQjjjzfVisibility = 0;
        if ((dirtyFlags & 0xe000040L) != 0) {
            // Ensures both flags are false whenever sfxpFlag is false, whether or not the read
            // above ran.
            if (!sfxpFlag) {
                showWithoutQjjjzf = false;
            }
            if (!sfxpFlag) {
                qjjjzfFlag = false;
            }
            if ((dirtyFlags & 0xe000040L) != 0) {
                // Branch bits recorded on the local copy only; none of them is tested afterwards.
                if (showWithoutQjjjzf) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0xe000040L) != 0) {
                if (qjjjzfFlag) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            withoutQjjjzfVisibility = showWithoutQjjjzf ? View.VISIBLE : View.GONE;
            withQjjjzfVisibility = qjjjzfFlag ? View.VISIBLE : View.GONE;
        }

        // One listener instance serves six views, including secondTextView and ninthTextView,
        // which also show text; it is set on a model swap or invalidateAll and never for a
        // field-only change.
        if ((dirtyFlags & 0xc000000L) != 0) {
            this.firstImage.setOnClickListener(viewModelClickListener);
            this.secondConstraintLayout.setOnClickListener(viewModelClickListener);
            this.sixthConstraintLayout.setOnClickListener(viewModelClickListener);
            this.seventhConstraintLayout.setOnClickListener(viewModelClickListener);
            this.secondTextView.setOnClickListener(viewModelClickListener);
            this.ninthTextView.setOnClickListener(viewModelClickListener);
        }
        // Each view update below uses the same mask as the block that computed its value, so a
        // view is touched only when its source was re-read in this pass.
        if ((dirtyFlags & 0xc020000L) != 0) {
            this.firstImage.setVisibility(canShareVisibility);
        }
        if ((dirtyFlags & 0xc800000L) != 0) {
            this.secondImage.setVisibility(qjSjplqxVisibility);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {
            this.thirdImage.setVisibility(showHgVisibility);
        }
        // The pair is updated together under 0xe000040, so a change to either sfxpFlag or
        // qjjjzfFlag recomputes both visibilities.
        if ((dirtyFlags & 0xe000040L) != 0) {
            this.thirdConstraintLayout.setVisibility(withoutQjjjzfVisibility);
            this.fourthConstraintLayout.setVisibility(withQjjjzfVisibility);
        }
        // Uses 0xe000000 without bit 6, since this visibility depends on sfxpFlag alone.
        if ((dirtyFlags & 0xe000000L) != 0) {
            this.fifthConstraintLayout.setVisibility(sfxpVisibility);
        }
        if ((dirtyFlags & 0xc200000L) != 0) {
            this.divider.setVisibility(hasMessagesVisibility);
        }
        if ((dirtyFlags & 0xc000020L) != 0) {
            // Called with the current list, possibly null, on every message change or model swap.
            ArchiveBindingAdapters.setMsgList(this.msgRecyclerView, viewModelMessages);
        }
        if ((dirtyFlags & 0xc00000aL) != 0) {
            // Both activity and tags are passed even when only one of them changed.
            ArchiveBindingAdapters.setTags(this.tagLayout, viewModelActivity, viewModelTags);
        }
        if ((dirtyFlags & 0xc008000L) != 0) {
            TextViewBindingAdapter.setText(this.firstTextView, viewModelJjjzStr);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {
            this.fourthImage.setVisibility(notBlockedVisibility);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            // secondTextView receives its end drawable, its text and the shared listener in three
            // separate updates, each under its own mask, so one can change without the others.
            TextViewBindingAdapter.setDrawableEnd(this.secondTextView, helpDrawable);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {
            TextViewBindingAdapter.setText(this.secondTextView, viewModelNetWorthTitle);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {
            TextViewBindingAdapter.setText(this.thirdTextView, viewModelJzfText);
        }
        if ((dirtyFlags & 0xc000080L) != 0) {
            this.thirdTextView.setTextColor(jzfRatio);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {
            TextViewBindingAdapter.setText(this.fourthTextView, viewModelManagerName);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {
            TextViewBindingAdapter.setText(this.seventhTextView, viewModelQgje);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {
            TextViewBindingAdapter.setText(this.eighthTextView, viewModelQjjjzf);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {
            // eighthTextView and tenthTextView share qjjjzfRatio as their colour, just as
            // eleventhTextView and thirteenthTextView share qjhbRatio below.
            this.eighthTextView.setTextColor(qjjjzfRatio);
            this.tenthTextView.setTextColor(qjjjzfRatio);
        }
        if ((dirtyFlags & 0xc010000L) != 0) {
            // The int size is widened to float for the adapter call.
            TextViewBindingAdapter.setTextSize(this.eighthTextView, titleSize);
        }
        if ((dirtyFlags & 0xd000000L) != 0) {
            // ninthTextView shows qjjjzfDesc and is also a click target.
            TextViewBindingAdapter.setText(this.ninthTextView, viewModelQjjjzfDesc);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {
            TextViewBindingAdapter.setText(this.tenthTextView, viewModelPercentSign);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {
            TextViewBindingAdapter.setText(this.eleventhTextView, viewModelQjhb);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {
            this.eleventhTextView.setTextColor(qjhbRatio);
            this.thirteenthTextView.setTextColor(qjhbRatio);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {
            TextViewBindingAdapter.setText(this.twelfthTextView, viewModelQjhbDesc);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {
            // thirteenthTextView takes its colour from qjhbRatio but its visibility from hasQjhb,
            // so it may be recoloured while hidden.
            this.thirteenthTextView.setVisibility(hasQjhbVisibility);
        }
    }
    /**
     * Holds the pending bits 0 to 27 listed in the mapping below and is only read or written under
     * the object's lock; the all-ones initializer is replaced by invalidateAll in the constructor
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasFyts
        flag 1 (0x2L): viewModel.activity
        flag 2 (0x4L): viewModel.qjhbRatio
        flag 3 (0x8L): viewModel.tags
        flag 4 (0x10L): viewModel.qjjjzfRatio
        flag 5 (0x20L): viewModel.messages
        flag 6 (0x40L): viewModel.qjjjzfFlag
        flag 7 (0x80L): viewModel.jzfRatio
        flag 8 (0x100L): viewModel.qjhb
        flag 9 (0x200L): viewModel.percentSign
        flag 10 (0x400L): viewModel.qjhbDesc
        flag 11 (0x800L): viewModel.managerName
        flag 12 (0x1000L): viewModel.showHg
        flag 13 (0x2000L): viewModel.netWorthTitle
        flag 14 (0x4000L): viewModel.hasQjhb
        flag 15 (0x8000L): viewModel.jjjzStr
        flag 16 (0x10000L): viewModel.titleSize
        flag 17 (0x20000L): viewModel.canShare
        flag 18 (0x40000L): viewModel.qgje
        flag 19 (0x80000L): viewModel.jzfText
        flag 20 (0x100000L): viewModel.qjjjzf
        flag 21 (0x200000L): viewModel.hasMessages
        flag 22 (0x400000L): viewModel.notBlocked
        flag 23 (0x800000L): viewModel.qjSjplqxFlag
        flag 24 (0x1000000L): viewModel.qjjjzfDesc
        flag 25 (0x2000000L): viewModel.sfxpFlag
        flag 26 (0x4000000L): viewModel
        flag 27 (0x8000000L): null
    flag mapping end*/
}

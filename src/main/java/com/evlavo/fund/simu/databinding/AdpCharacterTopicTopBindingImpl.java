/*
 * Keeps the adp_character_topic_top views in step with a CharacterTopicRecommendVM and with one
 * observable vote field the view model exposes. Three dirty bits drive executeBindings. A
 * vote-field change (0x1) refreshes only the VoteView data. A new view model (0x2) or a full
 * invalidation (0x4) also rewrites the top margin, the frame click listener, the three texts and
 * the VoteView visibility. Each bind re-registers observation of the vote field the view model
 * currently holds, which is how later vote changes reach onFieldChange.
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.base.vm.callback.ConditionalCallback;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.personage.vm.CharacterTopicRecommendVM;

public class AdpCharacterTopicTopBindingImpl extends AdpCharacterTopicTopBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout rootFrame;

    public AdpCharacterTopicTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six views are collected: index 0 is the root frame, 1 the inner LinearLayout, 2 the
        // value text, 3 the subtitle, 4 the VoteView and 5 the title. The super call passes a
        // local field count of 1 for the single observed vote field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdpCharacterTopicTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.evlavo.fund.simu.widget.VoteView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.voteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone triggers a full bind, because both masks tested in
                // executeBindings, 0x6 and 0x7, include it.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.evlavo.fund.simu.personage.vm.CharacterTopicRecommendVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.evlavo.fund.simu.personage.vm.CharacterTopicRecommendVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the vote ObservableField registered in executeBindings. Any other
            // id is ignored and reported as false.
            case 0 :
                return onVoteFieldChanged((androidx.databinding.ObservableField<com.evlavo.fund.simu.entity.VoteEntityLocal>) object, fieldId);
        }
        return false;
    }
    private boolean onVoteFieldChanged(androidx.databinding.ObservableField<com.evlavo.fund.simu.entity.VoteEntityLocal> Vote, int fieldId) {
        // Only a change reported under BindingIds.voteEntity marks 0x1 and returns true, which
        // makes the base class schedule a rebind. Other field ids leave the flags untouched.
        if (fieldId == BindingIds.voteEntity) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharacterTopicRecommendVM viewModel = this.viewModel;
        int viewModelTopOffset = 0;
        android.view.View.OnClickListener viewModelDetailClickListener = null;
        androidx.databinding.ObservableField<com.evlavo.fund.simu.entity.VoteEntityLocal> voteHasVote = null;
        java.lang.String viewModelRecommendIntroduction = null;
        java.lang.String viewModelHashTitle = null;
        android.text.SpannableString viewModelCountSpan = null;
        ConditionalCallback<com.evlavo.fund.simu.entity.VoteEntityLocal> viewModelVoteCallback = null;
        com.evlavo.fund.simu.entity.VoteEntityLocal voteEntity = null;
        com.evlavo.fund.simu.entity.CharacterTopics.Recommend viewModelRecommend = null;
        boolean viewModelHasVote = false;

        int viewModelHasVoteViewVISIBLEViewGONE = 0;

        // Mask 0x7 rebinds the vote data for any dirty bit. So the view model is read here even
        // when only the vote field changed, to fetch the current field and callback.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.voteEntity
                    voteHasVote = viewModel.getVoteEntity();
                    // read viewModel.voteCallback
                    viewModelVoteCallback = viewModel.getVoteCallback();
                }
                // Points local field 0 at the field read above, replacing any earlier
                // registration. With a null view model the field is null and nothing stays
                // observed.
                updateRegistration(0, voteHasVote);

            // Static parts are read only for 0x2 or 0x4. For a vote-only change the flags are 0x1,
            // and 0x1 & 0x6 is 0, so the texts, margin, click listener and visibility keep their
            // last values.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModel != null) {
                    // read viewModel.recommend
                    viewModelRecommend = viewModel.getRecommend();
                    // read viewModel.hashTitle
                    viewModelHashTitle = viewModel.getHashTitle();
                    // read viewModel.hasVote
                    viewModelHasVote = viewModel.getHasVote();
                    // read viewModel.detailClickListener
                    viewModelDetailClickListener = viewModel.getDetailClickListener();
                    // read viewModel.topOffset
                    viewModelTopOffset = viewModel.getTopOffset();
                    // read viewModel.countSpan
                    viewModelCountSpan = viewModel.getCountSpan();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // The 0x8 and 0x10 bits note the hasVote branch on the local copy only. No
                    // later mask tests them.
                    if(viewModelHasVote) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    if (viewModelRecommend != null) {
                        // read viewModel.recommend.introduction
                        viewModelRecommendIntroduction = viewModelRecommend.getIntroduction();
                    }


                    // read viewModel.hasVote ? View.VISIBLE : View.GONE
                    viewModelHasVoteViewVISIBLEViewGONE = ((viewModelHasVote) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


                // The entity is read after registration, so bindVoteData gets the value the field
                // holds at bind time. A null field gives a null entity.
                if (voteHasVote != null) {
                    // read viewModel.voteEntity.get()
                    voteEntity = voteHasVote.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.setLayoutMarginTop(this.rootLayout, viewModelTopOffset);
            com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.bindOnClick(this.rootFrame, viewModelDetailClickListener, false, 0);
            // The title shows countSpan, the subtitle the recommendation's introduction and the
            // value view hashTitle. A false hasVote hides the VoteView with GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelCountSpan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelRecommendIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, viewModelHashTitle);
            this.voteView.setVisibility(viewModelHasVoteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.evlavo.fund.simu.binding.TextBindingHelpersKt.bindVoteData(this.voteView, voteEntity, viewModelVoteCallback, true);
        }
    }
    // dirty flags: 0x1L voteEntity changed, 0x2L viewModel changed, 0x4L rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

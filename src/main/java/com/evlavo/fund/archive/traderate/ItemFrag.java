package com.evlavo.fund.archive.traderate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.archive.traderate.entity.TradeNotesEntity;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.lib.utils.AppLog;

/**
 * Base class for the pager's tab fragments. When arguments are parsed it subscribes to the
 * parent's shared notes and calls bindData with each non-null value and the sell-only flag.
 */
public abstract class ItemFrag extends AbsHbFrag {

    @Override
    protected void parseArgument(Bundle args) {
        AppLog.logTagged("ItemFrag", "parseArgment");
        VMTradeNotice vmTradeNotice = getParentViewModel();
        if (vmTradeNotice == null) {
            return;
        }
        // Observing with this fragment as lifecycle owner ties delivery to its lifecycle; notes
        // posted earlier arrive once the fragment becomes active.
        vmTradeNotice.notes.observe(this, notesEntity -> {
            if (notesEntity == null) {
                return;
            }
            // A flag that was never set (null) counts as false, so all sections show.
            boolean isHideSection = vmTradeNotice.hideSections != null && vmTradeNotice.hideSections;
            bindData(notesEntity, isHideSection);
        });
    }

    /**
     * 取父页面共享的 ViewModel
     */
    protected VMTradeNotice getParentViewModel() {
        Fragment parentFrag = getParentFragment();
        // With no parent fragment there is no shared model, so parseArgument returns and bindData
        // is never called.
        if (null == parentFrag) {
            return null;
        }
        return ViewModels.get(parentFrag, VMTradeNotice.class);
    }

    protected abstract void bindData(TradeNotesEntity data, boolean onlySellRules);

    @Override
    public void onDestroyView() {
        AppLog.logTagged("ItemFrag", "onDestroy");
        super.onDestroyView();
    }
}

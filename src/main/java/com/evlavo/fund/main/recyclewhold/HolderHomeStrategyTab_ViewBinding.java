/*
 * Assigns the four tab-strip views of HolderHomeStrategyTab from its item view by resource id and
 * releases them in unbind. Construction fails if any id is missing or a view has another type.
 * unbind works once and throws on a repeat call.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class HolderHomeStrategyTab_ViewBinding implements Unbinder {
    private HolderHomeStrategyTab target;

    public HolderHomeStrategyTab_ViewBinding(HolderHomeStrategyTab target, View source) {
        this.target = target;

        target.strategyTabRoot = Utils.findRequiredViewAsType(source, R.id.strategy_tab_root, "field 'strategyTabRoot'", ConstraintLayout.class);
        target.rcTitleView = Utils.findRequiredViewAsType(source, R.id.rc_title_view, "field 'rcTitleView'", RecyclerView.class);
        target.daogou_root = Utils.findRequiredViewAsType(source, R.id.daogou_root, "field 'daogou_root'", ConstraintLayout.class);
        target.tv_daogou = Utils.findRequiredViewAsType(source, R.id.tv_daogou, "field 'tv_daogou'", TextView.class);
    }

    @Override
    public void unbind() {
        HolderHomeStrategyTab target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that the binding stops referencing the
        // holder, and a repeat call is caught by the null check above.
        this.target = null;

        target.strategyTabRoot = null;
        target.rcTitleView = null;
        target.daogou_root = null;
        target.tv_daogou = null;
    }
}

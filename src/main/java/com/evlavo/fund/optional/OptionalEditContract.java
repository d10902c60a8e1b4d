package com.evlavo.fund.optional;

import android.content.Context;
import android.view.View;

import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.optional.entity.ZjzhModel;

import java.util.List;

/**
 * Contracts for the optional edit screen: item callbacks and the view it drives.
 */
public class OptionalEditContract {

    public interface Listener {
        void onGroupClick(ZjzhModel.Zjzh zjzh);

        /**
         * Called with the new state of the select-all or item checkbox.
         */
        void onCheckedChange(boolean isChecked);

        void onEditClick();

        void onAddClick();

        /**
         * The item type depends on the list that raised the click, so callers cast it themselves.
         */
        void onItemClick(View v, Object item, int position);
    }

    public interface EditView extends MvpView {

        /**
         * info carries composite details for the group shown alongside the group itself.
         */
        void showGroupDetail(ZjzhModel.Zjzh group, CompositeProto.CompositeProtoInfo info);

        boolean isEditMode();

        void showGroupList(List<ZjzhModel.Zjzh> groupList);

        /**
         * top chooses whether the tip is placed above or below the anchor. position identifies the
         * row the tip belongs to.
         */
        void showTips(View anchor, String tips, boolean top,int position);

        void dismissTips();

        void setEditEnable(boolean isEnable);

        void onDataChanged();

        /**
         * first marks the initial load, as opposed to a later refresh.
         */
        void refreshGroups(boolean first);

        /**
         * Receives the first load result. onOptionalUpdated receives later updates.
         */
        void onOptionalLoaded(ReqResult<ReqNetOpt> result);

        void onOptionalUpdated(ReqResult<ReqNetOpt> result);

        Context getViewContext();
    }

}

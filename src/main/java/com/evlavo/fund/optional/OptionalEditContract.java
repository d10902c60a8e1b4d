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
 * Contract of the watchlist group page (FragOptionalGroupNew) and its presenter: presenter calls and the view it drives.
 */
public class OptionalEditContract {

    public interface Listener {
        void queryGroupDetail(ZjzhModel.Zjzh zjzh);

        /**
         * Called with the new state of the select-all or item checkbox.
         */
        void refreshMyGroups(boolean isChecked);

        void queryMyGroups();

        void queryChoiceGroups();

        /**
         * The item type depends on the list that raised the click, so callers cast it themselves.
         */
        void onItemLongClick(View v, Object item, int position);
    }

    public interface EditView extends MvpView {

        /**
         * info carries composite details for the group shown alongside the group itself.
         */
        void showDetail(ZjzhModel.Zjzh group, CompositeProto.CompositeProtoInfo info);

        boolean isEditing();

        void showList(List<ZjzhModel.Zjzh> groupList);

        /**
         * top chooses whether the tip is placed above or below the anchor. position identifies the
         * row the tip belongs to.
         */
        void showTip(View anchor, String tips, boolean top,int position);

        void showProgress();

        void setEnabledState(boolean isEnable);

        void refresh();

        /**
         * first marks the initial load, as opposed to a later refresh.
         */
        void setLoading(boolean first);

        /**
         * Receives the first load result. onOptionalUpdated receives later updates.
         */
        void onAddResult(ReqResult<ReqNetOpt> result);

        void resultHasRobotHoldList(ReqResult<ReqNetOpt> result);

        Context getViewContext();

        /** Every group query result, before success is checked; pages that show no error keep this default. */
        default void onResultError(ReqResult<ReqNetOpt> result) {
        }
    }

}

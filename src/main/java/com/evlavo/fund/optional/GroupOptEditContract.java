/*
 * Declares two callback contracts over lists of ZjzhModel.Zjzh groups. GroupOptEditView is an
 * MvpView that shows the group list, the selection, a delete dialog and the end of editing.
 * Callback2 reports loaded lists, a submitted top list and a String-to-Boolean selection map.
 */
package com.evlavo.fund.optional;

import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.optional.entity.ZjzhModel;

import java.util.List;
import java.util.Map;

public interface GroupOptEditContract {
    interface GroupOptEditView extends MvpView{

        /**
         * deleteOpt is typed as GroupOptEditPresenter.DeleteChoice, so the view and that presenter
         * share the nested type.
         */
        void showDeleteDialog(String groupId, String groupName,
               String notes, GroupOptEditPresenter.DeleteChoice deleteOpt);

        void onDataChanged();

        void showGroupList(List<ZjzhModel.Zjzh> data);

        void showSelected(List<ZjzhModel.Zjzh> selected);

        void setAutoSelect(boolean autoSelect);

        void onEditFinished();

    }

    interface Callback2 {

        void onLoaded(List<ZjzhModel.Zjzh> newLists);

        void onSubmit(List<ZjzhModel.Zjzh> topList);

        void onSelectionChanged(Map<String, Boolean> topShowMap);

    }
}

/*
 * Shows a small popup above an anchor view that offers delete, and in one case also pin-to-top,
 * then reports the tapped action to a listener along with the deleteType passed in. One shared
 * instance keeps the popup being shown in a single field. Each click handler dismisses the popup
 * and clears that field before calling the listener. The dismiss listener clears the field only if
 * it still points at the popup it was attached to, so a popup opened later keeps its reference.
 * Only a non-zero deleteType with itemType 0 uses the layout that has the top action.
 */
package com.evlavo.fund.optional.widgets;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlavo.component.widgets.ContentPopupWindow;
import com.evlavo.fund.R;
import com.evlavo.lib.utils.SysUtils;

import java.lang.ref.WeakReference;

/**
 * @Description: 置顶和删除弹框管理类
 */
public class DeletePopupManager {

    /**
     * The popup currently shown, or null; it is shared across calls because every caller gets the
     * same manager instance.
     */
    private ContentPopupWindow popupWindow;

    /**
     * The holder class loads only when getInstance first reads INSTANCE, and JVM class
     * initialization creates the single instance exactly once, even across threads.
     */
    private static class InstanceHolder {
        private final static DeletePopupManager INSTANCE = new DeletePopupManager();
    }

    public static DeletePopupManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void showDeletePopup(WeakReference<Activity> weakTarget, View anchor, int deleteType, int itemType, DeletePopupListener listener) {
        // Nothing is shown when no reference is passed or its activity has already been collected.
        if (weakTarget == null || weakTarget.get() == null) {
            return;
        }
        Activity target = weakTarget.get();

        TextView tvDelete;
        // deleteType 0 always gets the delete-only layout, whatever itemType is.
        if (deleteType == 0) {
            popupWindow = new ContentPopupWindow(target, R.layout.popup_delete_layout);
            tvDelete = popupWindow.getPopupView().findViewById(R.id.tv_delete);
        } else {
            //itemType为0时显示置顶和删除，否则只显示删除
            if (itemType == 0) {
                popupWindow = new ContentPopupWindow(target, R.layout.popup_optional_delete_layout);
                tvDelete = popupWindow.getPopupView().findViewById(R.id.tv_delete);
                TextView tvTop = popupWindow.getPopupView().findViewById(R.id.tv_top);
                tvTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                        listener.onTopClicked(deleteType);
                    }
                });
            } else {
                popupWindow = new ContentPopupWindow(target, R.layout.popup_delete_layout);
                tvDelete = popupWindow.getPopupView().findViewById(R.id.tv_delete);
            }
        }

        // The null check stops a layout without a tv_delete view from throwing here; the popup is
        // still shown with no delete handler.
        if (tvDelete != null) {
            //删除监听
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    listener.onDeleteClicked(deleteType);
                }
            });
        }

        // Gives the window a non-null background drawable; wrapping a null bitmap means it draws
        // nothing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(target.getResources(), (Bitmap) null));
        // The local copy lets the dismiss listener tell this popup apart from one created by a
        // later call, which reassigns the field.
        final ContentPopupWindow shown = popupWindow;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Without this check, dismissing an older popup after a newer one was shown would
                // null out the newer one's reference.
                if (popupWindow == shown) {
                    popupWindow = null;
                }
            }
        });
        // Horizontal offset from the anchor's left edge, e.g. width 1080 and popup 400 give
        // (1080-400)/2 = 340.
        int xoff = (SysUtils.getWidth(target) - popupWindow.getWidth()) / 2;
        // Negated below to move the popup up, e.g. popup 120 and anchor 80 give 160, so the
        // popup's bottom lands at the anchor's vertical middle.
        int yoff = popupWindow.getHeight() + anchor.getHeight() / 2;
        //水平居中，显示在anchor上方
        popupWindow.showAsDropDown(anchor, xoff, -yoff);
    }


    /**
     * Both callbacks get back the deleteType given to showDeletePopup, so one listener can tell
     * which kind of popup was used.
     */
    public interface DeletePopupListener {
        public void onTopClicked(int deleteType);

        public void onDeleteClicked(int deleteType);
    }
}

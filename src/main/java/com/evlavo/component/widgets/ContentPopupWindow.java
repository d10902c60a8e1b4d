/*
 * A PopupWindow that sizes itself to a measured content view and can be shown just below an anchor
 * view. The first two constructors take a layout resource or a view, then run initPopup. initPopup
 * measures the view through ViewUtils, uses the two values written into size as the window's width
 * and height, and makes the window focusable and dismissible by outside touches. showAtBottom
 * positions the window and makes a click on the content dismiss it.
 */
package com.evlavo.component.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.evlavo.lib.utils.ViewUtils;

public class ContentPopupWindow extends PopupWindow {

    private View popupView;
    public ContentPopupWindow(Context context,int layout){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(layout,null);
        initPopup();
    }

    public ContentPopupWindow(Context context, View view) {
        popupView = view;
        initPopup();
    }

    /**
     * This path skips initPopup, so popupView stays unset and getPopupView returns null for
     * windows built this way.
     */
    public ContentPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    private void initPopup(){
        int[] size = new int[2];//宽高参数
        ViewUtils.measureView(popupView,0,0,size);
        setContentView(popupView);
        setWidth(size[0]);
        setHeight(size[1]);
        setOutsideTouchable(true);
        setFocusable(true);
        // A fully transparent background is set so that outside touches and the back key can
        // dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public View getPopupView(){
        return popupView;
    }

    /**
     * From API 24 on, the window is placed at the anchor's bottom in window coordinates on the
     * decor view; older versions use showAsDropDown. On API 25 and above, the height is first
     * stretched from the anchor's bottom to the display height.
     */
    public void showAtBottom(final Activity activity, View anchor){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int anchorBottom = location[1]+anchor.getHeight();

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
                WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                int windowHeight = wm.getDefaultDisplay().getHeight();
                setHeight(windowHeight - anchorBottom);
            }
            showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, anchorBottom);
        }else showAsDropDown(anchor);

        View contentView = getContentView();
        // For a ScrollView root, the click listener goes on its single child, so taps on the
        // content itself dismiss the popup.
        View innerView = contentView;
        if(contentView instanceof ScrollView){
            innerView = ((ScrollView)contentView).getChildAt(0);
        }
        innerView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The dismiss is skipped once the activity is finishing, so the window is not torn
                // down after its activity is already going away.
                if (activity != null && !activity.isFinishing()) {
                    if(isShowing()) dismiss();
                }
            }
        });
    }
}

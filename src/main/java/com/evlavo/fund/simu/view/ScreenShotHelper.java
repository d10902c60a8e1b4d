/*
 * Shows a screenshot in a full-screen share popup, and builds such screenshots from a RecyclerView
 * or a WebView; it also has small helpers for Base64 images and an account label. showShareDialog
 * inflates the popup, shows a preview cropped to the visible area, and wires share targets,
 * save-to-gallery, cancel and a touch on the preview. The popupWindow field is the only instance
 * state; togglePopup shows it, or if it is already showing dismisses it and clears the field. The
 * RecyclerView captures bind and draw each adapter item in range offscreen into its own bitmap,
 * then stack the pieces on a canvas of their summed height and recycle them, returning null on any
 * exception.
 */
package com.evlavo.fund.simu.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.LruCache;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.component.widgets.ContentPopupWindow;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.acctnew.AccountOpenUtil;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.BitmapUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

public class ScreenShotHelper {

    /**
     * Assigned near the end of showShareDialog and set back to null on each dismiss path;
     * togglePopup reads it directly.
     */
    private ContentPopupWindow popupWindow;

    /**
     * 显示截图分享弹窗，截图按屏幕高度裁剪
     */
    public void showShareDialog(final View anchor, final Activity activity, final Bitmap bitmap) {
        showShareDialog(anchor, activity, bitmap, true);
    }

    /**
     * 显示截图分享弹窗
     *
     * @param isWinHeight true 按屏幕高度裁剪截图, false 按弹窗尺寸裁剪截图
     */
    public void showShareDialog(final View anchor, final Activity activity, final Bitmap bitmap, boolean isWinHeight) {
        // A null bitmap shows no popup.
        if (bitmap == null) return;

        View view = activity.getLayoutInflater().inflate(R.layout.pop_sm_details_shot_layout, null);
        View layScreenShot = view.findViewById(R.id.lay_screen_short);
        ImageView ivScreenShot = (ImageView) view.findViewById(R.id.iv_screen);
        View layWx = view.findViewById(R.id.lay_share_wx);
        View layPyq = view.findViewById(R.id.lay_share_pyq);
        View layQQ = view.findViewById(R.id.lay_share_qq);
        View layImg = view.findViewById(R.id.lay_share_img);
        View tvCancel = view.findViewById(R.id.tv_shot_cancel);
        // Only the preview is cropped; the share and save handlers below pass the full bitmap.
        ivScreenShot.setImageBitmap(isWinHeight ? cropToWindowHeight(activity, bitmap) : cropToPopupHeight(activity, bitmap));
        layWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each target first toggles the popup, which dismisses it because it is showing,
                // then hands the full bitmap to the share helper; the targets differ only in the
                // second argument.
                togglePopup(anchor);
                GlobalApp.getApp().getShareHelper().share(activity, 1, "", "", "", bitmap, null, "");
            }
        });
        layPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopup(anchor);
                GlobalApp.getApp().getShareHelper().share(activity, 2, "", "", "", bitmap, null, "");
            }
        });
        layQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopup(anchor);
                GlobalApp.getApp().getShareHelper().share(activity, 5, "", "", "", bitmap, null, "");
            }
        });
        layImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopup(anchor);
                // The toast tells the user whether saving to the gallery succeeded.
                if (BitmapUtils.saveToGallery(activity, bitmap)) {
                    AppLog.showToast("已保存到本地相册");
                } else {
                    AppLog.showToast("保存到本地相册失败");
                }
            }
        });

        // Any touch on the preview area dismisses the popup; returning false leaves the event for
        // other handlers.
        layScreenShot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePopup(anchor);
            }
        });

        // MATCH_PARENT in both directions makes the popup cover the window, and the focusable flag
        // lets it receive key events.
        popupWindow = new ContentPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.TaxAnimationFade);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        // The popup has just been built and is not showing, so this toggle shows it at the bottom
        // of the anchor's window.
        togglePopup(anchor);
    }

    /**
     * Converts the visible height into bitmap rows using a 200dp preview width; at 3x density a
     * 1080px-wide capture gives scale 1080 / 600 = 1.8, and a 2000px screen minus 225px keeps 1775
     * × 1.8 = 3195 rows, while a shorter bitmap is kept whole.
     */
    private Bitmap cropToPopupHeight(Context context, Bitmap bitmap) {
        int captureWidth = bitmap.getWidth();
        int captureHeight = bitmap.getHeight();

        int windowWidth = DensityUtils.dip2px(200f);//弹窗宽度(px)
        float scale = captureWidth * 1.0f / windowWidth;
        int windowHeight = SysUtils.getHeight(context) - DensityUtils.dip2px(75f);
        int fixCaptureHeight = (int) (windowHeight * scale);

        return Bitmap.createBitmap(bitmap, 0, 0, captureWidth,
                fixCaptureHeight >= captureHeight ? captureHeight : fixCaptureHeight, null, false);
    }

    /**
     * Same crop, with the preview width taken as screen width minus 60dp and the visible height
     * excluding the status bar and 50dp; at 3x density on a 1080 × 2000px screen with a 60px
     * status bar, scale is 1080 / 900 = 1.2 and 1790 × 1.2 = 2148 rows are kept.
     */
    private Bitmap cropToWindowHeight(Context context, Bitmap bitmap) {
        int captureWidth = bitmap.getWidth();
        int captureHeight = bitmap.getHeight();

        int windowWidth = SysUtils.getWidth(context) - DensityUtils.dip2px(60f);//弹窗宽度(px)
        float scale = captureWidth * 1.0f / windowWidth;
        int windowHeight = SysUtils.getHeight(context) - SysUtils.getStatusBarHeight(context) - DensityUtils.dip2px(50f);
        int fixCaptureHeight = (int) (windowHeight * scale);

        return Bitmap.createBitmap(bitmap, 0, 0, captureWidth,
                fixCaptureHeight >= captureHeight ? captureHeight : fixCaptureHeight, null, false);
    }

    /**
     * When showing, dismisses and clears the field so the next dialog builds a fresh popup;
     * otherwise shows it at the bottom with no offset.
     */
    private void togglePopup(View anchor) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    public static Bitmap captureRecyclerView(RecyclerView recyclerView) {
        // A count of 0 means every item is captured.
        return captureRecyclerView(recyclerView, 0);
    }

    public static Bitmap captureRecyclerView(RecyclerView recyclerView, int count) {
        Bitmap bitmap = null;
        try {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                int itemCount = adapter.getItemCount();
                // Only a positive count smaller than the item count trims the range, so 0 or a
                // larger count keeps every item.
                if (count > 0 && itemCount > count) {
                    itemCount = count;
                }
                //Bitmap
                Paint paint = new Paint();
                // The default LruCache sizeOf counts each entry as 1, so this caps the number of
                // item bitmaps, for example 65,536 for a 512 MB heap, not bytes.
                int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
                LruCache<String, Bitmap> bmpCache = new LruCache<>(cacheSize);

                RecyclerView.ViewHolder viewHolder;
                int height = 0;
                for (int i = 0; i < itemCount; i++) {
                    //按顺序构造ViewHolder
                    viewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                    // A fresh holder is created and bound per position, so items off screen are
                    // captured too and the views on screen are left alone.
                    adapter.onBindViewHolder(viewHolder, i);
                    //强制measure等来调用Onbindviewholder
                    viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    // Width is forced to the RecyclerView's width and height left unspecified, so
                    // each item lays out at its full content height.
                    viewHolder.itemView.layout(0, 0, viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight());
                    // Items of zero height get no cache entry, so the second pass leaves no gap
                    // for them.
                    if (viewHolder.itemView.getMeasuredHeight() <= 0) {
                        continue;
                    }
                    bitmap = Bitmap.createBitmap(viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight(), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    // RGB_565 has no alpha channel, so the white fill is what shows through
                    // transparent parts of the item.
                    bitmap.eraseColor(Color.WHITE);
                    viewHolder.itemView.draw(canvas);
                    //save bmp of item by key
                    bmpCache.put(String.valueOf(i), bitmap);
                    height += viewHolder.itemView.getMeasuredHeight();
                }
                // If every item was skipped, height is 0 and createBitmap throws, which the catch
                // turns into null.
                bitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                Drawable drawable = recyclerView.getBackground();
                // Only a plain color background is painted behind the items; any other background
                // drawable leaves the canvas unpainted.
                if (drawable instanceof ColorDrawable) {
                    ColorDrawable lp = (ColorDrawable) drawable;
                    canvas.drawColor(lp.getColor());
                }
                Bitmap bmp;
                int top = 0;
                for (int i = 0; i < itemCount; i++) {
                    bmp = bmpCache.get(String.valueOf(i));
                    if (bmp != null) {
                        canvas.drawBitmap(bmp, 0f, top, paint);
                        top += bmp.getHeight();
                        // Each piece is recycled right after it is drawn, so the cached bitmaps
                        // cannot be reused after this loop.
                        bmp.recycle();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // With no adapter the result stays null.
        return bitmap;
    }

    /**
     * 以ViewType为7的item为分界，截取recyclerView前部分(isFront)或后部分
     */
    public static Bitmap captureRecyclerViewSection(RecyclerView recyclerView, boolean isFront) {
        Bitmap bitmap = null;
        try {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                int itemCount = adapter.getItemCount();
                int middle = 0; //(ViewType等于7为中线)
                for (int i = 0; i < itemCount; i++) {
                    // Finds the first item of view type 7; a divider at position 0 counts the same
                    // as none because middle stays 0 either way.
                    if (7 == adapter.getItemViewType(i)) {
                        middle = i;
                        break;
                    }
                }
                // Without a divider there is no back part, so asking for it returns null, while
                // the front part falls back to the whole list.
                if (middle <= 0 && !isFront) {
                    return null;
                }
                int start = 0;
                if (middle <= 0) {//如果没有中线则截取整个页面
                } else {// 只保留middle以上模块
                    // Example: with 10 items and the divider at 3, the front covers positions 0 to
                    // 2 and the back 4 to 9; the divider itself is in neither.
                    start = isFront ? 0 : middle + 1;
                    itemCount = isFront ? middle : itemCount;
                }
                //Bitmap
                Paint paint = new Paint();
                int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
                LruCache<String, Bitmap> bmpCache = new LruCache<>(cacheSize);
                RecyclerView.ViewHolder viewHolder;
                int height = 0;
                for (int i = start; i < itemCount; i++) {
                    //按顺序构造ViewHolder
                    viewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                    // The loop stops at the first item of view type 16 or higher, leaving it and
                    // every later item out; its holder has already been created but is never
                    // bound.
                    if (16 <= adapter.getItemViewType(i)) {
                        break;
                    }
                    adapter.onBindViewHolder(viewHolder, i);
                    //强制measure等来调用Onbindviewholder
                    viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    viewHolder.itemView.layout(0, 0, viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight());
                    if (viewHolder.itemView.getMeasuredHeight() <= 0) {
                        continue;
                    }
                    bitmap = Bitmap.createBitmap(viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight(), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    bitmap.eraseColor(Color.WHITE);
                    viewHolder.itemView.draw(canvas);
                    //save bmp of item by key
                    bmpCache.put(String.valueOf(i), bitmap);
                    height += viewHolder.itemView.getMeasuredHeight();
                }
                // Stacking, background and recycling work as in captureRecyclerView, over start up
                // to itemCount.
                bitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                Drawable drawable = recyclerView.getBackground();
                if (drawable instanceof ColorDrawable) {
                    ColorDrawable lp = (ColorDrawable) drawable;
                    canvas.drawColor(lp.getColor());
                }
                Bitmap bmp;
                int top = 0;
                for (int i = start; i < itemCount; i++) {
                    bmp = bmpCache.get(String.valueOf(i));
                    if (bmp != null) {
                        canvas.drawBitmap(bmp, 0f, top, paint);
                        top += bmp.getHeight();
                        bmp.recycle();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Returns null when the string is not valid Base64, since decode throws and the catch swallows
     * it, or when the bytes are not an image BitmapFactory can decode.
     */
    public static Bitmap decodeBase64Bitmap(String str) {
        Bitmap mBitmap = null;
        try {
            byte[] decode = Base64.decode(str, Base64.DEFAULT);
            mBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBitmap;
    }

    /**
     * Returns "--" with no current user; otherwise the nickname when set; without one, the masked
     * mobile for a user with no opened or pending account, or the user name for one with an
     * account; "--" remains when the chosen source is missing or empty.
     */
    public static String getDisplayAccount() {
        String accStr = "--";
        TradeUserInf inf = UserCache.getCurrentUser();
        if (inf != null) {
            //显示昵称
            String nickName = UserCache.getNickName();

            if (StringUtils.isEmpty(nickName)) {//无昵称
                if (!AccountOpenUtil.hasOpenedOrPendingAccount()) {//未开户
                    accStr = null != UserCache.getUserInf() ? FormatUtils.maskMiddle(UserCache.getUserInf().getMobile()) : accStr;
                } else {
                    nickName = UserCache.getUserName();
                    if (!StringUtils.isEmpty(nickName)) {//存在userName
                        accStr = nickName;
                    }
                }
            } else {
                accStr = nickName;
            }
        }
        return accStr;
    }

    /**
     * WebView截图
     */
    public static Bitmap captureWebView(WebView webView) {
        // 通过View对象的measure方法统计尺寸
        webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 为该view的容器指定大小
        webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());

        //开启该view的cache的支持
        webView.setDrawingCacheEnabled(true);
        //在使用cache之前调用通过cache获取bitmap之前需要调用buildDrawingCache方法
        webView.buildDrawingCache();

        // Measuring with both dimensions unspecified makes the WebView report its full content
        // size, so the bitmap and the final draw cover all of its content rather than just the
        // visible part.
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        //位置偏移量
        canvas.drawBitmap(bitmap, 0, webView.getMeasuredHeight(), paint);
        //将webView内容绘制到bitmap
        webView.draw(canvas);
        return bitmap;
    }

}

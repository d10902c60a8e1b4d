package com.evlavo.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * ç•Œé¢Viewçš„ä¸€äº›å¸¸ç”¨å·¥å…·æ–¹æ³•
 * <p>
 */
public class ViewUtils {

	private static final String TAG = "ViewUtils";

	/**
	 * åœ¨å¸ƒå±€åªæ‰§è¡Œä¸€æ¬¡,ç”¨äºå¼‚æ­¥åˆ›å»ºviewæˆ–è€…å¼‚æ­¥è®¾ç½®
	 * @param view
	 * @param runnable
	 */
	public static void runOnceAfterLayout(final View view, final Runnable runnable) {
		// Removes itself on the first callback, so the runnable runs once even though global
		// layout fires on every pass.
		OnGlobalLayoutListener listener = new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The removal method was renamed in API 16; older devices only have the deprecated
				// name.
				if (Build.VERSION.SDK_INT < 16) {
					// noinspection deprecation ä½¿ç”¨æ—§æ–¹æ³•ä»¥ç¡®ä¿ä»£ç å¯ä»¥æ­£å¸¸ç¼–è¯‘
					view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				// Runs after the listener is removed, so a layout the runnable triggers cannot
				// call it again.
				runnable.run();
			}
		};
		view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
	}

	/**
	 * æ˜¾ç¤º/éšè—è½¯é”® ï¼Œ è¯·æ³¨æ„åœ¨è°ƒç”¨è¿™ä¸ªæ–¹æ³•æ—¶å¯ä»¥å¤„äºéå‰å°æ˜¾ç¤ºçš„çŠ¶æ€ï¼Œå¦‚Initå‡½æ•°
	 *
	 * @return false if view is null
	 */
	public static boolean setSoftInputShown( final View view,final boolean show) {
		if (view == null) {
			return false;
		}
		// å»¶è¿Ÿæ‰‹åŠ¨ä¿®æ”¹é”®ç›˜æ˜¾ç¤ºçŠ¶æ€,é¦–å…ˆé”€æ¯è¾“å…¥æ§ä»¶ï¼Œå†é‡æ–°æ˜¾ç¤ºåé”®ç›˜ä¸èƒ½æ­£å¸¸å¼¹å‡ºã€‚
		view.post(new Runnable() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (show) {
					imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
				} else if (imm.isActive()) {
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
			}
		});
		// True means only that the request was queued; the keyboard may still not change.
		return true;
	}

	/**
	 * åœæ­¢viewçš„åŠ¨ç”»
	 *
	 * @param finishNow
	 *            ç«‹å³è¿›å…¥ç»“æŸçŠ¶æ€
	 * @return è¿”å›æ˜¯å¦å¯¹åŠ¨ç”»è¿›è¡Œäº†å¤„ç†
	 */
	public static boolean stopAnimation( final View v, int finishNow,boolean clear) {
		// A null view is treated like a view without an animation and yields false.
		final Animation a = v == null ? null : v.getAnimation();
		boolean isProcessed = true;
		if (a != null) {
			// Not started or already ended: finishNow -1 leaves it alone; any other value restarts
			// it from now.
			if (!a.hasStarted() || a.hasEnded()) {
				if (finishNow != -1) {
					a.startNow();
				}
			} else {
				// Running: finishNow 1 lets it go on; any other value cancels it, and clear also
				// detaches it from the view.
				if (finishNow != 1) {// å–æ¶ˆåŠ¨ç”»æ˜¾ç¤º
					a.cancel();
					if (clear)
						v.clearAnimation();
				}
			}
			v.invalidate();
		}
		// isProcessed is never changed, so the result is true whenever an animation was found.
		return a == null ? false : isProcessed;
	}

	/**
	 * æµ‹é‡viewçš„å®½åº¦å’Œé«˜åº¦å¹¶è¿”å›(æµ‹é‡è€—æ—¶ï¼Œæ…ç”¨)
	 *
	 * @param v
	 * @param sz
	 */
	public static void measureView( final View v, int maxWidth, int maxHeight, int[] sz) {
		// A view with no layout params is measured as wrap_content in both directions.
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int wms, hms;
		// Positive size measures exactly. Match_parent takes the full max exactly; other negative
		// values are capped by max. Wrap_content or a max of 0 is unbounded.
		if (p.width > 0) {
			wms = View.MeasureSpec.makeMeasureSpec(p.width, View.MeasureSpec.EXACTLY);
		} else if (p.width != ViewGroup.LayoutParams.WRAP_CONTENT && maxWidth > 0) {
			if (p.width == ViewGroup.LayoutParams.MATCH_PARENT) {
				wms = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY);
			} else {
				wms = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST);
			}
		} else {
			wms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		}
		if (p.height > 0) {
			hms = View.MeasureSpec.makeMeasureSpec(p.height, View.MeasureSpec.EXACTLY);
		} else if (p.height != ViewGroup.LayoutParams.WRAP_CONTENT && maxHeight > 0) {
			if (p.height == ViewGroup.LayoutParams.MATCH_PARENT) {
				hms = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY);
			} else {
				hms = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
			}
		} else {
			hms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		}
		v.measure(wms, hms);
		// sz must hold at least two entries: [0] gets width, [1] gets height.
		sz[0] = v.getMeasuredWidth();
		sz[1] = v.getMeasuredHeight();
	}

	/**
	 * æµ‹å‡ºviewçš„é«˜åº¦å¹¶è¿”å›(æµ‹é‡è€—æ—¶ï¼Œæ…ç”¨)
	 *
	 * @param v
	 * @return
	 */
	public static int measureViewHeight( final View v, int maxWidth, int maxHeight) {
		// Same rules as measureView but returns only the height, and 0 for a null view.
		if (v == null) {
			return 0;
		}
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int wms, hms;
		if (p.width > 0) {
			wms = View.MeasureSpec.makeMeasureSpec(p.width, View.MeasureSpec.EXACTLY);
		} else if (p.width != ViewGroup.LayoutParams.WRAP_CONTENT && maxWidth > 0) {
			if (p.width == ViewGroup.LayoutParams.MATCH_PARENT) {
				wms = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY);
			} else {
				wms = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST);
			}
		} else {
			wms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		}
		if (p.height > 0) {
			hms = View.MeasureSpec.makeMeasureSpec(p.height, View.MeasureSpec.EXACTLY);
		} else if (p.height != ViewGroup.LayoutParams.WRAP_CONTENT && maxHeight > 0) {
			if (p.height == ViewGroup.LayoutParams.MATCH_PARENT) {
				hms = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY);
			} else {
				hms = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
			}
		} else {
			hms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		}
		v.measure(wms, hms);
		return v.getMeasuredHeight();
	}

	/**
	 * åˆ¤æ–­ç‚¹(x,y)æ˜¯å¦åœ¨æ¤­åœ†å†…
	 * @param x
	 * @param y
	 * @param oval
	 * @return
	 */
	public static boolean isPointInEllipse( float x,  float y,  RectF oval) {
		// The bounding-box test rejects most outside points before the ellipse formula runs.
		if (!oval.contains(x, y)) {
			return false;
		}
		float x0 = oval.centerX();
		float y0 = oval.centerY();
		float a = (x - x0);
		float b = (y - y0);
		float ra = oval.width() / 2f;
		float rb = oval.height() / 2f;
		// Ellipse equation: with center (0,0), width 10, height 4, the point (3,1) gives 9/25 +
		// 1/4 = 0.61 < 1, so it is inside. Points on the edge count as outside.
		return ((a * a) / (ra * ra) + (b * b) / (rb * rb)) < 1f;
	}

	/**
	 * åŸç‚¹ä¸º(sx,sy),è®¡ç®—(tx,ty)ç›¸å¯¹åŸç‚¹çš„é€†æ—¶é’ˆçš„æ—‹è½¬è§’åº¦[0~360] å–å€¼ä¸º[0,360)
	 *
	 * @param tx
	 *            ç›®æ ‡ç‚¹x
	 * @param ty
	 *            ç›®æ ‡ç‚¹y
	 * @param sx
	 *            åŸç‚¹ç‚¹x
	 * @param sy
	 *            åŸç‚¹ç‚¹y
	 * @return åè§’åº¦å€¼
	 */
	public static float getAngle( float tx,  float ty,  float sx,  float sy) {
		float dx = tx - sx;
		float dy = ty - sy;
		float ang;
		// Vertical case, kept apart so dy/dx never divides by zero; -1 marks identical points.
		if (dx == 0) {
			return dy == 0 ? -1 : (dy > 0 ? 90 : 270);
		}
		if (dx > 0) {
			// atan gives -90..90; adding 360 to negative results for dx>0, dy<0 maps the angle
			// into [0,360). Example: dx=1, dy=-1 gives 360-45 = 315.
			ang = dy < 0 ? 360f : 0;
			return ang + (float) (Math.atan(dy / dx) * 180 / Math.PI);
		} else {// dx < 0
			// For dx<0 adding 180 covers the left half-plane: dx=-1, dy=1 gives 180-45 = 135.
			return 180f + (float) (Math.atan(dy / dx) * 180 / Math.PI);
		}
	}

	/**
	 * è®¾ç½®viewçš„èƒŒæ™¯,å…¼å®¹æ–¹æ³•
	 *
	 * @param v
	 * @param d
	 */
	public static void setBackgroundCompat(View v, Drawable d) {
		// setBackground exists only from API 16; older versions need the deprecated call.
		if (Build.VERSION.SDK_INT < 16) {
			// noinspection deprecation
			v.setBackgroundDrawable(d);
		} else {
			v.setBackground(d);
		}
	}

	/**
	 * è®¾ç½®viewä¸æ˜¯ä»å¯è§æ€§å˜ä¸å¯è§,æˆ–è€…ä»ä¸å¯è§æ€§å˜ä¸ºå¯è§ æ˜¯åˆ™è¿›è¡Œå¯¹åº”è®¾ç½®
	 *
	 * @param v
	 * @param visibility
	 */
	public static void setVisibilityIfChanged(View v, int visibility) {
		// Skips setVisibility when nothing changes, so no needless layout or redraw is requested.
		if (v != null && v.getVisibility() != visibility) {
			v.setVisibility(visibility);
		}
	}

	/**
	 * é‡æ–°è®¡ç®—listviewå¤§å°
	 *
	 * @param listView
	 */
	public static int getListViewHeight(ListView listView) {
		// Returns -1 without touching the layout when there is nothing to measure.
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null || listAdapter.getCount() == 0) {
			return -1;
		}

		int[] tmpSz = new int[2];
		int totalHeight = 0;
		// A single LinearLayout wrapper is reused; RelativeLayout items are measured inside it,
		// not on their own.
		LinearLayout relLayout = new LinearLayout(listView.getContext());
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			// Passing null makes the adapter inflate a new view for every row, which is costly on
			// long lists.
			View listItem = listAdapter.getView(i, null, listView);
			if (listItem instanceof RelativeLayout) {
				relLayout.removeAllViews();
				relLayout.addView(listItem);
				// Max sizes of 0 leave match_parent and unset sizes unbounded.
				measureView(relLayout, 0, 0, tmpSz);
			} else {
				measureView(listItem, 0, 0, tmpSz);
			}
			totalHeight += tmpSz[1];
			// i never equals getCount(), so this adds a divider for every row except the first.
			if (listView.getDividerHeight() != 0 && i != 0 && i != listAdapter.getCount()) {
				totalHeight += listView.getDividerHeight();
			}
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// totalHeight already holds the (count - 1) dividers added in the loop.
		params.height = totalHeight;
		listView.setLayoutParams(params);
		return params.height;
	}

	/**
	 * è·å–æ¡ç›®æ•°é‡æœ€å°ä¸ mCellNum <br>
	 * 
	 * é‡æ–°è®¡ç®—gridviewå¤§å°
	 * 
	 * @param gridView
	 * @return int
	 */
	public static int getGridViewHeight(GridView gridView, int cellNum) {
		if (gridView == null) {
			return -1;
		}
		ListAdapter gridAdapter = gridView.getAdapter();
		// An empty grid still gets a fixed 120dp height plus vertical padding.
		if (gridAdapter == null || gridAdapter.getCount() == 0) {
			ViewGroup.LayoutParams params = gridView.getLayoutParams();
			params.height = DensityUtils.dip2px(120f) + gridView.getPaddingTop() + gridView.getPaddingBottom();
			gridView.setLayoutParams(params);
			return params.height;
		}
		int[] tmpSz = new int[2];
		int totalHeight = 0;
		LinearLayout relLayout = new LinearLayout(gridView.getContext());
		// Ceiling division: 10 items with cellNum 4 gives 2 + 1 = 3 rows. cellNum must not be 0.
		int rowCount = gridAdapter.getCount() / cellNum + (gridAdapter.getCount() % cellNum != 0 ? 1 : 0);
		for (int i = 0; i < rowCount; i++) {
			// Only the first rowCount adapter positions are measured, one per row, so each row's
			// height is taken from that one item.
			View listItem = gridAdapter.getView(i, null, gridView);
			if (listItem instanceof RelativeLayout) {
				relLayout.removeAllViews();
				relLayout.addView(listItem);
				measureView(relLayout, 0, 0, tmpSz);
			} else {
				measureView(listItem, 0, 0, tmpSz);
			}
			totalHeight += tmpSz[1];
			// Vertical spacing is added between rows only, and only when SysUtils reports API 16
			// or higher.
			if (i != 0 && SysUtils.getApiVersion() >= 16) {
				totalHeight += gridView.getVerticalSpacing();
			}
		}

		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		params.height = totalHeight + gridView.getPaddingTop() + gridView.getPaddingBottom();
		gridView.setLayoutParams(params);
		return params.height;
	}

	/**
	 * è®¡ç®—ç‚¹P1(x1,y1)å’Œç‚¹P2(x1,y2)çš„æˆrç¹æ¯”çš„åˆ†å‰²ç‚¹ï¼Œç±»ä¼¼img2dæ§åˆ¶ç‚¹å‡½æ•°
	 *
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @param r
	 *            åˆ†å‰²æ¯”, 0åˆ°1ä¹‹é—´ï¼Œ0ä¸ºP1ç‚¹ï¼Œ1ä¸ºP2ç‚¹
	 * @param ret
	 *            reuse result obj
	 * @return å‡½æ•°ç‚¹PèŠ±
	 */
	public static PointF calcDividedPoint( float x1,  float y1,  float x2,  float y2,
			 float r,  PointF ret) {
		if (ret == null) {
			ret = new PointF();
		}
		// With d = 1 + r, the point is (P1 + r*P2)/(1 + r). Example: P1=(0,0), P2=(10,0), r=1
		// gives (5,0).
		float d  =  1 + r ;
		// r = -1 would divide by zero; that case returns P1 mirrored across P2, i.e. 2*P1 - P2.
		if (d == 0) {
			ret.x = 2 * x1 - x2;
			ret.y = 2 * y1 - y2;
		} else {
			ret.x = (x1 + r * x2) / d;
			ret.y = (y1 + r * y2) / d;
		}
		return ret;
	}

	/**
	 * @see ViewUtils#calcDividedPoint(float, float, float, float, float,
	 *      PointF)
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @param r
	 * @return
	 */
	public static PointF calcDividedPoint( float x1,  float y1,  float x2,  float y2, float r) {
		// This overload always allocates a new PointF; use the ret overloads to reuse an object.
		PointF ret = new PointF();
		return calcDividedPoint(x1, y1, x2, y2, r, ret);
	}

	/**
	 * @see ViewUtils#calcDividedPoint(float, float, float, float, float,
	 *      PointF)
	 * @param pt1
	 * @param x2
	 * @param y2
	 * @param r
	 * @return
	 */
	public static PointF calcDividedPoint(PointF pt1, float x2, float y2, float r) {
		return calcDividedPoint(pt1.x, pt1.y, x2, y2, r);
	}

	/**
	 * @see ViewUtils#calcDividedPoint(float, float, float, float, float,
	 *      PointF)
	 * @param pt1
	 * @param x2
	 * @param y2
	 * @param r
	 * @param ret
	 * @return
	 */
	public static PointF calcDividedPoint(PointF pt1,  float x2,  float y2,  float r,
			 PointF ret) {
		return calcDividedPoint(pt1.x, pt1.y, x2, y2, r, ret);
	}

	/**
	 * @see ViewUtils#calcDividedPoint(float, float, float, float, float,
	 *      PointF)
	 * @param x1
	 * @param y1
	 * @param pt2
	 * @param r
	 * @return
	 */
	public static PointF calcDividedPoint( float x1,  float y1, PointF pt2, float r) {
		return calcDividedPoint(x1, y1, pt2.x, pt2.y, r);
	}

	/**
	 * @see ViewUtils#calcDividedPoint(float, float, float, float, float,
	 *      PointF)
	 * @param x1
	 * @param y1
	 * @param pt2
	 * @param r
	 * @param ret
	 * @return
	 */
	public static PointF calcDividedPoint( float x1,  float y1, PointF pt2,  float r,
			 PointF ret) {
		return calcDividedPoint(x1, y1, pt2.x, pt2.y, r, ret);
	}

	/**
	 * @see ViewUtils#calcDividedPoint(float, float, float, float, float,
	 *      PointF)
	 * @param pt1
	 * @param pt2
	 * @param r
	 * @return
	 */
	public static PointF calcDividedPoint(PointF pt1, PointF pt2, float r) {
		return calcDividedPoint(pt1.x, pt1.y, pt2.x, pt2.y, r);
	}

	/**
	 * @see ViewUtils#calcDividedPoint(float, float, float, float, float,
	 *      PointF)
	 * @param pt1
	 * @param pt2
	 * @param r
	 * @param ret
	 * @return
	 */
	public static PointF calcDividedPoint(PointF pt1, PointF pt2,  float r,  PointF ret) {
		return calcDividedPoint(pt1.x, pt1.y, pt2.x, pt2.y, r, ret);
	}

	/**
	 * è®¾ç½®
	 *
	 * @param from
	 * @param to
	 * @param scale
	 * @return
	 */
	public static RectF scaleRectToRect(RectF from,  RectF to, float scale) {
		// Overwrites from with a rect scale times the size of to, centered on to's center.
		from.set(0, 0, scale * to.width(), scale * to.height());
		return moveRectCenterTo(from, to.centerX(), to.centerY());
	}

	/**
	 * å°†ä¸€ä¸ªå›¾å½¢æŒ‰ç…§ä¸­å¿ƒç‚¹è¿›è¡Œç¼©æ”¾,æœ‰ä¸¤ç§æ–¹å¼å¯ä»¥å®ç°,ä¸€ç§æ˜¯é€šè¿‡transformçš„ScaleAtæ“ä½œæ¥,
	 * å¦ä¸€ç§æ˜¯æ ¹æ®ç¼©æ”¾æ¯”ä¾‹æ¥è®¡ç®—æ–°çš„å›¾å½¢è¾¹æ¥,ä½¿å¾—è¯¥å›¾å½¢çš„ä¸­å¿ƒç‚¹ä¸ç¼©æ”¾å‰ä¿æŒä¸€è‡´,æœ¬æ–¹æ³•é‡‡ç”¨åè€…ï¼Œç”±äºrenderä¸­ä½¿ç”¨
	 * ç§»åŠ¨å’Œç¼©æ”¾äºŒé˜¶éçº¿æ€§å¯é€†å˜æ¢,å› æ­¤åœ¨æ‹–åŠ¨æ”¾å¤§ç»“æŸåæ¸…é™¤éç»Ÿä¸€ç¼©æ”¾åŠ¨ä½œ,è¿™æ ·å¯ä»¥æ”¯æŒæ€»æ˜¯æŠ•æ”¾åˆ°ä¸­å¿ƒ
	 * 
	 * @param rect
	 * @param scale
	 * @return
	 */
	public static RectF scaleRectAroundCenter(RectF rect, float scale) {
		// The center is saved first because set() moves the rect to the origin.
		float cx = rect.centerX();
		float cy = rect.centerY();
		rect.set(0, 0, rect.width() * scale, rect.height() * scale);
		return moveRectCenterTo(rect, cx, cy);
	}

	/***
	 *
	 * @see {@linkplain #scaleRectAroundCenter(RectF, float)}
	 * @param rect
	 * @param scale
	 * @return
	 */
	public static Rect scaleRectAroundCenter(Rect rect, float scale) {
		float cx = rect.centerX();
		float cy = rect.centerY();
		// Sizes and center are rounded to whole pixels, so odd sizes can shift the center by up to
		// half a pixel.
		rect.set(0, 0, Math.round(rect.width() * scale), Math.round(rect.height() * scale));
		return moveRectCenterTo(rect, Math.round(cx), Math.round(cy));
	}

	/**
	 * ç§»åŠ¨å‚æ•°rectå¹¶è¿”å›rectçš„ä¸­å¿ƒç‚¹ä¸ºå‚æ•°cx,cy
	 * 
	 * @param rect
	 * @param cx
	 * @param cy
	 * @return
	 */
	public static RectF moveRectCenterTo(RectF rect, float cx, float cy) {
		rect.offset(cx - rect.centerX(), cy - rect.centerY());
		return rect;
	}

	/**
	 * ç§»åŠ¨å‚æ•°rectå¹¶è¿”å›rectçš„ä¸­å¿ƒç‚¹ä¸ºå‚æ•°cx,cy
	 * 
	 * @param rect
	 * @param cx
	 * @param cy
	 * @return
	 */
	public static Rect moveRectCenterTo(Rect rect, int cx, int cy) {
		rect.offset(cx - rect.centerX(), cy - rect.centerY());
		return rect;
	}

	/**
	 * ç§»åŠ¨å‚æ•°rectå¹¶è¿”å›rectçš„ä¸­å¿ƒç‚¹ä¸ºå‚æ•°cx,cy
	 * 
	 * @param rect
	 * @param cx
	 * @param cy
	 * @return
	 */
	public static Rect moveRectCenterTo(Rect rect, float cx, float cy) {
		return moveRectCenterTo(rect, Math.round(cx), Math.round(cy));
	}

	/**
	 * å°†æŒ‡å®šçš„é¢œè‰²æ·»åŠ  é€æ˜é€šé“çš„é€æ˜åº¦,ç»“æœä»…ä¿ç•™alphaå€¼çš„å˜åŒ–,ä¸åœ¨å¯¹é¢œè‰²å€¼è¿›è¡Œä¿®æ”¹
	 * 
	 * @return the color int with alpha
	 */
	public static int applyAlpha( int color, float alpha,  int mode) {
		// An alpha outside [0,1] returns the color unchanged.
		if(alpha < 0 || alpha > 1) return color;
		if (mode == 0) {
			// Mode 0 scales only the alpha byte; >>> keeps the top byte unsigned. Example: alpha
			// 0xFF with 0.5 gives 0x80.
			return (color & 0x00ffffff)	| (Math.round(((color >>> 24) * alpha)) << 24);
		} else {// mode==1æˆ–mode==2
			int rgba[] = splitArgb(color);
			// Mode 1 keeps alpha and scales r, g and b; any other non-zero mode scales all four
			// channels.
			int a = mode == 1 ? rgba[0] : Math.min(Math.round(rgba[0] * alpha), 255);
			int r = Math.min(Math.round(rgba[1] * alpha), 255);
			int g = Math.min(Math.round(rgba[2] * alpha), 255);
			int b = Math.min(Math.round(rgba[3] * alpha), 255);
			return (a << 24) | (r << 16) | (g << 8) | b;
		}
	}

	/**
	 * One shared Paint holds the text size between setTextSize and measuring, so these methods are
	 * not thread-safe.
	 */
	private static final Paint sPaint = new Paint();

	/**
	 * æ–‡å­—å®½åº¦æ˜¾ç¤ºå°ºå¯¸
	 *
	 * @param text
	 * @param textSize
	 * @return
	 */
	public static float measureTextWidth(String text, float textSize) {
		sPaint.setTextSize(textSize);
		return sPaint.measureText(text);
	}

	/**
	 * æ–‡å­—çš„å‚ç›´é«˜åº¦
	 *
	 */
	public static float getTextHeight(float textSize) {
		sPaint.setTextSize(textSize);
		return sPaint.descent() - sPaint.ascent();
	}

	/**
	 * æ–‡å­—çš„å‚ç›´åŸºçº¿
	 * 
	 * @param textSize
	 * @return
	 */
	public static float getTextBaseline(float textSize) {
		sPaint.setTextSize(textSize);
		// Center minus half the text height: the offset from the vertical center to the baseline.
		return sPaint.descent() - (sPaint.descent() - sPaint.ascent()) / 2;
	}

	/**
	 * å®½å¸¦è®¾ç½®,æ–‡æœ¬å°ºå¯¸è®¡ç®—
	 *
	 * @see {@linkplainPaint#getTextBounds(String, int, int, Rect)}
	 * @param text
	 * @param textSize
	 * @param bounds
	 *            If null, create a new object.
	 * @return
	 */
	public static Rect getTextBounds(String text, int len, float textSize, Rect bounds) {
		if (bounds == null) {
			bounds = new Rect();
		}
		sPaint.setTextSize(textSize);
		// len is an end index into text and must not go past its length.
		sPaint.getTextBounds(text, 0, len, bounds);
		return bounds;
	}

	/**
	 * åœ¨ç»™å®šçš„ç©ºé—´å†…é€‚åˆæ–‡æœ¬å°ºå¯¸,é€‚åˆè§„åˆ™,ç”¨æ–‡å­—çš„å¤–æ¥çŸ©å½¢æ¥è®¡ç®—
	 * 
	 * @param text
	 * @param defaultsize
	 * @param space
	 * @return
	 */
	public static float fitTextSize(String text,  float defaultsize,  Rect space) {
		int len = text == null ? 0 : text.length();
		if (len == 0 || space == null || space.isEmpty()) {
			return defaultsize;
		}
		Rect m = new Rect(0, 0, 0, 0);
		float sw = space.width(), sh = space.height();
		// The search starts at the larger of the smaller side of the space and defaultsize, then
		// shrinks by 5% each pass until the bounds fit.
		float ret = Math.max(Math.min(sw, sh), defaultsize);
		do {
			getTextBounds(text, len, ret, m);
			// The check runs before shrinking, so the result is never below defaultsize even if
			// the text still overflows.
			if (ret < defaultsize)
				return defaultsize;
			ret *= 0.95f;
		} while (m.width() > sw || m.height() > sh);
		return ret;
	}

    /**
     * the contain of soft keyboard and status bar is skip to drawing this view
     * to bitmap
     *
     * @return
     */
    public static Bitmap createViewBitmap( View view, boolean fullscreen) {
        Rect frame = new Rect(0, 0, 0, 0);
        if (!fullscreen) {
            // frame.top becomes the top of the visible window area; in fullscreen mode it stays 0.
            view.getWindowVisibleDisplayFrame(frame); // no
            // statusbar
            // height
        }
        // The bitmap is shortened by frame.top, and the canvas is shifted up by the same amount to
        // drop the top strip.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight() - frame.top, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas();
        c.setBitmap(bmp);
        c.translate(0, -frame.top);
        view.draw(c);
        return bmp;
    }

    /**
     * æ»šåŠ¨æŒ‡å®šçš„viewåˆ°ScrollViewçš„æœ€å
     *
     * @param scrollViewcr
     *            æä¾›æ»šåŠ¨çš„ScrollView
     * @param allViewInScroller
     *            è¢«æ»šåŠ¨ScrollViewåŒ…æ‹¬çš„Viewå®¹å™¨
     * @param tabBot
     *            æœ‰äº›éœ€è¦åœ¨æˆ‘ä»¬å¸Œæœ›æ»šå€’çš„æœ€ä¸‹æ–¹çš„æ—¶å€™,å› ä¸ºæŸäº›viewå¦‚æœ‰ä¸€ä¸ªäº§å“åç§°å°±å¯ä»¥æ¬åŠ¨åˆ°æœ€é¡¶éƒ¨é‚£æ ·åªéœ€æ»šåŠ¨åˆ°ä½ç½®
     *            'tabbot-scrollViewçš„bottom'å³å¯,å¯ä»¥ä¼ 0
     * @param delayTime
     */
    public static void scrollToBottomDelayed( final ScrollView scrollViewcr,  final View allViewInScroller,  final int tabBot,
             int delayTime) {
        // At least 100 ms delay, so the content can lay out before the scroll measures it.
        allViewInScroller.postDelayed(new Runnable() {
            @Override
            public void run() {
                int svbot = scrollViewcr.getBottom();
                // Offset is the distance from the scroll view's bottom to the content's bottom,
                // plus tabBot.
                int offset = allViewInScroller.getBottom() - svbot;
                scrollViewcr.smoothScrollTo(0, offset + tabBot);
            }
        }, Math.max(delayTime, 100));
    }

    public static void scrollToViewDelayed(final ScrollView scrollViewcr,
                                           final View allViewInScroller,
                                           int delayTime) {
        allViewInScroller.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Scrolls to the end of the ScrollView after the same minimum 100 ms delay.
                scrollViewcr.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, Math.max(delayTime, 100));
    }

    /***
     * æ ¹æ®æ¯”ä¾‹å¯¹å›ºå®šè¾¹çš„viewç»„è¿›è¡Œç¼©è¿›å¢é•¿
     *
     * @param grp
     *            å®é™…éœ€è¦ç¼©å°çš„ç»„ï¼Œè¯¥ç»„æœ‰ä¸”åªæœ‰ä¸€ä¸ªä¸­é—´è¾ƒå°çš„ç¼©æ”¾é¡¹,å¯ä»¥æ˜¯ç»„
     * @param withable
     * @param usePadding
     */
    public static void applyHorizontalInset(final ViewGroup grp, final float withable, final boolean usePadding) {
        // Groups with no children are left alone.
        if (grp == null || grp.getChildCount() <= 0)
            return;
        final Rect hitRect = new Rect();
        grp.getHitRect(hitRect);
        // An empty hit rect means the group has not been laid out yet, so the work waits for the
        // first layout pass.
        if (!hitRect.isEmpty()) {
            hitRect.inset((grp.getPaddingLeft() + grp.getPaddingRight()) / 2,
                    (grp.getPaddingTop() + grp.getPaddingBottom()) / 2);
            // withable is the share of width the content keeps; each side gets half of the rest.
            // Width 400 with withable 0.8 gives 40 per side.
            int margin = (int) ((1f - withable) * hitRect.width()) / 2;
            if (usePadding) {// æ‰€æœ‰çš„viewåœ¨æ°´å¹³æ–¹å‘ç»„ä¸­å¯¹ç§°
                grp.setPadding(margin, grp.getPaddingTop(), margin, grp.getPaddingBottom());
                grp.invalidate();
            } else {
                View ttView = grp.getChildAt(0);
                // The non-padding branch needs the first child to have FrameLayout.LayoutParams,
                // or the cast throws.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ttView.getLayoutParams();
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                lp.leftMargin = margin;
                lp.rightMargin = margin;
                ttView.requestLayout();
            }
        } else {
            grp.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT < 16) {
                        // noinspection deprecation ä½¿ç”¨æ—§æ–¹æ³•ä»¥ç¡®ä¿ä»£ç å¯ä»¥æ­£å¸¸ç¼–è¯‘
                        grp.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        grp.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    grp.getHitRect(hitRect);
                    hitRect.inset((grp.getPaddingLeft() + grp.getPaddingRight()) / 2,
                            (grp.getPaddingTop() + grp.getPaddingBottom()) / 2);
                    // Like the branch above, this margin uses the hit rect after the padding
                    // inset.
                    int margin = (int) ((1f - withable) * hitRect.width()) / 2;
                    if (usePadding) {// æ‰€æœ‰çš„viewåœ¨æ°´å¹³æ–¹å‘ç»„ä¸­å¯¹ç§°
                        grp.setPadding(margin, grp.getPaddingTop(), margin, grp.getPaddingBottom());
                        grp.invalidate();
                    } else {
                        View ttView = grp.getChildAt(0);
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ttView.getLayoutParams();
                        lp.gravity = Gravity.CENTER_HORIZONTAL;
                        lp.leftMargin = margin;
                        lp.rightMargin = margin;
                        ttView.requestLayout();
                    }
                }
            });
        }
    }

    public static int getOffsetTop( ViewGroup parent,  View ch, int topOffset) {
        // Goes up the parent chain adding each top offset. ch must be inside parent, or the walk
        // reaches a non-View parent and the cast fails.
        View pg = (View) ch.getParent();
        topOffset += ch.getTop();
        if (pg == parent) {
            return topOffset;
        } else {
            return getOffsetTop(parent, pg, topOffset);
        }
    }

    public static void setMarginsAndLayout(View view, int left, int top, int right, int bottom) {
        // Views whose params have no margins are left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public static int[] getMeasuredSize(View view) {
        try {
            // Unbounded measurement gives the view's natural size; if measure throws, {0,0} is
            // returned.
            int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(width, height);
            return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new int[]{0, 0};
    }

    /**
     * æŒ‡å®šTextViewå†…æ˜¾ç¤ºæ–‡å­—å’Œå›¾ç‰‡,ï¼ˆæ³¨æ„drawableæ ¼å¼å¿…é¡»æ˜¯PMPå›¾ç‰‡æ ¼å¼ï¼‰
     *
     * @param tv
     * @param drawable
     * @param text
     */
    public static void setDrawableText(TextView tv, Drawable drawable, String text) {
        if (drawable == null) {
            tv.setText(text);
            return;
        }
        // Bounds are set to the intrinsic size, since an image span needs bounds to draw.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The two leading spaces give the span room; the drawable replaces the first one.
        SpanBuilder sb = new SpanBuilder("  " + text);
        sb.setDrawable(0, 1, drawable);
        sb.applyTo(tv);
    }

    /**
     * è·å–actionBarçš„å®ä¾‹ï¼Œè·å–actionBarå†…å®¹åŒºåŸŸ
     *
     * @param act
     *            The activity container
     * @return
     */
    public static View getActionBarContainer(Activity act) {
        int resID;
        // Before API 11 the container id is looked up in the app's package; later it comes from
        // the framework's "android" package.
        if (Build.VERSION.SDK_INT < 11) {
            resID = act.getResources().getIdentifier("abs__action_bar_container", "id", act.getPackageName());
        } else {
            resID = Resources.getSystem().getIdentifier("action_bar_container", "id", "android");
        }
        return resID > 0 ? act.findViewById(resID) : null;
    }

    /**
     * Take the RGB portion of rgb and apply an alpha value to it <br/>
     * Quick alternate to Color.alpha("#55AA5500", 30) etc
     *
     * @param rgb   The rgb portion of a hex colour value, can include full hex value as long as last 6 digits are rgb
     * @param alpha The alpha number to apply to rgb
     * @return The combination of rgb and alpha
     */
    public static int withAlpha(int rgb, int alpha) {
        // Alpha outside 0..255 returns rgb unchanged.
        return (alpha >= 0 && alpha <= 255) ? rgb & 0x00ffffff | (alpha << 24) : rgb;
    }

    /**
     * Determine if a coordinate falls within a circle<br/>
     * Used to determine if, for example on an image, a touch event falls within the bounds of an included circle
     *
     * @param x        the x coordinate
     * @param y        the y coordinate
     * @param centreX  the x centre point of the circle
     * @param centreY  the y centre point of the circle
     * @param radius   the radius of the circle
     * @return If the coordinate provided is within the circle, returns true
     */
    public static boolean isInsideCircle(float x, float y, float centreX,
                                         float centreY, float radius) {
        float x0 = centreX;
        float y0 = centreY;
        float a = (x - x0);
        float b = (y - y0);
        float ra = radius;
        // Strictly inside: a point exactly on the radius gives false.
        return ((a * a) / (ra * ra) + (b * b) / (ra * ra)) < 1f;
    }

    /**
     * Splits alpha, red, green and blue from a given colour int<br/>
     * Essentially the reverse of alpha(), red(), etc methods in {@link android.graphics.Color}
     *
     * @param colour The colour as an int
     * @return 4 values in an array, [0] is alpha, [1] red, [2] green, [3] blue
     */
    public static int[] splitArgb(int colour) {
        // >>> on alpha keeps it in 0..255 even when the top bit is set.
        return new int[]{
                ((colour) >>> 24),     // alpha
                ((colour & 0x00ff0000) >>> 16), // red
                ((colour & 0x0000ff00) >>> 8),  // green
                ((colour & 0x000000ff))               // blue
        };
    }

    public static boolean isFlagSet(int val, int flag) {
        // A zero flag is never reported as set; otherwise every bit of flag must be set in val.
        return (flag != 0) && (flag == (val & flag));
    }

    public static int addFlags(int cur, int flags) {
        return cur | flags;
    }

    public static int removeFlags(int cur, int flags) {
        // A zero mask returns cur unchanged.
        return (flags == 0) ? cur : cur & ~flags;
    }

    public static int toggleFlags(int cur, int flags) {
        return cur ^ flags;
    }

	// ---- the forms the callers use

	public static void setVisibility(View v, int visibility) {
		setVisibilityIfChanged(v, visibility);
	}

	public static void show(View v) {
		setVisibilityIfChanged(v, View.VISIBLE);
	}

	/** Shown, or gone when not visible. */
	public static void setVisible(View v, boolean visible) {
		setVisibilityIfChanged(v, visible ? View.VISIBLE : View.GONE);
	}

	public static void setBackground(View v, Drawable d) {
		setBackgroundCompat(v, d);
	}

	public static boolean showSoftInput(View view, boolean show) {
		return setSoftInputShown(view, show);
	}

	public static int dp2px(float dp) {
		return DensityUtils.dip2px(dp);
	}

	/** Sets the list's height to that of all its rows, for a list inside a scrolling parent. */
	public static int setListViewHeight(ListView listView) {
		return getListViewHeight(listView);
	}

	public static int setListViewHeightBasedOnChildren(ListView listView) {
		return getListViewHeight(listView);
	}

	public static int adjustListView(ListView listView) {
		return getListViewHeight(listView);
	}

	public static int fitListHeight(ListView listView) {
		return getListViewHeight(listView);
	}

	public static int fitListViewHeight(ListView listView) {
		return getListViewHeight(listView);
	}

	public static int fixListViewHeight(ListView listView) {
		return getListViewHeight(listView);
	}

	public static int resetListViewHeight(ListView listView) {
		return getListViewHeight(listView);
	}

	public static int resizeGridView(GridView gridView, int cellNum) {
		return getGridViewHeight(gridView, cellNum);
	}

	public static void adjustScrollView(ViewGroup grp, float withable, boolean usePadding) {
		applyHorizontalInset(grp, withable, usePadding);
	}

	public static void centerChildren(ViewGroup grp, float withable, boolean usePadding) {
		applyHorizontalInset(grp, withable, usePadding);
	}

	public static void scrollToRatio(ViewGroup grp, float withable, boolean usePadding) {
		applyHorizontalInset(grp, withable, usePadding);
	}

	public static void scrollToView(ScrollView scrollView, View content, int tabBot, int delayTime) {
		scrollToBottomDelayed(scrollView, content, tabBot, delayTime);
	}

	/** Measures and lays out a view that is not on screen at the screen's width, as for a picture of it. */
	public static void layoutView(Activity activity, View view) {
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
	}

	public static void scrollToViewDelayed(ScrollView scrollView, View content, int tabBot, int delayTime) {
		scrollToBottomDelayed(scrollView, content, tabBot, delayTime);
	}

	public static boolean showKeyboard(View view, boolean show) {
		return setSoftInputShown(view, show);
	}

	public static boolean toggleSoftInput(View view, boolean show) {
		return setSoftInputShown(view, show);
	}
}

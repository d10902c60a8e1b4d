/*
 * Lays out the views a TagAdapter supplies as tags that flow left to right and wrap into lines,
 * with an optional limit on line count or a mode that keeps every tag on one line, and lets the
 * user reorder tags by a long-press drag. refresh rebuilds the children from the adapter.
 * onMeasure then caps each child's width, gives it margin params and may remove children past the
 * line limit, and onLayout places the children using the widths and margins that onMeasure stored.
 * onSizeChanged, onMeasure and onLayout all share the measuredWidth field. When dragging is
 * enabled, each child gets a long-click listener that starts a platform drag, and a
 * TagDragListener on the layout moves the dragged child as the pointer passes over other children.
 */
package com.evlavo.fund.widgets.tag;

import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.AppLog;

/**
 * this layout can be a tag view, which can name with chips layout, and this component support edit if you want
 * <p/>
 */
public class TagLayout extends ViewGroup {

    /**
     * Fallback for maxItemWeight: a child may take up to the whole measured width before its
     * margins and padding are taken off.
     */
    public static final float DEFAULT_MAX_ITEM_WEIGHT = 1;
    /**
     * The line and tag margin defaults are in dp and go through dpToPx, so 5 becomes 10px at
     * density 2.
     */
    public static final float DEFAULT_LINE_MARGIN = 0;
    public static final float DEFAULT_TAG_MARGIN = 5;

    /**
     * WRAP_CONTENT has the same value as ViewGroup.LayoutParams.WRAP_CONTENT. UNSET leaves
     * maxLines unlimited, because onMeasure only enforces a limit above zero.
     */
    public static final int WRAP_CONTENT = -2;
    public static final int UNSET = -1;

    /**
     * Fraction of the measured width that one child may occupy, read on each measure. A negative
     * product falls back to the full width, e.g. 1000 * -1 gives -1000, so 1000 is used.
     */
    public float maxItemWeight;
    private static final String TAG = "TagLayout";
    private static final int UNSET_INDEX = -1;

    /**
     * Without an adapter, onMeasure measures no children, onLayout places none and addAllChildren
     * leaves the layout empty.
     */
    private TagAdapter adapter;
    private int lineMargin;
    private int tagMargin;
    /**
     * Pixel height forced on every child through an EXACTLY spec, or LayoutParams.WRAP_CONTENT to
     * let the parent's height spec apply.
     */
    private int tagHeight;
    private int maxLines;
    /**
     * Total width that the line-breaking logic works against. onSizeChanged and onMeasure set it,
     * and one-line mode replaces it with the summed child widths.
     */
    private int measuredWidth;
    private boolean childrenInOneLine;

    /**
     * Shared wrap-content params given to every child before its first, unconstrained measure pass
     * in onMeasure.
     */
    private ViewGroup.LayoutParams childLayoutParams;

    private boolean itemDragEnable = false;
    private DragShadowBuilderFactory shadowBuilderFactory;
    private float dragShadowScale;
    private boolean dragFeedback;
    /**
     * Child index that a dragged tag may not be moved onto. UNSET_INDEX allows every index.
     */
    private int indexFrozen = UNSET_INDEX;

    private OnLongClickListener itemLongClickListener;
    private EditCompleteListener editCompleteListener;


    public TagLayout(Context context) {
        super(context, null);
        initAttributes(context, null, 0);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Reads the styleable attributes and falls back to the defaults above. Dimensions come back in
     * pixels.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TagLayout, defStyle, defStyle);

        lineMargin = a.getDimensionPixelSize(R.styleable.TagLayout_lineMargin,
                dpToPx(DEFAULT_LINE_MARGIN));

        tagMargin = a.getDimensionPixelSize(R.styleable.TagLayout_tagMargin,
                dpToPx(DEFAULT_TAG_MARGIN));

        maxLines = a.getInteger(R.styleable.TagLayout_lines, UNSET);

        tagHeight = a.getDimensionPixelSize(R.styleable.TagLayout_tagHeight, LayoutParams.WRAP_CONTENT);

        maxLines = a.getInteger(R.styleable.TagLayout_lines, UNSET);

        maxItemWeight = a.getFloat(R.styleable.TagLayout_maxItemWeight, DEFAULT_MAX_ITEM_WEIGHT);

        childrenInOneLine = a.getBoolean(R.styleable.TagLayout_childrenInOneLine, false);

        itemDragEnable = a.getBoolean(R.styleable.TagLayout_itemDragEnable, false);

        dragFeedback = a.getBoolean(R.styleable.TagLayout_dragFeedback, true);

        indexFrozen = a.getInt(R.styleable.TagLayout_indexFrozen, UNSET_INDEX);

        dragShadowScale = a.getFloat(R.styleable.TagLayout_dragShadowScale, 1);

        a.recycle();

        childLayoutParams = new LayoutParams(WRAP_CONTENT, WRAP_CONTENT);

    }

//============================= draw ============================================================//

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measuredWidth = w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is called for its side effects only, because both paths below overwrite
        // the measured size with setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

        // With no children, the width is the full spec size and the height is the minimum height.
        if (getChildCount() <= 0) {
            setMeasuredDimension(measuredWidth, getMinimumHeight());
            return;
        }

        // width tracks the width used on the current line including horizontal padding, height
        // tracks the tallest child on the current line, and linesHeight sums the finished lines.
        int width = getPaddingLeft() + getPaddingRight();
        int height = 0;
        int linesHeight = 0;
        // Counts lines for the maxLines check. It starts at 1 because the first child always opens
        // a line.
        int line = getChildCount() > 0 ? 1 : 0;

        int parentWidth = -1;

        if (null != adapter) {
            // The width limit for one child is measuredWidth scaled by maxItemWeight, minus the
            // two tag margins and the horizontal padding. For example 1000px with weight 0.5,
            // tagMargin 10 and no padding gives 480px.
            parentWidth = (int) (measuredWidth * maxItemWeight);
            parentWidth = parentWidth >= 0 ? parentWidth : measuredWidth;

            parentWidth = parentWidth - tagMargin * 2 - getPaddingLeft() - getPaddingRight();
        }

        for (int i = 0; i < getChildCount(); i++) {
            if (null == adapter) {
                break;
            }
            View child = getChildAt(i);
            child.setLayoutParams(childLayoutParams);
            // The first pass measures the child with wrap-content params to learn its natural
            // width.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            int childWidth = child.getMeasuredWidth();
            int childHeightSpec = (tagHeight != LayoutParams.WRAP_CONTENT) ? MeasureSpec.makeMeasureSpec(tagHeight, MeasureSpec.EXACTLY) : heightMeasureSpec;
            int childWidthSpec = 0;
            MarginLayoutParams layoutParams;
            if (childWidth > 0) {
                // cap the child width so that a single child fits in a line
                if (childWidth > parentWidth && !childrenInOneLine) {
                    childWidth = parentWidth;
                }
                childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
                layoutParams = new MarginLayoutParams(childWidth, tagHeight);
            } else {
                // A child that reports no width is remeasured with the parent's width spec and
                // wrap-content params instead of being capped.
                childWidthSpec = widthMeasureSpec;
                layoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, tagHeight);
            }
            // onLayout reads these margins back, so changing them here changes placement.
            layoutParams.leftMargin = layoutParams.rightMargin = tagMargin;
            layoutParams.bottomMargin = layoutParams.topMargin = lineMargin;
            child.setLayoutParams(layoutParams);

            measureChild(child, childWidthSpec, childHeightSpec);
            childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // In one-line mode nothing wraps and no child is removed, so maxLines has no effect.
            if (childrenInOneLine) {
                width = width + childWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            } else if (width + layoutParams.leftMargin + layoutParams.rightMargin + childWidth > measuredWidth) {

                // Reached when the child would overflow the line. For measuredWidth 300, no
                // padding, tagMargin 5 and three 100px children, the running width is 110, then
                // 220, and the third child would reach 330, so it wraps. If the line count is
                // already at the limit, the child is removed instead of wrapped.
                if (maxLines > 0 && line >= maxLines) {
                    // drop every remaining child that is beyond the line limit
                    while (getChildCount() > i) {
                        removeViewAt(i);
                    }
                    // The removed children come back only when addAllChildren runs again, through
                    // refresh or through setLines with a larger value.
                    break;
                }
                // The new line starts from the wrapped child's width plus margins and padding, and
                // its height restarts from that child alone once the finished line's height is kept.
                width = childWidth + layoutParams.leftMargin + layoutParams.rightMargin + getPaddingLeft() + getPaddingRight();
                line++;
                linesHeight += height + lineMargin * 2;
                height = childHeight;
            } else {
                width += childWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            }
            if (childHeight > height) {
                height = childHeight;
            }

        }

        if (childrenInOneLine) {
            // The view becomes as wide as all tags plus padding. Because width includes padding,
            // onLayout's maxWidth equals the summed item widths, so onLayout never wraps them.
            measuredWidth = width;
        }
        // Each line takes the height of its tallest child plus lineMargin above and below. Two
        // lines of 40px children with lineMargin 4 give 2 * (40 + 8) plus padding.
        height = linesHeight + height + lineMargin * 2 + getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(measuredWidth, height);
    }

    public void setChildrenInOneLine(boolean childrenInOneLine) {
        // Only invalidates, so the new mode takes effect the next time the view is measured.
        this.childrenInOneLine = childrenInOneLine;
        invalidate();
    }

    public void setTagAdapter(TagAdapter adapter) {
        // Does not rebuild the children; call refresh to show the new adapter's views.
        this.adapter = adapter;
    }

    public TagAdapter getTagAdapter() {
        return adapter;
    }

    /**
     * Rebuild all children from the adapter and redraw
     */
    public void refresh() {
        addAllChildren();
        invalidate();
    }


    public static int dpToPx(float dp) {
        // Uses the system display metrics rather than this view's context. applyDimension's float
        // result is truncated, e.g. 5dp at density 2.0 gives 10.
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

//============================= layout ==========================================================//

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (null == adapter) {
            return;
        }
        // The available row width excludes padding, while onMeasure compared against a width that
        // includes padding. Outside one-line mode, the two therefore break lines at the same
        // children.
        int maxWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
        int currentWidth = 0;
        int currentHeight = 0;
        int maxHeight = 0;
        int childCount = getChildCount();

        AppLog.logTagged(TAG, String.format("onLayout, %d child need to layout", childCount));

        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            int childHeight = view.getMeasuredHeight();
            int childWidth = view.getMeasuredWidth();

            int leftMargin = tagMargin, rightMargin = tagMargin, topMargin = lineMargin, bottomMargin = lineMargin;
            // Children measured by onMeasure carry MarginLayoutParams. The tag and line margins
            // above are a fallback for any other params.
            if (view.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams margin = (MarginLayoutParams) view.getLayoutParams();
                leftMargin = margin.leftMargin;
                rightMargin = margin.rightMargin;
                topMargin = margin.topMargin;
                bottomMargin = margin.bottomMargin;
            }

            int itemWidth = childWidth + leftMargin + rightMargin;
            //if currentWidth greater than maxWidth , must new a line, and set some calc parameter
            if (itemWidth + currentWidth > maxWidth) {
                // Moving down by the previous line's tallest child plus this child's top and
                // bottom margins matches the lineMargin * 2 that onMeasure adds per line.
                currentHeight = currentHeight + maxHeight + topMargin + bottomMargin;
                currentWidth = 0;
                maxHeight = 0;
            }
            maxHeight = Math.max(childHeight, maxHeight);

            int childLeft = leftMargin + currentWidth + getPaddingLeft();
            int childTop = topMargin + currentHeight + getPaddingTop();
            view.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);

            currentWidth += itemWidth;
        }

    }

    /**
     * add all children to view
     */
    private synchronized void addAllChildren() {
        AppLog.logTagged(TAG, "addAllChildren, invoked");
        // Existing views are removed first, so a null adapter leaves the layout empty and repeated
        // calls never duplicate tags.
        removeAllViews();
        if (null == adapter) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i));
        }

        // Drag listeners are attached after the loop because enableDragAndDrop covers only the
        // children present at that moment.
        if (itemDragEnable) {
            enableDragAndDrop();
        } else {
            // clear the drag listener that may have been set while dragging was enabled
            setOnDragListener(null);
        }
    }

//============================= grab and move ===================================================//

    public void setLineMargin(int lineMargin) {
        // An unchanged value returns early. Otherwise the new margin is used at the next measure.
        if (this.lineMargin == lineMargin) {
            return;
        }
        this.lineMargin = lineMargin;
        invalidate();
    }

    public void setTagMargin(int tagMargin) {
        if (this.tagMargin == tagMargin) {
            return;
        }
        this.tagMargin = tagMargin;
        invalidate();
    }

    public void setLines(int maxLines) {
        if (this.maxLines == maxLines) {
            return;
        }
        // Lowering the limit needs no rebuild, because onMeasure removes the extra children
        // itself.
        if (this.maxLines < maxLines) {
            // we must add all children again because some children may be remove for lines limit
            addAllChildren();
        }
        this.maxLines = maxLines;
        invalidate();
    }

    public boolean isItemDragEnable() {
        return itemDragEnable;
    }

    /**
     * you can modify the view order, child view must grab move after enable true
     *
     * @param enable if true, child view can be long clicked and dragged
     */
    public void setItemDragEnable(boolean enable) {

        boolean wasEnabled = this.itemDragEnable;
        this.itemDragEnable = enable;
        // Listeners are attached only on a change from false to true. Disabling leaves them in
        // place, but the long-click handler then returns false and starts no drag.
        if (!wasEnabled && enable) {
            enableDragAndDrop();
        }
    }

    /**
     * get child index at location (x, y)
     *
     * @return index if >= 0, fail and no index else
     */
    public int getChildIndexAt(int x, int y) {
        View v;
        for (int i = 0; i < getChildCount(); i++) {
            v = getChildAt(i);
            int l = v.getLeft();
            int r = v.getRight();
            int t = v.getTop();
            int b = v.getBottom();

            // Bounds are strict and use this layout's coordinates, so a point on an edge or in the
            // margin between tags yields UNSET_INDEX. The first matching child wins.
            if (l < x && x < r && t < y && y < b) {
                AppLog.logTagged(TAG, String.format("child position:%d, left:%d, right:%d, top:%d, bottom:%d", i, l, r, t, b));
                return i;
            }
        }

        return UNSET_INDEX;
    }

    public DragShadowBuilderFactory getDragShadowBuilderFactory() {
        return shadowBuilderFactory;
    }

    public void setDragShadowBuilderFactory(DragShadowBuilderFactory shadowBuilderFactory) {
        this.shadowBuilderFactory = shadowBuilderFactory;
        // buildDragShadow reads the factory at each long press, so a change applies to the next
        // drag.
        if (!itemDragEnable) {
            return;
        }
        invalidate();
    }

    public float getDragShadowScale() {
        return dragShadowScale;
    }

    /**
     * scale of the default drag shadow relative to the dragged view
     */
    public void setDragShadowScale(float dragShadowScale) {
        // Only the default TagShadowBuilder uses this value; a custom factory ignores it.
        this.dragShadowScale = dragShadowScale;
        if (!itemDragEnable) {
            return;
        }
        invalidate();
    }

    public boolean isDragFeedback() {
        return dragFeedback;
    }

    public void setDragFeedback(boolean dragFeedback) {
        this.dragFeedback = dragFeedback;
    }

    public int getIndexFrozen() {
        return indexFrozen;
    }

    /**
     * a dragged item can not be moved to this index, unless it is UNSET_INDEX
     *
     * @param indexFrozen set unset_index if you want drag index for all.
     */
    public void setIndexFrozen(int indexFrozen) {
        // moveItem checks only the target index, so a value outside the child range never matches.
        this.indexFrozen = indexFrozen;
    }

    public void setOnItemLongClickListener(OnLongClickListener l) {
        itemLongClickListener = l;
    }

    public void setEditCompleteListener(EditCompleteListener listener) {
        this.editCompleteListener = listener;
    }

    private View.DragShadowBuilder buildDragShadow(View view) {
        // A custom factory takes precedence. Otherwise the default shadow scales the view by
        // dragShadowScale.
        if (shadowBuilderFactory != null) {
            return shadowBuilderFactory.createShadowBuilder(view);
        }
        return new TagShadowBuilder(view, dragShadowScale);
    }

    private void clearDragListeners() {
        if (getChildCount() <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnLongClickListener(null);
            getChildAt(i).setOnDragListener(null);
        }
    }

    private void enableDragAndDrop() {
        if (getChildCount() <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Each child gets its own listener. The lambda reads itemDragEnable,
            // itemLongClickListener and dragFeedback at press time, so later setter calls apply
            // without reattaching.
            getChildAt(i).setOnLongClickListener((v) -> {

                // The external long-click listener runs on every long press, even when dragging is
                // disabled, and its return value is ignored.
                if (itemLongClickListener != null) {
                    itemLongClickListener.onLongClick(v);
                }

                // only start a drag while dragging is enabled
                if (!itemDragEnable) {
                    return false;
                }

                // The dragged view itself is passed as local state, and TagDragListener reads it
                // back to know which child to move.
                ClipData data = ClipData.newPlainText("Label", "tag-" + indexOfChild(v));
                View.DragShadowBuilder builder = buildDragShadow(v);
                // startDragAndDrop exists from API 24. Older devices use startDrag with the same
                // arguments.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    v.startDragAndDrop(data, builder, v, 0);
                } else {
                    v.startDrag(data, builder, v, 0);
                }
                if (dragFeedback) {
                    v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                // Returning true consumes the long press.
                return true;
            });
        }


        // The drag listener is set on the layout, so drag coordinates are in the same frame as the
        // child bounds that getChildIndexAt compares.
        setOnDragListener(new TagDragListener(this));

    }

    /**
     * Receives drag events over the layout and reorders children live as the pointer moves.
     * draggedView holds the child being dragged for the whole drag.
     */
    private static class TagDragListener implements OnDragListener {

        private float lastX;
        private float lastY;
        private View draggedView;

        private TagLayout tagLayout;

        public TagDragListener(TagLayout tagLayout) {
            this.tagLayout = tagLayout;
        }

        @Override
        public boolean onDrag(View v, DragEvent event) {

            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:

                    // The dragged child is hidden so that only its shadow shows. Local state that
                    // is not a View leaves draggedView unchanged.
                    if (event.getLocalState() instanceof View) {
                        draggedView = (View) event.getLocalState();
                        draggedView.setVisibility(View.INVISIBLE);
                    }

                    break;
                case DragEvent.ACTION_DRAG_ENTERED:

                    break;
                case DragEvent.ACTION_DRAG_LOCATION:

                    // remember the latest location, moveItem works with it
                    this.lastX = event.getX();
                    this.lastY = event.getY();
                    moveItem();

                    break;
                case DragEvent.ACTION_DRAG_EXITED:

                    break;

                case DragEvent.ACTION_DROP:
                    // Visibility is restored here and again at ACTION_DRAG_ENDED, which arrives
                    // whether or not a drop happened.
                    if (draggedView != null) {
                        draggedView.setVisibility(View.VISIBLE);
                    }
                    lastY = 0;
                    lastX = 0;
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    if (draggedView != null) {
                        draggedView.setVisibility(View.VISIBLE);
                    }
                    // Fires once per drag end, including drags that ended without any move.
                    if (tagLayout.editCompleteListener != null) {
                        tagLayout.editCompleteListener.onEditComplete();
                    }
                    break;

                default:
                    break;
            }
            // Returning true for every action, including ACTION_DRAG_STARTED, keeps this listener
            // receiving the rest of the drag's events.
            return true;
        }

        private void moveItem() {
            if (draggedView == null) {
                return;
            }
            // fromIndex is the dragged child's current position, which changes after each move.
            int fromIndex = tagLayout.indexOfChild(draggedView);
            int toIndex = tagLayout.getChildIndexAt((int) lastX, (int) lastY);
            AppLog.logTagged(TAG, "drag to index: " + toIndex + ", x:" + lastX + ", y:" + lastY);
            // The pointer is over padding, a margin or a gap between tags, so nothing moves.
            if (toIndex == UNSET_INDEX) {
                AppLog.logTagged(TAG, "location error");
                return;
            }
            View view = tagLayout.getChildAt(toIndex);
            int leftWidth = view.getLeft();
            int center = (leftWidth + view.getRight()) / 2;
            int rightWidth = view.getRight();

            // The two halves together span the target's left to right edges, so toIndex falls back
            // to fromIndex only when lastX lies outside that span.
            if (!(lastX >= leftWidth && lastX < center) && !(lastX >= center && lastX < rightWidth)) {
                toIndex = fromIndex;
            }

            if (fromIndex == toIndex) {
                return;
            }

            // With indexFrozen 0, for example, dragging over the first tag does nothing, but the
            // dragged child can still move to any other index.
            if (tagLayout.indexFrozen != UNSET_INDEX && toIndex == tagLayout.indexFrozen) {
                AppLog.logTagged(TAG, "target index frozen");
                return;
            }

            // Removing the child and re-adding it at toIndex shifts the children in between by
            // one. For fromIndex 1 and toIndex 3, the children at 2 and 3 move to 1 and 2.
            tagLayout.removeView(draggedView);
            tagLayout.addView(draggedView, toIndex);
            // Keeps the moved child hidden in its new slot until the drag ends.
            draggedView.setVisibility(View.INVISIBLE);
        }
    }

//============================= inner class define ==============================================//

    /**
     * notified when a drag ends
     */
    public interface EditCompleteListener {
        void onEditComplete();
    }

    /**
     * Supplies a custom shadow for each drag. When a factory is set, dragShadowScale is not
     * applied.
     */
    public interface DragShadowBuilderFactory {
        View.DragShadowBuilder createShadowBuilder(View view);
    }

}

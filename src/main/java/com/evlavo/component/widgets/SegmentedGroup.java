/*
 * Turns a RadioGroup of RadioButton children into a segmented control. Each child gets a state
 * background built from two tinted GradientDrawable resources, with corner radii chosen by its
 * position, and every child but the last gets a negative margin so neighbouring borders overlap.
 * Setters only store values; nothing changes on screen until updateBackground() runs through
 * onFinishInflate, refresh() or a style method. Each child's TransitionDrawable is kept by view
 * id, and an internal check listener cross-fades the old and new selections before forwarding the
 * event to the caller's listener.
 */
package com.evlavo.component.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.evlavo.component.R;
import com.evlavo.lib.utils.ScreenUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.HashMap;

/**
 * A RadioGroup with a segmented control look.
 */
public class SegmentedGroup extends RadioGroup {

	/**
	 * Chooses a child's eight corner radii from its index, the child count and the group
	 * orientation, and supplies the two drawable resources that updateBackground(View) tints.
	 */
	public class CornerHelper {
		/**
		 * 0.1 dp in pixels, used for inner corners so they render practically square.
		 */
		private final float smallRadius = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 0.1f, getResources().getDisplayMetrics());

		private float radius;

		// 单选框样式
		private final int checkedDrawable = R.drawable.segmented_radio_checked;
		private final int uncheckedDrawable = R.drawable.segmented_radio_unchecked;

		/**
		 * The same array instance is returned for every child in that slot and passed to
		 * setCornerRadii, so callers must not modify it.
		 */
		private final float[] leftRadii;
		private final float[] rightRadii;
		private final float[] middleRadii;
		private final float[] soloRadii;
		private final float[] topRadii;
		private final float[] bottomRadii;

		private float[] currentRadii;
		private int childCount = -1;
		private int childIndex = -1;

		/**
		 * radius is the outer corner radius in pixels and is fixed into the arrays here, so a new
		 * radius needs a new CornerHelper, as refresh() does.
		 */
		public CornerHelper(float radius) {
			this.radius = radius;
			leftRadii = new float[] { radius, radius, smallRadius, smallRadius, smallRadius,
					smallRadius, radius, radius };// 左上，右上，右下，左下

			rightRadii = new float[] { smallRadius, smallRadius, radius, radius, radius, radius,
					smallRadius, smallRadius };

			middleRadii = new float[] { smallRadius, smallRadius, smallRadius, smallRadius,
					smallRadius, smallRadius, smallRadius, smallRadius };
			soloRadii = new float[] { radius, radius, radius, radius, radius, radius, radius,
					radius };

			topRadii = new float[] { radius, radius, radius, radius, smallRadius, smallRadius,
					smallRadius, smallRadius };
			bottomRadii = new float[] { smallRadius, smallRadius, smallRadius, smallRadius, radius,
					radius, radius, radius };
		}

		/**
		 * With three horizontal children, index 0 gets leftRadii, index 1 middleRadii and index 2
		 * rightRadii, and a lone child gets soloRadii. Orientation 0 is HORIZONTAL. The early
		 * return reuses the last choice when count and index are unchanged.
		 */
		private void updateRadii(int count, int index) {
			if (this.childCount == count && this.childIndex == index) {
				return;
			}
			this.childCount = count;
			this.childIndex = index;

			if (childCount == 1) {
				currentRadii = soloRadii;
			} else {
				if (childIndex == 0) {
					currentRadii = getOrientation() == 0 ? leftRadii : topRadii;
				} else if (childIndex == childCount - 1) {
					currentRadii = getOrientation() == 0 ? rightRadii : bottomRadii;
				} else {
					currentRadii = middleRadii;
				}
			}
		}

		/**
		 * The index is looked up on every call, so a view that is not a child gets -1, which
		 * selects middleRadii when there are two or more children.
		 */
		public float[] getCornerRadii(View view) {
			updateRadii(getChildCount(), indexOfView(view));
			return currentRadii;
		}

		private int indexOfView(View view) {
			return indexOfChild(view);
		}

		private int getChildCount() {
			return SegmentedGroup.this.getChildCount();
		}

		public int getCheckedDrawable() {
			return checkedDrawable;
		}

		public int getUncheckedDrawable() {
			return uncheckedDrawable;
		}
	}

	/**
	 * Id of the button last reported checked; 0 means none recorded yet.
	 */
	private int checkedId;
	private RadioGroup.OnCheckedChangeListener checkedChangeListener;
	/**
	 * Maps view id to that child's TransitionDrawable and is rebuilt on each updateBackground()
	 * pass, so children need distinct ids for the check animation to find them.
	 */
	private HashMap<Integer, TransitionDrawable> transitionDrawables;

	private int checkedTextColor = Color.WHITE;// 选中字体颜色
	private int uncheckedTextColor = 0xFF2A3050;
	/**
	 * strokeColor and uncheckedTextColor have no XML attribute; only the setters and style methods
	 * change them.
	 */
	private int strokeColor = 0xFF2A3050;// 外边颜色

	private int tintColor = Color.WHITE;// 中间颜色
	private int uncheckedTintColor = 0xFFDDDDDD;
	private int borderWidth = (int) getResources().getDimension(R.dimen.radio_button_stroke_border);// 间隔
	private int strokeWidth = ScreenUtils.dpToPxSystem(0.5f);

	private float cornerRadius;
	public CornerHelper cornerHelper;

	public SegmentedGroup(Context context) {
		super(context);
		cornerRadius = getResources().getDimension(R.dimen.radio_button_conner_radius);
		cornerHelper = new CornerHelper(cornerRadius);
	}

	/**
	 * cornerRadius takes the resource default, the XML attribute may replace it, and only then is
	 * CornerHelper built, so it sees the final value.
	 */
	public SegmentedGroup(Context context, AttributeSet attrs) {
		super(context, attrs);

		cornerRadius = getResources().getDimension(R.dimen.radio_button_conner_radius);

		readAttributes(attrs);

		cornerHelper = new CornerHelper(cornerRadius);
	}

	/**
	 * Each attribute falls back to a resource value when absent; recycle() runs in finally even if
	 * a lookup throws.
	 */
	private void readAttributes(AttributeSet attrs) {
		TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs,
				R.styleable.segmentedgroup, 0, 0);
		try {
			borderWidth = (int) attributes.getDimension(R.styleable.segmentedgroup_sc_border_width,
					getResources().getDimension(R.dimen.radio_button_stroke_border));
			cornerRadius = attributes.getDimension(R.styleable.segmentedgroup_sc_corner_radius,
					getResources().getDimension(R.dimen.radio_button_conner_radius));
			tintColor = attributes.getColor(R.styleable.segmentedgroup_sc_tint_color, ContextCompat
					.getColor(getContext(), R.color.segment_rbt_selected_color));
			checkedTextColor = attributes.getColor(R.styleable.segmentedgroup_sc_checked_text_color,
					ContextCompat.getColor(getContext(), android.R.color.white));
			uncheckedTintColor = attributes.getColor(
					R.styleable.segmentedgroup_sc_unchecked_tint_color,
					ContextCompat.getColor(getContext(), R.color.segment_rbt_unselected_color));
		} finally {
			attributes.recycle();
		}
	}

	/**
	 * Restyles every child, then gives all but the last a negative trailing margin of borderWidth;
	 * with borderWidth 2 px the next button starts 2 px inside this one, so the two strokes draw
	 * as one line.
	 */
	public void updateBackground() {
		transitionDrawables = new HashMap<>();
		for (int i = 0; i < getChildCount(); i++) {

			View child = getChildAt(i);
			updateBackground(child);

			if (i == getChildCount() - 1) {
				// 最后一个
				LayoutParams lastParams = (LayoutParams) child.getLayoutParams();
				if (getOrientation() == HORIZONTAL && lastParams.rightMargin == -borderWidth) {
					lastParams.rightMargin = 0;
				} else if (getOrientation() != HORIZONTAL && lastParams.bottomMargin == -borderWidth) {
					lastParams.bottomMargin = 0;
				}
				child.setLayoutParams(lastParams);
				break;
			}

			// 整体控件的外层左右边线
			LayoutParams params = (LayoutParams) child.getLayoutParams();
			// The new LayoutParams copies only width, height and weight, so earlier margins or
			// gravity on the child are replaced.
			params = new LayoutParams(params.width, params.height, params.weight);
			if (getOrientation() == HORIZONTAL) {
				params.setMargins(0, 0, -borderWidth, 0);
			} else {
				params.setMargins(0, 0, 0, -borderWidth);
			}
			child.setLayoutParams(params);
		}
	}

	public SegmentedGroup setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
		return this;
	}

	/**
	 * Takes dp and stores pixels through ScreenUtils.dpToPxSystem; the drawables pick it up on the
	 * next updateBackground() pass.
	 */
	public SegmentedGroup setStrokeWidth(float strokeWidth) {
		this.strokeWidth = ScreenUtils.dpToPxSystem(strokeWidth);
		return this;
	}

	public SegmentedGroup setCheckedTextColor(int checkedTextColor) {
		this.checkedTextColor = checkedTextColor;
		return this;
	}

	/**
	 * Also takes dp; call refresh() afterwards, because the current CornerHelper still holds the
	 * old radius.
	 */
	public SegmentedGroup setCornerRadius(float cornerRadius) {
		this.cornerRadius = ScreenUtils.dpToPxSystem(cornerRadius);
		return this;
	}

	public SegmentedGroup setTintColor(int tintColor) {
		this.tintColor = tintColor;
		return this;
	}

	public SegmentedGroup setUncheckedTextColor(int uncheckedTextColor) {
		this.uncheckedTextColor = uncheckedTextColor;
		return this;
	}

	public SegmentedGroup setUncheckedTintColor(int uncheckedTintColor) {
		this.uncheckedTintColor = uncheckedTintColor;
		return this;
	}

	/**
	 * Rebuilds CornerHelper from cornerRadius and restyles all children.
	 */
	public void refresh() {
		cornerHelper = new CornerHelper(cornerRadius);
		updateBackground();
	}

	/**
	 * The style presets reuse the existing CornerHelper, so they leave the corner radius
	 * unchanged.
	 */
	public void setDefaultStyle() {
		setTintColor(ContextCompat.getColor(getContext(), R.color.title));
		setUncheckedTintColor(ContextCompat.getColor(getContext(),
				R.color.segment_color_transparent));
		setCheckedTextColor(Color.WHITE);
		setUncheckedTextColor(ContextCompat.getColor(getContext(), R.color.title));
		setStrokeColor(ContextCompat.getColor(getContext(), R.color.title));
		setStrokeWidth(0.5f);
		updateBackground();

	}

	/**
	 * The listener is stored rather than given to RadioGroup; the internal listener from
	 * updateBackground(View) forwards to it, so it is not called until at least one child has been
	 * styled.
	 */
	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		checkedChangeListener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		updateBackground();
	}

	@Override
	public void onViewRemoved(View view) {
		super.onViewRemoved(view);
		// transitionDrawables exists only once updateBackground() has run.
		if (transitionDrawables != null) {
			transitionDrawables.remove(view.getId());
		}
	}

	/**
	 * Needs a RadioButton child and an existing transitionDrawables map. Both backgrounds are
	 * mutated copies, so tinting one child leaves the shared resource drawables untouched. An
	 * unchecked pressed child shows a translucent tint over its unchecked shape; every other state
	 * shows the TransitionDrawable.
	 */
	public void updateBackground(View view) {

		int checkedDrawable = cornerHelper.getCheckedDrawable();
		int uncheckedDrawable = cornerHelper.getUncheckedDrawable();
		ColorStateList colorStateList = new ColorStateList(new int[][] {
				new int[] { -android.R.attr.state_checked }, new int[] { android.R.attr.state_checked } },
				new int[] { uncheckedTextColor, checkedTextColor });
		((Button) view).setTextColor(colorStateList);

		// set drawable
		Drawable checkedDrawable1 = ContextCompat.getDrawable(getContext(), checkedDrawable)
				.mutate();
		Drawable uncheckedDrawable1 = ContextCompat.getDrawable(getContext(), uncheckedDrawable)
				.mutate();
		((GradientDrawable) checkedDrawable1).setColor(tintColor);
		((GradientDrawable) checkedDrawable1).setStroke(strokeWidth, strokeColor);
		((GradientDrawable) uncheckedDrawable1).setStroke(strokeWidth, strokeColor);
		((GradientDrawable) uncheckedDrawable1).setColor(uncheckedTintColor);

		float[] cornerRadii = cornerHelper.getCornerRadii(view);
		((GradientDrawable) checkedDrawable1).setCornerRadii(cornerRadii);
		((GradientDrawable) uncheckedDrawable1).setCornerRadii(cornerRadii);
		// uncheckedDrawable pressed drawable
		Drawable pressedDrawable = ContextCompat.getDrawable(getContext(), uncheckedDrawable)
				.mutate();
		((GradientDrawable) pressedDrawable).setStroke(strokeWidth, strokeColor);
		((GradientDrawable) pressedDrawable).setColor(uncheckedTintColor);
		((GradientDrawable) pressedDrawable).setCornerRadii(cornerRadii);

		// Only the RGB of tintColor is kept: a white tint gives argb(50, 255, 255, 255), about 20%
		// opaque.
		int red = Color.red(tintColor);
		int green = Color.green(tintColor);
		int blue = Color.blue(tintColor);
		int pressedColor = Color.argb(50, red, green, blue);

		((GradientDrawable) pressedDrawable).setColor(pressedColor);
		LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { uncheckedDrawable1,
				pressedDrawable });
		// Layer 0 is unchecked and layer 1 is checked. reverseTransition toggles direction, so
		// from rest it fades to the checked layer and a second call fades back.
		Drawable[] drawables = new Drawable[] { uncheckedDrawable1, checkedDrawable1 };
		TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);

		// An already-checked child jumps straight to the checked layer with zero duration.
		if (((RadioButton) view).isChecked()) {
			transitionDrawable.reverseTransition(0);
			this.checkedId = view.getId();
		}

		// StateListDrawable uses the first matching entry, so the unchecked-and-pressed entry must
		// come before the WILD_CARD fallback.
		StateListDrawable stateListDrawable = new StateListDrawable();
		stateListDrawable.addState(new int[] { -android.R.attr.state_checked,
				android.R.attr.state_pressed }, layerDrawable);

		stateListDrawable.addState(StateSet.WILD_CARD, transitionDrawable);

		transitionDrawables.put(view.getId(), transitionDrawable);
		// apply the state background to the button
		ViewUtils.setBackgroundCompat(view, stateListDrawable);

		// Set again for each child, and each call replaces the previous identical listener.
		super.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// animate the newly checked button
				TransitionDrawable current = transitionDrawables.get(checkedId);
				if (current != null) {
					current.reverseTransition(200);
				}

				// animate the previously checked button back
				if (SegmentedGroup.this.checkedId != 0) {
					TransitionDrawable td = transitionDrawables.get(SegmentedGroup.this.checkedId);
					if (td != null) {
						td.reverseTransition(200);
					}
				}

				SegmentedGroup.this.checkedId = checkedId;

				if (checkedChangeListener != null) {
					checkedChangeListener.onCheckedChanged(group, checkedId);
				}
			}
		});
	}

	public void setLightStyle() {
		setTintColor(ContextCompat.getColor(getContext(), R.color.segment_color_e0e7f5));
		setUncheckedTintColor(ContextCompat
				.getColor(getContext(), R.color.segment_color_transparent));
		setUncheckedTextColor(ContextCompat.getColor(getContext(), R.color.segment_color_262626));
		setCheckedTextColor(ContextCompat.getColor(getContext(), R.color.segment_color_273859));
		setStrokeColor(ContextCompat.getColor(getContext(), R.color.segment_color_bbc8e6));
		setStrokeWidth(0.5f);

		updateBackground();
	}

	/**
	 * One red resource serves as tint, unchecked text and stroke, so the checked text is the only
	 * contrasting colour.
	 */
	public void setRedStyle() {
		setTintColor(ContextCompat.getColor(getContext(), R.color.fd_red_f14a51));
		setUncheckedTintColor(ContextCompat.getColor(getContext(),
				R.color.segment_color_transparent));
		setCheckedTextColor(Color.WHITE);
		setUncheckedTextColor(ContextCompat.getColor(getContext(), R.color.fd_red_f14a51));
		setStrokeColor(ContextCompat.getColor(getContext(), R.color.fd_red_f14a51));
		setStrokeWidth(0.5f);
		updateBackground();
	}
}

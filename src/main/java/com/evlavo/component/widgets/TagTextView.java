/*
 * Puts tag labels in front of text by drawing each tag as an image. A layout holding a tv_tag
 * TextView is inflated with the tag string, then measured and captured to a bitmap, and a
 * DrawableSpan puts that bitmap over the tag's characters. The CharSequence overloads build the
 * tags followed by the content; the SpannableString overloads expect the caller to have already
 * put the tags at the front. Single-tag and single-resource overloads wrap their argument in a
 * list and delegate.
 */
package com.evlavo.component.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlavo.component.R;
import com.evlavo.lib.utils.StringUtils2;
import com.evlavo.lib.widget.DrawableSpan;
import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * 该控件作用用于创建 标签TextView,标签放在文字之前
 */
public class TagTextView extends TextView {

	public TagTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TagTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TagTextView(Context context) {
		super(context);
	}

	/**
	 * 将这个View转换成Bitmap
	 */
	public static Bitmap captureView(View view) {
		// Unspecified specs let the view take its wrap-content size; it is then laid out at the
		// origin at that size so the drawing cache can render it, and the bitmap returned is that
		// cache.
		int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int heightSpec = MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(widthSpec, heightSpec);
		int measuredWidth = view.getMeasuredWidth();
		int measuredHeight = view.getMeasuredHeight();
		view.layout(0, 0, measuredWidth, measuredHeight);
		view.buildDrawingCache();
		return view.getDrawingCache();
	}

	/**
	 * 可以建立文字text和tag拼接的SpannableString，之后再为该SpannableString添加上clickablespan等效果之后 再调用setContentAndTag(SpannableString spannableString, List<String> Tags,List<Integer> resources)
	 * 
	 * @param Tags 标签文字集合
	 */
	public SpannableString buildTaggedText(CharSequence text, List<String> Tags,
			List<Integer> resources) {
		// With no tags the plain text is shown and null is returned, so callers must check the
		// result before adding spans.
		if (Tags == null || Tags.size() == 0) {
			setText(text);
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (String Tag : Tags) {
			sb.append(Tag);
		}
		sb.append(text);
		SpannableString spannableString = new SpannableString(sb);
		for (int i = 0; i < Tags.size(); i++) {
			String tag = Tags.get(i);
			// 获取每一个Tag的背景图片 R.layout.xxx
			int res = R.layout.layout_tag_textview;
			if (resources != null && resources.size() > 0) {
				// Tag i uses resources[i] when present and otherwise the first entry: with two
				// resources and three tags, the third tag uses resources[0]. A null or empty list
				// keeps the default layout.
				res = resources.size() > i ? resources.get(i) : resources.get(0);
			}
			View view2 = LayoutInflater.from(getContext()).inflate(res, null);
			TextView tv = (TextView) view2.findViewById(R.id.tv_tag);
			tv.setText(tag);
			// 画出view 在转换为一个bitmap
			Bitmap bitmap = captureView(view2);
			BitmapDrawable bd = new BitmapDrawable(bitmap);
			// Bounds come from the inner tv_tag TextView, which captureView laid out along with
			// its parent.
			bd.setBounds(0, 0, tv.getWidth(), tv.getHeight());
			DrawableSpan span = new DrawableSpan(bd);
			// Tags sit back to back at the start, so for ["new", "hot"] the second span covers 3
			// to 6.
			int start = sumTagLengths(Tags, i);
			int end = start + tag.length();
			Logger2.debug("tag", "the start is" + start + "the end is" + end);
			// Exclusive at both ends, so text inserted at either edge is not covered by the tag
			// image.
			spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// SPAN_EXCLUSIVE_EXCLUSIVE
		}
		setText(spannableString);
		setGravity(Gravity.CENTER_VERTICAL);
		return spannableString;
	}

	/**
	 * 将标签添加到text 之前
	 * 
	 * @param resource 标签背景，可以重用R.layout.layout_tag_textview 中View的背景
	 */
	public void setContentAndTag(CharSequence text, String Tag, int resource) {
		ArrayList<String> tags = new ArrayList<String>();
		// A tag that StringUtils2 judges empty gives an empty list, which ends in the plain-text
		// branch.
		if (!StringUtils2.isEmpty(Tag)) {
			tags.add(Tag);
		}
		setContentAndTag(text, tags, resource);
	}

	/**
	 * 当创建好这个SpannableString之后 可以为每个clickspan的部分 添加click方法 添加到 TextView中去
	 * 
	 * @param resource 标签背景，可以重用R.layout.layout_tag_textview 中View的背景
	 */
	public void setContentAndTag(SpannableString spannableString, String Tag, int resource) {
		ArrayList<String> tags = new ArrayList<String>();
		if (!StringUtils2.isEmpty(Tag)) {
			tags.add(Tag);
		}
		setContentAndTag(spannableString, tags, resource);
	}

	/**
	 * 将标签添加到text 之前
	 * 
	 * @param resource 标签背景，可以重用R.layout.layout_tag_textview 中View的背景
	 */
	public void setContentAndTag(CharSequence text, List<String> Tags, int resource) {
		// The single resource serves every tag, since the lookup falls back to the first entry.
		ArrayList<Integer> resList = new ArrayList<Integer>();
		resList.add(resource);
		setContentAndTag(text, Tags, resList);
	}

	/**
	 * 当创建好这个SpannableString之后 可以为每个clickspan的部分 添加click方法 添加到 TextView中去
	 * 
	 * @param resource 标签背景，可以重用R.layout.layout_tag_textview 中View的背景
	 */
	public void setContentAndTag(SpannableString spannableString, List<String> Tags, int resource) {
		ArrayList<Integer> resList = new ArrayList<Integer>();
		resList.add(resource);
		setContentAndTag(spannableString, Tags, resList);
	}

	/**
	 * 将标签添加到text 之前
	 * 
	 * @param resources 标签背景，可以重用R.layout.layout_tag_textview 中View的背景
	 */
	public void setContentAndTag(CharSequence text, List<String> Tags, List<Integer> resources) {
		if (Tags == null || Tags.size() == 0) {
			setText(text);
			return;
		}
		StringBuilder sb = new StringBuilder();
		for (String Tag : Tags) {
			sb.append(Tag);
		}
		sb.append(text);
		SpannableString spannableString = new SpannableString(sb);
		for (int i = 0; i < Tags.size(); i++) {
			String tag = Tags.get(i);
			// 获取每一个Tag的背景图片 R.layout.xxx
			int res = R.layout.layout_tag_textview;
			if (resources != null && resources.size() > 0) {
				res = resources.size() > i ? resources.get(i) : resources.get(0);
			}
			View view2 = LayoutInflater.from(getContext()).inflate(res, null);
			TextView tv = (TextView) view2.findViewById(R.id.tv_tag);
			tv.setText(tag);
			// 画出view 在转换为一个bitmap
			Bitmap bitmap = captureView(view2);
			BitmapDrawable bd = new BitmapDrawable(bitmap);
			bd.setBounds(0, 0, tv.getWidth(), tv.getHeight());
			DrawableSpan span = new DrawableSpan(bd);
			int start = sumTagLengths(Tags, i);
			int end = start + tag.length();
			Logger2.debug("tag", "the start is" + start + "the end is" + end);
			spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// SPAN_EXCLUSIVE_EXCLUSIVE
		}
		setText(spannableString);
		setGravity(Gravity.CENTER_VERTICAL);

	}

	/**
	 * 当创建好这个SpannableString之后 可以为每个clickspan的部分 添加click方法 添加到 TextView中去
	 * 
	 * @param resources 标签背景，可以重用R.layout.layout_tag_textview 中View的背景
	 */
	public void setContentAndTag(SpannableString spannableString, List<String> Tags,
			List<Integer> resources) {
		// The caller's SpannableString is changed in place and then shown. Its first characters
		// must be the joined tags, or the spans cover the wrong text, and a range past its end
		// makes setSpan throw.
		if (Tags == null || Tags.size() == 0) {
			setText(spannableString);
			return;
		}
		for (int i = 0; i < Tags.size(); i++) {
			String tag = Tags.get(i);
			// 获取每一个Tag的背景图片 R.layout.xxx
			int res = R.layout.layout_tag_textview;
			if (resources != null && resources.size() > 0) {
				res = resources.size() > i ? resources.get(i) : resources.get(0);
			}
			View view2 = LayoutInflater.from(getContext()).inflate(res, null);
			TextView tv = (TextView) view2.findViewById(R.id.tv_tag);
			tv.setText(tag);
			// 画出view 在转换为一个bitmap
			Bitmap bitmap = captureView(view2);
			BitmapDrawable bd = new BitmapDrawable(bitmap);
			bd.setBounds(0, 0, tv.getWidth(), tv.getHeight());
			DrawableSpan span = new DrawableSpan(bd);
			int start = sumTagLengths(Tags, i);
			int end = start + tag.length();
			Logger2.debug("tag", "the start is" + start + "the end is" + end);
			spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		setText(spannableString);
		setGravity(Gravity.CENTER_VERTICAL);

	}

	/**
	 * Sums the lengths of tags 0 to index-1; index 0 gives 0, and index must not exceed the list
	 * size.
	 */
	public static int sumTagLengths(List<String> tags, int index) {
		int totalLenth = 0;
		for (int i = 0; i < index; i++) {
			String tag = tags.get(i);
			totalLenth += tag.length();
		}
		return totalLenth;
	}
}

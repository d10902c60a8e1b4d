/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a caption above a
 * three-column grid that has one cell per ShareItem in the list given to the constructor. onCreate
 * builds the whole view tree in code and binds the list to the grid through ShareItemAdapter,
 * whose ShareItemHolder fills each cell from an item's icon, title, type and enable flag. A tap
 * looks up the item at the same index in that list. It hands the item's type and share message,
 * with the stored callback and source string, to the app-wide share helper, then closes the
 * dialog. The list must be non-null by the time the dialog is shown, since onCreate and every
 * click read it.
 */
package com.evlavo.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.interfaces.ShareCallback;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.share.entity.ShareItem;
import com.umeng.R;

import java.util.List;

public class ShareDialog extends Dialog implements AdapterView.OnItemClickListener {
	private Context context;
	private List<ShareItem> shareItems;
	private ShareItemAdapter adapter;
	private ShareCallback callback;
	/**
	 * Passed unchanged to the share helper with each share; this class never reads it otherwise.
	 */
	private String shareSource;

	public ShareDialog(Context context, List<ShareItem> shareItems, ShareCallback callback, String shareSource) {
		// Applies the R.style.myDialog theme; the stored fields are first read when onCreate or a
		// click runs.
		super(context, R.style.myDialog);
		this.context = context;
		this.shareItems = shareItems;
		this.callback = callback;
		this.shareSource = shareSource;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the addContentView call below, because Android rejects window feature
		// requests once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Full width and content height; with the bottom gravity set next, the dialog sits as a
		// sheet along the lower edge of the screen.
		this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);// 设置窗体大小

		this.getWindow().setGravity(Gravity.BOTTOM);// 设置窗体位置
		GridView gridView = new GridView(context);
		gridView.setBackgroundColor(Color.TRANSPARENT);
		// With three columns, seven items, for example, fill rows of 3, 3 and 1.
		gridView.setNumColumns(3);
		gridView.setHorizontalSpacing(DensityUtils.dp2px(30.0F));
		// The transparent selector removes the default highlight from pressed cells.
		gridView.setSelector(context.getResources().getDrawable(R.drawable.transparent_drawable));
		// This one params object, full width and wrapped height, is reused for the caption, the
		// grid and the root layout.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// getDimensionPixelSize already returns pixels, so no further scaling is applied; the
		// grid gets half of it on each side and all of it below.
		int padding = context.getResources().getDimensionPixelSize(R.dimen.aty_horizontal_margin);
		gridView.setPadding(padding / 2, 0, padding / 2, padding);
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		TextView textView = new TextView(context);
		textView.setBackgroundColor(Color.TRANSPARENT);
		textView.setText("分享视频至");
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(DensityUtils.scaleTextSize(context, 8));
		textView.setPadding(0, 0, 0, DensityUtils.dp2px(16.0F));
		textView.setGravity(Gravity.CENTER);

		// The caption is added first, so it sits above the grid in the vertical layout.
		linearLayout.addView(textView, layoutParams);
		linearLayout.addView(gridView, layoutParams);

		addContentView(linearLayout, layoutParams);
		// The adapter gets the same list object that onItemClick indexes, so a grid position maps
		// straight to shareItems.get(position).
		adapter = new ShareItemAdapter(context, shareItems);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);


	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Ignores any position outside the list instead of letting get throw
		// IndexOutOfBoundsException.
		if (position < 0 || position >= shareItems.size()) {
			return;
		}
		ShareItem item = shareItems.get(position);
		// The item's shareMsg must be non-null here, because four of its getters are called before
		// the share starts.
		GlobalApp.getApp().getShareHelper().share(context, item.type, item.shareMsg.getShareTitle(), item.shareMsg.getShareDesc(), item.shareMsg.getShareContent(), item.shareMsg.getShareIcon(), callback, shareSource);
		// The dialog closes right after the share is handed off, and the toast below does not
		// depend on how the share turns out.
		dismiss();
		// the last item is the copy entry
		if (position == shareItems.size() - 1) {
			AppLog.showToast("复制成功！");
		}
	}

	private class ShareItemAdapter extends AdapterProvider<ShareItem> {

		public ShareItemAdapter(Context ctx, List<ShareItem> datas) {
			super(ctx, datas);
		}

		@Override
		protected BaseViewHolder<ShareItem> createViewHolder() {
			return new ShareItemHolder();
		}

		@Override
		protected View createItemView(int position, ViewGroup parent) {
			return inflater.inflate(R.layout.item_share_gride,
					null);
		}

	}

	/**
	 * Caches a cell's icon and title views in initView; bindData then refreshes those views from
	 * an item each time the cell is bound.
	 */
	class ShareItemHolder extends BaseViewHolder<ShareItem> {

		ImageView icon;
		TextView title;

		@Override
		protected void initView(View row, int position) {
			icon = (ImageView) row.findViewById(R.id.iv_share_item_img);
			title = (TextView) row.findViewById(R.id.tv_share_item_title);
		}

		@Override
		protected void bindData(ShareItem item, boolean itemChanged) {
			icon.setImageResource(item.img);
			title.setText(item.title);
			// The item's type is stored on the icon as its tag, and setEnabled changes only the
			// icon's own enabled state.
			icon.setTag(item.type);
			icon.setEnabled(item.enable);
			title.setTextColor(Color.WHITE);
		}

	}
}

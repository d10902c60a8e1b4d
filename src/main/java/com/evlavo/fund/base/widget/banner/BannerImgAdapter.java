/*
 * Binds banner item data into a view supplied by a banner view component, through getLayoutId and
 * onBind, instead of managing pager pages itself. onBind finds the image and progress bar, loads
 * the image URL that the subclass's getBannerInfo supplies and binds a click. Clicks run
 * onItemClick, then either the outside listener with tags set on the view or the item's link
 * through PushHelper. As with the pager adapter in this package, a successful image sizes the
 * given ViewPager while pagerHeight is still 0 and stores the height there.
 */
package com.evlavo.fund.base.widget.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.evlavo.component.widgets.bannerview.adapter.binder.IBhvDrBinder;
import com.evlavo.fund.base.R;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

public abstract class BannerImgAdapter<T> implements IBhvDrBinder<T> {
	public static final int LOOP_MULTIPLIER = 200;
	protected Context context;
	ViewPager viewPager;
	protected int pagerHeight;


	protected boolean looping;
	protected boolean rounded;
	protected int sideMargin;
	/**
	 * Base options; the five-argument constructor and setRounded replace them with a copy that has
	 * a corner radius of 20 or 0.
	 */
	protected DisplayOptions imageOptions = new DisplayOptions.Builder()
			.setErrorRes(R.drawable.img_adv_def_test)
			.setMemoryCache(true)
			.setDiskCache(true)
			.setConfig(Bitmap.Config.RGB_565)
			.build();

	/**
	 * Written under TAG_POSITION on the clicked view when the outside listener is called, in place
	 * of the bound position.
	 */
	private int itemTag = 0;


	public class BannerImgItem {
		public String imageUrl;
		public String linkUrl;
		public String linkTitle;
		public String description;


		public BannerImgItem(String imageUrl, String linkUrl, String linkTitle, String description) {
			this(imageUrl, linkUrl, linkTitle);
			this.description = description;
		}

		public BannerImgItem(String imageUrl, String linkUrl, String linkTitle) {
			this.imageUrl = imageUrl;
			this.linkUrl = linkUrl;
			this.linkTitle = linkTitle;
		}
	}

	public BannerImgAdapter setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		return this;
	}

	public BannerImgAdapter setItemTag(int itemTag) {
		this.itemTag = itemTag;
		return this;
	}

	private View.OnClickListener clickListener;


	/**
	 * Keeps looping, rounded and sideMargin at their defaults and leaves the base image options
	 * unchanged.
	 */
	public BannerImgAdapter(Context context, ViewPager viewPager) {
		this.context = context;
		this.viewPager = viewPager;
	}

	public BannerImgAdapter(Context context, ViewPager viewPager, boolean looping, boolean rounded, int sideMargin) {
		this.context = context;
		this.viewPager = viewPager;
		this.looping = looping;
		this.rounded = rounded;
		this.sideMargin = sideMargin;
		this.imageOptions = buildImageOptions();
	}

	public BannerImgAdapter(Context context, ViewPager viewPager, View.OnClickListener clickListener) {
		this(context, viewPager);
		this.clickListener = clickListener;
	}

	public void setRounded(boolean value) {
		this.rounded = value;
		this.imageOptions = this.buildImageOptions();
	}


	public abstract BannerImgItem getBannerInfo(T t);

	protected void bindItemImage(T data, ImageView imageView, ProgressBar progressBar) {
		loadImage(imageView, getBannerInfo(data).imageUrl, progressBar);
	}



	protected void loadImage(ImageView imageView, String url, ProgressBar progressBar) {
		// On Lollipop and later a drawable lookup runs first and its result is dropped; if it
		// throws, the method returns and no load starts.
		if (SysUtils.getApiVersion() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			try {
				this.context.getResources().getDrawable(R.drawable.img_defother);
			}catch (Exception e){
				e.printStackTrace();
				return;
			}
		}
		ImageLoader.display(url, imageView, imageOptions, new LoadCallback.LoadCallbackAdapter() {
			@Override
			public void onSuccess(Bitmap b) {
				progressBar.setVisibility(View.GONE);
				// pagerHeight stays 0 until a bitmap sizes the pager with a non-zero height, after
				// which later images leave the pager alone.
				if (viewPager != null && pagerHeight == 0 && b != null) {
					pagerHeight = BannerUtils.adjustPagerHeight(context, b, viewPager, sideMargin);
				}
			}

			@Override
			public void onFailed(Exception e) {
				progressBar.setVisibility(View.GONE);
			}

		});
	}




	private void bindClick(View convertView, final int position, final T data) {
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dispatchClick(position, data, v);
			}
		});
	}

	/**
	 * onItemClick runs before either branch; an outside listener, when set, takes the place of
	 * opening the item's link.
	 */
	protected void dispatchClick(final int pos, final T data, final View v) {
		onItemClick(pos, data);
		if (clickListener != null) {
			v.setTag(AbsHbRecyAdapter.TAG_POSITION, itemTag);
			v.setTag(AbsHbRecyAdapter.TAG_DATA, data);
			v.setTag(AbsHbRecyAdapter.TAG_FLAG, false);
			clickListener.onClick(v);
		} else {
			openItemLink(data);
		}
	}


	public void onItemClick(int pos, T data) {
	}



	private void openItemLink(T data) {

		String srcImgAction = getBannerInfo(data).linkUrl;
		String title = getBannerInfo(data).linkTitle;

		if (!StringUtils.isEmpty(srcImgAction)) {
			PushHelper.show(context, srcImgAction, title, false);
		}
	}

	private DisplayOptions buildImageOptions() {
		return this.imageOptions.toBuilder().setCornerRadius(rounded ? 20.0f : 0.0f).build();
	}

	@Override
	public int getLayoutId() {
		return R.layout.adp_banner_layout_new;
	}

	@Override
	public void onBind(View rootView, T data, int position, int bcMask) {
		// Both views come from adp_banner_layout_new, the layout this binder returns from
		// getLayoutId.
		ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_adv_item);
		ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.pb_adv_item);
		bindItemImage(data,imageView,progressBar);
		// The click goes on the image view and reports the position exactly as the caller passed
		// it.
		bindClick(imageView, position, data);
	}
}

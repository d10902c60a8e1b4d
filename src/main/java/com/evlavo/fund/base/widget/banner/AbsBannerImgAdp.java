/*
 * Feeds a ViewPager with banner pages built from a list of items of any type, which a subclass
 * maps to image URL, link, title and description through getBannerInfo. getCount multiplies the
 * item count by LOOP_MULTIPLIER so the pager can be swiped round, and getRealPosition folds a page
 * index back onto the list. instantiateItem inflates a page, fills the description, starts the
 * image load and binds a click. The click goes through dispatchClick to onItemClick and then to
 * either the outside listener or the item's link. The first image that loads sizes the pager's
 * height once, through BannerUtils, and that height is kept in pagerHeight.
 */
package com.evlavo.fund.base.widget.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.base.R;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.List;

public abstract class AbsBannerImgAdp<T>  extends PagerAdapter {


    /**
     * Number of copies of the list that the page count spans; HbBannerLayout uses the same value
     * to start the pager in the middle copy.
     */
    public static final int LOOP_MULTIPLIER = 200;
    protected Context context;
    ViewPager viewPager;
    /**
     * Pager height set by a successful image load; 0 means not sized yet, so later loads keep
     * trying until a non-zero height is stored.
     */
    protected int pagerHeight;

    protected List<T> items;

    protected boolean looping;

    protected boolean rounded;

    protected int sideMargin;

    /**
     * Base image options; the constructors that take looping and rounded, and setRounded, replace
     * these with a copy that has a corner radius.
     */
    protected DisplayOptions imageOptions = new DisplayOptions.Builder()
            .setErrorRes(R.drawable.img_adv_def_test)
            .setMemoryCache(true)
            .setDiskCache(true)
            .setConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * Value written under TAG_POSITION on the clicked view before the outside listener runs; it is
     * this tag, not the page position, that goes there.
     */
    private int itemTag = 0;


    public class BannerItem {
        public String imageUrl;
        public String linkUrl;
        public String linkTitle;
        public String description;


        public BannerItem(String imageUrl, String linkUrl, String linkTitle, String description) {
            this(imageUrl, linkUrl, linkTitle);
            this.description = description;
        }

        public BannerItem(String imageUrl, String linkUrl, String linkTitle) {
            this.imageUrl = imageUrl;
            this.linkUrl = linkUrl;
            this.linkTitle = linkTitle;
        }
    }

    public AbsBannerImgAdp setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public AbsBannerImgAdp setItemTag(int itemTag) {
        this.itemTag = itemTag;
        return this;
    }

    private View.OnClickListener clickListener;

    /**
     * Leaves looping, rounded and sideMargin at their defaults and keeps imageOptions as built
     * above, with no corner radius set.
     */
    public AbsBannerImgAdp(Context context, List<T> items,  ViewPager viewPager) {
        this.items = items;
        this.context = context;
        this.viewPager = viewPager;
    }

    public AbsBannerImgAdp(Context context, List items,  ViewPager viewPager, boolean looping, boolean rounded) {
        this.items = items;
        this.context = context;
        this.viewPager = viewPager;
        this.looping = looping;
        this.rounded = rounded;
        this.imageOptions = buildImageOptions();
    }

    public AbsBannerImgAdp(Context context, List items, ViewPager viewPager, boolean looping, boolean rounded, int sideMargin) {
        this.items = items;
        this.context = context;
        this.viewPager = viewPager;
        this.looping = looping;
        this.rounded = rounded;
        this.sideMargin = sideMargin;
        this.imageOptions = buildImageOptions();
    }

    public AbsBannerImgAdp(Context context, List<T> items,  ViewPager viewPager, View.OnClickListener clickListener) {
        this(context, items, viewPager);
        this.clickListener = clickListener;
    }

    /**
     * Rebuilds imageOptions from the current ones, so only images loaded after this call use the
     * new radius.
     */
    public void setRounded(boolean value) {
        this.rounded = value;
        this.imageOptions = this.buildImageOptions();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return (arg0 == arg1);
    }

    // 数据多于一条（或开启循环）时放大页数，以便循环滑动
    @Override
    public int getCount() {
        // Example: with 3 items the pager has 600 pages; with one item and looping off it has 1
        // page, and with no items 0.
        if (looping) {
            return getDataSize() * LOOP_MULTIPLIER;
        } else {
            if (getDataSize() > 1) {
                return getDataSize() * LOOP_MULTIPLIER;
            } else {
                return getDataSize();
            }
        }
    }

    private int getDataSize() {
        return (this.items == null) ? 0 : this.items.size();
    }

    /**
     * Maps a pager page back to a list index, e.g. page 301 with 3 items gives 1; an empty list
     * gives 0.
     */
    protected int getRealPosition(int position) {
        return getDataSize() == 0 ? 0 : position % getDataSize();
    }

    public abstract BannerItem getBannerInfo(T t);

    /**
     * Does nothing when the item or its BannerItem is null, so such a page starts no image load.
     */
    protected void bindItemImage(T data, ImageView imageView, ProgressBar progressBar) {
        BannerItem info = (data == null) ? null : getBannerInfo(data);
        if (info == null) {
            return;
        }
        loadImage(imageView, info.imageUrl, progressBar);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the page is added to the container below, and destroyItem
        // removes that same view because isViewFromObject compares by identity.
        View layout = LayoutInflater.from(context).inflate(R.layout.adp_banner_layout, null);

        ImageView imageView = (ImageView) layout.findViewById(R.id.iv_adv_item);
        ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.pb_adv_item);
        TextView tvDesc = (TextView)layout.findViewById(R.id.tv_desc);

        T data = items.get(this.getRealPosition(position));
        // The description row is hidden when there is no item, no BannerItem or an empty
        // description.
        if(data == null || getBannerInfo(data) == null || StringUtils.isEmpty(getBannerInfo(data).description)){
            tvDesc.setVisibility(View.GONE);
        }else{
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(getBannerInfo(data).description);
        }
        bindItemImage(data,imageView,progressBar);

        // The click is bound to the image with the folded list index, so every copy of an item
        // reports the same position.
        bindClick(imageView, getRealPosition(position), data);

        container.addView(layout, 0);

        return layout;
    }

    protected void loadImage(ImageView imageView, String url, ProgressBar progressBar) {
        // On Lollipop and later the img_defother drawable is looked up first and the result is
        // dropped; if that lookup throws, the method returns before any image load starts.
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
                // Only a bitmap that arrives while pagerHeight is still 0 resizes the pager, using
                // its aspect ratio and sideMargin.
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

    @Override
    public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
        arg0.removeView((View) arg2);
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
     * onItemClick always runs first. With an outside listener, the view carries itemTag, the item
     * and false under the shared AbsHbRecyAdapter tag keys, and the link is not opened; without
     * one, the item's link is opened.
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

        // Nothing opens when linkUrl is empty; otherwise PushHelper handles the link together with
        // its title.
        if (!StringUtils.isEmpty(srcImgAction)) {
            PushHelper.show(context, srcImgAction, title, false);
        }
    }

    private DisplayOptions buildImageOptions() {
        // Radius 20 when rounded, else 0; every other option is carried over from the current
        // imageOptions.
        return this.imageOptions.toBuilder().setCornerRadius(rounded ? 20.0f : 0.0f).build();
    }
}

/*
 * Binds the sectioned content of a RecyclerView from the HomeItem collection held in mItems.
 * onCreateViewHolder chooses a layout and holder by view type, but onBindItem chooses what to bind
 * by adapter position and casts the holder to match. The sections are a banner, a notice, a
 * function pager, a tips flipper, hot activities, grouped products, video, audio and a tabbed news
 * list. Most taps go through setItemClick, which tags the view with position and data and attaches
 * the listener given to the constructor; news rows go to a separate NewsItemClickListener instead.
 * The news section keeps its list and tab adapters in fields so selectJinXuan can swap content
 * later. showYield decides what product rows show in their yield area.
 */
package com.evlavo.fund.simu.main.head.adp;

import com.evlavo.fund.base.adapter.BaseRecyclerAdapter;
import com.evlavo.fund.base.adapter.BaseViewHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ItemHolder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.l.r;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.tips.TipInfo;
import com.evlavo.fund.base.tips.TipUtils;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.DataFormatter;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.TimeFormatter;
import com.evlavo.fund.base.widget.banner.BannerAdapter;
import com.evlavo.fund.base.widget.banner.BannerUtils;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.common.widget.HbFunctionLayout;
import com.evlavo.fund.common.widget.SpaceItemDecoration;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.ShareStore;
import com.evlavo.fund.core.listener.AutoPlayable;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmFundNewsItem;
import com.evlavo.fund.simu.entity.SmHomeBaner;
import com.evlavo.fund.simu.entity.SmHomeHeadPersonDetail;
import com.evlavo.fund.simu.entity.SmHomeHeadSoundDetail;
import com.evlavo.fund.simu.entity.SmHomeHeadVideoDetail;
import com.evlavo.fund.simu.entity.SmHomeHot;
import com.evlavo.fund.simu.entity.SmHomeJinXuan;
import com.evlavo.fund.simu.entity.SmHomeProduct;
import com.evlavo.fund.simu.entity.SmHomeProductDetail;
import com.evlavo.fund.simu.entity.SmTabHomeTips;
import com.evlavo.fund.simu.main.JinXuanListAdapter;
import com.evlavo.fund.simu.main.head.CustmonListView;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * onBindItem assumes that the section at position N was created with the holder for the type
 * constant numbered N, so the item order must follow these constants.
 */
public class AdpSimuHomeRecView extends BaseRecyclerAdapter {
    public static final int TYPE_ADV = 0; //banner广告。
    public static final int TYPE_NOTICE = 1;  //公告
    public static final int TYPE_FUNC = 2;    // 功能区。
    public static final int TYPE_TIPS = 3;  //小提示
    public static final int TYPE_HOT_ACTIVITY = 4;
    public static final int TYPE_PRODUCT = 5;   //新品推荐
    public static final int TYPE_VIDEO = 6;
    public static final int TYPE_SOUND = 7;   //音频
    public static final int TYPE_JINXUAN = 8;
    public static final int TYPE_TEXT_HINT = 9;


    /**
     * Supplies the child fragment manager for the function pager adapter.
     */
    AbsHbFrag      hostFrag;
    /**
     * Content type of the news tab whose items are listed now. It is sent as the type argument of
     * every news click.
     */
    String selectedJinXuanType;

    boolean jinxuanInitialized = true;
    boolean fundPagerSized = false;

    /**
     * bindProductDetail reads this flag to choose between the placeholder label and the yield
     * value. It changes only through setShowYield.
     */
    private boolean           showYield = false;
    /**
     * Both adapters are recreated each time position 8 is bound. selectJinXuan uses them, so a tab
     * switch needs that section to have been bound first.
     */
    private JinXuanListAdapter     jinxuanListAdapter;
    private CommonAdapter<SmHomeJinXuan> jinxuanTabAdapter;
    private       NewsItemClickListener newsClickListener;

    /**
     * The base adapter receives the host activity, the item collection and the click listener that
     * setItemClick attaches; the fragment itself is kept for its child fragment manager.
     */
    public AdpSimuHomeRecView(AbsHbFrag ctx, r<HomeItem> list, View.OnClickListener listener) {
       super(ctx.getActivity(), list, listener);
        hostFrag = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Hot activities and video share one layout and CommRecyclerHolder, and any unknown view
        // type gets null.
        if (viewType == TYPE_ADV) {
            return new SimuAdvHolder(inflateView(parent, R.layout.lay_common_banner_viewerpager));
        } else if(viewType == TYPE_NOTICE){
            return new NoticeHolder(inflateView(parent, R.layout.lay_notice));
        }else if(viewType==TYPE_FUNC){
            return new SimuFuncHolder(inflateView(parent,R.layout.hb_function_layout));
        }else if(viewType == TYPE_TIPS){
            return new SimuTipsHolder(inflateView(parent,R.layout.item_simu_tip_layout));
        }else if(viewType==TYPE_HOT_ACTIVITY){
            return new CommRecyclerHolder(inflateView(parent,R.layout.item_simu_recyclerview_with_title));
        }else if(viewType==TYPE_PRODUCT){
            return new ProductListHolder(inflateView(parent,R.layout.item_simu_recyclerview_single));
        }else if(viewType==TYPE_VIDEO){
            return new CommRecyclerHolder(inflateView(parent,R.layout.item_simu_recyclerview_with_title));
        }else if(viewType==TYPE_SOUND) {
            return new SoundListHolder(inflateView(parent, R.layout.item_home_recyclerview_single));
        }else if(viewType==TYPE_JINXUAN){
            return new JinXuanRecyclerHolder(inflateView(parent,R.layout.item_simu_jinxuan_recyclerview_with_title));
        }else if(viewType==TYPE_TEXT_HINT){
            return new TextHintHolder(inflateView(parent,R.layout.item_simu_text_hint));
        }
        return null;
    }

    @Override
    public void onBindItem(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Dispatch is by adapter position, and each branch casts to the holder its section was
        // created with. Position 9 (text hint) has no binding.
        if (position == 0) {
            final SimuAdvHolder holder = (SimuAdvHolder) viewHolder;
            HomeItem open = mItems.a(position);
            if (open == null) {
                return;
            }

            List<SmHomeBaner> bannerItems = (List<SmHomeBaner>) open.getData();
            if (DataFormatter.isEmpty(bannerItems)) {
                return;
            }

            int count = bannerItems.size();
            // This throwaway ImageView only loads the first banner image. The override passes the
            // loaded bitmap to BannerUtils so the banner pager height follows that image.
            ImageView imgTemp = new ImageView(mContext);
            ImageLoader.displayImage(bannerItems.get(0).getAdvImageUrl(),
                    imgTemp, new com.c.a.b.f.d_2() {

                        @Override
                        public void a(String imageUri, View view, Bitmap loadedImage) {
                            super.a(imageUri, view, loadedImage);
                            BannerUtils.adjustBannerHeight(AdpSimuHomeRecView.this.mContext,
                                    loadedImage, holder.mHomeAdvLayout.getViewPage());
                        }
                    });
            BannerAdapter<SmHomeBaner> adv = new BannerAdapter<SmHomeBaner>(mContext,
                    bannerItems, holder.mHomeAdvLayout.getViewPage()) {

                @Override
                public BannerViewData createViewData(SmHomeBaner bannerItem) {
                    return new BannerViewData(
                            bannerItem.getAdvImageUrl(),
                            bannerItem.getAdvEventCode(),
                            bannerItem.getAdvTitle());
                }

                @Override
                public void onItemClick(int position, SmHomeBaner bannerItem) {
                    // The analytics code is the one-based slide number padded to two digits,
                    // followed by 119. A tap on position 0 sends "01119", and one on position 11
                    // sends "12119".
                    String eventCode = String.format("%02d", position + 1) + "119";
                    Analytics.onEvent(GlobalApp.getApp(), eventCode, new String[0]);
                }
            };
            holder.mHomeAdvLayout.setAdapter(adv, count);
        }else if(position == 2){
            HomeItem funcHomeData = mItems.a(position);
            if(funcHomeData.getData() ==null){
                return;
            }
            // The raw function list is put into ShareStore under a fixed key. The pager adapter
            // gets null data and only a page count.
            List functions = (List) funcHomeData.getData();
            final SimuFuncHolder funcHolder = (SimuFuncHolder) viewHolder;

            // For this section the item view itself is the HbFunctionLayout that receives the
            // pager adapter.
            HbFunctionLayout layout = (HbFunctionLayout)viewHolder.itemView;

            // There are eight functions per page, capped at two pages. 8 entries give 1 page, 9
            // give ceil(1.125) = 2, and 20 would give 3 but are cut to 2.
            int pages = (int) Math.ceil(functions.size()*1.0/8 );
            if(pages>2){
                pages=2;
            }
            FundPagerAdapter pagerAdapter =  new FundPagerAdapter(hostFrag.getChildFragmentManager(), null, pages);

            // The holder starts the pager at 140dp. Whenever two pages are needed, it grows to
            // 153dp.
            if(pages==2){
                funcHolder.mFundPager.getLayoutParams().height = DensityUtils.dip2px(153);
                funcHolder.mFundPager.invalidate();
                funcHolder.mFundPager.requestLayout();
                fundPagerSized=true;
            }

            ShareStore.put("KEY_SM_HOME_RCY_FUNC_DATA",functions);
            layout.setAdapter(pagerAdapter, pages);
        }else if(position==1){
            NoticeHolder h = (NoticeHolder) viewHolder;
            HomeItem noticeItem = mItems.a(position);
            TipInfo tipInfo = (TipInfo) noticeItem.getData();
            // The whole row and the message text get the same click, each carrying the tip's link
            // as data.
            bindNotice(h,tipInfo);
            setItemClick(h.itemView, position,tipInfo.getLink());
            setItemClick(h.tvMsg, position,tipInfo.getLink());
        }else if(position==3){
            SimuTipsHolder h = (SimuTipsHolder) viewHolder;
            HomeItem tipsItem = mItems.a(position);
            List<SmTabHomeTips> tipsInfoList= (List<SmTabHomeTips>) tipsItem.getData();
            // The flipper is cleared first so that rebinding the same holder does not append a
            // second set of tip views. Null tips are skipped.
            h.mvfpTips.removeAllViews();
            for(int i=0;i<tipsInfoList.size();i++){
                SmTabHomeTips tips = tipsInfoList.get(i);
                if(tips==null){
                    continue;
                }
                View tipView = View.inflate(mContext, R.layout.layout_simu_tips_item,null);
                TextView text = (TextView) tipView.findViewById(R.id.tv_sm_tips_title);
                text.setText(tips.getTitle());

                h.mvfpTips.addView(tipView);

                View layTips = tipView.findViewById(R.id.lay_sm_tips);
                // Each tip's inner layout is clickable, with this row's position and the tips
                // object as data.
                setItemClick(layTips,position,tips);
            }
        }else if(position==4){
            HomeItem huoDong = mItems.a(position);
            CommRecyclerHolder holder = (CommRecyclerHolder) viewHolder;
            holder.mTitle.setText("热门活动");
            holder.mTitleDes.setText("");
            holder.mDividView.setVisibility(View.GONE);
            RecyclerView rcv = holder.mRecycler;
            // The title bar is clickable, with the whole activity list as its data.
            setItemClick(holder.mTitleLayout, position, huoDong.getData(), true);
            rcv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // The decoration is added only when the holder reports it is not yet initialized,
            // because every addItemDecoration call stacks another spacing on the RecyclerView.
            if(!holder.isInitialized()){
                rcv.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px( 10),0));
            }
            rcv.setAdapter(new CommonAdapter<SmHomeHot>(mContext, R.layout.item_home_sm_huodong, (List<SmHomeHot>) huoDong.getData()) {

                @Override
                protected void convert(ItemHolder helper, SmHomeHot item, int itemPos) {
                    String imageUrl = item.getHdImgUrl();
                    // Image loading is skipped for an empty URL, but the click is still attached.
                    if(!StringUtils.isEmpty(imageUrl)){
                        CustomImageView imageView = (CustomImageView) helper.getView(R.id.iv_subject);
                        ImageLoader.displayImage(imageUrl,imageView);
                    }
                    // position here is the outer section position, not the index in the activity
                    // list.
                    AdpSimuHomeRecView.this.setItemClick(helper.getRootView(),position,item);
                }
            });
        }  else if(position == 5){

            HomeItem productItem = mItems.a(position);
            // A null item, null data or an empty list all give size 0, and the section is then
            // left unbound.
            int sz = (productItem == null || productItem.getData() == null)
                    ? 0: ((List<SmHomeProduct>)productItem.getData()).size();
            if(sz==0) return;
            // This section's item view is the RecyclerView itself, so it is cast directly instead
            // of being read from a holder field.
            RecyclerView rcv = (RecyclerView) viewHolder.itemView;

            rcv.setLayoutManager(new LinearLayoutManager(mContext));

            // There are two levels here. Each SmHomeProduct is a titled group with its own inner
            // RecyclerView of SmHomeProductDetail rows, which bindProductDetail draws.
            rcv.setAdapter(new CommonAdapter<SmHomeProduct>(mContext, R.layout.item_simu_recyclerview_with_title, (List<SmHomeProduct>) productItem.getData()) {
                @Override
                protected void convert(ItemHolder helper, SmHomeProduct item, int parentPostion) {
                    helper.setText(R.id.tv_title,item.getTjcpListName());
                    helper.setText(R.id.tv_des,item.getTjcpListTypeMemo());
                    // Header clicks carry the section position and the group's index in the outer
                    // list as parent position, through the four-argument override below.
                    AdpSimuHomeRecView.this.setItemClick(helper.getView(R.id.lay_title_with_title),position,item,parentPostion);
                    RecyclerView rcv = (RecyclerView) helper.getView(R.id.rc_view);
                    rcv.setLayoutManager(new LinearLayoutManager(mContext));
                    rcv.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px( 1),0));
                    List<SmHomeProductDetail> details = item.getTjcpproList();
                    rcv.setAdapter(new CommonAdapter<SmHomeProductDetail>(mContext,R.layout.item_simu_new_recomend_product_layout,details) {

                        @Override
                        protected void convert(ItemHolder helper, SmHomeProductDetail item, int position) {
                            bindProductDetail(helper,item);
                        }
                    });

                }
            });
        }else if(position==6) {
            HomeItem audioItem = mItems.a(position);
            CommRecyclerHolder holder = (CommRecyclerHolder) viewHolder;
            holder.mTitle.setText("视听盛宴");
            holder.mTitleDes.setText("");
            RecyclerView rcv = holder.mRecycler;
            // As with hot activities, the title bar carries the whole video list, and the cards
            // are sized and bound by bindVideo.
            setItemClick(holder.mTitleLayout, position, audioItem.getData(), true);
            rcv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            // Same guard as the hot activities section, here with a 15dp gap between cards.
            if(!holder.isInitialized()){
                rcv.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px( 15),0));
            }

            rcv.setAdapter(new CommonAdapter<SmHomeHeadVideoDetail>(mContext, R.layout.simu_home_item_video, (List<SmHomeHeadVideoDetail>) audioItem.getData()) {

                @Override
                protected void convert(ItemHolder helper, SmHomeHeadVideoDetail item, int position) {
                   bindVideo(helper,position,item);
                }
            });
        }else if(position==7){

            HomeItem audioItem = mItems.a(position);

            // The audio section's item view is the RecyclerView itself, so it is cast directly.
            RecyclerView rcv = (RecyclerView) viewHolder.itemView;
            SoundListHolder soundListHolder = (SoundListHolder) viewHolder;

            rcv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));

            if(!soundListHolder.isInitialized()){
                rcv.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px( 15),0));
            }


            rcv.setAdapter(new CommonAdapter<SmHomeHeadSoundDetail>(mContext, R.layout.simu_home_item_music, (List<SmHomeHeadSoundDetail>) audioItem.getData()) {

                @Override
                protected void convert(ItemHolder helper, SmHomeHeadSoundDetail item, int itemPos) {
                    LinearLayout content = (LinearLayout) helper.getView(R.id.ll_sound_content);
                    //取得屏幕的宽高
                    DisplayMetrics dm = new DisplayMetrics();
                    ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // Each audio card is one third of the screen width minus 60dp. With a 1080px
                    // screen and dip2px(60) giving 180, w is 900, and the picture, overlay and
                    // content are each 300px wide.
                    int w = dm.widthPixels - DensityUtils.dip2px(60);
                    ImageView picImg = (ImageView) helper.getView(R.id.iv_sound_pic);
                    ImageView alpha = (ImageView) helper.getView(R.id.iv_simu_sound_alpha);

                    ImageLoader.displayImage(item.getPicUrl(), picImg);

                    ViewGroup.LayoutParams layoutParams = picImg.getLayoutParams();
                    layoutParams.width = w/3;
                    picImg.requestLayout();
                    alpha.getLayoutParams().width = w/3;
                    alpha.requestLayout();
                    content.getLayoutParams().width = w/3;
                    content.requestLayout();

                    helper.setText(R.id.tv_sound_title, DataFormatter.formatValue(item.getName(), 0,""));
                    // The content area is tagged with TYPE_SOUND in the position slot, while the
                    // whole card carries the section position.
                    AdpSimuHomeRecView.this.setItemClick(helper.getView(R.id.ll_content),TYPE_SOUND,item);
                    AdpSimuHomeRecView.this.setItemClick(helper.itemView,position,item,false);
                }
            });

        } else if(position==8){
            jinxuanInitialized = true;
            HomeItem jinXuanItem = mItems.a(position);
            JinXuanRecyclerHolder jinXuanRecyclerHolder = (JinXuanRecyclerHolder) viewHolder;
            RecyclerView jinxuanRcv = jinXuanRecyclerHolder.mJinxuanRcv;
            jinxuanRcv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));

            if(!jinXuanRecyclerHolder.isInitialized()){
                jinxuanRcv.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px( 15),0));
            }

            final List<SmHomeJinXuan> jinxuanTitles = (List<SmHomeJinXuan>) jinXuanItem.getData();
            CustmonListView jinxuanLv = jinXuanRecyclerHolder.mJinxuanLv;

            // A fresh list adapter with no items is built on every bind. It is filled from the
            // first tab only when that tab exists and has content.
            jinxuanListAdapter = new JinXuanListAdapter(mContext, null);

            jinxuanLv.setAdapter(jinxuanListAdapter);

            // If the first tab is missing or empty, the list stays empty and selectedJinXuanType
            // keeps its earlier value. The first tab's select flag is not changed here.
            if(!DataFormatter.isEmpty(jinxuanTitles)&&jinxuanTitles.get(0)!=null&&!DataFormatter.isEmpty(jinxuanTitles.get(0).getJxlrContentList())){
                jinxuanListAdapter.setContentType(jinxuanTitles.get(0).getJxlrContentType());
                jinxuanListAdapter.setItems(toNewsItems(jinxuanTitles.get(0).getJxlrContentList()),true);
                selectedJinXuanType =  jinxuanTitles.get(0).getJxlrContentType();
            }

            // Tab look follows each entry's select flag. A selected tab gets the highlight color,
            // the tab background drawable and 10dp left padding; the others get the label color,
            // no background and 15dp.
            jinxuanTabAdapter = new CommonAdapter<SmHomeJinXuan>(mContext,R.layout.item_sm_home_jinxuan_tab, jinxuanTitles) {

                @Override
                protected void convert(ItemHolder helper, final SmHomeJinXuan item, int position) {
                    helper.setText(R.id.tv_item_name,item.getJxlrContentTitle());
                    ((TextView) helper.getView(R.id.tv_item_name)).setTextColor(item.isSelect()? ContextCompat.getColor(mContext,R.color.c_df3333): ContextCompat.getColor(mContext,R.color.fd_tag_label_des));
                    helper.getView(R.id.tv_item_name).setBackgroundResource(item.isSelect()?R.drawable.icon_sm_homepage_recommended_for_you_title:0);
                    helper.getView(R.id.rl_item_name).setPadding(DensityUtils.dip2px(item.isSelect()?10:15),0,DensityUtils.dip2px(15),0);
                    // 点击切换精选栏目
                    helper.getRootView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a tab goes through selectJinXuan, which updates the flags
                            // and the list and then redraws every tab.
                            selectJinXuan(item, jinxuanTitles);
                        }
                    });
                }
            };

            jinxuanRcv.setAdapter(jinxuanTabAdapter);

            // The select area is clickable, with the whole tab list as its data.
            setItemClick(jinXuanRecyclerHolder.mSelectLl,position,jinXuanItem.getData(),true);

            jinxuanLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Rows without a URL are ignored. Others go to newsClickListener with the
                    // current tab type and the section position.
                    SmFundNewsItem newsItem = (SmFundNewsItem) adapterView.getItemAtPosition(i);
                    if(newsItem==null ||StringUtils.isEmpty(newsItem.getUrl())){
                        return;
                    }
                    newsClickListener.onNewsItemClick(selectedJinXuanType,position,newsItem);
                }
            });




        }

    }

    /**
     * This must be set before a news row with a URL is tapped, because the curated list calls the
     * listener without a null check.
     */
    public void setNewsClickListener(NewsItemClickListener newsClickListener) {
        this.newsClickListener = newsClickListener;
    }

    /**
     * Selection is matched by title. Every entry whose title equals the tapped one's is marked
     * selected, and every other titled entry is cleared. Entries with a null or empty title are
     * skipped and keep their flag, and a tapped entry without a title changes nothing.
     */
    private void selectJinXuan(SmHomeJinXuan jinxuan,List<SmHomeJinXuan> jinxuans){

        if(jinxuan==null|| StringUtils.isEmpty(jinxuan.getJxlrContentTitle())) return;

        for (SmHomeJinXuan temp:jinxuans){
            if(temp==null|| StringUtils.isEmpty(temp.getJxlrContentTitle())) continue;

            if(jinxuan.getJxlrContentTitle().equals(temp.getJxlrContentTitle())){
                temp.setSelect(true);
            }else{
                temp.setSelect(false);
            }
        }

        // The list content, the type sent with news clicks and the tab redraw all change together
        // here. Both adapters must already exist from binding position 8.
        jinxuanListAdapter.setContentType(jinxuan.getJxlrContentType());
        jinxuanListAdapter.setItems(toNewsItems(jinxuan.getJxlrContentList()),true);
        selectedJinXuanType = jinxuan.getJxlrContentType();

      // The redraw is needed because convert computes tab color, background and padding from
      // isSelect.
      jinxuanTabAdapter.notifyDataSetChanged();

    }

    /**
     * This never returns null: null or empty input gives an empty list. Null details are dropped,
     * so the result can be shorter than the input.
     */
    private List<SmFundNewsItem> toNewsItems(List<SmHomeHeadPersonDetail> details){
        List<SmFundNewsItem> items = new ArrayList<>();

        if(details==null||details.isEmpty()) return items;

        for(SmHomeHeadPersonDetail item: details){
            if(item == null) continue;

            // Each detail is copied field by field. Title becomes name, summary becomes desc and
            // post time becomes publish time; the remaining fields keep their names.
            SmFundNewsItem news = new SmFundNewsItem();
            news.setName(item.getTitle());
            news.setDesc(item.getSummary());
            news.setImgUrl(item.getImgUrl());
            news.setLabel(item.getLabel());
            news.setPublishTime(item.getPostTime());
            news.setUrl(item.getUrl());
            news.setItemId(item.getItemId());
            news.setSourceType(item.getSourceType());
            news.setHegui(item.getHegui());
            items.add(news);
        }
        return items;
    }

    /**
     * type is the selected tab's content type, position is the adapter position of the curated
     * section, and object is the tapped SmFundNewsItem.
     */
    public interface NewsItemClickListener{
        public void onNewsItemClick(String type,int position, Object object);
    }

    /**
     * Banner row holder. AutoPlayable lets the host switch the banner's auto play on and off.
     */
    public class SimuAdvHolder extends BaseViewHolder implements AutoPlayable {
        @BindView(R.id.home_adv_layout)
        HbBannerLayout mHomeAdvLayout;

        public SimuAdvHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void setAutoPlay(boolean autoPlay) {
            // The interval is 5000 when auto play is on and 0 when it is off.
            mHomeAdvLayout.setAutoPlayInterval(autoPlay ? 5000 : 0);
        }
    }

    /**
     * bindNotice shows the close button only for closable notice types.
     */
    public class NoticeHolder extends BaseViewHolder{
        @BindView(R.id.tv_msg)
        TextView tvMsg;

        @BindView(R.id.ib_close)
        ImageButton ibClose;

        @BindView(R.id.ll_notice)
        LinearLayout mNoticeLl;

        public NoticeHolder(View itemView) {
            super(itemView);
        }
    }

    public class SimuFuncHolder extends BaseViewHolder{
        @BindView(R.id.hb_fund_pager)
        ViewPager mFundPager;

        public SimuFuncHolder(View itemView) {
            super(itemView);
            mFundPager.getLayoutParams().height = DensityUtils.dip2px(140);
            mFundPager.invalidate();
            mFundPager.requestLayout();
        }
    }
    public class SimuTipsHolder extends BaseViewHolder{
        @BindView(R.id.vfp_tips)
        ViewFlipper mvfpTips;

        public SimuTipsHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shared by hot activities and video: a title bar with description, a divider that hot
     * activities hide, and a horizontal RecyclerView.
     */
    public class CommRecyclerHolder extends BaseViewHolder{
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_desc)
        TextView mTitleDes;
        @BindView(R.id.title_layout)
        LinearLayout mTitleLayout;
        @BindView(R.id.view_divid)
        View mDividView;
        @BindView(R.id.rcv)
        RecyclerView mRecycler;

        public CommRecyclerHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * This holder and SoundListHolder bind no views, because onBindItem uses their itemView
     * directly as a RecyclerView.
     */
    public class ProductListHolder extends BaseViewHolder{
        public ProductListHolder(View itemView) {
            super(itemView);
        }
    }

    public class SoundListHolder extends BaseViewHolder{
        public SoundListHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The curated section holds a horizontal tab strip, a news list and a select area.
     */
    class JinXuanRecyclerHolder extends BaseViewHolder{
        @BindView(R.id.rcv)
        RecyclerView mJinxuanRcv;
        @BindView(R.id.lv)
        CustmonListView mJinxuanLv;
        @BindView(R.id.ll_select)
        LinearLayout mSelectLl;
        JinXuanRecyclerHolder(View view) {
            super(view);
        }
    }

    public class TextHintHolder extends BaseViewHolder{

        public TextHintHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The product row is refreshed at the index of its TYPE_PRODUCT entry, if it is present.
     */
    public void setShowYield(boolean showYield) {
        // bindProductDetail reads this flag, so product rows only show the change once they are
        // rebound.
        this.showYield = showYield;
        int posProduct = mItems.g(TYPE_PRODUCT);
        if (posProduct > -1) {
            notifyItemChanged(posProduct);
        }
    }

    /**
     * Stores position, data, parent position and a has-parent flag as tags on the view, then
     * attaches the constructor's click listener. A null view is ignored.
     */
    @Override
    protected void setItemClick(View itemView, int position, Object data, int parentPos) {
        if (itemView != null) {
            itemView.setTag(TAG_POSITION, position);
            itemView.setTag(TAG_DATA, data);
            itemView.setTag(TAG_PARENT_POSITION, parentPos);
            itemView.setTag(TAG_HAS_PARENT, true);
            itemView.setOnClickListener(mClickListener);
        }
    }

    /**
     * Each video card is half the screen width minus 45dp, at 70dp tall. With a 1080px screen and
     * dip2px(45) giving 135, each card is 945/2 = 472px wide, since integer division drops the
     * half pixel.
     */
    private void bindVideo(ItemHolder helper, int position, SmHomeHeadVideoDetail item) {
        //取得屏幕的宽高
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels - DensityUtils.dip2px(45);
        ImageView picImg = (ImageView) helper.getView(R.id.iv_pic);
        ImageView alpha = (ImageView) helper.getView(R.id.iv_simu_video_alpha);
        LinearLayout content = (LinearLayout) helper.getView(R.id.ll_video_content);

        ViewGroup.LayoutParams layoutParams = picImg.getLayoutParams();
        layoutParams.height = DensityUtils.dip2px( 70);
        layoutParams.width = w/2;
        picImg.requestLayout();

        alpha.getLayoutParams().height = DensityUtils.dip2px( 70);
        alpha.getLayoutParams().width = w/2;
        alpha.requestLayout();

        content.getLayoutParams().width = w/2;
        content.requestLayout();

        if (!StringUtils.isEmpty(item.getTitle()))
            helper.setText(R.id.tv_title, item.getTitle());
        ImageLoader.displayImage(item.getPicUrl(), picImg);
        // The content area is tagged with TYPE_VIDEO in the position slot rather than the section
        // position.
        setItemClick(helper.getView(R.id.ll_video_content),TYPE_VIDEO,item);
        TextView startTxt = (TextView) helper.getView(R.id.tv_simu_video_start_time);
        // The start time is read as yyyy-MM-dd HH:mm:ss and shown by TimeFormatter with one of two
        // output patterns, MM-dd HH:mm or yyyy-MM-dd HH:mm. TimeFormatter decides which one
        // applies.
        TimeFormatter.setFormattedTime(startTxt ,item.getStartTime(),"yyyy-MM-dd HH:mm:ss","MM-dd HH:mm","yyyy-MM-dd HH:mm");
    }

    private void bindNotice(NoticeHolder h, TipInfo tipInfo) {
        // A null tip leaves the notice row exactly as it was.
        if(tipInfo!=null){
            String noticeType = tipInfo.getTipType();
            String noticeMsg = tipInfo.getTipMsg();

            // These defaults hold for any type other than 1, 2 or 3, which therefore behaves like
            // type 3.
            boolean isClose = false;
            boolean canReport = false;

            if ("1".equals(noticeType)) { // 可以关闭需要上报
                isClose = true;
                canReport = true;
            } else if ("2".equals(noticeType)) { // 可以关闭不需要上报
                isClose = true;
                canReport = false;
            } else if ("3".equals(noticeType)) { // 不可以关闭也不需要上报
                isClose = false;
                canReport = false;
            }

            // The flag is copied into a final local so the anonymous click listener can read it.
            final boolean reportable = canReport;

            h.tvMsg.setText(noticeMsg);
            ViewUtils.setVisibility(h.ibClose, isClose ? View.VISIBLE : View.GONE);
            if (isClose) {
                h.ibClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The report is sent before removal. The notice is removed only when
                        // mItems.g(TYPE_NOTICE) is above -1, and that value is the position passed
                        // to notifyItemRemoved.
                        if (reportable) {
                            TipUtils.reportTipClosed(tipInfo.getTipId(), tipInfo.getTipVer());
                        }
                        int posFuncBar = mItems.g(TYPE_NOTICE);
                        if (posFuncBar > -1) {
                            mItems.c(TYPE_NOTICE);
                            notifyItemRemoved(posFuncBar);
                        }
                    }
                });
            }
        }
    }

    /**
     * Fills one product row: the name, an optional tag with a description, a click tag, and then
     * the yield area, which depends on proType and showYield.
     */
    private void bindProductDetail(ItemHolder helper, SmHomeProductDetail item) {

            helper.setText(R.id.tv_title, item.getProName());

            if (!StringUtils.isEmpty(item.getProTitle())) {
                String tag = item.getProTitle();

                // Only the text before the first "&" becomes the tag, so "A&B" shows "A".
                final String[] tags = tag.split("&");
                helper.setText(R.id.tv_tag, tags[0]);
                helper.setVisible(R.id.tv_tag, true);
                String labelText = ((TextView) helper.getView(R.id.tv_tag)).getText().toString();
                String extra = item.getProMemo();
                if (StringUtils.isEmpty(extra))
                    extra = "";

                // The description repeats the tag text plus two spaces, then the memo. The tag
                // part is painted transparent, so it holds the tag's width in front of the memo.
                // Tag "A" and memo "M" give "A  M", with only "  M" visible.
                String desText = labelText + "  " + extra;

                SpannableStringBuilder builder = new SpannableStringBuilder(desText);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.TRANSPARENT);
                builder.setSpan(redSpan, 0, labelText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((TextView)helper.getView(R.id.tv_title_des)).setText(builder);
            } else{
                helper.setVisible(R.id.tv_tag, false);
                // Without a tag, the tag view is hidden and the description is just the memo
                // through formatValue.
                final String content = DataFormatter.formatValue(item.getProMemo(),0,"");
                ((TextView)helper.getView(R.id.tv_title_des)).setText(content);
            }

            // The row is tagged with TYPE_PRODUCT in the position slot.
            setItemClick(helper.getRootView(), TYPE_PRODUCT, item);
            // Type "1" products show the placeholder label when yields are hidden, "--" in the
            // fd_unbiased color when there is no yield value, and otherwise the value as a
            // percentage.
            if (StringUtils.equals("1",item.getProType())){
                if(!showYield){
                    helper.setText(R.id.tv_increase, "认证可见");
                    helper.setText(R.id.tv_increase_des, item.getProsymc());
                    ((TextView)helper.getView(R.id.tv_increase)).setTextSize(2,18);
                } else if(StringUtils.isEmpty(item.getProsyqj())){
                    helper.setText(R.id.tv_increase,"--");
                    ((TextView)helper.getView(R.id.tv_increase)).setTextColor(ContextCompat.getColor(mContext,R.color.fd_unbiased));
                    helper.setText(R.id.tv_increase_des, item.getProsymc());
                }else {
                    float syqjf = NumberUtils.parseFloat(item.getProsyqj(), 0.0f);
                    // The value is scaled by 100 before formatting, so "0.5" is passed on as
                    // "50.0". Text that cannot be parsed falls back to 0.0.
                    syqjf *=100;
                    String temp = DataFormatter.formatPercent((TextView) helper.getView(R.id.tv_increase), syqjf + "");
                    // The percent sign and everything after it are shrunk to 12sp. If the
                    // formatted text has no percent sign, this span step is skipped.
                    if (temp.contains("%")) {
                        SpannableString spstr = new SpannableString(temp);
                        spstr.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(12)), temp.indexOf("%"), temp.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ((TextView) helper.getView(R.id.tv_increase)).setText(spstr);
                    }
                    helper.setText(R.id.tv_increase_des, item.getProsymc());
                }
            }else{
                // Other product types show the raw yield text, unscaled, when yields are visible,
                // and the yield view is always set to 18sp.
                if(!showYield){
                    helper.setText(R.id.tv_increase, "认证可见");
                }else {
                    helper.setText(R.id.tv_increase, item.getProsyqj());
                }
                helper.setText(R.id.tv_increase_des, item.getProsymc());
                ((TextView)helper.getView(R.id.tv_increase)).setTextSize(2,18);
            }
        }


}

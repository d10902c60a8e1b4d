/*
 * Runs an audio program detail screen: a header with title and logo, a subscription card, a tabbed
 * pager, a related product banner, player controls and a bottom bar for favorite, comment and
 * like. initViews wires every listener and creates the presenter, and initData then builds the
 * pager and hands the arguments to that presenter. The presenter answers through the view
 * callbacks, mainly showDetails, which checks the unlock state and then binds the header, the
 * program list and the counters. The subscribed flag is shared by the event bus observer,
 * bindDetails, updateSubscribeButton, onResume and handleBottomAction, and it decides both whether
 * the card is visible and which status a subscribe tap sends.
 */
package com.evlavo.fund.simu.sound;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.analytics.bean.TagBuild;
import com.evlavo.analytics.manager.AnalyticsManager;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.component.widgets.bannerview.utils.BannerDimens;
import com.evlavo.component.widgets.bannerview.BannerViewPagerLayout;
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuSoundDetails;
import com.evlavo.fund.simu.entity.SimuSoundDetailsHead;
import com.evlavo.fund.simu.entity.SimuSoundItem;
import com.evlavo.fund.simu.entity.SimuSoundRelativeProd;
import com.evlavo.fund.user.UserCache;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragSoundDetails extends AbsHbFrag implements View.OnClickListener, SoundDetailsContract.SoundDetailsView {
    // 订阅对象的图片配置
    DisplayOptions subscribeImageOptions = new DisplayOptions.Builder().setPlaceholderRes(R.drawable.xml_sound_topic_dot_f6f6f6).setCircleCrop
            (true).build();

    @BindView(R.id.iv_sound_logo)
    ImageView mIvSoundLogo;
    @BindView(R.id.tv_sound_title)
    TextView mTvSoundTitle;
    @BindView(R.id.lay_sound_subscribe)
    View mLayDingYue;
    @BindView(R.id.iv_dingyue)
    ImageView mIvDingYue;
    @BindView(R.id.tv_dingyue_title)
    TextView mTvDingYueTitle;
    @BindView(R.id.tv_dingyue_title_desc)
    TextView mTvDingYueTitleDesc;
    @BindView(R.id.tv_subscribe)
    TextView mTvDingYue;
    @BindView(R.id.lay_sm_real_prod_title)
    View mLayProdTitle;
    @BindView(R.id.tab_sound)
    TabLayout mTabSound;
    @BindView(R.id.viewpager)
    CustomViewPager mViewpager;
    @BindView(R.id.bannerview_prod)
    BannerViewPagerLayout mRelativeProd;
    @BindView(R.id.tv_all_list)
    TextView mTvAllList;
    @BindView(R.id.scrollView)
    VerticalScrollView mScrollView;
    @BindView(R.id.relative_banner_layout)
    View mRelativeBannerLayout;
    @BindView(R.id.lay_share_tips)
    View mLayShareTips;
    @BindView(R.id.indicator_view)
    IndicatorView mIndicatorView;

    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    @BindView(R.id.seekbar_sound)
    SeekBar mSeekbarSound;

    @BindView(R.id.iv_pre_sound)
    ImageView mIvPrePlaySound;
    @BindView(R.id.iv_play_or_pause)
    ImageView mIvPlaySound;
    @BindView(R.id.iv_next_sound)
    ImageView mIvNextPlaySound;

    @BindView(R.id.ll_optional_flag)
    View mLaySoundCollection;

    @BindView(R.id.lay_bottom)
    LinearLayout mLayBottom;
    @BindView(R.id.ll_comment_flag)
    View mLaySoundComment;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;

    @BindView(R.id.ll_fast_comment)
    View mLayFastcomment;

    @BindView(R.id.iv_collection)
    ImageView ivSoundCollection;
    @BindView(R.id.tv_collection)
    TextView tvSoundCollection;
    @BindView(R.id.tv_favor_count)
    TextView mTvFavorCount;
    @BindView(2131429749)
    TextView tvSoundFavor;
    @BindView(R.id.iv_thumb)
    ImageView ivSoundFavor;
    @BindView(R.id.ll_favor_flag)
    View mLayFavorFlag;

    private SmSoundDetailsPresenter presenter;
    /**
     * Header from the last showDetails call; it stays null until then, so bindSubscribeCard in
     * onResume returns early before data arrives.
     */
    SimuSoundDetailsHead headDetails;
    /**
     * Parsed from the details' total count, 0 when missing or unparseable; only a positive value
     * relabels the second tab.
     */
    private int totalCount;
    private AdpSoundDetailsPager pagerAdapter;
    /**
     * 是否订阅
     */
    private boolean subscribed;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sound_details_layout;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        mTabSound.setTabMode(TabLayout.MODE_FIXED);
        mIvPlaySound.setOnClickListener(this);
        mIvPrePlaySound.setOnClickListener(this);
        mIvNextPlaySound.setOnClickListener(this);
        mTvAllList.setOnClickListener(this);
        mLayProdTitle.setOnClickListener(this);
        mLaySoundCollection.setOnClickListener(this);
        mLaySoundComment.setOnClickListener(this);
        mLayFastcomment.setOnClickListener(this);
        mLayDingYue.setOnClickListener(this);
        mLayFavorFlag.setOnClickListener(this);
        // The card stays hidden until header data is bound or the subscription event arrives.
        ViewUtils.setVisibilityIfChanged(mLayDingYue, View.GONE);
        mTvDingYue.setOnClickListener(this);

        ivSoundCollection.setImageResource(R.drawable.icon_details_collection);
        tvSoundCollection.setText("收藏");

        // Banner setup: 15dp page margin, no side reveal, 4dp indicator gap, indicator style 2,
        // translucent grey for inactive dots and the rise color for the active dot.
        mRelativeProd.setIndicatorView(mIndicatorView).setPageMargin(BannerDimens.dp2px(15.0F))
                .setRevealWidth(BannerDimens.dp2px(0.0F)).setIndicatorGap(BannerDimens.dp2px(4.0F))
                .setIndicatorStyle(2).setIndicatorColor(Color.parseColor("#99dddddd"), ContextCompat.getColor(getActivity(), R.color.fd_rise));
        // Fixes the banner's pager height at 120dp; the params must be set back for the change to
        // apply.
        ViewGroup.LayoutParams params = mRelativeProd.getViewPager().getLayoutParams();
        params.height = DensityUtils.dipToPx(120f);
        mRelativeProd.getViewPager().setLayoutParams(params);
        // The banner stays hidden until bindRelativeProducts finds at least one product.
        ViewUtils.setVisibilityIfChanged(mRelativeBannerLayout, View.GONE);

        // The presenter is created before the listeners below and before initData, which all call
        // into it; initData still null-checks it.
        presenter = new SmSoundDetailsPresenter();
        presenter.attachView(this);
        presenter.isReady();
        mSeekbarSound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the thumb calls stopSeek and releasing it calls startSeek with the bar,
                // which then holds the chosen position.
                presenter.stopSeek(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                presenter.startSeek(seekBar);
            }
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The all-list link is hidden on page index 0 and shown on every other page.
                ViewUtils.setVisibilityIfChanged(mTvAllList, position == 0 ? View.GONE : View.VISIBLE);

                mViewpager.updateCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The observer is bound to this fragment's lifecycle: true hides the card and false shows
        // it; a null value cannot be unboxed into subscribed.
        EventBus.getInstance().with("BUS_KEY_SM_SOUND_SUBJECT_ITEM", Boolean.class).observe(this,
                new Observer<Boolean>() {

                    @Override
                    public void onChanged(Boolean value) {
                        updateSubscribed(value);
                    }

                    public void updateSubscribed(Boolean value) {
                        subscribed = value;
                        ViewUtils.setVisibilityIfChanged(mLayDingYue, subscribed ? View.GONE : View.VISIBLE);
                    }
                });
    }


    @Override
    protected void initData(Bundle arguments) {
        // Without arguments no adapter is set, the presenter gets nothing and no page event is
        // tracked.
        if (arguments != null) {
            pagerAdapter = new AdpSoundDetailsPager(getChildFragmentManager(), mViewpager);
            mViewpager.setAdapter(pagerAdapter);
            mViewpager.setCurrentItem(0);
            // Tabs are built from the adapter's page titles, so this follows setAdapter;
            // bindDetails later needs a tab at index 1.
            mTabSound.setupWithViewPager(mViewpager);

            if (presenter != null) {
                presenter.onParseArgs(arguments);
            }
            // A missing IT_ID yields null here, and trackPage then builds the id "null33".
            trackPage(arguments.getString("IT_ID"));
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the card on return; the next line applies the visibility even when no header has
        // loaded yet.
        bindSubscribeCard(headDetails);

        ViewUtils.setVisibilityIfChanged(mLayDingYue, subscribed ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onBackPressed(boolean isDblClick) {
        presenter.share();
        return super.onBackPressed(isDblClick);
    }

    /**
     * Public entry that asks the presenter to play, and so load, the given item.
     */
    public void loadSoundDetails(String itemId) {
        printLog("SOUD", "子请求开始");
        presenter.playSound(itemId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_share, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            presenter.onResume();

            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "40010");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Set to false while a login launched from the unlock dialog is open, so the dialog's which 0
     * branch does not finish the activity; the login result sets it back to true.
     */
    private boolean finishOnCancel = true;

    /**
     * Acts only when isMgm is "1" and isUnLock is not "1". A logged-out user gets a login dialog,
     * while a logged-in user sees the share tips that onShareSuccess hides. Example: mgm "1",
     * unlock "0", not logged in, so the dialog is shown.
     */
    private void checkUnlock(final SimuSoundDetails details) {
        boolean hasUnlock = StringUtils.isEqual(details.getIsUnLock(), "1");
        boolean mgm = StringUtils.isEqual(details.getIsMgm(), "1");
        if (mgm) {
            if (!hasUnlock) {
                if
                        (!UserCache.getCurrentUser().isLogined()) {
                    new DialogManager((dialog, which) -> {
                        // Branch 3 launches login, and branch 0 finishes the host activity unless
                        // a login from branch 3 is in progress.
                        if (which == 3) {
                            finishOnCancel = false;
                            LoginNavigator.launchLogin(getActivity(), null, 0, new LoginCallback() {
                                @Override
                                public void onResult(int resultCode, Bundle data, LoginResult loginResult) {
                                    finishOnCancel = true;
                                    if (UserCache.getCurrentUser().isLogined()) {
                                        // After a successful login the content is requested again
                                        // with a null id; if the user is still logged out,
                                        // checkUnlock runs again and the dialog reappears.
                                        presenter.playSound(null);
                                    } else {
                                        checkUnlock(details);
                                    }
                                }
                            }, 128);
                        } else if (which == 0) {
                            if (finishOnCancel) {
                                getActivity().finish();
                            }
                        }
                    }).showDialog(getActivity(), new DialogManager.Builder("", "登录/注册", "", "本文内容需要您登录/注册才能查看。").setCancelable(true), 1);
                } else {
                    mLayShareTips.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onShareSuccess() {
        mLayShareTips.setVisibility(View.GONE);
        AppLog.showToast("分享成功，解锁观看~");
    }

    private void bindDetails(SimuSoundDetails details) {
        // The header is used without a null check, so details must carry one.
        headDetails = details.getSmAudioDetailPage();

        // The title bar gets the sub-name, or an empty string when it is missing, while the main
        // title falls back to "--".
        showMessage(FormatUtils.formatOrDefault(headDetails.getSubName(), 0, ""));

        mTvSoundTitle.setText(FormatUtils.formatOrDefault(headDetails.getName(), 0, "--"));
        ImageLoader.display(headDetails.getPicUrl(), mIvSoundLogo);

        // subscribed must be set before bindSubscribeCard, which reads it.
        subscribed = headDetails.getSubStatus();
        bindSubscribeCard(headDetails);

        totalCount = NumberUtils.parseIntOrDefault(details.getTotalCount(), 0);
        // Example: a total count of "12" gives the tab text "节目列表(12)"; for 0 the tab keeps the
        // adapter's title.
        if (totalCount > 0) {
            mTabSound.getTabAt(1).setText(String.format("节目列表(%1$s)", totalCount));
        }
    }

    /**
     * 绑定订阅信息
     */
    private void bindSubscribeCard(SimuSoundDetailsHead headDetails) {
        if (headDetails == null) {
            return;
        }

        if (subscribed) {
            ViewUtils.setVisibilityIfChanged(mLayDingYue, View.GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(mLayDingYue, View.VISIBLE);
            mTvDingYueTitle.setText(FormatUtils.formatOrDefault(headDetails.getSubName(), 0, "--"));

            // An unparseable count becomes 0. Example: "45" shows "45人订阅" using the raw string,
            // while "5" with a program count of "8" shows "共8期".
            float countSub = NumberUtils.parseGroupedFloat(headDetails.getSubCount(), 0.0F);
            if (countSub >= 30) {
                mTvDingYueTitleDesc.setText(headDetails.getSubCount() + "人订阅");
            } else {
                mTvDingYueTitleDesc.setText(String.format("共%1$s期", FormatUtils.formatOrDefault(headDetails.getProCount(), 0, "--")));
            }
            // The button style is refreshed only on the unsubscribed path, since a subscribed user
            // never sees the card.
            ImageLoader.display(headDetails.getSubPicUrl(), mIvDingYue, subscribeImageOptions);

            updateSubscribeButton(subscribed);
        }
    }

    /**
     * Also writes subscribed, so the field always matches the button. true gives subtitle-colored
     * text on the attended background with "已订阅", false gives rise-colored "订阅".
     */
    private void updateSubscribeButton(boolean newStaus) {
        int colorId, bckId;
        String txt;
        if (newStaus) {
            colorId = R.color.fd_text_subtitle;
            bckId = R.drawable.bg_character_attended;
            subscribed = true;
            txt = "已订阅";
        } else {
            colorId = R.color.fd_rise;
            bckId = R.drawable.bg_sm_headline_tab_checked;
            subscribed = false;
            txt = "订阅";
        }
        mTvDingYue.setText(txt);
        mTvDingYue.setTextColor(ContextCompat.getColor(getActivity(), colorId));
        mTvDingYue.setBackgroundResource(bckId);
    }


    @Override
    public void showMessage(String message) {
        // Casts the host to AtyEmpty; any other host activity throws ClassCastException.
        if (getActivity() != null) {
            ((AtyEmpty) getActivity()).updateTitle(message);
        }

    }

    /**
     * 绑定节目列表
     */
    private void bindProgramList(SimuSoundDetails details) {
        List<SimuSoundItem> programList = details.getProgramList();
        SimuSoundDetailsHead smAudioDetailPage = details.getSmAudioDetailPage();

        // The playlist is shown first, then the related products from the header, then the list of
        // sounds.
        presenter.showPlaylist(getChildFragmentManager());
        bindRelativeProducts(smAudioDetailPage);
        presenter.showSoundList(programList);
    }

    private void bindCommentAndThumb(SimuSoundDetails details) {
        // A count of 0 or an unparseable one hides the badge. 1 to 9 use the oval bubble, 10 and
        // up use the filleted bubble, and above 999 the text is "999+" (for example 1500 shows
        // "999+").
        int plNum = NumberUtils.parseIntOrDefault(details.getPlNum(), 0);
        if (plNum > 0) {
            mTvCommentCount.setVisibility(View.VISIBLE);
            mTvCommentCount.setText(plNum > 999 ? "999+" : plNum + "");
            mTvCommentCount.setBackgroundResource(plNum >= 10 ? R.drawable.fd_bg_red_buble_fillet : R.drawable.fd_bg_red_bubble_oval);
        } else {
            mTvCommentCount.setVisibility(View.GONE);
        }
        // The like is active only when isThum is exactly "1".
        boolean hasThumb = StringUtils.isEqual("1", details.getIsThum());
        int countThumb = NumberUtils.parseIntOrDefault(details.getDzNum(), 0);
        showLoading(hasThumb, countThumb);
    }


    @Override
    public void showLoading(boolean hasThumb, int countThumb) {
        // The badge follows the same rules as the comment count; the like icon changes only when
        // the count is positive.
        if (countThumb > 0) {
            mTvFavorCount.setVisibility(View.VISIBLE);
            mTvFavorCount.setText(countThumb > 999 ? "999+" : countThumb + "");
            mTvFavorCount.setBackgroundResource(countThumb >= 10 ? R.drawable.fd_bg_red_buble_fillet : R.drawable.fd_bg_red_bubble_oval);
            ivSoundFavor.setImageResource(hasThumb ? R.drawable.sm_icon_like3_hover : R.drawable.sm_icon_like3);
        } else {
            mTvFavorCount.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定相关产品
     */
    private void bindRelativeProducts(SimuSoundDetailsHead smAudioDetailPage) {
        // A null header or list counts as empty and hides the banner.
        List<SimuSoundRelativeProd> productList = smAudioDetailPage == null ? null : smAudioDetailPage.getProductList();
        if ((productList == null ? 0 : productList.size()) > 0) {
            ViewUtils.setVisibilityIfChanged(mRelativeBannerLayout, View.VISIBLE);

            // The same list goes to the page adapter and to the banner's data.
            mRelativeProd.setAdapter(new AdpSoundRelativePager(getChildFragmentManager(), productList)).setData(productList);
        } else {
            ViewUtils.setVisibilityIfChanged(mRelativeBannerLayout, View.GONE);
        }
    }


    @Override
    public void setSubscribed(boolean start) {
        // true shows the voice_player_play drawable, false shows the pause drawable.
        if (start) {
            mIvPlaySound.setImageResource(R.drawable.voice_player_play);
        } else {
            mIvPlaySound.setImageResource(R.drawable.voice_player_pause);
        }
    }


    @Override
    public void setSubmitEnabled(boolean enable) {
        // The seekbar, previous and next buttons are each enabled by their own presenter callback.
        mSeekbarSound.setEnabled(enable);
    }

    @Override
    public void setPlayingState(boolean enable) {
        mIvPrePlaySound.setEnabled(enable);
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        mIvNextPlaySound.setEnabled(enable);
    }


    @Override
    public boolean isLoadMoreEnabled() {
        // Always reports false, whatever the presenter has set.
        return false;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; views without a branch do nothing.
        int id = view.getId();
        if (id == R.id.iv_pre_sound) {
            presenter.togglePlay();
        } else if (id == R.id.iv_play_or_pause) {
            presenter.playNext();
        } else if (id == R.id.iv_next_sound) {
            presenter.playPrevious();
        } else if (id == R.id.tv_all_list) {
            presenter.onLoadMore();
        } else if (id == R.id.lay_sm_real_prod_title) {
            // Opens the best-product tab page with its title as the only argument.
            RouterHelper.launchFrag(this, "/sm/FragSmBestTab", BundleBuilder.of("私募优选"), 0);
        } else if (id == R.id.ll_optional_flag) {
            // The event is tracked before the login check, so taps by logged-out users are also
            // counted.
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "40020");
            if (UserCache.getCurrentUser().isLogined()) {
                presenter.toggleFavorite();
            } else {
                // No callback is given, so the favorite is not toggled after login and the user
                // must tap again.
                LoginNavigator.launchLogin(getActivity(), null, 0, null, 128);
            }
        } else if (id == R.id.ll_comment_flag) {
            handleBottomAction(2);
        } else if (id == R.id.ll_fast_comment) {
            handleBottomAction(3);
        } else if (id == R.id.lay_sound_subscribe) {
            presenter.onLoadMore();
        } else if (id == R.id.tv_subscribe) {
            handleBottomAction(1);
        } else if (id == R.id.ll_favor_flag) {
            if (!UserCache.getCurrentUser().isLogined()) {
                // Liking after login happens only if the user is actually logged in when the
                // result returns.
                LoginCallback callback = new LoginCallback() {
                    @Override
                    public void onResult(int resultCode, Bundle data, LoginResult loginResult) {
                        if (UserCache.getCurrentUser().isLogined()) {
                            presenter.toggleThumb();
                        }
                    }


                };
                LoginNavigator.launchLogin(this, null, 0, callback, 128);
            } else {
                presenter.toggleThumb();
            }
        }
    }


    /**
     * Action 1 toggles the subscription, 2 refreshes the header and 3 opens comments. A logged-out
     * user must log in first, and the action runs only on RESULT_OK.
     */
    private void handleBottomAction(final int action) {
        if (!UserCache.getCurrentUser().isLogined()) {
            LoginNavigator.launchLogin(getActivity(), null, 0, new LoginCallback() {
                @Override
                public void onResult(int resultCode, Bundle data, LoginResult loginResult) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (action == 1) {
                            // After login the subscription is toggled with a null status and code
                            // 4, since the new user's status is not yet known here.
                            presenter.toggleSubscribe(null, 4);
                        } else if (action == 2) {
                            presenter.refreshHeader();
                        } else if (action == 3) {
                            presenter.openComment(FragSoundDetails.this);
                        }
                    }
                }
            }, 128);
        } else {
            if (action == 1) {
                // Example: when subscribed is true this sends "0" with code 5, and when it is
                // false it sends "1".
                presenter.toggleSubscribe(subscribed ? "0" : "1", 5);
            } else if (action == 2) {
                presenter.refreshHeader();
            } else if (action == 3) {
                presenter.openComment(this);
            }
        }

    }


    @Override
    public void setSeekEnabled(boolean enable) {
        // true shows the filled collection icon and "已收藏", false shows the plain icon and "收藏".
        ivSoundCollection.setImageResource(enable ? R.drawable.icon_details_collection1 : R.drawable.icon_details_collection);
        tvSoundCollection.setText(enable ? "已收藏" : "收藏");
    }


    @Override
    public void setInfo(String itemId, String secondId, String shareFlag) {
        // Opens the comment list with the item id, the audio comment type code, secondId as the
        // sub-source type, a null sub-source id and shareFlag as the theme.
        RouterHelper.launchFrag(this, "/common/FragCommentListNew", BundleBuilder.of("全部评论", "IT_ID", itemId, "IT_TYPE",
                RiskLevel2.CommentType.COMMENT_TYPE_SM_AUDIO.getCode(), "KEY_SUBSOURCE_TYPE", secondId, "KEY_SUBSOURCE_ID", null, "KEY_THEME",
                shareFlag), 0);
    }


    private void dialSupport() {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        Uri uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(true));
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        getActivity().startActivity(intent);
    }


    @Override
    public Context getHostContext() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }


    @Override
    public void showPlayerInfo(String start, String end, int progress100) {
        // The time texts are shown exactly as the presenter formats them.
        mTvStartTime.setText(start);
        mTvEndTime.setText(end);

        mSeekbarSound.setProgress(progress100);
    }

    @Override
    public void setProgress(int progress100) {

    }


    @Override
    public void showDetails(SimuSoundDetails details) {
        // Unlock handling runs first, and bindDetails must come before the program list so
        // headDetails and subscribed are set.
        checkUnlock(details);

        bindDetails(details);
        bindProgramList(details);
        bindCommentAndThumb(details);
    }


    @Override
    public void showEmpty() {

    }


    @Override
    public void showLoading() {
        // A loading message with fixed text is shown for presenter requests.
        showLoadingMsg("加载中...", true, false);
    }

    @Override
    public void hideLoading() {
        showLoadingDialog(null, 0);
    }


    private void trackPage(String itemId) {
        // Tags the page with type "3", the item id with the suffix "33" and the analytics coop id,
        // using this class's simple name as the page name.
        TagBuild b = new TagBuild("3", null, itemId + "33", AnalyticsManager.getInstance().getCoopId());
        AnalyticsHelper.trackFragmentEvent(getActivity(), b, null, this.getClass().getSimpleName());
    }

    @Override
    public void hideLoading12() {
        // Flips the button to the opposite of subscribed, and through updateSubscribeButton flips
        // the field as well.
        updateSubscribeButton(!subscribed);
    }

    @Override
    public void setPlayEnabled(boolean subscribed) {
        //未订阅自动订阅
        updateSubscribeButton(subscribed);

        // When already subscribed, a toast is shown and loading ends; otherwise a subscribe
        // request is sent with "1" and code 5.
        if (subscribed) {
            showToast("您已订阅该专题", false);
            hideLoading();
        } else {
            presenter.toggleSubscribe("1", 5);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause notifies the presenter through onBack.
        presenter.onBack();
    }
}

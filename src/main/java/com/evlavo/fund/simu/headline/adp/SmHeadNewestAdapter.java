/*
 * Renders a mixed feed of headline items in a list, choosing one of six row layouts per item and
 * filling it from an SmHeadNewestItem. getItemViewType maps each item to a number from 0 to 5,
 * inflateItemView picks the layout for that number, and NewsViewHolder.initView looks up only that
 * layout's views before bindData fills them by branching on the same number. Any item with a
 * non-empty vote id uses the vote row, whatever its type string. The checkMode flag is shared by
 * every row and changed through setCheckMode. Vote results and an expiring live countdown write
 * back into the item and redraw the whole list.
 */
package com.evlavo.fund.simu.headline.adp;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.widget.DraweeImageLoader;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmHeadNewestItem;
import com.evlavo.fund.simu.entity.VoteEntityLocal;
import com.evlavo.fund.simu.personage.ArticleNavigator;
import com.evlavo.fund.simu.view.CountdownTimer;
import com.evlavo.fund.simu.view.TimeFormatter;
import com.evlavo.fund.simu.widget.BaseListAdapter;
import com.evlavo.fund.simu.widget.VoteView;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.Arrays;
import java.util.List;

public class SmHeadNewestAdapter extends BaseListAdapter<SmHeadNewestItem> {

    /**
     * Used for color lookups, string resources and article navigation inside the view holder and
     * the vote callbacks.
     */
    private Context context;
    /**
     * When true, every row shows its check box. bindData reads it on each bind, so a change only
     * shows after a redraw.
     */
    private boolean checkMode;

    public SmHeadNewestAdapter(Context context, List<SmHeadNewestItem> list) {
        super(context, list, true, 0);
        this.context = context;
    }

    /**
     * Redraws all rows so the visible ones pick up the new check box visibility at once.
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        notifyDataSetChanged();
    }

    @Override
    protected View inflateItemView(int index, ViewGroup viewGroup) {
        // Each index selects the layout for one row kind. The numbers must match those returned by
        // getItemViewType, because initView and bindData branch on the same numbers. An index
        // outside 0 to 5 returns null.
        if (index == 0) {
            return inflater.inflate(R.layout.list_item_sm_new_fund_detail, null);
        }
        if (index == 1) {
            return inflater.inflate(R.layout.list_item_sm_research_report_detail, null);
        }
        if (index == 2) {
            return inflater.inflate(R.layout.item_sm_video_bottom_line_layout, null);
        }
        if (index == 3) {
            return inflater.inflate(R.layout.adp_sm_head_sound_item_top_layout, null);
        }
        if (index == 4) {
            return inflater.inflate(R.layout.list_item_sm_new_fund_detail_vote, null);//投票
        }

        if (index == 5) {
	        return inflater.inflate(R.layout.item_sm_live_video_bottom_line_layout, null);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The vote id is checked before the type, so an item of type RW, YB or any other type
        // still gets the vote row (4) when it carries a vote id.
        SmHeadNewestItem smHeadNewestItem = items.get(position);
        String type = smHeadNewestItem.getType();
        if (!StringUtils.isEmpty(smHeadNewestItem.getVoteId())) {
            return 4;
        }

        // Type codes are compared exactly and case-sensitively: RW and ZX share the news row 0, YB
        // gets 1, SP 2, YP 3 and ZB 5. A lowercase zb, an unknown code or a null type falls
        // through to 0.
        if (TextUtils.equals("RW", type) || TextUtils.equals("ZX", type)) {
            return 0;
        } else if (TextUtils.equals("YB", type)) {
            return 1;
        }else if (TextUtils.equals("SP", type)){
            return 2;
        }
        else if (TextUtils.equals("YP", type)) {
            return 3;
        }  else if (TextUtils.equals("ZB", type)) { // 比较这边的字符串都是大写的  ZB
            return 5;
        }
        return 0;
    }

    @Override
    protected BaseViewHolder createHolder() {
        // A single holder class serves all six row kinds. Which of its fields get filled depends
        // on the view type passed to initView.
        return new NewsViewHolder();
    }

    /**
     * Fields are grouped by row kind, and only the group for the holder's view type is looked up.
     * The other groups stay null, so each field may only be touched inside the matching branch of
     * bindData. tvFlag, tvTitle, tvVideoLabel and a few others are shared by several kinds and
     * point into whichever layout was inflated.
     */
    class NewsViewHolder extends BaseViewHolder<SmHeadNewestItem> {
        View rootView;
        CheckBox checkBox;

        //news
        TextView tvTitle;
        TextView tvTag;
        TextView tvFlag;
        ImageView ivNews;
        TextView tvDate;
        TextView tvFavor;
        ImageView ivAudioFlag;
        VoteView voteView;
        TextView tvSubTitle;
        TextView tvArticleTitle;
        TextView tvDesc;
        TextView tvArticleTag;
        TextView tvArticleDate;
        TextView tvOriginal;
        View viewDivide;
        ImageView ivArticleAudio;
	    TextView tvVideoLabel;
	    ImageView ivVideoPic;
	    TextView  tvVideoTitle;
	    TextView tvVideoStartTime;
	    TextView tvVideoPlayCount;
		TextView tvVideoLength;

        //sound
        private ImageView ivSoundLogo;
        private TextView tvSoundTitle;
        private TextView tvSoundLabel;
        private TextView tvSoundStartTime;
        private TextView tvSoundPlayCount;
        TextView tvYpAudioLength;

	    //appointment for live video
	    private View bgLive1, bgLive2;
	    private TextView tvLiveStatus;
	    private SimpleDraweeView ivLiveStatus;
	    private TextView tvLiveStartTime;
	    private View layLiveStatus;
	    private View layLiveCountdown;

	    private TextView tvCountdownDay;
	    private TextView tvCountdownHour;
	    private TextView tvCountdownMin;
	    private TextView tvCountdownSec;
	    /**
	     * Created only for live rows (type 5). It is reused for every item this recycled holder
	     * binds.
	     */
	    CountdownTimer countdown;

        @Override
        protected void initView(View rootView, int viewType) {
            this.rootView = rootView;

            // Looked up for every kind because bindData sets the check box on every bind, so each
            // layout needs a view with this id.
            checkBox = rootView.findViewById(R.id.check_box);
            tvOriginal = rootView.findViewById(R.id.tv_original);

            // The same ids map to different fields per kind. For example, tv_title goes to tvTitle
            // for news and vote rows but to tvArticleTitle for report rows, and tv_date goes to
            // tvDate or tvArticleDate.
            if (viewType == 0) {
                tvTitle = rootView.findViewById(R.id.tv_title);
                tvTag = rootView.findViewById(R.id.tv_tag);
                tvFlag = rootView.findViewById(R.id.tv_flag);
                tvFavor = rootView.findViewById(R.id.tv_favor);
                tvDate = rootView.findViewById(R.id.tv_date);
                ivNews = rootView.findViewById(R.id.iv_news);
                ivAudioFlag = rootView.findViewById(R.id.iv_audio_flag);
            } else if (viewType == 1) {
                tvArticleTitle = rootView.findViewById(R.id.tv_title);
                tvDesc = rootView.findViewById(R.id.tv_sub_title);
                tvArticleTag = rootView.findViewById(R.id.tv_tag);
                tvFlag = rootView.findViewById(R.id.tv_flag);
                tvFavor = rootView.findViewById(R.id.tv_favor);
                tvArticleDate = rootView.findViewById(R.id.tv_date);
                viewDivide = rootView.findViewById(R.id.view_divide);
                ivArticleAudio = rootView.findViewById(R.id.iv_audio_flag);
            } else if (viewType == 2) {
                tvVideoLabel = rootView.findViewById(R.id.tv_simu_video_label);
                tvFlag = rootView.findViewById(R.id.tv_flag);
                ivVideoPic = rootView.findViewById(R.id.iv_simu_video_pic);
                tvVideoTitle = rootView.findViewById(R.id.tv_simu_video_title);
                tvVideoStartTime = rootView.findViewById(R.id.tv_simu_video_start_time);
                tvVideoPlayCount = rootView.findViewById(R.id.tv_simu_video_play_count);
                tvVideoLength = rootView.findViewById(R.id.tv_simu_video_length);
                
            } else if (viewType == 3) {
                ivSoundLogo = rootView.findViewById(R.id.iv_sound_list_logo);
                tvSoundTitle = rootView.findViewById(R.id.tv_sound_title);
                tvSoundLabel = rootView.findViewById(R.id.tv_simu_sound_label);
                tvFlag = rootView.findViewById(R.id.tv_flag);
                tvSoundStartTime = rootView.findViewById(R.id.tv_simu_sound_start_time);
                tvSoundPlayCount = rootView.findViewById(R.id.tv_simu_sound_play_count);
                tvYpAudioLength = rootView.findViewById(R.id.iv_yp_audio_length);
            } else if (viewType == 4) {
                tvTitle = rootView.findViewById(R.id.tv_title);
                tvTag = rootView.findViewById(R.id.tv_tag);
                tvFlag = rootView.findViewById(R.id.tv_flag);
                tvFavor = rootView.findViewById(R.id.tv_favor);
                tvDate = rootView.findViewById(R.id.tv_date);
                ivAudioFlag = rootView.findViewById(R.id.iv_audio_flag);
                tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
                voteView = rootView.findViewById(R.id.view_vote);
            } else if (viewType == 5) {
                //初始化直播 item
                tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                layLiveStatus = rootView.findViewById(R.id.lay_live_status);
                tvLiveStatus = (TextView) rootView.findViewById(R.id.tv_live_status);
                ivLiveStatus = (SimpleDraweeView) rootView.findViewById(R.id.iv_live_status);

                tvVideoLabel = (TextView) rootView.findViewById(R.id.tv_simu_video_label);

                //直播进行遮罩
                bgLive1 = rootView.findViewById(R.id.bg_live_1);
                //即将开播遮罩
                bgLive2 = rootView.findViewById(R.id.bg_live_2);
                ivVideoPic = (ImageView) rootView.findViewById(R.id.iv_simu_video_pic);
                tvFlag = (TextView) rootView.findViewById(R.id.tv_flag);
                tvLiveStartTime = (TextView) rootView.findViewById(R.id.tv_simu_live_start_time);
                layLiveCountdown = rootView.findViewById(R.id.lay_live_countdown);
                tvCountdownDay = (TextView) rootView.findViewById(R.id.tv_live_countdown_day);
                tvCountdownHour = (TextView) rootView.findViewById(R.id.tv_live_countdown_hour);
                tvCountdownMin = (TextView) rootView.findViewById(R.id.tv_live_countdown_min);
                tvCountdownSec = (TextView) rootView.findViewById(R.id.tv_live_countdown_sec);
                tvVideoLength = (TextView) rootView.findViewById(R.id.tv_simu_video_length);
                tvVideoPlayCount = (TextView) rootView.findViewById(R.id.tv_simu_video_play_count);
                
                // Created and then stopped, so nothing ticks until bindData gives it a target time
                // for an upcoming broadcast.
                countdown = new CountdownTimer(tvLiveStartTime, null, true);
                countdown.stop();
            }
        }

        @Override
        protected void bindData(SmHeadNewestItem data, boolean selected) {
            // The check state comes from the item on each bind, so a recycled row never keeps the
            // previous item's tick.
            checkBox.setVisibility(checkMode ? View.VISIBLE : View.GONE);
            checkBox.setChecked(data.isChecked());
            if (viewType == 0) {
                tvTitle.setText(data.getTitle());
                // The color is set in both branches because the row may be recycled from an item
                // with the other read state. Read items use cl_999999 and unread items use
                // cl_sm_title.
                if (data.isRead()) {
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                } else {
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.cl_sm_title));
                }

                bindLabel(tvTag, data.getLabel());
                bindFlag(tvFlag, data.isTop(), data.isHot());

                // Visit counts above 9999 collapse to a cap: "12345" shows 9999+阅读 and "850" shows
                // 850阅读. Text that does not parse uses the fallback value 0.
                if (StringUtils.isEmpty(data.getVisitCount())) {
                    tvFavor.setVisibility(View.GONE);
                } else {
                    int number = NumberUtils.parseInt(data.getVisitCount(), 0);
                    String favor = number > 9999 ? "9999+" : String.valueOf(number);
                    tvFavor.setText(favor + "阅读");
                    tvFavor.setVisibility(View.VISIBLE);
                }

                if (StringUtils.isEmpty(data.getPublishTime())) {
                    tvDate.setVisibility(View.GONE);
                } else {
                    // The publish time must be in yyyy-MM-dd HH:mm:ss form. It is parsed with that
                    // pattern and then passed to formatFriendlyTime for display.
                    String date = DateUtils.formatFriendlyTime(DateUtils.parseTime(data.getPublishTime(), "yyyy-MM-dd HH:mm:ss"));
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(date);
                }

                // News rows load the image with the default display options, while the video,
                // audio and live rows use ImageLoader.load.
                ImageLoader.display(data.getImgUrl(), ivNews, ImageLoader.DEFAULT_OPTIONS);

                // The audio icon shows only when hasAudio equals the string 1.
                ivAudioFlag.setVisibility(StringUtils.isEqual(data.getHasAudio(), "1") ? View.VISIBLE : View.GONE);

            } else if (viewType == 1) {
                // Report rows always hide the divider.
                ViewUtils.setVisibility(viewDivide, View.GONE);
                tvArticleTitle.setText(data.getTitle());
                if (data.isRead()) {
                    // Report rows use cl_757575 for read items rather than the cl_999999 used by
                    // the news, audio and vote rows.
                    tvArticleTitle.setTextColor(ContextCompat.getColor(context, R.color.cl_757575));
                } else {
                    tvArticleTitle.setTextColor(ContextCompat.getColor(context, R.color.cl_sm_title));
                }
                // The description's parent is hidden rather than the text view itself, so the
                // whole container holding it collapses when there is no description.
                if (TextUtils.isEmpty(data.getDesc())) {
                    ((View) tvDesc.getParent()).setVisibility(View.GONE);
                } else {
                    tvDesc.setText(data.getDesc());
                    ((View) tvDesc.getParent()).setVisibility(View.VISIBLE);
                }

                bindLabel(tvArticleTag, data.getLabel());
                bindFlag(tvFlag, data.isTop(), data.isHot());

                if (StringUtils.isEmpty(data.getVisitCount())) {
                    tvFavor.setVisibility(View.GONE);
                } else {
                    int number = NumberUtils.parseInt(data.getVisitCount(), 0);
                    String favor = number > 9999 ? "9999+" : String.valueOf(number);
                    tvFavor.setText(favor + "阅读");
                    tvFavor.setVisibility(View.VISIBLE);
                }

                if (StringUtils.isEmpty(data.getPublishTime())) {
                    tvArticleDate.setVisibility(View.GONE);
                } else {
                    String date = DateUtils.formatFriendlyTime(DateUtils.parseTime(data.getPublishTime(), "yyyy-MM-dd HH:mm:ss"));
                    tvArticleDate.setVisibility(View.VISIBLE);
                    tvArticleDate.setText(date);
                }

                ivArticleAudio.setVisibility(StringUtils.isEqual(data.getHasAudio(), "1") ? View.VISIBLE : View.GONE);
            } else if (viewType == 2) {
	            // Video rows reuse the shared label and flag helpers, so label trimming and
	            // top/hot ranking behave the same as in the other kinds.
	            bindLabel(tvVideoLabel, data.getLabel());
	            bindFlag(tvFlag,data.isTop(), data.isHot());
	            if (!StringUtils.isEmpty(data.getPublishTime())) {
		            String date = DateUtils.formatFriendlyTime(DateUtils.parseTime(data.getPublishTime(), "yyyy-MM-dd HH:mm:ss"));
		            tvVideoStartTime.setVisibility(View.VISIBLE);
		            tvVideoStartTime.setText(date);
	            } else {
		            tvVideoStartTime.setVisibility(View.GONE);
	            }

	            // Play counts use the same 9999+ cap as visit counts, with 播放 appended instead.
	            if (StringUtils.isEmpty(data.getPlayNum())) {
                    tvVideoPlayCount.setVisibility(View.GONE);
                } else {
                    int number = NumberUtils.parseInt(data.getPlayNum(), 0);
                    String favor = number > 9999 ? "9999+" : String.valueOf(number);
		            tvVideoPlayCount.setText(favor + "播放");
		            tvVideoPlayCount.setVisibility(View.VISIBLE);
                }
	            tvVideoTitle.setText(data.getTitle());
                // Video titles always use the white color resource, and read state is not shown
                // for this kind.
                tvVideoTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
	            ImageLoader.load(data.getImgUrl(), ivVideoPic);
                
                // Play time is in seconds and is multiplied into milliseconds for the formatter,
                // so "90" becomes 90000. A zero, empty or unparsable value falls back to 0 and
                // hides the length.
                if (NumberUtils.parseLong(data.getPlayTime(), 0) != 0L) {
	                tvVideoLength.setText(TimeFormatter.INSTANCE.formatDuration(NumberUtils.parseLong(data.getPlayTime(), 0) * 1000L));
	                tvVideoLength.setVisibility(View.VISIBLE);
                } else {
	                tvVideoLength.setVisibility(View.GONE);
                }
            } else if (viewType == 3) {
                ImageLoader.load(data.getImgUrl(), ivSoundLogo);
                // An empty title is shown as an empty string.
                tvSoundTitle.setText(FormatUtils.formatOrDefault(data.getTitle(), 0, ""));
                if (data.isRead()) {
                    tvSoundTitle.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                } else {
                    tvSoundTitle.setTextColor(ContextCompat.getColor(context, R.color.cl_sm_title));
                }
                bindLabel(tvSoundLabel, data.getLabel());
                bindFlag(tvFlag, data.isTop(), data.isHot());
                if (!StringUtils.isEmpty(data.getPublishTime())) {
                    String date = DateUtils.formatFriendlyTime(DateUtils.parseTime(data.getPublishTime(), "yyyy-MM-dd HH:mm:ss"));
                    tvSoundStartTime.setVisibility(View.VISIBLE);
                    tvSoundStartTime.setText(date);
                } else {
                    tvSoundStartTime.setVisibility(View.GONE);
                }
                // dzNum is shown as given, without the 9999+ cap used for other counts.
                if (StringUtils.isEmpty(data.getDzNum())) {
                    tvSoundPlayCount.setVisibility(View.GONE);
                } else {
                    tvSoundPlayCount.setVisibility(View.VISIBLE);
                    tvSoundPlayCount.setText(data.getDzNum());
                }
                if (NumberUtils.parseLong(data.getPlayTime(), 0) != 0L) {
                    // Audio rows format the length through DateUtils.formatDuration with true,
                    // while video and replay rows use TimeFormatter. Both take the same
                    // seconds-to-milliseconds conversion.
                    String length = DateUtils.formatDuration(NumberUtils.parseLong(data.getPlayTime(), 0) * 1000L, true);
                    tvYpAudioLength.setText(length);
                    tvYpAudioLength.setVisibility(View.VISIBLE);
                } else {
                    tvYpAudioLength.setVisibility(View.GONE);
                }
            } else if (viewType == 4) {
                tvTitle.setText(data.getTitle());
                if (data.isRead()) {
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                } else {
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.cl_sm_title));
                }
                bindLabel(tvTag, data.getLabel());
                bindFlag(tvFlag, data.isTop(), data.isHot());

                if (StringUtils.isEmpty(data.getVisitCount())) {
                    tvFavor.setVisibility(View.GONE);
                } else {
                    int number = NumberUtils.parseInt(data.getVisitCount(), 0);
                    String favor = number > 9999 ? "9999+" : String.valueOf(number);
                    tvFavor.setText(favor + "阅读");
                    tvFavor.setVisibility(View.VISIBLE);
                }

                // Vote rows show the description in tvSubTitle and hide that view outright when
                // the description is empty.
                if (TextUtils.isEmpty(data.getDesc())) {
                    tvSubTitle.setVisibility(View.GONE);
                } else {
                    tvSubTitle.setText(data.getDesc());
                    tvSubTitle.setVisibility(View.VISIBLE);
                }

                if (StringUtils.isEmpty(data.getPublishTime())) {
                    tvDate.setVisibility(View.GONE);
                } else {
                    String date = DateUtils.formatFriendlyTime(DateUtils.parseTime(data.getPublishTime(), "yyyy-MM-dd HH:mm:ss"));
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(date);
                }

                ivAudioFlag.setVisibility(StringUtils.isEqual(data.getHasAudio(), "1") ? View.VISIBLE : View.GONE);


                // The poll is bound last because its success callback may rewrite the item and
                // redraw the list.
                bindVote(data);
            } else if (viewType == 5) {
                // 首先直播切换判断
                if (countdown != null) {
                    countdown.stop();
                }
                // Boarding status 1 is the live state and 0 the upcoming state. Any other value,
                // null included, falls to the replay branch.
                if("1".equals(data.getBoardingStatus())){ //直播中
                    tvLiveStatus.setText("直播中");
                    DraweeImageLoader.setLocalImage(ivLiveStatus, R.drawable.sm_icon_vote4);
                    // Every status branch sets the badge background and every overlay, label and
                    // countdown visibility. A recycled row may come from a different status, and
                    // any view left unset would keep that state.
                    ViewUtils.setBackgroundCompat(layLiveStatus, new ShapeCreator()
                            .setColor(0xffeb4547)
                            .setCornerRadius(2.0F).build());
                    ViewUtils.setVisibility(ivLiveStatus, View.VISIBLE);
                    ViewUtils.setVisibility(tvLiveStartTime, View.VISIBLE);
                    ViewUtils.setVisibility(layLiveCountdown, View.GONE);
                    ViewUtils.setVisibility(bgLive1, View.VISIBLE);
                    ViewUtils.setVisibility(tvVideoLength, View.GONE);
                    ViewUtils.setVisibility(bgLive2, View.GONE);
                    // The start time is converted from yyyy-MM-dd HH:mm:ss to MM月dd日 HH:mm, with
                    // -- passed as the default for formatOrDefault.
                    tvLiveStartTime.setText("开始时间: " + FormatUtils.formatOrDefault(DateUtils.convertFormat(data.getPublishTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"), 0, "--"));

                }else if("0".equals(data.getBoardingStatus())){ // 即将上播
                    tvLiveStatus.setText("直播预告");
                    ViewUtils.setBackgroundCompat(layLiveStatus, new ShapeCreator()
                            .setColor(0xff5974ff)
                            .setCornerRadius(2.0F).build());
                    ViewUtils.setVisibility(ivLiveStatus, View.GONE);
                    ViewUtils.setVisibility(tvLiveStartTime, View.GONE);
                    ViewUtils.setVisibility(layLiveCountdown, View.VISIBLE);
                    ViewUtils.setVisibility(bgLive1, View.GONE);
                    ViewUtils.setVisibility(tvVideoLength, View.GONE);
                    ViewUtils.setVisibility(bgLive2, View.VISIBLE);

                    // 倒计时显示
                    if(!StringUtils.isEmpty(data.getPublishTime())){
                        if (countdown != null) {
                            countdown.setTargetTime(data.getPublishTime());
                            // A new listener is attached on every bind so that it captures the
                            // item currently shown, not one bound earlier to this holder.
                            countdown.setListener(new CountdownTimer.CountdownListener() {
                                @Override
                                public void onTick(String countdownDay, String countdownHour, String countdownMin, String countdownSec) {
                                    // When all four parts reach 00, the item is switched to live
                                    // and the whole list is redrawn. That redraw rebinds this row
                                    // through the live branch, which first stops the timer.
                                    if(TextUtils.equals("00" , countdownDay) && TextUtils.equals("00", countdownHour)&& TextUtils.equals("00", countdownMin) && TextUtils.equals("00", countdownSec)){
                                        data.setBoardingStatus("1");
                                        notifyDataSetChanged();
                                    } else {
                                        tvCountdownDay.setText(countdownDay);
                                        tvCountdownHour.setText(countdownHour);
                                        tvCountdownMin.setText(countdownMin);
                                        tvCountdownSec.setText(countdownSec);
                                    }
                                }
                            }).start();
                        }
                    }else {
                        // Every countdown field shows -- when there is no target time.
                        tvCountdownDay.setText("--");
                        tvCountdownHour.setText("--");
                        tvCountdownMin.setText("--");
                        tvCountdownSec.setText("--");
                    }

                }else {
                    tvLiveStatus.setText("精彩回放");
                    ViewUtils.setBackgroundCompat(layLiveStatus, new ShapeCreator()
                            .setColor(ContextCompat.getColor(context, R.color.cl_66ff8f22))
                            .setCornerRadius(2.0F).build());
                    ViewUtils.setVisibility(ivLiveStatus, View.GONE);
                    ViewUtils.setVisibility(tvLiveStartTime, View.VISIBLE);
                    ViewUtils.setVisibility(layLiveCountdown, View.GONE);
                    ViewUtils.setVisibility(bgLive1, View.GONE);
                    ViewUtils.setVisibility(bgLive2, View.VISIBLE);
                    ViewUtils.setVisibility(tvVideoLength, View.VISIBLE);
                    // The replay duration uses the same rule as video rows: seconds times 1000,
                    // hidden when the value is zero or unparsable.
                    if (NumberUtils.parseLong(data.getPlayTime(), 0) != 0L) {
                        tvVideoLength.setText(TimeFormatter.INSTANCE.formatDuration(NumberUtils.parseLong(data.getPlayTime(), 0) * 1000L));
                        tvVideoLength.setVisibility(View.VISIBLE);
                    } else {
                        tvVideoLength.setVisibility(View.GONE);
                    }

                    // 显示直播时间, 为空时显示 --
                    if(TextUtils.isEmpty( data.getPublishTime())){
                        tvLiveStartTime.setText("--");
                    }else {
                        String time = DateUtils.convertFormat(data.getPublishTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                        tvLiveStartTime.setText(time);
                    }

                }
                //视频
                tvTitle.setText(data.getTitle());
                bindFlag(tvFlag, data.isTop(), data.isHot());
                ImageLoader.load(data.getImgUrl(), ivVideoPic);
                bindLabel(tvVideoLabel, data.getLabel());
                if (StringUtils.isEmpty(data.getPlayNum())) {
                    tvVideoPlayCount.setVisibility(View.GONE);
                } else {
                    int number = NumberUtils.parseInt(data.getPlayNum(), 0);
                    String favor = number > 9999 ? "9999+" : String.valueOf(number);
                    tvVideoPlayCount.setText(favor + "播放");
                    tvVideoPlayCount.setVisibility(View.VISIBLE);
                }
            }

            // Applied to every kind. The original tag shows only when the original field is
            // exactly 1.
            ViewUtils.setVisibility(tvOriginal, TextUtils.equals("1", data.getOriginal()) ? View.VISIBLE : View.GONE);
        }

        /**
         * Builds a new VoteEntityLocal from the item's poll fields on each bind, so the vote view
         * always reflects the item's current state.
         */
        private void bindVote(SmHeadNewestItem item) {
            VoteEntityLocal voteEntityLocal = new VoteEntityLocal(item.getVoteStatus(),
                    item.getViewKey(), item.getVoteId(), item.getQuestion1(),
                    item.getQuestion2(), item.getQuestionId1(), item.getQuestionId2(), item.getRate1(),
                    item.getRate2(), item.getJoinNum(),item.getVoteName(), item.getStatus());
            voteView.setData(context,voteEntityLocal, new VoteView.VoteListener() {
                @Override
                public void onVoteSucceeded(VoteEntityLocal data) {
                    // 更新投票状态
                    item.setVoteStatus(data.getVoteStatus());
                    item.setStatus(data.getStatus());
                    item.setRate1(data.getRate1());
                    item.setRate2(data.getRate2());
                    item.setJoinNum(data.getJoinNum());
                    // The whole list is redrawn, not just this row.
                    notifyDataSetChanged();
                }

                @Override
                public void onCharacterVoteClicked() {
                    // Opens the item's article with its url and type. The last flag is true only
                    // when hegui equals 1.
                    ArticleNavigator.open(context, item.getUrl(),item.getType(), false, true, StringUtils.isEqual("1", item.getHegui()));
                }

                @Override
                public void onLoginRequired() {
                }

            });
        }
    }

    /**
     * Top outranks hot: when both are true the text is 推荐, and hot alone gives 热点. With neither
     * set, the text is still written but the view is hidden.
     */
    private void bindFlag(TextView tvFlag, boolean isTop, boolean isHot) {
        if (isTop || isHot) {
            tvFlag.setVisibility(View.VISIBLE);
        } else {
            tvFlag.setVisibility(View.GONE);
        }
        tvFlag.setText(isTop ? "推荐" : "热点");
    }

    /**
     * Only the first comma-separated label is shown, cut to four characters, so "ABCDEFG,XY" shows
     * ABCD. A label of "," splits to an empty array, and ",abc" has an empty first part; both hide
     * the view.
     */
    private void bindLabel(TextView textView, String label) {
        if (StringUtils.isEmpty(label)) {
            textView.setVisibility(View.GONE);
        } else {
            List<String> labels = Arrays.asList(label.split(","));
            if (labels.isEmpty() || StringUtils.isEmpty(labels.get(0))) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                String txt = labels.get(0);
                if (txt.length() > 4) {
                    txt = txt.substring(0, 4);
                }
                textView.setText(txt);
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return 6;
    }
}

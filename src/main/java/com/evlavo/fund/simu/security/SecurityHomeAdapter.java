/*
 * Adapter for the list of people's viewpoint posts on the home page. Each row shows the author's
 * avatar, name, time, title and type, then either a text summary or a video or audio block chosen
 * by the item's media flags, plus a follow button. Tapping the row opens the content, and tapping
 * the avatar opens the person's page. The follow button sends a request that, on success, flips
 * the follow state of every row by that person and redraws the list.
 */
package com.evlavo.fund.simu.security;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmSecurityHome;
import com.evlavo.fund.simu.personage.ArticleNavigator;
import com.evlavo.fund.simu.view.TimeFormatter;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 首页人物观点列表适配器
 */
public class SecurityHomeAdapter extends AdapterProvider<SmSecurityHome.RwItem> {
    /**
     * Rounded light background built once in the constructor and shared by every row's type label.
     */
    Drawable bgDrawable;
    private Context context;
    /**
     * Used to open the person page; context is taken from the same fragment's activity at
     * construction and is used for strings, colours and dialogs.
     */
    private Fragment fragment;

    /**
     * The fragment must already be attached, since its activity supplies the context for the base
     * adapter and for resources.
     */
    public SecurityHomeAdapter(Fragment fgt, List<SmSecurityHome.RwItem> items) {
        super(fgt.getActivity(), items);
        fragment = fgt;
        context = fgt.getActivity();
        bgDrawable = new ShapeCreator().setColor(Color.parseColor("#f5f9ff")).setCornerRadius(3.0F).build();
    }

    @Override
    protected View createView(int pos, ViewGroup parent) {
        return mInflater.inflate(R.layout.item_sm_security_home_character_layout, null);
    }

    @Override
    protected BaseViewHolder<SmSecurityHome.RwItem> createViewHolder() {
        return new HomeItemViewHolder();
    }

    class HomeItemViewHolder extends BaseViewHolder<SmSecurityHome.RwItem> {
        //头像
        private ImageView iconView;
        //v标
        private ImageView vMark;
        //名称
        private TextView nameText;
        //时间
        private TextView dateText;
        //文章标题
        private TextView titleText;
        //推荐标记
        private TextView bestFlagText;
        //人员类型
        private TextView typeText;
        //简介（投资观点）
        private TextView descText;
        //视频布局
        private View videoLayout;
        //视频时长
        private TextView videoLengthText;
        //视频图片
        private ImageView videoPicView;
        //语音播报
        private View soundLayout;
        //语音标题
        private TextView soundTitleText;
        //语音播报时长
        private TextView audioLengthText;
        //语音播报icon
        private ImageView soundLogoView;
        //关注
        private TextView attentionText;

        private View avatarLayout;

        @Override
        protected void initView(View convertView, int pos) {
            iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            vMark = (ImageView) convertView.findViewById(R.id.iv_v);
            nameText = (TextView) convertView.findViewById(R.id.tv_name);
            dateText = (TextView) convertView.findViewById(R.id.tv_date);
            titleText = (TextView) convertView.findViewById(R.id.tv_title);
            bestFlagText = (TextView) convertView.findViewById(R.id.tv_best_flag);
            typeText = (TextView) convertView.findViewById(R.id.tv_character_type);
            descText = (TextView) convertView.findViewById(R.id.tv_desc);
            videoLayout = convertView.findViewById(R.id.lay_character_video);
            videoLengthText = (TextView) convertView.findViewById(R.id.tv_simu_video_length);
            videoPicView = (ImageView) convertView.findViewById(R.id.iv_simu_video_pic);
            soundLayout = convertView.findViewById(R.id.lay_character_sound);
            soundTitleText = (TextView) convertView.findViewById(R.id.tv_sound_title);
            audioLengthText = (TextView) convertView.findViewById(R.id.tv_audio_length);
            soundLogoView = (ImageView) convertView.findViewById(R.id.iv_sound_list_logo);
            attentionText = (TextView) convertView.findViewById(R.id.tv_attention);
            avatarLayout = convertView.findViewById(R.id.rl_avatar);

            // The row and avatar listeners are set once per holder and read mItem when clicked, so
            // after the holder is reused for another item they act on that item.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArticleNavigator.openContent(context, mItem.getContentUrl(), mItem.getType());
                }
            });
            avatarLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArticleNavigator.openPersonPage(fragment, mItem.getPersonId());
                }
            });
        }

        /**
         * Every view is set on each bind, including the hidden ones, because a holder's views are
         * reused across items.
         */
        @Override
        protected void bindData(SmSecurityHome.RwItem item, boolean isSelect) {
            ImageLoader.displayWithOptions(item.getIconUrl(), iconView, ImageLoader.DEFAULT_OPTIONS);
            //是否v标签
            if (item.isV()) {
                vMark.setVisibility(View.VISIBLE);
            } else {
                vMark.setVisibility(View.GONE);
            }
            //名称
            nameText.setText(FormatUtils.formatText(item.getName(), 0, "--"));
            //时间
            dateText.setText(FormatUtils.formatText(item.getTime(), 0, "--"));
            //标题
            String title = FormatUtils.formatText(item.getTitle(), 0, "--");

            // A recommended item both shows the flag text and has its title wrapped by the
            // two_chinese_character_format string resource.
            boolean isBest = item.isYx();
            if (isBest) {
                bestFlagText.setVisibility(View.VISIBLE);
            } else {
                bestFlagText.setVisibility(View.GONE);
            }
            if (isBest) {
                title = String.format(context.getString(R.string.two_chinese_character_format), title);
            }
            titleText.setText(title);
            //人员类型标签
            if (!StringUtils.isEmpty(item.getPersonType())) {
                typeText.setVisibility(View.VISIBLE);
                typeText.setText(item.getPersonType());
                if (bgDrawable != null) {
                    ViewUtils.setBackground(typeText, bgDrawable);
                }
            } else {
                typeText.setVisibility(View.GONE);
            }
            //观点显示
            if (item.isSP() || item.isYP()) {
                descText.setVisibility(View.GONE);
                bindMedia(item);
            } else {
                descText.setVisibility(View.VISIBLE);
                descText.setText(FormatUtils.formatText(item.getSummary(), 0, "--"));
                videoLayout.setVisibility(View.GONE);
                soundLayout.setVisibility(View.GONE);
            }
            //关注布局显示
            attentionText.setVisibility(View.VISIBLE);
            attentionText.setText(context.getString(item.getFllow() ? R.string.attended : R.string.attention_add));
            attentionText.setTextColor(ContextCompat.getColor(context, item.getFllow() ? R.color.fd_text_help : R.color.fd_rise));
            attentionText.setBackgroundResource(item.getFllow() ? R.drawable.bg_rectangle_gray : R.drawable.bg_rectangle_orange);

            // A new listener is attached on every bind and captures this bind's item, so it
            // replaces any listener left from a previous item.
            attentionText.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // A loading dialog is shown before the request and dismissed in the callback
                    // whether the request succeeds or fails.
                    final DialogManager dialogManager = new DialogManager();
                    dialogManager.showDialog(context, new DialogManager.Builder(
                            context.getString(R.string.loading), true, true), 0);
                    // The request carries the person id, the cached current user's number and the
                    // follow state before the change.
                    SimuRequests.updatePersonFocus(item.getPersonId(),
                            UserCache.getCurrentUser().getHboneNo(),
                            item.getFllow(), 0, res -> {
                                if (context == null) {
                                    return;
                                }
                                dialogManager.dismissAll(context);
                                if (res.isSuccess()) {
                                    // The event code is chosen from the state before the toggle:
                                    // an item that was followed logs 90090, and one that was not
                                    // logs 90080.
                                    AnalyticsHelper.trackEventVarargs(context, item.getFllow() ? "90090" : "90080");
                                    // A followed item is set to "0" and an unfollowed one to "1",
                                    // matching the rule in updateFollowState that "1" means
                                    // followed.
                                    item.setFollow(item.getFllow() ? "0" : "1");
                                    // Other rows by the same person are brought to the new state
                                    // before one notifyDataSetChanged redraws them all. For
                                    // example, following from row 1 a person who also authored row
                                    // 4 marks row 4 as followed too.
                                    updateFollowState(mItems, item.getPersonId(), item.getFllow());
                                    SecurityHomeAdapter.this.notifyDataSetChanged();
                                } else {
                                    // On failure every row keeps its state and the error is
                                    // reported through HandleErrorMgr.
                                    HandleErrorMgr.handTradeErr(res.mErr, true);
                                }
                            });
                }
            });
        }

        //更新列表中同一人员的关注状态
        private void updateFollowState(List<SmSecurityHome.RwItem> items, String personId, boolean isFollow) {
            // Person ids are compared with StringUtils.isEqual, and only rows whose state differs
            // are written; a null or empty list returns at once.
            if (items == null || items.size() == 0) {
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                if (StringUtils.isEqual((Object) personId, (Object) items.get(i).getPersonId())) {
                    if (items.get(i).getFllow() != isFollow) {
                        items.get(i).setFollow(isFollow ? "1" : "0");
                    }
                }
            }
        }

        //绑定视频语音时长、图片信息
        private void bindMedia(SmSecurityHome.RwItem item) {
            // Only one of the two media blocks is made visible, and an item with both flags set
            // takes the video branch.
            if (item.isSP()) {
                videoLayout.setVisibility(View.VISIBLE);
                soundLayout.setVisibility(View.GONE);
                // Play time is parsed as a long with default 0 and multiplied by 1000 before
                // formatting, so a value of 90 is passed as 90000; a parsed 0 hides the length
                // text.
                if (NumberUtils.parseGroupedLong(item.getPlayTime(), 0) != 0) {
                    videoLengthText.setText(TimeFormatter.INSTANCE.formatDuration(NumberUtils.parseGroupedLong(item.getPlayTime(), 0) * 1000));
                    videoLengthText.setVisibility(View.VISIBLE);
                } else {
                    videoLengthText.setVisibility(View.GONE);
                }
                ImageLoader.display(item.getImgUrl(), videoPicView);
            } else if (item.isYP()) {  //语音布局
                videoLayout.setVisibility(View.GONE);
                soundLayout.setVisibility(View.VISIBLE);
                soundTitleText.setText(FormatUtils.formatText(item.getSummary(), 0, "--"));
                if (NumberUtils.parseGroupedLong(item.getPlayTime(), 0) != 0) {
                    audioLengthText.setText(DateUtils.formatDuration(NumberUtils.parseGroupedLong(item.getPlayTime(), 0) * 1000, true));
                    audioLengthText.setVisibility(View.VISIBLE);
                } else {
                    audioLengthText.setVisibility(View.GONE);
                }
                ImageLoader.display(item.getImgUrl(), soundLogoView);
            }
        }
    }
}

/*
 * Turns a list of comment entities into list rows, filling in each row's author, honour tag, time,
 * like count, reply button and body text through the inner view holder. Every row shares one
 * position-keyed map of expanded states, which is handed to the row's expanding text view, so a
 * row stays expanded when it is scrolled away and shown again until clearExpandStates is called. A
 * like click changes the row and the entity right away and then sends an update request. If the
 * user is logged out, the login screen opens first. Reply clicks go to the listener given at
 * construction.
 */
package com.evlavo.fund.common.comment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.entity.FundCommentInfo;
import com.evlavo.fund.common.widget.CommentExpandTextView;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.adp.AbsAdapter;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 类的描述:评论列表
 */
public class CommentAdapter extends AbsAdapter<FundCommentInfo> {

    /**
     * Receives each row's reply click. bindData calls it without a null check.
     */
    CommentLauncher.ReplyListener listener;

    Context context;

    /**
     * When true, getCount shows at most five rows and the one-time highlight expansion is turned
     * off. The flag is also passed on to the text view's setText.
     */
    private boolean mShowTop;

    /**
     * Id of a comment to expand automatically. It is used once: the first bound row that matches
     * clears it.
     */
    private String mHighlightCommentId;
    /**
     * Expanded flags keyed by adapter position and shared by all holders. The keys are positions,
     * not comment ids, so they must be cleared whenever the item list is replaced.
     */
    private final SparseBooleanArray expandedPositions;

    /**
     * Built once in the constructor and reused as the background of every "under review" tag,
     * rather than built again on each bind.
     */
    private Drawable tagBackground;

    /**
     * Called constructor to create an {@link CommentAdapter} initialized with the given context.
     */

    public CommentAdapter(Context context, List<FundCommentInfo> _data, boolean showTop, String highObjId, CommentLauncher.ReplyListener replyListener) {
        super(context, _data);
        this.context = context;
        listener = replyListener;
        mShowTop = showTop;
        mHighlightCommentId = highObjId;
        expandedPositions = new SparseBooleanArray();
        tagBackground = new ShapeCreator().setColor(ContextCompat.getColor(this.context, R.color.cl_ffeeeb)).setCornerRadius(3.0F).build();
    }

    @Override
    public int getCount() {
        // Example: with showTop and 8 items the list shows 5 rows; with showTop and 3 items it
        // shows 3; without showTop it shows every item.
        if (mShowTop && getItems().size() > 5) {
            return 5;
        } else {
            return getItems().size();
        }
    }

    @Override
    protected View createView(int pos, ViewGroup parent) {
        return mLayoutInflater.inflate(R.layout.item_comment_detail, null);
    }

    @Override
    protected BaseViewHolder<FundCommentInfo> createViewHolder() {
        return new CommentViewHolder();
    }



    /**
     * 清除@{link CommentExpandTextView}点击全文状态
     */

    public void clearExpandStates() {
        // Call this before replacing the items. Otherwise the old expanded flags would carry over
        // by position to different comments.
        expandedPositions.clear();
    }

    /**
     * initView runs once for each inflated row and bindData runs each time a comment is shown in
     * it. Because rows are reused, each bind must set every visual property again, or the previous
     * comment's state shows through.
     */
    public class CommentViewHolder extends BaseViewHolder<FundCommentInfo> {

        private View rootView;

        CommentExpandTextView expandTextView;

        /**
         * 用户昵称
         */
        private TextView nameView;
        /**
         * 用户荣誉标签
         */
        private TextView labelView;
        /**
         * 是否精华
         */
        private ImageView essenceIcon;
        /**
         * 创建时间
         */
        private TextView timeView;
        /**
         * 赞
         */
        TextView favorView;
        /**
         * 回复
         */
        private TextView replyView;


        @Override
        protected void initView(View convertView, int viewType) {
            rootView = convertView.findViewById(R.id.lay_root);
            expandTextView = (CommentExpandTextView) convertView.findViewById(R.id.expand_text_view);
            nameView = (TextView) convertView.findViewById(R.id.tv_displayname);
            labelView = (TextView) convertView.findViewById(R.id.tv_label);
            essenceIcon = (ImageView) convertView.findViewById(R.id.iv_comment_jinghua);
            timeView = (TextView) convertView.findViewById(R.id.tvComTime);
            favorView = (TextView) convertView.findViewById(R.id.tvFavor);
            replyView = (TextView) convertView.findViewById(R.id.ivReply);
        }

        @Override
        protected void bindData(final FundCommentInfo info, boolean isSelected) {

            String displayName = info.getDisplayname();
            nameView.setText(FormatUtils.getOrDefault(displayName, 0, "--"));
            // An empty label hides the tag. Otherwise the background depends on which colours are
            // present. Both colours give a left-to-right gradient with white text. Only one colour
            // gives a solid fill in that colour with white text. Neither gives the gray corner
            // drawable with the subtitle text colour.
            if (StringUtils.isEmpty(info.getLabel())) {
                ViewUtils.setVisibility(labelView, View.GONE);

            } else {
                ViewUtils.setVisibility(labelView, View.VISIBLE);
                labelView.setText(info.getLabel());
                if (!StringUtils.isEmpty(info.getColorStart()) && !StringUtils.isEmpty(info.getColorEnd())){
                    int color_start = ColorParser.parseColor(info.getColorStart());
                    int color_end = ColorParser.parseColor(info.getColorEnd());
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color_start, color_end});
                    // GradientDrawable takes its corner radius in pixels, not dp.
                    gradientDrawable.setCornerRadius(5);
                    ViewUtils.setBackground(labelView, gradientDrawable);
                    labelView.setTextColor(ContextCompat.getColor(context, R.color.white));
                }else if (!StringUtils.isEmpty(info.getColorStart())){
                    int color_start = ColorParser.parseColor(info.getColorStart());
                    ColorDrawable colorDrawable = new ColorDrawable(color_start);
                    ViewUtils.setBackground(labelView, colorDrawable);
                    labelView.setTextColor(ContextCompat.getColor(context, R.color.white));
                }else if (!StringUtils.isEmpty(info.getColorEnd())){
                    int color_end = ColorParser.parseColor(info.getColorEnd());
                    ColorDrawable colorDrawable = new ColorDrawable(color_end);
                    ViewUtils.setBackground(labelView, colorDrawable);
                    labelView.setTextColor(ContextCompat.getColor(context, R.color.white));
                }else {
                    labelView.setTextColor(ContextCompat.getColor(context, R.color.fd_text_subtitle));
                    ViewUtils.setBackground(labelView, ContextCompat.getDrawable(context, R.drawable.xml_corner_bg_gray));
                }
            }

            ViewUtils.setVisibility(essenceIcon, info.getIsEssence() ? View.VISIBLE : View.GONE);
            timeView.setText(FormatUtils.getOrDefault(info.getCommentTime(), 0, "--"));
            String parentCommentId = info.getFcommentId();
            //显示被回复内容 并处理回复被删除的逻辑
            StringBuffer replyContent = new StringBuffer();
            // Builds the quoted parent line as "//" + name + ":" + " " + content. Example: author
            // "A" and text "ok" give "//A: ok". An empty author gives "//-- ok", with no colon.
            if (!StringUtils.isEmpty(info.getFcontent())) {
                replyContent.append("//").append(StringUtils.isEmpty(info.getFusername()) ? "--" : info.getFusername() + ":").append(" " + info.getFcontent());
            } else {
                // When there is no parent text, the deleted-comment notice is shown only for a
                // numeric parent id above zero. An empty id parses to 0, so nothing is added and
                // the comment shows no quote line.
                if (TextUtils.isDigitsOnly(parentCommentId)) {
                    int pId = NumberUtils.parseIntOrDefault(parentCommentId, 0);
                    if (pId > 0){
                        replyContent.append("评论已被删除");
                    }
                }
            }
            //定位到的评论使用灰色背景
            rootView.setBackgroundResource(info.isNavigate() ? R.drawable.fd_bg_item_top_bottom_no_pressed_gray : R.drawable.fd_bg_item_top_bottom_no_pressed);
            // The left padding is set again after the background change, because setting a
            // background can replace the view's padding with the drawable's own padding.
            rootView.setPadding(DensityUtils.dp2px(15.0F), 0,0,0);
            // Staying null when isYjy is not "1" clears the badge that a reused row may still
            // carry from another comment.
            Drawable drawable = null;
            if (StringUtils.isEqual(info.getIsYjy(), "1")) {
                drawable = context.getResources().getDrawable(R.drawable.sm_icon_orange_v);
            }
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            //处理up积赞
            if (!StringUtils.isEmpty(info.getUpCount()) && TextUtils.isDigitsOnly(info.getUpCount())) {
                int count = NumberUtils.parseIntOrDefault(info.getUpCount(), 0);
                favorView.setText(count < 10000 ? info.getUpCount() : "9999+");
            } else {
                favorView.setText("");
            }
            // Selected means liked. A logged-out user always sees the button as not liked,
            // whatever the entity says.
            if (!UserCache.getCurrentUser().isLogined()) {
                favorView.setSelected(false);
            } else {
                if (StringUtils.isEqual("1", info.getIsThum())) {
                    favorView.setSelected(true);
                } else {
                    favorView.setSelected(false);
                }
            }
            // A new listener is made on every bind so that it holds the comment now bound, not the
            // one that used this reused row before.
            favorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserCache.getCurrentUser().isLogined()) {
                        // The toggle runs in the callback only if login really succeeded. The
                        // selected state is read at that moment, so it is the state the row has
                        // after login.
                        LoginNavigator.launchLogin(context, null, 0, new LoginCallback() {
                            @Override
                            public void onResult(int requestCode, Bundle data, LoginResult result) {
                                if (UserCache.getCurrentUser().isLogined()) {
                                    toggleFavor(favorView.isSelected(), info);
                                }
                            }
                        }, 128);
                    } else {
                        toggleFavor(favorView.isSelected(), info);
                    }

                }
            });
            //回复
            replyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //传入评论id、昵称以及当前显示的昵称作为提示
                    listener.onReply(replyView, info.getCommentId(), info.getDisplayname(), nameView.getText().toString());
                }
            });

            String content  = "";
            // Check status "0" shows the under-review tag and puts the content through the
            // comment_format string. Any other status hides the tag and shows the raw content.
            if (StringUtils.isEqual("0", info.getCheckStatus())) {
                expandTextView.getTvCheckstatus().setVisibility(View.VISIBLE);
                expandTextView.getTvCheckstatus().setText("审核中");
                expandTextView.getTvCheckstatus().setTextColor(ContextCompat.getColor(context,R.color.cl_ff5736));
                ViewUtils.setBackground(expandTextView.getTvCheckstatus(),tagBackground);
                 content = String.format(context.getResources().getString(R.string.comment_format), info.getContent());
            } else {
                content =  info.getContent();
                expandTextView.getTvCheckstatus().setVisibility(View.GONE);
            }

            // mPosition is the key into the shared expanded-state map, so expansion follows the
            // position, not the comment.
            expandTextView.setText(content, replyContent.toString(), expandedPositions, mPosition, mShowTop);

            // Highlighting works only in the full list (mShowTop false) and only on the row whose
            // comment id matches.
            boolean isHighlight = !mShowTop && !StringUtils.isEmpty(mHighlightCommentId) && StringUtils.isEqual(mHighlightCommentId,info.getCommentId());

            if (isHighlight){
                // Cleared before expanding, so that rebinding the same row later does not expand
                // it again.
                mHighlightCommentId = null;
                expandTextView.setOnExpandClick();
            }


        }


        /**
         * favor is the liked state before the click. The button and isThum flip at once. A
         * non-zero count moves by one: not liked with count "5" becomes "6", liked with count "1"
         * becomes "0". A zero or empty count is set directly to "1" when liking and "0" when
         * unliking. The request callback is empty, so the local change stays whatever the server
         * answers.
         */
        private void toggleFavor(boolean favor, FundCommentInfo selectedInfo) {
            favorView.setSelected(!favor);
            selectedInfo.setIsThum(favor ? "0" : "1");
            if (!StringUtils.isEmpty(selectedInfo.getUpCount()) && NumberUtils.parseIntOrDefault(selectedInfo.getUpCount(), 0) != 0) {
                int count = NumberUtils.parseIntOrDefault(selectedInfo.getUpCount(), 0);
                selectedInfo.setUpCount(String.valueOf(count + (favor ? -1 : 1)));
                favorView.setText(NumberUtils.parseIntOrDefault(selectedInfo.getUpCount(), 0) < 10000 ? selectedInfo.getUpCount() : "9999+");
            } else {
                favorView.setText(favor ? "0" : "1");
                selectedInfo.setUpCount(favor ? "0" : "1");
            }
            String hbOne = UserCache.getCurrentUser().getHboneNo();
            String mobile = UserCache.getUserInf().getMobile();
            String custno = UserCache.getUserName();
            String nickname = UserCache.getNickName();
            CommonRequests.updateDiscussionUp(hbOne, selectedInfo.getCommentId(), favor, mobile, custno, nickname, selectedInfo.getDisplayname(), 1, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {

                }
            });
        }

    }
}

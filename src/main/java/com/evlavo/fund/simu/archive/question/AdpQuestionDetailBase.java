/*
 * Binds question answers into recycler rows. bindAnswer fills an AnswerViewHolder from one Answer:
 * author badges, review state, body text, nested replies, the like count and click handlers. When
 * the answer carries a style dictionary, bindRichText decodes that JSON, applies bold and red
 * spans, and splits the text around images built by createRichImage. The fragment field must be
 * set before any binding, because every helper reads resources and the activity through it. A like
 * toggle changes the shared Answer object only after the request succeeds, and it redraws only if
 * the holder still shows that answer.
 */
package com.evlavo.fund.simu.archive.question;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.GsonUtils;
import com.evlavo.component.widgets.TagTextView;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.base.widget.DashLineDecorationNormal;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.comment.CommentLauncher;
import com.evlavo.fund.common.entity.FundCommentActionBean;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.QuestionDetail;
import com.evlavo.fund.simu.entity.QuestionRichData;
import com.evlavo.fund.simu.entity.QuestionRichText;
import com.evlavo.fund.user.UserCache;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.lib.utils.BitmapUtils2;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.List;

abstract public class AdpQuestionDetailBase extends RecyclerView.Adapter {

    final static int DEFAULT_TYPE = 0;

    protected AbsHbFrag fragment;
    protected List<QuestionDetail.Answer> answers;

    /**
     * Shared by every rich image; createRichImage calls build() on it for each load, so all images
     * use the memory-cache setting.
     */
    private DisplayOptions.Builder imageOptions = new DisplayOptions.Builder().setMemoryCache(true);

    /**
     * Holders are recycled, so each branch below sets visibility, text and listeners explicitly
     * rather than relying on a previous bind's state.
     */
    void bindAnswer(final QuestionDetail.Answer answer, final AnswerViewHolder holder) {
        final String tagType = answer.getTagType();

        // tagType "0" shows the user icon, "1" shows the VIP icon, and any other value hides both.
        if (StringUtils.isEqual(tagType, "0")) {
            holder.userIcon.setVisibility(View.VISIBLE);
            holder.vipIcon.setVisibility(View.GONE);
        } else if (StringUtils.isEqual(tagType, "1")) {
            holder.userIcon.setVisibility(View.GONE);
            holder.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.userIcon.setVisibility(View.GONE);
            holder.vipIcon.setVisibility(View.GONE);
        }

        if (StringUtils.isEqual(answer.getCheckStatus(), "0")) {  // 审核中
            holder.auditIcon.setVisibility(View.VISIBLE);
        } else {
            holder.auditIcon.setVisibility(View.GONE);
        }

        // 标签
        if (!StringUtils.isEmpty(answer.getLabelUrl())) {
            holder.flagIcon.setVisibility(View.VISIBLE);
            ImageLoader.display(answer.getLabelUrl(), holder.flagIcon);
        } else {
            holder.flagIcon.setVisibility(View.GONE);
        }

        // askTag "1" is the only value that shows the super label.
        if (StringUtils.isEqual(answer.getAskTag(), "1")) {
            holder.superText.setVisibility(View.VISIBLE);
        } else {
            holder.superText.setVisibility(View.GONE);
        }

        // 答主昵称
        holder.userNameText.setText(FormatUtils.defaultText(answer.getAnswererName(), 0, "--"));
        // 答主认证图标
        Drawable drawable = null;
        // The isEvlavo flag takes priority over isYjy when both are "1". Both paths set the name
        // color, so recycled rows do not keep an old color.
        if (StringUtils.isEqual(answer.getIsEvlavo(), "1")) {
            drawable = fragment.getResources().getDrawable(R.drawable.evlavo_v);
            holder.userNameText.setTextColor(fragment.getResources().getColor(R.color.fd_highlight));
        } else if (StringUtils.isEqual(answer.getIsYjy(), "1")) {
            drawable = fragment.getResources().getDrawable(R.drawable.sm_icon_orange_v);
            holder.userNameText.setTextColor(fragment.getResources().getColor(R.color.cl_sm_title));
        } else {
            holder.userNameText.setTextColor(fragment.getResources().getColor(R.color.cl_sm_title));
        }
        // drawable stays null when neither flag is "1", which clears an end icon left by a
        // recycled row.
        holder.userNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        // Falls back to an empty string, so the span and subSequence work in bindRichText always
        // gets a non-null text.
        final String content = FormatUtils.defaultText(answer.getAnswerContent(), 0, "");
        // 回答内容
        if (StringUtils.isEmpty(answer.getDataDict())) {
            // Plain text path: links are drawn in the label color, and a click reads the push
            // target from the clicked view's tag; an empty tag does nothing.
            TextHelper.setLinkedText(holder.answerText, content, fragment.getResources().getColor(R.color.fd_label
                    ), new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    String pushUrl = (String) v.getTag();
                    if (StringUtils.isEmpty(pushUrl)) {
                        return;
                    }
                    PushHelper.show(fragment.getActivity(), pushUrl);
                }
            }, false);
        } else {
            // Still set even though the rich path hides answerText, because bindRichText shows
            // answerText again when the dictionary yields no styling.
            holder.answerText.setText(content);
        }

        boolean hasReply = answer.getItemList() != null && answer.getItemList().size() > 0;
        if (!StringUtils.isEmpty(answer.getDataDict())) {  // 富文本内容
            holder.answerText.setVisibility(View.GONE);
            holder.richTextLayout.setVisibility(View.VISIBLE);
            // Offset 0 means the dictionary indices are used as given against content.
            bindRichText(content, answer.getDataDict(), 0, holder);

        } else {   // 纯文本
            holder.answerText.setVisibility(View.VISIBLE);
            holder.richTextLayout.setVisibility(View.GONE);
        }

        final List<QuestionDetail.ReplyItem> reply = answer.getItemList();
        if (hasReply && reply.size() > 0) {
            holder.replyList.setVisibility(View.VISIBLE);
            // A new adapter is created on every bind, so the reply list always reflects the
            // current answer's items.
            holder.replyList.setAdapter(new CommonAdapter<QuestionDetail.ReplyItem>(fragment.getActivity(),
                    R.layout.item_question_detail_reply, reply) {
                @Override
                protected void convert(final ViewHolder holder, final QuestionDetail.ReplyItem item, final int
                        position) {
                    if (holder == null) {
                        return;
                    }

                    // A reply is shown as a reply to another reply only when both the father id
                    // and the father name are non-empty.
                    boolean replyFather = !StringUtils.isEmpty(item.getFatherId()) && !StringUtils.isEmpty(item.getFatherItemName());

                    holder.setText(R.id.tv_name, FormatUtils.defaultText(item.getUserName(), 0, "--"));

                    holder.setText(R.id.tv_date, item.getTime());

                    // 内容, 审核
                    final TagTextView tagTextView = (TagTextView) holder.getView(R.id.tv_content);
                    String c = FormatUtils.defaultText(item.getContent(), 0, "");
                    // True when the reply's checkStatus is "0"; only then is the "审核中" tag
                    // attached to the content.
                    boolean active = StringUtils.isEqual(item.getCheckStatus(), "0");
                    if (replyFather) {
                        tagTextView.setContentAndTag(String.format(fragment.getResources().getString(R.string
                                .reply_with_content_format), item.getFatherItemName(), c), !active ? null : "审核中",
                                R.layout.layout_tag_sell);
                        CharSequence text = tagTextView.getText();
                        // Colors from just after "回复" up to and including the first character of
                        // the colon_angle string. For example, with "回复" at index 0 and
                        // colon_angle at index 4, the span covers indices 2 to 5, which is the
                        // replied-to name plus the colon.
                        new SpanBuilder(text).addColorSpan(text.toString().indexOf("回复") + 2,
                                text.toString().indexOf(fragment.getResources().getString(R.string.colon_angle))+1,
                                ContextCompat.getColor(mContext, R.color.cl_sm_link), false).applyTo((TextView)holder
                                .getView(R.id.tv_content));
                    } else {
                        tagTextView.setContentAndTag(c, !active ? null : "审核中", R.layout.layout_tag_sell);
                    }

                    // Tapping a reply row opens the comment composer aimed at this answer and this
                    // reply item, addressed to the reply's author.
                    holder.itemView.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            // 点击回复
                            FundCommentActionBean actionBean = new FundCommentActionBean(
                                    answer.getAnswerId(), RiskLevel2.CommentType.COMMENT_TYPE_SM_QUESTION_DETAIL
                                    .getCode(), item.getItemId(), null, item.getUserName());
                            CommentLauncher.launch(fragment, actionBean, null, CommentLauncher.useCache,
                                    null, 100);
                        }
                    });

                }

            });
        } else {
            holder.replyList.setVisibility(View.GONE);
        }

        // 回答时间
        holder.dateText.setText(FormatUtils.defaultText(answer.getAnswerTime(), 0, "--"));

        bindThumb(answer.isThum(), answer.getThumCount(), holder);
        // The answer is stored under a tag key so the async like callback can check, by identity,
        // that this holder has not been rebound to another answer.
        holder.supportText.setTag(R.id.tv_support, answer);

        // 赞, 评论
        final String fundCode = UserCache.getHboneInfo() != null ? UserCache.getHboneInfo().getHboneNo() : "";

        // Sends the current liked state with the request. On success with data, the like is
        // flipped and the count adjusted: "5" becomes "6" when liking and "4" when unliking, and a
        // non-numeric count counts as 0. On failure or empty data, the error goes to
        // HandleErrorMgr.
        holder.supportText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 点赞/取消点赞
                CommonRequests.analyseStatistic(answer.getAnswerId(), "1", "13", fundCode,
                        answer.isThum(), UserCache.getLoginInfo().getMobile(), UserCache.getCustNo(), UserCache.getToken(), 1,
                        resultResult -> {
                            boolean success = resultResult.isSuccess();
                            if (success && resultResult.mData != null) {
                                answer.setThum(!answer.isThum());
                                answer.setThumCount(String.valueOf(NumberUtils.parseIntOrDefault(answer
                                        .getThumCount(), 0) + (!answer.isThum() ? -1 : 1)));
                                // If the holder now shows a different answer, the Answer object is
                                // still updated, so its next bind shows the new state.
                                if (holder.supportText.getTag(R.id.tv_support) == answer) {
                                    bindThumb(answer.isThum(), answer.getThumCount(), holder);
                                }
                            } else {
                                HandleErrorMgr.handTradeErr(resultResult.mErr, true);
                            }
                        });
            }
        });
        // The comment button targets the answer itself: empty item id, addressed to the answerer.
        holder.commentText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 评论
                FundCommentActionBean actionBean = new FundCommentActionBean(answer.getAnswerId(),
                        RiskLevel2.CommentType.COMMENT_TYPE_SM_QUESTION_DETAIL.getCode(), "", null, answer
                        .getAnswererName());
                CommentLauncher.launch(fragment, actionBean, null, CommentLauncher.useCache, null,
                        100);
            }
        });
    }

    /**
     * Chooses the filled or outline like icon. A count of 0 or an unparseable count shows the
     * label "点赞" instead of a number; "12" shows as "12".
     */
    private void bindThumb(boolean isThumb, String thumbCount, final AnswerViewHolder holder) {

        Drawable drawable = isThumb ? fragment.getResources().getDrawable(R.drawable.sm_yzh_like2) :
                fragment.getResources().getDrawable(R.drawable.sm_yzh_like);
        holder.supportText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        holder.supportText.setText(NumberUtils.parseIntOrDefault(thumbCount, 0) == 0 ? "点赞" : thumbCount);
    }

    /**
     * offset is added to every bold and red start, and to image starts only when they are
     * positive.
     */
    private void bindRichText(String text, String dict, int offset, AnswerViewHolder holder) {
        final QuestionRichData mQuestionRichData;
        mQuestionRichData = GsonUtils.toObj(dict, QuestionRichData.class);
        // Falls back to the plain answerText, already filled with content, when parsing yields
        // null or when all three lists are null or empty.
        if (mQuestionRichData == null || (mQuestionRichData.getBoldList() == null || mQuestionRichData.getBoldList().size() == 0) && (mQuestionRichData.getRedList() == null || mQuestionRichData.getRedList().size() == 0) && (mQuestionRichData.getPicList() == null || mQuestionRichData.getPicList().size() == 0)) {
            holder.answerText.setVisibility(View.VISIBLE);
            holder.richTextLayout.setVisibility(View.GONE);
            return;
        }
        // Any exception is only printed; views added to the layout before it stay there.
        try {
            SpannableString spannable = new SpannableString(text);
            if (mQuestionRichData.getBoldList() != null && mQuestionRichData.getBoldList().size() > 0) {
                for (QuestionRichText richText : mQuestionRichData.getBoldList()) {
                    // A range is skipped when its length is not positive, its start is negative or
                    // its end passes the text. On a 10-character text, start "3" and length "4"
                    // bolds 3..7, while start "8" and length "4" ends at 12 and is skipped.
                    int start = NumberUtils.parseIntOrDefault(richText.getStartIndex(), 0) + offset;
                    int length = NumberUtils.parseIntOrDefault(richText.getLength(), 0);
                    int end = start + length;
                    if (start >= end || start < 0 || end > text.length()) {
                        continue;
                    }
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            if(mQuestionRichData.getRedList()!=null && mQuestionRichData.getRedList().size()>0){
                for(QuestionRichText richText : mQuestionRichData.getRedList()){
                    // Same range rule as the bold list; valid ranges get the red foreground color.
                    int start = NumberUtils.parseIntOrDefault(richText.getStartIndex(), 0) + offset;
                    int length = NumberUtils.parseIntOrDefault(richText.getLength(), 0);
                    int end = start + length;
                    if (start >= end || start < 0 || end > text.length()) {
                        continue;
                    }
                    spannable.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color.red)), start,
                            end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            boolean hasImage = mQuestionRichData.getPicList() != null && mQuestionRichData.getPicList().size() > 0;

            // The layout is cleared because a recycled holder still holds the views from its
            // previous answer.
            holder.richTextLayout.removeAllViews();

            // Without images, a single TextView carries the whole spanned text.
            if (!hasImage) {
                TextView textView = createTextView();
                textView.setText(spannable);
                holder.richTextLayout.addView(textView);
            } else {
                // 按图片位置把文本切成若干段, 文本段与图片交替加入
                boolean last = false;
                int prePos = 0;

                for (QuestionRichText richText : mQuestionRichData.getPicList()) {
                    // Offset is not added to 0, so 0 keeps meaning "before all text", and
                    // text.length() means "after all text".
                    int start = NumberUtils.parseIntOrDefault(richText.getStartIndex(), 0);

                    if (start > 0) {  // 0 或 text.length() 为开头和结尾
                        start += offset;
                    }

                    // An image whose position falls outside 0..text.length() is skipped entirely,
                    // with no image and no text segment.
                    if (start >= 0 && start <= text.length()) {
                        // Text before an image is emitted when the text is non-empty and either
                        // the image sits mid-text with a non-zero length, or it sits at the end
                        // and no end segment has been emitted yet.
                        if (spannable.length() > 0 && (start != 0 && start != text.length()
                                && NumberUtils.parseIntOrDefault(richText.getLength(), 0) != 0
                                || start == text.length() && !last)) {

                            // last ensures only the first image at the text end gets the text
                            // before it; later ones at the end are added without text.
                            if (start == text.length()) {
                                last = true;
                            }
                            // After the first segment, one character at the previous image
                            // position is skipped. For text of length 10 with images at 3 and 7,
                            // the segments are [0,3) and [4,7), and then the tail [8,10).
                            prePos = prePos == 0 ? prePos : prePos + 1;

                            CharSequence seq = spannable.subSequence(prePos, start);
                            TextView textView = createTextView();
                            textView.setText(seq);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            holder.richTextLayout.addView(textView, lp);

                            prePos = start;
                        }

                        ImageView imgView = createRichImage(richText);
                        holder.richTextLayout.addView(imgView);

                        // After the last image, if it is not at the text end, the remaining text
                        // follows. It starts one past the image position, or at 0 when the image
                        // is at the start, so a single image at 0 is followed by the whole text.
                        if (start != text.length() && mQuestionRichData.getPicList().indexOf(richText) == mQuestionRichData
                                .getPicList().size() - 1) {
                            start = start == 0 ? start : start + 1;
                            CharSequence seq = spannable.subSequence(start, spannable.length());
                            TextView textView = createTextView();
                            textView.setText(seq);

                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            holder.richTextLayout.addView(textView, lp);
                        }

                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inflated with no parent, so the layout params come from addView. The layout's root must be a
     * TextView for this cast.
     */
    private TextView createTextView() {
        return (TextView) LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_question_rich_text,
                null, false);
    }

    /**
     * Builds an image box and shows a loading placeholder until the download finishes; a tap opens
     * the image preview route with the picture URL.
     */
    private ImageView createRichImage(final QuestionRichText text) {
        ImageView imageView = new ImageView(fragment.getActivity());

        imageView.setBackgroundColor(fragment.getResources().getColor(R.color.cl_f5f5f7));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is the screen width minus 30dp, and height is ratio times that width. For example,
        // 1080px minus 90px at density 3 gives 990, and ratio "0.5" gives 495. An unparseable
        // ratio gives height 0.
        int w = SysUtils.getWidth(fragment.getActivity()) - DensityUtils.dip2px(30.0F);
        int h = (int) (NumberUtils.parseGroupedFloat(text.getRatio(), 0f) * w);
        // Height is capped at twice the screen height, but only when the screen height is known
        // (non-zero).
        if (SysUtils.getHeight(fragment.getActivity()) != 0 && h > SysUtils.getHeight(fragment.getActivity()) * 2) {
            h = SysUtils.getHeight(fragment.getActivity()) * 2;
        }
        layoutParams.height = h;
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);
        TextView loadingText = (TextView) LayoutInflater.from(fragment.getActivity()).inflate(R.layout
                .layout_question_rich_img_loading_text, null, false);

        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The placeholder is the loading text rendered into a 100×30dp bitmap, centered without
        // scaling.
        imageView.setImageBitmap(BitmapUtils2.viewToBitmap(loadingText, DensityUtils.dip2px(100.0F), DensityUtils.dip2px(30.0F)));
        ImageLoader.load(text.getPicUrl(), imageOptions.build(), new LoadCallback.LoadCallbackAdapter() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // The result is dropped if the activity is gone or finishing, or if no bitmap
                // arrived; on failure or cancel the placeholder stays.
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || bitmap == null)
                    return;
                // FIT_XY stretches the loaded bitmap to the box sized from the ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(BitmapUtils2.scaleBitmapToMax(bitmap, 0, false));
            }

            @Override
            public void onFailed(Exception e) {

            }

            @Override
            public void onCanceled() {

            }
        });
        imageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ARouter.getInstance()
                        .build("/sm/AtyImagePreview")
                        .withString("IT_URL", text.getPicUrl())
                        .withTransition(0, 0)
                        .navigation(fragment.getActivity());
            }
        });
        return imageView;
    }

    /**
     * Looks up the row's views once per holder rather than on every bind.
     */
    static class AnswerViewHolder extends RecyclerView.ViewHolder {

        private TextView userNameText;
        private TextView answerText;
        private TextView dateText;
        private TextView supportText, commentText;
        private ImageView vipIcon, userIcon, auditIcon, flagIcon;
        private LinearLayout richTextLayout;
        private RecyclerView replyList;
        private TextView superText;

        AnswerViewHolder(View itemView) {
            super(itemView);

            userNameText = itemView.findViewById(R.id.tv_user_name);
            answerText = itemView.findViewById(R.id.tv_answer);
            richTextLayout = itemView.findViewById(R.id.lay_rich_text);
            dateText = itemView.findViewById(R.id.tv_date);
            supportText = itemView.findViewById(R.id.tv_support);
            commentText = itemView.findViewById(R.id.tv_comment);
            vipIcon = itemView.findViewById(R.id.iv_vip);
            userIcon = itemView.findViewById(R.id.iv_user);
            superText = itemView.findViewById(R.id.tv_super);
            auditIcon = itemView.findViewById(R.id.iv_label_audit);
            flagIcon = itemView.findViewById(R.id.iv_flag);

            replyList = itemView.findViewById(R.id.recycler_view);

            // The layout manager and dashed divider are set here, once per holder; adding the
            // decoration in bindAnswer would stack another divider on every rebind.
            replyList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            replyList.addItemDecoration(new DashLineDecorationNormal());
        }
    }

}

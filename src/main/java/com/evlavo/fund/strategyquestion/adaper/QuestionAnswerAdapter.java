/*
 * Renders question-and-answer rows: each row is inflated from one layout, AnswerViewHolder finds
 * its views once in initView, and bindData fills them from a StrategyAskFirstLevelEntity.
 * showReply stays false until setShowReply(true) is called, so by default the reply icon is hidden
 * on every row.
 */
package com.evlavo.fund.strategyquestion.adaper;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.component.widgets.ExpandTextView;
import com.evlavo.fund.R;
import com.evlavo.fund.strategyquestion.entity.StrategyAskEntity;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class QuestionAnswerAdapter extends AdapterProvider<StrategyAskEntity.StrategyAskFirstLevelEntity> {

    private Context mContext;
    private boolean showReply;

    public QuestionAnswerAdapter(Context context, List list) {
        super(context, list);
        mContext = context;
    }

    public void setShowReply(boolean showReply) {
        this.showReply = showReply;
    }


    @Override
    protected View createView(int position, ViewGroup parent) {
        // Inflated without a parent, so layout params declared on the XML root are not applied.
        return mLayoutInflater.inflate(R.layout.adp_item_strategy_question_answer, null);
    }

    @Override
    protected BaseViewHolder<StrategyAskEntity.StrategyAskFirstLevelEntity> createViewHolder() {
        return new AnswerViewHolder();
    }

    public class AnswerViewHolder extends BaseViewHolder<StrategyAskEntity.StrategyAskFirstLevelEntity> {

        ImageView userAvatar;
        TextView userNickname;
        TextView questionTime;
        ImageView replyIcon;
        TextView questionContent;
        ImageView evlavoAvatar;
        TextView evlavoNickname;
        TextView answerTime;
        ExpandTextView answerContent;
        View tipTop;

        @Override
        protected void initView(View convertView, int position) {
            userAvatar = convertView.findViewById(R.id.user_avatar);
            userNickname = convertView.findViewById(R.id.user_nickname);
            questionTime = convertView.findViewById(R.id.question_time);
            replyIcon = convertView.findViewById(R.id.evlavo_reply);
            // The question text goes into the view with id answer_content; the answer text uses
            // evlavo_answer_content.
            questionContent = convertView.findViewById(R.id.answer_content);
            evlavoAvatar = convertView.findViewById(R.id.evlavo_avatar);
            evlavoNickname = convertView.findViewById(R.id.evlavo_nickname);
            answerTime = convertView.findViewById(R.id.evlavo_question_time);
            answerContent = convertView.findViewById(R.id.evlavo_answer_content);
            tipTop = convertView.findViewById(R.id.tip_top);
        }

        @Override
        protected void bindData(StrategyAskEntity.StrategyAskFirstLevelEntity entity, boolean lastItem) {
            if (entity == null) {
                return;
            }
            if (showReply) {
                // With showReply on, the icon follows StrategyAskEntity.isReply applied to the
                // question state.
                replyIcon.setVisibility(StrategyAskEntity.isReply(entity.getQ_state()) ? View.VISIBLE : View.GONE);
            } else {
                replyIcon.setVisibility(View.GONE);
            }
            userNickname.setText(entity.getUser_name());
            questionTime.setText(entity.getQ_time());
            // Builds "#type#content" and colors the type together with both hashes: for type "ABC"
            // the span covers characters 0 to 5, the type length plus 2. An empty type gives a
            // zero-length span, and the plain content is shown instead.
            SpannableString spannable = new SpannableString("#" + entity.getQ_type_name() + "#" + entity.getQ_content());
            spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.cl_5a6efa)), 0,
                    TextUtils.isEmpty(entity.getQ_type_name()) ? 0 : entity.getQ_type_name().length() + 2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            questionContent.setText(TextUtils.isEmpty(entity.getQ_type_name()) ? entity.getQ_content() : spannable);
            // With no answer, the avatar is hidden, the answer view shows the default string, the
            // name shows a waiting-for-reply label and the time falls back to the question time; a
            // missing time shows "--".
            evlavoAvatar.setVisibility(TextUtils.isEmpty(entity.getA_content()) ? View.GONE : View.VISIBLE);
            answerContent.setExpandText(TextUtils.isEmpty(entity.getA_content()) ? mContext.getResources().getString(R.string
                    .ask_question_default_text) : entity.getA_content());
            if (TextUtils.isEmpty(entity.getA_content())) {
                evlavoNickname.setText("等待回复");
                answerTime.setText(!TextUtils.isEmpty(entity.getQ_time()) ? entity.getQ_time() : "--");
            } else {
                evlavoNickname.setText("好买回复:");
                answerTime.setText(!TextUtils.isEmpty(entity.getA_time()) ? entity.getA_time() : "--");
            }

            // The top tip shows only when the entity's position equals the string "1".
            tipTop.setVisibility(StringUtils.isEqual((Object) entity.position, (Object) "1") ? View.VISIBLE : View.GONE);
        }
    }
}

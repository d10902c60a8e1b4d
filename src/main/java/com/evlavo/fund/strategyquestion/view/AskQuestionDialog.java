/*
 * Bottom sheet for asking a question about one product. The user picks a chip from the options
 * that the strategy-question repository returns, which puts a blue #label# tag at the start of the
 * editor, then types up to 150 characters after it. Submitting sends only the text after the tag
 * through FundApi.addWendaQuestion, and the reply comes back to onReqNetFinished. topicMap holds
 * the label of the tag now in the editor, and every counter, cursor guard and length filter adds
 * or subtracts that label length plus MARK_LENGTH. show() keeps one instance in a static field
 * until reset() drops it.
 */
package com.evlavo.fund.strategyquestion.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.strategyquestion.entity.HoldBarGroupEntitiy;
import com.evlavo.fund.strategyquestion.entity.StrategyAnswerOptions;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.SysUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for submit and close, and as the callback for the submit request.
 */
public class AskQuestionDialog extends Dialog implements View.OnClickListener, IReqNetFinished {

    private TextView submitButton;
    private TextView closeButton;
    private TextView countText;
    private RichEditor editor;
    private RelativeLayout progressLayout;
    private LinearLayout itemContainer;
    /**
     * Passed, together with questionEntity, to the repository's filterProducts each time the chips
     * are rebuilt.
     */
    private HoldBarGroupEntitiy holdBarGroup;
    private StrategyAnswerOptions questionEntity;
    /**
     * Options shown as chips, reassigned on every refreshChoices; the choose flags on these
     * objects are the selection state that submit and isSubmitEnabled read.
     */
    private List<StrategyAnswerOptions.StrategyAnswerOption> items = new ArrayList<>();
    private LinearLayout inputLayout;
    /**
     * 跳过字数变化更新
     */
    private boolean skipCountUpdate;
    /**
     * 最大输入限制
     */
    private static final int MAX_INPUT_LENGTH = 150;
    /**
     * 标注占位字数
     */
    private static final int MARK_LENGTH = 2;
    /**
     * Shared by show(); it keeps the first dialog, with its context and data, until reset() is
     * called.
     */
    private static AskQuestionDialog instance;
    private static SubmitListener successListener;
    /**
     * Only the key true is used; it maps to the label of the tag at the head of the editor, and an
     * empty map means no tag is present.
     */
    private Map<Boolean, String> topicMap = new HashMap<>();
    private Context context;

    public interface SubmitListener {
        void onSubmitted();
    }

    public AskQuestionDialog(Context context, HoldBarGroupEntitiy holdBarGroup, StrategyAnswerOptions questionEntity) {
        super(context, R.style.pwdDialog);
        this.context = context;
        this.holdBarGroup = holdBarGroup;
        this.questionEntity = questionEntity;
    }

    /**
     * If an instance already exists, the context, holdBarGroup and questionEntity given here are
     * ignored and only the listener is replaced, so call reset() first to show different data.
     */
    public static void show(
            Context context,
            HoldBarGroupEntitiy holdBarGroup,
            StrategyAnswerOptions questionEntity,
            SubmitListener successListener
    ) {
        if (null == instance) {
            instance = new AskQuestionDialog(context, holdBarGroup, questionEntity);
        }
        AskQuestionDialog.successListener = successListener;
        instance.show();
    }

    public static void reset() {
        instance = null;
        successListener = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.include_question_ask);
        initViews();
        bindListeners();
        Window window = getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        // Docks the window at the bottom at full screen width, with the bottom animation style.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = SysUtils.getWidth(getContext());
        window.setAttributes(layoutParams);
    }

    private void initViews() {
        editor = findViewById(R.id.edit);
        submitButton = findViewById(R.id.tv_submit);
        closeButton = findViewById(R.id.tv_close);
        countText = findViewById(R.id.tv_num);
        itemContainer = findViewById(R.id.lay);
        inputLayout = findViewById(R.id.lay_input);
        progressLayout = findViewById(R.id.lay_progress);
        inputLayout.setBackground(new ShapeCreator()
                .setColor(context.getResources().getColor(R.color.white))
                .setStrokeWidth(1.0f)
                .setStrokeColor(context.getResources().getColor(R.color.cl_878ba5))
                .build());
        // Chips are built as soon as the container is found, so they exist before the dialog first
        // shows.
        refreshChoices();
    }


    private void bindListeners() {
        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        editor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //点击产品时跳过字数刷新
                if (!skipCountUpdate) {
                    // Counts only what the user typed. With the tag '#ABC#' (label 3 + MARK_LENGTH
                    // 2) and 15 characters in the editor, the counter shows 10/150. The guard
                    // skips the subtraction while the text is shorter than the tag, for example
                    // right after setText(""), so the count never goes negative.
                    int length = editor.length();
                    //去掉头部产品标注
                    if (null != topicMap && topicMap.size() > 0 && length >= topicMap.get(true).length() + MARK_LENGTH) {
                        length -= (MARK_LENGTH + topicMap.get(true).length());
                    }
                    countText.setText(length + "/" + "150");
                    if (length == 150) {
                        AppLog.showToast("您输入字数已满150字");
                    }
                }
                // The submit button's state is refreshed on every change, even when the count
                // update is skipped.
                if (isSubmitEnabled()) {
                    submitButton.setEnabled(true);
                    submitButton.setTextColor(context.getResources().getColor(R.color.cl_516efa));
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setTextColor(context.getResources().getColor(R.color.gray));
                }
                // The skip flag covers only the next text change after a chip click, so it is
                // cleared after each change.
                skipCountUpdate = false;

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        editor.setCursorListener(new RichEditor.CursorListener() {
            @Override
            public void onCursorMoved(int selectionStart) {
                if (null != topicMap && topicMap.size() > 0) {
                    // Keeps the cursor out of the tag. A position inside '#label#' (less than
                    // label length + 2) is pushed to the end of the text, so typing cannot split
                    // the tag.
                    if (selectionStart < topicMap.get(true).length() + MARK_LENGTH) {
                        editor.setSelection(editor.getText().length());
                    }
                }
            }

            @Override
            public void onBackspace() {
                int position = editor.getSelectionStart();
                if (null != topicMap && topicMap.size() > 0) {
                    // A backspace right after the tag removes the whole tag rather than one '#'.
                    // It then clears every option's choose flag and rebuilds the chips unselected.
                    if (position == topicMap.get(true).length() + MARK_LENGTH) {
                        removeEditTextTopic(topicMap.get(true).length());
                        if (items == null) {
                            return;
                        }
                        for (StrategyAnswerOptions.StrategyAnswerOption option : items) {
                            if (option == null) {
                                continue;
                            }
                            option.setChoose(false);
                        }
                        refreshChoices();
                    }
                }
            }
        });

    }

    /**
     * Rebuilds every chip from a fresh repository list. A chip's colours follow its option's
     * choose flag, and null options get no view.
     */
    private void refreshChoices() {
        itemContainer.removeAllViews();
        items = RepositoryProvider.getStrategyQuestionRepository().filterProducts(holdBarGroup, questionEntity);
        for (int i = 0; i < items.size(); i++) {
            StrategyAnswerOptions.StrategyAnswerOption option = items.get(i);
            if (option != null) {
                View view = LayoutInflater.from(context).inflate(R.layout.include_question_ask_item_view, null);
                TextView title = view.findViewById(R.id.type);
                if (option.isChoose()) {
                    title.setBackground(new ShapeCreator()
                            .setStrokeWidth(1.0f)
                            .setCornerRadius(8.0f)
                            .setStrokeColor(context.getResources().getColor(R.color.cl_878ba5))
                            .setColor(context.getResources().getColor(R.color.cl_5a6efa))
                            .build());
                    title.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    title.setBackground(new ShapeCreator()
                            .setStrokeWidth(1.0f)
                            .setCornerRadius(8.0f)
                            .setStrokeColor(context.getResources().getColor(R.color.cl_878ba5))
                            .setColor(context.getResources().getColor(R.color.white))
                            .build());
                    title.setTextColor(context.getResources().getColor(R.color.cl_4b4e61));
                }
                title.setText(option.getLabel());
                // Captured for the listener, which passes the item index to updateChoiceStyles.
                int index = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(option.getLabel())) {
                            return;
                        }
                        //最大字数限制 选中时扩充字数
                        if (!option.isChoose()) {
                            // The limit is set before the toggle flips the flag. Selecting allows
                            // 150 plus the tag, so label 'ABC' gives 155, and deselecting goes
                            // back to 150.
                            InputFilter[] filters = {new InputFilter.LengthFilter(MAX_INPUT_LENGTH + option.getLabel().length() + MARK_LENGTH)};
                            editor.setFilters(filters);
                        } else {
                            InputFilter[] filters = {new InputFilter.LengthFilter(MAX_INPUT_LENGTH)};
                            editor.setFilters(filters);
                        }
                        // Tells the text watcher not to recount for the change that inserting or
                        // removing the tag causes.
                        skipCountUpdate = true;
                        option.setChoose(!option.isChoose());
                        updateChoiceStyles(items, index, option.isChoose());
                    }
                });
                itemContainer.addView(view);
            }
        }
    }

    /**
     * Applies one chip click. The clicked chip's tag is inserted or removed and its style set,
     * while every other chip's option is marked unchosen and styled white. Switching from one chip
     * to another needs no explicit removal of the old tag, because insertProductIntoEditTop
     * replaces it.
     */
    private void updateChoiceStyles(List<StrategyAnswerOptions.StrategyAnswerOption> items, int chooseIndex, boolean isCurrentChoose) {
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            View view = itemContainer.getChildAt(i);
            if (i == chooseIndex) {
                if (isCurrentChoose) {
                    if (null != items && items.size() > chooseIndex) {
                        insertProductIntoEditTop(items.get(chooseIndex));
                    }
                    ((TextView) view.findViewById(R.id.type)).setBackground(new ShapeCreator()
                            .setStrokeWidth(1.0f)
                            .setCornerRadius(8.0f)
                            .setStrokeColor(context.getResources().getColor(R.color.cl_878ba5))
                            .setColor(context.getResources().getColor(R.color.cl_5a6efa))
                            .build());
                    ((TextView) view.findViewById(R.id.type)).setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    if (null != items && items.size() > chooseIndex) {
                        removeProductFromEditTop(items.get(chooseIndex));
                    }
                    ((TextView) view.findViewById(R.id.type)).setBackground(new ShapeCreator()
                            .setStrokeWidth(1.0f)
                            .setCornerRadius(8.0f)
                            .setStrokeColor(context.getResources().getColor(R.color.cl_878ba5))
                            .setColor(context.getResources().getColor(R.color.white))
                            .build());
                    ((TextView) view.findViewById(R.id.type)).setTextColor(context.getResources().getColor(R.color.cl_4b4e61));
                }

            } else {
                if (null != items && items.size() > i) {
                    items.get(i).setChoose(false);
                }
                ((TextView) view.findViewById(R.id.type)).setBackground(new ShapeCreator()
                        .setStrokeWidth(1.0f)
                        .setCornerRadius(8.0f)
                        .setStrokeColor(context.getResources().getColor(R.color.cl_878ba5))
                        .setColor(context.getResources().getColor(R.color.white))
                        .build());
                ((TextView) view.findViewById(R.id.type)).setTextColor(context.getResources().getColor(R.color.cl_4b4e61));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                boolean isOK = false;
                String choiceCode = null;
                String choiceLabel = null;
                // Takes the first chosen option. Its code identifies the product, and its label
                // gives the tag length to strip.
                for (StrategyAnswerOptions.StrategyAnswerOption option : items) {
                    if (option == null) {
                        continue;
                    }
                    if (option.isChoose()) {
                        isOK = true;
                        choiceCode = option.getCode();
                        choiceLabel = option.getLabel();
                        break;
                    }
                }
                if (!isOK) {
                    AppLog.showToast("请选择您要提问的产品");
                    return;
                }
                //输入框内容为空 不予提交
                if (editor.getText().length() == 0) {
                    return;
                }
                //字符长度
                if (TextUtils.isEmpty(choiceLabel) || editor.getText().length() <= choiceLabel.length() + MARK_LENGTH) {
                    // Text no longer than the tag, such as '#ABC#' (5 characters, label 3 + 2),
                    // holds no question, so nothing is sent.
                    return;
                }
                // The progress view shows and the button stays disabled until onReqNetFinished,
                // which blocks a second submit while the request runs.
                progressLayout.setVisibility(View.VISIBLE);
                submitButton.setEnabled(false);
                // Sends only the text after the tag: for '#ABC#hello' the substring from index 5
                // is 'hello'.
                FundApi.addWendaQuestion(UserCache.getCurrentUser().getHboneNo(), choiceCode, editor.getText().toString().substring(choiceLabel.length() + MARK_LENGTH), 0, this);
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
        // Progress and the button are restored on both success and failure.
        progressLayout.setVisibility(View.GONE);
        submitButton.setEnabled(true);
        // Success needs both the success flag and non-null data; anything else goes to the shared
        // error handler.
        if (reqResult.isSuccess() && null != reqResult.mData) {
            if (successListener != null) {
                successListener.onSubmitted();
            }
            AppLog.showToast("提交成功");
            // Clears the text, the tag record and the selections before dismissing, so the kept
            // static instance reopens empty.
            editor.setText("");
            if (null != topicMap) {
                topicMap.clear();
            }
            if (items == null) {
                return;
            }
            for (StrategyAnswerOptions.StrategyAnswerOption option : items) {
                if (option == null) {
                    continue;
                }
                option.setChoose(false);
            }
            refreshChoices();
            dismiss();
        } else {
            HandleErrorMgr.handTradeErr(reqResult.mErr, true);
        }
    }

    /**
     * Puts '#label#' in blue at index 0. It first removes any tag recorded in topicMap, then
     * records the new label and widens the length filter by the tag length. Angle brackets in the
     * label are escaped, so Html.fromHtml shows them as text.
     */
    @ExceptionAnnotation()
    private void insertProductIntoEditTop(StrategyAnswerOptions.StrategyAnswerOption holdEntity) {
        if (null != holdEntity && !TextUtils.isEmpty(holdEntity.getLabel())) {
            //清空之前头部产品信息
            if (null != topicMap && topicMap.size() > 0) {
                removeEditTextTopic(topicMap.get(true).length());
            }
            if (null != topicMap) {
                topicMap.put(true, holdEntity.getLabel());
            }
            InputFilter[] filters = {new InputFilter.LengthFilter(MAX_INPUT_LENGTH + holdEntity.getLabel().length() + MARK_LENGTH)};
            editor.setFilters(filters);
            int position = editor.getSelectionStart();
            Editable editable = editor.getText();
            SpannableStringBuilder builder = new SpannableStringBuilder(editable);
            Spanned fromHtml = Html.fromHtml(String.format("<font color='%s'>#%s#</font>", "#516efa",
                    holdEntity.getLabel().replaceAll("<", "&lt;").replaceAll(">", "&gt;")));
            builder.insert(0, fromHtml);
            builder.insert(fromHtml.length() + position, "");
            editor.setText(builder);
            // The cursor shifts by the tag length, so it stays after the same character as before:
            // a cursor at 3 with a 5-character tag ends at 8.
            editor.setSelection(position + fromHtml.length());
        }
    }


    /**
     * Deletes the tag by the given option's label length, not by topicMap.
     */
    @ExceptionAnnotation()
    private void removeProductFromEditTop(StrategyAnswerOptions.StrategyAnswerOption holdEntity) {
        if (null != holdEntity && !TextUtils.isEmpty(holdEntity.getLabel())) {
            removeEditTextTopic(holdEntity.getLabel().length());
        }
    }

    /**
     * Deletes the first end + MARK_LENGTH characters, which is the tag for a label of length end,
     * but only when the text is at least that long. It always moves the cursor to the end, clears
     * topicMap and restores the 150 limit.
     */
    @ExceptionAnnotation()
    private void removeEditTextTopic(int end) {
        //清空头部产品名称
        Editable editable = editor.getText();
        if (editable.length() >= end + MARK_LENGTH) {
            editable.delete(0, end + MARK_LENGTH);
        }
        editor.setSelection(editor.getText().length());
        topicMap.clear();
        InputFilter[] filters = {new InputFilter.LengthFilter(MAX_INPUT_LENGTH)};
        editor.setFilters(filters);
    }

    /**
     * Same checks as submit, without toasts. With label 'ABC', '#ABC#' (5 characters) leaves the
     * button disabled, while '#ABC#x' (6) enables it.
     */
    private boolean isSubmitEnabled() {
        String choiceLabel = null;
        boolean isOK = false;
        for (StrategyAnswerOptions.StrategyAnswerOption option : items) {
            if (option == null) {
                continue;
            }
            if (option.isChoose()) {
                isOK = true;
                choiceLabel = option.getLabel();
                break;
            }
        }
        return isOK && editor.getText().length() != 0 && !TextUtils.isEmpty(choiceLabel)
                && editor.getText().length() > choiceLabel.length() + MARK_LENGTH;
    }
}

/*
 * Feeds one fund's question-and-answer screen to a RecyclerView as at most two rows. With no
 * questions it shows a single placeholder row; otherwise it shows one row that holds a nested list
 * of all questions, plus a footer. setData must run before anything shows: it stores the header
 * data, listeners and related product, rebuilds the row types and refreshes. The placeholder row
 * and the first question both fill the fund title, follow button, manager tags, company link and
 * banner tap through bindHeader and bindManagers. The follow button flips isAttention only when
 * the server reply lists this fund, then posts the new state on the event bus.
 */
package com.evlavo.fund.simu.archive.question;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.internal.FlowLayout;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.common.widget.RecycleViewDivider;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.QuestionFundAttention;
import com.evlavo.fund.simu.entity.QuestionFundAttentionItem;
import com.evlavo.fund.simu.entity.QuestionList;
import com.evlavo.fund.simu.entity.QuestionManagerSimple;
import com.evlavo.fund.simu.entity.SmConstantEnum;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdpQuestionList extends RecyclerView.Adapter {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_EMPTY = 2;
    private static final int TYPE_FOOTER = 3;
    /**
     * One entry per row. setData fills it with [TYPE_EMPTY] or [TYPE_ITEM, TYPE_FOOTER], so the
     * count is 0 before setData and 1 or 2 after.
     */
    private List<Integer> viewTypes = new ArrayList<>();

    protected QuestionList questionList;
    protected String fundCode;
    protected String listTitle;
    /**
     * Follow state for fundCode. The follow request callback is the only place that flips it, and
     * the button text, the tips and the analytics event code all read it.
     */
    private boolean isAttention;
    private List<QuestionList.Item> items;
    /**
     * Both listeners are read at click time, so clearListeners also silences rows that are already
     * bound.
     */
    private OnAskClickListener askListener;
    private OnItemClickListener itemListener;
    /**
     * Supplies the activity, resources and strings, and is the starting point for every navigation
     * call.
     */
    private Fragment fragment;
    /**
     * Shown only inside the placeholder row, and only when items is empty.
     */
    private QuestionList.InterstProd relativeProd;

    AdpQuestionList(Fragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Row that hosts the whole question list in a nested vertical RecyclerView, so all questions
     * scroll as one outer row.
     */
    public class RecyclerHolder extends AbsRecyHolder {

        @BindView(R.id.rc_view)
        RecyclerView mRecycler;

        RecyclerHolder(View itemView) {
            super(itemView);
            // The layout manager and 10dp divider are set once per holder. Each bind only replaces
            // the adapter, so decorations do not pile up.
            mRecycler.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            mRecycler.addItemDecoration(
                new RecycleViewDivider(fragment.getActivity(), LinearLayoutManager.VERTICAL,
                    DensityUtils.dip2px(10.0F), ContextCompat.getColor(fragment.getActivity(), R.color.fd_window_bg)));

        }
    }

    /**
     * Placeholder row: fund header, ask button, manager tags, company link and an optional related
     * product.
     */
    public class EmptyHolder extends AbsRecyHolder {

        @BindView(R.id.lay_ask)
        View layAsk;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_fund_desc)
        TextView tvFundDesc;

        @BindView(R.id.tv_attention)
        TextView tvAttention;

        @BindView(R.id.lay_tips)
        View layTips;

        @BindView(R.id.lay_relative_prod)
        View mLayRelativeProd;

        @BindView(R.id.tv_relative_fund_name)
        TextView mTvFundName;

        @BindView(R.id.tv_relative_fund_update_time)
        TextView mUpdateTime;

        @BindView(R.id.tv_relative_fund_answer_count)
        TextView mAnswerCount;

        @BindView(R.id.lay_manager)
        FlowLayout mLayManager;

        @BindView(R.id.lay_company)
        View mLayCompany;

        @BindView(R.id.lay_top)
        View layTop;


        EmptyHolder(View view) {
            super(view);
        }
    }

    /**
     * Baseline row after the list; it has nothing to bind.
     */
    public class FooterHolder extends AbsRecyHolder {
        FooterHolder(View view) {
            super(view);
        }
    }


    /**
     * Replaces all state in one call. For example, 3 questions give viewTypes [1, 3]: two rows,
     * with all 3 questions inside the nested list of row 0. A null or empty list gives [2].
     */
    public void setData(QuestionList questionList, String fundCode, String listTitle, boolean isAttention,
                        List<QuestionList.Item> items, final QuestionList.InterstProd relativeProd, OnAskClickListener askListener,
                        OnItemClickListener itemListener) {
        viewTypes.clear();

        if (items == null || items.size() == 0) {
            viewTypes.add(TYPE_EMPTY);
        } else {
            viewTypes.add(TYPE_ITEM);
            viewTypes.add(TYPE_FOOTER);
        }

        this.questionList = questionList;
        this.fundCode = fundCode;
        this.listTitle = listTitle;
        this.isAttention = isAttention;
        this.askListener = askListener;
        this.relativeProd = relativeProd;
        this.itemListener = itemListener;
        this.items = items;
        // A full refresh is needed because the row structure can switch between the placeholder
        // form and the list form.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Works out the type from items and position rather than from viewTypes. The two agree
        // because setData uses the same emptiness test. With questions, position 0 is TYPE_ITEM
        // and position 1 is TYPE_FOOTER.
        int viewType;
        if (items == null || items.size() == 0) {
            viewType = TYPE_EMPTY;
        } else {
            if (position == 0) {
                viewType = TYPE_ITEM;
            } else {
                viewType = TYPE_FOOTER;
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown type. onBindViewHolder returns early on a null holder.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View itemView = inflateView(parent, R.layout.item_recyclerview);
            holder = new RecyclerHolder(itemView);
        } else if (viewType == TYPE_EMPTY) {
            View itemView = inflateView(parent, R.layout.frag_question_list_empty_item);
            holder = new EmptyHolder(itemView);
        } else if (viewType == TYPE_FOOTER) {
            View itemView = inflateView(parent, R.layout.layout_baseline);
            holder = new FooterHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {

        if (holder2 == null) {
            return;
        }

        // Recomputed from position with the same rule used when the holder was created.
        int itemType = getItemViewType(position);
        if (itemType == TYPE_ITEM) {

            RecyclerHolder holder = (RecyclerHolder) holder2;
            // A new nested adapter is built on every bind, over the same items list this adapter
            // holds.
            CommonAdapter adapter = new CommonAdapter<QuestionList.Item>(fragment.getActivity(),
                    R.layout.frag_question_list_item, items) {
                @Override
                protected void convert(ViewHolder holder, final QuestionList.Item item, final int position) {
                    TextView tvAsk = (TextView) holder.getView(R.id.tv_ask);
                    TextView tvAnswer = (TextView) holder.getView(R.id.tv_answer);
                    TextView tvMore = (TextView) holder.getView(R.id.tv_more);
                    View ivAnswer = holder.getView(R.id.iv_answer);
                    View layTop = holder.getView(R.id.lay_top);
                    View tvListDes = holder.getView(R.id.tv_list_desc);
                    FlowLayout layManager = (FlowLayout) holder.getView(R.id.lay_manager);
                    View layCompany = holder.getView(R.id.lay_company);

                    // The audit label shows only when the check status is exactly "0". Any other
                    // value, including null, hides it.
                    holder.getView(R.id.iv_label_audit).setVisibility(StringUtils.isEqual((Object) item.getCheckStatus(), (Object) "0") ? View.VISIBLE : View.GONE);

                    // Only the first question carries the fund header, manager tags and company
                    // link, so the header scrolls with the list. Other rows hide the top area,
                    // list description and company link in case a reused row view still shows
                    // them.
                    if (position == 0) {
                        layTop.setVisibility(View.VISIBLE);
                        tvListDes.setVisibility(View.VISIBLE);
                        bindHeader((TextView) holder.getView(R.id.tv_name), (TextView) holder.getView(R.id.tv_fund_desc), (TextView) holder.getView(R.id.tv_attention), holder.getView(R.id.lay_tips));
                        bindManagers(layManager, layCompany, layTop);
                    } else {
                        layTop.setVisibility(View.GONE);
                        tvListDes.setVisibility(View.GONE);
                        layCompany.setVisibility(View.GONE);
                    }

                    tvAsk.setText(item.getQuestionContent());
                    // The answer count arrives as text and is parsed with 0 passed as the
                    // fallback.
                    int answerCount = NumberUtils.parseInt(item.getAnswerCount(), 0);
                    // With at least one answer, the answer text and icon show. Otherwise a
                    // placeholder line in the help color appears, and the icon is INVISIBLE rather
                    // than GONE so the row keeps its spacing.
                    if (answerCount > 0) {
                        TextHelper.setLinkedText(tvAnswer, item.getAnswerContent(), mContext.getResources().getColor(R.color.fd_label), null, false);
                        ivAnswer.setVisibility(View.VISIBLE);
                        tvAnswer.setTextColor(fragment.getResources().getColor(R.color.fd_text_2));
                    } else {
                        ivAnswer.setVisibility(View.INVISIBLE);
                        tvAnswer.setText("暂无回答~");
                        tvAnswer.setTextColor(fragment.getResources().getColor(R.color.fd_text_help));
                    }

                    // Link text by count. For example, 5 answers formats look_all_answer_format
                    // with "5". Exactly 1 answer gives an empty link, because that answer is
                    // already shown. 0 answers gives an invitation to answer.
                    String ms = "";
                    if (answerCount > 1) {
                        ms = String.format(fragment.getString(R.string.look_all_answer_format), item.getAnswerCount());
                    } else if (answerCount == 1) {
                        ms = "";
                    } else {
                        ms = "我来回答>";
                    }
                    // The span always covers the whole string; in the single-answer case the
                    // string is empty.
                    new SpanBuilder(ms).setSpan(0, ms.length(), true).applyTo(tvMore);
                    holder.setText(R.id.tv_update_time, "更新于 " + FormatUtils.formatText(item.getUpdTime(), 0, "--"));

                    // The more link reports false and a tap anywhere else on the row reports true,
                    // so the listener can tell them apart.
                    tvMore.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            if (itemListener != null) {
                                itemListener.onItemClick(item, false);
                            }
                        }
                    });

                    holder.itemView.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            if (itemListener != null) {
                                itemListener.onItemClick(item, true);
                            }
                        }
                    });
                }
            };
            holder.mRecycler.setAdapter(adapter);

        } else if (itemType == TYPE_EMPTY) {
            EmptyHolder holder = (EmptyHolder) holder2;
            // Tapping ask is forwarded to the host; nothing happens if no listener is set.
            holder.layAsk.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (askListener != null) {
                        askListener.onAskClick();
                    }
                }
            });
            bindHeader(holder.tvName, holder.tvFundDesc, holder.tvAttention, holder.layTips);
            bindManagers(holder.mLayManager, holder.mLayCompany, holder.layTop);

            // Runs after the header so the related product block is settled last for the
            // placeholder row.
            bindRelativeProd(holder);
        }

    }

    /**
     * 绑定相关产品
     */
    private void bindRelativeProd(final EmptyHolder holder) {
        // Shows the product only when there are no questions and one was supplied. Otherwise
        // mLayRelativeProd keeps the visibility from the layout or an earlier bind.
        if (FormatUtils.isEmpty(items) && relativeProd != null) {
            // The code is captured now, so a later click opens the product that was bound, even if
            // setData has since replaced relativeProd.
            final String productCode = relativeProd.getJjdm();
            holder.mLayRelativeProd.setVisibility(View.VISIBLE);
            holder.mTvFundName.setText(FormatUtils.formatText(relativeProd.getJjjc(), 0, "--"));
            holder.mUpdateTime.setText("更新于" + FormatUtils.formatText(relativeProd.getUpdTime(), 0, "--"));
            String ms = "最新" + relativeProd.getTotalCount() + "条问答>";
            new SpanBuilder(ms).setSpan(0, ms.length(), true).applyTo(holder.mAnswerCount);

            holder.mLayRelativeProd.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Opens the related product's own question list, passing its code under IT_ID.
                    RouterHelper.launchFrag(fragment, "/sm/FragSmQuestionList", BundleBuilder.build("相关问题", "IT_ID", productCode));
                }
            });
        }
    }

    /**
     * Fills the title block shared by the placeholder row and the first question. questionList
     * must be non-null, because its fund code and type are read directly.
     */
    protected void bindHeader(TextView tvName, TextView tvFundDesc, final TextView tvAttention, final View tips) {
        // An empty title leaves the view's existing text in place.
        if (!StringUtils.isEmpty(listTitle)) {
            tvName.setText(listTitle);
        }

        tvFundDesc.setVisibility(View.VISIBLE);
        // Shows the fund code in parentheses, directly followed by the fund type.
        tvFundDesc.setText("(" + TextHelper.defaultText(questionList.getJjdm(), 1) + ")" + questionList.getJjlx());

        tvAttention.setVisibility(View.VISIBLE);
        updateAttentionButton(tvAttention);
        // Sends the opposite of the current state. The flag flips only if the reply's result list
        // contains this fundCode, so a success without it leaves the button as it was.
        tvAttention.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                final DialogManager dialogManager = new DialogManager();
                // The loading dialog is dismissed at the start of the callback, whether the
                // request succeeded or failed.
                dialogManager.showDialog(fragment.getActivity(),
                    new DialogManager.Builder(fragment.getString(R.string.loading), true, true), 0);
                SimuRequests.updateQuestionFocus(fundCode, UserCache.getInstance().getHboneNo(),
                        !isAttention, 0, result -> {
                            dialogManager.dismissAll(fragment.getActivity());
                            if (result.isSuccess() && result.mData != null) {
                                List<QuestionFundAttentionItem> list = ((QuestionFundAttention) result.mData).getResultList();
                                if (list != null && list.size() > 0) {
                                    for (QuestionFundAttentionItem item : list) {
                                        if (StringUtils.isEqual((Object) item.getFundCode(), (Object) fundCode)) {
                                            isAttention = !isAttention;
                                            updateAttentionButton(tvAttention);
                                            // The event code is picked from the new state, after
                                            // the flip.
                                            AnalyticsHelper.trackEventVarargs(fragment.getActivity(),
                                                isAttention ? "70080" : "70070", new String[0]);
                                            AppLog.showToast(!isAttention ? "已取消关注" : "关注成功，新增提问或回答都会通知您");
                                            HashMap<String, Boolean> attention = new HashMap<>();
                                            attention.put(fundCode, isAttention);
                                            // Posts a one-entry map from fundCode to the new
                                            // state, so listeners on this key can update their own
                                            // copies.
                                            EventBus.get().with("KEY_SM_FUND_QUESTION_ATTENTION", HashMap.class).postValue(attention);
                                            // Stops at the first match, so a duplicated code in
                                            // the reply cannot flip the flag back.
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // A failed result or a missing payload both go to the shared error
                                // handler, and the state is left unchanged.
                                HandleErrorMgr.handTradeErr(result.mErr, true);
                            }
                        });
            }
        });

        // Runs on every header bind; showAttentionTips decides whether the tip actually appears.
        showAttentionTips(tips);
    }

    private void updateAttentionButton(TextView tvAttention) {
        // The text, color and background always change together, so the button never shows a mixed
        // state.
        if (isAttention) {
            tvAttention.setText("已关注");
            tvAttention.setTextColor(fragment.getResources().getColor(R.color.cl_b7bdd8));
            tvAttention.setBackgroundResource(R.drawable.btn_bg_1affffff_corner);
        } else {
            tvAttention.setText("+关注");
            tvAttention.setTextColor(fragment.getResources().getColor(R.color.white));
            tvAttention.setBackgroundResource(R.drawable.bg_rectangle_white_corner);
        }
    }

    // 关注提示每个版本只展示一次
    private void showAttentionTips(final View tips) {
        // The version name is the key for showing the tip once per version.
        final Activity act = fragment.getActivity();
        final String version = SysUtils.getVersionName(act);
        // When already following, this version is recorded as seen, so the tip never appears for
        // it.
        if (isAttention) {
            saveAttentionTipsVersion(version);
        } else if (StringUtils.isEmpty(version)
                || !StringUtils.isEqual((Object) FundApp.getApp().getsF().getString("SF_SM_QUESTION_ATTENTION_TIPS", ""), (Object) version)) {
            // An empty version name always reaches this point. Otherwise the saved version must
            // differ from the current one. After 2 s the flag is read again, since the user may
            // have followed during the delay. The tip then shows, the version is saved, and the
            // tip hides 5 s later.
            tips.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAttention) {
                        saveAttentionTipsVersion(version);
                    } else {
                        // Skips showing if the activity has gone or is finishing by the time the
                        // delay ends.
                        if (act == null || act.isFinishing() || tips == null) {
                            return;
                        }

                        tips.setVisibility(View.VISIBLE);
                        saveAttentionTipsVersion(version);

                        tips.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (act == null || act.isFinishing() || tips == null) {
                                    return;
                                }
                                tips.setVisibility(View.GONE);
                            }
                        }, 5 * 1000);

                    }
                }
            }, 2000);

            // Tapping the tip hides it before the 5 s timer; the timer then just sets GONE again.
            tips.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    tips.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 基金经理，基金公司
     */
    protected void bindManagers(FlowLayout layManager, View layCompany, View layTop) {

        // Adds one tag per manager, each opening that manager's question list. The banner
        // background depends on whether any tags are shown.
        if (questionList.getManagerList() != null && questionList.getManagerList().size() > 0) {
            layManager.setVisibility(View.VISIBLE);
            // Cleared first, because the same FlowLayout is bound again on every bind and would
            // otherwise collect duplicate tags.
            layManager.removeAllViews();
            final LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
            for (final QuestionManagerSimple manager : questionList.getManagerList()) {
                // Inflated without a parent, so layout attributes on the tag layout's root are not
                // applied when added to the FlowLayout.
                TextView btn = (TextView) inflater.inflate(R.layout.question_manager_item, null);
                btn.setText("#" + manager.getJlmc());
                btn.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        RouterHelper.launchFrag(fragment, "/sm/FragSmManagerQuestionList", BundleBuilder.build("相关问题", "IT_ID", manager.getJldm()));
                    }
                });
                layManager.addView(btn);
            }
            layTop.setBackgroundResource(R.drawable.sm_qa_bannerbg);
        } else {
            layManager.setVisibility(View.GONE);
            layTop.setBackgroundResource(R.drawable.sm_qa_bannerbg2);
        }

        // The company link needs both a code, which it navigates with, and a name, which it
        // displays.
        if (!StringUtils.isEmpty(questionList.getGsdm()) && !StringUtils.isEmpty(questionList.getGsmc())) {
            layCompany.setVisibility(View.VISIBLE);
            ((TextView) layCompany.findViewById(R.id.tv_company_name)).setText(questionList.getGsmc());

            layCompany.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    RouterHelper.launchFrag(fragment, "/sm/FragSmCompanyQuestionList", BundleBuilder.build("相关问题", "IT_ID", questionList.getGsdm()));
                }
            });
        } else {
            layCompany.setVisibility(View.GONE);
        }

        // Read once at bind time. The banner tap maps it to a product detail type.
        final String productTypeCode = questionList.getCpfl();
        layTop.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // A type code matching none of the three opens nothing, but the tap is still
                // tracked.
                ProductRouter.ProductType productType = null;
                if (StringUtils.isEqual((Object) SmConstantEnum.SMProductType.TYPE_FUND.getCode(), (Object) productTypeCode)) {
                    productType = ProductRouter.ProductType.PROD_SM;
                } else if (StringUtils.isEqual((Object) SmConstantEnum.SMProductType.TYPE_STOCK.getCode(), (Object) productTypeCode)) {
                    productType = ProductRouter.ProductType.PROD_STOCK;
                } else if (StringUtils.isEqual((Object) SmConstantEnum.SMProductType.TYPE_FIXED.getCode(), (Object) productTypeCode)) {
                    productType = ProductRouter.ProductType.PROD_FIXED;
                }
                if (productType != null) {
                    ProductRouter.openProductDetail(fragment, productType, fundCode, "", 0);
                }
                AnalyticsHelper.trackEventVarargs(fragment.getActivity(), "73020");
            }
        });

    }

    private void saveAttentionTipsVersion(String version) {
        // apply() writes the preference asynchronously. The in-memory value updates at once, so a
        // quick rebind already sees it.
        FundApp.getApp().getsF().edit().putString("SF_SM_QUESTION_ATTENTION_TIPS", version).apply();
    }

    private View inflateView(ViewGroup parent, int res) {
        // attachToRoot is false because the RecyclerView attaches row views itself. The parent
        // only supplies layout parameters.
        return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
    }

    public interface OnAskClickListener {
        void onAskClick();
    }

    /**
     * Bound rows keep their click handlers, but with null listeners their item and ask taps do
     * nothing.
     */
    public void clearListeners() {
        itemListener = null;
        askListener = null;
    }

    public interface OnItemClickListener {
        /**
         * type is true for a tap on the whole row and false for the more link.
         */
        void onItemClick(QuestionList.Item item, boolean type);
    }
}

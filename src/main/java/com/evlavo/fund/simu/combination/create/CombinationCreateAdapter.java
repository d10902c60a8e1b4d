/*
 * Shows a list of funds that can be picked for a combination, each with a checkbox and a weight
 * slider, and keeps the picks in the shared SelectedFundCache, whose static counter holds the sum
 * of all chosen weights. searchFunds replaces the list with server search results for the latest
 * keyword only. Tapping an unchecked row asks the server through checkGroupFund whether the fund
 * may join, and the row's holder receives that reply itself. Dragging a slider snaps the weight to
 * steps of 5 and keeps the counter at or below 100, while taps enforce a cap of 10 funds.
 */
package com.evlavo.fund.simu.combination.create;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SearchResultItem;
import com.evlavo.fund.simu.entity.SmGroupFundCheckBody;
import com.evlavo.fund.simu.entity.SmSearchResultData;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CombinationCreateAdapter extends AdapterProvider<CombinationFundItem> {
    /**
     * Kept for the colour and drawable lookups in the holder's bindData.
     */
    private Context context;
    /**
     * Gates both sending a search and applying its reply, so turning it off before a reply arrives
     * leaves the list untouched.
     */
    private boolean searchEnabled;
    /**
     * Latest normalized keyword; replies whose "q" request parameter differs from it are dropped.
     */
    private String searchKeyword;
    private OnFundCheckedListener checkListener;

    public CombinationCreateAdapter(Context context, List<CombinationFundItem> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // Inflated without a parent, so root layout attributes that need a parent are not applied
        // here.
        return inflater.inflate(R.layout.item_sm_create_group_list_layout, null);
    }

    @Override
    protected BaseViewHolder<CombinationFundItem> createViewHolder() {
        return new FundItemHolder();
    }

    public void setSearchEnabled(boolean enabled) {
        this.searchEnabled = enabled;
    }

    /**
     * Normalizes the keyword by upper-casing it and removing all whitespace, e.g. " ab c" becomes
     * "ABC", and sends a search only when search is enabled and the result is not empty. On a
     * failed or empty reply the list is still cleared, because searchResults stays empty and
     * replaces the items.
     */
    public void searchFunds(String keyword) {
        this.searchKeyword = keyword.toUpperCase().replaceAll("\\s", "");
        if (this.searchEnabled && !TextUtils.isEmpty(this.searchKeyword)) {
            String hboneNo = UserCache.getCurrentUser() != null ? UserCache.getCurrentUser().getHboneNo() : "";
            SimuRequests.searchDataSimple(hboneNo, this.searchKeyword, "sm_comb", "1", "1", "50", 1, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                    // Ignore responses that belong to an outdated keyword
                    if (StringUtils.isEqual((Object) result.getReqParams().get("q"), (Object) CombinationCreateAdapter.this.searchKeyword)) {
                        List<CombinationFundItem> searchResults = new ArrayList<>();
                        if (result.isSuccess() && result.mData != null) {
                            List<SearchResultItem> smjjList = ((SmSearchResultData) result.mData).getSmjjContent();
                            // A null content list counts as zero results.
                            int smjjCount = smjjList == null ? 0 : smjjList.size();
                            for (int i = 0; i < smjjCount; ++i) {
                                SearchResultItem item = smjjList.get(i);
                                searchResults.add(new CombinationFundItem(item.getTscode(), item.getTsshortName(), item.getTzcl()));
                            }
                        }
                        // Checked again here because search may have been switched off while the
                        // request was in flight.
                        if (CombinationCreateAdapter.this.searchEnabled) {
                            CombinationCreateAdapter.this.items.clear();
                            CombinationCreateAdapter.this.items.addAll(searchResults);
                            CombinationCreateAdapter.this.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    public void setOnFundCheckedListener(OnFundCheckedListener listener) {
        this.checkListener = listener;
    }

    /**
     * Receives the server's check item for a fund that was not accepted, or a stub item with
     * status "0" when a row's warning icon is tapped.
     */
    interface OnFundCheckedListener {
        void onFundChecked(SmGroupFundCheckBody.Item item);
    }

    /**
     * One holder per row view; it is also the callback for its own checkGroupFund request, so a
     * reply lands on the holder that sent it.
     */
    class FundItemHolder extends BaseViewHolder<CombinationFundItem> implements IReqNetFinished {
        private View layoutItem;
        private CheckBox checkBox;
        private TextView fundNameView;
        private View warningIcon;
        private TextView fundTypeView;
        private View percentLayout;
        private TextView percentView;
        private SeekBar percentSeekBar;
        /**
         * Weight being dragged; it starts at the slider's value when a touch begins and is
         * committed on release.
         */
        private int pendingPercent = 0;
        /**
         * Item whose check request is in flight; kept apart from currentItem because the holder
         * can be rebound to another fund before the reply arrives.
         */
        private CombinationFundItem checkingItem;

        @Override
        protected void initView(View rootView, int position) {
            this.layoutItem = rootView.findViewById(R.id.lay_group_list_item);
            this.checkBox = rootView.findViewById(R.id.cb_sm_opt);
            this.fundNameView = rootView.findViewById(R.id.tv_group_list_fundname);
            this.warningIcon = rootView.findViewById(R.id.iv_group_list_warning);
            this.fundTypeView = rootView.findViewById(R.id.tv_group_list_fundtype);
            this.percentLayout = rootView.findViewById(R.id.lay_sm_group_percent);
            this.percentSeekBar = rootView.findViewById(R.id.seekBar);
            this.percentView = rootView.findViewById(R.id.tv_percent);
        }

        @Override
        protected void bindData(CombinationFundItem item, boolean isRefresh) {
            this.fundNameView.setText(FormatUtils.formatText(item.getFundName(), 0, "--"));
            this.fundTypeView.setText(FormatUtils.formatText(item.getFundType(), 0, "--"));
            // The cache, keyed by fund code, decides selection and weight; the item's own percent
            // is overwritten from it, and set to 0 if the code is present but maps to null.
            boolean isSelected = SelectedFundCache.INSTANCE.containsFund(item.getFundCode());
            this.checkBox.setChecked(isSelected);
            this.percentLayout.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            if (isSelected) {
                CombinationFundItem cachedItem = SelectedFundCache.INSTANCE.getSelectedFunds().get(item.getFundCode());
                if (cachedItem != null) {
                    item.setPercent(cachedItem.getPercent());
                } else {
                    item.setPercent(0);
                }
                this.percentSeekBar.setProgress(item.getPercent());
                this.percentView.setText(item.getPercent() + "%");
            }

            // Three looks: unselectable funds are disabled and greyed; while the total is under
            // 100 and fewer than 10 funds are chosen every selectable row looks normal; once
            // either limit is reached, unselected rows get the "unable" background but stay
            // clickable so a tap can show the limit message.
            if (!item.isCanSelect()) {
                this.checkBox.setEnabled(false);
                this.fundNameView.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                ViewUtils.setBackground(this.layoutItem, ContextCompat.getDrawable(context, R.drawable.fd_bg_item_no_frame_no_pressed));
            } else if (SelectedFundCache.counter < 100 && SelectedFundCache.INSTANCE.getFundCount() < 10) {
                this.checkBox.setEnabled(true);
                this.fundNameView.setTextColor(ContextCompat.getColor(context, R.color.fd_text_1));
                ViewUtils.setBackground(this.layoutItem, ContextCompat.getDrawable(context, R.drawable.fd_bg_item_no_frame_no_pressed));
            } else {
                if (isSelected) {
                    this.checkBox.setEnabled(true);
                    this.fundNameView.setTextColor(ContextCompat.getColor(context, R.color.fd_text_1));
                    ViewUtils.setBackground(this.layoutItem, ContextCompat.getDrawable(context, R.drawable.fd_bg_item_no_frame_no_pressed));
                } else {
                    this.checkBox.setEnabled(true);
                    this.fundNameView.setTextColor(ContextCompat.getColor(context, R.color.fd_text_1));
                    ViewUtils.setBackground(this.layoutItem, ContextCompat.getDrawable(context, R.drawable.fd_bg_item_no_frame_unable));
                }
            }

            // 0 is View.VISIBLE, so the warning shows only for funds that can't be selected.
            ViewUtils.setVisibility(this.warningIcon, !item.isCanSelect() ? 0 : View.GONE);

            // Listeners are set again on each bind, so these closures use the item from this bind.
            this.percentSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        // Snap to steps of 5 and keep the total at or below 100
                        int newProgress;
                        // Adding 2 before dividing rounds to the nearest step of 5: progress 12
                        // gives 14 / 5 = 2, so 10; progress 13 gives 15 / 5 = 3, so 15. During a
                        // drag counter holds only the other funds' total, so with others at 80 a
                        // snapped 35 is cut to 20.
                        int total = (progress + 2) / 5;
                        if (total * 5 + SelectedFundCache.counter > 100) {
                            newProgress = 100 - SelectedFundCache.counter;
                        } else {
                            newProgress = total * 5;
                        }
                        pendingPercent = newProgress;
                        percentView.setText(pendingPercent + "%");
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Takes this row's weight out of counter for the drag, so onProgressChanged
                    // compares against the other rows alone; onStopTrackingTouch adds the final
                    // weight back.
                    pendingPercent = seekBar.getProgress();
                    SelectedFundCache.counter -= seekBar.getProgress();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // pendingPercent starts at the row's current weight when the touch begins, so a
                    // tap with no move keeps that weight.
                    percentView.setText(pendingPercent + "%");
                    seekBar.setProgress(pendingPercent);
                    currentItem.setPercent(pendingPercent);
                    // Below 100 the weight is simply added back; otherwise the counter is pinned
                    // at 100, removeZeroPercent is called on the cache and the whole list is
                    // refreshed so every row rebinds against the full total.
                    if (SelectedFundCache.counter + pendingPercent < 100) {
                        SelectedFundCache.counter += pendingPercent;
                    } else {
                        SelectedFundCache.counter = 100;
                        SelectedFundCache.INSTANCE.removeZeroPercent();
                        CombinationCreateAdapter.this.notifyDataSetChanged();
                    }
                    // Stores or refreshes this fund's cache entry, keyed by the bound item's code,
                    // with its new weight.
                    SelectedFundCache.INSTANCE.addFund(item.getFundCode(), currentItem);
                }
            });

            this.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Funds marked unselectable ignore taps entirely.
                    if (currentItem.isCanSelect()) {
                        pendingPercent = 0;
                        if (checkBox.isChecked()) {
                            checkBox.setChecked(false);
                            // Subtracts the slider value, which holds this fund's committed
                            // weight, before resetting it to 0.
                            SelectedFundCache.counter -= percentSeekBar.getProgress();
                            percentView.setText("0%");
                            percentSeekBar.setProgress(0);
                            percentLayout.setVisibility(View.GONE);
                            currentItem.setPercent(0);
                            SelectedFundCache.INSTANCE.removeFund(item.getFundCode());
                        } else {
                            // A full 100% total blocks adding before the 10-fund limit is checked;
                            // counter is also clamped back to 100 if it is above.
                            if (SelectedFundCache.counter >= 100) {
                                SelectedFundCache.counter = 100;
                                AppLog.showMessage("您所选的基金权重占比之和等于100%，无法添加新的基金了~");
                            } else if (SelectedFundCache.INSTANCE.getFundCount() >= 10) {
                                AppLog.showMessage("组合最多仅支持添加10只基金哦~");
                            } else {
                                // The fund is only added to the cache once the server replies, in
                                // onReqNetFinished.
                                checkingItem = currentItem;
                                SimuRequests.checkGroupFund(currentItem.getFundCode(), 1, FundItemHolder.this);
                            }
                        }
                    }
                }
            });

            this.warningIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkListener != null) {
                        checkListener.onFundChecked(new SmGroupFundCheckBody.Item("0", currentItem.getFundCode(), currentItem.getFundName(), null, null));
                    }
                }
            });

            // Returns false so long presses are not consumed.
            this.layoutItem.setOnLongClickListener(view -> false);
        }

        @Override
        public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
            if (result.isSuccess() && result.mData != null) {
                SmGroupFundCheckBody data = (SmGroupFundCheckBody) result.mData;
                if (!FormatUtils.isEmpty(data.getDataList())) {
                    SmGroupFundCheckBody.Item item = data.getDataList().get(0);
                    if (TextUtils.equals(item.getStatus(), "1")) {
                        checkingItem.setPercent(0);
                        SelectedFundCache.INSTANCE.addFund(checkingItem.getFundCode(), checkingItem);
                        // If the row still shows the checked fund its views are updated in place;
                        // otherwise a full refresh lets whichever row now shows it rebind from the
                        // cache.
                        if (checkingItem == currentItem) {
                            this.checkBox.setChecked(true);
                            this.percentView.setText("0%");
                            this.percentLayout.setVisibility(View.VISIBLE);
                            this.percentSeekBar.setProgress(0);
                        } else {
                            CombinationCreateAdapter.this.notifyDataSetChanged();
                        }
                    } else {
                        if (checkListener != null) {
                            checkListener.onFundChecked(item);
                        }
                        checkingItem.setCanSelect(!TextUtils.isEmpty(item.getQjdm()));
                        CombinationCreateAdapter.this.notifyDataSetChanged();
                    }
                }
            } else {
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
        }
    }
}

/*
 * Shows a history list as a RecyclerView with one fixed header row followed by one row per older
 * record. Row 0 holds a nested list of the recent records (nearItems), built with its own adapter
 * each time it binds, and rows 1 onward map to moreItems shifted by one. Both kinds of row use
 * bindItemViews for display and onItemToggled for taps, which in edit mode toggles a record's
 * selection and otherwise opens a detail page. Selection lives in selectedCodes plus each record's
 * sect flag, and each change to it is posted on the event bus together with the select-all state.
 */
package com.evlavo.fund.simu.headline.stsy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmStsyHistoryRecord;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Deprecated
public class AdpSmStsyAudioHistory extends RecyclerView.Adapter {
    /**
     * These are the view types returned by getItemViewType, and onCreateViewHolder falls back to
     * the near-day layout for any other value.
     */
    public static final int TYPE_NEAR_DAY = 1;
    public static final int TYPE_MORE_BEFORE = 2;

    private Context context;
    /**
     * Total number of selectable records; when selectedCodes reaches this size after a tap,
     * everything counts as selected.
     */
    private int maxCount;
    private boolean editMode;
    private boolean allSelected;
    /**
     * Set by setMaxCount; until then an empty near-day list hides its nested list but leaves the
     * no-data view as it is.
     */
    private boolean countReady;
    /**
     * Codes of selected records; being a set, a code appears at most once, so records sharing a
     * code count as one.
     */
    private Set<String> selectedCodes = new HashSet<>();

    List<SmStsyHistoryRecord.StsyHisRecodeItem> nearItems;
    List<SmStsyHistoryRecord.StsyHisRecodeItem> moreItems;
    /**
     * Both lists must not be null, since getItemCount and the select-all loops call size() on
     * them.
     */
    public AdpSmStsyAudioHistory(Context context,
                                 List<SmStsyHistoryRecord.StsyHisRecodeItem> nearItems,
                                 List<SmStsyHistoryRecord.StsyHisRecodeItem> moreItems,
                                 View.OnClickListener itemClickListener) {
        this.context = context;
        this.nearItems = nearItems;
        this.moreItems = moreItems;
    }

    /**
     * Turning edit mode off empties selectedCodes, and the full rebind then hides every checkbox;
     * in edit mode, bindItemViews resyncs each record's sect flag from the set.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            selectedCodes.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * Only empties the set; nothing is rebound, so visible checkboxes keep their state until the
     * next bind.
     */
    public void clearSelection() {
        selectedCodes.clear();
    }

    /**
     * Marks every record in both lists as selected or unselected and rebuilds selectedCodes to
     * match, then posts the set and rebinds all rows. Example: 2 near and 3 older records with
     * distinct codes give a set of 5 codes, while deselecting posts an empty set.
     */
    public void setSelectAll(boolean all) {
        this.allSelected = all;
        selectedCodes.clear();
        if (allSelected) {
            for (int i = 0; i < nearItems.size(); i++) {
                SmStsyHistoryRecord.StsyHisRecodeItem item = nearItems.get(i);
                item.setSect(true);
                selectedCodes.add(item.getCode());
            }
            for (int i = 0; i < moreItems.size(); i++) {
                SmStsyHistoryRecord.StsyHisRecodeItem item = moreItems.get(i);
                item.setSect(true);
                selectedCodes.add(item.getCode());
            }
        } else {
            for (int i = 0; i < nearItems.size(); i++) {
                SmStsyHistoryRecord.StsyHisRecodeItem item = nearItems.get(i);
                item.setSect(false);
            }

            for (int i = 0; i < moreItems.size(); i++) {
                SmStsyHistoryRecord.StsyHisRecodeItem item = moreItems.get(i);
                item.setSect(false);
            }
        }
        // The payload pairs the tag "YP" with selectedCodes.
        EventBus.getBus().getChannel("BUS_KEY_SIMU_STSY_EDIT_DELETE_ITEMS").postValue(new Object[]{"YP", selectedCodes});
        notifyDataSetChanged();
    }

    /**
     * Replaces the list used by the header row; the change shows on the next bind of row 0.
     */
    public void setNearItems(List<SmStsyHistoryRecord.StsyHisRecodeItem> items) {
        this.nearItems = items;
    }

    /**
     * Also marks the count as known, which lets bindNearDay show the no-data view for an empty
     * near list.
     */
    public void setMaxCount(int max) {
        this.maxCount = max;
        countReady = true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_NEAR_DAY) {
            View view = inflateItemView(parent, R.layout.item_sm_stsy_30_day_his_layout);
            holder = new NearDayHolder(view);
        } else if (viewType == TYPE_MORE_BEFORE) {
            View view = inflateItemView(parent, R.layout.sm_history_sound_item_layout);
            holder = new MoreBeforeHolder(view);
        } else {
            View view = inflateItemView(parent, R.layout.item_sm_stsy_30_day_his_layout);
            holder = new NearDayHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Position 0 is always the near-day header and every other position an older record,
        // matching getItemViewType, so these casts hold.
        if (position == 0) {
            bindNearDay((NearDayHolder) holder);
        } else {
            bindMoreBefore((AdpSmStsyAudioHistory.MoreBeforeHolder) holder, position);
        }
    }

    private void bindNearDay(final AdpSmStsyAudioHistory.NearDayHolder holder) {

        // The hint and divider above the older records show only when there are older records.
        if (FormatUtils.isEmpty(moreItems)) {
            ViewUtils.setVisibilityIfChanged(holder.mTvMoreDayHint, View.GONE);
            ViewUtils.setVisibilityIfChanged(holder.mLayLine, View.GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(holder.mTvMoreDayHint, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(holder.mLayLine, View.VISIBLE);
        }
        if (FormatUtils.isEmpty(nearItems)) {
            ViewUtils.setVisibilityIfChanged(holder.mRcvNearHisotry, View.GONE);
            if (countReady) {
                ViewUtils.setVisibilityIfChanged(holder.mNoDataView, View.VISIBLE);
            }
        } else {
            ViewUtils.setVisibilityIfChanged(holder.mRcvNearHisotry, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(holder.mNoDataView, View.GONE);
            // A new adapter over nearItems is made on each bind, so the nested list reflects the
            // list object held at that moment.
            final CommonAdapter<SmStsyHistoryRecord.StsyHisRecodeItem> adp = new CommonAdapter<SmStsyHistoryRecord.StsyHisRecodeItem>(context,
                    R.layout.sm_history_sound_item_layout, nearItems) {
                @Override
                protected void convert(final ViewHolder holder, final SmStsyHistoryRecord.StsyHisRecodeItem item, final int position) {
                    bindItemViews((TextView) holder.getView(R.id.tv_sound_title),
                            (TextView) holder.getView(R.id.tv_sound_play_time), (ImageView) holder.getView(R.id.iv_sound_list_logo),
                            (CheckBox) holder.getView(R.id.cb), item);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Taps in the nested list go through the same toggle as older rows, so
                            // both lists share one selection set and one count against maxCount.
                            onItemToggled(item, (CheckBox) holder.getView(R.id.cb));
                        }
                    });
                }
            };
            holder.mRcvNearHisotry.setAdapter(adp);
        }
    }

    /**
     * In edit mode this flips the record's sect flag, updates selectedCodes and the checkbox, and
     * posts the new set. A deselect while all were selected posts false on the select-all channel,
     * and a select that brings the set size to maxCount posts true. Example: with maxCount 4 and 3
     * selected, tapping an unselected fourth gives size 4 and posts true. Outside edit mode, it
     * opens the detail page with the record's code under "IT_ID".
     */
    private void onItemToggled(SmStsyHistoryRecord.StsyHisRecodeItem item, CheckBox cb) {
        if (editMode) {
            if (item.isSect()) {
                item.setSect(false);
                selectedCodes.remove(item.getCode());
                if (allSelected) {
                    allSelected = false;
                    EventBus.getBus().getChannel("BUS_KEY_SIMU_STSY_EDIT_ADAPTER_SECTALL").postValue(false);
                }
            } else {
                item.setSect(true);
                selectedCodes.add(item.getCode());
                if (selectedCodes.size() == maxCount) {
                    allSelected = true;
                    EventBus.getBus().getChannel("BUS_KEY_SIMU_STSY_EDIT_ADAPTER_SECTALL").postValue(true);
                }
            }
            cb.setChecked(item.isSect());
            EventBus.getBus().getChannel("BUS_KEY_SIMU_STSY_EDIT_DELETE_ITEMS").postValue(new Object[]{"YP", selectedCodes});
        } else {
            //launch page
            RouterHelper.launchFrag(context, "/sm/FragSoundDetails", BundleBuilder.of("", "IT_ID", item.getCode()), 0);
        }
    }

    private void bindMoreBefore(final AdpSmStsyAudioHistory.MoreBeforeHolder holder, int position) {
        // Older records start at row 1 because row 0 is the header, so position 3 reads
        // moreItems.get(2). A null entry leaves the row's views and click listener as they were
        // after the last bind.
        final SmStsyHistoryRecord.StsyHisRecodeItem item = moreItems.get(position - 1);
        if (item != null) {
            bindItemViews( holder.mTvTitle, holder.mTvPlayTime, holder.mIvPic, holder.mCb, item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemToggled(item, holder.mCb);
                }
            });
        }

    }

    private void bindItemViews(TextView title, TextView playTime, ImageView pic, CheckBox cb,SmStsyHistoryRecord.StsyHisRecodeItem item) {
        String t = item.getTitle();
        title.setText(FormatUtils.orDefault(t, 0, "--"));
        // Play time is read as seconds and turned into milliseconds, for example 90 becomes 90000.
        // A result of 0 or less shows a fixed prompt instead of a duration.
        long interval = NumberUtils.parseGroupedLong(item.getPlayTime(), 0) * 1000L;
        if (interval <= 0) {
            playTime.setText("点击继续观看");
        } else {
            playTime.setText("观看至" + DateUtils.formatDuration(interval, true));
        }
        ImageLoader.load(item.getImgUrl(), pic);
        // Only in edit mode is the sect flag rewritten from selectedCodes, so recycled rows show
        // the right check state.
        if (editMode) {
            if (selectedCodes.contains(item.getCode())) {
                cb.setChecked(true);
                item.setSect(true);
            } else {
                cb.setChecked(false);
                item.setSect(false);
            }
        }
        ViewUtils.setVisibilityIfChanged(cb, editMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per older record: 3 older records give 4 rows, and an empty
        // moreItems still gives the header.
        return moreItems.size() + 1;
    }

    private View inflateItemView(ViewGroup parent, int resId) {
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_NEAR_DAY;
        } else {
            return TYPE_MORE_BEFORE;
        }
    }

    /**
     * Views of one older-record row, filled in by the matching ViewBinding class.
     */
    class MoreBeforeHolder extends AbsRecyHolder {
        @BindView(R.id.cb)
        CheckBox mCb;
        @BindView(R.id.tv_sound_title)
        TextView mTvTitle;
        @BindView(R.id.tv_sound_play_time)
        TextView mTvPlayTime;
        @BindView(R.id.iv_sound_list_logo)
        ImageView mIvPic;

        public MoreBeforeHolder(View itemView) {
            super(itemView);
        }
    }

    class NearDayHolder extends AbsRecyHolder {
        @BindView(R.id.rcv_near_history)
        RecyclerView mRcvNearHisotry;
        @BindView(R.id.tv_no_30day_data)
        View mNoDataView;
        @BindView(R.id.tv_more_day_hint)
        TextView mTvMoreDayHint;
        @BindView(R.id.lay_line)
        View mLayLine;

        public NearDayHolder(View itemView) {
            super(itemView);
            // This line needs mRcvNearHisotry to be bound already by the super constructor. The
            // layout manager uses the enclosing adapter's context field.
            mRcvNearHisotry.setLayoutManager(new LinearLayoutManager(context));
        }


    }
}

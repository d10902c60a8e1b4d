/*
 * Binds one fund row in the fund list. bindItem first lets a subclass adjust the action area, then
 * fills the name, code, label tags and manager block, and wires the option toggle and the row
 * click to the presenter. Subclasses change the row through the renderActionArea, renderItem and
 * createTagAdapter hooks, and usually call super so the shared fields are filled first. The
 * presenter and view model are fields that destroy clears, so each click handler checks the
 * presenter for null before using it.
 */
package com.evlavo.fund.newfund;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.ItemBinder;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.widgets.ClipImageView;
import com.evlavo.fund.widgets.StackBgView;
import com.evlavo.fund.widgets.tag.TagAdapter;
import com.evlavo.fund.widgets.tag.TagLayout;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

class BaseHB implements LifecycleObserver, ItemBinder<NewFund, RecyclerView.ViewHolder> {

    private static final String TAG = "NewFund-BaseHB";
    /**
     * Kept for subclasses; set through setViewModel and cleared by destroy.
     */
    protected VMNewFund viewModel;
    protected NewFundContract.NewFundPresenter<NewFund> presenter;
    public BaseHB(NewFundContract.NewFundPresenter<NewFund> presenter) {
        this.presenter = presenter;
    }

    public void setPresenter(NewFundContract.NewFundPresenter<NewFund> presenter) {
        this.presenter = presenter;
    }

    public void setViewModel(VMNewFund viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Only the first manager is shown, and more than one manager turns on the group style. For
     * example, three managers give the first name plus "...", a stack of 2 behind the avatar and
     * the text "| 3位基金经理".
     */
    private void bindManagers(View parent, List<NewFund.ManagerListBean> managers) {
        int size = CollectionUtils.isEmpty(managers) ? 0 : managers.size();
        if (size > 0) {
            bindManager(parent, managers.get(0), size > 1, size);
        } else {
            bindEmptyManager(parent);
        }
    }

    /**
     * Placeholder state for a fund with no managers: the default avatar drawable, no stacked
     * background and "--" as the name.
     */
    private void bindEmptyManager(View parent) {
        ClipImageView avatar = parent.findViewById(R.id.manager_avatar);
        avatar.setImageResource(R.drawable.gm_img_new_tx_2);
        StackBgView bg = parent.findViewById(R.id.bg_avatar);
        bg.setStackSize(0);
        TextView name = parent.findViewById(R.id.tv_manager_name);
        name.setText("--");
        TextView desc = parent.findViewById(R.id.tv_manager_desc);
        desc.setText(" | 基金经理");
        TextView time = parent.findViewById(R.id.tv_manage_time);
        time.setText(String.format("从业时间：%s", orDash(null)));
    }

    /**
     * Every field is rewritten, including the stack size, because row views are reused and would
     * otherwise keep the previous fund's manager display.
     */
    private void bindManager(View parent, NewFund.ManagerListBean manager, boolean hasGroup, int total) {
        ClipImageView avatar = parent.findViewById(R.id.manager_avatar);
        TextView name = parent.findViewById(R.id.tv_manager_name);
        TextView desc = parent.findViewById(R.id.tv_manager_desc);
        TextView time = parent.findViewById(R.id.tv_manage_time);

        ImageLoader.loadImage(manager.picUrl, avatar);

        String nameText = manager.name;
        StackBgView bg = parent.findViewById(R.id.bg_avatar);
        int stack;
        if (hasGroup) {
            nameText += "...";
            // The stack counts the managers not shown, so it is one less than the total.
            stack = total - 1;
        } else {
            stack = 0;
        }
        bg.setStackSize(stack);
        name.setText(nameText);

        time.setText(String.format("从业时间：%s", orDash(manager.cysc)));
        desc.setText(hasGroup ? String.format("| %d位基金经理", total) : "| 基金经理");
    }

    /**
     * Hook called before renderItem on every bind; it is empty here, and subclasses show or hide
     * their action views in it.
     */
    protected void renderActionArea(View root) {

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, NewFund fund) {
        renderActionArea(holder.itemView);
        renderItem(holder.itemView, fund);
        // The checkbox mirrors fund.option, and the flag flips only when the presenter accepts the
        // buy or redeem request. The view is re-synced afterwards, so a refused request leaves it
        // unchanged.
        CheckedTextView cbOption = holder.itemView.findViewById(R.id.cb_option);
        cbOption.setChecked(fund.option);
        cbOption.setOnClickListener(v -> {
            if (presenter == null) {
                AppLog.logErrorTagged(TAG, "option cannot response, presenter is null");
                return;
            }
            if (!fund.option) {
                if (presenter.startBuy(fund)) {
                    fund.option = true;
                }
            } else {
                if (presenter.startRedeem(fund)) {
                    fund.option = false;
                }
            }
            cbOption.setChecked(fund.option);
        });
        // The presenter is read at click time rather than captured, so clicks after destroy do
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            String fundCode = fund.jjdm;
            String fundName = fund.jjjc;
            NewFundContract.NewFundPresenter<NewFund> presenter = this.presenter;
            if (presenter == null) {
                return;
            }
            presenter.openDetail(fundCode, fundName);
        });
    }

    /**
     * Drops both references when an ON_DESTROY event reaches this observer; handlers that run
     * later see null and return.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        viewModel = null;
        presenter = null;
    }

    protected void renderItem(View root, NewFund fund) {
        AppLog.logTagged(TAG, "renderItem invoked");
        TextView name = root.findViewById(R.id.tv_fund_name);
        name.setText(orDash(fund.jjjc));

        String code = orDash(fund.jjdm);
        TextView tvCode = root.findViewById(R.id.tv_fund_code);
        tvCode.setText(String.format("(%s)", code));

        // A new tag adapter is built on each bind so recycled rows never show another fund's
        // labels.
        TagLayout tagLayout = root.findViewById(R.id.tags);
        LabelTagAdapter adapter = createTagAdapter(fund.labelList);
        tagLayout.setTagAdapter(adapter);
        tagLayout.refresh();

        bindManagers(root, fund.managerList);
    }

    /**
     * Subclasses override this to restyle the tags.
     */
    protected LabelTagAdapter createTagAdapter(List<NewFund.Label> labels) {
        return new LabelTagAdapter(labels);
    }

    /**
     * Shared placeholder for missing text: an empty value is shown as "--".
     */
    protected String orDash(String origin) {
        return StringUtils.isEmpty(origin) ? "--" : origin;
    }

    /**
     * Supplies one styled TextView per label to a TagLayout; a fresh view is built on every
     * getView call.
     */
    static class LabelTagAdapter implements TagAdapter {

        List<NewFund.Label> labels;

        public LabelTagAdapter(List<NewFund.Label> labels) {
            this.labels = labels;
        }

        @Override
        public int getCount() {
            // An empty label list yields zero tags.
            return CollectionUtils.isEmpty(labels)?0:labels.size();
        }

        @Override
        public View getView(ViewGroup parent, int position) {
            TextView tv = new TextView(parent.getContext());
            tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(20f)));
            int padding = DensityUtils.dip2px(5f);
            tv.setPadding(padding, 0, padding, 0);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.cl_ff5736));
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundColor(ColorParser.parseColor("#19ff5736"));
            // position must stay below getCount, because the label is read straight from the list.
            tv.setText(labels.get(position).text);
            return tv;
        }
    }

}

/*
 * Keeps the chosen tab and the filtered list in step: the constructor filters for tab 0, and a
 * header tab click runs selectTab, which refilters, redraws and reports to the ActionListener. Row
 * 0 is always the header, so each fund sits one row below its index in shown.
 */
package com.evlavo.fund.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.entity.UserFundAssetBean;
import com.evlavo.fund.entity.UserLatestAccInfo;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The funds' accumulated incomes: a header with the total and three tabs (全部, 持有, 已清仓), then the funds of
 * the tab chosen, each with its income since bought. A tab with no funds is told to the page.
 */
public class AccountIncomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ActionListener {
        void onShowEmpty(String msg);

        void onTabSelected(int index);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FUND = 1;
    private static final String[] EMPTY_TIPS = {"您没有购买过基金", "您没有持有中的基金", "您没有已清仓的基金"};

    private final Context context;
    private final UserLatestAccInfo info;
    private final ActionListener listener;
    /**
     * Rebuilt in place by filter and never replaced, so the count and the binds read one list.
     */
    private final List<UserFundAssetBean> shown = new ArrayList<>();
    /**
     * 0 all, 1 held, 2 sold; also the index into EMPTY_TIPS and into the header's tab ids.
     */
    private int tab;

    public AccountIncomeAdapter(Context context, UserLatestAccInfo info, ActionListener listener) {
        this.context = context;
        this.info = info;
        this.listener = listener;
        filter();
    }

    /** The funds of the tab: all, those still held (haveBalance "1"), those sold. */
    private void filter() {
        shown.clear();
        // info must not be null; a null asset list just leaves every tab empty.
        if (info.getAssetList() != null) {
            for (UserFundAssetBean fund : info.getAssetList()) {
                boolean held = "1".equals(fund.getHaveBalance());
                // Tab 0 takes all; otherwise a fund matches when being held equals being on tab 1.
                // Tab 2 with haveBalance "0": held false, (2 == 1) false, equal, so shown. A null
                // haveBalance counts as not held.
                if (tab == 0 || (tab == 1) == held) {
                    shown.add(fund);
                }
            }
        }
    }

    private void selectTab(int index) {
        tab = index;
        filter();
        // Filter before notifying so the redraw sees the new list; the empty tip goes out after
        // onTabSelected, and only on a tab click, not at construction.
        notifyDataSetChanged();
        listener.onTabSelected(index);
        if (shown.isEmpty()) {
            listener.onShowEmpty(EMPTY_TIPS[index]);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_FUND;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, present even when no fund matches.
        return shown.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.item_account_income_header : R.layout.item_account_income;
        // ViewHolder is abstract, hence the empty anonymous subclass; binding finds views by id
        // each time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (position == 0) {
            NumberUtils.formatAmountToViewSigned(info.getTotalSum(), (TextView) view.findViewById(R.id.tv_total_income), "--", true);
            ((TextView) view.findViewById(R.id.tv_to_date)).setText("截至" + DateUtils.formatDate(info.getToDate(), "yyyyMMdd", "yyyy-MM-dd"));
            int[] tabs = {R.id.tv_tab_all, R.id.tv_tab_hold, R.id.tv_tab_clear};
            for (int i = 0; i < tabs.length; i++) {
                final int index = i;
                View tabView = view.findViewById(tabs[i]);
                // Tab listeners are set anew on each header bind, each capturing its own index.
                tabView.setSelected(i == tab);
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectTab(index);
                    }
                });
            }
            return;
        }
        // Minus one skips the header: position 3 shows shown[2].
        UserFundAssetBean fund = shown.get(position - 1);
        ((TextView) view.findViewById(R.id.tv_fund_name)).setText(fund.getCodeName());
        ((TextView) view.findViewById(R.id.tv_fund_code)).setText(fund.getCode());
        NumberUtils.formatAmountToViewSigned(fund.getAccumTotalIncome(), (TextView) view.findViewById(R.id.tv_income), "--", true);
    }
}

/*
 * Shows a bottom sheet of ranking periods and reports the one picked. shortMode is fixed at
 * construction and selects either the six-option tables or the two-option tables, and every lookup
 * uses that same set. initData marks the item whose code equals selectedCode. A list tap sends the
 * long label, the code and the position to the callback before closing. getLabelForCode and
 * canonicalCode map a code back through the same tables.
 */
package com.evlavo.fund.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.rank.TimeDimensionAdapter;
import com.evlavo.fund.rank.entity.TimeOption;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RankTimeDialog extends BaseBottomDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    ListView listView;
    TextView cancelView;
    RelativeLayout rootLayout;
    /**
     * Index i in periodLabels, longPeriodLabels and periodCodes describes one option, and items
     * follow that order, so a list position indexes all three. The short labels appear in the
     * list, while the long ones go to the callback.
     */
    private String[] periodLabels = {"半年", "2年", "3年", "5年", "自成立", "今年以来"};
    private String[] longPeriodLabels = {"近半年", "近2年", "近3年", "近5年", "自成立", "今年来"};
    private String[] periodCodes = {"hb6y", "hb2n", "hb3n", "hb5n", "hbcl", "hbjn"};
    /**
     * Short-mode tables, kept under the same index rule.
     */
    private String[] shortLabels = {"半年", "今年以来"};
    private String[] shortLongLabels = {"近半年", "今年来"};
    private String[] shortCodes = {"hb6y", "hbjn"};

    List<TimeOption> items = new ArrayList<>();
    TimeDimensionAdapter adapter;
    Consumer<String[]> callback;
    boolean shortMode;
    private String selectedCode;

    public RankTimeDialog(Context context, Consumer<String[]> callback, boolean shortMode, String selectedCode) {
        super(context);
        this.callback = callback;
        this.shortMode = shortMode;
        this.selectedCode = selectedCode;
        // shortMode must already be set here, because initItems picks its table from it.
        initItems();
    }

    /**
     * Sets only the mode; no callback, preselection or items are set.
     */
    public RankTimeDialog(Context context, boolean shortMode) {
        super(context);
        this.shortMode = shortMode;
    }

    @Override
    protected void initViews() {
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        listView = (ListView) findViewById(R.id.listView);
        rootLayout = (RelativeLayout) findViewById(R.id.root);
        cancelView.setOnClickListener(this);

        rootLayout.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gm_rank_time_dimension;
    }

    @Override
    protected void initData() {
        adapter = new TimeDimensionAdapter(context, items);
        if (shortMode) {
            for (int i = 0; i < shortCodes.length; i++) {
                // Stops at the first matching code; if none matches, no item starts chosen.
                if (StringUtils.isEqual((Object) selectedCode, (Object) shortCodes[i])) {
                    items.get(i).setChoose(true);
                    break;
                }
            }
        } else {
            for (int i = 0; i < periodCodes.length; i++) {
                if (StringUtils.isEqual((Object) selectedCode, (Object) periodCodes[i])) {
                    items.get(i).setChoose(true);
                    break;
                }
            }
        }
        listView.setAdapter(adapter);
    }

    /**
     * 清除所有选项的选中状态并刷新列表
     */
    public void initAnimations() {
        // Clears every chosen flag; the adapter exists only after initData, hence the null check.
        if (!CollectionUtils.isEmpty(items)) {
            for (TimeOption item : items) {
                item.setChoose(false);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Both the cancel view and the root layout land here and report an empty array. An
            // exception from the callback is printed, and the sheet still closes.
            callback.accept(new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismiss();
    }

    @Override
    protected boolean handleBackKey() {
        // Back closes the sheet without calling the callback, unlike a cancel tap.
        dismiss();
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String label;
        String code;
        if (shortMode) {
            // For example, in full mode position 2 yields {"近3年", "hb3n", "2"}.
            label = shortLongLabels[position];
            code = shortCodes[position];
        } else {
            label = longPeriodLabels[position];
            code = periodCodes[position];
        }
        try {
            if (callback == null) {
                // With no callback the method returns here, so the tap marks nothing and the sheet
                // stays open.
                return;
            }
            callback.accept(new String[]{label, code, String.valueOf(position)});
        } catch (Exception e) {
        }
        // This runs after the callback, even if it threw, and leaves the tapped item as the only
        // chosen one.
        for (TimeOption item : items) {
            item.setChoose(false);
        }
        items.get(position).setChoose(true);
        dismiss();
    }

    private void initItems() {
        if (shortMode) { // 缩短的
            for (int i = 0; i < shortLabels.length; i++) {
                items.add(new TimeOption(shortLabels[i], false));
            }
            return;
        }
        for (int i = 0; i < periodLabels.length; i++) {
            items.add(new TimeOption(periodLabels[i], false));
        }
    }

    @Override
    protected void setupWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = SysUtils.getWidth(context);
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Returns the long label for a code in the current mode, or "" if the code is not in the
     * mode's table; e.g. "hbjn" in short mode gives "今年来".
     */
    public String getLabelForCode(String code) {
        if (shortMode) {
            for (int i = 0; i < shortCodes.length; i++) {
                if (StringUtils.isEqual((Object) code, (Object) shortCodes[i])) {
                    return shortLongLabels[i];
                }
            }
        } else {
            for (int i = 0; i < periodCodes.length; i++) {
                if (StringUtils.isEqual((Object) code, (Object) periodCodes[i])) {
                    return longPeriodLabels[i];
                }
            }
        }
        return "";
    }

    /**
     * Returns the table's own code string equal to the given one, or "" when the code is not in
     * the current mode; e.g. "hb3n" in short mode gives "".
     */
    public String canonicalCode(String code) {
        if (shortMode) {
            for (int i = 0; i < shortCodes.length; i++) {
                if (StringUtils.isEqual((Object) code, (Object) shortCodes[i])) {
                    return shortCodes[i];
                }
            }
        } else {
            for (int i = 0; i < periodCodes.length; i++) {
                if (StringUtils.isEqual((Object) code, (Object) periodCodes[i])) {
                    return periodCodes[i];
                }
            }
        }
        return "";
    }

}

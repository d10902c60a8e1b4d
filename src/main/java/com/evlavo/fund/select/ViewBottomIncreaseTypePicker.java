/*
 * Drives the bottom list's time-range picker. It shows a tab row of the view model's short
 * dateOptions plus an expand tab, and the expand tab opens either a dropdown over the decor view
 * or a RankTimeDialog with the longer longDateOptions. Every route ends in selectType, which
 * stores the chosen type in the view model's dateOption and asks the presenter to load the next
 * page. selectedCode holds an expand-tab choice from when it is picked until the list or dialog
 * closes; null means nothing was picked, so the tab row restores its prior selection. attach must
 * run first, since it finds the tab layout and wires every listener, and destroy nulls tabLayout
 * so late callbacks stop early.
 */
package com.evlavo.fund.select;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.board.IncreaseTimeType;
import com.evlavo.fund.dialog.RankTimeDialog;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.widgets.CustomExpandTabLayout;
import com.evlavo.fund.widgets.ExpandTabLayout;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * <p> Component to render the selection of increase type for bottom fund list section.
 * </p>
 */
class ViewBottomIncreaseTypePicker extends ContractFundSelectList.ModuleView
{

    private CustomExpandTabLayout   tabLayout;
    private String selectedCode;

    private View pickerView;
    private RankTimeDialog dialog;


    /**
     * Finds the tab layout and builds the tabs, then follows outClickDetect for the lifetime of
     * the view model's lifecycle owner.
     */
    @Override
    protected void attach(ContractFundSelectList.ModuleHost host)
    {
        super.attach(host);
        tabLayout = host.getActivity().findViewById(R.id.increase_type_picker);
        setupTabs();

        host.getViewModel().outClickDetect.observe(host.getViewModel().getLifecycleOwner(),this::adjustUIByOutClickDetect);
    }

    /**
     * Runs on every outClickDetect change and first closes the dialog and dropdown. It then sets
     * the time-picker box's left margin to 70dp when the flag is true, and to 0 when it is false
     * or null; the box is looked up again on each call.
     */
    private void adjustUIByOutClickDetect(Boolean outClickDetect)
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
        hideTypeList();
        if (tabLayout == null)
        {
            return;
        }
        FrameLayout timePickerBox = (FrameLayout) host.getActivity().findViewById(R.id.fl_time_picker_box);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) timePickerBox.getLayoutParams();
        if (outClickDetect != null && outClickDetect)
        {
            layoutParams.leftMargin = DensityUtils.dp2px(70.0F);
        }
        else
        {
            layoutParams.leftMargin = 0;
        }
        timePickerBox.setLayoutParams(layoutParams);
    }


    /**
     * With tabLayout gone, the dismiss, backdrop and list-item handlers stop right after closing
     * their window.
     */
    @Override
    public void destroy()
    {
        super.destroy();
        tabLayout = null;
    }

    private void setupTabs()
    {
        if (tabLayout == null)
        {
            return;
        }
        // The tabs read dateOptions on each call, so the count and labels follow the list's
        // current contents.
        tabLayout.setAdp(new ExpandTabLayout.TabAdapter<IncreaseTimeType>()
        {
            @Override
            public int getTabCount()
            {
                return host.getViewModel().dateOptions.size();
            }

            @Override
            public String getTabText(int position)
            {
                List<IncreaseTimeType> items = host.getViewModel().dateOptions;
                // A position out of range yields an empty label instead of throwing.
                return position < 0 || position > items.size() - 1 ? "" : items.get(position).label;
            }

            @Override
            public boolean hasExpandTab()
            {
                return true;
            }
        });
        tabLayout.selectTab(0);
        tabLayout.setTabSelectListener((tabPosition, selected) -> {
            // Choosing a plain tab drops any pending expand-tab code, so a later dismiss restores
            // the tab row rather than re-applying an old long-range choice.
            selectedCode = null;
            selectType(host.getViewModel().dateOptions.get(tabPosition).type, tabPosition);
            if (dialog != null)
            {
                dialog.initAnimations();
            }
        });
        // When the presenter reports it can load more, the expand tab opens the dropdown anchored
        // under the last tab child; otherwise it opens the dialog.
        tabLayout.setActionExpand(() ->
        {
            if (host.getPresenter().canLoadMore())
            {
                showTypeList(tabLayout.getChildAt(tabLayout.getChildCount() -1));
            }
            else
            {
                showTypeDialog();
            }
        });
        // Tracks the first code of the event group once, when the tabs are set up.
        AnalyticsHelper.trackEventVarargs(host.getActivity(), AnalyticsHelper.codeGroup84190[0]);
    }


    /**
     * position is the type's index in the combined order of fixed tabs followed by long options,
     * and it is used only for analytics; a negative value skips tracking.
     */
    private void selectType(final String type, int position)
    {
        // Choosing the current type again neither reloads nor tracks.
        if (StringUtils.isEqual((Object) type, (Object) host.getViewModel().dateOption))
        {
            return;
        }
        host.getViewModel().dateOption = type;
        host.getPresenter().loadNextPage();
        if (position < 0)
            return;

        // A position past the end of codeGroup84190 still loads but is not tracked; for example,
        // position 6 with a 6-entry group.
        if (position < AnalyticsHelper.codeGroup84190.length)
        {
            AnalyticsHelper.trackEventVarargs(host.getActivity(), AnalyticsHelper.codeGroup84190[position]);
        }
    }

    /**
     * The dialog is built once and reused, and its dismiss listener is set again before each show.
     */
    private void showTypeDialog()
    {
        if (tabLayout == null)
        {
            return;
        }
        if (dialog == null)
        {
            dialog = new RankTimeDialog(tabLayout.getContext(), selectedCategory ->
            {
                // The callback expects exactly three entries, with the label at 0 and the code at
                // 1. Anything else logs event 84400 and leaves selectedCode as it was, so the
                // dismiss then restores the tab row.
                if (selectedCategory == null || selectedCategory.length != 3)
                {
                    AnalyticsHelper.trackEventVarargs(host.getActivity(), "84400");
                    return;
                }
                String selectedLabel = selectedCategory[0];

                selectedCode = selectedCategory[1];
                // Clears the tab selection and shows the picked label on the expand tab right
                // away, before the dialog closes.
                tabLayout.clearSelection();
                tabLayout.setExpandTabSelectedText(tabLayout.buildExpandText(selectedLabel, false));
            }, false, null);
        }
        dialog.setOnDismissListener(dialog ->
        {
            if (tabLayout == null)
            {
                return;
            }
            // Closing with no code picked brings back the previously selected tab.
            if (selectedCode == null)
            {
                tabLayout.restoreSelection();
            }
            else
            {
                highlightType(selectedCode);
                int matchIdx = -1;
                // Finds the code's index in longDateOptions so the tracked position counts past
                // the fixed tabs; with 4 dateOptions and a match at index 2, the position is 6.
                for (int i = 0; i < (host.getViewModel().longDateOptions).size(); i++)
                {
                    if (StringUtils.isEqual((Object)(host.getViewModel().longDateOptions).get(i).type,(Object) selectedCode))
                    {
                        matchIdx = i;
                        break;
                    }
                }
                int position= matchIdx+host.getViewModel().dateOptions.size();
                selectType(selectedCode, position);
            }
        });
        dialog.show();
    }

    /**
     * Shows the matching long option's label on the expand tab, using shorter fixed labels for the
     * hbcl and hbjn types. Nothing changes when no long option matches, or when the list or tab
     * layout is missing.
     */
    private void highlightType(String type)
    {
        if (host.getViewModel().longDateOptions == null)
        {
            return;
        }
        if (tabLayout == null)
        {
            return;
        }
        for (IncreaseTimeType date : host.getViewModel().longDateOptions)
        {
            if (StringUtils.isEqual((Object) type, (Object) date.type))
            {
                String label = date.label;
                if (StringUtils.isEqual((Object) "hbcl", (Object) date.type))
                {
                    label = "成立";
                }
                else if (StringUtils.isEqual((Object) "hbjn", (Object) date.type))
                {
                    label = "今年";
                }
                tabLayout.clearSelection();
                tabLayout.setExpandTabSelectedText(tabLayout.buildExpandText(label, false));
                return;
            }
        }
    }

    /**
     * The overlay is inflated once, with its list box sized to the anchor tab's measured width and
     * a backdrop click that closes it. Later calls reuse it and return at once if it still has a
     * parent.
     */
    private void showTypeList(View anchor)
    {
        if (pickerView == null)
        {
            int widthPx=anchor.getMeasuredWidth();
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            pickerView = ItemViewInflater.inflateItem(R.layout.gm_window_time_picker_horizontal_fund_select_list,
                    (ViewGroup) host.getActivity().getWindow().getDecorView());
            View boxList = pickerView.findViewById(R.id.box_list);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) boxList.getLayoutParams();
            layoutParams.width = widthPx;
            boxList.setLayoutParams(layoutParams);
            // Tapping outside the list closes it and, like closing the dialog, restores the tab
            // row or shows the pending choice again, without reloading.
            pickerView.setOnClickListener(v -> {
                hideTypeList();
                if (tabLayout == null)
                {
                    return;
                }
                if (selectedCode == null)
                {
                    tabLayout.restoreSelection();
                }
                else
                {
                    highlightType(selectedCode);
                }
            });
        }
        else if (pickerView.getParent() != null)
        {
            return;
        }
        ListView list = pickerView.findViewById(R.id.list);
        // A fresh adapter on each show reads the current longDateOptions and dateOption.
        list.setAdapter(new TypeListAdapter());
        ((ViewGroup) host.getActivity().getWindow().getDecorView()).addView(pickerView);
    }

    /**
     * Returns true only when it actually removed the overlay; it returns false when the overlay
     * was never inflated or is not attached.
     */
    boolean hideTypeList()
    {
        if (pickerView == null)
        {
            return false;
        }
        if (!pickerView.isAttachedToWindow())
        {
            return false;
        }
        ((ViewGroup) host.getActivity().getWindow().getDecorView()).removeView(pickerView);
        return true;
    }

    private class TypeListAdapter extends BaseAdapter
    {

        /**
         * Captures longDateOptions when the adapter is created, which showTypeList does on every
         * show.
         */
        List<IncreaseTimeType> items = host.getViewModel().longDateOptions;


        @Override
        public int getCount()
        {
            return items.size();
        }

        @Override
        public Object getItem(int position)
        {
            return items.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            TextView itemView = convertView == null ? (TextView) ItemViewInflater.inflateItem(R.layout
                    .gm_item_time_picker_horizontal, parent) : (TextView) convertView;
            IncreaseTimeType item = items.get(position);
            // The option equal to the view model's current dateOption is drawn in the highlight
            // colour, and the rest in the plain text colour.
            itemView.setTextColor(StringUtils.isEqual((Object) host.getViewModel().dateOption, (Object) item.type) ?
                    ColorParser.parseColor("#fff14a51") : ColorParser.parseColor("#ff4b4c61"));
            itemView.setText(item.label);
            itemView.setGravity(Gravity.CENTER);
            itemView.setOnClickListener(v ->
            {
                // A tap records the type, closes the list, shows its label on the expand tab and
                // then loads it through selectType.
                selectedCode = item.type;
                notifyDataSetChanged();
                hideTypeList();
                if (tabLayout == null)
                {
                    return;
                }
                if (selectedCode == null)
                {
                    tabLayout.restoreSelection();
                }
                else
                {
                    highlightType(selectedCode);
                    // list items follow the fixed tabs in the tracking index
                    int position2=position+host.getViewModel().dateOptions.size();
                    selectType(selectedCode, position2);
                }
            });
            return itemView;
        }
    }
}

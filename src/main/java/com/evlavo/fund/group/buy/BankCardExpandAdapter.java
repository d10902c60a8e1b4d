/*
 * Drives a two-group expandable picker of payment sources: group 0 is the savings pot and group 1
 * holds bank cards, and each group's rows come from the matching inner list of cardGroups. Headers
 * and rows are rebuilt on every call from cardGroups and selectedCard, so new data or a new
 * selection reaches the screen through updateCards or setSelectedCard, which both call
 * notifyDataSetChanged. The savings header carries an info icon whose tap opens a popup through
 * showTipPopup, and the popup closes itself after a while.
 */
package com.evlavo.fund.group.buy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class BankCardExpandAdapter extends BaseExpandableListAdapter {

    /**
     * The number of titles, not the size of cardGroups, sets how many groups appear. Index 0 is
     * the savings group, which gets the special icon, the tip and the available amount.
     */
    private String[] groupTitles = {"储蓄罐活期", "银行卡"};
    private Context context;
    /**
     * The outer index matches groupTitles and each inner list holds that group's rows. An empty
     * outer list is read everywhere as no cards at all.
     */
    private List<List<CustCard>> cardGroups;
    /**
     * Compared by reference in getChildView, so only this exact CustCard instance gets the check
     * mark, not an equal copy.
     */
    private CustCard selectedCard;

    public BankCardExpandAdapter(Context context, List<List<CustCard>> groups, CustCard selected) {
        this.context = context;
        this.cardGroups = groups;
        this.selectedCard = selected;
        // A null list becomes an empty one, so the isEmpty checks below also cover the null case.
        if (cardGroups == null) {
            cardGroups = new ArrayList<>();
        }
    }

    @Override
    public int getGroupCount() {
        return groupTitles.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return cardGroups.size() == 0 ? 0 : cardGroups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return cardGroups.isEmpty() ? cardGroups : cardGroups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Unique only within one group, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh header is inflated and convertView is ignored, so the grey title and hidden
        // arrow of an empty group never carry over to another header.
        View view1 = LayoutInflater.from(context).inflate(R.layout.group_buy_select_bank_head, null);
        ImageView iv_head_icon = (ImageView) view1.findViewById(R.id.iv_head_icon);

        final ImageView tips = (ImageView) view1.findViewById(R.id.tips);
        TextView tv_head_title = (TextView) view1.findViewById(R.id.tv_head_title);
        TextView tv_head_no_available = (TextView) view1.findViewById(R.id.tv_head_no_available);
        ImageView iv_head_bank_slt_hint = (ImageView) view1.findViewById(R.id.iv_head_bank_slt_hint);
        if (isExpanded) {
            iv_head_bank_slt_hint.setImageResource(R.drawable.arrow_up);
        } else {
            iv_head_bank_slt_hint.setImageResource(R.drawable.arrow_down_full);
        }
        if (groupPosition == 0) {
            iv_head_icon.setImageResource(R.drawable.cxg_icon);
            // Only the savings header shows the info icon; its listener is attached again on each
            // call because the view is new each time.
            tips.setVisibility(View.VISIBLE);
            tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int[] location = new int[2];
                    tips.getLocationInWindow(location); //获取在当前和view中的位置
                    if (location.length > 0) {
                        showTipPopup(tips, location);
                    }
                }
            });
        } else {
            iv_head_icon.setImageResource(R.drawable.bank_icon);
            tips.setVisibility(View.GONE);
        }
        tv_head_title.setText(groupTitles[groupPosition]);
        // An empty group, or no data at all, gets a grey title and the no-available label, and its
        // arrow is hidden; group 0 also gets its disabled icon. INVISIBLE in the other branch
        // keeps the label's space, so the header layout does not shift.
        if (cardGroups.isEmpty() || cardGroups.get(groupPosition).size() == 0) {
            tv_head_no_available.setVisibility(View.VISIBLE);
            iv_head_bank_slt_hint.setVisibility(View.GONE);
            if (groupPosition == 0) {
                iv_head_icon.setImageResource(R.drawable.cxg_icon_disable);
            }
            tv_head_title.setTextColor(Color.parseColor("#999999"));
        } else {
            tv_head_no_available.setVisibility(View.INVISIBLE);
        }
        return view1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view1;
        view1 = LayoutInflater.from(context).inflate(R.layout.com_item_bank_slt, null);
        TextView tv_bank_name = (TextView) view1.findViewById(R.id.tv_bank_name);
        TextView tv_bank_no = (TextView) view1.findViewById(R.id.tv_bank_no);
        TextView tv_bank_avaiable = (TextView) view1.findViewById(R.id.tv_bank_avaiable);
        ImageView iv_slt = (ImageView) view1.findViewById(R.id.iv_slt);
        View line_bottom = view1.findViewById(R.id.exp_slt_line_bottom);
        // Stops the check mark from taking focus from the row, so taps on the row still reach the
        // list.
        iv_slt.setFocusable(false);

        if (!cardGroups.isEmpty()) {
            CustCard card = cardGroups.get(groupPosition).get(childPosition);
            tv_bank_name.setText(card.getBankName());
            tv_bank_no.setText(FormatUtils.formatBankAccount(card.getBankAcct()));
            if (groupPosition == 0) {
                tv_bank_avaiable.setVisibility(View.VISIBLE);
                tv_bank_avaiable.setText(FormatUtils.formatAmount(card.getAvailAmt(), null, "--") + "元可用");
            } else {
                tv_bank_avaiable.setVisibility(View.GONE);
            }

            if (selectedCard == card) {
                iv_slt.setVisibility(View.VISIBLE);
            } else {
                iv_slt.setVisibility(View.INVISIBLE);
            }
        }
        // The divider is hidden under the last row of a group; in a group of 3 rows only
        // childPosition 2 drops it.
        if ((childPosition == cardGroups.get(groupPosition).size() - 1)) {
            line_bottom.setVisibility(View.GONE);
        } else {
            line_bottom.setVisibility(View.VISIBLE);
        }

        return view1;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void updateCards(List<List<CustCard>> cardGroups, CustCard selectedCard) {
        this.cardGroups = cardGroups;
        this.selectedCard = selectedCard;
        notifyDataSetChanged();
    }

    /**
     * Changes only which row shows the check mark, and it matches only the same instance held in
     * cardGroups.
     */
    public void setSelectedCard(CustCard card) {
        this.selectedCard = card;
        notifyDataSetChanged();
    }

    // 在提示图标旁显示说明弹窗，5秒后自动关闭
    private void showTipPopup(ImageView imageView, int[] location) {
        // Falls back to the application context when the adapter was given a null one, since
        // inflating needs a context.
        Context ctx = this.context;
        if(ctx == null){
            ctx = GlobalApp.getApp();
        }
        View mContentView = LayoutInflater.from(ctx).inflate(com.evlavo.fund.user.R.layout.pop_huoqi_transfer_sign, null);
        final PopupWindow popupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The constructor made the popup focusable; turning that off keeps focus in the list.
        // Outside touch together with a background drawable lets a tap elsewhere close it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

        // x is the icon's right edge minus 25dp, and y is its vertical middle minus half of 42dp
        // minus 5 px. With the icon at (100, 300), 40 px square, and dp2px giving 50 and 84, the
        // popup opens at (90, 273).
        popupWindow.showAtLocation(imageView, Gravity.NO_GRAVITY, location[0] + imageView.getWidth() - DensityUtils.dp2px(25f),
                location[1] + imageView.getHeight() / 2 - DensityUtils.dp2px(42f) * 1 / 2 - 5);
        // Closes the popup after 5000 ms on the app handler; the isShowing check skips a popup
        // that an outside tap has already closed.
        GlobalApp.getApp().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, 5000);
    }
}

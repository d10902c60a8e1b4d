/*
 * Stand-in for the udesk SDK's chat message list (cn.udesk.activity, not served): one row a message, the agent's
 * with its avatar on the left, the customer's on the right.
 */
package cn.udesk.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import udesk.core.model.MessageInfo;

public class MessageAdatper extends BaseAdapter {
    private final Activity activity;
    private final List<MessageInfo> items = new ArrayList<>();

    public MessageAdatper(Activity activity) {
        this.activity = activity;
    }

    public void addItem(MessageInfo info, boolean isHistory) {
        items.add(info);
        notifyDataSetChanged();
    }

    protected int getAgentAvatarDrawableRes() {
        return 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MessageInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageInfo info = getItem(position);
        LinearLayout row = new LinearLayout(activity);
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        boolean agent = info.getDirection() == 2;
        row.setGravity(agent ? Gravity.START : Gravity.END);
        if (agent && getAgentAvatarDrawableRes() != 0) {
            ImageView avatar = new ImageView(activity);
            avatar.setImageResource(getAgentAvatarDrawableRes());
            row.addView(avatar, new LinearLayout.LayoutParams(4 * pad, 4 * pad));
        }
        TextView text = new TextView(activity);
        text.setText(info.getMsgContent());
        text.setPadding(pad, pad, pad, pad);
        text.setBackgroundColor(agent ? 0xffeeeeee : 0xffcfe3ff);
        row.addView(text);
        return row;
    }
}

/*
 * Stand-in for the udesk SDK's chat title bar (cn.udesk.widget, not served): a left title, a right action and a
 * connection state icon.
 */
package cn.udesk.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UdeskTitleBar extends LinearLayout {
    private final TextView left;
    private final TextView right;
    private final ImageView state;

    public UdeskTitleBar(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        left = new TextView(context);
        left.setTextSize(17);
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        state = new ImageView(context);
        state.setImageResource(android.R.drawable.presence_offline);
        addView(state);
        right = new TextView(context);
        right.setTextColor(0xff5782b1);
        addView(right);
    }

    public void setLeftTextSequence(CharSequence text) {
        left.setText(text);
    }

    public void setRightTextSequence(CharSequence text) {
        right.setText(text);
    }

    public void setRightTextVis(int visibility) {
        right.setVisibility(visibility);
    }

    public void setRightViewClick(View.OnClickListener listener) {
        right.setOnClickListener(listener);
    }

    public ImageView getudeskStateImg() {
        return state;
    }
}

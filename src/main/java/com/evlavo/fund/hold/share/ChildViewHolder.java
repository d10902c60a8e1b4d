package com.evlavo.fund.hold.share;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a holding share page's card row (share_hold_child_item), kept on the row by
 * {@link HoldShareAdapter} and filled by the binders.
 */
class ChildViewHolder {
    ImageView bankIcon;
    TextView bankNameText;
    TextView bankAccText;
    TextView availVolText;
    TextView sellingText;
    TextView appointSellText;
    /** The row's sell button; it carries its protocol and card as tags for the page's click. */
    TextView statusText;
    TextView statusText1;
}

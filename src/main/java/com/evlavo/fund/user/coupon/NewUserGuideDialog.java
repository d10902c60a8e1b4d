/*
 * Full-screen dialog that shows a reward count with two buttons. One button only closes the
 * dialog. The other also opens a web page whose address is looked up under the COUPON key, with a
 * tab parameter appended. The count must be set with setHaodouCount before the dialog is first
 * created, because onCreate copies it into the views just once.
 */
package com.evlavo.fund.user.coupon;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.user.R;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.SpanBuilder;

public class NewUserGuideDialog extends Dialog implements View.OnClickListener {

    Context context;
    TextView titleView;
    TextView content1View;
    TextView content2View;
    TextView haodouLabelView;
    TextView haodouNumView;
    ImageView redPacketView;
    private Button leftButton;
    private Button lookBagButton;

    public NewUserGuideDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Defaults to empty, so without a count the reward text shows only the unit suffix.
     */
    private String haodouCount = "";

    public NewUserGuideDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public void setHaodouCount(String count) {
        this.haodouCount = count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_guide_newuser);
        // The window size is set after setContentView so the dialog fills the screen in both
        // directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleView = (TextView) findViewById(R.id.tv_title);
        content1View = (TextView) findViewById(R.id.tv_content1);
        content2View = (TextView) findViewById(R.id.tv_content2);
        haodouLabelView = (TextView) findViewById(R.id.tv_haodou);
        haodouNumView = (TextView) findViewById(R.id.tv_haodou_num);
        redPacketView = (ImageView) findViewById(R.id.iv_redpacket);
        leftButton = (Button) findViewById(R.id.btn_left);
        lookBagButton = (Button) findViewById(R.id.btn_look_bag);

        leftButton.setOnClickListener(this);
        lookBagButton.setOnClickListener(this);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        haodouNumView.setText(haodouCount + "");

        // The reward sentence is built from three spans: a grey lead-in, the red count with its
        // unit, and an empty grey tail, all at size 15.
        setRewardText("本次你可以获得", haodouCount + "好豆", "", content1View);

    }

    private void setRewardText(String t1, String t2, String t3, TextView textView) {
        textView.setText(SpanBuilder.build(t1, ContextCompat.getColor(getContext(), R.color.cl_808080), 15, t2, ContextCompat.getColor(getContext(), R.color.fd_red), 15, t3, ContextCompat.getColor(getContext(), R.color.cl_808080), 15));
    }

    @Override
    public void onClick(View view) {
        int ID = view.getId();
        if (ID == R.id.btn_left) {
            dismiss();
        } else if (ID == R.id.btn_look_bag) {
            // The dialog closes first and the address is looked up afterwards. An empty lookup
            // shows a toast instead of navigating.
            dismiss();
            String result = ParserUriZipResource.getUrlWithKey("COUPON");
            if (!TextUtils.isEmpty(result)) {
                Bundle b = new Bundle();
                b.putString("IT_URL", result + "?couponTab=1");
                RouterHelper.launchFrag(getContext(), "/web/FragWebView", b);
            } else {
                AppLog.showToast("参数异常，请稍后再试");
            }
        }
    }


}

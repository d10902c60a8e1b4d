/*
 * Topic cell for the college function grid. Once inflated, it finds its icon, its label and a
 * clickable layout, and a click on that layout opens the college details page for the BusiTopic
 * stored as the layout's tag. Callers fill the icon and label through the getters. They must call
 * setTag(byte[], Object) after inflation, because itemLayout is found only in onFinishInflate.
 */
package com.evlavo.fund.common.hbschool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.proto.BusiCollegeIndexProto;

public class ItemFuncView extends LinearLayout {


    private View itemLayout;
    private ImageView iconView;
    private TextView titleView;
    /**
     * Bytes passed to the details page under "IT_ENTITY". They are read at click time, so the
     * values from the last setTag call are used.
     */
    private byte[] tagBytes;

    public ItemFuncView(Context context) {
        super(context);
    }

    public ItemFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemFuncView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        itemLayout = findViewById(R.id.lay_college_item);
        iconView = findViewById(R.id.iv_func_item_icon);
        titleView = findViewById(R.id.tv_func_item_lable);
        // Views built with a constructor alone never reach onFinishInflate, so they get no
        // listener, and setTag would fail on a null itemLayout.
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                // Any tag that is not a BusiTopic, null included, makes the click do nothing.
                if(tag instanceof BusiCollegeIndexProto.BusiTopic){
                    BusiCollegeIndexProto.BusiTopic busiTopic=(BusiCollegeIndexProto.BusiTopic)tag;
                    if(busiTopic!=null){
                        String topicid=busiTopic.getId();
                        String title=busiTopic.getName();
                        byte[] tagBytesFinal=tagBytes;
                        // The topic name goes under "IT_FROM" and its id under "IT_ID", with an
                        // empty title argument.
                        RouterHelper.launchFromContext(getContext(),"/common/FragHbCollegeDetails", BundleBuilder.buildArgs("","IT_FROM",title,"IT_ID",topicid,"IT_ENTITY",tagBytesFinal));

                    }
                }

            }
        });

    }


    public ImageView getIconView() {
        return iconView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Overloads View.setTag rather than overriding it: the object tag goes on itemLayout, not on
     * this view.
     */
    public void setTag(byte[] tagbytes,Object tag) {
       this.tagBytes=tagbytes;
       itemLayout.setTag(tag);
    }
}

/*
 * Shows one featured fund card. initData reads protobuf bytes from the IT_ENTITY argument, fills
 * four text fields from the parsed item and makes the card open the item's link and log an
 * analytics event. If the arguments or the bytes are missing, or parsing fails, no text is set and
 * no click listener is added.
 */
package com.evlavo.fund.simu.archive;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.common.proto.SimuCpxqHmyxProto;
import com.evlavo.fund.simu.R;

public class FragSmHbBestSelected extends AbsHbFrag {

    @BindView(R.id.rl_hb_best_selected)
    View mLaySelect;
    @BindView(R.id.tv_fund_name)
    TextView tvFundName;
    @BindView(R.id.tv_fund_tag1)
    TextView tvFundTag1;
    @BindView(R.id.tv_fund_tag2)
    TextView tvFundTag2;
    @BindView(R.id.tv_fund_summary)
    TextView tvFundSummary;
    /**
     * Stays null unless parsing succeeds; the click handler reads the link from this field.
     */
    private SimuCpxqHmyxProto.SimuCpxqHmyxProtoItem item = null;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_hb_best_selected;
    }

    @Override
    protected void initViews(View fragView, Bundle state) {
    }

    @Override
    protected void initData(Bundle data) {
        if (data != null) {
            byte[] entity = data.getByteArray("IT_ENTITY");
            if (entity != null) {
                try {
                    // A parse failure is caught and printed, which leaves item null and skips the
                    // rest of the setup.
                    item = SimuCpxqHmyxProto.SimuCpxqHmyxProtoItem.parseFrom(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (item != null) {
                    TextHelper.setTextOrDefault(tvFundName, item.getJjjc(), 1);
                    TextHelper.setTextOrDefault(tvFundTag1, item.getItem1(), 1);
                    TextHelper.setTextOrDefault(tvFundTag2, item.getItem2(), 1);
                    TextHelper.setTextOrDefault(tvFundSummary, item.getMemo(), 1);
                    mLaySelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the item's link through PushHelper with a fixed title, then
                            // sends event id "72930" with no extra arguments.
                            PushHelper.show(getActivity(), item.getJjjcurl(), "安泰优选", true);
                            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "72930", new String[0]);
                        }
                    });
                }
            }
        }
    }
}

/*
 * Shows the current user's investment consultant. initData shows a loading message and requests
 * getMyCons for the cached user's hbone number, with this fragment as the callback.
 * onReqNetFinished fills the head image, name, phone, email and introduction, and enables the
 * caller row only after a non-empty phone arrives. Tapping that row opens the dialer with the
 * stored number.
 */
package com.evlavo.fund.simu.mine.maxcard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SimuCounselorBody;
import com.evlavo.fund.user.UserCache;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.lib.utils.StringUtils;

/**
 * 投资顾问
 */
public class FragSmHighCounselor extends AbsHbFrag implements IReqNetFinished {

    /**
     * Tags the getMyCons request so that onReqNetFinished handles only responses carrying this
     * handle type.
     */
    private static final int HANDLE_TYPE_INFO = 1;

    @BindView(R.id.iv_counselor_head)
    ImageView mIvHead;
    @BindView(R.id.tv_counselor_name)
    TextView mTvName;
    @BindView(R.id.tv_counselor_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_counselorer_email)
    TextView mTvEmail;
    @BindView(R.id.tv_counselor_intro)
    TextView mTvIntro;
    @BindView(R.id.lay_caller)
    View mLayCaller;

    /**
     * Written from the response and read by the dial click.
     */
    private String phone; // 顾问电话号码

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_high_counselor_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Starts disabled, so the dial click cannot fire while phone is still null; it is enabled
        // only for a non-empty phone.
        mLayCaller.setEnabled(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showLoadingMsg("加载中...", true, true);
        SimuRequests.getMyCons(UserCache.getCurrentUser().getHboneNo(), HANDLE_TYPE_INFO, this);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int resId = v.getId();
        if (resId == R.id.lay_caller) {
            // ACTION_DIAL with a tel: URI opens the dialer prefilled without placing the call; for
            // example, phone 12345 becomes tel:12345.
            Uri uri = Uri.parse("tel:" + phone);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            this.getActivity().startActivity(intent);
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
        // Drops responses that arrive after the Activity is gone or finishing, before any view is
        // touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Runs for every response that passes the check above, before the handle type is tested.
        showLoadingDialog(null, 0);
        if (reqResult.mReqOpt.getHandleType() == HANDLE_TYPE_INFO) {
            if (reqResult.isSuccess() && reqResult.mData != null) {
                SimuCounselorBody body = (SimuCounselorBody) reqResult.mData;
                this.phone = body.getConsPhone();
                if (!StringUtils.isEmpty(phone)) {
                    mLayCaller.setEnabled(true);
                }
                fillCounselor(body);
            } else {
                // A failed or empty response resets every field to its default.
                fillCounselor(null);
            }
        }
    }

    private void fillCounselor(SimuCounselorBody body) {
        if (body != null) {
            if (!StringUtils.isEmpty(body.getPictureUrl())) {
                // Loads the URL with no load callback; an empty URL uses the default head image
                // instead.
                ImageLoader.displayWithCallback(body.getPictureUrl(), mIvHead, (LoadCallback) null);
            } else {
                mIvHead.setImageResource(R.drawable.head_portrait_default);
            }
            mTvName.setText(FormatUtils.valueOrDefault(body.getConsName(), 0, "--"));
            mTvPhone.setText(FormatUtils.valueOrDefault(body.getConsPhone(), 0, "--"));
            mTvEmail.setText(FormatUtils.valueOrDefault(body.getConsEmail(), 0, "--"));
            mTvIntro.setText(FormatUtils.valueOrDefault(body.getConsIntroduce(), 0, "--"));
        } else {
            mIvHead.setImageResource(R.drawable.head_portrait_default);
            mTvName.setText("--");
            mTvPhone.setText("--");
            mTvEmail.setText("--");
            mTvIntro.setText("--");
        }
    }
}

/*
 * Renders coupon rows and greys out any coupon whose minimum trade amount is above the given
 * amount, or every coupon when no amount is given. Usable coupons that end within two days show a
 * warning. The check flag and the not-supported header flag are computed by the owning fragment
 * and only displayed here. Taps on the check icon go to the single listener set through
 * setOnCouponClickListener. Taps on the arrow expand or collapse the risk description.
 */
package com.evlavo.fund.user.coupon;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.Coupon;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CouponListAdapter extends AdapterProvider<Coupon> {

    private Context context;
    /**
     * This is the amount each coupon's minimum is compared with. When it is null or empty, every
     * row is bound as unusable.
     */
    private String amount;

    public CouponListAdapter(Context context, List<Coupon> list, String amount2) {
        super(context, list);
        this.context = context;
        this.amount = amount2;
    }

    @Override
    protected BaseViewHolder<Coupon> createViewHolder() {
        return new CouponViewHolder();
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_cuopon_choice, parent, false);
    }

    private class CouponViewHolder extends BaseViewHolder<Coupon> {
        private LinearLayout llNoUseTop, llItem;
        private TextView tvCouponName, tvCouponFit, tvDateOut, tvBeanNum, tvEndDate, tvProduct, tvProDetail;
        private ImageView ivItemCheck, ivDetailArrow;

        @Override
        protected void initViews(View view, int position) {
            llNoUseTop = (LinearLayout) view.findViewById(R.id.ll_nouse_top);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            tvCouponName = (TextView) view.findViewById(R.id.tvCouponName);
            tvCouponFit = (TextView) view.findViewById(R.id.tvCouponFit);
            tvDateOut = (TextView) view.findViewById(R.id.tvDateOut);
            tvBeanNum = (TextView) view.findViewById(R.id.tv_bean_num);
            tvEndDate = (TextView) view.findViewById(R.id.tv_end_date);
            tvProduct = (TextView) view.findViewById(R.id.tv_product);
            ivItemCheck = (ImageView) view.findViewById(R.id.iv_item_check);
            ivDetailArrow = (ImageView) view.findViewById(R.id.iv_detail_arrow);
            tvProDetail = (TextView) view.findViewById(R.id.tv_pro_detail);
        }

        @Override
        protected void bindData(final Coupon data, boolean reload) {
            // The expiry warning is made visible in only one branch below, and the detail panel
            // only by the arrow. Both are therefore hidden at the start of each bind so nothing
            // carries over from an earlier coupon.
            tvProDetail.setVisibility(View.GONE);
            ivDetailArrow.setImageResource(R.drawable.arrow_down);
            tvDateOut.setVisibility(View.GONE);
            try {
                // Names longer than eight characters switch the name, threshold and warning text
                // to 13/11/11 sp instead of 15/12/12 sp.
                if (StringUtils.isEmpty(data.getName()) == false && data.getName().length() > 8) {//券名称-优惠券名称
                    tvCouponName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    tvCouponFit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tvDateOut.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

                } else {
                    tvCouponName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    tvCouponFit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tvDateOut.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
                tvCouponName.setText(data.getName());
                tvCouponFit.setText("[满¥ " + FormatUtils.formatYuanAmount(data.getMinTradeAmt(), "--", true) + "可用]");
                tvEndDate.setText(DateUtils.convertFormat(data.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
                tvProduct.setText(data.getUsingDescription());
                // An empty risk description sets an empty string instead of passing it to
                // Html.fromHtml.
                tvProDetail.setText(StringUtils.isEmpty(data.getRiskDescription()) ? "" : Html.fromHtml(data.getRiskDescription()));
                tvBeanNum.setText(data.getDenomination());
                // isJinE ends true for an unusable coupon. That happens when amount is empty or
                // when compareNumber(minimum, amount) returns 1.
                boolean isJinE = false;
                // 金额为空或未达到使用门槛时不可选
                if (!StringUtils.isEmpty(amount) && SysUtils.compareNumber(data.getMinTradeAmt(), amount) != 1) {
                    isJinE = false;
                } else {
                    isJinE = true;
                }
                // Unusable rows are dimmed to 30% opacity and lose the check icon. The expiry
                // warning is considered only for usable rows.
                if (isJinE) {
                    llItem.setAlpha(0.3f);
                    ivItemCheck.setVisibility(View.GONE);
                } else {
                    llItem.setAlpha(1.0f);
                    if (isExpiringSoon(data.getEndDate())) {
                        tvDateOut.setVisibility(View.VISIBLE);
                    }
                    ivItemCheck.setVisibility(View.VISIBLE);
                }
                // The value 1 is set by the fragment's refreshCouponStates for the preselected
                // coupon.
                if (data.getIsCheck() == 1) {
                    ivItemCheck.setImageResource(R.drawable.btn_checkbox);
                } else {
                    ivItemCheck.setImageResource(R.drawable.btn_uncheckbox);
                }
                // The fragment gives notSupport 1 to at most the first unusable coupon, so this
                // header row appears once, above the unusable group.
                if (data.getNotSupport() == 1) {
                    llNoUseTop.setVisibility(View.VISIBLE);
                } else {
                    llNoUseTop.setVisibility(View.GONE);
                }
                // The tapped icon turns checked at once, while other rows keep their old image
                // until they are bound again. The listener is read at click time, so setting it
                // after binding still takes effect.
                ivItemCheck.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ivItemCheck.setImageResource(R.drawable.btn_checkbox);
                        if (CouponListAdapter.this.clickListener != null) {
                            CouponListAdapter.this.clickListener.onCouponClick(data);
                        }
                    }
                });
                ivDetailArrow.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Without a risk description the arrow does nothing. Otherwise it toggles
                        // the detail panel and flips the arrow image to match.
                        if (StringUtils.isEmpty(data.getRiskDescription()) == false) {
                            if (tvProDetail.getVisibility() == View.GONE) {
                                ivDetailArrow.setImageResource(R.drawable.arrow_up_item);
                                tvProDetail.setVisibility(View.VISIBLE);
                            } else {
                                ivDetailArrow.setImageResource(R.drawable.arrow_down);
                                tvProDetail.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // Any failure while binding is only printed, leaving the row with whatever was
                // already set before the exception.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when the yyyyMMdd end date is before the reference time plus two days. The
     * reference is the stored server time, or the device clock when the stored value is 0. With
     * the reference on day D, an end date of D+1 counts and D+3 does not. Any parse or lookup
     * failure returns false.
     */
    public boolean isExpiringSoon(String endDate) {
        try {
            long serverTime = GlobalApp.getApp().getsF().getLong("SF_SERVER_LONG_TIME", 0);
            if (serverTime == 0) {
                serverTime = System.currentTimeMillis();
            }
            Date date = new Date(serverTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.add rolls over month and year boundaries, so a reference near the end of a
            // month still lands two days later.
            calendar.add(Calendar.DATE, 2);
            date = calendar.getTime();

            Date endDate1 = new Date(DateUtils.parseTime(endDate, "yyyyMMdd"));
            return endDate1.before(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only one listener is held; while it is null, tapping the check icon changes just the icon.
     */
    private OnCouponClickListener clickListener = null;

    public void setOnCouponClickListener(OnCouponClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnCouponClickListener {

        void onCouponClick(Coupon item);
    }
}

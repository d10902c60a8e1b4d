/*
 * For a signed-in user, opens FragCuoponList with an amount of 2000 in IT_VALUE_1 and product "8"
 * in IT_VALUE_2. It waits for the list to fill from the backend, then checks the one coupon
 * offered, that it is picked, and its row text. finally clears the user cache even when an
 * assertion fails.
 */
package com.evlavo.fund.user.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.Coupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** The coupon picker of a portfolio buy (product "8", as FragGroupBuy opens it) lists the user's coupons for it. */
@RunWith(RobolectricTestRunner.class)
public class FragCuoponListTest {

    @Test
    public void showsTheUsersCouponsForTheProductAndPicksOneTheAmountReaches() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            TradePages.signIn();
            Fragment page = TradePages.open(FragCuoponList.class,
                    BundleBuilder.createBundle("选择优惠券", "IT_VALUE_1", "2000", "IT_VALUE_2", "8"));
            ListView list = page.getView().findViewById(R.id.list);
            // The list is empty until the coupon request returns, so the count is read only after
            // it fills.
            TradePages.waitFor(() -> list.getAdapter().getCount() > 0);

            // the fixed-investment coupon (another product) and the expired one are not offered
            assertEquals(1, list.getAdapter().getCount());
            Coupon coupon = (Coupon) list.getAdapter().getItem(0);
            assertEquals("组合申购费1折券", coupon.getName());
            // isCheck 1 means the coupon comes picked: the amount of 2000 meets its 满1000
            // condition.
            assertEquals(1, coupon.getIsCheck());
            // getView with a null convertView builds a fresh row; its texts are joined in view
            // order for the checks below.
            String row = TradePages.text(list.getAdapter().getView(0, null, list));
            assertTrue(row, row.startsWith("1折 | 组合申购费1折券 | [满¥") && row.contains("有效期至 | 2099-12-31 | 购买组合满1000元可用"));
        } finally {
            TestFundApplication.clearUserCache();
        }
    }
}

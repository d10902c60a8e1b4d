/*
 * Each test starts the backend, signs in user 9000000002 with state 1 and opens FragMine inside
 * AtyEmpty, then reads the holding cards of its module list through texts(). The card test waits
 * for the hold summary's cards to bind and checks their names, buy labels and the private-fund
 * card. The eye test pushes a TotalAsset into the page's ViewModelMine and toggles the eye twice,
 * masking and then unmasking both the header total and the card total. The last test builds an
 * InvestmentDialog on the page's activity and counts its close callbacks. Teardown ends the
 * activity, closes the backend and resets the user state.
 */
package com.evlavo.fund.init.home.hold;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.init.home.entity.TotalAsset;
import com.evlavo.fund.user.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.backend.StandIn;

/**
 * The mine tab's holding cards for a logged-in user without a trade account: the default list's
 * empty cards and the private-fund card, and the eye toggle masking the total and the cards.
 */
@RunWith(RobolectricTestRunner.class)
public class MineModulesTest {

    /**
     * Closed in stopBackend after each test, once the page's activity is gone.
     */
    private AutoCloseable backend;
    /**
     * The fragment the activity shows, read by texts() and by the eye test through its view and
     * view model.
     */
    private FragMine page;
    /** The page's activity, ended after each test: the page watches the process-wide user info and would fetch for later tests' users. */
    private ActivityController<AtyEmpty> mine;

    @Before
    public void openMineTab() throws Exception {
        // Started before the page exists so the backend is already up when the page sends its
        // first requests.
        backend = StandIn.startForApp();
        UserCache.getCurrentUser().setHboneNo("9000000002");
        // State 1 is what marks this user as signed in here, and stopBackend sets it back to 0
        // because the user cache outlives the test.
        UserCache.getCurrentUser().setState(1);
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragMine.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("我的"));
        // setup() takes the activity through create, start and resume, so the fragment named in
        // the extras is attached and has its view.
        mine = Robolectric.buildActivity(AtyEmpty.class, intent).setup();
        page = (FragMine) mine.get().getCurrentFragment();
        // The condition never holds, so this call only spends its whole allowance of 60 and gives
        // the page time to settle before a test reads it.
        waitFor(60, () -> false);
    }

    @After
    public void stopBackend() throws Exception {
        // Torn down in lifecycle order, the reverse of what setup() drove it through.
        mine.pause().stop().destroy();
        backend.close();
        UserCache.getCurrentUser().setState(0);
    }

    @Test
    public void withoutTradeAccountTheEmptyCardsAndThePrivateFundCardShow() throws Exception {
        // the cards come once the hold summary's answer is in
        waitFor(() -> "[储蓄罐活期, 策略投资, 公募基金]".equals(texts(R.id.tv_name).toString())
                && "[私募基金]".equals(texts(R.id.tv_label).toString()) && "[0.00]".equals(texts(R.id.tv_total_hold).toString()));
        // The asserts repeat the waited conditions one at a time, so if the wait ran out, the
        // failure shows which list was wrong; the buy labels are checked only here.
        assertEquals("[储蓄罐活期, 策略投资, 公募基金]", texts(R.id.tv_name).toString());
        assertEquals("[存一笔, 去体验, 去选基]", texts(R.id.btnBuy).toString());
        assertEquals("[私募基金]", texts(R.id.tv_label).toString());
        assertEquals("[0.00]", texts(R.id.tv_total_hold).toString());
    }

    @Test
    public void theEyeMasksTheTotalAndTheCards() throws Exception {
        // A single tv_total_hold row means the private-fund card has bound, so the eye has a card
        // to mask.
        waitFor(() -> texts(R.id.tv_total_hold).size() == 1);
        // postValue hands the value to the main looper rather than setting it at once, which is
        // why a wait follows. With this empty TotalAsset the header reads 0.00 when unmasked, as
        // asserted below.
        ViewModels.get(page, ViewModelMine.class).totalAssetData.postValue(new TotalAsset());
        waitFor(5, () -> false);
        // The first click masks the header total and the card total together, and the second click
        // at the next tap restores both.
        page.getView().findViewById(R.id.iv_prop_show_hidden).performClick();
        waitFor(5, () -> false);
        assertEquals("****", ((TextView) page.getView().findViewById(R.id.tv_property)).getText().toString());
        assertEquals("[****]", texts(R.id.tv_total_hold).toString());
        page.getView().findViewById(R.id.iv_prop_show_hidden).performClick();
        waitFor(5, () -> false);
        assertEquals("0.00", ((TextView) page.getView().findViewById(R.id.tv_property)).getText().toString());
        assertEquals("[0.00]", texts(R.id.tv_total_hold).toString());
    }

    @Test
    public void closingTheInvestmentTipRunsTheCloseCallbackOnce() throws Exception {
        // A one-slot array lets the lambda below count, since a local int it captures could not be
        // changed.
        int[] closes = {0};
        InvestmentDialog dialog = new InvestmentDialog.Builder(mine.get()).setTitle("投顾服务").setTips("提示")
                .setOnGoClickListener(v -> { }).setOnCloseListener(() -> closes[0]++).build();
        dialog.show();
        waitFor(5, () -> false);
        dialog.findViewById(R.id.btn_close).performClick();
        waitFor(5, () -> false);
        // Exactly 1 rather than at least 1, so the callback running more than once for a single
        // tap also fails.
        assertEquals(1, closes[0]);
    }

    /**
     * Looks only at the RecyclerView's laid-out children, in child order, and skips rows where the
     * id is missing or is not a TextView. Before the cards bind it returns an empty list, and
     * List.toString gives the "[a, b]" form the tests compare against.
     */
    private List<String> texts(int id) {
        RecyclerView list = page.getView().findViewById(R.id.moduleList);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }
}

/*
 * Tests ModuleOptionsAnalysis without a running page: the options layout is inflated into a bare
 * FrameLayout and the module gets its fragment, view model and presenter through dynamic proxies.
 * The test then sets the reading, investing and study values on the view model's LiveData and
 * reads the resulting texts and visibilities straight from the inflated views.
 */
package com.evlavo.fund.profitreport.modules;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.R;
import com.evlavo.fund.profitreport.ContractAssetProfitOptionsReport;
import com.evlavo.fund.profitreport.VMAssetProfitOptionsReport;
import com.evlavo.fund.profitreport.bean.InvestmentBehavior;
import com.evlavo.fund.profitreport.bean.Investments;
import com.evlavo.fund.profitreport.bean.LatestStudy;
import com.evlavo.fund.profitreport.bean.StudyBehavior;
import com.evlavo.fund.profitreport.bean.Ydxw;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/** The behaviour module fills its sections from the page's view model. */
@RunWith(RobolectricTestRunner.class)
public class ModuleOptionsAnalysisTest {

    @Test
    public void readingUnderFourArticlesShowsTheUnlockHint() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        LayoutInflater.from(root.getContext()).inflate(R.layout.gm_profit_report_module_options, root, true);
        // The fragment is never attached to an activity; it only returns the inflated root from
        // getView.
        Fragment page = new Fragment() {
            @Override
            public View getView() {
                return root;
            }
        };
        VMAssetProfitOptionsReport vm = new VMAssetProfitOptionsReport();
        // Any presenter call returns true for a boolean, "x" for a String, and null otherwise.
        ContractAssetProfitOptionsReport.Presenter presenter = (ContractAssetProfitOptionsReport.Presenter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ContractAssetProfitOptionsReport.Presenter.class},
                (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == String.class ? "x" : null);
        // The view proxy answers only getFragment, createViewModel and getPresenter; all other
        // methods return null.
        ContractAssetProfitOptionsReport.View2 v = (ContractAssetProfitOptionsReport.View2) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ContractAssetProfitOptionsReport.View2.class},
                (p, m, a) -> m.getName().equals("getFragment") ? page : m.getName().equals("createViewModel") ? vm
                        : m.getName().equals("getPresenter") ? presenter : null);
        // The assertions show that values set on the view model after this call reach the inflated
        // views.
        new ModuleOptionsAnalysis().setView(v);

        Ydxw reading = new Ydxw();
        // Three articles, fewer than four, so the unlock hint shows.
        reading.counts_info = "3";
        reading.beyond_rate = "120";
        reading.max_column = "Col";
        // setValue runs on the test's main thread, and the assertions below find the views already
        // updated.
        vm.ydxwData.setValue(reading);
        InvestmentBehavior invest = new InvestmentBehavior();
        Investments bucket = new Investments();
        bucket.investYears = "1";
        bucket.profitProducts = "2";
        bucket.lossProducts = "1";
        invest.investments = Arrays.asList(bucket);
        vm.investmentBehavior.setValue(invest);
        StudyBehavior study = new StudyBehavior();
        LatestStudy day = new LatestStudy();
        day.studyDt = "20261201";
        day.studyMinutes = 30;
        study.latestStudy = Arrays.asList(day);
        // A rate of 100 is shown as 99.99%, as the last assertion checks.
        study.overUserRate = "100";
        study.lastStudyFlag = "1";
        vm.studyBehavior.setValue(study);

        View reads = root.findViewById(R.id.data_reading);
        assertEquals("3篇", ((TextView) reads.findViewById(R.id.tv_value_left)).getText().toString());
        // Under four articles the bottom-right hint shows and the right value is hidden.
        assertEquals(View.VISIBLE, reads.findViewById(R.id.tv_value_right_bottom).getVisibility());
        assertEquals(View.GONE, reads.findViewById(R.id.tv_value_right).getVisibility());
        assertEquals("99.99%", ((TextView) root.findViewById(R.id.cl_learning).findViewById(R.id.tv_value_right)).getText().toString());
    }
}

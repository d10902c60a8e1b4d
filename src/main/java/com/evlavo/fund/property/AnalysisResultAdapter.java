/*
 * Gives the analysis pager one new FragAnalysisResult per AnalysisResult, each page reading its
 * entry from its arguments under IT_ENTITY.
 */
package com.evlavo.fund.property;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.lib.adp.AbsFragPageAdp;

import java.util.List;

/** The holding analysis' result pages (total income, total assets), a FragAnalysisResult each. */
public class AnalysisResultAdapter extends AbsFragPageAdp {

    /**
     * Kept as passed, not copied; position i of the pager is element i of this list.
     */
    private final List<AnalysisResult> results;

    public AnalysisResultAdapter(FragmentManager fm, List<AnalysisResult> results) {
        super(fm);
        this.results = results;
    }

    @Override
    public Fragment getItem(int position) {
        FragAnalysisResult page = new FragAnalysisResult();
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", results.get(position));
        page.setArguments(args);
        return page;
    }

    @Override
    protected String getFragmentTag(int position) {
        // Tagged by result type, not by position: the type 2 entry gets "analysis_result_2"
        // wherever it sits.
        return "analysis_result_" + results.get(position).getType();
    }

    @Override
    public int getCount() {
        return results == null ? 0 : results.size();
    }
}

/*
 * Splits index valuations into pages by category. Page 0 shows the full result list, and page n
 * shows the results grouped under the fldm of the (n-1)th category in flList. The grouping is
 * built once in the constructor, and each page is a FragIndexValuationList that receives its list
 * and position in a Bundle.
 */
package com.evlavo.fund.indexvaluation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.entity.IndexValuationEntity;
import com.evlavo.lib.adp.AbsFragPageAdp;
import com.evlavo.lib.utils.ListUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdpIndexTypePager extends AbsFragPageAdp {

    private Context context;
    private IndexValuationEntity indexValuation;

    private Map<String, List<IndexValuationEntity.ResultValuationEntity>> resultMap;

    public AdpIndexTypePager(Context context, FragmentManager fm, IndexValuationEntity indexValuation) {
        super(fm);
        this.context = context;
        this.indexValuation = indexValuation;
        // The map stays null when the result list is null or empty, and createFragment then gives
        // category pages no list.
        buildResultMap();
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        if (position == 0) {
            bundle.putSerializable("IT_ENTITY", (Serializable) indexValuation.getResultList());
        } else if (indexValuation.getFlList() != null && resultMap != null) {
            List<IndexValuationEntity.FlEntity> flEntityList = indexValuation.getFlList();
            if (flEntityList.get(position - 1) != null) {
                // A category with no grouped results gets null from the map, so its page receives
                // a null list.
                bundle.putSerializable("IT_ENTITY", (Serializable) resultMap.get(indexValuation.getFlList().get(position - 1).getFldm()));
            }
        }
        // IT_ID tells the fragment its page position; only position 0, the all page, scrolls to
        // the shared index code.
        bundle.putInt("IT_ID", position);
        return Fragment.instantiate(context, FragIndexValuationList.class.getName(), bundle);
    }

    @Override
    protected String getPageTitleText(int position) {
        if (indexValuation.getFlList() == null) {
            return "";
        }
        if (position == 0) {
            return "全部";
        } else {
            // position - 1 maps a page to its category, because page 0 is the all tab.
            return indexValuation.getFlList().get(position - 1).getFlmc();
        }
    }

    @Override
    public int getCount() {
        if (indexValuation.getFlList() == null) {
            return 0;
        }
        // Adds one extra page for the all tab: three categories give four pages, and a null
        // category list gives none.
        return indexValuation.getFlList().size() + 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (indexValuation.getFlList() == null) {
            return "";
        }
        if (position == 0) {
            return "全部";
        } else {
            return indexValuation.getFlList().get(position - 1).getFlmc();
        }
    }

    private void buildResultMap() {
        List<IndexValuationEntity.ResultValuationEntity> resultList = indexValuation.getResultList();
        if (resultList == null || resultList.size() == 0) {
            return;
        }
        resultMap = new HashMap<>();
        ListUtils.groupByProperty(resultList, resultMap, IndexValuationEntity.ResultValuationEntity.class, "getFldm");
    }
}

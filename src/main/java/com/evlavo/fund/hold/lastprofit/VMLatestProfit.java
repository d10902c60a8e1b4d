/*
 * ViewModel that holds the latest-profit screen state as LiveData: the grouped profit rows, the
 * product type tags that TypePickPanel watches, and a header pair of plain and styled text.
 */
package com.evlavo.fund.hold.lastprofit;

import android.text.SpannableString;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.base.arch.ClearViewModel;

import java.util.List;

public class VMLatestProfit extends ClearViewModel {

    MutableLiveData<List<ProfitGroup>> profitGroups = new MutableLiveData<>();

    MutableLiveData<ProductTypeCollection> productTypes = new MutableLiveData<>();

    MutableLiveData<Pair<String, SpannableString>> headerInfo = new MutableLiveData<>();

    String filterKey = "";

}

/*
 * Abstract base fragment for ranking tabs that adds nothing beyond delegating onCreate to
 * AbsHbFrag.
 */
package com.evlavo.fund.rank;

import android.os.Bundle;

import com.evlavo.fund.base.frag.AbsHbFrag;

public abstract class AbsFundTabRankNew extends AbsHbFrag {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}

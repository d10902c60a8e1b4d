package com.evlavo.fund.indexrank;

import com.evlavo.fund.indexrank.entity.RankIndexEntity;
import com.evlavo.fund.indexrank.entity.ResultWrapper;

/**
 * The ranking zone page and its presenter.
 */
public interface RankIndexContract {

    interface View {
        /** The ranking answer: a failure carries no data. */
        void showRankData(ResultWrapper<RankIndexEntity> result);

        /** The fund at index of the return ranking was added to (status 1) or taken off the watch list. */
        void updateCollectStatus(int index, int status);
    }

    interface Presenter {
    }
}

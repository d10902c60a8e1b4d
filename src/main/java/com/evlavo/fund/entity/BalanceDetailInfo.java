/*
 * Wraps one rebalancing-detail answer behind getters only, so after construction the code here
 * sets nothing but the header handed to AbsBody.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

import java.util.List;

/**
 * 说明:智能再平衡详情 (the buy-sell balance, the market-opinion balance, the list of balances, whether
 * the user may rebalance by hand and the deviation scores).
 */
public class BalanceDetailInfo extends AbsBody {
    private BanlanceWaveBean waveModel;
    private BalanceOpinionBean balanceOpinion;
    private List<BalanceDetailBean> balanceList;
    /**是否可手动调仓，1-可以**/
    private String canManualFlag;
    /**当前偏离度**/
    private String deviationScore;
    /**观点偏离度**/
    private String perspectiveDeviationScore;

    /**
     * The header goes to AbsBody; every other field starts null.
     */
    public BalanceDetailInfo(HeaderInfo headInfo) {
        super(headInfo);
    }

    /**
     * Static, so callers pass getCanManualFlag(): "1" gives true; "0", null or any other text
     * gives false, with no null check needed.
     */
    public static boolean isCanManualFlag(String canManualFlag) {
        return "1".equals(canManualFlag);
    }

    public BanlanceWaveBean getWaveModel() {
        return waveModel;
    }

    public BalanceOpinionBean getBalanceOpinion() {
        return balanceOpinion;
    }

    public List<BalanceDetailBean> getBalanceList() {
        return balanceList;
    }

    public String getCanManualFlag() {
        return canManualFlag;
    }

    /**
     * Scores stay strings; parsing them is left to the caller.
     */
    public String getDeviationScore() {
        return deviationScore;
    }

    public String getPerspectiveDeviationScore() {
        return perspectiveDeviationScore;
    }
}

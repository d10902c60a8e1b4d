/*
 * Builds the card list used when placing a purchase and picks which card to preselect for payment.
 * buildCardsForPurchase merges the cached normal bank cards and piggy cards into one CustCards,
 * tagging each with its pay type. It also copies the matching normal card's identification and
 * signing state onto each piggy card. getDefaultPayCard reads the cached last payment mode to
 * choose a card, and uses the built list's default card when no mode is cached.
 */
package com.evlavo.fund.collect;

import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.fund.user.entity.PiggyBuyCardInfo;
import com.evlavo.fund.user.entity.PiggyFundTxOpenCfg;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CardListHelper {

    /**
     * Pay-type tag that buildCardsForPurchase stamps on every normal bank card.
     */
    public static final String PAY_TYPE_NORMAL = "0";             //付款方式，银行卡一般付款

    /**
     * Pay-type tag stamped on every piggy card, which keeps them apart from normal cards that
     * share the same bank ID.
     */
    public static final String PAY_TYPE_PIGGY = "1";              //付款方式，银行卡存钱罐付款

    /**
     * 获取默认的支付卡片
     */
    public static CustCard getDefaultPayCard(List<CustCard> bankCardList) {

        //没有上次支付方式时，取构造出的数据源中的默认卡
        PiggyBuyCardInfo cardInfo = UserCache.getPiggyCards();
        // With no cache or no recorded last payment, the choice comes from the merged purchase
        // list rather than from bankCardList.
        if (cardInfo == null || cardInfo.getLastPayMode() == null) {
            return buildCardsForPurchase(cardInfo).getDefaultCard();
        }

        //如果购买调用过，取上次支付方式的银行ID
        //银行存管类型
        String lastPayType = cardInfo.getLastPayMode().getPaymentType();
        // A null or empty last bank ID becomes "", so the emptiness check below handles both the
        // same way.
        String lastCardId = StringUtils.isEmpty(cardInfo.getLastPayMode().getCustBankId()) ? "" : cardInfo.getLastPayMode().getCustBankId();

        //上次支付方式银行ID为空时，取第一张卡
        if (StringUtils.isEmpty(lastCardId)) {
            // The caller's list must hold at least one card here, or get(0) throws.
            return bankCardList.get(0);
        }

        //相同的银行，相同类型的优先
        if (PAY_TYPE_NORMAL.equals(lastPayType)) {
            // Looks for the first card whose bank ID matches the last one and whose type is
            // normal; a piggy card with the same ID does not match.
            int size = bankCardList.size();
            boolean bNeedDefault = true;
            CustCard defaultCard = null;
            for (int i = 0; i < size; i++) {
                CustCard card = bankCardList.get(i);
                String bankId = card.getCustBankId();
                String payType = card.getPayMentType();
                if (StringUtils.isEqual(lastCardId, bankId) && PAY_TYPE_NORMAL.equals(payType)) {
                    bNeedDefault = false;
                    defaultCard = card;
                    break;
                }
            }

            // With no match, falls back to the first card in the caller's list.
            return bNeedDefault ? bankCardList.get(0) : defaultCard;
        }

        // Reached when the last payment type is anything but normal.
        return null;
    }

    /**
     * 构造下单时涉及到的数据源，默认使用普通的银行卡支付方式
     */
    public static CustCards buildCardsForPurchase(PiggyBuyCardInfo cardInfo) {

        // A missing cache yields null, not an empty list.
        if (cardInfo == null) {
            return null;
        }
        List<CustCard> cardsList = new ArrayList<CustCard>();
        List<CustCard> bankCardList = cardInfo.getBankCardList();
        int nBankSize = bankCardList == null ? 0 : bankCardList.size();
        for (int i = 0; i < nBankSize; i++) {
            CustCard card = bankCardList.get(i);
            // Sets the type on the cached card object itself, so the cached list sees the change
            // too.
            card.setPayMentType(PAY_TYPE_NORMAL);
            cardsList.add(card);
        }

        PiggyFundTxOpenCfg piggyFundTxOpenCfg = cardInfo.getPiggyFundTxOpenCfg();
        List<CustCard> piggyCardList = cardInfo.getPiggyBankCardList();
        int piggySize = piggyCardList == null ? 0 : piggyCardList.size();
        for (int i = 0; i < piggySize; i++) {

            CustCard lCard = piggyCardList.get(i);
            lCard.setPayMentType(PAY_TYPE_PIGGY);

            //补充新产品对应的状态
            if (piggyFundTxOpenCfg != null && !StringUtils.isEmpty(piggyFundTxOpenCfg.getNewProductState())) {
                lCard.setNewProductState(piggyFundTxOpenCfg.getNewProductState());
            }

            //补充认证，签约信息
            for (CustCard card : bankCardList) {
                // Pairs a piggy card with each normal card that has the same bank ID; a null
                // normal-card ID is read as "" before comparing.
                String cId1 = StringUtils.isEmpty(card.getCustBankId()) ? "" : card.getCustBankId();
                if (StringUtils.isEqual(cId1, lCard.getCustBankId())) {

                    //是否认证
                    lCard.setAcctIdentifyStat(card.getAcctIdentifyStat());

                    //是否签约
                    try {
                        // The signing flag is held as text on the normal card and as an int on the
                        // piggy card; if parsing fails, the piggy card keeps its previous value.
                        int paySign = Integer.parseInt(card.getPaySign());
                        lCard.setPaySign(paySign);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Piggy cards are appended after all normal cards, so normal cards always come first
            // in the merged list.
            cardsList.add(lCard);
        }

        CustCards custCards = new CustCards(null);
        custCards.setBankCardList(cardsList);

        return custCards;
    }
}

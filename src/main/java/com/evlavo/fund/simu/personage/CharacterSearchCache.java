package com.evlavo.fund.simu.personage;

import com.evlavo.fund.simu.entity.PersonageItem;
import com.evlavo.fund.simu.entity.SmCharacterHotVp;

import java.util.ArrayList;
import java.util.List;

/**
 * What the people search page (FragCharacterSearchHome) and its result tabs (FragCharacterSearch)
 * share while the search is open: the search history, the hot people and hot viewpoints loaded by
 * the home page, and the keyword last typed.
 */
public class CharacterSearchCache {

    public static List<PersonageItem> historyList = new ArrayList<>();
    public static final List<PersonageItem> hotPersonList = new ArrayList<>();
    public static final List<SmCharacterHotVp.Item> hotVpList = new ArrayList<>();
    public static String keyword;

    private CharacterSearchCache() {
    }

    public static void clearAll() {
        historyList.clear();
        hotPersonList.clear();
        hotVpList.clear();
        keyword = null;
    }
}

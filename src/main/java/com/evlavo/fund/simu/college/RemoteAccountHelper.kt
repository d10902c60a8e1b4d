package com.evlavo.fund.simu.college

/**
 * The college's study level (1 to 5) reached with a number of study check-in cards; 0 before the first card.
 */
internal object RemoteAccountHelper {

    /** Cards needed for levels 2 to 5 (level 1 starts with the first card). */
    private val LEVEL_CARDS = intArrayOf(7, 21, 50, 100)

    fun normalize(studyCardNum: Int): Int {
        if (studyCardNum < 1) return 0
        var level = 1
        for (cards in LEVEL_CARDS) {
            if (studyCardNum >= cards) level++
        }
        return level
    }
}

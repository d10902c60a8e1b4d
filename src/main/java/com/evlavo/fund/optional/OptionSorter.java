/*
 * Builds comparators that order NetWorthBean rows. createComparator picks the comparator class and
 * the direction from its first argument: SORT_NAV_ASC/DESC give NavComparator and
 * SORT_YIELD_ASC/DESC give SortTypeComparator. Its second argument, one of the SORT_HB* or
 * SORT_GZZF codes, selects which field is compared. Both comparators first place every row whose
 * isFenge() is true after every row where it is false. They then compare the chosen field as a
 * double and fall back to a second field when the values tie. The comparators are inner classes,
 * so they are created through the singleton instance and call its private tie-breaker helpers.
 */
package com.evlavo.fund.optional;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.lib.utils.NumberUtils;

import java.util.Comparator;

public class OptionSorter {

    /**
     * These values 0 to 4 are matched only against the first argument of createComparator; they
     * share numbers with the field codes below, but the two groups are never compared with each
     * other.
     */
    public static final int SORT_NONE = 0;
    public static final int SORT_NAV_ASC = 1;
    public static final int SORT_NAV_DESC = 2;
    public static final int SORT_YIELD_ASC = 3;
    public static final int SORT_YIELD_DESC = 4;

    /**
     * Field codes passed in as sortType: NavComparator only tells SORT_GZZF apart from all other
     * codes, while SortTypeComparator maps each listed code to one getter.
     */
    public static final int SORT_HBDR = 2;
    public static final int SORT_HB1Y = 3;
    public static final int SORT_HB3Y = 4;
    public static final int SORT_HB6Y = 5;
    public static final int SORT_HB1N = 7;
    public static final int SORT_HBJN = 8;
    public static final int SORT_HB3N = 9;
    public static final int SORT_HB5N = 10;
    public static final int SORT_GZZF = 11;
    public static final int SORT_HBTJYL = 12;

    private static OptionSorter instance;

    private OptionSorter() {

    }

    /**
     * Created on the first call and returned on every later one.
     */
    public static OptionSorter getInstance() {
        if (null == instance) {
            instance = new OptionSorter();
        }
        return instance;
    }

    /**
     * 获取排序对象
     *
     * @param type 排序类型
     * @return 排序对象
     */
    public Comparator createComparator(int comma, int type) {
        // The boolean passed in is stored as ascending. SORT_NAV_ASC and SORT_YIELD_ASC pass
        // false, so larger values come first, and the DESC constants pass true, so smaller values
        // come first. Any other value, SORT_NONE included, returns null, so callers must check the
        // result before sorting.
        if (comma == OptionSorter.SORT_NAV_ASC) {
            return new NavComparator(type, false);
        } else if (comma == OptionSorter.SORT_NAV_DESC) {
            return new NavComparator(type, true);
        } else if (comma == OptionSorter.SORT_YIELD_ASC) {
            return new SortTypeComparator(type, false);
        } else if (comma == OptionSorter.SORT_YIELD_DESC) {
            return new SortTypeComparator(type, true);
        }
        return null;
    }

    /**
     * As a non-static inner class, each instance holds the enclosing OptionSorter, which supplies
     * compareMillionIncome.
     */
    public class NavComparator implements Comparator {

        private int sortType;
        private boolean ascending;

        public NavComparator(int sortType, boolean ascending) {
            this.ascending = ascending;
            this.sortType = sortType;
        }

        @Override
        public int compare(Object o1, Object o2) {
            // The raw Comparator casts both arguments, so a list holding anything other than
            // NetWorthBean throws ClassCastException.
            NetWorthBean data1 = (NetWorthBean) o1;
            NetWorthBean data2 = (NetWorthBean) o2;
            return compareByNav(data1, data2);
        }

        public int compareByNav(NetWorthBean entity1, NetWorthBean entity2) {
            // Rows with isFenge() true sort after the rest in either direction; only pairs on the
            // same side reach the field comparison.
            if (entity1.isFenge() && !entity2.isFenge()) {
                return 1;
            } else if (!entity1.isFenge() && entity2.isFenge()) {
                return -1;
            } else {
                // Every sortType except SORT_GZZF compares getJjjz, while SORT_GZZF compares
                // getGzzf.
                if (sortType != SORT_GZZF) {
                    // In this branch both rows share the same isFenge() value, so true here means
                    // both are flagged, and they are ordered by getWfsy alone.
                    if (entity1.isFenge()) {
                        return compareMillionIncome(entity1, entity2, ascending);
                    }
                    // -9999 is passed as the default argument to parseGroupedDouble. Example with
                    // ascending false: when d1 is 1.20 and d2 is 1.05, d1 > d2 returns -1, which
                    // puts entity1 first.
                    double d1 = NumberUtils.parseGroupedDouble(entity1.getJjjz(), -9999);
                    double d2 = NumberUtils.parseGroupedDouble(entity2.getJjjz(), -9999);
                    if (d1 > d2) {
                        return ascending ? 1 : -1;
                    } else if (d1 < d2) {
                        return ascending ? -1 : 1;
                    }
                } else if (entity1 != null && entity2 != null) {
                    if (entity1.isFenge()) {
                        return compareMillionIncome(entity1, entity2, ascending);
                    }
                    // Same comparison on getGzzf with the same -9999 default; equal values fall
                    // through to getWfsy.
                    double d1 = NumberUtils.parseGroupedDouble(entity1.getGzzf(), -9999);
                    double d2 = NumberUtils.parseGroupedDouble(entity2.getGzzf(), -9999);
                    if (d1 > d2) {
                        return ascending ? 1 : -1;
                    } else if (d1 < d2) {
                        return ascending ? -1 : 1;
                    }
                }
                // Reached on a tie of the primary field; compareMillionIncome returns 0 only when
                // getWfsy also ties.
                return compareMillionIncome(entity1, entity2, ascending);
            }
        }
    }

    /**
     * Also an inner class, and it uses compareDailyYield from the enclosing instance as its
     * tie-breaker.
     */
    public class SortTypeComparator implements Comparator {

        private boolean ascending;
        private int sortType;

        public SortTypeComparator(int sortType, boolean ascending) {
            this.sortType = sortType;
            this.ascending = ascending;
        }

        @Override
        public int compare(Object obj1, Object obj2) {
            return compareBySortType((NetWorthBean) obj1, (NetWorthBean) obj2);
        }

        /**
         * Compare by the field selected by the sort type, falling back to daily yield.
         */
        public int compareBySortType(NetWorthBean entity1, NetWorthBean entity2) {
            // Same split as NavComparator: a row with isFenge() true always follows a row where it
            // is false.
            boolean isE1Fenge = entity1.isFenge();
            boolean isE2Fenge = entity2.isFenge();
            if (isE1Fenge && !isE2Fenge) {
                return 1;
            } else if (!isE1Fenge && isE2Fenge) {
                return -1;
            } else {
                // SORT_GZZF reads getHbdr here, the same field as the SORT_HBDR branch, so the two
                // codes order rows identically in this comparator.
                if (sortType == SORT_GZZF) {
                    // Both rows are flagged, so the selected field is skipped and getQrsy alone
                    // decides.
                    if (entity1.isFenge()) {
                        return compareDailyYield(entity1, entity2, ascending);
                    }
                    double d1 = NumberUtils.parseGroupedDouble(entity1.getHbdr(), -9999);
                    double d2 = NumberUtils.parseGroupedDouble(entity2.getHbdr(), -9999);
                    if (d1 > d2) {
                        return ascending ? 1 : -1;
                    } else if (d1 < d2) {
                        return ascending ? -1 : 1;
                    }
                } else if (sortType == SORT_HBDR) {
                    if (entity1.isFenge()) {
                        return compareDailyYield(entity1, entity2, ascending);
                    }
                    double d1 = NumberUtils.parseGroupedDouble(entity1.getHbdr(), -9999);
                    double d2 = NumberUtils.parseGroupedDouble(entity2.getHbdr(), -9999);
                    if (d1 > d2) {
                        return ascending ? 1 : -1;
                    } else if (d1 < d2) {
                        return ascending ? -1 : 1;
                    }
                } else if (sortType == SORT_HBTJYL) {
                    if (entity1.isFenge()) {
                        return compareDailyYield(entity1, entity2, ascending);
                    }
                    double d1 = NumberUtils.parseGroupedDouble(entity1.getHbtjyl(), -9999);
                    double d2 = NumberUtils.parseGroupedDouble(entity2.getHbtjyl(), -9999);
                    if (d1 > d2) {
                        return ascending ? 1 : -1;
                    } else if (d1 < d2) {
                        return ascending ? -1 : 1;
                    }
                } else if (sortType == SORT_HB1Y) {
                    if (entity1.isFenge()) {
                        return compareDailyYield(entity1, entity2, ascending);
                    }
                    // Each remaining branch repeats this pattern with its own getter: SORT_HB1Y
                    // uses getHb1y, SORT_HB3Y getHb3y, SORT_HB6Y getHb6y, SORT_HB1N getHb1n,
                    // SORT_HBJN getHbjn, SORT_HB3N getHb3n and SORT_HB5N getHb5n.
                    double d1 = NumberUtils.parseGroupedDouble(entity1.getHb1y(), -9999);
                    double d2 = NumberUtils.parseGroupedDouble(entity2.getHb1y(), -9999);
                    if (d1 > d2) {
                        return ascending ? 1 : -1;
                    } else if (d1 < d2) {
                        return ascending ? -1 : 1;
                    }
                } else if (sortType == SORT_HB3Y) {
                    if (entity1.isFenge()) {
                        return compareDailyYield(entity1, entity2, ascending);
                    }
                    double d1 = NumberUtils.parseGroupedDouble(entity1.getHb3y(), -9999);
                    double d2 = NumberUtils.parseGroupedDouble(entity2.getHb3y(), -9999);
                    if (d1 > d2) {
                        return ascending ? 1 : -1;
                    } else if (d1 < d2) {
                        return ascending ? -1 : 1;
                    }
                } else if (sortType == SORT_HB6Y) {
                    if (entity1.isFenge()) {
                        return compareDailyYield(entity1, entity2, ascending);
                    }
                    double d1 = NumberUtils.parseGroupedDouble(entity1.getHb6y(), -9999);
                    double d2 = NumberUtils.parseGroupedDouble(entity2.getHb6y(), -9999);
                    if (d1 > d2) {
                        return ascending ? 1 : -1;
                    } else if (d1 < d2) {
                        return ascending ? -1 : 1;
                    }
                } else if (sortType == SORT_HB1N) {
                    if (entity1.isFenge()) {
                        return compareDailyYield(entity1, entity2, ascending);
                    }
                    double d1 = NumberUtils.parseGroupedDouble(entity1.getHb1n(), -9999);
                    double d2 = NumberUtils.parseGroupedDouble(entity2.getHb1n(), -9999);
                    if (d1 > d2) {
                        return ascending ? 1 : -1;
                    } else if (d1 < d2) {
                        return ascending ? -1 : 1;
                    }
                } else if (sortType == SORT_HBJN) {
                    if (entity1.isFenge()) {
                        return compareDailyYield(entity1, entity2, ascending);
                    }
                    double d1 = NumberUtils.parseGroupedDouble(entity1.getHbjn(), -9999);
                    double d2 = NumberUtils.parseGroupedDouble(entity2.getHbjn(), -9999);
                    if (d1 > d2) {
                        return ascending ? 1 : -1;
                    } else if (d1 < d2) {
                        return ascending ? -1 : 1;
                    }
                } else if (sortType == SORT_HB3N) {
                    if (entity1.isFenge()) {
                        return compareDailyYield(entity1, entity2, ascending);
                    }
                    double d1 = NumberUtils.parseGroupedDouble(entity1.getHb3n(), -9999);
                    double d2 = NumberUtils.parseGroupedDouble(entity2.getHb3n(), -9999);
                    if (d1 > d2) {
                        return ascending ? 1 : -1;
                    } else if (d1 < d2) {
                        return ascending ? -1 : 1;
                    }
                } else if (sortType == SORT_HB5N) {
                    if (entity1.isFenge()) {
                        return compareDailyYield(entity1, entity2, ascending);
                    }
                    double d1 = NumberUtils.parseGroupedDouble(entity1.getHb5n(), -9999);
                    double d2 = NumberUtils.parseGroupedDouble(entity2.getHb5n(), -9999);
                    if (d1 > d2) {
                        return ascending ? 1 : -1;
                    } else if (d1 < d2) {
                        return ascending ? -1 : 1;
                    }
                }
                // Reached when the selected values tie or when sortType matches no branch, for
                // example 0 or 6, so such a code sorts by getQrsy alone.
                return compareDailyYield(entity1, entity2, ascending);
            }
        }
    }

    /**
     * Compare daily yield.
     */
    private int compareDailyYield(NetWorthBean entity1, NetWorthBean entity2, boolean ascending) {
        // Unlike the other fields, getQrsy is parsed with 0 as the default argument instead of
        // -9999. Example with ascending true: 0.5 against 0.8 gives d1 < d2 and returns -1, so the
        // smaller yield comes first.
        double d1 = NumberUtils.parseGroupedDouble(entity1.getQrsy(), 0);
        double d2 = NumberUtils.parseGroupedDouble(entity2.getQrsy(), 0);

        if (d1 > d2) {
            return ascending ? 1 : -1;
        } else if (d1 < d2) {
            return ascending ? -1 : 1;
        } else {
            // This is the last tie-breaker for SortTypeComparator; returning 0 leaves the pair's
            // relative order to the sorting algorithm.
            return 0;
        }
    }

    /**
     * Compare million income.
     */
    private int compareMillionIncome(NetWorthBean entity1, NetWorthBean entity2, boolean ascending) {
        // getWfsy is parsed with -9999 as the default argument, the same as the primary fields.
        double d1 = NumberUtils.parseGroupedDouble(entity1.getWfsy(), -9999);
        double d2 = NumberUtils.parseGroupedDouble(entity2.getWfsy(), -9999);

        if (d1 > d2) {
            return ascending ? 1 : -1;
        } else if (d1 < d2) {
            return ascending ? -1 : 1;
        } else {
            // This is the final tie-breaker for NavComparator, and no further field is checked.
            return 0;
        }
    }

}

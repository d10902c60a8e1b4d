/*
 * Carries the accumulated-income tab reply between the profit report and the landscape page by
 * writing it into a Parcel and rebuilding it from one. The outer object and each nested type
 * follow the same scheme. writeToParcel writes the fields in a fixed order, the Parcel constructor
 * reads them back in that same order, and a static CREATOR calls that constructor. Lists are
 * written with writeTypedList and read back with createTypedArrayList using the element type's
 * CREATOR. The nesting goes three levels deep: the tab reply, its per-type year rates, and each
 * year's incomes.
 */
package com.evlavo.fund.profitreport.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * The accumulated-income tabs (/cc/asset/totalaccumuincometab.htm): the income types (top tabs), the
 * ranges (bottom tabs, one flagged default), and per income type its yearly incomes. Passed to the
 * landscape page as a Parcelable.
 */
public class TotalAccumulateIncomeTab extends AbsBody implements Parcelable {
    /**
     * Each list may be null. writeTypedList records a null list and createTypedArrayList turns it
     * back into null, so readers still need null checks after a round trip.
     */
    public List<IncomeTypeTab> incomeTypeTabs;
    public List<IncomeRangeTypeTab> incomeRangeTypeTabs;
    public List<IncomeTypeYearRate> incomeTypeYearRates;

    /**
     * Leaves all three lists null until they are filled in.
     */
    public TotalAccumulateIncomeTab() {
    }

    /**
     * Reads the three lists in exactly the order writeToParcel wrote them. Reordering only one
     * side would hand one list's bytes to another type's CREATOR. Only these three lists travel;
     * nothing from AbsBody is written or read here.
     */
    protected TotalAccumulateIncomeTab(Parcel in) {
        incomeTypeTabs = in.createTypedArrayList(IncomeTypeTab.CREATOR);
        incomeRangeTypeTabs = in.createTypedArrayList(IncomeRangeTypeTab.CREATOR);
        incomeTypeYearRates = in.createTypedArrayList(IncomeTypeYearRate.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(incomeTypeTabs);
        dest.writeTypedList(incomeRangeTypeTabs);
        dest.writeTypedList(incomeTypeYearRates);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Lets Intent.getParcelableExtra rebuild the reply; newArray only allocates an empty array of
     * the requested size.
     */
    public static final Creator<TotalAccumulateIncomeTab> CREATOR = new Creator<TotalAccumulateIncomeTab>() {
        @Override
        public TotalAccumulateIncomeTab createFromParcel(Parcel in) {
            return new TotalAccumulateIncomeTab(in);
        }

        @Override
        public TotalAccumulateIncomeTab[] newArray(int size) {
            return new TotalAccumulateIncomeTab[size];
        }
    };

    /** An income type: its label and the value sent back as the product type. */
    public static class IncomeTypeTab implements Parcelable {
        public String tabName;
        public String tabValue;

        /**
         * Stores both values as given. A null value is allowed and comes back as null after the
         * Parcel.
         */
        public IncomeTypeTab(String tabName, String tabValue) {
            this.tabName = tabName;
            this.tabValue = tabValue;
        }

        /**
         * Reads tabName then tabValue, mirroring the order in writeToParcel.
         */
        protected IncomeTypeTab(Parcel in) {
            tabName = in.readString();
            tabValue = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tabName);
            dest.writeString(tabValue);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<IncomeTypeTab> CREATOR = new Creator<IncomeTypeTab>() {
            @Override
            public IncomeTypeTab createFromParcel(Parcel in) {
                return new IncomeTypeTab(in);
            }

            @Override
            public IncomeTypeTab[] newArray(int size) {
                return new IncomeTypeTab[size];
            }
        };
    }

    /** A range: its label, the value sent back as the range type, and "1" when it is the selected one. */
    public static class IncomeRangeTypeTab implements Parcelable {
        public String rangTypeName;
        public String rangTypeValue;
        public String defaultSelect;

        public IncomeRangeTypeTab(String rangTypeName, String rangTypeValue, String defaultSelect) {
            this.rangTypeName = rangTypeName;
            this.rangTypeValue = rangTypeValue;
            this.defaultSelect = defaultSelect;
        }

        /**
         * Reads name, value and default flag in the same order writeToParcel writes them.
         */
        protected IncomeRangeTypeTab(Parcel in) {
            rangTypeName = in.readString();
            rangTypeValue = in.readString();
            defaultSelect = in.readString();
        }

        /**
         * Only the exact string "1" counts. Null, "0" or "1 " all read as not the selected range.
         */
        public boolean isDefault() {
            return "1".equals(defaultSelect);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(rangTypeName);
            dest.writeString(rangTypeValue);
            dest.writeString(defaultSelect);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<IncomeRangeTypeTab> CREATOR = new Creator<IncomeRangeTypeTab>() {
            @Override
            public IncomeRangeTypeTab createFromParcel(Parcel in) {
                return new IncomeRangeTypeTab(in);
            }

            @Override
            public IncomeRangeTypeTab[] newArray(int size) {
                return new IncomeRangeTypeTab[size];
            }
        };
    }

    /** The yearly incomes of one income type (tabValue). */
    public static class IncomeTypeYearRate implements Parcelable {
        public String tabValue;
        public List<YearIncomes> yearIncomes;

        /**
         * The year list is rebuilt with YearIncomes.CREATOR, so that type must stay Parcelable
         * with a matching CREATOR.
         */
        protected IncomeTypeYearRate(Parcel in) {
            tabValue = in.readString();
            yearIncomes = in.createTypedArrayList(YearIncomes.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tabValue);
            dest.writeTypedList(yearIncomes);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<IncomeTypeYearRate> CREATOR = new Creator<IncomeTypeYearRate>() {
            @Override
            public IncomeTypeYearRate createFromParcel(Parcel in) {
                return new IncomeTypeYearRate(in);
            }

            @Override
            public IncomeTypeYearRate[] newArray(int size) {
                return new IncomeTypeYearRate[size];
            }
        };
    }

    /** One year's accumulated income and rate. */
    public static class YearIncomes implements Parcelable {
        public String year;
        public String accumuIncome;
        public String accumuIncomeRate;

        /**
         * Reads year, income and rate in the order they were written. All three stay strings
         * exactly as sent.
         */
        protected YearIncomes(Parcel in) {
            year = in.readString();
            accumuIncome = in.readString();
            accumuIncomeRate = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(year);
            dest.writeString(accumuIncome);
            dest.writeString(accumuIncomeRate);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<YearIncomes> CREATOR = new Creator<YearIncomes>() {
            @Override
            public YearIncomes createFromParcel(Parcel in) {
                return new YearIncomes(in);
            }

            @Override
            public YearIncomes[] newArray(int size) {
                return new YearIncomes[size];
            }
        };
    }
}

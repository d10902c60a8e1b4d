package com.evlavo.fund.base;

/**
 * Holds only compile-time int constants. Code that compiles against them copies the values in, so
 * changing a value here only reaches callers once they are rebuilt.
 */
public final class BaseResourceIds {
    /** Resource ids. */
    public final static class ResourceIds3 {
        /**
         * Each constant's hex suffix is its value written in hex. For example, 0x7F150000 is
         * 2132082688, and adding 0x0D (13) gives 2132082701. A name and its value must always
         * change together, or lookups that use the name will hit a different entry.
         */
        public static final int ID_7F15000D = 2132082701;
        public static final int ID_7F15001B = 2132082715;
        public static final int ID_7F15001C = 2132082716;
        public static final int ID_7F15001D = 2132082717;
        public static final int ID_7F15001E = 2132082718;
        public static final int ID_7F15001F = 2132082719;
        public static final int ID_7F150020 = 2132082720;
        public static final int ID_7F150021 = 2132082721;
        public static final int ID_7F150022 = 2132082722;
        public static final int ID_7F150023 = 2132082723;
        public static final int ID_7F150024 = 2132082724;
        public static final int ID_7F150025 = 2132082725;
        public static final int ID_7F150026 = 2132082726;
        public static final int ID_7F150027 = 2132082727;
        public static final int ID_7F150028 = 2132082728;
        public static final int ID_7F150029 = 2132082729;
        public static final int ID_7F15002A = 2132082730;
        public static final int ID_7F15002B = 2132082731;
        public static final int ID_7F15002C = 2132082732;
        public static final int ID_7F15002D = 2132082733;
        public static final int ID_7F15002E = 2132082734;
        public static final int ID_7F15002F = 2132082735;
        public static final int ID_7F150030 = 2132082736;
        public static final int ID_7F150031 = 2132082737;
        public static final int ID_7F150032 = 2132082738;
        public static final int ID_7F150033 = 2132082739;
        public static final int ID_7F150034 = 2132082740;
        /**
         * The declarations are not in numeric order; this entry-1 value sits between runs. Callers
         * refer to the constants by name, so reordering the lines does not change any value. Keep
         * each value unique within this class.
         */
        public static final int ID_7F150001 = 2132082689;
        /**
         * This run covers 0x4F..0x68 (2132082767..2132082792), one entry per step. A gap or repeat
         * would break the rule that suffix equals value.
         */
        public static final int ID_7F15004F = 2132082767;
        public static final int ID_7F150050 = 2132082768;
        public static final int ID_7F150051 = 2132082769;
        public static final int ID_7F150052 = 2132082770;
        public static final int ID_7F150053 = 2132082771;
        public static final int ID_7F150054 = 2132082772;
        public static final int ID_7F150055 = 2132082773;
        public static final int ID_7F150056 = 2132082774;
        public static final int ID_7F150057 = 2132082775;
        public static final int ID_7F150058 = 2132082776;
        public static final int ID_7F150059 = 2132082777;
        public static final int ID_7F15005A = 2132082778;
        public static final int ID_7F15005B = 2132082779;
        public static final int ID_7F15005C = 2132082780;
        public static final int ID_7F15005D = 2132082781;
        public static final int ID_7F15005E = 2132082782;
        public static final int ID_7F15005F = 2132082783;
        public static final int ID_7F150060 = 2132082784;
        public static final int ID_7F150061 = 2132082785;
        public static final int ID_7F150062 = 2132082786;
        public static final int ID_7F150063 = 2132082787;
        public static final int ID_7F150064 = 2132082788;
        public static final int ID_7F150065 = 2132082789;
        public static final int ID_7F150066 = 2132082790;
        public static final int ID_7F150067 = 2132082791;
        public static final int ID_7F150068 = 2132082792;
        /**
         * This run continues at 0x35 (2132082741). It fills the numbers skipped before 0x4F, so
         * together with the run above it covers 0x35..0x68 with no overlap.
         */
        public static final int ID_7F150035 = 2132082741;
        public static final int ID_7F150036 = 2132082742;
        public static final int ID_7F150037 = 2132082743;
        public static final int ID_7F150038 = 2132082744;
        public static final int ID_7F150039 = 2132082745;
        public static final int ID_7F15003A = 2132082746;
        public static final int ID_7F15003B = 2132082747;
        public static final int ID_7F15003C = 2132082748;
        public static final int ID_7F15003D = 2132082749;
        public static final int ID_7F15003E = 2132082750;
        public static final int ID_7F15003F = 2132082751;
        public static final int ID_7F150040 = 2132082752;
        public static final int ID_7F150041 = 2132082753;
        public static final int ID_7F150042 = 2132082754;
        public static final int ID_7F150043 = 2132082755;
        public static final int ID_7F150044 = 2132082756;
        public static final int ID_7F150045 = 2132082757;
        public static final int ID_7F150046 = 2132082758;
        public static final int ID_7F150047 = 2132082759;
        public static final int ID_7F150048 = 2132082760;
        public static final int ID_7F150049 = 2132082761;
        public static final int ID_7F15004A = 2132082762;
        public static final int ID_7F15004B = 2132082763;
        public static final int ID_7F15004C = 2132082764;
        public static final int ID_7F15004D = 2132082765;
        public static final int ID_7F15004E = 2132082766;
        /**
         * Another single low entry, 0x02 (2132082690), placed before the next pair of runs, like
         * 0x01 above.
         */
        public static final int ID_7F150002 = 2132082690;
        /**
         * This run covers 0x83..0x9C. The run that follows covers 0x69..0x82, so between them the
         * range 0x69..0x9C is complete.
         */
        public static final int ID_7F150083 = 2132082819;
        public static final int ID_7F150084 = 2132082820;
        public static final int ID_7F150085 = 2132082821;
        public static final int ID_7F150086 = 2132082822;
        public static final int ID_7F150087 = 2132082823;
        public static final int ID_7F150088 = 2132082824;
        public static final int ID_7F150089 = 2132082825;
        public static final int ID_7F15008A = 2132082826;
        public static final int ID_7F15008B = 2132082827;
        public static final int ID_7F15008C = 2132082828;
        public static final int ID_7F15008D = 2132082829;
        public static final int ID_7F15008E = 2132082830;
        public static final int ID_7F15008F = 2132082831;
        public static final int ID_7F150090 = 2132082832;
        public static final int ID_7F150091 = 2132082833;
        public static final int ID_7F150092 = 2132082834;
        public static final int ID_7F150093 = 2132082835;
        public static final int ID_7F150094 = 2132082836;
        public static final int ID_7F150095 = 2132082837;
        public static final int ID_7F150096 = 2132082838;
        public static final int ID_7F150097 = 2132082839;
        public static final int ID_7F150098 = 2132082840;
        public static final int ID_7F150099 = 2132082841;
        public static final int ID_7F15009A = 2132082842;
        public static final int ID_7F15009B = 2132082843;
        public static final int ID_7F15009C = 2132082844;
        public static final int ID_7F150069 = 2132082793;
        public static final int ID_7F15006A = 2132082794;
        public static final int ID_7F15006B = 2132082795;
        public static final int ID_7F15006C = 2132082796;
        public static final int ID_7F15006D = 2132082797;
        public static final int ID_7F15006E = 2132082798;
        public static final int ID_7F15006F = 2132082799;
        public static final int ID_7F150070 = 2132082800;
        public static final int ID_7F150071 = 2132082801;
        public static final int ID_7F150072 = 2132082802;
        public static final int ID_7F150073 = 2132082803;
        public static final int ID_7F150074 = 2132082804;
        public static final int ID_7F150075 = 2132082805;
        public static final int ID_7F150076 = 2132082806;
        public static final int ID_7F150077 = 2132082807;
        public static final int ID_7F150078 = 2132082808;
        public static final int ID_7F150079 = 2132082809;
        public static final int ID_7F15007A = 2132082810;
        public static final int ID_7F15007B = 2132082811;
        public static final int ID_7F15007C = 2132082812;
        public static final int ID_7F15007D = 2132082813;
        public static final int ID_7F15007E = 2132082814;
        public static final int ID_7F15007F = 2132082815;
        public static final int ID_7F150080 = 2132082816;
        public static final int ID_7F150081 = 2132082817;
        public static final int ID_7F150082 = 2132082818;
        /**
         * A single entry, 0x03 (2132082691), again placed before a pair of runs.
         */
        public static final int ID_7F150003 = 2132082691;
        /**
         * This run covers 0xB7..0xD0. The run that follows covers 0x9D..0xB6, which completes
         * 0x9D..0xD0.
         */
        public static final int ID_7F1500B7 = 2132082871;
        public static final int ID_7F1500B8 = 2132082872;
        public static final int ID_7F1500B9 = 2132082873;
        public static final int ID_7F1500BA = 2132082874;
        public static final int ID_7F1500BB = 2132082875;
        public static final int ID_7F1500BC = 2132082876;
        public static final int ID_7F1500BD = 2132082877;
        public static final int ID_7F1500BE = 2132082878;
        public static final int ID_7F1500BF = 2132082879;
        public static final int ID_7F1500C0 = 2132082880;
        public static final int ID_7F1500C1 = 2132082881;
        public static final int ID_7F1500C2 = 2132082882;
        public static final int ID_7F1500C3 = 2132082883;
        public static final int ID_7F1500C4 = 2132082884;
        public static final int ID_7F1500C5 = 2132082885;
        public static final int ID_7F1500C6 = 2132082886;
        public static final int ID_7F1500C7 = 2132082887;
        public static final int ID_7F1500C8 = 2132082888;
        public static final int ID_7F1500C9 = 2132082889;
        public static final int ID_7F1500CA = 2132082890;
        public static final int ID_7F1500CB = 2132082891;
        public static final int ID_7F1500CC = 2132082892;
        public static final int ID_7F1500CD = 2132082893;
        public static final int ID_7F1500CE = 2132082894;
        public static final int ID_7F1500CF = 2132082895;
        public static final int ID_7F1500D0 = 2132082896;
        public static final int ID_7F15009D = 2132082845;
        public static final int ID_7F15009E = 2132082846;
        public static final int ID_7F15009F = 2132082847;
        public static final int ID_7F1500A0 = 2132082848;
        public static final int ID_7F1500A1 = 2132082849;
        public static final int ID_7F1500A2 = 2132082850;
        public static final int ID_7F1500A3 = 2132082851;
        public static final int ID_7F1500A4 = 2132082852;
        public static final int ID_7F1500A5 = 2132082853;
        public static final int ID_7F1500A6 = 2132082854;
        public static final int ID_7F1500A7 = 2132082855;
        public static final int ID_7F1500A8 = 2132082856;
        public static final int ID_7F1500A9 = 2132082857;
        public static final int ID_7F1500AA = 2132082858;
        public static final int ID_7F1500AB = 2132082859;
        public static final int ID_7F1500AC = 2132082860;
        public static final int ID_7F1500AD = 2132082861;
        public static final int ID_7F1500AE = 2132082862;
        public static final int ID_7F1500AF = 2132082863;
        public static final int ID_7F1500B0 = 2132082864;
        public static final int ID_7F1500B1 = 2132082865;
        public static final int ID_7F1500B2 = 2132082866;
        public static final int ID_7F1500B3 = 2132082867;
        public static final int ID_7F1500B4 = 2132082868;
        public static final int ID_7F1500B5 = 2132082869;
        public static final int ID_7F1500B6 = 2132082870;
        /**
         * A single entry, 0x04 (2132082692). The entries 0x01 to 0x04 appear one per block, and
         * 0x0D starts the class.
         */
        public static final int ID_7F150004 = 2132082692;
        /**
         * This run covers 0xEB..0x104. The entry index goes past one byte here: 0x7F150100 is
         * 2132082944, still within the 16-bit entry field.
         */
        public static final int ID_7F1500EB = 2132082923;
        public static final int ID_7F1500EC = 2132082924;
        public static final int ID_7F1500ED = 2132082925;
        public static final int ID_7F1500EE = 2132082926;
        public static final int ID_7F1500EF = 2132082927;
        public static final int ID_7F1500F0 = 2132082928;
        public static final int ID_7F1500F1 = 2132082929;
        public static final int ID_7F1500F2 = 2132082930;
        public static final int ID_7F1500F3 = 2132082931;
        public static final int ID_7F1500F4 = 2132082932;
        public static final int ID_7F1500F5 = 2132082933;
        public static final int ID_7F1500F6 = 2132082934;
        public static final int ID_7F1500F7 = 2132082935;
        public static final int ID_7F1500F8 = 2132082936;
        public static final int ID_7F1500F9 = 2132082937;
        public static final int ID_7F1500FA = 2132082938;
        public static final int ID_7F1500FB = 2132082939;
        public static final int ID_7F1500FC = 2132082940;
        public static final int ID_7F1500FD = 2132082941;
        public static final int ID_7F1500FE = 2132082942;
        public static final int ID_7F1500FF = 2132082943;
        public static final int ID_7F150100 = 2132082944;
        public static final int ID_7F150101 = 2132082945;
        public static final int ID_7F150102 = 2132082946;
        public static final int ID_7F150103 = 2132082947;
        public static final int ID_7F150104 = 2132082948;
        /**
         * The last run, 0xD1..0xEA, completes 0xD1..0x104. The highest value in the class is
         * 0x7F150104 (2132082948).
         */
        public static final int ID_7F1500D1 = 2132082897;
        public static final int ID_7F1500D2 = 2132082898;
        public static final int ID_7F1500D3 = 2132082899;
        public static final int ID_7F1500D4 = 2132082900;
        public static final int ID_7F1500D5 = 2132082901;
        public static final int ID_7F1500D6 = 2132082902;
        public static final int ID_7F1500D7 = 2132082903;
        public static final int ID_7F1500D8 = 2132082904;
        public static final int ID_7F1500D9 = 2132082905;
        public static final int ID_7F1500DA = 2132082906;
        public static final int ID_7F1500DB = 2132082907;
        public static final int ID_7F1500DC = 2132082908;
        public static final int ID_7F1500DD = 2132082909;
        public static final int ID_7F1500DE = 2132082910;
        public static final int ID_7F1500DF = 2132082911;
        public static final int ID_7F1500E0 = 2132082912;
        public static final int ID_7F1500E1 = 2132082913;
        public static final int ID_7F1500E2 = 2132082914;
        public static final int ID_7F1500E3 = 2132082915;
        public static final int ID_7F1500E4 = 2132082916;
        public static final int ID_7F1500E5 = 2132082917;
        public static final int ID_7F1500E6 = 2132082918;
        public static final int ID_7F1500E7 = 2132082919;
        public static final int ID_7F1500E8 = 2132082920;
        public static final int ID_7F1500E9 = 2132082921;
        public static final int ID_7F1500EA = 2132082922;
    }

    /** Indices into attribute arrays. */
    public final static class Codes {
        /**
         * PRIOR_STYLEABLE_ATTR_* entries are indices like the rest. Their numbers (13, 19, 20..25,
         * 66, 67) are positions in their own array and are not tied to the STYLEABLE_n groups
         * around them.
         */
        public static final int PRIOR_STYLEABLE_ATTR_13 = 13;
        public static final int PRIOR_STYLEABLE_ATTR_19 = 19;
        /**
         * This index belongs to group 6. The rest of group 6 (0..3) appears further down, so a
         * group's members are not always next to each other.
         */
        public static final int STYLEABLE_6_ATTR_4 = 4;
        /**
         * Groups 7, 34, 36, 40 and 41 have only index 0, so their arrays have at least one
         * element. An index is valid only while it is less than the length of its array.
         */
        public static final int STYLEABLE_7_ATTR_0 = 0;
        /**
         * Group 8 runs from 0 to 20 without gaps, so its array needs at least 21 elements.
         */
        public static final int STYLEABLE_8_ATTR_0 = 0;
        public static final int STYLEABLE_8_ATTR_1 = 1;
        public static final int STYLEABLE_8_ATTR_2 = 2;
        public static final int STYLEABLE_8_ATTR_3 = 3;
        public static final int STYLEABLE_8_ATTR_4 = 4;
        public static final int STYLEABLE_8_ATTR_5 = 5;
        public static final int STYLEABLE_8_ATTR_6 = 6;
        public static final int STYLEABLE_8_ATTR_7 = 7;
        public static final int STYLEABLE_8_ATTR_8 = 8;
        public static final int STYLEABLE_8_ATTR_9 = 9;
        public static final int STYLEABLE_8_ATTR_10 = 10;
        public static final int STYLEABLE_8_ATTR_11 = 11;
        public static final int STYLEABLE_8_ATTR_12 = 12;
        public static final int STYLEABLE_8_ATTR_13 = 13;
        public static final int STYLEABLE_8_ATTR_14 = 14;
        public static final int STYLEABLE_8_ATTR_15 = 15;
        public static final int STYLEABLE_8_ATTR_16 = 16;
        public static final int STYLEABLE_8_ATTR_17 = 17;
        public static final int STYLEABLE_8_ATTR_18 = 18;
        public static final int STYLEABLE_8_ATTR_19 = 19;
        public static final int STYLEABLE_8_ATTR_20 = 20;
        public static final int STYLEABLE_9_ATTR_0 = 0;
        public static final int STYLEABLE_9_ATTR_1 = 1;
        public static final int STYLEABLE_9_ATTR_2 = 2;
        public static final int PRIOR_STYLEABLE_ATTR_66 = 66;
        public static final int PRIOR_STYLEABLE_ATTR_67 = 67;
        /**
         * Many groups reuse the same small numbers, since each index counts only within its own
         * array. An index from one group must never be used with another group's array.
         */
        public static final int STYLEABLE_1_ATTR_0 = 0;
        public static final int STYLEABLE_1_ATTR_1 = 1;
        public static final int STYLEABLE_1_ATTR_2 = 2;
        public static final int STYLEABLE_1_ATTR_3 = 3;
        public static final int STYLEABLE_1_ATTR_4 = 4;
        public static final int STYLEABLE_1_ATTR_5 = 5;
        public static final int STYLEABLE_1_ATTR_6 = 6;
        public static final int STYLEABLE_1_ATTR_7 = 7;
        public static final int STYLEABLE_1_ATTR_8 = 8;
        public static final int STYLEABLE_2_ATTR_0 = 0;
        public static final int STYLEABLE_2_ATTR_1 = 1;
        public static final int STYLEABLE_2_ATTR_2 = 2;
        public static final int STYLEABLE_2_ATTR_3 = 3;
        public static final int STYLEABLE_3_ATTR_0 = 0;
        public static final int STYLEABLE_3_ATTR_1 = 1;
        public static final int STYLEABLE_4_ATTR_0 = 0;
        public static final int STYLEABLE_5_ATTR_0 = 0;
        public static final int STYLEABLE_5_ATTR_1 = 1;
        public static final int STYLEABLE_5_ATTR_2 = 2;
        public static final int STYLEABLE_5_ATTR_3 = 3;
        public static final int STYLEABLE_6_ATTR_0 = 0;
        public static final int STYLEABLE_6_ATTR_1 = 1;
        public static final int STYLEABLE_6_ATTR_2 = 2;
        public static final int STYLEABLE_6_ATTR_3 = 3;
        public static final int PRIOR_STYLEABLE_ATTR_20 = 20;
        /**
         * Group 12 is split: 7..9 here and 0..6 below. Taken together it covers 0..9.
         */
        public static final int STYLEABLE_12_ATTR_7 = 7;
        public static final int STYLEABLE_12_ATTR_8 = 8;
        public static final int STYLEABLE_12_ATTR_9 = 9;
        public static final int STYLEABLE_13_ATTR_0 = 0;
        public static final int STYLEABLE_13_ATTR_1 = 1;
        public static final int STYLEABLE_14_ATTR_0 = 0;
        public static final int STYLEABLE_14_ATTR_1 = 1;
        public static final int STYLEABLE_14_ATTR_2 = 2;
        public static final int STYLEABLE_14_ATTR_3 = 3;
        public static final int STYLEABLE_14_ATTR_4 = 4;
        public static final int STYLEABLE_14_ATTR_5 = 5;
        public static final int STYLEABLE_14_ATTR_6 = 6;
        public static final int STYLEABLE_14_ATTR_7 = 7;
        public static final int STYLEABLE_14_ATTR_8 = 8;
        public static final int STYLEABLE_14_ATTR_9 = 9;
        /**
         * Group 14 continues past 20 at 21..31 further down, so its array needs at least 32
         * elements.
         */
        public static final int STYLEABLE_14_ATTR_10 = 10;
        public static final int STYLEABLE_14_ATTR_11 = 11;
        public static final int STYLEABLE_14_ATTR_12 = 12;
        public static final int STYLEABLE_14_ATTR_13 = 13;
        public static final int STYLEABLE_14_ATTR_14 = 14;
        public static final int STYLEABLE_14_ATTR_15 = 15;
        public static final int STYLEABLE_14_ATTR_16 = 16;
        public static final int STYLEABLE_14_ATTR_17 = 17;
        public static final int STYLEABLE_14_ATTR_18 = 18;
        public static final int STYLEABLE_14_ATTR_19 = 19;
        public static final int STYLEABLE_14_ATTR_20 = 20;
        public static final int STYLEABLE_10_ATTR_0 = 0;
        public static final int STYLEABLE_10_ATTR_1 = 1;
        public static final int STYLEABLE_10_ATTR_2 = 2;
        public static final int STYLEABLE_10_ATTR_3 = 3;
        public static final int STYLEABLE_10_ATTR_4 = 4;
        public static final int STYLEABLE_10_ATTR_5 = 5;
        public static final int STYLEABLE_10_ATTR_6 = 6;
        public static final int STYLEABLE_10_ATTR_7 = 7;
        public static final int STYLEABLE_10_ATTR_8 = 8;
        public static final int STYLEABLE_11_ATTR_0 = 0;
        public static final int STYLEABLE_11_ATTR_1 = 1;
        public static final int STYLEABLE_11_ATTR_2 = 2;
        public static final int STYLEABLE_11_ATTR_3 = 3;
        public static final int STYLEABLE_11_ATTR_4 = 4;
        public static final int STYLEABLE_11_ATTR_5 = 5;
        public static final int STYLEABLE_11_ATTR_6 = 6;
        public static final int STYLEABLE_11_ATTR_7 = 7;
        public static final int STYLEABLE_11_ATTR_8 = 8;
        public static final int STYLEABLE_11_ATTR_9 = 9;
        public static final int STYLEABLE_12_ATTR_0 = 0;
        public static final int STYLEABLE_12_ATTR_1 = 1;
        public static final int STYLEABLE_12_ATTR_2 = 2;
        public static final int STYLEABLE_12_ATTR_3 = 3;
        public static final int STYLEABLE_12_ATTR_4 = 4;
        public static final int STYLEABLE_12_ATTR_5 = 5;
        public static final int STYLEABLE_12_ATTR_6 = 6;
        public static final int PRIOR_STYLEABLE_ATTR_21 = 21;
        /**
         * Group 20 is split: 2..5 here and 0..1 below.
         */
        public static final int STYLEABLE_20_ATTR_2 = 2;
        public static final int STYLEABLE_20_ATTR_3 = 3;
        public static final int STYLEABLE_20_ATTR_4 = 4;
        public static final int STYLEABLE_20_ATTR_5 = 5;
        /**
         * Group 21 covers 0..21 here, and 22 is added in a later block, which makes 23 indices in
         * all.
         */
        public static final int STYLEABLE_21_ATTR_0 = 0;
        public static final int STYLEABLE_21_ATTR_1 = 1;
        public static final int STYLEABLE_21_ATTR_2 = 2;
        public static final int STYLEABLE_21_ATTR_3 = 3;
        public static final int STYLEABLE_21_ATTR_4 = 4;
        public static final int STYLEABLE_21_ATTR_5 = 5;
        public static final int STYLEABLE_21_ATTR_6 = 6;
        public static final int STYLEABLE_21_ATTR_7 = 7;
        public static final int STYLEABLE_21_ATTR_8 = 8;
        public static final int STYLEABLE_21_ATTR_9 = 9;
        public static final int STYLEABLE_21_ATTR_10 = 10;
        public static final int STYLEABLE_21_ATTR_11 = 11;
        public static final int STYLEABLE_21_ATTR_12 = 12;
        public static final int STYLEABLE_21_ATTR_13 = 13;
        public static final int STYLEABLE_21_ATTR_14 = 14;
        public static final int STYLEABLE_21_ATTR_15 = 15;
        public static final int STYLEABLE_21_ATTR_16 = 16;
        public static final int STYLEABLE_21_ATTR_17 = 17;
        public static final int STYLEABLE_21_ATTR_18 = 18;
        public static final int STYLEABLE_21_ATTR_19 = 19;
        public static final int STYLEABLE_21_ATTR_20 = 20;
        public static final int STYLEABLE_21_ATTR_21 = 21;
        public static final int STYLEABLE_14_ATTR_21 = 21;
        public static final int STYLEABLE_14_ATTR_22 = 22;
        public static final int STYLEABLE_14_ATTR_23 = 23;
        public static final int STYLEABLE_14_ATTR_24 = 24;
        public static final int STYLEABLE_14_ATTR_25 = 25;
        public static final int STYLEABLE_14_ATTR_26 = 26;
        public static final int STYLEABLE_14_ATTR_27 = 27;
        public static final int STYLEABLE_14_ATTR_28 = 28;
        public static final int STYLEABLE_14_ATTR_29 = 29;
        public static final int STYLEABLE_14_ATTR_30 = 30;
        public static final int STYLEABLE_14_ATTR_31 = 31;
        public static final int STYLEABLE_15_ATTR_0 = 0;
        public static final int STYLEABLE_15_ATTR_1 = 1;
        public static final int STYLEABLE_15_ATTR_2 = 2;
        public static final int STYLEABLE_15_ATTR_3 = 3;
        public static final int STYLEABLE_16_ATTR_0 = 0;
        public static final int STYLEABLE_16_ATTR_1 = 1;
        public static final int STYLEABLE_17_ATTR_0 = 0;
        public static final int STYLEABLE_17_ATTR_1 = 1;
        public static final int STYLEABLE_18_ATTR_0 = 0;
        public static final int STYLEABLE_18_ATTR_1 = 1;
        public static final int STYLEABLE_19_ATTR_0 = 0;
        public static final int STYLEABLE_19_ATTR_1 = 1;
        public static final int STYLEABLE_19_ATTR_2 = 2;
        public static final int STYLEABLE_20_ATTR_0 = 0;
        public static final int STYLEABLE_20_ATTR_1 = 1;
        public static final int PRIOR_STYLEABLE_ATTR_22 = 22;
        /**
         * Group 26 is split: 2..5 here and 0..1 below.
         */
        public static final int STYLEABLE_26_ATTR_2 = 2;
        public static final int STYLEABLE_26_ATTR_3 = 3;
        public static final int STYLEABLE_26_ATTR_4 = 4;
        public static final int STYLEABLE_26_ATTR_5 = 5;
        public static final int STYLEABLE_27_ATTR_0 = 0;
        public static final int STYLEABLE_27_ATTR_1 = 1;
        public static final int STYLEABLE_28_ATTR_0 = 0;
        public static final int STYLEABLE_28_ATTR_1 = 1;
        public static final int STYLEABLE_28_ATTR_2 = 2;
        /**
         * Group 29 covers 0..16 here and 17..20 in a later block, 21 indices in all.
         */
        public static final int STYLEABLE_29_ATTR_0 = 0;
        public static final int STYLEABLE_29_ATTR_1 = 1;
        public static final int STYLEABLE_29_ATTR_2 = 2;
        public static final int STYLEABLE_29_ATTR_3 = 3;
        public static final int STYLEABLE_29_ATTR_4 = 4;
        public static final int STYLEABLE_29_ATTR_5 = 5;
        public static final int STYLEABLE_29_ATTR_6 = 6;
        public static final int STYLEABLE_29_ATTR_7 = 7;
        public static final int STYLEABLE_29_ATTR_8 = 8;
        public static final int STYLEABLE_29_ATTR_9 = 9;
        public static final int STYLEABLE_29_ATTR_10 = 10;
        public static final int STYLEABLE_29_ATTR_11 = 11;
        public static final int STYLEABLE_29_ATTR_12 = 12;
        public static final int STYLEABLE_29_ATTR_13 = 13;
        public static final int STYLEABLE_29_ATTR_14 = 14;
        public static final int STYLEABLE_29_ATTR_15 = 15;
        public static final int STYLEABLE_29_ATTR_16 = 16;
        public static final int STYLEABLE_21_ATTR_22 = 22;
        public static final int STYLEABLE_22_ATTR_0 = 0;
        public static final int STYLEABLE_22_ATTR_1 = 1;
        public static final int STYLEABLE_22_ATTR_2 = 2;
        public static final int STYLEABLE_22_ATTR_3 = 3;
        public static final int STYLEABLE_22_ATTR_4 = 4;
        public static final int STYLEABLE_22_ATTR_5 = 5;
        public static final int STYLEABLE_22_ATTR_6 = 6;
        public static final int STYLEABLE_22_ATTR_7 = 7;
        public static final int STYLEABLE_22_ATTR_8 = 8;
        public static final int STYLEABLE_23_ATTR_0 = 0;
        public static final int STYLEABLE_23_ATTR_1 = 1;
        public static final int STYLEABLE_23_ATTR_2 = 2;
        public static final int STYLEABLE_23_ATTR_3 = 3;
        public static final int STYLEABLE_23_ATTR_4 = 4;
        public static final int STYLEABLE_23_ATTR_5 = 5;
        public static final int STYLEABLE_24_ATTR_0 = 0;
        public static final int STYLEABLE_24_ATTR_1 = 1;
        public static final int STYLEABLE_24_ATTR_2 = 2;
        public static final int STYLEABLE_24_ATTR_3 = 3;
        public static final int STYLEABLE_24_ATTR_4 = 4;
        public static final int STYLEABLE_24_ATTR_5 = 5;
        public static final int STYLEABLE_25_ATTR_0 = 0;
        public static final int STYLEABLE_25_ATTR_1 = 1;
        public static final int STYLEABLE_26_ATTR_0 = 0;
        public static final int STYLEABLE_26_ATTR_1 = 1;
        public static final int PRIOR_STYLEABLE_ATTR_23 = 23;
        /**
         * Group 32 is split: 8..11 here and 0..7 below, 12 indices in all.
         */
        public static final int STYLEABLE_32_ATTR_8 = 8;
        public static final int STYLEABLE_32_ATTR_9 = 9;
        public static final int STYLEABLE_32_ATTR_10 = 10;
        public static final int STYLEABLE_32_ATTR_11 = 11;
        public static final int STYLEABLE_33_ATTR_0 = 0;
        public static final int STYLEABLE_33_ATTR_1 = 1;
        public static final int STYLEABLE_33_ATTR_2 = 2;
        public static final int STYLEABLE_34_ATTR_0 = 0;
        public static final int STYLEABLE_35_ATTR_0 = 0;
        public static final int STYLEABLE_35_ATTR_1 = 1;
        public static final int STYLEABLE_35_ATTR_2 = 2;
        public static final int STYLEABLE_35_ATTR_3 = 3;
        public static final int STYLEABLE_35_ATTR_4 = 4;
        public static final int STYLEABLE_36_ATTR_0 = 0;
        public static final int STYLEABLE_37_ATTR_0 = 0;
        public static final int STYLEABLE_37_ATTR_1 = 1;
        /**
         * Group 38 covers 0..9 here and 10..11 in a later block.
         */
        public static final int STYLEABLE_38_ATTR_0 = 0;
        public static final int STYLEABLE_38_ATTR_1 = 1;
        public static final int STYLEABLE_38_ATTR_2 = 2;
        public static final int STYLEABLE_38_ATTR_3 = 3;
        public static final int STYLEABLE_38_ATTR_4 = 4;
        public static final int STYLEABLE_38_ATTR_5 = 5;
        public static final int STYLEABLE_38_ATTR_6 = 6;
        public static final int STYLEABLE_38_ATTR_7 = 7;
        public static final int STYLEABLE_38_ATTR_8 = 8;
        public static final int STYLEABLE_38_ATTR_9 = 9;
        public static final int STYLEABLE_29_ATTR_17 = 17;
        public static final int STYLEABLE_29_ATTR_18 = 18;
        public static final int STYLEABLE_29_ATTR_19 = 19;
        public static final int STYLEABLE_29_ATTR_20 = 20;
        public static final int STYLEABLE_30_ATTR_0 = 0;
        public static final int STYLEABLE_30_ATTR_1 = 1;
        public static final int STYLEABLE_31_ATTR_0 = 0;
        public static final int STYLEABLE_31_ATTR_1 = 1;
        public static final int STYLEABLE_31_ATTR_2 = 2;
        public static final int STYLEABLE_31_ATTR_3 = 3;
        public static final int STYLEABLE_31_ATTR_4 = 4;
        public static final int STYLEABLE_31_ATTR_5 = 5;
        public static final int STYLEABLE_31_ATTR_6 = 6;
        public static final int STYLEABLE_31_ATTR_7 = 7;
        public static final int STYLEABLE_31_ATTR_8 = 8;
        public static final int STYLEABLE_31_ATTR_9 = 9;
        public static final int STYLEABLE_31_ATTR_10 = 10;
        public static final int STYLEABLE_31_ATTR_11 = 11;
        public static final int STYLEABLE_32_ATTR_0 = 0;
        public static final int STYLEABLE_32_ATTR_1 = 1;
        public static final int STYLEABLE_32_ATTR_2 = 2;
        public static final int STYLEABLE_32_ATTR_3 = 3;
        public static final int STYLEABLE_32_ATTR_4 = 4;
        public static final int STYLEABLE_32_ATTR_5 = 5;
        public static final int STYLEABLE_32_ATTR_6 = 6;
        public static final int STYLEABLE_32_ATTR_7 = 7;
        public static final int PRIOR_STYLEABLE_ATTR_24 = 24;
        /**
         * Group 42 is split: 10..16 here and 0..9 below, 17 indices in all.
         */
        public static final int STYLEABLE_42_ATTR_10 = 10;
        public static final int STYLEABLE_42_ATTR_11 = 11;
        public static final int STYLEABLE_42_ATTR_12 = 12;
        public static final int STYLEABLE_42_ATTR_13 = 13;
        public static final int STYLEABLE_42_ATTR_14 = 14;
        public static final int STYLEABLE_42_ATTR_15 = 15;
        public static final int STYLEABLE_42_ATTR_16 = 16;
        public static final int STYLEABLE_43_ATTR_0 = 0;
        public static final int STYLEABLE_43_ATTR_1 = 1;
        public static final int STYLEABLE_43_ATTR_2 = 2;
        public static final int STYLEABLE_43_ATTR_3 = 3;
        public static final int STYLEABLE_43_ATTR_4 = 4;
        public static final int STYLEABLE_43_ATTR_5 = 5;
        public static final int STYLEABLE_43_ATTR_6 = 6;
        public static final int STYLEABLE_43_ATTR_7 = 7;
        public static final int STYLEABLE_43_ATTR_8 = 8;
        public static final int STYLEABLE_43_ATTR_9 = 9;
        public static final int STYLEABLE_44_ATTR_0 = 0;
        public static final int STYLEABLE_44_ATTR_1 = 1;
        public static final int STYLEABLE_44_ATTR_2 = 2;
        public static final int STYLEABLE_44_ATTR_3 = 3;
        /**
         * Group 45 covers 0..4 here and 5..30 at the end, 31 indices in all. This is the largest
         * run of indices for one group in this class.
         */
        public static final int STYLEABLE_45_ATTR_0 = 0;
        public static final int STYLEABLE_45_ATTR_1 = 1;
        public static final int STYLEABLE_45_ATTR_2 = 2;
        public static final int STYLEABLE_45_ATTR_3 = 3;
        public static final int STYLEABLE_45_ATTR_4 = 4;
        public static final int STYLEABLE_38_ATTR_10 = 10;
        public static final int STYLEABLE_38_ATTR_11 = 11;
        public static final int STYLEABLE_39_ATTR_0 = 0;
        public static final int STYLEABLE_39_ATTR_1 = 1;
        public static final int STYLEABLE_39_ATTR_2 = 2;
        public static final int STYLEABLE_39_ATTR_3 = 3;
        public static final int STYLEABLE_39_ATTR_4 = 4;
        public static final int STYLEABLE_39_ATTR_5 = 5;
        public static final int STYLEABLE_39_ATTR_6 = 6;
        public static final int STYLEABLE_39_ATTR_7 = 7;
        public static final int STYLEABLE_39_ATTR_8 = 8;
        public static final int STYLEABLE_39_ATTR_9 = 9;
        public static final int STYLEABLE_39_ATTR_10 = 10;
        public static final int STYLEABLE_39_ATTR_11 = 11;
        public static final int STYLEABLE_40_ATTR_0 = 0;
        public static final int STYLEABLE_41_ATTR_0 = 0;
        public static final int STYLEABLE_42_ATTR_0 = 0;
        public static final int STYLEABLE_42_ATTR_1 = 1;
        public static final int STYLEABLE_42_ATTR_2 = 2;
        public static final int STYLEABLE_42_ATTR_3 = 3;
        public static final int STYLEABLE_42_ATTR_4 = 4;
        public static final int STYLEABLE_42_ATTR_5 = 5;
        public static final int STYLEABLE_42_ATTR_6 = 6;
        public static final int STYLEABLE_42_ATTR_7 = 7;
        public static final int STYLEABLE_42_ATTR_8 = 8;
        public static final int STYLEABLE_42_ATTR_9 = 9;
        public static final int PRIOR_STYLEABLE_ATTR_25 = 25;
        /**
         * Group 46 covers 0..18 without gaps, so its array needs at least 19 elements.
         */
        public static final int STYLEABLE_46_ATTR_0 = 0;
        public static final int STYLEABLE_46_ATTR_1 = 1;
        public static final int STYLEABLE_46_ATTR_2 = 2;
        public static final int STYLEABLE_46_ATTR_3 = 3;
        public static final int STYLEABLE_46_ATTR_4 = 4;
        public static final int STYLEABLE_46_ATTR_5 = 5;
        public static final int STYLEABLE_46_ATTR_6 = 6;
        public static final int STYLEABLE_46_ATTR_7 = 7;
        public static final int STYLEABLE_46_ATTR_8 = 8;
        public static final int STYLEABLE_46_ATTR_9 = 9;
        public static final int STYLEABLE_46_ATTR_10 = 10;
        public static final int STYLEABLE_46_ATTR_11 = 11;
        public static final int STYLEABLE_46_ATTR_12 = 12;
        public static final int STYLEABLE_46_ATTR_13 = 13;
        public static final int STYLEABLE_46_ATTR_14 = 14;
        public static final int STYLEABLE_46_ATTR_15 = 15;
        public static final int STYLEABLE_46_ATTR_16 = 16;
        public static final int STYLEABLE_46_ATTR_17 = 17;
        public static final int STYLEABLE_46_ATTR_18 = 18;
        /**
         * Group 47 covers 0..6.
         */
        public static final int STYLEABLE_47_ATTR_0 = 0;
        public static final int STYLEABLE_47_ATTR_1 = 1;
        public static final int STYLEABLE_47_ATTR_2 = 2;
        public static final int STYLEABLE_47_ATTR_3 = 3;
        public static final int STYLEABLE_47_ATTR_4 = 4;
        public static final int STYLEABLE_47_ATTR_5 = 5;
        public static final int STYLEABLE_47_ATTR_6 = 6;
        public static final int STYLEABLE_45_ATTR_5 = 5;
        public static final int STYLEABLE_45_ATTR_6 = 6;
        public static final int STYLEABLE_45_ATTR_7 = 7;
        public static final int STYLEABLE_45_ATTR_8 = 8;
        public static final int STYLEABLE_45_ATTR_9 = 9;
        public static final int STYLEABLE_45_ATTR_10 = 10;
        public static final int STYLEABLE_45_ATTR_11 = 11;
        public static final int STYLEABLE_45_ATTR_12 = 12;
        public static final int STYLEABLE_45_ATTR_13 = 13;
        public static final int STYLEABLE_45_ATTR_14 = 14;
        public static final int STYLEABLE_45_ATTR_15 = 15;
        public static final int STYLEABLE_45_ATTR_16 = 16;
        public static final int STYLEABLE_45_ATTR_17 = 17;
        public static final int STYLEABLE_45_ATTR_18 = 18;
        public static final int STYLEABLE_45_ATTR_19 = 19;
        public static final int STYLEABLE_45_ATTR_20 = 20;
        public static final int STYLEABLE_45_ATTR_21 = 21;
        public static final int STYLEABLE_45_ATTR_22 = 22;
        public static final int STYLEABLE_45_ATTR_23 = 23;
        public static final int STYLEABLE_45_ATTR_24 = 24;
        public static final int STYLEABLE_45_ATTR_25 = 25;
        public static final int STYLEABLE_45_ATTR_26 = 26;
        public static final int STYLEABLE_45_ATTR_27 = 27;
        public static final int STYLEABLE_45_ATTR_28 = 28;
        public static final int STYLEABLE_45_ATTR_29 = 29;
        /**
         * This is the highest index in the class for group 45. Its array must have at least 31
         * elements, or reading at this index fails with an out-of-range error.
         */
        public static final int STYLEABLE_45_ATTR_30 = 30;
    }

}

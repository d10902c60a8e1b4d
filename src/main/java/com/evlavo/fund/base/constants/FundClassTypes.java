package com.evlavo.fund.base.constants;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Xml;

import com.evlavo.lib.compont.GlobalApp;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The fund types of the app, read from the asset config (config/fund_type_config.xml): each type is
 * a ClassType code (the jjfl/wzfl a fund carries) with its display name. The ranking tabs register
 * the types they show with addFundType.
 */
public class FundClassTypes {

    public static final String CONFIG = "config/fund_type_config.xml";

    public enum FundType2 {
        GUPIAO("1"), HUNHE("2"), ZHAIQUAN("3"), HUOBI("4"), ZHISHU("5"), BAOBEN("6"), LICAI("7"),
        FENGBI("8"), QDII("9"), FOF("a"), OTHER("0");

        private final String fundType;

        FundType2(String fundType) {
            this.fundType = fundType;
        }

        public String getFundType() {
            return fundType;
        }
    }

    /** The same codes, under the name the fund info screens use. */
    public enum FundType {
        GUPIAO(FundType2.GUPIAO), HUNHE(FundType2.HUNHE), ZHAIQUAN(FundType2.ZHAIQUAN), HUOBI(FundType2.HUOBI),
        ZHISHU(FundType2.ZHISHU), BAOBEN(FundType2.BAOBEN), LICAI(FundType2.LICAI), FENGBI(FundType2.FENGBI),
        QDII(FundType2.QDII), FOF(FundType2.FOF), OTHER(FundType2.OTHER);

        private final FundType2 type;

        FundType(FundType2 type) {
            this.type = type;
        }

        public String getFundType() {
            return type.getFundType();
        }
    }

    public static final FundType2 FOF = FundType2.FOF;

    public static class FundTypeInfo implements Parcelable {
        public String ClassType;
        public String FundName;

        public FundTypeInfo() {
        }

        public FundTypeInfo(String classType, String fundName) {
            ClassType = classType;
            FundName = fundName;
        }

        public String getFundName() {
            return FundName;
        }

        public boolean isHuobi() {
            return FundType2.HUOBI.getFundType().equals(ClassType);
        }

        public boolean isFengbi() {
            return FundType2.FENGBI.getFundType().equals(ClassType);
        }

        /** A private fund (the config's type "sm", the code the private-fund lists give their products). */
        public boolean isSimu() {
            return "sm".equals(ClassType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ClassType);
            dest.writeString(FundName);
        }

        public static final Creator<FundTypeInfo> CREATOR = new Creator<FundTypeInfo>() {
            @Override
            public FundTypeInfo createFromParcel(Parcel in) {
                return new FundTypeInfo(in.readString(), in.readString());
            }

            @Override
            public FundTypeInfo[] newArray(int size) {
                return new FundTypeInfo[size];
            }
        };
    }

    private static FundClassTypes instance;

    /** Every type of the config, in its order. */
    private final List<FundTypeInfo> allTypes = new ArrayList<>();
    /** The types the ranking tabs registered. */
    private final List<FundTypeInfo> fundTypes = new ArrayList<>();

    /** Reads the types from the given asset and makes this the shared instance. */
    public FundClassTypes(String assetPath) {
        try (InputStream in = GlobalApp.getApp().getAssets().open(assetPath)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                if (ev == XmlPullParser.START_TAG && "FundType".equals(parser.getName())) {
                    allTypes.add(new FundTypeInfo(parser.getAttributeValue(null, "ClassType"),
                            parser.getAttributeValue(null, "FundName")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        instance = this;
    }

    public static synchronized FundClassTypes getInstance() {
        if (instance == null) {
            new FundClassTypes(CONFIG);
        }
        return instance;
    }

    /** The type of the given code, null for an unknown one. */
    public FundTypeInfo getTypeInfo(String classType) {
        for (FundTypeInfo info : allTypes) {
            if (info.ClassType != null && info.ClassType.equals(classType)) {
                return info;
            }
        }
        return null;
    }

    public FundTypeInfo findType(String classType) {
        return findType(classType, true);
    }

    /**
     * @param orOther an unknown code gives the type "other" (0) instead of null
     */
    public FundTypeInfo findType(String classType, boolean orOther) {
        FundTypeInfo info = getTypeInfo(classType);
        if (info == null && orOther) {
            info = getTypeInfo(FundType2.OTHER.getFundType());
        }
        return info;
    }

    /** Registers the config's type at the given position (0 the first) for the ranking tabs, once. */
    public void addFundType(int order) {
        if (order >= 0 && order < allTypes.size() && !fundTypes.contains(allTypes.get(order))) {
            fundTypes.add(allTypes.get(order));
        }
    }

    public List<FundTypeInfo> getFundTypes() {
        return fundTypes;
    }
}

/*
 * Response body holding two lists, jjxgx of FundRelation and bdfx of WaveAnalysis, exposed through
 * getters only and carried through a Parcel. writeToParcel writes jjxgx then bdfx, and the Parcel
 * constructor reads them in that order, each with its element type's own CREATOR.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class DepthAnalysis extends AbsNormalBody implements Parcelable {

    private List<FundRelation> jjxgx;
    private List<WaveAnalysis> bdfx;

    public List<FundRelation> getJjxgx() {
        return jjxgx;
    }

    public List<WaveAnalysis> getBdfx() {
        return bdfx;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.jjxgx);
        dest.writeTypedList(this.bdfx);
    }

    /**
     * Declared explicitly because the Parcel constructor below would otherwise leave the class
     * without a no-arg constructor.
     */
    public DepthAnalysis() {
    }

    protected DepthAnalysis(Parcel in) {
        this.jjxgx = in.createTypedArrayList(FundRelation.CREATOR);
        this.bdfx = in.createTypedArrayList(WaveAnalysis.CREATOR);
    }

    public static final Parcelable.Creator<DepthAnalysis> CREATOR = new Parcelable.Creator<DepthAnalysis>() {
        @Override
        public DepthAnalysis createFromParcel(Parcel source) {
            return new DepthAnalysis(source);
        }

        @Override
        public DepthAnalysis[] newArray(int size) {
            return new DepthAnalysis[size];
        }
    };
}

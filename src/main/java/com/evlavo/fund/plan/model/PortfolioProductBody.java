/*
 * Wraps one PortfolioProductJaneModel in an AbsBody so the whole body can be parcelled; the nested
 * model is written and read as a Parcelable of its own.
 */
package com.evlavo.fund.plan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

public class PortfolioProductBody extends AbsBody implements Parcelable{

    private PortfolioProductJaneModel portfolioProductJaneModel;

    public PortfolioProductJaneModel getPortfolioProductJaneModel() {
        return portfolioProductJaneModel;
    }

    public void setPortfolioProductJaneModel(PortfolioProductJaneModel portfolioProductJaneModel) {
        this.portfolioProductJaneModel = portfolioProductJaneModel;
    }

    public static final Parcelable.Creator<PortfolioProductBody> CREATOR = new Parcelable.Creator<PortfolioProductBody>() {
        @Override
        public PortfolioProductBody createFromParcel(Parcel source) {
            return new PortfolioProductBody(source);
        }

        @Override
        public PortfolioProductBody[] newArray(int size) {
            return new PortfolioProductBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the object's class name before its content and also accepts null,
        // which readParcelable then returns as null.
        dest.writeParcelable(this.portfolioProductJaneModel, flags);
    }

    public PortfolioProductBody() {
    }

    protected PortfolioProductBody(Parcel in) {
        // The model's class loader is passed so that the recorded class name can be resolved when
        // the parcel is read in another component.
        this.portfolioProductJaneModel = in.readParcelable(PortfolioProductJaneModel.class.getClassLoader());
    }
}

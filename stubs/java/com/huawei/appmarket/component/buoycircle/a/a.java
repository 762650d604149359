// Stand-in for the Huawei game buoy SDK's app-info parcel, which the SDK ships under the obfuscated
// name com.huawei.appmarket.component.buoycircle.a.a (not served by any registry). The app reads it
// from the "appInfo" intent extra and passes its three strings to the buoy analytics report.
package com.huawei.appmarket.component.buoycircle.a;

import android.os.Parcel;
import android.os.Parcelable;

public class a implements Parcelable {

    public String appId;
    public String packageName;
    public String sdkVersionCode;

    public a() {
    }

    protected a(Parcel in) {
        appId = in.readString();
        packageName = in.readString();
        sdkVersionCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(packageName);
        dest.writeString(sdkVersionCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<a> CREATOR = new Creator<a>() {
        @Override
        public a createFromParcel(Parcel in) {
            return new a(in);
        }

        @Override
        public a[] newArray(int size) {
            return new a[size];
        }
    };
}

/*
 * Stand-in for the MoEngage SDK's class TemplateTrackingMeta, written from the callers in
 * src/main/java: tracking data of a template push, read from the payload as a Parcelable. -1
 * marks an unset card or widget id.
 */
package com.moengage.pushbase.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateTrackingMeta implements Parcelable {

    public final String templateName;
    public final int cardId;
    public final int widgetId;

    protected TemplateTrackingMeta(Parcel in) {
        templateName = in.readString();
        cardId = in.readInt();
        widgetId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(templateName);
        dest.writeInt(cardId);
        dest.writeInt(widgetId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TemplateTrackingMeta> CREATOR = new Creator<TemplateTrackingMeta>() {
        @Override
        public TemplateTrackingMeta createFromParcel(Parcel in) {
            return new TemplateTrackingMeta(in);
        }

        @Override
        public TemplateTrackingMeta[] newArray(int size) {
            return new TemplateTrackingMeta[size];
        }
    };
}

/*
 * Stand-in for the MoEngage SDK's class Action (push notification action), written from the
 * callers in src/main/java: it carries its action type and travels in an Intent as a Parcelable.
 */
package com.moengage.pushbase.model.action;

import android.os.Parcel;
import android.os.Parcelable;

public class Action implements Parcelable {

    /** Type of the action, for example "remindLater". */
    public final String actionType;

    protected Action(Parcel in) {
        actionType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "{\"actionType\": \"" + actionType + "\"}";
    }

    public static final Creator<Action> CREATOR = new Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel in) {
            return new Action(in);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };
}

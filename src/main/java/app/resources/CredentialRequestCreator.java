/*
 * Rebuilds CredentialRequest from a SafeParcel-encoded Parcel. createFromParcel reads tagged
 * fields up to the object's end, keeps known ones in locals, skips unknown ones and then calls the
 * constructor.
 */
package app.resources;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new CredentialRequest[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends; reading stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these starting values: null, false or zero.
        String[] stringArray = null;
        CredentialPickerConfig firstConfig = null;
        CredentialPickerConfig secondConfig = null;
        String firstString = null;
        String secondString = null;
        int versionCode = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Each header carries a field id and size; a repeated id overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    stringArray = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 3:
                    firstConfig = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 4:
                    secondConfig = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 5:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping by recorded size lets a parcel with extra fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not end exactly at that position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments go version code first, then fields 1 through 8 in id order. For example, a
        // parcel holding only fields 1 and 1000 yields that flag and version, with the rest at
        // their starting values.
        return new CredentialRequest(versionCode, firstFlag, stringArray, firstConfig, secondConfig, secondFlag, firstString, secondString, thirdFlag);
    }
}

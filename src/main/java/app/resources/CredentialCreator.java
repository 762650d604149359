/*
 * Rebuilds a Credential from a parcel in SafeParcel layout. createFromParcel reads the object
 * header to learn where the object ends, then reads field headers one by one up to that position,
 * storing each known field id in a local, and checks it stopped exactly at the end before calling
 * the Credential constructor. newArray backs Parcelable array creation.
 */
package app.resources;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String id = null;
        String name = null;
        Uri profilePictureUri = null;
        ArrayList idTokens = null;
        String password = null;
        String accountType = null;
        String generatedPassword = null;
        String generatedHintId = null;

        // Field order in the parcel does not matter; a repeated id overwrites the earlier value,
        // and an id never seen leaves its local null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);

            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    profilePictureUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 4:
                    idTokens = SafeParcelReader.createTypedList(parcel, header, IdToken.CREATOR);
                    break;
                case 5:
                    password = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    accountType = SafeParcelReader.createString(parcel, header);
                    break;
                // Ids 7 and 8 have no case, so like any other unlisted id they fall to default and
                // are skipped by their stored length.
                case 9:
                    generatedPassword = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    generatedHintId = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Credential(id, name, profilePictureUri, idTokens, password, accountType, generatedPassword, generatedHintId);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size whose slots are all null.
        return new Credential[size];
    }
}

/*
 * Rebuilds a SignInAccount from a Parcel in the safe-parcel format by reading tagged fields until
 * the object's end position, then passing them to the constructor.
 */
package app.resources;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator
  implements Parcelable.Creator<SignInAccount>
{
  @Override
  public final SignInAccount[] newArray(int size)
  {
    return new SignInAccount[size];
  }
  
  @Override
  public final SignInAccount createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String firstText = "";
    String secondText = "";
    GoogleSignInAccount account = null;
    // Each field is read by its id, so the order in which fields were written does not matter.
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      // Unknown ids are skipped by the length in their header, so extra fields do not break
      // reading.
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 8: 
        secondText = SafeParcelReader.createString(parcel, header);
        break;
      case 7: 
        account = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
        break;
      case 4: 
        firstText = SafeParcelReader.createString(parcel, header);
      }
    }
    // ensureAtEnd fails if reading overran the object's end position.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Fields missing from the parcel leave both strings empty and the account null; field 4 is the
    // first constructor argument and field 8 is the last.
    return new SignInAccount(firstText, account, secondText);
  }
}

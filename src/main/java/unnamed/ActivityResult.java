/*
 * Carries an activity's result code and optional Intent through a Parcel. writeToParcel writes the
 * code, then a 0/1 presence flag, then the Intent only when present. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must change together.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
   public static final Creator<ActivityResult> CREATOR = new Creator() {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         return new ActivityResult(parcel);
      }
      @Override
      public final Object[] newArray(int size) {
         return new ActivityResult[size];
      }
   };
   public final int resultCode;
   public final Intent data;

   public ActivityResult(int resultCode, Intent data) {
      this.resultCode = resultCode;
      this.data = data;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final String toString() {
      int resultCode = this.resultCode;
      // Maps -1 to RESULT_OK and 0 to RESULT_CANCELED, as Android's Activity defines them; any
      // other code, such as 5, prints as its number.
      return "ActivityResult{resultCode=" + (resultCode != -1
            ? (resultCode != 0 ? String.valueOf(resultCode) : "RESULT_CANCELED")
            : "RESULT_OK") + ", data=" + this.data + '}';
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.resultCode);
      Intent intent = this.data;
      // The flag lets a null Intent round-trip as a 0 with no Intent bytes after it.
      if (intent == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         intent.writeToParcel(parcel, flags);
      }
   }

   public ActivityResult(Parcel parcel) {
      this.resultCode = parcel.readInt();
      // Any nonzero flag counts as present.
      int hasData = parcel.readInt() != 0 ? 1 : 0;
      this.data = hasData == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
   }
}

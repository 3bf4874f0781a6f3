/*
 * Callback stub registered under the integrity callback descriptor. Method a accepts only
 * transaction code 2: it reads a Bundle from data via rr3.ulov, calls rr3.vdb on data and hands
 * the Bundle to b. Any other code returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IntegrityCallbackStub extends qr3 implements ds3 {
  public IntegrityCallbackStub() {
    super("com.google.android.play.core.integrity.protocol.IIntegrityServiceCallback");
  }

  @Override
  public final boolean a(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != 2) {
      return false;
    } else {
      Bundle bundle = (Bundle)rr3.ulov(data, Bundle.CREATOR);
      rr3.vdb(data);
      this.b(bundle);
      return true;
    }
  }
}

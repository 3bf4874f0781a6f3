/*
 * Relays service connect and disconnect callbacks to the owning connection state. Each callback
 * logs the component name through the owner's logger and then posts a task to the owner's handler
 * instead of acting inline. As a result, linking the received binder and unlinking both run on
 * that handler's thread, in the order they were posted.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BoundServiceConnection implements ServiceConnection {

  public final BinderConnectionState owner;

  public BoundServiceConnection(BinderConnectionState owner) {
    this.owner = owner;
  }

  @Override
  public final void onServiceConnected(final ComponentName name, final IBinder service) {
    BinderConnectionState state = this.owner;
    state.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", new Object[]{name});
    BinderLinkTask task = new BinderLinkTask(this, service);
    state.getHandler().post(task);

  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    BinderConnectionState state = this.owner;
    state.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", new Object[] {name});
    BinderUnlinkTask task = new BinderUnlinkTask(this);
    state.getHandler().post(task);
  }

}

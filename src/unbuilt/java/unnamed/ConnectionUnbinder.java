/*
 * Unregisters one binder connection from its manager when run. It first removes the record keyed
 * by the connection's messenger binder, then stops death notifications on that record's binder.
 */
package unnamed;

import android.os.IBinder;

public final class ConnectionUnbinder implements Runnable {
    public final ConnectionManager.ServiceHolder owner;
    public final ConnectionManager.Connection connection;

    public ConnectionUnbinder(ConnectionManager.ServiceHolder owner, ConnectionManager.BinderConnection connection) {
        this.owner = owner;
        this.connection = connection;
    }

    @Override
    public final void run() {
        // The constructor only accepts a BinderConnection, so this cast matches what was stored.
        IBinder binder = ((ConnectionManager.BinderConnection) this.connection).messenger.getBinder();
        ConnectionManager.ConnectionRecord record = this.owner.manager.mConnections.remove(binder);
        if (record == null) {
            return;
        }
        // Stop watching the removed connection's binder for death.
        IBinder binder2 = ((ConnectionManager.BinderConnection) record.callbacks).messenger.getBinder();
        // The removed record itself is passed as the death recipient, with flags 0, and the
        // boolean that unlinkToDeath returns is ignored.
        binder2.unlinkToDeath(record, 0);
    }
}

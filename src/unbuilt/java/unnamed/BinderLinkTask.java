/*
 * Finishes a bound-service connection once its binder arrives. The owner's converter turns the raw
 * binder into the service interface, a death recipient is linked to it, and work queued while
 * waiting is replayed. All state lives on the connection's shared owner.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;

public final class BinderLinkTask extends ConnectionTask {
    public final IBinder binder;
    public final BoundServiceConnection connection;

    public BinderLinkTask(BoundServiceConnection connection, IBinder iBinder) {
        this.connection = connection;
        this.binder = iBinder;
    }

    @Override
    public final void onBinderConnected() {
        BoundServiceConnection boundServiceConnection = this.connection;
        BinderConnectionState binderConnectionState = boundServiceConnection.owner;
        // The converter's result is cast to IInterface, so a converter returning anything else
        // throws ClassCastException before the service is stored.
        Object convert = binderConnectionState.binderConverter.convert(this.binder);
        IInterface iInterface = (IInterface) convert;
        binderConnectionState.service = iInterface;
        BinderConnectionState binderConnectionState2 = boundServiceConnection.owner;
        binderConnectionState2.logger.debug("linkToDeath");
        // A failed linkToDeath is only logged, so the service stays assigned and pending tasks
        // still run.
        try {
            binderConnectionState2.service.asBinder().linkToDeath(binderConnectionState2.deathRecipient, 0);
        } catch (RemoteException e) {
            Object[] objArr = new Object[0];
            binderConnectionState2.logger.error(e, "linkToDeath failed", objArr);
        }
        binderConnectionState2.connected = false;
        // Queued tasks run in insertion order, and the list is cleared only after every task
        // returns.
        Iterator it = ((ArrayList) binderConnectionState2.pendingTasks).iterator();
        while (it.hasNext()) {
            ((Runnable) it.next()).run();
        }
        ((ArrayList) binderConnectionState2.pendingTasks).clear();
    }
}

/*
 * Schedules a resolve task to run again after a backoff delay. The backoff policy is created on
 * first use, and only one backoff task is kept pending at a time. Every call must come from inside
 * the sync context, which the method asserts.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DnsBackoffResolver implements RetryScheduler {
    public static final Logger LOGGER = Logger.getLogger(DnsBackoffResolver.class.getName());
   public ExponentialBackoff backoffPolicy;
   public final BackoffPolicy.Provider backoffPolicyFactory;
   public SyncContext.ScheduledTask pendingBackoff;
   public final ScheduledExecutorService scheduledExecutor;
   public final SyncContext syncContext;

   public DnsBackoffResolver(ExponentialBackoff.Provider provider, ScheduledExecutorService scheduler, SyncContext context) {
      this.backoffPolicyFactory = provider;
      this.scheduledExecutor = scheduler;
      this.syncContext = context;
   }

   public final void scheduleBackoff(Resolver.ResolveTask resolver) {
      this.syncContext.assertInContext();
      // The policy is created once and then reused, so each call takes its next delay from the
      // same policy.
      if (this.backoffPolicy == null) {
         this.backoffPolicy = ((ExponentialBackoff.Provider) this.backoffPolicyFactory).get();
      }

      SyncContext.ScheduledTask pending = this.pendingBackoff;
      if (pending != null) {
         SyncContext.TaskState state = pending.state;
         // A backoff that has neither started nor been cancelled is still pending
         if (!state.cancelled && !state.started) {
            return;
         }
      }

      // Reached only when no task is pending or the previous task has already started or been
      // cancelled; the new task replaces the stored one.
      long delayNanos = this.backoffPolicy.nextBackoffNanos();
      this.pendingBackoff = this.syncContext.schedule(resolver, delayNanos, TimeUnit.NANOSECONDS, this.scheduledExecutor);
      LOGGER.log(Level.FINE, "Scheduling DNS resolution backoff for {0}ns", delayNanos);
   }
}

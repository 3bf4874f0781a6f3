/*
 * Interface with reset plus boolean tryAcquire and tryRefund, each taking a long and a Permit.
 */
package unnamed;

public interface RateLimiter {
    void reset();

    boolean tryAcquire(long j, Permit permit);

    boolean tryRefund(long j, Permit permit);
}

/*
 * Keeps one static, mutable ImageVector slot, which stays null until something assigns it.
 */
package unnamed;

public final class SingletonHolder {
    public static ImageVector _instance;
}

package unnamed;

public final class SessionFactory {
    /**
     * Every session starts with zeros and a fresh Config; only the player id and dispatcher vary.
     */
    public static Session create(int playerId, Dispatcher2 dispatcher, int capacity) {
        // Bit 2 set means the caller left the dispatcher at its default.
        Dispatcher2 chosen = ((capacity & 2) != 0) ? Dispatcher2.DEFAULT : dispatcher;
        return new Session(playerId, chosen, 0, new Config(), 0);
    }
}

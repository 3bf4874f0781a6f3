package unnamed;

/**
 * Abstract interface for parsing messages.
 */
public interface MessageParser<MessageType> {
    // Single-message parsing ---------------------------------------------------

    /**
     * Parse a message of this type from the input and return it.
     */
    Result parse(Input input, Registry registry) throws ParseException;

}

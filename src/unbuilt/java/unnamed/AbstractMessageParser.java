/*
 * Parses a message from coded input against the subclass's default instance, then throws
 * InvalidMessageException if the result reports itself uninitialized. ExtensionLookup is
 * initialized when the class loads.
 */
package unnamed;

public abstract class AbstractMessageParser<MessageType extends LiteMessage> implements MessageParser<MessageType> {
   static {
      ExtensionLookup.initialize();
   }

   /**
    * A null message passes; otherwise the uninitialized-message error's text is rethrown as
    * InvalidMessageException.
    */
   public static void checkMessageInitialized(Message message) throws InvalidMessageException {
      if (message != null && !message.isInitialized()) {
         Throwable error = message.newUninitializedMessageException();
         throw new InvalidMessageException(error.getMessage());
      }
   }

   @Override
   public final Message parseFrom(CodedInput input, ExtensionLookup extensions) throws InvalidMessageException {
      // Casts this to Message.DefaultInstance, so subclasses must implement it to supply the
      // prototype.
      Message message = Message.parsePartialFrom(((Message.DefaultInstance)this).defaultInstance, input, extensions);
      checkMessageInitialized(message);
      return message;
   }
}

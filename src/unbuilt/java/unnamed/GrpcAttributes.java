/*
 * Defines attribute keys, named by gRPC transport attribute strings, for a transport's remote
 * socket address, local socket address and SSL session. Each key is created once when the class
 * loads.
 */
package unnamed;

import java.net.SocketAddress;

import javax.net.ssl.SSLSession;

public final class GrpcAttributes {
   public static final KeyedAttributes.Key<SocketAddress> REMOTE_ADDR_ATTR;
   public static final KeyedAttributes.Key<SocketAddress> LOCAL_ADDR_ATTR;
   public static final KeyedAttributes.Key<SSLSession> SSL_SESSION_ATTR;

   static {
      REMOTE_ADDR_ATTR = new KeyedAttributes.Key<>("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR");
      LOCAL_ADDR_ATTR = new KeyedAttributes.Key<>("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR");
      SSL_SESSION_ATTR = new KeyedAttributes.Key<>("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION");
   }
}

package unnamed;

/** Attribute keys used by the transport. */
public final class GrpcAttributeKeys {

  /** Security level the connection is operating at. */
  public static final TransportAttributes.Key<ConnectionSecurityLevel> SECURITY_LEVEL =
      new TransportAttributes.Key<>("io.grpc.internal.GrpcAttributes.securityLevel");

  /** Client EAG attributes. */
  public static final TransportAttributes.Key<TransportAttributes> CLIENT_EAG_ATTRS =
      new TransportAttributes.Key<>("io.grpc.internal.GrpcAttributes.clientEagAttrs");
}

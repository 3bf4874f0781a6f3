package com.zallafen.iptv.core.network.stalker;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The bound Stalker portal (host and MAC, set by ActivationPortalBinder) and, once a handshake
 * worked, its auth and endpoint. The session is active while a host and a MAC are set.
 */
@Singleton
public class StalkerSession {
    private volatile String portalHost;
    private volatile String deviceMac;
    private volatile StalkerAuth cachedAuth;
    private volatile String lastSuccessfulEndpoint;

    @Inject
    public StalkerSession() {
    }

    public String getPortalHost() { return portalHost; }

    public void setPortalHost(String portalHost) { this.portalHost = portalHost; }

    public String getDeviceMac() { return deviceMac; }

    public void setDeviceMac(String deviceMac) { this.deviceMac = deviceMac; }

    public StalkerAuth getCachedAuth() { return cachedAuth; }

    public void setCachedAuth(StalkerAuth cachedAuth) { this.cachedAuth = cachedAuth; }

    public String getLastSuccessfulEndpoint() { return lastSuccessfulEndpoint; }

    public void setLastSuccessfulEndpoint(String endpoint) { this.lastSuccessfulEndpoint = endpoint; }

    public boolean isActive() {
        return portalHost != null && !portalHost.trim().isEmpty() && deviceMac != null && !deviceMac.trim().isEmpty();
    }

    /** The next call makes a new handshake. */
    public void invalidateAuth() {
        cachedAuth = null;
        lastSuccessfulEndpoint = null;
    }

    public void clear() {
        invalidateAuth();
        portalHost = null;
        deviceMac = null;
    }
}

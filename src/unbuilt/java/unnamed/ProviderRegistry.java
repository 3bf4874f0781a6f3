/*
 * Keeps a set of name-resolver providers. refresh builds a scheme-to-provider map and a default
 * scheme from them, and the inner ResolverFactory reads these to create NameResolvers for URIs.
 * register and refresh lock the registry, and the factory reads the shared fields under the same
 * lock. Newly registered providers become resolvable only after the next refresh.
 */
package unnamed;

import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

public final class ProviderRegistry{
  public static final Logger logger = Logger.getLogger(ProviderRegistry.class.getName());
  public static ProviderRegistry instance;
  public final ResolverFactory resolverFactory = new ResolverFactory();
  public final LinkedHashSet<Provider2> providers = new LinkedHashSet();
  /**
   * refresh replaces this map as a whole instead of changing it in place.
   */
  public ImmutableMap<String, Provider2> providersByScheme = EmptyMaps.EMPTY;
  public String defaultScheme = "unknown";

  /**
   * Exposes each provider's availability and priority for ranking.
   */
  public static final class PriorityComparator implements Ranking.PriorityAccessor{
    @Override
    public final boolean isAvailable(Object obj){
      return ((Provider2)obj).isAvailable();
    }

    @Override
    public final int getPriority(Object obj){
      return ((Provider2)obj).getPriority();
    }
  }

  public ProviderRegistry(){
  }

  public final synchronized void register(Provider2 provider){
    // Rejects a provider that reports itself unavailable at registration.
    Checks.checkArgument(provider.isAvailable(), "isAvailable() returned false");
    // LinkedHashSet keeps registration order and ignores a provider already present.
    this.providers.add(provider);
  }

  public final synchronized void refresh(){
    HashMap hashMap = new HashMap();
    Iterator it = this.providers.iterator();
    String defaultScheme = "unknown";
    // MIN_VALUE lets the first provider's priority win; with no providers, the default scheme
    // stays unknown.
    int i = Integer.MIN_VALUE;
    while(it.hasNext()){
      Provider2 provider = (Provider2)it.next();
      String scheme = provider.getDefaultScheme();
      Provider2 provider2 = (Provider2)hashMap.get(scheme);
      // For each scheme the highest priority wins, and on a tie the earlier-registered provider
      // stays because only a strictly greater priority replaces it. Example: A(dns, 5) then B(dns,
      // 5) keeps A; C(dns, 7) replaces it.
      if(provider2 == null || provider2.getPriority() < provider.getPriority()){
        hashMap.put(scheme, provider);
      }
      // The default scheme comes from the highest-priority provider overall, again keeping the
      // first one on ties.
      if(i < provider.getPriority()){
        i = provider.getPriority();
        defaultScheme = provider.getDefaultScheme();
      }
    }
    this.providersByScheme = ImmutableMap.copyOf((Map) hashMap);
    this.defaultScheme = defaultScheme;
  }

  public final class ResolverFactory extends NameResolver.Factory{

    @Override
    public final String getDefaultScheme(){
      synchronized(ProviderRegistry.this){
          return ProviderRegistry.this.defaultScheme;
      }
    }

    @Override
    public final NameResolver newNameResolver(URI uri,NameResolver.Args args){
      String scheme = uri.getScheme();
      // URIs without a scheme get no resolver.
      if(scheme == null){
        return null;
      }
      ProviderRegistry registry = ProviderRegistry.this;
      Map<String, Provider2> providersByScheme;
      // Only the map reference is read under the lock; the lookup then runs outside the lock on
      // that reference.
      synchronized(registry){
          providersByScheme = ProviderRegistry.this.providersByScheme;
      }
      // The scheme is lower-cased with Locale.US, so DNS matches only a key stored as dns;
      // provider schemes are stored exactly as reported.
      Provider2 provider2 = providersByScheme.get(scheme.toLowerCase(Locale.US));
      if(provider2 != null){
        // Returns null when no provider is mapped to the scheme.
        return provider2.newNameResolver(uri, args);
      }else{
        return null;
      }
    }
  }
}

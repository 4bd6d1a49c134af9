/*
 * Defines the abstract callback that supplies lookups, entries, listeners, loaders and query
 * contexts, each chosen from a store, config or context plus an output key and a class. Subclasses
 * must implement five abstract methods; the remaining seven return null unless overridden, so
 * callers must handle null from them.
 */
package app.framework.core.Output.callback;

import app.framework.core.Output.EntryConfig;
import app.framework.core.Output.stats.StatsPageLoader;
import app.framework.core.Output.ConvertingCallback;
import app.framework.core.core.Verifier;
import app.framework.core.core.Node;

public abstract class BaseCallback {

    public abstract app.framework.core.Output.Lookup<?> findLookup(
            app.framework.core.Output.Context paramContext,
            app.framework.core.Output.Key.Output paramOutput,
            Class<?> cz);

    public abstract app.framework.core.Output.Query.Entry<?> findEntry(CacheStore<?> cacheStore, app.framework.core.Output.Key.Output output, Class<?> cz);

     /**
      * Returns null unless a subclass overrides it to build a Verifier for the given store, key
      * and class.
      */
     public Verifier verify (CacheStore<?> cacheStore,
                                                                                                               app.framework.core.Output.Key.Output output, Class<?> cz){return null;}


     public abstract app.framework.core.Output.Listener<?> listen (EntryConfig entryConfig, app.framework.core.Output.Key.Output output, Class<?> cz);


    public  app.framework.core.Output.Tracker.Marker  trackMarker(CacheStore<?> cacheStore, Class<?> cz){return null;}

  public Node<?> createNode(CacheStore<?> cacheStore,app.framework.core.Output.Key.Output output , Class<?> cz){ return null;}


  public StatsPageLoader loadStats(CacheStore<?> cacheStore,app.framework.core.Output.Key.Output output , Class<?> cz){ return null;}



    public ConvertingCallback newConvertingCallback(CacheStore<?> cacheStore ,app.framework.core.Output.Key.Output out, Class<?> cz){return null;}



    /**
     * Unlike the other methods, it takes an input key rather than an output key, and returns a
     * plain Object.
     */
    public Object convertEntry (EntryConfig entryConfig,app.framework.core.Output.Key.Input input, Class<?> clazz){return null;}


    public app.framework.core.Output.Results.Result<?, ?> buildResult (CacheStore<?> cacheStore, app.framework.core.Output.Key.Output out, Class<?> cz){return null;}

    /**
     * Like findLookup, it works from a Context rather than a CacheStore.
     */
    public abstract app.framework.core.Output.Loader openLoader (app.framework.core.Output.Context context,app.framework.core.Output.Key.Output out, Class<?> cz );


     public abstract app.framework.core.Output.Query.Context queryContext (CacheStore<?> cacheStore, app.framework.core.Output.Key.Output out, Class<?> cz );
}

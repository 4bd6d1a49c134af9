package app.framework.core.Output.stats;

/**
 * Loads the statistics of one output key.
 */
public interface StatsPageLoader {
}

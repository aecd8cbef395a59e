// Stand-in for the LayaAir engine's host proxy (the engine can't be had here): what the engine asks of its host.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
    /** A value the host holds for the engine, e.g. "CacheDir"; null when it holds none. */
    Object laya_get_value(String key);
}

package plugin;

/** Present (as a service) only in debug builds: turns on the blocks' debug views. */
public interface DebugPlugin {
}

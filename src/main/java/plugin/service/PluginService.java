package plugin.service;

/** The plug-in host's service, as a plug-in looks it up through ServiceManager2 (registered at the start). */
public interface PluginService {
}

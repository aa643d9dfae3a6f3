/*
 * Keeps a plugin environment in a static field set by the constructor, and looks up a plugin
 * service for a context through ServiceManager2.
 */
package service;

import android.content.Context;

import app.logging.ServiceManager2;

import plugin.env.PluginEnvironment;

import plugin.service.PluginService;

public class ServiceHolder
{
	private static PluginEnvironment	service;

	public ServiceHolder(PluginEnvironment pluginService)
	{
		super();
		// Writes the static field, so each new instance replaces what getService returns to every
		// caller.
		this.service = pluginService;
	}

	public static PluginEnvironment getService() {
		return service;
	}
	
	
	/**
	 * 		Looks up the plugin service for the given context.
	 */
	public PluginService loadService(Context context)
	{
		PluginService preference =  ServiceManager2.getInstance().getService(context, PluginService.class);
		return preference;
	}

}

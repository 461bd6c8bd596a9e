// Stand-in for Bukkit's event mark.
package org.bukkit.event;

/**
 * This has no runtime retention, unlike Bukkit's EventHandler.
 */
public @interface EventHandler {
}

// Stand-in for the server's API, not the real one: only what the plug-in and the stand-in server call.
package org.bukkit.event;

public abstract class Event {
}

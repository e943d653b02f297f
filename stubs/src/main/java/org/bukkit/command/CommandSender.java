// Stand-in for the server's API, not the real one: only what the plug-in and the stand-in server call.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandSender {

    private final String name;
    private final List<String> messages = new ArrayList<>();

    protected CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Prints the message with the sender's name and keeps it. */
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
        messages.add(message);
    }

    /** Every message sent so far, in order. */
    public List<String> getMessages() {
        return messages;
    }

    public abstract boolean hasPermission(String node);
}

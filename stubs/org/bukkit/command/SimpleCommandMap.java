// Stand-in for the server API.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SimpleCommandMap {
    private final Map<String, Command> knownCommands = new HashMap<>();

    /**
     * Always returns true and overwrites earlier entries, whereas Bukkit refuses a label that is
     * already taken.
     */
    public boolean register(String fallbackPrefix, Command command) {
        String name = command.getName().toLowerCase();
        knownCommands.put(fallbackPrefix.toLowerCase() + ":" + name, command);
        for (String alias : command.getAliases()) {
            knownCommands.put(alias.toLowerCase(), command);
        }
        knownCommands.put(name, command);
        return true;
    }

    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] args = commandLine.split(" ");
        Command command = knownCommands.get(args[0].toLowerCase());
        if (command == null) {
            return false;
        }
        command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
        return true;
    }
}

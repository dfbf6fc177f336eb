package com.valvotix.commons.command;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;

/**
 * Singleton that keeps a name-to-section lookup and registers each name in the server command map.
 */
public class CommandRegistry {

    public static CommandRegistry getInstance() {
        return INSTANCE;
    }

    private static final CommandRegistry INSTANCE = new CommandRegistry();

    private CommandRegistry(){}

    protected HashMap<String, CommandSection> commands = new HashMap<>();

    /**
     * Register a command.
     * @param cmd The name of the command to register
     * @param section The CommandSection handling the command
     * @param aliases Aliases for the command
     */
    public void registerCommand(String cmd, CommandSection section, List<String> aliases) {
        // A second registration under the same name replaces the lookup entry. The name is also
        // the fallback prefix in the command map. The cast ties this to the v1_12_R1 CraftServer.
        commands.put(cmd, section);
        ((CraftServer)Bukkit.getServer()).getCommandMap().register(cmd, new RegisteredCommand(cmd, section.getDescription(), "", aliases, section));
    }

    /**
     * Gets a CommandSection for a command
     * @param cmd The command to get
     * @return The CommandSection, null if none
     */
    public CommandSection getCommand(String cmd) {
        return commands.get(cmd);
    }

    public class RegisteredCommand extends BukkitCommand {

        private CommandSection section;

        /**
         * registerCommand always passes an empty usage message.
         */
        protected RegisteredCommand(String name, String description, String usageMessage, List<String> aliases, CommandSection section) {
            super(name, description, usageMessage, aliases);
            this.section = section;
        }

        @Override
        public boolean execute(CommandSender sender, String label, String[] args) {
            CommandHandler.getInstance().handleCommand(sender, args, section);
            // Returning true keeps Bukkit from sending the usage message.
            return true;
        }
    }

}

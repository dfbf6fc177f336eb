package com.valvotix.commons.command;

import org.bukkit.command.CommandSender;

/**
 * One implementation per top-level command. The registry passes its description to Bukkit, and the
 * handler receives it with the raw arguments.
 */
public interface CommandSection {

    /**
     * Called when the command is executed with no arguments
     * @param sender The sender
     */
    void command(CommandSender sender);

    /**
     * A description of the command
     * @return A short description of the command.
     */
    String getDescription();

    /**
     * Whether or not the command can only be run by players
     * @return True if only players can use the command.
     */
    boolean playerOnly();

}

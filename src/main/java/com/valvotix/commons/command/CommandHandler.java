package com.valvotix.commons.command;

import org.bukkit.command.CommandSender;

/**
 * Single shared instance. Every RegisteredCommand passes its sender, raw arguments and section
 * here.
 */
public class CommandHandler {

    public static CommandHandler getInstance() {
        return INSTANCE;
    }

    private static final CommandHandler INSTANCE = new CommandHandler();

    private CommandHandler() {

    }

    public void handleCommand(CommandSender sender, String[] args, CommandSection section) {

    }
}

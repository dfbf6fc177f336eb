package com.valvotix.commons.command;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sample section with a description for the registered command; any sender may use it.
 */
public class CommandExample implements CommandSection {
    @Override
    public void command(CommandSender player) {

    }

    @Override
    public String getDescription() {
        return "Main example command.";
    }

    @Override
    public boolean playerOnly() {
        return false;
    }

    @Argument
    public void page(Player player, int page) {

    }
}

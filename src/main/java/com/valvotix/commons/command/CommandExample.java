/*
 * Shows how a CommandSection is written: the bare command prints its description, and /example
 * page <number> reaches the page method.
 */
package com.valvotix.commons.command;

import com.valvotix.commons.Messager;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command(usage = "/example [page <number>]")
public class CommandExample implements CommandSection {
    @Override
    public void command(CommandSender sender) {
        Messager.message(sender, getDescription());
    }

    @Override
    public String getDescription() {
        return "Main example command.";
    }

    @Override
    public boolean playerOnly() {
        return false;
    }

    /**
     * With no name given, the handler matches this method by its own name, and the int is parsed
     * from the second word.
     */
    @Argument
    public void page(Player player, int page) {
        Messager.message(player, "Page " + page);
    }
}

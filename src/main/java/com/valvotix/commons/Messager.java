/*
 * Sends chat messages to a command sender, each led by the shared prefix, a colour reset, a
 * separator and a colour code marking success, error or info.
 */
package com.valvotix.commons;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;

public class Messager {
    /**
     * Shared by all callers and set through setPrefix, as Sunburn does on enable.
     */
    private static String prefix;

    public static final String SUCCESS = ChatColor.GREEN.toString();
    public static final String ERROR = ChatColor.RED.toString();
    public static final String INFO = ChatColor.GRAY.toString();

    public static void message(CommandSender messageable, String message, String type) {
        messageable.sendMessage(prefix + ChatColor.RESET + " » " + type + message);
    }

    public static void message(CommandSender messageable, String message) {
        message(messageable, message, INFO);
    }

    public static void setPrefix(String str) {
        prefix = str;
    }
}

/*
 * Dispatches a command's arguments to a CommandSection by reflection. With no arguments the
 * section's command method runs. Otherwise the first argument picks a public method marked
 * Argument, by its annotation name or else its method name, ignoring case. The remaining arguments
 * are converted to that method's parameter types and passed after the sender. Anything that does
 * not fit ends in a usage or unknown-argument error.
 */
package com.valvotix.commons.command;

import com.valvotix.commons.Messager;

import java.lang.reflect.Method;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler {

    public static CommandHandler getInstance() {
        return INSTANCE;
    }

    private static final CommandHandler INSTANCE = new CommandHandler();

    private CommandHandler() {

    }

    public void handleCommand(CommandSender sender, String[] args, CommandSection section) {
        if (section.playerOnly() && !(sender instanceof Player)) {
            Messager.message(sender, "Only players can use this command.", Messager.ERROR);
            return;
        }
        if (args.length == 0) {
            section.command(sender);
            return;
        }
        for (Method method : section.getClass().getMethods()) {
            Argument argument = method.getAnnotation(Argument.class);
            // An empty annotation name falls back to the method name, so @Argument on page matches
            // both page and PAGE.
            if (argument == null || !(argument.name().isEmpty() ? method.getName() : argument.name()).equalsIgnoreCase(args[0])) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            if (!types[0].isInstance(sender)) {
                Messager.message(sender, "Only players can use this command.", Messager.ERROR);
                return;
            }
            // Slot 0 holds the sender and args[0] is the subcommand word, so the counts line up:
            // /example page 3 gives args [page, 3] and types [Player, int].
            if (types.length == args.length) {
                try {
                    Object[] values = new Object[types.length];
                    values[0] = sender;
                    for (int i = 1; i < types.length; i++) {
                        values[i] = convert(types[i], args[i]);
                    }
                    method.invoke(section, values);
                    return;
                } catch (IllegalArgumentException e) {
                    // A value that does not convert falls through to the usage message.
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Only the first method whose name matches is tried; a wrong count or a bad value
            // falls through to the usage message.
            break;
        }
        Command command = section.getClass().getAnnotation(Command.class);
        Messager.message(sender, command == null ? "Unknown argument." : "Usage: " + command.usage(), Messager.ERROR);
    }

    /**
     * A NumberFormatException is an IllegalArgumentException, so bad numbers also reach the usage
     * message; booleans must read true or false in any case, and other types get the raw string.
     */
    private Object convert(Class<?> type, String value) {
        if (type == int.class) {
            return Integer.valueOf(value);
        } else if (type == double.class) {
            return Double.valueOf(value);
        } else if (type == boolean.class && !value.matches("(?i)true|false")) {
            throw new IllegalArgumentException(value);
        }
        return type == boolean.class ? Boolean.valueOf(value) : value;
    }
}

package com.valvotix.commons.command;

/**
 * No retention policy is declared, so the default class retention applies.
 */
public @interface Command {
    String usage() default "";
}

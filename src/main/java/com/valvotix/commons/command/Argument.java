package com.valvotix.commons.command;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at run time, so that CommandHandler can read it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Argument {
    String name() default "";
}

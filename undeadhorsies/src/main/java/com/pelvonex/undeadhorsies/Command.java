/*
 * Runtime-kept marker for command methods, giving the label, help lines and checks the dispatcher
 * applies before invoking.
 */
package com.pelvonex.undeadhorsies;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Command {
	String label();
	int minargs() default 0;
	String[] help();
	boolean requireplayer() default false;
	boolean requireop() default false;
}

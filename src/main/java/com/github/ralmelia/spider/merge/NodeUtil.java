/*
 * A single-method interface that maps a procedure name to the ResultCode that handles it.
 */
package com.github.ralmelia.spider.merge;

/** Gives the result code that handles a named procedure. */
public interface NodeUtil {
    ResultCode getHandler(String procedure);
}

/*
 * One mutable public String field, which stays null until a caller sets it.
 */
package com.github.ralmelia.spider.merge;

/** Holds a parameter's value. */
public class ParamHolder {

    public String value;
}

/*
 * Enumerates a single result code, OK, as a ResultCode.
 */
package com.github.ralmelia.spider.merge;

public enum ResultCodes implements ResultCode {
    OK
}

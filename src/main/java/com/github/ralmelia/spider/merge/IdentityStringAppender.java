/*
 * Appends an object's class name, an '@' and its identity hash in hex to a StringBuffer, ignoring
 * any overridden toString or hashCode.
 */
package com.github.ralmelia.spider.merge;

import java.util.Objects;

public final class IdentityStringAppender {

    public static void appendIdentity(StringBuffer buffer, Object obj) {
        Object[] objArr = new Object[0];
        // A null object throws NullPointerException with the message "object".
        Objects.requireNonNull(obj, () -> String.format("object", objArr));
        int buf_length1 = buffer.length();
        String cls = obj.getClass().getName();
        String hash = Integer.toHexString(System.identityHashCode(obj));
        int length = cls.length();
        // The current length, the class name and 1 for the '@', plus the hash length, give the
        // final size, so the buffer grows at most once.
        int required_capacity = (buf_length1 + length) + 1;
        buffer.ensureCapacity(hash.length() + required_capacity);
        buffer.append(cls);
        buffer.append('@');
        buffer.append(hash);
    }
}

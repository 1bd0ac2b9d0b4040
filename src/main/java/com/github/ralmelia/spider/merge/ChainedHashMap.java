/*
 * Hash map with separate chaining, where hashing and key equality come from the supplied
 * AbstractNodeVisitor rather than from the keys. Buckets are LinkedLists of Node in an array whose
 * length is a power of two, and a key's bucket is its hash & (length - 1). put grows the table
 * once size exceeds threshold. Null keys are ignored by put and get. containsValue, entrySet,
 * equals, keySet, putAll and remove throw UnsupportedOperationException.
 */
package com.github.ralmelia.spider.merge;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class ChainedHashMap<K, V> implements Map<K, V> {
    protected final AbstractNodeVisitor hasher;
    protected LinkedList<Node<K, V>>[] table;
    protected int size = 0;
    /**
     * With 8 buckets, the first growth happens on the put that starts while size is 13.
     */
    protected int threshold = 12;

    public ChainedHashMap(AbstractNodeVisitor hasher) {
        this.hasher = hasher;
        this.table = new LinkedList[8];
    }

    public final void clear() {
        // clear allocates 16 buckets and keeps the current threshold.
        this.table = new LinkedList[16];
        this.size = 0;
    }

    public final boolean containsKey(Object key) {
        return get(key) != null;
    }

    public final boolean containsValue(Object value) {
        throw new UnsupportedOperationException();
    }

    public final Set<Map.Entry<K, V>> entrySet() {
        throw new UnsupportedOperationException();
    }

    public final boolean equals(Object another) {
        throw new UnsupportedOperationException();
    }

    public final V get(Object object) {
        if (object == null) {
            return null;
        }
        final int hash = this.hasher.computeIndex(object);
        // Masking needs a power-of-two length, which 8, 16 and doubling keep. It also turns a
        // negative hash into a valid index.
        LinkedList<Node<K, V>> bucket = this.table[hash & (this.table.length - 1)];
        if (bucket == null) {
            return null;
        }
        for (Node<K, V> cur : bucket) {
            if (this.hasher.matches(cur.key, object)) {
                return cur.value;
            }
        }
        return null;
    }

    public final int hashCode() {
        int hash = 0;
        for (LinkedList<Node<K, V>> nodes : this.table) {
            if (nodes != null) {
                for (Node<K, V> cur : nodes) {
                    if (cur == null) {
                        break;
                    }
                    // Only key hashes are combined, and the entry count is mixed in at the end.
                    hash = AliyunShare.update(hash, this.hasher.computeIndex(cur.key));
                }
            }
        }
        return AliyunShare.finish(hash, this.size);
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final Set<K> keySet() {
        throw new UnsupportedOperationException();
    }

    public final V put(K key, V value) {
        if (key == null) {
            return null;
        }
        // Growth is checked before the new entry is inserted.
        if (this.size > this.threshold) {
            // Double the table and re-insert every entry, keeping the count unchanged
            LinkedList<Node<K, V>>[] oldTable = this.table;
            this.table = new LinkedList[oldTable.length * 2];
            double d = this.table.length;
            Double.isNaN(d);
            Double.isNaN(d);
            Double.isNaN(d);
            // The new threshold is three quarters of the new length, e.g. 16 buckets give 12.
            this.threshold = (int) (d * 0.75d);
            int savedSize = this.size;
            int length = oldTable.length;
            for (int i = 0; i < length; i++) {
                LinkedList<Node<K, V>> nodes = oldTable[i];
                if (nodes != null) {
                    for (Node<K, V> node : nodes) {
                        if (node == null) {
                            break;
                        }
                        // Re-inserting through put increments size once per entry, which is why
                        // size is restored afterwards.
                        put(node.key, node.value);
                    }
                }
            }
            this.size = savedSize;
        }
        int index = this.hasher.computeIndex(key) & (this.table.length - 1);
        LinkedList<Node<K, V>> cur = this.table[index];
        if (cur == null) {
            cur = new LinkedList();
            this.table[index] = cur;
        }
        Iterator<Node<K, V>> it = cur.iterator();
        // An existing key keeps its node: the value is replaced, the old one is returned and size
        // does not change.
        while (it.hasNext()) {
            Node<K, V> node = it.next();
            if (this.hasher.matches(node.key, key)) {
                V previous = node.value;
                node.value = value;
                return previous;
            }
        }
        // A new key is appended to its chain, and null is returned to signal there was no previous
        // value.
        cur.add(new Node<>(key, value));
        this.size++;
        return null;
    }

    public final void putAll(Map<? extends K, ? extends V> m) {
        throw new UnsupportedOperationException();
    }

    public final V remove(Object v) {
        throw new UnsupportedOperationException();
    }

    public final int size() {
        return this.size;
    }

    public final Collection<V> values() {
        // Values come out in bucket order, then chain order, not in insertion order.
        ArrayList<V> returned = new ArrayList<>(this.size);
        for (LinkedList<Node<K, V>> nodes : this.table) {
            if (nodes != null) {
                for (Node<K, V> cur : nodes) {
                    returned.add(cur.value);
                }
            }
        }
        return returned;
    }

    public String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder returned = new StringBuilder();
        boolean first = true;
        returned.append('{');
        for (LinkedList<Node<K, V>> nodes : this.table) {
            if (nodes != null) {
                for (Node<K, V> cur : nodes) {
                    if (cur == null) {
                        break;
                    }
                    if (!first) {
                        returned.append(", ");
                    } else {
                        first = false;
                    }
                    returned.append(cur.toString());
                }
            }
        }
        returned.append('}');
        return returned.toString();
    }

    public static final class Node<K, V> {
        public final K key;
        public V value;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        public final String toString() {
            return this.key + ":" + this.value;
        }
    }
}

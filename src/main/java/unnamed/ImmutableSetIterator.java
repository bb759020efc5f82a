/*
 * Iterates one of four sources, chosen by the constructor through mode. Mode 0 walks a chain
 * produced by a seed function and an advance function. Modes 1 and 2 delegate to a sequence
 * iterator that scans an ordered or plain scatter set, and support remove. Mode 3 follows
 * next-links through a Map from a start key. index and cursor mean different things in each mode,
 * and the mode 0 and mode 3 paths are read-only.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.SequencesKt;

public final class ImmutableSetIterator implements Iterator, KMappedMarker {
    public final int mode;
    public final Object source;
    /**
     * In mode 0, -2 means not started, -1 means the next element must be computed, 1 means cursor
     * holds one, and 0 means the chain ended. In modes 1 and 2, -1 means there is no element to
     * remove. In mode 3 it counts the keys returned.
     */
    public int index;
    public Object cursor;

    public ImmutableSetIterator(ScatterSetSource scatterSet) {
        this.mode = 2;
        this.source = scatterSet;
        this.index = -1;
        // The scan receives this iterator. remove works on index and the backing set, not on
        // cursor.
        this.cursor = SequencesKt.iterator(new ScatterSetScan(scatterSet, this).getBlock());
    }

    /**
     * The first call asks initial for the seed, and later calls apply advance to the previous
     * element. A null result ends iteration.
     */
    public void computeNext() {
        int idx = this.index;
        SeedSource seedSource = (SeedSource) this.source;
        Object next;
        if (idx == -2) {
            next = seedSource.initial.invoke();
        } else {
            Function1 advance = seedSource.advance;
            Object nodeCursor = this.cursor;
            nodeCursor.getClass();
            next = advance.invoke(nodeCursor);
        }
        this.cursor = next;
        // For example, if initial returns x and advance(x) returns null, then hasNext is true,
        // next returns x, and the following hasNext computes null, sets 0 and returns false.
        this.index = next == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        int mode = this.mode;
        boolean has = false;
        switch (mode) {
            case 0:
                if (this.index < 0) {
                    computeNext();
                }
                if (index == 1) {
                    has = true;
                }
                break;
            case 1:
                has = ((Iterator) this.cursor).hasNext();
                break;
            case 2:
                has = ((Iterator) this.cursor).hasNext();
                break;
            default:
                if (this.index < ((Map) this.source).size()) {
                    has = true;
                }
                break;
        }
        return has;
    }
    @Override
    public final Object next() {
        int mode = this.mode;
        Object next = null;
        switch (mode) {
            case 0:
                if (this.index < 0) {
                    computeNext();
                }
                // Resetting index to -1 makes the next hasNext or next call compute the following
                // element lazily.
                if (this.index != 0) {
                    next = this.cursor;
                    next.getClass();
                    this.index = -1;
                } else {
                    IteratorErrors.noSuchElement();
                }
                break;
            case 1:
                next = ((Iterator) this.cursor).next();
                break;
            case 2:
                next = ((Iterator) this.cursor).next();
                break;
            default:
                // Mode 3 stops after map.size() keys. For example, a two-entry map yields the
                // start key and then its linked successor.
                if (this.hasNext()) {
                    Object key = this.cursor;
                    this.index++;
                    Object entry = ((Map) this.source).get(key);
                    // A key that is missing from the map means its hash changed while it was
                    // stored, so the walk cannot continue.
                    if (entry == null) {
                        throw new ConcurrentModificationException("Hash code of an element " + "(" + key + ") has changed after it was added to the persistent set.");
                    }
                    this.cursor = ((Links) entry).getNext();
                    next = key;
                } else {
                    IteratorErrors.noSuchElement();
                }
                break;
        }
        return next;
    }
    @Override
    public final void remove() {
        int mode = this.mode;
        Object source = this.source;
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                // The element at index is removed from the backing set and index returns to -1, so
                // a second remove without a next does nothing.
                int idx = this.index;
                if (idx != -1) {
                    ((OrderedScatterSetSource) source).backing.removeElementAt(idx);
                    this.index = -1;
                }
                break;
            case 2:
                int idx2 = this.index;
                if (idx2 != -1) {
                    ((ScatterSetSource) source).backing.removeElementAt(idx2);
                    this.index = -1;
                }
                break;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }


    public ImmutableSetIterator(OrderedScatterSetSource orderedSet) {
        this.mode = 1;
        this.source = orderedSet;
        this.index = -1;
        this.cursor = SequencesKt.iterator(new BitScanCoroutine(orderedSet, this).getBlock());
    }

    public ImmutableSetIterator(SeedSource seedSource) {
        this.mode = 0;
        this.source = seedSource;
        this.index = -2;
    }

    /**
     * index starts at its default of 0, which is the count of keys returned so far.
     */
    public ImmutableSetIterator(Object start, Map map) {
        this.mode = 3;
        this.cursor = start;
        this.source = map;
    }
}

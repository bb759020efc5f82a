package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements ElementSequence {
    /**
     * Shared instance. Every iterator() call returns the same empty iterator.
     */
    public static final EmptyIterable EMPTY = new EmptyIterable();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}

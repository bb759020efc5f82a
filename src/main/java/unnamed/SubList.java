/*
 * Provides a read-only window over a range of another AbstractList. It keeps the parent, the start
 * offset and the length, and translates every index by adding the offset before reading from the
 * parent.
 */
package unnamed;

import androidx.collection.internal.RuntimeHelpersKt;
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.ListImplementation;
import kotlin.collections.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public final class SubList extends AbstractList implements RandomAccess {
    public final AbstractList parent;
    public final int offset;
    public final int length;

    public SubList(AbstractList parent, int fromIndex, int toIndex) {
        super();
        this.parent = parent;
        this.offset = fromIndex;
        // The range is checked against the parent's size at construction time, before length is
        // set. Later reads check only against length.
        ListImplementation.checkRangeIndexes$runtime(fromIndex, toIndex, parent.getSize());
        this.length = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        int size = this.length;
        // Valid indexes run from 0 to length - 1. Any other index throws, with a message built
        // from the index and the size.
        if (index >= 0 && index < size) {
            return this.parent.get(this.offset + index);
        }
        RuntimeHelpersKt.throwIndexOutOfBoundsException(Utils.INSTANCE.joinIntsAndStrings(index, size, "index: ", ", size: "));
        return null;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ListImplementation.checkRangeIndexes$runtime(fromIndex, toIndex, this.length);
        AbstractList parent = this.parent;
        int offset = this.offset;
        // A nested window points straight at the original parent with the offsets added, so no
        // chain of windows builds up. For example, offset 2 with subList(1, 3) gives a window over
        // parent indexes [3, 5).
        return new SubList(parent, fromIndex + offset, offset + toIndex);
    }
}

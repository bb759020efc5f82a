package unnamed;

import androidx.collection.internal.RuntimeHelpersKt;
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.ListImplementation;
import kotlin.collections.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * A view over the parent without copying. Every read goes through the parent at offset + index.
 */
public final class SubList extends AbstractList implements RandomAccess {
    public final AbstractList parent;
    public final int offset;
    public final int length;

    public SubList(AbstractList baseList, int i, int i2) {
        super();
        this.parent = baseList;
        this.offset = i;
        // The range is validated against the parent's size when the view is built.
        ListImplementation.checkRangeIndexes$runtime(i, i2, baseList.getSize());
        this.length = i2 - i;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final Object get(int i) {
        int i2 = this.length;
        if (i >= 0 && i < i2) {
            return this.parent.get(this.offset + i);
        }
        // An index outside 0 until length is reported with both the index and the size.
        RuntimeHelpersKt.throwIndexOutOfBoundsException(Utils.INSTANCE.joinIntsAndStrings(i, i2, "index: ", ", size: "));
        return null;
    }

    @Override
    public final List subList(int i, int i2) {
        ListImplementation.checkRangeIndexes$runtime(i, i2, this.length);
        AbstractList baseList = this.parent;
        int i3 = this.offset;
        // Nested views point at the original parent with summed offsets. For example, offset 2
        // with subList(1, 3) covers parent indexes 3 until 5.
        return new SubList(baseList, i + i3, i3 + i2);
    }
}

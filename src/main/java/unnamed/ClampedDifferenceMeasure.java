package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

/**
 * An intrinsic size equal to minuend minus subtrahend, never below zero: 60 - 40 gives 20, and 40
 * - 60 gives 0.
 */
public final class ClampedDifferenceMeasure implements WindowInsets {
    public final WindowInsets minuend;
    public final WindowInsets subtrahend;

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        // Each dimension is clamped on its own, so a width can come out 0 while the height stays
        // positive.
        int maxHeight = this.minuend.getLeft(density, layoutDirection) - this.subtrahend.getLeft(density, layoutDirection);
        if (maxHeight < 0) {
            return 0;
        }
        return maxHeight;
    }

    @Override
    public final int getTop(Density density) {
        int maxWidth = this.minuend.getTop(density) - this.subtrahend.getTop(density);
        if (maxWidth < 0) {
            return 0;
        }
        return maxWidth;
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        int minHeight = this.minuend.getRight(density, layoutDirection) - this.subtrahend.getRight(density, layoutDirection);
        if (minHeight < 0) {
            return 0;
        }
        return minHeight;
    }

    @Override
    public final int getBottom(Density density) {
        int minWidth = this.minuend.getBottom(density) - this.subtrahend.getBottom(density);
        if (minWidth < 0) {
            return 0;
        }
        return minWidth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClampedDifferenceMeasure)) {
            return false;
        }
        ClampedDifferenceMeasure clampedDifferenceMeasure = (ClampedDifferenceMeasure) obj;
        // Operand order matters: (a - b) is never equal to (b - a) unless the operands match.
        return Intrinsics.areEqual(clampedDifferenceMeasure.minuend, this.minuend) && Intrinsics.areEqual(clampedDifferenceMeasure.subtrahend, this.subtrahend);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * minuend + subtrahend, so it keeps the same order sensitivity as equals.
        return this.subtrahend.hashCode() + (this.minuend.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "(" + this.minuend + " - " + this.subtrahend + ")";
    }

    public ClampedDifferenceMeasure(WindowInsets intrinsicSize, WindowInsets intrinsicSize2) {
        this.minuend = intrinsicSize;
        this.subtrahend = intrinsicSize2;
    }
}

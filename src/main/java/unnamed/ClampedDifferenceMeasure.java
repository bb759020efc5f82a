/*
 * Reports window insets equal to one set of insets minus another, worked out side by side on every
 * query from the two wrapped values. Each getter reads the same side from minuend and subtrahend
 * with the same density, and with the layout direction for left and right. It subtracts the two
 * and floors the result at zero. Nothing is cached, so a change in either wrapped inset shows on
 * the next call. equals, hashCode and toString depend only on the two operands, and their order
 * matters: a minus b is not equal to b minus a.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Insets equal to minuend minus subtrahend on every side, never below zero: 60 - 40 gives 20, and 40
 * - 60 gives 0.
 */
public final class ClampedDifferenceMeasure implements WindowInsets {
    /**
     * The insets the subtraction starts from; every getter reads this side first.
     */
    public final WindowInsets minuend;
    /**
     * The insets taken away; a side that is larger here than in minuend yields 0, never a negative
     * inset.
     */
    public final WindowInsets subtrahend;

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        // Each side is clamped on its own, so the left can come out 0 while the top stays
        // positive.
        int left = this.minuend.getLeft(density, layoutDirection) - this.subtrahend.getLeft(density, layoutDirection);
        if (left < 0) {
            return 0;
        }
        return left;
    }

    @Override
    public final int getTop(Density density) {
        // Top and bottom take no layout direction, unlike left and right.
        int top = this.minuend.getTop(density) - this.subtrahend.getTop(density);
        if (top < 0) {
            return 0;
        }
        return top;
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        int right = this.minuend.getRight(density, layoutDirection) - this.subtrahend.getRight(density, layoutDirection);
        if (right < 0) {
            return 0;
        }
        return right;
    }

    @Override
    public final int getBottom(Density density) {
        int bottom = this.minuend.getBottom(density) - this.subtrahend.getBottom(density);
        if (bottom < 0) {
            return 0;
        }
        return bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClampedDifferenceMeasure)) {
            return false;
        }
        ClampedDifferenceMeasure other = (ClampedDifferenceMeasure) obj;
        return Intrinsics.areEqual(other.minuend, this.minuend) && Intrinsics.areEqual(other.subtrahend, this.subtrahend);
    }

    @Override
    public final int hashCode() {
        // The minuend is weighted by 31, so swapped operands usually hash differently, in line
        // with equals, which also depends on order.
        return this.subtrahend.hashCode() + (this.minuend.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "(" + this.minuend + " - " + this.subtrahend + ")";
    }

    public ClampedDifferenceMeasure(WindowInsets minuend, WindowInsets subtrahend) {
        this.minuend = minuend;
        this.subtrahend = subtrahend;
    }
}

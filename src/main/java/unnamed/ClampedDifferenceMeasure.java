package unnamed;

/**
 * An intrinsic size equal to minuend minus subtrahend, never below zero: 60 - 40 gives 20, and 40
 * - 60 gives 0.
 */
public final class ClampedDifferenceMeasure implements IntrinsicSize {
    public final IntrinsicSize minuend;
    public final IntrinsicSize subtrahend;

    @Override
    public final int maxHeight(Density density, LayoutDirection layoutDirection) {
        // Each dimension is clamped on its own, so a width can come out 0 while the height stays
        // positive.
        int maxHeight = this.minuend.maxHeight(density, layoutDirection) - this.subtrahend.maxHeight(density, layoutDirection);
        if (maxHeight < 0) {
            return 0;
        }
        return maxHeight;
    }

    @Override
    public final int maxWidth(Density density) {
        int maxWidth = this.minuend.maxWidth(density) - this.subtrahend.maxWidth(density);
        if (maxWidth < 0) {
            return 0;
        }
        return maxWidth;
    }

    @Override
    public final int minHeight(Density density, LayoutDirection layoutDirection) {
        int minHeight = this.minuend.minHeight(density, layoutDirection) - this.subtrahend.minHeight(density, layoutDirection);
        if (minHeight < 0) {
            return 0;
        }
        return minHeight;
    }

    @Override
    public final int minWidth(Density density) {
        int minWidth = this.minuend.minWidth(density) - this.subtrahend.minWidth(density);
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
        return AchievementUiKt.objectsEqual(clampedDifferenceMeasure.minuend, this.minuend) && AchievementUiKt.objectsEqual(clampedDifferenceMeasure.subtrahend, this.subtrahend);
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

    public ClampedDifferenceMeasure(IntrinsicSize intrinsicSize, IntrinsicSize intrinsicSize2) {
        this.minuend = intrinsicSize;
        this.subtrahend = intrinsicSize2;
    }
}

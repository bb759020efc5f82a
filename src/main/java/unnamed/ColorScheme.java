/*
 * Holds sixteen color values as longs, set once by the constructor and never changed afterwards.
 * equals compares every field through colorEquals, and hashCode folds all sixteen fields in
 * declaration order. When a field is added or removed, the constructor, equals and hashCode must
 * all be changed together.
 */
package unnamed;


public final class ColorScheme {
    public final long primary;
    public final long onPrimary;
    public final long primaryContainer;
    public final long onPrimaryContainer;
    public final long secondary;
    public final long onSecondary;
    public final long secondaryContainer;
    public final long onSecondaryContainer;
    public final long tertiary;
    public final long onTertiary;
    public final long tertiaryContainer;
    public final long onTertiaryContainer;
    public final long surface;
    public final long onSurface;
    public final long background;
    public final long onBackground;

    /**
     * All sixteen parameters are longs taken by position, so passing two in the wrong order still
     * compiles and silently swaps those roles; the parameter order matches the field declaration
     * order.
     */
    public ColorScheme(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long tertiary, long onTertiary, long tertiaryContainer, long onTertiaryContainer, long surface, long onSurface, long background, long onBackground) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.surface = surface;
        this.onSurface = onSurface;
        this.background = background;
        this.onBackground = onBackground;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ColorScheme)) {
            return false;
        }
        ColorScheme colorScheme = (ColorScheme) obj;
        // Colors are compared with colorEquals rather than ==, field by field, and the check
        // returns at the first mismatch.
        if (!ComposeUiCallsKt.colorEquals(this.primary, colorScheme.primary)) {
            return false;
        }
        if (!ComposeUiCallsKt.colorEquals(this.onPrimary, colorScheme.onPrimary)) {
            return false;
        }
        if (!ComposeUiCallsKt.colorEquals(this.primaryContainer, colorScheme.primaryContainer)) {
            return false;
        }
        if (!ComposeUiCallsKt.colorEquals(this.onPrimaryContainer, colorScheme.onPrimaryContainer)) {
            return false;
        }
        if (!ComposeUiCallsKt.colorEquals(this.secondary, colorScheme.secondary)) {
            return false;
        }
        if (!ComposeUiCallsKt.colorEquals(this.onSecondary, colorScheme.onSecondary)) {
            return false;
        }
        if (!ComposeUiCallsKt.colorEquals(this.secondaryContainer, colorScheme.secondaryContainer)) {
            return false;
        }
        if (!ComposeUiCallsKt.colorEquals(this.onSecondaryContainer, colorScheme.onSecondaryContainer)) {
            return false;
        }
        if (!ComposeUiCallsKt.colorEquals(this.tertiary, colorScheme.tertiary)) {
            return false;
        }
        if (!ComposeUiCallsKt.colorEquals(this.onTertiary, colorScheme.onTertiary)) {
            return false;
        }
        if (!ComposeUiCallsKt.colorEquals(this.tertiaryContainer, colorScheme.tertiaryContainer)) {
            return false;
        }
        if (!ComposeUiCallsKt.colorEquals(this.onTertiaryContainer, colorScheme.onTertiaryContainer)) {
            return false;
        }
        if (!ComposeUiCallsKt.colorEquals(this.surface, colorScheme.surface)) {
            return false;
        }
        if (!ComposeUiCallsKt.colorEquals(this.onSurface, colorScheme.onSurface)) {
            return false;
        }
        if (!ComposeUiCallsKt.colorEquals(this.background, colorScheme.background)) {
            return false;
        }
        // The result for the last field is returned directly, so true means all sixteen
        // comparisons matched.
        return ComposeUiCallsKt.colorEquals(this.onBackground, colorScheme.onBackground);
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with Long.hashCode(primary) times 31, then nests one HashUtil.combine
        // call per field from onPrimary through background, each with 31. The innermost call
        // handles onPrimary and the outermost handles background, so reordering the nesting
        // changes every hash value.
        int hash = HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(Long.hashCode(this.primary) * 31, 31, this.onPrimary), 31, this.primaryContainer), 31, this.onPrimaryContainer), 31, this.secondary), 31, this.onSecondary), 31, this.secondaryContainer), 31, this.onSecondaryContainer), 31, this.tertiary), 31, this.onTertiary), 31, this.tertiaryContainer), 31, this.onTertiaryContainer), 31, this.surface), 31, this.onSurface), 31, this.background);
        // onBackground is added to the hash rather than combined, which closes the chain; a new
        // field would have to join the nesting before this step to keep the same pattern.
        return Long.hashCode(this.onBackground) + hash;
    }
}

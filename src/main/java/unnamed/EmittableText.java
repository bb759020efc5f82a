/*
 * Mutable text node for a Glance tree. Its text, style, line limit and modifier are set directly
 * through public fields, and copy duplicates them into a new node.
 */
package unnamed;

import androidx.glance.Emittable;
import androidx.glance.GlanceModifier;
import androidx.glance.text.TextStyle;

public final class EmittableText implements Emittable {
    public TextStyle style;
    /**
     * Text starts empty and style starts null, so a new node has neither until they are set.
     */
    public String text = "";
    /**
     * Integer.MAX_VALUE leaves the number of lines effectively unlimited.
     */
    public int maxLines = Integer.MAX_VALUE;
    public GlanceModifier modifier = GlanceModifier.Companion;

    @Override
    public final Emittable copy() {
        // The copy shares the same modifier and style objects; only the node itself is new.
        EmittableText copy = new EmittableText();
        copy.modifier = this.modifier;
        copy.text = this.text;
        copy.style = this.style;
        copy.maxLines = this.maxLines;
        return copy;
    }

    @Override
    public final GlanceModifier getModifier() {
        return this.modifier;
    }

    @Override
    public final void setModifier(GlanceModifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public final String toString() {
        // For text Hi and maxLines 2, the output begins EmittableText(Hi, style= and ends
        // maxLines=2).
        StringBuilder builder = new StringBuilder("EmittableText(");
        builder.append(this.text);
        builder.append(", ");
        builder.append("style=");
        builder.append(this.style);
        builder.append(", ");
        builder.append("modifier=");
        builder.append(this.modifier);
        builder.append(", ");
        builder.append("maxLines=");
        builder.append(this.maxLines);
        builder.append(')');
        return builder.toString();
    }
}

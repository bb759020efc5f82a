package unnamed;

import androidx.glance.Emittable;
import androidx.glance.GlanceModifier;
import androidx.glance.text.TextStyle;

/**
 * A mutable text node. Its defaults are empty text, no style, Integer.MAX_VALUE max lines and the
 * empty modifier.
 */
public final class EmittableText implements Emittable {
    public TextStyle style;
    public String text = "";
    public int maxLines = Integer.MAX_VALUE;
    public GlanceModifier modifier = GlanceModifier.Companion;

    @Override
    public final Emittable copy() {
        // This is a shallow copy: modifier and style objects are shared with the original, so only
        // reassigning a field keeps the two apart.
        EmittableText emittableText = new EmittableText();
        emittableText.modifier = this.modifier;
        emittableText.text = this.text;
        emittableText.style = this.style;
        emittableText.maxLines = this.maxLines;
        return emittableText;
    }

    @Override
    public final GlanceModifier getModifier() {
        return this.modifier;
    }

    @Override
    public final void setModifier(GlanceModifier emittableModifier) {
        this.modifier = emittableModifier;
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("EmittableText(");
        m.append(this.text);
        m.append(", ");
        m.append("style=");
        m.append(this.style);
        m.append(", ");
        m.append("modifier=");
        m.append(this.modifier);
        m.append(", ");
        m.append("maxLines=");
        m.append(this.maxLines);
        m.append(')');
        return m.toString();
    }
}

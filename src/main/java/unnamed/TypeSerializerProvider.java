package unnamed;

import kotlinx.serialization.KSerializer;

public final class TypeSerializerProvider {
    /**
     * Always returns the same shared StatsSummary serializer instance.
     */
    public final KSerializer<StatsSummary> serializer() {
        return StatsSummary.Companion.serializer();
    }
}

package unnamed;

import kotlinx.serialization.KSerializer;

public final class TypeSerializerProvider {
    /**
     * Always returns the same shared ItemState serializer instance.
     */
    public final KSerializer<ItemState> serializer() {
        return ItemStateSerializer.INSTANCE;
    }
}

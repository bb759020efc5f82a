package unnamed;

public final class NullableValueFactory extends ValueFactory {
    public NullableValueFactory(NoArgFunction noArgFunction) {
        super(noArgFunction);
    }

    @Override
    public final NullableValue create(Object obj) {
        // The third argument is true exactly when obj is null.
        return new NullableValue(this, obj, obj == null, null, false);
    }
}

package unnamed;

public abstract class ComposeDefaults {
    public static final NullableValueFactory sharedDefaults = new NullableValueFactory(new SizedBuffer(0x10));
    public static Boolean sharedBoolean;
}

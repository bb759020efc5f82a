package unnamed;

public abstract class TimeDefaults {
    public static final int defaultIndex;
    public static final long defaultTime;

    static {
        defaultIndex = 0;
        defaultTime = KeyBuilder.pack(0, 0, 0, 0);
    }
}

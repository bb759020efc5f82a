package unnamed;

public interface TimedSink extends BaseSink {
    void dispatch(FlingEvent event, FlingState state, long time);

    void finish();

    @Override
    default void update() {
        this.finish();
    }

    default boolean isDismissable() {
        return false;
    }

    default void onPause() {
        this.finish();
    }

    default boolean isFlinging() {
        return false;
    }

    default long getTimestamp() {
        int index = TimeDefaults.defaultIndex;
        return TimeDefaults.defaultTime;
    }
}

/*
 * Builder for TimingEvent messages. Each setter calls copyOnWrite and clears isBuilt when a
 * message was already built, then writes into instance and returns this for chaining.
 */
package app.core;

public final class TimingMessageBuilder extends LiteMessageBuilder implements FactoryProvider {
    public final TimingMessageBuilder setTimestamp(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        TimingEvent.writeTimestamp((TimingEvent) instance, value);
        return this;
    }

    public final TimingMessageBuilder setCount(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        TimingEvent.writeCount((TimingEvent) instance, value);
        return this;
    }

    /**
     * The token is unused; building starts from TimingEvent's default instance.
     */
    public TimingMessageBuilder(BuilderToken token) {
        super(TimingEvent.getDefaultInstance());
    }
}

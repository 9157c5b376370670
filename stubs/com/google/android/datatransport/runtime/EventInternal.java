// Stand-in for the transport runtime's EventInternal: one event and its metadata.
package com.google.android.datatransport.runtime;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    private final String transportName;
    private final long eventMillis;
    private final long uptimeMillis;
    private final EncodedPayload encodedPayload;
    private final Map<String, String> metadata;

    private EventInternal(Builder builder) {
        this.transportName = builder.transportName;
        this.eventMillis = builder.eventMillis;
        this.uptimeMillis = builder.uptimeMillis;
        this.encodedPayload = builder.encodedPayload;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(builder.metadata));
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getTransportName() {
        return transportName;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    /** A builder starting from this event. */
    public Builder toBuilder() {
        Builder builder = builder().setTransportName(transportName).setEventMillis(eventMillis)
                .setUptimeMillis(uptimeMillis).setEncodedPayload(encodedPayload);
        builder.metadata.putAll(metadata);
        return builder;
    }

    public static final class Builder {
        private String transportName;
        private long eventMillis;
        private long uptimeMillis;
        private EncodedPayload encodedPayload;
        private final Map<String, String> metadata = new HashMap<>();

        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        public Builder setEventMillis(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        public Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        public Builder setEncodedPayload(EncodedPayload encodedPayload) {
            this.encodedPayload = encodedPayload;
            return this;
        }

        /** Adds one metadata pair. */
        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        /**
         * Builds even when the transport name, payload or either time was never set, so a missing
         * one only shows up later as null or zero; the runtime's AutoValue builder throws
         * IllegalStateException for missing required properties.
         */
        public EventInternal build() {
            return new EventInternal(this);
        }
    }
}

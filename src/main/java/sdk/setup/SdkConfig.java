/*
 * Immutable flag holder built in one pass: Builder.enabled starts false, so a config built without
 * setEnabled(true) makes SdkInitializer return before planting any log tree.
 */
package sdk.setup;

/**
 * Start-up options read by SdkInitializer. Built once in FPApplication.init().
 */
public class SdkConfig {

    private final boolean enabled;

    private SdkConfig(Builder builder) {
        this.enabled = builder.enabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static class Builder {

        private boolean enabled;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}

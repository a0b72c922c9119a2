// Stand-in for the SDK's ad positions (ads are not rebuilt).
package com.tataera.sdk.nativeads;

public class TataNativeAdPositioning {
    public static class TataClientPositioning {
    }

    public static class Builder {
        public Builder addFixedPosition(int position) {
            return this;
        }

        public TataClientPositioning build() {
            return new TataClientPositioning();
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}

// Stand-in for Google Mobile Ads: com.google.android.gms.ads.AdRequest. The stand-in makes no
// network call, so a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /**
         * The timeout is ignored in this stub, unlike the SDK, which applies it.
         */
        public Builder setHttpTimeoutMillis(int millis) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

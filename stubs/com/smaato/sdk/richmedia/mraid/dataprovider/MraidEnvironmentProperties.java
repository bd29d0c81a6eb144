// Stand-in for Smaato's MraidEnvironmentProperties: what an ad's script may ask about the app.
package com.smaato.sdk.richmedia.mraid.dataprovider;

import com.smaato.sdk.core.api.ApiAdRequest;

public class MraidEnvironmentProperties {

    /** Makes the properties for a package and a request. */
    public static class Builder {
        /**
         * Both arguments are ignored; build returns empty properties.
         */
        public Builder(String packageName, ApiAdRequest request) {
        }

        public MraidEnvironmentProperties build() {
            return new MraidEnvironmentProperties();
        }
    }
}

package app.checkout;

import android.content.Context;

import java.util.LinkedHashMap;

public class ExtendedParams extends RequestParams {

    public static final String headerName = SdkHeaderKeys.headerName;
    public static final String headerValue = SdkHeaderKeys.headerValue;

    public ExtendedParams(Context context, String key1, String key2, int id) {
        super(context, key1, key2, id);
    }

    @Override
    public void putExtraParams(LinkedHashMap<String, String> params) {
        super.putExtraParams(params);
        String key = headerName;
        String value = headerValue;
        params.put(key, value);
    }
}

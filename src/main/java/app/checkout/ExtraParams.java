package app.checkout;

import java.util.LinkedHashMap;

import app.params.ParamsBuilder;

public class ExtraParams extends ParamsBuilder {

    public static final String packageKey = ParamKeys.packageKey;
    public static final String versionKey = ParamKeys.versionKey;
    public static final String modelKey = ParamKeys.modelKey;
    public static final String osKey = ParamKeys.osKey;
    public static final String timeKey = ParamKeys.timeKey;
    public static final String networkKey = ParamKeys.networkKey;
    public static final String sdkKey = ParamKeys.sdkKey;
    public static final String sdkVersionKey = ParamKeys.sdkVersionKey;
    public static final String localeKey = ParamKeys.localeKey;

    @Override
    public void putExtraParams(LinkedHashMap<String, String> params) {

        String osValue = System.getProperty(SystemKeys.osPropertyKey);
        String timeValue = String.valueOf(System.currentTimeMillis());
        String networkValue = NetworkInfo.getNetworkType();

        params.put(packageKey, sdkKey);
        params.put(versionKey, sdkVersionKey);
        params.put(modelKey, localeKey);
        params.put(osKey, osValue);
        params.put(timeKey, timeValue);
        params.put(networkKey, networkValue);
    }

    public ExtraParams() {
        super(2);
    }
}

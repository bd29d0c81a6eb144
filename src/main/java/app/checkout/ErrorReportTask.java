package app.checkout;

import android.content.Context;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.threeds.TaggedHolder;

public class ErrorReportTask extends BackgroundTask<Void, byte[]> {

    public Context context;

    public SdkConfig config;

    public Exception error;

    public ReportListener listener;

    // Field keys for the report payload
    public static final String timestampKey = ReportKeys.timestamp;
    public static final String sdkVersionKey = ReportKeys.sdkVersion;
    public static final String sessionKey = ReportKeys.session;
    public static final String userKey = ReportKeys.user;
    public static final String packageKey = ReportKeys.packageName;
    public static final String appKey = ReportKeys.app;
    public static final String modelKey = ReportKeys.model;
    public static final String osVersionKey = ReportKeys.osVersion;
    public static final String exceptionClassKey = ReportKeys.exceptionClass;
    public static final String exceptionMessageKey = ReportKeys.exceptionMessage;
    public static final String stackTraceKey = ReportKeys.stackTrace;

    @Override
    public Object doInBackground(Object[] meta) {

        byte[] bytes = null;

        try {
            JSONArray reportArray = new JSONArray();

            JSONObject reportObj = new JSONObject();

            reportObj.put(timestampKey, System.currentTimeMillis());

            String sdkVersion = "5.0.5";
            String sdkVersionKeyLocal = ErrorReportTask.sdkVersionKey;
            String sessionIdLocal = SdkConfig.TAG;
            reportObj.put(sdkVersionKeyLocal, sdkVersion);

            reportObj.put(sessionKey, config.getSessionId());
            reportObj.put(userKey, config.getUserId());
            reportObj.put(packageKey, context.getPackageName());
            reportObj.put(appKey, EpisodeClickListenerF.getAppInfo(context));

            DeviceInfo.load(context);
            reportObj.put(ErrorReportTask.modelKey, Build.MODEL);
            reportObj.put(osVersionKey, Build.VERSION.RELEASE);

            String exceptionClass = error.getClass().getName();
            reportObj.put(exceptionClassKey, exceptionClass);

            String className = error.getClass().getName();
            String message = error.getMessage();

            String fullMessage = className + " : " + message;
            reportObj.put(exceptionMessageKey, fullMessage);

            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);

            error.printStackTrace(printWriter);

            StringBuffer sb = stringWriter.getBuffer();
            String stackTrace = sb.toString();
            reportObj.put(stackTraceKey, stackTrace);

            reportArray.put(reportObj);

            String jsonString = reportArray.toString();
            byte[] jsonBytes = jsonString.getBytes();
            bytes = jsonBytes;

        } catch (JSONException e) {
            bytes = null;
        }

        return bytes;
    }

    @Override
    public void onPostExecute(Object result) {
        byte[] body = (byte[]) result;
        ReportListener listener = this.listener;
        boolean hasListener = listener != null;
        if (hasListener) {
            CheckoutSession session = ((SessionReportListener) listener).session;
            TaggedHolder holder = new TaggedHolder(session);
            session.manager.upload(body, holder);
        }
    }


    public ErrorReportTask(Context context, SdkConfig config, Exception error, ReportListener listener) {
        this.context = context;
        this.config = config;
        this.error = error;
        this.listener = listener;
    }


    public interface ReportListener { }
}

package app.checkout;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

public final class CheckoutTask implements Runnable {

    public final int type;
    public Object payload;
    public Object target;

    // Type 0: start the session
    public CheckoutTask(Context context, SdkConfig config) {
        this.type = 0;
        this.payload = context;
        this.target = config;
    }

    // Type 1: Oncomplete JS Interface
    public CheckoutTask(com.razorpay.w0_2 host, String data) {
        this.type = 1;
        this.target = host;
        this.payload = data;
    }

    // Type 2: Show toast
    public CheckoutTask(com.razorpay.s0_2 host, String message) {
        this.type = 2;
        this.target = host;
        this.payload = message;
    }

    // Type 3: Send extra analytics data
    public CheckoutTask(com.razorpay.w0_2 host, JSONObject analyticsData) {
        this.type = 3;
        this.target = host;
        this.payload = analyticsData;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                if (!CheckoutSession.isRunning()) {
                    CheckoutSession session;
                    try {
                        Thread.currentThread().getId();
                        Thread.currentThread().getName();

                        session = new CheckoutSession(
                                (Context) payload,
                                ExecutorProvider.getInstance().getExecutor(),
                                (SdkConfig) target
                        );
                        CheckoutSession.instance = session;
                    } catch (SessionException e) {
                        // A session that cannot be created is silently skipped
                        return;
                    }
                    try {
                        if (session.state == 0) {
                            session.state = 1;
                            session.pendingCount = 0;
                            session.manager.start();
                        }
                    } catch (Exception e) {
                        // Start failures are dropped after resetting the state
                        session.state = 0;
                    }
                }
                return;

            case 1:
                try {
                    JSONObject jsonData = new JSONObject((String) payload);
                    Log.d("com.razorpay.checkout", "oncomplete JavascriptInterface");
                    ((com.razorpay.w0_2) target).K(jsonData);
                } catch (Exception e) {
                    com.razorpay.d_2.f(e, "critical", e.getMessage());
                    ((com.razorpay.w0_2) target).A(0, e.getMessage());
                }
                return;

            case 2:
                Toast.makeText(((com.razorpay.s0_2) target).g, (String) payload, Toast.LENGTH_LONG).show();
                return;

            default: // type 3
                try {
                    ((com.razorpay.d1_2) ((com.razorpay.w0_2) target).b).f(
                            1,
                            String.format("javascript: CheckoutBridge.sendExtraAnalyticsData(%s)",
                                    ((JSONObject) payload).toString())
                    );
                } catch (Exception e) {
                    com.razorpay.d_2.f(e, "warning", e.getLocalizedMessage());
                }
                return;
        }
    }
}

package app.checkout;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class DeferredTask implements Runnable {
  public final int type;
  public Object payload;

  public DeferredTask(Exception exception) {
    type = 0;
    payload = exception;
  }

  public DeferredTask(Runnable runnable) {
    type = 4;
    payload = new WeakReference(runnable);
  }

  public DeferredTask(BroadcastMonitor monitor) {
    type = 1;
    payload = monitor;
  }

  public DeferredTask(com.razorpay.s0_2 host) {
    type = 2;
    payload = host;
  }

  // Type 3: fetch the public IP
  public DeferredTask(final com.razorpay.t0_2 callback) {
    type = 3;
    payload = callback;
  }

  @Override
  public void run() {
    switch (type) {
      // Report the exception
      case 0:
        {
          Thread.currentThread().getId();
          Thread.currentThread().getName();
          if (CheckoutSession.isRunning()) {
            CheckoutSession session = CheckoutSession.instance;
            Exception exception = (Exception) payload;
            if (session.state != 2 && session.state != 0) {
              session.pendingCount++;
              try {
                new ErrorReportTask(
                        session.context,
                        session.params,
                        exception,
                        new SessionReportListener(session))
                    .executeOn(session.executor, false, new Void[0]);
              } catch (TaskException e) {
                CheckoutSession.postError(e, 0);
              }
            }
          }
          return;
        }

      case 1:
        {
          try {
            Thread.currentThread().getName();
            ((BroadcastMonitor) payload).context.unregisterReceiver(((BroadcastMonitor) payload).receiver);
          } catch (IllegalArgumentException e) {
            // Receiver was not registered; nothing to undo
          }
          BroadcastMonitor.cleanup((BroadcastMonitor) payload);
          return;
        }

      // Show the soft keyboard
      case 2:
        ((InputMethodManager) ((com.razorpay.s0_2) payload).g.getSystemService(Context.INPUT_METHOD_SERVICE))
            .showSoftInput(((com.razorpay.s0_2) payload).a, 0);
        return;

      // Public IP lookup
      case 3:
        {
          HttpsURLConnection connection = null;
          try {
            connection =
                (HttpsURLConnection)
                    new URL("https://approvals-api.getsimpl.com/my-ip").openConnection();
            connection.setRequestMethod("GET");
            connection.setReadTimeout(150);
            connection.setConnectTimeout(250);

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
              ((com.razorpay.t0_2) payload).n(com.razorpay.k_2.a(connection));
            } else {
              ((com.razorpay.t0_2) payload).n(new JSONObject().put("error", "error"));
            }
          } catch (SocketTimeoutException e) {
            try {
              ((com.razorpay.t0_2) payload).n(new JSONObject().put("error", "timeout"));
            } catch (Exception e2) {
              com.razorpay.d_2.f(e2, "warning", e2.getMessage());
            }
          } catch (Exception e) {
            com.razorpay.d_2.f(e, "warning", e.getMessage());
          } finally {
            if (connection != null) {
              try {
                connection.disconnect();
              } catch (Exception e) {
                com.razorpay.d_2.f(e, "warning", e.getMessage());
              }
            }
          }
          return;
        }

      // Run the weakly held runnable if it is still alive
      default:
        {
          Runnable runnable = (Runnable) ((WeakReference) payload).get();
          if (runnable != null) {
            runnable.run();
          }
          return;
        }
    }
  }
}

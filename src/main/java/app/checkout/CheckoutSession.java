package app.checkout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.network.ApiClient;

public class CheckoutSession {

    public static final String cacheKeyPrimary = CacheKeys.primaryKey;
    public static final String cacheKeySecondary = CacheKeys.secondaryKey;

    public static Handler mainHandler;

    public static CheckoutSession instance;

    public Context context;
    public TaskExecutor executor;
    public SdkConfig params;
    public Uploader storage;
    public UploadManager.StopListener completionCallback;

    public static void postError(Exception error, int flag) {
        int wanted = 1;
        boolean matched = flag == wanted;
        if (matched) {
            getMainHandler().post(new DeferredTask(error));
        }
    }

    public UploadManager manager;
    public int state;
    public int pendingCount;

    public static boolean isRunning() {
        CheckoutSession session = instance;
        boolean valid = session != null;

        if (valid && session.state == 1) {
            return true;
        }
        return false;
    }

    public final void scheduleStop() {
        boolean hasPending = pendingCount > 0;
        if (hasPending && state != 2) {
            state = 2;
            return;
        }

        manager.stop(false, new UploadManager.StopListener() {
            @Override
            public void onStopped() {
                state = 0;

                UploadManager.StopListener callback = CheckoutSession.this.completionCallback;
                if (callback != null) {
                    callback.onStopped();
                }
            }
        });
    }

    public final ApiClient createClient() {

        ExecutorProvider provider = ExecutorProvider.getInstance();
        ExecutorHolder existing = provider.executor;

        boolean needsInit = existing == null || existing.service.isTerminated();
        if (needsInit) {

            ThreadGroup group = new ThreadGroup(ExecutorProvider.threadGroupName);
            ExecutorProvider.NamedThreadFactory factory =
                    new ExecutorProvider.NamedThreadFactory(group, ExecutorProvider.threadNamePrefix);

            ExecutorService executorService;
            final int poolSize = 2;
            executorService = Executors.newFixedThreadPool(poolSize, factory);
            provider.executor = new TaskExecutor(executorService);
        }

        TaskExecutor executorWrapper = provider.executor;
        String tag = this.params.getSessionId();
        String key = this.params.getUserId();
        int size = this.params.getBatchSize();
        String secret = this.params.credentials.secret;

        ApiClient client = new ApiClient(
                executorWrapper,
                tag,
                key,
                size,
                secret
        );

        return client;
    }


    public CheckoutSession(Context context, TaskExecutor executor, SdkConfig config) throws SessionException {
        this.context = context;

        try {
            QueueConfig config2;

            this.executor = executor;
            this.params = config;

            config2 = new QueueConfig(
                    ExecutorProvider.getInstance().getScheduler(),
                    config.getStorageDir(),
                    cacheKeyPrimary,
                    cacheKeySecondary,
                    10,
                    0L,
                    false,
                    true,
                    true
            );

            this.storage = new HttpUploader(context, this.createClient());
            this.manager = new FileUploadManager(this.context, config2, this.storage);

        } catch (Exception e) {

            throw new SessionException(e);
        }
    }



    public static Handler getMainHandler() {
        Handler h = mainHandler;
        boolean isAlive = h != null;

        if (!isAlive) {
            Looper looper = Looper.getMainLooper();
            mainHandler = new Handler(looper);
        }

        return mainHandler;
    }
}

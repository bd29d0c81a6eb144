package app.checkout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.threeds.TaggedHolder;

public abstract class RequestQueue {

    public int state;
    public CompletionListener listener;
    public QueueConfig config;
    public final List<UploadRequest> pendingRequests;
    public Channel currentRequest;
    public ConnectionHandle callbackHandle;
    public FileStore cache;

    public interface CompletionListener {
    }

    public interface ConnectionHandle {
    }

    public RequestQueue(QueueConfig queueConfig) {

        FileStore cacheInstance = new FileStore();
        if (queueConfig == null) {
            throw new IllegalArgumentException();
        }

        if (queueConfig.directory == null) {
            throw new IllegalArgumentException();
        }

       if(queueConfig.scheduler==null){
           throw  new IllegalStateException();
       }

        this.config = queueConfig;
        this.cache = cacheInstance;
        this.pendingRequests = Collections.synchronizedList(new ArrayList<>());
        this.state = 0;
    }

    public abstract void onFinished(boolean success, long jobId, Exception error);

    public void updateState(Channel request) {

        boolean isConfigured = this.callbackHandle != null;
        if (isConfigured) {

            QueueConnection handle = (QueueConnection) this.callbackHandle;

            UploadManager manager = handle.manager;

            boolean shouldProcessState = manager.state == 2;
            if (shouldProcessState) {

                ChannelStatus notifyJob = new ChannelStatus(1, 0);
                manager.channelStates.put(request, notifyJob);

                // Active channels in state 3 are reset to 0
                for (ChannelStatus elem : manager.channelStates.values()) {
                    boolean alreadyStopping = elem.isActive() && elem.state == 3;
                    if (alreadyStopping) {

                        boolean shouldPause = elem.state == 1 || elem.state == 3;
                        if (shouldPause) {

                            elem.state = 0;
                        }
                    }
                }

                Objects.requireNonNull(manager.observer);
                manager.dispatch();
            }
        }
    }

    public void processNext(UploadRequest request) {

        this.pendingRequests.size();

        try {
            boolean noData = request.data == null || request.data.length == 0;
            if (noData) {

                finishRequest(request, false, new IllegalArgumentException(), 0);
                return;
            }

            FileStore cache = this.cache;
            TaskExecutor requestItem = request.executor;
            File cacheDir = this.config.directory;

            FileTasks.Callback callback = new FileTasks.Callback() {

            };
            Objects.requireNonNull(cache);

            new FileTasks.ScanTask(cacheDir, callback).executeOn(requestItem, false, new Void[0]);
        } catch (TaskException knownErr) {

            finishRequest(request, false, knownErr, 0);
        } catch (Exception unknownErr) {

            finishRequest(request, false, unknownErr, 1);
        }
    }

    public File createOutputFile() {

        QueueConfig config = this.config;
        String prefix = config.filePrefix;
        long timestamp = System.currentTimeMillis();
        String suffix = config.fileSuffix;

        String fileName = prefix + timestamp + suffix;
        return new File(config.directory, fileName);
    }

    public void finishRequest(final UploadRequest request, final boolean success, final Exception error, final int status) {

        if (request.ownsExecutor) {

            EpisodeClickListenerF.shutdown(request.executor);
        }

        RequestCallback job = request.callback;

        if (job != null) {

            UploadManager.UploadCallback completion = (UploadManager.UploadCallback) job;
            UploadListener service = completion.listener;

            boolean notNull = service != null;
            if (notNull) {

                byte[] body = completion.payload;
                ((TaggedHolder) service).handleResult(body, success, error, status);
            }
        }

        synchronized (this.pendingRequests) {

            if (!this.pendingRequests.isEmpty()) {

                this.pendingRequests.remove(0);
            }
        }

        this.pendingRequests.size();

        // Continue with the next queued request, or finish a pending stop
        if (!this.pendingRequests.isEmpty()) {

            processNext(this.pendingRequests.get(0));
        } else if (this.state == 2) {

            finishQueue(false);
        }
    }

    public void finishQueue(boolean clearPending) {

        if (this.state != 0) {

            List<UploadRequest> queue = this.pendingRequests;

            if (!queue.isEmpty()) {

                if (clearPending) {
                    queue.clear();
                }
                this.state = 2;
            } else {

                this.state = 0;
                this.resetState();
                this.currentRequest = null;

                CompletionListener listener = this.listener;
                if (listener != null) {
                    ((UploadManager.QueueListener) listener).manager.onQueueIdle();
                }
            }
        }
    }

    public abstract void resetState();

    public abstract long getRetryDelay();

    public abstract void executeTask(TaskExecutor taskRequest, boolean forceCache, Transfer.Mode requestType);
}

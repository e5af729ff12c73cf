/*
 * Bundles one pending action into a Runnable: each constructor records a type code and two
 * operands, and run() switches on the code, casts the operands back and performs that action.
 * Actions include finishing a task or delivering its failure, running an extractor's task loop,
 * forwarding responses, signals and events, queueing an item, destroying a WebView, gathering
 * video track metadata, encoding a bitmap into an image message, and sending or deferring a
 * request. Besides its operands, run() reads shared singletons such as AppController.INSTANCE,
 * ExperimentConfig.settings and ExecutorProvider.defaultExecutor, and several branches lock the
 * objects they update.
 */
package app.ads;

import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.internal.ads.a5_2;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.f5_2;
import com.google.android.gms.internal.ads.h2_2;
import com.google.android.gms.internal.ads.k0_2;
import com.google.android.gms.internal.ads.l2_2;
import com.google.android.gms.internal.ads.n2_2;
import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.internal.ads.v0_2;
import com.google.android.gms.internal.ads.y1_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

import extraction.DrainTask;
import extraction.Extractor;
import extraction.ExtractorCallable;
import extraction.ExtractorException;
import extraction.ExtractorSession;
import extraction.FlushTask;
import extraction.MetadataTask;
import extraction.ReadTask;
import extraction.SeekTask;

import org.json.JSONObject;

import adsupport.AdBridge;
import adsupport.AdEvent;
import adsupport.AdEventSource;
import adsupport.AdListenerParams;
import adsupport.AdLoaderTask;
import adsupport.AdSessionTask;
import adsupport.AppIdTask;
import adsupport.ByteString;
import adsupport.ByteStringOutput;
import adsupport.Constants;
import adsupport.ExecutorProvider;
import adsupport.ExperimentConfig;
import adsupport.ExtractionTask;
import adsupport.Flags;
import adsupport.FrameData;
import adsupport.FrameWrapper;
import adsupport.ImageInfo;
import adsupport.ImageMessage;
import adsupport.MediaMetadata;
import adsupport.MessageBuilder;
import adsupport.MetadataChannel;
import adsupport.MetadataView;
import adsupport.PreviewRequest;
import adsupport.PreviewSource;
import adsupport.QueueHolder;
import adsupport.QueueItem;
import adsupport.ResponseData;
import adsupport.ResponseHandler;
import adsupport.ResponseSink;
import adsupport.ScriptBridge;
import adsupport.ServiceBinder;
import adsupport.ServiceHolder;
import adsupport.SignalData;
import adsupport.SignalHolder;
import adsupport.SignalManager;
import adsupport.TaskExecutor;
import adsupport.ThreadPool;
import adsupport.VideoHolder;
import adsupport.VideoPlayer;
import adsupport.VisibilityTracker;
import adsupport.WebViewHolder;

import billing.Log;
import callbacks.CompletedTask;
import callbacks.FailureListener;
import callbacks.FailureListenerHolder;
import controller.AppController;
import controller.SignalSource;
import logging.ErrorLog;
import payload.RequestParams;
import payload.RequestRunnable;
import progress.ProgressCollector;
import requests.RequestMessage;
import runners.ContainerRunnable;
import slots.SlotHolder;
import tasks.Task;
import tasks.TaskContext;
import tasks.TaskException;
import wrappers.StringCompareHelper;

/**
 * Each constructor sets its own code from 1 to 27, and run() has a case for every one; the two
 * ResponseHandler constructors are told apart only by their second parameter type, Exception
 * giving 24 and ResponseData giving 23.
 */
public final class DispatchTask implements Runnable {
    /**
     * Fixed at construction; it alone decides which branch run() takes.
     */
    public final int type;
   /**
    * Their runtime types depend on type, and the order is not uniform: for codes 3, 4, 5, 7, 10,
    * 21, 22, 25 and 27 the receiver goes in second and the argument in first, so a new case must
    * read them exactly as its constructor stored them.
    */
   public final Object first, second;


    public DispatchTask(p1_2 thiz, Bitmap fb) {
        type = 9;
        first = thiz;
        second = fb;
    }

    /**
     * The player goes in second and the MediaPlayer in first; case 10 reads them back in that
     * order.
     */
    public DispatchTask(VideoPlayer thiz, MediaPlayer fb) {
        type = 10;
        second = thiz;
        first = fb;
    }

    public DispatchTask(l2_2 thiz, Map params) {
        type = 11;
        first = thiz;
        second = params;
    }

    public DispatchTask(n2_2 thiz, Runnable fb) {
        type = 12;
        first = thiz;
        second = fb;
    }

    public DispatchTask(h2_2 fb, JSONObject json) {
        type = 13;
        first = fb;
        second = json;
    }

    public DispatchTask(PreviewSource fb, PreviewRequest pj) {
        type = 3;
        second = fb;
        first = pj;
    }

    public DispatchTask(SlotHolder slotHolder, MediaMetadata metadata) {
        type = 4;
        second = slotHolder;
        first = metadata;
    }

    public DispatchTask(y1_2 thiz, Future fb) {
        type = 5;
        second = thiz;
        first = fb;
    }

    public DispatchTask(v0_2 thiz, String fb) {
        type = 6;
        first = thiz;
        second = fb;
    }

    public DispatchTask(ServiceHolder thiz, RequestMessage fb) {
        type = 7;
        second = thiz;
        first = fb;
    }

    public DispatchTask(ScriptBridge thiz, String fb) {
        type = 8;
        first = thiz;
        second = fb;
    }

    public DispatchTask(RequestParams thiz, TaskExecutor fb) {
        type = 1;
        first = thiz;
        second = fb;
    }


    public DispatchTask(SignalSource thiz, SignalData fb) {
        type = 19;
        first = thiz;
        second = fb;
    }

    public DispatchTask(ProgressCollector thiz, FrameData[] fb) {
        type = 2;
        first = thiz;
        second = fb;
    }

    public DispatchTask(AdLoaderTask thiz, AdListenerParams fb) {
        type = 18;
        first = thiz;
        second = fb;
    }

    public DispatchTask(ExtractorSession thiz, Bundle fb) {
        type = 26;
        first = thiz;
        second = fb;
    }

    /**
     * Holder in second and completed task in first, the layout deliverException expects.
     */
    public DispatchTask(FailureListenerHolder holder, CompletedTask task) {
        type = 27;
        second = holder;
        first = task;
    }

    public DispatchTask(AdEventSource thiz, AdEvent fb) {
        type = 14;
        first = thiz;
        second = fb;
    }

    public DispatchTask(VisibilityTracker thiz, ViewGroup fb) {
        type = 15;
        first = thiz;
        second = fb;
    }

    public DispatchTask(AppIdTask thiz, y1_2 fb) {
        type = 16;
        first = thiz;
        second = fb;
    }

    public DispatchTask(AdSessionTask thiz, h2_2 fb) {
        type = 17;
        first = thiz;
        second = fb;
    }

    public DispatchTask(AdBridge thiz, String fb) {
        type = 20;
        first = thiz;
        second = fb;
    }

    /**
     * Reads holder.webView now, so case 21 destroys the WebView held at construction time even if
     * the holder's field changes later.
     */
    public DispatchTask(WebViewHolder holder) {
        type = 21;
        second = holder;
        first = holder.webView;
    }

    public DispatchTask(QueueHolder holder, QueueItem item) {
        type = 22;
        second = holder;
        first = item;
    }

    /**
     * Same first parameter type as the next constructor; passing an Exception selects code 24,
     * which reports an error to the sink.
     */
    public DispatchTask(ResponseHandler thiz, Exception fb) {
        type = 24;
        first = thiz;
        second = fb;
    }

    public DispatchTask(ResponseHandler thiz, ResponseData fb) {
        type = 23;
        first = thiz;
        second = fb;
    }

    /**
     * The task in first is only checked for cancellation; the task actually completed is the one
     * held by the context.
     */
    public DispatchTask(TaskContext context, Task task) {
        type = 25;
        second = context;
        first = task;
    }

    /**
     * The holder's lock is held for the whole delivery, so the listener cannot be cleared or
     * replaced mid-call, and the listener's onFailure runs while that lock is still held. When no
     * listener is set the exception is dropped without any call.
     */
    private void deliverException() {
        synchronized (((FailureListenerHolder) second).lock) {
            if (((FailureListenerHolder) this.second).listener != null) {
                FailureListener listener = (FailureListener) ((FailureListenerHolder) this.second).listener;
                CompletedTask completedTask = (CompletedTask) this.first;
                Exception exception;
                // Locks are taken holder first, then task; the task lock covers only the read of
                // the exception, not the listener call.
                synchronized (completedTask.lock) {
                    exception = completedTask.exception;
                }
                listener.onFailure(exception);
            }
        }
    }

    @Override
    public final void run() {
        // Each case casts first and second to the types its constructor stored, so a wrong pairing
        // of code and operands fails with ClassCastException.
        switch (this.type) {
            case 27:
                deliverException();
                break;
            case 25:
                TaskContext taskContext = (TaskContext) second;
                // A cancelled task skips the runner entirely: the context's task is marked done
                // and cancelled under its lock and its listener is told once.
                if (((Task) first).cancelled) {
                    Task task = taskContext.task;
                    synchronized (task.lock) {
                        // Already done means another path finished it; returning here keeps
                        // onComplete from firing twice.
                        if (task.done) {
                            return;
                        }
                        task.done = true;
                        task.cancelled = true;
                    }
                    // The listener is called after the lock is released.
                    task.listener.onComplete(task);
                    break;
                }
                Object result;
                try {
                    // Each failure path breaks before succeed, so a task ends with exactly one of
                    // fail or succeed from this branch.
                    result = taskContext.runner.run((Task) first);
                } catch (TaskException e) {
                    // A TaskException is unwrapped when its cause is an Exception: one wrapping an
                    // IOException fails the task with that IOException, while a null cause or an
                    // Error cause fails it with the TaskException itself.
                    if (e.getCause() instanceof Exception) {
                        taskContext.task.fail((Exception) e.getCause());
                    } else {
                        taskContext.task.fail(e);
                    }
                    break;
                } catch (Exception e2) {
                    // Any other exception from the runner fails the task as thrown.
                    taskContext.task.fail(e2);
                    break;
                }
                taskContext.task.succeed(result);
                break;
            case 26:
                ExtractorSession session = (ExtractorSession) first;
                Bundle params = (Bundle) second;
                // The ExtractorCallable built from the session's runner and the bundle is run
                // through that same runner; only a true result starts the loop.
                if (((Boolean) session.taskRunner.execute(new ExtractorCallable(session.taskRunner, params, null)))
                        .booleanValue()) {
                    Extractor extractor = session.extractor;
                    Logger logger = Extractor.logger;
                    logger.log(3, "Run extractor loop", new Object[0]);
                    // compareAndSet lets only one thread run the loop at a time; a second caller
                    // logs and returns at once, and the flag is cleared once the loop exits.
                    if (extractor.running.compareAndSet(false, true)) {
                        while (true) {
                            ExtractionTask task = null;
                            try {
                                // task stays null when next() throws, so after the error is
                                // handled the loop ends; a null return from next() also ends it,
                                // which is how an exhausted source stops the loop.
                                task = extractor.source.next();
                            } catch (ExtractorException e) {
                                logger.log(6, "Error while getting next extraction task: %s",
                                        new Object[] { e.getMessage() });
                                // A negative errorCode is only logged: nothing is released or
                                // reported, and the loop still ends.
                                if (e.errorCode >= 0) {
                                    // The error code is used where handler failures below use a
                                    // task id, for both the cache release and onError.
                                    extractor.cache.get().release(e.errorCode);
                                    extractor.onError(e.errorCode, e);
                                }
                            }
                            if (task == null)
                                break;
                            try {
                                // Dispatch is by concrete task class; an unrecognized class is
                                // logged and the loop moves on to the next task.
                                if (task instanceof ReadTask) {
                                    extractor.readHandler.handle((ReadTask) task);
                                } else if (task instanceof MetadataTask) {
                                    extractor.metadataHandler.handle((MetadataTask) task);
                                } else if (task instanceof SeekTask) {
                                    extractor.seekHandler.handle((SeekTask) task);
                                } else if (task instanceof DrainTask) {
                                    extractor.drainHandler.handle((DrainTask) task);
                                } else if (task instanceof FlushTask) {
                                    extractor.flushHandler.handle((FlushTask) task);
                                } else {
                                    logger.log(6, "Unknown task type: %s",
                                            new Object[] { task.getClass().getName() });
                                }
                            } catch (Exception e2) {
                                // A handler failure releases that task's id in the cache and
                                // reports it, then the loop continues with the next task rather
                                // than stopping.
                                logger.log(6, "Error during extraction task: %s",
                                        new Object[] { e2.getMessage() });
                                extractor.cache.get().release(task.id);
                                extractor.onError(task.id, e2);
                            }
                        }
                        // Clearing the flag lets a later run start the loop again.
                        extractor.running.set(false);
                    } else {
                        logger.log(5, "runLoop already looping; return", new Object[0]);
                    }
                }
                break;
            case 24:
                ResponseSink responseSink = (ResponseSink) ((ResponseHandler) this.first).sink;
                int value = Constants.value;
                // The stored exception goes to the handler's sink unchanged.
                responseSink.onError((Exception) this.second);
                break;
            case 23:
                ResponseSink responseSink2 = (ResponseSink) ((ResponseHandler) this.first).sink;
                int value2 = Constants.value;
                responseSink2.onResponse((ResponseData) this.second);
                break;
            case 22:
                try {
                    ((QueueHolder) this.second).queue.put((QueueItem) this.first);
                } catch (InterruptedException e3) {
                    // Catching InterruptedException clears the thread's interrupt status, so it is
                    // set again here; the item is then not queued.
                    Thread.currentThread().interrupt();
                }
                break;
            // The WebView was captured when this task was built; WebView calls are meant to run on
            // the thread that owns the view, so this task should be posted there.
            case 21:
                ((WebView) this.first).destroy();
                break;
            case 20:
                ((AdBridge) this.first).client.deliver((String) this.second);
                break;
            // The cast requires the source's manager to be a SignalManager; the signal is added to
            // its callbacks.
            case 19:
                ((SignalManager) ((SignalSource) this.first).manager).callbacks.addSignal((SignalData) this.second);
                break;
            case 18:
                ((a5_2) ((AdLoaderTask) this.first).holder)
                        .d.k((AdListenerParams) this.second);
                break;
            case 17:
                AdSessionTask adSessionTask = (AdSessionTask) this.first;
                h2_2 downloadCallback = (h2_2) this.second;
                downloadCallback.T();
                l2_2 webEventHandler = downloadCallback.e();
                SignalHolder signalHolder = adSessionTask.params.signal;
                // The session's signal is forwarded only when the params carry one and the
                // callback returned a non-null handler; otherwise nothing more happens.
                if (signalHolder != null && webEventHandler != null) {
                    webEventHandler.i4(signalHolder);
                }
                break;
            case 16:
                y1_2 resultCallback = (y1_2) this.second;
                // The string is read through the app controller's runtime on each run.
                String str = ((com.google.android.gms.ads.internal.util.f_2) AppController.INSTANCE.runtime.get()).n().e;
                // TextUtils.isEmpty treats null and "" alike, so either takes the failure branch
                // with a new Exception that has no message.
                if (!TextUtils.isEmpty(str)) {
                    resultCallback.b(str);
                    break;
                } else {
                    resultCallback.c(new Exception());
                    break;
                }
            case 15:
                VisibilityTracker visibilityTracker = (VisibilityTracker) this.first;
                ViewGroup viewGroup = (ViewGroup) this.second;
                // Records only whether a view group was supplied; it is passed as the last
                // argument of every record call.
                boolean z2 = false;
                if (viewGroup != null) {
                    z2 = true;
                }
                // Without a signal nothing is recorded. States 1 and 2 record their own number as
                // a string; state 6 records "2" and then "1", so with a ViewGroup present it
                // yields (slot, "2", true) followed by (slot, "1", true); any other state records
                // nothing.
                if (visibilityTracker.adState.getSignal() != null) {
                    if (visibilityTracker.adState.getState() == 2
                            || visibilityTracker.adState.getState() == 1) {
                        visibilityTracker.reporter.record(visibilityTracker.slot.id,
                                String.valueOf(visibilityTracker.adState.getState()), z2);
                        break;
                    } else if (visibilityTracker.adState.getState() == 6) {
                        visibilityTracker.reporter.record(visibilityTracker.slot.id, "2", z2);
                        visibilityTracker.reporter.record(visibilityTracker.slot.id, "1", z2);
                        break;
                    }
                }
                break;
            case 14:
                ((AdEventSource) this.first).handle((AdEvent) this.second);
                break;
            case 13:
                ((h2_2) this.first).A("AFMA_updateActiveView", (JSONObject) this.second);
                break;
            case 12:
                TaskExecutor executor = ExecutorProvider.defaultExecutor;
                // The cast requires the default executor to be a ThreadPool; the pair runs as a
                // ContainerRunnable on its underlying executor, not on the calling thread.
                ContainerRunnable containerRunnable = new ContainerRunnable((n2_2) this.first, (Runnable) this.second);
                ((ThreadPool) executor).executor.execute(containerRunnable);
                break;
            case 11:
                ((l2_2) this.first).h.t("pubVideoCmd", (Map) this.second);
                break;
            case 10:
                VideoPlayer videoPlayer = (VideoPlayer) this.second;
                MediaPlayer mediaPlayer = (MediaPlayer) this.first;
                Map<Integer, String> map = VideoPlayer.TRACK_NAMES;
                // Metadata is gathered only when the METADATA_EVENTS flag is on, an event sink
                // exists and a player was given; the appSettings step further down runs either
                // way.
                if (ExperimentConfig.settings.values.get(Flags.METADATA_EVENTS).booleanValue()
                        && videoPlayer.eventSink != null && mediaPlayer != null) {
                    MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                    if (trackInfo != null) {
                        HashMap hashMap = new HashMap();
                        // Track type 1 is video and 2 is audio in MediaPlayer.TrackInfo; other
                        // types and null entries are skipped, and a later track of the same kind
                        // overwrites the keys of an earlier one.
                        for (MediaPlayer.TrackInfo trackInfo2 : trackInfo) {
                            if (trackInfo2 != null) {
                                int trackType = trackInfo2.getTrackType();
                                if (trackType != 1) {
                                    if (trackType == 2) {
                                        MediaFormat format = trackInfo2.getFormat();
                                        if (format != null) {
                                            if (format.containsKey("mime")) {
                                                hashMap.put("audioMime", format.getString("mime"));
                                            }
                                            // The codecs-string key is only available from API 30,
                                            // hence the version check before reading it.
                                            if (Build.VERSION.SDK_INT >= 30 && format
                                                    .containsKey("codecs-string")) {
                                                hashMap.put("audioCodec",
                                                        format.getString("codecs-string"));
                                            }
                                        }
                                    }
                                } else {
                                    MediaFormat format2 = trackInfo2.getFormat();
                                    if (format2 != null) {
                                        if (format2.containsKey("frame-rate")) {
                                            // Frame rate may be stored as a float or an integer;
                                            // getFloat throws ClassCastException for an integer,
                                            // so the integer read is the fallback, turning a
                                            // stored 30 into "30" rather than "30.0".
                                            try {
                                                hashMap.put("frameRate",
                                                        String.valueOf(
                                                                format2.getFloat("frame-rate")));
                                            } catch (ClassCastException unused) {
                                                hashMap.put("frameRate",
                                                        String.valueOf(format2.getInteger("frame-rate")));
                                            }
                                        }
                                        if (format2.containsKey("bitrate")) {
                                            // The bit rate is kept on the player as well as
                                            // reported.
                                            videoPlayer.bitRate = Integer.valueOf(format2.getInteger("bitrate"));
                                            hashMap.put("bitRate",
                                                    String.valueOf(videoPlayer.bitRate));
                                        }
                                        if (format2.containsKey("width") && format2.containsKey("height")) {
                                            int i = format2.getInteger("width");
                                            int i2 = format2.getInteger("height");
                                            // Width 1920 and height 1080 give "1920x1080"; 23 is
                                            // only the builder's starting capacity.
                                            hashMap.put("resolution", new StringBuilder(23).append(i)
                                                    .append("x").append(i2).toString());
                                        }
                                        if (format2.containsKey("mime")) {
                                            hashMap.put("videoMime", format2.getString("mime"));
                                        }
                                        if (Build.VERSION.SDK_INT >= 30 && format2
                                                .containsKey("codecs-string")) {
                                            hashMap.put("videoCodec",
                                                    format2.getString("codecs-string"));
                                        }
                                    }
                                }
                            }
                        }
                        // When no track gave a usable format the map stays empty and no event is
                        // sent.
                        if (!hashMap.isEmpty()) {
                            videoPlayer.eventSink.dispatch("onMetadataEvent", hashMap);
                        }
                    }
                }
                // Runs whenever appSettings is set, whether or not metadata was collected.
                a2_2 appSettings = ((VideoPlayer) this.second).appSettings;
                if (appSettings != null) {
                    ((b2_2) appSettings).e();
                    break;
                }
                break;
            case 9:
                p1_2 imageStore = (p1_2) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                // Starts with room for 128 bytes and grows as the PNG is written.
                ByteStringOutput byteOutput = new ByteStringOutput(128);
                // PNG is lossless, so compress ignores the quality argument of 0.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteOutput);
                // The builder updates below run while holding the monitor of the store's h field,
                // so two such tasks for the same store cannot interleave.
                synchronized (imageStore.h) {
                    MessageBuilder messageBuilder = imageStore.a;
                    MessageBuilder imageBuilder = ImageInfo.newBuilder();
                    ByteString bytes = byteOutput.toByteString();
                    // Each mutation copies the builder's message first if it was already built.
                    if (imageBuilder.isBuilt) {
                        imageBuilder.copyOnWrite();
                        imageBuilder.isBuilt = false;
                    }
                    ImageInfo.setBytes((ImageInfo) imageBuilder.instance, bytes);
                    if (imageBuilder.isBuilt) {
                        imageBuilder.copyOnWrite();
                        imageBuilder.isBuilt = false;
                    }
                    ImageInfo.applyFormat((ImageInfo) imageBuilder.instance);
                    if (imageBuilder.isBuilt) {
                        imageBuilder.copyOnWrite();
                        imageBuilder.isBuilt = false;
                    }
                    ImageInfo.applyCompression((ImageInfo) imageBuilder.instance);
                    ImageInfo imageInfo = (ImageInfo) imageBuilder.build();
                    if (messageBuilder.isBuilt) {
                        messageBuilder.copyOnWrite();
                        messageBuilder.isBuilt = false;
                    }
                    // The image message is fully built before it is attached, so only the store's
                    // outer builder is changed in place.
                    ImageMessage.setImage((ImageMessage) messageBuilder.instance, imageInfo);
                }
                break;
            case 8:
                ((ScriptBridge) this.first).evaluate((String) this.second);
                break;
            case 7:
                try {
                    ((ServiceBinder) ((ServiceHolder) this.second).service)
                            .sendRequest(StringCompareHelper.wrap((RequestMessage) this.first));
                } catch (RemoteException e4) {
                    // A RemoteException is logged and not rethrown, so the request is not retried
                    // here.
                    ErrorLog.error("#007 Could not call remote method.", e4);
                }
                break;
            case 6:
                v0_2 adWebContainer = (v0_2) this.first;
                // The string is loaded as an HTML page with UTF-8 encoding.
                adWebContainer.h.loadData((String) this.second, "text/html", "UTF-8");
                break;
            case 5:
                y1_2 resultCallback2 = (y1_2) this.second;
                Future future = (Future) this.first;
                // Carries cancellation over: if the callback was cancelled, the future is
                // cancelled with interruption; otherwise this task does nothing.
                if (resultCallback2.isCancelled()) {
                    future.cancel(true);
                    break;
                }
                break;
            case 4:
                VideoHolder videoHolder = (VideoHolder) ((SlotHolder) this.second).holder;
                MediaMetadata mediaMetadata = (MediaMetadata) this.first;
                MetadataChannel metadataChannel = (MetadataView) ((d2_2) videoHolder).s.get();
                // Same flag gate as case 10, but the values come from a ready MediaMetadata and
                // are sent on the holder's channel, which must be present.
                if (ExperimentConfig.settings.values.get(Flags.METADATA_EVENTS).booleanValue()
                        && metadataChannel != null && mediaMetadata != null) {
                    // Unlike case 10, all six keys are always put, so a missing string value is
                    // stored as null rather than left out.
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("frameRate", String.valueOf(mediaMetadata.frameRate));
                    hashMap2.put("bitRate", String.valueOf(mediaMetadata.bitRate));
                    int i3 = mediaMetadata.width;
                    int i4 = mediaMetadata.height;
                    StringBuilder sb = new StringBuilder(23);
                    sb.append(i3);
                    sb.append("x");
                    sb.append(i4);
                    hashMap2.put("resolution", sb.toString());
                    hashMap2.put("videoMime", mediaMetadata.videoMime);
                    hashMap2.put("videoSampleMime", mediaMetadata.videoSampleMime);
                    hashMap2.put("videoCodec", mediaMetadata.videoCodec);
                    metadataChannel.dispatch("onMetadataEvent", hashMap2);
                    break;
                }
                break;
            case 3:
                break;

            case 2:
                ProgressCollector progressCollector = (ProgressCollector) this.first;
                FrameData[] frameDataArr = (FrameData[]) this.second;
                // Only the first frame of the array is used; a null first element adds nothing.
                FrameData frameData = frameDataArr[0];
                if (frameData != null) {
                    f5_2 progressFormatter = progressCollector.progress;
                    FrameWrapper wrap = k0_2.b(frameData);
                    // The wrapped frame is pushed to the front under the formatter's monitor, so
                    // the newest frame comes first.
                    synchronized (progressFormatter) {
                        progressFormatter.a.addFirst(wrap);
                    }
                    break;
                }
                break;
            case 1:
                RequestParams params2 = (RequestParams) this.first;
                TaskExecutor taskExecutor = (TaskExecutor) this.second;
                AppController appController = AppController.INSTANCE;
                // When canSend returns false the request is handed to the strategy's send method;
                // when it returns true it runs as a RequestRunnable with the constant 2 on the
                // given executor.
                if (!appController.adStrategy.canSend(params2.requestId, params2.slotId, params2.payload)) {
                    appController.adStrategy.send(params2.requestId, params2.slotId, params2.payload);
                } else {
                    taskExecutor.execute(new RequestRunnable(params2, 2));
                }
                break;
            case 0:
                Future pendingFuture = (Future) this.first;
                Runnable runnable = (Runnable) this.second;
                if (!(pendingFuture.isDone() || pendingFuture.isCancelled())) {
                    pendingFuture.cancel(true);
                    Log.log("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                    }
                    break;
                } else {
                    return;
                }
            default:
                deliverException();
                break;
        }
    }

}

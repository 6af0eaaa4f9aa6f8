/*
 * Fans out each ad callback from an AdWorker to the inherited primary listener first, then to
 * every non-null entry of the inherited listener list, in list order. Before forwarding, load and
 * failure results clear every pending message on the worker's main handler, drop its requesting
 * flag and set shouldRefresh, while closing sets toastShown. Show and show-failure callbacks also
 * hand a tracking or error-report task to the UI thread ahead of the listeners. The worker's
 * fields are written directly, so these callbacks and the worker share that state.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.List;

import unnamed.AdErrorReportTask;
import unnamed.AdEcpmTrackTask;
import unnamed.AdListenerDispatcher;
import unnamed.StringDecoder;

/**
 * 将 AdWorker 的广告回调转发给主监听器和附加监听器，并更新 AdWorker 的状态
 */
public class AdWorkerCompositeListener extends AdListenerDispatcher {
    /**
     * Worker whose state each callback updates; it is also passed to the error-report task.
     */
    public final AdWorker adWorker;

    public AdWorkerCompositeListener(AdWorker adWorker, IAdListener primaryListener, List<IAdListener> adListeners) {
        super(primaryListener, adListeners);
        this.adWorker = adWorker;
    }

    @Override
    public void onAdClosed() {
        adWorker.toastShown = true;
        if (null != primaryListener) {
            primaryListener.onAdClosed();
        }
        if (null != listeners) {
            for (IAdListener listener : listeners) {
                if (null != listener) {
                    listener.onAdClosed();
                }
            }
        }
    }

    @Override
    public void onAdFailed(String msg) {
        String logTag = adWorker.logTag;
        String logMessage = adWorker + StringDecoder.decode("");
        // Passing null removes all callbacks and messages on the handler, so nothing the worker
        // queued before this result runs after it.
        adWorker.mainHandler.removeCallbacksAndMessages(null);
        // compareAndSet only changes the flag when it is true, so a second result callback leaves
        // it false with no effect.
        adWorker.requesting.compareAndSet(true, false);
        adWorker.shouldRefresh = true;
        // Only a failure message equal to one fixed decoded constant sets loading; any other
        // message leaves loading as it was.
        if (StringDecoder.decode("").equals(msg)) {
            adWorker.loading = true;
        }
        if (null != primaryListener) {
            primaryListener.onAdFailed(msg);
        }
        if (null != listeners) {
            for (IAdListener listener : listeners) {
                if (null != listener) {
                    listener.onAdFailed(msg);
                }
            }
        }
    }

    @Override
    public void onAdLoaded() {
        String logTag = adWorker.logTag;
        String logMessage = adWorker + StringDecoder.decode("");
        adWorker.mainHandler.removeCallbacksAndMessages(null);
        adWorker.requesting.compareAndSet(true, false);
        adWorker.shouldRefresh = true;
        if (null != primaryListener) {
            primaryListener.onAdLoaded();
        }
        if (null != listeners) {
            for (IAdListener listener : listeners) {
                if (null != listener) {
                    listener.onAdLoaded();
                }
            }
        }

    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        ThreadUtils.runInUIThread(new AdErrorReportTask(adWorker, errorInfo));
        if (null != primaryListener) {
            // Listeners that implement IAdListener2 get the ErrorInfo overload first and then the
            // no-argument onAdShowFailed as well.
            if (primaryListener instanceof IAdListener2) {
                ((IAdListener2) primaryListener).onAdShowFailed(errorInfo);
            }
            primaryListener.onAdShowFailed();
        }
        if (null != listeners) {
            for (IAdListener listener : listeners) {
                if (null != listener) {
                    if (listener instanceof IAdListener2) {
                        ((IAdListener2) listener).onAdShowFailed(errorInfo);
                    }
                    listener.onAdShowFailed();
                }
            }
        }
    }

    @Override
    public void onAdShowed() {
        // The tracking task is built from this listener rather than from the worker directly.
        ThreadUtils.runInUIThread(new AdEcpmTrackTask(this));
        if (null != primaryListener) {
            primaryListener.onAdShowed();
        }
        if (null != listeners) {
            for (IAdListener listener : listeners) {
                if (null != listener) {
                    listener.onAdShowed();
                }
            }
        }
    }
}

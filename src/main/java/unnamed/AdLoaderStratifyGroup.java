package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.base.utils.device.Machine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代表策略里的一层
 */
public abstract class AdLoaderStratifyGroup {

    public final AdWorker worker;

    public boolean isLoading;

    /**
     * 是否填充过
     */
    public boolean isFilled;

    /**
     * 是否已经销毁
     */
    public boolean isDestroyed;

    /**
     * 保存最早的startloader的引用，为了遍历链表
     */
    public AdLoader firstLoader;
    /**
     * 尾巴
     */
    public AdLoader lastLoader;
    /**
     * 下一层级
     */
    public AdLoaderStratifyGroup nextGroup;

    public String traceId;

    public String groupKey;

    /**
     * 广告位id
     */
    public final String positionId;

    public final String configId;

    public final String groupName;
    /**
     * 是否是竞价
     */
    public boolean isBidding;

    public List<AdLoader> loaderList;
    public final AdWorkerParams workerParams;
    public final Context context;
    public String sessionId;
    public final int priority;
    public final int sourceType;

    public AdRequestConfig.RequestKey statusCallback;

    public long createTime;

    @Nullable
    public IAdListener2 listener;

    public boolean isEnabled;

    @Nullable
    public final String requestId;

    public boolean isCanceled;

    public AdLoaderStratifyGroup(AdRequestConfig params) {
        worker = params.worker;

        this.sessionId = params.reportInfo;
        this.sourceType = params.priority;
        this.positionId = params.sourceName;
        this.configId = params.adPlatform;
        this.groupName = worker.cacheKey;
        this.listener = params.listener;
        this.workerParams = params.workerParams;
        this.context = params.context;
        priority = params.adIndex;
        statusCallback = params.requestKey;
        isBidding = false;
        traceId = StringHelper.appendToString(new StringBuilder(), worker.logTag, "");
        loaderList = new ArrayList<>();
        isEnabled = GlobalConfigManager.Holder.INSTANCE.isStrategyEnabled();
        logBuffer = new StringBuffer();
        this.requestId = params.sceneTag;
    }

    /**
     * 检查链表，发现环时断开并上报
     *
     * @return
     */
    public boolean checkChain() {
        AdLoader loader = firstLoader;
        final HashSet<AdLoader> set = new HashSet<>();
        while (loader != null) {
            if (isParentProcessed(loader)) {
                if (!set.contains(loader)) {
                    set.add(loader);
                    loader = loader.getNextLoader();
                } else {
                    logBuffer.append(StringDecryptor.decrypt(""));
                    AdLoader loader1 = firstLoader;
                    while (loader1 != null) {
                        logBuffer.append(loader1.getPositionId()).append(StringDecryptor.decrypt(""));
                        if (loader1 != loader) {
                            loader1 = loader1.getNextLoader();
                        } else {
                            loader1 = null;
                        }
                    }
                    logBuffer.append(StringDecryptor.decrypt(""));
                    //断开环
                    AdLoader preLoader = loader.getPreLoader();
                    if (preLoader != null) {
                        preLoader.setNextLoader(null);
                    }
                    String loopInfo = logBuffer.toString();
                    JSONObject object = new JSONObject();
                    try {
                        object.put(StringDecryptor.decrypt(""), 1);
                        object.put(StringDecryptor.decrypt(""), loopInfo);
                        String eventKey = StringDecryptor.decrypt("");
                        StatisticsReporter.InstanceHolder.instance.uploadEvent(eventKey, object);
                    } catch (JSONException e) {
                    }
                    loader = null;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public boolean isParentProcessed(AdLoader group) {
        return group.isParentHasProcess();
    }

    /**
     * 以该loader作为链表的唯一节点
     */
    public void attachLoader(AdLoader group) {
        logBuffer.append(StringDecryptor.decrypt(""));
        firstLoader = group;
        lastLoader = group;
        AdLoaderStratifyGroup loader = group.getParentAdLoaderStratifyGroup();
        if(loader == null) {
            logBuffer.append(StringDecryptor.decrypt(""));
            detachLoader(group, true);
            firstLoader = group;
            lastLoader = group;
            group.setParentAdLoaderStratifyGroup(this);
        }
    }

    public final void removeLoader(AdLoader group, boolean breakOn) {
        AdLoaderStratifyGroup loader = group.getParentAdLoaderStratifyGroup();
        if (loader == this) { //判断是否自身的group
            AdLoader l = firstLoader;
            if (group != l) {
                while (l != null && l != group) {
                    l = l.getNextLoader();
                }
                if (l == firstLoader) {
                    l = null;
                }
            }
            if (l != null) {
                if(l == firstLoader) {//如果是头部节点
                    firstLoader = l.getNextLoader();
                } else if(l == lastLoader) { //如果是尾部节点
                    lastLoader = l.getPreLoader();
                    if(l.getPreLoader() != null){
                        l.getPreLoader().setNextLoader(null);
                    }
                } else { //中间的节点
                    if (l.getPreLoader() != null) {
                        l.getPreLoader().setNextLoader(l.getNextLoader());
                    }
                    if (l.getNextLoader() != null) {
                        l.getNextLoader().setPreLoader(l.getPreLoader());
                    }
                }
                l.setPreLoader(null);
                l.setNextLoader(null);
            }
            if(breakOn) {
                group.disconnect();
            }
        } else { // 否则交给所属的group处理
            if (loader != null) {
                loader.removeLoader(group, breakOn);
            } else {
                if (group.getPreLoader() != null || group.getNextLoader() != null) {
                    logBuffer.append(StringDecryptor.decrypt(""));
                    logBuffer.append(StringDecryptor.decrypt(""));
                }
            }
        }
    }

    public boolean isPrecedingDone(AdLoader me) {
        AdLoader loader = firstLoader;
        while (loader != me) {
            if (!loader.mHasLoadResult) {
                return false;
            }
            if (loader.loadSucceed && !loader.isTimeOut) {
                return false;
            }
            loader = loader.getNextLoader();
            if (loader == null || loader.getWeightL() > me.getWeightL()) {
                return true;
            }
        }
        return true;
    }


    public StringBuffer logBuffer;

    public void detachLoader(AdLoader group, boolean breakOn) {
        logBuffer.append(StringDecryptor.decrypt("")).append(group.getPositionId()).append(StringDecryptor.decrypt(""))
                .append(group.getWeightL()).append(StringDecryptor.decrypt(""));
        removeLoader(group, breakOn);
    }

    public void destroy() {
        isDestroyed = true;
        listener = null;
        if (nextGroup != null) {
            nextGroup.destroy();
        }
    }



    public boolean allFailed() {
        AdLoader loader = firstLoader;
        while (loader != null) {
            if (loader.mHasLoadResult) {
                if (loader.loadSucceed) {
                    return false;
                }
            } else {
                return false;
            }
            loader = loader.getNextLoader();
        }
        return true;
    }

    public abstract boolean canLoad();

    public abstract void loadNext();

    public abstract void onLoaderSuccess(AdLoader loader);

    public abstract void onLoaderFail(AdLoader loader);

    /**
     * 释放当前的層级
     */
    public abstract void release();




    public abstract AdLoader fetchLoader(boolean flag);

    public int indexOf(AdLoader loader) {
        AdLoader l = firstLoader;
        if(l == null) {
            return -1;
        }
        int start = 0;
        while (l != null && l != loader) {
            l = l.getNextLoader();
            start++;
        }
        return start;
    }

    /**
     * 清空链表，needDestroy时销毁头节点
     *
     * @param needDestroy
     */
    public void clearLoaders(boolean needDestroy) {
        AdLoader loader = firstLoader;
        if(loader == null) {
            return;
        }
        if(needDestroy) {
            loader.destroy();
        }
        firstLoader = null;
    }


    /**
     * 添加到首部
     * @param loader
     */
    public void prependLoader(AdLoader loader) {
        logBuffer.append(StringDecryptor.decrypt("")).append(loader.getPositionId()).append(StringDecryptor.decrypt(""))
                .append(loader.getWeightL()).append(StringDecryptor.decrypt(""));
        if(loader == firstLoader) { //就是本节点
            return;
        }
        logBuffer.append(StringDecryptor.decrypt(""));
        //先从原来的链表中去掉
        detachLoader(loader, false);

        if(firstLoader != null) {
            firstLoader.setPreLoader(loader);
            loader.setNextLoader(firstLoader);
            if(firstLoader.getNextLoader() == null) {
                lastLoader = firstLoader;
            }
        } else {
            loader.setPreLoader(null);
            loader.setNextLoader(null);
            lastLoader = loader;
        }
        //插入成功
        firstLoader = loader;
        loader.setParentAdLoaderStratifyGroup(this);
        loader.setCurrentIndex(indexOf(loader));
    }

    /**
     * 链表为空且没有下一层级时，检查链表后开始加载
     */
    public void tryLoad() {
        if (nextGroup == null && checkChain()) {
            StringDecryptor.decrypt("");
            loadNext();
        }
    }

    /**
     * 添加到尾部
     * @param loader
     */
    public void appendLoader(AdLoader loader) {
        logBuffer.append(StringDecryptor.decrypt("")).append(loader.getPositionId()).append(StringDecryptor.decrypt(""))
                .append(loader.getWeightL()).append(StringDecryptor.decrypt(""));
        if (firstLoader == null) {
            firstLoader = loader;
        } else {
            lastLoader.setNextLoader(loader);
            loader.setPreLoader(lastLoader);
        }
        lastLoader = loader;
        loader.setParentAdLoaderStratifyGroup(this);
        loader.setCurrentIndex(indexOf(loader));
    }

    public boolean isEmpty() {
        return firstLoader == null;
    }

    public AdLoader requestLoader() {
        return fetchLoader(true);
    }

    public void setNextGroup(AdLoaderStratifyGroup next) {
        Class<? extends AdLoaderStratifyGroup> clz1 = next.getClass();
        Class<? extends AdLoaderStratifyGroup> clz2 = this.getClass();
        if(clz1 != clz2) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        this.nextGroup = next;
    }


    public void countLoad(AdLoader cargo) {
        worker.getRequestState(sessionId).retryCount++;
    }


    /**
     * 展示广告
     */
    public abstract void showAd(Activity activity, int strategy);
}

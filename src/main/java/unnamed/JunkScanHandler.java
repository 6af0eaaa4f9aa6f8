/*
 * Runs on the supplied Looper and turns scan results delivered as messages into JunkCleanInfo
 * lists for the given JunkCleanManager. Code 30102 carries BoostAppInfo objects and code 20401
 * carries AppInfo objects. Each branch builds an item list plus a map keyed by the same items,
 * then stores them as a ScanFileBean in presenter.scanResultMap. It sends them through
 * sendCleanResult and drops that junk type from presenter.threadMap. The removal that leaves
 * threadMap empty also posts message 10002. Other codes are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;
import com.lorvaria.cleaner.module.home.junkclean.IJunkType;
import com.lorvaria.cleaner.module.home.junkclean.bean.JunkCleanInfo;
import com.lorvaria.cleaner.module.home.junkclean.bean.ScanFileBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class JunkScanHandler extends Handler {

    /**
     * Receives every result and posted message. Its scanResultMap, threadMap, context and handler
     * are read or changed by both branches.
     */
    public final JunkCleanManager presenter;

    public JunkScanHandler(JunkCleanManager presenter, Looper looper) {
        super(looper);
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        // Memory branch: obj must be a non-null list of BoostAppInfo, or the cast or the iteration
        // throws.
        if (paramMessage.what == 30102) {
            ArrayList boostAppList = (ArrayList) paramMessage.obj;
            ArrayList<JunkCleanInfo> arrayList = new ArrayList();
            HashMap hashMap = new HashMap();
            Iterator iterator = boostAppList.iterator();
            while (iterator.hasNext()) {
                JunkCleanInfo junkCleanInfo1 = new JunkCleanInfo();
                BoostAppInfo boostAppInfo = (BoostAppInfo) iterator.next();
                junkCleanInfo1.setPackageName(boostAppInfo.getPackageName());
                junkCleanInfo1.setFileSize(boostAppInfo.memorySize);
                junkCleanInfo1.setName(boostAppInfo.appName);
                // System apps start unchecked and all others start checked, so only non-system
                // apps are preselected.
                if (boostAppInfo.isSystemApp) {
                    junkCleanInfo1.setIsSystem(true);
                    junkCleanInfo1.setIsChoosed(false);
                } else {
                    junkCleanInfo1.setIsSystem(false);
                    junkCleanInfo1.setIsChoosed(true);
                }
                junkCleanInfo1.setType(IJunkType.MEMORY);
                arrayList.add(junkCleanInfo1);
                // Each item also becomes a key with a null value in hashMap, and this map is later
                // passed on as the second-item map.
                hashMap.put(junkCleanInfo1, null);
            }
            JunkCleanManager junkCleanManager = this.presenter;
            Objects.requireNonNull(junkCleanManager);
            // This loop walks the map's keys rather than arrayList, so the per-item 10004 messages
            // follow HashMap order, which need not match the order of boostAppList.
            Iterator iterator2 = hashMap.keySet().iterator();
            while (true) {
                if (iterator2.hasNext()) {
                    JunkCleanInfo junkCleanInfo = (JunkCleanInfo) iterator2.next();
                    String packageName = junkCleanInfo.getPackageName();
                    // Matching packages are removed from both hashMap and arrayList, so the item
                    // list and the second-item map stay in step. A null package name throws here.
                    if (packageName.startsWith("android.") || packageName.contains("player")) {
                        arrayList.remove(junkCleanInfo);
                        iterator2.remove();
                        continue;
                    }
                    List list = (List) hashMap.get(junkCleanInfo);
                    if (list != null && list.size() > 0) {
                        long totalSize = 0;
                        for (Iterator iterator1 = list.iterator(); iterator1.hasNext(); ) {
                            JunkCleanInfo junkCleanInfo2 = (JunkCleanInfo) iterator1.next();
                            junkCleanManager.computeFileSize(junkCleanInfo2);
                            totalSize = totalSize + junkCleanInfo2.getFileSize();
                        }
                        junkCleanInfo.setFileSize(totalSize);
                        if (totalSize == 0) {
                            junkCleanInfo.setIsChoosed(false);
                        }
                    }
                    if (list != null && list.size() > 0) {
                        long totalSize = 0;
                        for (Iterator iterator1 = list.iterator(); iterator1.hasNext(); ) {
                            JunkCleanInfo junkCleanInfo2 = (JunkCleanInfo) iterator1.next();
                            junkCleanManager.computeFileSize(junkCleanInfo2);
                            totalSize = totalSize + junkCleanInfo2.getFileSize();
                        }
                        junkCleanInfo.setFileSize(totalSize);
                        if (totalSize == 0) {
                            junkCleanInfo.setIsChoosed(false);
                        }
                    }
                    // One message 10004 is posted for each item that survives the package filter.
                    // Its Bundle holds the item's type, the item itself and a null second-item
                    // entry.
                    IJunkType junkType = junkCleanInfo.getType();
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("fileType", junkType);
                    bundle.putSerializable("result_ItemInfo", junkCleanInfo);
                    bundle.putSerializable("result_secondItemInfo", null);
                    message.what = 10004;
                    message.setData(bundle);
                    junkCleanManager.postMessage(message);
                } else {
                    break;
                }
            }
            // After filtering, arrayList and hashMap hold the same items. The bean is stored under
            // MEMORY before sendCleanResult receives the same two collections.
            ScanFileBean scanFileBean = new ScanFileBean();
            IJunkType junkType = IJunkType.MEMORY;
            scanFileBean.setJunkType(junkType);
            scanFileBean.setItemList(arrayList);
            scanFileBean.setSecondItemList(hashMap);
            this.presenter.scanResultMap.put(junkType, scanFileBean);
            JunkCleanManager.sendCleanResult(this.presenter, junkType, arrayList, hashMap);
            // Removing MEMORY marks this scan as done. If that leaves threadMap empty (for
            // example, when it held only MEMORY), a single 10002 message is posted.
            this.presenter.threadMap.remove(junkType);
            JunkCleanManager junkCleanManager1 = this.presenter;
            if (junkCleanManager1.threadMap.size() <= 0) {
                Message message1 = new Message();
                message1.what = 10002;
                junkCleanManager1.postMessage(message1);
            }
        } else if (paramMessage.what == 20401) {
            // APK branch: a null obj skips building results and leaves threadMap untouched, but
            // the handler removal below still runs.
            ArrayList apkList = (ArrayList) paramMessage.obj;
            if (apkList != null) {
                ArrayList<JunkCleanInfo> arrayList = new ArrayList();
                HashMap hashMap = new HashMap();
                Iterator iterator = apkList.iterator();
                while (iterator.hasNext()) {
                    JunkCleanInfo junkCleanInfo1 = new JunkCleanInfo();
                    AppInfo appInfo = (AppInfo) iterator.next();
                    junkCleanInfo1.setName(appInfo.label);
                    junkCleanInfo1.setPath(appInfo.apkPath);
                    // Size comes from appInfo.cacheSize and every APK item starts checked. Unlike
                    // the memory branch, no package filter is applied and no 10004 messages are
                    // posted.
                    junkCleanInfo1.setFileSize(appInfo.cacheSize);
                    junkCleanInfo1.setIsChoosed(true);
                    junkCleanInfo1.setType(IJunkType.APK_FILE);
                    arrayList.add(junkCleanInfo1);
                    hashMap.put(junkCleanInfo1, null);
                }
                ScanFileBean scanFileBean = new ScanFileBean();
                IJunkType junkType = IJunkType.APK_FILE;
                scanFileBean.setJunkType(junkType);
                scanFileBean.setItemList(arrayList);
                scanFileBean.setSecondItemList(hashMap);
                this.presenter.scanResultMap.put(junkType, scanFileBean);
                JunkCleanManager.sendCleanResult(this.presenter, junkType, arrayList, hashMap);
                this.presenter.threadMap.remove(junkType);
                JunkCleanManager junkCleanManager = this.presenter;
                if (junkCleanManager.threadMap.size() <= 0) {
                    Message message = new Message();
                    message.what = 10002;
                    junkCleanManager.postMessage(message);
                }
            }
            // Removes presenter.handler from the list stored under 20401 in the ApkManager's
            // handlerRegistry. This is skipped when handler or the registry is null.
            Objects.requireNonNull(this.presenter);
            ObservableManager componentBase = ApkManager.getInstance(this.presenter.context);
            Handler handler = this.presenter.handler;
            Objects.requireNonNull(componentBase);
            if (handler != null && componentBase.handlerRegistry != null) {
                WeakHandlerRegistry handlerRegistry = componentBase.handlerRegistry;
                // Holding the registry's lock keeps this removal from interleaving with other code
                // that synchronizes on the same registry.
                synchronized (handlerRegistry) {
                    if (handlerRegistry.handlerMap != null) {
                        ArrayList list = (ArrayList) handlerRegistry.handlerMap.get(20401);
                        if (list != null) {
                            int l = list.size();
                            // Walking from the end lets list.remove drop entries without shifting
                            // indices still to visit; with size 3, it checks 2, then 1, then 0.
                            // Referents are matched by identity, and cleared references never
                            // match because handler is non-null.
                            while (--l >= 0) {
                                WeakReference weakReference = (WeakReference) list.get(l);
                                if (weakReference != null && handler == weakReference.get()) {
                                    list.remove(weakReference);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

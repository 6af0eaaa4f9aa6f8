/*
 * Decides whether a running app process is returned as a candidate, excluding system processes and
 * packages in the given list. For each candidate it queues the optional callback task on a
 * background thread.
 */
package unnamed;

import com.lorvaria.cleaner.data.AppProcessInfo;

import java.util.List;

public class AppProcessFilter {

    /**
     * @param whiteList       白名单列表
     * @param returnWhiteList 返回的列表是否为白名单
     */
    public final AppProcessInfo filterProcess(AppProcessInfo info, List<String> whiteList, ProcessInfoCallback processCallBack, boolean returnWhiteList) {
        AppProcessInfo appProcessInfo = null;
        if (info.isSystem) {
            return null;
        }

        boolean isAllow = true;
        for (String name : whiteList) {
            if (name.equalsIgnoreCase(info.packageName)) {
                //在白名单则标记为不允许
                isAllow = false;
                break;
            }
        }
        if (!isAllow) {
            return null;
        }

        if (!returnWhiteList || isAllow) {
            appProcessInfo = info;
        }

        //异步通知回调后短暂等待
        if (null != processCallBack) {
            ProcessKillTask2 processKillTask = new ProcessKillTask2(processCallBack, info);
            ThreadHelper.execute(processKillTask);

            // The calling thread sleeps 100 ms after queueing the task, so each candidate costs at
            // least that long when a callback is given. An interrupt only prints the stack trace,
            // and the info is still returned.
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }


        return appProcessInfo;
    }


}

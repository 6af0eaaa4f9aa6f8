/*
 * Runs a repeating task on a Handler, with a one-time initial delay before the first run and a
 * fixed interval after that. The constructor reads from SharePrefenceUtils whether the first round
 * has already finished. start() picks the message to send: 1 if it has not, 2 if it has. Every
 * path ends in message 3, which runs the task and schedules itself again. Set task, initialDelayMs
 * and pollIntervalMs before calling start.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class AdPollTimer {
    /**
     * Created without a Looper argument, so it is bound to the Looper of the thread that
     * constructs this object.
     */
    public Handler handler = new TimerHandler();
    public long initialDelayMs ;
    public long pollIntervalMs ;
    public Runnable task;

    //只有第一次调用 start 时才发送计时消息
    public boolean running = true;
    //保存这一组广告是否已经第一次轮询完成
    public boolean alreadyDone = (prefs = new SharePrefenceUtils(AdSdkManager.getApplication(),
            StringDecoder.decode(""))).getBoolean(StringDecoder.decode(""), false);
    /**
     * Has no initializer, so the instance assigned inside the alreadyDone initializer above is
     * kept.
     */
    public SharePrefenceUtils prefs;


    public void start() {
        if (running) {
            if (!alreadyDone) {
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessage(2);
            }
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        running = false;
    }

    public class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Clears any pending message 3 first, so restarting the interval never leaves
                    // two tick loops running.
                    removeMessages(3);
                    sendEmptyMessageDelayed(3, pollIntervalMs);
                    break;

                case 1:
                    //handler 开启计时结束任务
                    Message message = Message.obtain();
                    message.what = 3;
                    // arg1 marks this tick as the initial one, so case 3 can tell it apart from
                    // interval ticks, which carry arg1 0.
                    message.arg1 = (int) initialDelayMs;
                    sendMessageDelayed(message, initialDelayMs);
                    break;

                case 2:
                    sendEmptyMessageDelayed(3, pollIntervalMs);
                    break;

                case 3:
                    //触发任务点的循环逻辑
                    task.run();
                    // True only for the tick scheduled by case 1, so the done flag is saved once.
                    if(msg.arg1==initialDelayMs){
                        alreadyDone = true;
                        prefs.putBoolean(StringDecoder.decode(""),alreadyDone);
                    }
                    sendEmptyMessageDelayed(3,pollIntervalMs);
            }
        }
    }

}

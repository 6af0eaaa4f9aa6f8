/*
 * Handles message code 11 by looking up an id through AppIdStore.idProvider, using the bundle's
 * int "type" as mode and its string "appid" as the second argument, then storing and reporting the
 * result according to the mode. Modes 0, 1 and 2 map to result codes 8, 9 and 10; other modes
 * store and report nothing. After every code-11 message, one thread waiting on AppIdStore.lock is
 * woken. Messages with other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AppIdHandler extends Handler {
    public AppIdHandler(Looper looper){
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 11) {
            int mode = msg.getData().getInt("type");
            String type = msg.getData().getString("appid");
            try {
                String values = AppIdStore.idProvider.lookup(mode,type);
                switch (mode){
                    // Mode 0 overwrites appId0 even with null and reports the raw lookup value.
                    case 0:{
                        AppIdStore.appId0 = values;
                        AppIdStore.notifyResult(8,values);
                        break;
                    }
                    case 1:{
                        // Modes 1 and 2 keep the previously stored id when lookup returns null,
                        // and they report the stored field rather than the raw value.
                        if(values != null ) {
                            AppIdStore.appId1 = values;
                        }
                        AppIdStore.notifyResult(9,AppIdStore.appId1);
                        break;
                    }
                    case 2:{
                        if(values != null ) {
                            AppIdStore.appId2 = values;
                        }
                        AppIdStore.notifyResult(10,AppIdStore.appId2);
                        break;
                    }
                    default:break;
                }
            }catch (Exception e){
                e.toString();
            }
            // Runs even when lookup threw, so a waiter is woken whatever the outcome.
            synchronized (AppIdStore.lock) {
                AppIdStore.lock.notify();
            }
        }
    }
}

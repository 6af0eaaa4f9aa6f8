/*
 * Applies scan results to AppInfoRepository, then sends them as message 20701 with the list as
 * payload, so receivers see results that are already applied.
 */
package unnamed;

import android.os.Message;

import java.util.ArrayList;

public class MessageResultRunnable implements Runnable {
  public final AppInfoRepository handler;
  public final ArrayList results;

  public MessageResultRunnable(AppInfoRepository handler, ArrayList results) {
    this.handler = handler;
    this.results = results;
  }

  @Override
  public void run() {
    handler.applyResults(results);
    Message msg = new Message();
    msg.what = 20701;
    msg.obj = results;
    handler.sendMessage(msg);
  }
}

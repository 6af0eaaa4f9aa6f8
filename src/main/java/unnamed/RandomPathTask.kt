/*
 * Feeds thirty random paths under /sdcard/data/ to block, sleeping 100 ms between each.
 */
package unnamed

import java.util.UUID

class RandomPathTask(val block: (path: String) -> Unit) : Runnable {
    override fun run() {
        //随机扫描30次
        //每次产生一个随机文件路径

        val localCount = 30;
        for (index in 0 until localCount) {
            val randomCount = ((Math.random() * 3) + 2).toInt();
            val randomPath = UUID.randomUUID().toString().replace("-", "");
            val length = randomPath.length;
            val stepLength = length / randomCount;
            // From the 32-char dashless UUID, a randomCount of 2, 3 or 4 keeps 16, 20 or 24 chars.
            val realPath = "/sdcard/data/" + randomPath.substring(0, (randomCount - 1) * stepLength);
            block.invoke(realPath)
            // An interruption is only printed, and the loop goes on.
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }

    }
}

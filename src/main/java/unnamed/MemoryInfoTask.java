/*
 * Samples total and available RAM through Checks, the data partition size through StatFs, and
 * available storage, and stores used RAM (total minus available) in Checks.usedMemory.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.HashMap;

public final class MemoryInfoTask implements Runnable {

    public final BoostManager owner;

    @Override
    public final void run() {
        BoostManager manager = this.owner;
        long total = Checks.getTotalMemory(manager.appContext);
        long available = Checks.getAvailMemory(manager.appContext);
        File dateDir = Environment.getDataDirectory();
        StatFs stat = new StatFs(dateDir.getPath());
        long blockSize = stat.getBlockSize();
        long blockCount = (long) stat.getBlockCount();
        // Size is block size times block count, e.g. 4096-byte blocks times 1,000,000 blocks gives
        // 4,096,000,000 bytes; both factors are long, so the product does not overflow int.
        long rom = blockSize * blockCount;
        long avaRom = Checks.getAvailRom();
        Checks.usedMemory = total - available;

        HashMap memoryStat = new HashMap();

        memoryStat.put("key_total_memory", total);
        memoryStat.put("key_avail_memory", available);
        memoryStat.put("key_total_rom", rom);
        memoryStat.put("key_avail_rom", avaRom);
    }

    public MemoryInfoTask(BoostManager manager) {
        this.owner = manager;
    }
}

// Stand-in for com.farplace.qingzhuo.util.EatMemory (a native memory filler, not served): fills
// memory so that the system reclaims the caches of other apps, then lets it go. Plain stand-in:
// takes half of the heap this process may still grow by, in 4 MB blocks written page by page,
// holds them for a moment and releases them.
package com.farplace.qingzhuo.util;

import java.util.ArrayList;
import java.util.List;

public class EatMemory {
    private static final int BLOCK = 4 * 1024 * 1024;
    private static final int PAGE = 4096;

    public static void eatMemory_Test() {
        Runtime rt = Runtime.getRuntime();
        long free = rt.maxMemory() - (rt.totalMemory() - rt.freeMemory());
        long target = free / 2;
        List<byte[]> held = new ArrayList<>();
        try {
            for (long eaten = 0; eaten + BLOCK <= target; eaten += BLOCK) {
                byte[] block = new byte[BLOCK];
                for (int i = 0; i < BLOCK; i += PAGE) {
                    block[i] = 1;
                }
                held.add(block);
            }
            Thread.sleep(200);
        } catch (OutOfMemoryError | InterruptedException ignored) {
            // as much as could be had is held
        } finally {
            held.clear();
        }
    }
}

/*
 * A session id is a random UUID with its dashes removed, which leaves 32 hex characters. Random
 * int ids lie between 0 and Integer.MAX_VALUE - 1 and come from one shared Random.
 */
package com.xm.ark.base.utils;

import java.util.Random;
import java.util.UUID;

/**
 * 会话 id / 随机 id 生成
 */
public class SceneUtil {

    private static final Random RANDOM = new Random();

    public static String newSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static int newRandomIdInt() {
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }
}

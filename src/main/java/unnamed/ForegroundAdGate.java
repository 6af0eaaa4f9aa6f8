/*
 * A single static switch shared by the whole process. It starts false and keeps whatever value a
 * caller last assigned.
 */
package unnamed;

/**
 * While blocked, coming back to the foreground shows no splash ad.
 */
public class ForegroundAdGate {
    public static boolean blocked = false;
}

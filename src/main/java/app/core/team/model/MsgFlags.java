/*
 * Sets, clears and tests two bits of a long flag word: mask 1 for the first flag and mask 2 for
 * the second, with each update returning a new value.
 */
package app.core.team.model;

public final class MsgFlags {
    public static long updateSecondFlag(long j, boolean z) {
        return applyFlagMask(j, z, 2);
    }

    public static boolean isSecondFlagSet(long j) {
        return testFlagMask(j, 2);
    }

    public static boolean isFirstFlagSet(long j) {
        return testFlagMask(j, 1);
    }

    public static long updateFirstFlag(long j, boolean z) {
        return applyFlagMask(j, z, 1);
    }

    private static long applyFlagMask(long j, boolean z, long j2) {
        // Clearing ANDs with the complement of the mask, so for j=3 and mask 2 the result is 3 &
        // ~2 = 1, and the other bits keep their values.
        return z ? j | j2 : j & (-1 ^ j2);
    }

    private static boolean testFlagMask(long j, long j2) {
        return (j & j2) != 0;
    }
}

package com.zalneza.testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waits for an asynchronous result under Robolectric's paused main looper: runs what the main
 * looper has due, lets the fake clock follow the real one (so postDelayed work comes due), and
 * fails the test when the condition does not hold within 10 seconds.
 */
public final class Await {
    private static final long TIMEOUT_MS = 10_000;
    private static final long STEP_MS = 20;

    private Await() {
    }

    public static void until(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // Work already due runs before the first check, so a result that is ready passes
            // without any sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The condition is checked once more after each step, so the loop can pass just past
            // 10 s before it fails.
            if (System.currentTimeMillis() > deadline) fail("Timed out after 10 s waiting for " + what);
            try {
                // The real sleep gives background threads, such as network calls, time to deliver
                // to the main looper.
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing, so the runner still sees the
                // interruption.
                Thread.currentThread().interrupt();
                fail("Interrupted while waiting for " + what);
            }
            // Moves the fake clock by the same 20 ms the real one moved, so postDelayed work comes
            // due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        }
    }
}

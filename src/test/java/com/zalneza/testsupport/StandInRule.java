package com.zalneza.testsupport;

import com.zalneza.standin.NewsServiceStandIn;

import org.junit.rules.ExternalResource;

/**
 * Starts a fresh news service stand-in before each test and points the app's base addresses at
 * it; after the test it stops the server and puts the addresses back. Use as a JUnit {@code @Rule}.
 */
public class StandInRule extends ExternalResource {
    private NewsServiceStandIn standIn;
    private Runnable restoreAddresses;

    @Override
    protected void before() throws Throwable {
        standIn = NewsServiceStandIn.start();
        // pointAppAtIt gives back the Runnable that restores the addresses it changed.
        restoreAddresses = standIn.pointAppAtIt();
    }

    @Override
    protected void after() {
        // JUnit runs after() even when the test fails, so a failed test leaves neither the server
        // nor the addresses behind.
        standIn.stop();
        restoreAddresses.run();
    }

    /** The running stand-in, e.g. to read what clients sent it. */
    public NewsServiceStandIn get() {
        return standIn;
    }
}

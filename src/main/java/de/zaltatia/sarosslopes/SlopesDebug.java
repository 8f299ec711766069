/*
 * Sends tagged debug messages to the shared logger only when a compile-time switch is on.
 */
package de.zaltatia.sarosslopes;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

public final class SlopesDebug {
    public static final boolean ENABLED = false;
    private static final Logger LOGGER = LogUtils.getLogger();

    private SlopesDebug() {
    }

    public static void log(final String msg, final Object... args) {
        if (!ENABLED) return;
        // msg becomes the SLF4J format string, so its {} placeholders are filled from args in
        // order.
        LOGGER.info("[sarosslopes] " + msg, args);
    }
}

package com.evlavo.lib.interfaces;

/** Marks a caller that embeds its own handling of the share platforms in a share dialog. */
public interface SharePlatformCallback {
}

/*
 * Contract for building a NotificationChannel from a ChannelConfig. CachedChannelFactory
 * implements it.
 */
package com.evlavo.fund.init;

import android.app.NotificationChannel;

interface ChannelFactory {

    NotificationChannel createChannel(ChannelConfig channelConfig);
}

/*
 * Turns a channel id into a channel object by reflection, naming the class
 * org.talvedor.sdk.channel.Channel followed by the id.
 */
package org.talvedor.sdk.poly;

import android.content.Context;

import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.util.Logger;

/**
 * 按渠道号加载org.talvedor.sdk.channel.Channel{channelId}，找不到或不是CommonInterface时返回null
 */
public class ChannelManagerImpl {

    static CommonInterface initImpl(Context context, int channelId) {
        // Id 1 gives org.talvedor.sdk.channel.Channel1; id 9 gives Channel9, and if no such class
        // exists the catch logs and null is returned.
        String className = "org.talvedor.sdk.channel.Channel" + channelId;
        try {
            // Needs an accessible no-argument constructor; a missing or inaccessible one, or one
            // that throws, ends in the catch below.
            Object channel = context.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
            if (channel instanceof CommonInterface) {
                return (CommonInterface) channel;
            }
            // Each failure path writes exactly one log line before returning null, which
            // ChannelManagerTest counts.
            Logger.d("not a CommonInterface: " + className);
        } catch (ReflectiveOperationException e) {
            Logger.d("no channel class: " + className + ", " + e);
        }
        return null;
    }
}

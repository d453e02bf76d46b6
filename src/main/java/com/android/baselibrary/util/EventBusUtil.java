/*
 * Thin static front for the default bus of org.simple.eventbus. Subscribers register and
 * unregister themselves, and posts are routed to them by tag.
 */
package com.android.baselibrary.util;

import org.simple.eventbus.EventBus;

/**
 * 事件总线（EventBus 默认实例）
 */
public class EventBusUtil {

    public static void registerEvent(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    /**
     * Pair every registerEvent with this call, because the default bus is shared by the whole
     * process.
     */
    public static void unregisterEvent(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * 按 tag 发出事件，只有 @Subscriber(tag = tag) 的方法收到
     */
    public static void postEventByEventBus(Object event, String tag) {
        EventBus.getDefault().post(event, tag);
    }
}

/*
 * Provides a process-wide publish/subscribe bus keyed by event name. Handlers register under a
 * name, and publishEvent queues a message on a main-thread Handler, which later calls
 * dispatchEventBus to run every handler registered under that name. The one lazily created
 * instance holds a concurrent map from name to copy-on-write handler lists, so handlers can be
 * registered and removed from other threads while dispatch iterates. Handlers created with isOnce
 * true are removed after their first delivery.
 */
package com.belveren.perrys.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 发送与监听事件
 */
public class EventBusLite {
    static volatile EventBusLite instance;
    ConcurrentHashMap<String, CopyOnWriteArrayList<EventHandler>> busHandler = new ConcurrentHashMap<>();

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            BusMessage busMessage = (BusMessage) msg.obj;
            dispatchEventBus(busMessage);
        }
    };

    /**
     * Returns at once; delivery happens later on the main thread, so handlers run there even when
     * the event is published from a background thread.
     */
    public static void publishEvent(String name, Object o) {
        Message message = Message.obtain(getInstance().handler);
        BusMessage busMessage = new BusMessage(name, o);
        message.obj = busMessage;
        message.sendToTarget();
    }

    /**
     * Sets the handler's eventName to the last name it was registered under, which is the name the
     * single-argument unRegisterEventHandler uses. putIfAbsent keeps two racing registrations from
     * each creating a list and one of them losing its handler.
     */
    public static void registerEventHandler(String name, EventHandler eventHandler) {
        if (TextUtils.isEmpty(name) || eventHandler == null) return;
        eventHandler.eventName = name;
        CopyOnWriteArrayList<EventHandler> busHandler = getInstance().busHandler.get(name);
        if (busHandler == null) {
            CopyOnWriteArrayList<EventHandler> created = new CopyOnWriteArrayList<>();
            busHandler = getInstance().busHandler.putIfAbsent(name, created);
            if (busHandler == null) busHandler = created;
        }
        busHandler.add(eventHandler);
        getInstance().busHandler.put(name, busHandler);
    }

    /**
     * Clears every handler for the name by mapping it to a new empty list rather than removing the
     * key.
     */
    public static void unRegisterEventHandler(String name) {
        if (TextUtils.isEmpty(name)) return;
        getInstance().busHandler.put(name, new CopyOnWriteArrayList<>());
    }

    public static void unRegisterEventHandler(EventHandler eventHandler) {
        if (eventHandler == null) return;
        unRegisterEventHandler(eventHandler.eventName, eventHandler);
    }

    //删除 一遍全部匹配
    public static void unRegisterEventHandler(String name, EventHandler eventHandler) {
        if (TextUtils.isEmpty(name)) return;
        if (eventHandler == null) {
            unRegisterEventHandler(name);
            return;
        }
        CopyOnWriteArrayList<EventHandler> busHandler = getInstance().busHandler.get(name);
        if (busHandler == null)
            return;
        Iterator<EventHandler> iterator = busHandler.iterator();
        while (iterator.hasNext()) {
            EventHandler next = iterator.next();
            if (next.equals(eventHandler)) {
                // The copy-on-write iterator walks a snapshot and does not support remove, so
                // removal goes through the list itself; every equal entry is removed, including
                // one added twice.
                busHandler.remove(next);
            }
        }

    }


    private EventBusLite() {
    }

    private void dispatchEventBus(BusMessage busMessage) {
        // Handlers added while this loop runs miss the current event, because the for-each
        // iterates a snapshot of the list; once-handlers are collected and removed only after all
        // handlers have run.
        CopyOnWriteArrayList<EventHandler> eventHandlers = busHandler.get(busMessage.name);
        if (eventHandlers == null) return;
        List<EventHandler> lazy = new ArrayList<>();
        for (EventHandler eventHandler : eventHandlers) {
            eventHandler.handleEvent(busMessage.name, busMessage.data);
            if (eventHandler.isOnce) lazy.add(eventHandler);
        }
        if (!lazy.isEmpty()) {
            eventHandlers.removeAll(lazy);
        }
    }

    /**
     * Double-checked locking; volatile on instance makes the fully built object visible to other
     * threads.
     */
    private static EventBusLite getInstance() {
        if (instance == null) {
            synchronized (EventBusLite.class) {
                if (instance == null) {
                    instance = new EventBusLite();
                }
            }
        }
        return instance;
    }


    public static abstract class EventHandler {
        private static final AtomicLong handlerCounter = new AtomicLong();
        String eventName;
        boolean isOnce = false;

        public EventHandler(boolean isOnce) {
            this.isOnce = isOnce;
            handlerName = handlerCounter.incrementAndGet() + "";
        }

        private String handlerName ;

        public EventHandler() {
            handlerName= handlerCounter.incrementAndGet()+ "" ;
        }

        /**
         * Equal when the class matches and the creation number matches. Every handler gets its
         * own creation number.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            EventHandler that = (EventHandler) o;
            return that.handlerName.equals(handlerName) ;
        }

        public abstract void handleEvent(String name, Object o);
    }

    static class BusMessage {
        String name;
        Object data;

        public BusMessage() {
        }

        public BusMessage(String name, Object data) {
            this.name = name;
            this.data = data;
        }
    }


}

/*
 * Stand-in for RongCloud's RongIMClientWrapper (the RongCloud IM service can't be had here): keeps
 * the listeners and the conversations' pinned state it is given; no message is stored or arrives.
 */
package io.rong.imkit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClientWrapper {
    static final RongIMClientWrapper INSTANCE = new RongIMClientWrapper();

    /**
     * Both listeners are kept but never called here, unlike RongCloud's client, which calls them
     * for arriving messages and connection changes.
     */
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static RongIMClient.ConnectionStatusListener connectionStatusListener;

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();

    private RongIMClientWrapper() {
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public synchronized Conversation getConversation(Conversation.ConversationType type, String targetId) {
        return conversations.get(type.getName() + "/" + targetId);
    }

    /**
     * Only conversations once passed to setConversationToTop are listed here, whereas RongCloud's
     * list comes from its stored chats.
     */
    public synchronized List<Conversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    public synchronized void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top,
                                                  RongIMClient.ResultCallback<Boolean> callback) {
        String key = type.getName() + "/" + targetId;
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            conversations.put(key, conversation);
        }
        conversation.setTop(top);
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /** No message is ever stored here, so clearing always succeeds. */
    public boolean clearMessages(Conversation.ConversationType type, String targetId) {
        return true;
    }
}

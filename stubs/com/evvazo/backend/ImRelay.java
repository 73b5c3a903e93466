/*
 * Part of the backend replacement (see BackendServer): the relay behind the RongCloud IM
 * replacement (io.rong.*), since the real IM cloud can't be had. Messages, conversations, read
 * marks, pins, deletions and the blacklist live in memory; clients poll for new messages.
 */
package com.evvazo.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * im/* endpoints, all with parameter token = the IM token issued by chat/getToken:
 * connect, send, poll, history, conversations, read, delete, removeConversation, top (POST sets,
 * GET reads), insert (at its sentTime, when given), blacklist. Messages are kept in time order;
 * history's "before" is a message id, and older means earlier in that order. A message is shown from the requester's side: targetId is the
 * other user (private) or the group, direction SEND when the requester sent it. The server's own
 * cards (card) reach their one user by poll, as received messages.
 */
class ImRelay {

    static final String PRIVATE = "PRIVATE";
    static final String GROUP = "GROUP";

    static class Msg {
        long messageId;
        String type;
        String senderUserId;
        /** private: the receiving user's id; group: the group id */
        String receiver;
        String objectName;
        String content;
        String extra;
        long sentTime;
        /** for a local-only message (im/insert) or a card: the one user who sees it, else 0 */
        int owner;
        /** a card the server sends (see card): polled by its owner like a received message */
        boolean card;
    }

    /** One user's state in one conversation. */
    static class ConvState {
        long readUpTo;
        long hiddenUpTo;
        boolean top;
    }

    private final Store store;
    private final List<Msg> messages = new ArrayList<>();
    /** user → ids of messages they deleted */
    private final Map<Integer, Set<Long>> deleted = new HashMap<>();
    /** user → ("TYPE:targetId" → state) */
    private final Map<Integer, Map<String, ConvState>> conversations = new HashMap<>();
    private long nextMessageId = 1;

    ImRelay(Store store) {
        this.store = store;
    }

    Set<Integer> group(String groupId) {
        Set<Integer> members = store.groups.get(groupId);
        if (members == null) {
            members = new HashSet<>();
            store.groups.put(groupId, members);
        }
        return members;
    }

    void register(Map<String, BackendServer.Route> routes) {
        routes.put("POST im/connect", r -> BackendServer.map("userId", String.valueOf(user(r))));
        routes.put("POST im/send", r -> {
            int me = user(r);
            Msg m = message(r, me);
            m.senderUserId = String.valueOf(me);
            if (PRIVATE.equals(m.type)) {
                int to = Integer.parseInt(r.str("targetId"));
                if (store.user(to) == null || store.user(to).cancelled) {
                    throw new BackendServer.Fail(404, "用户不存在");
                }
                if (store.blocked(to, me)) {
                    throw new BackendServer.Fail(405, "消息已发出，但被对方拒收了");
                }
            } else {
                group(m.receiver).add(me);
            }
            store(m);
            return json(m, me);
        });
        routes.put("GET im/poll", r -> {
            int me = user(r);
            long after = Long.parseLong(or0(r.str("after")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Msg m : messages) {
                boolean toMe = m.owner != 0 ? m.card && m.owner == me
                        : PRIVATE.equals(m.type) ? m.receiver.equals(String.valueOf(me)) : group(m.receiver).contains(me);
                if (m.messageId > after && toMe && !m.senderUserId.equals(String.valueOf(me))) {
                    list.add(json(m, me));
                }
            }
            return list;
        });
        routes.put("GET im/history", r -> {
            int me = user(r);
            String key = r.str("type") + ":" + r.str("targetId");
            long before = Long.parseLong(or0(r.str("before")));
            int count = r.i("count") <= 0 ? 20 : r.i("count");
            // older = earlier in the list (time order), before the message with id "before"
            int start = before == 0 ? messages.size() - 1 : -1;
            for (int i = 0; before != 0 && i < messages.size(); i++) {
                if (messages.get(i).messageId == before) {
                    start = i - 1;
                    break;
                } else if (messages.get(i).messageId < before) {
                    start = i;
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = start; i >= 0 && list.size() < count; i--) {
                Msg m = messages.get(i);
                if (visible(m, me) && key(m, me).equals(key)) {
                    list.add(json(m, me));
                }
            }
            return list;
        });
        routes.put("GET im/conversations", r -> {
            int me = user(r);
            long before = Long.parseLong(or0(r.str("before")));
            int count = r.i("count") <= 0 ? Integer.MAX_VALUE : r.i("count");
            Map<String, Msg> latest = new LinkedHashMap<>();
            Map<String, Integer> unread = new HashMap<>();
            for (Msg m : messages) {
                String key = key(m, me);
                ConvState state = state(me, key);
                if (!visible(m, me) || m.messageId <= state.hiddenUpTo) {
                    continue;
                }
                latest.put(key, m);
                if (m.owner == 0 && !m.senderUserId.equals(String.valueOf(me)) && m.messageId > state.readUpTo) {
                    unread.put(key, unread.containsKey(key) ? unread.get(key) + 1 : 1);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Msg> e : latest.entrySet()) {
                Msg m = e.getValue();
                if (before != 0 && m.sentTime >= before) {
                    continue;
                }
                Map<String, Object> json = json(m, me);
                list.add(BackendServer.map("type", m.type, "targetId", json.get("targetId"), "latest", json,
                        "unread", unread.containsKey(e.getKey()) ? unread.get(e.getKey()) : 0,
                        "top", state(me, e.getKey()).top, "sentTime", m.sentTime));
            }
            Collections.sort(list, (a, b) -> !a.get("top").equals(b.get("top")) ? ((Boolean) a.get("top") ? -1 : 1)
                    : Long.compare((Long) b.get("sentTime"), (Long) a.get("sentTime")));
            return list.subList(0, Math.min(count, list.size()));
        });
        routes.put("POST im/read", r -> {
            int me = user(r);
            state(me, r.str("type") + ":" + r.str("targetId")).readUpTo = nextMessageId - 1;
            return null;
        });
        routes.put("POST im/delete", r -> {
            int me = user(r);
            Set<Long> set = deleted.get(me);
            if (set == null) {
                set = new HashSet<>();
                deleted.put(me, set);
            }
            for (String id : r.list("messageIds")) {
                set.add(Long.parseLong(id.trim()));
            }
            return null;
        });
        routes.put("POST im/removeConversation", r -> {
            int me = user(r);
            ConvState state = state(me, r.str("type") + ":" + r.str("targetId"));
            state.hiddenUpTo = nextMessageId - 1;
            state.readUpTo = nextMessageId - 1;
            state.top = false;
            return null;
        });
        routes.put("POST im/top", r -> {
            state(user(r), r.str("type") + ":" + r.str("targetId")).top = Boolean.parseBoolean(r.str("top"));
            return null;
        });
        routes.put("GET im/top", r -> state(user(r), r.str("type") + ":" + r.str("targetId")).top);
        routes.put("POST im/insert", r -> {
            int me = user(r);
            Msg m = message(r, me);
            m.owner = me;
            m.senderUserId = r.str("senderUserId").isEmpty() ? String.valueOf(me) : r.str("senderUserId");
            store(m);
            long at = Long.parseLong(or0(r.str("sentTime")));
            if (at > 0) { // the sender's time: it takes its place in time order
                messages.remove(m);
                m.sentTime = at;
                int i = messages.size();
                while (i > 0 && messages.get(i - 1).sentTime > at) {
                    i--;
                }
                messages.add(i, m);
            }
            return json(m, me);
        });
        routes.put("POST im/blacklist", r -> {
            int me = user(r);
            if (Boolean.parseBoolean(r.str("add"))) {
                store.blocksOf(me).add(r.i("userId"));
            } else {
                store.blocksOf(me).remove(r.i("userId"));
            }
            return null;
        });
    }

    /**
     * A card the server sends into a private conversation (a TextMessage, RC:TxtMsg): seen by user
     * alone, in their conversation with other, from the system (sender "0", ChatMessage.isSystem).
     */
    void card(int user, int other, String text, String extra) {
        Msg m = new Msg();
        m.type = PRIVATE;
        m.senderUserId = "0";
        m.receiver = String.valueOf(other);
        m.objectName = "RC:TxtMsg";
        JsonObject content = new JsonObject();
        content.addProperty("content", text);
        m.content = content.toString();
        m.extra = extra;
        m.owner = user;
        m.card = true;
        store(m);
    }

    private static String or0(String s) {
        return s.trim().isEmpty() ? "0" : s.trim();
    }

    /** The user behind the IM token. */
    private int user(BackendServer.Req r) {
        Integer id = store.imTokens.get(r.str("token"));
        if (id == null) {
            throw new BackendServer.Fail(401, "IM token 无效");
        }
        return id;
    }

    /** A new message from the request's type, targetId, objectName, content and extra. */
    private static Msg message(BackendServer.Req r, int me) {
        Msg m = new Msg();
        m.type = GROUP.equals(r.str("type")) ? GROUP : PRIVATE;
        m.receiver = r.str("targetId");
        if (m.receiver.isEmpty()) {
            throw new BackendServer.Fail(400, "参数错误：targetId");
        }
        m.objectName = r.str("objectName");
        m.content = r.str("content");
        m.extra = r.str("extra");
        return m;
    }

    private void store(Msg m) {
        m.messageId = nextMessageId++;
        m.sentTime = System.currentTimeMillis();
        messages.add(m);
    }

    /** Whether a user sees a message: a party to it (or a group member, or its local owner), not deleted by them. */
    private boolean visible(Msg m, int me) {
        Set<Long> gone = deleted.get(me);
        if (gone != null && gone.contains(m.messageId)) {
            return false;
        }
        if (m.owner != 0) {
            return m.owner == me;
        }
        String id = String.valueOf(me);
        return PRIVATE.equals(m.type) ? m.senderUserId.equals(id) || m.receiver.equals(id)
                : m.senderUserId.equals(id) || group(m.receiver).contains(me);
    }

    private static String target(Msg m, int me) {
        if (GROUP.equals(m.type) || m.owner != 0) {
            // a local-only message stays in the conversation it was inserted into
            return m.receiver;
        }
        return m.senderUserId.equals(String.valueOf(me)) ? m.receiver : m.senderUserId;
    }

    private static String key(Msg m, int me) {
        return m.type + ":" + target(m, me);
    }

    private ConvState state(int me, String key) {
        Map<String, ConvState> map = conversations.get(me);
        if (map == null) {
            map = new HashMap<>();
            conversations.put(me, map);
        }
        ConvState state = map.get(key);
        if (state == null) {
            state = new ConvState();
            map.put(key, state);
        }
        return state;
    }

    private static Map<String, Object> json(Msg m, int me) {
        return BackendServer.map("messageId", m.messageId, "type", m.type, "targetId", target(m, me),
                "senderUserId", m.senderUserId, "objectName", m.objectName, "content", m.content, "extra", m.extra,
                "sentTime", m.sentTime, "direction", m.senderUserId.equals(String.valueOf(me)) ? "SEND" : "RECEIVE");
    }
}

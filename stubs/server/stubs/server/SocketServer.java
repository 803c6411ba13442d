/*
 * Stand-in for the app's Echo socket server, on netty-socketio (Engine.IO v4, as the io.socket 2.x
 * client speaks). Laravel-Echo style: a client emits "subscribe" {channel, auth:{headers}} and
 * "unsubscribe" {channel}; a private channel ("private-...") admits a client only when its
 * Authorization header holds a token the backend stand-in issued. A broadcast reaches a channel's
 * members as the event's own name with args [channel, data]; a whisper a client emits as
 * "client event" {channel, event, data} is relayed to the channel's other members the same way.
 */
package stubs.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketConfig;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public final class SocketServer {

    private final SocketIOServer server;
    private final Predicate<String> authorized;
    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<String, Set<UUID>> members = new ConcurrentHashMap<>();

    SocketServer(String host, int port, Predicate<String> authorized) {
        this.authorized = authorized;
        Configuration config = new Configuration();
        config.setHostname(host);
        config.setPort(port);
        SocketConfig socketConfig = new SocketConfig();
        socketConfig.setReuseAddress(true);
        config.setSocketConfig(socketConfig);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> StandInServers.log("socket: connected " + client.getSessionId()));
        server.addDisconnectListener(client -> {
            for (Set<UUID> ids : members.values()) ids.remove(client.getSessionId());
            StandInServers.log("socket: disconnected " + client.getSessionId());
        });
        server.addEventListener("subscribe", Map.class, (client, data, ack) -> subscribe(client, data));
        server.addEventListener("unsubscribe", Map.class, (client, data, ack) -> {
            Object channel = data.get("channel");
            if (channel != null) leave(client, channel.toString());
        });
        server.addEventListener("client event", Map.class, (client, data, ack) -> relay(client, data));
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
        members.clear();
    }

    /** Sends event to every member of channel as [channel, data]; data is a JSON text or an object. */
    public void broadcast(String channel, String event, Object data) {
        Object payload = toPayload(data);
        StandInServers.log("socket: " + event + " on " + channel + " to " + memberCount(channel) + " member(s)");
        server.getRoomOperations(channel).sendEvent(event, channel, payload);
    }

    /** Sends a whisper named whisperName to every member of channel, as a client's would arrive. */
    public void whisper(String channel, String whisperName, Object data) {
        broadcast(channel, "client-" + whisperName, data);
    }

    public int memberCount(String channel) {
        Set<UUID> ids = members.get(channel);
        return ids == null ? 0 : ids.size();
    }

    private void subscribe(SocketIOClient client, Map<?, ?> data) {
        Object channelValue = data.get("channel");
        if (channelValue == null) return;
        String channel = channelValue.toString();
        if (channel.startsWith("private-") || channel.startsWith("presence-")) {
            String auth = header(data, "Authorization");
            if (!authorized.test(auth)) {
                StandInServers.log("socket: refused " + channel + " (unauthorized)");
                client.sendEvent("subscription_error", channel, 401);
                return;
            }
        }
        client.joinRoom(channel);
        members.computeIfAbsent(channel, k -> ConcurrentHashMap.newKeySet()).add(client.getSessionId());
        StandInServers.log("socket: " + client.getSessionId() + " joined " + channel);
    }

    private void leave(SocketIOClient client, String channel) {
        client.leaveRoom(channel);
        Set<UUID> ids = members.get(channel);
        if (ids != null) ids.remove(client.getSessionId());
    }

    private void relay(SocketIOClient client, Map<?, ?> data) {
        Object channel = data.get("channel");
        Object event = data.get("event");
        if (channel == null || event == null) return;
        Set<UUID> ids = members.get(channel.toString());
        if (ids == null || !ids.contains(client.getSessionId())) return;
        Object payload = data.get("data");
        server.getRoomOperations(channel.toString()).sendEvent(event.toString(), client, channel.toString(), payload);
    }

    private Object toPayload(Object data) {
        String json = data instanceof String ? (String) data : Http.GSON.toJson(data);
        try {
            return mapper.readValue(json, Object.class);
        } catch (Exception e) {
            throw new IllegalArgumentException("not JSON: " + json, e);
        }
    }

    private static String header(Map<?, ?> data, String name) {
        Object auth = data.get("auth");
        if (!(auth instanceof Map)) return null;
        Object headers = ((Map<?, ?>) auth).get("headers");
        if (!(headers instanceof Map)) return null;
        for (Map.Entry<?, ?> e : ((Map<?, ?>) headers).entrySet()) {
            if (e.getKey() != null && e.getKey().toString().equalsIgnoreCase(name)) return e.getValue() == null ? null : e.getValue().toString();
        }
        return null;
    }
}

/* Part of the server stand-in (see StandInServer): the answer shapes the app reads. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Reply {

    /** Bytes to send as they are (images, the apk). */
    public static class Raw {
        public final byte[] body;
        public final String type;

        public Raw(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    /** {state: 200, msg, data}. */
    public static JsonObject ok(String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("state", 200);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    public static JsonObject ok(JsonElement data) {
        return ok("", data);
    }

    /** {state: 400, msg}: the request is refused for the reason in msg. */
    public static JsonObject fail(String msg) {
        return fail(400, msg);
    }

    /** A refusal that still carries data. */
    public static JsonObject fail(String msg, JsonElement data) {
        JsonObject reply = fail(msg);
        reply.add("data", data);
        return reply;
    }

    public static JsonObject fail(int state, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("state", state);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** {name: value}. */
    public static JsonObject object(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    /** {data: {page_total, name: the request's page of all}}. */
    public static JsonObject paged(JsonArray all, String name, Request request) {
        JsonObject data = object(name, page(all, request));
        data.addProperty("page_total", pageTotal(all, request));
        return ok(data);
    }

    /** Page curpage (from 1) of the given size out of all; the size and number come from the request. */
    private static JsonArray page(JsonArray all, Request request) {
        int size = Math.max(1, request.getInt("page", 10));
        int number = Math.max(1, request.getInt("curpage", 1));
        JsonArray page = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(all.size(), number * size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** How many pages of the request's size all fills. */
    public static int pageTotal(JsonArray all, Request request) {
        int size = Math.max(1, request.getInt("page", 10));
        return (all.size() + size - 1) / size;
    }

    static String typeOf(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (lower.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }
}

/* Part of the server stand-in (see StandInServer): the data in memory, members and their sessions. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final File dir;
    private final SecureRandom random = new SecureRandom();
    /** Every top-level value of the data files, by name (lists of records, settings). */
    public final JsonObject data = new JsonObject();
    /** Session key → member id. */
    private final Map<String, String> sessions = new HashMap<>();
    /** Phone → the last code sent to it. */
    private final Map<String, String> codes = new HashMap<>();
    /** Files stored by uploads, by name. */
    private final Map<String, byte[]> uploads = new HashMap<>();

    public Store(File dir) throws IOException {
        this.dir = dir;
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        Arrays.sort(files);
        for (File file : files) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                data.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /** The named list of records, made empty when the data has none. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first record of the list whose field has the value, or null. */
    public JsonObject find(String list, String field, String value) {
        JsonArray found = filter(list, field, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** Every record of the list whose field has the value. */
    public JsonArray filter(String list, String field, String value) {
        return filter(list(list), field, value);
    }

    /** The member's sign-ups: those made on job detail ("job_signs") and those of the data ("member_job_signs"). */
    public JsonArray signUps(String memberId) {
        JsonArray signs = filter("job_signs", "member_id", memberId);
        signs.addAll(filter("member_job_signs", "member_id", memberId));
        return signs;
    }

    /** Every record of the rows whose field has the value. */
    public static JsonArray filter(JsonArray rows, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : rows) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && !record.get(field).isJsonNull() && record.get(field).getAsString().equals(value)) {
                found.add(record);
            }
        }
        return found;
    }

    /** The record's field as text, "" when the record or field is missing. */
    public static String text(JsonObject record, String field) {
        return record == null || !record.has(field) || record.get(field).isJsonNull() ? "" : record.get(field).getAsString();
    }

    /** The records by their time field (text that sorts as time does), newest first. */
    public static JsonArray newestFirst(JsonArray records, String timeField) {
        List<JsonElement> list = new ArrayList<>(records.asList());
        list.sort(Comparator.comparing((JsonElement e) -> text(e.getAsJsonObject(), timeField)).reversed());
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }

    /** The time now as records keep it (yyyy-MM-dd HH:mm:ss). */
    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Adds the record to the list under the next free number in idField, which it returns. */
    public String add(String list, String idField, JsonObject record) {
        int max = 0;
        for (JsonElement element : list(list)) {
            try {
                max = Math.max(max, Integer.parseInt(element.getAsJsonObject().get(idField).getAsString()));
            } catch (RuntimeException notANumber) {
                // ids that are not numbers take no part
            }
        }
        String id = String.valueOf(max + 1);
        record.addProperty(idField, id);
        list(list).add(record);
        return id;
    }

    /** Starts a session for the member and gives its key. */
    public String login(JsonObject member) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder key = new StringBuilder();
        for (byte b : bytes) {
            key.append(String.format("%02x", b));
        }
        sessions.put(key.toString(), id(member));
        return key.toString();
    }

    /** The member's id. */
    public static String id(JsonObject member) {
        return member.get("member_id").getAsString();
    }

    /** The member whose session key the request carries, or null. */
    public JsonObject member(Request request) {
        String id = sessions.get(request.get("key", ""));
        return id == null ? null : find("members", "member_id", id);
    }

    /**
     * Sends a new six-digit code to the phone. This stand-in of the SMS gateway writes
     * "SMS phone -> code" on the console and keeps the code for checkCode.
     */
    public void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS " + phone + " -> " + code);
    }

    /** Whether code is the last one sent to the phone. */
    public boolean checkCode(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    /** Keeps an uploaded file, served at /files/name. */
    public void keepFile(String name, byte[] bytes) {
        uploads.put(name, bytes);
    }

    /** A kept upload or a file of the data folder's files/, or null. */
    public byte[] file(String name) throws IOException {
        if (uploads.containsKey(name)) {
            return uploads.get(name);
        }
        File file = new File(new File(dir, "files"), name);
        return file.isFile() && !name.contains("..") ? Files.readAllBytes(file.toPath()) : null;
    }
}

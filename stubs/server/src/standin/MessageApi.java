/*
 * Part of the server stand-in (see StandInServer): the messages tab. The member's messages (from the
 * data's "member_messages" and one per sign-up telling its progress), activity pushes, today's red
 * packets, and the sign-up records with the pictures the member uploads for them: those made on job
 * detail ("job_signs") and those of the data ("member_job_signs", ids s1, s2, ... apart from job
 * detail's numbers), further on in their progress.
 */
package standin;

import static standin.Store.id;
import static standin.Store.newestFirst;
import static standin.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;

class MessageApi {

    private static final String FILES = "https://www.shop.example/files/";

    /** A sign-up's status: "1" signed up, "2" asked for materials, "3" materials sent, "4" waiting for the reward,
     *  "5" reward paid, "6" materials turned down, "7" reward turned down. */
    private static final Map<String, String> STATUS_TEXT = Map.of("1", "已报名", "2", "待申请资料",
            "3", "已提交资料", "4", "等待奖励发放", "5", "奖励已发放", "6", "资料未通过", "7", "发放未通过");

    /** The statuses of each tab of the records screen (state_type; none: every status). */
    private static final Map<String, List<String>> TABS = Map.of("state_apply", List.of("2", "6"),
            "state_apply_pass", List.of("3"), "state_pay", List.of("4", "7"), "state_pay_pass", List.of("5"));

    private static final String[] PICTURES = {"code_fimg", "code_scimg", "code_zimg"};

    static void register(StandInServer server) {
        Store store = server.store();
        // {data: {page_total, list: [{message_id, message_time, message_body}]}}, newest first
        server.route("member_message", "get_message_list", request -> {
            JsonObject member = store.member(request);
            return member == null ? Reply.fail("请先登录") : Reply.paged(messages(store, member), "list", request);
        });
        // {data: {msg_info: {message_time, message_body}}}
        server.route("member_message", "get_message_info", request -> {
            JsonObject member = store.member(request);
            if (member == null) {
                return Reply.fail("请先登录");
            }
            for (JsonElement message : messages(store, member)) {
                if (message.getAsJsonObject().get("message_id").getAsString().equals(request.get("id"))) {
                    JsonObject data = new JsonObject();
                    data.add("msg_info", message);
                    return Reply.ok(data);
                }
            }
            return Reply.fail("消息不存在");
        });
        // {data: {page_total, list: [{message_time, message_title, message_body}]}}, newest first
        server.route("member_message", "get_message_other_list", request -> {
            JsonObject member = store.member(request);
            return member == null ? Reply.fail("请先登录")
                    : Reply.paged(newestFirst(store.filter("activity_pushes", "member_id", id(member)), "message_time"),
                    "list", request);
        });
        // {data: {record_list: [{jid, cid, title, desc}]}}: the member's packets running today
        server.route("member_packet", "index", request -> {
            JsonObject member = store.member(request);
            if (member == null) {
                return Reply.fail("请先登录");
            }
            String today = LocalDate.now().toString();
            JsonArray records = new JsonArray();
            for (JsonElement element : store.filter("daily_packets", "member_id", id(member))) {
                JsonObject packet = element.getAsJsonObject();
                if (text(packet, "begin_date").compareTo(today) <= 0 && text(packet, "end_date").compareTo(today) >= 0) {
                    JsonObject record = packet.deepCopy();
                    record.addProperty("desc", text(job(store, packet.get("jid").getAsString()), "job_name") + " · "
                            + text(store.find("companies", "company_id", text(packet, "cid")), "company_name"));
                    records.add(record);
                }
            }
            JsonObject data = new JsonObject();
            data.add("record_list", records);
            return Reply.ok(data);
        });
        // {data: {hasmore, page_total, sign_list: [...]}}: the member's sign-ups of the tab (state_type) whose job or
        // company name holds order_key, newest first
        server.route("job_sign", "sign_list", request -> {
            JsonObject member = store.member(request);
            if (member == null) {
                return Reply.fail("请先登录");
            }
            List<String> tab = TABS.get(request.get("state_type", ""));
            String word = request.get("order_key", "").trim();
            JsonArray found = new JsonArray();
            for (JsonElement element : newestFirst(store.signUps(id(member)), "add_time")) {
                JsonObject row = row(store, element.getAsJsonObject());
                if ((tab == null || tab.contains(text(row, "status")))
                        && (text(row.getAsJsonObject("job_info"), "job_name").contains(word)
                        || text(row.getAsJsonObject("company"), "company_name").contains(word))) {
                    found.add(row);
                }
            }
            JsonObject reply = Reply.paged(found, "sign_list", request);
            JsonObject data = reply.getAsJsonObject("data");
            data.addProperty("hasmore", request.getInt("curpage", 1) < data.get("page_total").getAsInt());
            return reply;
        });
        // {data: [url, url, url]}: the pictures last sent for the member's sign-up
        server.route("job_sign", "get_job_sign_content", request -> {
            JsonObject sign = sign(store, request);
            if (sign == null) {
                return Reply.fail("报名记录不存在");
            }
            String names = text(sign, "sign_content1").isEmpty() ? text(sign, "sign_content") : text(sign, "sign_content1");
            JsonArray urls = new JsonArray();
            for (String name : names.split(",")) {
                if (!name.isEmpty()) {
                    urls.add(FILES + name);
                }
            }
            return Reply.ok(urls);
        });
        // multipart sfz_pic -> {data: {file_name, file_url}}; refusals {state: 400, data: {error}}
        server.route("job_sign", "upload_pic", request -> {
            JsonObject member = store.member(request);
            byte[] upload = request.files.get("sfz_pic");
            if (member == null || upload == null || upload.length == 0) {
                String error = member == null ? "请先登录" : "请选择图片";
                JsonObject data = new JsonObject();
                data.addProperty("error", error);
                return Reply.fail(error, data);
            }
            JsonObject picture = new JsonObject();
            picture.addProperty("member_id", id(member));
            String name = "sign_" + store.add("sign_pics", "pic_id", picture) + ".jpg";
            picture.addProperty("file_name", name);
            store.keepFile(name, upload);
            JsonObject data = new JsonObject();
            data.addProperty("file_name", name);
            data.addProperty("file_url", FILES + name);
            return Reply.ok(data);
        });
        // the three pictures asked for (status 2, or turned down: 6, 7): the sign-up goes to "3"
        server.route("job_sign", "sign_apply1", request ->
                apply(store, request, List.of("2", "6", "7"), "3", "sign_content"));
        // the pictures sent again while waiting for the reward (status 4)
        server.route("job_sign", "sign_apply2", request ->
                apply(store, request, List.of("4"), "4", "sign_content1"));
    }

    private static Object apply(Store store, Request request, List<String> from, String to, String field) {
        JsonObject sign = sign(store, request);
        if (sign == null) {
            return Reply.fail("报名记录不存在");
        }
        if (!from.contains(text(sign, "status"))) {
            return Reply.fail("当前状态无需提交资料");
        }
        String[] names = new String[PICTURES.length];
        for (int i = 0; i < PICTURES.length; i++) {
            JsonObject picture = store.find("sign_pics", "file_name", request.get(PICTURES[i], ""));
            if (picture == null || !text(picture, "member_id").equals(text(sign, "member_id"))) {
                return Reply.fail("请上传三张照片");
            }
            names[i] = request.get(PICTURES[i]);
        }
        sign.addProperty(field, String.join(",", names));
        sign.addProperty("status", to);
        return Reply.ok("提交成功", null);
    }

    /** The request's member's sign-up of sign_id, or null. */
    private static JsonObject sign(Store store, Request request) {
        JsonObject member = store.member(request);
        for (JsonElement sign : member == null ? new JsonArray() : store.signUps(id(member))) {
            if (text(sign.getAsJsonObject(), "sign_id").equals(request.get("sign_id", ""))) {
                return sign.getAsJsonObject();
            }
        }
        return null;
    }

    /** A sign-up as the records screen reads it: with its job, company, materials and status text. */
    private static JsonObject row(Store store, JsonObject sign) {
        JsonObject row = sign.deepCopy();
        row.addProperty("sign_name", text(sign, "name"));
        row.addProperty("sign_phone", text(sign, "phone"));
        row.addProperty("status_text", STATUS_TEXT.getOrDefault(text(sign, "status"), ""));
        row.addProperty("daojishi", daysLeft(text(sign, "allowance_endtime")));
        row.add("job_info", pick(job(store, text(sign, "job_id")),
                "job_name", "job_thumb", "job_address", "job_minsalary", "job_maxsalary"));
        row.add("company", pick(store.find("companies", "company_id", text(sign, "company_id")), "company_name"));
        row.add("job_sign_content", pick(sign, "sign_id", "sign_content", "sign_content1",
                "pass_apply_info", "pass_return_info"));
        return row;
    }

    /** Days from today to the date (yyyy-MM-dd), none when past or missing. */
    private static long daysLeft(String date) {
        try {
            return Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(date)));
        } catch (RuntimeException noDate) {
            return 0;
        }
    }

    /** The member's messages: those of the data and one per sign-up with its progress, newest first. */
    private static JsonArray messages(Store store, JsonObject member) {
        JsonArray all = store.filter("member_messages", "member_id", id(member));
        for (JsonElement element : store.signUps(id(member))) {
            JsonObject sign = element.getAsJsonObject();
            JsonObject message = new JsonObject();
            message.addProperty("message_id", "sign-" + text(sign, "sign_id"));
            message.addProperty("message_time", text(sign, "add_time"));
            message.addProperty("message_body", "您报名的职位「" + text(job(store, text(sign, "job_id")), "job_name")
                    + "」" + STATUS_TEXT.getOrDefault(text(sign, "status"), "已报名") + "。");
            all.add(message);
        }
        return newestFirst(all, "message_time");
    }

    private static JsonObject pick(JsonObject record, String... fields) {
        JsonObject picked = new JsonObject();
        for (String field : fields) {
            if (record != null && record.has(field)) {
                picked.add(field, record.get(field));
            }
        }
        return picked;
    }

    private static JsonObject job(Store store, String id) {
        return store.find("jobs", "job_id", id);
    }
}

/* Part of the server stand-in (see StandInServer): job details, favourites, sign-ups and company profiles. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class JobDetailApi {

    static void register(StandInServer server) {
        Store store = server.store();

        // act=job&op=get_job_detail (job_id, key optional, packet): {data: {job_info, member_info}}.
        // Without a member member_info is an empty list; with one, is_favorate is theirs, member_info
        // their name and mobile, and with packet=1 job_info names the red packet's giver (the "site").
        server.route("job", "get_job_detail", request -> {
            JsonObject job = store.find("jobs", "job_id", request.get("job_id", ""));
            if (job == null) {
                return Reply.fail("职位不存在");
            }
            JsonObject info = job.deepCopy();
            JsonObject company = store.find("companies", "company_id", job.get("company_id").getAsString());
            info.addProperty("company_name", company == null ? "" : company.get("company_name").getAsString());
            info.addProperty("company_allowance", company == null ? "" : company.get("allowance").getAsString());
            JsonObject member = store.member(request);
            JsonObject data = new JsonObject();
            if (member == null) {
                info.addProperty("is_favorate", false);
                data.add("member_info", new JsonArray());
            } else {
                info.addProperty("is_favorate", ofMember(store, "favorites", member, info.get("job_id").getAsString()) != null);
                JsonObject memberInfo = new JsonObject();
                memberInfo.add("member_name", member.get("member_name"));
                memberInfo.add("member_mobile", member.get("member_mobile"));
                data.add("member_info", memberInfo);
                if ("1".equals(request.get("packet"))) {
                    JsonObject site = store.data.getAsJsonObject("site");
                    info.add("web_name", site.get("web_name"));
                    info.add("web_logo", site.get("web_logo"));
                }
            }
            data.add("job_info", info);
            return Reply.ok(data);
        });

        // act=member_favorites_job&op=favorites_add / favorites_del (key, job_id): {msg}; favourites
        // are records {member_id, job_id} of the list "favorites".
        server.route("member_favorites_job", "favorites_add", request -> {
            JsonObject member = store.member(request);
            JsonObject job = store.find("jobs", "job_id", request.get("job_id", ""));
            if (member == null || job == null) {
                return Reply.fail(member == null ? "请先登录" : "职位不存在");
            }
            if (ofMember(store, "favorites", member, job.get("job_id").getAsString()) != null) {
                return Reply.fail("已收藏过该职位");
            }
            JsonObject record = new JsonObject();
            record.add("member_id", member.get("member_id"));
            record.add("job_id", job.get("job_id"));
            store.list("favorites").add(record);
            return Reply.ok("收藏成功", null);
        });
        server.route("member_favorites_job", "favorites_del", request -> {
            JsonObject member = store.member(request);
            if (member == null) {
                return Reply.fail("请先登录");
            }
            JsonObject record = ofMember(store, "favorites", member, request.get("job_id", ""));
            if (record == null) {
                return Reply.fail("未收藏该职位");
            }
            store.list("favorites").remove(record);
            return Reply.ok("已取消收藏", null);
        });

        // act=job_sign&op=submit (company_id, job_id, key, name, phone): records the sign-up in
        // "job_signs" {sign_id, member_id, job_id, company_id, name, phone, status "1", add_time}
        // and counts it in the job's job_apply; a second one for the same job is refused.
        server.route("job_sign", "submit", request -> {
            JsonObject member = store.member(request);
            JsonObject job = store.find("jobs", "job_id", request.get("job_id", ""));
            String name = request.get("name", "").trim(), phone = request.get("phone", "").trim();
            if (member == null || job == null) {
                return Reply.fail(member == null ? "请先登录" : "职位不存在");
            }
            if (name.isEmpty() || phone.isEmpty()) {
                return Reply.fail("姓名和手机号不能为空");
            }
            if (Store.filter(store.signUps(member.get("member_id").getAsString()), "job_id",
                    job.get("job_id").getAsString()).size() > 0) {
                return Reply.fail("您已报名该职位");
            }
            JsonObject record = new JsonObject();
            record.add("member_id", member.get("member_id"));
            record.add("job_id", job.get("job_id"));
            record.add("company_id", job.get("company_id"));
            record.addProperty("name", name);
            record.addProperty("phone", phone);
            record.addProperty("status", "1");
            record.addProperty("add_time", Store.now());
            store.add("job_signs", "sign_id", record);
            job.addProperty("job_apply", String.valueOf(Integer.parseInt(job.get("job_apply").getAsString()) + 1));
            return Reply.ok("报名成功", null);
        });

        // act=company&op=get_company_detail (company_id): {data: {company_info}}.
        server.route("company", "get_company_detail", request -> {
            JsonObject company = store.find("companies", "company_id", request.get("company_id", ""));
            if (company == null) {
                return Reply.fail("公司不存在");
            }
            JsonObject data = new JsonObject();
            data.add("company_info", company);
            return Reply.ok(data);
        });

        // act=company&op=company_allowance_list (company_id): {data: {new_allowance: {allowance},
        // company_allowance_list: [{allowance, addtime}]}}, or state 400 when the company has none.
        server.route("company", "company_allowance_list", request -> {
            JsonObject company = store.find("companies", "company_id", request.get("company_id", ""));
            if (company == null || company.getAsJsonArray("allowance_list").size() == 0) {
                return Reply.fail("暂无数据");
            }
            JsonObject current = new JsonObject();
            current.add("allowance", company.get("allowance"));
            JsonObject data = new JsonObject();
            data.add("new_allowance", current);
            data.add("company_allowance_list", company.get("allowance_list"));
            return Reply.ok(data);
        });
    }

    /** The member's record of the job in the list (favourites, sign-ups), or null. */
    private static JsonObject ofMember(Store store, String list, JsonObject member, String jobId) {
        for (JsonElement record : store.filter(list, "member_id", member.get("member_id").getAsString())) {
            if (record.getAsJsonObject().get("job_id").getAsString().equals(jobId)) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }
}

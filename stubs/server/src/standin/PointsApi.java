/*
 * Part of the server stand-in (see StandInServer): points and the daily sign-in, agent
 * applications, agent and shareholder commissions. The points ledger ("points_log", sl_stage
 * signin / register ...) makes the member's points; a sign-in books "points_rules".signin once a
 * day. An application ("agent_applies", status 0 waiting, 1 agreed, 2 refused with a note) makes
 * the member's is_agent "2". Commissions: "agent_commissions", "gudong_commissions"; the team of a
 * shareholder: "shareholders". Each row carries its member_id; every answer is keyed by the login key.
 */
package standin;

import static standin.Store.id;
import static standin.Store.newestFirst;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

class PointsApi {

    /** Application status -> the state shown to the member. */
    private static final String[] STATES = {"审核中", "已通过", "未通过"};

    static void register(StandInServer server) {
        Store store = server.store();
        // act=member_index&op=my_asset&fields=point: {point} = the sum of the member's ledger.
        server.keyed("member_index", "my_asset", (request, member) -> Reply.ok(point(store, member)));
        // act=member_signin&op=checksignin: {status: 1, msg: the day's points} or {status: 0, msg: 已签到}.
        server.keyed("member_signin", "checksignin", (request, member) -> {
            JsonObject data = new JsonObject();
            boolean signed = signedToday(store, member);
            data.addProperty("status", signed ? 0 : 1);
            data.addProperty("msg", signed ? "已签到" : String.valueOf(dayPoints(store)));
            return Reply.ok(data);
        });
        // act=member_signin&op=signin_add: books the day's points once a day and answers {point}, the new total;
        // a second sign-in the same day is refused with no data.
        server.keyed("member_signin", "signin_add", (request, member) -> {
            if (signedToday(store, member)) {
                return Reply.fail("今天已经签到过了");
            }
            JsonObject row = new JsonObject();
            row.addProperty("member_id", id(member));
            row.addProperty("sl_stage", "signin");
            row.addProperty("sl_points", String.valueOf(dayPoints(store)));
            row.addProperty("sl_desc", "签到");
            row.addProperty("sl_addtime_text", Store.now());
            store.add("points_log", "sl_id", row);
            return Reply.ok("签到成功", point(store, member));
        });
        // act=member_signin&op=signin_list / points_list (page, curpage): the sign-in rows / every row of the ledger, newest first.
        server.keyed("member_signin", "signin_list", (request, member) ->
                Reply.paged(Store.filter(ledger(store, member), "sl_stage", "signin"), "signin_list", request));
        server.keyed("member_signin", "points_list", (request, member) ->
                Reply.paged(ledger(store, member), "signin_list", request));

        // act=member_agent&op=apply (name, mobile, area): one application per member, again only after a refusal.
        server.keyed("member_agent", "apply", (request, member) -> {
            JsonObject apply = store.find("agent_applies", "member_id", id(member));
            if (apply != null && !"2".equals(apply.get("status").getAsString())) {
                return Reply.fail("您已提交过申请，请勿重复提交");
            }
            if (apply == null) {
                apply = new JsonObject();
                apply.addProperty("member_id", id(member));
                store.add("agent_applies", "apply_id", apply);
            }
            for (String field : new String[]{"name", "mobile", "area"}) {
                apply.addProperty(field, request.get(field, ""));
            }
            apply.addProperty("adddate", Store.now());
            apply.addProperty("status", "0");
            apply.addProperty("note", "");
            member.addProperty("is_agent", "2");
            return Reply.ok("已提交申请", null);
        });
        // act=member_agent&op=get_apply_info: {agent_info: the application with its state}.
        server.keyed("member_agent", "get_apply_info", (request, member) -> {
            JsonObject apply = store.find("agent_applies", "member_id", id(member));
            if (apply == null) {
                return Reply.fail("您还没有提交申请", new JsonObject());
            }
            JsonObject info = apply.deepCopy();
            info.addProperty("state", STATES[Integer.parseInt(apply.get("status").getAsString())]);
            JsonObject data = new JsonObject();
            data.add("agent_info", info);
            return Reply.ok(data);
        });
        // act=member_agent: {money}; act=member_gudong: {team_name, money}; both the sum of the member's commissions.
        server.keyed("member_agent", null, (request, member) ->
                WalletApi.money(WalletApi.sum(store.filter("agent_commissions", "member_id", id(member)), "money")));
        server.keyed("member_gudong", null, (request, member) -> {
            JsonObject team = store.find("shareholders", "member_id", id(member));
            if (team == null) {
                return Reply.fail("您还不是股东", new JsonObject());
            }
            JsonObject reply = WalletApi.money(WalletApi.sum(store.filter("gudong_commissions", "member_id", id(member)), "money"));
            reply.getAsJsonObject("data").add("team_name", team.get("team_name"));
            return reply;
        });
        // op=commission_list (page, curpage): {hasmore, page_total, record_list} of the member's commissions, newest first.
        server.keyed("member_agent", "commission_list", (request, member) ->
                commissionPage(store, "agent_commissions", member, request));
        server.keyed("member_gudong", "commission_list", (request, member) ->
                commissionPage(store, "gudong_commissions", member, request));
    }

    private static int dayPoints(Store store) {
        return store.data.getAsJsonObject("points_rules").get("signin").getAsInt();
    }

    /** The member's ledger rows, newest first. */
    private static JsonArray ledger(Store store, JsonObject member) {
        return newestFirst(store.filter("points_log", "member_id", id(member)), "sl_addtime_text");
    }

    private static boolean signedToday(Store store, JsonObject member) {
        String today = LocalDate.now().toString();
        for (JsonElement row : Store.filter(ledger(store, member), "sl_stage", "signin")) {
            if (row.getAsJsonObject().get("sl_addtime_text").getAsString().startsWith(today)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject point(Store store, JsonObject member) {
        JsonObject data = new JsonObject();
        data.addProperty("point", WalletApi.sum(ledger(store, member), "sl_points").toPlainString());
        return data;
    }

    private static JsonObject commissionPage(Store store, String list, JsonObject member, Request request) {
        JsonArray rows = newestFirst(store.filter(list, "member_id", id(member)), "addtime");
        JsonObject reply = Reply.paged(rows, "record_list", request);
        reply.getAsJsonObject("data").addProperty("hasmore", request.getInt("curpage", 1) < Reply.pageTotal(rows, request));
        return reply;
    }
}

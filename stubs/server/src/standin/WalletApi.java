/*
 * Part of the server stand-in (see StandInServer): the member's wallet. Income rows
 * ("wallet_income", kind red / allowance / invite) make the totals; withdrawals ("withdrawals",
 * record_status 0 waiting, 1 paid, 2 refused) take from the balance unless refused; withdrawal
 * methods ("withdraw_methods") of the kinds in "withdraw_types"; invited members ("invitees") at
 * the stages of "invite_stages". Each row carries the member_id of the member it belongs to (an
 * invitee's, the member who invited them). Every answer is keyed by the login key.
 */
package standin;

import static standin.Reply.object;
import static standin.Store.id;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

class WalletApi {

    private static final String[] STATUS = {"审核中", "已到账", "未通过"};

    static void register(StandInServer server) {
        Store store = server.store();
        server.keyed("member_wallet", null, (request, member) -> {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("money", text(balance(store, id(member))));
            wallet.addProperty("total", text(sum(income(store, id(member), null), "money")));
            wallet.addProperty("withdraw", text(withdrawn(store, id(member))));
            return Reply.ok(object("wallet", wallet));
        });
        server.keyed("member_wallet", "commission_list",
                (request, member) -> Reply.paged(income(store, id(member), null), "record_list", request));
        server.keyed("member_allowance", null,
                (request, member) -> money(sum(income(store, id(member), "allowance"), "money")));
        server.keyed("member_allowance", "commission_list",
                (request, member) -> Reply.paged(income(store, id(member), "allowance"), "record_list", request));
        server.keyed("member_invite", null,
                (request, member) -> money(sum(income(store, id(member), "invite"), "money")));
        server.keyed("member_invite", "commission_list",
                (request, member) -> Reply.paged(income(store, id(member), "invite"), "record_list", request));
        server.keyed("member_invite", "team",
                (request, member) -> Reply.paged(newestFirst(store.filter("invitees", "member_id", id(member))),
                        "record_list", request));
        server.keyed("member_invite", "invite_tongji", (request, member) -> {
            JsonArray team = store.filter("invitees", "member_id", id(member)), counts = new JsonArray();
            for (JsonElement element : store.list("invite_stages")) {
                JsonObject stage = element.getAsJsonObject(), count = new JsonObject();
                count.addProperty("title", stage.get("title").getAsString());
                count.addProperty("value", Store.filter(team, "stage", stage.get("stage").getAsString()).size());
                count.addProperty("color", stage.get("color").getAsString());
                counts.add(count);
            }
            JsonObject data = object("record_list", counts);
            data.addProperty("total", team.size());
            return Reply.ok(data);
        });
        server.keyed("member_withdraw", "withdraw_enabled",
                (request, member) -> Reply.ok(object("withdraw_list", store.list("withdraw_types"))));
        server.keyed("member_withdraw", "method_list", (request, member) -> {
            JsonArray methods = new JsonArray();
            for (JsonElement method : store.filter("withdraw_methods", "member_id", id(member))) {
                methods.add(methodInfo(method.getAsJsonObject()));
            }
            return Reply.ok(object("method_list", methods));
        });
        server.keyed("member_withdraw", "method_add", (request, member) -> {
            JsonObject type = store.find("withdraw_types", "code", request.get("code", ""));
            if (type == null) {
                return Reply.fail("请选择提现类型");
            }
            JsonObject method = new JsonObject();
            method.addProperty("member_id", id(member));
            method.addProperty("title", type.get("name").getAsString());
            for (String field : new String[]{"name", "no", "is_default"}) {
                method.addProperty(field, request.get(field, ""));
            }
            JsonObject data = new JsonObject();
            data.addProperty("method_id", store.add("withdraw_methods", "meid", method));
            return Reply.ok(data);
        });
        server.keyed("member_withdraw", "method_check", (request, member) -> {
            JsonObject method = method(store, id(member), request.get("meid", ""));
            return method == null ? Reply.fail("请添加提现方式") : Reply.ok(object("method_info", methodInfo(method)));
        });
        server.keyed("member_withdraw", "withdraw_del", (request, member) -> {
            JsonObject method = method(store, id(member), request.get("meid", ""));
            if (method == null || request.get("meid", "").isEmpty()) {
                return Reply.fail("提现方式不存在");
            }
            store.list("withdraw_methods").remove(method);
            return Reply.ok("删除成功", null);
        });
        server.keyed("member_withdraw", "get_enabled_money", (request, member) -> money(balance(store, id(member))));
        server.keyed("member_withdraw", "withdraw_apply", (request, member) -> apply(store, id(member), request));
        server.keyed("member_withdraw", "withdraw_record", (request, member) -> {
            JsonArray records = new JsonArray();
            for (JsonElement element : newestFirst(store.filter("withdrawals", "member_id", id(member)))) {
                JsonObject record = element.getAsJsonObject().deepCopy();
                record.addProperty("status", STATUS[record.get("record_status").getAsInt()]);
                record.addProperty("mingxi", "实到¥" + record.get("total").getAsString());
                records.add(record);
            }
            return Reply.paged(records, "record_list", request);
        });
    }

    /** Takes the amount off the balance as a withdrawal waiting for review; result 0 refuses with the reason. */
    private static JsonObject apply(Store store, String id, Request request) {
        JsonObject method = method(store, id, request.get("meid", ""));
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.get("money", "").trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        String refused = null;
        if (method == null || request.get("meid", "").isEmpty()) {
            refused = "请选择提现方式";
        } else if (amount.signum() <= 0) {
            refused = "请输入正确的提现金额";
        } else if (amount.compareTo(balance(store, id)) > 0) {
            refused = "提现金额超出可提现余额" + text(balance(store, id)) + "元";
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", refused == null ? 1 : 0);
        data.addProperty("message", refused == null ? "提现申请已提交，请等待审核" : refused);
        if (refused == null) {
            JsonObject record = new JsonObject();
            record.addProperty("member_id", id);
            record.addProperty("total", text(amount));
            record.addProperty("title", method.get("title").getAsString());
            record.addProperty("bank", method.get("no").getAsString());
            record.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            record.addProperty("record_status", "0");
            record.addProperty("note", "");
            store.add("withdrawals", "record_id", record);
        }
        return Reply.ok(data.get("message").getAsString(), data);
    }

    /** The member's method of that meid; with no meid, the default one, else the first. */
    private static JsonObject method(Store store, String id, String meid) {
        JsonArray methods = store.filter("withdraw_methods", "member_id", id);
        if (!meid.isEmpty()) {
            JsonArray found = Store.filter(methods, "meid", meid);
            return found.size() == 0 ? null : found.get(0).getAsJsonObject();
        }
        JsonArray defaults = Store.filter(methods, "is_default", "1");
        JsonArray from = defaults.size() > 0 ? defaults : methods;
        return from.size() == 0 ? null : from.get(0).getAsJsonObject();
    }

    private static JsonObject methodInfo(JsonObject method) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"meid", "title", "name", "no"}) {
            info.add(field, method.get(field));
        }
        return info;
    }

    /** The member's income rows of the kind (null: all), newest first. */
    private static JsonArray income(Store store, String id, String kind) {
        JsonArray rows = newestFirst(store.filter("wallet_income", "member_id", id));
        return kind == null ? rows : Store.filter(rows, "kind", kind);
    }

    private static BigDecimal withdrawn(Store store, String id) {
        JsonArray kept = new JsonArray();
        for (JsonElement record : store.filter("withdrawals", "member_id", id)) {
            if (!record.getAsJsonObject().get("record_status").getAsString().equals("2")) {
                kept.add(record);
            }
        }
        return sum(kept, "total");
    }

    private static BigDecimal balance(Store store, String id) {
        return sum(income(store, id, null), "money").subtract(withdrawn(store, id));
    }

    static BigDecimal sum(JsonArray rows, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement row : rows) {
            sum = sum.add(new BigDecimal(row.getAsJsonObject().get(field).getAsString()));
        }
        return sum;
    }

    private static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static JsonObject money(BigDecimal amount) {
        JsonObject data = new JsonObject();
        data.addProperty("money", text(amount));
        return Reply.ok(data);
    }

    private static JsonArray newestFirst(JsonArray rows) {
        JsonArray reversed = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            reversed.add(rows.get(i));
        }
        return reversed;
    }
}

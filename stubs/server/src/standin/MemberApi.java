/* Part of the server stand-in (see StandInServer): the "me" tab's member centre, profile, phone and
 * password, agent, favourites and invitation QR code, for the member of the request's key; and the
 * article pages (the data's "articles", the about page among them). */
package standin;

import static standin.Reply.object;
import static standin.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

class MemberApi {

    /** Profile field names the app sends (fields=...) → the member record's field. */
    private static final Map<String, String> FIELDS = new HashMap<>();

    static {
        FIELDS.put("name", "member_name");
        FIELDS.put("truename", "member_truename");
        FIELDS.put("sex", "member_sex");
        FIELDS.put("age", "member_age");
        FIELDS.put("idcode", "member_idcode");
        FIELDS.put("wechat", "member_wechat");
        FIELDS.put("qq", "member_qq");
    }

    static void register(StandInServer server) {
        Store store = server.store();
        server.keyed("member_index", null, (request, member) -> {
            JsonObject info = new JsonObject();
            info.addProperty("member_id", text(member, "member_id"));
            info.addProperty("user_name", text(member, "member_name"));
            info.addProperty("avator", text(member, "member_avatar"));
            info.addProperty("mobile", text(member, "member_mobile"));
            info.addProperty("sex", text(member, "member_sex"));
            info.addProperty("is_agent", member.has("is_agent") ? text(member, "is_agent") : "0");
            // a member of a shareholders' team (the data's "shareholders") sees the shareholder centre
            info.addProperty("is_team", store.find("shareholders", "member_id", text(member, "member_id")) != null ? 1 : 0);
            JsonObject data = new JsonObject();
            data.add("member_info", info);
            return Reply.ok(data);
        });

        server.keyed("member_account", null, (request, member) -> {
            JsonObject account = new JsonObject();
            account.addProperty("avator", text(member, "member_avatar"));
            account.addProperty("nickname", text(member, "member_name"));
            account.addProperty("truename", text(member, "member_truename"));
            String sex = text(member, "member_sex");
            account.addProperty("sex", sex.equals("1") ? "男" : sex.equals("2") ? "女" : "");
            account.addProperty("age", text(member, "member_age"));
            account.addProperty("idcode", text(member, "member_idcode"));
            account.addProperty("member_mobile", text(member, "member_mobile"));
            account.addProperty("wechat", text(member, "member_wechat").isEmpty() ? 0 : 1);
            account.addProperty("qq", text(member, "member_qq").isEmpty() ? 0 : 1);
            return Reply.ok(object("account", account));
        });
        server.keyed("member_account", "get_edit_info", (request, member) -> {
            String field = FIELDS.get(request.get("fields", ""));
            if (field == null) {
                return Reply.fail("参数错误");
            }
            JsonObject account = new JsonObject();
            account.addProperty("value", text(member, field));
            return Reply.ok(object("account", account));
        });
        server.keyed("member_account", "save_edit_info", (request, member) -> {
            String field = FIELDS.get(request.get("fields", ""));
            if (field == null) {
                return Reply.fail("参数错误");
            }
            member.addProperty(field, request.get("value", ""));
            return Reply.ok("保存成功", null);
        });
        server.keyed("member_account", "edit_headimg", (request, member) -> {
            byte[] image = request.files.get(request.get("id", "upthumb_tmp"));
            if (image == null || image.length == 0) {
                return Reply.fail("请选择图片");
            }
            String name = "avatar_" + text(member, "member_id") + "_" + System.currentTimeMillis() + ".jpg";
            store.keepFile(name, image);
            member.addProperty("member_avatar", "https://" + request.host + "/files/" + name);
            JsonObject data = new JsonObject();
            data.addProperty("file_url", text(member, "member_avatar"));
            return Reply.ok(data);
        });

        server.keyed("member_account", "get_mobile_info", (request, member) -> {
            JsonObject data = new JsonObject();
            data.addProperty("mobile", text(member, "member_mobile"));
            return Reply.ok(data);
        });
        // Step 2 of unbinding: a code to the bound phone.
        server.keyed("member_account", "modify_mobile_step2", (request, member) -> {
            String mobile = text(member, "member_mobile");
            if (mobile.isEmpty()) {
                return Reply.fail("未绑定手机");
            }
            store.sendCode(mobile);
            return Reply.ok("已发送", null);
        });
        // Step 3: with auth_code, unbinds the phone the code went to; with mobile, sends a code to
        // the phone to be bound.
        server.keyed("member_account", "modify_mobile_step3", (request, member) -> {
            String mobile = request.get("mobile", "");
            if (!mobile.isEmpty()) {
                store.sendCode(mobile);
                return Reply.ok("已发送", null);
            }
            if (!store.checkCode(text(member, "member_mobile"), request.get("auth_code"))) {
                return Reply.fail("验证码错误");
            }
            member.addProperty("member_mobile", "");
            return Reply.ok("手机号已解绑", null);
        });
        server.keyed("member_account", "bind_mobile_step2", (request, member) -> {
            String mobile = request.get("mobile", "");
            if (!store.checkCode(mobile, request.get("auth_code"))) {
                return Reply.fail("验证码错误");
            }
            if (store.find("members", "member_mobile", mobile) != null) {
                return Reply.fail("该手机号已被绑定");
            }
            member.addProperty("member_mobile", mobile);
            return Reply.ok("绑定成功", null);
        });
        server.keyed("member_account", "modify_password", (request, member) -> {
            String password = request.get("password", "");
            if (password.isEmpty() || !password.equals(request.get("password1"))) {
                return Reply.fail("两次输入的密码不一致");
            }
            member.addProperty("member_passwd", password);
            return Reply.ok("密码已修改", null);
        });

        // The agent of the company of the member's latest sign-up (else the first agent).
        server.keyed("member_kf", "index", (request, member) -> {
            JsonArray signs = Store.newestFirst(store.signUps(text(member, "member_id")), "add_time");
            if (signs.size() == 0) {
                return Reply.fail("请先报名");
            }
            String company = text(signs.get(0).getAsJsonObject(), "company_id");
            JsonObject agent = store.find("kf_agents", "company_id", company);
            return Reply.ok(object("kf_info", agent != null ? agent : store.list("kf_agents").get(0)));
        });

        // The member's saved jobs, newest first, one page (page = size, curpage = number).
        server.keyed("member_favorites_job", "favorites_list", (request, member) -> {
            JsonArray rows = new JsonArray();
            JsonArray favorites = store.filter("favorites", "member_id", text(member, "member_id"));
            for (int i = favorites.size() - 1; i >= 0; i--) {
                JsonObject job = store.find("jobs", "job_id", text(favorites.get(i).getAsJsonObject(), "job_id"));
                if (job != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("jid", text(job, "job_id"));
                    row.addProperty("cid", text(job, "company_id"));
                    row.addProperty("title", text(job, "job_name"));
                    row.addProperty("salary", text(job, "job_minsalary") + "-" + text(job, "job_maxsalary"));
                    row.addProperty("area", text(job, "job_address"));
                    row.addProperty("age", text(job, "job_minage") + "-" + text(job, "job_maxage"));
                    row.addProperty("rezhao", job.get("job_recommend").getAsInt());
                    row.addProperty("butie", job.has("if_allowance") && job.get("if_allowance").getAsBoolean() ? 1 : 0);
                    rows.add(row);
                }
            }
            return Reply.paged(rows, "record_list", request);
        });

        // The member's invitation picture: a QR code of the sign-up link that the share screen
        // sends (register.html?oid=<member_id>), drawn as a PNG and served at files/spread_<id>.png.
        server.keyed("distributor_spread", "spread_wap", (request, member) -> {
            String name = "spread_" + text(member, "member_id") + ".png";
            store.keepFile(name, qrCode("http://www.recruit.example/wap/tmpl/register.html?oid=" + text(member, "member_id")));
            JsonObject data = new JsonObject();
            data.addProperty("imgpath", "https://www.shop.example/files/" + name);
            return Reply.ok(data);
        });

        // The article of article_id as an HTML page of its title and text (a paragraph a line).
        server.page("/wap/tmpl/mp_article_show.html", request -> {
            JsonObject article = store.find("articles", "article_id", request.get("article_id", ""));
            if (article == null) {
                return null;
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text(article, "title")
                    + "</title></head><body><h1>" + text(article, "title") + "</h1><p>"
                    + text(article, "content").replace("\n", "</p><p>") + "</p></body></html>";
            return new Reply.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    /** A black-on-white PNG of the text's QR code. */
    private static byte[] qrCode(String text) throws WriterException, IOException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}

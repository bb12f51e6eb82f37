/* Part of the server stand-in (see StandInServer): login, sign-up, image codes and password recovery. */
package standin;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;

import javax.imageio.ImageIO;

class LoginApi {

    /** The seven segments (top, top right, bottom right, bottom, bottom left, top left, middle) lit for each digit. */
    private static final int[] SEGMENTS = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};

    static void register(StandInServer server) {
        Store store = server.store();
        SecureRandom random = new SecureRandom();
        // Image code key → its code, kept in the data (where a test reads what the picture shows).
        JsonObject imageCodes = new JsonObject();
        store.data.add("image_codes", imageCodes);

        // act=login (username = phone, password): {data: {key}} or the reason.
        server.route("login", null, request -> {
            JsonObject member = store.find("members", "member_mobile", request.get("username", ""));
            if (member == null) {
                return Reply.fail("该手机号未注册");
            }
            if (!member.get("member_passwd").getAsString().equals(request.get("password"))) {
                return Reply.fail("密码错误");
            }
            return keyOf(store, member);
        });

        // Sign-up: a code to a new phone, then the member, when the code matches.
        server.route("connect_register", "get_sms_captcha", request -> {
            String phone = request.get("phone", "");
            if (!phone.matches("1\\d{10}")) {
                return Reply.fail("手机号码格式不正确");
            }
            if (store.find("members", "member_mobile", phone) != null) {
                return Reply.fail("该手机号已注册");
            }
            store.sendCode(phone);
            return Reply.ok("验证码已发送", null);
        });
        server.route("connect_register", "sms_register", request -> {
            String phone = request.get("usermobile", "");
            if (store.find("members", "member_mobile", phone) != null) {
                return Reply.fail("该手机号已注册");
            }
            if (!store.checkCode(phone, request.get("mobilecode"))) {
                return Reply.fail("验证码错误");
            }
            if (!request.get("pass", "").equals(request.get("repass"))) {
                return Reply.fail("两次输入的密码不一致");
            }
            JsonObject member = new JsonObject();
            member.addProperty("member_name", request.get("truename", ""));
            member.addProperty("member_truename", request.get("truename", ""));
            member.addProperty("member_mobile", phone);
            member.addProperty("member_passwd", request.get("pass"));
            member.addProperty("member_sex", "0");
            member.addProperty("member_avatar", "");
            store.add("members", "member_id", member);
            return Reply.ok("注册成功", null);
        });

        // Image codes: a key, and a PNG of the key's code.
        server.route("seccode", "makecodekey", request -> {
            StringBuilder key = new StringBuilder(), code = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                key.append(Integer.toHexString(random.nextInt(16)));
            }
            for (int i = 0; i < 4; i++) {
                code.append(random.nextInt(10));
            }
            imageCodes.addProperty(key.toString(), code.toString());
            JsonObject data = new JsonObject();
            data.addProperty("codekey", key.toString());
            return Reply.ok(data);
        });
        server.route("seccode", "makecode", request -> {
            String k = request.get("k", "");
            return imageCodes.has(k) ? new Reply.Raw(png(imageCodes.get(k).getAsString()), "image/png") : null;
        });

        // Password recovery: a code to a member's phone (with the image code when its key is sent, as the
        // first step does; the second step's resend sends none), its check, and the new password.
        server.route("connect", "get_sms_captcha", request -> {
            String phone = request.get("phone", ""), secKey = request.get("sec_key", "");
            if (!secKey.isEmpty() && !(imageCodes.has(secKey)
                    && imageCodes.get(secKey).getAsString().equals(request.get("sec_val", "")))) {
                return Reply.fail("图片验证码错误");
            }
            if (store.find("members", "member_mobile", phone) == null) {
                return Reply.fail("该手机号未注册");
            }
            store.sendCode(phone);
            return Reply.ok("验证码已发送", null);
        });
        server.route("connect", "check_sms_captcha", request ->
                store.checkCode(request.get("phone", ""), request.get("captcha"))
                        ? Reply.ok("验证码正确", null) : Reply.fail("验证码错误"));
        server.route("connect", "find_password_ww", request -> {
            JsonObject member = store.find("members", "member_mobile", request.get("phone", ""));
            if (member == null || !store.checkCode(request.get("phone"), request.get("captcha"))) {
                return Reply.fail("验证码错误");
            }
            if (request.get("password", "").isEmpty()) {
                return Reply.fail("新密码不能为空");
            }
            member.addProperty("member_passwd", request.get("password"));
            return keyOf(store, member);
        });
    }

    /** {data: {key}}: a new session of the member. */
    private static JsonObject keyOf(Store store, JsonObject member) {
        JsonObject data = new JsonObject();
        data.addProperty("key", store.login(member));
        return Reply.ok(data);
    }

    /** The digits drawn in seven segments, dark on light (no fonts needed). */
    private static byte[] png(String code) throws Exception {
        BufferedImage image = new BufferedImage(20 + 22 * code.length(), 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x1E3A5F));
        for (int i = 0; i < code.length(); i++) {
            int lit = SEGMENTS[code.charAt(i) - '0'], x = 12 + 22 * i, y = 6;
            int[][] bars = {{x, y, 14, 3}, {x + 12, y, 3, 14}, {x + 12, y + 13, 3, 15}, {x, y + 25, 14, 3},
                    {x - 1, y + 13, 3, 15}, {x - 1, y, 3, 14}, {x, y + 12, 14, 3}};
            for (int s = 0; s < 7; s++) {
                if ((lit & 1 << s) != 0) {
                    g.fillRect(bars[s][0], bars[s][1], bars[s][2], bars[s][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}

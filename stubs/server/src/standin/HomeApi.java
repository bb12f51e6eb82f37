/* Part of the server stand-in (see StandInServer): the home tab's banner and hotline. */
package standin;

import com.google.gson.JsonObject;

class HomeApi {

    static void register(StandInServer server) {
        Store store = server.store();
        // act=index (no op): {data: {kefu_mobile, adv_list: [{pic, url}]}} from the data's
        // "kefu_mobile" and "home_banners".
        server.route("index", null, request -> {
            JsonObject data = new JsonObject();
            data.add("kefu_mobile", store.data.get("kefu_mobile"));
            data.add("adv_list", store.list("home_banners"));
            return Reply.ok(data);
        });
    }
}

/* Part of the server stand-in (see StandInServer): the app's published version. */
package standin;

class AppApi {

    static void register(StandInServer server) {
        Store store = server.store();
        // act=index&op=apk_version: {data: {version, upgradeinfo, apkurl, lastForce}} from the data's "app".
        server.route("index", "apk_version", request -> Reply.ok(store.data.getAsJsonObject("app")));
    }
}

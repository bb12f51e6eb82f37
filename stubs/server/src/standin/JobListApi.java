/*
 * Part of the server stand-in (see StandInServer): finding jobs — the categories, the hot search
 * keywords, the job list (by keyword or category, area and distance) and the cities.
 */
package standin;

import static standin.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class JobListApi {

    static void register(StandInServer server) {
        Store store = server.store();
        // act=job&op=get_category_list: {data: {job_class: [{sc_id, sc_name}]}}.
        server.route("job", "get_category_list", request -> {
            JsonObject data = new JsonObject();
            data.add("job_class", store.list("categories"));
            return Reply.ok(data);
        });
        // act=index&op=search_key_list: {data: {list}}, the names of the hot jobs (job_recommend not
        // 0), most viewed first.
        server.route("index", "search_key_list", request -> {
            List<JsonObject> hot = new ArrayList<>();
            for (JsonElement job : store.list("jobs")) {
                if (!"0".equals(job.getAsJsonObject().get("job_recommend").getAsString())) {
                    hot.add(job.getAsJsonObject());
                }
            }
            hot.sort(Comparator.comparingInt((JsonObject job) -> -job.get("job_hits").getAsInt()));
            JsonArray list = new JsonArray();
            for (JsonObject job : hot) {
                if (!list.contains(job.get("job_name"))) {
                    list.add(job.get("job_name"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });
        // act=job&op=get_job_list&keyword|cid&page&curpage&areaid&lat&lng:
        // {data: {page_total, main_list: [job + meter]}}; meter only when lat and lng are given.
        server.route("job", "get_job_list", request -> {
            String keyword = given(request, "keyword"), cid = given(request, "cid"), areaid = given(request, "areaid");
            Double lat = number(given(request, "lat")), lng = number(given(request, "lng"));
            JsonArray matching = new JsonArray();
            for (JsonElement element : store.list("jobs")) {
                JsonObject job = element.getAsJsonObject();
                if ((keyword == null || text(job, "job_name").contains(keyword) || text(job, "job_keywords").contains(keyword))
                        && (cid == null || cid.equals(text(job, "sc_id")))
                        && (areaid == null || areaid.equals(text(job, "area_id")))) {
                    JsonObject row = job.deepCopy();
                    if (lat != null && lng != null) {
                        row.addProperty("meter", String.valueOf(Math.round(meters(lat, lng,
                                job.get("map_lat").getAsDouble(), job.get("map_lng").getAsDouble()))));
                    }
                    matching.add(row);
                }
            }
            return Reply.paged(matching, "main_list", request);
        });
        // act=city: {data: {lists: [{area_id, area_name}]}}.
        server.route("city", null, request -> {
            JsonArray lists = new JsonArray();
            for (JsonElement city : store.list("cities")) {
                lists.add(area(city.getAsJsonObject()));
            }
            JsonObject data = new JsonObject();
            data.add("lists", lists);
            return Reply.ok(data);
        });
        // act=city&op=change&areaid (or &citycode of a location fix): {data: {area_id, area_name}};
        // no such area: state 400 with empty area fields (the app reads data before the state).
        server.route("city", "change", request -> {
            String areaid = given(request, "areaid");
            JsonObject city = areaid != null ? store.find("cities", "area_id", areaid)
                    : store.find("cities", "citycode", request.get("citycode", ""));
            if (city == null) {
                return Reply.fail("没有该地区", area(new JsonObject()));
            }
            return Reply.ok(area(city));
        });
    }

    /** The parameter, or null when it is missing, empty or the text "null" (the app's unset settings). */
    private static String given(Request request, String name) {
        String value = request.get(name, "").trim();
        return value.isEmpty() || value.equals("null") ? null : value;
    }

    private static Double number(String value) {
        try {
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject area(JsonObject city) {
        JsonObject area = new JsonObject();
        area.addProperty("area_id", text(city, "area_id"));
        area.addProperty("area_name", text(city, "area_name"));
        return area;
    }

    /** Great-circle distance in metres between two points given in degrees. */
    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}

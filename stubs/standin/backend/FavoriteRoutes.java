/*
 * The stand-in backend's watchlist (stands for the member servers' favourites): the user's list of a kind (type "1"
 * funds, "4" the private products of data.json, the type the private-fund watch list sends), in its order, and the changes the app sends: add or remove one,
 * add or remove several, set the order (which also uploads a list kept on the phone) and pin one on top. The list
 * is kept per user while the server runs, starting from data.json (favorites); codes that name nothing are refused.
 * The fund list's recommendations (FAVORITE_REMMEND_FUND, GmOptionalRecomList): the funds the user's risk level may
 * buy and the list does not hold, best return over their NAV history first.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FavoriteRoutes {

    private final Routes routes;

    FavoriteRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("MEMBER_V726Z_USERFAVORITELIST", this::list);
        endpoints.put("MEMBER_V726Z_USERFAVORITEMODIFYSINGLE", this::modifyOne);
        endpoints.put("MEMBER_V726Z_USERFAVORITEMODIFYBATCH", this::modifySeveral);
        endpoints.put("MEMBER_V726Z_USERFAVORITESORT", this::sort);
        endpoints.put("MEMBER_V726Z_USERFAVORITETOP", this::top);
        endpoints.put("FAVORITE_REMMEND_FUND", this::recommend);
    }

    /** The codes on the user's list of that kind (favorites' "1" funds, "4" private products); none without one. */
    static List<String> watched(JsonObject user, String kind) {
        List<String> codes = new ArrayList<>();
        if (user.has("favorites") && user.getAsJsonObject("favorites").has(kind)) {
            JsonArray list = user.getAsJsonObject("favorites").getAsJsonArray(kind);
            synchronized (list) {
                for (JsonElement code : list) {
                    codes.add(code.getAsString());
                }
            }
        }
        return codes;
    }

    /** The funds to recommend to the user (hboneNo), each with its return, class and manager. */
    private Reply recommend(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.json(Routes.wrap(Reply.common("1002", "用户不存在")));
        }
        List<String> watched = watched(user, "1");
        List<JsonObject> funds = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("funds")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("risk").getAsInt() <= user.get("riskLevel").getAsInt() && !watched.contains(f.get("code").getAsString())) {
                funds.add(f);
            }
        }
        funds.sort(java.util.Comparator.comparingDouble(Routes::navReturn).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject f : funds) {
            JsonObject manager = Routes.find(routes.data.getAsJsonArray("managers"), "code", f.get("manager").getAsString());
            JsonObject item = new JsonObject();
            item.add("jjdm", f.get("code"));
            item.add("jjjc", f.get("name"));
            item.addProperty("jjfl", OptionalRoutes.classCode(f.get("type").getAsString()));
            item.addProperty("reason", manager == null ? "" : manager.get("name").getAsString() + "管理");
            item.addProperty("hb1y", String.format(java.util.Locale.ROOT, "%.2f", Routes.navReturn(f) * 100));
            item.addProperty("hbdesc", "区间收益");
            list.add(item);
        }
        JsonObject o = Routes.wrap(Reply.common("1", ""));
        o.add("favoriteRemmendFundsInfo", list);
        return Reply.json(o);
    }

    /** The products of a kind: "1" funds, "4" private products; null for another type. */
    private JsonArray products(String type) {
        return "1".equals(type) ? routes.data.getAsJsonArray("funds")
                : "4".equals(type) ? routes.data.getAsJsonArray("simuProducts") : null;
    }

    /** The user's list of the type (made empty on first use); null for an unknown user. */
    private JsonArray favorites(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return null;
        }
        synchronized (user) {
            if (!user.has("favorites")) {
                user.add("favorites", new JsonObject());
            }
            JsonObject all = user.getAsJsonObject("favorites");
            if (!all.has(call.get("type"))) {
                all.add(call.get("type"), new JsonArray());
            }
            return all.getAsJsonArray(call.get("type"));
        }
    }

    /** The codes of a comma list (jjdm or jjdms), each a product of the type; null when one names nothing. */
    private List<String> codes(Call call, String param) {
        List<String> out = new ArrayList<>();
        for (String code : call.get(param).split(",")) {
            if (code.isEmpty()) {
                continue;
            }
            if (Routes.find(products(call.get("type")), "code", code.trim()) == null) {
                return null;
            }
            out.add(code.trim());
        }
        return out;
    }

    /** A refusal for an unknown user, type or code; null when the call can be served. */
    private Reply refusal(Call call, JsonArray favorites, List<String> codes) {
        if (products(call.get("type")) == null) {
            return Reply.normal("1001", "参数错误: type", null);
        }
        if (favorites == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        if (codes == null) {
            return Reply.normal("1001", "参数错误: 代码不存在", null);
        }
        return null;
    }

    /** The list (UserfavoriteModel.dataList): each code with its product's name, in the user's order. */
    private Reply list(Call call) {
        JsonArray favorites = favorites(call);
        Reply refused = refusal(call, favorites, new ArrayList<>());
        if (refused != null) {
            return refused;
        }
        JsonArray list = new JsonArray();
        synchronized (favorites) {
            for (JsonElement code : favorites) {
                JsonObject item = new JsonObject();
                item.addProperty("jjdm", code.getAsString());
                item.addProperty("jjjc", Routes.find(products(call.get("type")), "code", code.getAsString()).get("name").getAsString());
                list.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** Adds (status "1", on top) or removes (status "0") one code. */
    private Reply modifyOne(Call call) {
        JsonArray favorites = favorites(call);
        List<String> codes = codes(call, "jjdm");
        Reply refused = refusal(call, favorites, codes == null || codes.size() == 1 ? codes : null);
        if (refused != null) {
            return refused;
        }
        change(favorites, codes, "1".equals(call.get("status")));
        return Reply.normal(Reply.OK, "成功", new JsonObject());
    }

    /** Adds or removes several codes (jjdms); count says how many of them changed the list (MoreUserfavoriteModel). */
    private Reply modifySeveral(Call call) {
        JsonArray favorites = favorites(call);
        List<String> codes = codes(call, "jjdms");
        Reply refused = refusal(call, favorites, codes);
        if (refused != null) {
            return refused;
        }
        int changed = change(favorites, codes, "1".equals(call.get("status")));
        JsonObject body = new JsonObject();
        body.addProperty("count", String.valueOf(changed));
        body.addProperty("status", call.get("status"));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The list becomes the codes given (jjdms), in their order. */
    private Reply sort(Call call) {
        JsonArray favorites = favorites(call);
        List<String> codes = codes(call, "jjdms");
        Reply refused = refusal(call, favorites, codes);
        if (refused != null) {
            return refused;
        }
        synchronized (favorites) {
            while (favorites.size() > 0) {
                favorites.remove(0);
            }
            for (String code : codes) {
                if (!favorites.contains(new JsonPrimitive(code))) {
                    favorites.add(code);
                }
            }
        }
        return Reply.normal(Reply.OK, "成功", new JsonObject());
    }

    /** Puts one code (jjdm) on top, adding it when it is not in the list. */
    private Reply top(Call call) {
        JsonArray favorites = favorites(call);
        List<String> codes = codes(call, "jjdm");
        Reply refused = refusal(call, favorites, codes == null || codes.size() == 1 ? codes : null);
        if (refused != null) {
            return refused;
        }
        change(favorites, codes, false);
        change(favorites, codes, true);
        return Reply.normal(Reply.OK, "成功", new JsonObject());
    }

    /** Adds the codes on top (in their order) or removes them; returns how many changed the list. */
    private static int change(JsonArray favorites, List<String> codes, boolean add) {
        int changed = 0;
        synchronized (favorites) {
            for (int i = codes.size() - 1; i >= 0; i--) {
                JsonPrimitive code = new JsonPrimitive(codes.get(i));
                boolean present = favorites.contains(code);
                if (add && !present) {
                    List<JsonElement> rest = new ArrayList<>();
                    while (favorites.size() > 0) {
                        rest.add(favorites.remove(0));
                    }
                    favorites.add(code);
                    for (JsonElement e : rest) {
                        favorites.add(e);
                    }
                    changed++;
                } else if (!add && present) {
                    favorites.remove(code);
                    changed++;
                }
            }
        }
        return changed;
    }
}

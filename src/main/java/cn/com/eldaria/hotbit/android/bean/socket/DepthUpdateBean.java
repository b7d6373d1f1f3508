/*
 * Wraps a depth push whose params JsonArray is read lazily. getAsks and getBids build ordered
 * lists of [price, amount] string pairs, and getAsksMap and getBidsMap build price-to-amount maps;
 * isComplete and getMarketName read params[0] and params[2] on every call. Each depth view is
 * cached in its own field after it is first built and is never cleared. Nothing here assigns
 * params, so the views stay fixed for the life of the instance.
 */
package cn.com.eldaria.hotbit.android.bean.socket;

import cn.com.eldaria.hotbit.model.DepthQueryEntity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepthUpdateBean {


    private boolean isComplete;
    // params: [isComplete, {"asks": [[price, amount], ...], "bids": [[price, amount], ...]}, marketName]
    private JsonArray params;
    /**
     * Caches for the parsed depth views; null means not yet built.
     */
    private List<List<String>> bids;
    private List<List<String>> asks;
    private Map<String, String> bidsMap;
    private Map<String, String> asksMap;
    private String marketName;
    private String method;
    private List<DepthQueryEntity.DataEntity> data;

    public List<List<String>> getAsks() {
        if (asks != null) {
            return asks;
        }

        // Only an array of exactly three elements is parsed. params[1] must be a JSON object or
        // getAsJsonObject throws, and each level must hold at least two elements.
        if (params != null && params.size() == 3) {
            JsonArray array = params.get(1).getAsJsonObject().getAsJsonArray("asks");
            if (array == null) {
                return new ArrayList<>(0);
            }
            asks = new ArrayList<>();
            // Each level is [price, amount] as strings, kept in server order; a missing "asks" key
            // yields an empty list that is not cached.
            for (JsonElement element : array) {
                JsonArray element2 = element.getAsJsonArray();
                List<String> item = new ArrayList<>();
                item.add(element2.get(0).getAsString());
                item.add(element2.get(1).getAsString());
                asks.add(item);
            }
        } else {
            return new ArrayList<>(0);
        }
        return asks;
    }

    public String getMarketName() {
        // Checks size >= 3, unlike the other readers, so a longer params array still yields the
        // market name while the depth views come back empty.
        if (params != null && params.size() >= 3) {
            return params.get(2).getAsString();
        }
        return "";
    }

    public Map<String, String> getAsksMap() {
        if (asksMap != null) {
            return asksMap;
        }

        if (params != null && params.size() == 3) {
            // The field is assigned before the array check, so a missing or empty "asks" array
            // leaves an empty map cached, and later calls return that map.
            asksMap = new HashMap<>();
            JsonArray array = params.get(1).getAsJsonObject().getAsJsonArray("asks");

            if (array == null || array.size() == 0) {
                return new HashMap<>(0);
            }

            for (JsonElement element : array) {
                JsonArray element2 = element.getAsJsonArray();
                // A repeated price overwrites the earlier amount: [["10.5","2"],["10.5","3"]] maps
                // "10.5" to "3". HashMap keeps no price order, so use getAsks when order matters.
                asksMap.put(element2.get(0).getAsString(), element2.get(1).getAsString());
            }
        } else {
            return new HashMap<>(0);
        }
        return asksMap;
    }

    public List<List<String>> getBids() {
        if (bids != null) {
            return bids;
        }

        if (params != null && params.size() == 3) {
            JsonArray array = params.get(1).getAsJsonObject().getAsJsonArray("bids");
            // As with asks, a missing "bids" key returns an uncached empty list, so the next call
            // tries the parse again.
            if (array == null) {
                return new ArrayList<>(0);
            }
            bids = new ArrayList<>();
            for (JsonElement element : array) {
                JsonArray element2 = element.getAsJsonArray();
                List<String> item = new ArrayList<>();
                item.add(element2.get(0).getAsString());
                item.add(element2.get(1).getAsString());
                bids.add(item);
            }
        } else {
            return new ArrayList<>(0);
        }
        return bids;
    }

    public Map<String, String> getBidsMap() {
        if (bidsMap != null) {
            return bidsMap;
        }

        if (params != null && params.size() == 3) {
            // Same early assignment as getAsksMap: an empty or missing "bids" array caches an
            // empty map.
            bidsMap = new HashMap<>();
            JsonArray array = params.get(1).getAsJsonObject().getAsJsonArray("bids");

            if (array == null || array.size() == 0) {
                return new HashMap<>(0);
            }

            for (JsonElement element : array) {
                JsonArray element2 = element.getAsJsonArray();
                bidsMap.put(element2.get(0).getAsString(), element2.get(1).getAsString());
            }
        } else {
            return new HashMap<>(0);
        }
        return bidsMap;
    }

    /**
     * Set only through setData and independent of params.
     */
    public List<DepthQueryEntity.DataEntity> getData() {
        return data;
    }

    public String getMethod() {
        return method;
    }

    public boolean isComplete() {
        // Defaults to true when params is absent or not exactly three elements long, so a
        // malformed push reads as complete.
        if (params != null && params.size() == 3) {
            return params.get(0).getAsBoolean();
        }
        return true;
    }

    public void setData(List<DepthQueryEntity.DataEntity> data) {
        this.data = data;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}

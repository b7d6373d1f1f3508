/*
 * Holds both kinds of trade message in one type: a query reply fills result, and a push fills
 * params. The caller picks the getters for the kind it received. getName and getData read params
 * by position: element 0 is the market and element 1 is the trade array.
 */
package cn.com.eldaria.hotbit.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Reply to deals.query (result: the latest trades, newest first) or a deals.update push
 * (params: [market name, trades]).
 */
public class DealsQueryEntity {
    private List<ResultEntity> result;
    private JsonArray params;

    public List<ResultEntity> getResult() {
        return result;
    }

    public String getName() {
        // Null when params is absent or empty, which is the case for a deals.query reply that
        // fills result instead.
        return params == null || params.size() < 1 ? null : params.get(0).getAsString();
    }

    public List<ResultEntity> getData() {
        // Fewer than two elements gives null instead of an index error.
        if (params == null || params.size() < 2) return null;
        // Builds a fresh Gson and parses element 1 on every call, so a caller that needs the list
        // twice should keep the first result.
        return new Gson().fromJson(params.get(1), new TypeToken<List<ResultEntity>>() {}.getType());
    }

    public static class ResultEntity {
        private long id;
        private String time;
        private String price;
        private String amount;
        private String type;

        public long getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getPrice() {
            return price;
        }

        public String getAmount() {
            return amount;
        }

        public String getType() {
            return type;
        }
    }
}

/*
 * Builds a socket request from an operation name and a Gson JsonArray of string arguments.
 * subscribe and unsubscribe reset both fields and return this for chaining.
 */
package cn.com.eldaria.hotbit.model;

import com.google.gson.JsonArray;

public class MelodySocketBean {
    private String op;
    private JsonArray args;

    public MelodySocketBean() {
    }

    public MelodySocketBean(String op, JsonArray args) {
        this.op = op;
        this.args = args;
    }

    public JsonArray getArgs() {
        return args;
    }

    public String getOp() {
        return op;
    }

    /**
     * Replaces args instead of appending: subscribe("a","b") followed by unsubscribe("c") leaves
     * op as unsubscribe and args as ["c"]. No arguments give an empty array.
     */
    public MelodySocketBean subscribe(String... obj) {
        op = "subscribe";
        args = new JsonArray();
        for (String string : obj) {
            args.add(string);
        }
        return this;
    }

    public MelodySocketBean unsubscribe(String... obj) {
        op = "unsubscribe";
        args = new JsonArray();
        for (String string : obj) {
            args.add(string);
        }
        return this;
    }
}

/*
 * Carries one command from the web page as a name plus a Gson JSON object of parameters; the
 * no-argument constructor leaves both null.
 */
package com.hotbitwebview.model;

import com.google.gson.JsonObject;

/** A command sent by the web page: its name and its JSON parameters. */
public class WebCommandRequest {
    private String command;
    private JsonObject params;

    public WebCommandRequest() {
    }

    public WebCommandRequest(String command, JsonObject params) {
        this.command = command;
        this.params = params;
    }

    public String getCommand() {
        return command;
    }

    public JsonObject getParams() {
        return params;
    }
}

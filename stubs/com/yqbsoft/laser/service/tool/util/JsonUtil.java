// Stand-in for the platform's JSON tool, handing on to Gson.
package com.yqbsoft.laser.service.tool.util;

import com.google.gson.Gson;

public class JsonUtil {

    private final Gson gson = new Gson();

    public static JsonUtil buildNormalBinder() {
        return new JsonUtil();
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}

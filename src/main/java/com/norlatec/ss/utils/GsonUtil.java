/*
 * Turns an already parsed JSON value, such as a list of maps, into a typed list. It serialises the
 * value back to JSON and parses it again with a List-of-cls type.
 */
package com.norlatec.ss.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * 把已解析成 Object 的 json 列表转成指定类型的列表
     */
    public static <T> List<T> GsonToList(Object data, Class<T> cls) {
        return gson.fromJson(gson.toJson(data), TypeToken.getParameterized(List.class, cls).getType());
    }
}

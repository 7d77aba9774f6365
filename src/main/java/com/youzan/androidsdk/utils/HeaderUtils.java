/*
 * Flattens multi-valued HTTP headers into a map of one string per name, from either an OkHttp
 * Headers object or a map of value lists.
 */
package com.youzan.androidsdk.utils;

import android.support.v4.util.ArraySet;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;

public class HeaderUtils {

    /**
     * Duplicates are dropped and iteration follows the ArraySet's own order, not the list's.
     */
    private static Set<String> toSet(List<String> list){
        ArraySet<String> set = new ArraySet<String>(list.size());
        set.addAll(list);

        return set;
    }

    public static Map<String, String> generateHeadersMap(Headers headers) {
        Map<String, String> ret = new HashMap<>();
        for (String name : headers.names()) {
            Set<String> valuesSet = toSet(headers.values(name));
            StringBuilder valBuilder = new StringBuilder();
            for (String value : valuesSet) {
                // A space goes before every value but the first; e.g. values a, b, a give "a b"
                // (order may differ).
                if (!TextUtils.isEmpty(valBuilder)) {
                    valBuilder.append(" ");
                }
                valBuilder.append(value);
            }

            ret.put(name, valBuilder.toString().trim());
        }

        return ret;
    }

    /**
     * Unlike the Headers variant, this joins with commas and keeps duplicates and list order: a, a
     * gives "a,a"; a null value list would throw.
     */
    public static Map<String, String> generateHeadersMap(Map<String, List<String>> headers) {
        Map<String, String> ret = new HashMap<>();
        for (String key : headers.keySet()) {
            List<String> values = headers.get(key);
            StringBuilder valBuilder = new StringBuilder();
            int i = 0;
            for (String value : values) {
                if (i > 0) {
                    valBuilder.append(",");
                }
                valBuilder.append(value);
                i++;
            }
            ret.put(key, valBuilder.toString());

        }
        return ret;
    }

}

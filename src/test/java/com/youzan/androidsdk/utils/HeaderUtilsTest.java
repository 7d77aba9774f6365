/*
 * Checks both forms of HeaderUtils.generateHeadersMap. From OkHttp Headers, repeated values are
 * de-duplicated and joined with spaces, so "a a b" becomes "a b". From a map of lists, every value
 * is kept and joined with commas.
 */
package com.youzan.androidsdk.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HeaderUtilsTest {

    @Test
    public void flattensHeaders() {
        Headers headers = Headers.of("Accept", "a", "Accept", "a", "Accept", "b", "Host", "h");
        Map<String, String> distinct = HeaderUtils.generateHeadersMap(headers);
        assertEquals("a b", distinct.get("Accept"));
        assertEquals("h", distinct.get("Host"));

        Map<String, List<String>> multi = Collections.singletonMap("Accept", Arrays.asList("a", "a", "b"));
        assertEquals("a,a,b", HeaderUtils.generateHeadersMap(multi).get("Accept"));
    }
}

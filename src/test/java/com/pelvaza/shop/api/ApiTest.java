/*
 * Runs the shop's Retrofit interfaces against a MockWebServer to check the requests they build and
 * how BoraxCallback reports outcomes. Each test gets a fresh server and a Retrofit using the
 * fastjson converter, with callbacks posted to the main looper, which tests must idle themselves.
 * The first two tests call execute() synchronously and take requests back from the server in
 * order. The last one enqueues calls inside a live main activity so that failures can show their
 * toast.
 */
package com.pelvaza.shop.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.jalnetec.lib.R;
import com.jalnetec.lib.activity.main.BaseMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    /**
     * Serves queued responses in order, one per request received.
     */
    private final MockWebServer server = new MockWebServer();
    private Retrofit retrofit;
    /**
     * Set only by the callback test and null otherwise, hence the check in stop().
     */
    private ActivityController<BaseMainActivity> activity;

    @Before
    public void startServer() throws Exception {
        server.start();
        retrofit = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(new Retrofit2ConverterFactory())
                // As on a device, where Retrofit delivers callbacks on the main thread.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .build();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        if (activity != null) {
            activity.destroy();
        }
    }

    /**
     * Only the body is set; the status stays the mock server's default 200.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setBody(body);
    }

    @Test
    public void shopCallsPostDataAndSign() throws Exception {
        ApiService api = retrofit.create(ApiService.class);
        // Two responses for the two calls below, served in that order.
        server.enqueue(json("ok"));
        server.enqueue(json("<p>agreement</p>"));

        api.sendLogin("{\"phone\":\"1\"}", "a+b").execute();
        RecordedRequest login = server.takeRequest();
        assertEquals("POST", login.getMethod());
        assertEquals("/api/smsLogin", login.getPath());
        // The form body is URL-encoded: braces, quotes and colons become %7B, %22 and %3A, and the
        // plus in the sign becomes %2B so it is not read as a space.
        assertEquals("data=%7B%22phone%22%3A%221%22%7D&sign=a%2Bb", login.getBody().readUtf8());

        // The agreement is returned as raw body text, not parsed into the envelope.
        assertEquals("<p>agreement</p>", api.getAgreement().execute().body().string());
        assertEquals("/api/agreement/agreement", server.takeRequest().getPath());
    }

    @Test
    public void genericCallsBuildUrlAndBodyAndParseEnvelope() throws Exception {
        MPInterface api = retrofit.create(MPInterface.class);
        // One queued response per call in this test; a call that sent no request would shift every
        // later takeRequest.
        for (int i = 0; i < 5; i++) {
            server.enqueue(json("{\"code\":\"00000\",\"message\":\"ok\",\"data\":{\"id\":7}}"));
        }

        // The path arguments and query map give /a/b/c?k=v, and the body parses into BaseBean with
        // data as a fastjson JSONObject.
        BaseBean bean = api.getData("a", "b", "c", Collections.singletonMap("k", "v")).execute().body();
        assertEquals("/a/b/c?k=v", server.takeRequest().getPath());
        assertEquals("00000", bean.getCode());
        assertEquals("ok", bean.getMessage());
        assertEquals(7, ((JSONObject) bean.getData()).getIntValue("id"));

        api.postData("login", Collections.singletonMap("user", "li")).execute();
        RecordedRequest post = server.takeRequest();
        assertEquals("/login", post.getPath());
        assertTrue(post.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("user=li", post.getBody().readUtf8());

        // This DELETE carries a form body, with the last argument sent as the data field.
        api.putDelete("a", "b", "c", "d").execute();
        RecordedRequest delete = server.takeRequest();
        assertEquals("DELETE", delete.getMethod());
        assertEquals("data=d", delete.getBody().readUtf8());

        // A File in the map is sent as a form field holding its name, x.png, not its contents.
        api.getDataPath("a", "b", "c", Collections.singletonMap("pic", new File("x.png"))).execute();
        RecordedRequest path = server.takeRequest();
        assertEquals("POST", path.getMethod());
        assertEquals("pic=x.png", path.getBody().readUtf8());

        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("file", RequestBody.create(MediaType.parse("image/png"), "png"));
        parts.put("name", RequestBody.create(MediaType.parse("text/plain"), "x"));
        api.postUploadPic(parts).execute();
        RecordedRequest upload = server.takeRequest();
        assertEquals("/UploadFile", upload.getPath());
        String body = upload.getBody().readUtf8();
        assertTrue(body.contains("name=\"file\"") && body.contains("name=\"name\""));
        // Splitting on the header name yields one more piece than there are occurrences, so
        // subtracting one counts exactly the two parts.
        assertEquals(2, body.split("Content-Disposition").length - 1);
    }

    /** Enqueues the call and idles the main looper, where Retrofit delivers, until it reports. */
    private String enqueue(Context context, retrofit2.Call<BaseBean> call) throws Exception {
        // A one-element array lets the anonymous callback hand its result back.
        final String[] result = {null};
        call.enqueue(new BoraxCallback(context) {
            @Override
            public void fail(String msg) {
                result[0] = "fail:" + msg;
            }

            @Override
            public void success(String data) {
                result[0] = "success:" + data;
            }
        });
        // Polls up to 500 times at 10 ms, about five seconds. Each pass gives the network thread
        // time and then runs any posted callback; a null return means no outcome arrived.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void callbackReportsEachOutcome() throws Exception {
        activity = Robolectric.buildActivity(BaseMainActivity.class).setup();
        Context context = activity.get();
        MPInterface api = retrofit.create(MPInterface.class);
        Map<String, String> none = Collections.emptyMap();

        server.enqueue(json("{\"code\":\"00000\",\"message\":\"ok\",\"data\":{\"id\":7}}"));
        // With code 00000 and object data, success receives the data as JSON text, and the
        // response body is also logged.
        assertEquals("success:{\"id\":7}", enqueue(context, api.getData("a", none)));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.msg.contains("\"code\":\"00000\"");
        }
        assertTrue(logged);

        server.enqueue(json("{\"code\":\"00000\",\"message\":\"ok\",\"data\":[1,2]}"));
        String list = enqueue(context, api.getData("a", none));
        // For array data the whole envelope is passed on, not just the array.
        assertTrue(list.startsWith("success:{") && list.contains("\"data\":[1,2]") && list.contains("\"code\":\"00000\""));

        server.enqueue(json("{\"code\":\"00000\",\"message\":\"ok\",\"data\":\"\"}"));
        // An empty string as data gives success with empty text.
        assertEquals("success:", enqueue(context, api.getData("a", none)));

        server.enqueue(json("{\"code\":\"40001\",\"message\":\"token expired\"}"));
        // Any other code fails with the server's message, which is also shown as a toast.
        assertEquals("fail:token expired", enqueue(context, api.getData("a", none)));
        TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals("token expired", toast.getText().toString());

        // A 204 has no body, so the failure carries the HTTP reason phrase; with an empty phrase,
        // the fixed 网络错误 text is used instead.
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 204 Nothing Here"));
        assertEquals("fail:Nothing Here", enqueue(context, api.getData("a", none)));
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 204 "));
        assertEquals("fail:网络错误", enqueue(context, api.getData("a", none)));

        // With the server shut down the request itself fails, which is reported as NetWork Error.
        server.shutdown();
        assertEquals("fail:NetWork Error", enqueue(context, api.getData("a", none)));
    }
}

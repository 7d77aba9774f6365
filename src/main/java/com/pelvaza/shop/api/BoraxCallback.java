/*
 * Retrofit callback that unwraps a BaseBean envelope into one string call: null bodies and
 * transport failures go to fail, a "00000" code goes to success with the payload as JSON text, and
 * any other code goes to fail plus a short toast.
 */
package com.pelvaza.shop.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalnetec.lib.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BoraxCallback implements Callback {
    private Context context;


    public BoraxCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Retrofit leaves body null for non-2xx responses, so the HTTP status message is passed on
        // when there is one.
        if (response.body() == null) {
            if (!TextUtils.isEmpty(response.message())) {
                fail(response.message());
            } else {
                fail("网络错误");
            }
            return;
        }

        // The cast requires the call's body type to be BaseBean, as MPInterface's methods declare.
        BaseBean data = (BaseBean) response.body();
        Logger.d(JSON.toJSON(data));
        if (data.getCode().equals("00000")) {
            // A null payload becomes the text "null" here because of the string concatenation.
            String dataString = "" + JSON.toJSON(data.getData());
            // A list payload is passed on together with its envelope
            if (dataString.startsWith("[")) {
                success(JSON.toJSON(data) + "");
            } else {
                success(dataString);

            }

        } else {
            fail(data.getMessage());
            ToastUtils.showShortToast(context, data.getMessage());
        }
    }

    private void showTokenErrorDialog() {
    }


    @Override
    public void onFailure(Call call, Throwable t) {
        // The throwable is only logged; fail always receives the same fixed text.
        Logger.d(t.getMessage());
        fail("NetWork Error");
    }

    public abstract void fail(String msg);

    public abstract void success(String data);


}

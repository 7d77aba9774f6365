/*
 * Checks NetworkUtil and ToastUtils against Robolectric's connectivity and toast shadows. The
 * network check returns true for Wi-Fi with no toast. It returns true for mobile data with the
 * network_mobile notice, and false with the network_error notice when nothing is connected. The
 * custom toasts put their text in their own views, so it is read from there by id.
 */
package com.jalnetec.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnetec.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the text from the latest toast's custom view by id; there must have been a toast, or
     * the lookup fails.
     */
    private static String toastText(int textViewId) {
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView().findViewById(textViewId)).getText().toString();
    }

    /**
     * A negative type means no network and sets a null active network; any other value sets a
     * connected network of that type.
     */
    private void setNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void networkCheckNoticesMobileDataAndNoNetwork() {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        assertTrue(NetworkUtil.isAvaliable(context));
        assertNull(ShadowToast.getLatestToast());

        setNetwork(ConnectivityManager.TYPE_MOBILE);
        assertTrue(NetworkUtil.isAvaliable(context));
        assertEquals(context.getString(R.string.network_mobile), toastText(R.id.message));

        setNetwork(-1);
        assertFalse(NetworkUtil.isAvaliable(context));
        assertEquals(context.getString(R.string.network_error), toastText(R.id.message));
    }

    @Test
    public void customToastsShowTextAndCancelTheLast() {
        // Showing the second toast cancels the first, so only the newest custom toast remains
        // current.
        Toast first = ToastUtils.showShortToast(context, "hello");
        assertEquals("hello", toastText(R.id.message));
        assertEquals(Toast.LENGTH_SHORT, first.getDuration());

        Toast second = ToastUtils.showLongToast(context, R.string.network_error);
        assertEquals(context.getString(R.string.network_error), toastText(R.id.message));
        assertEquals(Toast.LENGTH_LONG, second.getDuration());
        assertTrue(shadowOf(first).isCancelled());

        // Null text returns null and shows nothing, so the count stays at the two toasts shown
        // above.
        assertNull(ToastUtils.showShortToast(context, (CharSequence) null));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void promptShowsTextAndIcon() {
        // Prompts use their own layout, with the text in tv_prompt_text and the icon in
        // iv_prompt_icon.
        ToastUtils.showShortPrompt(context, R.string.network_mobile, android.R.drawable.ic_dialog_alert);
        assertEquals(context.getString(R.string.network_mobile), toastText(R.id.tv_prompt_text));
        ImageView icon = ShadowToast.getLatestToast().getView().findViewById(R.id.iv_prompt_icon);
        assertEquals(android.R.drawable.ic_dialog_alert, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}

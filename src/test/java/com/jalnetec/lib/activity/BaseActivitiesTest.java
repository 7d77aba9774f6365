/*
 * Drives the base activities under Robolectric and checks their behaviour through shadows:
 * activity tracking and finishing, the loading dialog, toasts, the keyboard, the main activity's
 * network notice, bottom tab switching and the splash timer. Every activity is built through
 * start(), which runs it through setup and records its controller. The @After hook can then
 * destroy whatever is still alive. Tests that need the tracked list empty call destroyAll()
 * themselves before the hook runs, so the hook must tolerate activities that are already
 * destroyed.
 */
package com.jalnetec.lib.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnetec.lib.R;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.activity.main.BaseMainActivity;
import com.jalnetec.lib.activity.mainwithbottom.BaseMainWithBottomActivity;
import com.jalnetec.lib.activity.splash.BaseSplashActivity;
import com.jalnetec.lib.custome.CustomProgressDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseActivitiesTest {

    /**
     * Controllers are kept in start order; the first test relies on that order when it destroys
     * controllers.get(1).
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * setup() takes the activity through create, start, resume and visible, so its lifecycle hooks
     * have run before the test uses it.
     */
    private <T extends BaseActivity> T start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The tracked list is shared by the whole process, so every test leaves it empty. */
    @After
    public void destroyAll() {
        for (ActivityController<?> controller : controllers) {
            // Skips activities that are already destroyed, because destroyAll can run twice in one
            // test: once from the test and once from JUnit.
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
    }

    @Test
    public void tracksLiveActivitiesAndFinishesThemAll() {
        BaseActivity first = start(BaseActivity.class);
        BaseActivity second = start(BaseMainActivity.class);
        // Whichever instance is asked, the result is the most recently started live activity, here
        // the second one.
        assertSame(second, first.getPopActivity());

        // Once the top activity is destroyed, the earlier one is the result again.
        controllers.get(1).destroy();
        assertSame(first, first.getPopActivity());

        BaseActivity third = start(BaseActivity.class);
        // Finishing marks every tracked activity, including the third, as finishing. The null
        // check only comes after destroyAll has destroyed them.
        first.finishAllActivities();
        assertTrue(first.isFinishing());
        assertTrue(third.isFinishing());

        destroyAll();
        assertNull(first.getPopActivity());
    }

    @Test
    public void loadingDialogShowsOnceAndDismisses() {
        BaseActivity activity = start(BaseActivity.class);
        // The text given here is expected in the dialog's loading_message view.
        activity.showLoading("加载中");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomProgressDialog);
        assertTrue(dialog.isShowing());
        assertEquals("加载中", ((TextView) dialog.findViewById(R.id.loading_message)).getText().toString());

        // A second call while the dialog is showing reuses it, so only one dialog is ever recorded
        // as shown.
        activity.showLoading();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        activity.dismissLoading();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showsTextAndStringToasts() {
        BaseActivity activity = start(BaseActivity.class);
        activity.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        activity.showToast(R.string.network_error);
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void asksInputMethodToShowAndHideKeyboard() {
        BaseActivity activity = start(BaseActivity.class);
        EditText editText = new EditText(activity);
        activity.setContentView(editText);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The input method shadow records show and hide requests, so visibility is read from it
        // rather than from anything drawn.
        activity.showKeyBoard(editText);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        activity.hideKeyBoard();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void mainActivityShowsNetworkNoticeOnlyWhileAlive() {
        start(BaseMainActivity.class);
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for no connection, which the check reports with the
        // network_error text.
        shadowOf(cm).setActiveNetworkInfo(null);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered through the main looper, which has to be idled before the
        // toast exists.
        shadowOf(Looper.getMainLooper()).idle();
        // The notice is a toast with a custom view, so its text is read from the message view
        // rather than with getTextOfLatestToast.
        TextView message = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals(app.getString(R.string.network_error), message.getText().toString());

        // After the activity is destroyed, the same broadcast is expected to show nothing, so the
        // notice depends on the activity being alive.
        destroyAll();
        // Clears the recorded toasts, so a null latest toast below means none was shown after
        // destruction.
        ShadowToast.reset();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void bottomTabsSwitchFragments() {
        BaseMainWithBottomActivity activity = start(BaseMainWithBottomActivity.class);
        View tab0 = new View(activity);
        View tab1 = new View(activity);
        Fragment fragment0 = new Fragment();
        Fragment fragment1 = new Fragment();
        // Tab views are expected in tab_container_ll in the order they were added, and each
        // fragment in container_fl.
        activity.addTab(tab0, fragment0);
        activity.addTab(tab1, fragment1);
        activity.setTab(1);
        // Fragment transactions run later on the main looper, so it is idled before hidden state
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout tabs = activity.findViewById(R.id.tab_container_ll);
        assertSame(tab0, tabs.getChildAt(0));
        assertSame(tab1, tabs.getChildAt(1));
        assertEquals(R.id.container_fl, fragment0.getId());
        assertEquals(R.id.container_fl, fragment1.getId());
        assertTrue(fragment0.isHidden());
        assertFalse(fragment1.isHidden());
        assertFalse(tab0.isSelected());
        assertTrue(tab1.isSelected());

        // Index 2 is past both tabs: every fragment ends up hidden and no tab selected, and no
        // exception is expected.
        activity.setTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment0.isHidden());
        assertTrue(fragment1.isHidden());
        assertFalse(tab1.isSelected());
    }

    @Test
    public void splashShowsImageAndCallsBackOnceWhenTimeIsUp() {
        BaseSplashActivity activity = start(BaseSplashActivity.class);
        // A one-element array lets the anonymous listener count calls through an effectively final
        // local.
        final int[] calls = {0};
        // 2000 is the wait in milliseconds before onTimeUp is due.
        activity.initSplashScreen(android.R.drawable.ic_dialog_info, 2000, new BaseSplashActivity.SplashListener() {
            @Override
            public void onTimeUp() {
                calls[0]++;
            }
        });

        ImageView image = activity.findViewById(R.id.image_iv);
        assertEquals(android.R.drawable.ic_dialog_info, shadowOf(image.getDrawable()).getCreatedFromResId());
        // At 1999 ms the post is not yet due; one more millisecond runs it exactly once, and five
        // further seconds bring no repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(0, calls[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, calls[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, calls[0]);
    }
}

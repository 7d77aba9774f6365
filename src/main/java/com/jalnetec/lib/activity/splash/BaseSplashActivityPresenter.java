/*
 * Runs a splash screen. The three setters store the image, the delay and the listener, and start()
 * then hands the image to the view and schedules the listener on the activity's main looper.
 * start() reads these fields when it is called, so the setters have to run before it.
 */
package com.jalnetec.lib.activity.splash;

import android.app.Activity;
import android.os.Handler;

public class BaseSplashActivityPresenter implements BaseSplashActivityContract.Presenter {

    private final Activity activity;
    private final BaseSplashActivityContract.View view;

    private int imageResource;
    /**
     * Delay in milliseconds passed to postDelayed; zero still defers the callback to a later turn
     * of the main looper rather than running it inside start().
     */
    private int waitingTime;
    private BaseSplashActivity.SplashListener splashListener;

    public BaseSplashActivityPresenter(Activity activity, BaseSplashActivityContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setWaitingTime(int waitingTime) {
        this.waitingTime = waitingTime;
    }

    public void setSplashListener(BaseSplashActivity.SplashListener splashListener) {
        this.splashListener = splashListener;
    }

    /**
     * Shows the image at once; the listener is told on the main thread when the waiting time has
     * passed.
     */
    @Override
    public void start() {
        view.setImageResource(imageResource);
        // One runnable is posted for each start() call, so the listener fires once per start; the
        // splash test checks that no repeat follows.
        new Handler(activity.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                splashListener.onTimeUp();
            }
        }, waitingTime);
    }
}

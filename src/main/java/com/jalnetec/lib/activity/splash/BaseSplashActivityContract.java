/*
 * The splash view is set up with an image, a delay in milliseconds and a listener; the presenter
 * only starts it.
 */
package com.jalnetec.lib.activity.splash;

public interface BaseSplashActivityContract {

    interface View {
        void initSplashScreen(int imageResource, int milliSecond, BaseSplashActivity.SplashListener splashListener);

        void setImageResource(int imageId);
    }

    interface Presenter {
        void start();
    }
}

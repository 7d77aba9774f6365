/*
 * Splash screen that shows a fixed layout. Through initSplashScreen it passes an image, a wait
 * time in milliseconds and a listener to its presenter, then starts the presenter.
 */
package com.jalnetec.lib.activity.splash;

import android.os.Bundle;
import android.widget.ImageView;

import com.jalnetec.lib.R;
import com.jalnetec.lib.activity.base.BaseActivity;

public class BaseSplashActivity extends BaseActivity implements BaseSplashActivityContract.View {

    private BaseSplashActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_splash_activity);

        presenter = new BaseSplashActivityPresenter(this, this);
    }

    @Override
    public void initSplashScreen(int imageResource, int milliSecond, SplashListener splashListener) {
        presenter.setImageResource(imageResource);
        presenter.setWaitingTime(milliSecond);
        presenter.setSplashListener(splashListener);
        presenter.start();
    }

    @Override
    public void setImageResource(int imageId) {
        // image_iv exists only in the layout set in onCreate, so this must not run before it.
        ImageView imageIv = findViewById(R.id.image_iv);
        imageIv.setImageResource(imageId);
    }

    public interface SplashListener {
        /**
         * 时间到
         */
        void onTimeUp();
    }
}

/*
 * Adds a second presenter on top of BaseActivity's own. super.onCreate registers the activity
 * first, then this presenter starts network listening and logging. onDestroy undoes both after
 * super.onDestroy.
 */
package com.jalnetec.lib.activity.main;

import android.os.Bundle;

import com.jalnetec.lib.activity.base.BaseActivity;

public class BaseMainActivity extends BaseActivity implements BaseMainActivityContract.View{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new BaseMainActivityPresenter(this, this);
        presenter.start();
    }

    private BaseMainActivityPresenter presenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}

/*
 * Base activity that library screens extend. On creation it registers with a presenter that tracks
 * every live BaseActivity. It also offers a single loading dialog, toasts and soft-keyboard
 * helpers. One field holds the dialog, so showLoading and dismissLoading work as a pair, and
 * onDestroy closes any open dialog before the activity leaves the shared list.
 */
package com.jalnetec.lib.activity.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.jalnetec.lib.custome.CustomProgressDialog;

public class BaseActivity extends AppCompatActivity implements BaseActivityContract.View {

    private BaseActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created here, so finishAllActivities and getPopActivity work only after
        // onCreate.
        presenter = new BaseActivityPresenter(this, this);
        presenter.start();
    }

    public void finishAllActivities() {
        presenter.finishAll();
    }

    public Activity getPopActivity() {
        return presenter.getPopActivity();
    }

    CustomProgressDialog dialog;

    public void showLoading() {
        // A dialog that is already showing is kept, so calling showLoading("B") while "A" is
        // visible leaves "A" on screen.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new CustomProgressDialog(this, "");
            dialog.show();
        }
    }

    public void showLoading(String msg) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new CustomProgressDialog(this, msg);
            dialog.show();
        }
    }

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Cleared so that the next showLoading builds a fresh dialog.
            dialog = null;
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int strId) {
        Toast.makeText(this, getText(strId), Toast.LENGTH_SHORT).show();
    }

    public void hideKeyBoard() {
        InputMethodManager imm =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's window token hides the keyboard whichever view in this window has
            // focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void showKeyBoard(EditText editText) {
        InputMethodManager imm =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the dialog is closed while the activity is still alive.
        dismissLoading();
        super.onDestroy();
        presenter.onDestroy();
    }
}

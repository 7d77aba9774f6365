/*
 * Builds a title-less dialog from the custom_progress_dialog layout and writes the given message
 * into its loading_message view.
 */
package com.jalnetec.lib.custome;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.jalnetec.lib.R;

/**
 * A loading dialog: a progress spinner above the message.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, String message) {
        super(context);
        // Android requires window features to be requested before content is set, so this call has
        // to stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_progress_dialog);
        TextView messageTv = findViewById(R.id.loading_message);
        messageTv.setText(message);
    }
}

/*
 * Shows one custom-view toast at a time, built from either a text layout or an icon-and-text
 * prompt layout. Each public overload fixes a duration and gravity and hands off to one of two
 * private builders. The builders inflate the layout with the application context, fill it, cancel
 * whatever toast the static mToast still holds, then show the new one and store it there. Text
 * toasts sit at the bottom, while prompts sit at the center.
 */
package com.jalnetec.lib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnetec.lib.R;

/**
 * provides Toast and Prompt
 *
 * @see R.layout.layout_prompt
 * @see R.layout.layout_toast
 */
public class ToastUtils {

    /**
     * Last toast shown by either builder, shared by all calls, so each new toast cancels the
     * previous one instead of queuing behind it.
     */
    protected static Toast mToast;

    public static Toast showLongToast(Context context, @StringRes int resId) {
        return showToast(context, resId, Toast.LENGTH_LONG, Gravity.BOTTOM);
    }

    public static Toast showShortToast(Context context, @StringRes int resId) {
        return showToast(context, resId, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    public static Toast showLongToast(Context context, CharSequence text) {
        return showToast(context, text, Toast.LENGTH_LONG, Gravity.BOTTOM);
    }

    public static Toast showShortToast(Context context, CharSequence text) {
        return showToast(context, text, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    /**
     * show prompt default in the center of the parent view
     *
     * @return Toast
     */
    public static Toast showLongPrompt(Context context, @StringRes int textRes, @DrawableRes int iconRes) {
        return showPromptToast(context, textRes, iconRes, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    public static Toast showShortPrompt(Context context, @StringRes int textRes, @DrawableRes int iconRes) {
        return showPromptToast(context, textRes, iconRes, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    // private methods
    private static Toast showToast(Context context, Object content, int duration, int gravity) {

        // Null content returns null before mToast is touched, so a toast already on screen keeps
        // showing.
        if (content == null) return null;
        // The application context is used for both the toast and the inflation, so the static
        // mToast holds no reference to the caller's context.
        context = context.getApplicationContext();
        Toast toast = new Toast(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);

        TextView text = rootView.findViewById(R.id.message);
        // Any content that is not a CharSequence is cast to Integer and read as a string resource,
        // which is how the int overloads arrive after autoboxing.
        if (content instanceof CharSequence)
            text.setText((CharSequence) content);
        else
            text.setText(context.getString((Integer) content));

        // CENTER_HORIZONTAL is ORed into the given gravity, and the new toast's default y offset
        // is kept, so BOTTOM yields a bottom-centered toast.
        toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, toast.getYOffset());
        toast.setDuration(duration);
        toast.setView(rootView);
        // Cancelling before the swap hides the previous toast at once rather than letting it
        // finish its duration.
        if (mToast != null)
            mToast.cancel();
        mToast = toast;
        mToast.show();
        return mToast;
    }

    private static Toast showPromptToast(Context context, Object text, Object icon, int duration, int gravity) {

        if (text == null) return null;
        context = context.getApplicationContext();
        Toast toast = new Toast(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_prompt, null);

        ImageView iconImg = rootView.findViewById(R.id.iv_prompt_icon);
        TextView prompt = rootView.findViewById(R.id.tv_prompt_text);
        // The icon may be a Drawable or a resource Integer; anything else leaves the image view as
        // inflated. The public overloads pass only ints, so they always take the Integer branch.
        if (icon instanceof Drawable)
            iconImg.setImageDrawable((Drawable) icon);
        else if (icon instanceof Integer)
            iconImg.setImageResource((Integer) icon);

        if (text instanceof CharSequence)
            prompt.setText((CharSequence) text);
        else
            prompt.setText(context.getString((Integer) text));


        // A zero y offset puts prompts exactly at the centered position, unlike text toasts, which
        // keep the default offset.
        toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(duration);
        toast.setView(rootView);
        if (mToast != null)
            mToast.cancel();
        mToast = toast;
        mToast.show();
        return mToast;
    }
}

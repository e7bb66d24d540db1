package com.fenmevia.wecutfive.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog shown while a screen works.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}

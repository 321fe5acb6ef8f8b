/*
 * A Dialog set up through chained setters, each returning this, so a caller can set layout, window
 * size, gravity and outside-touch cancelling in one expression before calling show(). animType
 * only stores the entrance animation. show() applies it after the dialog is on screen, and CENTER
 * grows the content from nothing out of its middle.
 */
package com.dravevel.android.emergentpro.common;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class BaseDialog extends Dialog {

    public enum AnimInType {
        CENTER
    }

    private AnimInType animInType;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog contentView(int layout) {
        setContentView(layout);
        return this;
    }

    public BaseDialog layoutParams(ViewGroup.LayoutParams params) {
        // Only width and height of the params reach the window; margins and other fields are
        // ignored.
        getWindow().setLayout(params.width, params.height);
        return this;
    }

    public BaseDialog gravity(int gravity) {
        getWindow().setGravity(gravity);
        return this;
    }

    public BaseDialog animType(AnimInType animInType) {
        this.animInType = animInType;
        return this;
    }

    public BaseDialog canceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    @Override
    public void show() {
        super.show();
        // A null animInType, which is what you get when animType is never called, shows the dialog
        // without any animation.
        if (animInType == AnimInType.CENTER) {
            // Scales x and y from 0 to 1 around the point half way across and half way down the
            // content view, so it grows out of its centre over 200 ms.
            Animation grow = new ScaleAnimation(0, 1, 0, 1,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            grow.setDuration(200);
            findViewById(android.R.id.content).startAnimation(grow);
        }
    }
}

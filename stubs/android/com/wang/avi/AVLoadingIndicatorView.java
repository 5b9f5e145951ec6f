/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi), a loading-animation view that no registry
 * here serves. It is an indeterminate spinner with the one member the app calls, show().
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}

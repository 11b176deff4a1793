// Stand-in for PhotoView (com.github.chrisbanes.photoview), a zoomable ImageView library that is
// not served here: a plain ImageView whose single taps go to the OnViewTapListener (no zoom).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private OnViewTapListener viewTapListener;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
        // Taps report the view's centre here; PhotoView passes the tapped point.
        setOnClickListener(listener == null ? null : v -> listener.onViewTap(v, getWidth() / 2f, getHeight() / 2f));
    }
}

package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** Stand-in for the ad SDK's banner: a plain placeholder of the banner's size. No ad ever loads. */
public class AdView extends TextView {

    /**
     * placementId is ignored here, while the SDK's banner uses it to request its ad.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        int height = Math.round(size.height * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /** No ad network here: the placeholder stays. */
    public void loadAd() {
    }

    /** Nothing is loaded, so nothing is released. */
    public void destroy() {
    }
}

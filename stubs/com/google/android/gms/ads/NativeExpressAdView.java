/*
 * Stand-in for Google Mobile Ads' NativeExpressAdView: no registry here serves that SDK. It is an
 * empty view that layouts can hold; loadAd() loads nothing, so the view stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeExpressAdView extends FrameLayout {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}

/*
 * Stand-in for Google Mobile Ads' AdRequest: no registry here serves that SDK. It carries nothing,
 * and no ad is ever loaded with it.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

/* Part of the Umeng share stand-in (see com.umeng.socialize.ShareAction): an image from the app's resources. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resource) {
    }
}

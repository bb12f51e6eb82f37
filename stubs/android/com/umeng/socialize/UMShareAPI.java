/* Part of the Umeng share stand-in (see com.umeng.socialize.ShareAction). */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /** A platform's answer coming back to the screen; the system share sheet sends none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

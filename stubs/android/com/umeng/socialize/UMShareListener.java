/* Part of the Umeng share stand-in (see com.umeng.socialize.ShareAction): a share's listener. */
package com.umeng.socialize;

public interface UMShareListener {
}

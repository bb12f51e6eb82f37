/* Part of the Umeng share stand-in (see com.umeng.socialize.ShareAction): the share platforms. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}

/* Part of the Umeng share stand-in (see com.umeng.socialize.ShareAction): a web link to share. */
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The system share sheet shows the title and the link only. */
    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}

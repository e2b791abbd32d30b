package io.ganguo.opensdk.bean;

/**
 * Stand-in for the open SDK's Weibo share content.
 */
public class SinaWeiboShare {
    private String content;
    private String imageUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

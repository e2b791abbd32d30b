package cn.sharesdk.framework;

/**
 * Stand-in for the ShareSDK platform handle: names the place a share went to.
 */
public class Platform {
    public static final int ACTION_SHARE = 1;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

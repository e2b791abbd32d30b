package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush SDK's alias callback: told the result code (0 = set), the alias and the tags.
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}

// Plain stand-in for the Facebook SDK, which reaches a service that can't be had here: the
// signed-in Facebook user.
package com.facebook;

public class AccessToken {
    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}

// Plain stand-in for the Facebook SDK, which reaches a service that can't be had here.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}

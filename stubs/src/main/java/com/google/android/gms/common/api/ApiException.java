// Plain stand-in for Google Play services, which can't be had here: the error a failed sign-in
// result gives.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}

/*
 * One method, so callers can pass a lambda.
 */
package com.garnorix.helper;

/**
 * Receives the body of a successful WebApiHelper request.
 */
public interface CallBack {
    void onResponse(String response);
}

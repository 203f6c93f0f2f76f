/*
 * Holds one message, set once in the constructor and returned as is by getFailMsg, with no null
 * check.
 */
package com.garnorix.event;

/**
 * Posted on EventBus with the body of a failed request; the activities show it in a dialog.
 */
public class ResponseFailEvent {
    private final String failMsg;

    public ResponseFailEvent(String failMsg) {
        this.failMsg = failMsg;
    }

    public String getFailMsg() {
        return failMsg;
    }
}

/*
 * Event type with no data; the class itself is the signal.
 */
package com.callenia.app.model.event;

public class EventFinish {
}

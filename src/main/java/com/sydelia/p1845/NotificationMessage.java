/*
 * One entry of the service's notification file, written out by toString.
 */
package com.sydelia.p1845;

/**
 * One scheduled notification: its text, the time it is due (epoch milliseconds) and its id.
 * toString gives the entry form that CCNotifitionService reads back, "@message#mark#id".
 */
public class NotificationMessage {

	private String message;
	private long mark;
	private int id;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public long getMark() {
		return mark;
	}

	public void setMark(long mark) {
		this.mark = mark;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public String toString() {
		// Example: message first, mark 1000 and id 1 give @first#1000#1. Entries are written back
		// to back, each starting with @.
		return "@" + message + "#" + mark + "#" + id;
	}
}

package com.norvitra.namcoarcade;

import android.os.AsyncTask;

import java.net.URL;

public class HttpPostUploader {
	/**
	 * Starts true, so isDone reports true before any post.
	 */
	volatile boolean done = true;
	GrowableByteBuffer buffer = new GrowableByteBuffer(65536);
	byte[] postData = null;
	String contentType = "application/octet-stream";

	public HttpPostUploader() {

	}

	public void setContentType(String type) {
		this.contentType = type;
	}

	/**
	 * Keeps a reference to postData without copying it. The task writes it later, so the caller
	 * must not change it until isDone.
	 */
	public void post(String url, byte[] postData) {
		this.done = false;
		// A new buffer each time, so an earlier task that still runs fills only its own.
		this.buffer = new GrowableByteBuffer(65536);
		this.postData = postData;

		URL urlObj = null;
		try {
			urlObj = new URL(url);
		} catch (Exception e) {
			// A malformed URL finishes at once with an empty buffer, so getData returns FAILED.
			this.done = true;
			return;
		}

		AsyncTask<URL, Void, Void> task = new HttpPostTask(this);
		task.execute(urlObj);
	}

	public boolean isDone() {
		return this.done;
	}

	// Returns the received bytes, or the bytes "FAILED" if nothing was received.
	public byte[] getData() {
		byte[] data = null;
		if (this.buffer.getLength() > 0) {
			data = this.buffer.getBytes();
		} else {
			byte[] fake = new byte[] { 'F', 'A', 'I', 'L', 'E', 'D' };
			this.buffer.reset();
			this.buffer.appendBytes(fake, fake.length);
			this.buffer.trimToSize();
			data = this.buffer.getBytes();
		}

		return data;
	}

}

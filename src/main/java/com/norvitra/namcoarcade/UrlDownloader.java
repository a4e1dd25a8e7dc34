package com.norvitra.namcoarcade;

import android.os.AsyncTask;

import java.net.URL;

public class UrlDownloader {
	/**
	 * Starts true, so isDone reports true before any download.
	 */
	volatile boolean done = true;
	GrowableByteBuffer buffer = new GrowableByteBuffer(65536);

	public UrlDownloader() {
	}

	/**
	 * done goes back to true only in UrlFetchTask.onPostExecute, after the fetch finishes.
	 */
	public void startDownload(String url) {
		this.done = false;
		// A new buffer each time, so an earlier task that still runs fills only its own.
		this.buffer = new GrowableByteBuffer(65536);

		URL urlObj = null;
		try {
			urlObj = new URL(url);
		} catch (Exception e) {
			this.done = true;
		}

		// Initiate download in a separate thread.
		AsyncTask<URL, Void, Void> task = new UrlFetchTask(this);
		// AsyncTask.execute must be called from the main thread.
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

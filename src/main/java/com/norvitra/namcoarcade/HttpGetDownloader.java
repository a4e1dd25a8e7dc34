package com.norvitra.namcoarcade;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpGetDownloader {
	String url = null;
	GrowableByteBuffer buffer = new GrowableByteBuffer(65536);
	volatile boolean done = false;

	public HttpGetDownloader() {
	}

	/**
	 * The request runs on a new thread. Poll isDone, then read getData.
	 */
	public synchronized void startDownload(String url) {
		this.url = url;
		this.done = false;
		// A new buffer each time, so an earlier thread that still runs fills only its own.
		final GrowableByteBuffer target = new GrowableByteBuffer(65536);
		this.buffer = target;
		new Thread(new Runnable() {
			public void run() {
				DefaultHttpClient client = new DefaultHttpClient();
				try {
					HttpGet request = new HttpGet(HttpGetDownloader.this.url);
					request.setHeader("Connection", "Keep-Alive");
					HttpResponse response = client.execute(request);
					// Any status other than 200 is thrown into the catch, which leaves the buffer
					// empty.
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						InputStream inputStream = response.getEntity()
								.getContent();

						byte[] buf = new byte[512];
						int len = 0;

						// read returns -1 at end of stream, which ends the loop.
						while ((len = inputStream.read(buf, 0, buf.length)) > 0) {
							target.appendBytes(buf, len);
						}
						// After trimming, getBytes returns exactly the received bytes.
						if (target.getLength() > 0)
							target.trimToSize();
					} else
						throw new Exception("");
				} catch (Exception e) {
					target.reset();
				} finally {
					// Closes the connection and its response stream on every outcome.
					client.getConnectionManager().shutdown();
				}

				// Set last, once the buffer holds its final contents, unless a newer download replaced it.
				synchronized (HttpGetDownloader.this) {
					if (buffer == target)
						done = true;
				}
			}
		}).start();
	}

	public boolean isDone() {
		return this.done;
	}

	// Returns the received bytes, or the bytes "FAILED" if nothing was received.
	public byte[] getData() {
		// A body that is literally FAILED looks the same as a failure to the caller.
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

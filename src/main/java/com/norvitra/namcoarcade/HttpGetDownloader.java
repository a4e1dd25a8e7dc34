package com.norvitra.namcoarcade;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpGetDownloader {
	String url = null;
	GrowableByteBuffer buffer = new GrowableByteBuffer(65536);
	boolean done = false;

	public HttpGetDownloader() {
	}

	/**
	 * The request runs on a new thread. Poll isDone, then read getData.
	 */
	public void startDownload(String url) {
		this.url = url;
		this.done = false;
		this.buffer.reset();
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpGet request = new HttpGet(HttpGetDownloader.this.url);
					DefaultHttpClient client = new DefaultHttpClient();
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
						while ((len = inputStream.read(buf, 0, 512)) > 0) {
							buffer.appendBytes(buf, len);
						}
						// After trimming, getBytes returns exactly the received bytes.
						if (buffer.getLength() > 0)
							buffer.trimToSize();
					} else
						throw new Exception("");
				} catch (Exception e) {
					buffer.reset();
				}

				// Set last, once the buffer holds its final contents.
				done = true;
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

/*
 * Fetches one URL with GET off the UI thread into the buffer its owner held at construction,
 * emptying that buffer on any failure. On completion it sets done only if the owner still holds
 * that same buffer.
 */
package com.norvitra.namcoarcade;

import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class UrlFetchTask extends AsyncTask<URL, Void, Void> {
	final UrlDownloader owner;
	final GrowableByteBuffer target;

	UrlFetchTask(UrlDownloader owner) {
		this.owner = owner;
		this.target = owner.buffer;
	}

	@Override
	protected Void doInBackground(URL... params) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) params[0].openConnection();

			// A read that waits more than 10 seconds for data throws, which empties the buffer
			// through the catch.
			conn.setReadTimeout(10000 /* milliseconds */);
			conn.setConnectTimeout(15000 /* milliseconds */);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.connect();
			conn.getResponseCode();
			InputStream is = conn.getInputStream();

			byte[] buffer = new byte[512];
			int len = 0;
			while ((len = is.read(buffer, 0, buffer.length)) > 0) {
				target.appendBytes(buffer, len);
			}
			if (target.getLength() > 0)
				target.trimToSize();
		} catch (Exception e) {
			target.reset();
		} finally {
			if (conn != null)
				conn.disconnect();
		}

		return null;
	}

	protected void onPostExecute(Void result) {
		if (owner.buffer == target)
			owner.done = true;
	}
}

/*
 * Runs one POST off the UI thread, sending the owner's postData with its contentType and
 * collecting the response into the buffer the owner held when the task was built. Any failure
 * empties that buffer. On completion, done is set only if the owner has not since swapped in a
 * newer buffer.
 */
package com.norvitra.namcoarcade;

import android.os.AsyncTask;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class HttpPostTask extends AsyncTask<URL, Void, Void> {
	final HttpPostUploader owner;
	final GrowableByteBuffer target;

	HttpPostTask(HttpPostUploader owner) {
		this.owner = owner;
		// Captured at construction, so a later post, which replaces owner.buffer, cannot redirect
		// this task's output.
		this.target = owner.buffer;
	}

	@Override
	protected Void doInBackground(URL... params) {
		HttpURLConnection conn = null;
		OutputStream os = null;
		InputStream is = null;

		try {
			conn = (HttpURLConnection) params[0].openConnection();
			conn.setConnectTimeout(15000 /* milliseconds */);
			conn.setRequestProperty("Content-Type", owner.contentType);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			os = conn.getOutputStream();
			os.write(owner.postData);
			os.flush();
			os.close();
			is = conn.getInputStream();

			byte[] buffer = new byte[512];
			int len = 0;
			while ((len = is.read(buffer, 0, buffer.length)) > 0) {
				target.appendBytes(buffer, len);
			}
			is.close();
			if (target.getLength() > 0)
				target.trimToSize();
		} catch (Exception e) {
			target.reset();
		} finally {
			try {
				if (conn != null)
					conn.disconnect();
				if (is != null)
					is.close();
				if (os != null)
					os.close();
			} catch (Exception e) {

			}
		}

		return null;
	}

	protected void onPostExecute(Void result) {
		if (owner.buffer == target)
			owner.done = true;
	}
}

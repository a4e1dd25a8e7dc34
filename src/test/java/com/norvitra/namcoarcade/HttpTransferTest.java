/*
 * Runs HttpGetDownloader, UrlDownloader and HttpPostUploader against a local HttpServer started
 * for each test, then checks the bytes they return. All three work in the background. The test
 * polls isDone while idling the main looper, and a 404 or an unreachable server leaves FAILED as
 * the data.
 */
package com.norvitra.namcoarcade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Downloads and uploads against a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class HttpTransferTest {

	private static final byte[] FAILED = "FAILED".getBytes();
	private final byte[] body = new byte[1500];
	private HttpServer server;
	private String base;
	private String receivedType;
	private byte[] received;

	@Before
	public void startServer() throws Exception {
		Arrays.fill(body, (byte) 'x');
		// A different last byte makes a copy that stops early or loses its tail fail the
		// comparison.
		body[1499] = 'y';
		// Port 0 lets the system pick a free port; base reads it back after start.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				InputStream in = exchange.getRequestBody();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				for (int b; (b = in.read()) != -1;)
					out.write(b);
				received = out.toByteArray();
				receivedType = exchange.getRequestHeaders().getFirst("Content-Type");
				boolean found = exchange.getRequestURI().getPath().equals("/data");
				// A non-empty request body gets a "got N" reply, so an upload's reply shows how
				// many bytes arrived; an empty body gets the 1500-byte body back.
				byte[] reply = received.length > 0 ? ("got " + received.length).getBytes() : body;
				// Only /data answers 200; every other path gets 404 with the same reply.
				exchange.sendResponseHeaders(found ? 200 : 404, reply.length);
				exchange.getResponseBody().write(reply);
				exchange.close();
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static void await(Callable<Boolean> isDone) throws Exception {
		for (int i = 0; i < 500 && !isDone.call(); i++) {
			// Idles the main looper each round so that work posted to the main thread can finish;
			// 500 rounds of 10 ms give about five seconds.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(isDone.call());
	}

	private byte[] httpGet(String url) throws Exception {
		final HttpGetDownloader downloader = new HttpGetDownloader();
		downloader.startDownload(url);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return downloader.isDone();
			}
		});
		return downloader.getData();
	}

	private byte[] urlGet(String url) throws Exception {
		final UrlDownloader downloader = new UrlDownloader();
		downloader.startDownload(url);
		// startDownload returns before the reply arrives, so the download is not yet done.
		assertFalse(downloader.isDone());
		await(new Callable<Boolean>() {
			public Boolean call() {
				return downloader.isDone();
			}
		});
		return downloader.getData();
	}

	@Test
	public void downloadsGiveTheReplyOrFailed() throws Exception {
		assertArrayEquals(body, httpGet(base + "/data"));
		assertArrayEquals(body, urlGet(base + "/data"));
		assertArrayEquals(FAILED, httpGet(base + "/missing"));
		assertArrayEquals(FAILED, urlGet(base + "/missing"));
		// With the server stopped the connection itself fails, which also gives FAILED.
		server.stop(0);
		assertArrayEquals(FAILED, httpGet(base + "/data"));
		assertArrayEquals(FAILED, urlGet(base + "/data"));
	}

	@Test
	public void uploadSendsTheBytesWithTheContentType() throws Exception {
		final HttpPostUploader uploader = new HttpPostUploader();
		uploader.setContentType("text/plain");
		uploader.post(base + "/data", "score=42".getBytes());
		assertFalse(uploader.isDone());
		await(new Callable<Boolean>() {
			public Boolean call() {
				return uploader.isDone();
			}
		});
		assertArrayEquals("score=42".getBytes(), received);
		assertEquals("text/plain", receivedType);
		// score=42 is 8 bytes, so the server replies got 8.
		assertArrayEquals("got 8".getBytes(), uploader.getData());

		uploader.post("no url", "score=42".getBytes());
		// An unusable URL fails at once: the upload is done without any waiting, and its data is
		// FAILED.
		assertTrue(uploader.isDone());
		assertArrayEquals(FAILED, uploader.getData());
	}
}

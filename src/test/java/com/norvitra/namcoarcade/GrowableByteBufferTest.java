/*
 * Checks that GrowableByteBuffer appends bytes in order and ints big-endian, and that it grows,
 * trims and resets.
 */
package com.norvitra.namcoarcade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GrowableByteBufferTest {

	@Test
	public void growsInStepsAndKeepsTheBytes() {
		GrowableByteBuffer buffer = new GrowableByteBuffer(4);
		buffer.appendBytes(new byte[] { 9, 8, 7 }, 3);
		assertEquals(4, buffer.getBytes().length);
		buffer.appendInt(0x01020304);
		// Four more bytes do not fit after three of four are used, so the array grows by 4096.
		assertEquals(4 + 4096, buffer.getBytes().length);
		buffer.appendByte((byte) 5);
		assertEquals(8, buffer.getLength());

		buffer.trimToSize();
		assertArrayEquals(new byte[] { 9, 8, 7, 1, 2, 3, 4, 5 }, buffer.getBytes());

		buffer.reset();
		assertEquals(0, buffer.getLength());
	}
}

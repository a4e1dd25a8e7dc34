/*
 * Appends bytes into an array that grows in 4096-byte steps, with every public method locking the
 * instance. Callers read getLength bytes from getBytes, or call trimToSize first to make the array
 * exactly that long.
 */
package com.norvitra.namcoarcade;

public class GrowableByteBuffer {
	private int initialCapacity = 0;
	private byte[] data = null;
	private int size = 0;
	private int growthStep = 4096;

	public GrowableByteBuffer(int initialCapacity) {
		this.initialCapacity = initialCapacity;
		this.data = new byte[this.initialCapacity];
		this.size = 0;
	}

	/**
	 * Adds 4096 until the sum fits: at capacity 65536 and size 65000, adding 1000 needs 66000 and
	 * gives 69632.
	 */
	private void ensureCapacity(int additionalLength) {
		if (this.size + additionalLength > this.data.length) {
			int newCapacity = this.data.length;
			while (newCapacity < this.size + additionalLength) {
				newCapacity += this.growthStep;
			}
			byte[] tmp = new byte[newCapacity];
			System.arraycopy(this.data, 0, tmp, 0, this.size);
			this.data = tmp;
		}
	}

	public int appendByte(byte data) {
		synchronized (this) {
			ensureCapacity(1);
			this.data[this.size++] = data;
			return this.size;
		}
	}

	public int appendInt(int data) {
		synchronized (this) {
			ensureCapacity(4);
			// Stores the int big-endian, most significant byte first.
			this.data[this.size++] = (byte) ((data >> 24) & 0xFF);
			this.data[this.size++] = (byte) ((data >> 16) & 0xFF);
			this.data[this.size++] = (byte) ((data >> 8) & 0xFF);
			this.data[this.size++] = (byte) ((data) & 0xFF);
			return this.size;
		}
	}

	public int appendBytes(byte[] data, int length) {
		synchronized (this) {
			ensureCapacity(length);
			System.arraycopy(data, 0, this.data, this.size, length);
			this.size += length;
			return this.size;
		}
	}

	public void reset() {
		synchronized (this) {
			// Keeps the array and its capacity; only the length drops.
			this.size = 0;
		}
	}

	public int getLength() {
		synchronized (this) {
			return this.size;
		}
	}

	public void trimToSize() {
		synchronized (this) {
			if (this.size > 0) {
				byte[] tmp = new byte[this.size];
				System.arraycopy(this.data, 0, tmp, 0, this.size);
				this.data = tmp;
			}
		}
	}

	/**
	 * Returns the live array, not a copy, so later appends may change or replace it.
	 */
	public byte[] getBytes() {
		synchronized (this) {
			return this.data;
		}
	}
}

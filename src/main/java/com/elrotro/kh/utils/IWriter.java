/*
 * Declares the writes that mirror IReader; TradeWriter emits each number low byte first in the
 * width named by its digit, and its toByteArray works only when the target stream is a
 * ByteArrayOutputStream.
 */
package com.elrotro.kh.utils;

import java.io.IOException;

public interface IWriter {
	public abstract void write1(byte b) throws IOException;

	public abstract void writeShort2(short s) throws IOException;

	public abstract void writeInt2(int i) throws IOException;

	public abstract void writeInt4(int i) throws IOException;

	public abstract void writeLong8(long l) throws IOException;

	public abstract void writeString(String s) throws IOException;

	public abstract void writeString(String s, int length) throws IOException;

	public abstract void writeBytes(byte[] b) throws IOException;

	public abstract void writeBytes(byte[] b, int offset, int length)
			throws IOException;

	public abstract byte[] toByteArray() throws IOException;

	public abstract void close() throws IOException;
}

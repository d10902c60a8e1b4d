/*
 * Declares reads of little-endian numbers, GBK strings and raw byte runs; in TradeReader the digit
 * in each name is the number of bytes that method consumes, and running out of input throws
 * IOException.
 */
package com.elrotro.kh.utils;

import java.io.IOException;

public interface IReader {
	public abstract int read1() throws IOException;

	public abstract short readShort2() throws IOException;

	public abstract int readInt2() throws IOException;

	public abstract int readInt4() throws IOException;

	public abstract long readLong4() throws IOException;

	public abstract long readLong8() throws IOException;

	public abstract double readDouble8() throws IOException;

	public abstract double readLong8ToDouble8() throws IOException;

	public abstract String readString(int length) throws IOException;

	public abstract byte[] readBytes(int length) throws IOException;

	public abstract void close() throws IOException;
}

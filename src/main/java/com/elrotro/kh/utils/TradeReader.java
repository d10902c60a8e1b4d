/*
 * Decodes little-endian integers, GBK strings and fixed-length byte runs from a wrapped
 * InputStream. read1 is the primitive that the numeric reads are built on, and it throws at end of
 * stream instead of returning -1. Java evaluates operands left to right, so the first byte read
 * always lands in the lowest position.
 */
package com.elrotro.kh.utils;

import java.io.IOException;
import java.io.InputStream;

public class TradeReader implements IReader {
	
	private static final String CHARSET_NAME = "GBK";

	private InputStream m_In;
	
	public TradeReader(InputStream in){
		m_In = in;
	}
	
	@Override
	public int read1() throws IOException {
		int ch = m_In.read();
		if (ch == -1)
		    throw new IOException("到文件尾部了");
		return ch;
	}
	
	@Override
	public short readShort2() throws IOException{
		// Bytes 0x34 then 0x12 give 0x1234. The result is cast to short, so a high byte of 0x80 or
		// more yields a negative value.
		return (short)(read1() + (short) ((short) read1() << 8));
	}
	
	@Override
	public int readInt2() throws IOException{
		// Unsigned result: bytes 0xFF, 0xFF give 65535.
		return read1() + (read1() << 8);
	}
	
	@Override
	public int readInt4() throws IOException {
		// The top byte shifted as an int wraps the sum, so a last byte of 0x80 or more gives a
		// negative int.
		return read1() + (read1() << 8) + (read1() << 16) + (read1() << 24);
	}
	
	@Override
	public long readLong4() throws IOException {
		// Casting the top byte to long keeps the value unsigned: four 0xFF bytes give 4294967295.
		return read1() + (read1() << 8) + (read1() << 16) + ((long) read1() << 24);
	}
	
	@Override
	public long readLong8() throws IOException {
		// Low four bytes first, then the high four shifted up 32 bits.
		return readLong4() + (readLong4() << 32);
	}
	
	@Override
	public double readDouble8() throws IOException{
		return (double) readLong4() + ((long) read1() << 32) + ((long) read1() << 40) + ((long) read1() << 48) + ((long) read1() << 55) * 2.0;
	}
	
	@Override
	public double readLong8ToDouble8() throws IOException {
		return (double) (readInt4() & 0xFFFFFFFFL) + ((long)readInt4() << 31) * 2L;
	}


	@Override
	public String readString(int length) throws IOException {
		byte bytes[] = readBytes(length);
		int i = bytes.length;
		// Trailing zero bytes are padding: eight bytes "AB" followed by six zeros decode to "AB".
		while (i > 0 && bytes[i - 1] == 0)
		    i--;
		return new String(bytes, 0, i, CHARSET_NAME);
	}
	
	@Override
	public byte[] readBytes(int length) throws IOException {
		byte bytes[] = new byte[length];
		int i = 0;
		// read may return fewer bytes than asked, so it is repeated until length bytes are filled.
		while (i != length) {
		    int n = m_In.read(bytes, i, length - i);
		    if (n == -1)
		        throw new IOException("到文件尾部了");
		    i += n;
		}
		return bytes;
	}
	
	@Override
	public void close() throws IOException {
		try {
			m_In.close();
		} catch (IOException e) {
			// The replacement exception does not carry the original as its cause.
			throw new IOException("输入流关闭异常");
		}
	}
}

/*
 * Encodes numbers low byte first and strings as GBK into a wrapped OutputStream, the inverse of
 * TradeReader. Each numeric method reduces to write1 calls, strings and byte arrays go to the
 * stream directly, and the fixed-length string form pads with zeros so TradeReader.readString
 * trims them back off.
 */
package com.elrotro.kh.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TradeWriter implements IWriter {
	
	private static final String CHARSET_NAME = "GBK";

	private OutputStream m_Out;

	public TradeWriter(OutputStream out) {
		m_Out = out;
	}
	
	@Override
	public void write1(byte b) throws IOException {
		m_Out.write(b);
	}
	
	@Override
	public void writeShort2(short s) throws IOException {
		write1((byte) (s & 255));
		// Only the low 16 bits are written for writeInt2 and writeShort2, so writeInt2(65537)
		// writes 01 00.
		write1((byte) (s >> 8 & 255));
	}
	
	@Override
	public void writeInt2(int i) throws IOException{
		write1((byte) (i & 255));
		write1((byte) (i >> 8 & 255));
	}
	
	@Override
	public void writeInt4(int i) throws IOException {
		write1((byte) (i & 255));
		write1((byte) (i >> 8 & 255));
		write1((byte) (i >> 16 & 255));
		write1((byte) (i >> 24 & 255));
	}
	
	@Override
	public void writeLong8(long l) throws IOException {
		// Low 32 bits first, then the high 32, matching TradeReader.readLong8.
		writeInt4((int) l);
		writeInt4((int) (l >> 32));
	}
	
	@Override
	public void writeString(String s) throws IOException {
		// No length prefix or terminator is added; null writes nothing.
		writeBytes((s == null ? "" : s).getBytes(CHARSET_NAME));
	}

	@Override
	public void writeString(String s, int length) throws IOException {
		byte bytes[] = (s == null ? "" : s).getBytes(CHARSET_NAME);
		int i = bytes == null ? 0 : bytes.length;
		// Shorter text is zero-padded, so "AB" with length 5 writes 41 42 00 00 00; longer text is
		// cut to its first length bytes.
		if(i<length){
			byte realByte[] = new byte[length];
			if(bytes!=null){
				System.arraycopy(bytes, 0, realByte, 0, i);
			}
			bytes = realByte;
		}
		writeBytes(bytes, 0, length);
	}
	
	@Override
	public void writeBytes(byte[] b) throws IOException {
		m_Out.write(b);
	}
	
	@Override
	public void writeBytes(byte[] b, int offset, int length) throws IOException {
		m_Out.write(b, offset, length);
	}
	
	@Override
	public void close() throws IOException {
		m_Out.close();
	}
	
	@Override
	public byte[] toByteArray() throws IOException{
		// Valid only when the writer wraps a ByteArrayOutputStream; any other stream throws
		// ClassCastException here.
		return ((ByteArrayOutputStream)m_Out).toByteArray();
	}
}

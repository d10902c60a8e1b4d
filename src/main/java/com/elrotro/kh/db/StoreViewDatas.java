/*
 * Process-wide static cache: entryDatas maps an entry id to text, and entryImgs keeps image
 * strings in insertion order without duplicates. initContainer empties both, and serialize and
 * deserialize turn such a map into Java-serialized bytes and back. Nothing here is synchronized.
 */
package com.elrotro.kh.db;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public class StoreViewDatas {

	public static HashMap<Integer, String> entryDatas = new HashMap<Integer, String>();

	public static final LinkedHashSet<String> entryImgs = new LinkedHashSet<String>();

	/**
	 * Clears both containers; initDefault adds nothing, so the result is empty.
	 */
	public static final void initContainer() {

		entryDatas.clear();
		entryImgs.clear();
		initDefault();
	}

	private static final void initDefault() {
	}

	/**
	 * Replaces any earlier data stored under the same id.
	 */
	public static final void putEntryData(int entryId, String data) {

		entryDatas.put(entryId, data);
	}

	public static final String getEntryData(int entryId) {

		return entryDatas.get(entryId);
	}

	/**
	 * Adding a string already present leaves the set and its order unchanged.
	 */
	public static final void putEntryImg(String str) {

		entryImgs.add(str);
	}

	public static boolean deleteOneImage(String str) {
		return entryImgs.remove(str);
	}

	/**
	 * Returns null on IOException; reading the bytes after close is allowed for
	 * ByteArrayOutputStream.
	 */
	public static byte[] serialize(HashMap<Integer, String> obj) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(out);
			oos.writeObject(obj);
			oos.close();
			out.close();
			return out.toByteArray();
		} catch (IOException ioe) {
			return null;
		}
	}

	/**
	 * A corrupt stream, unknown class or IO error yields null; the cast is unchecked, so a payload
	 * that is not a HashMap throws ClassCastException, which is not caught.
	 */
	public static HashMap<Integer, String> deserialize(byte[] bytes) {
		try {
			ByteArrayInputStream in = new ByteArrayInputStream(bytes);
			ObjectInputStream ois = new ObjectInputStream(in);
			HashMap obj = (HashMap) ois.readObject();
			ois.close();
			in.close();
			return obj;
		} catch (StreamCorruptedException e) {
			return null;
		} catch (ClassNotFoundException e) {
			return null;
		} catch (IOException e) {
			return null;
		}
	}
}

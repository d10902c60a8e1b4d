/*
 * Converts a response body stream into a String by delegating to HandleData.toString, with
 * failures surfacing as WrapException.
 */
package com.evlavo.fund.net.converter;

import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.Converter;
import com.evlavo.fund.net.parser.HandleData;

import java.io.InputStream;

public class StringResponseBodyConverter implements Converter<InputStream, String> {

	@Override
	public String convert(InputStream value) throws WrapException {
        return HandleData.toString(value);
	}

}

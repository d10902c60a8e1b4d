/*
 * Parses a dotted three-part version string into major, minor and build integers and compares two
 * versions field by field, major first. A parse failure marks the object illegal instead of
 * throwing. Both comparisons return false when either side is illegal, so a false result means
 * nothing until isLegal is checked.
 */
package com.elrotro.kh.utils;

public class CmsVersion {
	private int majorVersion= 3;
	private int minorVersion= 0;
	private int buildVersion=1;
	private boolean m_illegal = true;
	public CmsVersion(String strpath)
	{
		try {
			int st = strpath.indexOf(".");
			int ed = strpath.lastIndexOf(".");
			if (st < 0 || ed < 0)
			{
				m_illegal = true;
			}
			else
			{
				m_illegal = false;
				
				String strl = strpath.substring(0,st);
            	String strh = strpath.substring(ed + 1);
            	String strm = strpath.substring(st + 1, ed);
            	majorVersion = Integer.valueOf(strl);
            	minorVersion = Integer.valueOf(strm);
            	buildVersion = Integer.valueOf(strh);
				
				m_illegal = false;
			}
		} 
		catch (Exception e) 
		{
			m_illegal = true;
		}
	}
	public boolean isLegal()
	{
		return m_illegal ? false : true;
	}
	public int getHV()
	{
		return majorVersion;
	}
	public int getMV()
	{
		return minorVersion;
	}
	public int getLV()
	{
		return buildVersion;
	}
	/**
	 * True only when strictly greater, so equal versions give false; 3.2.5 against 3.1.9 is
	 * settled by the minor part, 2 > 1.
	 */
	public boolean isBiger(CmsVersion averchk)
	{
		if (averchk.isLegal() && isLegal())
		{
			if (majorVersion > averchk.getHV())
			{
				return true;
			}
			else if (majorVersion < averchk.getHV())
			{
				return false;
			}
			
			if (minorVersion > averchk.getMV())
			{
				return true;
			}
			else if (minorVersion < averchk.getMV())
			{
				return false;
			}
			
			if (buildVersion > averchk.getLV())
			{
				return true;
			}
			return false;
		}
		return false;
	}
	public boolean isSmall(CmsVersion averchk)
	{
		if (averchk.isLegal() && isLegal())
		{
			if (majorVersion < averchk.getHV())
			{
				return true;
			}
			else if (majorVersion > averchk.getHV())
			{
				return false;
			}
			
			if (minorVersion < averchk.getMV())
			{
				return true;
			}
			else if (minorVersion > averchk.getMV())
			{
				return false;
			}
			
			if (buildVersion < averchk.getLV())
			{
				return true;
			}
			return false;
		}
		return false;
	}
	
	@Override
	public String toString()
	{
		if (m_illegal)
		{
			// Illegal versions give null, not text, so callers must handle null.
			return null;
		}
		return  String.valueOf(majorVersion) + "." +
				String.valueOf(minorVersion) + "." + 
				String.valueOf(buildVersion);
	}
}

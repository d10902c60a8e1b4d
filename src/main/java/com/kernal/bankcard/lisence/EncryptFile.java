/*
 * Scrambles files and strings by XOR with key characters and the constant 1, keeping only the low
 * byte of each result, and offers a Base64 helper. Because XOR is its own inverse, calling
 * encryptFiles again with the same key on its output restores the input. intToByte supplies the
 * low byte for both encrypt methods. getSeed separately turns a digit string into ten letters.
 */
package com.kernal.bankcard.lisence;

import com.wintone.cipher.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class EncryptFile {
	
	/**
	 * Returns 1 after writing stroutputfilepath and 0 if any exception is caught; an empty key
	 * throws on the modulo, so it also yields 0.
	 */
	public int encryptFiles(String s, File file, String stroutputfilepath)
	{
		
		FileInputStream fileinputstream = null;
		FileOutputStream fileoutputstream = null;
		try
		{
			char nkey[] = s.toCharArray();
			int nlenkey = nkey.length;

			int n_read = 0; 
			byte abyte0[] = new byte[1024];
			byte inb[] = new byte[4];
			fileinputstream = new FileInputStream(file);
			fileoutputstream = new FileOutputStream(stroutputfilepath);
			
			// nlen counts the bytes already processed, so the key position carries on across
			// 1024-byte reads instead of restarting with each buffer.
			int nlen = 0;
			while ((n_read = fileinputstream.read(abyte0)) != -1) 
			{
				// XOR each byte with the cycling key and with 1
				for (int j = 0; j < n_read; j++) 
				{
					int b;
					b = abyte0[j];
					// Example: byte 0x41 with key char 0x42 gives 0x03, then 0x02 after the XOR
					// with 1; for a key char above 255, only its low byte reaches the output.
					b = b ^ nkey[(nlen + j) % nlenkey];
					b = b ^ 1;
					inb = intToByte(b);
					abyte0[j] = inb[3];
				}    
			
				fileoutputstream.write(abyte0, 0, n_read);
				nlen = nlen + n_read;
			}

			if(fileinputstream!=null)
			{
				try 
				{
					fileinputstream.close();
				} catch (IOException e1)
				{
				}
			}
			if(fileoutputstream!=null)
			{
				try
				{
					fileoutputstream.close();
				} catch (IOException e2)
				{
				}
			}
			return 1;			
		} catch (Exception exception)
		{
			exception.printStackTrace();
		} finally
		{
			if(fileinputstream!=null)
			{
				try 
				{
					fileinputstream.close();
				} catch (IOException e1)
				{
				}
			}
			if(fileoutputstream!=null)
			{
				try
				{
					fileoutputstream.close();
				} catch (IOException e2)
				{
				}
			}
		}
		return 0;
	}
	/**
	 * Needs at least 11 digit characters: the first 11 are reversed, and each overlapping
	 * two-digit pair is taken mod 26 and mapped to A-Z, giving ten letters. Example: "12345678901"
	 * reverses to "10987654321"; "10" gives K, and "98" is 98 mod 26 = 20, giving U.
	 */
	private String getSeed(String s)
	{
		String str = "";
		String stralllen = "";
		for(int i =0 ;i<11; i++)
		{
			String str1 = s.substring(10-i,11-i);
			stralllen+=str1;
		}
		 for(int i=0; i<10; i++)
		 {
			int nLet = Integer.parseInt(stralllen.substring(i, i+2))%26;
			if(nLet == 0)
			{
				str+="A";
			}
			if(nLet == 1)
			{
				str+="B";
			}			
			if(nLet == 2)
			{
				str+="C";
			}			
			if(nLet == 3)
			{
				str+="D";
			}
			if(nLet == 4)
			{
				str+="E";
			}
			if(nLet ==5)
			{
				str+="F";
			}
			if(nLet ==6)
			{
				str+="G";
			}
			if(nLet == 7)
			{
				str+="H";
			}
			if(nLet == 8)
			{
				str+="I";
			}
			if(nLet == 9)
			{
				str+="J";
			}
			if(nLet == 10)
			{
				str+="K";
			}
			if(nLet == 11)
			{
				str+="L";
			}
			if(nLet== 12)
			{
				str+="M";
			}
			if(nLet == 13)
			{
				str+="N";
			}
			if(nLet == 14)
			{
				str+="O";
			}			
			if(nLet ==15)
			{
				str+="P";
			}
			if(nLet == 16)
			{
				str+="Q";
			}
			if(nLet == 17)
			{
				str+="R";
			}			
			if(nLet == 18)
			{
				str+="S";
			}
			else if(nLet ==19)
			{
				str+="T";
			}
			else if(nLet == 20)
			{
				str+="U";
			}
			if(nLet == 21)
			{
				str+="V";
			}
			if(nLet == 22)
			{
				str+="W";
			}
			if(nLet ==23)
			{
				str+="X";
			}
			if(nLet == 24)
			{
				str+="Y";
			}
			if(nLet == 25)
			{
				str+="Z";
			}
		}
		return str;
	}
	/**
	 * Splits num big-endian, so 0x12345678 becomes {0x12,0x34,0x56,0x78}; index 3 holds the low
	 * byte.
	 */
	public byte[] intToByte(int num)
	{
		byte[] byteNum = new byte[4];  
		for (int ix = 4 - 1; ix > -1; ix--)
		{  
			byteNum[ix] = new Integer(num & 0xff).byteValue();  
			num >>= 8;  
		}  
		return byteNum; 
	}
	/**
	 * Only the first key character is used for every byte; an empty key throws, is caught, and ""
	 * is returned.
	 */
	public String encryptString(String key,String s)
	{
		String str = "";
		try
		{
			char nkey[] = key.toCharArray();
			byte abyte0[] = null;
			byte inb[] = new byte[4];
			abyte0 = s.getBytes("UTF-8");
			int nLen = abyte0.length;
			for(int i=0;i<nLen;i++)
			{
				int b;
				b = abyte0[i];
				b = b ^ nkey[0];
				b = b ^ 1;
				inb = intToByte(b);
				abyte0[i] = inb[3];
			}
			str = new String(abyte0,"UTF-8");
			return str;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}
	public String getChineseFieldBase64(String CNField)
	{
		Base64 basecode = new Base64();
		return basecode.encodeStrFromStr(CNField);
	}
}

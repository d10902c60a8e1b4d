/*
 * Turns a string, a parameter map and a boolean into a Request.Builder for a JSON POST, a GET or a
 * POST. Only the GET and POST variants declare exceptions.
 */
package com.evlavo.fund.net.interfaces;

import com.evlavo.http.okhttp3.Request;

import java.util.Map;

public abstract interface IParamsBuilder
{
  public abstract Request.Builder urlPostJson(String paramString, Map<String, Object> paramMap, boolean paramBoolean);
  
  public abstract Request.Builder urlGet(String paramString, Map<String, Object> paramMap, boolean paramBoolean)
    throws Exception;
  
  public abstract Request.Builder urlPost(String paramString, Map<String, Object> paramMap, boolean paramBoolean)
    throws Exception;
}

/*
 * Captures ArrayList<String> as a Gson type token so that JSON string arrays can be deserialized.
 */
package com.evlavo.fund.simu.archive.question

import com.google.gson.reflect.TypeToken

class StringListTypeToken internal constructor() : TypeToken<ArrayList<String>>()

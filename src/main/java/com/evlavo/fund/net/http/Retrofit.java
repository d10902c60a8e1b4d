/*
 * Bundles an HTTP call factory with a map of converter factories looked up by string key.
 * Retrofit.Builder collects both and uses a new OkHttpClient when no factory was given. build()
 * hands the Retrofit its own copy of the map. newBuilder() goes the other way, seeding a builder
 * with this instance's factory and converters.
 */
package com.evlavo.fund.net.http;

import com.evlavo.fund.net.interfaces.Converter;
import com.evlavo.http.okhttp3.Call;
import com.evlavo.http.okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.Map;

public final class Retrofit {
  final Call.Factory callFactory;
  final Map<String ,Converter.Factory> converterFactories;

  Retrofit(Call.Factory callFactory, Map<String ,Converter.Factory> converterFactories) {
    this.callFactory = callFactory;
     this.converterFactories = converterFactories;
  }

  public Call.Factory getCallFactory() {
    return callFactory;
  }

  /**
   * Returns the stored map itself, so changes made through it affect this instance.
   */
  public Map<String, Converter.Factory> getConverterFactories() {
    return converterFactories;
  }

  /** Returns a builder configured to build an equivalent instance of this Retrofit. */
  public Builder newBuilder() {
    return new Builder(this);
  }

  public static final class Builder {
       private Call.Factory client;
    private final Map<String, Converter.Factory> converterFactories = new HashMap<>();

    public Builder() {

    }

    Builder(Retrofit retrofit) {
      this.client = retrofit.callFactory;
      // Copied with putAll, so converters added to the new builder leave this Retrofit's map
      // unchanged.
      converterFactories.putAll(retrofit.converterFactories);
    }

    /** The HTTP client used for requests. */
    public Builder client(OkHttpClient client) {
      return callFactory(checkNotNull(client, "client == null"));
    }

    public Builder callFactory(Call.Factory factory) {
      this.client = checkNotNull(factory, "factory == null");
      return this;
    }



    public Builder addConverterFactory(String key,Converter.Factory factory) {
      // A second factory under the same key replaces the first; a null factory throws
      // NullPointerException before the map is touched.
      converterFactories.put(key,checkNotNull(factory, "factory == null"));
      return this;
    }


    public Retrofit build() {

      Call.Factory callFactory = this.client;
      if (callFactory == null) {
        callFactory = new OkHttpClient();
      }

      // Sized one above the current count; because this is a fresh copy, converters added to the
      // builder after build() do not reach the returned Retrofit.
      Map<String,Converter.Factory> converterFactories = new HashMap<>(1 + this.converterFactories.size() );
     converterFactories.putAll(this.converterFactories);


      return new Retrofit(callFactory, converterFactories);
    }
    <T> T checkNotNull(T value,String error){
      if (value == null) {
        throw new NullPointerException(error);
      }
      return value;
    }
  }
}

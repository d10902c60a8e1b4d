/*
 * A form body that wraps okhttp3's FormBody. It hands the form to RequestBody.Raw as the body sent
 * and keeps it to read fields back by index.
 */
package com.evlavo.http.okhttp3;

/**
 * A url-encoded form body, kept as okhttp3's FormBody.
 */
public final class FormBody extends RequestBody.Raw {

    private final okhttp3.FormBody form;

    FormBody(okhttp3.FormBody form) {
        super(form);
        this.form = form;
    }

    public int size() {
        return form.size();
    }

    /**
     * Indexes run from 0 to size() - 1. The encoded getters give names and values percent-encoded
     * as they are sent, and the plain ones give them decoded.
     */
    public String encodedName(int index) {
        return form.encodedName(index);
    }

    public String name(int index) {
        return form.name(index);
    }

    public String encodedValue(int index) {
        return form.encodedValue(index);
    }

    public String value(int index) {
        return form.value(index);
    }

    public static final class Builder {
        private final okhttp3.FormBody.Builder raw = new okhttp3.FormBody.Builder();

        public Builder add(String name, String value) {
            raw.add(name, value);
            return this;
        }

        /**
         * Takes text that is already percent-encoded, whereas add encodes the text it is given.
         */
        public Builder addEncoded(String name, String value) {
            raw.addEncoded(name, value);
            return this;
        }

        public FormBody build() {
            return new FormBody(raw.build());
        }
    }
}

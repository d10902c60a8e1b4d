/*
 * Stand-in for the live-broadcast SDK's core HTTP client (com.pelvador.framework, not served): the one OkHttp client
 * its requests share, and the upload body that reports its progress.
 */
package com.pelvador.framework;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class VHAPI {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    /** A request body that tells its listener how much of it has been written. */
    public static class ProgressRequestBody extends RequestBody {

        public interface ProgressListener {
            void onProgress(long bytesWritten, long contentLength, boolean done);
        }

        private final RequestBody body;
        private final ProgressListener listener;

        public ProgressRequestBody(RequestBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long length = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (listener != null) {
                        listener.onProgress(written, length, written == length);
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}

/*
 * Wraps an OkHttp response body so that each read from its source reports the running byte count
 * to a listener. ProgressResponseBody passes type and length through to the wrapped body and puts
 * a ForwardingSource between that body and the buffer it hands out. ProgressListener receives the
 * count, the declared length and an end-of-stream flag.
 */
package cn.com.eldaria.hotbit.util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 响应体读取进度监听
 */
public class DownloadProgress {

    public static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody responseBody;
        private final ProgressListener progressListener;
        /**
         * Built on the first source() call and reused after that, so every reader shares one
         * stream and one byte counter.
         */
        private BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source wrapSource(Source source) {
            return new ForwardingSource(source) {
                // The running total lives in the wrapping source, so there is one counter per
                // ProgressResponseBody.
                long totalBytes = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // The -1 end-of-stream marker adds nothing, so after reads of 8192 and 100
                    // bytes followed by -1, the total stays 8292.
                    totalBytes += bytesRead != -1 ? bytesRead : 0;
                    // Called on every read, including the final one that sets done; the total
                    // passed on is the wrapped body's contentLength, which OkHttp reports as -1
                    // when it is unknown.
                    progressListener.onProgress(totalBytes, responseBody.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }

    public interface ProgressListener {
        void onProgress(long currentBytes, long totalBytes, boolean done);
    }
}

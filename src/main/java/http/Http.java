package http;

import java.io.InputStream;

public interface Http {
    interface Builder<T extends Builder<T>> {
    }

    interface RequestBuilder extends Builder<RequestBuilder> {
    }

    interface ResponseBuilder extends Builder<ResponseBuilder> {
    }

    /**
     * Standard request methods, each flagged by whether it carries a request body.
     */
    public static enum HttpMethod {
        GET(false),
        /**
         * POST, PUT and PATCH are the only methods flagged with a body.
         */
        POST(true),
        PUT(true),
        DELETE(false),
        PATCH(true),
        HEAD(false),
        OPTIONS(false),
        TRACE(false);

        private final boolean hasBody;

        HttpMethod(final boolean hasBody) {
            this.hasBody = hasBody;
        }

        public final boolean hasBody() {
            return this.hasBody;
        }
    }

    /**
     * One field of a form submission, either a plain value or a file with a name and a stream.
     */
    interface FormPart {
        /**
         * value of the form
         * @return String
         */
        String value();

        /**
         * key of the file
         * @return String
         */
        String key();

        /**
         * Whether it is a file or not
         * @return boolean
         */
        boolean isFile();

        /**
         * Filename of the value
         * @return String
         */
        String fileName();

        /**
         * open a stream
         * @return InputStream
         */
        InputStream openStream();
    }
}

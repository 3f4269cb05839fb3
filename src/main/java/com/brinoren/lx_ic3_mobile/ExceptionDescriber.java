/*
 * Builds a text description of a throwable for the analytics exception parser. It puts the thread
 * name, message, localized message, cause and stack trace on separate labeled lines.
 */
package com.brinoren.lx_ic3_mobile;

import com.google.android.gms.analytics.ExceptionParser;

import java.util.Arrays;

class ExceptionDescriber implements ExceptionParser {

    @Override
    public String getDescription(String threadName, Throwable throwable) {
        StringBuilder builder = new StringBuilder();

        builder.append("threadName = ").append(threadName);
        builder.append("\n");
        builder.append("getMessage()= ").append(throwable.getMessage());
        builder.append("\n");
        builder.append("getLocalizedMessage()=").append(throwable.getLocalizedMessage());
        builder.append("\n");
        builder.append("getCause()=").append(throwable.getCause());
        builder.append("\n");
        // Arrays.toString renders the whole trace as one bracketed, comma-separated line, so this
        // last item can be very long.
        builder.append("getStackTrace()=").append(Arrays.toString(throwable.getStackTrace()));

        return builder.toString();
    }
}

/*
 * Writes crash reports. As an uncaught exception handler it builds a text report of the exception,
 * its stack frames and its direct cause, saves it to the app-private file "stack.trace", and then
 * hands the exception on to the default handler that was set when it was created.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.app.Activity;
import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;

public class TopExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler                 defaultUEH;
    private Activity                                    app = null;

    public TopExceptionHandler(Activity app)
    {
        // Captured at construction, so the handler chained to later is whichever default was
        // registered at that moment.
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        this.app = app;
    }

    public void uncaughtException(Thread t, Throwable e)
    {
        final StackTraceElement[] stack		= e.getStackTrace();
        final String				message	= e.toString();

        // Get the message from the throwable and append the stack trace.
        String report	= message + "\n\n";
        report	+= "--------- Stack trace ---------\n\n";
        for(int i=0;i<stack.length;i++)
        {
            report	+= "    " + stack[i].toString() + "\n";
        }
        report	+= "-------------------------------\n\n";

        // Append the cause and its stack trace, if there is one.
        final Throwable cause = e.getCause();
        if(cause != null)
        {
            report	+= "--------- Cause ---------\n\n";
            report	+= cause.toString() + "\n\n";
            final StackTraceElement[] causeStack = cause.getStackTrace();
            for(int i=0;i<causeStack.length;i++)
            {
                report	+= "    " + causeStack[i].toString() + "\n";
            }
            report	+= "-------------------------------\n\n";
        }

        // Save the log into a file
        try
        {
            // MODE_PRIVATE replaces any existing file, so only the latest crash report is kept.
            final FileOutputStream trace = this.app.openFileOutput("stack.trace",Context.MODE_PRIVATE);
            trace.write(report.getBytes());
            trace.close();
        }
        catch(IOException ioe)
        {
        }

        // Runs even when writing the file failed, so the usual crash handling still takes place
        // after the report.
        defaultUEH.uncaughtException(t, e);

    }

}

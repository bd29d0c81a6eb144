/*
 * The cache and storage singletons are built lazily by synchronized getters and then kept in
 * public static fields, so every later caller gets the same instance whatever context it passes.
 * Other members are stateless and can be called in any order from any thread.
 */
package storage;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;

import actions.DefaultActions;

import kotlin.ExceptionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;

import common.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

import tasks.TaskExecutor;
import tasks.TaskExecutorImpl;

import util.GlideRequests;

/**
 * Static helpers for numbers, text, motion events and shared instances.
 */
public class ImageLoader implements Utility {
    /**
     * Null until getCache first runs; storageInstance below is filled the same way by getStorage.
     */
    public static AppCache cacheInstance;
    public static StorageManager storageInstance;

    public static final int roundFloat(float value) {
        // NaN has no integer value and is rejected; infinities reach Math.round, which clamps them
        // to Integer.MIN_VALUE or MAX_VALUE, and 2.5f rounds to 3 while -2.5f rounds to -2.
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /**
     * Reads the whole file into a string using the given charset.
     * @see InputStreamReader
     */
    public static String readFileText(File file, Charset charset) throws IOException, IllegalAccessException, InvocationTargetException {
        // Decoding uses the charset that is given.
        Charset defaultCharset = charset;
        // A null charset throws here, before the file is opened.
        Intrinsics.checkNotNullParameter(defaultCharset, "charset");
        // A missing file throws FileNotFoundException here, before there is a reader to close.
        FileInputStream stream = new FileInputStream(file);
        InputStreamReader reader = new InputStreamReader(stream, defaultCharset);
        String text;
        try {
            text = TextStreamsKt.readText(reader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                try {
                    reader.close();
                } catch (Throwable e1) {
                    if (e != e1) {
                        ExceptionsKt.addSuppressed(e, e1);
                    }
                }
            }
        }
        // On success the reader is closed after reading; a close failure here propagates as
        // IOException.
        reader.close();
        return text;
    }

    /**
     * Writes the simple class name, an opening brace and the identity hash in hex, e.g.
     * "ArrayList{1b6d3586"; no closing brace is written.
     */
    public static void appendObjectInfo(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the full name is used with everything up
        // to the last dot cut off, e.g. "a.b.Outer$1" becomes "Outer$1".
        if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int iLastIndexOf = simpleName.lastIndexOf('.');
            if (iLastIndexOf > 0) {
                String substring = simpleName.substring(iLastIndexOf + 1);
                simpleName = substring;
            }
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    /**
     * Matches the zero-terminated bytes starting at offset against s from start.
     * Returns the position after the match, or -1 when it does not match.
     */
    public static int matchBytesAt(String s, byte[] bytes, int start, int offset) {
        int length = s.length();
        byte current = 1;
        while (current != 0) {
            // The array must hold a zero at or after offset, or reading runs past its end and
            // throws ArrayIndexOutOfBoundsException.
            current = bytes[offset];
            offset++;
            if (current == 0) {
                break;
            }
            // Bytes are compared as unsigned 0 to 255 against single chars; e.g. s "abc", bytes
            // {'a','b',0}, start 0 returns 2, and s "a" with the same bytes returns -1 because s
            // ends first.
            if (start == length || s.charAt(start) != (char) (current & 0xff)) {
                return -1;
            }
            start++;
        }
        return start;
    }

    /**
     * Each call builds a new executor around the shared DefaultActions runnable; nothing is
     * cached.
     */
    public static TaskExecutor createExecutor() {
        Runnable runnable = DefaultActions.runnable;
        return new TaskExecutorImpl(runnable);
    }

    /**
    * Returns the shared storage instance, creating it on first use.
    * @param con context to allocate the storage
    */
    public static synchronized StorageManager getStorage(Context con) {
        // Synchronized so two threads cannot both see null and build two controllers; the context
        // matters only on the first call.
        if (storageInstance == null) {
            storageInstance = new StorageController(new DefaultStorageImpl(), new SafStorage(con));
        }
        return storageInstance;
    }

    public static Point getEventPoint(MotionEvent event) {
        // Coordinates are truncated toward zero, e.g. 12.9 becomes 12 and -0.7 becomes 0.
        return new Point((int) event.getX(), (int) event.getY());
    }

    public static synchronized AppCache getCache(Context context) {
        if (cacheInstance == null) {
            // Later calls return this same cache whatever context they pass.
            cacheInstance = new AppCache(context, 1);
        }
        return cacheInstance;
    }

    public static boolean isMoveEvent(MotionEvent event) {
        // 2 is MotionEvent.ACTION_MOVE; getActionMasked strips the pointer index bits first, so
        // moves from any pointer match.
        return event.getActionMasked() == 2;
    }

    public static boolean hasButton(MotionEvent event, int testButton) {
        // A zero mask would otherwise match every state, since any value ANDed with 0 equals 0.
        if (testButton == 0) {
            return false;
        }
        // All bits of testButton must be down, e.g. mask 3 needs both the primary (1) and
        // secondary (2) buttons.
        return (event.getButtonState() & testButton) == testButton;
    }

    public static boolean isPrimaryButton(MotionEvent event) {
        // 1 is MotionEvent.BUTTON_PRIMARY.
        return hasButton(event, 1);
    }

    public static boolean isTertiaryButton(MotionEvent event) {
        // 4 is MotionEvent.BUTTON_TERTIARY, the middle button.
        return hasButton(event, 4);
    }

    public static GlideRequests getGlide(Context context) {
        // The cast succeeds only when the manager returned by Glide.with is a GlideRequests;
        // otherwise it throws ClassCastException.
        return (GlideRequests) com.bumptech.glide.Glide.with(context);
    }

    public static void appendElement(Appendable sb, Object value) throws IOException {
        // Null takes the CharSequence overload, for which Appendable writes "null"; a Character
        // uses the char overload and anything else its String.valueOf text.
        if (value == null ? true : value instanceof CharSequence) {
            sb.append((CharSequence) value);
        } else if (value instanceof Character) {
            sb.append(((Character) value).charValue());
        } else {
            sb.append(String.valueOf(value));
        }
    }

    public static boolean charsEqual(char charOne, char charTwo, boolean ignoreCase) {
        if (charOne == charTwo) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Both case mappings are tried, as String.equalsIgnoreCase does, since some characters
        // match only in one of them.
        if (Character.toUpperCase(charOne) == Character.toUpperCase(charTwo)) {
            return true;
        }
        return Character.toLowerCase(charOne) == Character.toLowerCase(charTwo);
    }

    /**
     * Compares i characters of default_items from index 0 with new_items from startIndex,
     * case-sensitive when z is false; e.g. "ab", "xAB", 1, 2 gives true only with z true.
     */
    public static boolean regionMatches(String default_items, String new_items, int startIndex, int i, boolean z) {
        if (!z) {
           return default_items.regionMatches(0, new_items, startIndex, i);
        }
        return default_items.regionMatches(z, 0, new_items, startIndex, i);
    }

    public static boolean hasFlag(int where, int flag) {
        // True when any bit of flag is set in where, not all, e.g. where 5 and flag 6 share bit 4
        // and give true.
        return (where & flag) != 0;
    }
}

// Stand-in for Google's datatransport EventInternal: one logged event.
package com.google.android.datatransport.runtime;

public class EventInternal {
}

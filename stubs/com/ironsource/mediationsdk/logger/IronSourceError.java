// Stand-in for ironSource's IronSourceError: the error type the listeners take; the stand-in
// never fails, so it never makes one.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}

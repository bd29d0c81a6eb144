// Stand-in for Smaato's LogDomain: the part of the SDK a log line is about.
package com.smaato.sdk.core.log;

public enum LogDomain { CORE, AD }

// Stand-in for Smaato's IntentLauncher: starts an ad's intent.
package com.smaato.sdk.res;

public class IntentLauncher {
}

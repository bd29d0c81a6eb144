// Stand-in for Smaato's ub UbId: the id of a cached ad.
package com.smaato.sdk.ub;

public class UbId {
}

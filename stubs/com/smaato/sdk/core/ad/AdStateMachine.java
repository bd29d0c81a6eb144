// Stand-in for Smaato's AdStateMachine: the state of a shown ad, moved on by events. Nothing reads
// the state here.
package com.smaato.sdk.core.ad;

public class AdStateMachine {

    /** Events of a shown ad. */
    public enum Event { CLICK }

    public void onEvent(Event event) {
    }
}

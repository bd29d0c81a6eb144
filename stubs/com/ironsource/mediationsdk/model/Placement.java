// Stand-in for ironSource's Placement: the placement a rewarded video reports its reward for.
package com.ironsource.mediationsdk.model;

public class Placement {
}

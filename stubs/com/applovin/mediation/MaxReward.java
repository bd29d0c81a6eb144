// Stand-in for AppLovin MAX's MaxReward: the reward a rewarded ad pays.
package com.applovin.mediation;

/**
 * Lacks the real MaxReward's getAmount and getLabel.
 */
public interface MaxReward {
}

package app.ads.click;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import injection.AppInitializer;
import managers.ConfigHolder;
import subscription.SubscriptionInfo;

/**
 * The premium gate of the episode and media lists reads the signed-in account's premium flag.
 */
@RunWith(RobolectricTestRunner.class)
public class EpisodeCountHelperTest {
    public ConfigHolder authManager;

    @Before
    public void inject() {
        AppInitializer.inject(this);
    }

    @Test
    public void theGateOpensOnlyForAPremiumAccount() {
        assertEquals(0, EpisodeCountHelper.getCount(authManager));
        SubscriptionInfo free = new SubscriptionInfo();
        free.id = 1;
        authManager.saveUser(free);
        assertEquals(0, EpisodeCountHelper.getCount(authManager));
        SubscriptionInfo premium = new SubscriptionInfo();
        premium.id = 1;
        premium.premium = 1;
        authManager.saveUser(premium);
        assertEquals(1, EpisodeCountHelper.getCount(authManager));
    }
}

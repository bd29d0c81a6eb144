package app.settings;

import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;

public class AppConfigTest {

    @After
    public void reset() {
        AppConfig.app_config = null;
    }

    @Test
    public void sharesOneInstanceCreatedOnFirstUse() {
        AppConfig first = AppConfig.getInstance();
        assertSame(first, AppConfig.getInstance());

        AppConfig set = new AppConfig(1);
        AppConfig.app_config = set;
        assertSame(set, AppConfig.getInstance());
    }
}

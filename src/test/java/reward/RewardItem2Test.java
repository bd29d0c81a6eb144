package reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class RewardItem2Test {

    @Test
    public void comparesByNameAndValueAndDescribesItself() {
        RewardItem2 coins = new RewardItem2("coins", "10");

        assertEquals(new RewardItem2("coins", "10"), coins);
        assertEquals(new RewardItem2("coins", "10").hashCode(), coins.hashCode());
        assertNotEquals(new RewardItem2("coins", "20"), coins);
        assertEquals(new RewardItem2(null, null), new RewardItem2(null, null));
        assertEquals("RewardItem(name=coins, value=10)", coins.toString());
    }
}

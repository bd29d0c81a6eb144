/*
 * A serializable name and value pair with equality and hashing based on both fields, and a
 * readable text form.
 */
package reward;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import strings.PathJoiner;

public final class RewardItem2 implements Serializable {

    public String name;
    public String value;


    public RewardItem2(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Two items are equal when they are the same instance or both fields match.
     * Intrinsics.areEqual treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RewardItem2) {
                RewardItem2 nativeAd = (RewardItem2) obj;
                if (!Intrinsics.areEqual(this.name, nativeAd.name) || !Intrinsics.areEqual(this.value, nativeAd.value)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * A null field counts as 0. For example, a null name with value "a" gives 0 * 31 + 97 = 97,
     * which matches equals.
     */
    @Override
    public final int hashCode() {
        String str = this.name;
        int i2 = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.value;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public final String toString() {
        // The text starts "RewardItem(name=...", and PathJoiner.join appends the value and closing
        // parenthesis.
        return PathJoiner.join(new StringBuilder("RewardItem(name=").append(this.name).append(", value="), this.value, ")");
    }
}

/*
 * Appends two strings, the episode name, a third string and the episode overview to the builder.
 * It returns the builder's whole content, including any text it already held.
 */
package app.ads.click;

import episodes.EpisodeItem;

public final class UrlBuilder {
    public static String joinParts(StringBuilder sb, String str, String str2, EpisodeItem episodeItem, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(episodeItem.getName());
        sb.append(str3);
        sb.append(episodeItem.getOverview());
        return sb.toString();
    }
}

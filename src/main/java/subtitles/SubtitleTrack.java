package subtitles;

import com.google.gson.annotations.SerializedName;

/**
 * One subtitle the subtitle lookup finds for a title or episode.
 */
public class SubtitleTrack {
    @SerializedName("SubFileName")
    public String fileName;
    @SerializedName("SubDownloadLink")
    public String downloadLink;
    @SerializedName("LanguageName")
    public String languageName;
}

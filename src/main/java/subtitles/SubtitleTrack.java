/*
 * Carries the fields of one found subtitle as plain public strings that start null; each getter
 * returns its field as stored, with no parsing, checks or defaults, so a caller must handle a
 * missing value itself.
 */
package subtitles;

/**
 * One subtitle the subtitle lookup finds for a title or episode: its file name, format and
 * status, the file's address (url) and its archive's (zip), its language and label, and the type
 * of loader it takes (srt, vtt, ssa).
 */
public class SubtitleTrack {
    public String name;
    public String format;
    public String status;
    public String url;
    public String zip;
    public String lang;
    public String label;
    public String type;

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getZip() {
        return zip;
    }

    public String getLang() {
        return lang;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }
}

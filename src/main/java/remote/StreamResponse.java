/*
 * Data holder Gson-style parsing fills from a stream request: the stream's id, name and link as
 * strings.
 */
package remote;

/**
 * The backend's answer to a title's stream request (ApiService.fetchEpisodeStream): the stream of
 * that id, with its name and link.
 */
public class StreamResponse {
    public String id;
    public String name;
    public String link;
}

package app.movies.core.model;

/** A row of the player selection: one subtitle of the movie and the address of its file. */
public class Subtitle {
    public String title;
    /**
     * Carries the movie id, subtitle id and caller's address in its query.
     */
    public String url;
}
